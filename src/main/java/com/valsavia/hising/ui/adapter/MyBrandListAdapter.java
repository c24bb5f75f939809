/*
 * Shows brands in a paging list. Each row loads the cover with a default brand icon both while
 * loading and on error, and shows the name and an optional intro. It also shows the average
 * confirmation days and the online versus total song counts.
 */
package com.valsavia.hising.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.baselibrary.bean.HomePageBrandBean;
import com.valsavia.hising.R;

import java.util.List;

public class MyBrandListAdapter extends BaseQuickAdapter<HomePageBrandBean, BaseViewHolder> implements LoadMoreModule {
    public MyBrandListAdapter(List<HomePageBrandBean> list) {
        super(R.layout.item_my_brand, list);
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(BaseViewHolder helper, HomePageBrandBean item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        TextView textView = helper.getView(R.id.tv_label);
        Glide.with(getContext()).
                load(item.cover).
                placeholder(R.drawable.platform_brand_default_icon).
                error(R.drawable.platform_brand_default_icon).
                into(imageView);
        textView.setText(item.name);
        TextView tvDesc = helper.getView(R.id.tv_desc);
        ImageView ivDarw = helper.getView(R.id.iv_draw);
        // An intro that is null or empty hides both the description and the iv_draw icon;
        // otherwise both show, with the intro as the text.
        if (TextUtils.isEmpty(item.intro)) {
            tvDesc.setVisibility(View.GONE);
            ivDarw.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(item.intro);
            ivDarw.setVisibility(View.VISIBLE);
        }
        TextView tvTime = helper.getView(R.id.tv_time);
        // With no comfirm_time object, the string is formatted with 0 instead, so its placeholder
        // is always filled.
        if (item.comfirm_time != null) {
            tvTime.setText(String.format(getContext().getString(R.string.brand_auth_time), item.comfirm_time.average_day));
        } else {
            tvTime.setText(String.format(getContext().getString(R.string.brand_auth_time), 0));
        }
        TextView tvOnline = helper.getView(R.id.tv_online_number);
        // A fixed text prefix followed by online/total; for example, 3 online songs out of 10 ends
        // in 3/10.
        tvOnline.setText("上架歌曲 " + item.online_song_count + "/" + item.total_song_count);
    }
}
