/*
 * Single-layout adapter for the platform's personal demo list. It takes plain String items, uses
 * the layout_item_platform_personal_demo row, and supports load-more paging.
 */
package com.valsavia.hising.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.hising.R;

/**
 * 平台-个人试音适配器
 */
public class PlatformPersonalDemoAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    /**
     * Supplies the library's standard load-more module, so the list can page in more items.
     */
    @Override
    @NonNull
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        ImageView coverImage = holder.getView(R.id.image_surface);
    }

    /**
     * Every row is inflated from layout_item_platform_personal_demo.
     */
    protected PlatformPersonalDemoAdapter() {
        super(R.layout.layout_item_platform_personal_demo);
    }
}
