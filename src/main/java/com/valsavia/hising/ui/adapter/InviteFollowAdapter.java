/*
 * Binds GroupTeamBean members into invite rows of a load-more list, each with avatar, name,
 * user-tag frame, labels, identity badges and an invite button. The button depends only on
 * is_invite: invited rows get the channel_details_yaoqing background, white text and one fixed
 * label, the rest the channel_add_my_yaoqing_bg background, blue text and another fixed label. A
 * row with no labels swaps the flow layout for the tv_no_label view, so exactly one of the two is
 * visible after each bind.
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
import com.valsavia.baselibrary.bean.GroupTeamBean;
import com.valsavia.hising.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import unnamed.AvatarFrameBinder;
import unnamed.FlowTagAdapter;

public class InviteFollowAdapter extends BaseQuickAdapter<GroupTeamBean, BaseViewHolder> implements LoadMoreModule {
    public int itemSize;
    public int padding;
    public InviteFollowAdapter(List<GroupTeamBean> param,int size,int p) {
        super(R.layout.item_invite_follow_new,param);
        this.itemSize = size;
        this.padding = p;
    }
    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(BaseViewHolder holder, GroupTeamBean bean) {
        ImageView ivPic = holder.getView(R.id.iv_pic);
        TextView tvName = holder.getView(R.id.tv_title);
        ImageView ocm = holder.getView(R.id.iv_ocm);
        ImageView performed = holder.getView(R.id.iv_performed);
        TextView tvInvite = holder.getView(R.id.tv_invite);
        tvName.setText(bean.nick_name);
        // default_singer is both placeholder and error image, so a row with a missing or broken
        // avatar URL still shows that image.
        Glide.with(getContext()).load(bean.avatar).placeholder(R.drawable.default_singer).error(R.drawable.default_singer).into(ivPic);

        RRelativeLayout rrlTag = holder.getView(R.id.rr_user_tag);
        ImageView ivTag = holder.getView(R.id.iv_tag);
        // Reset to hidden before bindFrameWithLayout, so a recycled row starts from hidden.
        rrlTag.setVisibility(View.GONE);
        AvatarFrameBinder.bindFrameWithLayout(bean.user_tag,rrlTag,ivTag);
        // getLabelList is used with size() directly, so it must not return null.
        List<String> labels = bean.getLabelList();
        TagFlowLayout flLabels = holder.getView(R.id.fl_labels);
        TextView tvNoLabel = holder.getView(R.id.tv_no_label);
        // Flow and placeholder are toggled as a pair: a non-empty list shows the flow with a new
        // FlowTagAdapter, an empty one shows only tv_no_label.
        if(labels.size()>0){
            flLabels.setVisibility(View.VISIBLE);
            flLabels.setAdapter(new FlowTagAdapter(getContext(),labels));
            tvNoLabel.setVisibility(View.GONE);
        }else{
            flLabels.setVisibility(View.GONE);
            tvNoLabel.setVisibility(View.VISIBLE);
        }
        // identity acts as two flags: performed for 1, ocm for 2, both for 3, none for 0.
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
        // Both branches set text, background and color, so a recycled row never mixes the invited
        // and not-invited looks.
        if(bean.is_invite){
            tvInvite.setBackgroundResource(R.drawable.channel_details_yaoqing);
            tvInvite.setTextColor(getContext().getColor(R.color.color_FFFFFF));
            tvInvite.setText("已邀请");
        }else{
            tvInvite.setText("邀请Ta");
            tvInvite.setBackgroundResource(R.drawable.channel_add_my_yaoqing_bg);
            tvInvite.setTextColor(getContext().getColor(R.color.color_35ADFF));
        }
    }
}
