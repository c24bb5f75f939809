package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.Preconditions;

/**
 * A {@link Resource} that wraps an {@link android.graphics.drawable.BitmapDrawable}.
 */
public final class BitmapDrawableResource implements Resource<BitmapDrawable>, Initializable {
    /**
     * Each get() builds a new BitmapDrawable over the same wrapped Bitmap. Size and recycling are
     * delegated, so recycling this recycles the bitmap resource.
     */
    public final Resources resources;
    public final Resource<Bitmap> bitmapResource;

    /**
     * Returns null if bitmapResource is null, otherwise returns a new {@link BitmapDrawableResource}
     * wrapping the given {@link Resource}.
     *
     * @param resources      The resources to create the {@link BitmapDrawable} with.
     * @param bitmapResource The resource to wrap.
     */
    @Nullable
    public static Resource<BitmapDrawable> create(@NonNull Resources resources,
                                                  @Nullable Resource<Bitmap> bitmapResource) {
        // A null bitmap resource gives a null result instead of throwing; the constructor rejects
        // null.
        if (bitmapResource == null) {
            return null;
        }
        return new BitmapDrawableResource(resources, bitmapResource);
    }

    public BitmapDrawableResource(@NonNull Resources resources,
                                  @NonNull Resource<Bitmap> bitmapResource) {
        this.resources = Preconditions.checkNotNull(resources);
        this.bitmapResource = Preconditions.checkNotNull(bitmapResource);
    }

    @Override
    @NonNull
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    @NonNull
    public BitmapDrawable get() {
        return new BitmapDrawable(resources, bitmapResource.get());
    }

    @Override
    public int getSize() {
        return bitmapResource.getSize();
    }

    @Override
    public void recycle() {
        bitmapResource.recycle();
    }

    @Override
    public void initialize() {
        // Initialization is forwarded only when the wrapped resource supports it; otherwise this
        // does nothing.
        if (bitmapResource instanceof Initializable) {
            ((Initializable) bitmapResource).initialize();
        }
    }
}
