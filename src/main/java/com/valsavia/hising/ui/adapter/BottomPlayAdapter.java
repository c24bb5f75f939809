/*
 * Binds song rows for a bottom playback list: the title, a horizontal row of labels, a collection
 * icon and play-state visuals. Each bind builds a fresh LabelsBottomAdapter for the row's inner
 * list. The play state sets the title colour and the labels adapter's selected flag before that
 * adapter is attached.
 */
package com.valsavia.hising.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.baselibrary.bean.ActivityData;

import java.util.List;

public class BottomPlayAdapter extends BaseQuickAdapter<ActivityData, BaseViewHolder> {

    public BottomPlayAdapter(List<ActivityData> data) {
        super(2131493307, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ActivityData item) {
        TextView textTitle = helper.getView(2131298041);
        textTitle.setText(item.songName);
        // When a speed text is present, it is added after the labels so it shows as the last
        // label.
        List<String> list = item.getLabelList();
        if (!TextUtils.isEmpty(item.speed)) {
            list.add(item.speed);
        }
        RecyclerView recyclerView = helper.getView(2131297055);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        LabelsBottomAdapter labelsAdapter = new LabelsBottomAdapter(list);
        ImageView imageNext = helper.getView(2131296846);
        ImageView imagePlay = helper.getView(2131296847);
        ImageView imageCollection = helper.getView(2131296868);
        // An is_collection of 1 picks one icon; any other value, including 0, picks the other.
        if (item.is_collection == 1) {
            imageCollection.setImageResource(2131231280);
        } else {
            imageCollection.setImageResource(2131231279);
        }
        // playType 2 shows imagePlay with a drawable loaded through Glide and marks the labels as
        // selected. playType 1 and every other value hide both icons and leave the labels
        // unselected.
        if (item.playType == 1) {
            textTitle.setTextColor(getContext().getColor(2131099790));
            imageNext.setVisibility(View.GONE);
            imagePlay.setVisibility(View.GONE);
            labelsAdapter.selected = false;
        } else if (item.playType == 2) {
            textTitle.setTextColor(getContext().getColor(2131099829));
            imagePlay.setVisibility(View.VISIBLE);
            imageNext.setVisibility(View.GONE);
            Glide
                    .with(getContext())
                    .load(2131231213).into(imagePlay);
            labelsAdapter.selected = true;
        } else {
            textTitle.setTextColor(getContext().getColor(2131099790));
            imageNext.setVisibility(View.GONE);
            imagePlay.setVisibility(View.GONE);
            labelsAdapter.selected = false;
        }
        // The adapter is attached only after selected is set, so the labels bind with the right
        // state the first time they are laid out.
        recyclerView.setAdapter(labelsAdapter);
    }

}
