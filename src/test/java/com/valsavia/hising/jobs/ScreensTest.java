/*
 * Tests two screens against the local backend under Robolectric: a chat sound card opening its
 * preview, and a push jump opening My singers on a given tab. Before each test, freshProcess
 * points ARouter's static context at this test's application and signs chat out, so navigation is
 * recorded on the current application. Each test triggers a navigation, takes the started Intent
 * with appStarted, checks its target, launches that activity and inspects its views.
 */
package com.valsavia.hising.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import backend.BackendServer;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;
import com.valsavia.hising.AppTest;
import com.valsavia.hising.R;
import com.valsavia.hising.ui.activity.MySingerActivity;
import com.valsavia.hising.ui.activity.PreviewChatSoundActivity;
import com.valsavia.hising.ui.fragment.singer.SingersCollectFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

import unnamed.JpushJumpDispatcher;

/** Two screens of the app: the chat sound preview and the tab that My singers opens on. */
public class ScreensTest extends AppTest {

    /** ARouter keeps the first test's application; it starts screens through this one, as a fresh process would. */
    @Before
    public void freshProcess() throws Exception {
        // The field is static, so set takes null as its target object.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // Clears any chat sign-in left by an earlier test so the logins below start from signed
        // out; idle runs the queued callbacks.
        V2TIMManager.getInstance().logout(null);
        idle();
    }

    private static Intent appStarted() {
        // getNextStartedActivity removes the Intent it returns, so each started screen can be read
        // only once.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A sound card sent in chat opens PreviewChatSoundActivity, which plays its URL and shows the pause button. */
    @Test
    public void chatSoundCardPlaysInPreview() {
        String url = BackendServer.baseUrl() + "files/demo.mp3";
        // The 2000 ms duration registered here is what the seek bar's maximum is later checked
        // against.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(2000, 0));
        // User 8 sends the card to user 1 and signs out, so user 1 then finds it in their chat
        // with 8.
        V2TIMManager.getInstance().login("8", BackendServer.userSig("8"), null);
        V2TIMMessage m = V2TIMManager.getMessageManager().createCustomMessage(
                ("{\"businessID\":\"custom_audio\",\"text\":\"新歌小样\",\"audioUrl\":\"" + url + "\"}").getBytes());
        V2TIMManager.getMessageManager().sendMessage(m, "1", null, 0, false, null, null);
        idle();
        V2TIMManager.getInstance().logout(null);
        TeamTest.login("13800000001");
        V2TIMManager.getInstance().login("1", BackendServer.userSig("1"), null);
        idle();
        ChatView chat = TeamTest.openChat("8");
        int card = com.tencent.qcloud.tuikit.tuichat.R.id.sl_sound;
        // The message list fills asynchronously, so the card may not exist or be shown yet.
        waitUntil("sound card", () -> chat.findViewById(card) != null && chat.findViewById(card).isShown());
        click(chat.findViewById(card));
        Intent next = appStarted();
        assertEquals(PreviewChatSoundActivity.class.getName(), next.getComponent().getClassName());
        PreviewChatSoundActivity p = launch(PreviewChatSoundActivity.class, next);
        // Playback starts only after the player is prepared.
        waitUntil("playing", () -> p.prepared && p.mediaPlayer.isPlaying());
        assertEquals(R.drawable.pause_voice, Shadows.shadowOf(p.viewBinding.imageView.getDrawable()).getCreatedFromResId());
        assertEquals(2000, p.viewBinding.seekBar.getMax());
    }

    /** A push jump to Ta's collections opens My singers on tab 2, the collections page. */
    @Test
    public void mySingersOpensOnAskedTab() {
        TeamTest.login("13800000003");
        JpushJumpDispatcher.dispatch(RuntimeEnvironment.getApplication(), "{\"type\":\"ToTaCollection\",\"value\":\"\"}");
        Intent next = appStarted();
        // The default of 0 means a missing extra fails this check.
        assertEquals(2, next.getIntExtra("currentItem", 0));
        MySingerActivity page = launch(MySingerActivity.class, next);
        assertEquals(2, page.viewBinding.pager.getCurrentItem());
        assertEquals(2, page.viewBinding.tabLayout.getSelectedTabPosition());
        // The pager creates its fragments after launch, so the collections fragment is polled
        // until it is resumed.
        waitUntil("collections page", () -> {
            SingersCollectFragment f = TeamTest.fragment(page.getSupportFragmentManager(), SingersCollectFragment.class);
            return f != null && f.isResumed();
        });
        assertTrue(page.viewBinding.tabLayout.getTabAt(2).getCustomView().findViewById(R.id.tabIndicatorView).getVisibility() == View.VISIBLE);
    }
}
