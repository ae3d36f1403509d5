package com.brivovex.tools.coverage;

import java.util.function.BiConsumer;

/**
 * Runs code that can throw, logging an exception instead of letting it escape.
 *
 * <p>Note: Coverage to be ignored.
 */
public final class ExceptionLogger {

  private ExceptionLogger() {}

  /**
   * Runs the runnable; an exception is handed to the log method with the message.
   *
   * @param log the log method, for example {@code logger::warn}
   * @param runnable the code to run
   * @param message the message logged with the exception
   */
  public static void handle(
      BiConsumer<String, Throwable> log, ThrowingRunnable runnable, String message) {
    try {
      runnable.run();
    } catch (Exception e) {
      log.accept(message, e);
    }
  }
}
