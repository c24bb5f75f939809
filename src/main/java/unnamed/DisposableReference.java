/*
 * Holds a non-null value until dispose() atomically swaps it for null and passes the old value to
 * onDisposed. Because getAndSet gives the value to only one of several racing callers, onDisposed
 * runs at most once.
 */
package unnamed;

import io.reactivex.internal.functions.ObjectHelper;
import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableReference<T> extends AtomicReference<T> implements Disposable2 {

    private static final long serialVersionUID = 6537757548749041217L;

    public DisposableReference(T value) {
        super(ObjectHelper.requireNonNull(value, "value is null"));
    }

    @Override
    public final void dispose() {
        if (get() != null) {
            T v = getAndSet(null);
            if (v != null) {
                onDisposed(v);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }

    public abstract void onDisposed(T value);
}
