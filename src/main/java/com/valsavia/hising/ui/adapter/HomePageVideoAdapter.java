/*
 * Binds each dynamics item's cover image into a cell. A right-hand line appears only on the cell
 * at the last position.
 */
package com.valsavia.hising.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.baselibrary.bean.DynamicsResultBean;

import java.util.List;

public class HomePageVideoAdapter extends BaseQuickAdapter<DynamicsResultBean, BaseViewHolder> {
    public HomePageVideoAdapter(List<DynamicsResultBean> data) {
        // Passes this adapter's own cell layout resource and the backing list to the base adapter.
        super(2131493292, data);
    }

    @Override
    public void convert(BaseViewHolder holder, DynamicsResultBean item) {
        ImageView imageView = holder.getView(2131296871);
        View rightLine = holder.getView(2131298285);
        // The line is visible only when the item's position equals getItemCount() - 1; for four
        // items that is the fourth.
        if(getItemPosition(item) == getItemCount()-1){
            rightLine.setVisibility(View.VISIBLE);
        }else {
            rightLine.setVisibility(View.GONE);
        }
        Glide.with(getContext()).load(item.properties.cover.url)
        .error(2131231313)
        .into(imageView);
    }
}
