package com.valsavia.hising.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.valsavia.hising.AppTest;
import com.valsavia.hising.R;
import com.valsavia.hising.ui.activity.LoginActivity;
import com.valsavia.hising.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserInfoManager;

/** A. App shell and account: J2–J16. */
public class AccountTest extends AppTest {

    /** J2: pick the area code, get an SMS code, tick the agreement, sign in → token stored, main page opened. */
    @Test
    public void signInWithPhoneAndSmsCode() {
        LoginActivity login = launch(LoginActivity.class);
        click(login.findViewById(R.id.tvAreaCode));
        RecyclerView codes = latestDialog().findViewById(R.id.rv_list);
        codes.measure(0, 0);
        codes.layout(0, 0, 1000, 2000);
        click(codes.getChildAt(1));
        assertEquals("+852", ((TextView) login.findViewById(R.id.tvAreaCode)).getText().toString());
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        click(login.findViewById(R.id.tvGetCode));
        waitUntil("sms code", () -> BackendServer.lastSmsCode("13800000001") != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(BackendServer.lastSmsCode("13800000001"));
        click(login.findViewById(R.id.ivAgree));
        click(login.findViewById(R.id.btnLogin));
        waitUntil("main page", login::isFinishing);
        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1L, UserInfoManager.getUserInfo().id);
        assertTrue(!UserInfoManager.getToken().isEmpty());
    }
}
