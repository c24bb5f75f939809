/*
 * A latch with a count of one lets a thread wait until the stream finishes, then return the stored
 * value or rethrow the stored error. Subclasses fill value and error, and onComplete releases the
 * latch. dispose sets the flag and cancels the upstream.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.internal.util.BlockingHelper;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.CountDownLatch;

public abstract class BlockingSingleObserver<T> extends CountDownLatch implements Observer<T>, Disposable2 {
   public volatile boolean disposed;
   public T value;
   public Throwable error;
   public Disposable2 upstream;

   public BlockingSingleObserver() {
      super(1);
   }

   public final T blockingGet() {
      // Waiting is skipped once the latch is released. verifyNonBlocking may throw when the
      // current thread is flagged as non-blocking.
      if (this.getCount() != 0L) {
         try {
            BlockingHelper.verifyNonBlocking();
            this.await();
         } catch (InterruptedException ex) {
            // On interrupt, the upstream is cancelled before rethrowing so the source stops.
            this.dispose();
            throw ExceptionHelper.wrapOrThrow(ex);
         }
      }

      Throwable e = this.error;
      if (e != null) {
         throw ExceptionHelper.wrapOrThrow(e);
      } else {
         return this.value;
      }
   }

   @Override
   public final void onSubscribe(Disposable2 d) {
      this.upstream = d;
      // Handles dispose() being called before onSubscribe, while upstream was still null.
      if (this.disposed) {
         d.dispose();
      }
   }

   @Override
   public final void onComplete() {
      this.countDown();
   }

   @Override
   public final void dispose() {
      this.disposed = true;
      Disposable2 d = this.upstream;
      if (d != null) {
         d.dispose();
      }
   }

   @Override
   public final boolean isDisposed() {
      return this.disposed;
   }
}
