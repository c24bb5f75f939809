/*
 * Renders selectable language entries from IdentifierBeanResp. Each row shows the name and
 * reflects itemSelect in the view's selected state and its text colour.
 */
package com.valsavia.hising.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.baselibrary.bean.IdentifierBeanResp;
import com.valsavia.hising.R;

import java.util.List;

public class SelectLangAdapter extends BaseQuickAdapter<IdentifierBeanResp, BaseViewHolder> {


    public SelectLangAdapter(int layoutResId, @Nullable List<IdentifierBeanResp> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, IdentifierBeanResp langBean) {
        TextView textView = baseViewHolder.getView(R.id.name_tv);
        textView.setText(langBean.name);
        // The selected state lets the layout's drawables switch. The colour is set in both
        // branches, white or text_color_212121, so a recycled row always matches its current item.
        textView.setSelected(langBean.itemSelect);
        if (langBean.itemSelect){
            textView.setTextColor(getContext().getResources().getColor(R.color.white));
        }else {
            textView.setTextColor(getContext().getResources().getColor(R.color.text_color_212121));
        }
    }
}
