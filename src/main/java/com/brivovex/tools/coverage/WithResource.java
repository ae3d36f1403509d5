package com.brivovex.tools.coverage;

/**
 * Opens a resource, applies a function to it and always closes it.
 *
 * <p>Note: Coverage to be ignored.
 */
public final class WithResource {

  private WithResource() {}

  /**
   * Applies the function to the supplied resource, closing the resource afterwards.
   *
   * @param supplier opens the resource
   * @param function the function applied to the resource
   * @param message the message of the unchecked exception that replaces any exception
   * @return the result of the function
   */
  public static <T extends AutoCloseable, R> R apply(
      ThrowingSupplier<T> supplier, ThrowingFunction<? super T, R> function, String message) {
    try (T resource = supplier.get()) {
      return function.apply(resource);
    } catch (Exception e) {
      throw new RuntimeException(message, e);
    }
  }
}
