/*
 * Shows a dialog whose tabs pick people to invite into a group. A team tab is added first when the
 * user has members or a business, then follow and fan tabs; each is a fragment given the member
 * list, group ID and cap. The constructor keeps those inputs and also stores them in the arguments
 * as Gson JSON. When the system recreates the fragment, onViewCreated restores the fields from
 * there before initView builds the pager and the custom tab views. onStart applies the public
 * Options to the dialog window.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.ui.view.HomeFragmentPageAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.UserInfoManager;

public class InviteGroupFragment extends AppCompatDialogFragment {

    private TabLayout homeTabLayout;
    private ViewPager homeViewPager;
    private View rootView;
    private LinearLayout ll_content;
    private RelativeLayout rl_bg;
    private ImageView im_close;
    /**
     * Read each time onStart runs, so callers adjust these fields before the dialog starts.
     */
    public Options options = new Options();
    private List<V2TIMGroupMemberFullInfo> memberList = new ArrayList<>();
    private String groupId;
    private int limitCount;
    /**
     * The system uses this constructor when it recreates the fragment. The fields then hold their
     * defaults until onViewCreated reads the arguments.
     */
    public InviteGroupFragment() {
    }

    /**
     * memberList is the caller's instance, not a copy, and is passed on to each tab page. The
     * arguments keep a copy, for when the system recreates this dialog through the no-arg
     * constructor.
     */
    public InviteGroupFragment(List<V2TIMGroupMemberFullInfo> memberList,String groupId,int limitCount) {
        this.memberList = memberList;
        this.groupId = groupId;
        this.limitCount = limitCount;
        Bundle args = new Bundle();
        // Gson writes out the members' fields, so a restored list holds new objects rather than
        // the caller's instances.
        args.putString("memberList", new Gson().toJson(memberList));
        args.putString("groupId", groupId);
        args.putInt("limitCount", limitCount);
        setArguments(args);
    }

    private void initView() {
        ll_content = rootView.findViewById(R.id.ll_content);
        rl_bg = rootView.findViewById(R.id.rl_bg);
        homeTabLayout = rootView.findViewById(R.id.homeTabLayout);
        homeViewPager = rootView.findViewById(R.id.homeViewPager);
        im_close = rootView.findViewById(R.id.im_close);
        // With a listener attached, a tap on the content is handled here and does nothing, while a
        // tap on rl_bg dismisses.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Selection styling lives in each tab's custom view. The selected tab's text turns bold
        // and selected and its indicator shows. The unselected tab reverts, and its indicator
        // becomes INVISIBLE, so it keeps its space.
        homeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    View view = tab.getCustomView();
                    if (view != null) {
                        TextView tv_tab_text = view.findViewById(R.id.tv_tab_text);
                        tv_tab_text.setSelected(true);
                        tv_tab_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        View tabIndicatorView = view.findViewById(R.id.tabIndicatorView);
                        tabIndicatorView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    View view = tab.getCustomView();
                    if (view != null) {
                        TextView tv_tab_text = view.findViewById(R.id.tv_tab_text);
                        tv_tab_text.setSelected(false);
                        tv_tab_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        View tabIndicatorView = view.findViewById(R.id.tabIndicatorView);
                        tabIndicatorView.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        homeViewPager.setOffscreenPageLimit(1); //一次缓存的页面数
        List<Fragment> fragmentList = new ArrayList<>();
        ArrayList<String> title = new ArrayList<>();
        fragmentList.clear();
        UserInfoData userInfoData = UserInfoManager.getUserInfo();
        // The team tab is added only when member_count or business_id is positive, and it comes
        // first, which shifts page positions. With it, index 0 is the team tab; without it, index
        // 0 is the follow tab. Titles are added in the same order as the fragments.
        if(userInfoData.member_count>0 || userInfoData.business_id>0){
            fragmentList.add(GroupInviteTeamFragment.newInstance(memberList,"team",groupId,limitCount));
            title.add("我的团队");
        }
        title.add("我的关注");
        title.add("我的粉丝");
        fragmentList.add(GroupInviteWatchFragment.newInstance(memberList,"follow",groupId,limitCount));
        fragmentList.add(GroupInviteFansFragment.newInstance(memberList,"fans",groupId,limitCount));
        //初始化一个适配器
        HomeFragmentPageAdapter homeFragmentPageAdapter = new HomeFragmentPageAdapter(getChildFragmentManager(), fragmentList, title);
        //给ViewPager添加适配器
        homeViewPager.setAdapter(homeFragmentPageAdapter);
        //使tablayout与ViewPager产生关联
        homeTabLayout.setupWithViewPager(homeViewPager);
        //给每个tab设置自定义布局
        for (int i = 0; i < title.size(); i++) {
            TabLayout.Tab tab = homeTabLayout.getTabAt(i);//获取每一项的tab
            // Inflated against the tab layout without attaching, so the tab can take it as its
            // custom view.
            View tabView = getLayoutInflater().inflate(R.layout.layout_tab_sing_share, homeTabLayout, false);   //给tab设置自定义布局
            TextView tv_tab_text = tabView.findViewById(R.id.tv_tab_text);
            tv_tab_text.setText(title.get(i));//tab的标题
            View tabIndicatorView = tabView.findViewById(R.id.tabIndicatorView);
            // Tab 0 is styled as selected by hand here. A selection event fired during
            // setupWithViewPager came before these custom views existed, which is why the listener
            // checks for a null view.
            if (i == 0) {
                tabIndicatorView.setVisibility(View.VISIBLE);
            } else {
                tabIndicatorView.setVisibility(View.INVISIBLE);
            }
            if (i == 0) {     //默认选中第一项
                tv_tab_text.setSelected(true);
                tv_tab_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tv_tab_text.setSelected(false);
                tv_tab_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            tabView.setTag(i);
            tab.setCustomView(tabView);
        }
        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Dismisses only when the fragment is shown as a dialog, so rl_bg, im_close and external
     * callers do nothing when it is used as a plain fragment.
     */
    @Override
    public void dismiss() {
        if (getShowsDialog()) {
            super.dismiss();
        }
    }

    /* 创建View **/
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's own layout params are not applied, and the
        // window size comes from Options in onStart. rootView is kept for initView.
        rootView = inflater.inflate(R.layout.fragment_invite_group, null);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, and then the window
        // setup is skipped.
        if (null != dialog) {
            //设置是否可以取消
            dialog.setCancelable(options.isCancelable);
            //设置点击外部是否可以取消
            dialog.setCanceledOnTouchOutside(options.isCancelableOutside);
            //不可取消时拦截返回键
            dialog.setOnKeyListener((dialog1, keyCode, event) ->
                    keyCode == KeyEvent.KEYCODE_BACK
                            && event.getAction() == KeyEvent.ACTION_DOWN
                            && !options.isCancelable);
            // With the defaults, the window is full width, wraps its height, is centered, and dims
            // what lies behind it by half.
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = options.dialogWidth;
            attributes.height = options.dialogHeight;
            attributes.dimAmount = options.dimAmount;
            attributes.gravity = options.gravity;
            window.setAttributes(attributes);
            // Zero means no custom animation, so the window keeps its default one.
            if (options.animation != 0) {
                window.setWindowAnimations(options.animation);
            }
            // The default background is transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(options.backgroundDrawable);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated by the system: the fields come back from the arguments.
        if (savedInstanceState != null) {
            // On a first show savedInstanceState is null, and the constructor's fields are used as
            // they are, which keeps memberList as the caller's live instance.
            memberList = new Gson().fromJson(requireArguments().getString("memberList"), new TypeToken<List<V2TIMGroupMemberFullInfo>>() {
            }.getType());
            groupId = requireArguments().getString("groupId");
            limitCount = requireArguments().getInt("limitCount");
        }
        // initView runs after any restore, because the tab fragments are created from these
        // fields.
        initView();
    }

    /**
     * DIalog配置类
     */
    public static class Options {

        /* 是否可取消 **/
        public Boolean isCancelable;
        /* 点击Dialog外是否可以取消 **/
        public Boolean isCancelableOutside;

        /* Dialog的宽高 **/
        public int dialogWidth;
        public int dialogHeight;

        /* 背景透明度 **/
        public float dimAmount;

        /* Dialog位置 **/
        public int gravity;

        /* 动画 **/
        @StyleRes
        public int animation;

        /* Dialog背景 **/
        public ColorDrawable backgroundDrawable;

        /**
         * Each new Options starts with these defaults, and callers override individual fields
         * afterwards.
         */
        public Options() {
            super();

            isCancelable = isCancelableOutside = Boolean.TRUE;

            //Dialog 默认宽高
            dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

            //背景透明度
            dimAmount = 0.5f;

            //Dialog显示位置
            gravity = Gravity.CENTER;

            //Dialog没有动画
            animation = 0;

            //Dialog背景
            backgroundDrawable = new ColorDrawable(Color.TRANSPARENT);
        }
    }
}
