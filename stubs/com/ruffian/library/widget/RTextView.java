// Stand-in for RWidgetHelper's RTextView (com.ruffian.library:RWidgetHelper, not served): a TextView with an RBaseHelper shape.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RTextView extends TextView {
    private final RBaseHelper<RTextView> mHelper;

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RBaseHelper<>(context, this, attrs);
    }

    public RBaseHelper getHelper() {
        return mHelper;
    }
}
