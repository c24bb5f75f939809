// Stand-in for EasyPopup (com.github.zyyoona7:EasyPopup, not served): a PopupWindow built from a layout, placed
// against an anchor view by vertical gravity (0 centre, 1 above, 2 below, 3 align top, 4 align bottom) and horizontal
// gravity (0 centre, 1 left, 2 right, 3 align left, 4 align right), optionally dimming a view group behind it.
package com.zyyoona7.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

public class EasyPopup implements PopupWindow.OnDismissListener {
    private final PopupWindow mPopupWindow = new PopupWindow();
    private Context mContext;
    private View mContentView;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mFocusAndOutsideEnable = true;
    private boolean mBackgroundDimEnable;
    private float mDimValue = 0.7f;
    private int mDimColor = Color.BLACK;
    private ViewGroup mDimView;
    private PopupWindow.OnDismissListener mOnDismissListener;
    private boolean isApplied;
    private ViewGroup mDimmedParent;
    private ColorDrawable mDimDrawable;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        mContext = context;
        mContentView = LayoutInflater.from(context).inflate(layoutId, null);
        isApplied = false;
        return this;
    }

    public EasyPopup setWidth(int width) {
        mWidth = width;
        mPopupWindow.setWidth(width);
        return this;
    }

    public EasyPopup setHeight(int height) {
        mHeight = height;
        mPopupWindow.setHeight(height);
        return this;
    }

    /** Whether the popup takes focus and closes on an outside touch. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        mBackgroundDimEnable = enable;
        return this;
    }

    public EasyPopup setDimValue(float dimValue) {
        mDimValue = dimValue;
        return this;
    }

    public EasyPopup setDimColor(int color) {
        mDimColor = color;
        return this;
    }

    public EasyPopup setDimView(ViewGroup dimView) {
        mDimView = dimView;
        return this;
    }

    public EasyPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    /**
     * No animation style is applied here, while the library's apply also sets the animation style
     * chosen with its setAnimationStyle, which this stub lacks.
     */
    public EasyPopup apply() {
        mPopupWindow.setContentView(mContentView);
        mPopupWindow.setWidth(mWidth);
        mPopupWindow.setHeight(mHeight);
        mPopupWindow.setFocusable(mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOnDismissListener(this);
        isApplied = true;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int viewId) {
        return mContentView == null ? null : (T) mContentView.findViewById(viewId);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public void showAsDropDown(View anchor) {
        if (!isApplied) {
            apply();
        }
        if (!isShowing()) {
            dim();
            mPopupWindow.showAsDropDown(anchor);
        }
    }

    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        if (!isApplied) {
            apply();
        }
        if (isShowing()) {
            return;
        }
        mContentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = mWidth > 0 ? mWidth : mContentView.getMeasuredWidth();
        int h = mHeight > 0 ? mHeight : mContentView.getMeasuredHeight();
        switch (yGravity) {
            case 1: y -= anchor.getHeight() + h; break;
            case 3: y -= anchor.getHeight(); break;
            case 4: y -= h; break;
            case 0: y -= anchor.getHeight() / 2 + h / 2; break;
            default: break;
        }
        switch (xGravity) {
            case 1: x -= w; break;
            case 2: x += anchor.getWidth(); break;
            case 4: x += anchor.getWidth() - w; break;
            case 0: x += (anchor.getWidth() - w) / 2; break;
            default: break;
        }
        dim();
        PopupWindowCompat.showAsDropDown(mPopupWindow, anchor, x, y, Gravity.NO_GRAVITY);
    }

    private ViewGroup dimParent() {
        if (mDimView != null) {
            return mDimView;
        }
        return mContext instanceof Activity ? (ViewGroup) ((Activity) mContext).getWindow().getDecorView().getRootView() : null;
    }

    private void dim() {
        ViewGroup parent = dimParent();
        if (mBackgroundDimEnable && parent != null) {
            ColorDrawable dim = new ColorDrawable(mDimColor);
            dim.setBounds(0, 0, parent.getWidth(), parent.getHeight());
            dim.setAlpha((int) (255 * mDimValue));
            parent.getOverlay().add(dim);
            mDimmedParent = parent;
            mDimDrawable = dim;
        }
    }

    @Override
    public void onDismiss() {
        if (mDimmedParent != null) {
            mDimmedParent.getOverlay().remove(mDimDrawable);
            mDimmedParent = null;
        }
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }
}
