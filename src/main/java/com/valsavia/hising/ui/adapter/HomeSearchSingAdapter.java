/*
 * Binds song search results: the cover, the song name, a horizontal list of labels, and an overlay
 * shown for songs whose status is not 1. Each bind builds a fresh layout manager and LabelsAdapter
 * for the nested RecyclerView, so the labels shown match the bound item.
 */
package com.valsavia.hising.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.baselibrary.bean.HomeSearchSongBean;

import java.util.List;

/**
 * 说明：搜索中的歌曲
 */
public class HomeSearchSingAdapter extends BaseQuickAdapter<HomeSearchSongBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * datas becomes the adapter's backing list.
     */
    public HomeSearchSingAdapter(List<HomeSearchSongBean> datas) {
        super(2131493327, datas);
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeSearchSongBean item) {
        ImageView ivCover = helper.getView(2131297022);
        Glide.with(getContext()).load(item.cover).error(2131231313).into(ivCover);
        TextView tvSongName = helper.getView(2131298041);
        tvSongName.setText(item.songName);
        List<String> labels = item.getLabelList();
        RecyclerView rvLabels = helper.getView(2131297055);
        // A new horizontal LinearLayoutManager is created on every bind, replacing the one left by
        // the previous item in this recycled row.
        LinearLayoutManager labelsLinearLayoutManager = new LinearLayoutManager(getContext());
        labelsLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLabels.setLayoutManager(labelsLinearLayoutManager);
        LabelsAdapter labelsAdapter = new LabelsAdapter(labels);
        rvLabels.setAdapter(labelsAdapter);


        RelativeLayout rlHide = helper.getView(2131297559);
        // Any status other than 1, such as 0 or 2, shows rlHide. Both branches set visibility so a
        // recycled row does not keep the previous item's state.
        if (item.status != 1) {
            rlHide.setVisibility(View.VISIBLE);

        } else {
            rlHide.setVisibility(View.GONE);
        }
    }
}
