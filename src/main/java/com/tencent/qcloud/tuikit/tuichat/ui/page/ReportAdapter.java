/*
 * Binds report-reason rows, drawing a checked reason in red with a tinted background and an
 * unchecked one in dark grey. It implements LoadMoreModule by returning a BaseLoadMoreModule tied
 * to the given adapter, so the list can page in more reasons.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.baselibrary.bean.UserReportBean;
import com.tencent.qcloud.tuikit.tuichat.R;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<UserReportBean, BaseViewHolder> implements LoadMoreModule {

    public ReportAdapter(List<UserReportBean> data) {
        super(R.layout.layout_item_report, data);
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, UserReportBean reportBean) {
        TextView tvName = baseViewHolder.getView(R.id.tv_content);
        tvName.setText(reportBean.name);
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // other state's look.
        if (reportBean.isChecked) {
            tvName.setBackgroundResource(R.drawable.bg_0dd62926_radius);
            tvName.setTextColor(Color.parseColor("#d62926"));
        } else {
            tvName.setBackgroundResource(R.drawable.bg_0d333333_radius);
            tvName.setTextColor(Color.parseColor("#333333"));
        }
    }
}
