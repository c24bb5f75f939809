/*
 * Binds group members into share-list rows built from item_chat_singing_team_share, each with
 * avatar, nickname, an optional avatar frame, role badges and a row of authorization tag chips.
 * The constructor fixes the row layout and the chip limit. convert runs for each row as the list
 * binds it and resets every view it touches, so a reused row does not keep the previous member's
 * state. Tags beyond maxTagCount collapse into an ellipsis chip, and members without tags get the
 * empty-tag text in place of the chip row. Load-more support comes from the BaseLoadMoreModule
 * handed back to BaseQuickAdapter.
 */
package com.valsavia.hising.ui.adapter;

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
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AvatarFrameBinder;

public class ShareSingTeamAdapter  extends BaseQuickAdapter<GroupMemberBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Upper bound on the number of chips in a row, ellipsis included, once a member has more tags
     * than this.
     */
    public int maxTagCount;
    public int displayMode;

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Gives BaseQuickAdapter its standard load-more module, bound to this adapter instance.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    public ShareSingTeamAdapter(List<GroupMemberBean> list, int maxTagCount, int displayMode) {
        super(R.layout.item_chat_singing_team_share, list);
        this.maxTagCount = maxTagCount;
        this.displayMode = displayMode;
    }

    @Override
    public void convert(BaseViewHolder holder, GroupMemberBean itemBean) {
        ImageView headImage=holder.getView(R.id.head_image);
        TextView name=holder.getView(R.id.name);
        ImageView identityImage=holder.getView(R.id.identity_image);
        ImageView agentImage=holder.getView(R.id.agent_image);
        FlexboxLayout flexboxLayout=holder.getView(R.id.flexboxLayout);
        ImageView bg_image=holder.getView(R.id.bg_image);
        TextView tv_not_tag=holder.getView(R.id.tv_not_tag);


        // Placeholder and error drawables are the same default avatar, so an empty or failing
        // avatar URL still shows a face.
        Glide.with(getContext()).load(itemBean.avatar)
                .placeholder(R.drawable.my_default_avatar)
                .error(R.drawable.my_default_avatar)
                .into(headImage);
        name.setText(itemBean.nick_name);

        RRelativeLayout rl_label_avatar = holder.getView(R.id.rl_label_avatar);
        ImageView imageView = holder.getView(R.id.iv_label_avatar);
        // The frame container is hidden before user_tag and both views go to AvatarFrameBinder, so
        // a reused row starts hidden unless the binder shows it.
        rl_label_avatar.setVisibility(View.GONE);
        AvatarFrameBinder.bindFrameWithLayout(itemBean.user_tag, rl_label_avatar, imageView);

        // Numeric identity codes: 0 shows no badge, 1 the singer badge, 2 the agent badge, 3 both;
        // any other value changes neither badge.
        if (itemBean.identity==0){
            identityImage.setVisibility(View.GONE);
            agentImage.setVisibility(View.GONE);

        }else if(itemBean.identity==1){//歌手
            identityImage.setVisibility(View.VISIBLE);
            agentImage.setVisibility(View.GONE);
            identityImage.setBackgroundResource(R.drawable.icon_home_singer);
        }else if(itemBean.identity==2){//经纪人
            identityImage.setVisibility(View.GONE);
            agentImage.setVisibility(View.VISIBLE);
            agentImage.setBackgroundResource(R.drawable.icon_home_agent);
        }else if(itemBean.identity==3){//歌手+经纪人
            identityImage.setVisibility(View.VISIBLE);
            agentImage.setVisibility(View.VISIBLE);
            identityImage.setBackgroundResource(R.drawable.icon_home_singer);
            agentImage.setBackgroundResource(R.drawable.icon_home_agent);
        }

        if (itemBean.auth_tags!=null&&itemBean.auth_tags.size()>0){
            flexboxLayout.setVisibility(View.VISIBLE);
            // Clearing is needed because the holder is reused; without it, chips from earlier
            // bindings would pile up in the row.
            flexboxLayout.removeAllViews();
            // 创建一个新的集合来存储最终展示的标签文本
            List<String> listAuthTags = new ArrayList<>();

            // Example: with maxTagCount 3 and five tags, the loop copies tags 0 and 1 and then
            // adds "...", giving three chips; with three or fewer tags, every tag name is copied.
            if (itemBean.auth_tags.size() > maxTagCount) {
                for (int i = 0; i < maxTagCount-1; i++) {
                    listAuthTags.add(itemBean.auth_tags.get(i).name);
                }
                listAuthTags.add("..."); // 添加省略号标签
            } else {
                for (GroupMemberBean.AuthTagBean authTag : itemBean.auth_tags) {
                    listAuthTags.add(authTag.name);
                }
            }
            for (String tag : listAuthTags){
                // Each chip is inflated fresh with no parent, so the flexbox supplies its layout
                // params when the chip is added.
                View flexTag = LayoutInflater.from(getContext()).inflate(R.layout.layout_sex_flex_tag,null);
                TextView tagName =  flexTag.findViewById(R.id.name);
                tagName.setText(tag);
                flexboxLayout.addView(flexTag);
            }
            tv_not_tag.setVisibility(View.GONE);
        }else{
            flexboxLayout.setVisibility(View.GONE);
            tv_not_tag.setVisibility(View.VISIBLE);
        }

    }
}
