/*
 * Shows certification platforms as selectable rows, binding each name and marking selected items
 * with a visible icon and a different background. Selection is read from the item's isSelect flag
 * on each bind, so a row changes only after it is rebound.
 */
package com.valsavia.hising.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.hising.model.entity.CertificationPlatformBean;

import java.util.List;

public class AuditPlatFormAdapter extends BaseQuickAdapter<CertificationPlatformBean, BaseViewHolder> {

    public AuditPlatFormAdapter(List<CertificationPlatformBean> data) {
        super(2131493250, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CertificationPlatformBean item) {
        TextView textView = helper.getView(2131298041);
        ImageView imageView = helper.getView(2131296862);
        ConstraintLayout layout = helper.getView(2131296501);
        textView.setText(item.name);
        // Both branches reset the background, because recycled rows would otherwise keep the last
        // item's look.
        if (item.isSelect) {
            imageView.setVisibility(View.VISIBLE);
            layout.setBackgroundResource(2131230870);
            imageView.setBackgroundResource(2131231218);
        } else {
            imageView.setVisibility(View.GONE);
            layout.setBackgroundResource(2131230858);
        }
    }

}
