/*
 * Binds BrandDynamicsResultBean entries into video feed cards and supports paging through
 * BaseLoadMoreModule. The constructor works out one cover height from the width passed in, and
 * every bind applies that height to the cover container. Each bind then sets the intro title, the
 * cover image and the master and top badges.
 */
package com.valsavia.hising.ui.adapter;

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
import com.valsavia.baselibrary.bean.BrandDynamicsResultBean;
import com.valsavia.hising.MainApplication;
import com.valsavia.hising.R;

import java.util.List;

import unnamed.DensityUtil;

public class BrandVideoAdapter extends BaseQuickAdapter<BrandDynamicsResultBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Cover height in pixels, shared by all rows. It is fixed at construction, so a new width
     * needs a new adapter.
     */
    public int coverHeight;

    public BrandVideoAdapter(List<BrandDynamicsResultBean> data, int totalWidth) {
        super(R.layout.item_brand_video_feed, data);
        // The height is the width left after 4dp of parent padding on each side and four 4dp item
        // paddings, halved. If dp2px gives 12 pixels for each, a 1080 pixel width yields (1080 -
        // 24 - 48) / 2 = 504; integer division drops any half pixel.
        int paddingParent = DensityUtil.dp2px(MainApplication.getInstance(), 4);
        int paddingItem = DensityUtil.dp2px(MainApplication.getInstance(), 4);
        coverHeight = (totalWidth - paddingParent * 2 - paddingItem * 4) / 2;
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(BaseViewHolder holder, BrandDynamicsResultBean item) {
        RelativeLayout rlCover = holder.getView(R.id.rl_cover);
        ImageView ivMark = holder.getView(R.id.iv_mark);
        ImageView ivTop = holder.getView(R.id.iv_top);
        if (item.is_master) {
            ivMark.setVisibility(View.VISIBLE);
        } else {
            ivMark.setVisibility(View.GONE);
        }
        // The container's current params object is changed in place to the shared cover height.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlCover.getLayoutParams();
        params.height = coverHeight;
        ImageView ivFrontCover = holder.getView(R.id.iv_ablum_cover);
        TextView tvTitle = holder.getView(R.id.tv_title);
        tvTitle.setText(item.intro);
        Glide.with(getContext()).load(item.properties.cover.url).error(R.drawable.def_icon_cover_main).into(ivFrontCover);

        // Any is_top above zero shows the top badge; zero or a negative value hides it.
        if (item.is_top > 0) {
            ivTop.setVisibility(View.VISIBLE);
        } else {
            ivTop.setVisibility(View.GONE);
        }
    }

}
