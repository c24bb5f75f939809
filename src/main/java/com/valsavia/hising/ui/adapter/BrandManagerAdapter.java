/*
 * Binds ProjectMastersBean entries into monitor rows and supports paging through
 * BaseLoadMoreModule. Each row shows the avatar and nickname, an avatar frame that
 * AvatarFrameBinder picks from user_tag, a job icon and identity badges. Auth tag chips go into a
 * TagFlowLayout through FlowTagAdapter, capped by tagLimit. tagLimit is set at construction and
 * read on every bind.
 */
package com.valsavia.hising.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.baselibrary.bean.ProjectMastersBean;
import com.valsavia.hising.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AvatarFrameBinder;
import unnamed.FlowTagAdapter;

public class BrandManagerAdapter extends BaseQuickAdapter<ProjectMastersBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * The most chips a row shows, counting the trailing "..." chip when the tags are cut.
     */
    public int tagLimit;
    public int variant;

    public BrandManagerAdapter(List<ProjectMastersBean> data, int tagLimit, int variant) {
        super(R.layout.item_brand_detail_monitor, data);
        this.tagLimit = tagLimit;
        this.variant = variant;
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(BaseViewHolder holder, ProjectMastersBean item) {
        ImageView ivHeader = holder.getView(R.id.iv_header);
        TextView tvName = holder.getView(R.id.tv_name);
        TagFlowLayout tflTags = holder.getView(R.id.fl_labels);
        ImageView ivJob = holder.getView(R.id.iv_job);
        ImageView ivMain = holder.getView(R.id.iv_main);
        ImageView ivMaster = holder.getView(R.id.iv_master);
        // The default avatar drawable shows while loading and if loading fails.
        Glide.with(getContext()).load(item.avatar).placeholder(R.drawable.def_icon_avatar).error(R.drawable.def_icon_avatar).into(ivHeader);
        tvName.setText(item.nick_name);

        RRelativeLayout flHeader = holder.getView(R.id.fl_header);
        ImageView ivFrame = holder.getView(R.id.iv_frame);
        // The frame container is hidden before the binder runs, so each bind starts from a hidden
        // frame whatever the recycled row showed.
        flHeader.setVisibility(View.GONE);
        AvatarFrameBinder.bindFrameWithLayout(
            item.user_tag,
            flHeader,
            ivFrame
        );

        // Masters get the master job icon; everyone else gets the admin icon.
        if (item.is_master) {
            ivJob.setImageResource(R.drawable.listen_job_master);
        } else {
            ivJob.setImageResource(R.drawable.listen_job_admin);
        }

        // identity picks the badges: 0 shows none, 1 shows main only, 2 shows master only and 3
        // shows both. Any other value leaves both badges as the recycled row had them.
        if (item.identity == 0) {
            ivMaster.setVisibility(View.GONE);
            ivMain.setVisibility(View.GONE);
        } else if (item.identity == 1) {
            ivMain.setVisibility(View.VISIBLE);
            ivMaster.setVisibility(View.GONE);
        } else if (item.identity == 2) {
            ivMain.setVisibility(View.GONE);
            ivMaster.setVisibility(View.VISIBLE);
        } else if (item.identity == 3) {
            ivMain.setVisibility(View.VISIBLE);
            ivMaster.setVisibility(View.VISIBLE);
        }

        // A null or empty tag list hides the flow layout.
        if (item.auth_tags == null || item.auth_tags.size() <=0 ) {
            tflTags.setVisibility(View.GONE);
        } else {
            tflTags.setVisibility(View.VISIBLE);
            List<String> mTagArray = new ArrayList<>();
            // With more tags than tagLimit, the first tagLimit - 1 names are kept and "..." fills
            // the last slot. For example, five tags with tagLimit 3 give [t0, t1, "..."], and
            // tagLimit 0 shows only "...". When there are tagLimit tags or fewer, all of them are
            // shown.
            if (item.auth_tags.size() > tagLimit) {
                for (int i = 0; i < tagLimit - 1; i++) {
                    mTagArray.add(item.auth_tags.get(i).name);
                }
                mTagArray.add("...");
            } else {
                for (ProjectMastersBean.AuthTagBean tag : item.auth_tags) {
                    mTagArray.add(tag.name);
                }
            }

            FlowTagAdapter labelTagAdapter = new FlowTagAdapter(getContext(), mTagArray);
            tflTags.setAdapter(labelTagAdapter);
        }
    }
}
