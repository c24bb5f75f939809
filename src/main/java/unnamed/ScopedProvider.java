package unnamed;

import javax.inject.Provider;

/** A {@link Provider} implementation that memoizes the result from another {@link Provider}. */
public final class ScopedProvider<T> implements Provider<T> {
  /**
   * A sentinel no provider can return, so a null result is cached too and the delegate is called
   * at most once after a successful get().
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider<T> provider;
  public volatile Object value = UNINITIALIZED;

  public ScopedProvider(Provider<T> provider) {
    this.provider = provider;
  }

  /**
   * An existing ScopedProvider is returned as is, so memoization is never layered.
   */
  public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
    Preconditions.checkNotNullObject(delegate);
    return delegate instanceof ScopedProvider ? delegate : new ScopedProvider<>(delegate);
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    // Double-checked read: once value is set, the volatile field lets get() return without
    // locking.
    Object result = value;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = value;
        if (result == UNINITIALIZED) {
          result = provider.get();
          // If provider.get() re-entered get() on this thread and stored a value, both results
          // must be the same object, or this throws.
          value = checkReentrantResult(value, result);

          // We can release the reference to the delegate provider now.
          provider = null;
        }
      }
    }
    return (T) result;
  }

  /**
   * This checks the result of delegate provider's {@code get()} method in reentrant scenarios. The
   * given result is valid if this is the first time through a reentrant scenario, or if the result
   * is being changed to the same thing in a second or later reentrant invocation.
   *
   * @param lastReentrantValue the object returned by the previous invocation of {@code get()},
   *     possibly {@link #UNINITIALIZED} if there has not yet been any previous invocation
   * @param returnedResult the object that is being returned by the current invocation of {@code
   *     get()}
   */
  public static Object checkReentrantResult(Object lastReentrantValue, Object returnedResult) {
    if (lastReentrantValue != ScopedProvider.UNINITIALIZED
        && lastReentrantValue != returnedResult) {
      String typeStr =
          "Scoped provider was invoked recursively returning different results: "
              + lastReentrantValue
              + " & "
              + returnedResult
              + ". This is likely due to a circular dependency.";
      throw new IllegalStateException(typeStr);
    }
    return returnedResult;
  }
}
