package com.valsavia.hising.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.ActivityMaterials;
import com.valsavia.baselibrary.bean.AppVersionResp;
import com.valsavia.baselibrary.bean.CustomerServiceBean;
import com.valsavia.baselibrary.bean.Song;
import com.valsavia.baselibrary.bean.SystemNotificationBean;
import com.valsavia.baselibrary.bean.SystemNotificationReq;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.bean.UserPermissionBean;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.hising.MainApplication;
import com.valsavia.hising.databinding.ActivityMainBinding;
import com.valsavia.hising.model.event.OpenMainMessageTabEvent;
import com.valsavia.hising.model.event.OpenMainTabEvent;
import com.valsavia.hising.model.event.RefushMainTabEvent;
import com.valsavia.hising.ui.activity.brand.BrandDetailActivity;
import com.valsavia.hising.ui.adapter.TabFragmentAdapter;
import com.valsavia.hising.ui.fragment.HomeFragment;
import com.valsavia.hising.ui.fragment.mine.MineFragment;
import com.valsavia.hising.viewmodels.ActivityViewModel;
import com.valsavia.hising.viewmodels.UserInfoViewModel;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.tuiofflinepush.tpush.OfflinePushConfigs;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment;
import com.lordaren.sona.SonaRegister;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.AppContextHolder;
import unnamed.VersionChecker;
import unnamed.AuthDialogHelper;
import unnamed.BaseBindingActivity;
import unnamed.DebugFlags;
import unnamed.DialogHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.EventTracker;
import unnamed.KickedOfflineDialog;
import unnamed.LoginChecker;
import unnamed.PhoneValidator;
import unnamed.MusicPlayer;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.SystemNotificationDialog;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;
import unnamed.UserProfileNavigator;

/**
 * 项目启动后的主页
 */
@Route(path = "/ui/activity/MainActivity")
public class MainActivity extends BaseBindingActivity<ActivityMainBinding> {
    public static final String TAG = MainActivity.class.getName();

    /**
     * Pager pages are fixed by the order built in initView: 0 home, 1 conversation list, 2
     * MineFragment. The tab handlers, updateTabSelection, the cast in onHomeTabClick and the
     * intent handling all depend on these indices.
     */
    public TabFragmentAdapter tabAdapter;
    public UserInfoViewModel userInfoViewModel;
    public ActivityViewModel activityViewModel;
    public Song song = null;

    @Override
    public boolean hasNavigationIcon() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initJPush();
        checkAppVersion();
        registerUnreadReceiver();
        addImListener();
        initOfflinePush();
        initSona();
    }

    @Override
    public ActivityMainBinding createBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        activityViewModel = new ViewModelProvider(this).get(ActivityViewModel.class);
        userInfoViewModel = new ViewModelProvider(this).get(UserInfoViewModel.class);
        if (isLoggedIn()) {
            observeUserInfo();
        }
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();

        List<Fragment> fragmentList = new ArrayList<>();
        HomeFragment homeFragment = new HomeFragment();
        fragmentList.add(homeFragment);

        TUIConversationFragment conversationFragment = new TUIConversationFragment();
        fragmentList.add(conversationFragment);

        MineFragment mineFragment = new MineFragment();

        fragmentList.add(mineFragment);
        tabAdapter = new TabFragmentAdapter(this, fragmentList);
        viewBinding.pager.setAdapter(tabAdapter);
        // Swiping is off, so pages change only through the tab buttons, the launch or new intent,
        // or OpenMainTabEvent.
        viewBinding.pager.setUserInputEnabled(false);

        viewBinding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateTabSelection(position);
            }
        });

        // navDiscoverTab opens page 2 (MineFragment) and navMineTab opens page 1 (conversations).
        // updateTabSelection highlights them to match.
        viewBinding.navHomeTab.setOnClickListener(v -> onHomeTabClick(fragmentList, v));

        viewBinding.navDiscoverTab.setOnClickListener(v -> onMeTabClick(v));

        viewBinding.navMineTab.setOnClickListener(v -> onMsgTabClick(fragmentList, v));

        // Runs after the adapter is attached. The launch intent's mainTab chooses the first page.
        handleIntentTab(getIntent());
    }

    private void observeUserInfo() {
        userInfoViewModel.getCustomerService().observe(this, e -> onCustomerServiceLoaded(e));
    }

    /**
     * A null event or null data leaves the stored customer-service info unchanged.
     */
    private static void onCustomerServiceLoaded(BaseEvent<CustomerServiceBean> event) {
        if (event == null || event.data == null) return;
        UserInfoManager.setCustomerService(event.data);
    }

    private void onHomeTabClick(List<Fragment> fragmentList, View v) {
        // Index 2 must stay a MineFragment or this cast throws ClassCastException. Its popup is
        // closed before the page is left.
        if (fragmentList.get(2) != null) {
            ((MineFragment) fragmentList.get(2)).dismissPopup();
        }
        // Tapping the home tab while already on home neither tracks nor navigates.
        if (viewBinding.pager.getCurrentItem() == 0) {
            //HomeFragment对应的Fragment是第一位
        } else {
            EventTracker.getInstance().track("return_from_me", "", "", "");
            viewBinding.pager.setCurrentItem(0);
        }
    }

    private void onMeTabClick(View v) {
        selectMeTab();
    }

    private void onMsgTabClick(List<Fragment> fragmentList, View v) {
        if (fragmentList.get(2) != null) {
            ((MineFragment) fragmentList.get(2)).dismissPopup();
        }
        selectMsgTab();
    }

    /**
     * Every page change requests the pending system notification when logged in, and pauses
     * playback. Position 1 highlights navMineTab and position 2 highlights navDiscoverTab.
     */
    private void updateTabSelection(int position) {
        subscribeNotifications();
        MusicPlayer.getInstance().pause();
        switch (position) {
            case 0:
                viewBinding.navHomeTab.setSelected(true);
                viewBinding.navMineTab.setSelected(false);
                viewBinding.navDiscoverTab.setSelected(false);
                break;
            case 1:
                viewBinding.navHomeTab.setSelected(false);
                viewBinding.navMineTab.setSelected(true);
                viewBinding.navDiscoverTab.setSelected(false);
                break;
            case 2:
                viewBinding.navHomeTab.setSelected(false);
                viewBinding.navDiscoverTab.setSelected(true);
                viewBinding.navMineTab.setSelected(false);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes this activity. The task moves to the background and the pager state
        // survives.
        moveTaskToBack(true);
    }

    @Override
    public void onDestroy() {
        // Playback is stopped before super.onDestroy. The receiver field is nulled so a second
        // call cannot unregister it twice.
        MusicPlayer.getInstance().stop();
        super.onDestroy();
        if (unreadReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(unreadReceiver);
            unreadReceiver = null;
        }
    }

    private void checkAppVersion() {

        ApiClient.getInstance().getAppVersion(PhoneValidator.getVersionName(),
                        new DataListener<AppVersionResp>() {
                            @Override
                            public void onDataReturn(BaseEvent<AppVersionResp> response) {
                                VersionChecker.getInstance().handleVersion(MainActivity.this, response.data);
                            }
                        }
                );
    }

    private void subscribeNotifications() {
        // Skipped when logged out. Each request uses a fresh client, and the response decides
        // whether a dialog appears.
        if (!isLoggedIn()) return;
        ApiClient client = ApiClient.getNewInstance();
        client.getSystemNotification(response -> onNotificationLoaded(response));
    }

    private void onNotificationLoaded(BaseEvent<SystemNotificationBean> response) {
        // Any code other than 200, or missing data, means there is nothing to show.
        if (response.code != 200 || response.data == null) {
            return;
        }
        // The dialog is shown on the main thread whichever thread delivers the response.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showSystemNotificationDialog(response.data);
            }
        });
    }

    private void showSystemNotificationDialog(SystemNotificationBean dataBean) {
        // The link action is offered only for a non-empty link_type other than "none". For
        // example, "rich" gives true, while "" or "none" gives false.
        boolean hasLink = !TextUtils.isEmpty(dataBean.link_type) && !dataBean.link_type.equals("none");
        SystemNotificationDialog.show(this, dataBean.title, dataBean.content, hasLink, () -> handleNotificationLink(dataBean));

        // The notification is marked read as soon as the dialog is shown, whether or not the user
        // follows the link.
        markNotificationRead(dataBean);
    }

    private void handleNotificationLink(SystemNotificationBean dataBean) {
        // Link types other than these four do nothing when the link is tapped.
        switch (dataBean.link_type) {
            case "rich":
                openWebPage(dataBean.link_url);
                break;
            case "user":
                openUserProfile(dataBean.link_id);
                break;
            case "activity":
                openActivityDetail(dataBean.link_id);
                break;
            case "project":
                openBrandDetail(dataBean.link_id);
                break;
        }
    }

    private void openWebPage(String url) {
        Intent intent = new Intent(this, AgentWebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void openBrandDetail(String brandId) {
        Intent intent = new Intent(this, BrandDetailActivity.class);
        intent.putExtra("brand_id", brandId);
        startActivity(intent);
    }

    private void openActivityDetail(String activityId) {
        UserInfoData userInfo = UserInfoManager.getUserInfo();
        // Users without the listen right get the authorization dialog for their auth_status, and
        // no request is sent.
        if (userInfo.hasListen()) {
            ApiClient.getInstance().getActivityMaterials(activityId, response -> onActivityMaterialsLoaded(activityId, response));
        } else {
            AuthDialogHelper.showAuthDialog(this, userInfo.auth_status);
        }
    }

    private void onActivityMaterialsLoaded(String activityId, BaseEvent<ActivityMaterials> response) {
        // Non-200 responses are dropped silently.
        if (200 == response.code) {
            // For song_type 2, status 0 or 4 means the preview is still being generated and any
            // other status opens the demo page. Other song types open the sing page only at status
            // 1 and otherwise show "to be published".
            if (response.data.song_type == 2) {
                if (response.data.status == 0 || response.data.status == 4) {
                    ToastUtils.getInstance().show("正在生成预览，请稍后刷新重试");
                } else {
                    ARouter.getInstance().build("/ui/activity/SingDemoActivity").withString("activityId", activityId).navigation();
                }
            } else {
                if (response.data.status == 1) {
                    ARouter.getInstance().build("/ui/activity/SingNewActivity").withString("activityId", activityId).navigation();
                } else {
                    ToastUtils.getInstance().show(getString(com.valsavia.hising.R.string.to_be_published));
                }
            }
        }
    }

    private void openUserProfile(String toUid) {
        UserProfileNavigator.openUserProfile(this, toUid);
    }

    private void markNotificationRead(SystemNotificationBean dataBean) {
        // Sends a single item keyed by notification_class, with the numeric id as a string; for
        // example, id 57 becomes value "57". The response is ignored.
        List<SystemNotificationReq.NotificationBean> list = new ArrayList<>();
        SystemNotificationReq.NotificationBean notificationBean = new SystemNotificationReq.NotificationBean();
        notificationBean.type = dataBean.notification_class;
        notificationBean.value = String.valueOf(dataBean.id);
        list.add(notificationBean);
        SystemNotificationReq req = new SystemNotificationReq();
        req.items = list;
        ApiClient.getNewInstance().postSystemNotification(req, event -> {
        });
    }

    public void loginIm() {
        UserInfoData data = UserInfoManager.getUserInfo();
        // In the test environment the IM user id is prefixed, so id 42 becomes "test42" instead of
        // "42".
        String userId;
        if (DebugFlags.isTestEnv) {
            userId = "test" + data.id;
        } else {
            userId = data.id + "";
        }
        String tim_user_sig = data.im_usersig;
        // 第二个参数为 IM 的 SDKAppID
        TUILogin.login(AppContextHolder.getContext(), 0, userId, tim_user_sig, new TUICallback() {
            @Override
            public void onSuccess() {
                // Offline push is registered only after a successful IM login.
                registerOfflinePush();
            }

            // Failures are ignored here. loginIfNeeded tries again on the next onResume while
            // TUILogin reports no logged-in user.
            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        });
    }

    private void showReloginDialog() {
        // Confirming repeats the IM login. Cancelling leaves IM logged out until loginIfNeeded
        // runs on a later resume.
        KickedOfflineDialog.show(new DialogHelper.DialogActionListener() {
            @Override
            public void onConfirmClick() {
                loginIm();
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Order matters: clear shown push notifications, mark resumed, refresh both indicators
        // from cached data, then ensure the IM login and refresh permissions.
        JPushInterface.clearAllNotifications(getApplicationContext());
        isResumed = true;
        updateHomeRedDot();
        updateUnreadBadge();
        loginIfNeeded();
        fetchUserPermission();
    }

    private void loginIfNeeded() {
        if (!isLoggedIn()) return;
        if (!TUILogin.isUserLogined()) {
            loginIm();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    public boolean isResumed;

    private void fetchUserPermission() {
        if (!isLoggedIn()) return;
        DataListener<UserPermissionBean> listener = new DataListener<UserPermissionBean>() {
            @Override
            public void onDataReturn(BaseEvent<UserPermissionBean> event) {
                // Permissions are stored only on code 200; otherwise the previous value stays.
                if (event.code == 200) {
                    UserInfoManager.savePermission(event.data);
                }
            }
        };
        ApiClient.getNewInstance().getPermissions(listener);
    }

    public BroadcastReceiver unreadReceiver;

    private void registerUnreadReceiver() {
        // Registered in onCreate and unregistered in onDestroy. bottomDivider serves as the unread
        // indicator throughout this class, and a missing extra counts as 0, which hides it.
        unreadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                unreadCount = intent.getLongExtra("unread_count_extra", 0);
                if (unreadCount > 0) {
                    viewBinding.bottomDivider.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.bottomDivider.setVisibility(View.GONE);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("conversation_unread_count_action");
        LocalBroadcastManager.getInstance(this).registerReceiver(unreadReceiver, filter);
    }

    /**
     * Uses the last cached unreadCount and fetches nothing. The indicator is hidden when logged
     * out or when no user info is cached.
     */
    private void updateUnreadBadge() {
        if (isLoggedIn()) {
            UserInfoData data = UserInfoManager.getUserInfo();
            if (data != null ) {
                if (unreadCount > 0)
                    viewBinding.bottomDivider.setVisibility(View.VISIBLE);
                else
                    viewBinding.bottomDivider.setVisibility(View.GONE);
            } else {
                viewBinding.bottomDivider.setVisibility(View.GONE);
            }
        } else
            viewBinding.bottomDivider.setVisibility(View.GONE);
    }

    private void updateHomeRedDot() {
        UserInfoData data = UserInfoManager.getUserInfo();
        // topDivider is the home red dot, driven only by home_red_dot of the cached user info.
        if (data == null || !isLoggedIn()) {
            viewBinding.topDivider.setVisibility(View.GONE);
            return;
        }
        if (data.home_red_dot) {
            viewBinding.topDivider.setVisibility(View.VISIBLE);
        } else {
            viewBinding.topDivider.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(RefushMainTabEvent event) {
        Log.e(TAG, "RefushMainTabEvent ");
        updateHomeRedDot();
        updateUnreadBadge();
    }

    @Subscribe
    public void onEvent(OpenMainTabEvent event) {
        Log.e(TAG, "OpenMainTabEvent "+event.position);


        // Switches pages directly, without the login check the tab buttons apply. The follow-up
        // event always carries 2, not event.position. It is posted 100 ms later on the calling
        // thread's looper, so it arrives after this handler has returned.
        viewBinding.pager.setCurrentItem(event.position);
        Log.e(TAG, "send OpenMainMessageTabEvent "+event.position);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new OpenMainMessageTabEvent(2));
            }
        }, 100); // 100 毫秒后执行
    }

    public long unreadCount = 0;


    private void addImListener() {
        V2TIMManager.getInstance().addIMSDKListener(new V2TIMSDKListener() {
            @Override
            public void onConnectFailed(int code, String error) {
                super.onConnectFailed(code, error);
            }

            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
                // The unread count is fetched again on every successful connect, but only when
                // logged in.
                if (isLoggedIn()) {
                    fetchUnreadCount();
                }
            }

            @Override
            public void onConnecting() {
                super.onConnecting();
            }

            @Override
            public void onKickedOffline() {
                // The IM SDK reports that this account was logged out by another login. The user
                // is asked whether to log in again.
                super.onKickedOffline();
                showReloginDialog();
            }
        });

    }

    private void selectMeTab() {
        // Already on page 2, nothing happens. Otherwise the page switches only if LoginChecker
        // passes, and me_click is tracked only in that case.
        if (viewBinding.pager.getCurrentItem() == 2) {
            //MineFragment对应的Fragment是第三位
        } else if (LoginChecker.checkLogin(this)) {
            EventTracker.getInstance().track("me_click", "", "", "");
            viewBinding.pager.setCurrentItem(2);
        }
    }

    private void selectMsgTab() {
        // Same rule as selectMeTab for page 1, without tracking.
        if (viewBinding.pager.getCurrentItem() == 1) {
            //会话列表对应的Fragment是第二位
        } else if (LoginChecker.checkLogin(this)) {

            viewBinding.pager.setCurrentItem(1);
        }
    }

    private void initJPush() {
        JPushInterface.setDebugMode(true); 	// 设置开启日志
        // Wake-up is disabled before JPush is initialized.
        JCoreInterface.setWakeEnable(MainApplication.getInstance(), false);
        JPushInterface.init(this);     		// 初始化 JPush
    }

    private void initOfflinePush() {
        SharedPreferences sharedPreferences = getSharedPreferences("TUIKIT_DEMO_SETTINGS", 0);
        // Unset preferences fall back to register mode 1 and click-callback mode 0. Both are
        // written to the shared config before the callback is registered.
        int pushModel = sharedPreferences.getInt("test_OfflinePushRegisterMode_v2", 1);
        int callbackMode = sharedPreferences.getInt("test_OfflinePushCallbackMode_v2", 0);
        OfflinePushConfigs.getOfflinePushConfigs().setRegisterPushMode(pushModel);
        OfflinePushConfigs.getOfflinePushConfigs().setClickNotificationCallbackMode(callbackMode);

        registerOfflinePushCallback();
    }

    private void initSona() {
        SonaRegister.registerSona(this, "YOUR_SONA_APP_KEY".getBytes(StandardCharsets.UTF_8));
    }

    private void handleIntentTab(Intent intent) {
        // An empty or missing mainTab means home, and unknown values leave the page unchanged.
        // Message and Mine go through the same login checks as the tab buttons.
        if (intent != null) { // 确保 intent 不为 null
            String mainTab = intent.getStringExtra("mainTab");
            if (TextUtils.isEmpty(mainTab)) {
                mainTab = "tabHome";
            }
            if (!isLoggedIn()) {
                viewBinding.bottomDivider.setVisibility(View.GONE);
            }
            switch (mainTab) {
                case "tabHome":
                    viewBinding.pager.setCurrentItem(0);
                    break;
                case "tabMsg":
                    selectMsgTab();
                    break;
                case "tabMine":
                    selectMeTab();
                    break;
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Lets an intent delivered to the running instance switch tabs.
        handleIntentTab(intent);
    }

    public void fetchUnreadCount() {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long aLong) {
                // Updates the cached count and the indicator together, so a later
                // updateUnreadBadge shows the same state.
                unreadCount = aLong;
                if (unreadCount > 0) {
                    viewBinding.bottomDivider.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.bottomDivider.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

}
