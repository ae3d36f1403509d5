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
 * A computation that finds the maximum value of a set of inputs, given a filter.
 */
public final class ApplicationMax extends ApplicationMinMaxBase {

  public ApplicationMax(Input input) {
    super(input);
  }

  @Override
  DRes<SFixed> compare(ProtocolBuilderNumeric builder, DRes<SFixed> left, DRes<SFixed> right) {
    // Compares the raw scaled integers, which is valid because both sides share the fixed-point
    // scale. Right is selected when left < right.
    DRes<SInt> lt = Comparison.using(builder).compareLT(outFixed(left), outFixed(right));
    return AdvancedFixedNumeric.using(builder).condSelect(lt, right, left);
  }

  @Override
  DRes<SFixed> getDefaultValue(ProtocolBuilderNumeric builder) {
    // Filtered-out observations take this value so that any larger real value wins against them.
    // If every observation is filtered out, the result is Integer.MIN_VALUE.
    BigDecimal minValue = BigDecimal.valueOf(Integer.MIN_VALUE);
    return FixedNumeric.using(builder).known(minValue);
  }
}
