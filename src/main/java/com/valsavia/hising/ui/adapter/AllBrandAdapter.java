/*
 * Shows brand entries as rows with a cover image, a name and an intro, and supports paging through
 * the load-more module. The constructor passes only a layout and no data list, so items are
 * supplied later through the base adapter. convert then binds each row as it comes into view.
 */
package com.valsavia.hising.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.baselibrary.bean.BrandData;
import com.tencent.qcloud.tuikit.tuigroup.R;


public class AllBrandAdapter extends BaseQuickAdapter<BrandData, BaseViewHolder> implements LoadMoreModule {

    /**
     * Because the class implements LoadMoreModule, the base adapter calls this to build its
     * load-more helper. Returning a plain BaseLoadMoreModule keeps the library's default paging
     * behaviour.
     */
    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(BaseViewHolder helper, BrandData item) {
        ImageView imageView = helper.getView(2131296887);
        TextView tvBrandName = helper.getView(R.id.tv_title);
        TextView tvBrandIntro = helper.getView(2131297919);
        // The same drawable serves as the placeholder while loading and as the fallback when the
        // cover fails or is missing.
        Glide.with(getContext())
                .load(item.cover)
                .placeholder(2131231250)
                .error(2131231250)
                .into(imageView);
        tvBrandName.setText(item.name);
        tvBrandIntro.setText(item.intro);
    }

    /**
     * Protected, so only this package or subclasses can create the adapter.
     */
    protected AllBrandAdapter() {
        super(R.layout.layout_item_all_brand);
    }
}
