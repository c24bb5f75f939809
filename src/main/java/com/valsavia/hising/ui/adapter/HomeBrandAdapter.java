/*
 * Binds HomeBrandBean items to layout_item_home_brand rows. Each row shows the cover (song_icon
 * while loading or on error), the name, an optional intro, an earnings line built from
 * average_day, and the count of online songs against total songs. Paging comes from
 * BaseLoadMoreModule, and the protected constructor limits creation to this package or to
 * subclasses.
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
import com.valsavia.baselibrary.bean.HomeBrandBean;
import com.valsavia.hising.R;

public class HomeBrandAdapter extends BaseQuickAdapter<HomeBrandBean, BaseViewHolder> implements LoadMoreModule {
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

        // TextUtils.isEmpty treats both null and "" as empty. Visibility is set in both branches
        // because recycled rows keep the state of the previous item.
        if (TextUtils.isEmpty(item.intro)) {
            tvNewer.setVisibility(View.GONE);
        } else {
            tvNewer.setVisibility(View.VISIBLE);
            tvNewer.setText(item.intro);
        }

        TextView tvLowestDays = holder.getView(R.id.third_text);
        // The song_high_earnings resource is a format string, filled with average_day using the
        // default locale.
        tvLowestDays.setText(String.format(getContext().getString(R.string.song_high_earnings),item.average_day));

        TextView tvExhibitNum = holder.getView(R.id.seventh_text);
        // For example, online_song_count 3 and total_song_count 10 give "上架歌曲 3/10".
        tvExhibitNum.setText("上架歌曲 " + item.online_song_count + "/" + item.total_song_count);

    }

    protected HomeBrandAdapter() {
        super(R.layout.layout_item_home_brand);
    }
}
