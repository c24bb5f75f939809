/*
 * Adapter of strings for layout_item_platform_brand_demo rows, with load-more paging. convert only
 * fetches the iv_mores view, so each row keeps the layout's own content.
 */
package com.valsavia.hising.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.hising.R;

public class PlatformBrandDemoAdapter  extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    /**
     * Protected with no list, so data reaches the adapter only after construction, through the
     * base adapter.
     */
    protected PlatformBrandDemoAdapter() {
        super(R.layout.layout_item_platform_brand_demo);
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView imageView =helper.getView(R.id.iv_mores);
    }
}
