package com.brivovex.vpr.mpc.online;

/**
 * VariableDefinition describes how a variable is represented when it is to be parsed.
 *
 * @param fixed True if the variable should be treated as a fixed point.
 * @param bitLength Number of bits used for this variable.
 */
public record VariableDefinition(
  boolean fixed,
  int bitLength
) {

}
