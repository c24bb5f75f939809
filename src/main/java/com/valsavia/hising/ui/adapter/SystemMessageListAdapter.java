/*
 * Shows system messages with the sender's avatar, a title, content and a formatted time, with
 * load-more paging. A message with no sender gets the system icon, and tapping its avatar does
 * nothing; otherwise the tap opens the sender's profile.
 */
package com.valsavia.hising.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.hising.MainApplication;
import com.valsavia.hising.model.entity.SystemMessageListBean;
import com.tencent.qcloud.tuikit.tuigroup.R;

import java.util.Date;

import unnamed.TimeUtils;
import unnamed.UserProfileNavigator;

public class SystemMessageListAdapter extends BaseQuickAdapter<SystemMessageListBean, BaseViewHolder> implements LoadMoreModule {


    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }


    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, SystemMessageListBean systemMessageListBean) {

        TextView titleTv =baseViewHolder.getView(R.id.tv_title);
        TextView contentTv =baseViewHolder.getView(R.id.content_tv);
        TextView timeTv =baseViewHolder.getView(R.id.time_tv);

        ImageView head_icon =baseViewHolder.getView(R.id.userIco_iv);
        // The sender's avatar falls back to the default user cover if loading fails.
        if(null != systemMessageListBean.sender){
            Glide.with(getContext()).load(systemMessageListBean.sender.avatar).error(R.mipmap.big_user_cover).into(head_icon);
        }else{
            // 如果没有发送者信息，显示默认头像
            Glide.with(getContext()).load(R.mipmap.system_message_b).into(head_icon);
        }

        titleTv.setText(systemMessageListBean.title);

        contentTv.setText(systemMessageListBean.content);

        // created_at is parsed to a Date and then formatted for display by formatFriendlyTime,
        // using the application instance as context.
        Date date = TimeUtils.parseDate(systemMessageListBean.created_at, "");
        timeTv.setText(TimeUtils.formatFriendlyTime(MainApplication.getInstance(),date));

        // A new listener is set on each bind and captures this bean, so a reused row opens the
        // profile of the message it currently shows.
        head_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked again at tap time, since the message may have no sender.
                if (systemMessageListBean.sender != null) {
                    UserProfileNavigator.openUserProfile(getContext(), systemMessageListBean.sender.id);
                }
            }
        });
    }

    /**
     * Takes no data list; every row uses the system notice message layout.
     */
    protected SystemMessageListAdapter() {
        super(R.layout.custom_system_notice_message_layout);
    }
}
