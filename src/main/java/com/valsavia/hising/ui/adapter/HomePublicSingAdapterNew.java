/*
 * Binds published singing works to a newer row layout, which shows style labels through a labels
 * view instead of building chips by hand. When the user has no labels, a status text is shown in
 * their place. Each row also shows the submit time as a relative time inside a formatted string.
 * Playback display works as in the older adapter: the icon, the enabled state and the 0–100 seek
 * bar follow the item's isPlaying, progress and duration fields. A play tap is handed to
 * PlayListener only after a login check.
 */
package com.valsavia.hising.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.valsavia.baselibrary.bean.HomePublicWorkBean;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.hising.databinding.LayoutItemHomePublishSingNewBinding;

import java.util.Date;
import java.util.List;

import unnamed.LoginChecker;
import unnamed.TimeUtils;
import unnamed.UserInfoManager;

public class HomePublicSingAdapterNew extends BaseBindingAdapter<HomePublicWorkBean, LayoutItemHomePublishSingNewBinding> implements LoadMoreModule {
    public PlayListener playListener;

    public HomePublicSingAdapterNew() {
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> adapter) {
        // Returns a standard load-more module tied to the adapter passed in.
        return new BaseLoadMoreModule(adapter);
    }

    @NonNull
    @Override
    public LayoutItemHomePublishSingNewBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToParent is false because the RecyclerView attaches the row view itself.
        return LayoutItemHomePublishSingNewBinding.inflate(inflater, parent, false);
    }

    @Override
    public void bindItem(@NonNull LayoutItemHomePublishSingNewBinding binding, int position, HomePublicWorkBean item) {
        binding.timeText.setText(item.activity.song_name);
        // The defaults are reset on every bind so recycled rows drop the state of the item they
        // showed before: labels are cleared and hidden, and the status text is shown.
        binding.labelsView.removeAllViews();
        binding.statusText.setVisibility(View.VISIBLE);
        binding.labelsView.setVisibility(View.GONE);
        // 设置用户信息（头像、用户名）
        if (item.user != null) {
            Glide.with(getContext())
                    .load(item.user.avatar)
                    .error(2131231357)
                    .into(binding.avatarImage);
            binding.tagText.setText(item.user.nick_name);
            List<String> label = item.user.getLabelList();
            // 显示标签
            if (label.size() > 0) {
                // Only a user with at least one label flips the defaults, showing the labels and
                // hiding the status text.
                binding.labelsView.setVisibility(View.VISIBLE);
                binding.labelsView.setLabels(label);
                binding.statusText.setVisibility(View.GONE);
            }
        } else {
            // 用户信息为空时，设置默认头像和未知名称
            Glide.with(getContext()).load(2131231357).into(binding.avatarImage);
            // With no user, the labels stay hidden, the status text stays visible and the name
            // shows "--".
            binding.tagText.setText("--");
        }
        // 根据播放状态更新UI
        if (item.isPlaying) {
            // 如果正在播放，显示暂停按钮并启用滑动条，同时触发播放监听器的方法
            binding.badgeImage.setImageResource(2131231136);
            binding.seekBar.setEnabled(true);
            // While the item is playing, this fires on every bind of the row, including rebinds.
            if (playListener != null) {
                playListener.onPlaybackStarted(binding);
            }
        } else {
            // 如果未播放，显示播放按钮并禁用滑动条
            binding.badgeImage.setImageResource(2131231139);
            binding.seekBar.setEnabled(false);
        }
        // 设置滑动条的最大值
        // Set the maximum value of the slider
        binding.seekBar.setMax(100);

        // 初始化桑格条的进度
        binding.seekBar.setProgress(item.progress);

        // 设置总时长文本
        binding.priceText.setText(TimeUtils.formatDuration(Double.valueOf(item.durations).longValue() * 1000));

        // 根据当前时间戳设置当前播放时长文本
        if (item.currentDuration >= 0) {
            // Progress is a percentage of the max of 100, truncated by the cast. For example,
            // currentDuration 60000 (ms) and durations 240 (s) give 25.
            int progress = (int) (item.currentDuration * 100 / (item.durations * 1000L));
            binding.seekBar.setProgress(progress);

            String formattedTime = TimeUtils.formatDuration(item.currentDuration);
            binding.titleText.setText(formattedTime);
        } else {
            // A negative currentDuration resets the bar to 0 and the elapsed text to "00:00".
            binding.seekBar.setProgress(0);
            binding.titleText.setText("00:00");
        }
        // 设置播放按钮点击事件
        binding.badgeImage.setOnClickListener(view -> onPlayClick(binding, item, view));
        // submit_at is parsed into a Date, turned into friendly relative time and placed into the
        // format argument of a string resource.
        Date date = TimeUtils.parseDate(item.submit_at, "");
        binding.extraText.setText(String.format(getContext().getString(2131822189),
                TimeUtils.formatFriendlyTime(getContext(), date)));
    }

    // 播放按钮点击事件处理方法
    private void onPlayClick(LayoutItemHomePublishSingNewBinding binding, HomePublicWorkBean item, View view) {
        UserInfoData user = UserInfoManager.getUserInfo();
        // The tap is dropped when the login check fails or no user info is stored.
        if (!LoginChecker.checkLogin(getContext()) || user == null) {
            return;
        }
        if (playListener != null) {
            playListener.onItemPlayClick(binding, item);
        }
    }

    // 设置播放监听器
    public void setPlayListener(PlayListener listener) {
        // Only rows bound after this call pass events to the new listener.
        this.playListener = listener;
    }

    // 内部类定义音乐播放监听接口
    public interface PlayListener {
        /**
         * Called only after the login and user-info check in onPlayClick passes.
         */
        void onItemPlayClick(LayoutItemHomePublishSingNewBinding binding, HomePublicWorkBean item);

        /**
         * Called from bindItem whenever the item is marked as playing.
         */
        void onPlaybackStarted(LayoutItemHomePublishSingNewBinding binding);
    }
}
