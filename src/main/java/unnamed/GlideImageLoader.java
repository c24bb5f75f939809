package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public class GlideImageLoader implements ImageLoaderEngine {

    @Override
    public void clearRequests(@NonNull Fragment fragment) {
        Glide.with(fragment).f();
    }


    @Override
    public void clearMemory(@NonNull Context context) {
        Glide.c(context).b();
    }

    @Override
    public void loadGif(@NonNull Fragment fragment,
                  @NonNull String imageUrl,
                  ImageView thumbnailView,
                  @NonNull final ImageLoadCallback callback) {
        // Listener results go to the caller's callback, and the GIF itself is still placed into
        // thumbnailView.
        Glide.with(fragment)
                .n()
                .F0(imageUrl)
                .a(new iy1().
                        g(yv.d)
                        .h())
                .B0(new zx1<GifDrawable>() {
                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, oh2<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Success reports null rather than the drawable, so callers get only the
                        // signal.
                        callback.onLoaded(null);
                        // Returning false lets Glide go on and set the resource on the target
                        // view. Returning true would leave the view unset.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, oh2<GifDrawable> target, boolean isFirstResource) {
                        callback.onFinished();
                        // Returning false lets the target apply its own failure handling after the
                        // callback.
                        return false;
                    }
                })
                .z0(thumbnailView);

    }

    @Override
    public void loadBitmap(@NonNull Fragment fragment,
                  @NonNull String imageUrl,
                  final ImageView thumbnailView,
                  @NonNull final ImageLoadCallback callback) {
        Glide.with(fragment)

                .h()
                .F0(imageUrl)
                .a(new iy1().
                        k())
                .w0(new x72<Bitmap>() {
                    @Override
                    public void g(@NonNull Bitmap resource, @Nullable uk2<? super Bitmap> transition) {
                        // onFinished fires before the bitmap is on the view, and only when a
                        // bitmap arrives.
                        callback.onFinished();
                        thumbnailView.setImageBitmap(resource);
                    }
                });
    }
}
