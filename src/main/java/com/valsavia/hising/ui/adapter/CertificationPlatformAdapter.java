/*
 * Renders CertificationPlatformBean names as two-state chips whose check icon, background and text
 * color follow the bean's isSelect flag.
 */
package com.valsavia.hising.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.hising.R;
import com.valsavia.hising.model.entity.CertificationPlatformBean;

import java.util.List;

public class CertificationPlatformAdapter extends BaseQuickAdapter<CertificationPlatformBean, BaseViewHolder> {
    public CertificationPlatformAdapter(List<CertificationPlatformBean> data) {
        // Uses a fixed row layout id; the list passed in becomes the adapter's data.
        super(2131493258, data);
    }
    @Override
    public void convert(BaseViewHolder baseViewHolder, CertificationPlatformBean item) {
        TextView tv_name = baseViewHolder.getView(R.id.tv_name);
        ConstraintLayout clLayout = baseViewHolder.getView(R.id.clInfo);
        tv_name.setText(item.name);
        ImageView isSelect = baseViewHolder.getView(R.id.iv_select);
        // Selected rows show the check with a highlighted background and color; both branches set
        // visibility, background and color, so a recycled row does not keep the other state's
        // look.
        if (item.isSelect) {
            isSelect.setVisibility(View.VISIBLE);
            clLayout.setBackgroundResource(2131230908);
            tv_name.setTextColor(this.getContext().getColor(2131099829));
        } else {
            isSelect.setVisibility(View.GONE);
            clLayout.setBackgroundResource(2131230858);
            tv_name.setTextColor(this.getContext().getColor(2131099793));
        }

    }
}
