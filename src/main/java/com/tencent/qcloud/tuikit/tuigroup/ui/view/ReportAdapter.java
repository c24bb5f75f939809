/*
 * Shows report reasons as text chips in a list with load-more support. Each UserReportBean's
 * isChecked flag, set by the caller, decides whether its chip draws in the red selected style or
 * the grey normal style.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.view;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.baselibrary.bean.UserReportBean;
import com.tencent.qcloud.tuikit.tuigroup.R;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<UserReportBean, BaseViewHolder> implements LoadMoreModule {


    public ReportAdapter(List<UserReportBean> data) {
        super(R.layout.layout_item_report, data);
    }

    /**
     * Gives the list library a load-more module tied to this adapter, which LoadMoreModule
     * requires.
     */
    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, UserReportBean reportBean) {
        TextView tvContent= baseViewHolder.getView(R.id.tv_content);
        tvContent.setText(reportBean.name);

        // Both branches set background and colour, so a recycled chip never keeps the other state.
        if(reportBean.isChecked){
            tvContent.setBackgroundResource(R.drawable.bg_0dd62926_radius);
            tvContent.setTextColor(Color.parseColor("#d62926"));

        }else {
            tvContent.setBackgroundResource(R.drawable.bg_0d333333_radius);
            tvContent.setTextColor(Color.parseColor("#333333"));
        }

    }
}
