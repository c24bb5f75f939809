/*
 * Declares a release operation and a query reporting whether that release has already run.
 */
package unnamed;

public interface Disposable2 {
    void dispose();

    boolean isDisposed();
}
