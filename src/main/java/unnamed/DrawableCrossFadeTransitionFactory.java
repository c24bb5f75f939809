package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * A {@link TransitionFactory} that returns {@link NoTransition} for resources loaded from the
 * memory cache and a shared {@link DrawableCrossFadeTransition} transition otherwise.
 */
public class DrawableCrossFadeTransitionFactory
        implements TransitionFactory<Drawable> {

    public DrawableCrossFadeTransition crossFadeTransition;
    public final int duration;
    public final boolean crossFadeEnabled;

    public DrawableCrossFadeTransitionFactory(
            int durationMillis, boolean isCrossFadeEnabled) {
        duration = durationMillis;
        crossFadeEnabled = isCrossFadeEnabled;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        // Memory-cache hits show at once with no animation; isFirstResource is not consulted.
        return dataSource == DataSource.MEMORY_CACHE
                ? NoTransition.<Drawable>get()
                : getCrossFadeTransition();
    }

    /**
     * Builds one DrawableCrossFadeTransition on first use and reuses it for every later non-cache load. This
     * is unsynchronized, so concurrent first calls may each build one.
     */
    public final Transition<Drawable> getCrossFadeTransition() {
        if (crossFadeTransition == null) {
            crossFadeTransition = new DrawableCrossFadeTransition(duration, crossFadeEnabled);
        }
        return crossFadeTransition;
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
