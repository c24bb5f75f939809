/*
 * Binds brand sound posts into preview rows that show a cover, intro text, a relative post time, a
 * seek bar and play/pause controls. Playback state lives on each item as isPlaying and
 * currentDuration, and binding only reflects it. The optional playbackListener is told which row's
 * binding is playing during bind, and it receives tap events to start or stop playback.
 */
package com.valsavia.hising.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.valsavia.baselibrary.bean.BrandDynamicsResultBean;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.LayoutItemPreviewSoundBinding;

import java.util.Date;

import unnamed.TimeUtils;

public class PreviewBrandSoundAdapter extends BaseBindingAdapter<BrandDynamicsResultBean, LayoutItemPreviewSoundBinding> {
    @NonNull
    @Override
    public LayoutItemPreviewSoundBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return LayoutItemPreviewSoundBinding.inflate(inflater, parent, false);
    }

    @Override
    public void bindItem(@NonNull LayoutItemPreviewSoundBinding binding, int position, BrandDynamicsResultBean item) {
        // The cover URL is read from properties.cover, so both properties and its cover must be
        // non-null.
        Glide.with(getContext()).load(item.properties.cover.url).into(binding.coverImage);
        binding.textPrimary.setText(item.intro);
        Date soundTime = TimeUtils.parseDate(item.created_at, "");
        binding.textSecondary.setText(TimeUtils.formatFriendlyTime(getContext(), soundTime));
        // The playing state enables the seek bar and shows the wave animation (imageFirst) in
        // place of imageSecond. The paused state reverses this and disables seeking.
        if (item.isPlaying) {
            //播放状态
            binding.imageThird.setImageResource(R.mipmap.play_default_icon);
            binding.seekBar.setEnabled(true);
            binding.imageFirst.setVisibility(View.VISIBLE);
            binding.imageSecond.setVisibility(View.GONE);
            BrandSoundPlaybackListener playbackListener = this.playbackListener;
            if (playbackListener != null) {
                // Hands over the playing row's binding during bind, so the listener can keep
                // updating that row.
                playbackListener.onPlaying(binding);
            }
        } else {
            //暂停状态
            binding.imageThird.setImageResource(R.mipmap.pause_default_icon);
            binding.seekBar.setEnabled(false);
            binding.imageFirst.setVisibility(View.GONE);
            binding.imageSecond.setVisibility(View.VISIBLE);
        }
        // The animated wave is always loaded into imageFirst, and the visibility set above decides
        // whether it is seen.
        Glide.with(getContext()).asGif().load(R.mipmap.sound_wave_animate).into(binding.imageFirst);

        // Progress is shown only when the position is non-negative and the total length is
        // positive. Otherwise everything resets to zero and "00:00".
        if (item.currentDuration >= 0 && item.properties.duration > 0) {
            if (item.currentDuration > item.properties.duration) {
                // Clamps the stored position on the item itself, so later binds also see at most
                // the total length.
                item.currentDuration = item.properties.duration;
            }
            // The long literal makes the multiplication run in long arithmetic. For example, a
            // position of 30000 with a length of 120000 gives 30000*100/120000 = 25 percent.
            int progress = (int) (item.currentDuration * 100L / item.properties.duration);
            binding.seekBar.setProgress(progress);
            binding.textQuaternary.setText(TimeUtils.formatDuration(item.currentDuration));
            binding.textTertiary.setText(TimeUtils.formatDuration(item.properties.duration));
        } else {
            binding.seekBar.setProgress(0);
            binding.textQuaternary.setText("00:00");
            binding.textTertiary.setText("00:00");
        }

        //播放或暂停
        binding.imageThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reads the field at tap time, not the local from the playing branch, so a
                // listener set after binding still receives taps.
                if (playbackListener != null) {
                    playbackListener.onPlayClick(binding, item);
                }
            }
        });
    }

    /**
     * Optional receiver for playback events. Every use checks it for null, so leaving it unset
     * simply drops the events.
     */
    public BrandSoundPlaybackListener playbackListener;

    /**
     * Callbacks for a row that is bound in the playing state, and for taps on its play/pause
     * button with the bound item.
     */
    public interface BrandSoundPlaybackListener {
        void onPlaying(LayoutItemPreviewSoundBinding soundBinding);

        void onPlayClick(LayoutItemPreviewSoundBinding soundBinding, BrandDynamicsResultBean resultBean);
    }
}
