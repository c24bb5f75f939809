/*
 * Shows arranger names in a horizontal list. Entries with a positive id get a divider and open
 * that user's profile on click, while entries with id 0 or below, such as the id -1 names built by
 * SingAdapterNew, show plain text.
 */
package com.valsavia.hising.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.baselibrary.bean.ActivityMaterials;
import com.tencent.qcloud.tuikit.tuigroup.R;

import java.util.List;

import unnamed.UserProfileNavigator;

public class SingArrangementAdapter extends BaseQuickAdapter<ActivityMaterials.InSideBean, BaseViewHolder> {

    public SingArrangementAdapter(List<ActivityMaterials.InSideBean> data) {
        super(R.layout.item_sing_arrangement, data);
    }

    @Override
    public void convert(BaseViewHolder holder, ActivityMaterials.InSideBean item) {
        View view_line = holder.getView(R.id.view_line);
        TextView name = holder.getView(R.id.name);
        name.setText(item.nick_name);
        // The divider appears only for positive ids, marking the names that open a profile.
        if (item.id > 0) {
            view_line.setVisibility(View.VISIBLE);
        } else {
            view_line.setVisibility(View.GONE);
        }
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.id > 0) {
                    UserProfileNavigator.openUserProfile(getContext(), item.id);
                }
            }
        });
    }
}
