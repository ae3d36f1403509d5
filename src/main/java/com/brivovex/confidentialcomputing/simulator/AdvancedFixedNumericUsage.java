package com.brivovex.confidentialcomputing.simulator;

import com.brivovex.confidentialcomputing.simulator.VprFrescoUsage.Usage;

/**
 * Estimate minimum costs of fixed point operations in {@link dk.alexandra.fresco.lib.fixed.AdvancedFixedNumeric}.
 */
public final class AdvancedFixedNumericUsage {

  private final int fixedScaling;
  private final AdvancedNumericUsage numericUsage;

  /**
   * Constructor.
   */
  public AdvancedFixedNumericUsage(int fixedScaling, int maxBitLength, int securityParameter) {
    // The scaling is kept here because the integer model below only sees bit lengths.
    this.fixedScaling = fixedScaling;
    this.numericUsage = new AdvancedNumericUsage(maxBitLength, securityParameter);
  }

  /**
   * Default constructor with default parameters.
   */
  public AdvancedFixedNumericUsage() {
    // Hypothesis: the bitLength should be bigger or equal to the security parameter
    this(16, 216, 40);
  }

  /**
   * Estimate usage of {@code log}.
   *
   * @return usage of {@code log}. Usage is the minimum cost of the operation
   */
  public Usage log() {
    Usage normalizeFixed = normalizeFixed();
    Usage mult = mult();
    Usage polyEval = polynomialEvaluation(9);

    // The final multLeftKnown is counted after the polynomial.
    return normalizeFixed.combine(mult).combine(polyEval).combine(multLeftKnown());
  }

  /**
   * Estimate usage of {@code reciprocal}.
   *
   * @return usage of {@code reciprocal}. Usage is the complete cost of the operation
   */
  public Usage reciprocal() {
    Usage normalizeFixed = normalizeFixed().combine(signFixed());
    Usage mult = mult();
    Usage polyEval = polynomialEvaluation(3);

    // With the default scaling of 16, log3(17) is about 2.58 and log2(99) truncates to 6, so this
    // gives ceil(0.43) = 1 iteration.
    int length = (int) Math.ceil(AdvancedNumericUsage.logHelper(fixedScaling + 1, 3) / AdvancedNumericUsage.log2(99));
    for (int i = 0; i < length; i++) {
      // Each iteration adds three fixed point multiplications, each with its own truncation.
      mult = mult.combine(mult()).combine(mult()).combine(mult());
    }
    Usage amountToNorm = twoPower();
    // The leading mult() and amountToNorm are added on top of the loop total held in mult; the
    // trailing multiplication is a plain integer one with no truncation.
    return mult().combine(amountToNorm).combine(mult).combine(polyEval).combine(normalizeFixed).combine(numericUsage.mult());
  }

  /**
   * Estimate usage of {@code sqrt}.
   *
   * @return usage of {@code sqrt}. Usage is the complete cost of the operation
   */
  public Usage sqrt() {
    Usage normalizeFixed = normalizeFixed();
    Usage reciprocalGuess = polynomialEvaluation(5).combine(mult());
    Usage sign = signFixed();
    Usage divideByN = numericUsage.shiftRight().combine(numericUsage.mults(4));
    Usage mult = twoPower().combine(mult());
    Usage epsilon = mult();
    Usage cond = condSelect();
    return normalizeFixed.combine(reciprocalGuess).combine(sign).combine(divideByN).combine(mult).combine(epsilon).combine(cond);
  }

  /**
   * Estimate usage of {@code 2^x}. Does not include the final recombination.
   *
   * @return usage of {@code twoPower}. Usage is the minimum cost of the operation
   */
  public Usage twoPower() {
    // log2 truncates, so a scaling of 16 gives 4 rounds and a scaling of 20 also gives 4.
    int size = AdvancedNumericUsage.log2(fixedScaling);
    Usage condition = numericUsage.compareLeq();
    // This starts as a plain integer multiplication; each round adds two truncated ones, so the
    // default gives 1 plain and 8 fixed multiplications.
    Usage multiplyLessThanN = numericUsage.mult();
    Usage extractBits = numericUsage.toBits(size);
    Usage cond = numericUsage.mult();
    for (int i = 0; i < size; i++) {
      multiplyLessThanN = multiplyLessThanN.combine(mult()).combine(mult());
    }
    return condition.combine(multiplyLessThanN).combine(extractBits).combine(cond);
  }

  /**
   * Estimate usage of multiplication of a known value with a fixed point value.
   *
   * @return usage of {@code multLeftKnown}. Usage is the minimum cost of the operation
   */
  public Usage multLeftKnown() {
    return numericUsage.trunc();
  }

  /**
   * Estimate usage of multiplication operation.
   *
   * @return usage of {@code mult}. Usage is the minimum cost of the operation
   */
  public Usage mult() {
    // A fixed point product has to be rescaled, so every multiplication pays one truncation on top
    // of the integer multiplication.
    return numericUsage.mult().combine(numericUsage.trunc());
  }

  /**
   * Estimate usage of {@code polynomialEvaluation}.
   * Usage is the minimum cost of the operation
   *
   * @param polyLength the length of the polynomial
   * @return usage of {@code polynomialEvaluation}.
   */
  public Usage polynomialEvaluation(int polyLength) {
    // The first coefficient only needs a multiplication by a known value, with no secret
    // multiplication.
    Usage multiplyKnownFixed = multLeftKnown();
    // The loop runs polyLength - 2 times, so 9 coefficients cost 7 fixed multiplications. Lengths
    // below 3 add none.
    for (int i = polyLength - 3; i >= 0; i--) {
      multiplyKnownFixed = multiplyKnownFixed.combine(mult());
    }
    return multiplyKnownFixed;
  }

  /**
   * Estimate usage of {@code random}.
   *
   * @return usage of {@code random}. Usage is the minimum cost of the operation
   */
  public Usage random() {
    // One random bit per fractional bit, with no multiplications.
    return new Usage(fixedScaling, 0, 0);
  }

  /**
   * Estimate usage of normalization.
   *
   * @return usage of {@code normalize}. Usage is the minimum cost of the operation
   */
  public Usage normalizeFixed() {
    // Normalization runs over twice the scaling, which is 32 bits by default.
    return numericUsage.normalize(fixedScaling * 2);
  }

  /**
   * Estimate usage of a conditional selection.
   *
   * @return conditional selection based on a conditional bit.
   */
  public Usage condSelect() {
    return numericUsage.condSelect();
  }

  /**
   * Usage for rounding down to an integer.
   *
   * @return usage for round down to a fixed point integer.
   */
  public Usage floor() {
    // Rounding down drops the fractional bits. The default mod2m(16) costs 30 multiplications.
    return numericUsage.shiftRight(fixedScaling);
  }

  /**
   * Estimate sign of a fixed point number usage.
   *
   * @return usage {@code sign}.
   */
  public Usage signFixed() {
    return numericUsage.sign();
  }

  /**
   * Approximate usage of the inner product.
   *
   * @param size the approximate size of the inner product
   * @return the usage of an inner product of approximate size
   */
  public Usage innerProductFixed(int size) {
    return numericUsage.innerProduct(size).combine(numericUsage.trunc());
  }

  /**
   * Usage of the inner product.
   *
   * @return the usage of the part when the left array is public.
   */
  public Usage innerProductWithPublicPart() {
    return numericUsage.trunc();
  }

  /**
   * Estimate addition of usage.
   *
   * @return usage of {@code add}. Usage is the minimum cost of the operation
   */
  public Usage sum() {
    return Usage.zero();
  }

  /**
   * Estimate exp of the input.
   *
   * @return usage of {@code exp}. Usage is the minimum cost of the operation
   */
  public Usage exp() {
    Usage lessThan = leq();
    Usage mult = multLeftKnown().combine(numericUsage.mult());
    Usage floor = floor();
    Usage twoPower = twoPower();
    Usage polyEval = polynomialEvaluation(9);
    // This adds the complete cost of reciprocal, including its own normalization and sign.
    Usage reciprocal = reciprocal();
    return lessThan.combine(mult).combine(floor).combine(twoPower).combine(polyEval).combine(reciprocal).combine(condSelect()).combine(mult());
  }

  /**
   * Main method for easy testing of bit-length and various overheads.
   */
  public static void main(String[] args) {
    AdvancedFixedNumericUsage advancedFixedNumericUsage = new AdvancedFixedNumericUsage();
    System.out.println(advancedFixedNumericUsage.privateDiv());

  }

  /**
   * estimate the usage of division by public divisor.
   *
   * @return {@code divide} usage.
   */
  public Usage pubDiv() {
    return numericUsage.pubDivide();
  }

  /**
   * estimate the usage of private divide.
   */
  public Usage privateDiv() {
    return numericUsage.privateDivide();
  }

  /**
   * estimate usage of scaling.
   */
  public Usage scale() {
    return numericUsage.trunc();
  }

  /**
   * Estimate usage of {@code open}.
   *
   * @return usage of {@code open}. Usage is the minimum cost of the operation
   */
  public Usage open() {
    return Usage.zero();
  }

  /**
   * Estimate usage of {@code leq}.
   *
   * @return usage of {@code leq}. Usage is the minimum cost of the operation
   */
  public Usage leq() {
    return numericUsage.compareLeq();
  }
}
