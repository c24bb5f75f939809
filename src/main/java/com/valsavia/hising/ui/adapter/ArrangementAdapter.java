/*
 * Lists arranger names from ActivityData.InSideBean entries, each row holding a name and a line
 * view. Tapping a name opens that user's profile only when the entry has a positive id. Entries
 * with an id of zero or below show as plain text with the line hidden.
 */
package com.valsavia.hising.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.baselibrary.bean.ActivityData;
import com.tencent.qcloud.tuikit.tuigroup.R;

import java.util.List;

import unnamed.UserProfileNavigator;

public class ArrangementAdapter extends BaseQuickAdapter<ActivityData.InSideBean, BaseViewHolder> {

    public ArrangementAdapter(List<ActivityData.InSideBean> data) {
        super(2131493269, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ActivityData.InSideBean item) {
        View view = helper.getView(R.id.view_line);
        TextView textView = helper.getView(2131298041);
        textView.setText(item.nick_name);
        // Rows whose id is 0 or below, such as the -1 entries built in BrandDemoAdapter, hide the
        // line. Both branches set visibility because recycled rows keep the previous item's state.
        if (item.id > 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only entries with a positive id link to a user
                if (item.id > 0) {
                    UserProfileNavigator.openUserProfile(getContext(), item.id);
                }
            }
        });
    }

}
