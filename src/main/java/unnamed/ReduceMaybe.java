package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Reduces the values of a source sequence by pairwise invoking
 * a function and emits the result when the source completes,
 * or completes empty when the source had no values.
 *
 * @param <T> the element type
 */
public final class ReduceMaybe<T> extends k21 <T> {

    public final ji1<T> source;

    public final ma<T, T, T> reducer;

    public ReduceMaybe(ji1<T> source, ma<T, T, T> reducer) {
        this.source = source;
        this.reducer = reducer;
    }

    @Override
    public void d(l21 <? super T> observer) {
        source.subscribe(new ReduceMaybeObserver<>(observer, reducer));
    }

    /**
     * Holds the running accumulator. The first value is stored as the seed, and each later value
     * is folded into it through the reducer.
     */
    public static final class ReduceMaybeObserver<T> implements rj1<T>, nw {
        public final ma<T, T, T> reducer;

        public final l21 <? super T> actual;

        public nw s;

        public T value;

        public boolean done;

        public ReduceMaybeObserver(l21 <? super T> observer, ma<T, T, T> reducer) {
            this.actual = observer;
            this.reducer = reducer;
        }

        @Override
        public void dispose() {
            s.dispose();
        }

        @Override
        public boolean isDisposed() {
            return s.isDisposed();
        }

        @Override
        public void onComplete() {
            // Any terminal event after done is ignored, so downstream gets exactly one terminal
            // signal.
            if (done) {
                return;
            }
            done = true;
            T v = value;
            // The accumulator is cleared before emitting so the observer stops holding the result.
            value = null;
            // A null accumulator means no onNext arrived, so the Maybe completes empty instead of
            // emitting.
            if (v != null) {
                actual.onSuccess(v);
            } else {
                actual.onComplete();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // A late error cannot go downstream after a terminal event, so it is passed to b22.s.
            if (done) {
                b22.s(throwable);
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

            // With values 1, 2, 3 and a summing reducer, the accumulator goes 1, 3, 6, and 6 is
            // emitted on completion.
            if (curr == null) {
                value = v;
            } else {
                try {
                    value = wd1.e(reducer.apply(curr, v), "The reducer returned a null value");
                } catch (Throwable t) {
                    s30.b(t);
                    // Upstream is disposed before onError. The done flag then makes any further
                    // onNext a no-op.
                    s.dispose();
                    onError(t);
                }
            }
        }

        @Override
        public void onSubscribe(nw disposable) {
            if (DisposableHelper.validate(this.s, disposable)) {
                this.s = disposable;

                actual.onSubscribe(this);
            }
        }
    }
}
