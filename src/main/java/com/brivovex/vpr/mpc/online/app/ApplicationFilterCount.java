package com.brivovex.vpr.mpc.online.app;

import com.brivovex.vpr.mpc.online.CombinedObservation;
import com.brivovex.vpr.mpc.online.FilterComputer;
import com.brivovex.vpr.mpc.online.VariableDefinition;

import dk.alexandra.fresco.framework.DRes;
import dk.alexandra.fresco.framework.builder.numeric.Numeric;
import dk.alexandra.fresco.framework.builder.numeric.ProtocolBuilderNumeric;
import dk.alexandra.fresco.framework.value.SInt;
import dk.alexandra.fresco.lib.common.compare.Comparison;
import dk.alexandra.fresco.suite.spdz.datatypes.SpdzSInt;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A computation that sums the filter values given an input list of MPC values.
 */
public final class ApplicationFilterCount extends Application<ApplicationFilterCount.Result> {

  private final Input input;

  public ApplicationFilterCount(Input input) {
    this.input = input;
  }

  @Override
  public DRes<Result> buildComputation(ProtocolBuilderNumeric builder) {
    FilterComputer computer =
        FilterComputer.create(builder, input.filter(), input.variables());
    Numeric numeric = builder.numeric();
    DRes<SInt> count = numeric.known(0);
    DRes<SInt> countPrefiltered = numeric.known(0);
    // An id missing from filterBitMap gives a null pre-filter bit here.
    for (CombinedObservation combinedObservation : input.combinedObservations()) {
      DRes<SInt> preFilterValue = input.filterBitMap().get(combinedObservation.getId());
      // Counts the observations that passed the earlier filter.
      countPrefiltered = numeric.add(countPrefiltered, preFilterValue);
      DRes<SInt> filterResult = computer.apply(combinedObservation);
      // Multiplying two 0/1 bits gives their AND: an observation counts only if it passes both
      // filters.
      DRes<SInt> filterValue = numeric.mult(preFilterValue, filterResult);
      count = numeric.add(count, filterValue);
    }

    Comparison comparison = Comparison.using(builder);
    DRes<SInt> anonymity = numeric.known(input.anonymityThreshold());
    // Adding 1 makes this threshold <= count.
    DRes<SInt> anonymityLtCount = comparison.compareLT(anonymity, numeric.add(1, count));
    DRes<SInt> belowThis = numeric.sub(countPrefiltered, anonymity);
    // Requires count <= prefiltered - threshold, so at least threshold pre-filtered observations
    // are excluded. For example, with threshold 3 and 10 pre-filtered: count 6 passes (6 <= 7) and
    // count 8 fails. Unlike ApplicationCount, an empty remainder does not pass.
    DRes<SInt> restLtAnonymity = comparison.compareLT(count, numeric.add(1, belowThis));
    DRes<SInt> trueAnonymityResult = numeric.mult(anonymityLtCount, restLtAnonymity);

    // An effectively final copy, so the lambda can capture the loop-updated count.
    DRes<SInt> finalCount = count;
    // Only the 0/1 result is opened; the count stays secret.
    DRes<BigInteger> anonymityResult = numeric.open(trueAnonymityResult);
    return () -> new Result(out(finalCount), anonymityResult.out());
  }

  /**
   * The application input.
   *
   * @param combinedObservations The observation values the filter is applied on.
   * @param filterBitMap The map of filter bits.
   * @param variables The variables to be used in the filter
   * @param filter The filter to be applied on the sum
   */
  public record Input(List<CombinedObservation> combinedObservations,
      Map<UUID, SpdzSInt> filterBitMap,
      Map<String, VariableDefinition> variables,
      String filter,
      int anonymityThreshold) {

  }

  /**
   * The result for each participant in the MPC protocol.
   *
   * @param count The filter bits count
   * @param anonymity whether enough counts has been included in filterBits
   */
  public record Result(SpdzSInt count, BigInteger anonymity) {

    public boolean passesAnonymityCheck() {
      return anonymity().equals(BigInteger.ONE);
    }

  }

}
