/*
 * Binds group member entries into rows of an invite list with load-more paging. Each row shows
 * avatar, nickname and avatar frame, plus an invite button styled and enabled from isInvited.
 * Singer and agent badges come from the integer identity. Up to itemCount certification chips are
 * built in a FlexboxLayout, or a not-certified label is shown when the member has none.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.valsavia.baselibrary.bean.GroupMemberBean;
import com.ruffian.library.widget.RRelativeLayout;
import com.tencent.qcloud.tuikit.tuigroup.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AvatarFrameBinder;

public class ShareSingTeamAdapter extends BaseQuickAdapter<GroupMemberBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Largest number of chips a row shows; when tags overflow, the last of them is "...".
     */
    private int itemCount;
    private int childWidth;

    public ShareSingTeamAdapter(List<GroupMemberBean> data, int itemCount, int childWidth) {
        super(R.layout.layout_item_invite_group_team, data);
        this.itemCount=itemCount;
        this.childWidth=childWidth;
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GroupMemberBean groupMemberBean) {
        ImageView faceImage = baseViewHolder.getView(R.id.im_header);
        TextView name=baseViewHolder.getView(R.id.tv_name);
        ImageView singerView=baseViewHolder.getView(R.id.im_singer);
        ImageView agentView=baseViewHolder.getView(R.id.im_agent);
        FlexboxLayout flexboxLayout=baseViewHolder.getView(R.id.flexbox_layout);
        TextView tvNotAuthTag= baseViewHolder.getView(R.id.tv_not_uet_certified);//获取未认证提示的控件

        // The default header image shows while loading and when the avatar fails to load.
        Glide.with(getContext()).load(groupMemberBean.avatar).placeholder(R.drawable.icon_person_default_header).error(R.drawable.icon_person_default_header).into(faceImage);
        name.setText(groupMemberBean.nick_name);
        //绑定头像
        RRelativeLayout rlStar=baseViewHolder.getView(R.id.rl_star);
        ImageView imStar=baseViewHolder.getView(R.id.im_star);
        // Reset before the binder runs so a recycled row starts without the previous member's
        // frame.
        rlStar.setVisibility(View.GONE);
        AvatarFrameBinder.bindFrameWithLayout(groupMemberBean.user_tag, rlStar, imStar);
        TextView tvAdd=baseViewHolder.getView(R.id.tv_add);
        // Invited members get a grey button that ignores taps; others get a red, enabled one. The
        // border drawables here differ from the ones the fan and watch adapters use.
        if(groupMemberBean.isInvited){

            tvAdd.setTextColor(Color.parseColor("#666666"));
            tvAdd.setBackgroundResource(R.drawable.bg_666666_2_border);
            tvAdd.setClickable(false);
            tvAdd.setEnabled(false);
        }else {
            tvAdd.setTextColor(Color.parseColor("#d62926"));
            tvAdd.setBackgroundResource(R.drawable.bg_d62926_4_border_1);
            tvAdd.setClickable(true);
            tvAdd.setEnabled(true);
        }
        // Identity 1 shows the singer badge, 2 the agent badge, 3 both and 0 neither; each visible
        // badge also gets its icon set as background.
        int identity=groupMemberBean.identity;
        if (identity==0){
            singerView.setVisibility(View.GONE);
            agentView.setVisibility(View.GONE);
        }else if (identity==1){
            singerView.setVisibility(View.VISIBLE);
            agentView.setVisibility(View.GONE);
            singerView.setBackgroundResource(R.drawable.icon_home_singer);
        }else if (identity==2){
            singerView.setVisibility(View.GONE);
            agentView.setVisibility(View.VISIBLE);
            agentView.setBackgroundResource(R.drawable.icon_home_agent);
        }else if (identity==3){
            singerView.setVisibility(View.VISIBLE);
            agentView.setVisibility(View.VISIBLE);
            singerView.setBackgroundResource(R.drawable.icon_home_singer);
            agentView.setBackgroundResource(R.drawable.icon_home_agent);
        }
        // A null or empty tag list shows the not-certified label instead of chips.
        if (groupMemberBean.auth_tags!=null&&groupMemberBean.auth_tags.size()>0){
            flexboxLayout.setVisibility(View.VISIBLE);
            // Chips left from the row's earlier binding are removed before new ones are added.
            flexboxLayout.removeAllViews();
            LayoutInflater inflater= LayoutInflater.from(getContext());
            List<String> list=new ArrayList<>();
            // With itemCount 4 and six tags, the first three names plus "..." make four chips;
            // with four or fewer tags every name shows.
            if (groupMemberBean.auth_tags.size()>itemCount){
                for (int i=0;i<itemCount-1;i++){
                    list.add(groupMemberBean.auth_tags.get(i).name);
                }
                list.add("...");
            }else {
                for (GroupMemberBean.AuthTagBean authTagBean:groupMemberBean.auth_tags){
                    list.add(authTagBean.name);
                }
            }
            for (String str:list){
                // Each chip is inflated without a parent and appended in list order, leaving
                // wrapping to the flexbox.
                View view=inflater.inflate(R.layout.layout_item_label2,null);
                TextView textView=view.findViewById(R.id.tv_name);
                textView.setText(str);
                flexboxLayout.addView(view);
            }

            tvNotAuthTag.setVisibility(View.GONE);
        }else {
            flexboxLayout.setVisibility(View.GONE);
            tvNotAuthTag.setVisibility(View.VISIBLE);
        }
    }
}
