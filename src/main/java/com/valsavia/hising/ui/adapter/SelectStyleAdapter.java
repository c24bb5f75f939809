/*
 * Renders selectable SingTag style chips. Each row shows the tag text and reflects the selected
 * flag in both the view's selected state and its text colour.
 */
package com.valsavia.hising.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.hising.R;
import com.valsavia.hising.model.entity.SingTag;

import java.util.List;

public class SelectStyleAdapter extends BaseQuickAdapter<SingTag, BaseViewHolder> {

    public SelectStyleAdapter(int layoutResId, @Nullable List<SingTag> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, SingTag singTag) {
        TextView textView = baseViewHolder.getView(R.id.name_tv);
        textView.setText(singTag.tag);
        // setSelected drives the layout's state drawables. The colour is set by hand in both
        // branches, white or text_color_212121, so a recycled chip matches its tag.
        textView.setSelected(singTag.selected);
        if (singTag.selected){
            textView.setTextColor(getContext().getResources().getColor(R.color.white));
        }else {
            textView.setTextColor(getContext().getResources().getColor(R.color.text_color_212121));
        }
    }
}
