/*
 * Binds ProjectMembersBean entries into member rows and supports paging through
 * BaseLoadMoreModule. Each row gets the nickname and avatar, an avatar frame from user_tag through
 * AvatarFrameBinder, and either label chips or a no-label text. It also sets identity badges, a
 * top marker and a master marker. Every view is set again on each bind, because rows are reused.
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
import com.valsavia.baselibrary.bean.ProjectMembersBean;
import com.valsavia.hising.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import unnamed.AvatarFrameBinder;
import unnamed.FlowTagAdapter;

public class BrandMemberAdapter extends BaseQuickAdapter<ProjectMembersBean, BaseViewHolder> implements LoadMoreModule {
    public BrandMemberAdapter(List<ProjectMembersBean> members) {
        super(R.layout.item_brand_detail_member, members);
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(BaseViewHolder holder, ProjectMembersBean item) {
        ImageView ivHeader = holder.getView(R.id.iv_header);
        TextView tvName = holder.getView(R.id.tv_name);
        ImageView ivMain = holder.getView(R.id.iv_main);
        ImageView ivMaster = holder.getView(R.id.iv_master);
        ImageView ivTop = holder.getView(R.id.iv_top);
        ImageView ivJop = holder.getView(R.id.iv_main_master);

        tvName.setText(item.nick_name);
        // The default mine avatar drawable shows while loading and if loading fails.
        Glide.with(getContext()).load(item.avatar).placeholder(R.drawable.def_icon_mine_avatar).error(R.drawable.def_icon_mine_avatar).into(ivHeader);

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

        List<String> labels = item.getLabelList();
        TagFlowLayout tflLabels = holder.getView(R.id.fl_labels);
        TextView tvNoLabel = holder.getView(R.id.tv_no_label);
        // Labels fill the flow layout through a new FlowTagAdapter. With an empty list, the layout
        // is hidden and the no-label text is shown, so exactly one of the two is visible.
        if (labels.size() > 0) {
            tflLabels.setVisibility(View.VISIBLE);
            tvNoLabel.setVisibility(View.GONE);
            tflLabels.setAdapter(new FlowTagAdapter(getContext(), labels));
        } else {
            tflLabels.setVisibility(View.GONE);
            tvNoLabel.setVisibility(View.VISIBLE);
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


        // Any is_top above zero shows the top badge; zero or a negative value hides it.
        if (item.is_top > 0) {
            ivTop.setVisibility(View.VISIBLE);
        } else {
            ivTop.setVisibility(View.GONE);
        }

        // ivJop shows only for masters.
        if (item.is_master) {
            ivJop.setVisibility(View.VISIBLE);
        } else {
            ivJop.setVisibility(View.GONE);
        }
    }

}
