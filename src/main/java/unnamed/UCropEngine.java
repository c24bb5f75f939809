/*
 * A crop engine handed to PictureSelector. For each crop request it builds a UCrop job from the
 * source to the destination, with dataSource as UCrop's list of images. It gives the job a
 * Glide-backed image engine and starts it under the calling fragment with requestCode, so the
 * result comes back to that fragment. UCrop's own options stay at their defaults.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.util.ArrayList;

/**
 * PictureSelector crop engine: crops with UCrop and loads its images with Glide, like the screens'
 * own inner crop engines, with UCrop's default options.
 */
public class UCropEngine implements CropFileEngine {

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
        uCrop.setImageEngine(new UCropImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                // Skips thumbnail loads for a context that is no longer alive, since Glide.with
                // rejects a destroyed activity.
                if (!ContextUtils.isContextAlive(context)) {
                    return;
                }
                // Thumbnails are decoded at no more than 180 by 180 pixels.
                Glide.with(context).load(url).override(180, 180).into(imageView);
            }

            @Override
            public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                // Full-size loads are bounded by UCrop's maxWidth and maxHeight; the bitmap
                // reaches UCrop only through call, and a null call means nobody is told.
                Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (call != null) {
                            call.onCall(resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // When Glide clears the target, UCrop gets a null bitmap, so it is not
                        // left waiting for an image.
                        if (call != null) {
                            call.onCall(null);
                        }
                    }
                });
            }
        });
        uCrop.start(fragment.requireActivity(), fragment, requestCode);
    }
}
