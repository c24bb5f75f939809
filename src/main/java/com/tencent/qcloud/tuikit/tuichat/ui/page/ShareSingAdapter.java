/*
 * Binds MyActivityCollect records to the same share-list row layout that ShareDemoAdapter uses,
 * for a paged BaseQuickAdapter list. convert loads the cover through Glide, sets the song name and
 * a producer line, and rebuilds the label chips on every bind. Unlike ShareDemoAdapter, the
 * producer line draws only on the project name, and the project title view is never touched.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.valsavia.baselibrary.bean.MyActivityCollect;
import com.tencent.qcloud.tuikit.tuichat.R;

import java.util.List;

import unnamed.AppContextHolder;
import unnamed.DensityUtil;

public class ShareSingAdapter extends BaseQuickAdapter<MyActivityCollect, BaseViewHolder> implements LoadMoreModule {

    public ShareSingAdapter(List<MyActivityCollect> data) {
        super(R.layout.layout_item_share_sing, data);
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Returns a new load-more module bound to the given adapter so callers can page this list
        // through getLoadMoreModule().
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(BaseViewHolder helper, MyActivityCollect item) {
        ImageView imCover = helper.getView(R.id.im_cover);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvProducer = helper.getView(R.id.tv_producer);
        FlexboxLayout flexboxLayout = helper.getView(R.id.flexbox_layout);
        ConstraintLayout clContent = helper.getView(R.id.cl_content);
        // 加载封面图片
        Glide.with(getContext()).load(item.cover)
                .error(R.drawable.icon_load_error)
                .into(imCover);

        tvName.setText(item.song_name);
        // An empty or null project name shows a fixed placeholder; there is no fallback to a user
        // name here.
        if (TextUtils.isEmpty(item.getProjectName())) {
            tvProducer.setText("无");
        } else {
            tvProducer.setText(item.getProjectName());
        }

        // Recycled rows still hold the previous item's chips, so they are removed before the new
        // labels are added.
        flexboxLayout.removeAllViews();
        if (item.getLabelList() != null && item.getLabelList().size() > 0) {
            clContent.setVisibility(View.VISIBLE);
            for (String label : item.getLabelList()) {
                View labelView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_label2, null);
                TextView tvLabel = labelView.findViewById(R.id.tv_name);
                tvLabel.setText(label);
                // The chip is inflated without a parent, so it only gets flexbox layout params
                // once added here, and the cast below depends on that order.
                flexboxLayout.addView(labelView);
                FlexboxLayout.LayoutParams labelParams = (FlexboxLayout.LayoutParams) labelView.getLayoutParams();
                // The 2 dp margins on the right, top and bottom are converted to pixels for the
                // current screen density.
                labelParams.rightMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2.0f);
                labelParams.topMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2.0f);
                labelParams.bottomMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2.0f);
                labelView.setLayoutParams(labelParams);
            }
        } else {
            // No labels, whether the list is null or empty, hides the container.
            clContent.setVisibility(View.GONE);
        }

    }
}
