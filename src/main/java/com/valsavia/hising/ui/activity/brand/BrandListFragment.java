/*
 * Shows a brand's songs page by page in a RecyclerView and ties row taps to the shared MusicPlayer
 * singleton and to the host activity's player view. loadList requests one page of ten songs from
 * ApiClient. handleActivityResponse then appends to or replaces activityList, which brandAdapter
 * wraps directly, so rows are updated by mutating that list and notifying. Starting a track from
 * the list copies activityList into playList, the queue wrapped by the popup adapter that is built
 * the first time the popup opens. completionListener moves through that queue according to
 * playMode. Collect, listened and top flags are copied into the lists by id from API callbacks and
 * LiveEventBus events, and listenMode ("part" or "full") is persisted and chooses which audio URL
 * plays.
 */
package com.valsavia.hising.ui.activity.brand;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valsavia.baselibrary.bean.ActivityData;
import com.valsavia.baselibrary.bean.BrandActivityDataResp;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.baselibrary.widget.SwitchView;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.FragmentBrandListBinding;
import com.valsavia.hising.model.event.AddReadEvent;
import com.valsavia.hising.model.event.CollectStatusEvent;
import com.valsavia.hising.ui.activity.SingNewActivity;
import com.valsavia.hising.ui.adapter.BottomPlayAdapter;
import com.valsavia.hising.ui.adapter.BrandDetailAdapter;
import com.valsavia.hising.viewmodels.ActivityViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import unnamed.AuthDialogHelper;
import unnamed.MusicPlayer;
import unnamed.BaseBindingFragment;
import unnamed.CacheFileUtils;
import unnamed.EventTracker;
import unnamed.LoginChecker;
import unnamed.TimeUtils;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;
import unnamed.ApiClient;
import unnamed.PopupDialog;

/**
 * Lists a brand's songs in pages and drives the shared MusicPlayer. activityList is what is
 * shown; playList is the queue used by the bottom popup. The host must be a BrandDetailActivity,
 * since it is cast without a check. playType 2 marks the playing row, 1 a paused or shown row, and
 * 0 no state.
 */
public class BrandListFragment extends BaseBindingFragment<FragmentBrandListBinding> {

    //页码
    private int page = 1;
    //请求结果
    private List<ActivityData> activityList = new ArrayList<>();

    //Adapter
    private BrandDetailAdapter brandAdapter;

    //控制器
    private ActivityViewModel activityViewModel;
    //是否刷新
    private boolean isRefresh;

    //歌曲停止监听
    private MusicPlayer.PlaybackListener playListener = new MusicPlayer.PlaybackListener() {
        @Override
        public void onPause() {
            // The work is posted to the main thread because adapters and views may only be touched
            // there, and this listener is handed to MusicPlayer.play from the worker thread
            // started in preparePlayback.
            ViewUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        ((BrandDetailActivity) getActivity()).pausePlayback();
                    }
                    // The current track is found by id. Its row is only downgraded and tagged
                    // listened when the player reports it is no longer active, so a late pause
                    // callback arriving while audio is running again leaves the row unchanged.
                    ActivityData nowData = MusicPlayer.getInstance().getActivityData();
                    for (int i = 0; i < brandAdapter.getData().size(); i++) {
                        if (nowData != null) {
                            if (brandAdapter.getData().get(i).id.equals(nowData.id)) {
                                if (!MusicPlayer.getInstance().isActive()) {
                                    brandAdapter.getData().get(i).statusTag = "listened";
                                    brandAdapter.getData().get(i).playType = 1;
                                    brandAdapter.notifyItemChanged(i);
                                }
                                // Stops at the first row with a matching id whether or not the row
                                // was changed, so only one row per id is updated.
                                break;
                            }
                        }
                    }
                    // bottomPlayAdapter stays null until showPlayListPopup has built the popup
                    // once, so the queue side is skipped before then.
                    if (bottomPlayAdapter != null && nowData != null) {
                        for (int i = 0; i < bottomPlayAdapter.getData().size(); i++) {
                            if (bottomPlayAdapter.getData().get(i).id.equals(nowData.id)) {
                                if (!MusicPlayer.getInstance().isActive()) {
                                    bottomPlayAdapter.getData().get(i).playType = 1;
                                    bottomPlayAdapter.notifyItemChanged(i);
                                }
                                break;
                            }
                        }
                    }
                }
            });
        }
    };

    //播放下一首
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // The finished track is reported as a full or clip listen according to listenMode,
            // with the time in the fourth argument; startPlayback passes it in the third instead.
            // Nothing advances if the player holds no track.
            if (MusicPlayer.getInstance().getActivityData() != null) {
                if (listenMode.equals("full")) {
                    EventTracker.getInstance().track("listen_entire",
                            MusicPlayer.getInstance().getActivityData().id,
                            "",
                            TimeUtils.getCurrentTime());
                } else {
                    EventTracker.getInstance().track("listen_clip",
                            MusicPlayer.getInstance().getActivityData().id,
                            "",
                            TimeUtils.getCurrentTime());
                }
                // Hands the finished track to playNextTrack, which picks the next entry from
                // playList according to playMode.
                playNextTrack(MusicPlayer.getInstance().getActivityData());
            }
        }
    };

    private String keyword = "";
    //没有更多数据
    private boolean noMoreData = false;
    //正在加载更多
    private boolean isLoadingMore = false;

    @Override
    public FragmentBrandListBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        return FragmentBrandListBinding.inflate(inflater, container, false);
    }

    //是否打开了底部
    private boolean showBottomBar = false;

    /**
     * May be called before the view is inflated. The flag is kept so initView can apply the footer
     * visibility later, and the null checks skip the view while no binding exists yet.
     */
    public void showBottomBar() {
        showBottomBar = true;
        if (getBinding() != null && getBinding().viewFooter != null) {
            getBinding().viewFooter.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Each observer is bound to this fragment's lifecycle through observe(this, ...). A login
        // success reloads from page 1 so that login-dependent fields in the rows are refreshed.
        LiveEventBus
                .get("loginSuccess", boolean.class)
                .observe(this, aBoolean -> {
                    //登录成功刷新数据
                    loadList(true);
                });
        // A home refresh event also restarts the list from page 1.
        LiveEventBus
                .get("homeNewRefresh", boolean.class)
                .observe(this, aBoolean -> {
                    loadList(true);
                });
        // The first load happens here. loadList reads the brand id from the host activity, so the
        // fragment must already be attached.
        loadList(true);

        //监听收藏状态变化
        LiveEventBus
                .get("COLLECT_CHANGE", CollectStatusEvent.class)
                .observe(this, new Observer<CollectStatusEvent>() {
                    @Override
                    public void onChanged(CollectStatusEvent event) {
                        // Updates the first matching row of the shown list. The index is also the
                        // brandAdapter position because the adapter wraps activityList itself.
                        for (int i = 0; i < activityList.size(); i++) {
                            if (activityList.get(i).id.equals(event.activityId)) {
                                activityList.get(i).is_collection = event.isCollection;
                                if (brandAdapter != null) {
                                    brandAdapter.notifyItemChanged(i);
                                }
                                break;
                            }
                        }
                        // This loop has no break, so every queue entry with the id is updated.
                        // Indices match bottomPlayAdapter positions because that adapter wraps
                        // playList.
                        if (playList != null && playList.size() > 0) {
                            for (int i = 0; i < playList.size(); i++) {
                                if (playList.get(i).id.equals(event.activityId)) {
                                    playList.get(i).is_collection = event.isCollection;
                                    if (bottomPlayAdapter != null) {
                                        bottomPlayAdapter.notifyItemChanged(i);
                                    }
                                }
                            }
                        }
                    }
                });
        //监听首页歌曲收藏
        LiveEventBus
                .get("HOME_COLLECT_SUCCESS", ActivityData.class)
                .observe(this, new Observer<ActivityData>() {
                    @Override
                    public void onChanged(ActivityData activityData) {
                        // Collect events from the home screen update only the shown list; the
                        // popup queue is left as it is.
                        onHomeCollected(activityData);
                    }
                });
        //监听首页取消歌曲收藏
        LiveEventBus
                .get("HOME_UNCOLLECT_SUCCESS", ActivityData.class)
                .observe(this, new Observer<ActivityData>() {
                    @Override
                    public void onChanged(ActivityData activityData) {
                        // Mirrors the collect handler with the flag cleared to 0.
                        onHomeUncollected(activityData);
                    }
                });

        //辅助添加已读标签
        LiveEventBus
                .get("ADD_READ", AddReadEvent.class)
                .observe(this, new Observer<AddReadEvent>() {
                    @Override
                    public void onChanged(AddReadEvent event) {
                        // The row is only rebound when its tag actually changes from something
                        // other than "listened", which avoids redundant item refreshes.
                        for (int i = 0; i < activityList.size(); i++) {
                            if (activityList.get(i).id.equals(event.activityId)) {
                                if (TextUtils.isEmpty(activityList.get(i).statusTag) || !activityList.get(i).statusTag.equals("listened")) {
                                    activityList.get(i).statusTag = "listened";
                                    if (brandAdapter != null) {
                                        brandAdapter.notifyItemChanged(i);
                                    }
                                }
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * Sets the flag to 1, the same value toggleCollect treats as collected, and stops at the first
     * id match.
     */
    private void onHomeCollected(ActivityData data) {
        for (int i = 0; i < activityList.size(); i++) {
            if (activityList.get(i).id.equals(data.id)) {
                activityList.get(i).is_collection = 1;
                brandAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Clears the flag to 0 on the first row whose id matches.
     */
    private void onHomeUncollected(ActivityData data) {
        for (int i = 0; i < activityList.size(); i++) {
            if (activityList.get(i).id.equals(data.id)) {
                activityList.get(i).is_collection = 0;
                brandAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The ViewModel is scoped to this fragment, so it lives as long as the fragment does.
        activityViewModel = new ViewModelProvider(this).get(ActivityViewModel.class);
        // The adapter holds activityList itself. handleActivityResponse and the click handlers
        // rely on clear/addAll on this same list, so the field must not be reassigned.
        brandAdapter = new BrandDetailAdapter(activityList);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        ((SimpleItemAnimator) getBinding().recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        getBinding().recyclerView.setItemAnimator(null);
        getBinding().recyclerView.setAdapter(brandAdapter);
        //读取歌曲播放类型
        String playType = UserInfoManager.getString(getContext(), "BRAND_PLAY_TYPE");
        if (!TextUtils.isEmpty(playType)) {
            listenMode = playType;
        } else {
            listenMode = "part";
        }
        //监听点击
        brandAdapter.addChildClickViewIds(R.id.player);
        brandAdapter.addChildClickViewIds(R.id.like);
        brandAdapter.addChildClickViewIds(R.id.more);
        brandAdapter.addChildClickViewIds(R.id.sing);
        brandAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //播放或暂停点击
            if (view.getId() == R.id.player) {
                //登录校验
                if (!LoginChecker.checkLogin(getContext())) {
                    return;
                }
                //判断授权
                UserInfoData userInfo = UserInfoManager.getUserInfo();
                if (!userInfo.hasListen()) {
                    AuthDialogHelper.showAuthDialog(getContext(), userInfo.auth_status);
                    return;
                }
                EventTracker.getInstance().track("bottom_stop", "", "", "");
                // The tapped row is first marked paused and listened; the branches below raise it
                // to 2 when it is going to play.
                ActivityData data = (ActivityData) brandAdapter.getItem(position);
                data.playType = 1;
                data.statusTag = "listened";
                // Case 1: the player has no track yet. The row starts playing and the queue is
                // filled with the rows currently loaded.
                if (MusicPlayer.getInstance().getActivityData() == null) {
                    //当前活动为空，准备播放
                    data.playType = 2;
                    brandAdapter.notifyItemChanged(position);
                    ((BrandDetailActivity) getActivity()).switchViewMode(1);
                    //更新列表
                    playList.clear();
                    playList.addAll(activityList);
                    if (bottomPlayAdapter != null) {
                        bottomPlayAdapter.notifyDataSetChanged();
                    }

                    //上报事件
                    EventTracker.getInstance().track("bottom_preview", "", "", "");
                    startPlayback(data);
                } else {
                    //判断是否当前歌曲
                    if (data.id.equals(MusicPlayer.getInstance().getActivityData().id)) {
                        //如果歌曲正在播放
                        if (MusicPlayer.getInstance().isActive()) {
                            data.playType = 1;
                            brandAdapter.notifyItemChanged(position);
                            MusicPlayer.getInstance().pause();
                        } else {
                            data.playType = 2;
                            brandAdapter.notifyItemChanged(position);
                            //切换为播放模式
                            ((BrandDetailActivity) getActivity()).startPlayback(1);
                            MusicPlayer.getInstance().resume();
                        }
                        return;
                    } else {
                        //非正在播放的歌曲，准备播放
                        playList.clear();
                        playList.addAll(activityList);
                        data.playType = 2;
                        brandAdapter.notifyItemChanged(position);
                        //切换为播放模式
                        ((BrandDetailActivity) getActivity()).switchViewMode(1);
                        if (bottomPlayAdapter != null) {
                            bottomPlayAdapter.notifyDataSetChanged();
                        }
                        EventTracker.getInstance().track("bottom_preview", "", "", "");
                        startPlayback(data);
                    }
                }

                //移除其他播放状态
                for (int i = 0; i < brandAdapter.getData().size(); i++) {
                    ActivityData otherData = (ActivityData) brandAdapter.getData().get(i);
                    if (otherData.playType != 0) {
                        if (!data.id.equals(otherData.id)) {
                            otherData.playType = 0;
                            brandAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
                // A full rebind follows the per-row notifications, so every row reflects the new
                // states.
                brandAdapter.notifyDataSetChanged();
            } else if (view.getId() == R.id.like) {
                toggleCollect(position, brandAdapter);
            } else if (view.getId() == R.id.more) {
                //点击更多
                openItemMenu(position);
            } else if (view.getId() == R.id.sing) {
                openSingActivity(position);
            }
        });
        // The load-more footer stays enabled but never fires by itself. onScrolled triggers it
        // manually, because the list sits inside a NestedScrollView.
        brandAdapter.getLoadMoreModule().setEnableLoadMore(true);
        brandAdapter.getLoadMoreModule().setAutoLoadMore(false);
        brandAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        brandAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        // Applies any showBottomBar call made before the view existed.
        if (showBottomBar) {
            getBinding().viewFooter.setVisibility(View.VISIBLE);
        } else {
            getBinding().viewFooter.setVisibility(View.GONE);
        }
        bindScrollListener();
    }

    //准备播放
    public void preparePlayback(ActivityData data) {
        //停止旧的
        MusicPlayer.getInstance().stop();
        //开始新的
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The old track is stopped on the calling thread before the worker starts, so the
                // two never overlap. play receives part mode as a boolean together with the
                // completion and pause listeners.
                MusicPlayer.getInstance()
                        .play(listenMode.equals("part"), data, completionListener, playListener);
            }
        }).start();
    }

    //播放指定数据
    private void playActivity(ActivityData data) {
        // Marks the row in both lists, the popup first, before starting. markPlaying ignores a
        // null adapter, so this also works before the popup exists.
        markPlaying(bottomPlayAdapter, data);
        markPlaying(brandAdapter, data);
        startPlayback(data);
    }

    //获取播放列表
    public List<ActivityData> getPlayList() {
        // Returns the live queue rather than a copy; it is the same list the popup adapter wraps.
        return playList;
    }

    private void bindScrollListener() {
        // The cast selects NestedScrollView's own scroll listener type instead of View's listener
        // with the same method name, which makes the lambda unambiguous.
        getBinding().scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            onScrolled(view, scrollX, scrollY, oldScrollX, oldScrollY);
        });
    }

    private void onScrolled(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The bottom is reached when scrollY equals the content height minus the viewport height;
        // for example, 3000 − 1200 = 1800. The flags stop duplicate requests until
        // handleActivityResponse clears isLoadingMore or a response marks the end.
        if (scrollY == scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight()) {
            if (!noMoreData && !isLoadingMore) {
                isLoadingMore = true;
                brandAdapter.getLoadMoreModule().loadMoreToLoading();
                loadList(false);
            }
        }
    }

    private void openItemMenu(int position) {
        // The popup layout is inflated without a parent, since PopupDialog hosts it.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_moment_more, null);
        TextView editor = contentView.findViewById(R.id.editor);
        TextView content = contentView.findViewById(R.id.content);
        View edit = contentView.findViewById(R.id.edit);
        // Only the editor entry stays visible, and it toggles pinning to the top.
        content.setVisibility(View.GONE);
        edit.setVisibility(View.GONE);
        // A positive value counts as pinned, the same test toggleTop uses, so the label always
        // offers the opposite action.
        int topType = activityList.get(position).p_is_top;
        if (topType > 0) {
            editor.setText(getString(R.string.string_001235));
        } else {
            editor.setText(getString(R.string.string_001232));
        }
        PopupDialog dialog = new PopupDialog(getActivity(), getContext(), contentView);
        dialog.show();
        editor.setOnClickListener(v -> {
            dialog.dismiss();
            //切换置顶状态
            toggleTop(position);
        });
    }

    private void toggleTop(int position) {
        //缓存活动数据
        ActivityData activityData = activityList.get(position);
        //是否置顶
        int isTop = 0;
        // The requested state is the inverse of the current one: pinned (>0) sends 0, otherwise it
        // sends 1.
        if (activityData.p_is_top > 0) {
            //已经置顶了，取消置顶
            isTop = 0;
        } else {
            isTop = 1;
        }
        // Copied into an effectively final variable so the callback lambda can capture it.
        int finalIsTop = isTop;
        ApiClient
                .getNewInstance()
                .setProjectActivityEditorIsTop(activityData.id, isTop, event -> {
                    onSetTopResult(position, finalIsTop, event);
                });
    }

    private void onSetTopResult(int position, int finalIsTop, BaseEvent event) {
        // The network callback is posted to the main thread before it touches the list and
        // adapter.
        ViewUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //获取是否请求成功
                if (event.code == 200) {
                    activityList.get(position).p_is_top = finalIsTop;
                    brandAdapter.notifyItemChanged(position);
                } else {
                    ToastUtils.getInstance().show(event.getMessage());
                }
            }
        });
    }

    private void openSingActivity(int position) {
        // Uses the same login and listen permission gates as the play button.
        if (LoginChecker.checkLogin(getContext())) {
            UserInfoData userInfo = UserInfoManager.getUserInfo();
            if (!userInfo.hasListen()) {
                AuthDialogHelper.showAuthDialog(getContext(), userInfo.auth_status);
                return;
            }
            // Pauses before leaving so the preview does not keep playing under the singing screen.
            MusicPlayer.getInstance().pause();
            ActivityData data = (ActivityData) brandAdapter.getItem(position);
            Intent intent = new Intent(getActivity(), SingNewActivity.class);
            intent.putExtra("activityId", data.id);
            // The queue is passed if it has entries, otherwise the shown list. Both fields start
            // as ArrayList and are only cleared and refilled, so the cast holds.
            if (playList != null && playList.size() > 0) {
                intent.putParcelableArrayListExtra("activityList", (ArrayList<? extends Parcelable>) playList);
            } else {
                intent.putParcelableArrayListExtra("activityList", (ArrayList<? extends Parcelable>) activityList);
            }
            startActivity(intent);
        }
    }

    private void toggleCollect(int position, BaseQuickAdapter adapter) {
        //点击音乐收藏
        if (LoginChecker.checkLogin(getContext())) {
            // Sends the id with the current flag. When the server answers 200, the item is read
            // again by position and its flag is flipped locally: 1 becomes uncollected, anything
            // else becomes collected.
            ApiClient.getNewInstance().setAuditionCollection(((ActivityData) adapter.getItem(position)).id, ((ActivityData) adapter.getItem(position)).is_collection, new DataListener<String>() {
                @Override
                public void onDataReturn(BaseEvent<String> baseEvent) {
                    //点击是否收藏
                    if (baseEvent.code == 200) {
                        if (((ActivityData) adapter.getItem(position)).is_collection == 1) {
                            markUncollected(((ActivityData) adapter.getItem(position)).id);
                        } else {
                            // A like is tracked only when a song becomes collected, not when it is
                            // removed.
                            EventTracker.getInstance().track("song_like", ((ActivityData) adapter.getItem(position)).id, "", "");
                            markCollected(((ActivityData) adapter.getItem(position)).id);
                        }
                    } else {
                        ToastUtils.getInstance().show(baseEvent.getMessage());
                    }
                }
            });
        }
    }

    /**
     * 标记歌曲未收藏
     */
    private void markUncollected(String activityId) {
        // Clears the flag on the first matching row in the queue and in the shown list, skipping
        // any adapter that does not exist.
        if (bottomPlayAdapter != null) {
            for (int i = 0; i < bottomPlayAdapter.getData().size(); i++) {
                if (bottomPlayAdapter.getData().get(i).id.equals(activityId)) {
                    bottomPlayAdapter.getData().get(i).is_collection = 0;
                    bottomPlayAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
        if (brandAdapter != null) {
            for (int i = 0; i < brandAdapter.getData().size(); i++) {
                if (brandAdapter.getData().get(i).id.equals(activityId)) {
                    brandAdapter.getData().get(i).is_collection = 0;
                    brandAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }

    }

    /**
     * Same as markUncollected but sets the flag to 1.
     */
    private void markCollected(String activityId) {
        if (bottomPlayAdapter != null) {
            for (int i = 0; i < bottomPlayAdapter.getData().size(); i++) {
                if (bottomPlayAdapter.getData().get(i).id.equals(activityId)) {
                    bottomPlayAdapter.getData().get(i).is_collection = 1;
                    bottomPlayAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
        if (brandAdapter != null) {
            for (int i = 0; i < brandAdapter.getData().size(); i++) {
                if (brandAdapter.getData().get(i).id.equals(activityId)) {
                    brandAdapter.getData().get(i).is_collection = 1;
                    brandAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    //具体播放一个
    public void startPlayback(ActivityData data) {
        // Needed because onListenTypeClick passes the player's current track, which is null when
        // nothing has played.
        if (data == null) {
            return;
        }
        //如果是完整歌曲
        if (listenMode.equals("full")) {
            //上报全曲听歌
            EventTracker.getInstance().track("listen_entire",
                    data.id,
                    TimeUtils.getCurrentTime(),
                    "");
            String fullCachePath = CacheFileUtils.getAudioCachePath(data.guide);
            if (CacheFileUtils.fileExists(fullCachePath)) {
                data.playPath = fullCachePath;
            } else {
                data.playPath = data.guide;
            }
        } else {
            //上报精选听歌
            EventTracker.getInstance().track("listen_clip",
                    data.id,
                    TimeUtils.getCurrentTime(),
                    "");
            String clipCachePath = CacheFileUtils.getAudioCachePath(data.guide_clip);
            if (CacheFileUtils.fileExists(clipCachePath)) {
                data.playPath = clipCachePath;
            } else {
                data.playPath = data.guide_clip;
            }
        }
        // Playback starts on a worker thread, then the host is told the mode and shown the song.
        // The extra string fetch is only made when hasToken() returns true.
        preparePlayback(data);
        ((BrandDetailActivity) getActivity()).setPlayType(listenMode);
        ((BrandDetailActivity) getActivity()).showSong(data,
                1);
        if (hasToken()) {
            activityViewModel.fetchActivityString(data.id);
        }
    }

    //重置播放状态
    public void resetPlayingState() {
        //清空原有歌曲播放状态
        for (int i = 0; i < brandAdapter.getData().size(); i++) {
            if (brandAdapter.getData().get(i).playType == 2) {
                brandAdapter.getData().get(i).playType = 1;
                brandAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    //接口请求返回
    private void handleActivityResponse(BaseEvent<BrandActivityDataResp> event) {
        //加载更多加载完毕
        isLoadingMore = false;
        brandAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (event.code == 200) {
            //请求成功
            List<ActivityData> newDataList = new ArrayList<>();
            // A missing data list is treated as an empty page.
            if (event.data.data != null) {
                newDataList = event.data.data;
            }
            //放开没有更多屏蔽
            noMoreData = false;
            //是否刷新数据
            if (isRefresh) {
                page = 1;
                activityList.clear();
            }
            //增加数据
            activityList.addAll(newDataList);
            //判断空页面是否显示
            if (activityList.size() == 0) {
                // Shows the empty-state layout instead of the list when nothing is loaded.
                getBinding().titleLayout.setVisibility(View.VISIBLE);
                getBinding().recyclerView.setVisibility(View.GONE);
            } else {
                getBinding().titleLayout.setVisibility(View.GONE);
                getBinding().recyclerView.setVisibility(View.VISIBLE);
            }

            //同步播放状态
            ActivityData data = ((BrandDetailActivity) getActivity()).getActivityData();
            if (data != null) {
                for (ActivityData activityData : activityList) {
                    if (activityData.id.equals(data.id)) {
                        activityData.playType = 1;
                    }
                }
            }

            //是否增加页码
            if (newDataList.size() > 0) {
                page++;
            }

            //更新列表
            brandAdapter.notifyDataSetChanged();
            //是否有更多数据
            if (event.data.count > activityList.size()) {
                //有更多数据
                brandAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                noMoreData = true;
                brandAdapter.getLoadMoreModule().loadMoreEnd();
            }
        } else {
            // On error the list and noMoreData stay as they were.
            ToastUtils.getInstance().showError(event);
        }
    }

    //加载列表数据
    public void loadList(boolean isRefresh) {
        // Page is reset before the parameters are built; isRefresh is stored in a field for
        // handleActivityResponse to read.
        if (isRefresh) {
            page = 1;
        }
        this.isRefresh = isRefresh;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // Fixed page size of 10; the brand id comes from the host activity.
        map.put("size", String.valueOf(10));
        map.put("song_type", "1");
        map.put("id", ((BrandDetailActivity) getActivity()).getBrandId());
        ApiClient
                .getNewInstance()
                .getBrandLinkActivity(map, new DataListener<BrandActivityDataResp>() {
                    @Override
                    public void onDataReturn(BaseEvent<BrandActivityDataResp> event) {
                        handleActivityResponse(event);
                    }
                });
    }

    //恢复当前歌曲播放
    public void markCurrentPlayed() {
        // Nothing happens when the player holds no track.
        ActivityData currentData = MusicPlayer.getInstance().getActivityData();
        if (currentData == null) {
            return;
        }

        //修改正在播放的
        for (int i = 0; i < brandAdapter.getData().size(); i++) {
            // Marks the loaded track as listened and playing in the shown list, then marks it
            // playing in the queue if the popup exists.
            if (brandAdapter.getData().get(i).id.equals(currentData.id)) {
                brandAdapter.getData().get(i).statusTag = "listened";
                brandAdapter.getData().get(i).playType = 2;
                brandAdapter.notifyItemChanged(i);
                break;
            }
        }

        //更新底部播放列表
        if (bottomPlayAdapter != null) {
            for (int i = 0; i < bottomPlayAdapter.getData().size(); i++) {
                if (bottomPlayAdapter.getData().get(i).id.equals(currentData.id)) {
                    bottomPlayAdapter.getData().get(i).playType = 2;
                    bottomPlayAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }

        //启动播放
        MusicPlayer.getInstance().resume();
        //切换视图
        ((BrandDetailActivity) getActivity()).startPlayback(1);
    }

    //底部播放列表
    private PopupDialog bottomPopup;
    //底部播放列表Adapter
    private BottomPlayAdapter bottomPlayAdapter;
    //循环模式
    private ImageView playModeIcon;
    //循环文本
    private TextView playModeText;
    //播放歌曲数量文字
    private TextView countText;

    //播放列表
    private List<ActivityData> playList = new ArrayList<>();
    //播放模式
    private String playMode = "loop";
    //歌曲完整和片段模式
    private String listenMode = "part";

    public void showPlayListPopup() {
        // The popup is built and wired only once and then cached; later calls reshow it and
        // refresh the mode and count labels.
        if (bottomPopup == null) {
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_active_play_list, null);
            playModeIcon = contentView.findViewById(R.id.play_mode_icon);
            playModeText = contentView.findViewById(R.id.play_mode_text);
            ImageView close = contentView.findViewById(R.id.play_close);
            countText = contentView.findViewById(R.id.play_count_text);
            // Shows the queue size at build time; the else branch refreshes it each time the popup
            // is reopened.
            countText.setText("(" + playList.size() + "首)");
            TextView collectAll = contentView.findViewById(R.id.play_deconstruct);
            RecyclerView recyclerView = contentView.findViewById(R.id.play_recycler_view);
            SwitchView switchView = contentView.findViewById(R.id.play_switch_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            UserInfoData userInfo = UserInfoManager.getUserInfo();
            // The play mode is stored per user id. With no user the suffix is empty, so the bare
            // key is used.
            String playTypeAsk = UserInfoManager.getString(getContext(), "BRAND_PLAY_MODE" + (userInfo != null ? userInfo.id : ""));
            if (!TextUtils.isEmpty(playTypeAsk)) {
                playMode = playTypeAsk;
            } else {
                playMode = "loop";
            }
            //刷新循环模式
            updatePlayModeViews(playModeIcon, playModeText);

            //读取歌曲播放类型
            String playType = UserInfoManager.getString(getContext(), "BRAND_PLAY_TYPE");
            if (!TextUtils.isEmpty(playType)) {
                listenMode = playType;
            } else {
                listenMode = "part";
            }
            if (listenMode.equals("full")) {
                switchView.setOpened(false);
            } else {
                switchView.setOpened(true);
            }
            // The adapter wraps playList itself, so the clear/addAll calls in the list handlers
            // followed by notifyDataSetChanged keep the popup current.
            bottomPlayAdapter = new BottomPlayAdapter(playList);
            recyclerView.setAdapter(bottomPlayAdapter);
            bottomPopup = new PopupDialog(getActivity(), getContext(), contentView);
            bottomPopup.show();
            bottomPlayAdapter.addChildClickViewIds(R.id.like);
            bottomPlayAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                onBottomItemChildClick(adapter, view, position);
            });
            //点击关闭
            close.setOnClickListener(v -> {
                onClosePopupClick(v);
            });
            bottomPlayAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    EventTracker.getInstance().track("bottom_stop", "", "", "");
                    //点击当前展示的歌曲时，修改歌曲状态为播放
                    ActivityData showing = ((BrandDetailActivity) getActivity()).getActivityData();
                    ActivityData clickData = (ActivityData) adapter.getItem(position);
                    if (showing != null) {
                        if (clickData.id.equals(showing.id)) {
                            if (showing.playType == 1) {
                                //置为播放
                                markPlaying(bottomPlayAdapter, clickData);
                                markPlaying(brandAdapter, clickData);
                                ((BrandDetailActivity) getActivity()).startPlayback(1);
                                MusicPlayer.getInstance().resume();
                            } else if (showing.playType == 0) {
                                MusicPlayer.getInstance().stop();
                                playActivity(clickData);
                            }
                        } else {
                            EventTracker.getInstance().track("bottom_preview", "", "", "");
                            MusicPlayer.getInstance().stop();
                            playActivity(clickData);
                        }
                    } else {
                        EventTracker.getInstance().track("bottom_preview", "", "", "");
                        MusicPlayer.getInstance().stop();
                        playActivity(clickData);
                    }
                }
            });
            // The icon and the label both cycle the play mode.
            playModeIcon.setOnClickListener(v -> {
                onPlayModeIconClick(v);
            });
            playModeText.setOnClickListener(v -> {
                onPlayModeLabelClick(v);
            });
            // This view toggles between full and part listening, not collecting.
            collectAll.setOnClickListener(v -> {
                onListenTypeClick(collectAll, v);
            });
        } else {
            //打开底部弹窗
            bottomPopup.show();
            // Guarded because the views are only set once the popup has been built.
            if (playModeIcon != null && playModeText != null) {
                updatePlayModeViews(playModeIcon, playModeText);
            }
            if (countText != null) {
                countText.setText("(" + playList.size() + "首)");
            }
        }
    }

    /**
     * An unrecognised playMode leaves the icon and text unchanged.
     */
    private void updatePlayModeViews(ImageView playModeIcon, TextView playModeText) {
        if (playMode.equals("loop")) {
            playModeIcon.setImageResource(R.drawable.play_mode_loop);
            playModeText.setText("列表循环");
        } else if (playMode.equals("single")) {
            playModeIcon.setImageResource(R.drawable.play_mode_single);
            playModeText.setText("单曲循环");
        } else if (playMode.equals("random")) {
            playModeIcon.setImageResource(R.drawable.play_mode_random);
            playModeText.setText("随机播放");
        }
    }

    //修改歌曲播放状态
    private void markPlaying(BaseQuickAdapter brandAdapter, ActivityData data) {
        // The parameter shadows the brandAdapter field, so this works on whichever adapter is
        // passed in. The first loop resets the host's current track to 0, and the second sets the
        // target to 2 and listened. When both are the same row, it ends at 2.
        if (brandAdapter != null) {
            //修改为未播放
            for (int i = 0; i < brandAdapter.getData().size(); i++) {
                ActivityData activityData = (ActivityData) brandAdapter.getData().get(i);
                // The host's current track is read again on each iteration of the loop.
                ActivityData showing = ((BrandDetailActivity) getActivity()).getActivityData();
                if (showing != null && activityData.id.equals(showing.id)) {
                    activityData.playType = 0;
                    brandAdapter.notifyItemChanged(i);
                    break;
                }
            }
            //标记正在播放
            for (int i = 0; i < brandAdapter.getData().size(); i++) {
                ActivityData activityData = (ActivityData) brandAdapter.getData().get(i);
                if (activityData.id.equals(data.id)) {
                    activityData.playType = 2;
                    activityData.statusTag = "listened";
                    brandAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    private void onBottomItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the like button is registered as a child click in the popup.
        if (view.getId() == R.id.like) {
            toggleCollect(position, bottomPlayAdapter);
        }
    }

    //点击循环类型
    private void onPlayModeIconClick(View v) {
        // Both the icon and the label use the cached popup views.
        cyclePlayMode(playModeIcon, playModeText);
    }

    //点击循环类型
    private void onPlayModeLabelClick(View v) {
        cyclePlayMode(playModeIcon, playModeText);
    }

    //循环播放类型
    private void cyclePlayMode(ImageView playModeIcon, TextView playModeText) {
        // Cycles loop → single → random → loop, then saves under the same per-user key that
        // showPlayListPopup reads.
        if (playMode.equals("loop")) {
            playMode = "single";
        } else if (playMode.equals("single")) {
            playMode = "random";
        } else if (playMode.equals("random")) {
            playMode = "loop";
        }
        UserInfoData userInfo = UserInfoManager.getUserInfo();
        UserInfoManager.putString(getContext(), "BRAND_PLAY_MODE" + (userInfo != null ? userInfo.id : ""), playMode);
        updatePlayModeViews(playModeIcon, playModeText);
    }

    //点击是否片段
    private void onListenTypeClick(TextView collectAll, View v) {
        // Flips the mode and updates the button text to match, then saves it under the key read in
        // initView.
        if (listenMode.equals("part")) {
            listenMode = "full";
            collectAll.setText("播放全曲");
        } else {
            listenMode = "part";
            collectAll.setText("播放副歌");
        }
        UserInfoManager.putString(getContext(), "BRAND_PLAY_TYPE", listenMode);
        //停止音乐播放，切换模式
        MusicPlayer.getInstance().stop();
        startPlayback(MusicPlayer.getInstance().getActivityData());
    }

    //点击关闭按钮
    private void onClosePopupClick(View v) {
        // Only dismisses; the dialog and its views are kept for reuse.
        bottomPopup.dismiss();
    }

    // 播放下一首
    private void playNextTrack(ActivityData currentData) {
        // With an empty queue the player simply stops at the end of the track.
        if (playList.isEmpty()) return;
        switch (playMode) {
            // Single mode replays the same data, and playActivity recomputes its path.
            case "single": // 单曲循环
                playActivity(currentData);
                break;
            case "random": // 随机播放
                // A one-song queue replays that song; otherwise a different song is drawn at
                // random.
                if (playList.size() > 0) {
                    if (playList.size() == 1) {
                        playActivity(playList.get(0));
                    } else {
                        playActivity(pickRandomOther(currentData));
                    }
                } else {
                    playActivity(currentData);
                }
                break;
            case "loop": // 列表循环
            default:
                // Finds the current track by id and plays the next one, wrapping to the start.
                // With 3 songs and the current at index 2, 3 > 3 is false, so index 0 plays. If
                // the track is not in the queue, nothing plays.
                for (int i = 0; i < playList.size(); i++) {
                    if (playList.get(i).id.equals(currentData.id)) {
                        playActivity(playList.size() > i + 1 ? playList.get(i + 1) : playList.get(0));
                        break;
                    }
                }
        }
    }

    //随机播放音乐
    private ActivityData pickRandomOther(ActivityData currentData) {
        // Draws an index uniformly and draws again until the entry's id differs from the current
        // track's id.
        Random r = new Random();
        int i = r.nextInt(playList.size());
        if (playList.get(i).id.equals(currentData.id))
            return pickRandomOther(currentData);
        return playList.get(i);
    }
}
