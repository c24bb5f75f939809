/*
 * Binds ProjectMemberBean entries into invite rows of a load-more list: avatar, name, user-tag
 * frame, labels or an empty-label view, identity badges and an invite button. The button follows
 * is_invite alone, switching between bg_positive with white text and bg_inviter with blue text,
 * each with its own fixed label. Each label check shows exactly one of the flow layout and
 * tv_no_label, so a recycled row never shows both.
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
import com.valsavia.baselibrary.bean.ProjectMemberBean;
import com.valsavia.hising.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import unnamed.AvatarFrameBinder;
import unnamed.FlowTagAdapter;

public class InviteMemberAdapter extends BaseQuickAdapter<ProjectMemberBean, BaseViewHolder> implements LoadMoreModule {
    public int itemSize;
    public int padding;
    public InviteMemberAdapter(List<ProjectMemberBean> param, int size, int p) {
        super(R.layout.item_invite_member_new,param);
        this.itemSize = size;
        this.padding = p;
    }
    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
    @Override
    public void convert(BaseViewHolder holder, ProjectMemberBean bean) {
        ImageView ivPic = holder.getView(R.id.iv_pic);
        TextView tvName = holder.getView(R.id.tv_title);
        ImageView ocm = holder.getView(R.id.iv_ocm);
        ImageView performed = holder.getView(R.id.iv_performed);
        TextView tvInvite = holder.getView(R.id.tv_invite);
        tvName.setText(bean.nick_name);
        // A placeholder shows during loading, and the same default_singer image stays if the
        // avatar fails to load.
        Glide.with(getContext()).load(bean.avatar).placeholder(R.drawable.default_singer).error(R.drawable.default_singer).into(ivPic);
        RRelativeLayout rrlTag = holder.getView(R.id.rr_user_tag);
        ImageView ivTag = holder.getView(R.id.iv_tag);
        // Reset to hidden before bindFrameWithLayout, so a recycled row starts from hidden.
        rrlTag.setVisibility(View.GONE);
        AvatarFrameBinder.bindFrameWithLayout(bean.user_tag,rrlTag,ivTag);
        // Although named authTags here, the values come from getLabelList and must be a non-null
        // list for the size() check below.
        List<String> authTags = bean.getLabelList();
        TagFlowLayout flLabels = holder.getView(R.id.fl_labels);
        TextView tvNoLabel = holder.getView(R.id.tv_no_label);
        // A non-empty list gets a new FlowTagAdapter on every bind; an empty one hides the flow
        // and shows tv_no_label instead.
        if(authTags.size()>0){
            flLabels.setVisibility(View.VISIBLE);
            tvNoLabel.setVisibility(View.GONE);
            flLabels.setAdapter(new FlowTagAdapter(getContext(),authTags));
        }else{
            flLabels.setVisibility(View.GONE);

            tvNoLabel.setVisibility(View.VISIBLE);
        }
        // 1 shows the performed badge, 2 the ocm badge, 3 both and 0 neither; other values leave
        // both as they were.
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
        // Text, background and color are all set on both branches so the button fully reflects
        // this member's invite state.
        if(bean.is_invite){
            tvInvite.setBackgroundResource(R.drawable.bg_positive);
            tvInvite.setTextColor(getContext().getColor(R.color.color_FFFFFF));
            tvInvite.setText("已邀请");
        }else{
            tvInvite.setText("邀请Ta");
            tvInvite.setBackgroundResource(R.drawable.bg_inviter);
            tvInvite.setTextColor(getContext().getColor(R.color.color_35ADFF));
        }
    }

}
