/*
 * Shows the user's songs in a paging list. Each row loads the cover, sets the song name and fills
 * a horizontal nested list with the item's labels. It then sets the selection icon, status area,
 * publish text, collection icon and pin icon from the item's fields and the adapter-wide
 * showCheckbox flag.
 */
package com.valsavia.hising.ui.adapter;

import android.text.TextUtils;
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
import com.valsavia.baselibrary.bean.UserActivityBean;
import com.valsavia.hising.MainApplication;
import com.valsavia.hising.R;

import java.util.Date;
import java.util.List;

import unnamed.TimeUtils;

public class MyDemoAdapter extends BaseQuickAdapter<UserActivityBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Applies to every row at once: when true, each row shows its iv_more icon.
     */
    public boolean showCheckbox;
    public MyDemoAdapter(List<UserActivityBean> list, boolean showCheckbox) {
        super(R.layout.item_my_demo,list);
        this.showCheckbox=showCheckbox;
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(BaseViewHolder helper, UserActivityBean item) {
        ImageView imageCover = helper.getView(R.id.iv_image);
        Glide.with(getContext())
                .load(item.cover)
                .error(R.drawable.item_bg_default_cover)
                .into(imageCover);

        TextView textView = helper.getView(R.id.tv_label);
        textView.setText(item.song_name);

        // Each bind creates a fresh horizontal layout manager and LabelsAdapter for the nested
        // RecyclerView. This replaces whatever a recycled row held, so the labels always match
        // this item.
        List<String> labels = item.getLabelList();
        RecyclerView recyclerView = helper.getView(R.id.labelLayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        LabelsAdapter labelsAdapter = new LabelsAdapter(labels);
        recyclerView.setAdapter(labelsAdapter);

        ImageView ivCollect=helper.getView(R.id.iv_collection);
        TextView tvPublish= helper.getView(R.id.tv_publish_result);
        ImageView ivSelect=helper.getView(R.id.iv_more);
        ImageView ivTop=helper.getView(R.id.iv_top);

        if(showCheckbox){
            ivSelect.setVisibility(View.VISIBLE);

        }else{
            ivSelect.setVisibility(View.GONE);
        }
        RelativeLayout layoutStatus=helper.getView(R.id.rl_status);
        // Status 0, 1 and 4 hide the status area; any other value, for example 2, shows it.
        if(item.status==1||item.status==0||item.status==4){
            layoutStatus.setVisibility(View.GONE);
        }else{
            layoutStatus.setVisibility(View.VISIBLE);
        }
        // A null or empty publish_at hides the publish text. Otherwise publish_at is parsed and
        // formatted by TimeUtils, and a fixed suffix is appended.
        if(!TextUtils.isEmpty(item.publish_at)){
            tvPublish.setVisibility(View.VISIBLE);
            Date date = TimeUtils.parseDate(item.publish_at,"");
            String time=TimeUtils.formatFriendlyTime(MainApplication.getInstance(),date);
            tvPublish.setText(time+"上架");
        }else{
            tvPublish.setVisibility(View.GONE);
        }

        // Only is_collection equal to 1 shows the active icon; any other value shows the plain
        // one.
        if(item.is_collection==1){
            ivCollect.setImageResource(R.drawable.item_video_collect_active);
        }else{
            ivCollect.setImageResource(R.drawable.item_video_collect);
        }
        // Only is_top equal to 0 hides the pin; any nonzero value shows it.
        if(item.is_top==0){
            ivTop.setVisibility(View.GONE);
        }else{
            ivTop.setVisibility(View.VISIBLE);
        }

    }


}
