package com.brivovex.confidentialcomputing.simulator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivovex.confidentialcomputing.simulator.VprFrescoUsage.Usage;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import org.junit.jupiter.api.Test;

/**
 * Figures worked out from the estimators' formulas, with the defaults: bit length 216, security
 * parameter 40, scaling 16. So mod2m(m) is (256, 0, 2m - 2), a comparison is mod2m(215) = (256, 0,
 * 428), an equality (256, 0, 215) and a multiplication (0, 0, 1).
 */
class UsageEstimatorsTest {

  private final VprFrescoUsage vpr = new VprFrescoUsage();
  private final AdvancedNumericUsage numeric = new AdvancedNumericUsage();
  private final AdvancedFixedNumericUsage fixed = new AdvancedFixedNumericUsage();

  @Test
  void roundsFollowTheBaseThreeLogarithmOfThePrime() {
    // log3(251) = 5.03: 6 rounds; reduced: ceil(5.03 - 2 * log3(5.03)) = ceil(2.09) = 3.
    assertEquals(6, VprFrescoUsage.getRounds(VprFrescoUsage.PRIME_8));
    assertEquals(3, VprFrescoUsage.getReducedRounds(VprFrescoUsage.PRIME_8));
    // log3(2^256) = 161.5.
    assertEquals(162, VprFrescoUsage.getRounds(VprFrescoUsage.PRIME_256));
    // ceil(log3 n) must stay below the 3 reduced rounds: 9 ciphers pass, 10 do not.
    assertTrue(VprFrescoUsage.validateReducedMerge(9, VprFrescoUsage.PRIME_8));
    assertFalse(VprFrescoUsage.validateReducedMerge(10, VprFrescoUsage.PRIME_8));
  }

  @Test
  void mergeCountsTwoCubesPerRoundAfterTheFirst() {
    // x^3 costs 2 multiplications; 2 cubes, then 2 per round after the first, plus one element.
    assertEquals(new Usage(0, 1, 4 + 5 * 4), vpr.merge(1, 8));
    assertEquals(new Usage(0, 1, 4 + 2 * 5 * 4), vpr.merge(2, 8));
    assertEquals(new Usage(0, 1, 4 + 2 * 4), vpr.mergeReduced(1, 8));
  }

  @Test
  void filterCountsOneOperationPerOperatorAndElement() {
    assertEquals(new Usage(3 * 2 * 256, 0, 3 * (428 + 215 + 1)), vpr.filter(3, ">", "==", "&"));
    assertEquals(new Usage(2 * 2 * 256, 0, 2 * (428 + 428)), vpr.filter(2, "<=", "<"));
    assertEquals(Usage.zero(), vpr.filter(4));
    RuntimeException unknown = assertThrows(RuntimeException.class, () -> vpr.filter(0, "<>"));
    assertEquals("Unknown operator", unknown.getMessage());
  }

  @Test
  void countMeanMinAndMaxAggregations() {
    // Two passes of three comparisons, one equality and one multiplication.
    assertEquals(new Usage(2 * 4 * 256, 0, 2 * (3 * 428 + 215 + 1)), vpr.count());
    // 5 elements: 5 selections, then pairs 3 + 2 + 1, each a comparison and a selection.
    assertEquals(new Usage(6 * 256, 0, 5 + 6 * 429), vpr.min(5));
    // 4 elements: pairs 2 + 1.
    assertEquals(new Usage(3 * 256, 0, 4 + 3 * 429), vpr.max(4));
    assertEquals(new Usage(0, 0, 1), vpr.min(1));
    // The filtered sum (one triple an element) and a private division.
    assertEquals(new Usage(0, 0, 10).combine(numeric.privateDivide()), vpr.mean(10));
    assertEquals(new Usage(0, 0, 100), new StatUsage().sumFiltered(100));
  }

  @Test
  void integerOperations() {
    // Quarter length 54 over log2Div(54) = 6 iterations: two signs and 3 multiplications, 12
    // shifts over 54 bits with a multiplication each, the bit length of 54 bits (its bits: 29570
    // bits and 604 triples, the highest bit 3 * 53 = 159), privateExp(6) (bits of 6: 2776 bits, 16
    // triples; and 5 multiplications), a last shift and 3 multiplications.
    assertEquals(new Usage(2 * 256 + 12 * 256 + 29570 + 2776 + 256, 0,
        2 * 428 + 3 + 12 * 107 + 604 + 159 + 1 + 16 + 5 + 106 + 3), numeric.privateDivide());
    // Splitting 2 bits: the low bit is cut with mod2m(1) in 2 bits, then each bit costs mod2m(1).
    assertEquals(new Usage(42 + 256 + 256, 0, 0), numeric.toBits(2));
    assertEquals(new Usage(1109, 0, 2), numeric.toBits(3));
    // x^3: the first odd step is free; x^8: three squarings; x^5: 2 + 1.
    assertEquals(new Usage(0, 0, 2), numeric.pubExp(BigInteger.valueOf(3)));
    assertEquals(new Usage(0, 0, 3), numeric.pubExp(BigInteger.valueOf(8)));
    assertEquals(new Usage(0, 0, 3), numeric.pubExp(BigInteger.valueOf(5)));
    // 4n - 2 multiplications for the norm of 32 on top of its bits and a sign.
    assertEquals(numeric.toBits(32).combine(new Usage(256, 0, 428 + 126)), numeric.normalize(32));
    assertEquals(new Usage(256, 0, 428 + 4), numeric.keyedCompareAndSwap(3));
    assertEquals(6, AdvancedNumericUsage.log2Div(54));
    assertEquals(5, AdvancedNumericUsage.log2(54));
  }

  @Test
  void logarithmOfLargeAndInvalidValues() {
    // Above 977 bits the value is shifted down and the shift added back.
    assertEquals(1000 * Math.log(2),
        AdvancedNumericUsage.logBigInteger(BigInteger.ONE.shiftLeft(1000)), 1e-9);
    assertEquals(Math.log(12345), AdvancedNumericUsage.logBigInteger(BigInteger.valueOf(12345)),
        1e-12);
    assertTrue(Double.isNaN(AdvancedNumericUsage.logBigInteger(BigInteger.valueOf(-1))));
    assertEquals(Double.NEGATIVE_INFINITY, AdvancedNumericUsage.logBigInteger(BigInteger.ZERO));
  }

  @Test
  void fixedPointOperations() {
    // A fixed multiplication is a multiplication and a truncation of 256 bits.
    assertEquals(new Usage(256, 0, 1), fixed.mult());
    // A known first coefficient, then 7 fixed multiplications.
    assertEquals(new Usage(8 * 256, 0, 7), fixed.polynomialEvaluation(9));
    assertEquals(new Usage(256, 0, 0), fixed.polynomialEvaluation(2));
    // log2(16) = 4 rounds: a comparison, 1 + 8 multiplications (8 truncated), the 4 bits
    // (1664 bits, 6 triples) and a selection.
    assertEquals(new Usage(256 + 8 * 256 + 1664, 0, 428 + 9 + 6 + 1), fixed.twoPower());
    assertEquals(new Usage(256, 0, 30), fixed.floor());
    assertEquals(new Usage(16, 0, 0), fixed.random());
    assertEquals(new Usage(256, 0, 5), fixed.innerProductFixed(5));
    assertEquals(numeric.privateDivide(), fixed.privateDiv());
  }

  @Test
  void boschBitsEstimates() {
    // ceil(127 / ln 3) = 116 multiplications of 128 bits per element.
    assertEquals(2 * 116 * 128, new BoschBitsUsage().merge(2));
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed));
    try {
      BoschBitsUsage.main(new String[0]);
    } finally {
      System.setOut(out);
    }
    // k = 432, theta = ln(432 / 3.5): (int) (6 theta k + 9 k) * 2; k = 232: 6 theta k + 7 k.
    assertEquals("32740%n7462%n".formatted(), printed.toString());
  }
}
