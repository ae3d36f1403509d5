/*
 * Computes the secret sum of one variable over the observations whose filter bit is set.
 * MpcApplicationUtil.setValues reconstructs each observation's value and collects its filter bit
 * into two parallel lists. VectorUtils then takes the inner product of the bit vector with the
 * values, so each value is multiplied by its bit before the products are added. The sum is wrapped
 * in a Result.
 */
package com.brivovex.vpr.mpc.online.app;

import com.brivovex.vpr.mpc.online.CombinedObservation;
import com.brivovex.vpr.mpc.online.VariableDefinition;

import dk.alexandra.fresco.framework.DRes;
import dk.alexandra.fresco.framework.builder.numeric.ProtocolBuilderNumeric;
import dk.alexandra.fresco.framework.value.SInt;
import dk.alexandra.fresco.lib.fixed.SFixed;
import dk.alexandra.fresco.stat.utils.VectorUtils;
import dk.alexandra.fresco.suite.spdz.datatypes.SpdzSInt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Determines the sum of the selected variable of all observations.
 */
public final class ApplicationSum extends Application<ApplicationSum.Result> {

  private final Input input;

  public ApplicationSum(Input input) {
    this.input = input;
  }

  @Override
  public DRes<Result> buildComputation(final ProtocolBuilderNumeric builder) {
    final List<DRes<SInt>> filterBits = new ArrayList<>();
    final List<DRes<SFixed>> values = new ArrayList<>();
    final var variableDefinition = input.variables().get(input.variableId());

    // Entries are appended in pairs, so index i of values and filterBits belongs to the same
    // observation, which the inner product relies on.
    MpcApplicationUtil.setValues(
        values, filterBits,
        input.combinedObservations(),
        input.filterBitMap(), input.variableId(),
        variableDefinition,
        builder
    );

    // With values 3, 5 and 7 and bits 1, 0 and 1, this gives 3·1 + 5·0 + 7·1 = 10, so the excluded
    // observation adds nothing.
    final DRes<SFixed> sum = VectorUtils
        .innerProductWithBitvector(filterBits, values, builder);

    // The returned DRes reads sum only when its out() is called, after the protocol has produced
    // it.
    return () -> new Result(outFixed(sum));
  }

  public record Input(
      List<CombinedObservation> combinedObservations,
      Map<UUID, SpdzSInt> filterBitMap,
      Map<String, VariableDefinition> variables,
      String variableId) {

  }

  /**
   * Result of sum application.
   *
   * @param sum sum input value
   */
  public record Result(SpdzSInt sum) {

  }

}
