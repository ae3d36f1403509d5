/*
 * Supplies the two minimum-specific pieces that the pairwise reduction in ApplicationMinMaxBase
 * needs: a comparison that keeps the smaller of two secret fixed-point values, and a default for
 * observations the filter leaves out.
 */
package com.brivovex.vpr.mpc.online.app;

import dk.alexandra.fresco.framework.DRes;
import dk.alexandra.fresco.framework.builder.numeric.ProtocolBuilderNumeric;
import dk.alexandra.fresco.framework.value.SInt;
import dk.alexandra.fresco.lib.common.compare.Comparison;
import dk.alexandra.fresco.lib.fixed.AdvancedFixedNumeric;
import dk.alexandra.fresco.lib.fixed.FixedNumeric;
import dk.alexandra.fresco.lib.fixed.SFixed;

import java.math.BigDecimal;

/**
 * Determines the minimum value of the selected variable of all observations.
 * The minimum value is calculated pairwise.
 */
public final class ApplicationMin extends ApplicationMinMaxBase {

  public ApplicationMin(Input input) {
    super(input);
  }

  @Override
  DRes<SFixed> compare(final ProtocolBuilderNumeric builder, DRes<SFixed> a, DRes<SFixed> b) {
    final DRes<SInt> isALtB = Comparison.using(builder).compareLT(outFixed(a), outFixed(b));
    // condSelect returns a when the secret bit is 1 and b otherwise, so the smaller value wins; on
    // a tie the bit is 0 and b is kept, which has the same value.
    return AdvancedFixedNumeric.using(builder).condSelect(isALtB, a, b);
  }

  @Override
  DRes<SFixed> getDefaultValue(ProtocolBuilderNumeric builder) {
    // Observations that are filtered out get this large known value, so they lose every comparison
    // against values below it.
    BigDecimal maxValue = BigDecimal.valueOf(Integer.MAX_VALUE);
    return FixedNumeric.using(builder).known(maxValue);
  }
}
