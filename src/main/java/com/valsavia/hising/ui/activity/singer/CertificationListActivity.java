/*
 * Shows the current user's certification tags and opens the certification form when the tag area
 * is tapped. onResume looks up the logged-in user and requests that user's data. onAuthLoaded
 * copies the returned tags into the shared list behind tagAdapter, switches between the tag list
 * and a placeholder title, and keeps the latest refusal reason. A tap passes that reason to
 * UserCertificationActivity under request code 1011, and an OK result for that code closes this
 * screen.
 */
package com.valsavia.hising.ui.activity.singer;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.OtherUserDemo;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.databinding.ActivityCertificationListBinding;
import com.valsavia.hising.ui.activity.BaseActivity;
import com.valsavia.hising.ui.adapter.AuditTagAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;

/**
 * 用户认证
 */
@Route(path = "/ui/activity/CertificationListActivity")
public class CertificationListActivity extends BaseActivity<ActivityCertificationListBinding> {

    /**
     * Backing list for tagAdapter, cleared and refilled in place by each successful response.
     */
    public List<String> tags = new ArrayList<>();
    public AuditTagAdapter tagAdapter;
    /**
     * Empty until a response carries auth_status; after that it keeps the last reason received,
     * even if a later response has no auth_status.
     */
    public String refuseReason = "";

    @Override
    public ActivityCertificationListBinding createBinding() {
        return ActivityCertificationListBinding.inflate(getLayoutInflater());
    }

    public final void initListeners() {
        // Touches on the tag list are handed to the container so that tapping the list opens certification
        viewBinding.recyclerView.setOnTouchListener((view, motionEvent) -> {
            // The listener returns whatever the container's own touch handling returns, and that
            // value decides whether the list still handles the event.
            return viewBinding.constraintContainer.onTouchEvent(motionEvent);
        });

        viewBinding.constraintContainer.setOnClickListener(this::openUserCertification);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("用户认证");
        ImmersionBar.with(this)
                .navigationBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .titleBar(viewBinding.linearContainer)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Listeners are set before the adapter exists; they only use views, not tagAdapter.
        initListeners();

        tagAdapter = new AuditTagAdapter(tags);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        // FLEX_END packs the tags toward the end of each row.
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_END);
        viewBinding.recyclerView.setLayoutManager(flexboxLayoutManager);
        viewBinding.recyclerView.setAdapter(tagAdapter);


    }

    private void openUserCertification(View view) {
        Intent intent = new Intent(this, UserCertificationActivity.class);
        intent.putExtra("REFUSE_REASON",refuseReason);
        // 1011 must match the check in onActivityResult, which finishes this activity on
        // RESULT_OK.
        startActivityForResult(intent, 1011);
    }

    @Override
    public void onResume() {
        super.onResume();
        UserInfoData userInfoData = UserInfoManager.getUserInfo();
        // With no stored user info, no request is made and the tags from the last load stay as
        // they are.
        if (userInfoData != null) {
            loadAuth(String.valueOf(userInfoData.id));
        }
    }

    public final void loadAuth(String userId) {
        ApiClient.getNewInstance().getOtherUserDemo(userId, this::onAuthLoaded);
    }

    private void onAuthLoaded(BaseEvent event) {
        if (event.code == 200) {
            OtherUserDemo demo = (OtherUserDemo) event.data;
            List<String> authTag = demo.getAuthTag();
            tags.clear();
            tags.addAll(authTag);
            // The adapter is only notified when tags are shown; with zero tags the list is hidden
            // instead.
            if (tags.size() > 0) {
                viewBinding.titleText.setVisibility(View.GONE);
                viewBinding.recyclerView.setVisibility(View.VISIBLE);
                tagAdapter.notifyDataSetChanged();
            } else {
                viewBinding.titleText.setVisibility(View.VISIBLE);
                viewBinding.recyclerView.setVisibility(View.GONE);
            }

            if (demo.auth_status!=null){
                this.refuseReason = demo.auth_status.reason;
            }
        } else {
            ToastUtils.getInstance().show(event.message);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancel, leaves this screen open, and onResume then reloads
        // the tags.
        if (resultCode==RESULT_OK){
            if (requestCode==1011){
                finish();
            }
        }
    }
}
