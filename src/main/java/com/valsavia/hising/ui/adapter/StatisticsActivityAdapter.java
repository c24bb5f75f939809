/*
 * Fills each statistics song row with its cover, title, project name, a warning tip and a
 * wrap-around row of label chips, with load-more paging. Each bind clears and rebuilds the label
 * chips, since rows are reused.
 */
package com.valsavia.hising.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.valsavia.baselibrary.bean.StatisticsDetailDataBean;
import com.valsavia.hising.R;

import java.util.List;

import unnamed.AppContextHolder;
import unnamed.DensityUtil;

public class StatisticsActivityAdapter extends BaseQuickAdapter<StatisticsDetailDataBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Items come from the list passed in, and each row uses the statistics song layout.
     */
    public StatisticsActivityAdapter(List<StatisticsDetailDataBean> data) {
        super(R.layout.item_statistics_song_layout, data);
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, StatisticsDetailDataBean song) {
        ImageView songCoverIv = baseViewHolder.getView(R.id.song_cover_siv);
        TextView titleTv = baseViewHolder.getView(R.id.title_tv);
        TextView nameTv = baseViewHolder.getView(R.id.name_tv);
        RelativeLayout warningTipLayout = baseViewHolder.getView(R.id.double_tip_tv_layout);
        // Any status other than 1 shows the warning tip.
        if (song.status != 1) {
            warningTipLayout.setVisibility(View.VISIBLE);
        } else {
            warningTipLayout.setVisibility(View.GONE);
        }


        // The default cover shows while loading and when the load fails.
        Glide.with(getContext())
                .load(song.cover)
                .error(R.mipmap.cover_default)
                .placeholder(R.mipmap.cover_default)
                .into(songCoverIv);

        titleTv.setText(song.song_name);

        // 添加项目显示
        if(song.project != null) {
            nameTv.setText(song.project.name);
        } else {
            // A song without a project shows the placeholder text "无" in the name field.
            nameTv.setText("无");
        }

        // 添加标签显示
        FlexboxLayout flexboxLayout = baseViewHolder.getView(R.id.meiriyijuLayout);
        // Clearing first keeps a reused row from piling its old chips onto the new ones.
        flexboxLayout.removeAllViews();
        if (song.getLabelList() != null && song.getLabelList().size() > 0) {
            for (String label : song.getLabelList()) {
                // Inflated without a parent, so the view has no layout params until addView gives
                // it the flexbox's defaults; the cast and the margin changes below depend on
                // coming after that call.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_label_layout, null);
                TextView labelTv = view.findViewById(R.id.title_tv);
                labelTv.setText(label);
                flexboxLayout.addView(view);

                //margin
                FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) view.getLayoutParams();
                // Each chip gets 2 dp of space on the right, top and bottom, and none on the left.
                layoutParams.rightMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2.0F);
                layoutParams.topMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2.0F);
                layoutParams.bottomMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2.0F);
                view.setLayoutParams(layoutParams);
            }
        }
    }
}
