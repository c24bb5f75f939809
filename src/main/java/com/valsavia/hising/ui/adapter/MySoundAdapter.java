/*
 * Shows sound posts in a paging grid. The constructor turns the available width into one cover
 * height, which convert writes into the cover's layout params. convert also shows the edit icon
 * when editMode is on, sets the intro text, loads properties.cover.url with a default cover on
 * error, and shows the pin icon when is_top is positive.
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

public class MySoundAdapter  extends BaseQuickAdapter<DynamicsResultBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Shared by all rows: true shows iv_edit in every bound row.
     */
    public boolean editMode=false;
    public int itemHeight;

    public MySoundAdapter(List<DynamicsResultBean> list, int itemWidth, boolean editMode) {
        super(R.layout.item_my_sound,list);
        // Removes two 12dp and four 8dp spacings and halves the rest with integer truncation. With
        // 12dp at 36px and 8dp at 24px, itemWidth 1080 gives (1080-72-96)/2 = 456.
        itemHeight = (itemWidth-DensityUtil.dp2px(MainApplication.getInstance(),12f)*2-DensityUtil.dp2px(MainApplication.getInstance(),8f)*4)/2;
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
