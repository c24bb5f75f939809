/*
 * Binds MyShareDemo records to rows of the share-list layout in a BaseQuickAdapter list that
 * supports paging. convert fills each recycled row with the cover image through Glide, the song
 * name, a producer line chosen from the project name or the user name, and a wrapping row of label
 * chips rebuilt on every bind. SongShareDemoFragment owns the backing list, drives the load-more
 * module and handles the row's child clicks.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.valsavia.baselibrary.bean.MyShareDemo;
import com.tencent.qcloud.tuikit.tuichat.R;

import java.util.List;

import unnamed.AppContextHolder;
import unnamed.DensityUtil;

public class ShareDemoAdapter extends BaseQuickAdapter<MyShareDemo, BaseViewHolder> implements LoadMoreModule {

    public ShareDemoAdapter(List<MyShareDemo> data) {
        // data is the fragment's songList, which it clears and appends to before notifying this
        // adapter.
        super(R.layout.layout_item_share_sing, data);
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Returns a new load-more module bound to the given adapter; the fragment reaches it
        // through getLoadMoreModule() to page and to report end or failure.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(BaseViewHolder helper, MyShareDemo item) {
        ImageView imCover = helper.getView(R.id.im_cover);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvProducer = helper.getView(R.id.tv_producer);
        FlexboxLayout flexboxLayout = helper.getView(R.id.flexbox_layout);
        ConstraintLayout clContent = helper.getView(R.id.cl_content);
        TextView tvProjectTitle = helper.getView(R.id.tv_project_title);
        // 加载封面图片
        Glide.with(getContext()).load(item.cover)
                .error(R.drawable.icon_load_error)
                .into(imCover);

        tvName.setText(item.song_name);
        // Rows are recycled, so the title is made visible again before the branches below;
        // otherwise a row that once hid it for a user-name item would keep it hidden when reused.
        tvProjectTitle.setVisibility(View.VISIBLE);
        // Producer text priority: the project name; else the user name with the project title
        // hidden; else a fixed placeholder with the title left visible.
        if (TextUtils.isEmpty(item.getProjectName())) {
            if (!TextUtils.isEmpty(item.getUserName())) {
                tvProjectTitle.setVisibility(View.GONE);
                tvProducer.setText(item.getUserName());
            } else {
                tvProducer.setText("无");
            }
        } else {
            tvProducer.setText(item.getProjectName());
        }

        // Clears the chips left by the previous item bound to this recycled row before adding the
        // new ones.
        flexboxLayout.removeAllViews();
        if (item.getLabelList() != null && item.getLabelList().size() > 0) {
            clContent.setVisibility(View.VISIBLE);
            for (String label : item.getLabelList()) {
                View labelView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_label2, null);
                TextView tvLabel = labelView.findViewById(R.id.tv_name);
                tvLabel.setText(label);
                // Inflated with no parent, the chip has no layout params until addView gives it
                // the flexbox's own params type, so the cast below only works after this call.
                flexboxLayout.addView(labelView);
                FlexboxLayout.LayoutParams labelParams = (FlexboxLayout.LayoutParams) labelView.getLayoutParams();
                // A 2 dp gap on the right, top and bottom of each chip, converted to pixels for
                // the screen density.
                labelParams.rightMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2.0f);
                labelParams.topMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2.0f);
                labelParams.bottomMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2.0f);
                labelView.setLayoutParams(labelParams);
            }
        } else {
            // A null or empty label list hides the whole label container instead of leaving an
            // empty strip.
            clContent.setVisibility(View.GONE);
        }

    }
}
