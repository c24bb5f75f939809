/*
 * Debounces a source, so that each item waits for the timeout on a scheduler worker and is
 * delivered only if no newer item arrives first. subscribeActual wraps the observer in a
 * SerializedObserver and subscribes a DebounceSubscriber upstream. The subscriber numbers each
 * item, cancels the pending DebounceEmitter and schedules a new one. When an emitter fires, it
 * calls back emit, which forwards the value only if its number is still the newest. Completion
 * flushes the pending item at once, and an error drops it.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.AbstractObservableWithUpstream;
import io.reactivex.observers.SerializedObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

// 防抖：超时时间内没有新数据时才向下游发射最新的一项
public final class ObservableDebounceTimed<T> extends AbstractObservableWithUpstream<T, T> {
    public final long timeout;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public ObservableDebounceTimed(ObservableSource<T> source, long timeout, TimeUnit unit, Scheduler scheduler) {
        super(source);
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        // SerializedObserver is needed because emit runs on the worker thread while onComplete and
        // onError arrive on the upstream thread, so calls to the downstream observer could
        // otherwise overlap.
        this.source.subscribe(new ObservableDebounceTimed.DebounceSubscriber<>(new SerializedObserver<>(t), this.timeout, this.unit, this.scheduler.createWorker()));
    }

    public static final class DebounceSubscriber<T> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;
        public final long timeout;
        public final TimeUnit unit;
        public final Scheduler.Worker worker;
        public Disposable upstream;
        public Disposable debounceEmitter;
        /**
         * Holds the sequence number of the latest item. It is volatile because emit reads it on
         * the worker thread while onNext writes it upstream. Example: items a, b and c get 1, 2
         * and 3, and only the emitter holding 3 can still deliver.
         */
        public volatile long index;
        /**
         * Set by the first terminal event. After that, onNext ignores items and onError reports to
         * RxJavaPlugins.
         */
        public boolean done;

        public DebounceSubscriber(Observer<? super T> actualObserver, long timeout, TimeUnit unit, Scheduler.Worker worker) {
            this.downstream = actualObserver;
            this.timeout = timeout;
            this.unit = unit;
            this.worker = worker;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public void onNext(T t) {
            if (!this.done) {
                // Raising the index first makes any earlier emitter stale, even if its task is
                // already running and can no longer be cancelled.
                long idx = this.index + 1L;
                this.index = idx;
                Disposable previousEmitter = this.debounceEmitter;
                if (previousEmitter != null) {
                    previousEmitter.dispose();
                }

                ObservableDebounceTimed.DebounceEmitter<T> de = new ObservableDebounceTimed.DebounceEmitter<>(t, idx, this);
                this.debounceEmitter = de;
                // setResource stores the scheduled task, so disposing this emitter cancels it.
                // Example: with a 100 ms timeout, a at 0 ms and b at 50 ms, a's task is cancelled
                // and b is delivered at 150 ms if nothing follows.
                de.setResource(this.worker.schedule(de, this.timeout, this.unit));
            }

        }

        @Override
        public void onError(Throwable t) {
            if (this.done) {
                // A terminal event after done is not forwarded downstream. It goes to RxJavaPlugins.onError.
                RxJavaPlugins.onError(t);
            } else {
                // The pending item is discarded rather than delivered before the error goes
                // downstream.
                Disposable d = this.debounceEmitter;
                if (d != null) {
                    d.dispose();
                }

                this.done = true;
                this.downstream.onError(t);
                this.worker.dispose();
            }

        }

        @Override
        public void onComplete() {
            if (!this.done) {
                this.done = true;
                Disposable d = this.debounceEmitter;
                if (d != null) {
                    d.dispose();
                }

                // Disposing cancels the scheduled task but leaves the emitter usable, and run is
                // then called directly so the latest item is delivered before onComplete. If the
                // task has already run, fired is true and this call does nothing, so the item is
                // never sent twice.
                ObservableDebounceTimed.DebounceEmitter<T> de = (ObservableDebounceTimed.DebounceEmitter)d;
                if (de != null) {
                    de.run();
                }

                this.downstream.onComplete();
                this.worker.dispose();
            }

        }

        /**
         * Disposing the worker also stops any pending emitter task, and isDisposed reflects the
         * worker's state only.
         */
        @Override
        public void dispose() {
            this.upstream.dispose();
            this.worker.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.worker.isDisposed();
        }

        /**
         * Called from DebounceEmitter.run. A stale idx means a newer item has replaced this one,
         * so nothing is sent. After sending, disposing the emitter releases its scheduled task.
         */
        public void emit(long idx, T t, ObservableDebounceTimed.DebounceEmitter<T> emitter) {
            if (idx == this.index) {
                this.downstream.onNext(t);
                emitter.dispose();
            }

        }
    }

    /**
     * Holds one pending item with its sequence number. Its AtomicReference slot holds the
     * scheduled task, so dispose cancels that task through DisposableHelper.
     */
    public static final class DebounceEmitter<T> extends AtomicReference<Disposable> implements Runnable, Disposable {
        private static final long serialVersionUID = 6812032969491025141L;
        public final T value;
        public final long index;
        public final ObservableDebounceTimed.DebounceSubscriber<T> parent;
        /**
         * Lets run proceed only once, whether it is reached from the scheduled task or from the
         * direct call in onComplete.
         */
        public final AtomicBoolean fired = new AtomicBoolean();

        public DebounceEmitter(T value, long index, ObservableDebounceTimed.DebounceSubscriber<T> parent) {
            this.value = value;
            this.index = index;
            this.parent = parent;
        }

        @Override
        public void run() {
            if (this.fired.compareAndSet(false, true)) {
                this.parent.emit(this.index, this.value, this);
            }

        }

        /**
         * DisposableHelper.replace swaps in the task, and if the emitter is already disposed, the
         * new task is disposed at once instead.
         */
        public void setResource(Disposable d) {
            DisposableHelper.replace(this, d);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return this.get() == DisposableHelper.DISPOSED;
        }
    }
}
