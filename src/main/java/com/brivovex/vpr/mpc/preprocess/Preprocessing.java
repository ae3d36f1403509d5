/*
 * A function that maps the Mascot operations to a preprocessing result.
 */
package com.brivovex.vpr.mpc.preprocess;

import java.util.function.Function;

@FunctionalInterface
public interface Preprocessing<T> extends Function<Mascot, T> {

}
