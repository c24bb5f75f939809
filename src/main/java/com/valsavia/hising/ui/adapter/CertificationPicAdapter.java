/*
 * Shows a square grid of certification pictures in which a bean of type 1 is the add-picture slot
 * and every other type is an image loaded from its url with a delete icon.
 */
package com.valsavia.hising.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.hising.R;
import com.valsavia.hising.model.entity.PublishPicBean;

import java.util.List;

public class CertificationPicAdapter extends BaseQuickAdapter<PublishPicBean, BaseViewHolder> {
    /**
     * Side length in pixels applied to both the width and the height of each tile, so every cell
     * is itemSize by itemSize.
     */
    public int itemSize;
    public CertificationPicAdapter(List<PublishPicBean> data,int itemSize) {
        super(2131493256, data);
        this.itemSize = itemSize;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PublishPicBean item) {
        // 获取子项布局（要动态修改的view）
        RelativeLayout layout = baseViewHolder.getView(R.id.item_layout);
        // 获取子项布局的参数
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        // 修改子项布局的高度和宽度（根据自己的需求动态设置）
        params.width = itemSize;
        // Setting both dimensions from one value keeps the tile square; the cast above needs
        // item_layout's parent in the row layout to be a RelativeLayout.
        params.height = itemSize;
        // 把修改后的参数设置到子项布局
        layout.setLayoutParams(params);

        ImageView imageView = baseViewHolder.getView(R.id.iv_pic);
        ImageView addImg = baseViewHolder.getView(R.id.iv_add);
        ImageView delImg = baseViewHolder.getView(R.id.iv_del);
        // Both branches set all three views, so a recycled cell that switches between the add slot
        // and a picture shows no leftover add or delete icon.
        if (item.type == 1) {
            delImg.setVisibility(View.GONE);
            addImg.setVisibility(View.VISIBLE);
            imageView.setImageResource(2131230921);
        } else {
            delImg.setVisibility(View.VISIBLE);
            addImg.setVisibility(View.GONE);
            Glide.with(getContext())
                    .load(item.url)
                    .into(imageView);
        }
    }
}
