/*
 * Shows SingTag names as chips whose background drawable and text colour are swapped directly by
 * the selected flag. The row layout is fixed by the protected constructor.
 */
package com.valsavia.hising.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.hising.R;
import com.valsavia.hising.model.entity.SingTag;

public class SelectNoiseAdapter extends BaseQuickAdapter<SingTag, BaseViewHolder> {

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, SingTag s) {
        TextView nameView = baseViewHolder.getView(R.id.name_tv);

        nameView.setText(s.tag);
        // Both branches set the background and the colour, so a recycled chip never keeps the look
        // of its previous tag.
        if (s.selected){
            nameView.setBackground(getContext().getDrawable(2131230954));
            nameView.setTextColor(getContext().getResources().getColor(R.color.white));
        }else {
            nameView.setBackground(getContext().getDrawable(2131230894));
            nameView.setTextColor(getContext().getResources().getColor(R.color.text_color_212121));
        }

    }

    protected SelectNoiseAdapter() {
        super(R.layout.item_mixing_type);
    }
}
