/*
 * Renders SingTag chips whose look is set directly. Selected tags get the
 * shape_select_user_bg_select background with white text; others get shape_select_user_bg with
 * text_color_212121.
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

public class SelectTagAdapter extends BaseQuickAdapter<SingTag, BaseViewHolder> {

    public SelectTagAdapter(int layoutResId, @Nullable List<SingTag> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, SingTag singTag) {
        TextView nameView = baseViewHolder.getView(R.id.name_tv);
        nameView.setText(singTag.tag);
        // Background and colour are both set in each branch, so a recycled chip never shows the
        // previous tag's selection.
        if (singTag.selected){
            nameView.setBackground(getContext().getDrawable(R.drawable.shape_select_user_bg_select));
            nameView.setTextColor(getContext().getColor(R.color.white));
        }else {
            nameView.setBackground(getContext().getDrawable(R.drawable.shape_select_user_bg));
            nameView.setTextColor(getContext().getColor(R.color.text_color_212121));
        }
    }
}
