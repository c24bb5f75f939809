/*
 * Shows a vertical, one-item-at-a-time pager of singing materials and ties the snapped item to the
 * shared AudioPlayer4 singleton and to the hosting SingNewActivity, to which getActivity() is cast
 * throughout. onCreate reads the clip flag and the material list from the arguments; initView
 * builds the RecyclerView with a PagerSnapHelper and then registers the listeners in initListener.
 * When a scroll settles on a new item, the old item is deselected, playback pauses, and the
 * activity is asked to load or show the new material. The adapter's onItemSelected hands over that
 * item's binding, which the activity's progress callbacks (updateLyricProgress, updateSeekBar,
 * updateProgress, updateTime) then write into, while the seeking and requested flags gate those
 * writes and the audition pause.
 */
package com.valsavia.hising.ui.fragment.sing;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valsavia.baselibrary.bean.ActivityMaterials;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.FragmentSingNewBinding;
import com.valsavia.hising.databinding.LayoutItemSingNewBinding;
import com.valsavia.hising.ui.activity.SingNewActivity;
import com.valsavia.hising.ui.adapter.SingAdapterNew;
import com.valsavia.hising.ui.dialog.SingDetailShareFragment;
import com.valsavia.hising.ui.widget.LrcView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AudioPlayer4;
import unnamed.AuditionManager;
import unnamed.AuthDialogHelper;
import unnamed.BaseBindingFragment;
import unnamed.DialogHelper;
import unnamed.EventTracker;
import com.permissionx.guolindev.PermissionX;
import unnamed.TimeUtils;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;

public class SingNewFragment extends BaseBindingFragment<FragmentSingNewBinding> {

    /**
     * Filled from the "activityList" argument in onCreate and handed to the adapter in initView;
     * currentPosition indexes into this list.
     */
    public List<ActivityMaterials> materialsList = new ArrayList<>();

    public SingAdapterNew adapter;
    public PagerSnapHelper snapHelper;
    public LinearLayoutManager layoutManager;
    /**
     * Binding of the currently selected item, set only through the adapter's onItemSelected; while
     * it is null every update method returns without doing anything.
     */
    public LayoutItemSingNewBinding itemBinding;
    /**
     * Index of the selected material; it starts at 0, and onCreate marks that first entry as
     * selected.
     */
    public int currentPosition = 0;
    /**
     * Read from the "clip" argument; chooses clip_lyric over lyric, which progress the activity
     * resets, the clip or whole end text, and which tracking event is sent.
     */
    public boolean clipMode;

    //标记试唱回调是否已处理过暂停
    public boolean requested = false;
    /**
     * Last value given to updateProgress; the lyric view is made draggable only once this reaches
     * 100.
     */
    public int progress = 0;

    @Override
    public FragmentSingNewBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentSingNewBinding.inflate(inflater, container, false);
    }

    /**
     * On a lyric drag, resets the activity's clip or whole progress according to the mode, then
     * seeks the shared player straight to w without any percent conversion.
     */
    public LrcView.OnLyricSeekListener lrcListener = (v, w) -> {
        if (clipMode) {
            ((SingNewActivity) getActivity()).resetClipProgress();
        } else {
            ((SingNewActivity) getActivity()).resetWholeProgress();
        }
        //seek的是多少毫秒
        AudioPlayer4.getInstance().seek((int) w);
        return true;
    };

    //当前是否正在被拖动
    public boolean seeking = false;

    /**
     * Receives the whole-song time for the lyrics and the clip percentage for the seek bar; it is
     * dropped while the user drags the bar, so the thumb is not pulled away from the finger.
     */
    public void updateLyricProgress(int wholeProgress, int clipProgress) {
        if (seeking) {
            return;
        }
        if (itemBinding == null) {
            return;
        }

        itemBinding.lrcView.updateTime(wholeProgress);
        itemBinding.seekBar.setProgress(clipProgress);
    }

    public void updateSeekBar(int progress) {
        if (seeking) {
            return;
        }
        if (itemBinding == null) {
            return;
        }

        itemBinding.seekBar.setProgress(progress);
    }

    /**
     * The value is stored before the binding check so that a binding attached later still gets the
     * right draggable state in onItemSelected.
     */
    public void updateProgress(int progress) {
        this.progress = progress;

        if (itemBinding != null) {
            if (itemBinding.progressBar != null) {
                itemBinding.progressBar.setProgress(progress);
            }
        }

        if (itemBinding != null) {
            if (itemBinding.textTen != null) {
                String text;
                // Below 100 the text is the remain_make format filled with, for example, "42%"; at
                // 100 or more it switches to the clip or whole end string.
                if (this.progress < 100) {
                    text = String.format(getResources().getString(R.string.remain_make), this.progress + "%");
                } else {
                    if (clipMode) {
                        text = getResources().getString(R.string.env_make_end_sing_clip);
                    } else {
                        text = getResources().getString(R.string.env_make_end_sing);
                    }
                }
                itemBinding.textTen.setText(text);
            }
        }
        if (itemBinding != null) {
            if (itemBinding.lrcView != null) {
                itemBinding.lrcView.setDraggable(progress >= 100, lrcListener);
            }
        }
    }

    /**
     * Writes into textSix; any negative time, such as -1, shows "00:00", and 0 or more goes
     * through TimeUtils.formatDuration.
     */
    public void updateTime(long time) {
        if (itemBinding == null) {
            return;
        }

        String timeStr = "00:00";
        if (time > -1) {
            timeStr = TimeUtils.formatDuration(time);
        }

        itemBinding.textSix.setText(timeStr);
    }

    /**
     * Marks the current material as playing, shows the pause icon, and unlocks the seek bar and
     * lyric dragging; showPausedState reverses all four steps.
     */
    public void showPlayingState() {
        if (itemBinding == null) {
            return;
        }
        materialsList.get(currentPosition).isPlaying = true;
        itemBinding.imageView.setImageResource(R.drawable.pause_sing_icon);
        itemBinding.seekBar.setEnabled(true);
        itemBinding.lrcView.setDraggable(true, lrcListener);
    }

    /**
     * This locks lyric dragging even when progress has already reached 100, so dragging stays off
     * until playback resumes.
     */
    public void showPausedState() {
        if (itemBinding == null) {
            return;
        }
        materialsList.get(currentPosition).isPlaying = false;
        itemBinding.imageView.setImageResource(R.drawable.play_sing_icon);
        itemBinding.seekBar.setEnabled(false);
        itemBinding.lrcView.setDraggable(false, lrcListener);
    }

    public final void initListener() {

        getBinding().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a settled scroll is handled; the snap view is the item the PagerSnapHelper
                // centred, and its adapter position becomes the new selection.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View centerView = snapHelper.findSnapView(layoutManager);
                    if (layoutManager != null && centerView != null) {
                        int n = layoutManager.getPosition(centerView);
                        // Nothing changes when the fling lands back on the same item, so its
                        // progress and playback are kept.
                        if (currentPosition != n) {

                            materialsList.get(currentPosition).isSelect = false;
                            materialsList.get(currentPosition).isPlaying = false;

                            materialsList.get(n).isSelect = true;
                            // The newly selected material restarts from zero on every kind of
                            // progress, and both rows are redrawn to show the change of selection.
                            materialsList.get(n).progress = 0;
                            materialsList.get(n).currentClipSongProgress = 0;
                            materialsList.get(n).currentWholeSongProgress = 0;
                            adapter.notifyItemChanged(currentPosition);
                            adapter.notifyItemChanged(n);
                            currentPosition = n;
                            // Progress updates from the activity are stopped together with the
                            // pause, so the ticker does not keep reporting the old track's
                            // position.
                            if (AudioPlayer4.getInstance().isPlaying()) {
                                AudioPlayer4.getInstance().pause();
                                ((SingNewActivity) (getActivity())).stopProgressUpdates();
                            }
                            updateTime(0);
                            updateLyricProgress(0, 0);

                            // isRequest decides whether the activity fetches the material by id or
                            // shows the copy already held in the list.
                            if (!materialsList.get(currentPosition).isRequest) {
                                ((SingNewActivity) (getActivity())).loadMaterial(materialsList.get(currentPosition).id);
                            } else {
                                ((SingNewActivity) (getActivity())).showMaterial(materialsList.get(currentPosition), currentPosition);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        adapter.setListener(new SingAdapterNew.ItemActionListener() {
            @Override
            public void onPlay(LayoutItemSingNewBinding binding, ActivityMaterials item) {
                // 暂停
                if (AudioPlayer4.getInstance().isPlaying()) {
                    AudioPlayer4.getInstance().pause();
                    ((SingNewActivity) (getActivity())).stopProgressUpdates();

                    showPausedState();
                } else {
                    AudioPlayer4.getInstance().resume();
                    showPlayingState();
                    ((SingNewActivity) (getActivity())).startProgressUpdates();
                }

            }

            @Override
            public void onMore(ActivityMaterials item) {
                startSing(item);
            }

            @Override
            public void onShare() {
                showShareDialog();
            }

            @Override
            public void onDownload() {
                checkPermissions();
            }

            @Override
            public void onItemSelected(LayoutItemSingNewBinding b) {
                itemBinding = b;

                if (clipMode) {
                    b.lrcView.loadLrc(materialsList.get(currentPosition).clip_lyric);
                } else {
                    b.lrcView.loadLrc(materialsList.get(currentPosition).lyric);
                }
                b.lrcView.setClipMode(clipMode);
                b.lrcView.updateTime(0);
                b.lrcView.setDraggable(progress >= 100, lrcListener);
                bindSeekBar();
            }
        });
    }

    /**
     * Needs itemBinding to be set, which onItemSelected does just before calling this; the bar's
     * value is treated as a percentage of the player's duration.
     */
    public final void bindSeekBar() {
        itemBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While dragging, only the displayed time follows the thumb and no seek happens
                // yet; for example 25 with a 200000 ms duration shows 50000 ms.
                if (seeking) {
                    int per = seekBar.getProgress();
                    int time = percentToPosition(per);
                    updateTime(time);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The flag is raised first so progress pushes that arrive before the updates stop
                // are ignored, and the mode's progress is reset before the new position is
                // applied.
                seeking = true;
                ((SingNewActivity) getActivity()).stopProgressUpdates();
                if (clipMode) {
                    ((SingNewActivity) getActivity()).resetClipProgress();
                } else {
                    ((SingNewActivity) getActivity()).resetWholeProgress();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The real seek happens only on release; seeking is cleared after it so the
                // restarted updates are not dropped.
                int per = seekBar.getProgress();
                seekPlayer(per);
                seeking = false;
                ((SingNewActivity) getActivity()).startProgressUpdates();
            }
        });
    }

    /**
     * 检查是否有录音、读取、写入SD卡权限
     */
    public final void checkPermissions() {
        // Write, read and record-audio permissions are all required; if any one is missing, the
        // explanation dialog is shown instead of starting.
        boolean hasPermission = true;

        boolean hasWrite = PermissionX.isGranted(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 检查WRITE_EXTERNAL_STORAGE权限
        if (hasWrite) {
            // 检查READ_EXTERNAL_STORAGE权限
            boolean hasRead = PermissionX.isGranted(getContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            if (hasRead) {
                // 检查RECORD_AUDIO权限
                boolean hasAudio = PermissionX.isGranted(getContext(),
                        Manifest.permission.RECORD_AUDIO);
                if (!hasAudio) {
                    hasPermission = false;
                }
            } else {
                hasPermission = false;
            }
        } else {
            hasPermission = false;
        }

        if (hasPermission) {

            startSinging();

        } else {
            DialogHelper.DialogActionListener listener = new DialogHelper.DialogActionListener() {
                @Override
                public void onConfirmClick() {
                    PermissionX.init(getActivity())
                            .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,//sd卡读取
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,//sd卡写入
                                    Manifest.permission.RECORD_AUDIO
                            )
                            .request((allGranted, granted, deniedForever) -> {
                                // startSinging runs only when all three permissions are granted; a
                                // partial grant or a cancelled dialog leaves the screen as it was.
                                if (allGranted) {
                                    startSinging();
                                }
                            });
                }

                @Override
                public void onCancelClick() {

                }
            };

            DialogHelper.showTitledDialog(getContext(),
                    "麦克风、读写权限说明",
                    "便于您使用该功能录制音频信息，请您确认授权，否则无法使用该功能",
                    listener);
        }
    }

    /**
     * 开始录音
     */
    public final void startSinging() {
        // Users without singing rights get the auth dialog for their auth_status, and nothing else
        // happens.
        UserInfoData user = UserInfoManager.getUserInfo();
        boolean hasAuth = user.hasSing();
        if (!hasAuth) {
            AuthDialogHelper.showAuthDialog(getContext(), user.auth_status);
            return;
        }

        // Local playback is paused before the online singing screen opens, so both do not sound at
        // once.
        if (AudioPlayer4.getInstance().isPlaying()) {
            AudioPlayer4.getInstance().pause();
            // 设置暂停图标
            showPausedState();
        }

        // 跳转直唱
        if (clipMode) {
            EventTracker.getInstance().track("sing_piece_online", materialsList.get(currentPosition).id, "", "");

        } else {
            EventTracker.getInstance().track("sing_online", materialsList.get(currentPosition).id, "", "");
        }

        ((SingNewActivity) getActivity()).openOnlineActivity(clipMode);
    }

    public final void startSing(ActivityMaterials item) {
        // A material with no public audition audio shows a toast instead of starting an audition.
        if (item.public_audio_count <= 0) {
            ToastUtils.getInstance().show("暂无用户公开该歌曲的试唱音频哦~");
            return;
        }

        // Cleared so that the first audition callback for this start pauses the music, and later
        // callbacks do not.
        requested = false;

        AuditionManager.getInstance().startAudition(item.id,
                getActivity(),
                () -> {

                    // 当前进入试唱时 应该将音乐暂停
                    pausePlayback();
                });
    }

    /**
     * Converts a percentage to a player position by rounding duration times percent over 100; for
     * example a duration of 183000 and 50 percent gives 91500.
     */
    public int percentToPosition(int percent) {
        return Math.round(AudioPlayer4.getInstance().getDuration() * percent / 100.0f);
    }

    public final void seekPlayer(int percent) {
        int position = percentToPosition(percent);
        AudioPlayer4.getInstance().seek(position);
    }

    public void refreshCurrentItem() {
        if (adapter != null) {
            adapter.notifyItemChanged(currentPosition);
        }
    }

    /**
     * 分享
     */
    public final void showShareDialog() {
        SingDetailShareFragment dialog = new SingDetailShareFragment(materialsList.get(currentPosition));
        dialog.show(getParentFragmentManager(), "shareSing");
    }

    /**
     * Pauses only when the player is playing and this start has not been handled yet; requested is
     * set in either case, so a later callback never pauses music the user restarted.
     */
    private void pausePlayback() {
        if (AudioPlayer4.getInstance().isPlaying()) {
            if (!requested) {
                AudioPlayer4.getInstance().pause();
                ((SingNewActivity) (getActivity())).stopProgressUpdates();
                showPausedState();
            }
        }
        requested = true;
    }

    @Override
    public void initView() {
        super.initView();

        //创建默认的线性LayoutManager
        layoutManager = new LinearLayoutManager(getContext());
        // The layout manager, the adapter with stable ids and the snap helper must all exist
        // before initListener, because its listeners use them.
        getBinding().recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //创建并设置Adapter
        adapter = new SingAdapterNew();
        adapter.setHasStableIds(true);
        adapter.setClipMode(clipMode);
        adapter.setNewInstance(materialsList);
        getBinding().recyclerView.setAdapter(adapter);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(getBinding().recyclerView);

        initListener();
    }

    /**
     * Offset 0 brings the target item to the start edge of the list, after which the layout is set
     * to stack from the end.
     */
    public void scrollToCenter(LinearLayoutManager layoutManager, int centerIndex) {
        layoutManager.scrollToPositionWithOffset(centerIndex, 0);
        layoutManager.setStackFromEnd(true);
    }

    /**
     * Removes only the first material whose id matches; the selection keeps its index, so the next
     * item takes that slot, or it moves back to the new last item, for example from 2 to 1 in a
     * list of three. When the list becomes empty it is left at -1.
     */
    public void removeMaterial(String cur_id) {
        for (int n = 0; n < materialsList.size(); n++) {
            if (materialsList.get(n).id.equals(cur_id)) {
                materialsList.remove(n);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (currentPosition < materialsList.size()) {
                    // The following material has shifted into currentPosition.
                } else {
                    currentPosition = materialsList.size() - 1;
                }
                break;
            }
        }
    }

    /**
     * Uses the same load-or-show choice as the scroll listener, for the current position.
     */
    public void openCurrentSing() {
        if (!materialsList.get(currentPosition).isRequest) {
            ((SingNewActivity) (getActivity())).loadMaterial(materialsList.get(currentPosition).id);
        } else {
            ((SingNewActivity) (getActivity())).showMaterial(materialsList.get(currentPosition), currentPosition);
        }
    }

    /**
     * Only moves the index and scrolls; it does not touch isSelect, isPlaying or the player.
     */
    public void selectItem(boolean fromUser, int index) {
        if (currentPosition != index) {
            currentPosition = index;
            getBinding().recyclerView.scrollToPosition(index);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            clipMode = arguments.getBoolean("clip");

            List<ActivityMaterials> list = arguments.getParcelableArrayList("activityList");
            materialsList.clear();
            materialsList.addAll(list);
            if (materialsList.size() > 0) {
                materialsList.get(currentPosition).isSelect = true;
                if (adapter != null) {
                    adapter.setClipMode(clipMode);
                    adapter.notifyItemChanged(currentPosition);
                }
            }
        }
    }

    /**
     * Puts the material into the slot at index, marks it selected, makes it current, and scrolls
     * that slot to the start edge.
     */
    public void replaceMaterial(ActivityMaterials material, int index) {
        material.isSelect = true;
        currentPosition = index;
        materialsList.set(currentPosition, material);
        if (adapter != null) {
            adapter.notifyItemChanged(index);
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) getBinding().recyclerView.getLayoutManager();
        scrollToCenter(layoutManager, currentPosition);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AuditionManager.getInstance().release();
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止播放试唱音频
        AuditionManager.getInstance().pause();
    }
}
