/*
 * Binds DynamicsAlbumResultBean items to item_home_page_album rows, loading each album image from
 * item.properties.url with default_album_icon on error. The divider is shown only on the last row.
 * The data list is given at construction and may be null.
 */
package com.valsavia.hising.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.baselibrary.bean.DynamicsAlbumResultBean;
import com.valsavia.hising.R;

import java.util.List;

public class HomePageAlbumAdapter extends BaseQuickAdapter<DynamicsAlbumResultBean, BaseViewHolder> {

    public HomePageAlbumAdapter(@Nullable List<DynamicsAlbumResultBean> data) {
        super(R.layout.item_home_page_album, data);
    }

    @Override
    public void convert(BaseViewHolder holder, DynamicsAlbumResultBean item) {
        ImageView imageView = holder.getView(R.id.album_icon);
        View dividerView = holder.getView(R.id.divider);
        // The position is found by looking the item up in the data. For example, with 4 items only
        // position 3 equals 4 - 1, so only that row shows the divider.
        int position = getItemPosition(item);
        if(position==getItemCount()-1){
            dividerView.setVisibility(View.VISIBLE);
        }else{
            dividerView.setVisibility(View.GONE);
        }
        // No placeholder is set, so a recycled row may show its previous image until the new one
        // loads.
        Glide.with(getContext())
                .load(item.properties.url)
                .error(R.mipmap.default_album_icon)
                .into(imageView);
    }
}
