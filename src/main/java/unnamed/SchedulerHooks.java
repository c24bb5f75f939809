/*
 * Static hooks that let Scheduler creation and lookup be replaced. initScheduler passes the
 * factory Callable to schedulerInitHook when one is set, or else calls the Callable directly.
 * onScheduler passes a scheduler through schedulerHook when one is set. Both paths reject a null
 * scheduler, and failures from a hook or a Callable are rethrown through Exceptions.propagate.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SchedulerHooks {
    /**
     * Volatile, so a hook installed on one thread is seen by others. Each caller reads it once
     * into a local, so the null check and the call use the same value.
     */
    public static volatile Function<Callable<Scheduler>, Scheduler> schedulerInitHook;
    public static volatile Function<Scheduler, Scheduler> schedulerHook;

    public static <T, R> R applyUnchecked(Function<T, R> function, T t) {
        try {
            return function.apply(t);
        } catch (Throwable th) {
            throw Exceptions.propagate(th);
        }
    }

    public static Scheduler applyCallableHook(Function<Callable<Scheduler>, Scheduler> function, Callable<Scheduler> callable) {
        Scheduler scheduler = applyUnchecked(function, callable);
        if (scheduler != null) {
            return scheduler;
        }
        throw new NullPointerException("Scheduler Callable returned null");
    }

    public static Scheduler callSchedulerCallable(Callable<Scheduler> callable) {
        try {
            Scheduler scheduler = callable.call();
            if (scheduler != null) {
                return scheduler;
            }
            // Because this is thrown inside the try, it also goes through Exceptions.propagate.
            throw new NullPointerException("Scheduler Callable returned null");
        } catch (Throwable th) {
            throw Exceptions.propagate(th);
        }
    }

    public static Scheduler initScheduler(Callable<Scheduler> callable) {
        if (callable == null) {
            throw new NullPointerException("scheduler == null");
        }
        Function<Callable<Scheduler>, Scheduler> function = schedulerInitHook;
        return function == null ? callSchedulerCallable(callable) : applyCallableHook(function, callable);
    }

    public static Scheduler onScheduler(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Function<Scheduler, Scheduler> function = schedulerHook;
        return function == null ? scheduler : applyUnchecked(function, scheduler);
    }
}
