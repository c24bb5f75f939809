/*
 * Binds RecommendData items into fixed-width rows for a RecyclerView. The owner sets the public
 * itemWidth before binding. convert looks up the row's position in the adapter data to choose its
 * width, then fills the cover, the song name, the confirming user's nickname and the first mark.
 */
package com.valsavia.hising.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.hising.MainApplication;
import com.valsavia.hising.R;
import com.valsavia.hising.model.entity.RecommendData;

import unnamed.AppContextHolder;
import unnamed.DensityUtil;

public class HomeRecommendAdapter extends BaseQuickAdapter<RecommendData, BaseViewHolder> {
    /**
     * Full row width in pixels. The last two items use it unchanged; every other item gets 36dp
     * less.
     */
    public int itemWidth; //根容器的宽度

    protected HomeRecommendAdapter() {
        super(R.layout.layout_item_home_recommend);
    }

    @Override
    public void convert(BaseViewHolder helper, RecommendData item) {
        RecyclerView.LayoutParams rootLayoutParams = (RecyclerView.LayoutParams) ((RelativeLayout) helper.getView(2131297522)).getLayoutParams();
        // getItemPosition looks the item up in the adapter data, so in a list of 5 items,
        // positions 3 and 4 get the full width. At a density of 3 with itemWidth 1000, the other
        // rows get 1000 − 108 = 892.
        if (getItemPosition(item) == getData().size() - 1 || getItemPosition(item) == getData().size() - 2) {
            rootLayoutParams.width = itemWidth;
        } else {
            rootLayoutParams.width = itemWidth - DensityUtil.dp2px(AppContextHolder.getContext(), 36);
        }


        ImageView ivCover = helper.getView(2131296887);
        TextView tvSongName = helper.getView(2131298150);
        TextView tvSingerNickName = helper.getView(2131298146);
        TextView tvMark = helper.getView(2131298023);


        Glide.with(getContext())
                .load(item.cover)
                .error(2131231313)
                .into(ivCover);
        tvSongName.setText(item.song_name);
        if (item.confirm_user != null) {
            tvSingerNickName.setText(item.confirm_user.nick_name);
        } else {
            tvSingerNickName.setText("");
        }
        // The mark is hidden first because rows are recycled; only a non-empty marks list shows
        // the first mark's content.
        tvMark.setVisibility(View.GONE);
        if (item.marks != null && item.marks.size() > 0) {
            tvMark.setVisibility(View.VISIBLE);
            tvMark.setText(item.marks.get(0).content);
        }
    }
}
