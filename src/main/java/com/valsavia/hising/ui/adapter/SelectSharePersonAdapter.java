/*
 * Shows share targets as an avatar plus a label that joins nick name and real name. For example,
 * nick "a" and real name "b" give "a(b)".
 */
package com.valsavia.hising.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.hising.R;
import com.valsavia.hising.model.entity.UserShareBean;

public class SelectSharePersonAdapter extends BaseQuickAdapter<UserShareBean, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, UserShareBean item) {
        ImageView icon = helper.getView(R.id.icon);
        TextView name = helper.getView(R.id.name_tv);

        Glide.with(getContext()).load(item.avatar).error(2131231357).into(icon);

        // String concatenation turns a null name part into the text "null" rather than failing.
        name.setText(item.nick_name+"("+item.real_name+")");
    }

    protected SelectSharePersonAdapter() {
        super(R.layout.item_select_share_person);
    }
}
