/*
 * Renders strings as label chips in item_label_bottom rows. One shared flag decides the colour of
 * every row: the text gets a green or gray colour, and a line view gets a matching rounded
 * background.
 */
package com.valsavia.hising.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.hising.R;

import java.util.List;

public class LabelsBottomAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * One flag for the whole adapter, not one per row: true turns every row green and false turns
     * every row gray. After changing it, the caller must refresh the adapter for rows already
     * drawn to update.
     */
    public boolean selected;

    public LabelsBottomAdapter( List<String> labelList) {
        super(R.layout.item_label_bottom,labelList);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        TextView textView= helper.getView(R.id.tv_label);
        View view = helper.getView(com.tencent.qcloud.tuikit.tuigroup.R.id.view_line);
        textView.setText(item);
        if(selected){
            textView.setTextColor(getContext().getColor(R.color.app_green_300));
            view.setBackgroundResource(R.drawable.bg_label_corner_green);
        }else{
            view.setBackgroundResource(com.tencent.qcloud.tuikit.tuichat.R.drawable.bg_label_corner_gray);
            textView.setTextColor(getContext().getColor(R.color.app_gray_2));
        }

    }
}
