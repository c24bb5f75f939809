/*
 * Sets up the process-wide application object: the saved language is applied around context
 * attachment and again on configuration changes, and onCreate publishes the static singleton
 * before initializing user info, the event bus, the load-more view, the SDK and routing.
 * initStorage picks a storage root, derives the crop folder from it, registers the WeChat API,
 * sets up the image preview loader and copies a bundled note file on first run. The static
 * instance and wxApi are shared across the app.
 */
package com.valsavia.hising;

import android.content.Context;
import android.content.res.Configuration;

import androidx.multidex.MultiDex;

import com.chad.library.adapter.base.module.LoadMoreModuleConfig;
import com.blankj.utilcode.util.FileIOUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.previewlibrary.ZoomMediaLoader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

import unnamed.LanguageManager;
import unnamed.RouteNavigator;
import unnamed.UserInfoManager;
import unnamed.AppContextHolder;
import unnamed.GlideImageLoader;
import unnamed.ClassicsLoadMoreView;
import unnamed.DebugFlags;
import unnamed.StoragePaths;
import unnamed.BaseApplication;
import unnamed.SdkInitializer;

public class MainApplication extends BaseApplication {

    public File storageDir;
    public File cropDir;

    public static MainApplication instance;
    public static IWXAPI wxApi;

    public static MainApplication getInstance() {
        return instance;
    }

    public static MainApplication getApplicationInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        // The language is applied to the incoming base before super so the attached context
        // carries the locale, then to this once attached.
        LanguageManager.getInstance().applyLanguage(base);
        super.attachBaseContext(base);
        LanguageManager.getInstance().applyLanguage(this);
        MultiDex.install(this);
    }

    public void initComponents() {
        RouteNavigator.init(this);
    }

    public void initStorage() {
        registerWechat();
        ZoomMediaLoader.getInstance().init(new GlideImageLoader());
        storageDir = getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // files dir keeps storageDir and every path built from it non-null.
        if (storageDir == null) {
            storageDir = getFilesDir();
        }
        cropDir = new File(storageDir + File.separator + "crop");
        StoragePaths.setRootDir(storageDir.getAbsolutePath());
        // The sing page reads the note file from here; the app ships it and puts it in place once.
        File note = new File(storageDir, "hising" + File.separator + "note.oke");
        // Copying only when the file is absent means a file already in place is never overwritten.
        if (!note.exists()) {
            FileIOUtils.writeFileFromIS(note, getResources().openRawResource(R.raw.note));
        }
    }

    public void registerWechat() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change can reset the locale, so the saved language is reapplied.
        LanguageManager.getInstance().applyLanguage(getApplicationContext());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the calls below, so getInstance returns null until onCreate reaches here, and
        // SdkInitializer receives the live object.
        instance = this;
        AppContextHolder.init(this, DebugFlags.DEBUG);
        UserInfoManager.init();
        LiveEventBus.config().lifecycleObserverAlwaysActive(false);
        LoadMoreModuleConfig.setDefLoadMoreView(new ClassicsLoadMoreView());
        SdkInitializer.init(instance);
        initComponents();
    }
}
