/*
 * Binds banner detail content rows: a title, up to three optional description texts, body content
 * and a cover image. Each optional description is hidden when it is empty. The cover's shape and
 * placeholder are chosen by link_type.
 */
package com.valsavia.hising.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.baselibrary.bean.BannerDetailBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;


public class BannerPopAdapter extends BaseQuickAdapter<BannerDetailBean.ContentBean, BaseViewHolder> {
    public BannerPopAdapter(List<BannerDetailBean.ContentBean> data) {
        super(2131493272, data);
    }

    @Override
    public void convert(BaseViewHolder helper, BannerDetailBean.ContentBean item) {
        TextView textTitle = helper.getView(2131298041);
        TextView textDesc = helper.getView(2131297948);
        TextView textLeft = helper.getView(2131297949);
        TextView textRight = helper.getView(2131297950);
        TextView textContent = helper.getView(2131297919);
        RoundedImageView imageView = helper.getView(2131296887);
        RoundedImageView imageView2 = helper.getView(2131296947);
        textTitle.setText(item.title);
        // An empty or null description hides its view instead of leaving blank space. Each branch
        // also restores visibility, since rows are recycled.
        if (TextUtils.isEmpty(item.desc1)) {
            textDesc.setVisibility(View.GONE);
        } else {
            textDesc.setVisibility(View.VISIBLE);
            textDesc.setText(item.desc1);
        }
        if (TextUtils.isEmpty(item.desc2)) {
            textLeft.setVisibility(View.GONE);
        } else {
            textLeft.setVisibility(View.VISIBLE);
            textLeft.setText(item.desc2);
        }
        if (TextUtils.isEmpty(item.desc3)) {
            textRight.setVisibility(View.GONE);
        } else {
            textRight.setVisibility(View.VISIBLE);
            textRight.setText(item.desc3);
        }
        textContent.setText(item.content);
        // The link type decides the cover shape and its fallback image
        if (item.link_type == 1) {
            // Type 1 draws both image views as ovals. Only the first one receives the cover; the
            // second only has its shape changed here.
            imageView.setOval(true);
            imageView2.setOval(true);
            // Glide shows the placeholder while loading and the same drawable on error, so a
            // missing cover still shows the image chosen for that type.
            Glide.with(getContext())
                    .load(item.cover)
                    .placeholder(2131231357)
                    .error(2131231357)
                    .into(imageView);
        } else if (item.link_type == 2) {
            // Types 2 and 3 both turn the oval shape off and differ only in their fallback
            // drawable.
            imageView.setOval(false);
            imageView2.setOval(false);
            Glide.with(getContext())
                    .load(item.cover)
                    .placeholder(2131231313)
                    .error(2131231313)
                    .into(imageView);
        } else if (item.link_type == 3) {
            // For a link_type other than 1, 2 or 3, none of these branches runs. No cover is
            // loaded, and both views keep whatever shape they last had.
            imageView.setOval(false);
            imageView2.setOval(false);
            Glide.with(getContext())
                    .load(item.cover)
                    .placeholder(2131231109)
                    .error(2131231109)
                    .into(imageView);
        }
    }
}
