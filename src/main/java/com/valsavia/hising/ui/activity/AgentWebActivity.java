/*
 * Shows the web page given by the "url" extra in an AgentWeb view and lets that page's JavaScript
 * open native screens. The title comes from the "name" extra, or from the page once it loads when
 * that extra is empty. The page calls invokeFun on the object registered as "android", which
 * routes by type to brand detail, a user profile, or an activity lookup whose response picks a
 * singing screen or a toast. Activity lifecycle calls are forwarded to AgentWeb's web lifecycle,
 * and leaving by back is tracked when the "tag" extra is "banner".
 */
package com.valsavia.hising.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.ActivityMaterials;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.databinding.ActivityAgentwebBinding;
import com.valsavia.hising.ui.activity.brand.BrandDetailActivity;
import com.just.agentweb.AgentWeb;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import unnamed.ApiClient;
import unnamed.AuthDialogHelper;
import unnamed.EventTracker;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;
import unnamed.UserProfileNavigator;

@Route(path = "/ui/activity/AgentWebActivity")
public class AgentWebActivity extends BaseActivity<ActivityAgentwebBinding> {

    /**
     * Null or empty means the page's own title is shown instead.
     */
    public String title = "";
    /**
     * Set from the "tag" extra; only the value "banner" triggers the return event.
     */
    public String source = "";

    public AgentWeb agentWeb;


    /**
     * A field initializer, so it exists before initView hands it to the AgentWeb builder.
     */
    public com.just.agentweb.WebChromeClient webChromeClient = new com.just.agentweb.WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // only use the page title when no title was passed in
            if (TextUtils.isEmpty(AgentWebActivity.this.title)) {
                setTitleText(title);
            }
        }
    };

    @Override
    public ActivityAgentwebBinding createBinding() {
        return ActivityAgentwebBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();

        title = getIntent().getStringExtra("name");
        String url = getIntent().getStringExtra("url");
        source = getIntent().getStringExtra("tag");

        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        }
        ImmersionBar.with(this)
                .navigationBarColor(R.color.transparent)
                .fitsSystemWindows(true)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();

        agentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(viewBinding.webContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)) //传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
                .useDefaultIndicator()// 使用默认进度条
                .setWebChromeClient(webChromeClient)
                .createAgentWeb()
                .ready()
                .go(url);

        // Wide viewport with overview mode lays pages out at their declared width and fits them to
        // the screen; JavaScript must be on for the bridge below.
        agentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        agentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
        agentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
        agentWeb.getAgentWebSettings().getWebSettings().setSupportZoom(true);
        agentWeb.getAgentWebSettings().getWebSettings().setBuiltInZoomControls(true);
        // Pages reach JsBridge as window.android.
        agentWeb.getJsInterfaceHolder().addJavaObject("android", new JsBridge());

    }

    @Override
    public void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When AgentWeb consumes the key nothing more happens; otherwise a back press is tracked
        // before the default handling.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) reportBannerReturn();
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onBeforeNavigateBack() {
        super.onBeforeNavigateBack();
        reportBannerReturn();
    }

    public final void reportBannerReturn() {
        // The emptiness check keeps a null tag away from equals.
        if (!TextUtils.isEmpty(source) && source.equals("banner")) {
            EventTracker.getInstance().track("return_from_banner", "", "", "");
        }
    }

    public class JsBridge {
        @JavascriptInterface
        public void invokeFun(String type, String id) {
            Log.e("aksdjkfajdss", "invokeFun: id" + id + "====" + type);
            // type must be non-null; any value other than the three below is ignored.
            if (type.equals("project")) {
                openBrandDetail(id);
            } else if (type.equals("user")) {
                openUserPage(id);
            } else if (type.equals("activity")) {
                fetchActivity(id);
            }
        }
    }

    public final void openBrandDetail(String brand_id) {
        Intent intent = new Intent(this, BrandDetailActivity.class);
        intent.putExtra("brand_id", brand_id);
        startActivity(intent);
    }

    public final void openUserPage(String uid) {
        UserProfileNavigator.openUserProfile(this, uid);
    }

    public final void fetchActivity(final String acId) {
        UserInfoData userInfo = UserInfoManager.getUserInfo();
        // Users without listen rights get the auth dialog for their auth_status instead of the
        // request.
        if (!userInfo.hasListen()) {
            //弹出认证弹框
            AuthDialogHelper.showAuthDialog(AgentWebActivity.this, userInfo.auth_status);
        } else {
            ApiClient.getInstance().getActivityMaterials(acId, data ->
                    onActivityFetched(acId, data));
        }

    }

    private void onActivityFetched(String acId, BaseEvent<ActivityMaterials> data) {
        // Non-200 responses are dropped without feedback. With song_type 2, status 0 or 4 shows
        // the still-generating toast and any other status opens SingDemoActivity; other song types
        // open SingNewActivity only for status 1. For example song_type 2 with status 1 opens the
        // demo screen, while song_type 1 with status 4 shows the unavailable toast.
        if (200 == data.code) {
            if (data.data.song_type == 2) {
                if (data.data.status == 0 || data.data.status == 4) {
                    ToastUtils.getInstance().show("正在生成预览，请稍后刷新重试");
                } else {
                    Intent it = new Intent(AgentWebActivity.this, SingDemoActivity.class);
                    it.putExtra("activityId", acId);
                    startActivity(it);
                }
            } else {
                if (data.data.status == 1) {
                    Intent it = new Intent(AgentWebActivity.this, SingNewActivity.class);
                    it.putExtra("activityId", acId);
                    startActivity(it);
                } else {
                    ToastUtils.getInstance().show(getString(R.string.common_tips_activity_unavailable));
                }
            }
        }
    }
}
