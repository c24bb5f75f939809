/*
 * Binds each legend entry of a pie chart: its text is the tag and value joined by an asterisk,
 * e.g. tag "A" with value 3 reads "A*3", and its swatch takes the entry's color.
 */
package com.valsavia.hising.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.baselibrary.bean.StatisticsGroupBean;
import com.valsavia.hising.R;
import com.ruffian.library.widget.RView;

import java.util.List;

public class StatisticsPieAdapter extends BaseQuickAdapter<StatisticsGroupBean.AuthInfoBean, BaseViewHolder> {

    public StatisticsPieAdapter(List<StatisticsGroupBean.AuthInfoBean> data) {
        super(R.layout.item_statistics_pie_layout, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, StatisticsGroupBean.AuthInfoBean authInfoBean) {
        TextView contentTv = baseViewHolder.getView(R.id.title_tv);
        contentTv.setText(authInfoBean.tag + "*" + authInfoBean.value);

        RView turquoiseView = baseViewHolder.getView(R.id.color_view);
        // The color is applied as the swatch's normal-state background through the view's helper.
        turquoiseView.getHelper().setBackgroundColorNormal(authInfoBean.color);
    }
}
