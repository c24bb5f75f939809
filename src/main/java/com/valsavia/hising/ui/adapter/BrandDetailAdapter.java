/*
 * Binds each ActivityData entry into a brand detail list row and supports paging through
 * BaseLoadMoreModule. For each row, convert loads the cover and mark images with Glide and fills
 * two nested horizontal lists: label chips through LabelsAdapter and arranger avatars through
 * ArrangementAdapter. It also rebuilds a flexbox of gender and language tags and sets the release,
 * favourite, top and play-type markers. Rows are recycled, so each hide branch has a matching show
 * branch, and the flexbox is emptied before new tags go in.
 */
package com.valsavia.hising.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.android.flexbox.FlexboxLayout;
import com.valsavia.baselibrary.bean.ActivityData;
import com.valsavia.hising.MainApplication;
import com.valsavia.hising.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.DensityUtil;
import unnamed.TimeUtils;

public class BrandDetailAdapter extends BaseQuickAdapter<ActivityData, BaseViewHolder> implements LoadMoreModule {
    public BrandDetailAdapter(List<ActivityData> data) {
        super(R.layout.item_brand_detail, data);
    }

    /**
     * Returns a new BaseLoadMoreModule that wraps the adapter passed in; the library uses it to
     * run the load-more footer for this list.
     */
    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(BaseViewHolder holder, ActivityData item) {
        ImageView ivCover = holder.getView(R.id.iv_header);
        // If the cover fails to load, the default main cover drawable is shown instead.
        Glide.with(getContext()).load(item.cover).error(R.drawable.def_icon_cover_main).into(ivCover);
        ImageView ivSoundType = holder.getView(R.id.iv_sound_type);
        TextView tvTitle = holder.getView(R.id.tv_name);
        tvTitle.setText(item.songName);
        // When speed is set, it becomes the last chip after the labels; labels [a, b] with speed s
        // give chips a, b, s.
        List<String> items = item.getLabelList();
        if (!TextUtils.isEmpty(item.speed)) {
            items.add(item.speed);
        }
        // A new layout manager and a new LabelsAdapter are made on each bind, so the chips always
        // match the current item even in a reused row.
        RecyclerView rvMark = holder.getView(R.id.fl_labels);
        LinearLayoutManager markLayoutManager = new LinearLayoutManager(getContext());
        markLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMark.setLayoutManager(markLayoutManager);
        LabelsAdapter labelsAdapter = new LabelsAdapter(items);
        rvMark.setAdapter(labelsAdapter);
        LinearLayout llExtraInfo = holder.getView(R.id.ll_extra_info);
        ImageView btnBrandFav = holder.getView(R.id.btn_brand_fav);
        TextView tvArrangerAndChief = holder.getView(R.id.tv_label_arranger_and_chief);
        TextView tvWillPostImg = holder.getView(R.id.tv_will_post_img);
        TextView tvSubtitle = holder.getView(R.id.tv_subtitle);
        tvSubtitle.setText(item.subTitle);
        TextView tvmark = holder.getView(R.id.tv_mark);
        ImageView ivMark = holder.getView(R.id.iv_mark_icon);
        ImageView ivMainMaster = holder.getView(R.id.iv_main_master);
        ImageView ivTop = holder.getView(R.id.iv_top);
        RelativeLayout mPlayTypeLayout = holder.getView(R.id.play_type_layout);
        ImageView mPlayTypeImage = holder.getView(R.id.play_type_image);
        ImageView mPlayTypeExtraImage = holder.getView(R.id.play_type_extra_image);
        RecyclerView recyclerView = holder.getView(R.id.rv_related_people_avatar);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        if (item.is_master) {
            ivMainMaster.setVisibility(View.VISIBLE);
        } else {
            ivMainMaster.setVisibility(View.GONE);
        }
        // The mark image is loaded only when a mark URL is given; otherwise the view is hidden, so
        // a reused row never keeps the previous item's mark.
        if (TextUtils.isEmpty(item.mark)) {
            ivMark.setVisibility(View.GONE);
        } else {
            ivMark.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(item.mark).into(ivMark);
        }

        FlexboxLayout flOtherInfo = holder.getView(R.id.fl_other_info);
        // Tags are added as new child views on every bind, so this clear is needed; without it a
        // recycled row would stack the previous item's tags in front of the new ones.
        flOtherInfo.removeAllViews();
        //性别
        if (!TextUtils.isEmpty(item.sex) && !item.sex.equals("null")) {
            // The gender chip is skipped when sex is empty and also when it holds the literal text
            // "null"; otherwise one purple chip is added.
            TextView textView = new TextView(getContext());
            textView.setText(item.sex);
            textView.setBackgroundResource(R.drawable.shape_sex_tag);
            textView.setTextSize(10);
            textView.setPadding(DensityUtil.dp2px(AppContextHolder.getContext(), 5), 0,
                    DensityUtil.dp2px(AppContextHolder.getContext(), 5), 0);
            textView.setTextColor(getContext().getColor(R.color.purple_600));
            // The view is added before its params are read because only after addView does it
            // carry FlexboxLayout.LayoutParams made by the parent; read earlier they would be
            // null, and the cast and margin change would fail.
            flOtherInfo.addView(textView);
            FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) textView.getLayoutParams();
            layoutParams.rightMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 4);
            textView.setLayoutParams(layoutParams);
        }

        //语种
        List<String> languages = item.lang;
        // Adds one gray chip per language, in list order; a null or empty list adds none.
        if (languages != null && languages.size() > 0) {
            for (String language : item.lang) {
                TextView textView = new TextView(getContext());
                textView.setText(language);
                textView.setBackgroundResource(R.drawable.shape_other_tag);
                textView.setTextSize(10);
                textView.setPadding(DensityUtil.dp2px(AppContextHolder.getContext(), 5), 0,
                        DensityUtil.dp2px(AppContextHolder.getContext(), 5), 0);
                textView.setTextColor(getContext().getColor(R.color.gray_700));
                flOtherInfo.addView(textView);
                FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.rightMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 4);
                textView.setLayoutParams(layoutParams);
            }
        }

        //上架时间
        if (TextUtils.isEmpty(item.publish_at)) {
            tvmark.setVisibility(View.GONE);
        } else {
            tvmark.setVisibility(View.VISIBLE);
            // TimeUtils parses the publish time and turns it into a friendly relative time, and
            // the on-shelf suffix follows it; with no publish time the text view is hidden.
            Date on_shelf_at = TimeUtils.parseDate(item.publish_at, "");
            String on_shelf_text = TimeUtils.formatFriendlyTime(MainApplication.getInstance(), on_shelf_at);
            tvmark.setText(on_shelf_text + "上架");
        }

        // Arranger avatars come from two sources merged in order: in_side entries as they are,
        // then each out_side name wrapped in a new InSideBean. For example, two in_side entries
        // plus out_side ["A"] give three avatars, and the last has id -1.
        List<ActivityData.InSideBean> arrangementList = new ArrayList<>();
        if (item.arranger != null) {
            if (item.arranger.in_side != null) {
                if (item.arranger.in_side.size() > 0) {
                    arrangementList.addAll(item.arranger.in_side);
                }
            }
            if (item.arranger.out_side != null && item.arranger.out_side.size() > 0) {
                for (String out_side_name : item.arranger.out_side) {
                    ActivityData.InSideBean inSideBean = new ActivityData.InSideBean();
                    // The -1 id sets these name-only entries apart from the in_side entries in the
                    // merged list.
                    inSideBean.id = -1;
                    inSideBean.nick_name = out_side_name;
                    arrangementList.add(inSideBean);
                }
            }
        }

        // The avatar list and its heading label show only when the merged list has at least one
        // entry.
        if (arrangementList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            tvArrangerAndChief.setVisibility(View.VISIBLE);
            ArrangementAdapter arrangementAdapter = new ArrangementAdapter(arrangementList);
            recyclerView.setAdapter(arrangementAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            tvArrangerAndChief.setVisibility(View.GONE);
        }

        // The expected release line shows the raw estimate_release_at string after a fixed prefix;
        // unlike publish_at, it is not parsed.
        if (!TextUtils.isEmpty(item.estimate_release_at)) {
            tvWillPostImg.setVisibility(View.VISIBLE);
            tvWillPostImg.setText("预计发行时间 " + item.estimate_release_at);
        } else {
            tvWillPostImg.setVisibility(View.GONE);
        }

        // Only a value of exactly 1 shows the filled favourite icon; 0 or any other value shows
        // the outline icon.
        if (item.is_collection == 1) {
            btnBrandFav.setImageResource(R.drawable.review_icon_loved);
        } else {
            btnBrandFav.setImageResource(R.drawable.review_icon_love);
        }

        // Extra info shows only for the "listened" status tag. The play-type step below can show
        // it again for type 2, so this step must run before that one.
        if (!TextUtils.isEmpty(item.statusTag) && item.statusTag.equals("listened")) {
            llExtraInfo.setVisibility(View.VISIBLE);
        } else {
            llExtraInfo.setVisibility(View.GONE);
        }

        // Play types 0 and 1 are handled the same way: the sound-type icon shows, the title is
        // gray and the play-type views are hidden. Type 2 hides the sound icon, shows the
        // play-type layout with the TTS icon and a pink title, and forces extra info visible
        // whatever the status tag. Any other value leaves these views as the recycled row had
        // them.
        if (item.playType == 0) {
            ivSoundType.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(getContext().getColor(R.color.gray_600));
            mPlayTypeLayout.setVisibility(View.GONE);
            mPlayTypeExtraImage.setVisibility(View.GONE);
        } else if (item.playType == 1) {
            ivSoundType.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(getContext().getColor(R.color.gray_600));
            mPlayTypeLayout.setVisibility(View.GONE);
            mPlayTypeExtraImage.setVisibility(View.GONE);
        } else if (item.playType == 2) {
            ivSoundType.setVisibility(View.GONE);
            llExtraInfo.setVisibility(View.VISIBLE);
            mPlayTypeLayout.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(getContext().getColor(R.color.pink_400));
            mPlayTypeImage.setVisibility(View.VISIBLE);
            mPlayTypeExtraImage.setVisibility(View.GONE);
            Glide.with(getContext()).load(R.drawable.tts_icon_main).into(mPlayTypeImage);
        }

        // The top badge is hidden only when p_is_top is 0; any other value shows it.
        if (item.p_is_top == 0) {
            ivTop.setVisibility(View.GONE);
        } else {
            ivTop.setVisibility(View.VISIBLE);
        }
    }
}
