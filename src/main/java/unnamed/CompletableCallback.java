/*
 * Callbacks for a task reporting its Disposable2 handle, an error, or completion.
 */
package unnamed;

public interface CompletableCallback {
    void onSubscribe(Disposable2 d);
    void onError(Throwable e);
    void onComplete();
}
