/*
 * Glide decoder that turns android.resource URIs into bitmaps. It first decodes a drawable through
 * ResourceDrawableDecoder, then converts that drawable to a pooled bitmap at the requested size.
 */
package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;

/**
 * A {@link ResourceDecoder} for Uri to Bitmap which decodes Android resource Uris.
 */
public class UriResourceBitmapLoader implements ResourceDecoder<Uri, Bitmap> {
    public final ResourceDrawableDecoder drawableLoader;
    public final BitmapPool bitmapPool;

    /**
     * Constructor required
     *
     * @param bitmapPool the bitmap pool used under the hood.
     */
    public UriResourceBitmapLoader(ResourceDrawableDecoder drawableLoader, BitmapPool bitmapPool) {
        this.drawableLoader = drawableLoader;
        this.bitmapPool = bitmapPool;
    }

    @Nullable
    @Override
    public Resource<Bitmap> decode(@NonNull Uri source, int width, int height,
                              @NonNull Options options) {
        // When the drawable decoder returns null, this decoder returns null as well.
        Resource<Drawable> drawable = this.drawableLoader.decode(source, width, height, options);
        if (drawable == null) {
            return null;
        }

        // The bitmap pool lets the conversion reuse bitmaps sized for width x height.
        return DrawableToBitmapConverter.convert(this.bitmapPool, drawable.get(), width, height);
    }

    @Override
    public boolean handles(@NonNull Uri source, @NonNull Options options) {
        // Only URIs whose scheme is exactly android.resource are accepted; a null scheme is
        // rejected.
        String scheme = source.getScheme();
        return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme);
    }
}
