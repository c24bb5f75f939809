/*
 * Lists SelectYearBean years with load-more paging, highlights the selected year with a background
 * colour, and hides the divider under the last row. Layout, ids and the highlight colour come from
 * the app's R class. The divider id and the white colour are resolved through the imported library
 * R classes.
 */
package com.valsavia.hising.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.hising.model.entity.SelectYearBean;
import com.tencent.qcloud.tuikit.tuigroup.R;

import java.util.List;

public class SelectYearAdapter extends BaseQuickAdapter<SelectYearBean, BaseViewHolder> implements LoadMoreModule {

    public SelectYearAdapter(List<SelectYearBean> data) {
        super(com.valsavia.hising.R.layout.item_select_year_view, data);
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SelectYearBean item) {

        TextView name = helper.getView(com.valsavia.hising.R.id.tv_year);
        View lineView = helper.getView(R.id.view_line);
        name.setText(item.getYear());

        // Selected years get the color_E3F8F5 background and others white. Both branches set it,
        // so recycled rows never keep a stale highlight.
        if (item.isSelect()) {
            name.setBackgroundColor(getContext().getResources().getColor(com.valsavia.hising.R.color.color_E3F8F5));
        }else {
            name.setBackgroundColor(getContext().getResources().getColor(com.just.agentweb.R.color.white));
        }


        // The item whose index equals getItemCount()-1 hides its divider; for example, with five
        // years only index 4 does. Every other row shows it, so a recycled row regains its line.
        if(getItemPosition(item) == (getItemCount() - 1)){
            lineView.setVisibility(View.GONE);
        }else {
            lineView.setVisibility(View.VISIBLE);
        }
    }
}
