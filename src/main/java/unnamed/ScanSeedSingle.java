/*
 * Reduces an ObservableSource to one value, starting from seed and folding each item in with
 * accumulator. The final value goes out as the Single's success when the source completes. value
 * also marks termination: once it is null, further items are ignored, completion emits nothing and
 * errors go to RxJavaPlugins.onError. A null seed therefore behaves as if the source had already
 * terminated. Disposing the observer disposes the upstream.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiFunction;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ScanSeedSingle<T, R> extends Single<R> {
    public final ObservableSource<T> source;
    public final R seed;
    public final BiFunction<R, ? super T, R> accumulator;

    public ScanSeedSingle(ObservableSource<T> source, R seed, BiFunction<R, ? super T, R> accumulator) {
        this.source = source;
        this.seed = seed;
        this.accumulator = accumulator;
    }

    @Override
    public void subscribeActual(SingleObserver<? super R> observer) {
        source.subscribe(new ScanSeedObserver<>(observer, accumulator, seed));
    }

    public static final class ScanSeedObserver<T, R> implements Observer<T>, Disposable {
        public final SingleObserver<? super R> actual;
        public final BiFunction<R, ? super T, R> accumulator;
        public R value;
        public Disposable upstream;

        public ScanSeedObserver(SingleObserver<? super R> actual, BiFunction<R, ? super T, R> accumulator, R value) {
            this.actual = actual;
            this.value = value;
            this.accumulator = accumulator;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // validate rejects a second onSubscribe, so upstream is set only once.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;

                // Downstream gets this observer as its Disposable, so disposing the Single reaches
                // upstream.
                actual.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            R v = value;
            // A null value means the observer has terminated, so the item is dropped.
            if (v != null) {
                R u;
                try {
                    // Example: seed 0, a summing accumulator and items 1, 2 and 3 give value 1,
                    // then 3, then 6, and onComplete emits 6. A null result counts as an error.
                    u = ObjectHelper.requireNonNull(accumulator.apply(v, t), "The reducer returned a null value");
                } catch (Throwable e) {
                    // Fatal errors are rethrown; any other error ends the sequence.
                    Exceptions.throwIfFatal(e);
                    // Upstream is disposed before the error is signalled, so it stops sending
                    // items.
                    upstream.dispose();
                    onError(e);
                    return;
                }
                value = u;
            }
        }

        @Override
        public void onError(Throwable e) {
            R v = value;
            if (v != null) {
                // Clearing value first turns any later onNext, onError or onComplete into a no-op
                // or a RxJavaPlugins.onError call.
                value = null;
                actual.onError(e);
            } else {
                // Downstream may get only one terminal signal, so an error after termination goes
                // to RxJavaPlugins.onError.
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            R v = value;
            if (v != null) {
                // Cleared before onSuccess so that any later signal finds the observer terminated.
                value = null;
                actual.onSuccess(v);
            }
        }
    }
}
