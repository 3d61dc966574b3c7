package app.sentinel;

/**
 * Holder for the shared {@link Sentinel}.
 */
public final class Sentinels {

  /**
   * The only instance created anywhere in the code shown; `current` starts pointing at it.
   */
  public static final Sentinel EMPTY = new Sentinel();

  /**
   * Sentinel shared across the application; starts as {@link #EMPTY}.
   */
  public static volatile Sentinel current = EMPTY;

  private Sentinels() {}

  /**
   * Blank marker class.
   */
  public static final class Sentinel {
    /**
     * Private, so only code inside Sentinels can create instances.
     */
    private Sentinel() {}
  }

}
