/*
 * Binds each on-site work item to one row, and the row shows cover, name, status icons, an
 * arranger list, tag chips, labels, a project link, like state and audio playback controls.
 * Arrangers come from two sources: in-side beans are used as they are, and out-side plain names
 * are each wrapped in a new bean, so one horizontal list shows both. Taps are handed to two
 * optional listeners: OnPlayListener gets sync and playback events and OnActionListener gets like
 * and comment events. A like tap changes the item's count and flag and the row before the listener
 * is told. The showLikeCount flag and both listeners only affect rows bound after they are set.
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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.google.android.flexbox.FlexboxLayout;
import com.valsavia.baselibrary.bean.OnSiteWorksBean;
import com.valsavia.hising.databinding.LayoutItemHomepageOnsiteBinding;
import com.valsavia.hising.ui.activity.brand.BrandDetailActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.TimeUtils;
import unnamed.ToastUtils;
import unnamed.DensityUtil;

/**
 * Implements LoadMoreModule so that the paging module built in addLoadMoreModule can be attached
 * to this adapter.
 */
public class HomePageOnSiteAdapter extends BaseBindingAdapter<OnSiteWorksBean, LayoutItemHomepageOnsiteBinding>
        implements LoadMoreModule {
    /**
     * Set directly or through setPlayListener and may stay null; every use below checks for null
     * first.
     */
    public OnPlayListener playListener;
    /**
     * When this is null, a like tap changes nothing at all, not even the local count, and comment
     * taps are dropped.
     */
    public OnActionListener actionListener;
    /**
     * Defaults to false, which hides both the like count and the comment button (closeImage) in
     * every row.
     */
    public boolean showLikeCount;

    public HomePageOnSiteAdapter() {
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Returns a standard load-more module tied to the adapter passed in.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @NonNull
    @Override
    public LayoutItemHomepageOnsiteBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToParent is false because the RecyclerView attaches the row view itself.
        return LayoutItemHomepageOnsiteBinding.inflate(inflater, parent, false);
    }

    @Override
    public void bindItem(@NonNull LayoutItemHomepageOnsiteBinding binding, int position, OnSiteWorksBean item) {
        // 加载图片
        Glide.with(getContext())
                .load(item.activity.cover)
                .error(2131231360)
                .into(binding.avatarImage);

        // 设置主视频标题及状态
        binding.nameText.setText(item.activity_name);
        // The header is shown for every status value except 1.
        if (item.activity_status != 1) {
            binding.headerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.headerLayout.setVisibility(View.GONE);
        }
        // topIcon shows only when is_hide is exactly 1, and bottomIcon only when is_top is exactly
        // 1; any other value hides them.
        if (item.is_hide == 1) {
            binding.topIcon.setVisibility(View.VISIBLE);
        } else {
            binding.topIcon.setVisibility(View.GONE);
        }
        if (item.is_top == 1) {
            binding.bottomIcon.setVisibility(View.VISIBLE);
        } else {
            binding.bottomIcon.setVisibility(View.GONE);
        }
        // 拼接编曲人员名称
        String lanstr = "";
        if (item.activity.arranger != null) {
            if (item.activity.arranger.in_side != null && item.activity.arranger.in_side.size() > 0) {
                for (OnSiteWorksBean.InSideBean inSideBean : item.activity.arranger.in_side) {
                    lanstr = lanstr + inSideBean.nick_name + "、";
                }
            }
            if (item.activity.arranger.out_side != null && item.activity.arranger.out_side.size() > 0) {
                for (String inSideBean : item.activity.arranger.out_side) {
                    lanstr = lanstr + inSideBean + "、";
                }
            }
        }
        // 创建 RecyclerView 的布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // A new horizontal manager is set on every bind and replaces the one left on a recycled
        // row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.secondListView.setLayoutManager(layoutManager);

        // In-side arrangers come first, then out-side names. For example, in_side [A] and out_side
        // ["B"] give [A, B].
        List<OnSiteWorksBean.InSideBean> inSideBeanList = new ArrayList<>();
        if (item.activity.arranger != null) {
            if (item.activity.arranger.in_side != null && item.activity.arranger.in_side.size() > 0) {
                inSideBeanList.addAll(item.activity.arranger.in_side);
            }
            if (item.activity.arranger.out_side != null && item.activity.arranger.out_side.size() > 0) {
                for (String inSideBean : item.activity.arranger.out_side) {
                    OnSiteWorksBean.InSideBean inSideBeans = new OnSiteWorksBean.InSideBean();
                    // These wrapped entries carry only a name, and their id is set to -1.
                    inSideBeans.id = -1;
                    inSideBeans.nick_name=inSideBean;
                    inSideBeanList.add(inSideBeans);
                }
            }
        }
        // The list and its title are shown or hidden together, and a new ArrangementAdapter2 is
        // created for each bind.
        if (inSideBeanList.size() > 0) {
            binding.secondListView.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            // 创建适配器并设置给 RecyclerView
            ArrangementAdapter2 adapter = new ArrangementAdapter2(inSideBeanList);
            binding.secondListView.setAdapter(adapter);
        } else {
            binding.secondListView.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
        }


        // Recycled rows keep the chips from the item they showed before, so the flex layout is
        // emptied before the new chips are added.
        binding.flexLayout.removeAllViews();
        // The chip is skipped when sex is empty, null or the literal text "null".
        if (item.activity != null && !TextUtils.isEmpty(item.activity.sex) && !item.activity.sex.equals("null")) {
            TextView textView = new TextView(getContext());
            textView.setText(item.activity.sex);
            textView.setBackgroundResource(2131230830);
            textView.setTextSize(10f);
            textView.setPadding(DensityUtil.dp2px(AppContextHolder.getContext(), 5), 0, DensityUtil.dp2px(AppContextHolder.getContext(), 5), 0);
            textView.setTextColor(getContext().getColor(2131099840));
            binding.flexLayout.addView(textView);
            // The params are read after addView because adding the view gives it the parent's
            // default FlexboxLayout params, which the cast relies on.
            FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) textView.getLayoutParams();
            params.rightMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 4);
            textView.setLayoutParams(params);
        }

        // Adds one chip per language, in list order, after the sex chip if there is one.
        if (item.activity != null && item.activity.lang != null && item.activity.lang.size() > 0) {
            for (String s : item.activity.lang) {
                TextView textView = new TextView(getContext());
                textView.setText(s);
                textView.setBackgroundResource(2131230825);
                textView.setTextSize(10f);
                textView.setPadding(DensityUtil.dp2px(AppContextHolder.getContext(), 5), 0, DensityUtil.dp2px(AppContextHolder.getContext(), 5), 0);
                textView.setTextColor(getContext().getColor(2131099808));
                binding.flexLayout.addView(textView);
                FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) textView.getLayoutParams();
                params.rightMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 4);
                textView.setLayoutParams(params);
            }
        }


// 显示标签
        List<String> labels = item.activity.getLabelList();
        // Speed is added after the labels, so a row with no labels but a speed still shows the
        // label list.
        if (!TextUtils.isEmpty(item.activity.speed)) {
            labels.add(item.activity.speed);
        }
        // An empty list hides the view and skips building its manager and adapter.
        if (labels.size() == 0) {
            binding.listView.setVisibility(View.GONE);
        } else {
            binding.listView.setVisibility(View.VISIBLE);

            // Create a LinearLayoutManager for the RecyclerView
            LinearLayoutManager labelLayoutManager = new LinearLayoutManager(getContext());
            labelLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL); // Set horizontal orientation
            binding.listView.setLayoutManager(labelLayoutManager);
            // 设置标签适配器
            LabelsAdapter labelsAdapter = new LabelsAdapter(labels);
            binding.listView.setAdapter(labelsAdapter);
        }

        // 显示项目名称，并设置点击事件
        if (item.activity.project != null && !TextUtils.isEmpty(item.activity.project.name)) {
            binding.descriptionText.setText(item.activity.project.name);
        } else {
            // The placeholder appears when there is no project or its name is empty.
            binding.descriptionText.setText("无");
        }
        binding.descriptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with no project does nothing. A project with an empty name shows the
                // placeholder but still opens its detail page.
                if (item.activity.project == null) {
                    return;
                }
                Intent intent = new Intent(getContext(), BrandDetailActivity.class);
                // The project id is passed as a String, built by concatenating it onto "".
                intent.putExtra("brand_id", "" + item.activity.project.id);
                getContext().startActivity(intent);
            }
        });
        // 更新点赞
        if (item.is_like_exists) {
            binding.leftActionImage.setImageResource(2131231131);
        } else {
            binding.leftActionImage.setImageResource(2131231130);
        }
// 更新播放进度
        if (item.currentDuration >= 0) {
            String formattedTime = TimeUtils.formatDuration(item.currentDuration);
            binding.subtitleText.setText(formattedTime);
        }else {
            binding.subtitleText.setText("00:00");
        }
        // The like count and the comment button are shown or hidden together by one flag.
        if (showLikeCount) {
            binding.closeImage.setVisibility(View.VISIBLE);
            binding.countText.setVisibility(View.VISIBLE);
            binding.countText.setText(String.valueOf(item.like_count));

        } else {
            binding.closeImage.setVisibility(View.GONE);
            binding.countText.setVisibility(View.GONE);
        }
        // 播放音频
        if (item.isPlaying) {
            // While the item is playing, onPlaybackStarted is called on every bind of this row,
            // including rebinds of the same item.
            binding.leftIcon.setImageResource(2131231136);
            binding.seekBar.setEnabled(true);
            if (playListener != null) {
                playListener.onPlaybackStarted(binding);
            }
        } else {
            binding.leftIcon.setImageResource(2131231139);
            binding.seekBar.setEnabled(false);
        }
        // 设置 SeekBar 的进度
        binding.seekBar.setMax(100);

        binding.seekBar.setProgress(item.progress);

        // 设置总时长文本
        binding.statusText.setText(TimeUtils.formatDuration(Double.valueOf(item.durations).longValue() * 1000));
        // 设置当前播放时长文本，根据传入的时间戳
        if (item.currentDuration >= 0) {
            // Progress is a percentage of the seek bar's max of 100, and the cast truncates it.
            // For example, currentDuration 30000 (ms) and durations 120 (s) give 25.
            int progress = item.durations > 0 ? (int) (item.currentDuration * 100 / (item.durations * 1000)) : 0;
            binding.seekBar.setProgress(progress);
            String formattedTime = TimeUtils.formatDuration(item.currentDuration);
            binding.subtitleText.setText(formattedTime);
        } else {
            binding.seekBar.setProgress(0);
            binding.subtitleText.setText("00:00");
        }
        // 设置播放点击事件
        binding.leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status 1 goes to the listener; 0, 2 and 3 each show their own toast, and
                // any other value does nothing.
                switch (item.syn_status) {
                    case 0:
                        ToastUtils.getInstance().show(getContext().getString(2131821102));
                        break;
                    case 1:
                        if (playListener != null) {
                            playListener.onSyncClick(binding, item);
                        }
                        break;
                    case 2:
                        ToastUtils.getInstance().show(getContext().getString(2131821114));
                        break;
                    case 3:
                        ToastUtils.getInstance().show(getContext().getString(2131821101));
                        break;
                }
            }
        });

        // 设置点赞点击事件
        binding.leftActionImage.setOnClickListener(view -> toggleLike(item, binding, view));
        // 设置评论点击事件
        binding.closeImage.setOnClickListener(view -> handleCommentClick(position, view));
    }

    /**
     * Passes the position captured when the row was bound; the view argument is not used.
     */
    private void handleCommentClick(int position, View view) {
        if (actionListener != null) {
            actionListener.onCommentClick(position);
        }
    }

    /**
     * Changes the count and icon first, then reports the state from before the tap, then flips the
     * flag. For example, with is_like_exists false and like_count 5, the count becomes 6,
     * onLikeChanged gets (id, false), and the flag becomes true.
     */
    private void toggleLike(OnSiteWorksBean item, LayoutItemHomepageOnsiteBinding binding, View view) {
        if (actionListener != null) {
            // 更新 UI
            if (!item.is_like_exists) {
                item.like_count += 1;
                binding.countText.setText(String.valueOf(item.like_count));
                binding.leftActionImage.setImageResource(2131231131);
            } else {
                // An unlike never drops the count below 0; a count of 0 stays 0.
                item.like_count = item.like_count - 1 >= 0 ? item.like_count - 1 : 0;
                binding.countText.setText(String.valueOf(item.like_count));
                binding.leftActionImage.setImageResource(2131231130);
            }
            // 更新点赞状态
            actionListener.onLikeChanged(item.id, item.is_like_exists);
            // The flip comes after the callback, so the listener always sees the state from before
            // the tap.
            item.is_like_exists = !item.is_like_exists;
        }
    }

    /**
     * Only rows bound after this call see the new value; nothing is refreshed here.
     */
    public void setShowLikeCount(boolean showLikeCount) {
        this.showLikeCount = showLikeCount;
    }

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setPlayListener(OnPlayListener listener) {
        this.playListener = listener;
    }

    /**
     * Listener for like and comment taps; isLiked is the like state from before the tap.
     */
    public interface OnActionListener {
        void onLikeChanged(long activityId, boolean isLiked);

        void onCommentClick(int position);
    }

    // 内部类定义音乐播放监听接口
    public interface OnPlayListener {
        /**
         * Called only when the item's syn_status is 1.
         */
        void onSyncClick(LayoutItemHomepageOnsiteBinding binding, OnSiteWorksBean item);
        /**
         * Called from bindItem whenever the item is marked as playing.
         */
        void onPlaybackStarted(LayoutItemHomepageOnsiteBinding binding);
    }
}
