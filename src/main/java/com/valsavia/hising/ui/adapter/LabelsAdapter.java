/*
 * Renders a plain string list, one item_labels row per string with its text in tv_title;
 * HomeSingAdapterNew uses it for its horizontal label strip.
 */
package com.valsavia.hising.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.hising.R;

import java.util.List;

public class LabelsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LabelsAdapter(List<String> labels) {
        super(R.layout.item_labels,labels);
    }
    @Override
    public void convert(BaseViewHolder holder, String label) {
        TextView tvLabel = holder.getView(R.id.tv_title);
        tvLabel.setText(label);
    }
}
