/*
 * Binds group member records from the chat SDK into rows of the member list, one row per
 * V2TIMGroupMemberFullInfo. The member's nickname field is expected to hold JSON that decodes into
 * ChatCustomName, which supplies the shown name, the avatar frame tag and the identity badges; any
 * decoding failure falls back to the raw nickname with the no-tag label. The member's role picks
 * the role label and, together with the GroupInfo passed to setGroupInfo, whether the more button
 * shows, so setGroupInfo has to run before rows bind.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.view;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.valsavia.baselibrary.bean.ChatCustomName;
import com.ruffian.library.widget.RRelativeLayout;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;

import java.util.List;

import unnamed.AvatarFrameBinder;

public class GroupMemberListAdapter extends BaseQuickAdapter<V2TIMGroupMemberFullInfo, BaseViewHolder> {

    private GroupInfo groupInfo;

    public GroupMemberListAdapter(List<V2TIMGroupMemberFullInfo> data) {
        super(R.layout.item_list_group_member, data);
    }
    /**
     * groupInfo is read in convert without a null check whenever the member is an ordinary member
     * or an admin, so it must be set before such rows bind.
     */
    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, V2TIMGroupMemberFullInfo v2TIMGroupMemberFullInfo) {
        TextView name = viewHolder.getView(R.id.tv_name);
        TextView role = viewHolder.getView(R.id.tv_role);
        ImageView faceImage = viewHolder.getView(R.id.im_cover);
        LinearLayout linearLayout=viewHolder.getView(R.id.ll_identity);
        ImageView singerView=viewHolder.getView(R.id.im_singer);
        ImageView agentView=viewHolder.getView(R.id.im_agent);
        ImageView moreView=viewHolder.getView(R.id.im_more);
        TextView tvNotag=viewHolder.getView(R.id.tv_notag);
        RRelativeLayout rlStar=viewHolder.getView(R.id.rl_star);
        ImageView imStar=viewHolder.getView(R.id.im_star);
        String nickName;
        // A recycled row may still show the previous member's frame.
        rlStar.setVisibility(View.GONE);
        imStar.setImageDrawable(null);
        try {
            // Any exception in this block drops to the catch below, which shows the raw nickname
            // and the no-tag label. Examples are a nickname that is not JSON, or a null result or
            // null nickName field reaching the length call.
            ChatCustomName chatCustomName=new Gson().fromJson(v2TIMGroupMemberFullInfo.getNickName(),ChatCustomName.class);
            // Names longer than five characters are cut, e.g. "Alexander" becomes "Alexa..."; the
            // length counts UTF-16 units.
            if (chatCustomName.nickName.length()<=5){
                nickName=""+chatCustomName.nickName;
            }else {
                nickName=""+chatCustomName.nickName.substring(0,5)+"...";
            }
            AvatarFrameBinder.bindFrameWithLayout(chatCustomName.userTag, rlStar, imStar);//绑定头像

            linearLayout.setVisibility(View.VISIBLE);
            tvNotag.setVisibility(View.GONE);
            // Identity 1 shows the singer badge, 2 the agent badge and 3 both; any other value
            // hides the badge row and shows the no-tag text instead.
            int identity=chatCustomName.identity;
            if (identity==1){
                singerView.setVisibility(View.VISIBLE);
                agentView.setVisibility(View.GONE);
            }else if (identity==2){
                singerView.setVisibility(View.GONE);
                agentView.setVisibility(View.VISIBLE);
            }else if (identity==3){
                singerView.setVisibility(View.VISIBLE);
                agentView.setVisibility(View.VISIBLE);
            }else {
                singerView.setVisibility(View.GONE);
                agentView.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
                tvNotag.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            nickName=v2TIMGroupMemberFullInfo.getNickName();
            singerView.setVisibility(View.GONE);
            agentView.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
            tvNotag.setVisibility(View.VISIBLE);
        }
        name.setText(nickName);

        // No placeholder is set here, so the avatar view shows whatever Glide provides until the
        // load finishes.
        Glide.with(getContext()).load(v2TIMGroupMemberFullInfo.getFaceUrl()).into(faceImage);

        // Hidden first so a recycled row only shows the button when the role checks below allow
        // it.
        moreView.setVisibility(View.GONE);
        if (v2TIMGroupMemberFullInfo.getRole() == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER) {
            role.setVisibility(View.GONE);
            //普通成员 群主或管理员可管理
            if (groupInfo.isOwner() || groupInfo.isCanManagerGroup()) {
                moreView.setVisibility(View.VISIBLE);
            }
        } else if (v2TIMGroupMemberFullInfo.getRole() == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) {
            role.setVisibility(View.VISIBLE);
            role.setText("管理员");
            role.setTextColor(Color.parseColor("#CC2F80ED"));
            role.setBackgroundResource(R.drawable.bg_2f80ed_radius);
            //管理员只有群主可管理
            if (groupInfo.isOwner()) {
                moreView.setVisibility(View.VISIBLE);
            }
        } else if (v2TIMGroupMemberFullInfo.getRole() == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER) {
            role.setVisibility(View.VISIBLE);
            role.setText("群主");
            role.setTextColor(Color.parseColor("#CCFB3353"));
            role.setBackgroundResource(R.drawable.bg_fb3353_radius);
        }
    }
}
