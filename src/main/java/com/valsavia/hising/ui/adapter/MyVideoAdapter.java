/*
 * Shows video posts in a paging grid with tighter spacing than the other grids. The constructor
 * turns the available width into one cover height, which convert writes into the cover's layout
 * params. convert also toggles the edit icon with editMode, sets the intro, loads
 * properties.cover.url with a default cover on error, and shows the pin when is_top is positive.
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
import com.valsavia.baselibrary.bean.DynamicsResultBean;
import com.valsavia.hising.MainApplication;
import com.valsavia.hising.R;

import java.util.List;

import unnamed.DensityUtil;

public class MyVideoAdapter  extends BaseQuickAdapter<DynamicsResultBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Shared by all rows: true shows iv_edit in every bound row.
     */
    public boolean editMode=false;
    public int itemHeight;

    public MyVideoAdapter(List<DynamicsResultBean> list, int itemWidth, boolean editMode) {
        super(R.layout.item_my_video,list);
        // Removes six 4dp spacings in total, two plus four, and halves the rest with integer
        // division. If 4dp is 12px, itemWidth 1080 gives (1080-24-48)/2 = 504.
        itemHeight = (itemWidth-DensityUtil.dp2px(MainApplication.getInstance(),4f)*2-DensityUtil.dp2px(MainApplication.getInstance(),4f)*4)/2;
        this.editMode=editMode;
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(BaseViewHolder helper, DynamicsResultBean item) {
        RelativeLayout layout=helper.getView(R.id.rl_cover);
        ImageView editImage=helper.getView(R.id.iv_edit);
        ImageView topImage=helper.getView(R.id.iv_top);

        if(editMode){
            editImage.setVisibility(View.VISIBLE);
        }else{
            editImage.setVisibility(View.GONE);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        layoutParams.height=itemHeight;
        ImageView imageView=helper.getView(R.id.iv_cover);
        TextView textView= helper.getView(R.id.tv_intro);
        textView.setText(item.intro);
        Glide.with(getContext()).
                load(item.properties.cover.url).
                error(R.drawable.item_bg_default_cover).
                into(imageView);
        if(item.is_top>0){
            topImage.setVisibility(View.VISIBLE);
        }else{
            topImage.setVisibility(View.GONE);
        }

    }
}
