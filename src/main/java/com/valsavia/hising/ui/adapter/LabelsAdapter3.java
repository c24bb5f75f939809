/*
 * Puts each string into the tv_label text of a layout_item_label3 row.
 */
package com.valsavia.hising.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.hising.R;

public class LabelsAdapter3 extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Protected and takes no list, so only subclasses or same-package code create it, and rows
     * appear only once data is handed to the base adapter.
     */
    protected LabelsAdapter3() {
        super(R.layout.layout_item_label3);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        TextView textView= helper.getView(R.id.tv_label);
        textView.setText(item);
    }
}
