package com.brivovex.tools.coverage;

/**
 * Runs code that can throw a checked exception, turning that exception into an unchecked one.
 *
 * <p>Note: Coverage to be ignored.
 */
public final class ExceptionConverter {

  private ExceptionConverter() {}

  /**
   * Runs the runnable; a checked exception is rethrown wrapped in a {@link RuntimeException}.
   *
   * @param runnable the code to run
   */
  public static void run(ThrowingRunnable runnable) {
    try {
      runnable.run();
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
