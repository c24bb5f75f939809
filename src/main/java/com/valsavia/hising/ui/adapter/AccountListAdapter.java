/*
 * Binds each WeixinLoginResult to a single-text row showing the account's nickname, real name and
 * phone.
 */
package com.valsavia.hising.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.hising.model.entity.WeixinLoginResult;

import java.util.List;

public class AccountListAdapter extends BaseQuickAdapter<WeixinLoginResult, BaseViewHolder> {

    public AccountListAdapter(List<WeixinLoginResult> data) {
        super(2131493323, data);
    }

    @Override
    public void convert(BaseViewHolder helper, WeixinLoginResult item) {
        TextView textView = helper.getView(2131298041);
        // Example: nick_name "a", real_name "b", phone "c" gives "a(b) c". A null field shows as
        // the text "null" because of string concatenation.
        textView.setText(item.nick_name + "(" + item.real_name + ") " + item.phone);
    }

}
