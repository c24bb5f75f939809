/*
 * Shows a paged two-column album of project images. Each tile holds the image plus optional top
 * and master badges. The tile height is computed once in the constructor from the window width and
 * reused on every bind.
 */
package com.valsavia.hising.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.baselibrary.bean.ProjectDynamicsBean;
import com.valsavia.hising.MainApplication;

import java.util.List;

import unnamed.DensityUtil;

public class BrandAlbumAdapter extends BaseQuickAdapter<ProjectDynamicsBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Tile height in pixels, fixed when the adapter is built.
     */
    public int itemSize;

    public BrandAlbumAdapter(List<ProjectDynamicsBean> data, int windowWidth) {
        super(2131493301, data);
        // Two columns: width left after the outer margins and item spacing, halved
        itemSize = windowWidth - DensityUtil.dp2px(MainApplication.getInstance(), 12f) * 2 - DensityUtil.dp2px(MainApplication.getInstance(), 8f) * 4;
        // Example at density 3 with windowWidth 1080: 12dp becomes 36 and 8dp becomes 24, so 1080
        // − 72 − 96 = 912, halved to 456 pixels. Integer division drops any odd remainder.
        itemSize = itemSize / 2;
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(BaseViewHolder helper, ProjectDynamicsBean item) {
        RelativeLayout relativeLayout = helper.getView(2131297535);
        ImageView imageViewMaster = helper.getView(2131296995);
        ImageView imageUp = helper.getView(2131296966);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        // Only the height is forced; the width stays as the row layout defines it.
        layoutParams.height = itemSize;
        relativeLayout.setLayoutParams(layoutParams);
        ImageView imageView = helper.getView(2131296871);
        // A failed load or a null url shows the error drawable. item.properties must be non-null,
        // or this bind throws.
        Glide.with(getContext())
                .load(item.properties.url)
                .error(2131231313)
                .into(imageView);
        // An is_top greater than 0 shows the top badge, and is_master shows the master badge. Both
        // checks set visibility in each branch so recycled tiles don't keep old badges.
        if (item.is_top > 0) {
            imageUp.setVisibility(View.VISIBLE);
        } else {
            imageUp.setVisibility(View.GONE);
        }
        if (item.is_master) {
            imageViewMaster.setVisibility(View.VISIBLE);
        } else {
            imageViewMaster.setVisibility(View.GONE);
        }
    }
}
