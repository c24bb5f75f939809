/*
 * A base activity that owns a view binding, a toolbar and a loading dialog, and sets the screen up
 * in a fixed order. onCreate registers with EventBus, styles the system bars, builds the binding
 * through the abstract createBinding, sets it as content, pushes the activity onto ActivityStack
 * and wires any toolbar found. It then calls the subclass hooks applyTitle, initView and initData,
 * in that order. Every touch goes through handleTouchOutside, which hides the keyboard when a
 * press lands outside the focused view. onDestroy dismisses the dialog and unregisters from
 * EventBus.
 */
package com.valsavia.hising.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.R;
import com.tencent.qcloud.tim.tuiofflinepush.tpush.OfflinePushAPIDemo;
import com.tencent.qcloud.tim.tuiofflinepush.tpush.OfflinePushConfigs;
import com.tencent.qcloud.tim.tuiofflinepush.tpush.OfflinePushLocalReceiver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AppContextHolder;
import unnamed.ActivityStack;
import unnamed.KeyboardUtils;
import unnamed.LanguageManager;
import unnamed.LoadingDialog;
import unnamed.ScreenUtils;
import unnamed.UserInfoManager;

public abstract class BaseActivity<V extends ViewBinding> extends AppCompatActivity implements Toolbar.OnMenuItemClickListener {

    public V viewBinding;
    public Toolbar toolbar;
    public TextView titleView;

    public ProgressDialog progressDialog;
    /**
     * onCreate reads this flag for the back icon and the title colour before initView runs, so
     * enableDarkStyle must be called before super.onCreate, or isDarkStyle overridden, for those
     * to change.
     */
    public boolean darkStyle = false;

    @Override
    public void attachBaseContext(Context newBase) {
        // The wrapped context goes to super so resources resolve in the chosen language;
        // applyLanguage then runs on the unwrapped context.
        super.attachBaseContext(LanguageManager.wrapContext(newBase));
        LanguageManager.getInstance().applyLanguage(newBase);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before super, so the keyboard is hidden even when a child view consumes the event.
        handleTouchOutside(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Subclasses return true to hide the status bar; otherwise it is made transparent with dark
     * icons.
     */
    public boolean isStatusBarHidden(){
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        //immersionBar 具体使用请看三方官方文档

        if(isStatusBarHidden()){
            ImmersionBar immersionBar = ImmersionBar.with(this)
                    .navigationBarColor(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent)
                    .navigationBarAlpha(0.1f)
                    // 修改导航栏icon颜色
                    .navigationBarDarkIcon(true);
            immersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
            immersionBar.init();
        }else{
            ImmersionBar immersionBar = ImmersionBar.with(this).navigationBarColor(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent)
                    .navigationBarAlpha(0.1f)
                    // 修改导航栏icon颜色
                    .navigationBarDarkIcon(true);
            immersionBar
                    .transparentStatusBar()
                    .statusBarDarkFont(true,0.2f)
                    .fitsSystemWindows(true)
                    .init();
        }

        // The binding is created after the bar setup and before the toolbar and title lookups. If
        // a layout lacks those ids, or uses the toolbar id for another kind of view, both fields
        // stay null and the toolbar setup is skipped.
        viewBinding = createBinding();
        setContentView(viewBinding.getRoot());
        ActivityStack.getInstance().push(this);
        View toolbarView = findViewById(com.valsavia.hising.R.id.toolbar);
        toolbar = toolbarView instanceof Toolbar ? (Toolbar) toolbarView : null;
        titleView = findViewById(com.valsavia.hising.R.id.title);
        if (toolbar != null) {
            toolbar.getMenu().clear();
            // The back icon is dark-style aware, but the click listener below is set either way,
            // so a custom icon still triggers onNavigationClick.
            if(hasNavigationIcon()){
                toolbar.setNavigationIcon(isDarkStyle() ? com.valsavia.hising.R.drawable.icon_toolbar_back : com.valsavia.hising.R.drawable.ic_back);
            }
            toolbar.setNavigationOnClickListener(this::onNavigationClick);
            initMenu(toolbar);
            toolbar.setOnMenuItemClickListener(this);
        }
        // The title is applied before initView, so a subclass can still overwrite it there.
        applyTitle();
        initView();
        initData();
    }

    public boolean hasNavigationIcon(){
        return true;
    }
    public void initMenu(@NonNull Toolbar toolbar){
        toolbar.getMenu().clear();
        // -1 means no menu resource, and the toolbar stays empty.
        if(getMenuResId()!=-1){
            toolbar.inflateMenu(getMenuResId());
        }
    }

    public int getMenuResId(){
        return -1;
    }

    private void onNavigationClick(View view){
        // The hook runs first, then the keyboard is closed before the activity finishes.
        onBeforeNavigateBack();
        hideSoftInput();
        finish();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Finishes on the home id only; false is returned for every item.
        if(item.getItemId()== android.R.id.home){
            finish();
        }
        return false;
    }

    public abstract V createBinding();
    public void initView(){}
    public void initData(){}

    public String getTitleText(){
        return null;
    }
    public void applyTitle(){
        setTitleText(getTitleText());
    }
    public boolean isLoggedIn() {
        // A user counts as logged in when the stored token is non-null and non-empty.
        return !TextUtils.isEmpty(UserInfoManager.getToken());
    }

    public void registerOfflinePushCallback(){
        OfflinePushAPIDemo offlinePushAPIDemo = new OfflinePushAPIDemo();
        // Mode 1 registers for notification-click events, mode 2 uses a local broadcast receiver,
        // and any other mode registers nothing.
        switch (OfflinePushConfigs.getOfflinePushConfigs().getClickNotificationCallbackMode()){
            case 1:
                offlinePushAPIDemo.registerNotifyEvent();
                break;
            case 2:
                // 通过广播接收通知栏点击
                offlinePushAPIDemo.registerNotificationReceiver(this, new OfflinePushLocalReceiver());
                break;
            default:
                break;
        }
    }

    public void registerOfflinePush(){
        // Mode 0 disables push registration; otherwise registration uses the application context.
        if(OfflinePushConfigs.getOfflinePushConfigs().getRegisterPushMode() == 0){
            return;
        }
        OfflinePushAPIDemo offlinePushAPIDemo = new OfflinePushAPIDemo();
        offlinePushAPIDemo.registerPush(AppContextHolder.getContext());
    }

    public void setTitleText(String title){
        if(titleView!=null){
            titleView.setText(title
            );
            // The colour follows isDarkStyle: white when dark, otherwise color_333333.
            titleView.setTextColor(getResources().getColor(isDarkStyle() ? R.color.white : com.valsavia.hising.R.color.color_333333));
        }
    }

    /**
     * Sets the given colour directly and ignores the dark-style flag.
     */
    public void setTitleWithColor(String title,int color){
        if(titleView!=null){
            titleView.setText(title);
            titleView.setTextColor(color);
        }
    }

    public void enableDarkStyle(){
        darkStyle = true;
    }

    public void showProgressDialog(){
        showProgressDialog(true);
    }

    public void showProgressDialog(boolean cancelable){
        // The dialog is built once, so cancelable only takes effect on the first call;
        // showProgressDialog(false) after showProgressDialog() leaves it cancelable.
        if(progressDialog==null){
            progressDialog = new LoadingDialog(this);
            progressDialog.setCancelable(cancelable);
        }
        progressDialog.show();
    }

    public void dismissProgressDialog(){
        // Does nothing when no dialog exists or it is already hidden.
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    public boolean isDarkStyle(){
        return darkStyle;
    }

    /**
     * 获取屏幕宽度
     */
    public int getScreenWidth() {
        // Size in pixels of the default display, as reported by getMetrics.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public int getScreenHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }


    public void hideSoftInput() {
        View view = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 收起键盘
        if (null == view) {
            // When nothing has focus, a new View stands in so there is a view to take a window
            // token from.
            view = new View(this);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a dialog that is still showing when the activity is torn down.
        dismissProgressDialog();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe
    public void nullEvent(String s) {
    }

    /**
     * Hook called just before the keyboard is hidden for an outside press.
     */
    public void onOutsideTouched() {

    }

    /**
     * 按下位置不在当前焦点View内时，收起键盘
     */
    public void handleTouchOutside(MotionEvent event) {
        try {
            // Acts only on ACTION_DOWN, and only when a focused view is attached to a window; any
            // exception is printed and swallowed.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (v != null && v.getWindowToken() != null) {
                    if (!ScreenUtils.isTouchInView(event, v)) {
                        onOutsideTouched();
                        KeyboardUtils.hideKeyboard(this);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // An unconsumed press reaches here after dispatchTouchEvent, so handleTouchOutside can run
        // twice for the same down event.
        handleTouchOutside(ev);
        return super.onTouchEvent(ev);
    }

    /**
     * Hook run from toolbar navigation before the keyboard is hidden and the activity finishes.
     */
    public void onBeforeNavigateBack() {

    }
}
