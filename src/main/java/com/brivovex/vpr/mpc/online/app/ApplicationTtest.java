/*
 * Produces the inputs for a t-test: the sample mean and sample variance of the selected variable
 * over the filtered observations. It builds an ApplicationVariance computation on the same
 * builder, copying every input field across unchanged, and renames that computation's two outputs.
 */
package com.brivovex.vpr.mpc.online.app;

import com.brivovex.vpr.mpc.online.CombinedObservation;
import com.brivovex.vpr.mpc.online.VariableDefinition;

import dk.alexandra.fresco.framework.DRes;
import dk.alexandra.fresco.framework.builder.numeric.ProtocolBuilderNumeric;
import dk.alexandra.fresco.suite.spdz.datatypes.SpdzSInt;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ApplicationTtest extends Application<ApplicationTtest.Result> {

  private final Input input;

  public ApplicationTtest(Input input) {
    this.input = input;
  }

  @Override
  public DRes<Result> buildComputation(final ProtocolBuilderNumeric builder) {
    // Both Input records have the same four fields in the same order, so the mapping is one to
    // one.
    final var varianceInput = new ApplicationVariance.Input(
        input.combinedObservations(),
        input.filterBitMap(),
        input.variables(),
        input.variableId()
    );
    final DRes<ApplicationVariance.Result> result = new ApplicationVariance(varianceInput)
        .buildComputation(builder);
    // result.out() is read only when this DRes is evaluated, after the variance computation has
    // run; mean becomes sampleMean and variance becomes sampleVariance.
    return () -> new Result(result.out().mean(), result.out().variance());
  }

  public record Input(
      List<CombinedObservation> combinedObservations,
      Map<UUID, SpdzSInt> filterBitMap,
      Map<String, VariableDefinition> variables,
      String variableId) {

  }

  /**
   * Output from a t-test application.
   *
   * @param sampleMean     sample mean
   * @param sampleVariance sample variance
   */
  public record Result(SpdzSInt sampleMean, SpdzSInt sampleVariance) {

  }
}
