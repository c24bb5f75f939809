/*
 * Binds rows of the group @-mention picker, with one layout for the all-members row and another
 * for a single member. For a member row, nickName holds JSON that is parsed into a display name
 * and an identity code that picks which badges show, and the avatar loads from avatarUrl.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.valsavia.baselibrary.bean.ChatCustomName;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupAtBean;

import java.util.List;

public class GroupAtAdapter extends BaseMultiItemQuickAdapter<GroupAtBean, BaseViewHolder> {

    /**
     * Maps each GroupAtBean item type to its row layout.
     */
    public GroupAtAdapter(List<GroupAtBean> data) {
        super(data);
        addItemType(GroupAtBean.AT_TYPE_ALL, R.layout.item_group_at_all);
        addItemType(GroupAtBean.AT_TYPE_NORMAL, R.layout.item_group_at);
    }

    @Override
    public void convert(BaseViewHolder holder, GroupAtBean item) {
        TextView tvName = holder.getView(R.id.tv_name);
        switch (item.getItemType()) {
            case GroupAtBean.AT_TYPE_ALL:
                // The all-members row shows nickName as plain text, without parsing it.
                tvName.setText(item.nickName);
                break;
            case GroupAtBean.AT_TYPE_NORMAL:
                ImageView imCover = holder.getView(R.id.im_cover);
                LinearLayout llIdentity = holder.getView(R.id.ll_identity);
                ImageView imSinger = holder.getView(R.id.im_singer);
                ImageView imAgent = holder.getView(R.id.im_agent);
                // A member row's nickName is expected to be a ChatCustomName JSON object rather
                // than a plain name.
                ChatCustomName chatCustomName = new Gson().fromJson(item.nickName, ChatCustomName.class);
                String name = "" + chatCustomName.nickName;
                // Badge visibility is set on every bind because row views are recycled. Identity 1
                // shows the singer badge, 2 the agent badge and 3 both, while any other value
                // hides the whole badge row.
                llIdentity.setVisibility(View.VISIBLE);
                if (chatCustomName.identity == 1) {
                    imSinger.setVisibility(View.VISIBLE);
                    imAgent.setVisibility(View.GONE);
                } else if (chatCustomName.identity == 2) {
                    imSinger.setVisibility(View.GONE);
                    imAgent.setVisibility(View.VISIBLE);
                } else if (chatCustomName.identity == 3) {
                    imSinger.setVisibility(View.VISIBLE);
                    imAgent.setVisibility(View.VISIBLE);
                } else {
                    imSinger.setVisibility(View.GONE);
                    imAgent.setVisibility(View.GONE);
                    llIdentity.setVisibility(View.GONE);
                }
                tvName.setText(name);
                Glide.with(getContext())
                        .load(item.avatarUrl)
                        .into(imCover);

                break;
        }

    }
}
