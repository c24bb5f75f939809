/*
 * Delivers a finished task's exception to an OnFailureListener on the given executor, skipping
 * tasks that succeeded or were cancelled; the listener call happens under the shared lock and only
 * while the listener field is non-null.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Implementation for {@link OnFailureListener} */
public final class OnFailureDispatcher<TResult> implements OnCompleteListener<TResult> {
    public final Object lock = new Object();
    public Executor executor;

    public OnFailureListener listener;

    public OnFailureDispatcher(Executor executor, OnFailureListener listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task2<TResult> task) {
        // Success is checked first, so the CancellableTask cast only runs for unsuccessful tasks,
        // and those must be of that type.
        if (task.isSuccessful() || ((CancellableTask) task).cancelled) {
            return;
        }

        executor.execute( new Runnable() {
            @Override
            public final void run() {
                synchronized (lock) {
                    if (listener != null) {
                        listener.onFailure(task.getException());
                    }
                }
            }
        });
    }
}
