package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

/**
 * A {@link TransitionFactory} that returns {@link NoTransition} for resources loaded from the
 * memory cache and a shared {@link CrossFadeFactory} transition otherwise.
 */
public class DrawableCrossFadeTransitionFactory
        implements TransitionFactory<Drawable> {

    public CrossFadeFactory crossFadeFactory;
    public final int duration;
    public final boolean crossFadeEnabled;

    public DrawableCrossFadeTransitionFactory(
            int durationMillis, boolean isCrossFadeEnabled) {
        duration = durationMillis;
        crossFadeEnabled = isCrossFadeEnabled;
    }

    @SuppressWarnings("unchecked")
    @Override
    public ImageTransition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        // Memory-cache hits show at once with no animation; isFirstResource is not consulted.
        return dataSource == DataSource.MEMORY_CACHE
                ? NoTransition.<Drawable>get()
                : (ImageTransition<Drawable>) getCrossFadeTransition();
    }

    /**
     * Builds one CrossFadeFactory on first use and reuses it for every later non-cache load. This
     * is unsynchronized, so concurrent first calls may each build one.
     */
    public final ImageTransition<Drawable> getCrossFadeTransition() {
        if (crossFadeFactory == null) {
            crossFadeFactory = new CrossFadeFactory(duration, crossFadeEnabled);
        }
        return crossFadeFactory;
    }

    /** Builder for a {@link DrawableCrossFadeTransitionFactory}; the duration defaults to 300. */
    public static class Builder {
        public final int duration;
        /**
         * Defaults to false, so a default Builder yields a factory with cross-fading disabled and
         * a 300 duration.
         */
        public boolean crossFadeEnabled;

        public Builder() {
            this(300);
        }

        public Builder(int duration) {
            this.duration = duration;
        }

        public DrawableCrossFadeTransitionFactory build() {
            return new DrawableCrossFadeTransitionFactory(duration, crossFadeEnabled);
        }
    }
}
