// Stand-in for RWidgetHelper's RCheckHelper (com.ruffian.library:RWidgetHelper, not served): the shape helper of a
// checkable view, plus a left icon that follows the checked state.
package com.ruffian.library.widget.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class RCheckHelper<T extends CompoundButton> extends RBaseHelper<T> {
    private Drawable mIconNormal;
    private Drawable mIconChecked;

    public RCheckHelper(Context context, T view, AttributeSet attrs) {
        super(context, view, attrs);
    }

    public RCheckHelper setIconNormal(Drawable icon) {
        mIconNormal = icon;
        applyIcon();
        return this;
    }

    public RCheckHelper setIconChecked(Drawable icon) {
        mIconChecked = icon;
        applyIcon();
        return this;
    }

    /**
     * Icons come only from these setters and always go on the left at their own size; the library
     * also reads icons from the layout and lets their side and size be set.
     */
    private void applyIcon() {
        StateListDrawable icon = new StateListDrawable();
        if (mIconChecked != null) {
            icon.addState(new int[]{android.R.attr.state_checked}, mIconChecked);
        }
        if (mIconNormal != null) {
            icon.addState(new int[]{}, mIconNormal);
        }
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        mView.setCompoundDrawables(icon, null, null, null);
    }
}
