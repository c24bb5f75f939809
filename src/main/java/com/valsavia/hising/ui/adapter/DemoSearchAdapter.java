/*
 * Binds UserActivityBean rows: cover, song name, a horizontal strip of labels, a collection icon,
 * publish time, a sold-out overlay, a top icon and an optional badge. Every bind rebuilds the
 * label RecyclerView with a new LinearLayoutManager and LabelsAdapter, and the showBadge flag
 * given at construction is read for all rows. Paging comes from a BaseLoadMoreModule.
 */
package com.valsavia.hising.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.baselibrary.bean.UserActivityBean;
import com.valsavia.hising.MainApplication;
import com.valsavia.hising.R;

import java.util.Date;
import java.util.List;

import com.bumptech.glide.RequestBuilder;
import unnamed.TimeUtils;

public class DemoSearchAdapter extends BaseQuickAdapter<UserActivityBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Set in the constructor and read for every row in convert, so the badge appears on all rows
     * or on none.
     */
    public boolean showBadge;

    public DemoSearchAdapter(List<UserActivityBean> data, boolean showBadge) {
        super(2131493220, data);
        this.showBadge = showBadge;
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, UserActivityBean item) {
        ImageView cover = baseViewHolder.getView(R.id.iv_avatar);
        RequestBuilder<Drawable> mRequestBuilder = (RequestBuilder<Drawable>) Glide.with(getContext())
                .load(item.cover)
                .error(2131231313);
        mRequestBuilder.into(cover);
        TextView songName = baseViewHolder.getView(R.id.tv_name);
        songName.setText(item.song_name);

        // A fresh layout manager and LabelsAdapter are attached on each bind, so a recycled row
        // shows the labels of the bean now bound rather than the previous one.
        List<String> labelList = item.getLabelList();
        RecyclerView labelsRecyclerView = baseViewHolder.getView(R.id.rv_api);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        labelsRecyclerView.setLayoutManager(manager);
        labelsRecyclerView.setAdapter(new LabelsAdapter(labelList));

        ImageView iconCollection = baseViewHolder.getView(R.id.iv_collection);
        TextView publishAt = baseViewHolder.getView(R.id.tv_publish_at);
        ImageView iconBadge = baseViewHolder.getView(R.id.iv_badge);
        ImageView iconTop = baseViewHolder.getView(R.id.ivTop);
        if (showBadge) {
            iconBadge.setVisibility(View.VISIBLE);
        } else {
            iconBadge.setVisibility(View.GONE);
        }

        // An empty or null publish_at hides the time line; otherwise it is parsed by TimeUtils and
        // shown as relative text with "上架" appended.
        if (TextUtils.isEmpty(item.publish_at)) {
            publishAt.setVisibility(View.GONE);
        } else {
            publishAt.setVisibility(View.VISIBLE);
            Date date = TimeUtils.parseDate(item.publish_at, "");
            publishAt.setText(TimeUtils.formatFriendlyTime(MainApplication.getInstance(), date) + "上架");
        }
        RelativeLayout soldOutLayout = baseViewHolder.getView(R.id.sold_out_layout);
        // the overlay is shown for every status other than 0, 1 and 4
        if (item.status == 1 || item.status == 0 || item.status == 4) {
            soldOutLayout.setVisibility(View.GONE);
        } else {
            soldOutLayout.setVisibility(View.VISIBLE);
        }
        // is_collection 1 picks one icon drawable and any other value the other; below, iconTop is
        // shown for any non-zero is_top and hidden only for 0.
        if (item.is_collection == 1) {
            iconCollection.setImageResource(2131231280);
        } else {
            iconCollection.setImageResource(2131231279);
        }
        if (item.is_top == 0) {
            iconTop.setVisibility(View.GONE);
        } else {
            iconTop.setVisibility(View.VISIBLE);
        }
    }

}
