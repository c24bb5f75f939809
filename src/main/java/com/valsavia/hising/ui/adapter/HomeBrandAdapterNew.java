/*
 * Same brand row binding as HomeBrandAdapter, but it uses the item_home_brand layout and a public
 * constructor that takes the initial list. A label_question icon is shown or hidden together with
 * the intro text. Each row shows the cover with a song_icon fallback, the name, the average_day
 * earnings line and the online/total song count, and load-more paging comes from
 * BaseLoadMoreModule.
 */
package com.valsavia.hising.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.baselibrary.bean.HomeBrandBean;
import com.valsavia.hising.R;

import java.util.List;

public class HomeBrandAdapterNew extends BaseQuickAdapter<HomeBrandBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * The list may be null and is passed straight to the base adapter as the starting data.
     */
    public HomeBrandAdapterNew(@Nullable List<HomeBrandBean> data) {
        super(R.layout.item_home_brand,data);
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(BaseViewHolder holder, HomeBrandBean item) {
        ImageView imageView = holder.getView(R.id.rounded_image);
        TextView textView = holder.getView(R.id.fourth_text);
        Glide.with(getContext())
                .load(item.cover)
                .placeholder(R.mipmap.song_icon)
                .error(R.mipmap.song_icon)
                .into(imageView);
        textView.setText(item.name);
        TextView tvNewer = holder.getView(R.id.fifth_text);
        ImageView imgQuestion = holder.getView(R.id.label_question);
        // The intro text and the question icon always share one visibility, so the icon never
        // appears without text next to it.
        if (TextUtils.isEmpty(item.intro)) {
            tvNewer.setVisibility(View.GONE);
            imgQuestion.setVisibility(View.GONE);
        } else {
            tvNewer.setVisibility(View.VISIBLE);
            tvNewer.setText(item.intro);
            imgQuestion.setVisibility(View.VISIBLE);
        }

        TextView tvLowestDays = holder.getView(R.id.third_text);
        // average_day is placed into the song_high_earnings format string with the default locale.
        tvLowestDays.setText(String.format(getContext().getString(R.string.song_high_earnings),item.average_day));

        TextView tvExhibitNum = holder.getView(R.id.seventh_text);
        // Shows online and total song counts, such as "上架歌曲 5/12" for 5 online out of 12.
        tvExhibitNum.setText("上架歌曲 " + item.online_song_count + "/" + item.total_song_count);

    }
}
