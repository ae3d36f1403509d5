package com.brivovex.confidentialcomputing.simulator;

import com.brivovex.confidentialcomputing.simulator.VprFrescoUsage.Usage;

import java.math.BigInteger;

/**
 * Estimate minimum costs of integer operations in {@link dk.alexandra.fresco.lib.common.math.AdvancedNumeric}.
 */
public final class AdvancedNumericUsage {

  private final int maxBitLength;
  private final int securityParameter;
  private static final int MAX_DIGITS_2 = 977;

  private static final double LOG_2 = Math.log(2);
  private static final double LOG_3 = Math.log(3);

  /**
   * Constructor.
   */
  public AdvancedNumericUsage(int maxBitLength, int securityParameter) {
    this.maxBitLength = maxBitLength;
    this.securityParameter = securityParameter;
  }

  /**
   * Default constructor with default parameters.
   */
  public AdvancedNumericUsage() {
    // Hypothesis: the bitLength should be bigger or equal to the security parameter
    this(216, 40);
  }

  /**
   * Estimate usage of {@code divide}.
   *
   * @return usage of {@code divide}. Usage is the minimum cost of the operation
   */
  public Usage pubDivide() {
    // By default the shift is over 216 / 2 - 1 = 107 bits.
    return sign()
        .combine(mults(2))
        .combine(shiftRight(maxBitLength / 2 - 1))
        .combine(trunc()
        );
  }

  /**
   * Estimate usage of private divide.
   *
   * @return usage of private divide. Usage is the minimum cost of the operation
   */
  public Usage privateDivide() {
    // By default this is 54 bits, giving log2Div(54) = 6 iterations.
    int maximumBitLength = maxBitLength / 4;
    int amountOfIterations = log2Div(maximumBitLength);
    Usage initSequential = sign()
        .combine(sign())
        .combine(mults(3));
    Usage generateHelpValues = bitLength(maximumBitLength);
    Usage computeFirstApproximation = privateExp(log2Div(maximumBitLength));
    for (int i = 0; i < amountOfIterations; i++) {
      // Each iteration adds two rounds, each a shift over the quarter length plus one
      // multiplication.
      initSequential = initSequential.combine(shiftRight(maximumBitLength).combine(mult())).combine(shiftRight(maximumBitLength).combine(mult()));
    }
    return initSequential.combine(generateHelpValues).combine(computeFirstApproximation).combine(shiftRight(maximumBitLength)).combine(mults(3));
  }

  /**
   * Estimate usage of public exponent.
   *
   * @param exponent the public exponent
   * @return usage of {@code pubExp}. Usage is the minimum cost of the operation
   */
  public Usage pubExp(BigInteger exponent) {
    Usage mult = Usage.zero();
    // The first odd step is not counted
    boolean  acceptsFreeMults = true;
    // The exponent must be at least 1: zero stays zero when halved and never reaches ONE, so the
    // loop would not end.
    while (!exponent.equals(BigInteger.ONE)) {
      if (exponent.getLowestSetBit() == 0) {
        // odd exponent
        if (acceptsFreeMults) {
          // This step only clears the flag and leaves the exponent as it is, so the next pass sees
          // the same odd value.
          acceptsFreeMults = false;
        } else {
          mult = mult.combine(mult());
          mult = mult.combine(mult());
          exponent = exponent.subtract(BigInteger.ONE).shiftRight(1);
        }
      } else {
        // even exponent
        exponent = exponent.shiftRight(1);
        mult = mult.combine(mult());
      }
    }
    return mult;
  }

  /**
   * {@code privateExp}.
   *
   * @param maxExponentLength the max value of the exponent
   * @return usage of {@code privateExp}. Usage is the minimum cost of the operation
   */
  public Usage allPrivateExp(int maxExponentLength) {
    // First bits and then multiplications
    Usage bits = toBits(maxExponentLength);
    // Three multiplications per exponent bit, minus one.
    Usage mult = new Usage(0, 0, 3 * maxExponentLength - 1);
    return bits.combine(mult);
  }

  /**
   * {@code privateExp}.
   *
   * @param maxExponentLength the max value of the exponent
   * @return usage of {@code privateExp}. Usage is the minimum cost of the operation
   */
  public Usage privateExp(int maxExponentLength) {
    // First bits and then multiplications
    Usage bits = toBits(maxExponentLength);
    Usage mult = new Usage(0, 0, maxExponentLength - 1);
    return bits.combine(mult);
  }

  /**
   * Estimate usage of {@code sum}.
   *
   * @return usage of {@code sum}. Usage is the minimum cost of the operation
   */
  public Usage sum() {
    return Usage.zero();
  }

  /**
   * Estimate usage of {@code product}.
   *
   * @return usage of {@code product}. Usage is the minimum cost of the operation
   */
  public Usage product(int length) {
    // A product of n factors takes n - 1 multiplications.
    return new Usage(0, 0, length - 1);
  }

  /**
   * Estimate usage of {@code mod}.
   *
   * @return usage of {@code mod}. Usage is the minimum cost of the operation
   */
  public Usage mod() {
    return pubDivide();
  }

  /**
   * Estimate usage of {@code sqrt}.
   *
   * @return usage of {@code sqrt}. Usage is the minimum cost of the operation
   */
  public Usage sqrt(int maxInputLength) {
    Usage bitLength = bitLength(maxInputLength);
    Usage mod2 = shiftRight();
    // This uses the bit length of the number maxInputLength itself, not maxInputLength as a
    // length. For example, 54 has bit length 6.
    Usage firstApproximation = privateExp(BigInteger.valueOf(maxInputLength).bitLength());
    // log2 truncates, so an input length of 54 gives 5 rounds, each with a full private division.
    for (int i = 0; i < log2(maxInputLength); i++) {
      bitLength = bitLength.combine(privateDivide());
      mod2 = mod2.combine(shiftRight());
    }
    return firstApproximation.combine(bitLength).combine(mod2);
  }

  /**
   * Estimate usage of {@code log}.
   *
   * @return usage of {@code log}. Usage is the minimum cost of the operation
   */
  public Usage log(int maxInputLength) {
    Usage bitLength = bitLength(maxInputLength);
    Usage remainder = shiftRight(16);
    return bitLength.combine(remainder);
  }

  /**
   * Estimate usage of {@code innerProduct}.
   *
   * @return usage of {@code innerProduct}. Usage is the minimum cost of the operation
   */
  public Usage innerProduct(int size) {
    return new Usage(0, 0, size);
  }

  /**
   * Usage of {@code innerProductWithPublicPart}.
   *
   * @return usage of {@code innerProductWithPublicPart}. Usage is the minimum cost of the operation
   */
  public Usage innerProductWithPublicPart() {
    return Usage.zero();
  }

  /**
   * Estimate usage of {@code shiftRight}.
   *
   * @return usage of {@code shiftRight}. Usage is the minimum cost of the operation
   */
  public Usage shiftRight() {
    return mod2m(1, maxBitLength);
  }

  /**
   * Estimate usage of {@code shiftRight}.
   *
   * @return usage of {@code shiftRight}. Usage is the minimum cost of the operation
   */
  public Usage shiftRight(int shift) {
    return mod2m(shift);
  }

  /**
   * Estimate usage of {@code normalize}. Inefficient method.
   *
   * @return usage of {@code normalize}. Usage is the minimum cost of the operation
   */
  public Usage normalize(int norm) {
    // The first call to toBits skips the outer mod2m because twos is true.
    Usage bits = toBits(norm);
    Usage lessThanZero = lessThanZero();
    return bits.combine(lessThanZero).combine(normalizeSInt(norm));
  }

  private Usage normalizeSInt(int norm) {
    // Each leaf costs 1 multiplication and each split costs 3, so a norm of n costs 4n - 3. The
    // final multiplication makes it 4n - 2, which is 126 for a norm of 32.
    return internalNorm(norm, Usage.zero()).combine(mult());
  }

  /**
   * Estimate usage of {@code invert}.
   *
   * @return usage of {@code invert}.
   */
  public Usage invert() {
    // 1 pre
    return new Usage(0, 1, 1);
  }

  /**
   * Estimate usage of {@code swapIf}.
   *
   * @return usage of {@code swapIf}. Usage is the minimum cost of the operation
   */
  public Usage swapIf() {
    return condSelect().combine(condSelect());
  }

  /**
   * Estimate usage of {@code bit length}.
   *
   * @param maxBitLength the maximal length of the input
   * @return usage of {@code bitLength}. bit length is the minimum cost of the normalization
   */
  public Usage bitLength(int maxBitLength) {
    Usage bits = toBits(maxBitLength);
    // Inefficient method
    return bits.combine(highestBit(maxBitLength, Usage.zero())).combine(mult());
  }

  private Usage highestBit(int bits, Usage acc) {
    // bits must be at least 1. With 0 the halves stay 0 and the recursion never ends.
    if (bits == 1) {
      return acc;
    } else {
      int bot = bits / 2;
      int top = bits - bot;
      Usage bUsage = this.highestBit(bot, acc);
      Usage tUsage = this.highestBit(top, acc);
      // With a zero accumulator the total is 3 * (bits - 1) multiplications. For example, 54 bits
      // give 159.
      return bUsage.combine(tUsage.combine(mults(3))); // sel(x &!y,x,y) 
    }
  }

  /**
   * Estimate usage of {@code keyedCompareAndSwap}.
   *
   * @param length the size of the key
   * @return usage of {@code keyedCompareAndSwap}. Usage is the minimum cost of the operation
   */
  public Usage keyedCompareAndSwap(int length) {
    Usage normal = compareLt();
    // The bound is inclusive, so a key of size length costs length + 1 selections.
    for (int i = 0; i <= length; i++) {
      normal = normal.combine(condSelect());
    }
    return normal;
  }

  /**
   * Estimate usage of bits to integer.
   *
   * @return usage of {@code bitsToInteger}. Usage is the minimum cost of the operation
   */
  public Usage bitsToInteger() {
    return Usage.zero();
  }

  private Usage internalNorm(int norm, Usage acc) {

    // norm must be at least 1. With 0 the recursion never ends.
    if (norm == 1) {
      return acc.combine(mult());
    } else {
      int p = norm / 2;
      int k = norm - p;
      Usage x = internalNorm(p, acc);
      Usage y = internalNorm(k, acc);
      // The children above still see the original acc; the three selections are added only at this
      // level.
      for (int i = 0; i < 3; i++) {
        acc = acc.combine(condSelect());
      }
      return x.combine(y).combine(acc);
    }
  }

  /**
   * {@code condSelect}.
   *
   * @return {@code condSelect}
   */
  public Usage condSelect() {
    return mult();
  }

  /**
   * {@code toBits (input bits)}.
   */
  public Usage toBits(int maxInputLength) {
    return toBits(maxInputLength, true, Usage.zero());
  }

  /**
   * {@code toBits (input bits)}.
   */
  private Usage toBits(int bits, boolean twos, Usage acc) {
    // The top call passes twos = true, so only the inner halves pay for their own mod2m.
    Usage m2 = twos ? Usage.zero() : mod2m(bits);

    // bits must be at least 1. With 0 both halves are 0 and the recursion never ends.
    if (bits == 1) {
      return m2.combine(acc);
    } else {

      int k = bits / 2;
      int l = bits - k;
      // This cuts the value at k bits, within a range of the current bit count, before the low
      // half is split further.
      Usage m2kl = mod2m(k, bits);
      Usage leftTop = toBits(k, false, acc.combine(m2kl));
      Usage rightTop = toBits(l, false, m2);

      return leftTop.combine(rightTop);
    }
  }

  /**
   * Estimate usage of right-shift.
   *
   * @return usage of {@code trunc}. Usage is the minimum cost of the operation
   */
  public Usage trunc() {
    // Mask to security parameter and log(bits) bit
    return new Usage(maxBitLength + securityParameter, 0, 0);
  }

  /**
   * Estimate usage of {@code mod2m}.
   *
   * @return usage of {@code mod2m}. Usage is the minimum cost of the operation
   */
  public Usage mod2m(int m) {
    return this.mod2m(m, maxBitLength);
  }

  /**
   * Estimate usage of {@code mod2m}.
   *
   * @param m the number to mod
   * @param maxBitLength the max length of the unknown integer
   * @return usage of {@code mod2m}. Usage is the minimum cost of the operation
   */
  public Usage mod2m(int m, int maxBitLength) {
    // Mask to security parameter and log(bits) bit
    return new Usage(maxBitLength + securityParameter, 0, 2 * m - 2);
  }

  /**
   * Estimate usage of generation of secret-shared random bits.
   *
   * @param size the number of bits to generate
   */
  public Usage additiveMask(int size) {
    return new Usage(size, 0, 0);
  }

  /**
   * Estimate usage of generation of secret-shared random bits.
   */
  public Usage additiveMask() {
    return new Usage(maxBitLength + securityParameter, 0, 0);
  }

  /**
   * Estimate usage of equality.
   *
   * @return usage of {@code equals}. Usage is the minimum cost of the operation
   */
  public Usage equals() {
    return compareZero();
  }

  /**
   * Estimate usage of equality comparison to zero.
   *
   * @return usage of {@code compareZero}. Usage is the minimum cost of the operation
   */
  public Usage compareZero() {
    // Mask to security parameter and log(bits) bit, bits to integer and equals 0
    Usage mask = additiveMask();
    // Only the bit count of the mask is kept; this adds maxBitLength - 1 multiplications.
    return new Usage(mask.bits(), 0, maxBitLength - 1);
  }

  public Usage sign() {
    return compareLeq();
  }

  /**
   * Estimate usage of lessThanOrEqual comparison.
   *
   * @return usage of {@code compareLeq}. Usage is the minimum cost of the operation
   */
  public Usage compareLeq() {
    return lessThanZero();
  }

  /**
   * Estimate usage of lessThan comparison.
   *
   * @return usage of {@code compareLt}. Usage is the minimum cost of the operation
   */
  public Usage compareLt() {
    return lessThanZero();
  }

  /**
   * Estimate usage of lessThanZero.
   *
   * @return usage of {@code lessThanZero}. Usage is the minimum cost of the operation
   */
  public Usage lessThanZero() {
    return mod2m(maxBitLength - 1);
  }

  /**
   * Estimate usage of multiplication operation.
   *
   * @return usage of {@code mult}. Usage is the minimum cost of the operation
   */
  public Usage mult() {
    return new Usage(0, 0, 1);
  }

  /**
   * Usage of repeated all dependent multiplications.
   *
   * @return usage of {@code mults}. Usage is the minimum cost of the operation
   */
  public Usage mults(int m) {
    return new Usage(0, 0, m);
  }

  public static int log2Div(int x) {
    // This rounds up, so 54 gives 6, while log2 below rounds down.
    return (int) Math.ceil(Math.log(x) / LOG_2);
  }

  public static int log2(int x) {
    // The cast truncates toward zero.
    return (int) logHelper(x, 2.0);
  }

  public static double logHelper(double x, double base) {
    return Math.log(x) / Math.log(base);
  }

  public static double logBigIntegerBaseThree(BigInteger x) {
    return logBigInteger(x) / LOG_3;
  }

  /**
   * Options for log that are not base in {@link BigInteger} class. This implementation work for values beyond the max double range.
   *
   * @param val the argument
   * @return the logarithm of the given BigInteger
   */
  public static double logBigInteger(BigInteger val) {
    // A negative input returns NaN and zero returns negative infinity, matching Math.log.
    if (val.signum() < 1) {
      return (val.signum() < 0) ? Double.NaN : Double.NEGATIVE_INFINITY;
    }
    // A double overflows above about 2^1024. The value is cut to 977 bits, and the log of the
    // dropped factor of 2^blex is added back. For example, a 1000-bit value is shifted by 23 bits,
    // and 23 * ln 2 is added.
    int blex = val.bitLength() - MAX_DIGITS_2;
    if (blex > 0) {
      val = val.shiftRight(blex);
    }
    double res = Math.log(val.doubleValue());
    return (blex > 0) ? res + blex * LOG_2 : res;
  }
}
