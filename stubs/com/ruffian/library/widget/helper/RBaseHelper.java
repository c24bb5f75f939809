// Stand-in for RWidgetHelper's RBaseHelper (com.ruffian.library:RWidgetHelper, not served): a rounded shape background
// with normal/pressed/selected/checked colours and border, and text colours for TextViews, from setters or the
// layout's app: attributes (looked up by name in the app's resources).
package com.ruffian.library.widget.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

public class RBaseHelper<T extends View> {
    /**
     * Only the normal, pressed, selected and checked states with solid colours are read; the
     * library's disabled-state colours, gradient backgrounds and other shape options are ignored
     * in this stub.
     */
    static final String[] NAMES = {"corner_radius", "corner_radius_top_left", "corner_radius_top_right",
            "corner_radius_bottom_right", "corner_radius_bottom_left", "background_normal", "background_pressed",
            "background_selected", "background_checked", "border_width_normal", "border_color_normal",
            "border_color_pressed", "border_color_selected", "border_color_checked", "text_color_normal",
            "text_color_pressed", "text_color_selected", "text_color_checked"};
    private static final int[] STATES = {android.R.attr.state_pressed, android.R.attr.state_selected,
            android.R.attr.state_checked};

    protected final T mView;
    private float mCornerRadius;
    private final float[] mCorners = new float[4];
    /** index 0 normal, 1 pressed, 2 selected, 3 checked; null = not set */
    private final Integer[] mBackground = new Integer[4];
    private final Integer[] mBorderColor = new Integer[4];
    private final Integer[] mTextColor = new Integer[4];
    private int mBorderWidth;
    private boolean mShape;

    public RBaseHelper(Context context, T view, AttributeSet attrs) {
        mView = view;
        Attrs a = new Attrs(context, attrs, NAMES);
        mCornerRadius = a.dimen(0, 0);
        for (int i = 0; i < 4; i++) {
            mCorners[i] = a.dimen(1 + i, 0);
            mBackground[i] = a.color(5 + i);
            mBorderColor[i] = a.color(10 + i);
            mTextColor[i] = a.color(14 + i);
        }
        mBorderWidth = (int) a.dimen(9, 0);
        mShape = a.any(0, 14);
        a.recycle();
        apply();
        applyText();
    }

    /**
     * Only the normal background and border colours can be changed after inflation; the library
     * also offers setters for the other states, text colours and corner radii.
     */
    public RBaseHelper setBackgroundColorNormal(int color) {
        mBackground[0] = color;
        mShape = true;
        apply();
        return this;
    }

    public RBaseHelper setBorderColorNormal(int color) {
        mBorderColor[0] = color;
        mShape = true;
        apply();
        return this;
    }

    private GradientDrawable shape(int state) {
        GradientDrawable d = new GradientDrawable();
        Integer bg = mBackground[state] != null ? mBackground[state] : mBackground[0];
        d.setColor(bg != null ? bg : 0);
        Integer border = mBorderColor[state] != null ? mBorderColor[state] : mBorderColor[0];
        if (mBorderWidth > 0 && border != null) {
            d.setStroke(mBorderWidth, border);
        }
        if (mCorners[0] + mCorners[1] + mCorners[2] + mCorners[3] > 0) {
            d.setCornerRadii(new float[]{mCorners[0], mCorners[0], mCorners[1], mCorners[1], mCorners[2], mCorners[2],
                    mCorners[3], mCorners[3]});
        } else {
            d.setCornerRadius(mCornerRadius);
        }
        return d;
    }

    private void apply() {
        if (!mShape) {
            return;
        }
        StateListDrawable states = new StateListDrawable();
        for (int i = 1; i < 4; i++) {
            if (mBackground[i] != null || mBorderColor[i] != null) {
                states.addState(new int[]{STATES[i - 1]}, shape(i));
            }
        }
        states.addState(new int[0], shape(0));
        mView.setBackground(states);
    }

    private void applyText() {
        if (!(mView instanceof TextView) || mTextColor[0] == null && mTextColor[1] == null && mTextColor[2] == null
                && mTextColor[3] == null) {
            return;
        }
        int normal = mTextColor[0] != null ? mTextColor[0] : ((TextView) mView).getCurrentTextColor();
        int[][] states = new int[4][];
        int[] colors = new int[4];
        int n = 0;
        for (int i = 1; i < 4; i++) {
            if (mTextColor[i] != null) {
                states[n] = new int[]{STATES[i - 1]};
                colors[n++] = mTextColor[i];
            }
        }
        states[n] = new int[0];
        colors[n++] = normal;
        ((TextView) mView).setTextColor(new ColorStateList(Arrays.copyOf(states, n), Arrays.copyOf(colors, n)));
    }

    /** Reads app: attributes by name; a name the app's resources don't declare reads as unset. */
    public static final class Attrs {
        private static final java.util.Map<String, Integer> IDS = new java.util.HashMap<>();
        private final TypedArray array;
        private final int[] pos;

        public Attrs(Context context, AttributeSet set, String... names) {
            pos = new int[names.length];
            Arrays.fill(pos, -1);
            long[] found = new long[names.length];
            int n = 0;
            for (int i = 0; i < names.length; i++) {
                int id = attrId(context, names[i]);
                if (id != 0) {
                    found[n++] = ((long) id << 16) | i;
                }
            }
            Arrays.sort(found, 0, n);
            int[] ids = new int[n];
            for (int k = 0; k < n; k++) {
                ids[k] = (int) (found[k] >>> 16);
                pos[(int) (found[k] & 0xffff)] = k;
            }
            array = set == null || n == 0 ? null : context.obtainStyledAttributes(set, ids);
        }

        static synchronized int attrId(Context context, String name) {
            String key = context.getPackageName() + ':' + name;
            Integer id = IDS.get(key);
            if (id == null) {
                id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
                IDS.put(key, id);
            }
            return id;
        }

        public boolean has(int i) {
            return array != null && pos[i] >= 0 && array.hasValue(pos[i]);
        }

        public boolean any(int from, int to) {
            for (int i = from; i < to; i++) {
                if (has(i)) {
                    return true;
                }
            }
            return false;
        }

        public Integer color(int i) {
            return has(i) ? array.getColor(pos[i], 0) : null;
        }

        public float dimen(int i, float def) {
            return has(i) ? array.getDimension(pos[i], def) : def;
        }


        public boolean bool(int i, boolean def) {
            return has(i) ? array.getBoolean(pos[i], def) : def;
        }


        public void recycle() {
            if (array != null) {
                array.recycle();
            }
        }
    }
}
