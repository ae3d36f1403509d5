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
 * A computation that computes the mean based on a set of data.
 */
public final class ApplicationMean extends Application<ApplicationMean.Result> {

  private final Input input;

  public ApplicationMean(Input input) {
    this.input = input;
  }

  @Override
  public DRes<Result> buildComputation(ProtocolBuilderNumeric builder) {
    List<DRes<SInt>> filterBits = new ArrayList<>();
    List<DRes<SFixed>> values = new ArrayList<>();

    // This stage only fills values and filterBits as a side effect. The sequential stage below
    // reads them after it has run.
    return builder.par(par -> {
      MpcApplicationUtil.setValues(values, filterBits, input.combinedObservations(),
          input.filterBitMap(), input.variableId(), input.variables().get(input.variableId()),
          par);
      return null;
    }).seq((seq, ignored) -> {
      FilteredStatistics fs = FilteredStatistics.using(seq);
      DRes<SFixed> mean = fs.sampleMean(values, filterBits);
      // The mean stays secret shared as a fixed-point share; each party gets its own share.
      return () -> new Result(outFixed(mean));
    });
  }

  /**
   * The application input.
   *
   * @param combinedObservations All secret shared inputs (N: number of inputs).
   * @param filterBitMap The map of filter bits.
   * @param variables The available variables.
   * @param variableId The name of the variable to compute the mean of.
   */
  public record Input(List<CombinedObservation> combinedObservations,
      Map<UUID, SpdzSInt> filterBitMap,
      Map<String, VariableDefinition> variables,
      String variableId) {

  }

  /**
   * The result for each participant in the MPC protocol.
   *
   * @param mean The mean value of the inputs.
   */
  public record Result(SpdzSInt mean) {

  }

}
