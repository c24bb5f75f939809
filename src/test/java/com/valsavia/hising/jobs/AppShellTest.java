package com.valsavia.hising.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.valsavia.hising.AppTest;
import com.valsavia.hising.R;
import com.valsavia.hising.ui.activity.MainActivity;
import com.valsavia.hising.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.UserInfoManager;

/** A. App shell and account. */
public class AppShellTest extends AppTest {

    /** J1: the first launch asks for the privacy terms; agreeing stores it and opens the main page. */
    @Test
    public void firstLaunchAcceptsPrivacyTermsAndOpensMain() {
        SplashActivity splash = launch(SplashActivity.class);
        Dialog dialog = latestDialog();
        assertNotNull("privacy dialog", dialog);
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.tv_confirm));
        assertTrue(UserInfoManager.isPrivacyAgreed());
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        Intent next = nextStarted(splash);
        assertNotNull("main page started", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** J1, a later start: the terms are already agreed, so no dialog shows and the main page follows. */
    @Test
    public void laterLaunchSkipsPrivacyDialog() {
        UserInfoManager.setPrivacyAgreed(true);
        SplashActivity splash = launch(SplashActivity.class);
        assertNull(latestDialog());
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
