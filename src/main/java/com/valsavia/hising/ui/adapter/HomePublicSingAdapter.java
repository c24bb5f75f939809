/*
 * Binds published singing works to rows that show cover, song name, the singer's avatar and name,
 * style labels and audio playback controls. Style labels are built as a heading text plus one chip
 * per label inside a flex layout. A play tap is handed to PlayListener only after a login and
 * user-info check. Taps on the avatar, name or thumbnail all go through openUserProfile, which
 * pauses the shared MusicPlayer before opening the profile. A load-more module is provided for
 * paging.
 */
package com.valsavia.hising.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.valsavia.baselibrary.bean.HomePublicWorkBean;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.hising.databinding.LayoutItemHomePublishSingBinding;
import com.valsavia.hising.player.MusicPlayer;
import com.tencent.qcloud.tuikit.tuichat.R;

import java.util.List;

import unnamed.AppContextHolder;
import unnamed.DensityUtil;
import unnamed.LoginChecker;
import unnamed.TimeUtils;
import unnamed.UserInfoManager;
import unnamed.UserProfileNavigator;

public class HomePublicSingAdapter extends BaseBindingAdapter<HomePublicWorkBean, LayoutItemHomePublishSingBinding>
        implements LoadMoreModule {
    // 播放监听器
    public PlayListener playListener;
    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Returns a standard load-more module tied to the adapter passed in.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @NonNull
    @Override
    public LayoutItemHomePublishSingBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToParent is false because the RecyclerView attaches the row view itself.
        return LayoutItemHomePublishSingBinding.inflate(inflater, parent, false);
    }

    @Override
    public void bindItem(@NonNull LayoutItemHomePublishSingBinding binding, int position, HomePublicWorkBean item) {
        // 加载图片
        Glide.with(getContext())
                .load(item.activity.cover)
                .error(2131231360)
                .into(binding.coverImage);
        // 设置歌曲名称
        binding.priceText.setText(item.activity.song_name);
        // Recycled rows keep chips from the item they showed before, so the layout is emptied
        // before rebuilding.
        binding.flexLayout.removeAllViews();
        // 设置用户信息（头像、用户名）
        if (item.user != null) {
            Glide.with(getContext())
                    .load(item.user.avatar)
                    .error(2131231357)
                    .into(binding.avatarImage);
            binding.timeText.setText(item.user.nick_name);

            List<String> label = item.user.getLabelList();
            binding.flexLayout.removeAllViews();
            // 显示标签
            if (label.size() > 0) {
                binding.flexLayout.setVisibility(View.VISIBLE);
                TextView headingView = new TextView(getContext());
                headingView.setText("擅长的歌曲风格");
                headingView.setTextSize(12f);
                headingView.setTextColor(getContext().getColor(2131099809));
                binding.flexLayout.addView(headingView);
                for (String s : label) {
                    TextView textView = new TextView(getContext());
                    textView.setText(s);
                    textView.setBackgroundResource(R.drawable.bg_label_corner_home);
                    textView.setTextSize(10f);
                    textView.setPadding(DensityUtil.dp2px(AppContextHolder.getContext(), 2), 0, DensityUtil.dp2px(AppContextHolder.getContext(), 2), 0);
                    textView.setTextColor(getContext().getColor(2131100484));
                    binding.flexLayout.addView(textView);
                }

            } else {
                binding.flexLayout.setVisibility(View.GONE);
            }
        } else {
            // 用户信息为空时，设置默认头像和未知名称
            Glide.with(getContext()).load(2131231357).into(binding.avatarImage);
            // With no user, the name shows "--" and the avatar falls back to the default drawable.
            binding.timeText.setText("--");
            binding.flexLayout.removeAllViews();
        }
        // 根据播放状态更新UI
        if (item.isPlaying) {
            // 如果正在播放，显示暂停按钮并启用滑动条，同时触发播放监听器的方法
            binding.iconImage.setImageResource(2131231135);
            binding.seekBar.setEnabled(true);
            // While the item is playing, this fires on every bind of the row, not only when
            // playback first starts.
            if (playListener != null) {
                playListener.onPlaybackStarted(binding);
            }
        } else {
            // 如果未播放，显示播放按钮并禁用滑动条
            binding.iconImage.setImageResource(2131231138);
            binding.seekBar.setEnabled(false);
        }
        // 设置滑动条的最大值
        // Set the maximum value of the slider
        binding.seekBar.setMax(100);

        // 初始化桑格条的进度
        binding.seekBar.setProgress(item.progress);

        // 设置总时长文本
        binding.subtitleText.setText(TimeUtils.formatDuration(Double.valueOf(item.durations).longValue() * 1000));

        // 根据当前时间戳设置当前播放时长文本
        if (item.currentDuration >= 0) {
            int progress = (int) (item.currentDuration * 100 / item.durations);
            binding.seekBar.setProgress(progress);

            String formattedTime = TimeUtils.formatDuration(item.currentDuration);
            binding.titleText.setText(formattedTime);
        } else {
            // A negative currentDuration resets the bar to 0 and the time text to "00:00".
            binding.seekBar.setProgress(0);
            binding.titleText.setText("00:00");
        }
        // 设置播放按钮点击事件
        binding.iconImage.setOnClickListener(view -> onPlayClick(binding, item, view));
        // 设置头像点击事件
        binding.avatarImage.setOnClickListener(view -> onAvatarClick(item, view));
        // 设置用户名点击事件
        binding.timeText.setOnClickListener(view -> onNickNameClick(item, view));
        // 设置封面点击事件
        binding.thumbImage.setOnClickListener(view -> onCoverClick(item, view));
    }

    // 播放按钮点击事件处理方法
    private void onPlayClick(LayoutItemHomePublishSingBinding binding, HomePublicWorkBean item, View view) {
        // The tap is dropped when LoginChecker.checkLogin returns false or no user info is stored;
        // only then is the listener asked.
        UserInfoData user = UserInfoManager.getUserInfo();
        if (!LoginChecker.checkLogin(getContext()) || user == null) {
            return;
        }
        if (playListener != null) {
            playListener.onItemPlayClick(binding, item);
        }
    }

    // 头像点击事件处理方法
    private void onAvatarClick(HomePublicWorkBean item, View view) {
        // The avatar, name and thumbnail taps all lead to the same profile navigation; the view
        // argument is not used.
        openUserProfile(item);
    }

    // 用户名点击事件处理方法
    private void onNickNameClick(HomePublicWorkBean item, View view) {
        openUserProfile(item);
    }

    // 封面点击事件处理方法
    private void onCoverClick(HomePublicWorkBean item, View view) {
        openUserProfile(item);
    }

    // 打开用户详情页面的方法
    public final void openUserProfile(HomePublicWorkBean item) {
        // The shared player is paused before leaving this screen, so audio started from a row does
        // not carry on.
        if (MusicPlayer.isPlaying()) {
            MusicPlayer.pause();
        }
        // With no user, the player is still paused but no profile is opened.
        if (item.user != null) {
            UserProfileNavigator.openUserProfile(getContext(), item.user.id);
        }
    }

    // 内部类定义音乐播放监听接口
    public interface PlayListener {
        /**
         * Called only after the login and user-info check in onPlayClick passes.
         */
        void onItemPlayClick(LayoutItemHomePublishSingBinding binding, HomePublicWorkBean item);

        /**
         * Called from bindItem whenever the item is marked as playing.
         */
        void onPlaybackStarted(LayoutItemHomePublishSingBinding binding);
    }
}
