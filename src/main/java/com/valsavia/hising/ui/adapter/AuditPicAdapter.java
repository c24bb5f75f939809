/*
 * Shows picture thumbnails as square tiles. Each container is sized to imageSize pixels on both
 * sides, and the image is loaded from the item's url.
 */
package com.valsavia.hising.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.hising.model.entity.PublishPicBean;

import java.util.List;

public class AuditPicAdapter extends BaseQuickAdapter<PublishPicBean, BaseViewHolder> {

    /**
     * Side length in pixels, applied to both the width and the height of every tile container.
     */
    public int imageSize;

    public AuditPicAdapter(List<PublishPicBean> data, int imageSize) {
        super(2131493270, data);
        this.imageSize = imageSize;
    }

    @Override
    public void convert(BaseViewHolder helper, PublishPicBean item) {
        RelativeLayout layout = helper.getView(2131297535);
        ImageView imageView = helper.getView(2131296916);
        // The cast requires the container's parent to be a RelativeLayout. The new size applies
        // once the params are set back on the view.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        layoutParams.width = imageSize;
        layoutParams.height = imageSize;
        layout.setLayoutParams(layoutParams);
        Glide.with(getContext()).load(item.url).into(imageView);
    }

}
