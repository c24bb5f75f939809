/*
 * Fills each audition-material row: cover, song name, label list, favorite state, play and seek
 * state, download progress, arranger names, sex and language chips, release time, duration, public
 * count and label info. clipMode, set through setClipMode, switches every duration, progress and
 * audio-title value between the clip and the whole song. Play, more, share, download and favorite
 * clicks act only once the row's download progress reaches 100. Play, more, share and download are
 * passed to the ItemActionListener set by the host. Favorites are handled here: toggleCollect
 * sends the request, and handleCollectResult updates the item and broadcasts the new status on
 * LiveEventBus.
 */
package com.valsavia.hising.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.valsavia.baselibrary.bean.ActivityMaterials;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.LayoutItemSingNewBinding;
import com.valsavia.hising.model.event.CollectStatusEvent;
import com.valsavia.hising.ui.activity.brand.BrandDetailActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.AppContextHolder;
import unnamed.DensityUtil;
import unnamed.EventTracker;
import unnamed.TimeUtils;
import unnamed.ToastUtils;

/**
 * 新版试听素材列表适配器
 */
public class SingAdapterNew extends BaseBindingAdapter<ActivityMaterials, LayoutItemSingNewBinding> {

    /**
     * Host callbacks; onItemSelected is guarded against null, but the click handlers call it
     * directly.
     */
    public ItemActionListener listener;
    /**
     * True to show clip-length values and progress, false for the whole song.
     */
    public boolean clipMode;

    @NonNull
    @Override
    public LayoutItemSingNewBinding createBinding(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        // attachToParent is false because the list attaches row views itself.
        return LayoutItemSingNewBinding.inflate(inflater, parent, false);
    }

    public void setClipMode(boolean mode) {
        this.clipMode = mode;
    }

    @Override
    public void bindItem(
            @NonNull LayoutItemSingNewBinding binding,
            int position,
            ActivityMaterials item
    ) {
        Glide.with(getContext())
                .load(item.cover)
                .error(2131231313)
                .into(binding.thumbImage);
        //歌名
        binding.textFive.setText(item.song_name);

        //标签
        List<String> labelList = item.getLabelList();
        // The playback speed, when present, is appended to the list returned by getLabelList and
        // shown as one more label.
        if (!TextUtils.isEmpty(item.speed)) {
            labelList.add(item.speed);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // A new horizontal layout manager and label adapter are created on every bind.
        binding.listView.setLayoutManager(linearLayoutManager);
        LabelsAdapter4 labelAdapter = new LabelsAdapter4(labelList);
        binding.listView.setAdapter(labelAdapter);

        //收藏情况
        if (item.is_collection == 1) {
            binding.clickImageOne.setImageResource(R.drawable.like_selected);
        } else {
            binding.clickImageOne.setImageResource(R.drawable.like_nor);
        }

        // Selected items report their binding to the listener so the host can act on this row.
        if (item.isSelect) {
            if (listener != null) {
                listener.onItemSelected(binding);
            }
        }

        //播放状态
        if (item.isPlaying) {
            // The seek bar accepts drags only while the item is playing.
            binding.imageView.setImageResource(R.drawable.btn_audio_player_pause_highlight);
            binding.seekBar.setEnabled(true);
        } else {
            binding.imageView.setImageResource(R.drawable.btn_audio_player_play_selector);
            binding.seekBar.setEnabled(false);
        }
        // A max of 100 makes the stored progress fields percentages from 0 to 100.
        binding.seekBar.setMax(100);
        if (clipMode) {
            binding.seekBar.setProgress(item.currentClipSongProgress);
        } else {
            binding.seekBar.setProgress(item.currentWholeSongProgress);
        }
        //下载进度
        binding.progressBar.setProgress(item.downloadProgress);
        String titleAudio;
        // Example: downloadProgress 42 formats "42%" into label_song_audioing; at 100 or above,
        // the title names the clip or the whole audio, depending on clipMode.
        if (item.downloadProgress < 100) {
            titleAudio = String.format(getContext().getResources().getString(R.string.label_song_audioing), item.downloadProgress + "%");
        } else {
            if (clipMode) {
                titleAudio = getContext().getResources().getString(R.string.label_song_challenge_audio);
            } else {
                titleAudio = getContext().getResources().getString(R.string.label_song_whole_audio);
            }
        }
        binding.textTen.setText(titleAudio);

        //编曲
        List<ActivityMaterials.InSideBean> arranger_empolyee = new ArrayList<>();
        // In-house arrangers are copied as they are; outside arrangers are only names, so each is
        // wrapped in an InSideBean with id -1.
        if (item.arranger != null) {
            //院内用户
            if (item.arranger.in_side != null && item.arranger.in_side.size() > 0) {
                arranger_empolyee.addAll(item.arranger.in_side);
            }
            //院外用户
            if (item.arranger.out_side != null && item.arranger.out_side.size() > 0) {
                for (String nickName : item.arranger.out_side) {
                    ActivityMaterials.InSideBean inSideBean = new ActivityMaterials.InSideBean();
                    // SingArrangementAdapter treats id values of 0 or below as non-users, hiding
                    // the divider and ignoring clicks on these names.
                    inSideBean.id = -1;
                    inSideBean.nick_name = nickName;
                    arranger_empolyee.add(inSideBean);
                }
            }
        }
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.secondListView.setLayoutManager(linearLayoutManager);
        if (arranger_empolyee.size() > 0) {
            binding.secondListView.setVisibility(View.VISIBLE);
            binding.textOne.setVisibility(View.VISIBLE);
            //显示编曲相关
            SingArrangementAdapter adapterArrangement = new SingArrangementAdapter(arranger_empolyee);
            binding.secondListView.setAdapter(adapterArrangement);
        } else {
            binding.secondListView.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the arranger label's space in the layout.
            binding.textOne.setVisibility(View.INVISIBLE);
        }

        //动态
        binding.flexLayout.removeAllViews();
        //性别
        if (!TextUtils.isEmpty(item.sex) && !item.sex.equals("null")) {
            TextView flexTag = new TextView(getContext());
            flexTag.setText(item.sex);
            flexTag.setBackgroundResource(R.drawable.shape_rectangle_radius_2dp_f4f5fa);
            flexTag.setTextSize(10);
            flexTag.setPadding(DensityUtil.dp2px(AppContextHolder.getContext(), 2), 0, DensityUtil.dp2px(AppContextHolder.getContext(), 2), 0);
            flexTag.setTextColor(getContext().getColor(R.color.color_bfbfbf));
            binding.flexLayout.addView(flexTag);
            // The cast works only after addView, because FlexboxLayout creates its own
            // LayoutParams for a child added without params; the 4dp right margin spaces chips
            // apart.
            FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) flexTag.getLayoutParams();
            layoutParams.rightMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 4);
            flexTag.setLayoutParams(layoutParams);
        }
        //语种
        if (item.lang != null && item.lang.size() > 0) {
            for (String tag : item.lang) {
                TextView flexTag = new TextView(getContext());
                flexTag.setText(tag);
                flexTag.setBackgroundResource(R.drawable.shape_rectangle_radius_2dp_f4f5fa);
                flexTag.setTextSize(10);
                flexTag.setPadding(DensityUtil.dp2px(AppContextHolder.getContext(), 2), 0, DensityUtil.dp2px(AppContextHolder.getContext(), 2), 0);
                flexTag.setTextColor(getContext().getColor(R.color.color_bfbfbf));
                binding.flexLayout.addView(flexTag);
                FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) flexTag.getLayoutParams();
                layoutParams.rightMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 4);
                flexTag.setLayoutParams(layoutParams);
            }
        }

        //预计挑战/发布时间
        if (!TextUtils.isEmpty(item.estimate_release_at)) {
            binding.textEight.setVisibility(View.VISIBLE);
            String actionTime = String.format(getContext().getString(R.string.estimated_challenge_time), item.estimate_release_at);
            binding.textEight.setText(actionTime);
        } else {
            binding.textEight.setVisibility(View.GONE);
        }

        //时长
        String speed;
        if (clipMode) {
            // The duration is multiplied by 1000L, so the product is computed as a long before
            // formatting; for example, 95 becomes 95000.
            speed = TimeUtils.formatDuration(item.guide_clip_duration * 1000L);
        } else {
            speed = TimeUtils.formatDuration(item.guide_duration * 1000L);
        }
        binding.textFour.setText(speed + "");

        //公开人数
        String pnum;
        // Example: 150 shows "99+人公开", 0 shows "暂无公开", and 42 shows "42人公开".
        if (item.public_audio_count > 99) {
            pnum = "99+人公开";
        } else if (item.public_audio_count == 0){
            pnum = "暂无公开";
        }else{
           pnum = item.public_audio_count + "人公开";
        }
        binding.textSeven.setText(pnum);

        //厂牌信息
        if (item.project != null) {
            binding.avatarImage.setVisibility(View.VISIBLE);
            binding.textTwo.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(item.project.cover)
                    .error(R.drawable.team_default)
                    .into(binding.avatarImage);
            binding.textTwo.setText(item.project.name);
        } else {
            binding.avatarImage.setVisibility(View.GONE);
            binding.textTwo.setVisibility(View.GONE);
        }

        //厂牌信息
        binding.avatarImage.setOnClickListener(v -> openBrandFromCover(item, v));
        binding.textTwo.setOnClickListener(v -> openBrandFromName(item, v));

        //播放交互
        binding.imageView.setOnClickListener(v -> onPlayClick(binding, item, v));

        //更多交互
        binding.clickImageTwo.setOnClickListener(v -> onMoreClick(binding, item, v));

        //更多交互
        binding.textSeven.setOnClickListener(v -> onSongMoreClick(binding, item, v));

        //收藏交互
        binding.clickImageOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The favorite icon flips at once, before the request returns; the item's
                // is_collection field changes only in handleCollectResult.
                if (binding.progressBar.getProgress() >= 100) {
                    if (item.is_collection == 1) {
                        binding.clickImageOne.setImageResource(R.drawable.like_nor);
                    } else {
                        binding.clickImageOne.setImageResource(R.drawable.like_selected);
                    }
                    toggleCollect(position);
                }
            }
        });

        //下载交互
        binding.textTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.progressBar.getProgress() >= 100) {
                    listener.onDownload();
                }
            }
        });

        //分享交互
        binding.clickImageThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.progressBar.getProgress() >= 100) {
                    listener.onShare();
                }
            }
        });
    }

    /**
     * Sends the item's current state (1 if favorited, else 0) with its id; the server reply goes
     * to handleCollectResult with the same position.
     */
    public final void toggleCollect(int position) {
        int is_collection = getItem(position).is_collection == 1 ? 1 : 0;
        ApiClient.getNewInstance().setAuditionCollection(getItem(position).id, is_collection, event -> handleCollectResult(position, event));
    }

    private void handleCollectResult(int position, BaseEvent event) {
        // Only code 200 changes state: a favorited item becomes 0 with a toast, while an
        // unfavorited item becomes 1 and logs a song_like event. Either way, the new status is
        // posted on COLLECT_CHANGE.
        if (event.code == 200) {
            int status = 0;
            if (getItem(position).is_collection == 1) {
                getItem(position).is_collection = 0;
                ToastUtils.getInstance().show("已取消收藏");
            } else {
                EventTracker.getInstance().track("song_like", getItem(position).id, "", "");
                getItem(position).is_collection = 1;
                status = 1;
            }
            LiveEventBus.get("COLLECT_CHANGE", CollectStatusEvent.class)
                    .post(new CollectStatusEvent(getItem(position).id, status));
        }
    }

    /**
     * Opens the label detail screen with the label id passed as a string; openBrandFromName does
     * the same.
     */
    private void openBrandFromCover(ActivityMaterials item, View v) {
        Intent intent = new Intent(getContext(), BrandDetailActivity.class);
        intent.putExtra("brand_id", String.valueOf(item.project.id));
        getContext().startActivity(intent);
    }

    private void openBrandFromName(ActivityMaterials item, View v) {
        Intent intent = new Intent(getContext(), BrandDetailActivity.class);
        intent.putExtra("brand_id", String.valueOf(item.project.id));
        getContext().startActivity(intent);
    }

    private void onPlayClick(
            LayoutItemSingNewBinding binding,
            ActivityMaterials item,
            View v
    ) {
        // Play is forwarded only when the audio has fully downloaded.
        if (binding.progressBar.getProgress() >= 100) {
            listener.onPlay(binding, item);
        }
    }

    private void onMoreClick(
            LayoutItemSingNewBinding binding,
            ActivityMaterials item,
            View v
    ) {
        if (binding.progressBar.getProgress() >= 100) {
            listener.onMore(item);
        }
    }

    /**
     * The public-count text leads to the same onMore action as the more icon, under the same
     * download check.
     */
    private void onSongMoreClick(
            LayoutItemSingNewBinding binding,
            ActivityMaterials item,
            View v
    ) {
        if (binding.progressBar.getProgress() >= 100) {
            listener.onMore(item);
        }
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host screen to carry out playback, the more menu, sharing, downloading
     * and selection for a row.
     */
    public interface ItemActionListener {
        void onPlay(
                LayoutItemSingNewBinding binding,
                ActivityMaterials item
        );

        void onMore(ActivityMaterials item);

        void onShare();

        void onDownload();

        void onItemSelected(
                LayoutItemSingNewBinding binding
        );
    }
}
