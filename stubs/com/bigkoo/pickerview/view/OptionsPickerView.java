// Stand-in for Android-PickerView's OptionsPickerView (com.contrarywind:Android-PickerView, not served): linked wheel
// columns (the second follows the first, the third the second) shown at the bottom of the activity over a dimmed
// background (or in a dialog); returnData() reports the picked positions to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final PickerOptions mPickerOptions;
    private final FrameLayout rootView;
    private final View contentView;
    private final WheelView[] wheels = new WheelView[3];
    private Dialog mDialog;
    private View clickView;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        android.content.Context context = pickerOptions.context;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);
        rootView.setOnClickListener(v -> {
            if (mPickerOptions.cancelable) {
                dismiss();
            }
        });
        // The library finds the wheels of a custom layout by their ids. This stub takes the first
        // three WheelViews it finds anywhere in the layout. When there are fewer than three, it
        // adds a row of new wheels at the end.
        if (pickerOptions.layoutRes != 0) {
            contentView = LayoutInflater.from(context).inflate(pickerOptions.layoutRes, rootView, false);
        } else {
            contentView = defaultLayout(context);
        }
        contentView.setClickable(true);
        List<WheelView> found = new ArrayList<>();
        findWheels(contentView, found);
        if (found.size() < 3 && contentView instanceof ViewGroup) {
            LinearLayout row = new LinearLayout(context);
            for (int i = found.size(); i < 3; i++) {
                WheelView wheel = new WheelView(context);
                row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                found.add(wheel);
            }
            ((ViewGroup) contentView).addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        for (int i = 0; i < 3; i++) {
            wheels[i] = found.get(i);
            wheels[i].setTextSize(pickerOptions.textSizeContent);
            wheels[i].setLineSpacingMultiplier(pickerOptions.lineSpacingMultiplier);
            wheels[i].setItemsVisibleCount(pickerOptions.itemsVisibleCount);
            wheels[i].setDividerColor(pickerOptions.dividerColor);
            wheels[i].setDividerType(pickerOptions.dividerType);
            wheels[i].setAlphaGradient(pickerOptions.isAlphaGradient);
        }
        wheels[0].setOnItemSelectedListener(index -> {
            if (mOptions2Items != null && index < mOptions2Items.size()) {
                setWheel(1, mOptions2Items.get(index));
                linkThird(index, 0);
            }
        });
        wheels[1].setOnItemSelectedListener(index -> linkThird(wheels[0].getCurrentItem(), index));
        if (pickerOptions.customListener != null) {
            pickerOptions.customListener.customLayout(contentView);
        }
        rootView.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** A top bar with cancel and confirm, the wheels go below it. */
    private View defaultLayout(android.content.Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (String label : new String[]{"取消", "确定"}) {
            TextView button = new TextView(context);
            button.setText(label);
            button.setPadding(pad, pad, pad, pad);
            button.setGravity(label.equals("取消") ? Gravity.START : Gravity.END);
            button.setOnClickListener(v -> {
                if (label.equals("确定")) {
                    clickView = v;
                    returnData();
                }
                dismiss();
            });
            bar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        layout.addView(bar);
        return layout;
    }

    private static void findWheels(View view, List<WheelView> found) {
        if (view instanceof WheelView) {
            found.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findWheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private void setWheel(int column, List<T> items) {
        wheels[column].setVisibility(items == null ? View.GONE : View.VISIBLE);
        if (items != null) {
            wheels[column].setAdapter(new ArrayWheelAdapter<>(items));
            wheels[column].setCurrentItem(0);
        }
    }

    private void linkThird(int option1, int option2) {
        if (mOptions3Items != null && option1 < mOptions3Items.size() && option2 < mOptions3Items.get(option1).size()) {
            setWheel(2, mOptions3Items.get(option1).get(option2));
        }
    }

    public void setPicker(List<T> optionsItems, List<List<T>> options2Items) {
        setPicker(optionsItems, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        setWheel(0, options1Items);
        setWheel(1, options2Items == null || options2Items.isEmpty() ? null : options2Items.get(0));
        setWheel(2, null);
        linkThird(0, 0);
    }

    /**
     * The picker appears at once. The library slides it in with an animation.
     */
    public void show() {
        if (isShowing()) {
            return;
        }
        if (mPickerOptions.isDialog) {
            mDialog = new Dialog(mPickerOptions.context);
            mDialog.setCancelable(mPickerOptions.cancelable);
            ((ViewGroup) contentView.getParent()).removeView(contentView);
            mDialog.setContentView(contentView);
            mDialog.show();
        } else {
            ViewGroup decor = ((Activity) mPickerOptions.context).findViewById(android.R.id.content);
            decor.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isShowing() {
        return mDialog != null ? mDialog.isShowing() : rootView.getParent() != null;
    }

    /**
     * The view is removed at once, without the library's slide-out animation.
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** Reports the positions the wheels stand on. */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(),
                    wheels[2].getCurrentItem(), clickView);
        }
    }
}
