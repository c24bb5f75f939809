package com.valsavia.baselibrary.utils;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.valsavia.baselibrary.R;
import com.valsavia.baselibrary.bean.StatisticsGroupBean;

import java.util.List;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Pie chart marker showing "tag：value" of the entry's item; setDataList must run before the first
 * highlight.
 */
public class MyPieMarkerView extends MarkerView {

    // creating a variable for our text view
    public final TextView tipView;
    public List<StatisticsGroupBean.AuthInfoBean> dataList;
    public int toggle = 0;

    public MyPieMarkerView(Context context) {
        super(context, R.layout.custom_pie_marker_view);
        tipView = findViewById(R.id.tv_tip);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry must be a PieEntry whose a() holds an Integer index into dataList; other
        // entries fail the cast.
        Integer index = (Integer) ((PieEntry) e).getData();
        String content = dataList.get(index).tag + "：" + dataList.get(index).value;
        // The trailing space alternates, so two successive refreshes never set identical text.
        if (toggle > 0) {
            toggle = -1;
            tipView.setText(content + " ");
        } else {
            toggle = 1;
            tipView.setText(content);
        }


        // calling super method to perform default action
        super.refreshContent(e, highlight);
    }

    // offsets for MarkerView, allowing to draw it at a specific position on the chart
    @Override
    public MPPointF getOffset() {
        // center the marker horizontally and draw it above the point
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    /**
     * Keeps the caller's list itself, so later changes to it show up in the marker.
     */
    public void setDataList(List<StatisticsGroupBean.AuthInfoBean> dataList) {
        this.dataList = dataList;
    }

}
