/*
 * Shows a loaded resource in an ImageView through the image library's view target, and keeps any
 * Animatable resource in step with the lifecycle. Load callbacks go through setResourceAndAnimate,
 * which passes the resource to the subclass's setResource and remembers it in animatable if it can
 * animate. onStart and onStop then start or stop that remembered object. Placeholders and error
 * drawables skip setResource and go straight to the view.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class AnimatableImageTarget<Z> extends ViewTarget<ImageView, Z> implements Transition.ViewAdapter {
    @Nullable
    public Animatable animatable;

    public AnimatableImageTarget(ImageView view) {
        super(view);
    }

    @Override
    public void setDrawable(Drawable drawable) {
        ((ImageView) view).setImageDrawable(drawable);
    }

    @Override
    public void onStart() {
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public void onStop() {
        if (animatable != null) {
            animatable.stop();
        }
    }

    @Override
    public void onResourceReady(@NonNull Z resource,
                                @Nullable Transition<? super Z> transition) {
        // With no transition, or one that declines by returning false, the resource is set
        // directly. Otherwise the transition has already placed it through this ViewAdapter, so
        // only the animation still needs starting.
        if (transition == null || !transition.transition(resource, this)) {
            setResourceAndAnimate(resource);
        } else {
            maybeStartAnimation(resource);
        }
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        super.onLoadStarted(placeholder);
        // Passing null resets animatable to null before the placeholder is shown, so a later
        // onStart cannot restart the previous resource's animation.
        setResourceAndAnimate(null);
        setDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        setResourceAndAnimate(null);
        setDrawable(errorDrawable);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        super.onLoadCleared(placeholder);
        // Stops the animation first, because setResourceAndAnimate(null) only drops the reference
        // and would leave the old animation running.
        if (animatable != null) {
            animatable.stop();
        }
        setResourceAndAnimate(null);
        setDrawable(placeholder);
    }

    @Nullable
    @Override
    public Drawable getDrawable() {
        return ((ImageView) view).getDrawable();
    }

    public final void setResourceAndAnimate(@Nullable Z resource) {
        setResource(resource);
        maybeStartAnimation(resource);
    }

    public final void maybeStartAnimation(@Nullable Z resource) {
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }

    public abstract void setResource(@Nullable Z resource);
}
