/*
 * Samples one Observable by a second one. Each upstream item overwrites a single latest-value
 * slot, the AtomicReference the subscriber extends, and each sampler signal emits and clears that
 * slot, so of the items between two samples only the last survives. The main source is subscribed
 * first, and its onSubscribe then subscribes the sampler through SamplerSubscriber. With emitLast,
 * completion of either source flushes the pending value before onComplete; without it, completion
 * drops that value.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.internal.operators.observable.AbstractObservableWithUpstream;
import io.reactivex.observers.SerializedObserver;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class SampleOperator<T> extends AbstractObservableWithUpstream<T, T> {
   public final ObservableSource<?> other;

   public final boolean emitLast;

   public SampleOperator(ObservableSource<T> source, ObservableSource<?> other, boolean emitLast) {
      super(source);
      this.other = other;
      this.emitLast = emitLast;
   }

   @Override
   public void subscribeActual(Observer<? super T> observer) {
      // Serializes the signals that the main source and the sampler may deliver from different
      // threads.
      SerializedObserver<T> serial = new SerializedObserver<T>(observer);

      if (emitLast) {
          source.subscribe(new SampleMainEmitLast<T>(serial, other));
      } else {
          source.subscribe(new SampleMainNoLast<T>(serial, other));
      }
   }

   public abstract static class SampleMainBase<T> extends AtomicReference<T>
   implements Observer<T>, Disposable2 {

      private static final long serialVersionUID = -3517602651313910099L;

      public final Observer<? super T> downstream;

      public final ObservableSource<?> sampler;

      /**
       * Holds the sampler's Disposable2; a DISPOSED marker here is also what isDisposed reports.
       */
      public final AtomicReference<Disposable2> otherDisposable = new AtomicReference<Disposable2>();

      public Disposable2 upstream;

      public SampleMainBase(Observer<? super T> downstream, ObservableSource<?> sampler) {
          this.downstream = downstream;
          this.sampler = sampler;
      }

      public void otherComplete() {
          upstream.dispose();
          completeAfterOther();
      }

      public void emitValue() {
          // getAndSet(null) clears the slot atomically, so a value is emitted at most once.
          // Example: main emits 1, 2, 3, then the sampler ticks and only 3 goes out; a second tick
          // with no new item emits nothing.
          T value = getAndSet(null);
          if (value != null) {
              downstream.onNext(value);
          }
      }

      @Override
      public void dispose() {
          DisposableHelper.dispose(otherDisposable);
          upstream.dispose();
      }

      @Override
      public boolean isDisposed() {
          return otherDisposable.get() == DisposableHelper.DISPOSED;
      }

      public abstract void mainComplete();

      public abstract void completeAfterOther();

      @Override
      public void onNext(T t) {
          // Each item replaces the previous one; lazySet is an ordered write, read later by
          // getAndSet in emitValue.
          lazySet(t);
      }

      @Override
      public void onError(Throwable t) {
          // A main error cancels the sampler and drops any pending value before erroring
          // downstream.
          DisposableHelper.dispose(otherDisposable);
          downstream.onError(t);
      }

      @Override
      public void onComplete() {
          // The sampler is cancelled first so it cannot tick while completion is handled.
          DisposableHelper.dispose(otherDisposable);
          mainComplete();
      }

      @Override
      public void onSubscribe(Disposable2 s) {
          if (DisposableHelper.validate(this.upstream, s)) {
              this.upstream = s;
              downstream.onSubscribe(this);
              // If downstream disposed inside its onSubscribe call above, otherDisposable already
              // holds DISPOSED and the sampler is never subscribed.
              if (otherDisposable.get() == null) {
                  sampler.subscribe(new SamplerSubscriber<T>(this));
              }
          }
      }

      public void otherError(Throwable e) {
          // A sampler error cancels the main source and errors downstream without emitting the
          // pending value.
          upstream.dispose();
          downstream.onError(e);
      }

      public abstract void drainLoop();

      public boolean setOther(Disposable2 o) {
          // setOnce keeps only the first Disposable2; if the slot already holds DISPOSED, the
          // incoming one is disposed at once.
          return DisposableHelper.setOnce(otherDisposable, o);
      }
   }

   public static final class SampleMainNoLast<T> extends SampleMainBase<T> {
      private static final long serialVersionUID = -3029755663834015785L;

      public SampleMainNoLast(Observer<? super T> downstream, ObservableSource<?> sampler) {
          super(downstream, sampler);
      }

      @Override
      public void mainComplete() {
          downstream.onComplete();
      }

      @Override
      public void completeAfterOther() {
          // Sampler completion ends the stream without flushing the pending value.
          downstream.onComplete();
      }

      @Override
      public void drainLoop() {
          emitValue();
      }
   }

   public static final class SampleMainEmitLast<T> extends SampleMainBase<T> {

      private static final long serialVersionUID = -3029755663834015785L;

      /**
       * Counts drain requests: only the caller that moves it from 0 runs the drain body, the
       * others just increment, and the loop repeats until the count drops back to 0.
       */
      public final AtomicInteger wip;

      public volatile boolean done;

      public SampleMainEmitLast(Observer<? super T> downstream, ObservableSource<?> sampler) {
          super(downstream, sampler);
          this.wip = new AtomicInteger();
      }

      @Override
      public void mainComplete() {
          // done is set before the increment so a drain already running sees it on its next pass.
          this.done = true;
          if (wip.getAndIncrement() == 0) {
              emitValue();
              downstream.onComplete();
          }
      }

      @Override
      public void completeAfterOther() {
          this.done = true;
          if (wip.getAndIncrement() == 0) {
              emitValue();
              downstream.onComplete();
          }
      }

      @Override
      public void drainLoop() {
          if (wip.getAndIncrement() == 0) {
              do {
                  // Example: mainComplete increments wip while a drain runs and skips its own
                  // emit; the loop finds the count nonzero, reads done as true, emits the last
                  // value and completes without decrementing.
                  boolean d = done;
                  emitValue();
                  if (d) {
                      downstream.onComplete();
                      return;
                  }
              } while (wip.decrementAndGet() != 0);
          }
      }
   }

   public static final class SamplerSubscriber<T> implements Observer<Object> {
       public final SampleMainBase<T> parent;

       public SamplerSubscriber(SampleMainBase<T> parent) {
           this.parent = parent;
       }

       @Override
       public void onError(Throwable e) {
           parent.otherError(e);
       }

       @Override
       public void onComplete() {
           parent.otherComplete();
       }

       @Override
       public void onNext(Object t) {
           // Every sampler item, whatever its value, triggers one drain.
           parent.drainLoop();
       }

       @Override
       public void onSubscribe(Disposable2 s) {
           parent.setOther(s);
       }
   }
}
