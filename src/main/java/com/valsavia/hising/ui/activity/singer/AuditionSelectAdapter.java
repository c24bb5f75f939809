/*
 * Binds each SingerComplete into layout_item_audition_select: a cover image, an optional project
 * name, the song name, labels and a divider that is hidden on the last row. Implementing
 * LoadMoreModule and supplying addLoadMoreModule gives the adapter a load-more footer.
 */
package com.valsavia.hising.ui.activity.singer;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.valsavia.hising.model.entity.SingerComplete;
import com.tencent.qcloud.tuikit.tuigroup.R;

import unnamed.TimeUtils;

public class AuditionSelectAdapter extends BaseQuickAdapter<SingerComplete, BaseViewHolder> implements LoadMoreModule {
    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Creates the load-more module bound to this adapter, which backs calls to
        // getLoadMoreModule.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(BaseViewHolder holder, SingerComplete item) {
        // The cover falls back to img_default1 if loading fails, and the project name row is
        // hidden when the name is empty.
        ImageView coverImage = holder.getView(R.id.cover_image);
        TextView budgetText = holder.getView(R.id.budget_text);
        TextView labelText = holder.getView(R.id.label_text);
        LabelsView label = holder.getView(R.id.label);
        View lineView = holder.getView(R.id.view_line);

        Glide.with(getContext()).load(item.cover)
                .error(R.drawable.img_default1)
                .into(coverImage);

        if (!TextUtils.isEmpty(item.getProjectName())) {
            budgetText.setVisibility(View.VISIBLE);
            budgetText.setText(item.getProjectName());
        } else {
            budgetText.setVisibility(View.GONE);
        }
        labelText.setText(item.song_name);
        label.setLabels(item.getLabelList());

        if(item.submit_info != null) {
            TimeUtils.parseDate(item.match_at, "");
        }

        // The position comes from the item itself: with 6 items, only index 5 hides its line.
        if(getItemPosition(item) == getData().size() -1){
            lineView.setVisibility(View.GONE);
        }  else {
            lineView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Protected, so only subclasses or classes in this package can create it.
     */
    protected AuditionSelectAdapter() {
        super(R.layout.layout_item_audition_select);
    }
}
