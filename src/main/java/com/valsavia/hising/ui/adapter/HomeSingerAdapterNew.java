/*
 * Binds MusicianBean entries into singer rows of a load-more list: avatar, name, an optional
 * user-tag frame, a label flow, a follow button background and two identity badges. The tag frame
 * is hidden before AvatarFrameBinder decides on it, and the label flow and follow background are
 * set on both branches, so those parts never carry over from a recycled row.
 */
package com.valsavia.hising.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.baselibrary.bean.MusicianBean;
import com.valsavia.hising.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import unnamed.AvatarFrameBinder;
import unnamed.FlowTagAdapter;

public class HomeSingerAdapterNew extends BaseQuickAdapter<MusicianBean, BaseViewHolder> implements LoadMoreModule {
    public int itemSize;
    public HomeSingerAdapterNew(List<MusicianBean> param,int size) {
        super(R.layout.item_home_singer_new,param);
        this.itemSize = size;
    }
    /**
     * The library builds its load-more helper through this hook; a default BaseLoadMoreModule
     * around this adapter is all it returns.
     */
    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
    @Override
    public void convert(BaseViewHolder holder, MusicianBean bean) {
        ImageView ivPic = holder.getView(R.id.iv_pic);
        TextView tvName = holder.getView(R.id.tv_title);
        ImageView ocm = holder.getView(R.id.iv_ocm);
        ImageView performed = holder.getView(R.id.iv_performed);
        tvName.setText(bean.nick_name);
        ImageView ivAdd = holder.getView(R.id.iv_add);
        // default_singer shows while the avatar loads and again if loading fails.
        Glide.with(getContext()).load(bean.avatar).placeholder(R.drawable.default_singer).error(R.drawable.default_singer).into(ivPic);
        // The list is read with size() and no null check, so getLabelList has to return a list,
        // possibly empty.
        List<String> labels = bean.getLabelList();

        RRelativeLayout rrlTag = holder.getView(R.id.rr_user_tag);
        ImageView ivTag = holder.getView(R.id.iv_tag);
        // Reset to hidden before bindFrameWithLayout runs, so the row never starts from the previous
        // item's tag state.
        rrlTag.setVisibility(View.GONE);
        AvatarFrameBinder.bindFrameWithLayout(bean.user_tag,rrlTag,ivTag);
        TagFlowLayout flLabels = holder.getView(R.id.fl_labels);
        // An empty label list hides the flow layout. Otherwise a new FlowTagAdapter is set on
        // each bind.
        if(labels.size()>0){
            flLabels.setVisibility(View.VISIBLE);
            flLabels.setAdapter(new FlowTagAdapter(getContext(),labels));
        }else{
            flLabels.setVisibility(View.GONE);
        }
        // Any is_follow above 0 picks the followed background; 0 or below gives the unfollowed
        // one.
        if(bean.is_follow>0){
            ivAdd.setBackgroundResource(R.drawable.bg_button_gz2);
        }else{
            ivAdd.setBackgroundResource(R.drawable.bg_button_gz);
        }
        // As in HomeSingerAdapter, 1 shows the performed badge, 2 the ocm badge, 3 both and 0
        // neither.
        int identity = bean.identity;
        if(identity==0){
            ocm.setVisibility(View.GONE);
            performed.setVisibility(View.GONE);
        }else if(identity==1){
            performed.setVisibility(View.VISIBLE);
            ocm.setVisibility(View.GONE);
        }else if(identity==2){
            performed.setVisibility(View.GONE);
            ocm.setVisibility(View.VISIBLE);
        }else if(identity==3){
            performed.setVisibility(View.VISIBLE);
            ocm.setVisibility(View.VISIBLE);
        }
    }
}
