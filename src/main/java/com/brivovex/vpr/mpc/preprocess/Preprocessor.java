/*
 * Runs a Preprocessing function and returns its result to the caller.
 */
package com.brivovex.vpr.mpc.preprocess;

@FunctionalInterface
public interface Preprocessor {

  <T> T preprocess(Preprocessing<T> preprocessing);
}
