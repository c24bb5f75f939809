/*
 * Shows a pageable list of cover images, where each item is an image URL string loaded into the
 * cover view of an item_recommend_cover row.
 */
package com.valsavia.hising.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.hising.R;

import java.util.List;


public class RecommendCoverAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    /**
     * Every row uses item_recommend_cover, and the given list becomes the adapter's data.
     */
    public RecommendCoverAdapter(List<String> data) {
        super(R.layout.item_recommend_cover, data);
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item) {
        ImageView imageView=holder.getView(R.id.cover);
        // If a URL fails to load, the default cover image is shown instead.
        Glide.with(getContext()).load(item).error(R.mipmap.icon_default_cover).into(imageView);
    }
}
