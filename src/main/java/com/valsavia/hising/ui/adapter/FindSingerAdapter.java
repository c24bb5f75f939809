/*
 * Lists singers using view binding: avatar, nickname, sex icon, two optional label groups and an
 * audition row with play button, seek bar and time texts. Playback is handled by the PlayListener
 * stored in playListener. bindItem calls onPlayBind for beans marked isPlay, and a tap on the play
 * button calls onPlayClick, but only after a login check. Progress and times come from
 * currentDuration and totalDuration on the bean, so the owner updates those fields and rebinds the
 * row to refresh them. Taps on the avatar or the detail area both open the profile for the bean's
 * id.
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
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.ItemFindSingerBinding;
import com.valsavia.hising.model.entity.FindSingerBean;

import unnamed.LoginChecker;
import unnamed.TimeUtils;
import unnamed.UserProfileNavigator;

public class FindSingerAdapter extends BaseBindingAdapter<FindSingerBean, ItemFindSingerBinding> implements LoadMoreModule {

    /**
     * May be null; every call into it is guarded, so with no listener the play button does nothing
     * and playing rows are not reported.
     */
    public PlayListener playListener;

    @NonNull
    @Override
    public ItemFindSingerBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return ItemFindSingerBinding.inflate(inflater, parent, false);
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void bindItem(@NonNull ItemFindSingerBinding binding, int position, FindSingerBean item) {
        Glide.with(getContext())
                .load(item.avatar)
                .error(R.mipmap.default_avatar)
                .into(binding.roundedImage);
        binding.thirdText.setText(item.nick_name);
        // Only sex values 0, 1 and 2 are handled; any other value leaves firstImage as the
        // previous bind of this recycled view left it.
        if (item.sex == 0) {
            binding.firstImage.setVisibility(View.GONE);
        } else if (item.sex == 1) {
            binding.firstImage.setVisibility(View.VISIBLE);
            binding.firstImage.setBackgroundResource(R.drawable.men_icon);
        } else if (item.sex == 2) {
            binding.firstImage.setVisibility(View.VISIBLE);
            binding.firstImage.setBackgroundResource(R.drawable.women_icon);
        }
        // A null or empty list hides the header text, divider and labels together, so no empty
        // section is left showing.
        if (item.getSoundLabelList() != null && item.getSoundLabelList().size() != 0) {
            binding.fourthText.setVisibility(View.VISIBLE);
            binding.firstDivider.setVisibility(View.VISIBLE);
            binding.firstLabels.setVisibility(View.VISIBLE);
            binding.firstLabels.setLabels(item.getSoundLabelList());
        } else {
            binding.fourthText.setVisibility(View.GONE);
            binding.firstDivider.setVisibility(View.GONE);
            binding.firstLabels.setVisibility(View.GONE);
        }

        if (item.getStyleLabelList() != null && item.getStyleLabelList().size() != 0) {
            binding.fifthText.setVisibility(View.VISIBLE);
            binding.secondDivider.setVisibility(View.VISIBLE);
            binding.secondLabels.setVisibility(View.VISIBLE);
            binding.secondLabels.setLabels(item.getStyleLabelList());
        } else {
            binding.fifthText.setVisibility(View.GONE);
            binding.secondDivider.setVisibility(View.GONE);
            binding.secondLabels.setVisibility(View.GONE);
        }
        // A playing row gets the start icon and bottom divider, then is handed to the listener
        // through onPlayBind so the listener can work with this binding.
        if (item.isPlay) {
            binding.secondImage.setImageResource(R.drawable.start_icon);
            binding.bottomDivider.setVisibility(View.VISIBLE);
            if (playListener != null) {
                playListener.onPlayBind(binding);
            }

        } else {
            binding.secondImage.setImageResource(R.drawable.audition_icon);
            binding.bottomDivider.setVisibility(View.GONE);
        }
        // Progress is a percentage. For example, current 45 and total 180 give 45 * 100 / 180 =
        // 25. The totalDuration > 0 check avoids dividing by zero, and a negative current value
        // falls through to the reset branch.
        if (item.currentDuration >= 0 && item.totalDuration > 0) {
            int progress = (int) (item.currentDuration * 100 / item.totalDuration);
            binding.seekBar.setProgress(progress);
            binding.titleText.setText(TimeUtils.formatDuration(item.currentDuration));
            binding.subtitleText.setText(TimeUtils.formatDuration(item.totalDuration));
        } else {
            binding.seekBar.setProgress(0);
            binding.titleText.setText("00:00");
            binding.subtitleText.setText("00:00");
        }
        // Listeners are set again on every bind so that they capture this row's current binding
        // and item, not an item from an earlier use of the recycled view.
        binding.secondImage.setOnClickListener(view -> onPlayClick(binding, item, view));
        binding.roundedImage.setOnClickListener(view -> onAvatarClick(item, view));
        binding.detailLayout.setOnClickListener(view -> onNameClick(item, view));
    }

    private void onPlayClick(ItemFindSingerBinding binding, FindSingerBean bean, View view) {
        // If the login check fails, the tap stops here and the listener is never told.
        if (!LoginChecker.checkLogin(getContext())) {
            return;
        }
        if (playListener != null) {
            playListener.onPlayClick(binding, bean);
        }
    }

    private void onAvatarClick(FindSingerBean bean, View view) {
        UserProfileNavigator.openUserProfile(getContext(), bean.id);
    }

    private void onNameClick(FindSingerBean bean, View view) {
        UserProfileNavigator.openUserProfile(getContext(), bean.id);
    }

    /**
     * Implemented by the screen that owns playback; onPlayClick receives the tapped row and bean,
     * and onPlayBind receives each row bound in play state.
     */
    public interface PlayListener {

        void onPlayClick(ItemFindSingerBinding binding, FindSingerBean findSingerBean);

        void onPlayBind(ItemFindSingerBinding binding);

    }
}
