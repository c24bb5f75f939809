/*
 * Binds ProjectDynamicsBean entries into album rows. Each row loads its cover from properties.url
 * with Glide and falls back to the default cover if loading fails; the bottom divider line shows
 * only on the last row.
 */
package com.valsavia.hising.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.baselibrary.bean.ProjectDynamicsBean;
import com.valsavia.hising.R;

import java.util.List;

public class BrandDetailAlbumAdapter extends BaseQuickAdapter<ProjectDynamicsBean, BaseViewHolder> {

    public BrandDetailAlbumAdapter(List<ProjectDynamicsBean> ablums) {
        super(R.layout.item_brand_detail_album, ablums);
    }


    @Override
    public void convert(BaseViewHolder holder, ProjectDynamicsBean item) {
        ImageView ablumCover = holder.getView(R.id.iv_ablum_cover);
        View btmLine = holder.getView(R.id.view_bottom_line);

        // The line shows only when the item's position equals getItemCount() - 1; for three items,
        // only position 2 shows it. Earlier rows hide it explicitly, because row views are reused.
        int position = getItemPosition(item);
        if (position == getItemCount() - 1) {
            btmLine.setVisibility(View.VISIBLE);
        } else {
            btmLine.setVisibility(View.GONE);
        }
        Glide.with(getContext()).load(item.properties.url).error(R.drawable.def_icon_cover_main).into(ablumCover);
    }
}
