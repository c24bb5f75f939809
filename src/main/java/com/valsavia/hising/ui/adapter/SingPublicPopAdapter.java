/*
 * Binds each public sung-audio entry to a row showing its singer, mode badge, duration, like state
 * and playback progress, with load-more paging. bindItem rebuilds the whole row from the bean on
 * every call, since rows are reused. Clicks become callbacks on the two listener interfaces; the
 * adapter itself only updates the like icon and the bean's like flag. Playback state lives in the
 * bean (isPlaying, progress, currentDuration), so whatever drives playback updates those fields
 * and rebinds the row to move its seek bar and time text.
 */
package com.valsavia.hising.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.valsavia.baselibrary.bean.SingPublicAudioBean;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.LayoutItemSingPublicPopBinding;

import unnamed.AvatarFrameBinder;
import unnamed.TimeUtils;
import unnamed.UserInfoManager;
import unnamed.UserProfileNavigator;

public class SingPublicPopAdapter extends BaseBindingAdapter<SingPublicAudioBean, LayoutItemSingPublicPopBinding> implements LoadMoreModule {

    /**
     * Receives the audio id and the like state the item had before the click, so true means the
     * user is removing a like.
     */
    public interface OnLikeClickListener {
        void onLikeClick(long singAudioId, boolean isLike);
    }

    /**
     * onItemPlaying runs during binding for a row whose bean is marked playing, and onItemPlay
     * runs when the play button is tapped; both get the row's binding so the caller can work on
     * its views directly.
     */
    public interface OnItemPlayListener{
        void onItemPlaying(LayoutItemSingPublicPopBinding layoutItemSingPublicPopBinding);
        void onItemPlay(LayoutItemSingPublicPopBinding item, SingPublicAudioBean singPublicAudioBean);
    }

    /**
     * Both listeners are optional: with no like listener the like button does nothing at all, and
     * with no play listener the play button and the playing hook stay silent.
     */
    public OnLikeClickListener likeClickListener;
    public OnItemPlayListener itemPlayListener;

    @Override
    @NonNull
    public LayoutItemSingPublicPopBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return LayoutItemSingPublicPopBinding.inflate(inflater, parent, false);
    }

    @Override
    @NonNull
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void bindItem(@NonNull LayoutItemSingPublicPopBinding binding, int position, SingPublicAudioBean bean) {
        // Hidden first so a reused row never keeps the avatar frame of the user it showed before;
        // the frame binder below decides it again for rows that have a user.
        binding.roundedLayout.setVisibility(View.GONE);
        if(null != bean.user){
            // 使用Glide加载用户头像
            Glide.with(getContext())
                    .load(bean.user.avatar)
                    .error(R.mipmap.big_user_cover)
                    .into(binding.roundedImage);
            binding.captionText.setText(bean.user.nick_name);

            // 加载头像框样式
            AvatarFrameBinder.bindFrameWithLayout(bean.user.user_tag, binding.roundedLayout, binding.secondImage);
        }else{
            // 设置默认头像
            Glide.with(getContext())
                    .load(R.mipmap.big_user_cover)
                    .into(binding.roundedImage);
            binding.captionText.setText("--");
        }
        // Set on every bind, including rows without a user object, because the handler reads
        // user_id from the bean itself.
        binding.roundedImage.setOnClickListener(view -> onAvatarClick(bean, view));


        // 设置mode显示
        if(bean.mode == 0){
            // Mode 0 shows the type icon: only the exact sing_type "Full" picks the full-song
            // icon, and anything else, empty included, picks the single-mode icon; mode 1 shows
            // the AI icon.
            binding.thirdImage.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(bean.sing_type) && bean.sing_type.equals("Full")){
                binding.thirdImage.setBackgroundResource(R.mipmap.single_type_icon);
            }else{
                binding.thirdImage.setBackgroundResource(R.mipmap.mode_single);
            }
        }else if(bean.mode == 1){
            binding.thirdImage.setBackgroundResource(R.mipmap.ai_mode_icon);
            binding.thirdImage.setVisibility(View.VISIBLE);
        }

        // 解析submit_at的日期（结果未使用）
        TimeUtils.parseDate(bean.submit_at, "");

        // 处理durations的时间格式化
        binding.subtitleText.setText(TimeUtils.formatDuration(Double.valueOf(bean.durations).longValue()*1000L));

        // 设置点赞显示
        if(bean.is_like_exists){
            binding.clickImage.setImageResource(R.mipmap.like_check);
        }else{
            binding.clickImage.setImageResource(R.mipmap.like_normal);
        }
        // The lambda captures this row's binding and bean, so a tap changes the icon and flag of
        // the item currently bound to the row.
        binding.clickImage.setOnClickListener(view -> onLikeClick(bean, binding, view));

        // 设置播放状态
        if(bean.isPlaying){
            // Only a playing row shows the playing icon and enables its seek bar; other rows get
            // the play icon and a disabled bar.
            binding.firstImage.setImageResource(R.mipmap.ic_bfz);
            binding.seekBar.setEnabled(true);
            if(itemPlayListener != null){
                itemPlayListener.onItemPlaying(binding);
            }
        }else{
            binding.firstImage.setImageResource(R.mipmap.ic_bf);
            binding.seekBar.setEnabled(false);
        }

        // set seekBar max
        binding.seekBar.setMax(100);
        // With the maximum at 100 the progress is a percentage; bean.progress is applied first and
        // is replaced below whenever currentDuration is zero or more.
        binding.seekBar.setProgress(bean.progress);

        // 设置进度条和时间显示
        if(bean.currentDuration >= 0){
            // currentDuration is in milliseconds and durations in seconds, which is why durations
            // is scaled by 1000 here and for the subtitle; e.g. 30000 ms into a 120 s song gives
            // 30000*100/120000 = 25, and the subtitle shows 120000 ms.
            int progress = (int) (bean.currentDuration * 100 / (bean.durations * 1000L)); // 转换为百分比

            binding.seekBar.setProgress(progress);
            binding.titleText.setText(TimeUtils.formatDuration(bean.currentDuration));
        } else {
            // 没有播放数据时显示初始状态
            binding.seekBar.setProgress(0);
            binding.titleText.setText("00:00");
        }

        binding.firstImage.setOnClickListener(view -> onPlayClick( binding, bean, view));


    }

    /**
     * Opens the singer's profile only when the current user's info is loaded and the singer is
     * someone else; tapping one's own avatar, or tapping with no user info, does nothing.
     */
    private void onAvatarClick(SingPublicAudioBean singPublicAudioBean, View v){
        UserInfoData userInfo = UserInfoManager.getUserInfo();
        if(null != userInfo && userInfo.id != singPublicAudioBean.user_id){
            UserProfileNavigator.openUserProfile(getContext(), singPublicAudioBean.user_id);
        }
    }

    /**
     * Flips the icon first, reports the old state to the listener, then flips the bean's flag, so
     * the bean matches the icon on the next bind; nothing changes at all when no listener is set.
     */
    private void onLikeClick(SingPublicAudioBean singPublicAudioBean, LayoutItemSingPublicPopBinding binding, View v){
        if(likeClickListener != null){
            // 更新UI显示
            if(!singPublicAudioBean.is_like_exists){
                binding.clickImage.setImageResource(R.mipmap.like_check);
            }else{
                binding.clickImage.setImageResource(R.mipmap.like_normal);
            }

            likeClickListener.onLikeClick(singPublicAudioBean.id, singPublicAudioBean.is_like_exists);
            singPublicAudioBean.is_like_exists = !singPublicAudioBean.is_like_exists;
        }
    }

    /**
     * All play handling is left to the listener, which gets the row's binding together with its
     * bean.
     */
    private void onPlayClick( LayoutItemSingPublicPopBinding binding, SingPublicAudioBean singPublicAudioBean, View v){
        if(itemPlayListener != null){
            itemPlayListener.onItemPlay(binding, singPublicAudioBean);
        }


    }

    /**
     * May be set after rows are bound, because the click handlers read the listener field at tap
     * time.
     */
    public void setOnLikeClickListener(OnLikeClickListener listener) {
        this.likeClickListener = listener;
    }

    public void setOnItemPlayListener(OnItemPlayListener listener){
        this.itemPlayListener = listener;
    }
}
