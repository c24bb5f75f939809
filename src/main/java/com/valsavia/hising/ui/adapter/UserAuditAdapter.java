/*
 * Lists users awaiting ability review, each row showing an avatar, a nickname and a wrap-around
 * row of chips, with load-more paging. Each bind clears the chip row and starts it with a fixed
 * orange tag "待审核能力", followed by one chip per entry in tag_list. Tapping the avatar or the name
 * opens the user's profile by the item's id.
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
import com.valsavia.baselibrary.bean.AuthListBean;
import com.valsavia.hising.R;

import java.util.List;

import unnamed.AppContextHolder;
import unnamed.DensityUtil;
import unnamed.UserProfileNavigator;

public class UserAuditAdapter extends BaseQuickAdapter<AuthListBean, BaseViewHolder> implements LoadMoreModule {

    public UserAuditAdapter(List<AuthListBean> data) {
        super(R.layout.item_user_audit_layout, data);
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, AuthListBean authListBean) {
        TextView userNameTv = baseViewHolder.getView(R.id.title_tv);
        userNameTv.setText(authListBean.nick_name);
        ImageView userIcoIv = baseViewHolder.getView(R.id.userIco_iv);
        // The default avatar shows while loading and when the load fails.
        Glide.with(getContext()).load(authListBean.avatar).placeholder(R.mipmap.big_user_cover).error(R.mipmap.big_user_cover).into(userIcoIv);
        userIcoIv.setOnClickListener(v -> onAvatarClick(authListBean, v));
        userNameTv.setOnClickListener(v -> onNameClick(authListBean, v));

        // 添加标签显示
        FlexboxLayout flexboxLayout = baseViewHolder.getView(R.id.meiriyijuLayout);
        // Cleared first because the row is reused; without it the fixed tag and labels of earlier
        // binds would pile up.
        flexboxLayout.removeAllViews();

        // 先添加待审核标签
        TextView waitingTag = new TextView(getContext());
        // Built in code rather than inflated, so apart from the color and size set here it keeps a
        // plain TextView's default styling; setTextSize with one argument takes sp.
        waitingTag.setText("待审核能力");
        waitingTag.setTextColor(getContext().getColor(R.color._FF8F39));
        waitingTag.setTextSize(12); // 12sp
        // addView gives the tag FlexboxLayout params, which the cast below relies on, so the
        // margins must be set after this call.
        flexboxLayout.addView(waitingTag);

        FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) waitingTag.getLayoutParams();
        layoutParams.rightMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2.0F);
        layoutParams.topMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2.0F);
        layoutParams.bottomMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2.0F);
        waitingTag.setLayoutParams(layoutParams);

        // 再添加其他标签
        if (authListBean.tag_list != null && authListBean.tag_list.size() > 0) {
            // Runs only for a non-empty tag_list; otherwise the row holds just the fixed tag.
            for (String label : authListBean.tag_list) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_label_layout, null);
                TextView labelTv = view.findViewById(R.id.title_tv);
                labelTv.setText(label);
                flexboxLayout.addView(view);

                //margin
                FlexboxLayout.LayoutParams labelParams = (FlexboxLayout.LayoutParams) view.getLayoutParams();
                // Same 2 dp right, top and bottom spacing as the fixed tag, so every chip is
                // spaced alike.
                labelParams.rightMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2.0F);
                labelParams.topMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2.0F);
                labelParams.bottomMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2.0F);
                view.setLayoutParams(labelParams);
            }
        }
    }

    /**
     * The avatar and the name lead to the same profile, both using the item's id.
     */
    private void onAvatarClick(AuthListBean authListBean, View v) {
        // 查看用户信息
        UserProfileNavigator.openUserProfile(getContext(), authListBean.id);
    }

    private void onNameClick(AuthListBean authListBean, View v) {
        // 查看用户信息
        UserProfileNavigator.openUserProfile(getContext(), authListBean.id);
    }
}
