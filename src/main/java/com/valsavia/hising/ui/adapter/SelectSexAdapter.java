/*
 * Renders selectable sex options from IdentifierBeanResp. Each row shows the name and mirrors
 * itemSelect in the selected state and the text colour.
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

public class SelectSexAdapter extends BaseQuickAdapter<IdentifierBeanResp, BaseViewHolder> {

    public SelectSexAdapter(int layoutResId, @Nullable List<IdentifierBeanResp> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, IdentifierBeanResp sexBeanResp) {
        TextView textView = baseViewHolder.getView(R.id.name_tv);
        textView.setText(sexBeanResp.name);
        // The selected state lets the layout's drawables switch. The text colour is set in both
        // branches, white or text_color_212121, so recycled rows show the current item's state.
        textView.setSelected(sexBeanResp.itemSelect);
        if (sexBeanResp.itemSelect){
            textView.setTextColor(getContext().getResources().getColor(R.color.white));
        }else {
            textView.setTextColor(getContext().getResources().getColor(R.color.text_color_212121));
        }
    }
}
