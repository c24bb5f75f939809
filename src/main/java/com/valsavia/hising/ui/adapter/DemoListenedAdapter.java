/*
 * Binds DemoListenedBean rows: avatar, optional tag frame, nickname, a listen count capped at 99+
 * and singer/agent badges. convert reads only the bean; tapping the avatar goes through
 * openProfile to UserProfileNavigator with the bean's id, and the adapter provides a
 * BaseLoadMoreModule for paging.
 */
package com.valsavia.hising.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.baselibrary.bean.DemoListenedBean;
import com.ruffian.library.widget.RRelativeLayout;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.List;

import unnamed.AvatarFrameBinder;
import com.bumptech.glide.RequestBuilder;
import unnamed.UserProfileNavigator;

public class DemoListenedAdapter extends BaseQuickAdapter<DemoListenedBean, BaseViewHolder> implements LoadMoreModule {

    public DemoListenedAdapter(@Nullable List<DemoListenedBean> data) {
        super(2131493345, data);
    }

    /**
     * Returns the load-more helper that BaseQuickAdapter uses for paging, bound to this adapter.
     */
    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, DemoListenedBean item) {
        ImageView iv_cover = baseViewHolder.getView(R.id.iv_cover);
        TextView tv_name = baseViewHolder.getView(R.id.tv_name);
        TextView listenedCount = baseViewHolder.getView(R.id.tv_listened_count);
        ImageView singerImg = baseViewHolder.getView(R.id.iv_home_singer);
        ImageView agentImg = baseViewHolder.getView(R.id.iv_home_agent);
        RRelativeLayout userTagLayout = baseViewHolder.getView(R.id.rrl_user_tag);
        ImageView userTagIv = baseViewHolder.getView(R.id.iv_home_user_tag);
        // Hidden first so a reused row does not keep another user's tag before AvatarFrameBinder
        // handles user_tag.
        userTagLayout.setVisibility(View.GONE);
        AvatarFrameBinder.bindFrameWithLayout(item.user_tag, userTagLayout, userTagIv);
        RequestBuilder<Drawable> mRequestBuilder = (RequestBuilder<Drawable>) Glide.with(getContext())
                .load(item.avatar)
                .error(2131231357);
        mRequestBuilder.into(iv_cover);
        // Counts above 99 collapse to a fixed label: listen_count 150 shows "试听Demo  99+次", while
        // 42 shows "试听Demo  42次".
        if (item.listen_count > 99) {
            listenedCount.setText("试听Demo  99+次");
        } else {
            listenedCount.setText("试听Demo  " + item.listen_count + "次");
        }
        tv_name.setText(item.nick_name);
        iv_cover.setOnClickListener(v -> openProfile(item, v));
        // identity 0 clears both badges, 1 shows the singer badge, 2 the agent badge and 3 both,
        // each shown badge also getting its drawable; other values leave the badges as they were.
        if (item.identity == 0) {
            singerImg.setVisibility(View.GONE);
            agentImg.setVisibility(View.GONE);
        } else if (item.identity == 1) {
            singerImg.setVisibility(View.VISIBLE);
            agentImg.setVisibility(View.GONE);
            singerImg.setBackgroundResource(R.drawable.icon_home_singer);
        } else if (item.identity == 2) {
            singerImg.setVisibility(View.GONE);
            agentImg.setVisibility(View.VISIBLE);
            agentImg.setBackgroundResource(R.drawable.icon_home_agent);
        } else if (item.identity == 3) {
            singerImg.setVisibility(View.VISIBLE);
            agentImg.setVisibility(View.VISIBLE);
            singerImg.setBackgroundResource(R.drawable.icon_home_singer);
            agentImg.setBackgroundResource(R.drawable.icon_home_agent);
        }
    }

    /**
     * Navigation is keyed only on item.id.
     */
    private void openProfile(DemoListenedBean item, View view) {
        UserProfileNavigator.openUserProfile(getContext(),item.id);
    }
}
