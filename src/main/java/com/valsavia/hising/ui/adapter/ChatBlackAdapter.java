/*
 * Binds ChatBlackBean rows showing an avatar, a nickname and singer/agent badges derived from
 * identity; these rows get no click handling in this adapter.
 */
package com.valsavia.hising.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.baselibrary.bean.ChatBlackBean;
import com.valsavia.hising.R;

import java.util.List;

import com.bumptech.glide.RequestBuilder;

public class ChatBlackAdapter extends BaseQuickAdapter<ChatBlackBean, BaseViewHolder> {
    public ChatBlackAdapter(List<ChatBlackBean> data) {
        super(2131493275, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ChatBlackBean item) {
        ImageView iv_cover = baseViewHolder.getView(R.id.iv_cover);
        TextView tv_name = baseViewHolder.getView(R.id.tv_name);
        ImageView singerImg = baseViewHolder.getView(R.id.iv_home_singer);
        ImageView agentImg = baseViewHolder.getView(R.id.iv_home_agent);
        ImageView vipImg = baseViewHolder.getView(R.id.iv_home_contact);
        String cover = item.avatar;
        // The same drawable serves as placeholder while the avatar loads and as error image if it
        // fails, so the slot shows it both before and instead of the avatar.
        RequestBuilder<Drawable> mRequestBuilder = (RequestBuilder<Drawable>) Glide.with(getContext()).load(cover).error(2131231357);
        ((RequestBuilder<Drawable>) mRequestBuilder.placeholder(2131231357))
                .into(iv_cover);
        tv_name.setText(item.nick_name);
        // identity 1 shows the singer badge, 2 the agent badge and 3 both; the else branch hides
        // both for 0 and for any other value, so no recycled badge survives.
        if (item.identity == 1) {
            singerImg.setVisibility(View.VISIBLE);
            agentImg.setVisibility(View.GONE);
        } else if (item.identity == 2) {
            singerImg.setVisibility(View.GONE);
            agentImg.setVisibility(View.VISIBLE);
        } else if (item.identity == 3) {
            singerImg.setVisibility(View.VISIBLE);
            agentImg.setVisibility(View.VISIBLE);
        } else {
            singerImg.setVisibility(View.GONE);
            agentImg.setVisibility(View.GONE);
        }

    }
}
