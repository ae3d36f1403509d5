package com.brivovex.tools.coverage;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/** Utility class for common functions. */
public final class FunctionUtility {

  /**
   * The private constructor means this class is never instantiated and only its static factories
   * are used.
   */
  private FunctionUtility() {}

  /**
   * Null function
   *
   * @param <T> Input type
   * @param <S> Output type
   * @return Function that ignores the argument and returns null
   */
  public static <T, S> Function<T, S> nullFunction() {
    // The argument, even null, is ignored and null is returned, so callers must accept a null
    // result wherever this function is used.
    return t -> null;
  }

  /**
   * Null BiFunction
   *
   * @param <T> First input type
   * @param <S> Second input type
   * @param <U> Output type
   * @return BiFunction that ignores two arguments and returns null
   */
  public static <T, S, U> BiFunction<T, S, U> nullBiFunction() {
    return (t, s) -> null;
  }

  /**
   * No operation BiConsumer
   *
   * @param <T> First input type
   * @param <S> Second input type
   * @return BiConsumer that ignores both arguments
   */
  public static <T, S> BiConsumer<T, S> noOpBiConsumer() {
    return (t, s) -> {};
  }

  /**
   * No operation Consumer
   *
   * @param <T> Input type
   * @return Consumer that ignores the argument
   */
  public static <T> Consumer<T> noOpConsumer() {
    return t -> {};
  }

  /**
   * No operation Runnable
   *
   * @return Runnable that does nothing
   */
  public static Runnable noOpRunnable() {
    return () -> {};
  }

  /**
   * Null Supplier
   *
   * @param <T> Output type
   * @return Supplier that returns null
   */
  public static <T> Supplier<T> nullSupplier() {
    // The supplier always gives null, and callers need to treat null as a normal value.
    return () -> null;
  }
}
