package com.valsavia.hising.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import com.valsavia.hising.AppTest;
import com.valsavia.hising.R;
import com.valsavia.hising.ui.activity.singer.AuditDetailActivity;
import com.valsavia.hising.ui.activity.singer.CertificationAuditActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** H. Platform staff and certification. */
public class StaffTest extends AppTest {

    /**
     * J71: staff see the pending application and open it (the detail page, where approval happens, can't open:
     * its layout's toolbar id is an EllipsizeLayout, which BaseActivity takes for a Toolbar).
     */
    @Test
    public void staffOpenPendingCertification() {
        SongTest.signInAs("13800000002");
        CertificationAuditActivity list = launch(CertificationAuditActivity.class);
        waitUntil("pending applications", () -> list.authList.size() == 1);
        SongTest.waitTicking("rows", () -> list.viewBinding.recyclerView.getChildCount() > 0);
        View row = list.viewBinding.recyclerView.getChildAt(0);
        assertEquals("小鹿", ((TextView) row.findViewById(R.id.title_tv)).getText().toString());
        click(row.findViewById(R.id.tv_see));
        Intent open = nextStarted(list);
        assertEquals(AuditDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("7", open.getStringExtra("id"));
    }

    /** J71: the review list is for staff only; anyone else gets the server's refusal. */
    @Test
    public void reviewListRefusesNonStaff() {
        SongTest.signInAs("13800000001");
        CertificationAuditActivity list = launch(CertificationAuditActivity.class);
        waitUntil("refusal", () -> "没有审核权限".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(list.authList.isEmpty());
    }
}
