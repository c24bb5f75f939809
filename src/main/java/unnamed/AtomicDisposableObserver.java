package unnamed;

import io.reactivex.Observer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An abstract {@link StreamObserver} that is also a {@link Disposable2}, so that subclasses can
 * dispose the connection in {@link #onStart()} or other methods.
 * @param <T> the value type of the flow
 */
public abstract class AtomicDisposableObserver<T> implements Observer<T>, Disposable2 {

    /**
     * Holds the upstream. DisposableHelper.DISPOSED in this slot marks the observer as disposed.
     */
    public final AtomicReference<Disposable2> disposable = new AtomicReference<Disposable2>();

    @Override
    public final void dispose() {
        DisposableHelper.dispose(disposable);
    }

    @Override
    public final boolean isDisposed() {
        return disposable.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onSubscribe(Disposable2 next) {
        // onStart runs only when setOnce accepts next, so it is not invoked for a rejected
        // upstream.
        if (EndConsumerHelper.setOnce(this.disposable, next, getClass())) {
            onStart();
        }
    }

    /**
     * Called once the upstream has been set on this observer; override this
     * method to perform initialization.
     */
    public void onStart() {
        // no default implementation
    }
}
