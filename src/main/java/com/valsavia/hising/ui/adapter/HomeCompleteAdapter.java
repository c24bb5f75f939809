/*
 * Binds ActivityData to list_item_activity_complete rows. Each row shows the cover, song name,
 * quoted subtitle, a tip string with the view count, the confirmed singer's nickname, a label list
 * and an optional project name. Paging comes from BaseLoadMoreModule, and the protected
 * constructor limits creation to this package or to subclasses.
 */
package com.valsavia.hising.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.valsavia.baselibrary.bean.ActivityData;
import com.valsavia.baselibrary.bean.BaseUserInfo;
import com.valsavia.hising.R;

import java.util.List;

public class HomeCompleteAdapter extends BaseQuickAdapter<ActivityData, BaseViewHolder> implements LoadMoreModule {

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ActivityData item) {
        ImageView imageView = holder.getView(R.id.img_cover);
        // No placeholder or error drawable is set here, unlike the other adapters, so a failed
        // load leaves whatever Glide puts in by default.
        Glide.with(getContext()).load(item.cover)
                .into(imageView);
        holder.setText(R.id.tv_song_name, item.songName);
        // The subtitle is wrapped in curly quotes; string concatenation turns a null subTitle into
        // the text "null".
        holder.setText(R.id.tv_activity_name, "“" + item.subTitle + "”");
        holder.setText(R.id.tv_act_tips, String.format(getContext().getString(R.string.act_tips), item.viewCount));
        BaseUserInfo user = item.confirmUser;
        // The text is set to "" when confirmUser is null, so a recycled row drops the previous
        // item's singer.
        if (user != null) {
            holder.setText(R.id.tv_singer, user.nickName);
        } else {
            holder.setText(R.id.tv_singer, "");
        }
        List<String> labels = item.getLabelList();
        LabelsView labelsView = holder.getView(R.id.labels);
        labelsView.setLabels(labels);
        String projectName = item.getProjectName();
        // The view is hidden for a null or empty project name, but the text is still set either
        // way.
        holder.setVisible(R.id.tv_project_name, !TextUtils.isEmpty(projectName));
        holder.setText(R.id.tv_project_name, projectName);
    }

    protected HomeCompleteAdapter() {
        super(R.layout.list_item_activity_complete);
    }
}
