/*
 * Shows album entries in a paging grid. The constructor computes one cover height from the item
 * width, and convert gives every cover box that height. convert also loads the cover image from
 * properties.url, falling back to a default cover on error, and shows the pin icon when is_top is
 * positive.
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
import com.valsavia.baselibrary.bean.DynamicsAlbumResultBean;
import com.valsavia.hising.MainApplication;
import com.valsavia.hising.R;

import java.util.List;

import unnamed.DensityUtil;

public class MyAlbumAdapter extends BaseQuickAdapter<DynamicsAlbumResultBean, BaseViewHolder> implements LoadMoreModule {
    public boolean editMode=false;
    public int itemHeight;
    public MyAlbumAdapter(List<DynamicsAlbumResultBean> list, int itemWidth, boolean editMode) {
        super(R.layout.item_my_album,list);
        // Subtracts two 12dp and four 8dp spacings converted to pixels, then halves the rest with
        // integer division. Example: at a density where 12dp is 24px and 8dp is 16px, itemWidth
        // 1080 gives (1080-48-64)/2 = 484.
        itemHeight = (itemWidth-DensityUtil.dp2px(MainApplication.getInstance(),12f)*2-DensityUtil.dp2px(MainApplication.getInstance(),8f)*4)/2;
        this.editMode=editMode;
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(BaseViewHolder helper, DynamicsAlbumResultBean item) {
        RelativeLayout layout=helper.getView(R.id.rl_cover);
        ImageView editImage=helper.getView(R.id.iv_edit);
        ImageView topImage=helper.getView(R.id.iv_top);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        layoutParams.height=itemHeight;
        layout.setLayoutParams(layoutParams);
        ImageView imageView=helper.getView(R.id.iv_cover);
        Glide.with(getContext()).
                load(item.properties.url).
                error(R.drawable.item_bg_default_cover).
                into(imageView);
        if(item.is_top>0){
            topImage.setVisibility(View.VISIBLE);
        }else{
            topImage.setVisibility(View.GONE);
        }

    }
}
