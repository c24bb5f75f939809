/*
 * Shows a caller-supplied list of strings as label rows: each string becomes one item_labels_2
 * row, with the string as the tv_label text.
 */
package com.valsavia.hising.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.hising.R;

import java.util.List;

public class LabelsAdapter4 extends BaseQuickAdapter<String, BaseViewHolder> {

    public LabelsAdapter4(List<String> labelList) {
        super(R.layout.item_labels_2,labelList);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        TextView textView= helper.getView(R.id.tv_label);
        textView.setText(item);
    }
}
