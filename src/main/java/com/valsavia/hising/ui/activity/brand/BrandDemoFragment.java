/*
 * Shows a brand's demo songs, loaded from the server page by page, and lets the user play, like,
 * share and pin them or open a singing screen for one. Tapping a sing button copies the loaded
 * list into playQueue and starts the track through the shared MusicPlayer singleton on a
 * background thread. When a track completes, the completion listener picks the next track from
 * playQueue according to playMode (loop, single or random). Playback state lives in each
 * ActivityData's playType, which this code sets to 2 when playing, 1 when paused and 0 when
 * cleared, and in its statusTag. These objects are shared between the main list and the bottom
 * queue, and both adapters are refreshed after each change. LiveEventBus events keep collection
 * and listened state current, and the host, cast to BrandDetailActivity, is told to show the song,
 * switch its view mode and start or pause its playback display.
 */
package com.valsavia.hising.ui.activity.brand;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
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
import com.valsavia.hising.databinding.FragmentBrandListDemoBinding;
import com.valsavia.hising.model.event.AddReadEvent;
import com.valsavia.hising.model.event.CollectStatusEvent;
import com.valsavia.hising.ui.activity.SingDemoActivity;
import com.valsavia.hising.ui.adapter.BottomPlayAdapter;
import com.valsavia.hising.ui.adapter.BrandDemoAdapter;
import com.valsavia.hising.ui.dialog.SingDemoShareFragment;
import com.valsavia.hising.viewmodels.ActivityViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import unnamed.ApiClient;
import unnamed.MusicPlayer;
import unnamed.AuthDialogHelper;
import unnamed.BaseBindingFragment;
import unnamed.CacheFileUtils;
import unnamed.EventTracker;
import unnamed.LoginChecker;
import unnamed.PopupDialog;
import unnamed.TimeUtils;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;

/**
 * Assumes its host activity is a BrandDetailActivity; many methods cast getActivity() to that type
 * without checking.
 */
public class BrandDemoFragment extends BaseBindingFragment<FragmentBrandListDemoBinding> {

    /**
     * Created in initView and used only to send a play record for a track when a token is present.
     */
    public ActivityViewModel viewModel;

    /**
     * Next page to request. A refresh resets it to 1, and it grows only when a non-empty page
     * arrives, so a failed or empty response asks for the same page again.
     */
    public int page = 1;
    /**
     * Holds the refresh flag of the most recent loadList call, so applyListResult knows whether to
     * clear activityList before appending.
     */
    public boolean refreshing;
    public BrandDemoAdapter adapter;
    /**
     * Passed to BrandDemoAdapter as its data. The code indexes activityList and the adapter with
     * the same positions, treating them as one list.
     */
    public List<ActivityData> activityList = new ArrayList<>();
    /**
     * Read from the fragment arguments and passed to the search screen; loadList takes the brand
     * id from the host activity instead.
     */
    public String brandId = "";

    /**
     * Player pause callback. It is posted to the UI thread because it touches adapters and the
     * host view.
     */
    public MusicPlayer.PlaybackListener playerListener = new MusicPlayer.PlaybackListener() {
        @Override
        public void onPause() {
            ViewUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Tells the host to update its playback controls before the rows are updated.
                    if (getActivity() != null) ((BrandDetailActivity)getActivity()).pausePlayback();
                    ActivityData mData= MusicPlayer.getInstance().getActivityData();
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        // Only the first row matching the player's current track is considered.
                        // The loop stops at that row even when the player is still active and
                        // nothing is changed.
                        if (mData != null && adapter.getData().get(i).id.equals(mData.id)) {
                            // A pause reported while the player is still active leaves the row as
                            // playing; only a truly inactive player marks it paused and listened.
                            if(!MusicPlayer.getInstance().isActive()){
                                adapter.getData().get(i).statusTag="listened";
                                adapter.getData().get(i).playType=1;
                                adapter.notifyItemChanged(i);
                            }
                            break;
                        }
                    }

                    // The bottom queue adapter exists only after the play panel has been opened
                    // once, so it is null-checked here.
                    if(bottomAdapter!=null&&mData!=null){
                        for(int i=0;i<bottomAdapter.getData().size();i++){
                            if(bottomAdapter.getData().get(i).id.equals(mData.id)){
                                if(!MusicPlayer.getInstance().isActive()){
                                    bottomAdapter.getData().get(i).playType=1;
                                    bottomAdapter.notifyItemChanged(i);
                                }
                                break;
                            }
                        }
                    }
                }
            });
        }
    };

    /**
     * When a track finishes, it logs either a full listen or a clip listen based on listenMode,
     * then advances through playQueue using the finished track as the reference point.
     */
    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (MusicPlayer.getInstance().getActivityData() != null) {
                if (listenMode.equals("full")){
                    EventTracker.getInstance().track("listen_entire", MusicPlayer.getInstance().getActivityData().id, "", TimeUtils.getCurrentTime());
                }else{
                    EventTracker.getInstance().track("listen_clip", MusicPlayer.getInstance().getActivityData().id, "", TimeUtils.getCurrentTime());
                }
                playNextItem(MusicPlayer.getInstance().getActivityData());
            }
        }
    };

    public String keyword = "";
    /**
     * Set when the server's total count has been reached; it stops the scroll listener from
     * requesting further pages until a successful response clears it.
     */
    public boolean noMoreData =false;


    /**
     * Stores the id under "id", the key initView reads back into brandId.
     */
    public static BrandDemoFragment newInstance( String id) {
        BrandDemoFragment fragment = new BrandDemoFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }




    @Override
    public void initData() {
        super.initData();

        // After a login the list is reloaded from page 1 so rows reflect the signed-in user's
        // state.
        LiveEventBus.get("loginSuccess", boolean.class)
                .observe(this, s -> {
                    loadList(true);
                });


        // First load; passing true forces page 1 and clears any existing rows when the response
        // arrives.
        loadList(true);


        // 处理收藏状态变更
        LiveEventBus.get("COLLECT_CHANGE", CollectStatusEvent.class)
                .observe(this, event -> {
                    // 更新列表中的收藏状态
                    for (int i = 0; i < activityList.size(); i++) {
                        // In activityList only the first matching row is updated, but the
                        // playQueue loop below has no break, so every matching queue entry is
                        // updated.
                        if (activityList.get(i).id.equals(event.activityId)) {
                            activityList.get(i).is_collection = event.isCollection;
                            if (adapter != null) {
                                adapter.notifyItemChanged(i);
                            }
                            break;
                        }
                    }

                    // 更新底部播放列表中的收藏状态
                    if (playQueue != null && playQueue.size() > 0) {
                        for (int i = 0; i < playQueue.size(); i++) {
                            if (playQueue.get(i).id.equals(event.activityId)) {
                                playQueue.get(i).is_collection = event.isCollection;
                                if (bottomAdapter != null) {
                                    bottomAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                });


        // 收藏成功
        LiveEventBus.get("HOME_COLLECT_SUCCESS", ActivityData.class)
                .observe(this, data -> onCollectSuccess(data));

        // 取消收藏成功
        LiveEventBus.get("HOME_UNCOLLECT_SUCCESS", ActivityData.class)
                .observe(this, data -> onUncollectSuccess(data));



        // Marks a track as listened when another screen reports it read. The row is redrawn only
        // when its tag actually changes.
        LiveEventBus.get("ADD_READ", AddReadEvent.class)
                .observe(this, new Observer<AddReadEvent>() {
                    @Override
                    public void onChanged(AddReadEvent event) {
                        for (int i = 0; i < activityList.size(); i++) {
                            if (activityList.get(i).id.equals(event.activityId)) {
                                // Already listened: nothing to change or redraw.
                                if(!TextUtils.isEmpty(activityList.get(i).statusTag)&&activityList.get(i).statusTag.equals("listened")){

                                }else{
                                    activityList.get(i).statusTag="listened";
                                    if (adapter != null) {
                                        adapter.notifyItemChanged(i);
                                    }
                                }
                                break;
                            }
                        }
                    }
                });
    }
    /**
     * Overwritten from the stored per-user preference the first time the play panel is built.
     */
    public String playMode="loop";//loop列表循环，single单曲循环，random随机播放
    /**
     * When this is "part", prepareAndPlay passes true to MusicPlayer.play, and the completion
     * event is logged as a clip listen.
     */
    public String listenMode="full";//full试听完整版，part试听片段
    @Override
    public void initView() {
        super.initView();

        // Expects the arguments set by newInstance; the fragment must be created through that
        // factory.
        brandId = getArguments().getString("id");

        viewModel = new ViewModelProvider(this).get(ActivityViewModel.class);

        adapter = new BrandDemoAdapter(activityList);
        // Change animations are turned off and then the item animator is removed altogether, so
        // the frequent notifyItemChanged calls for playType redraw rows in place.
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        ((SimpleItemAnimator)getBinding().recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        getBinding().recyclerView.setItemAnimator(null);
        getBinding().recyclerView.setAdapter(adapter);
        // Registering these view ids is what routes taps on them to handleItemChildClick instead
        // of the whole-row click.
        adapter.addChildClickViewIds(R.id.tv_sing);
        adapter.addChildClickViewIds(R.id.iv_like);
        adapter.addChildClickViewIds(R.id.iv_more);
        adapter.addChildClickViewIds(R.id.iv_share);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            openSingDemo(position);
        });
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            handleItemChildClick(view,position);
        });



        // The load-more footer is kept but auto-loading is off; pages are requested by
        // initScrollListener, because the list sits inside a NestedScrollView and the RecyclerView
        // itself does not scroll.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(false);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);

        // showBottomBar may have run before the view existed, so the stored flag is applied here.
        if(bottomBarVisible){
            getBinding().viewSplite.setVisibility(View.VISIBLE);
        }else{
            getBinding().viewSplite.setVisibility(View.GONE);
        }
        initScrollListener();
        getBinding().relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens search scoped to this brand's id.
                Intent intent=new Intent(getContext(),BrandDemoSearchActivity.class);
                intent.putExtra("brandId",brandId);
                startActivity(intent);
            }
        });

    }

    public final void initScrollListener() {
        getBinding().scrollView.setOnScrollChangeListener(
                (NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    // The end is reached when scrollY equals content height minus viewport height;
                    // for example, with content 3000 px tall and a 1200 px viewport, it fires only
                    // at exactly 1800.
                    if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                        // Each arrival at the bottom shows the loading footer and requests the
                        // next page, unless the server count has already been reached.
                        if(!noMoreData){
                            adapter.getLoadMoreModule().loadMoreToLoading();
                            loadList(false);
                        }
                    }
                });
    }
    /**
     * Dispatches taps on the registered child views: sing plays or toggles a track, like toggles
     * collection, more opens the pin menu, and share opens the share dialog.
     */
    public final void handleItemChildClick(View view,int position){
        if(view.getId()==R.id.tv_sing){
            // Playing requires both a login and a user whose hasListen() is true; otherwise the
            // auth dialog is shown for the user's auth_status.
            if(!LoginChecker.checkLogin(getContext())){
                return;
            }
            ActivityData activityData = adapter.getItem(position);
            UserInfoData info = UserInfoManager.getUserInfo();
            if (!info.hasListen()) {
                AuthDialogHelper.showAuthDialog(getContext(),info.auth_status);
                return;
            }
            // Logs the stop of whatever was playing before deciding how to handle the tapped
            // track.
            EventTracker.getInstance().track("bottom_stop", "", "", "");
            // Defaults the tapped row to paused and listened; branches that start playback
            // overwrite playType with 2.
            activityData.playType=1;
            activityData.statusTag="listened";
            if(MusicPlayer.getInstance().getActivityData()==null){
                //无播放暂停状态
                activityData.playType=2;
                // With nothing loaded in the player, the tapped row becomes the playing row and
                // playback starts fresh.
                adapter.notifyItemChanged(position);
                ((BrandDetailActivity)getActivity()).switchViewMode(2);

                // The queue is a fresh copy of the currently loaded rows. Later pages added to
                // activityList do not enter it, but both lists hold the same item objects.
                playQueue.clear();
                playQueue.addAll(activityList);
                if(bottomAdapter!=null){
                    bottomAdapter.notifyDataSetChanged();
                }
                EventTracker.getInstance().track("bottom_preview", "", "", "");
                playActivityData(activityData);
            }else{
                //有播放，播放的是不是当前歌曲
                if(activityData.id.equals(MusicPlayer.getInstance().getActivityData().id)){

                    //当前歌曲。看是播放中还是暂停中
                    if(MusicPlayer.getInstance().isActive()){
                        //播放中
                        activityData.playType=1;
                        // Tapping the track that is playing pauses it; the pause callback then
                        // updates the bottom queue.
                        adapter.notifyItemChanged(position);
                        MusicPlayer.getInstance().pause();
                    }else{
                        //暂停中
                        activityData.playType=2;
                        // Tapping the paused current track resumes it without reloading the audio.
                        adapter.notifyItemChanged(position);
                        ((BrandDetailActivity)getActivity()).startPlayback(2);
                        MusicPlayer.getInstance().resume();
                    }
                    // Returning here skips the cleanup loop below, since only the tapped row
                    // changed state.
                    return;
                }

                //切换歌曲
                //不是同一首歌
                playQueue.clear();
                // A different track: the queue is rebuilt from the loaded list before the new
                // track plays.
                playQueue.addAll(activityList);
                activityData.playType=2;
                adapter.notifyItemChanged(position);
                ((BrandDetailActivity)getActivity()).switchViewMode(2);
                if(bottomAdapter!=null){
                    bottomAdapter.notifyDataSetChanged();
                }

                EventTracker.getInstance().track("bottom_preview", "", "", "");
                playActivityData(activityData);
            }



            // Resets the first other row that still has a non-zero playType, such as the
            // previously playing one. For example, if row 1 had playType 2 and row 3 is tapped,
            // row 3 becomes 2 and row 1 becomes 0. Only the first such row is reset because of the
            // break.
            for(int i=0;i<adapter.getData().size();i++){
                if(adapter.getData().get(i).playType!=0){
                    if(!activityData.id.equals(adapter.getData().get(i).id)){
                        adapter.getData().get(i).playType=0;
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
            // A full refresh follows, so every row is redrawn from its current playType.
            adapter.notifyDataSetChanged();
        }else if(view.getId()==R.id.iv_like){
            // Both the main list and the bottom queue share toggleLike, which is told which
            // adapter the position belongs to.
            toggleLike(position, adapter);
        }else if(view.getId()==R.id.iv_more){
            showItemMenu(position);
        }else if(view.getId()==R.id.iv_share){
            ActivityData activityData = adapter.getItem(position);
            // Shares the tapped track through a dialog in the parent fragment manager.
            new SingDemoShareFragment(activityData).show(getParentFragmentManager(),"shareSing");
        }
    }

    // 收藏成功
    public final void onCollectSuccess(ActivityData data) {
        // Only the first matching row in the main list is updated; the bottom queue is not touched
        // here.
        for (int i = 0; i < activityList.size(); i++) {
            if (activityList.get(i).id.equals(data.id)) {
                activityList.get(i).is_collection = 1;
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }
    // 取消收藏成功
    public final void onUncollectSuccess(ActivityData data) {
        for (int i = 0; i < activityList.size(); i++) {
            if (activityList.get(i).id.equals(data.id)) {
                activityList.get(i).is_collection = 0;
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Sets is_collection to 1 on the first matching row in each list. The bottom queue is skipped
     * while its adapter has not been created.
     */
    public final void markCollectedInLists(String activityId) {
        if (bottomAdapter != null) {
            for (int i = 0; i < bottomAdapter.getData().size(); i++) {
                if (bottomAdapter.getData().get(i).id.equals(activityId)) {
                    bottomAdapter.getData().get(i).is_collection = 1;
                    bottomAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
        if (adapter != null) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).id.equals(activityId)) {
                    adapter.getData().get(i).is_collection = 1;
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Mirror of markCollectedInLists that sets is_collection to 0 in both lists.
     */
    public final void clearCollectedInLists(String activityId) {
        if (bottomAdapter != null) {
            for (int i = 0; i < bottomAdapter.getData().size(); i++) {
                if (bottomAdapter.getData().get(i).id.equals(activityId)) {
                    bottomAdapter.getData().get(i).is_collection = 0;
                    bottomAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
        if (adapter != null) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).id.equals(activityId)) {
                    adapter.getData().get(i).is_collection = 0;
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }
    /**
     * Draws random queue positions until it finds one whose id differs from data's. For example,
     * with 3 entries and the current track at index 1, a draw of 1 retries and a draw of 2 returns
     * that entry. Its only caller uses it only when the queue has more than one entry.
     */
    public final ActivityData pickRandomOtherItem(ActivityData data){
        Random r = new Random();
        int pos = r.nextInt(playQueue.size());
        if(playQueue.get(pos).id.equals(data.id)){
            return pickRandomOtherItem(data);
        }
        return playQueue.get(pos);

    }
    /**
     * Opening the singing screen has the same login and listen checks as playing, and it pauses
     * the player first.
     */
    public final void openSingDemo(int position) {
        if(!LoginChecker.checkLogin(getContext())){
            return;
        }
        UserInfoData info = UserInfoManager.getUserInfo();
        if (!info.hasListen()) {
            AuthDialogHelper.showAuthDialog(getContext(),info.auth_status);
            return;
        }
        MusicPlayer.getInstance().pause();
        ActivityData activityData = adapter.getItem(position);
        // Items with status 0 or 4 are not opened; the toast says a preview is still being
        // generated and asks the user to refresh later.
        if(activityData.status==0||activityData.status==4){
            ToastUtils.getInstance().show("正在生成预览，请稍后刷新重试");
            return;
        }
        Intent intent = new Intent(getContext(), SingDemoActivity.class);
        intent.putExtra("activityId", activityData.id);
        startActivity(intent);


    }

    /**
     * The adapter parameter shadows the field, so position indexes whichever list was tapped.
     */
    public final void toggleLike(int position, BaseQuickAdapter adapter) {
        if(!LoginChecker.checkLogin(getContext())){
            return;
        }
        // Sends the item's current is_collection value; the server is expected to flip it.
        ApiClient.getNewInstance().setAuditionCollection(((ActivityData) adapter.getItem(position)).id,
                ((ActivityData) adapter.getItem(position)).is_collection, new DataListener<String>() {
                    @Override
                    public void onDataReturn(BaseEvent<String> event) {
                        if (event.code == 200) {
                            // On success the flag is read again to decide the direction: 1 means
                            // it was collected and is now cleared, anything else means it is now
                            // collected and a like event is logged.
                            if (((ActivityData) adapter.getItem(position)).is_collection == 1) {
                                clearCollectedInLists(((ActivityData) adapter.getItem(position)).id);
                            } else {
                                EventTracker.getInstance().track("song_like", ((ActivityData)adapter.getItem(position)).id, "", "");
                                markCollectedInLists(((ActivityData) adapter.getItem(position)).id);
                            }
                        } else {
                            ToastUtils.getInstance().show(event.getMessage());
                        }
                    }
                });
    }

    /**
     * Moves the playing mark within one adapter: the host's current track is set to 0, then data
     * is set to playing and listened. Each pass stops at its first match, and a null adapter is
     * ignored.
     */
    public final void setPlayingItem(BaseQuickAdapter adapter, ActivityData data) {
        if(adapter!=null){
            for (int i = 0; i < adapter.getData().size(); i++) {
                ActivityData activityData = (ActivityData) adapter.getData().get(i);
                // Relies on the host still holding a current track when this runs.
                if (activityData.id.equals(((BrandDetailActivity)getActivity()).getActivityData().id)) {
                    activityData.playType = 0;
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
            for (int i = 0; i < adapter.getData().size(); i++) {
                ActivityData activityData = (ActivityData) adapter.getData().get(i);
                if (activityData.id.equals(data.id)) {
                    activityData.playType = 2;
                    activityData.statusTag="listened";
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }


    }

    /**
     * Updates both lists before starting playback, so the host's previous track is cleared while
     * it is still the host's current track.
     */
    public final void startPlay(ActivityData data) {
        setPlayingItem(bottomAdapter,data);
        setPlayingItem(adapter,data);
        playActivityData(data);
    }

    public BottomPlayAdapter bottomAdapter;

    /**
     * 播放活动歌曲
     */
    public void playActivityData(ActivityData songInfo) {

        // Null input is ignored, so playNextItem with an empty result starts nothing.
        if(songInfo==null){
            return;
        }


        // This event puts the time in the third argument, while the completion listener puts it in
        // the fourth.
        EventTracker.getInstance().track("listen_entire", songInfo.id, TimeUtils.getCurrentTime(), "");

        // A cached audio file for the guide is used when one exists; otherwise the guide value
        // itself is handed to the player as the play path.
        String path = CacheFileUtils.getAudioCachePath(songInfo.guide);
        if (CacheFileUtils.fileExists(path)) {
            songInfo.playPath = path;
        } else {
            songInfo.playPath = songInfo.guide;
        }
        // Playback starts before the host shows the song with mode 2.
        prepareAndPlay(songInfo);

        ((BrandDetailActivity)getActivity()).showSong(songInfo, 2);

        // The play record is only sent when hasToken() holds. The local playback above happens
        // either way.
        if(hasToken()){
            // The play record goes through the view model only when a token is present.
            viewModel.fetchActivityString(songInfo.id);
        }


    }




    /**
     * Flips pinning: any positive p_is_top sends 0, and 0 or less sends 1. For example, p_is_top 3
     * sends 0. The local value changes only after the server returns 200.
     */
    public final void toggleTop(int position) {
        ActivityData item = activityList.get(position);
        int topEdit = 0;
        if (item.p_is_top > 0) {
            topEdit = 0;
        } else {
            topEdit = 1;
        }
        // The lambda needs an effectively final copy of the value sent.
        int finalTopEdit = topEdit;
        ApiClient.getNewInstance().setProjectActivityEditorIsTop(item.id, topEdit, event -> {
            // The response is handled on the UI thread because it updates the adapter or shows a
            // toast.
            ViewUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (event.code == 200) {
                        activityList.get(position).p_is_top = finalTopEdit;
                        adapter.notifyItemChanged(position);
                    } else {
                        ToastUtils.getInstance().show(event.getMessage());
                    }
                }
            });
        });
    }

    /**
     * Builds a one-option menu: the second entry and its divider are hidden, and the remaining
     * entry's text depends on whether the row is already pinned.
     */
    public final void showItemMenu(int position) {
        View view = LayoutInflater.from(getContext()).inflate(2131493462, null);
        TextView topText = view.findViewById(2131297953);
        TextView secondText = view.findViewById(2131297944);
        View divider = view.findViewById(2131297079);
        secondText.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        // 根据当前置顶状态显示对应文案
        if (activityList.get(position).p_is_top > 0) {
            topText.setText(getString(2131821901));
        } else {
            topText.setText(getString(2131821897));
        }
        PopupDialog menuPopup = new PopupDialog(getActivity(), getContext(), view);
        menuPopup.show();
        // Choosing the option closes the popup, then toggles pinning for the same position.
        topText.setOnClickListener(v -> {
            menuPopup.dismiss();
            toggleTop(position);
        });
    }

    /**
     * Can be set before the view exists; initView applies it to the divider.
     */
    public boolean bottomBarVisible=false;

    public void showBottomBar(){
        bottomBarVisible=true;
        // Before the binding exists, only the flag is set, and initView later shows the divider.
        if(getBinding()==null||getBinding().viewSplite==null){
            return;
        }
        getBinding().viewSplite.setVisibility(View.VISIBLE);
    }
    public ImageView playModeIcon;
    public TextView playModeLabel;
    public TextView songCountText;
    /**
     * Tracks that playNextItem moves through. It is rebuilt from activityList when a sing button
     * starts a new track, and it is the backing list of bottomAdapter.
     */
    public List<ActivityData> playQueue = new ArrayList<>();
    public PopupDialog playPopup;
    /**
     * The first call builds the popup, its adapter and all listeners once and keeps them. Later
     * calls only reshow it and refresh the mode display and track count, since the queue may have
     * been rebuilt in between.
     */
    public void showBottomPlayPanel() {
        if (playPopup == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_brand_play_mode, null);
            playModeIcon = view.findViewById(R.id.img_mode_icon);
            playModeLabel = view.findViewById(R.id.tv_mode_label);
            ImageView closeBtn = view.findViewById(R.id.iv_close);
            songCountText = view.findViewById(R.id.tv_song_count);
            // The count is written when the popup is built and again each time it is reshown, not
            // when the queue changes while it is open.
            songCountText.setText("(" + playQueue.size() + "首)");
            TextView clearBtn = view.findViewById(R.id.tv_clear);
            clearBtn.setVisibility(View.GONE);
            RecyclerView recyclerView = view.findViewById(R.id.rcv_songs);
            SwitchView switchView = view.findViewById(R.id.switchView);
            switchView.setVisibility(View.GONE);



            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

            UserInfoData userInfo = UserInfoManager.getUserInfo();
            // The mode is stored per user under "BRAND_PLAY_MODE" plus the user id, with an empty
            // suffix when no user info exists. A missing value falls back to loop.
            String playModeStr = UserInfoManager.getString(getContext(), "BRAND_PLAY_MODE" + (userInfo != null ? userInfo.id : ""));
            if (!TextUtils.isEmpty(playModeStr)) {
                playMode = playModeStr;
            } else {
                playMode = "loop";
            }
            updatePlayModeView(playModeIcon, playModeLabel);

            // The switch is hidden but still set from listenMode: closed for full, open otherwise.
            if(listenMode.equals("full")){
                switchView.setOpened(false);
            }else{
                switchView.setOpened(true);
            }

            // bottomAdapter exists only from here on; other methods null-check it until then.
            bottomAdapter = new BottomPlayAdapter(playQueue);
            recyclerView.setAdapter(bottomAdapter);
            playPopup = new PopupDialog(getActivity(), getContext(), view);
            playPopup.show();

            bottomAdapter.addChildClickViewIds(R.id.iv_like);
            bottomAdapter.setOnItemChildClickListener((adapter1, view1, position) -> {
                if (view1.getId() == R.id.iv_like) {
                    toggleLike(position, bottomAdapter);
                }
            });
            closeBtn.setOnClickListener(v -> {
                playPopup.dismiss();
            });

            bottomAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Logs the stop of the current track before acting on the queue tap.
                    EventTracker.getInstance().track("bottom_stop", "", "", "");
                    ActivityData current=((BrandDetailActivity)getActivity()).getActivityData();

                    ActivityData selectItem=(ActivityData)adapter.getItem(position);
                    // Tapping the current track resumes it if paused (1) and restarts it if
                    // cleared (0); when it is playing (2) nothing happens.
                    if(current!=null&&selectItem.id.equals(current.id)){
                        //当前正在播放的歌曲；
                        if(current.playType==1){
                            //当前是暂停播放
                            setPlayingItem(bottomAdapter,selectItem);
                            setPlayingItem(BrandDemoFragment.this.adapter,selectItem);
                            ((BrandDetailActivity)getActivity()).startPlayback(2);
                            MusicPlayer.getInstance().resume();
                        }else if(current.playType==0){
                            //未播放
                            MusicPlayer.getInstance().stop();
                            // A stopped player is reloaded from scratch through startPlay rather
                            // than resumed.
                            startPlay(selectItem);

                        }
                        return;
                    }
                    // Any other track stops the player and starts the chosen one, marking it in
                    // both lists.
                    EventTracker.getInstance().track("bottom_preview", "", "", "");
                    MusicPlayer.getInstance().stop();
                    startPlay(selectItem);

                }
            });

            playModeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchPlayMode(playModeIcon, playModeLabel);
                }
            });
            playModeLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchPlayMode(playModeIcon, playModeLabel);
                }
            });

            clearBtn.setOnClickListener(v -> {
            });

        } else {
            // Reuses the existing popup and views.
            playPopup.show();
            if(playModeIcon!=null&&playModeLabel!=null){
                updatePlayModeView(playModeIcon,playModeLabel);
            }
            if (songCountText != null) {
                songCountText.setText("(" + playQueue.size() + "首)");
            }
        }

    }

    //loop列表循环，single单曲循环，random随机播放
    public final void switchPlayMode(ImageView playModeIcon, TextView playModeLabel) {
        // Cycles loop to single to random to loop; any other value is left unchanged.
        if (playMode.equals("loop")) {
         playMode="single";
        } else if (playMode.equals("single")) {
        playMode="random";
        } else if (playMode.equals("random")) {
            playMode="loop";
        }
        UserInfoData info= UserInfoManager.getUserInfo();
        // Saved under the same per-user key that showBottomPlayPanel reads, so the choice survives
        // the popup being rebuilt.
        UserInfoManager.putString(getContext(),"BRAND_PLAY_MODE"+info.id,playMode);
        updatePlayModeView(playModeIcon, playModeLabel);
    }


    /**
     * The current track is stopped on the calling thread, and the new one is loaded on a new
     * thread so preparing the audio does not block the UI. The first argument to play is true only
     * in "part" listen mode.
     */
    public void prepareAndPlay(ActivityData data) {
        MusicPlayer.getInstance().stop();
        new Thread(new Runnable() {
            @Override
            public void run() {
                MusicPlayer.getInstance().play(listenMode.equals("part")?true:false,data, completionListener, playerListener);
            }
        }).start();
    }

    /**
     * Requests pages of 10 items with song_type 2 for the host's brand id; a refresh restarts at
     * page 1.
     */
    public void loadList(boolean refresh) {
        if(refresh){
            page=1;
        }
        refreshing=refresh;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(10));
        params.put("song_type", "2");
        params.put("id",((BrandDetailActivity)getActivity()).getBrandId());

        ApiClient.getNewInstance().getBrandLinkActivity(params, new DataListener<BrandActivityDataResp>() {
            @Override
            public void onDataReturn(BaseEvent<BrandActivityDataResp> bandActivityDataResp) {
                applyListResult(bandActivityDataResp);
            }
        });
    }
    public final void applyListResult( BaseEvent<BrandActivityDataResp> event) {
        // Load more is re-enabled on every response, whether or not it succeeded.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        if(event.code==200){
            List<ActivityData>list=new ArrayList<>();
            // A missing data list is treated as an empty page.
            if(event.data.data!=null) list=event.data.data;
            noMoreData=false;
            // On a refresh the old rows are dropped just before the new page is appended, so they
            // stay visible until the response arrives.
            if(refreshing){
                page=1;
                activityList.clear();
            }

            activityList.addAll(list);
            // An empty result shows the placeholder layout instead of the list.
            if(activityList.size()==0){
                getBinding().constraintLayout.setVisibility(View.VISIBLE);
                getBinding().recyclerView.setVisibility(View.GONE);
            }else{
                getBinding().constraintLayout.setVisibility(View.GONE);
                getBinding().recyclerView.setVisibility(View.VISIBLE);
            }

            // Reloaded rows lose their play mark, so the host's current track is marked paused (1)
            // again in the new rows.
            ActivityData playingData= ((BrandDetailActivity)getActivity()).getActivityData();
            if(playingData!=null){
                for(ActivityData item:activityList){
                    if(item.id.equals(playingData.id)){
                        item.playType=1;
                    }
                }

            }

            // page advances only for a non-empty page, so an empty response asks for the same page
            // next time.
            if(list.size()>0){
                page++;
            }


            adapter.notifyDataSetChanged();
            // The end is reached when the server's count is no more than the rows held; for
            // example, with count 23 the third page brings 23 rows, so noMoreData becomes true and
            // the footer shows the end.
            if(event.data.count<=activityList.size()){
                noMoreData=true;
                adapter.getLoadMoreModule().loadMoreEnd();
            }else{
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }else{
            // On failure the page and rows are left as they were, so the next scroll retries the
            // same page.
            ToastUtils.getInstance().showError(event);
        }
    }

    /**
     * Chooses what plays after currentData finishes: in single mode the same track repeats, in
     * random mode a different queue entry is chosen, and in loop mode the next entry plays,
     * wrapping to the first.
     */
    public final void playNextItem(ActivityData currentData) {
        if (playQueue.isEmpty()) {
            return;
        }
        switch (playMode) {
            case "single":
                startPlay(currentData);
                break;
            case "random":
                if(playQueue.size()>0){
                    // A one-entry queue plays its only entry, so pickRandomOtherItem is called
                    // only when the queue offers another choice.
                    ActivityData randomItem = playQueue.size()==1?playQueue.get(0): pickRandomOtherItem(currentData);
                    startPlay(randomItem);
                }else{
                    startPlay(currentData);
                }

                break;
            // Unknown modes fall through to loop.
            default:
            case "loop":
                for (int i = 0; i < playQueue.size(); i++) {
                    if (playQueue.get(i).id.equals(currentData.id)) {
                        // Wraps past the end; for example, in a queue of 4, index 3 continues with
                        // index 0. If currentData is not in the queue, nothing plays.
                        ActivityData nextItem = playQueue.size() > i + 1 ? playQueue.get(i + 1) : playQueue.get(0);
                        startPlay(nextItem);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Turns the first playing row in the main list to paused; the bottom queue is not changed
     * here.
     */
    public void resetPlayingItem() {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).playType == 2) {
                adapter.getData().get(i).playType = 1;
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Sets the icon and label for the three known modes; any other value leaves both as they were.
     */
    public final void updatePlayModeView(ImageView modeIcon, TextView modeLabel) {
        if (playMode.equals("loop")) {
            modeIcon.setImageResource(R.mipmap.brand_play_mode_01);
            modeLabel.setText("列表循环");
        } else if (playMode.equals("single")) {
            modeIcon.setImageResource(R.mipmap.brand_play_mode_02);
            modeLabel.setText("单曲循环");
        } else if (playMode.equals("random")) {
            modeIcon.setImageResource(R.mipmap.brand_play_mode_03);
            modeLabel.setText("随机播放");
        }
    }

    /**
     * Marks the player's current track as playing in both lists and resumes it, then updates the
     * host's controls. It does nothing when the player holds no track.
     */
    public void syncPlayState() {
        ActivityData activityData = MusicPlayer.getInstance().getActivityData();
        if (activityData == null) {
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).id.equals(activityData.id)) {
                adapter.getData().get(i).statusTag = "listened";
                adapter.getData().get(i).playType = 2;
                adapter.notifyItemChanged(i);
                break;
            }
        }
        if(bottomAdapter!=null){
            for (int i = 0; i < bottomAdapter.getData().size(); i++) {
                if (bottomAdapter.getData().get(i).id.equals(activityData.id)) {
                    bottomAdapter.getData().get(i).playType = 2;
                    bottomAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }

        MusicPlayer.getInstance().resume();
        ((BrandDetailActivity)getActivity()).startPlayback(2);
    }

    /**
     * Inflates without attaching to the container; the base fragment supplies the root view.
     */
    @Override
    public FragmentBrandListDemoBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentBrandListDemoBinding.inflate(inflater,container,false);
    }
}
