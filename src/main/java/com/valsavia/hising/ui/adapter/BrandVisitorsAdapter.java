/*
 * Binds each ProjectVisitorsBean row of a visitor list: avatar, nickname, a visit-time line, an
 * optional user tag frame and singer/agent badges chosen by identity. convert reads only the bean,
 * while tapping the avatar goes through openProfile to UserProfileNavigator with the bean's id.
 * The adapter also supplies a BaseLoadMoreModule so the list can page in more visitors.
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
import com.valsavia.baselibrary.bean.ProjectVisitorsBean;
import com.valsavia.hising.MainApplication;
import com.ruffian.library.widget.RRelativeLayout;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.Date;
import java.util.List;

import unnamed.AvatarFrameBinder;
import com.bumptech.glide.RequestBuilder;
import unnamed.TimeUtils;
import unnamed.UserProfileNavigator;

public class BrandVisitorsAdapter extends BaseQuickAdapter<ProjectVisitorsBean, BaseViewHolder> implements LoadMoreModule {

    public int visibleCount;
    public int extraFlag;

    /**
     * Passes the row layout id and the initial list to BaseQuickAdapter; the second argument is
     * stored in visibleCount and the third in extraFlag.
     */
    public BrandVisitorsAdapter(@Nullable List<ProjectVisitorsBean> data, int extraFlag, int showBottomMargin) {
        super(2131493343, data);
        this.visibleCount = extraFlag;
        this.extraFlag = showBottomMargin;
    }

    /**
     * BaseQuickAdapter asks an adapter that implements LoadMoreModule for its load-more helper
     * through this method, and the module returned here is bound to this adapter.
     */
    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }


    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, ProjectVisitorsBean item) {
        ImageView iv_cover = baseViewHolder.getView(R.id.iv_cover);
        TextView tv_name = baseViewHolder.getView(R.id.tv_name);
        TextView nickName = baseViewHolder.getView(R.id.tv_visitor_time);
        ImageView singerImg = baseViewHolder.getView(R.id.iv_home_singer);
        ImageView agentImg = baseViewHolder.getView(R.id.iv_home_agent);
        RRelativeLayout userTagLayout = baseViewHolder.getView(R.id.rrl_user_tag);
        ImageView userTagIv = baseViewHolder.getView(R.id.iv_home_user_tag);
        // Hides the tag layout before AvatarFrameBinder gets user_tag, so a recycled row starts
        // from the hidden state rather than from the previous visitor's tag.
        userTagLayout.setVisibility(View.GONE);
        AvatarFrameBinder.bindFrameWithLayout(item.user_tag, userTagLayout, userTagIv);
        // The error drawable takes the avatar's place when the load fails.
        RequestBuilder<Drawable> mRequestBuilder = (RequestBuilder<Drawable>) Glide.with(getContext())
                .load(item.avatar)
                .error(2131231357);
        mRequestBuilder.into(iv_cover);
        tv_name.setText(item.nick_name);
        // last_visitor_at goes through TimeUtils to a Date and then to relative display text, with
        // the fixed suffix " 来过" appended.
        Date date = TimeUtils.parseDate(item.last_visitor_at, "");
        nickName.setText(TimeUtils.formatFriendlyTime(MainApplication.getInstance(),date) + " 来过");
        iv_cover.setOnClickListener(v -> openProfile(item, v));
        // identity 0 hides both badges, 1 shows only the singer badge, 2 only the agent badge and
        // 3 both, each shown badge also getting its drawable; any other value leaves both
        // visibilities as the view last had them.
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

    private void openProfile(ProjectVisitorsBean item, View view) {
        UserProfileNavigator.openUserProfile(getContext(), item.id);
    }
}
