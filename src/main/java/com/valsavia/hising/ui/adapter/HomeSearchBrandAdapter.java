/*
 * Binds HomeSearchBrandBean rows for brand search results. The cover loads with one drawable used
 * as both placeholder and error image. The name, the average days and the song counts are filled
 * through format strings, and load-more is supported.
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
import com.valsavia.baselibrary.bean.HomeSearchBrandBean;

import java.util.List;

public class HomeSearchBrandAdapter extends BaseQuickAdapter<HomeSearchBrandBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * datas is passed to the base adapter as its backing list.
     */
    public HomeSearchBrandAdapter(List<HomeSearchBrandBean> datas) {
        super(2131493313, datas);
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeSearchBrandBean item) {
        ImageView ivCover = helper.getView(2131297022);
        TextView tvTitle = helper.getView(2131298041);
        TextView tvContent = helper.getView(2131298149);
        TextView tvDetail = helper.getView(2131297882);

        Glide.with(getContext()).load(item.cover).placeholder(2131231109).error(2131231109).into(ivCover);
        tvTitle.setText(item.name);
        // average_day fills the placeholder of the format resource.
        tvDetail.setText(String.format(getContext().getString(2131821805), item.average_day));
        // The counts are joined before formatting, so online 12 and total 30 give the argument
        // "12/30".
        tvContent.setText(String.format(getContext().getString(2131821977), item.online_song_count +"/"+item.total_song_count));
    }
}
