/*
 * Chart marker that shows a date, a series name and a count for the highlighted entry. The data
 * comes from parallel lists given to setData. The entry's x value is used as an index into both
 * counts and dates, so the two lists must line up and cover every x the chart can highlight.
 * setData has to run before the first highlight; until then the lists are null.
 */
package com.valsavia.baselibrary.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.valsavia.baselibrary.R;

import java.util.List;

import com.github.mikephil.charting.highlight.Highlight;
import unnamed.TimeUtils;
import com.github.mikephil.charting.utils.MPPointF;

@SuppressLint("ViewConstructor")
public class MyMarkerView extends MarkerView {
    /**
     * Index last bound to the views; -1 means nothing has been bound yet.
     */
    public int lastIndex = -1;
    public List<Integer> counts;
    public List<String> dates;
    public String name;
    /**
     * Sign flips on every bind and decides whether the count text gets a trailing space.
     */
    public int toggle = 0;
    public TextView countView;
    public TextView dateView;
    public TextView nameView;
    public ConstraintLayout contentView;

    public MyMarkerView(Context context) {
        super(context, R.layout.custom_marker_view);
        countView = findViewById(R.id.tv_count);
        dateView = findViewById(R.id.tv_date);
        nameView = findViewById(R.id.tv_name);
        contentView = findViewById(R.id.cl_content);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The x value is truncated to an int to form the list index, so 3.0 maps to index 3.
        int offset = (int)e.getX();
        // Highlighting the same index again leaves the views as they are and also skips the base
        // refresh.
        if(offset == lastIndex) return;
        lastIndex = offset;
        // The stored string is parsed with the pattern yyyy-MM-dd and written back out as MM/dd.
        String date = TimeUtils.formatDate(TimeUtils.parseDate(dates.get(offset), "yyyy-MM-dd"), "MM/dd");
        dateView.setText(date);
        nameView.setText(name);
        // A space is appended on every other bind, so two consecutive binds never set identical
        // count text.
        if (toggle > 0) {
            toggle = -1;
            countView.setText(String.valueOf(counts.get(offset)) + " ");
        } else {
            toggle = 1;
            countView.setText(String.valueOf(counts.get(offset)));
        }

        super.refreshContent(e, highlight);
    }

    public void setData(List<Integer> counts, List<String> dates, String name) {
        this.counts = counts;
        this.dates = dates;
        this.name = name;
        // Resetting the index makes the next refresh rebind, even at the same x, so the new lists
        // are shown.
        lastIndex = -1;
    }

    public MPPointF offset;

    @Override
    public MPPointF getOffset() {

        // The offset is computed once, from the marker's size at the first call, and the same
        // object is returned from then on.
        if(offset == null) {
            // center the marker horizontally and draw it above the point
            offset = new MPPointF(-(getWidth() / 2), -getHeight());
        }

        return offset;
    }
}
