package com.brivovex.tools.coverage;

/**
 * A Function that can throw an exception.
 *
 * <p>Note: Coverage to be ignored.
 */
@FunctionalInterface
public interface ThrowingFunction<T, R> {
  /**
   * Applies the function to the given argument.
   *
   * @param t the argument
   * @return the result of applying the function to the argument
   * @throws Exception if the function throws an exception
   */
  R apply(T t) throws Exception;
}
