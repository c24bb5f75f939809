package com.valsavia.hising.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsavia.hising.AppTest;
import com.valsavia.hising.R;
import com.valsavia.hising.ui.activity.MainActivity;
import com.valsavia.hising.ui.fragment.mine.MineFragment;

import org.junit.Test;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valsavia.baselibrary.bean.UserInfoData;
import unnamed.UserInfoManager;

/** E. Me and profiles. */
public class ProfileTest extends AppTest {

    /** Signs in as the login screen leaves the app: the token and the profile from GET app/auth are stored. */
    private static void login(String phone) {
        String token = signIn(phone);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.baseUrl() + "app/auth").openConnection();
            c.setRequestProperty("Authorization", "Bearer " + token);
            try (InputStream in = c.getInputStream()) {
                JsonObject r = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                UserInfoManager.saveUserInfo(new Gson().fromJson(r.get("data"), UserInfoData.class));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in and opens the Me tab of the main page. */
    private MineFragment openMe(String phone) {
        login(phone);
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.navDiscoverTab));
        waitUntil("profile", () -> main.getSupportFragmentManager().findFragmentByTag("f2") instanceof MineFragment
                && ((MineFragment) main.getSupportFragmentManager().findFragmentByTag("f2")).viewedUser != null);
        return (MineFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
    }

    /** J38: the Me tab shows my profile, counts, menu and media sections. */
    @Test
    public void meTabShowsMyProfile() {
        MineFragment mine = openMe("13800000001");
        View v = mine.getView();
        assertEquals("林小雨", ((TextView) v.findViewById(R.id.nickNameText)).getText().toString());
        assertEquals("5", ((TextView) v.findViewById(R.id.followerCountText)).getText().toString());
        assertEquals("3", ((TextView) v.findViewById(R.id.followingCountText)).getText().toString());
        waitUntil("media", () -> mine.albumList.size() == 2 && mine.soundList.size() == 2 && mine.videoList.size() == 2);
        waitUntil("tabs", () -> mine.tabTitles.contains("站内作品"));
        assertEquals(3, ((RecyclerView) v.findViewById(R.id.menuRecycler)).getAdapter().getItemCount());
    }
}
