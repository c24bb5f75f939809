/*
 * Renders selectable AppUserTagBean chips. Each row shows the tag name and mirrors isSelect in
 * both the view's selected state and its text colour.
 */
package com.valsavia.hising.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.baselibrary.bean.AppUserTagBean;
import com.valsavia.hising.R;

import java.util.List;

public class SelectUserAdapter extends BaseQuickAdapter<AppUserTagBean, BaseViewHolder> {
    public SelectUserAdapter(int layoutResId, @Nullable List<AppUserTagBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, AppUserTagBean appUserTagBean) {
        TextView textView = baseViewHolder.getView(R.id.name_tv);
        textView.setText(appUserTagBean.name);
        // The selected state drives the layout's drawables, while the text colour is set in both
        // branches, white or text_color_212121, so recycled rows stay consistent.
        textView.setSelected(appUserTagBean.isSelect);
        if (appUserTagBean.isSelect){
            textView.setTextColor(getContext().getResources().getColor(R.color.white));
        }else {
            textView.setTextColor(getContext().getResources().getColor(R.color.text_color_212121));
        }
    }
}
