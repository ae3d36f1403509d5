/*
 * Computes the sample mean and sample variance of the selected variable over the observations
 * whose filter bit is set. A first, parallel phase calls MpcApplicationUtil.setValues to
 * reconstruct every observation's value and gather its filter bit. A following sequential phase
 * passes both lists to FilteredStatistics, which computes the mean first and then the variance
 * about that mean. Both statistics count only the observations whose bit is set.
 */
package com.brivovex.vpr.mpc.online.app;

import com.brivovex.vpr.mpc.online.CombinedObservation;
import com.brivovex.vpr.mpc.online.VariableDefinition;

import dk.alexandra.fresco.framework.DRes;
import dk.alexandra.fresco.framework.builder.numeric.ProtocolBuilderNumeric;
import dk.alexandra.fresco.framework.value.SInt;
import dk.alexandra.fresco.lib.fixed.SFixed;
import dk.alexandra.fresco.stat.FilteredStatistics;
import dk.alexandra.fresco.suite.spdz.datatypes.SpdzSInt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Determines the variance of the selected variable of all observations.
 */
public final class ApplicationVariance extends Application<ApplicationVariance.Result> {

  private final Input input;

  public ApplicationVariance(Input input) {
    this.input = input;
  }

  @Override
  public DRes<Result> buildComputation(final ProtocolBuilderNumeric builder) {
    // These lists are shared by both phases: the parallel phase fills them and the sequential
    // phase reads them, and index i in each refers to the same observation.
    final List<DRes<SInt>> filterBits = new ArrayList<>();
    final List<DRes<SFixed>> values = new ArrayList<>();

    // Chaining seq after par orders the phases, so the statistics are built only after the first
    // phase's sub-computations have filled the lists.
    return builder.par(
        par -> {
          MpcApplicationUtil.setValues(
              values, filterBits,
              input.combinedObservations(),
              input.filterBitMap(), input.variableId(),
              input.variables().get(input.variableId()),
              par
          );
          // The first phase has no result of its own; its only effect is filling the two lists, so
          // the next step ignores its output.
          return null;
        }
    ).seq((seq, nothing) -> {

      final var statistics = FilteredStatistics.using(seq);
      final DRes<SFixed> mean = statistics.sampleMean(values, filterBits);
      // The variance takes the mean computed above instead of computing it again.
      final DRes<SFixed> variance = statistics.sampleVariance(values, mean, filterBits);

      return () -> new Result(outFixed(mean), outFixed(variance));
    });
  }

  public record Input(
      List<CombinedObservation> combinedObservations,
      Map<UUID, SpdzSInt> filterBitMap,
      Map<String, VariableDefinition> variables,
      String variableId) {

  }

  /**
   * Result of variance application.
   *
   * @param mean     mean value
   * @param variance variance value
   */
  public record Result(SpdzSInt mean, SpdzSInt variance) {

  }

}
