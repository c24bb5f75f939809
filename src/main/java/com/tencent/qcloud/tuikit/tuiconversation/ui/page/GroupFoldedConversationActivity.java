/*
 * Hosts GroupFoldedConversationFragment and passes it the groupCountLimit string from the
 * launching intent. onCreate sets the layout and a transparent, dark-icon status bar, then init
 * attaches the fragment.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.page;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.tuiconversation.R;

public class GroupFoldedConversationActivity extends BaseLightActivity {
    private GroupFoldedConversationFragment mGroupFoldedConversationFragment;

    private void init() {
        String groupCountLimit = getIntent().getStringExtra("groupCountLimit");
        mGroupFoldedConversationFragment = GroupFoldedConversationFragment.newInstance(groupCountLimit);
        // Replaces the empty_view container's content; commitAllowingStateLoss avoids the
        // exception a plain commit throws once state has been saved.
        this.getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, mGroupFoldedConversationFragment).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folded_activity);

          // Transparent status bar with dark icons, and content is not inset for the system bars.
          ImmersionBar.with(this).navigationBarColor(com.tencent.qcloud.tuikit.tuigroup.R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
        init();


    }
}
