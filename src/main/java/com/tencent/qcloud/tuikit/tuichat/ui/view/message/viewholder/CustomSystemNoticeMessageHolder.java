/*
 * Shows system notices as a card with title, content and an optional picture, and turns a tap into
 * navigation chosen by the link type. layoutViews runs the base layout, then zeroes the message
 * area padding, then calls layoutVariableViews. That method shows the notice container and hides
 * the reaction and reply-detail views from the base layout. "rich", "user" and "project" links
 * open ARouter routes directly. "activity" links first check the user's listen permission, then
 * fetch the activity materials from ApiClient and pick a screen by song type and status.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valsavia.baselibrary.bean.ActivityMaterials;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.tencent.qcloud.tuicore.component.RoundCornerImageView;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomSystemNoticeMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import unnamed.ApiClient;
import unnamed.AuthDialogHelper;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;

public class CustomSystemNoticeMessageHolder extends MessageBaseHolder {
    public static final String TAG = "CustomSystemNoticeMessageHolder";

    @Override
    public int getVariableLayout() {
        return R.layout.custom_system_notice_message_layout;
    }

    public TextView tv_title;
    public TextView tv_content;
    public RoundCornerImageView im_pic;
    /**
     * The unread badge is hidden once, at construction.
     */
    public CustomSystemNoticeMessageHolder(View itemView) {
        super(itemView);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_content = itemView.findViewById(R.id.tv_content);
        im_pic = itemView.findViewById(R.id.im_pic);
        TextView noRead = itemView.findViewById(R.id.audio_unread);
        noRead.setVisibility(View.GONE);
    }

    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (!(msg instanceof CustomSystemNoticeMessageBean)) {
            return;
        }
        // The base layout's reaction view is hidden and its long-press listener cleared, and reply
        // details are hidden.
        ll_system_notice.setVisibility(View.VISIBLE);
        reactView.setVisibility(View.GONE);
        reactView.setOnLongClickListener(null);
        msgReplyDetailLayout.setVisibility(View.GONE);
        msgArea.setBackgroundResource(0);
        CustomSystemNoticeMessageBean message = (CustomSystemNoticeMessageBean) msg;

        // Type "1" never shows a picture, and neither does a null or empty cover. Visibility is
        // set in both branches because the holder is reused. getType must not be null for equals.
        if (message.getType().equals("1") || TextUtils.isEmpty(message.getCover())){
            im_pic.setVisibility(View.GONE);
        }else {
            im_pic.setVisibility(View.VISIBLE);
            Glide.with(im_pic.getContext())
                    .load(message.getCover())
                    .into(im_pic);
        }
        // The title view shows getText; getTitle is used only as the page name for rich links.
        tv_title.setText(message.getText());
        tv_content.setText(message.getContent());

        // The long press is consumed with no action.
        msgContentFrame.setOnLongClickListener(v -> {
            return true;
        });
        ll_system_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Switching on a String throws NullPointerException if the link type is null;
                // unknown types reach default and do nothing.
                switch (message.getLinkType()){
                    // Opens the web screen with the link URL and the notice title.
                    case "rich":
                        ARouter.getInstance().build("/ui/activity/AgentWebActivity")
                                .withString("url",message.getLinkUrl())
                                .withString("name",message.getTitle()).navigation();
                        break;
                    case "activity":
                        UserInfoData userInfoData = UserInfoManager.getUserInfo();
                        // A user without listen permission sees the auth dialog for their
                        // auth_status, and no request is made.
                        if (!userInfoData.hasListen()){
                            AuthDialogHelper.showAuthDialog(view.getContext(),userInfoData.auth_status);
                            return;
                        }
                        // Only a response code of 200 is handled; any other code does nothing. The
                        // data is cast to ActivityMaterials.
                        ApiClient.getInstance().getActivityMaterials(message.getLinkId(), event -> {
                            if (200 == event.code){
                                ActivityMaterials materials = (ActivityMaterials) event.data;
                                // For song type 2, status 0 or 4 shows a retry-later toast and any
                                // other status opens the demo screen.
                                if (materials.song_type == 2){
                                    if (materials.status == 0 || materials.status == 4){
                                        ToastUtils.getInstance().show("正在生成预览，请稍后刷新重试");
                                        return;
                                    }
                                    ARouter.getInstance().build("/ui/activity/SingDemoActivity")
                                            .withString("activityId",message.getLinkId()).navigation();
                                }else {
                                    // For other song types, only status 1 opens the sing screen;
                                    // every other status shows a toast.
                                    if (materials.status == 1){
                                        ARouter.getInstance().build("/ui/activity/SingNewActivity")
                                                .withString("activityId",message.getLinkId()).navigation();
                                    }else {
                                        ToastUtils.getInstance().show("试唱歌曲已下架 ~");
                                    }

                                }
                            }
                        });
                        break;
                    case "user":
                        // The link id is passed under the key each target screen reads:
                        // "intent_id" here, "brand_id" for projects.
                        ARouter.getInstance().build("/ui/activity/square/OtherHomepageActivity")
                                .withString("intent_id",message.getLinkId()).navigation();
                        break;
                    case "project":
                        ARouter.getInstance().build("/ui/activity/BrandDetailActivity")
                                .withString("brand_id",message.getLinkId()).navigation();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The base layout runs first, so the zero padding and the notice views are set after whatever
     * the base applies.
     */
    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        super.layoutViews(msg, position);
        setMessageAreaPadding();
        layoutVariableViews(msg, position);
    }

    public void setMessageAreaPadding() {
        //适当调整气泡大小
        msgArea.setPadding(0,0,0,0);
    }


}
