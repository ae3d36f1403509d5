package com.brivovex.tools.coverage;

/**
 * A supplier that can throw an exception.
 *
 * <p>Note: Coverage to be ignored.
 */
@FunctionalInterface
public interface ThrowingSupplier<T> {
  /** Supplies a value. */
  T get() throws Exception;
}
