// Stand-in for ImagePreview's BasePhotoFragment (not served): one preview page, an ImageView filled by the app's
// IZoomMediaLoader; a tap closes the preview when single-tap-to-close is on.
package com.previewlibrary.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

public class BasePhotoFragment extends Fragment {
    static final String KEY_ITEM = "key_item";
    static final String KEY_SING_FILING = "isSingleFling";
    private ImageView imageView;

    public static BasePhotoFragment getInstance(IThumbViewInfo item, boolean singleFling) {
        BasePhotoFragment fragment = new BasePhotoFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_ITEM, item);
        args.putBoolean(KEY_SING_FILING, singleFling);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each page is a plain ImageView with no pinch or double-tap zoom, unlike the library's
        // page, which lets the image be zoomed.
        imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        IThumbViewInfo item = requireArguments().getParcelable(KEY_ITEM);
        if (requireArguments().getBoolean(KEY_SING_FILING)) {
            imageView.setOnClickListener(v -> requireActivity().onBackPressed());
        }
        IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
        // Only getUrl() is shown; getVideoUrl() is never read, so a video item gets no play button
        // as it would in the library.
        String url = item == null ? null : item.getUrl();
        if (loader != null && url != null) {
            MySimpleTarget target = new MySimpleTarget() {
                @Override
                public void onResourceReady() {
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    if (errorDrawable != null && imageView != null) {
                        imageView.setImageDrawable(errorDrawable);
                    }
                }
            };
            if (url.toLowerCase().endsWith(".gif")) {
                loader.displayGifImage(this, url, imageView, target);
            } else {
                loader.displayImage(this, url, imageView, target);
            }
        }
    }

    @Override
    public void onStop() {
        IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
        if (loader != null) {
            loader.onStop(this);
        }
        super.onStop();
    }
}
