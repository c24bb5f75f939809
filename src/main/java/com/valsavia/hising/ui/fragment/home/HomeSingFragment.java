/*
 * Shows a paged home list of sing items and plays their audio through the shared MusicPlayer
 * singleton. It keeps collect, listened and play-state marks matched across three places: the
 * list, a bottom play-queue popup and the parent HomeFragment. initData subscribes to LiveEventBus
 * keys and asks for the first page. loadList builds the query from stored preferences and the
 * user's tags, and onEvent appends the results, moves page forward and decides whether more can
 * load. Tapping a row's play icon copies activityList into playList, then prepareAndPlay picks a
 * cached or remote clip or full track, starts the player on a worker thread and hands the item to
 * the parent. When a track ends, playNext picks the next item by playMode, and the popup from
 * showPlayPopup lets the user change playMode and playType, both saved through UserInfoManager.
 */
package com.valsavia.hising.ui.fragment.home;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valsavia.baselibrary.bean.ActivityData;
import com.valsavia.baselibrary.bean.ActivityHasTags;
import com.valsavia.baselibrary.bean.IdentifierBeanResp;
import com.valsavia.baselibrary.bean.IdentifierLangSp;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.baselibrary.widget.SwitchView;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.FragmentHomeSingBinding;
import com.valsavia.hising.model.entity.IdentifierBeanSp;
import com.valsavia.hising.model.event.AddReadEvent;
import com.valsavia.hising.model.event.CollectStatusEvent;
import com.valsavia.hising.model.resp.ActivityDataResp;
import com.valsavia.hising.ui.activity.SingNewActivity;
import com.valsavia.hising.ui.activity.brand.BrandDetailActivity;
import com.valsavia.hising.ui.adapter.BottomPlayAdapter;
import com.valsavia.hising.ui.adapter.HomeSingAdapterNew;
import com.valsavia.hising.ui.fragment.HomeFragment;
import com.valsavia.hising.viewmodels.ActivityViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import unnamed.ApiClient;
import unnamed.AuthDialogHelper;
import unnamed.BaseBindingFragment;
import unnamed.CacheFileUtils;
import unnamed.EventTracker;
import unnamed.LoginChecker;
import unnamed.MusicPlayer;
import unnamed.PopupDialog;
import unnamed.TimeUtils;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;

/**
 * Item playType values are used as 2 for the item that is playing, 1 when it is paused and 0
 * otherwise. getParentFragment is cast to HomeFragment without a check throughout. initView must
 * run before initData, because loadList needs activityViewModel and onEvent needs homeAdapter.
 */
public class HomeSingFragment extends BaseBindingFragment<FragmentHomeSingBinding> {

    /**
     * Created in initView. loadList fetches pages through it, and prepareAndPlay reports a play
     * through it when hasToken() is true.
     */
    public ActivityViewModel activityViewModel;

    public HomeSingAdapterNew homeAdapter;

    /**
     * Next page number to request. It is reset to 1 on refresh and only moves forward when a
     * response brings back at least one item.
     */
    public int page = 1;

    /**
     * Rows shown by homeAdapter. onEvent clears and fills it, and other handlers use its indexes
     * as adapter positions.
     */
    public List<ActivityData> activityList = new ArrayList<>();

    /**
     * Set by loadList and read in onEvent to decide whether the response replaces the rows or is
     * appended to them.
     */
    public boolean isRefreshing;

    /**
     * True from the moment a request is sent until onEvent runs, so the scroll listener does not
     * start a second request.
     */
    private boolean listLoading;

    /**
     * Empty until the first successful response; after that onEvent keeps the server's value and
     * loadList sends it with every later page.
     */
    public String identifier = "";

    public String filterListen = "";

    /**
     * Set by onEvent once the server's total count is reached; it stops the scroll listener from
     * requesting more pages.
     */
    public boolean noMoreData = false;

    /**
     * Records whether the parent's player is shown, so initView can apply it to emptyView when the
     * view is rebuilt.
     */
    public boolean playerShown = false;

    /**
     * Queue used by playNext and the popup. It is refilled from activityList when playback starts
     * from a home row.
     */
    public List<ActivityData> playList = new ArrayList<>();

    /**
     * One of "loop", "single" or "random", stepped by switchPlayMode and loaded per user in
     * showPlayPopup.
     */
    public String playMode = "loop";

    /**
     * "part" plays the clip (guide_clip) and "full" plays the whole track (guide). It is saved
     * under HOME_PLAY_TYPE.
     */
    public String playType = "part";

    /**
     * Popup and its views are created once in showPlayPopup and reused on later calls.
     */
    public PopupDialog playPopup;
    public ImageView playModeIcon;
    public TextView playModeText;
    public TextView countText;
    /**
     * Null until the popup is first built, which is why every use of it checks for null.
     */
    public BottomPlayAdapter bottomPlayAdapter;

    @Override
    public FragmentHomeSingBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Passing false leaves attaching the root to the fragment machinery.
        return FragmentHomeSingBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData() {
        super.initData();
        // A login and an external home refresh both reload from page 1, throwing away the pages
        // already loaded.
        LiveEventBus.get("loginSuccess", boolean.class).observe(this, this::onLoginSuccess);
        LiveEventBus.get("homeNewRefresh", boolean.class).observe(this, this::onHomeRefresh);
        // The first page is requested as soon as the subscriptions are set up.
        loadList(true);

        // Collect changes made elsewhere carry the item id and the new flag; the handler copies
        // the flag into both lists.
        LiveEventBus.get("COLLECT_CHANGE", CollectStatusEvent.class)
                .observe(this, this::onCollectStatusChanged);

        // Listen for external collect/uncollect events
        LiveEventBus.get("HOME_COLLECT_SUCCESS", ActivityData.class)
                .observe(this, this::onCollectSuccess);

        LiveEventBus.get("HOME_UNCOLLECT_SUCCESS", ActivityData.class)
                .observe(this, this::onUncollectSuccess);

        // Another screen reports that an item was read, so its row can show the listened tag.
        LiveEventBus.get("ADD_READ", AddReadEvent.class)
                .observe(this, this::onAddRead);
    }

    private void onLoginSuccess(Boolean aBoolean) {
        // 登录成功后的处理
        loadList(true);
    }

    private void onHomeRefresh(Boolean aBoolean) {
        // 刷新首页列表
        loadList(true);
    }

    /**
     * Looks up rows by id rather than position, because the event comes from outside and positions
     * may differ.
     */
    private void onCollectStatusChanged(CollectStatusEvent event) {
        // 同步首页列表中对应项的收藏状态
        for (int j = 0; j < activityList.size(); j++) {
            // Requires every row to have a non-null id, since equals is called on the row's id.
            if (activityList.get(j).id.equals(event.activityId)) {
                activityList.get(j).is_collection = event.isCollection;
                if (homeAdapter != null) {
                    homeAdapter.notifyItemChanged(j);
                }
                break;
            }
        }

        // Unlike the loop above, this one does not stop at the first match, so every copy of the
        // id in playList is updated.
        if (playList!=null&&playList.size()>0){
            for (int j = 0; j < playList.size(); j++) {
                if (playList.get(j).id.equals(event.activityId)) {
                    playList.get(j).is_collection = event.isCollection;
                    if (bottomPlayAdapter != null) {
                        bottomPlayAdapter.notifyItemChanged(j);
                    }
                }
            }
        }
    }

    private void onAddRead(AddReadEvent addReadEvent) {
        for (int j = 0; j < activityList.size(); j++) {
            if (activityList.get(j).id.equals(addReadEvent.activityId)) {
                // Only rewrites and redraws the row when the tag is not already "listened", which
                // avoids needless row refreshes.
                if (TextUtils.isEmpty(activityList.get(j).statusTag) || !activityList.get(j).statusTag.equals("listened")) {
                    activityList.get(j).statusTag = "listened";
                    if (homeAdapter != null) {
                        homeAdapter.notifyItemChanged(j);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void initView() {
        super.initView();

        // Initialize ViewModel
        activityViewModel = new ViewModelProvider(this).get(ActivityViewModel.class);

        // onCollectStatusChanged and onAddRead notify this adapter using activityList indexes, so
        // the adapter's rows must line up one-to-one with activityList.
        homeAdapter = new HomeSingAdapterNew(activityList);
        // 设置布局管理器
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        ((SimpleItemAnimator) getBinding().recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are turned off first, then the animator is removed altogether, so the
        // frequent notifyItemChanged calls redraw rows in place without fading.
        getBinding().recyclerView.setItemAnimator(null);
        getBinding().recyclerView.setAdapter(homeAdapter);

        // Restores the saved clip/full choice. An empty or missing value falls back to "part".
        String savedPlayType = UserInfoManager.getString(getContext(), "HOME_PLAY_TYPE");
        if (!TextUtils.isEmpty(savedPlayType)) {
            playType = savedPlayType;
        } else {
            playType = "part";
        }

        // Taps on these four child views all go to handleItemChildClick, which branches on the
        // view id.
        homeAdapter.addChildClickViewIds(R.id.iv_play_icon);
        homeAdapter.addChildClickViewIds(R.id.tv_project_title);
        homeAdapter.addChildClickViewIds(R.id.singCardView);
        homeAdapter.addChildClickViewIds(R.id.iv_like);
        homeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            handleItemChildClick(view, position);
        });

        // 设置上拉加载更多
        homeAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // 关闭自动加载更多
        homeAdapter.getLoadMoreModule().setAutoLoadMore(false);
        // 不满一屏时不加载更多
        homeAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // Loading more is manual: the adapter never triggers a page itself, and
        // setupScrollListener starts each load instead.
        homeAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);

        // EmptyView
        View homeEmpty = LayoutInflater.from(getContext()).inflate(R.layout.home_empty_layout, null);
        ((TextView) homeEmpty.findViewById(R.id.tv_empty)).setText(getString(R.string.home_sing_empty_nosing));
        // homeAdapter shows this layout whenever it has no rows.
        homeAdapter.setEmptyView(homeEmpty);
        // Applies the last known player visibility, since showPlayer and hidePlayer may have been
        // called while there was no view.
        if (playerShown) {
            getBinding().emptyView.setVisibility(View.VISIBLE);
        } else {
            getBinding().emptyView.setVisibility(View.GONE);
        }

        setupScrollListener();

        // filterListen mirrors the saved unlistened-only choice, but loadList reads the preference
        // itself when it builds the query.
        if (UserInfoManager.getBoolean(getContext(), "HOME_SELECT_UNLISTENED", false)) {
            filterListen = "1";
            UserInfoManager.putBoolean(getContext(), "HOME_SELECT_UNLISTENED", true);
        } else {
            filterListen = "";
        }
    }

    /**
     * The list sits inside a NestedScrollView, so reaching the bottom is detected from the scroll
     * view rather than from the RecyclerView.
     */
    public final void setupScrollListener() {
        getBinding().scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The scroll view is at the bottom when scrollY equals the child's height minus the
            // viewport's height. For example, with a 3000px child and a 1000px viewport, this
            // fires at scrollY 2000.
            if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                // The bottom can be hit many times while one request is running; listLoading and
                // noMoreData let only one load through at a time and none after the end.
                if (!noMoreData && !listLoading) {
                    homeAdapter.getLoadMoreModule().loadMoreToLoading();
                    loadList(false);
                }
            }
        });
    }

    /**
     * Play taps need a logged-in user who has listen rights. The title tap opens the brand page
     * only when the item has a project name, and the card tap opens the detail screen.
     */
    public final void handleItemChildClick(View view, int position) {
        if (view.getId() == R.id.iv_play_icon) {
            if (!LoginChecker.checkLogin(getContext())) return;
            ActivityData item = homeAdapter.getItem(position);
            UserInfoData userInfo = UserInfoManager.getUserInfo();
            if (!userInfo.hasListen()) {
                AuthDialogHelper.showAuthDialog(getContext(), userInfo.auth_status);
            } else {
                EventTracker.getInstance().track("bottom_stop", "", "", "");
                // The tapped item is first marked paused and listened; the branches below then set
                // its final state.
                item.playType = 1;
                Log.e("hfhgfgfhg", "onPause:dddddddddddd ");
                item.statusTag = "listened";

                // No current item in the player: the current rows become the play queue and the
                // tapped item starts.
                if (MusicPlayer.getInstance().getActivityData() == null) {
                    item.playType = 2;
                    Log.e("hfhgfgfhg", "onPause:ffffffffffff ");
                    homeAdapter.notifyItemChanged(position);
                    ((HomeFragment) getParentFragment()).onPlayResumed();
                    playList.clear();
                    playList.addAll(activityList);
                    if (bottomPlayAdapter != null) bottomPlayAdapter.notifyDataSetChanged();
                    EventTracker.getInstance().track("bottom_preview", "", "", "");
                    prepareAndPlay(item);
                } else {
                    // Tapping the item that is already loaded toggles between pause and resume
                    // instead of restarting it.
                    if (item.id.equals(MusicPlayer.getInstance().getActivityData().id)) {
                        ((HomeFragment) getParentFragment()).stopPublicPlayback();
                        if (MusicPlayer.getInstance().isActive()) {
                            item.playType = 1;
                            Log.e("hfhgfgfhg", "onPause:gggggggggggg ");
                            homeAdapter.notifyItemChanged(position);
                            MusicPlayer.getInstance().pause();
                        } else {
                            item.playType = 2;
                            Log.e("hfhgfgfhg", "onPause:hhhhhhhhhhhh ");
                            homeAdapter.notifyItemChanged(position);
                            ((HomeFragment) getParentFragment()).onPlayStarted();
                            MusicPlayer.getInstance().resume();
                        }
                        // Returning here skips the reset loop below, since no other row changed
                        // state.
                        return;
                    } else {
                        // A different item was tapped, so the queue is rebuilt from the current
                        // rows before playing it.
                        playList.clear();
                        playList.addAll(activityList);
                        item.playType = 2;
                        Log.e("hfhgfgfhg", "onPause:gggggggggggg ");
                        homeAdapter.notifyItemChanged(position);
                        ((HomeFragment) getParentFragment()).onPlayResumed();
                        if (bottomPlayAdapter != null) bottomPlayAdapter.notifyDataSetChanged();
                        EventTracker.getInstance().track("bottom_preview", "", "", "");
                        prepareAndPlay(item);
                    }
                }

                // Resets the first other row that still has a non-zero playType, then stops. For
                // example, if row 4 was playing and row 1 is tapped, row 4 goes back to 0.
                for (int i = 0; i < homeAdapter.getData().size(); i++) {
                    if (homeAdapter.getData().get(i).playType != 0) {
                        if (item.id.equals(homeAdapter.getData().get(i).id)) {
                            continue;
                        } else {
                            homeAdapter.getData().get(i).playType = 0;
                            Log.e("hfhgfgfhg", "onPause:iiiiiiiiiiiiii ");
                            homeAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
                // Redraws every row anyway, covering any other row whose playType was left
                // non-zero.
                homeAdapter.notifyDataSetChanged();
            }

        } else if (view.getId() == R.id.tv_project_title) {
            // Playback is paused before leaving for the brand page, so audio does not keep running
            // behind it.
            if (!TextUtils.isEmpty(homeAdapter.getItem(position).getProjectName())) {
                if (LoginChecker.checkLogin(getContext())) {
                    MusicPlayer.getInstance().pause();
                    Intent intent = new Intent(getContext(), BrandDetailActivity.class);
                    intent.putExtra("brand_id", homeAdapter.getItem(position).getProjectId());
                    startActivity(intent);
                }
            }
        } else if (view.getId() == R.id.iv_like) {
            toggleCollect(position, homeAdapter);
        } else if (view.getId() == R.id.singCardView) {
            openSingDetail(position);
        }
    }

    /**
     * Pauses playback and opens the detail screen for the tapped item, passing the play queue when
     * it has items and the home rows otherwise.
     */
    public final void openSingDetail(int position) {
        if (!LoginChecker.checkLogin(getContext())) return;
        UserInfoData userInfo = UserInfoManager.getUserInfo();
        if (!userInfo.hasListen()) {
            AuthDialogHelper.showAuthDialog(getContext(), userInfo.auth_status);
        } else {
            MusicPlayer.getInstance().pause();
            ActivityData data = homeAdapter.getItem(position);
            Intent intent = new Intent(getActivity(), SingNewActivity.class);
            intent.putExtra("activityId", data.id);
            // The cast to ArrayList works because both lists are created as ArrayList and are only
            // ever cleared and refilled, never replaced.
            if (playList != null && playList.size() > 0) {
                intent.putParcelableArrayListExtra("activityList", (ArrayList<? extends Parcelable>) playList);
            } else {
                intent.putParcelableArrayListExtra("activityList", (ArrayList<? extends Parcelable>) activityList);
            }
            startActivity(intent);
        }
    }

    /**
     * Works for both homeAdapter and bottomPlayAdapter; position refers to whichever adapter is
     * passed in.
     */
    public final void toggleCollect(int position, BaseQuickAdapter adapter) {
        if (!LoginChecker.checkLogin(getContext())) return;
        // Sends the item's current is_collection to the server. The local flag is not changed
        // until the server answers with code 200.
        ApiClient.getNewInstance().setAuditionCollection(((ActivityData) adapter.getItem(position)).id, ((ActivityData) adapter.getItem(position)).is_collection, new DataListener<String>() {
            @Override
            public void onDataReturn(BaseEvent<String> resp) {
                if (resp.code == 200) {
                    // The flag still holds its value from before the request, so 1 means the item
                    // was collected and is now uncollected. Either way, both lists are updated by
                    // id.
                    if (((ActivityData) adapter.getItem(position)).is_collection == 1) {
                        markUncollected(((ActivityData) adapter.getItem(position)).id);
                    } else {
                        EventTracker.getInstance().track("song_like", ((ActivityData) adapter.getItem(position)).id, "", "");
                        markCollected(((ActivityData) adapter.getItem(position)).id);
                    }
                } else {
                    ToastUtils.getInstance().show(resp.getMessage());
                }
            }
        });
    }

    /**
     * Handles a collect reported from elsewhere by setting the flag on the first home row with the
     * same id.
     */
    public final void onCollectSuccess(ActivityData data) {
        // 收藏成功，同步到首页列表
        for (int i = 0; i < activityList.size(); i++) {
            if (activityList.get(i).id.equals(data.id)) {
                activityList.get(i).is_collection = 1;
                homeAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    public final void onUncollectSuccess(ActivityData data) {
        // 取消收藏，同步到首页列表
        for (int i = 0; i < activityList.size(); i++) {
            if (activityList.get(i).id.equals(data.id)) {
                activityList.get(i).is_collection = 0;
                homeAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Updates the first matching row in the bottom queue and in the home list. This is needed
     * because the same item can appear in both, and the tap came from only one of them.
     */
    public final void markCollected(String activityId) {
        if (bottomPlayAdapter != null) {
            for (int i = 0; i < bottomPlayAdapter.getData().size(); i++) {
                if (bottomPlayAdapter.getData().get(i).id.equals(activityId)) {
                    bottomPlayAdapter.getData().get(i).is_collection = 1;
                    bottomPlayAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
        if (homeAdapter != null) {
            for (int i = 0; i < homeAdapter.getData().size(); i++) {
                if (homeAdapter.getData().get(i).id.equals(activityId)) {
                    homeAdapter.getData().get(i).is_collection = 1;
                    homeAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Mirror of markCollected, setting the flag back to 0 in both lists.
     */
    public final void markUncollected(String activityId) {
        // 取消收藏后同步底部播放列表和首页列表
        if (bottomPlayAdapter != null) {
            for (int i = 0; i < bottomPlayAdapter.getData().size(); i++) {
                if (bottomPlayAdapter.getData().get(i).id.equals(activityId)) {
                    bottomPlayAdapter.getData().get(i).is_collection = 0;
                    bottomPlayAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }

        if (homeAdapter != null) {
            for (int i = 0; i < homeAdapter.getData().size(); i++) {
                if (homeAdapter.getData().get(i).id.equals(activityId)) {
                    homeAdapter.getData().get(i).is_collection = 0;
                    homeAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Both methods check for a binding, so they can be called when no view exists; playerShown
     * still records the state for initView.
     */
    public void hidePlayer() {
        playerShown = false;
        if (getBinding() != null && getBinding().emptyView != null) {
            getBinding().emptyView.setVisibility(View.GONE);
        }
    }

    public void showPlayer() {
        playerShown = true;
        if (getBinding() != null && getBinding().emptyView != null) {
            getBinding().emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Records a finished clip or full track, then moves on by playMode. The time goes in the
     * fourth slot here, while prepareAndPlay puts its time in the third.
     */
    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            Log.e("lugx", "onCompletion: ");
            // Nothing moves on if the player holds no item.
            if (MusicPlayer.getInstance().getActivityData() != null) {
                if (playType.equals("full")) {
                    EventTracker.getInstance().track("listen_entire", MusicPlayer.getInstance().getActivityData().id, "", TimeUtils.getCurrentTime());
                } else {
                    EventTracker.getInstance().track("listen_clip", MusicPlayer.getInstance().getActivityData().id, "", TimeUtils.getCurrentTime());
                }
                playNext(MusicPlayer.getInstance().getActivityData());
            }
        }
    };

    /**
     * Passed to MusicPlayer.play by startPlayer, so player events update the parent's controls and
     * the row marks.
     */
    public MusicPlayer.PlaybackListener playerListener = new MusicPlayer.PlaybackListener() {
        @Override
        public void onReload() {
            if (getParentFragment() != null) {
                ((HomeFragment) getParentFragment()).onPlayResumed();
            }
        }

        // The row and adapter updates run through runOnUiThread so they happen on the main thread,
        // whichever thread calls back.
        @Override
        public void onPause() {
            ViewUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getParentFragment() != null) {
                        ((HomeFragment) getParentFragment()).onPlayPaused();
                    }
                    // The current item is read once. If it is null, both loops end on their first
                    // pass without changing anything.
                    ActivityData activityData = MusicPlayer.getInstance().getActivityData();
                    for (int i = 0; i < homeAdapter.getData().size(); i++) {
                        if (activityData != null) {
                            if (homeAdapter.getData().get(i).id.equals(activityData.id)) {
                                // A row is only marked paused when the player really is inactive,
                                // so a pause callback that comes while audio is still running
                                // leaves the row as it is.
                                if (!MusicPlayer.getInstance().isActive()) {
                                    homeAdapter.getData().get(i).statusTag = "listened";
                                    homeAdapter.getData().get(i).playType = 1;
                                    homeAdapter.notifyItemChanged(i);
                                }
                                break;
                            }
                        } else {
                            break;
                        }
                    }

                    // The bottom queue gets the same paused mark, without the listened tag, which
                    // it does not show.
                    if (bottomPlayAdapter != null) {
                        for (int i = 0; i < bottomPlayAdapter.getData().size(); i++) {
                            if (activityData != null) {
                                if (bottomPlayAdapter.getData().get(i).id.equals(activityData.id)) {
                                    if (!MusicPlayer.getInstance().isActive()) {
                                        bottomPlayAdapter.getData().get(i).playType = 1;
                                        bottomPlayAdapter.notifyItemChanged(i);
                                    }
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                }
            });
        }
    };

    /**
     * Picks the next item after a track ends. An empty queue stops playback from moving on.
     */
    public final void playNext(ActivityData item) {
        if (playList.isEmpty()) {
            return;
        }

        switch (playMode) {
            case "single":
                // 单曲循环：重新打开当前播放的内容
                playActivity(item);
                break;

            case "random":
                // 随机播放：随机选择播放列表中的另一首
                if (!playList.isEmpty()&&playList.size()>0) {
                    // With one item in the queue that item replays. Otherwise pickRandomOther
                    // draws again until it gets a different id.
                    playActivity(playList.size() == 1 ? playList.get(0) : pickRandomOther(item));
                } else {
                    playActivity(item);
                }
                break;

            // Unknown mode values fall through to list looping.
            case "loop":
            default:
                // 列表循环：根据当前列表中选择下一首
                for (int i = 0; i < playList.size(); i++) {
                    if (playList.get(i).id.equals(item.id)) {
                        // Wraps around at the end. For example, with 3 items and the current one
                        // at index 2, i + 1 = 3 is not below the size, so index 0 plays.
                        ActivityData next = playList.size() > i + 1 ? playList.get(i + 1) : playList.get(0);
                        playActivity(next);
                        break;
                    }
                }
                break;
        }
    }

    public List<ActivityData> getPlayList() {
        return playList;
    }

    /**
     * Draws a random index and calls itself again while the drawn item has the same id as current.
     */
    public final ActivityData pickRandomOther(ActivityData current) {
        int index = new Random().nextInt(playList.size());
        if (playList.get(index).id.equals(current.id)) {
            return pickRandomOther(current);
        }
        return playList.get(index);
    }

    /**
     * Updates the play marks in both adapters before starting playback, so the parent's current
     * item is still the old one when updatePlayState clears it.
     */
    public final void playActivity(ActivityData item) {
        updatePlayState(bottomPlayAdapter, item);
        updatePlayState(homeAdapter, item);
        prepareAndPlay(item);
    }

    /**
     * Uses two passes: the first resets the row of the parent's current item to 0, the second
     * marks currentItem as playing and listened. Each pass stops at its first match.
     */
    public final void updatePlayState(BaseQuickAdapter adapter, ActivityData currentItem) {
        if (adapter != null) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                ActivityData item = (ActivityData) adapter.getData().get(i);
                // Reads the parent's current item, so this has to run before showActivity swaps in
                // the new one.
                if (item.id.equals(((HomeFragment) getParentFragment()).getActivityData().id)) {
                    item.playType = 0;
                    Log.e("hfhgfgfhg", "onPause:cccccccccc ");
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
            for (int i = 0; i < adapter.getData().size(); i++) {
                ActivityData item = (ActivityData) adapter.getData().get(i);
                if (item.id.equals(currentItem.id)) {
                    item.playType = 2;
                    item.statusTag = "listened";
                    Log.e("hfhgfgfhg", "onPause:cccccccccccccccccc1111 ");
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * A null item, for example when the player holds nothing, makes this return without doing
     * anything.
     */
    public void prepareAndPlay(ActivityData currentActivityData) {
        if (currentActivityData == null) return;

        // A cached file is used when one exists. Otherwise the raw guide or guide_clip value
        // becomes playPath, which MusicPlayer plays.
        if (playType.equals("full")) {
            EventTracker.getInstance().track("listen_entire", currentActivityData.id, TimeUtils.getCurrentTime(), "");
            String guideAudioCachePath = CacheFileUtils.getAudioCachePath(currentActivityData.guide);
            if (CacheFileUtils.fileExists(guideAudioCachePath)) {
                currentActivityData.playPath = guideAudioCachePath;
            } else {
                currentActivityData.playPath = currentActivityData.guide;
            }
        } else {
            EventTracker.getInstance().track("listen_clip", currentActivityData.id, TimeUtils.getCurrentTime(), "");
            String addonAudioCachePath = CacheFileUtils.getAudioCachePath(currentActivityData.guide_clip);
            if (CacheFileUtils.fileExists(addonAudioCachePath)) {
                currentActivityData.playPath = addonAudioCachePath;
            } else {
                currentActivityData.playPath = currentActivityData.guide_clip;
            }
        }

        // playPath has to be set before this call, because the player thread is given the same
        // item object.
        startPlayer(currentActivityData);

        ((HomeFragment) getParentFragment()).setLyricMode(playType);
        ((HomeFragment) getParentFragment()).showActivity(currentActivityData);

        // 记录播放量
        if (hasToken()) {
            // Play counts are only reported when hasToken() is true.
            activityViewModel.fetchActivityString(currentActivityData.id);
        }
    }

    /**
     * The player is stopped on the calling thread, and play then runs on a new worker thread.
     * Its first argument is true only in "part" (clip) mode.
     */
    public void startPlayer(ActivityData a) {
        MusicPlayer.getInstance().stopPlayback();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // completionListener drives playNext, and playerListener keeps pause state in the
                // rows matched with the player.
                MusicPlayer.getInstance().play(playType.equals("part"), a, completionListener, playerListener);
            }
        }).start();
    }

    /**
     * The popup is built once. Later calls reshow it and refresh the mode label and the item
     * count, which may have changed since.
     */
    public void showPlayPopup() {
        if (playPopup == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.home_play_popup_layout, null);
            playModeIcon = view.findViewById(R.id.modeIcon);
            playModeText = view.findViewById(R.id.tv_modeText);
            TextView playTypeText = view.findViewById(R.id.llMode);
            countText = view.findViewById(R.id.tv_count);
            // The count is shown in parentheses, for example "(12首)" for a queue of 12.
            countText.setText("(" + playList.size() + "首)");

            SwitchView switchBtn = view.findViewById(R.id.rect_switch);
            ImageView closeBtn = view.findViewById(R.id.closeBtn);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

            // playMode is saved per user by adding the user id to the key, while playType uses one
            // shared key.
            String home_play_mode = UserInfoManager.getString(getContext(), "HOME_PLAY_MODE" + UserInfoManager.getUserInfo().id);
            if (!TextUtils.isEmpty(home_play_mode)) {
                playMode = home_play_mode;
            } else {
                playMode = "loop";
            }
            updatePlayModeView(playModeIcon, playModeText);

            String home_play_type = UserInfoManager.getString(getContext(), "HOME_PLAY_TYPE");
            if (!TextUtils.isEmpty(home_play_type)) {
                playType = home_play_type;
            } else {
                playType = "part";
            }

            ((HomeFragment) getParentFragment()).setLyricMode(playType);

            // The switch is on for clip mode and off for full mode.
            if (playType.equals("full")) {
                switchBtn.setOpened(false);
            } else {
                switchBtn.setOpened(true);
            }

            // Built over playList; code elsewhere calls notifyDataSetChanged on it after refilling
            // playList.
            bottomPlayAdapter = new BottomPlayAdapter(playList);
            recyclerView.setAdapter(bottomPlayAdapter);
            playPopup = new PopupDialog(getActivity(), getContext(), view);
            playPopup.show();

            bottomPlayAdapter.addChildClickViewIds(R.id.iv_like);
            bottomPlayAdapter.setOnItemChildClickListener((adapter, childView, position) -> {
                if (childView.getId() == R.id.iv_like) {
                    toggleCollect(position, bottomPlayAdapter);
                }
            });
            // Tapping the item already loaded resumes it when paused (1) or restarts it when idle
            // (0); a tap while it plays (2) does nothing. Any other item stops the player and
            // starts fresh.
            bottomPlayAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    EventTracker.getInstance().track("bottom_stop", "", "", "");
                    ActivityData activityData = ((HomeFragment) getParentFragment()).getActivityData();
                    ActivityData clickedItem = bottomPlayAdapter.getItem(position);
                    if (activityData != null && clickedItem.id.equals(activityData.id)) {
                        if (activityData.playType == 1) {
                            updatePlayState(bottomPlayAdapter, clickedItem);
                            updatePlayState(homeAdapter, clickedItem);
                            ((HomeFragment) getParentFragment()).onPlayStarted();
                            MusicPlayer.getInstance().resume();
                        } else if (activityData.playType == 0) {
                            MusicPlayer.getInstance().stopPlayback();
                            playActivity(clickedItem);
                        }
                    } else {
                        EventTracker.getInstance().track("bottom_preview", "", "", "");
                        MusicPlayer.getInstance().stopPlayback();
                        playActivity(clickedItem);
                    }
                }
            });

            // The icon and the label both step the mode.
            playModeIcon.setOnClickListener(v -> switchPlayMode(playModeIcon, playModeText));
            playModeText.setOnClickListener(v -> switchPlayMode(playModeIcon, playModeText));
            // 切换片段/完整播放
            playTypeText.setOnClickListener(v -> {
                // Flips between clip and full, saves the choice and restarts the current item so
                // the new source is loaded.
                if (playType.equals("part")) {
                    playType = "full";
                    switchBtn.setOpened(false);
                } else {
                    playType = "part";
                    switchBtn.setOpened(true);
                }
                UserInfoManager.putString(getContext(), "HOME_PLAY_TYPE", playType);
                MusicPlayer.getInstance().stopPlayback();
                prepareAndPlay(MusicPlayer.getInstance().getActivityData());
            });

            // The switch does the same as the text tap but sets the mode directly: on means clip,
            // off means full.
            switchBtn.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
                @Override
                public void toggleToOn(SwitchView view) {
                    playType = "part";
                    switchBtn.setOpened(true);
                    UserInfoManager.putString(getContext(), "HOME_PLAY_TYPE", playType);
                    prepareAndPlay(MusicPlayer.getInstance().getActivityData());
                }

                @Override
                public void toggleToOff(SwitchView view) {
                    playType = "full";
                    switchBtn.setOpened(false);
                    UserInfoManager.putString(getContext(), "HOME_PLAY_TYPE", playType);
                    prepareAndPlay(MusicPlayer.getInstance().getActivityData());
                }
            });

            // Dismissing keeps playPopup, so the next showPlayPopup reshows the same dialog and
            // adapter.
            closeBtn.setOnClickListener(v -> {
                playPopup.dismiss();
            });
        } else {
            playPopup.show();
            if (playModeIcon != null && playModeText != null) {
                updatePlayModeView(playModeIcon, playModeText);
            }
            if (countText != null) {
                countText.setText("(" + playList.size() + "首)");
            }
        }
    }

    /**
     * Any value other than the three known modes leaves the icon and label unchanged.
     */
    public final void updatePlayModeView(ImageView playModeIcon, TextView playModeText) {
        if (playMode.equals("loop")) {
            playModeIcon.setImageResource(R.drawable.icon_music_list_loop);
            playModeText.setText("列表循环");
        } else if (playMode.equals("single")) {
            playModeIcon.setImageResource(R.drawable.icon_music_single_loop);
            playModeText.setText("单曲循环");
        } else if (playMode.equals("random")) {
            playModeIcon.setImageResource(R.drawable.icon_music_shuffle);
            playModeText.setText("随机播放");
        }
    }

    /**
     * Cycles loop → single → random → loop. The new mode is saved under the user's key, which
     * affects the next track choice in playNext.
     */
    public final void switchPlayMode(ImageView playModeIcon, TextView playModeText) {
        if (playMode.equals("loop")) {
            playMode = "single";
        } else if (playMode.equals("single")) {
            playMode = "random";
        } else if (playMode.equals("random")) {
            playMode = "loop";
        }
        UserInfoData userInfo = UserInfoManager.getUserInfo();
        UserInfoManager.putString(getContext(), "HOME_PLAY_MODE" + userInfo.id, playMode);
        updatePlayModeView(playModeIcon, playModeText);
    }

    /**
     * Passing true restarts from page 1 and replaces the rows; passing false asks for the current
     * value of page and appends to the rows.
     */
    public void loadList(boolean shouldRefresh) {
        if (shouldRefresh) {
            page = 1;
        }
        isRefreshing = shouldRefresh;

        Map<String, String> data = new HashMap<>();
        // Pages are always 10 items. onEvent compares the server's count against the total rows
        // loaded to find the end.
        data.put("page", String.valueOf(page));
        data.put("size", String.valueOf(10));

        // Both branches send the key, so the request always carries identifier, empty until the
        // first response fills it.
        if (!TextUtils.isEmpty(identifier)) {
            data.put("identifier", identifier);
        } else {
            data.put("identifier", "");
        }

        try {
            UserInfoData userInfo = UserInfoManager.getUserInfo();
            if (userInfo != null) {
                if (userInfo.has_tags != null && userInfo.has_tags.size() > 0) {
                    String tagsParams = "";
                    for (ActivityHasTags tag : userInfo.has_tags) {
                        // Builds "&tag[]=id" for each tag, then replaceFirst removes the first
                        // prefix. For example, ids 3 and 7 become "&tag[]=3&tag[]=7", and the
                        // stored value is "3&tag[]=7".
                        tagsParams = tagsParams + "&tag[]=" + tag.tags.id;
                    }
                    // The square brackets are escaped because replaceFirst takes a regular
                    // expression.
                    data.put("tag[]", tagsParams.replaceFirst("&tag\\[\\]=", ""));
                }
            }

            String sortType = UserInfoManager.getString(getContext(), "HOME_SING_SORT");
            if (!TextUtils.isEmpty(sortType)) {
                if (sortType.equals("latest")) {
                    data.put("sort_field", "latest");
                }
            }

            // The saved gender filter is sent as a comma-separated list of the selected
            // identifiers. If none are selected, the key is still sent with an empty value.
            IdentifierBeanSp identifierBeanSp = UserInfoManager.getObject("HOME_SELECT_SEX", IdentifierBeanSp.class);
            if (identifierBeanSp != null && identifierBeanSp.selectSex != null) {
                List<IdentifierBeanResp> identifierBeanList = identifierBeanSp.selectSex;
                String sexStr = "";
                String sexStrParams = "";
                for (IdentifierBeanResp bean : identifierBeanList) {
                    if (bean.itemSelect) {
                        sexStr = sexStr + bean.name + " ";
                        sexStrParams = sexStrParams + bean.identifier + ",";
                    }
                }
                String sexParam;
                // Cuts the trailing comma. For example, "a,b," becomes "a,b"; the language filter
                // below does the same.
                if (sexStrParams.contains(",")) {
                    sexParam = sexStrParams.substring(0, sexStrParams.length() - 1);
                } else {
                    sexParam = sexStrParams;
                }
                data.put("sex", sexParam);
            }

            IdentifierLangSp identifierLangSp = UserInfoManager.getObject("HOME_SELECT_LANG", IdentifierLangSp.class);
            if (identifierLangSp != null && identifierLangSp.selectLang != null) {
                List<IdentifierBeanResp> identifierLangList = identifierLangSp.selectLang;
                String langStr = "";
                String langStrParams = "";
                for (IdentifierBeanResp bean : identifierLangList) {
                    if (bean.itemSelect) {
                        langStr = langStr + bean.name + " ";
                        langStrParams = langStrParams + bean.identifier + ",";
                    }
                }
                String langParam;
                if (langStrParams.contains(",")) {
                    langParam = langStrParams.substring(0, langStrParams.length() - 1);
                } else {
                    langParam = langStrParams;
                }
                data.put("lang", langParam);
            }

            // The unlistened-only preference is read on every request, so changing it takes effect
            // on the next load.
            if (UserInfoManager.getBoolean(getContext(), "HOME_SELECT_UNLISTENED", false)) {
                data.put("filter_listen", "1");
            }

            // 使用ViewModel获取数据
            listLoading = true;
            // The ViewModel call happens on each load, and each returned LiveData is observed with
            // this fragment's lifecycle.
            activityViewModel.fetchActivities(data)
                    .observe(this, this::onEvent);

        } catch (Exception e) {
            // If building the query or starting the request throws, the loading flag is cleared so
            // later scrolls can try again.
            listLoading = false;
        }
    }

    /**
     * Marks the player's current item as playing in both lists, then resumes the player and tells
     * the parent that playback started. Nothing happens if the player holds no item.
     */
    public void onPlaybackStopped() {
        ActivityData activityData = MusicPlayer.getInstance().getActivityData();
        if (activityData == null) return;
        for (int i = 0; i < homeAdapter.getData().size(); i++) {
            if (homeAdapter.getData().get(i).id.equals(activityData.id)) {
                homeAdapter.getData().get(i).statusTag = "listened";
                homeAdapter.getData().get(i).playType = 2;
                homeAdapter.notifyItemChanged(i);
                break;
            }
        }

        if (bottomPlayAdapter != null) {
            for (int i = 0; i < bottomPlayAdapter.getData().size(); i++) {
                if (bottomPlayAdapter.getData().get(i).id.equals(activityData.id)) {
                    bottomPlayAdapter.getData().get(i).playType = 2;
                    bottomPlayAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
        MusicPlayer.getInstance().resume();
        ((HomeFragment) getParentFragment()).onPlayStarted();
    }

    /**
     * The loading flag is cleared before the result code is checked, so a failed request still
     * allows another load.
     */
    public void onEvent(BaseEvent<ActivityDataResp> resp) {
        listLoading = false;
        homeAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (resp.code == 200) {
            // Keeps the first identifier the server sends; later pages reuse it through loadList.
            if (TextUtils.isEmpty(identifier)) {
                identifier = resp.data.identifier;
            }
            List<ActivityData> list = resp.data.data;
            ((HomeFragment) getParentFragment()).setPublishCount(resp.data.publish_count);
            noMoreData = false;
            // Only a refresh clears the rows. Setting page back to 1 here keeps the counter
            // matched with the cleared list before it moves forward below.
            if (isRefreshing) {
                page = 1;
                activityList.clear();
            }
            activityList.addAll(list);
            ActivityData activityData = ((HomeFragment) getParentFragment()).getActivityData();
            // Copies the parent's current play state onto the newly loaded rows, so the playing or
            // paused item keeps its mark after a reload.
            if (activityData != null) {
                for (ActivityData data : activityList) {
                    if (data.id.equals(activityData.id)) {
                        data.playType = activityData.playType;
                        Log.e("hfhgfgfhg", "onPause:bbbbbbbbbbbb ");
                    }
                }
            }
            // page only moves forward when items came back, so an empty page is requested again
            // next time.
            if (list.size() > 0) {
                page++;
            }
            homeAdapter.notifyDataSetChanged();

            // For example, with count 25 the third page brings the total to 25, which marks the
            // end; with 20 rows loaded, loading stays open.
            if (resp.data.count <= activityList.size()) {
                noMoreData = true;
                homeAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                homeAdapter.getLoadMoreModule().loadMoreComplete();
            }

        } else {
            ToastUtils.getInstance().showError(resp);
        }
    }

}
