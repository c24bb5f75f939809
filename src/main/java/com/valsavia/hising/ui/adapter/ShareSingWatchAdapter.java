/*
 * Binds followed or watched users into the same share-row layout used for group members: avatar,
 * nickname, optional avatar frame, role badges and a row of authorization tag chips. Construction
 * sets the chip limit, and convert fills and resets each row as it is bound, so reused holders
 * show only the current user. When the tag list is longer than maxTagCount, it is cut short and
 * ends in an ellipsis chip; an empty or null tag list shows the no-tag text instead. Unlike the
 * group-member rows, identity arrives as a string code here. Load-more support is provided by the
 * BaseLoadMoreModule returned to BaseQuickAdapter.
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
import com.valsavia.baselibrary.bean.UserWatchBean;
import com.ruffian.library.widget.RRelativeLayout;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AvatarFrameBinder;

public class ShareSingWatchAdapter extends BaseQuickAdapter<UserWatchBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Maximum chips shown in a row, counting the ellipsis chip, once the user's tag list exceeds
     * it.
     */
    public int maxTagCount;
    public int displayMode;

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Returns the library's standard load-more module tied to this adapter.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    public ShareSingWatchAdapter(List<UserWatchBean> list, int maxTagCount, int displayMode) {
        super(R.layout.item_chat_singing_team_share, list);
        this.maxTagCount = maxTagCount;
        this.displayMode = displayMode;
    }

    @Override
    public void convert(BaseViewHolder holder, UserWatchBean itemBean) {
        ImageView headImage=holder.getView(R.id.head_image);
        TextView name=holder.getView(R.id.name);
        ImageView identityImage=holder.getView(R.id.identity_image);
        ImageView agentImage=holder.getView(R.id.agent_image);
        FlexboxLayout flexboxLayout=holder.getView(R.id.flexboxLayout);
        ImageView bg_image=holder.getView(R.id.bg_image);
        TextView tv_not_tag=holder.getView(R.id.tv_not_tag);


        Glide.with(getContext()).load(itemBean.avatar)
                .placeholder(R.drawable.my_default_avatar)
                .error(R.drawable.my_default_avatar)
                .into(headImage);
        name.setText(itemBean.nick_name);

        RRelativeLayout rl_label_avatar = holder.getView(R.id.rl_label_avatar);
        ImageView imageView = holder.getView(R.id.iv_label_avatar);
        // Hidden first, then passed with user_tag to AvatarFrameBinder, so a reused row shows a
        // frame only if the binder turns it on.
        rl_label_avatar.setVisibility(View.GONE);
        AvatarFrameBinder.bindFrameWithLayout(itemBean.user_tag, rl_label_avatar, imageView);

        // identity is compared as text: "0" shows no badge, "1" the singer badge, "2" the agent
        // badge, "3" both; other strings leave both badges untouched.
        if (itemBean.identity.equals("0")){
            identityImage.setVisibility(View.GONE);
            agentImage.setVisibility(View.GONE);

        }else if(itemBean.identity.equals("1")){//歌手
            identityImage.setVisibility(View.VISIBLE);
            agentImage.setVisibility(View.GONE);
            identityImage.setBackgroundResource(R.drawable.icon_home_singer);
        }else if(itemBean.identity.equals("2")){//经纪人
            identityImage.setVisibility(View.GONE);
            agentImage.setVisibility(View.VISIBLE);
            agentImage.setBackgroundResource(R.drawable.icon_home_agent);
        }else if(itemBean.identity.equals("3")){//歌手+经纪人
            identityImage.setVisibility(View.VISIBLE);
            agentImage.setVisibility(View.VISIBLE);
            identityImage.setBackgroundResource(R.drawable.icon_home_singer);
            agentImage.setBackgroundResource(R.drawable.icon_home_agent);
        }

        if (itemBean.auth_tags!=null&&itemBean.auth_tags.size()>0){
            flexboxLayout.setVisibility(View.VISIBLE);
            // Old chips must be removed first, since the same FlexboxLayout is rebound for
            // different users.
            flexboxLayout.removeAllViews();
            // 创建一个新的集合来存储最终展示的标签文本
            List<String> listAuthTags = new ArrayList<>();

            // Example: maxTagCount 4 with six tags gives tags 0, 1 and 2 plus "...", four chips in
            // all; four or fewer tags are all shown.
            if (itemBean.auth_tags.size() > maxTagCount) {
                for (int i = 0; i < maxTagCount-1; i++) {
                    listAuthTags.add(itemBean.auth_tags.get(i).name);
                }
                listAuthTags.add("..."); // 添加省略号标签
            } else {
                for (UserWatchBean.AuthTagBean authTag : itemBean.auth_tags) {
                    listAuthTags.add(authTag.name);
                }
            }
            for (String tag : listAuthTags){
                // Chips are inflated without a parent, and the flexbox assigns their layout params
                // on addView.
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
