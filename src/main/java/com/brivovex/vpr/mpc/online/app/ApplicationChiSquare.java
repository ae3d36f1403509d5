package com.brivovex.vpr.mpc.online.app;

import com.brivovex.vpr.mpc.online.CombinedObservation;
import com.brivovex.vpr.mpc.online.VariableDefinition;

import dk.alexandra.fresco.framework.DRes;
import dk.alexandra.fresco.framework.builder.numeric.ProtocolBuilderNumeric;
import dk.alexandra.fresco.lib.fixed.SFixed;
import dk.alexandra.fresco.stat.Statistics;
import dk.alexandra.fresco.suite.spdz.datatypes.SpdzSInt;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A computation that computes the chi square statistic of a histogram against expected counts.
 */
public final class ApplicationChiSquare extends Application<ApplicationChiSquare.Result> {

  private final Input input;

  public ApplicationChiSquare(Input input) {
    this.input = input;
  }

  @Override
  public DRes<Result> buildComputation(ProtocolBuilderNumeric builder) {
    // The histogram is built first with the same inputs, so the chi square sees exactly the counts
    // the histogram application produces.
    return builder.seq(seq -> {
      ApplicationHistogram.Input histogramInput = new ApplicationHistogram.Input(
          input.combinedObservations(),
          input.filterBitMap(),
          input.variables(),
          input.variableId(),
          input.buckets(),
          input.anonymityThreshold());
      // Only the bucket counts are used below. The per-bucket anonymity bits are still opened
      // inside this step, but they are not checked here.
      return new ApplicationHistogram(histogramInput).buildComputation(seq);
    }).seq((seq, histogram) -> {
      // The identity map only widens the element type. Expected counts must line up by index with
      // the histogram counts.
      DRes<SFixed> chiSquare = Statistics.using(seq).chiSquare(
          histogram.histogram().stream().map(b -> b).toList(),
          input.expected().stream().mapToDouble(Integer::intValue).toArray());
      // The statistic stays secret shared; each party gets its own share.
      return () -> new Result(outFixed(chiSquare));
    });
  }

  /**
   * The application input.
   *
   * @param combinedObservations The observation values.
   * @param filterBitMap The map of filter bits.
   * @param variables The variables to histogram.
   * @param buckets The buckets for the histogram.
   * @param expected The expected result.
   */
  public record Input(List<CombinedObservation> combinedObservations,
      Map<UUID, SpdzSInt> filterBitMap,
      Map<String, VariableDefinition> variables,
      String variableId,
      List<Double> buckets,
      List<Integer> expected,
      int anonymityThreshold) {

  }

  /**
   * The result for each participant in the MPC protocol.
   *
   * @param chiSquare The chi square.
   */
  public record Result(SpdzSInt chiSquare) {

  }

}
