/*
 * Binds demo-recording items into a list whose rows use one of two layouts, chosen by each item's
 * type: 1 for platform demos and 2 for personal demos. Both layouts share the cover, title, time,
 * share count, label list and review-tip views, and convert fills those first. It then fills the
 * type-specific views: the project name for type 1, or the uploader's avatar and name for type 2.
 * The adapter also plugs into the list library's load-more support.
 */
package com.valsavia.hising.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.baselibrary.bean.ActivityDemoBean;
import com.valsavia.hising.MainApplication;
import com.valsavia.hising.R;

import java.util.Date;
import java.util.List;

import unnamed.TimeUtils;

/**
 * 平台试音适配器
 * 此 Adapter 支持多种类型的item，使用者必须重写getItemType方法
 */
public class PlatformDemoAdapter extends BaseMultiItemQuickAdapter<ActivityDemoBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Registers type 1 to item_platform_demo and type 2 to item_personal_demo, and the library
     * picks the layout from each item's getItemType. Both layouts must contain every view ID that
     * convert looks up before its switch.
     */
    public PlatformDemoAdapter(List<ActivityDemoBean> data) {
        super(data);
        addItemType(1, R.layout.item_platform_demo);
        addItemType(2, R.layout.item_personal_demo);
    }

    @Override
    public void convert(BaseViewHolder holder, ActivityDemoBean item) {
        ImageView coverImage = holder.getView(R.id.image_surface);
        RelativeLayout rlReviewStatus = holder.getView(R.id.ll_review_status_tip);
        TextView songTitle = holder.getView(R.id.tv_song_title);
        TextView songTime = holder.getView(R.id.tv_song_time);
        // If the cover URL fails to load, the bundled icon_cover image is shown instead.
        Glide.with(getContext()).load(item.cover).error(R.mipmap.icon_cover).into(coverImage);
        songTitle.setText(item.song_name);
        songTime.setText(item.created_at);
        // The raw created_at text set just above is replaced by a relative, friendly time built
        // from the parsed date.
        Date createdAt = TimeUtils.parseDate(item.created_at, "");
        songTime.setText(TimeUtils.formatFriendlyTime(MainApplication.getInstance(), createdAt));

        TextView songNumber = holder.getView(R.id.tv_number_song);
        int shareCount = item.share_count;
        // The share count is shown with the suffix " 人", so a share_count of 12 displays as "12
        // 人".
        songNumber.setText(shareCount + " 人");

        List<String> labels = item.getLabelList();
        //设置标签
        RecyclerView rvLabels = holder.getView(R.id.labels);
        // Each bind builds a fresh horizontal manager and LabelsAdapter, so a recycled row always
        // shows the labels of the item now bound to it.
        LinearLayoutManager labelsManager = new LinearLayoutManager(getContext());
        labelsManager.setOrientation(RecyclerView.HORIZONTAL);
        rvLabels.setLayoutManager(labelsManager);
        LabelsAdapter adapter = new LabelsAdapter(labels);
        rvLabels.setAdapter(adapter);

        // Only types 1 and 2 have type-specific views. Any other type fills just the shared views
        // above.
        switch (item.getItemType()) {
            case 1:
                TextView projectName = holder.getView(R.id.tv_producer_name);
                ImageView imProducer = holder.getView(R.id.im_producer_next);
                // TextUtils.isEmpty is also true for null, so a missing project name hides both
                // the name and its arrow icon together.
                if (TextUtils.isEmpty(item.getProjectName())) {
                    projectName.setVisibility(View.GONE);
                    imProducer.setVisibility(View.GONE);
                } else {
                    projectName.setVisibility(View.VISIBLE);
                    imProducer.setVisibility(View.VISIBLE);
                    projectName.setText(item.getProjectName());
                }
                break;
            case 2:
                ImageView userAvatar = holder.getView(R.id.iv_person_avatar);
                TextView userName = holder.getView(R.id.tv_name);
                // The default avatar is used both while the image loads and when it fails.
                Glide.with(getContext()).load(item.getUserAvatar()).placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).into(userAvatar);
                // The user name is set only when user is non-null. Otherwise the text view is
                // cleared.
                if (item.user != null) {
                    userName.setText(item.getUserName());
                } else {
                    userName.setText("");
                }
                break;
        }

        // Only status 1 hides the review tip. Any other value, such as 0, shows it.
        if (item.status != 1) {
            rlReviewStatus.setVisibility(View.VISIBLE);
        } else {
            rlReviewStatus.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Returns the module the list library uses for paging, wired to the adapter passed in.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
