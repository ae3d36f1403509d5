package com.brivovex.vpr.mpc.online;

import java.math.BigInteger;

/**
 * Input combines a value share together with a triple blinded share that supports reconstruction
 * when the original share is shared with the XOR scheme.
 */
public final class InputShare {

  private final BigInteger share;
  private final BigInteger tripleShareA;
  private final BigInteger tripleMacA;

  /**
   * The triple parts may be null; null marks an XOR shared input.
   */
  InputShare(final BigInteger share, final BigInteger tripleShareA, final BigInteger tripleMacA) {
    this.share = share;
    this.tripleShareA = tripleShareA;
    this.tripleMacA = tripleMacA;
  }

  /**
   * Creates an {@link InputShare} with the given byte arrays. Converting the shares into {@link
   * BigInteger}.
   *
   * @param share is the share as a byte array
   * @param tripleShareA is the triple blinded input share part as a byte array
   * @param tripleMacA is the triple blinded input MAC part as a byte array
   * @return a new {@link InputShare} with the share parts as {@link BigInteger}
   */
  public static InputShare create(byte[] share, byte[] tripleShareA, byte[] tripleMacA) {
    // Signum 1 reads each array as an unsigned big-endian magnitude, so a set top bit never gives
    // a negative number.
    return new InputShare(
        new BigInteger(1, share), new BigInteger(1, tripleShareA), new BigInteger(1, tripleMacA));
  }

  /**
   * Creates an {@link InputShare} using only a value share.
   *
   * <p>No triple shares are set.
   *
   * @param share a byte array that represents a share of an actual value
   * @return a new {@link InputShare} with only the value set
   */
  public static InputShare create(byte[] share) {
    // With no triple parts, reconstruction takes the bitwise XOR path.
    return new InputShare(new BigInteger(1, share), null, null);
  }

  /**
   * Validates if the data set is a triple blinded input.
   *
   * @return true if the data appears to be a triple blinded input share, false if not
   */
  public boolean isTripleBlindedInput() {
    // Only tripleShareA is checked, so a non-null tripleShareA with a null MAC still counts as
    // triple blinded.
    return this.tripleShareA != null;
  }

  /**
   * The share of the value in the input share set.
   *
   * @return a {@link BigInteger} describing a value
   */
  public BigInteger getShare() {
    return share;
  }

  /**
   * Gets the triple value input in the triple shared input set.
   *
   * @return a {@link BigInteger} describing the input shared in the triples
   */
  public BigInteger getTripleShareA() {
    return tripleShareA;
  }

  /**
   * Gets the triple MAC value in the triple shared input set.
   *
   * @return a {@link BigInteger} describing the MAC shared in the triples
   */
  public BigInteger getTripleMacA() {
    return tripleMacA;
  }
}
