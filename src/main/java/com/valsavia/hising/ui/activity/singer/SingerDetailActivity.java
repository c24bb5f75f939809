/*
 * Shows one singer's detail screen. It fetches the profile for the id passed in the intent and
 * binds the name, avatar, frame, labels, identity badges, counts and chat mode, fetching again on
 * every resume and every pull-to-refresh. Two audition fragments sit in a ViewPager under a
 * TabLayout with custom tab views; leaving a tab stops that fragment's playback, and a refresh
 * pauses MusicPlayer and reloads only the selected tab. A chat-mode choice dialog sends the new
 * mode, together with the stored company and rate, through SingerViewModel, and a reply with code
 * 200 is posted as a ModifySingerEvent on EventBus.
 */
package com.valsavia.hising.ui.activity.singer;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.SingerUserInfo;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.hising.databinding.ActivitySingerDetailBinding;
import com.valsavia.hising.model.entity.ModifySingerEvent;
import com.valsavia.hising.player.MusicPlayer;
import com.valsavia.hising.ui.adapter.HomeFragmentPageAdapter;
import com.valsavia.hising.viewmodels.MessageViewModel;
import com.valsavia.hising.viewmodels.SingerViewModel;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.ApiClient;
import unnamed.AvatarFrameBinder;
import unnamed.BaseBindingActivity;
import unnamed.DensityUtil;
import unnamed.DialogHelper;
import org.greenrobot.eventbus.EventBus;
import unnamed.UserProfileNavigator;

public class SingerDetailActivity extends BaseBindingActivity<ActivitySingerDetailBinding> {
    /**
     * Holds 0 until initView reads the "singerId" extra, and 0 is also that extra's fallback, so a
     * missing extra queries id 0.
     */
    public int singerId = 0;
    /**
     * Company and rate start empty and are overwritten only by non-empty server values, so an
     * empty value in a later fetch keeps the previous one; both are sent back unchanged with each
     * chat-mode update.
     */
    public String company = "";
    public String rate = "";
    public SingerViewModel singerViewModel;
    public MessageViewModel messageViewModel;
    /**
     * A value of 1 selects the first label style and any other value the second; it is set both by
     * each profile bind and by the dialog choice.
     */
    public int chatMode;
    /**
     * Index 0 must be the SingersTaAuditionFragment and index 1 the AdoptAuditionFragment, because
     * the tab listener and reloadCurrentTab cast by position.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public ActivitySingerDetailBinding createBinding() {
        return ActivitySingerDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * The request is asynchronous; its data goes straight to bindSingerInfo, which leaves the
     * screen as it was when the data is null.
     */
    public final void loadSingerInfo() {
        ApiClient.getNewInstance().getAuthGroupUserDetail(String.valueOf(singerId), new DataListener<SingerUserInfo>() {
            @Override
            public void onDataReturn(BaseEvent<SingerUserInfo> event) {
                bindSingerInfo(event.data);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to the foreground, including the first display, so the header is
        // fetched again every time.
        loadSingerInfo();
    }

    /**
     * The dialog opens with the current mode preselected; a pick updates the field and the label
     * at once, before and regardless of the server's reply, and then sends the update.
     */
    public final void showChatModeDialog() {
        DialogHelper.showChoiceDialog(this, chatMode, new DialogHelper.OptionCallback() {
            @Override
            public void onOptionSelected(int option) {
                chatMode = option;
                // This styling is repeated in bindSingerInfo, so a change to one branch must be
                // made in both places.
                if (chatMode == 1) {
                    viewBinding.textView6.setText(getString(2131821792));
                    viewBinding.textView6.setTextColor(Color.parseColor("#2F80ED"));
                    viewBinding.textView6.setBackgroundResource(2131230822);
                } else {
                    viewBinding.textView6.setText(getString(2131821961));
                    viewBinding.textView6.setTextColor(Color.parseColor("#FB3353"));
                    viewBinding.textView6.setBackgroundResource(2131230932);
                }
                // Each selection sends a fresh update request and attaches a new observer to its
                // result.
                observeUpdateResult();
            }
        });
    }

    public final void bindSingerInfo(SingerUserInfo singerInfo) {
        if (singerInfo != null) {
            //绑定数据
            viewBinding.textView3.setText(singerInfo.nick_name);

            // 加载头像
            Glide.with(this).load(singerInfo.avatar).placeholder(2131231357).error(2131231357).into(viewBinding.roundedImageView);

            // 头像框
            viewBinding.roundedRelativeLayout.setVisibility(View.GONE);
            // The container is hidden just before this call, so every bind starts from a hidden
            // frame whatever user_tag held last time.
            AvatarFrameBinder.bindFrameWithLayout(singerInfo.user_tag, viewBinding.roundedRelativeLayout, viewBinding.imageView3);

            // 用户标签
            viewBinding.tagsLayout.removeAllViews();
            // The tags were cleared just above so repeated binds from resume and refresh do not
            // pile up labels; a null or empty list shows textView4 in place of contentLayout.
            if (singerInfo.getLabelList() != null && singerInfo.getLabelList().size() > 0) {
                viewBinding.contentLayout.setVisibility(View.VISIBLE);
                viewBinding.textView4.setVisibility(View.GONE);
                for (String label : singerInfo.getLabelList()) {
                    // Inflating with a null parent gives the item no layout params, so they are
                    // read only after addView has given it FlexboxLayout params.
                    View itemView = LayoutInflater.from(this).inflate(2131493298, null);
                    TextView tv = itemView.findViewById(2131298041);
                    tv.setText(label);
                    viewBinding.tagsLayout.addView(itemView);
                    FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) itemView.getLayoutParams();
                    // Only right, top and bottom margins are set, each 2dp; the left margin stays
                    // at its default.
                    lp.rightMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2.0f);
                    lp.topMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2.0f);
                    lp.bottomMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2.0f);
                    itemView.setLayoutParams(lp);
                }
            } else {
                viewBinding.textView4.setVisibility(View.VISIBLE);
                viewBinding.contentLayout.setVisibility(View.GONE);
            }

            // 成员类型
            if (singerInfo.identity == 0) {
                // Identity works like two flags: 1 shows imageView2, 2 shows imageView1, 3 shows
                // both and 0 neither, while any other value leaves both badges as they were.
                viewBinding.imageView2.setVisibility(View.GONE);
                viewBinding.imageView1.setVisibility(View.GONE);
            } else if (singerInfo.identity == 1) {
                viewBinding.imageView2.setVisibility(View.VISIBLE);
                viewBinding.imageView1.setVisibility(View.GONE);
            } else if (singerInfo.identity == 2) {
                viewBinding.imageView2.setVisibility(View.GONE);
                viewBinding.imageView1.setVisibility(View.VISIBLE);
            } else if (singerInfo.identity == 3) {
                viewBinding.imageView2.setVisibility(View.VISIBLE);
                viewBinding.imageView1.setVisibility(View.VISIBLE);
            }

            // Both counts are shown as plain integers, attend_count in subtitleText and
            // check_count in headerText.
            viewBinding.subtitleText.setText(String.valueOf(singerInfo.attend_count));
            viewBinding.headerText.setText(String.valueOf(singerInfo.check_count));

            if (!TextUtils.isEmpty(singerInfo.company)) {
                company = singerInfo.company;
            }
            if (!TextUtils.isEmpty(singerInfo.rate)) {
                rate = singerInfo.rate;
            }

            // Every bind replaces the mode with the server's value, so a dialog choice shows only
            // until the next fetch returns.
            chatMode = singerInfo.chat_mode;
            if (chatMode == 1) {
                viewBinding.textView6.setText(getString(2131821792));
                viewBinding.textView6.setTextColor(Color.parseColor("#2F80ED"));
                viewBinding.textView6.setBackgroundResource(2131230822);
            } else {
                viewBinding.textView6.setText(getString(2131821961));
                viewBinding.textView6.setTextColor(Color.parseColor("#FB3353"));
                viewBinding.textView6.setBackgroundResource(2131230932);
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The status bar is made transparent and content is drawn beneath it, so separatorView is
        // sized to the status bar height to act as a spacer.
        ImmersionBar.with(this).navigationBarColor(R.color.transparent)
                .fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
        ViewGroup.LayoutParams lp = viewBinding.separatorView.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.separatorView.setLayoutParams(lp);

        setTitle("成员详情");
        // The id must be read here, before the fragments below are created with it.
        singerId = getIntent().getIntExtra("singerId", 0);

        viewBinding.refreshLayout.setRefreshHeader(new CustomRefreshView(this));
        // A pull refreshes both the header and the list on the selected tab.
        viewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadSingerInfo();
            reloadCurrentTab();
        });

        List<String> titles = new ArrayList<>();
        titles.add(getString(2131821695));
        titles.add(getString(2131820869));
        viewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The listener is added before setupWithViewPager, so selection events that arrive
                // before the custom views exist meet the null check and do nothing.
                if (tab == null) return;
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView tvTabText = customView.findViewById(R.id.tv_tab_text);
                    tvTabText.setSelected(true); // 选中状态
                    tvTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16); // 放大字体
                    tvTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); // 加粗
                    customView.findViewById(R.id.tabIndicatorView).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null) return;
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView tvTabText = customView.findViewById(R.id.tv_tab_text);
                    tvTabText.setSelected(false); // 非选中状态
                    tvTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13); // 恢复默认字体
                    tvTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); // 恢复默认字体样式
                    customView.findViewById(R.id.tabIndicatorView).setVisibility(View.INVISIBLE);
                    // Leaving a tab stops that tab's audio; the casts depend on the fixed order of
                    // the fragments list.
                    int position = tab.getPosition();
                    if (position == 0) {
                        SingersTaAuditionFragment fragment = (SingersTaAuditionFragment) fragments.get(0);
                        fragment.stopPlayback();
                    } else if (position == 1) {
                        AdoptAuditionFragment fragment = (AdoptAuditionFragment) fragments.get(1);
                        fragment.resetPlayer();
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // With only two pages, a limit of 1 keeps the page next to the current one, so both
        // fragments stay held by the pager.
        viewBinding.viewPager.setOffscreenPageLimit(1);
        // The list is rebuilt from empty so it holds exactly these two fragments in tab order.
        fragments.clear();
        fragments.add(SingersTaAuditionFragment.newInstance(singerId));
        fragments.add(AdoptAuditionFragment.newInstance(singerId));
        viewBinding.viewPager.setAdapter(new HomeFragmentPageAdapter(getSupportFragmentManager(), fragments, titles));
        // The tabs are created here from the adapter titles; the custom views must be set after
        // this call, and getTabAt expects the adapter to have as many pages as there are titles.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager);
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = viewBinding.tabLayout.getTabAt(i);

            // 使用自定义布局
            View customView = getLayoutInflater().inflate(2131493336, viewBinding.tabLayout, false);
            TextView tvTabText = customView.findViewById(R.id.tv_tab_text);
            tvTabText.setText(titles.get(i));

            View indicatorView = customView.findViewById(R.id.tabIndicatorView);
            // 设置指示器显示
            if (showTabIndicator()) {
                // 默认选中第一个
                if (i == 0) {
                    // Only the first tab starts with its indicator shown, matching the tab that
                    // setupWithViewPager leaves selected.
                    indicatorView.setVisibility(View.VISIBLE);
                } else {
                    indicatorView.setVisibility(View.INVISIBLE);
                }
            } else {
                indicatorView.setVisibility(View.GONE);
            }
            // 默认选中第一个
            if (i == 0) {
                // The first tab's selected styling is applied by hand, because the listener
                // skipped tabs that had no custom view yet.
                tvTabText.setSelected(true); // 选中状态
                tvTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16); // 设置字体大小
                tvTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); // 设置字体样式为加粗
            } else {
                tvTabText.setSelected(false); // 未选中状态
                tvTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13); // 稍小字体
                tvTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); // 设置字体样式为正常
            }

            // 标记位置
            customView.setTag(i);
            // The custom view replaces the default tab content; the listener then finds
            // tv_tab_text and tabIndicatorView inside it.
            tab.setCustomView(customView);
        }

        viewBinding.roundedImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the avatar opens the general user profile for the same id.
                UserProfileNavigator.openUserProfile(SingerDetailActivity.this, singerId);
            }
        });

        viewBinding.textView2.setOnClickListener(v -> onChatModeClick(v));
    }

    // The tab listener shows the indicator of whichever tab is selected, so the first tab starts
    // with its indicator shown.
    private boolean showTabIndicator() {
        return true;
    }

    public final void reloadCurrentTab() {
        // The refresh indicator is ended here, without waiting for the profile fetch or the list
        // load to finish.
        viewBinding.refreshLayout.finishRefresh(200);
        // 暂停音频播放
        MusicPlayer.pause();
        // When no tab is selected the position is -1, so neither branch runs and nothing reloads.
        int position = viewBinding.tabLayout.getSelectedTabPosition();
        if (position == 0) {
            SingersTaAuditionFragment fragment = (SingersTaAuditionFragment) fragments.get(0);
            fragment.loadList(true);
        } else if (position == 1) {
            AdoptAuditionFragment fragment = (AdoptAuditionFragment) fragments.get(1);
            fragment.loadList(true);
        }
    }

    private void onChatModeClick(View v) {
        showChatModeDialog();
    }

    public final void loadMessageState() {
        // Called once from initData; it does not run again on resume or refresh.
        messageViewModel.markRead(1, singerId, 0, 0);
    }

    @Override
    public void initData() {
        super.initData();
        // Both view models are scoped to this activity and must exist before loadMessageState or
        // observeUpdateResult runs.
        singerViewModel = new ViewModelProvider(this).get(SingerViewModel.class);
        messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        loadMessageState();
    }

    public final void observeUpdateResult() {
        // The request carries the current company, rate and chatMode fields, and the observer is
        // tied to this activity's lifecycle.
        singerViewModel.modifySingerSetting(singerId, company, rate, chatMode, 0).observe(this, this::handleUpdateResult);
    }

    private void handleUpdateResult(BaseEvent baseEvent) {
        // Only code 200 leads to a broadcast; any other reply is ignored, and the label keeps the
        // mode that was chosen.
        if (baseEvent.code == 200) {
            // The event is built from the fields as they are when the reply arrives, so a mode
            // chosen again in the meantime is the one that gets posted.
            ModifySingerEvent event = new ModifySingerEvent();
            event.setAll(false);
            event.setChat_mode(chatMode);
            event.setId(singerId);
            event.setRate(rate);
            event.setCompany(company);
            EventBus.getDefault().post(event);
        }
    }

}
