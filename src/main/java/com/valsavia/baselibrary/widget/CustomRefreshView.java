/*
 * Pull-to-refresh header for the SmartRefreshLayout API that shows a frame animation while
 * refreshing. initView runs from every constructor; it inflates the header layout into this view
 * and binds the animation drawable to the arrow image. onStartAnimator starts that animation and
 * onFinish stops it. The drag, state and color callbacks are left empty, so the header has no
 * visual response until the refresh animation starts.
 */
package com.valsavia.baselibrary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.valsavia.baselibrary.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class CustomRefreshView extends LinearLayout implements RefreshHeader {

    public ImageView arrowView;
    public AnimationDrawable animation;

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // FixedFront keeps the header in place in front of the content instead of translating it
        // with the drag.
        return SpinnerStyle.FixedFront;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setPrimaryColors(int... colors) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // An animation that is already running is not restarted.
        if (animation != null) {
            if (!animation.isRunning()) animation.start();
        } else {
            //使用AnimationDrawable播放序列帧动画
            arrowView.setBackgroundResource(R.drawable.refresh_anim);
            animation = (AnimationDrawable) arrowView.getBackground();
            animation.start();
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The animation is stopped only if it is running, and a null animation is skipped.
        if (animation != null) {
            if (animation.isRunning()) animation.stop();
        }
        // The returned value is the delay in milliseconds before the header closes; 0 means it
        // closes at once.
        return 0;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is not supported, which leaves onHorizontalDrag empty.
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    public CustomRefreshView(Context context) {
        super(context);
        initView(context);
    }

    public CustomRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(final Context context) {
        // Inflating with this as the parent attaches the layout to the header, so root is this
        // view.
        View root = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.srl_custom_header, this);//绑定布局
        arrowView = root.findViewById(R.id.srl_classics_arrow);
        //使用AnimationDrawable播放序列帧动画
        arrowView.setBackgroundResource(R.drawable.refresh_anim);
        // The cast assumes the drawable resource is a frame animation.
        animation = (AnimationDrawable) arrowView.getBackground();
    }
}
