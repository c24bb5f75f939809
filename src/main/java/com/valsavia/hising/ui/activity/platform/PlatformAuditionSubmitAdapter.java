/*
 * Binds one audition submission per row: avatar, nickname, submit time, a type tag, play controls
 * and an optional section header. Rows with status 2 get a lock mask, a grayed avatar and the
 * selected badge, and other rows have these cleared. Playback is not done here. A tap on the play
 * button either passes the row's binding and item to the OnPlayClickListener or shows a toast
 * chosen by syn_status. Progress, current time and play state are read back from fields on the
 * item on every bind.
 */
package com.valsavia.hising.ui.activity.platform;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.valsavia.baselibrary.bean.SingerAuditionSubmit;
import com.valsavia.hising.MainApplication;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.ItemPlatformSingItemBinding;
import com.valsavia.hising.ui.adapter.BaseBindingAdapter;

import java.util.Date;

import unnamed.GrayLayerManager;
import unnamed.TimeUtils;
import unnamed.ToastUtils;

public class PlatformAuditionSubmitAdapter extends BaseBindingAdapter<SingerAuditionSubmit, ItemPlatformSingItemBinding> {
    /**
     * When true, a header shows above the first row of each run of status 2 items; when false,
     * every header stays hidden.
     */
    public boolean showSectionHeader;
    /**
     * May be null, and then play taps with syn_status 1 do nothing.
     */
    public OnPlayClickListener clickListener;
    public int pendingPosition;

    /**
     * Most views are set both ways on each call, because a recycled row may still show an earlier
     * item's state.
     */
    @Override
    public void bindItem(@NonNull ItemPlatformSingItemBinding binding, int position, SingerAuditionSubmit item) {
        if (item.status == 2) {
            binding.lockMask.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(item.user.avatar)
                    .placeholder(R.drawable.default_avator)
                    .error(R.drawable.default_avator)
                    .into(binding.avatarImage);

            GrayLayerManager.getInstance().setLayerGrayType(binding.avatarImage);

        } else {
            binding.lockMask.setVisibility(View.GONE);
            Glide.with(getContext()).load(item.user.avatar)
                    .placeholder(R.drawable.default_avator)
                    .error(R.drawable.default_avator)
                    .into(binding.avatarImage);

            GrayLayerManager.getInstance().clearLayerGrayType(binding.avatarImage);
        }

        binding.nickNameText.setText(item.user.nick_name);

        Date date = TimeUtils.parseDate(item.created_at, "");
        // The parsed created_at is shown as a friendly relative time, followed by a fixed suffix.
        binding.submitTimeText.setText(TimeUtils.formatFriendlyTime(MainApplication.getInstance(), date)
                + " " + "提交试唱");

        // Hides the divider only under the last row: with 5 items, position 4 hides it and
        // positions 0 to 3 show it.
        if(position == getItemCount() -1){
            binding.bottomDivider.setVisibility(View.GONE);
        }  else {
            binding.bottomDivider.setVisibility(View.VISIBLE);
        }



        // Mode 0 picks the green tag when sing_type is exactly "Full" and the blue tag otherwise,
        // including null or empty. Mode 1 picks the orange tag. Any other mode leaves the tag as
        // the recycled view had it.
        if (item.mode == 0) {
            if (!TextUtils.isEmpty(item.sing_type) && item.sing_type.equals("Full")) {
                binding.typeText.setTextColor(Color.parseColor("#219653"));
                binding.typeText.setBackgroundResource(R.drawable.rect_bg_219653);
                binding.typeText.setText(getContext().getString(R.string.week_star));
            } else {
                binding.typeText.setText(getContext().getString(R.string.age_star));
                binding.typeText.setTextColor(Color.parseColor("#2F80ED"));
                binding.typeText.setBackgroundResource(R.drawable.rect_bg_2f80ed);
            }
        } else if (item.mode == 1) {
            binding.typeText.setTextColor(Color.parseColor("#F2994A"));
            binding.typeText.setBackgroundResource(R.drawable.rect_bg_f2994a);
            binding.typeText.setText(getContext().getString(R.string.brand_sing));
        }


        if (item.status == 2) {
            binding.selectedBadge.setVisibility(View.VISIBLE);
        } else {
            binding.selectedBadge.setVisibility(View.GONE);
        }

        binding.descText.setText(getContext().getString(R.string.song_not_voice));

        // Hidden first, so that only the rule below can show it.
        binding.sectionHeader.setVisibility(View.GONE);

        if (showSectionHeader) {
            if (item.status == 2) {
                // The position is looked up from the item. With statuses [1, 2, 2], only the
                // second row shows the header, because that is where the run of status 2 begins.
                int pos = getItemPosition(item);
                if (pos == 0) {
                    binding.sectionHeader.setVisibility(View.VISIBLE);
                } else {
                    SingerAuditionSubmit prev = getItem(pos - 1);

                    if(prev.status != item.status){
                        binding.sectionHeader.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // A max of 100 makes item.progress a percentage from 0 to 100.
        binding.seekBar.setMax(100);
        if (item.is_new) {
            binding.newBadge.setVisibility(View.VISIBLE);
        } else {
            binding.newBadge.setVisibility(View.GONE);
        }
        binding.seekBar.setProgress(item.progress);

        // durations is read as seconds, truncated, then turned into milliseconds: 95.6 gives 95000
        // ms.
        binding.totalDurationText.setText(
                TimeUtils.formatDuration(Double.valueOf(item.durations).longValue() * 1000));

        // A negative currentDuration shows 00:00 instead of a formatted time.
        long currentDuration = item.currentDuration;
        if(currentDuration >= 0)
            binding.currentTimeText.setText(TimeUtils.formatDuration(currentDuration));
        else{
            binding.currentTimeText.setText("00:00");
        }

        // The seek bar only takes input while the item is playing.
        if (item.isPlaying) {
            binding.playButton.setImageResource(R.drawable.ic_play_end);
            binding.seekBar.setEnabled(true);

        } else {
            binding.playButton.setImageResource(R.drawable.ic_play_start);
            binding.seekBar.setEnabled(false);
        }

        binding.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // syn_status 1 hands the tap to the listener. Values 0, 2 and 3 each show their
                // own toast, and any other value does nothing.
                switch (item.syn_status){
                    case 1:
                        if (clickListener != null) {
                            clickListener.onClick2(binding, item);
                        }
                        break;

                    case 0:
                        ToastUtils.getInstance().show(getContext().getString(R.string.syn_uading));
                        break;

                    case 3:
                       ToastUtils.getInstance().show(getContext().getString(R.string.syn_error));
                        break;

                    case 2:
                        ToastUtils.getInstance().show(getContext().getString(R.string.after_pay_listen));
                        break;

                }
                }

        });
    }


    /**
     * Receives the row's binding along with the item, so the caller can update that row's views
     * directly.
     */
    public interface OnPlayClickListener{
        void onClick2(ItemPlatformSingItemBinding binding, SingerAuditionSubmit item);
    }

    public PlatformAuditionSubmitAdapter() {

    }

    @Override
    @NonNull
    public ItemPlatformSingItemBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates without attaching to the parent, which leaves attaching to the RecyclerView.
        return ItemPlatformSingItemBinding.inflate(inflater, parent, false);
    }

    public void setClickListener(OnPlayClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
