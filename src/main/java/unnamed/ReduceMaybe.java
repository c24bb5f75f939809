/*
 * Adapts an ObservableSource into a Maybe by folding its items with a reducer. The first item is
 * stored as is, each later item is combined with the stored value, and the last result goes to
 * onSuccess at completion. The done flag lets the first terminal event through and ignores items
 * and completions after it.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiFunction;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Reduces the values of a source sequence by pairwise invoking
 * a function and emits the result when the source completes,
 * or completes empty when the source had no values.
 *
 * @param <T> the element type
 */
public final class ReduceMaybe<T> extends Maybe<T> {

    public final ObservableSource<T> source;

    public final BiFunction<T, T, T> reducer;

    public ReduceMaybe(ObservableSource<T> source, BiFunction<T, T, T> reducer) {
        this.source = source;
        this.reducer = reducer;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        // Each subscriber gets its own observer, so accumulated values are never shared between
        // subscriptions.
        source.subscribe(new ReduceMaybeObserver<>(observer, reducer));
    }

    public static final class ReduceMaybeObserver<T> implements Observer<T>, Disposable {
        public final BiFunction<T, T, T> reducer;

        public final MaybeObserver<? super T> actual;

        public Disposable upstream;

        /**
         * Null means no item has arrived yet; this works because RxJava forbids null items.
         */
        public T value;

        public boolean done;

        public ReduceMaybeObserver(MaybeObserver<? super T> observer, BiFunction<T, T, T> reducer) {
            this.actual = observer;
            this.reducer = reducer;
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
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            T v = value;
            // Cleared before emitting so the observer no longer holds the result after the
            // terminal call.
            value = null;
            if (v != null) {
                actual.onSuccess(v);
            } else {
                actual.onComplete();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // A late error cannot go downstream after a terminal event, so it is passed to RxJavaPlugins.onError.
            if (done) {
                RxJavaPlugins.onError(throwable);
                return;
            }
            done = true;
            value = null;
            actual.onError(throwable);
        }

        @Override
        public void onNext(T v) {
            if (done) {
                return;
            }

            T curr = value;

            // For items 1, 2, 3 with a summing reducer, value becomes 1, then 3, then 6, and
            // onComplete emits 6.
            if (curr == null) {
                value = v;
            } else {
                try {
                    value = ObjectHelper.requireNonNull(reducer.apply(curr, v), "The reducer returned a null value");
                } catch (Throwable t) {
                    // Fatal errors are rethrown; others cancel the upstream and go through
                    // onError, which sets done so later items are ignored.
                    Exceptions.throwIfFatal(t);
                    upstream.dispose();
                    onError(t);
                }
            }
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // validate rejects a second subscription by disposing it, so upstream is set once and
            // downstream is told only once.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;

                actual.onSubscribe(this);
            }
        }
    }
}
