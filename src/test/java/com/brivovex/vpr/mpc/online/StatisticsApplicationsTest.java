/*
 * Checks each statistics application against values worked out by hand, using one fixture of
 * variable a with filter bits that drop only the value 5. Each test builds its application at both
 * parties from data(party) and runs it through TwoParties.compute. It then opens the results by
 * adding the two parties' shares, scaling fixed-point ones down by 2^16. Public per-party outputs,
 * such as the histogram's bucket checks, are compared at each party separately.
 */
package com.brivovex.vpr.mpc.online;

import static com.brivovex.vpr.mpc.online.OnlineApplicationsTest.VARIABLES;
import static com.brivovex.vpr.mpc.online.OnlineApplicationsTest.bits;
import static com.brivovex.vpr.mpc.online.OnlineApplicationsTest.observations;
import static com.brivovex.vpr.mpc.online.TwoParties.open;
import static com.brivovex.vpr.mpc.online.TwoParties.openFixed;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.brivovex.vpr.mpc.online.app.ApplicationChiSquare;
import com.brivovex.vpr.mpc.online.app.ApplicationHistogram;
import com.brivovex.vpr.mpc.online.app.ApplicationMean;
import com.brivovex.vpr.mpc.online.app.ApplicationSum;
import com.brivovex.vpr.mpc.online.app.ApplicationTtest;
import com.brivovex.vpr.mpc.online.app.ApplicationVariance;

import dk.alexandra.fresco.suite.spdz.datatypes.SpdzSInt;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

/**
 * Values 2, 5, -1, 3, 4 with filter bits 1, 0, 1, 1, 1: the kept values are 2, -1, 3 and 4, with
 * sum 8, mean 2 and variance (0 + 9 + 1 + 4) / 3 = 14 / 3.
 */
class StatisticsApplicationsTest {

  /**
   * Looser than the 1e-9 used for min and max, leaving room for rounding of fixed-point results at
   * 2^-16 resolution.
   */
  private static final double TOLERANCE = 1e-3;

  /**
   * Pairs one party's observations with its filter bits, which are keyed by the same ids.
   */
  private record Data(List<CombinedObservation> observations, Map<UUID, SpdzSInt> bits) {
  }

  /**
   * Built alike at both parties; the second value, 5, is the only one whose bit is 0.
   */
  private static Data data(int party) {
    List<CombinedObservation> observations = observations(party);
    return new Data(observations, bits(observations, party, 1, 0, 1, 1, 1));
  }

  @Test
  void sumAddsTheKeptValues() {
    List<ApplicationSum.Result> results = TwoParties.compute(party -> {
      Data data = data(party);
      return new ApplicationSum(
          new ApplicationSum.Input(data.observations(), data.bits(), VARIABLES, "a"));
    });
    assertEquals(8.0, openFixed(results.get(0).sum(), results.get(1).sum()), TOLERANCE);
  }

  @Test
  void meanDividesByTheNumberKept() {
    List<ApplicationMean.Result> results = TwoParties.compute(party -> {
      Data data = data(party);
      return new ApplicationMean(
          new ApplicationMean.Input(data.observations(), data.bits(), VARIABLES, "a"));
    });
    // The divisor is the number kept, 4, not all five values: 8 / 5 = 1.6 would fail.
    assertEquals(2.0, openFixed(results.get(0).mean(), results.get(1).mean()), TOLERANCE);
  }

  @Test
  void varianceDividesByTheNumberKeptLessOne() {
    List<ApplicationVariance.Result> results = TwoParties.compute(party -> {
      Data data = data(party);
      return new ApplicationVariance(
          new ApplicationVariance.Input(data.observations(), data.bits(), VARIABLES, "a"));
    });
    // The variance application reports its mean too, which must agree with the mean test.
    assertEquals(2.0, openFixed(results.get(0).mean(), results.get(1).mean()), TOLERANCE);
    // Dividing 14 by 3 rather than 4 shows the divisor is the number kept less one, since 14 / 4 =
    // 3.5 would fail.
    assertEquals(14.0 / 3,
        openFixed(results.get(0).variance(), results.get(1).variance()), TOLERANCE);
  }

  @Test
  void ttestGivesTheMeanAndVariance() {
    List<ApplicationTtest.Result> results = TwoParties.compute(party -> {
      Data data = data(party);
      return new ApplicationTtest(
          new ApplicationTtest.Input(data.observations(), data.bits(), VARIABLES, "a"));
    });
    // On this fixture the t-test must give the same sample mean and variance as the separate
    // applications.
    assertEquals(2.0,
        openFixed(results.get(0).sampleMean(), results.get(1).sampleMean()), TOLERANCE);
    assertEquals(14.0 / 3,
        openFixed(results.get(0).sampleVariance(), results.get(1).sampleVariance()), TOLERANCE);
  }

  @Test
  void histogramCountsTheKeptValuesPerBucket() {
    // Up to 1: -1; above 1 up to 3: 2 and 3; above 3: 4. Only the middle bucket reaches 2.
    List<ApplicationHistogram.Result> results = TwoParties.compute(party -> {
      Data data = data(party);
      // Bounds 1.0 and 3.0 give three buckets, and the last argument, 2, is the count each bucket
      // is checked against.
      return new ApplicationHistogram(new ApplicationHistogram.Input(data.observations(),
          data.bits(), VARIABLES, "a", List.of(1.0, 3.0), 2));
    });
    // Each of the three counts is opened from the two parties' shares.
    List<BigInteger> counts = IntStream.range(0, 3).mapToObj(i -> open(
        results.get(0).histogram().get(i), results.get(1).histogram().get(i))).toList();
    assertEquals(List.of(BigInteger.ONE, BigInteger.TWO, BigInteger.ONE), counts);
    for (ApplicationHistogram.Result result : results) {
      // Bucket checks are public at each party: 1 for the bucket holding two values and 0 for the
      // two holding one.
      assertEquals(List.of(BigInteger.ZERO, BigInteger.ONE, BigInteger.ZERO),
          result.bucketChecks());
      // The overall verdict is false here, with two buckets below 2.
      assertEquals(false, result.passesThreshold());
    }
  }

  @Test
  void chiSquareComparesTheHistogramWithTheExpectedCounts() {
    // Observed 1, 2, 1 against expected 1, 1, 2: 0 / 1 + 1 / 1 + 1 / 2 = 1.5.
    List<ApplicationChiSquare.Result> results = TwoParties.compute(party -> {
      Data data = data(party);
      // Uses the same bounds as the histogram test, so the observed counts are 1, 2, 1.
      return new ApplicationChiSquare(new ApplicationChiSquare.Input(data.observations(),
          data.bits(), VARIABLES, "a", List.of(1.0, 3.0), List.of(1, 1, 2), 0));
    });
    assertEquals(1.5,
        openFixed(results.get(0).chiSquare(), results.get(1).chiSquare()), TOLERANCE);
  }
}
