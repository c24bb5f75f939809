/*
 * Binds each ActivityData song entry to one row of a load-more list: cover, title, label strip,
 * tag chips, publish and release times, arrangers, collection icon and play state. convert runs on
 * a possibly recycled holder, so most views are set to a definite state on both branches of each
 * check, and the chip container is emptied before new chips are added. The nested horizontal lists
 * get a fresh layout manager and adapter (LabelsAdapter for labels, ArrangementAdapter for
 * arrangers) on every bind. The play-state block runs last because its playing case overrides the
 * status row chosen from statusTag.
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
import unnamed.TimeUtils;
import unnamed.DensityUtil;

public class HomeSingAdapterNew extends BaseQuickAdapter<ActivityData, BaseViewHolder> implements LoadMoreModule {

    public HomeSingAdapterNew(List<ActivityData> param) {
        super(R.layout.item_home_sing_new,param);
    }

    /**
     * The quick-adapter library calls this hook because the class implements LoadMoreModule;
     * wrapping this adapter in a plain BaseLoadMoreModule gives the library's default paging
     * behavior.
     */
    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(BaseViewHolder holder, ActivityData bean) {
        ImageView ivCover = holder.getView(R.id.iv_pic);
        // An image-processing query is appended to the cover URL asking the image server for a 350
        // by 350 fill resize; if loading fails the place_image drawable is shown.
        Glide.with(getContext()).load(bean.cover+"?x-oss-process=image/resize,m_fill,h_350,w_350").error(R.drawable.place_image).into(ivCover);
        ImageView ivPlay = holder.getView(R.id.iv_play);
        TextView tvTitle = holder.getView(R.id.tv_title);
        tvTitle.setText(bean.songName);
        // When speed is present it is appended after the bean's own labels, so it shows as the
        // last entry of the strip.
        List<String> lableList = bean.getLabelList();
        if(!TextUtils.isEmpty(bean.speed)){
            lableList.add(bean.speed);
        }
        RecyclerView rvLabels = holder.getView(R.id.fl_labels);
        // A new horizontal manager and LabelsAdapter are attached on every bind so the strip
        // always shows this bean's labels rather than those of the row it was recycled from.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvLabels.setLayoutManager(linearLayoutManager);
        rvLabels.setAdapter(new LabelsAdapter(lableList));
        LinearLayout llStatus = holder.getView(R.id.ll_status);
        ImageView ivCollect = holder.getView(R.id.iv_collect);
        TextView tvArrangerTitle = holder.getView(R.id.tv_arranger_title);
        RecyclerView rvArrangers = holder.getView(R.id.rv_arrangers);
        TextView tvAverageTitle = holder.getView(R.id.tv_average_time);
        LinearLayout llInfo = holder.getView(R.id.ll_project_info);
        TextView tvProject = holder.getView(R.id.tv_project);
        ImageView imProducerNext = holder.getView(com.tencent.qcloud.tuikit.tuichat.R.id.im_producer_next);
        TextView tvReleaseTime = holder.getView(R.id.tv_release_time);
        TextView tvSubTitle = holder.getView(R.id.tv_sub_name);
        ImageView imSubTitle = holder.getView(R.id.im_sub_tag);
        LinearLayout llSubTitle = holder.getView(R.id.ll_sub_name);
        // The sub-title icon and container are hidden together when subTitle is null or empty; the
        // text is only set when there is something to show.
        if(TextUtils.isEmpty(bean.subTitle)){
            imSubTitle.setVisibility(View.GONE);
            llSubTitle.setVisibility(View.GONE);
        }else{
            imSubTitle.setVisibility(View.VISIBLE);
            llSubTitle.setVisibility(View.VISIBLE);
            tvSubTitle.setText(bean.subTitle);
        }
        LinearLayoutManager linearLayoutManagerArranger = new LinearLayoutManager(getContext());
        linearLayoutManagerArranger.setOrientation(RecyclerView.HORIZONTAL);
        rvArrangers.setLayoutManager(linearLayoutManagerArranger);
        TextView tvRank = holder.getView(R.id.tv_rank);
        TextView tvDuration = holder.getView(R.id.tv_duration);
        TextView tvPublishTime = holder.getView(R.id.tv_publish_time);
        ImageView ivMark = holder.getView(R.id.iv_mark);
        TextView tvConfirm = holder.getView(R.id.tv_ocm_label);
        LinearLayout llConfirm = holder.getView(com.tencent.qcloud.tuikit.tuichat.R.id.ll_project);
        RelativeLayout rlPlaying = holder.getView(R.id.rl);
        ImageView ivPlay1 = holder.getView(R.id.iv_play1);
        ImageView ivPause = holder.getView(R.id.iv_pause);



        // mark holds an image to load; a null or empty value hides the badge instead.
        if(TextUtils.isEmpty(bean.mark)){
            ivMark.setVisibility(View.GONE);
        }else{
            ivMark.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(bean.mark).into(ivMark);
        }

        // The average-time line needs both a comfirm_time object and a non-empty average_day,
        // which is inserted into the song_average_time format string; either piece missing hides
        // the line.
        if(bean.comfirm_time!=null){
            tvAverageTitle.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(bean.comfirm_time.average_day)){
                tvAverageTitle.setVisibility(View.VISIBLE);
                tvAverageTitle.setText(String.format(getContext().getString(R.string.song_average_time),bean.comfirm_time.average_day));
            }else{
                tvAverageTitle.setVisibility(View.GONE);
            }
        }else{
            tvAverageTitle.setVisibility(View.GONE);
        }


        FlexboxLayout fl= holder.getView(R.id.fl_tags);
        // Chips from the previous bind are removed first; without this a recycled row would stack
        // new sex and language chips on top of old ones.
        fl.removeAllViews();
        // A sex chip is added only for non-empty text that is not the literal string "null", with
        // 5 dp horizontal padding and a 4 dp right margin.
        if(!TextUtils.isEmpty(bean.sex) && !bean.sex.equals("null")){
            TextView tvSex = new TextView(getContext());
            tvSex.setText(bean.sex);
            tvSex.setBackgroundResource(R.drawable.bg_7c78ff_4);
            tvSex.setTextSize(10);
            tvSex.setPadding(DensityUtil.dp2px(AppContextHolder.getContext(),5),0,DensityUtil.dp2px(AppContextHolder.getContext(),5),0);
            tvSex.setTextColor(getContext().getColor(R.color.color_sex_text));
            fl.addView(tvSex);
            // The cast is done after addView because a freshly built TextView has no layout params
            // until the FlexboxLayout assigns its own on adding it.
            FlexboxLayout.LayoutParams paramsTag = (FlexboxLayout.LayoutParams)tvSex.getLayoutParams();
            paramsTag.rightMargin = DensityUtil.dp2px(AppContextHolder.getContext(),4);
            tvSex.setLayoutParams(paramsTag);
        }


        List<String> lang = bean.lang;
        if(lang!=null && lang.size()>0){
            // Each language becomes its own chip, styled like the sex chip but with the orange
            // background and text color, placed after the sex chip in list order.
            for (String s : bean.lang) {
                TextView tvSex = new TextView(getContext());
                tvSex.setText(s);
                tvSex.setBackgroundResource(R.drawable.bg_ffa45a_4);
                tvSex.setTextSize(10);
                tvSex.setPadding(DensityUtil.dp2px(AppContextHolder.getContext(),5),0,DensityUtil.dp2px(AppContextHolder.getContext(),5),0);
                tvSex.setTextColor(getContext().getColor(R.color.color_77572F));
                fl.addView(tvSex);
                FlexboxLayout.LayoutParams paramsTag = (FlexboxLayout.LayoutParams)tvSex.getLayoutParams();
                paramsTag.rightMargin = DensityUtil.dp2px(AppContextHolder.getContext(),4);
                tvSex.setLayoutParams(paramsTag);
            }
        }

        // publish_at is parsed by TimeUtils and shown as a relative time with a fixed suffix; an
        // empty value hides the line.
        if (!TextUtils.isEmpty(bean.publish_at)) {
            tvPublishTime.setVisibility(View.VISIBLE);
            Date targetTime = TimeUtils.parseDate(bean.publish_at,"");
            String applyDateStr = TimeUtils.formatFriendlyTime(MainApplication.getInstance(),targetTime);
            tvPublishTime.setText(applyDateStr + "上架");
        } else {
            tvPublishTime.setVisibility(View.GONE);
        }
        // Arrangers are merged into one list: in_side beans first, then each out_side name wrapped
        // in a new InSideBean with id -1 and only nick_name set. For example 2 in_side beans and 1
        // out_side name give 3 entries, the last with id -1.
        List<ActivityData.InSideBean> inSideList = new ArrayList<>();
        ActivityData.ArrangerBean arranger = bean.arranger;
        //编曲人
        if (arranger != null) {
            List<ActivityData.InSideBean> inSide = arranger.in_side;
            if(inSide!=null && inSide.size()>0){
                inSideList.addAll(bean.arranger.in_side);
            }
            List<String> outSide = arranger.out_side;
            if(outSide!=null&&outSide.size()>0){
                for (String s : bean.arranger.out_side) {
                    ActivityData.InSideBean inSideBean = new ActivityData.InSideBean();
                    inSideBean.id = -1;
                    inSideBean.nick_name = s;
                    inSideList.add(inSideBean);
                }
            }
        }
        // The arranger title and strip show only when the merged list has at least one entry, from
        // in_side, out_side or both.
        if(inSideList.size()>0){
            rvArrangers.setVisibility(View.VISIBLE);
            tvArrangerTitle.setVisibility(View.VISIBLE);
            rvArrangers.setAdapter(new ArrangementAdapter(inSideList));
        }else{
            rvArrangers.setVisibility(View.GONE);
            tvArrangerTitle.setVisibility(View.GONE);
        }
        // An empty project name falls back to a fixed placeholder string so the recycled row's
        // text never lingers.
        if(TextUtils.isEmpty(bean.getProjectName())){
            tvProject.setText("无");
        }else{
            tvProject.setText(bean.getProjectName());
        }
        if (!TextUtils.isEmpty(bean.estimate_release_at)) {
            tvReleaseTime.setVisibility(View.VISIBLE);
            tvReleaseTime.setText("预计发行时间 "+bean.estimate_release_at);
        } else {
            tvReleaseTime.setVisibility(View.GONE);
        }
        // Only is_collection equal to 1 shows the collected icon; 0 or any other value shows the
        // uncollected one.
        if (bean.is_collection==1) {
            ivCollect.setImageResource(R.drawable.clident_yishoucang_icon);
        } else {
            ivCollect.setImageResource(R.drawable.clident_shoucang);
        }
        // The status row shows only for statusTag "listened"; the playing case below can still
        // turn it on.
        if(TextUtils.isEmpty(bean.statusTag)){
            llStatus.setVisibility(View.GONE);
        }else{
            if(bean.statusTag.equals("listened")){
                llStatus.setVisibility(View.VISIBLE);
            }else{
                llStatus.setVisibility(View.GONE);
            }
        }
        //播放状态：2 为播放中，显示播放动画图
        int playType = bean.playType;
        // playType 0 and 1 set the same idle look: play icon shown, default title color, playing
        // overlay and pause icon hidden. Values other than 0, 1 and 2 change none of these views.
        if(playType==0){
            ivPlay.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(getContext().getColor(R.color.color_2D2C3E));
            rlPlaying.setVisibility(View.GONE);
            ivPause.setVisibility(View.GONE);
        }else if(playType ==1){
            ivPlay.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(getContext().getColor(R.color.color_2D2C3E));
            rlPlaying.setVisibility(View.GONE);
            ivPause.setVisibility(View.GONE);
        }else if(playType==2){
            ivPlay.setVisibility(View.GONE);
            llStatus.setVisibility(View.VISIBLE);
            rlPlaying.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(getContext().getColor(R.color.color_35ADFF));
            ivPlay1.setVisibility(View.VISIBLE);
            ivPause.setVisibility(View.GONE);
            Glide.with(getContext())
                    .load(R.drawable.activity_playing_music_icon)
                    .into(ivPlay1);
        }
    }
}
