/*
 * Static helpers only; the private constructor blocks instantiation. requireSet returns nothing,
 * so callers keep using their own reference.
 */
package preconditions;

public final class Preconditions {
  private Preconditions() {}

  /**
   * Throws IllegalStateException, naming cls, when t is null; cls itself must be non-null.
   */
  public static <T> void requireSet(T t, Class<T> cls) {
    if (t == null) {
      throw new IllegalStateException(cls.getCanonicalName() + " must be set");
    }
  }
}
