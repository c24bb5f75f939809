package unnamed;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Maintains a container of {@link Disposable2} instances to which further {@code Disposable}s can be added
 * or removed. Disposing this container will also dispose any contained Disposables and
 * any Disposables added afterwards will be immediately disposed as well.
 */
public final class DisposableList implements Disposable2, DisposableHolder {

    /** The tracked disposables. */
    public List<Disposable2> disposables;

    /**
     * Volatile so the unsynchronized fast-path checks see a dispose; every check is repeated under
     * the lock before acting.
     */
    public volatile boolean disposed;

    @Override
    public boolean add(Disposable2 d) {
        ObjectHelper.requireNonNull(d, "d is null");
        // Once disposed, d is disposed right away and false is returned, so nothing added late is
        // left undisposed.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {

                    // The list is created lazily on first add. Adding the same instance twice
                    // stores it twice.
                    List<Disposable2> set = disposables;
                    if (set == null) {
                        set = new LinkedList<>();
                        disposables = set;
                    }
                    set.add(d);

                    return true;
                }
            }
        }
        d.dispose();
        return false;
    }

    /**
     * Removes the disposable and disposes it.
     * <p>
     * If the container has been disposed, the {@code disposable} is not disposed.
     * @param disposable the disposable to remove and dispose, not null
     * @return true if the operation was successful
     */
    @Override
    public boolean remove(Disposable2 disposable) {
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * Removes the disposable without calling dispose on it.
     * @param disposable the disposable to remove
     * @return true if successful, false if the Disposable was not in the container
     */
    @Override
    public boolean delete(Disposable2 disposable) {
        ObjectHelper.requireNonNull(disposable, "Disposable item is null");
        // After the container is disposed, nothing is removed, so remove() never disposes the item
        // a second time.
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<Disposable2> set = disposables;
            if (set == null || !set.remove(disposable)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Disposes every element even when some throw. Fatal errors are rethrown at once. A single
     * error is rethrown through wrapOrThrow, several as one CompositeException. A null list does
     * nothing.
     */
    public void disposeAll(List<Disposable2> list) {
        if (list == null) {
            return;
        }
        List<Throwable> errors = null;
        for (Disposable2 d: list) {
            try {
                d.dispose();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(e);
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List<Disposable2> set;
        // The flag is flipped and the list detached under the lock, so dispose takes effect
        // exactly once. Elements are disposed outside the monitor.
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
