package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A Callable that runs the given task and then resubmits itself to the executor,
 * so the task keeps running until this is dispose()d.
 */
public final class CancellableFutureRunner implements Callable<Void>, Disposable {
    /** Marker stored in both future slots once disposed. */
    public static final FutureTask<Void> DISPOSED = new FutureTask<>(Functions.EMPTY_RUNNABLE, null);

    private final Runnable task;

    /** Holds the first future, cancelled on dispose. */
    private final AtomicReference<Future<?>> firstFuture;

    /** Holds the future of the latest resubmission, cancelled on dispose. */
    private final AtomicReference<Future<?>> secondFuture;

    /** Indicates which thread is running the task. */
    Thread runnerThread;

    /** The executor to submit the second future to. */
    private final ExecutorService executor;

    /**
     * @param task the runnable task to run repeatedly
     * @param executor the executor service to submit the second future to
     */
    public CancellableFutureRunner(Runnable task, ExecutorService executor) {
        this.task = task;
        this.firstFuture = new AtomicReference<>();
        this.secondFuture = new AtomicReference<>();
        this.executor = executor;
    }

    /**
     * Runs the task once, then submits itself again. runnerThread marks the running thread so a
     * dispose() made from inside the task cancels without interrupting that same thread.
     */
    @Override
    public Void call() throws Exception {
        runnerThread = Thread.currentThread();

        try {
            task.run();
            // If dispose() has already run, setSecondFuture cancels this new submission at once,
            // which ends the repetition.
            setSecondFuture(executor.submit(this));
            runnerThread = null;
        } catch (Throwable ex) {
            runnerThread = null;
            RxJavaPlugins.onError(ex);
        }
        return null;
    }

    public void setFirstFuture(Future<?> f) {
        // compareAndSet fails only if another thread changed the slot since get(), and the loop
        // then rereads it.
        for (;;) {
            Future<?> current = firstFuture.get();
            // After dispose(), an incoming future is cancelled instead of stored.
            if (current == DISPOSED) {
                f.cancel(runnerThread != Thread.currentThread());
                return;
            }

            if (firstFuture.compareAndSet(current, f)) {
                return;
            }
        }
    }

    public void setSecondFuture(Future<?> f) {
        for (;;) {
            Future<?> current = secondFuture.get();
            if (current == DISPOSED) {
                f.cancel(runnerThread != Thread.currentThread());
                return;
            }

            if (secondFuture.compareAndSet(current, f)) {
                return;
            }
        }
    }

    @Override
    public void dispose() {
        // getAndSet makes each stored future be cancelled at most once. A second dispose() reads
        // DISPOSED and does nothing.
        Future<?> first = firstFuture.getAndSet(DISPOSED);
        if (first != null && first != DISPOSED) {
            // Interrupts only when called from a thread other than the runner, so disposing from
            // inside the task does not interrupt it.
            first.cancel(runnerThread != Thread.currentThread());
        }
        Future<?> second = secondFuture.getAndSet(DISPOSED);
        if (second != null && second != DISPOSED) {
            second.cancel(runnerThread != Thread.currentThread());
        }
    }

    /**
     * Reads only the first slot, which dispose() marks first. The second slot may still be
     * unmarked for a moment after this returns true.
     */
    @Override
    public boolean isDisposed() {
        return firstFuture.get() == DISPOSED;
    }
}
