package unnamed;

import io.reactivex.internal.observers.DeferredScalarDisposable;

import java.util.concurrent.Callable;

//订阅时调用 Callable，把非空结果作为唯一的一项发射
public final class ObservableFromCallable<T> extends zd1<T> implements Callable<T> {
    public final Callable<? extends T> callable;

    public ObservableFromCallable(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public T call() throws Exception {
        // This lets the operator itself serve as a Callable, with the same null check.
        return wd1.e(this.callable.call(), "The callable returned a null value");
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        DeferredScalarDisposable<T> d = new DeferredScalarDisposable<>(observer);
        observer.onSubscribe(d);
        // If the observer disposes during onSubscribe, the callable is never invoked.
        if (!d.isDisposed()) {
            T t;
            try {
                t = wd1.e(this.callable.call(), "Callable returned null");
            } catch (Throwable e) {
                s30.b(e);
                // An error arriving after disposal is not sent to the observer. It goes to b22.s.
                if (!d.isDisposed()) {
                    observer.onError(e);
                } else {
                    b22.s(e);
                }

                return;
            }

            // complete delivers the single value followed by completion.
            d.complete(t);
        }
    }
}
