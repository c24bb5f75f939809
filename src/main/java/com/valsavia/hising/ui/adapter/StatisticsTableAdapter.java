/*
 * Renders a statistics table where the item at position 0 is the header row and every other item
 * is a user row with a name, a value and an underlined view link. Even positions, the header
 * included, get a shaded background, so rows alternate.
 */
package com.valsavia.hising.ui.adapter;

import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.baselibrary.bean.TableBean;
import com.tencent.qcloud.tuikit.tuichat.R;

import java.util.List;

public class StatisticsTableAdapter extends BaseQuickAdapter<TableBean, BaseViewHolder> {


    public StatisticsTableAdapter(List<TableBean> data) {
        super(R.layout.item_statistics_table_layout, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TableBean tableBean) {
        LinearLayout rootView = baseViewHolder.getView(R.id.item_ll);
        TextView userNameTv = baseViewHolder.getView(R.id.title_tv);
        TextView statisticsTv = baseViewHolder.getView(R.id.statistics_tv);
        TextView operateTv = baseViewHolder.getView(R.id.operate_tv);
        // The position is found by looking the bean up in the adapter's data rather than from the
        // holder; both branches set the background, so reused rows don't keep the wrong shading.
        if(getItemPosition(tableBean)%2 == 0){
            rootView.setBackgroundResource(R.drawable.bg_f6f6f6_2_radius);
        }else {
            rootView.setBackground(null);
        }
        // Row 0 ignores its bean's fields and shows fixed column titles.
        if (getItemPosition(tableBean) == 0){
            userNameTv.setText("用户名");
            statisticsTv.setText("统计");
            operateTv.setText("操作");
            operateTv.setTextColor(getContext().getResources().getColor(R.color._white));

        }else {
            userNameTv.setText(tableBean.nick_name);
            statisticsTv.setText(tableBean.value);
            operateTv.setText(Html.fromHtml("<u>查看</u>"));
            operateTv.setTextColor(getContext().getResources().getColor(R.color._333333));
        }
    }
}
