/*
 * Shows a list of image URL strings with load-more paging. Each URL is loaded into a cover image
 * whose height is taken from the shared maxHeight field.
 */
package com.valsavia.hising.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.hising.R;

public class RecommendMediaAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    /**
     * Height in pixels for every row image, applied on each bind. Set it before rows are bound; a
     * later change reaches a row only when that row is bound again.
     */
    public int maxHeight;

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(@NonNull final BaseViewHolder helper, final String item) {

        ImageView cover_image = helper.getView(R.id.cover_image);

        // 加载图片
        Glide.with(getContext()).load(item).error(2131231360).into(cover_image);

        // Each bind overwrites the image height in the existing layout params, so all rows share
        // the same height.
        RelativeLayout.LayoutParams lp_one = (RelativeLayout.LayoutParams) cover_image.getLayoutParams();
        lp_one.height = this.maxHeight;
    }

    protected RecommendMediaAdapter() {
        super(R.layout.layout_item_recommend_media);
    }
}
