/*
 * Same string-to-row binding as LabelsAdapter but inflating item_labels_gary, so only the row
 * layout differs.
 */
package com.valsavia.hising.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.hising.R;

import java.util.List;

public class LabelsAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {
    public LabelsAdapter2(List<String> labels) {
        super(R.layout.item_labels_gary,labels);
    }
    /**
     * convert only sets the text, so a recycled row has no other state to reset.
     */
    @Override
    public void convert(BaseViewHolder holder, String label) {
        TextView tvLabel = holder.getView(R.id.tv_title);
        tvLabel.setText(label);
    }
}
