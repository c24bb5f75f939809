/*
 * Binds picture tiles for a post being published. Each tile is a square of itemSize pixels. An
 * item of type 1 is the add-picture tile showing the album background. Any other item shows its
 * image from its URL along with a delete icon.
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

public class PublishPicAdapter extends BaseQuickAdapter<PublishPicBean, BaseViewHolder> {
    /**
     * Side length in pixels used for both width and height of every tile. It must be set before
     * binding, because a value of 0 collapses the tiles.
     */
    public int itemSize;

    @Override
    public void convert(BaseViewHolder holder, PublishPicBean item) {
        RelativeLayout relativeLayout = holder.getView(R.id.rl_item);
        ImageView imageView = holder.getView(R.id.im_pic);
        ImageView addIcon = holder.getView(R.id.im_add);
        ImageView deleteIcon = holder.getView(R.id.im_del);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        // Forces a square tile: with an itemSize of 200, the row becomes 200 by 200.
        layoutParams.width = layoutParams.height = itemSize;
        relativeLayout.setLayoutParams(layoutParams);
        // Type 1 marks the add tile, which shows only the add icon and has no delete option.
        if (item.type == 1) {
            deleteIcon.setVisibility(View.GONE);
            addIcon.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.bg_album);
        } else {
            deleteIcon.setVisibility(View.VISIBLE);
            addIcon.setVisibility(View.GONE);
            Glide.with(getContext()).load(item.url).into(imageView);
        }
    }

    /**
     * Every tile is inflated from layout_publish_pic.
     */
    protected PublishPicAdapter() {
        super(R.layout.layout_publish_pic);
    }
}
