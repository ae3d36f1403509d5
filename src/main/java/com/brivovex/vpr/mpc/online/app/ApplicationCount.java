package com.brivovex.vpr.mpc.online.app;

import com.brivovex.vpr.mpc.online.ThresholdResult;

import dk.alexandra.fresco.framework.DRes;
import dk.alexandra.fresco.framework.builder.numeric.Numeric;
import dk.alexandra.fresco.framework.builder.numeric.ProtocolBuilderNumeric;
import dk.alexandra.fresco.framework.value.SInt;
import dk.alexandra.fresco.lib.common.compare.Comparison;
import dk.alexandra.fresco.lib.common.math.AdvancedNumeric;
import dk.alexandra.fresco.suite.spdz.datatypes.SpdzSInt;

import java.math.BigInteger;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A computation that sums the filter values given a list of pre-computed filter values.
 */
public final class ApplicationCount extends Application<ApplicationCount.Result> {

  private final Input input;

  public ApplicationCount(Input input) {
    this.input = input;
  }

  @Override
  public DRes<Result> buildComputation(ProtocolBuilderNumeric builder) {
    // A SpdzSInt is its own deferred value, so out() just turns the list into deferred inputs.
    List<DRes<SInt>> filterBits = input.filterBits().stream().map(SpdzSInt::out)
        .collect(Collectors.toList());
    return builder.seq(seq -> sumBits(seq, filterBits)).seq((seq, count) -> {
      // The total is every filter bit, both zeros and ones, so total minus count is the number of
      // observations the filter excluded.
      DRes<ThresholdResult> thresholdResult = checkAnonymity(seq, count, filterBits.size());
      return () -> new Result(out(count), thresholdResult.out());
    });
  }

  private DRes<SInt> sumBits(ProtocolBuilderNumeric builder, List<DRes<SInt>> filterBits) {
    // An empty list gives a known count of 0 instead of summing nothing.
    if (!filterBits.isEmpty()) {
      return AdvancedNumeric.using(builder).sum(filterBits);
    }
    return builder.numeric().known(0);
  }

  private DRes<ThresholdResult> checkAnonymity(
      final ProtocolBuilderNumeric builder,
      final DRes<SInt> count,
      final int totalInputSize) {
    Numeric numeric = builder.numeric();
    final DRes<SInt> total = numeric.known(totalInputSize);
    final DRes<SInt> leftover = numeric.sub(total, count);
    final DRes<SInt> descriptiveThreshold = numeric.known(input.descriptiveThreshold());
    final DRes<SInt> statisticalThreshold = numeric.known(input.statisticalThreshold());

    final DRes<BigInteger> trueDescriptiveAnonymity = trueAnonymity(count, leftover, builder,
        descriptiveThreshold);
    final DRes<BigInteger> trueStatisticalAnonymity = trueAnonymity(count, leftover, builder,
        statisticalThreshold);

    // Both checks share the same count and leftover; only the thresholds differ.
    return () -> new ThresholdResult(trueDescriptiveAnonymity.out(),
        trueStatisticalAnonymity.out());
  }

  /**
   * Yields 1 when threshold <= count and the leftover is either 0 or at least the threshold. For
   * example, with threshold 5: count 8 and leftover 4 gives 0, count 8 and leftover 0 gives 1,
   * count 4 gives 0.
   */
  private DRes<BigInteger> trueAnonymity(
      final DRes<SInt> count,
      final DRes<SInt> leftover,
      final ProtocolBuilderNumeric builder,
      final DRes<SInt> threshold) {
    Numeric numeric = builder.numeric();
    Comparison comparison = Comparison.using(builder);
    // Adding 1 turns the strict comparison into threshold <= count.
    final DRes<SInt> thresholdLtCount = comparison.compareLT(threshold,
        numeric.add(1, count));
    final DRes<SInt> zeroLeftover = comparison.equals(leftover, numeric.known(0));
    final DRes<SInt> thresholdLtLeftover = comparison.compareLT(threshold,
        numeric.add(1, leftover));
    // The sum of the two bits is 0, 1 or 2, so comparing it with 0 acts as a logical OR.
    final DRes<SInt> leftoverAnonymity = comparison.compareLT(numeric.known(0),
        numeric.add(zeroLeftover, thresholdLtLeftover));
    final DRes<SInt> trueAnonymityResult = numeric.mult(thresholdLtCount, leftoverAnonymity);
    // Only the 0/1 outcome is opened; the count and the leftover stay secret.
    return numeric.open(trueAnonymityResult);
  }

  /**
   * The application input.
   *
   * @param filterBits The pre-computed filter values to sum on.
   * @param descriptiveThreshold The value used for descriptive analysis in the total anonymity
   *     check.
   * @param statisticalThreshold The value used for statistical analysis in the total anonymity
   *     check.
   */
  public record Input(List<SpdzSInt> filterBits, int descriptiveThreshold,
      int statisticalThreshold) {

  }

  /**
   * The result from summing the total count of filter bits.
   *
   * @param count The filter bits count
   * @param thresholdResult The anonymity check result data
   */
  public record Result(SpdzSInt count, ThresholdResult thresholdResult) {

    /**
     * Verifies that either one of the anonymity thresholds have been satisfied. If neither of
     * them is, it is an indication, that the result of the computation must be withheld.
     *
     * @return true, if an anonymity threshold has been passed, false otherwise.
     */
    public boolean passesThreshold() {
      // A threshold counts as passed only when its opened bit is exactly 1.
      boolean descriptiveThresholdResult =
          thresholdResult().descriptiveThresholdResult().equals(BigInteger.ONE);
      boolean statisticalThresholdResult =
          thresholdResult().statisticalThresholdResult().equals(BigInteger.ONE);
      return descriptiveThresholdResult || statisticalThresholdResult;
    }
  }

}
