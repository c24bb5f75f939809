package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Folds every upstream item into the seed and emits only the final accumulated value, as a single
 * success on completion.
 */
public final class ScanSeedSingle<T, R> extends nc2<R> {
    public final ji1<T> source;
    public final R seed;
    public final ma<R, ? super T, R> accumulator;

    public ScanSeedSingle(ji1<T> source, R seed, ma<R, ? super T, R> accumulator) {
        this.source = source;
        this.seed = seed;
        this.accumulator = accumulator;
    }

    @Override
    public void e(qc2<? super R> t) {
        source.subscribe(new ScanSeedObserver<>(t, accumulator, seed));
    }

    public static final class ScanSeedObserver<T, R> implements rj1<T>, nw {
        public final qc2<? super R> actual;
        public final ma<R, ? super T, R> accumulator;
        public R value;
        public nw upstream;

        public ScanSeedObserver(qc2<? super R> actual, ma<R, ? super T, R> accumulator, R value) {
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
        public void onSubscribe(nw disposable) {
            // validate rejects a second subscription, so upstream is set once.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;

                actual.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            R v = value;
            // A null value means a terminal event already happened, so late items are dropped.
            if (v != null) {
                R u;
                try {
                    // A null accumulator result becomes an error rather than being stored, because
                    // null marks the terminated state.
                    u = wd1.e(accumulator.apply(v, t), "The reducer returned a null value");
                } catch (Throwable e) {
                    s30.b(e);
                    // Upstream is disposed before signalling, so no more items arrive after the
                    // error.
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
                // or a b22.s call.
                value = null;
                actual.onError(e);
            } else {
                // Downstream may get only one terminal signal, so an error after termination goes
                // to b22.s.
                b22.s(e);
            }
        }

        @Override
        public void onComplete() {
            R v = value;
            if (v != null) {
                value = null;
                actual.onSuccess(v);
            }
        }
    }
}
