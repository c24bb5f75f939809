/*
 * Shows plain strings as tag rows, setting each string directly as the text of one text view.
 */
package com.valsavia.hising.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AuditTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AuditTagAdapter(List<String> data) {
        super(2131493251, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(2131297919);
        // A null entry leaves the text view empty.
        textView.setText(item);
    }

}
