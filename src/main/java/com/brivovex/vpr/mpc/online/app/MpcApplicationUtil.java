/*
 * Static helper shared by the sum and variance applications. setValues walks the observations in
 * list order and registers one sequential sub-computation per observation on the given builder.
 * Each sub-computation reconstructs the chosen variable's share as a secret fixed-point value,
 * appends it to values, and appends the observation's filter bit to filterBits.
 */
package com.brivovex.vpr.mpc.online.app;

import com.brivovex.vpr.mpc.online.CombinedObservation;
import com.brivovex.vpr.mpc.online.InputReconstructor;
import com.brivovex.vpr.mpc.online.InputShare;
import com.brivovex.vpr.mpc.online.VariableDefinition;

import dk.alexandra.fresco.framework.DRes;
import dk.alexandra.fresco.framework.builder.numeric.ProtocolBuilderNumeric;
import dk.alexandra.fresco.framework.value.SInt;
import dk.alexandra.fresco.lib.fixed.SFixed;
import dk.alexandra.fresco.suite.spdz.datatypes.SpdzSInt;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class MpcApplicationUtil {

  private MpcApplicationUtil() {
    // Private constructor, no instances.
  }

  /**
   * The caller owns both output lists and this method mutates them. An observation whose id is
   * missing from filterBitMap gets null as its bit, because Map.get returns null for an absent
   * key.
   */
  public static void setValues(final List<DRes<SFixed>> values, final List<DRes<SInt>> filterBits,
      final List<CombinedObservation> combinedObservations,
      final Map<UUID, SpdzSInt> filterBitMap,
      final String variableId,
      final VariableDefinition variableDefinition,
      final ProtocolBuilderNumeric builder) {
    for (CombinedObservation combinedObservation : combinedObservations) {
      // Reconstructing a value and appending it happen in the same sub-computation, so each value
      // is added together with its own observation's bit.
      builder.seq(seq -> {
            final InputShare rawValue =
                combinedObservation.getVariableValue(variableId);
            final DRes<SFixed> value = InputReconstructor
                .reconstructFixed(seq, rawValue, variableDefinition);
            filterBits.add(filterBitMap.get(combinedObservation.getId()));
            values.add(value);
            return null;
          }
      );
    }
  }
}
