/*
 * Runs a settings screen that mirrors the cached user profile into row labels and visibility, and
 * turns row taps into navigation, confirmation dialogs or server calls. refreshUserInfo fetches
 * the profile on every resume, stores it through UserInfoManager, and applyUserInfo reads that
 * stored copy back to set the fields and labels. The texts of labelText9 and labelText12 also act
 * as state: the project and group click handlers compare them with string resources to choose the
 * next request, and each request's success handler rewrites them, so the two rows cycle between an
 * apply step and a confirm step. WeChat binding has three steps: startWeChatLogin sends an auth
 * request, an AuthLoginEvent hands its code to bindWeChat, and a successful bind refreshes the
 * profile. initData must run before any handler that uses wxApi or settingViewModel.
 */
package com.valsavia.hising.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.jpush.android.api.JPushInterface;

import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.AppVersionResp;
import com.valsavia.baselibrary.bean.ExitTeamResp;
import com.valsavia.baselibrary.bean.ProjectMemberOutReq;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.ActivitySettingBinding;
import com.valsavia.hising.model.event.AuthLoginEvent;
import com.valsavia.hising.ui.activity.homepage.ChatBlackListActivity;
import com.valsavia.hising.ui.dialog.EditUserInfoDialogFragment;
import com.valsavia.hising.viewmodels.SettingViewModel;
import com.valsavia.hising.viewmodels.ShareViewModel;
import com.valsavia.hising.viewmodels.UserInfoViewModel;
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.tuiofflinepush.tpush.TUIUtils;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.ProgressPresenter;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.GroupListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.AccountManager;
import unnamed.AppConstants;
import unnamed.BaseBindingActivity;
import unnamed.CacheUtils;
import unnamed.DebugFlags;
import unnamed.DialogHelper;
import unnamed.DialogHelper2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.PhoneValidator;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;
import unnamed.ApiClient;
import unnamed.VersionChecker;

public class SettingActivity extends BaseBindingActivity<ActivitySettingBinding> {
    /**
     * Created and registered in initData; startWeChatLogin sends its auth request through it.
     */
    public IWXAPI wxApi;
    public SettingViewModel settingViewModel;
    public UserInfoViewModel userInfoViewModel;
    public ShareViewModel shareViewModel;
    /**
     * Copied from the cached profile in applyUserInfo and sent with both group exit requests; it
     * stays 0 until a profile has been applied.
     */
    public long userId;
    /**
     * Set by applyUserInfo from is_band; onBindClick uses it to choose between the unbind dialog
     * and a new WeChat auth request.
     */
    public boolean isBound = false;
    /**
     * Set by applyUserInfo; it picks the notice and subscription label texts and is passed to the
     * dialog opened from the share row.
     */
    public boolean isSubscribed = false;


    @Override
    public ActivitySettingBinding createBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }

    public final void openChangePhone() {
        startActivity(new Intent(this, ChangePhoneActivity.class));
    }

    public final void openBlackList() {
        startActivity(new Intent(this, ChatBlackListActivity.class));
    }

    public final void openGroupList() {
        startActivity(new Intent(this, GroupListActivity.class));
    }

    public final void openPrivacyPolicy() {
        // The page URL and title go in the "url" and "name" extras that AgentWebActivity reads;
        // openFeedback's WebViewActivity uses "title" instead.
        Intent intent = new Intent(this, AgentWebActivity.class);
        intent.putExtra("url", "https://app.example/privacy.html");
        intent.putExtra("name", getString(R.string.privacyPolicyTitle));
        startActivity(intent);
    }

    public final void openUserAgreement() {
        Intent intent = new Intent(this, AgentWebActivity.class);
        intent.putExtra("url", AppConstants.USER_AGREEMENT_URL);
        intent.putExtra("name", getString(R.string.registerAgreement));
        startActivity(intent);
    }

    public final void logout() {
        showProgressDialog();
        // Both callbacks do the same work, so the local sign-out and return to home happen whether
        // the IM logout succeeds or fails, and the progress dialog is closed either way.
        TUILogin.logout(new TUICallback() {
            @Override
            public void onSuccess() {
                dismissProgressDialog();
                navigateToHome();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                dismissProgressDialog();
                navigateToHome();
            }
        });
    }

    /**
     * Clears local session state and then leaves: it removes the push alias, empties the saved
     * token and logs out the account manager before MainActivity opens on its home tab.
     */
    public final void navigateToHome() {
        JPushInterface.deleteAlias(this, 1);
        UserInfoManager.saveToken("");
        AccountManager.getInstance().logout();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("mainTab", "tabHome");
        // NEW_TASK together with CLEAR_TASK drops the whole back stack, this screen included, so
        // Back cannot return to signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Creates a public IM group with four preset member IDs and opens its chat once the server
     * returns the group ID; a failure is only logged.
     */
    public final void createTestGroup() {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupName("测试社群ssss");
        info.setGroupType("Public");
        // nextInt(999999999) yields 0 to 999999998, so adding 1000000000 gives a ten-digit value
        // from 1000000000 to 1999999998, which still fits in an int; for example 5 becomes the ID
        // "test1000000005".
        int random = new Random().nextInt(999999999) + 1000000000;
        info.setGroupID("test" + random);
        info.setIntroduction("这是一个测试陌生人社交圈");
        info.setFaceUrl("https://img0.baidu.com/it/u=509115914,1050232329&fm=253&fmt=auto&app=138&f=JPEG?w=753&h=500");
        info.setGroupAddOpt(2);  //加群模式
        info.setNotification("这是一个友好群");
        //创建群
        List<V2TIMCreateGroupMemberInfo> list = new ArrayList<>();
        V2TIMCreateGroupMemberInfo V2TIMCreateGroupMemberInfo1 = new V2TIMCreateGroupMemberInfo();
        V2TIMCreateGroupMemberInfo1.setUserID("test865");
        V2TIMCreateGroupMemberInfo V2TIMCreateGroupMemberInfo2 = new V2TIMCreateGroupMemberInfo();
        V2TIMCreateGroupMemberInfo2.setUserID("test787");
        V2TIMCreateGroupMemberInfo V2TIMCreateGroupMemberInfo3 = new V2TIMCreateGroupMemberInfo();
        V2TIMCreateGroupMemberInfo3.setUserID("test382");
        V2TIMCreateGroupMemberInfo V2TIMCreateGroupMemberInfo4 = new V2TIMCreateGroupMemberInfo();
        V2TIMCreateGroupMemberInfo4.setUserID("test811");
        list.add(V2TIMCreateGroupMemberInfo1);
        list.add(V2TIMCreateGroupMemberInfo2);
        list.add(V2TIMCreateGroupMemberInfo3);
        list.add(V2TIMCreateGroupMemberInfo4);

        V2TIMManager.getGroupManager().createGroup(info, list, new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String s) {
                //方法执行成功
                Log.e("aksnfkasss", "onSuccess: " +s);
                // Uses the ID the server returns rather than the local one.
                TUIUtils.startChat(s,"测试社群ssss", 2);
            }

            @Override
            public void onError(int code, String desc) {
                //方法执行失败
                Log.e("aksnfkasss", "onError: " + code + "====" + desc);
            }
        });
    }

    public final void openFeedback() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", getString(R.string.contactUs));
        intent.putExtra("url", "https://forms.example/feedback");
        startActivity(intent);
    }

    public final void loadAppVersion() {
        // Sends the installed version name, and the reply's app_ver decides which label is shown.
        ApiClient.getInstance().getAppVersion(PhoneValidator.getVersionName(), new DataListener<AppVersionResp>() {
            @Override
            public void onDataReturn(BaseEvent<AppVersionResp> baseEvent) {
                boolean isCanUpdate = VersionChecker.getInstance().isUpdateAvailable(baseEvent.data.app_ver);
                // Shows the "latest" text in the normal colour when the version name is empty or
                // no update is available, and the "check update" text in red otherwise.
                if (TextUtils.isEmpty(PhoneValidator.getVersionName()) || !isCanUpdate) {
                    viewBinding.labelText14.setText(getString(R.string.lastestVersion));
                    viewBinding.labelText14.setTextColor(getResources().getColor(R.color.textColor1));
                } else {
                    viewBinding.labelText14.setText(getString(R.string.checkUpdate));
                    viewBinding.labelText14.setTextColor(getResources().getColor(R.color.red));
                }
            }
        });
    }

    public final void confirmProjectQuitApply() {
        // Reached when labelText9 shows the apply text. Confirming sends status 3 as a
        // non-creator, and updateProjectStatus then switches the row to the success and
        // confirm-quit texts.
        DialogHelper2.showNoticeDialog(this, new DialogHelper2.ConfirmListener() {
            @Override
            public void onConfirmClick() {
                updateProjectStatus(3, false);
            }
        });
    }

    public final void refreshUserInfo() {
        // On code 200 the profile is saved first, so that applyUserInfo, which reads it back from
        // UserInfoManager, shows the new data; any other code only shows the server's message.
        ApiClient.getNewInstance().getAppUser(new DataListener<UserInfoData>() {
            @Override
            public void onDataReturn(BaseEvent<UserInfoData> baseEvent) {
                if (baseEvent.code == 200) {
                    UserInfoManager.saveUserInfo(baseEvent.data);
                    applyUserInfo();
                } else {
                    ToastUtils.getInstance().showError(baseEvent.getMessage());
                }
            }
        });
    }

    /**
     * Does nothing when no profile is cached, so the fields and labels keep their earlier values.
     */
    public final void applyUserInfo() {
        UserInfoData info = UserInfoManager.getUserInfo();
        if (info != null) {
            userId = info.id;
            isBound = info.is_band;
            isSubscribed = info.is_subscribe;
            if (isSubscribed) {
                viewBinding.labelText4.setText(getString(R.string.cancelNotice));
                viewBinding.labelText5.setText(getString(R.string.subscribed));
            } else {
                viewBinding.labelText4.setText(getString(R.string.weChatNotice));
                viewBinding.labelText5.setText(getString(R.string.unsubscribe));
            }
            if (isBound) {
                viewBinding.labelText8.setText(getString(R.string.cancelBind));
            } else {
                viewBinding.labelText8.setText(getString(R.string.unbind));
            }
            String phone = info.phone;
            // Mask the middle four digits of the phone number
            phone = phone.substring(0, 3) + "****" + phone.substring(7);
            viewBinding.labelText7.setText(phone);
            viewBinding.labelText3.setText(info.email);
            // Members of a circle (member_count above zero) never see the group row. Otherwise
            // group_status 0 hides it, 1 shows the pending and apply texts, and 2 shows the
            // success and confirm-quit texts; any other value leaves visibility as it was.
            if (info.member_count > 0) {
                viewBinding.rowLayout12.setVisibility(View.GONE);
            } else {
                if (info.group_status == 0) {
                    viewBinding.rowLayout12.setVisibility(View.GONE);
                } else if (info.group_status == 1) {
                    viewBinding.rowLayout12.setVisibility(View.VISIBLE);
                    viewBinding.labelText13.setText(getString(R.string.pendingAudit));
                    viewBinding.labelText12.setText(getString(R.string.exitFromSocialCircleApply));
                } else if (info.group_status == 2) {
                    viewBinding.rowLayout12.setVisibility(View.VISIBLE);
                    viewBinding.labelText13.setText(getString(R.string.exitSocialCircleSuccess));
                    viewBinding.labelText12.setText(getString(R.string.confirmQuit));
                }
            }

            // Statuses 0, 2 and 4 hide the project row, 1 shows the apply texts with the project
            // name, and 3 shows the success and confirm-quit texts; these match what
            // updateProjectStatus writes after a local change, so the row reads the same either
            // way.
            if (info.project_status == 0 || info.project_status == 2 || info.project_status == 4) {
                viewBinding.rowLayout7.setVisibility(View.GONE);
            } else if (info.project_status == 1) {
                viewBinding.rowLayout7.setVisibility(View.VISIBLE);
                viewBinding.labelText10.setText("申请退出[" + info.project_name+ "]");
                viewBinding.labelText9.setText(getString(R.string.exitFromProjectApply));
            } else if (info.project_status == 3) {
                viewBinding.rowLayout7.setVisibility(View.VISIBLE);
                viewBinding.labelText10.setText(getString(R.string.exitSocialCircleSuccess));
                viewBinding.labelText9.setText(getString(R.string.confirmQuit));
            }
        }
    }

    /**
     * Sends the new project status and updates the row in place on code 200 without fetching the
     * profile again. A creator's row is hidden; for other users status 3 gives the success and
     * confirm-quit texts and status 1 gives the apply texts, while any other status leaves the
     * texts as they were. A non-200 code only shows a toast.
     */
    public final void updateProjectStatus(int status, boolean isProjectCreator) {
        ProjectMemberOutReq req = new ProjectMemberOutReq();
        req.status = status;
        ApiClient.getNewInstance().removeProjectMembers(req, new DataListener<String>() {
            @Override
            public void onDataReturn(BaseEvent<String> baseEvent) {
                if (baseEvent.code == 200) {
                    if (isProjectCreator) {
                        viewBinding.rowLayout7.setVisibility(View.GONE);
                    } else {
                        if (status == 3) {
                            viewBinding.labelText10.setText(getString(R.string.exitSocialCircleSuccess));
                            viewBinding.labelText9.setText(getString(R.string.confirmQuit));
                        } else if (status == 1) {
                            UserInfoData userInfo = UserInfoManager.getUserInfo();
                            // Takes the project name from the cached profile, because the request
                            // reply carries no project data.
                            viewBinding.labelText10.setText("申请退出[" + userInfo.project_name+ "]");
                            viewBinding.labelText9.setText(getString(R.string.exitFromProjectApply));
                        }
                    }
                } else {
                    ToastUtils.getInstance().showError(baseEvent.getMessage());
                }
            }
        });
    }

    public final void confirmProjectQuit() {
        // Reached when labelText9 shows the confirm-quit text. Confirming sends status 1, which
        // sets the row back to the apply texts and closes the cycle that confirmProjectQuitApply
        // opens.
        DialogHelper2.showActionDialog(this, new DialogHelper2.ConfirmListener() {
            @Override
            public void onConfirmClick() {
                updateProjectStatus(1, false);
            }
        });
    }

    public final void confirmGroupQuit() {
        // Reached when labelText12 shows the confirm-quit text; confirming goes on to
        // requestGroupExit.
        DialogHelper2.showActionDialog(this, new DialogHelper2.ConfirmListener() {
            @Override
            public void onConfirmClick() {
                requestGroupExit();
            }
        });
    }

    public final void requestGroupExit() {
        // Sends the exit request with type "1". On code 200 the group row goes back to the pending
        // and apply texts and an invite tip goes to the group from the reply; any other code is
        // ignored.
        ApiClient.getNewInstance().exitHomeGroupData(1, userId, "1", new DataListener<ExitTeamResp>() {
            @Override
            public void onDataReturn(BaseEvent<ExitTeamResp> baseEvent) {
                if (baseEvent.code == 200) {
                    viewBinding.labelText13.setText(getString(R.string.pendingAudit));
                    viewBinding.labelText12.setText(getString(R.string.exitFromSocialCircleApply));
                    sendInviteMessage(baseEvent.data);
                }
            }
        });
    }

    /**
     * Sends an invite tip into the group named by the reply's id through a new presenter, which
     * must get initListener and setChatInfo before sendMessage.
     */
    public final void sendInviteMessage(ExitTeamResp info) {
        ChatInfo chatInfo = new ChatInfo();
        String groupID;
        // The test environment prefixes IDs with "test", as createTestGroup does; for example id
        // 42 becomes "test42" there and "42" elsewhere.
        if (DebugFlags.isTestEnv) {
            groupID = "test" + String.valueOf(info.id);
        } else {
            groupID = String.valueOf(info.id);
        }
        chatInfo.setType(1);
        chatInfo.setId(groupID);  //这个id就是接收方id，C2C是用户id，群聊是群id
        chatInfo.setChatName(info.nick_name);
        chatInfo.setFaceUrl(info.avatar);
        // The message is built against chatInfo, so the type, ID, name and avatar must be set
        // first.
        TUIMessageBean message = ChatMessageBuilder.buildCustomInviteTipMessage("4", getString(R.string.inviteJoinSuccess), chatInfo);
        C2CChatPresenter c2cChatPresenter = new C2CChatPresenter();
        c2cChatPresenter.initListener();
        c2cChatPresenter.setChatInfo(chatInfo);
        // Success and error are not handled; only upload progress is passed on.
        c2cChatPresenter.sendMessage(message, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }

            @Override
            public void onProgress(Object data) {
                // The progress payload is cast to int and stored under this message's ID, so the
                // progress display can find the message.
                int progress = (int) data;
                ProgressPresenter.getInstance().updateProgress(message.getId(), progress);
            }
        });
    }

    /**
     * Follows the same ID rule and send path as sendInviteMessage; only the message differs, here
     * an exit-team notice sent after quitGroup succeeds.
     */
    public final void sendExitTeamMessage(ExitTeamResp info) {
        ChatInfo chatInfo = new ChatInfo();
        String groupID;
        if (DebugFlags.isTestEnv) {
            groupID = "test" + String.valueOf(info.id);
        } else {
            groupID = String.valueOf(info.id);
        }
        chatInfo.setType(1);
        chatInfo.setId(groupID);  //这个id就是接收方id，C2C是用户id，群聊是群id
        chatInfo.setChatName(info.nick_name);
        chatInfo.setFaceUrl(info.avatar);
        TUIMessageBean message = ChatMessageBuilder.buildCustomExitTeamMessage(getString(R.string.userExitTeamNotice), chatInfo);
        C2CChatPresenter c2cChatPresenter = new C2CChatPresenter();
        c2cChatPresenter.initListener();
        c2cChatPresenter.setChatInfo(chatInfo);
        c2cChatPresenter.sendMessage(message, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }

            @Override
            public void onProgress(Object data) {
                int progress = (int) data;
                ProgressPresenter.getInstance().updateProgress(message.getId(), progress);
            }
        });
    }

    public final void showLogoutDialog() {
        // Opened only after deleteAccount returns code 200. Confirming runs the full logout, and
        // cancel does nothing.
        DialogHelper.showCustomButtonDialog(SettingActivity.this, getString(R.string.cancelAccountNotice), getString(R.string.cancelAccountNotice2), "",
                getString(R.string.iKnow), new DialogHelper.DialogActionListener() {
                    @Override
                    public void onConfirmClick() {
                        logout();
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
    }

    /**
     * The flow is: confirm here, then observe deleteAccount. On 200, showLogoutDialog opens, and
     * confirming that dialog logs out.
     */
    public final void showDeleteAccountDialog() {
        DialogHelper.showCustomButtonDialog(SettingActivity.this, getString(R.string.tips), getString(R.string.logoutNotice), getString(R.string.cancel),
                getString(R.string.confirmLogout), new DialogHelper.DialogActionListener() {
                    @Override
                    public void onConfirmClick() {
                        // Starts the deletion request; its result arrives in onLogoutResult.
                        observeLogoutResult();
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
    }

    public final void clearCache() {
        // labelText2 holds the cache size text from initData, or the success text after clearing.
        String currentCache = viewBinding.labelText2.getText().toString().trim();
        // Skips the dialog when the label is empty or already shows the success text, so tapping
        // again after a clear does nothing.
        if (!TextUtils.isEmpty(currentCache) && !currentCache.equals(getString(R.string.cacheClearlySuccess))) {
            DialogHelper.showProgressDialog(SettingActivity.this, new DialogHelper.DialogActionListener() {
                @Override
                public void onConfirmClick() {
                    // Clearing, the toast and the label change all run on the UI thread. Setting
                    // the success text here is what makes the guard above skip the next tap.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CacheUtils.INSTANCE.clearCache(SettingActivity.this);
                            ToastUtils.getInstance().show(getString(R.string.cacheClearlySuccess));
                            viewBinding.labelText2.setText(getString(R.string.cacheClearlySuccess));
                        }
                    });
                }

                @Override
                public void onCancelClick() {

                }
            });
        }
    }

    /**
     * Asks the WeChat app for an auth code with the requested scopes. onEvent later receives an
     * AuthLoginEvent, and its code goes to bindWeChat.
     */
    public final void startWeChatLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo,snsapi_login";
        req.state = "none";
        wxApi.sendReq(req);
    }

    public final void bindWeChat(String weChatCode) {
        // An empty code ends the flow: a toast is shown and the progress dialog that onEvent
        // opened is closed.
        if (TextUtils.isEmpty(weChatCode)) {
            ToastUtils.getInstance().show(getString(R.string.weChatAuthFailed));
            dismissProgressDialog();
            return;
        }

        // Observing with this activity as the lifecycle owner delivers the result only while the
        // screen is active; onWeChatBindResult closes the progress dialog in both branches.
        settingViewModel.bindWeChat(weChatCode).observe(this, this::onWeChatBindResult);
    }

    private void onWeChatBindResult(BaseEvent baseEvent) {
        if (baseEvent.code == 200) {
            ToastUtils.getInstance().show(getString(R.string.bindSuccess));
            // Refreshes the profile so that isBound and labelText8 show the new binding.
            refreshUserInfo();
        } else {
            ToastUtils.getInstance().showError(baseEvent.getMessage());
        }

        dismissProgressDialog();
    }

    /**
     * Opens the progress dialog before binding; bindWeChat or onWeChatBindResult closes it.
     */
    @Subscribe
    public void onEvent(AuthLoginEvent event) {
        showProgressDialog();
        bindWeChat(event.wxCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the profile each time the screen comes back, for example after
        // ChangePhoneActivity or a browser page, so the labels follow server state.
        refreshUserInfo();
    }

    public final void showUnbindDialog() {
        DialogHelper.showCustomButtonDialog(SettingActivity.this, getString(R.string.tips), getString(R.string.unbindNotice), getString(R.string.cancel),
                getString(R.string.iKnow), new DialogHelper.DialogActionListener() {
                    @Override
                    public void onConfirmClick() {
                        // Starts the unbind request; onBindResult handles the reply.
                        observeBindResult();
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
    }

    public final void observeBindResult() {
        // Calls unbindWeChat on the view model; the reply goes to onBindResult.
        settingViewModel.unbindWeChat().observe(this, this::onBindResult);
    }

    public final void observeLogoutResult() {
        // Calls deleteAccount on the view model; code 200 opens showLogoutDialog, and any other
        // code shows the server's message.
        settingViewModel.deleteAccount().observe(this, this::onLogoutResult);
    }

    private void onLogoutResult(BaseEvent baseEvent) {
        if (baseEvent.code == 200) {
            showLogoutDialog();
        } else {
            ToastUtils.getInstance().showError(baseEvent.getMessage());
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The WeChat API object must exist before startWeChatLogin can send anything.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // The view models are scoped to this activity through ViewModelProvider, so the same
        // instances last until the activity finishes.
        settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        userInfoViewModel = new ViewModelProvider(this).get(UserInfoViewModel.class);
        shareViewModel = new ViewModelProvider(this).get(ShareViewModel.class);
        viewBinding.labelText2.setText(CacheUtils.INSTANCE.getCacheSize(this));
        // For example, a version name of 1.2.3 becomes "v1.2.3", which is placed into the
        // appVersion format string for labelText15.
        String versionInfo = "v" + PhoneValidator.getVersionName();
        String version = String.format(getString(R.string.appVersion), versionInfo);
        viewBinding.labelText15.setText(version);
        // Runs the update check once at start to set labelText14; checkUpdate repeats the check on
        // a tap.
        loadAppVersion();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText(getString(R.string.setting));
        // Makes the status bar transparent with dark icons and pads the title layout below it.
        ImmersionBar.with(this).navigationBarColor(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .titleBar(viewBinding.constraintLayout)
                .statusBarDarkFont(true,0.2f)
                .init();
        // Wires each row to its handler. labelText11 starts account deletion and labelText6 logs
        // out, both without going through a row.
        viewBinding.rowLayout1.setOnClickListener(this::onShareClick);
        viewBinding.rowLayout3.setOnClickListener(this::onChangePhoneClick);
        viewBinding.rowLayout2.setOnClickListener(this::onEditNickClick);
        viewBinding.rowLayout4.setOnClickListener(this::onClearCacheClick);
        viewBinding.labelText11.setOnClickListener(this::onDeleteAccountClick);
        viewBinding.labelText6.setOnClickListener(this::onLogoutClick);
        viewBinding.rowLayout13.setOnClickListener(this::onUpdateClick);
        viewBinding.rowLayout5.setOnClickListener(this::onBindClick);
        viewBinding.rowLayout10.setOnClickListener(this::onPrivacyPolicyClick);
        viewBinding.rowLayout11.setOnClickListener(this::onUserAgreementClick);
        viewBinding.rowLayout9.setOnClickListener(this::onFeedbackClick);
        viewBinding.rowLayout12.setOnClickListener(this::onGroupClick);
        viewBinding.rowLayout6.setOnClickListener(this::onBlackListClick);
        viewBinding.rowLayout7.setOnClickListener(this::onProjectClick);
        viewBinding.rowLayout8.setOnClickListener(this::onGroupListClick);
    }

    private void onBindResult(BaseEvent baseEvent) {
        // Refreshes the profile on code 200 so that isBound becomes false and the row offers
        // binding again; any other code gives no feedback.
        if (baseEvent.code == 200) {
            ToastUtils.getInstance().show(getString(R.string.unbindSuccess));
            refreshUserInfo();
        }
    }

    private void onBindClick(View view) {
        // isBound comes from the last applied profile, so a tap before the first refresh finishes
        // sees false and starts a WeChat auth request.
        if (isBound) {
            showUnbindDialog();
        } else {
            startWeChatLogin();
        }
    }

    private void onUpdateClick(View view) {
        checkUpdate();
    }

    public final void checkUpdate() {
        // Sends the same version request as loadAppVersion, but answers the tap with a toast or
        // with the update dialog filled from the reply.
        ApiClient.getInstance().getAppVersion(PhoneValidator.getVersionName(), new DataListener<AppVersionResp>() {
            @Override
            public void onDataReturn(BaseEvent<AppVersionResp> baseEvent) {
                boolean isCanUpdate = VersionChecker.getInstance().isUpdateAvailable(baseEvent.data.app_ver);
                if (TextUtils.isEmpty(PhoneValidator.getVersionName()) || !isCanUpdate) {
                    ToastUtils.getInstance().show(getString(R.string.lastestVersionNow));
                } else {
                    VersionChecker.getInstance().showUpdateDialog(SettingActivity.this, baseEvent.data);
                }
            }
        });
    }

    private void onLogoutClick(View view) {
        logout();
    }

    private void onDeleteAccountClick(View view) {
        showDeleteAccountDialog();
    }

    private void onClearCacheClick(View view) {
        clearCache();
    }

    private void onEditNickClick(View view) {
        // Mode 1 is the mode passed from the nickname row.
        showEditUserInfoDialog(1);
    }

    public final void showEditUserInfoDialog(int mode) {
        EditUserInfoDialogFragment editUserInfoDialogFragment = new EditUserInfoDialogFragment();
        editUserInfoDialogFragment.setMode(mode);
        // The callback refreshes the profile, so saved edits show on this screen.
        editUserInfoDialogFragment.setCallback(this::refreshUserInfo);
        editUserInfoDialogFragment.show(getSupportFragmentManager(), "editUserInfo");
    }

    private void onGroupListClick(View view) {
        openGroupList();
    }

    private void onProjectClick(View view) {
        onProjectActionClick();
    }

    public final void onProjectActionClick() {
        String text = viewBinding.labelText9.getText().toString().trim();
        UserInfoData data = UserInfoManager.getUserInfo();
        // A project creator always gets showProjectQuitDialog, whatever the label says; other
        // users are routed by labelText9, and any other text does nothing.
        if (data.is_project_master) {
            showProjectQuitDialog();
        } else {
            if (text.equals(getString(R.string.exitFromProjectApply))) {
                confirmProjectQuitApply();
            } else if (text.equals(getString(R.string.confirmQuit))) {
                confirmProjectQuit();
            }
        }
    }

    public final void showProjectQuitDialog() {
        // Sends status 3 with the creator flag, so on success the project row is hidden instead of
        // relabelled.
        DialogHelper.showMessageDialog(SettingActivity.this, getString(R.string.quitSocialCircleNotice), new DialogHelper.DialogActionListener() {
            @Override
            public void onConfirmClick() {
                updateProjectStatus(3, true);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    private void onBlackListClick(View view) {
        openBlackList();
    }

    private void onGroupClick(View view) {
        onGroupActionClick();
    }

    public final void onGroupActionClick() {
        // Routes by labelText12: the apply text leads to quitGroup, the confirm-quit text leads to
        // confirmGroupQuit, and any other text does nothing.
        String text = viewBinding.labelText12.getText().toString().trim();
        if (text.equals(getString(R.string.exitFromSocialCircleApply))) {
            quitGroup();
        } else if (text.equals(getString(R.string.confirmQuit))) {
            confirmGroupQuit();
        }
    }

    public final void quitGroup() {
        // Confirming sends the exit request with type "2". On code 200 an exit notice goes to the
        // group and the row switches to the success and confirm-quit texts, which sends the next
        // tap to confirmGroupQuit.
        DialogHelper2.showRetryDialog(this, new DialogHelper2.ConfirmListener() {
            @Override
            public void onConfirmClick() {
                ApiClient.getNewInstance().exitHomeGroupData(1, userId, "2", new DataListener<ExitTeamResp>() {
                    @Override
                    public void onDataReturn(BaseEvent<ExitTeamResp> baseEvent) {
                        if (baseEvent.code == 200) {
                            sendExitTeamMessage(baseEvent.data);
                            viewBinding.labelText13.setText(getString(R.string.exitSocialCircleSuccess));
                            viewBinding.labelText12.setText(getString(R.string.confirmQuit));
                        } else {
                            ToastUtils.getInstance().showError(baseEvent.getMessage());
                        }
                    }
                });
            }
        });
    }


    private void onPrivacyPolicyClick(View view) {
        openPrivacyPolicy();
    }

    private void onUserAgreementClick(View view) {
        openUserAgreement();
    }

    private void onFeedbackClick(View view) {
        openFeedback();
    }

    private void onChangePhoneClick(View view) {
        openChangePhone();
    }

    private void onShareClick(View view) {
        // Passes the subscription state from the last applied profile to the dialog.
        DialogHelper.showColoredNoticeDialog(SettingActivity.this, isSubscribed);
    }

}
