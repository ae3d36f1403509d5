/*
 * Builds a filtered histogram of one variable and checks each bucket against an anonymity
 * threshold. A first parallel phase reconstructs each observation's secret value and collects its
 * pre-computed filter bit into two lists shared with later phases. A second parallel phase turns
 * the public bucket bounds into known secret values. FilteredStatistics then counts the filtered
 * values per bucket, and the last phase opens one comparison bit per bucket. Only those bits are
 * opened; the counts stay secret shares in the Result.
 */
package com.brivovex.vpr.mpc.online.app;

import com.brivovex.vpr.mpc.online.CombinedObservation;
import com.brivovex.vpr.mpc.online.InputReconstructor;
import com.brivovex.vpr.mpc.online.InputShare;
import com.brivovex.vpr.mpc.online.VariableDefinition;

import dk.alexandra.fresco.framework.DRes;
import dk.alexandra.fresco.framework.builder.numeric.Numeric;
import dk.alexandra.fresco.framework.builder.numeric.ProtocolBuilderNumeric;
import dk.alexandra.fresco.framework.value.SInt;
import dk.alexandra.fresco.lib.common.compare.Comparison;
import dk.alexandra.fresco.stat.FilteredStatistics;
import dk.alexandra.fresco.suite.spdz.datatypes.SpdzSInt;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A computation that computes the histogram based on a set of data.
 */
public final class ApplicationHistogram extends Application<ApplicationHistogram.Result> {

  private final Input input;

  public ApplicationHistogram(Input input) {
    this.input = input;
  }

  @Override
  public DRes<Result> buildComputation(ProtocolBuilderNumeric builder) {
    final String variableId = input.variableId();
    VariableDefinition variableDefinition = input.variables().get(variableId);
    List<DRes<SInt>> values = new ArrayList<>();
    // Both lists are filled in the first phase and read in the third, so the phase order must stay
    // as written.
    List<DRes<SInt>> filterBits = new ArrayList<>();

    return builder.par(b -> {
      setFilterBitsAndValues(b, filterBits, values, input.filterBitMap(), variableId,
          variableDefinition);
      // The phase returns nothing; its work is the side effect on the two lists.
      return null;
    }).par((b, ignored) -> {
      return getBuckets(b, variableDefinition);
    }).seq((b, buckets) -> {
      FilteredStatistics fs = FilteredStatistics.using(b);
      return fs.histogram(buckets, values, filterBits);
    }).seq((b, histogram) -> {
      DRes<List<DRes<BigInteger>>> bucketChecks =
          checkHistogramAnonymity(b, histogram, input.anonymityThreshold());
      return () -> new Result(histogram.stream().map(this::out).toList(),
          bucketChecks.out().stream().map(DRes::out).toList());
    });
  }

  private void setFilterBitsAndValues(ProtocolBuilderNumeric parBuilder,
      List<DRes<SInt>> filterBits, List<DRes<SInt>> values, Map<UUID, SpdzSInt> filterBitMap,
      String variableId, VariableDefinition variableDefinition) {
    for (CombinedObservation combinedObservation : input.combinedObservations()) {
      // Each observation gets its own sequential scope. Its filter bit and value are appended
      // together, so index i in both lists refers to the same observation.
      parBuilder.seq(seq -> {
        InputShare rawValue = combinedObservation.getVariableValue(variableId);
        DRes<SInt> value = InputReconstructor.reconstruct(seq, rawValue, variableDefinition);
        filterBits.add(filterBitMap.get(combinedObservation.getId()));
        values.add(value);
        return null;
      });
    }
  }

  private DRes<List<DRes<SInt>>> getBuckets(ProtocolBuilderNumeric builder,
      VariableDefinition variableDefinition) {
    List<DRes<SInt>> buckets = new ArrayList<>();
    for (Double inputBucket : input.buckets()) {
      DRes<SInt> bucket = builder.seq(seq -> {
        Numeric numeric = seq.numeric();
        // Fixed-point variables hold the value times 2^precision, so bucket bounds are scaled the
        // same way. Integer variables truncate the bound with intValue, so 2.7 becomes 2.
        int defaultFixedPointPrecision = seq.getBasicNumericContext().getDefaultFixedPointPrecision();
        return variableDefinition.fixed() ? numeric.known(
            getBucketValueForFixed(defaultFixedPointPrecision, inputBucket))
            : numeric.known(inputBucket.intValue());
      });
      buckets.add(bucket);
    }
    return DRes.of(buckets);
  }

  private DRes<List<DRes<BigInteger>>> checkHistogramAnonymity(ProtocolBuilderNumeric builder,
      List<DRes<SInt>> histogram, int threshold) {
    List<DRes<BigInteger>> bucketChecks = new ArrayList<>();
    final Numeric numeric = builder.numeric();
    final Comparison comparison = Comparison.using(builder);
    DRes<SInt> anonymityThreshold = numeric.known(threshold);
    for (DRes<SInt> bucket : histogram) {
      // The test threshold < count + 1 means count >= threshold. With threshold 5, a bucket of 5
      // passes and a bucket of 4 fails. Opening reveals only this bit, not the count.
      DRes<SInt> anonymityLtCount =
          comparison.compareLT(anonymityThreshold, numeric.add(1, bucket.out()));
      bucketChecks.add(numeric.open(anonymityLtCount));
    }
    return DRes.of(bucketChecks);
  }

  // Adds enough padding so that input and bucket has same precision.
  private BigInteger getBucketValueForFixed(int fixedPointPrecision, Double bucket) {
    // With precision 16 and bucket 1.5, this gives 1.5 * 65536 = 98304. With precision 2 and
    // bucket 0.3, 0.3 * 4 = 1.2 rounds HALF_UP to 1. The scale of 0 makes toBigIntegerExact
    // succeed.
    return BigDecimal.valueOf(bucket.doubleValue())
        .multiply(new BigDecimal(BigInteger.TWO.pow(fixedPointPrecision)))
        .setScale(0, RoundingMode.HALF_UP)
        .toBigIntegerExact();
  }

  /**
   * The application input.
   *
   * @param combinedObservations All secret shared inputs (N: number of inputs).
   * @param filterBitMap The map of filter bits.
   * @param variables The variables to histogram.
   * @param variableId The name of the variable to histogram.
   * @param buckets The buckets for the histogram.
   * @param anonymityThreshold The anonymity threshold for each bucket.
   */
  public record Input(List<CombinedObservation> combinedObservations,
      Map<UUID, SpdzSInt> filterBitMap,
      Map<String, VariableDefinition> variables,
      String variableId,
      List<Double> buckets,
      int anonymityThreshold) {

  }

  /**
   * The result for each participant in the MPC protocol.
   *
   * @param histogram The m inputs histogram.
   */
  public record Result(List<SpdzSInt> histogram, List<BigInteger> bucketChecks) {

    /**
     * Returns true only if every opened bucket check equals 1, so any failing bucket withholds the
     * histogram. An empty bucket list passes.
     */
    public boolean passesThreshold() {
      boolean passes = true;
      for (BigInteger bucketCheck : bucketChecks()) {
        if (!bucketCheck.equals(BigInteger.ONE)) {
          passes = false;
          break;
        }
      }
      return passes;
    }
  }

}
