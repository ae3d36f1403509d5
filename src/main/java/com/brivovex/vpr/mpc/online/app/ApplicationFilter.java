package com.brivovex.vpr.mpc.online.app;

import com.brivovex.vpr.mpc.online.CombinedObservation;
import com.brivovex.vpr.mpc.online.FilterComputer;
import com.brivovex.vpr.mpc.online.VariableDefinition;

import dk.alexandra.fresco.framework.DRes;
import dk.alexandra.fresco.framework.builder.numeric.ProtocolBuilderNumeric;
import dk.alexandra.fresco.framework.value.SInt;
import dk.alexandra.fresco.suite.spdz.datatypes.SpdzSInt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * A computation that filters a set of data.
 */
public final class ApplicationFilter extends Application<ApplicationFilter.Result> {

  private final Input input;

  public ApplicationFilter(Input input) {
    this.input = input;
  }

  @Override
  public DRes<Result> buildComputation(ProtocolBuilderNumeric builder) {
    FilterComputer computer =
        FilterComputer.create(builder, input.filter(), input.variables());
    // Observations that compare equal would be duplicate keys, and toMap throws
    // IllegalStateException on them.
    Map<CombinedObservation, DRes<SInt>> filterBits = input.combinedObservations().stream()
        .collect(Collectors.toMap(Function.identity(), computer));
    // The filter bits are evaluated lazily, after the builder has run the filter protocols.
    return () -> new Result(getFilterBits(filterBits));
  }

  /**
   * The map is keyed by observation id; if two observations share an id, one bit silently
   * overwrites the other.
   */
  private Map<UUID, SpdzSInt> getFilterBits(Map<CombinedObservation, DRes<SInt>> filterBits) {
    Map<UUID, SpdzSInt> filterBitMap = new HashMap<>();
    filterBits.keySet().forEach(key -> {
      final UUID identifier = key.getId();
      filterBitMap.put(identifier, out(filterBits.get(key)));
    });
    return filterBitMap;
  }


  /**
   * The application input.
   *
   * @param combinedObservations All secret shared inputs (N: number of inputs, M: number of
   *     variables).
   * @param variables The variables to be used in the filter
   * @param filter The filter to be applied
   */
  public record Input(List<CombinedObservation> combinedObservations,
      Map<String, VariableDefinition> variables,
      String filter) {

  }

  /**
   * The result for each participant in the MPC protocol.
   *
   * @param filterBitMap Map containing the identifier of each observation and its corresponding
   *     filter bit.
   */
  public record Result(Map<UUID, SpdzSInt> filterBitMap) {

  }

}
