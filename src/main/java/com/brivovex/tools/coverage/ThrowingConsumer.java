package com.brivovex.tools.coverage;

/**
 * A Consumer that can throw a checked exception.
 *
 * <p>Note: Coverage to be ignored.
 */
@FunctionalInterface
public interface ThrowingConsumer<T> {
  /**
   * Accepts an input argument and performs some operation on it.
   *
   * @param t the input argument
   * @throws Exception if the operation throws an exception
   */
  void accept(T t) throws Exception;
}
