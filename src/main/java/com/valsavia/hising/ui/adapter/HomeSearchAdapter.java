/*
 * Fills search result rows from ActivityData with a label list, a cover image, a formatted view
 * count, the song name and a subtitle. Load-more support comes from the quick adapter library.
 */
package com.valsavia.hising.ui.adapter;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.valsavia.baselibrary.bean.ActivityData;
import com.tencent.qcloud.tuikit.tuigroup.R;

import unnamed.ImageLoader;

public class HomeSearchAdapter extends BaseQuickAdapter<ActivityData, BaseViewHolder> implements LoadMoreModule {

    /**
     * Protected, so only code in the same package or a subclass can create this adapter.
     */
    protected HomeSearchAdapter() {
        super(R.layout.layout_home_search_item);
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(BaseViewHolder helper, ActivityData item) {
        ImageView ivCover = helper.getView(2131297690);
        TextView tvViewCount = helper.getView(2131298215);
        TextView tvTitle = helper.getView(R.id.tv_title);
        LabelsView labelsView = helper.getView(2131297056);
        TextView tvSubTitle = helper.getView(2131297738);


        labelsView.setLabels(item.getLabelList());

        ImageLoader.getInstance().loadImage(getContext(), ivCover, Uri.parse(item.cover));
        // viewCount goes into a format string resource, so that resource's placeholder decides how
        // the number appears.
        tvViewCount.setText(String.format(getContext().getString(2131821976), item.viewCount));
        tvTitle.setText(item.songName);
        tvSubTitle.setText(item.subTitle);
    }
}
