/*
 * Binds a pageable list of activities the user can attach to a post. Each row shows a cover, a
 * name, a subtitle and labels, plus a select marker. The selected activity is kept in
 * selectedAudition, and convert draws the selected icon on the row whose id matches it. The marker
 * view of that row is stored in selectedView, so callers can find the last row drawn as selected.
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
import com.donkingliang.labels.LabelsView;
import com.valsavia.baselibrary.bean.MyActivityAudition;
import com.valsavia.hising.R;


/**
 * 选择参与活动之类适配器
 */
public class PublishSelectActivityAdapter extends BaseQuickAdapter<MyActivityAudition, BaseViewHolder> implements LoadMoreModule {
    /**
     * 已经选中的活动对象
     */
    public MyActivityAudition selectedAudition;
    /**
     * 记录上次选中的View
     */
    public ImageView selectedView;

    @Override
    public void convert(@NonNull BaseViewHolder holder, MyActivityAudition item) {
        ImageView imageView = holder.getView(R.id.iv_select);
        ImageView ivCover = holder.getView(R.id.im_singer);
        TextView textView = holder.getView(R.id.tv_album_name);
        TextView subTitle = holder.getView(R.id.tv_intro);
        LabelsView labelsView = holder.getView(R.id.labels);

        // Selection is matched by id, not by object identity, so a freshly loaded copy of the
        // chosen activity still shows as selected. A null selectedAudition leaves every row
        // unselected.
        if(selectedAudition!=null&&selectedAudition.id==item.id){
            imageView.setBackgroundResource(R.mipmap.icon_selected);
            // Records the marker of the row just drawn as selected, which callers read through
            // selectedView.
            setSelectedView(imageView);
        }else{
            imageView.setBackgroundResource(R.mipmap.icon_select);
        }
        // A default cover is shown while the image loads, and icon_cover is shown if the load
        // fails.
        Glide.with(getContext()).load(item.cover).placeholder(R.mipmap.icon_default_cover).error(R.mipmap.icon_cover).into(ivCover);
        textView.setText(item.song_name);
        subTitle.setText(item.sub_title);
        // The labels come from the item's getLabelList and are rendered by LabelsView.
        labelsView.setLabels(item.getLabelList());
    }

    /**
     * Stores the given marker view. convert calls it for the matching row.
     */
    public void setSelectedView(final ImageView selectedView) {
        this.selectedView = selectedView;
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    /**
     * Every row is inflated from layout_center_dynamic_item.
     */
    protected PublishSelectActivityAdapter() {
        super(R.layout.layout_center_dynamic_item);
    }
}
