/*
 * Static null checks. They throw IllegalStateException naming the expected class, or
 * NullPointerException with a fixed message or one the caller supplies.
 */
package unnamed;

public final class Preconditions {
  public static <T> void checkSet(T value, Class<T> clazz) {
    if (value == null) {
      throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
    }
  }

  public static <T> T checkNotNullObject(T value) {
    // throws NullPointerException when value is null
    value.getClass();
    return value;
  }

  public static <T> T checkNotNullWithMessage(T value, String message) {
    if (value == null) {
      throw new NullPointerException(message);
    }
    return value;
  }

  /**
   * Uses the message variant with the text for provider methods that must not return null.
   */
  public static <T> T checkProvidesNotNull(T value) {
    return checkNotNullWithMessage(value, "Cannot return null from a non-@Nullable @Provides method");
  }
}
