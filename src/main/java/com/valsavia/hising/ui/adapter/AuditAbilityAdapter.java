/*
 * Shows user tags as selectable rows, where the item's isSelect flag sets both the row background
 * and the visibility of a check icon. Selection state lives in the items, so a change to isSelect
 * only shows once the row is rebound.
 */
package com.valsavia.hising.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.baselibrary.bean.UserTagListBean;

import java.util.List;

public class AuditAbilityAdapter extends BaseQuickAdapter<UserTagListBean, BaseViewHolder> {

    public AuditAbilityAdapter(List<UserTagListBean> data) {
        super(2131493249, data);
    }

    @Override
    public void convert(BaseViewHolder helper, UserTagListBean item) {
        TextView textView = helper.getView(2131298041);
        ImageView imageView = helper.getView(2131296862);
        ConstraintLayout layout = helper.getView(2131296501);
        textView.setText(item.name);
        // Both branches set the background, since recycled rows keep the previous item's look. The
        // icon drawable is set only in the visible case; the hidden icon needs none.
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
