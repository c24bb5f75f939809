/*
 * Renders selectable UserTagListBean chips. Each row shows the tag name and mirrors isSelect in
 * both the view's selected state and its text colour.
 */
package com.valsavia.hising.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.baselibrary.bean.UserTagListBean;
import com.valsavia.hising.R;

import java.util.List;

public class SelectAbilityAdapter extends BaseQuickAdapter<UserTagListBean, BaseViewHolder> {

    public SelectAbilityAdapter(int layoutResId, @Nullable List<UserTagListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, UserTagListBean userTagListBean) {
        TextView textView = baseViewHolder.getView(R.id.name_tv);
        textView.setText(userTagListBean.name);
        // setSelected drives any state-dependent drawable in the layout, while the text colour is
        // set here: white when selected, text_color_212121 otherwise. Both branches set it, so
        // recycled rows never keep a stale colour.
        textView.setSelected(userTagListBean.isSelect);
        if (userTagListBean.isSelect){
            textView.setTextColor(getContext().getResources().getColor(R.color.white));
        }else {
            textView.setTextColor(getContext().getResources().getColor(R.color.text_color_212121));
        }
    }
}
