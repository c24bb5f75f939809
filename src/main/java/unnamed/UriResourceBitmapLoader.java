package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A {@link SourceDecoder} for Uri to Bitmap which decodes Android resource Uris.
 */
public class UriResourceBitmapLoader implements SourceDecoder<Uri, Bitmap> {
    public final UriDrawableDecoder drawableLoader;
    public final BitmapReusePool bitmapPool;

    /**
     * Constructor required
     *
     * @param bitmapPool the bitmap pool used under the hood.
     */
    public UriResourceBitmapLoader(UriDrawableDecoder drawableLoader, BitmapReusePool bitmapPool) {
        this.drawableLoader = drawableLoader;
        this.bitmapPool = bitmapPool;
    }

    @Nullable
    @Override
    public DecodedResource<Bitmap> decode(@NonNull Uri source, int width, int height,
                              @NonNull DecodeOptions options) {
        // Decodes to a Drawable first; null means the source could not be decoded, and null is
        // returned.
        DecodedResource<Drawable> drawable = this.drawableLoader.decode(source, width, height, options);
        if (drawable == null) {
            return null;
        }

        // Rasterizes the drawable at the requested size, drawing on bitmapPool.
        return DrawableBitmapConverter.convert(this.bitmapPool, drawable.get(), width, height);
    }

    @Override
    public boolean handles(@NonNull Uri source, @NonNull DecodeOptions options) {
        String scheme = source.getScheme();
        return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme);
    }
}
