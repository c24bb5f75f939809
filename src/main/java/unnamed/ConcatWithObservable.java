/*
 * Emits every item of the upstream source and then the items of other, relaying both to one
 * downstream observer, which completes only after other completes. Downstream gets the
 * SequentialDisposable arbiter before either source is subscribed. Each source's onSubscribe then
 * swaps its Disposable into that arbiter, so disposing it cancels whichever source is running. An
 * error from either source goes straight downstream and ends the sequence.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.AbstractObservableWithUpstream;
import io.reactivex.internal.disposables.SequentialDisposable;

public final class ConcatWithObservable<T> extends AbstractObservableWithUpstream<T, T> {
    public final ObservableSource<? extends T> other;

    public ConcatWithObservable(ObservableSource<T> source, ObservableSource<? extends T> other) {
        super(source);
        this.other = other;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // The parent is built first so that its arbiter exists when it is handed to downstream,
        // before any source starts emitting.
        ConcatWithObservable.ConcatWithObserver<T> parent = new ConcatWithObservable.ConcatWithObserver<>(observer, other);
        observer.onSubscribe(parent.arbiter);
        source.subscribe(parent);
    }

    public static final class ConcatWithObserver<T> implements Observer<T> {
        public final Observer<? super T> downstream;
        public final ObservableSource<? extends T> other;

        /**
         * True while the upstream source runs; false once the observer has resubscribed itself to
         * other.
         */
        public boolean first;

        public final SequentialDisposable arbiter;

        public ConcatWithObserver(Observer<? super T> downstream, ObservableSource<? extends T> other) {
            this.downstream = downstream;
            this.other = other;
            this.first = true;
            this.arbiter = new SequentialDisposable();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Puts the active source's Disposable in the arbiter, so a dispose from downstream
            // reaches whichever source is running now.
            arbiter.update(d);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // the first source is done: continue with the other one
            if (first) {
                // Cleared before subscribing so that other's completion takes the else branch and
                // completes downstream instead of subscribing to other again.
                first = false;
                other.subscribe(this);
            } else {
                downstream.onComplete();
            }
        }
    }
}
