// Stand-in for RWidgetHelper's RRadioButton (com.ruffian.library:RWidgetHelper, not served): a RadioButton with an RBaseHelper shape.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.ruffian.library.widget.helper.RCheckHelper;

public class RRadioButton extends RadioButton {
    private final RCheckHelper<RRadioButton> mHelper;

    public RRadioButton(Context context) {
        this(context, null);
    }

    public RRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RCheckHelper<>(context, this, attrs);
    }

    public RCheckHelper getHelper() {
        return mHelper;
    }
}
