/*
 * Base for observers that deliver a value straight away when nobody else is emitting, and
 * otherwise queue it for a drain loop. The wip counter from QueueDrainBase serializes emission:
 * tryEnter claims it by moving it from 0 to 1, accept delivers, and leave(-1) gives it back. If
 * other threads raised wip in the meantime, the same thread runs QueueDrainHelper.drainLoop. On
 * the queued path only the thread that moves wip off 0 drains.
 */
package unnamed;

public abstract class QueueDrainObserver<T, U, V> extends QueueDrainBase implements Observer<T>, ObservableQueueDrain<U, V> {
    public final Observer<? super V> actual;
    public final SimpleQueue<U> queue;
    public volatile boolean cancelled;
    public volatile boolean done;
    public Throwable error;

    public QueueDrainObserver(Observer<? super V> actual, SimpleQueue<U> queue) {
        this.actual = actual;
        this.queue = queue;
    }

    @Override
    public final boolean cancelled() {
        return cancelled;
    }

    @Override
    public final boolean done() {
        return done;
    }

    @Override
    public final Throwable error() {
        return error;
    }

    @Override
    public final int leave(int m) {
        return wip.addAndGet(m);
    }

    public final boolean enter() {
        // True only for the caller that moves wip from 0, so only one thread starts the drain.
        return wip.getAndIncrement() == 0;
    }

    public final boolean tryEnter() {
        // The plain read skips the compare-and-set when another thread already holds wip.
        return wip.get() == 0 && wip.compareAndSet(0, 1);
    }

    /**
     * Does nothing here; subclasses override it to deliver a value.
     */
    @Override
    public void accept(Observer<? super V> a, U v) {
    }

    public final void onNext(U v, boolean delayError, Disposable disposable) {
        final Observer<? super V> a = actual;
        final SimpleQueue<U> q = queue;
        if (tryEnter()) {
            accept(a, v);
            // A non-zero result means other values arrived while accept ran, so this thread must
            // drain them.
            if (leave(-1) == 0) {
                return;
            }
        } else {
            q.offer(v);
            if (!enter()) {
                return;
            }
        }
        QueueDrainHelper.drainLoop(q, a, delayError, disposable, this);
    }

    public final void onNextIfEmpty(U v, boolean delayError, Disposable disposable) {
        final Observer<? super V> a = actual;
        final SimpleQueue<U> q = queue;
        if (tryEnter()) {
            // Emits directly only when the queue is empty, so a new value never overtakes queued
            // ones; otherwise it is queued and the drain runs while this thread still holds wip.
            if (q.isEmpty()) {
                accept(a, v);
                if (leave(-1) == 0) {
                    return;
                }
            } else {
                q.offer(v);
            }
        } else {
            q.offer(v);
            if (!enter()) {
                return;
            }
        }
        QueueDrainHelper.drainLoop(q, a, delayError, disposable, this);
    }
}
