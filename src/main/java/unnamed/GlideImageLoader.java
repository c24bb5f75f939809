/*
 * Adapter that lets the image preview library load pictures through Glide, tying each request to a
 * fragment. GIFs load straight into the given view, with the resource disk cache and no animation,
 * and their outcome is passed to the callback. Still images are decoded to a bitmap scaled with
 * fitCenter, and a custom target sets them on the view by hand. onStop and clearMemory pass
 * through to Glide's request manager for the fragment and to its memory cache.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

public class GlideImageLoader implements IZoomMediaLoader {

    @Override
    public void onStop(@NonNull Fragment fragment) {
        // Pauses the requests Glide is running for this fragment.
        Glide.with(fragment).onStop();
    }


    @Override
    public void clearMemory(@NonNull Context context) {
        Glide.get(context).clearMemory();
    }

    @Override
    public void displayGifImage(@NonNull Fragment fragment,
                  @NonNull String imageUrl,
                  ImageView thumbnailView,
                  @NonNull final MySimpleTarget callback) {
        Glide.with(fragment)
                .asGif()
                .load(imageUrl)
                .apply(new RequestOptions().
                        diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .dontAnimate())
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        callback.onResourceReady();
                        // Returning false lets Glide go on and put the GIF into thumbnailView.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Failure reports null rather than an error drawable, so callers get only
                        // the signal.
                        callback.onLoadFailed(null);
                        // Returning false leaves Glide's own failure handling on the target in
                        // place.
                        return false;
                    }
                })
                .into(thumbnailView);

    }

    @Override
    public void displayImage(@NonNull Fragment fragment,
                  @NonNull String imageUrl,
                  final ImageView thumbnailView,
                  @NonNull final MySimpleTarget callback) {
        Glide.with(fragment)

                .asBitmap()
                .load(imageUrl)
                .apply(new RequestOptions().
                        fitCenter())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // onResourceReady fires before the bitmap is on the view, and only when
                        // a bitmap arrives.
                        callback.onResourceReady();
                        thumbnailView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }
}
