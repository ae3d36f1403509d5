package com.brivovex.confidentialcomputing.simulator;

/**
 * Help class to quantify the usage of various different MPC protocols. Note that representing these
 * for specific protocols is difficult. First of all, they may be specific to a certain
 * implementation and secondly, the amount might depend on the input. We do our best and include
 * measurement-dependent usages in some cases.
 */
public final class StatUsage {

  private final AdvancedNumericUsage numeric;
  private final AdvancedFixedNumericUsage fixed;

  /**
   * Constructor.
   */
  public StatUsage() {
    // Defaults to 216-bit field elements, a statistical security parameter of 40 and a fixed-point
    // scaling of 16 bits.
    this.numeric = new AdvancedNumericUsage(216, 40);
    this.fixed = new AdvancedFixedNumericUsage(16, 216, 40);
  }

  /**
   * Constructor.
   *
   * @param fixedScaling amount of bits in description of any fixed-point number (including scaling
   *                     factor)
   * @param maxBitLength number of bits in field modulus (note that it is possible for field
   *                     elements to be higher than this bitlength, but this happens with
   *                     probability 1 - 2^{-statistical security})
   * @param securityParameter statistical security parameter
   */
  public StatUsage(final int fixedScaling, final int maxBitLength, final int securityParameter) {
    // Both usage helpers share the same bit length and security parameter.
    this.numeric = new AdvancedNumericUsage(maxBitLength, securityParameter);
    this.fixed = new AdvancedFixedNumericUsage(fixedScaling, maxBitLength, securityParameter);
  }

  /**
   * Compute amount for sum of filtered elements, based on number of elements that was measured.
   *
   * @param measurements amount of measurements (before filtration)
   * @return representation of how much this computation costs
   */
  public VprFrescoUsage.Usage sumFiltered(final int measurements) {
    // The cost grows linearly with the measurement count, and only in the third component. For
    // example, 100 measurements give (0, 0, 100).
    return new VprFrescoUsage.Usage(0, 0, measurements);
  }

}
