/*
 * Binds entries that each have an icon, a title string resource and a counter badge. The badge is
 * hidden when the count is 0 or less and is capped at "99+".
 */
package com.valsavia.hising.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.hising.model.entity.HomePageOtherBean;
import com.tencent.qcloud.tuikit.tuigroup.R;

import java.util.List;

public class HomePageOtherAdapter extends BaseQuickAdapter<HomePageOtherBean, BaseViewHolder> {

    public HomePageOtherAdapter(List<HomePageOtherBean> data) {
        // Passes the row layout resource and the backing list to BaseQuickAdapter.
        super(2131493289, data);
    }

    @Override
    public void convert(BaseViewHolder holder, HomePageOtherBean item) {
        ImageView pic = holder.getView(2131296916);
        TextView titleView = holder.getView(R.id.tv_title);
        pic.setImageResource(item.picDrawable);
        // The title field holds a string resource id, not text, so it is resolved with getString.
        titleView.setText(getContext().getString(item.title));
        TextView notifyCntView = holder.getView(2131298051);

        if (item.count > 0) {
            notifyCntView.setVisibility(View.VISIBLE);
            // Counts over 99 show "99+". For example, 100 shows "99+" and 99 shows "99".
            if (item.count > 99) {
                notifyCntView.setText("99+");
            } else {
                notifyCntView.setText(String.valueOf(item.count));
            }
        } else {
            notifyCntView.setVisibility(View.GONE);
        }
    }
}
