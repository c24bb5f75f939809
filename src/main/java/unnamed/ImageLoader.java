/*
 * Loads a Uri into an ImageView with Glide through one shared instance.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image into a view with Glide.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, ImageView imageView, Uri uri) {
        // Glide ties the request to context's lifecycle, and unlike ImageEngines nothing checks
        // the context first.
        Glide.with(context).load(uri).into(imageView);
    }
}
