/*
 * Forwards upstream items while a predicate holds. The first item that fails the test is not
 * emitted: the upstream is disposed and downstream completes. FilterSubscriber keeps a done flag
 * so only one terminal event reaches downstream, and later onNext and onComplete calls are
 * dropped. A predicate that throws is handled like an upstream error after the upstream is
 * disposed, unless Exceptions.throwIfFatal rethrows it as fatal.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.operators.observable.AbstractObservableWithUpstream;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.disposables.DisposableHelper;

public final class TakeWhileOperator<T> extends AbstractObservableWithUpstream<T, T> {

    public final Predicate<? super T> predicate;

    public TakeWhileOperator(ObservableSource<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new FilterSubscriber<T>(observer, predicate));
    }

    public static final class FilterSubscriber<T> implements Observer<T>, Disposable2 {

        public final Observer<? super T> downstream;
        public final Predicate<? super T> predicate;

        public Disposable2 upstream;

        /**
         * Not volatile; it relies on the Observer rule that upstream signals arrive one at a time.
         */
        public boolean done;

        public FilterSubscriber(Observer<? super T> actual, Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable2 s) {
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            boolean b;

            try {
                b = predicate.test(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                upstream.dispose();
                // Goes through this class's own onError so done is set and later signals are
                // suppressed.
                onError(e);
                return;
            }
            if (b) {
                downstream.onNext(t);
                return;
            }

            // Example: with predicate x < 3 and items 1, 2, 3, 4, items 1 and 2 pass, 3 fails,
            // upstream is disposed, downstream completes and 4 never arrives.
            done = true;
            upstream.dispose();
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // Errors after termination are not forwarded to downstream; they go to RxJavaPlugins.onError.
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            // The subscriber holds no resource of its own, so disposal and its status come from
            // upstream alone.
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
