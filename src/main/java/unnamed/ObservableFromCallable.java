/*
 * Runs the callable on each subscription and emits its result as the single item followed by
 * completion, or reports the thrown exception through onError. A null result becomes a
 * NullPointerException, which then follows the same error path. call runs the same computation
 * synchronously, with its own null check.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.observers.DeferredScalarDisposable;

import java.util.concurrent.Callable;

//订阅时调用 Callable，把非空结果作为唯一的一项发射
public final class ObservableFromCallable<T> extends Observable<T> implements Callable<T> {
    public final Callable<? extends T> callable;

    public ObservableFromCallable(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public T call() throws Exception {
        return ObjectHelper.requireNonNull(this.callable.call(), "The callable returned a null value");
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        DeferredScalarDisposable<T> d = new DeferredScalarDisposable<>(observer);
        // The observer receives the disposable before the callable runs, so disposing it in
        // onSubscribe skips the call entirely.
        observer.onSubscribe(d);
        if (!d.isDisposed()) {
            T t;
            try {
                t = ObjectHelper.requireNonNull(this.callable.call(), "Callable returned null");
            } catch (Throwable e) {
                // Fatal errors are rethrown rather than delivered through onError.
                Exceptions.throwIfFatal(e);
                // An error arriving after disposal is not sent to the observer. It goes to RxJavaPlugins.onError.
                if (!d.isDisposed()) {
                    observer.onError(e);
                } else {
                    RxJavaPlugins.onError(e);
                }

                return;
            }

            // complete delivers onNext and then onComplete, unless the observer disposed while the
            // callable was running.
            d.complete(t);
        }
    }
}
