/*
 * Renders UserTagListBean tags as chips with one of three looks, first-selected, selected or
 * plain, chosen in convert from the bean's two flags.
 */
package com.valsavia.hising.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.baselibrary.bean.UserTagListBean;
import com.valsavia.hising.R;

import java.util.List;

public class CertificationAbilityAdapter extends BaseQuickAdapter<UserTagListBean, BaseViewHolder> {
    public CertificationAbilityAdapter(List<UserTagListBean> data) {
        super(2131493257, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, UserTagListBean item) {
        TextView tv_name = baseViewHolder.getView(R.id.tv_name);
        ConstraintLayout clLayout = baseViewHolder.getView(R.id.clInfo);
        tv_name.setText(item.name);
        ImageView isSelect = baseViewHolder.getView(R.id.iv_select);
        // isFirstSelect wins over isSelect: a bean with both true gets the first-selected
        // background, check icon and text color, and isSelect is not consulted.
        if (item.isFirstSelect) {
            isSelect.setVisibility(View.VISIBLE);
            clLayout.setBackgroundResource(2131230870);
            isSelect.setBackgroundResource(2131231218);
            tv_name.setTextColor(this.getContext().getColor(2131099815));
        } else {
            // The plain look is applied first and then overwritten only when isSelect is true, so
            // an unselected row ends with the check hidden and the plain background and color.
            isSelect.setVisibility(View.GONE);
            clLayout.setBackgroundResource(2131230858);
            tv_name.setTextColor(this.getContext().getColor(2131099793));
            isSelect.setSelected(item.isSelect);
            if (item.isSelect) {
                isSelect.setVisibility(View.VISIBLE);
                clLayout.setBackgroundResource(2131230908);
                isSelect.setBackgroundResource(2131231217);
                tv_name.setTextColor(this.getContext().getColor(2131099829));
            }
        }
    }
}
