/*
 * Shows a fixed demo text with two actions: one copies that text to the clipboard, the other
 * fetches a server configuration and opens a video preview from it. The share button does not
 * share anything directly. It calls loadOperateConfig, whose callback onPreviewResult decides
 * whether PreviewVideoActivity is started. Both exit paths, system back and toolbar navigation,
 * post the same "refreshDemoList" string on EventBus so that listening screens can reload.
 */
package com.valsavia.hising.ui.activity.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.IdentifierConfigResp;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.databinding.ActivityAddDemoBinding;
import com.valsavia.hising.ui.activity.BaseActivity;
import com.just.agentweb.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.AppConstants;
import org.greenrobot.eventbus.EventBus;
import unnamed.ToastUtils;

public class AddDemoActivity extends BaseActivity<ActivityAddDemoBinding> {


    /**
     * Acts only on code 200 with a non-empty list whose first element is not null. That element is
     * treated as an IdentifierConfigResp: its name becomes the "title" extra and its content the
     * "url" extra. Any other result does nothing and shows no message.
     */
    private void onPreviewResult(BaseEvent event) {
        if( event.code == 200 ){
            Object data = event.data;
            if( data != null && data != null && ((List) data).size() > 0 && ((List) event.data).get(0) != null ){
                Intent intent = new Intent( AddDemoActivity.this, PreviewVideoActivity.class );
                intent.putExtra( "title", ((IdentifierConfigResp) ((List) event.data).get(0)).name );
                intent.putExtra( "url", ((IdentifierConfigResp) ((List) event.data).get(0)).content );
                startActivity( intent );
            }
        }
    }

    private void onCopyClick(View v) {
        copyDemoText();
    }

    private void onShareClick(View v) {
        loadOperateConfig();
    }

    @Override
    public ActivityAddDemoBinding createBinding() {
        return ActivityAddDemoBinding.inflate( getLayoutInflater() );
    }

    /**
     * The request uses the fixed identifier "personal_demo_operate", and the response goes to
     * onPreviewResult.
     */
    public final void loadOperateConfig() {
        Map<String, String> params = new HashMap<>();
        params.put( "identifier", "personal_demo_operate");
        ApiClient.getNewInstance().identifierConfig( params, event -> onPreviewResult( event ) );

    }

    public final void bindClickListeners() {
        viewBinding.copyButton.setOnClickListener( v -> onCopyClick( v ) );
        viewBinding.shareButton.setOnClickListener( v -> onShareClick( v ) );
    }

    /**
     * The clip is plain text with a null label. The toast appears only after the clip is set, so
     * if the clipboard service is unavailable nothing at all happens.
     */
    public final void copyDemoText() {
        ClipboardManager cm = (ClipboardManager) getSystemService( Context.CLIPBOARD_SERVICE );
        if( cm != null ){
            ClipData mClipData = ClipData.newPlainText( null, AppConstants.DEMO_TEXT );
            cm.setPrimaryClip( mClipData );
            ToastUtils.getInstance().show( getString( 2131821878 ) );
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTitleWithColor( "添加Demo", getResources().getColor( R.color.white ) );
        toolbar.setNavigationIcon( 2131231445 );
        // The status bar is made transparent with dark icons, and titleBarView is registered as
        // the title bar so the immersion library can keep it clear of the status bar.
        ImmersionBar.with( this )
                .navigationBarColor( com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent )
                .fitsSystemWindows( false )
                .transparentStatusBar()
                .titleBar( viewBinding.titleBarView )
                .statusBarDarkFont( true, 0.2f )
                .init();
        // This is the same constant that copyDemoText puts on the clipboard, so the text on screen
        // matches the text that gets copied.
        viewBinding.demoTextView.setText( AppConstants.DEMO_TEXT );
        bindClickListeners();
    }

    @Override
    public void onBackPressed() {
        // The event is posted before super so it goes out before the activity finishes;
        // subscribers match on this exact string.
        EventBus.getDefault().post( "refreshDemoList" );
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBeforeNavigateBack() {
        // The same event is posted for the navigation-back path, so either way of leaving notifies
        // listeners once.
        EventBus.getDefault().post( "refreshDemoList" );
        super.onBeforeNavigateBack();
    }
}
