/*
 * Moves the subscription to the upstream source onto a scheduler. The downstream observer receives
 * the wrapper at once, then a task given to scheduleDirect subscribes the source on the
 * scheduler's thread. Signals pass through unchanged, and disposing cancels both the scheduled
 * task and the upstream subscription.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.AbstractObservableWithUpstream;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to the upstream source on the specified scheduler.
 *
 * @param <T> the upstream element type
 */
public final class SubscribeOnMaybe<T> extends AbstractObservableWithUpstream<T, T> {

    public final Scheduler scheduler;

    public SubscribeOnMaybe(ObservableSource<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(final Observer<? super T> observer) {
        final SubscribeOnMaybeObserver<T> parent = new SubscribeOnMaybeObserver<T>(observer);

        // Called before scheduling so downstream can dispose even before the task has run.
        observer.onSubscribe(parent);

        parent.setResource(scheduler.scheduleDirect(new SubscribeTask(parent)));
    }

    /**
     * The object itself, as an AtomicReference, holds the scheduled task's disposable, while
     * upstream holds the source's subscription.
     */
    public static final class SubscribeOnMaybeObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
        private static final long serialVersionUID = 8094547886072529208L;

        public final Observer<? super T> downstream;

        public final AtomicReference<Disposable> upstream;


        public SubscribeOnMaybeObserver(Observer<? super T> observer) {
            this.downstream = observer;
            this.upstream = new AtomicReference<Disposable>();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // If dispose already ran, setOnce disposes the arriving upstream at once, so a late
            // subscription is cancelled.
            DisposableHelper.setOnce(this.upstream, d);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        public void setResource(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(upstream);
            // Both references are marked disposed: the first cancels the source subscription, the
            // second the scheduled task if it has not run.
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            // dispose always marks this reference, so checking it alone reflects whether dispose
            // was called.
            return DisposableHelper.isDisposed(get());
        }
    }

    public final class SubscribeTask implements Runnable {
        public final SubscribeOnMaybeObserver<T> parent;

        public SubscribeTask(SubscribeOnMaybeObserver<T> parent) {
            this.parent = parent;
        }

        @Override
        public void run() {
            // Runs on the scheduler's thread, so the source's subscription work happens there.
            source.subscribe(parent);
        }
    }
}
