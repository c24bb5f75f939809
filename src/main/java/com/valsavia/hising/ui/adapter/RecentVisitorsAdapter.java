/*
 * Binds a pageable list of recent profile visitors. Each row shows an avatar frame, the avatar, a
 * nickname, when the user last visited, identity badges and an unread dot. Tapping the avatar goes
 * through markAsRead, which updates the item and the dot in place and then opens that visitor's
 * profile.
 */
package com.valsavia.hising.ui.adapter;

import android.text.TextUtils;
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
import com.valsavia.baselibrary.bean.UserVisitorsBean;
import com.valsavia.hising.MainApplication;
import com.valsavia.hising.R;
import com.ruffian.library.widget.RRelativeLayout;

import java.util.Date;
import java.util.List;

import unnamed.AvatarFrameBinder;
import unnamed.TimeUtils;
import unnamed.UserProfileNavigator;

public class RecentVisitorsAdapter extends BaseQuickAdapter<UserVisitorsBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * The row layout is passed in, so it must contain every view ID that convert looks up.
     */
    public RecentVisitorsAdapter(final int layoutResId, @Nullable final List<UserVisitorsBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, UserVisitorsBean item) {
        ImageView avatar = holder.getView(R.id.iv_person_avatar);
        TextView userName = holder.getView(R.id.tv_name);
        TextView nearlyDay = holder.getView(R.id.tv_nearly_day);
        ImageView singer = holder.getView(R.id.iv_singer);
        View dotView = holder.getView(R.id.view_dot);
        ImageView agent = holder.getView(R.id.iv_agent);

        RRelativeLayout rlAvatarFrame = holder.getView(R.id.rl_avatar_frame);
        ImageView ivAvatarFrame = holder.getView(R.id.iv_avatar_frame);
        // The frame starts hidden on each bind, so a recycled row does not carry over the previous
        // visitor's frame before the binder runs with this item's user_tag.
        rlAvatarFrame.setVisibility(View.GONE);
        AvatarFrameBinder.bindFrameWithLayout(item.user_tag, rlAvatarFrame, ivAvatarFrame);

        // 设置头像等基本信息
        Glide.with(getContext()).load(item.avatar).error(R.mipmap.icon_avatar).into(avatar);
        userName.setText(item.nick_name);
        Date visitTime = TimeUtils.parseDate(item.last_visitor_at, "");
        // Appends " 来过" to the relative time of last_visitor_at.
        nearlyDay.setText(TimeUtils.formatFriendlyTime(MainApplication.getInstance(), visitTime) + " 来过");
        // The click captures this row's item and dot, so the tap updates exactly the row that was
        // tapped.
        avatar.setOnClickListener(v -> markAsRead(item, dotView, v));

        // 根据身份设置图标（显示唱见、经纪图标）
        if (TextUtils.isEmpty(item.identity)) {

            // 隐藏两个角标
            singer.setVisibility(View.GONE);
            agent.setVisibility(View.GONE);
        } else {
            // The identity code selects the badges: "0" none, "1" singer only, "2" agent only, "3"
            // both. Any other value, like an empty one, shows none.
            if (item.identity.equals("0")) {

                // 隐藏两个角标
                singer.setVisibility(View.GONE);
                agent.setVisibility(View.GONE);
            } else if (item.identity.equals("1")) {

                // 显示唱见图标
                singer.setVisibility(View.VISIBLE);
                agent.setVisibility(View.GONE);
                singer.setBackgroundResource(R.drawable.icon_home_singer);
            } else if (item.identity.equals("2")) {

                // 显示经纪图标
                singer.setVisibility(View.GONE);
                agent.setVisibility(View.VISIBLE);
                agent.setBackgroundResource(R.drawable.icon_home_agent);
            } else if (item.identity.equals("3")) {

                // 显示唱见、经纪图标
                singer.setVisibility(View.VISIBLE);
                agent.setVisibility(View.VISIBLE);
                singer.setBackgroundResource(R.drawable.icon_home_singer);
                agent.setBackgroundResource(R.drawable.icon_home_agent);
            } else {

                // 其他情况隐藏两个角标
                singer.setVisibility(View.GONE);
                agent.setVisibility(View.GONE);
            }
        }

        // 根据已读状态设置圆点图标
        if (item.is_read == 1) {
            // 已读
            dotView.setVisibility(View.GONE);
        } else {
            // 未读
            dotView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 标记为已读
     *
     * @param item  item
     * @param dotView  view
     * @param avatar view
     */
    private void markAsRead(UserVisitorsBean item, final View dotView, View avatar) {
        // Setting is_read on the bean keeps the dot hidden when this row is bound again, because
        // convert hides the dot only when is_read is 1.
        item.is_read = 1;
        dotView.setVisibility(View.GONE);
        // Opens the visitor's profile using the item's id after the local read state is updated.
        UserProfileNavigator.openUserProfile(getContext(), item.id);
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Supplies the library's standard load-more module for paging visitors.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
