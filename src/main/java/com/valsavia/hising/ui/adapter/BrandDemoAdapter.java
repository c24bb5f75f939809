/*
 * Binds a paged list of song demos: the cover, the title, labels with an optional speed, and a
 * collection icon. It also sets the master and mark badges, a relative publish time, a top badge
 * and the play-state visuals. Each bind creates a new LabelsAdapter for the row's horizontal inner
 * list. Every visual is set from the current item on each bind so recycled rows don't carry over
 * state.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.baselibrary.bean.ActivityData;
import com.valsavia.hising.MainApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.TimeUtils;

public class BrandDemoAdapter extends BaseQuickAdapter<ActivityData, BaseViewHolder> implements LoadMoreModule {

    public BrandDemoAdapter(List<ActivityData> data) {
        super(2131493207, data);
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(BaseViewHolder helper, ActivityData item) {
        ImageView imageIcon = helper.getView(2131297022);
        // The cover load has no placeholder; a failed or missing cover shows the error drawable.
        Glide
                .with(getContext())
                .load(item.cover)
                .error(2131231313)
                .into(imageIcon);
        ImageView imageView = helper.getView(2131296918);
        TextView textTitle = helper.getView(2131298041);
        textTitle.setText(item.songName);
        // The speed, when present, is appended after the labels so it appears last in the row.
        List<String> list = item.getLabelList();
        if (!TextUtils.isEmpty(item.speed)) {
            list.add(item.speed);
        }
        RecyclerView recyclerView = helper.getView(2131297055);
        // A new horizontal layout manager and a new LabelsAdapter are created on every bind, so
        // each recycled row gets a list built from its current item.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        LabelsAdapter labelsAdapter = new LabelsAdapter(list);
        recyclerView.setAdapter(labelsAdapter);
        ImageView imageCollection = helper.getView(2131296868);
        TextView textShareTime = helper.getView(2131298187);
        ImageView labelImage = helper.getView(2131296900);
        ImageView istheFist = helper.getView(2131296903);
        ImageView imageUp = helper.getView(2131296966);
        RelativeLayout relativeLayout = helper.getView(2131297523);
        ImageView imageNext = helper.getView(2131296846);
        ImageView imagePlay = helper.getView(2131296848);
        // is_master toggles the badge in both directions, since recycled rows keep the last item's
        // visibility.
        if (item.is_master) {
            istheFist.setVisibility(View.VISIBLE);
        } else {
            istheFist.setVisibility(View.GONE);
        }
        // A non-empty mark is treated as an image source for Glide; an empty or null mark hides
        // the badge.
        if (TextUtils.isEmpty(item.mark)) {
            labelImage.setVisibility(View.GONE);
        } else {
            labelImage.setVisibility(View.VISIBLE);
            Glide
                    .with(getContext())
                    .load(item.mark)
                    .into(labelImage);
        }
        if (TextUtils.isEmpty(item.publish_at)) {
            textShareTime.setVisibility(View.GONE);
        } else {
            textShareTime.setVisibility(View.VISIBLE);
            // publish_at is parsed with TimeUtils and shown as a friendly relative time followed
            // by a fixed suffix. An empty or null value hides the text instead.
            Date t = TimeUtils.parseDate(item.publish_at, "");
            textShareTime.setText(TimeUtils.formatFriendlyTime(MainApplication.getInstance(), t) + "上架");
        }
        // Internal arrangers come as beans; external ones are plain names and get id -1
        List<ActivityData.InSideBean> combinedList = new ArrayList<>();
        if (item.arranger != null) {
            if (item.arranger.in_side != null && item.arranger.in_side.size() > 0) {
                combinedList.addAll(item.arranger.in_side);
            }
            if (item.arranger.out_side != null && item.arranger.out_side.size() > 0) {
                for (String outSide : item.arranger.out_side) {
                    ActivityData.InSideBean bean = new ActivityData.InSideBean();
                    bean.id = -1;
                    bean.nick_name = outSide;
                    combinedList.add(bean);
                }
            }
        }
        // Only an is_collection of 1 selects the first icon; 0 and any other value select the
        // second.
        if (item.is_collection == 1) {
            imageCollection.setImageResource(2131231280);
        } else {
            imageCollection.setImageResource(2131231279);
        }
        // playType 0 and 1 take identical paths: both show imageView, use the same title colour,
        // and hide the play container and imagePlay. Values other than 0, 1 and 2 change none of
        // these views, so they keep whatever the recycled row last showed.
        if (item.playType == 0) {
            imageView.setVisibility(View.VISIBLE);
            textTitle.setTextColor(getContext().getColor(2131099793));
            relativeLayout.setVisibility(View.GONE);
            imagePlay.setVisibility(View.GONE);
        } else if (item.playType == 1) {
            imageView.setVisibility(View.VISIBLE);
            textTitle.setTextColor(getContext().getColor(2131099793));
            relativeLayout.setVisibility(View.GONE);
            imagePlay.setVisibility(View.GONE);
        } else if (item.playType == 2) {
            imageView.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.VISIBLE);
            textTitle.setTextColor(getContext().getColor(2131099829));
            imageNext.setVisibility(View.VISIBLE);
            imagePlay.setVisibility(View.GONE);
            Glide
                    .with(getContext()).load(2131231287).into(imageNext);
        }
        // A p_is_top of 0 hides the badge, and any other value, negatives included, shows it.
        // BrandAlbumAdapter instead requires is_top to be greater than 0.
        if (item.p_is_top == 0) {
            imageUp.setVisibility(View.GONE);
        } else {
            imageUp.setVisibility(View.VISIBLE);
        }
    }
}
