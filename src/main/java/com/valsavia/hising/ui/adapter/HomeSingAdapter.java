/*
 * Binds ActivityData rows for a song feed: cover, labels, an optional overlay image, and a flow of
 * sex, language and speed tags. Each row also shows the publish time, arranger names, project name
 * with song counts, expected release date, a favourite icon, and a styling chosen by playType.
 * Nearly every optional view is set visible or gone in both branches because rows are recycled.
 * The playType block runs last so it can override earlier choices, such as forcing llTop visible.
 */
package com.valsavia.hising.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.google.android.flexbox.FlexboxLayout;
import com.valsavia.baselibrary.bean.ActivityData;
import com.valsavia.hising.MainApplication;
import com.tencent.qcloud.tuikit.tuichat.R;

import java.util.Date;
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.DensityUtil;
import unnamed.TimeUtils;

public class HomeSingAdapter extends BaseQuickAdapter<ActivityData, BaseViewHolder> implements LoadMoreModule {

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Gives BaseQuickAdapter its load-more module, which it attaches because this adapter
        // implements LoadMoreModule.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(final BaseViewHolder helper, final ActivityData bean) {
        ImageView ivCover = helper.getView(2131297022);
        Glide.with(getContext()).load(bean.cover).error(2131231313).into(ivCover);

        ImageView ivBg = helper.getView(2131296918);

        TextView tvSongName = helper.getView(2131298041);
        tvSongName.setText(bean.songName);
        List<String> labels = bean.getLabelList();
        LabelsView labelsView = helper.getView(2131297055);
        // Old label views are removed before the new labels are set, so a recycled row shows only
        // this item's labels.
        labelsView.removeAllViews();
        labelsView.setLabels(labels);

        LinearLayout llTop = helper.getView(2131297136);
        TextView tvNickName = helper.getView(2131297873);
        TextView tvAverageExecutionTime = helper.getView(2131297882);
        TextView tvSongCount = helper.getView(2131298076);
        TextView tvPlaylistName = helper.getView(2131298075);
        ImageView ivJump = helper.getView(R.id.im_producer_next);
        TextView tvEstimateReleaseAt = helper.getView(2131298086);
        TextView tvSubTitle = helper.getView(2131297992);
        tvSubTitle.setText(bean.subTitle);
        TextView tvPublishAt = helper.getView(2131298187);
        ImageView ivTagMaskLayerCurrent = helper.getView(2131296900);

        // The mark string is handed to Glide as the image source only when non-empty; otherwise
        // the overlay is hidden.
        if (TextUtils.isEmpty(bean.mark)) {
            ivTagMaskLayerCurrent.setVisibility(View.GONE);
        } else {
            ivTagMaskLayerCurrent.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(bean.mark).into(ivTagMaskLayerCurrent);
        }
        // The average time shows only when comfirm_time exists and its average_day is non-empty.
        // If either piece is missing, the view is hidden.
        if (bean.comfirm_time != null) {
            tvAverageExecutionTime.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.comfirm_time.average_day)) {
                tvAverageExecutionTime.setVisibility(View.VISIBLE);
                tvAverageExecutionTime.setText(String.format(getContext().getString(2131821806), bean.comfirm_time.average_day));
            } else {
                tvAverageExecutionTime.setVisibility(View.GONE);
            }
        } else {
            tvAverageExecutionTime.setVisibility(View.GONE);
        }


        FlexboxLayout flexboxLayout = helper.getView(2131296746);
        // Tags are created as new TextViews on each bind, so the container is cleared first;
        // otherwise tags from earlier items would pile up.
        flexboxLayout.removeAllViews();
        // Skips an empty sex value and also the literal text "null".
        if (!TextUtils.isEmpty(bean.sex) && !bean.sex.equals("null")) {
            TextView textView = new TextView(getContext());
            textView.setText(bean.sex);
            textView.setBackgroundResource(R.drawable.bg_1a2f80ed_radius);
            textView.setTextSize(10);
            textView.setPadding(DensityUtil.dp2px(AppContextHolder.getContext(), 5), 0, DensityUtil.dp2px(AppContextHolder.getContext(), 5), 0);
            textView.setTextColor(getContext().getColor(2131099822));
            flexboxLayout.addView(textView);
            // The cast works only after addView, because the parent FlexboxLayout supplies its own
            // LayoutParams at that point. The 4dp right margin spaces the tags apart.
            FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) textView.getLayoutParams();
            layoutParams.rightMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 4);
            textView.setLayoutParams(layoutParams);
        }

        if (bean.lang != null && bean.lang.size() > 0) {
            // Adds one tag per language, styled differently from the sex tag, each with the same
            // 5dp side padding and 4dp right margin.
            for (String s : bean.lang) {
                TextView textView = new TextView(getContext());
                textView.setText(s);
                textView.setBackgroundResource(R.drawable.bg_1aed550e_radius_40);
                textView.setTextSize(10);
                textView.setPadding(DensityUtil.dp2px(AppContextHolder.getContext(), 5), 0, DensityUtil.dp2px(AppContextHolder.getContext(), 5), 0);
                textView.setTextColor(getContext().getColor(2131099827));
                flexboxLayout.addView(textView);
                FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.rightMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 4);
                textView.setLayoutParams(layoutParams);
            }
        }
        // The speed tag is added last and gets no right margin.
        if (!TextUtils.isEmpty(bean.speed)) {
            TextView textView = new TextView(getContext());
            textView.setText(bean.speed);
            textView.setBackgroundResource(R.drawable.bg_1a27ae60_radius);
            textView.setTextSize(10);
            textView.setPadding(DensityUtil.dp2px(AppContextHolder.getContext(), 5), 0, DensityUtil.dp2px(AppContextHolder.getContext(), 5), 0);
            textView.setTextColor(getContext().getColor(2131099821));
            flexboxLayout.addView(textView);
        }


        if (TextUtils.isEmpty(bean.publish_at)) {
            tvPublishAt.setVisibility(View.GONE);
        } else {
            tvPublishAt.setVisibility(View.VISIBLE);
            // TimeUtils parses publish_at with an empty pattern, and the result is shown as a
            // friendly time with "上架" appended.
            Date publishDate = TimeUtils.parseDate(bean.publish_at, "");
            tvPublishAt.setText(TimeUtils.formatFriendlyTime(AppContextHolder.getContext(), publishDate) + "上架");
        }


        // Joins arranger names, in_side nicknames first and out_side names after, each followed by
        // "、". For in_side A and out_side B the text is "A、B、", and the trailing separator is cut
        // below to give "A、B".
        String project_name = "";
        if (bean.arranger != null) {
            String text = "";
            if (bean.arranger.in_side != null && bean.arranger.in_side.size() > 0) {
                for (ActivityData.InSideBean inSideBean : bean.arranger.in_side) {
                    text = text + inSideBean.nick_name + "、";
                }
            }
            if (bean.arranger.out_side != null && bean.arranger.out_side.size() > 0) {
                for (String outSide : bean.arranger.out_side) {
                    text = text + outSide + "、";
                }
            }
            project_name = text;
        }
        // A null arranger, or two empty lists, leaves the text empty and hides tvNickName.
        if (TextUtils.isEmpty(project_name)) {
            tvNickName.setVisibility(View.GONE);
        } else {
            tvNickName.setVisibility(View.VISIBLE);
            // Every name adds a trailing "、", so dropping the last character removes exactly that
            // separator.
            project_name = project_name.substring(0, project_name.length() - 1);
            tvNickName.setText(String.format(getContext().getString(2131821802), project_name));
        }

        // The playlist name, song count and jump arrow appear together, and only when
        // getProjectName is non-empty. The count shows as online/total, for example "3/10".
        if (TextUtils.isEmpty(bean.getProjectName())) {
            tvPlaylistName.setVisibility(View.GONE);
            tvSongCount.setVisibility(View.GONE);
            ivJump.setVisibility(View.GONE);
        } else {
            tvPlaylistName.setVisibility(View.VISIBLE);
            tvSongCount.setVisibility(View.VISIBLE);
            ivJump.setVisibility(View.VISIBLE);
            tvPlaylistName.setText(String.format(getContext().getString(2131822079), bean.getProjectName()));
            tvSongCount.setText(bean.online_song_count + "/" + bean.total_song_count);
        }
        if (!TextUtils.isEmpty(bean.estimate_release_at)) {
            tvEstimateReleaseAt.setVisibility(View.VISIBLE);
            // The release date string is shown as given after a fixed prefix, with no parsing.
            tvEstimateReleaseAt.setText("预计发行时间 " + bean.estimate_release_at);
        } else {
            tvEstimateReleaseAt.setVisibility(View.GONE);
        }


        ImageView ivFavourite = helper.getView(2131296868);
        // Only is_collection equal to 1 picks the first icon; any other value gets the other icon.
        if (bean.is_collection == 1) {
            ivFavourite.setImageResource(2131231280);
        } else {
            ivFavourite.setImageResource(2131231279);
        }

        // llTop is set here from whether statusTag equals "listened", but playType 1 or 2 below
        // forces it visible regardless.
        if (!TextUtils.isEmpty(bean.statusTag) && bean.statusTag.equals("listened")) {
            llTop.setVisibility(View.VISIBLE);
        } else {
            llTop.setVisibility(View.GONE);
        }

        int playType = bean.playType;
        // playType 0 keeps the shared background and a two-colour scheme without touching llTop.
        // Types 1 and 2 use one colour for all texts and show llTop, differing only in background.
        // Any other value leaves the background and colours as last bound on this row.
        if (playType == 0) {
            ivBg.setBackgroundResource(2131231138);
            tvSongName.setTextColor(getContext().getColor(2131099805));
            tvNickName.setTextColor(getContext().getColor(2131099809));
            tvAverageExecutionTime.setTextColor(getContext().getColor(2131099809));
            tvPlaylistName.setTextColor(getContext().getColor(2131099809));
            tvSongCount.setTextColor(getContext().getColor(2131099809));
            tvEstimateReleaseAt.setTextColor(getContext().getColor(2131099809));
            tvSubTitle.setTextColor(getContext().getColor(2131099809));

        } else if (playType == 1) {
            ivBg.setBackgroundResource(2131231138);
            llTop.setVisibility(View.VISIBLE);
            tvSongName.setTextColor(getContext().getColor(2131099829));
            tvNickName.setTextColor(getContext().getColor(2131099829));
            tvAverageExecutionTime.setTextColor(getContext().getColor(2131099829));
            tvPlaylistName.setTextColor(getContext().getColor(2131099829));
            tvSongCount.setTextColor(getContext().getColor(2131099829));
            tvEstimateReleaseAt.setTextColor(getContext().getColor(2131099829));
            tvSubTitle.setTextColor(getContext().getColor(2131099829));
        } else if (playType == 2) {
            ivBg.setBackgroundResource(2131231135);
            llTop.setVisibility(View.VISIBLE);
            tvSongName.setTextColor(getContext().getColor(2131099829));
            tvNickName.setTextColor(getContext().getColor(2131099829));
            tvAverageExecutionTime.setTextColor(getContext().getColor(2131099829));
            tvPlaylistName.setTextColor(getContext().getColor(2131099829));
            tvSongCount.setTextColor(getContext().getColor(2131099829));
            tvEstimateReleaseAt.setTextColor(getContext().getColor(2131099829));
            tvSubTitle.setTextColor(getContext().getColor(2131099829));
        }

    }

    /**
     * Protected, so only code in the same package or a subclass creates this adapter; it supplies
     * the row layout.
     */
    protected HomeSingAdapter() {
        super(R.layout.layout_item_home_sing);
    }
}
