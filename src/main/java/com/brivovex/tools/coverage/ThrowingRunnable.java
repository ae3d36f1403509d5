package com.brivovex.tools.coverage;

/**
 * A Runnable that can throw a checked exception.
 *
 * <p>Note: Coverage to be ignored.
 */
@FunctionalInterface
public interface ThrowingRunnable {
  /** Runs the operation.
   * @throws Exception if the operation throws an exception
   * */
  void run() throws Exception;
}
