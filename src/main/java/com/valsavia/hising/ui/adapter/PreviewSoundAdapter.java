/*
 * Binds general sound posts into the same preview row layout that the brand adapter uses: cover,
 * intro, relative time, seek bar and play/pause controls. Each item carries its own isPlaying flag
 * and currentDuration, and the binding only reflects them. The optional playbackListener receives
 * the binding of a row that is playing, and it is notified when the play/pause button is tapped so
 * it can change playback.
 */
package com.valsavia.hising.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.valsavia.baselibrary.bean.DynamicsResultBean;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.LayoutItemPreviewSoundBinding;

import java.util.Date;

import unnamed.TimeUtils;

public class PreviewSoundAdapter extends BaseBindingAdapter<DynamicsResultBean, LayoutItemPreviewSoundBinding> {
    @NonNull
    @Override
    public LayoutItemPreviewSoundBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return LayoutItemPreviewSoundBinding.inflate(inflater, parent, false);
    }

    @Override
    public void bindItem(@NonNull LayoutItemPreviewSoundBinding binding, int position, DynamicsResultBean item) {
        // The cover URL is read from properties.cover, so both properties and its cover must be
        // non-null.
        Glide.with(getContext()).load(item.properties.cover.url).into(binding.coverImage);
        binding.textPrimary.setText(item.intro);
        Date soundTime = TimeUtils.parseDate(item.created_at, "");
        binding.textSecondary.setText(TimeUtils.formatFriendlyTime(getContext(), soundTime));
        // Playing enables seeking and shows the wave view. Paused disables seeking and shows
        // imageSecond in place of the wave.
        if (item.isPlaying) {
            //播放状态
            binding.imageThird.setImageResource(R.mipmap.play_default_icon);
            binding.seekBar.setEnabled(true);
            binding.imageFirst.setVisibility(View.VISIBLE);
            binding.imageSecond.setVisibility(View.GONE);
            SoundPlaybackListener playbackListener = this.playbackListener;
            if (playbackListener != null) {
                // Lets the listener capture the playing row's views during bind, so it can drive
                // their progress.
                playbackListener.onPlaying(binding);
            }
        } else {
            //暂停状态
            binding.imageThird.setImageResource(R.mipmap.pause_default_icon);
            binding.seekBar.setEnabled(false);
            binding.imageFirst.setVisibility(View.GONE);
            binding.imageSecond.setVisibility(View.VISIBLE);
        }
        Glide.with(getContext()).asGif().load(R.mipmap.sound_wave_animate).into(binding.imageFirst);

        // Progress is shown only when the position is non-negative and the total length is
        // positive. Otherwise the bar and both labels reset to zero.
        if (item.currentDuration >= 0 && item.properties.duration > 0) {
            if (item.currentDuration > item.properties.duration) {
                // The clamp writes back into the item, so the stored position never passes the
                // total length after a bind.
                item.currentDuration = item.properties.duration;
            }
            // Computes a percentage in long arithmetic. For example, a position of 45000 with a
            // length of 90000 gives 50.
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
                // The field is read when the button is tapped, so a listener assigned after
                // binding still gets the tap along with the current item.
                if (playbackListener != null) {
                    playbackListener.onPlayClick(binding, item);
                }
            }
        });
    }

    /**
     * Optional receiver for playback events. A null value silently drops both kinds of callback.
     */
    public SoundPlaybackListener playbackListener;

    /**
     * Callbacks for a row bound in the playing state, and for play/pause taps with the tapped
     * item.
     */
    public interface SoundPlaybackListener {
        void onPlaying(LayoutItemPreviewSoundBinding soundBinding);

        void onPlayClick(LayoutItemPreviewSoundBinding soundBinding, DynamicsResultBean resultBean);
    }
}
