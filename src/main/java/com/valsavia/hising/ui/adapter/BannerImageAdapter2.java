/*
 * Serves as the base for banner adapters that show images with rounded corners. This class creates
 * the image views, and subclasses supply how each item is bound. Each holder wraps one full-size,
 * center-cropped rounded image view.
 */
package com.valsavia.hising.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

import unnamed.AppContextHolder;
import unnamed.DensityUtil;

public abstract class BannerImageAdapter2<T> extends BannerAdapter<T, BannerImageHolder> {

    public BannerImageAdapter2(List<T> datas) {
        super(datas);
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        RoundedImageView imageView = new RoundedImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The corner radius is 4dp converted to pixels with the app-wide context, so it scales
        // with screen density.
        imageView.setCornerRadius(DensityUtil.dp2px(AppContextHolder.getContext(), 4f));
        return new BannerImageHolder(imageView);
    }

}
