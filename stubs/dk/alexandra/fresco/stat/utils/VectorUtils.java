/*
 * Stand-in for FRESCO-stat (dk.alexandra.fresco:stat), which no registry here serves. Written from
 * this project's callers alone; it computes with FRESCO's own numeric and fixed-point operations.
 */
package dk.alexandra.fresco.stat.utils;

import dk.alexandra.fresco.framework.DRes;
import dk.alexandra.fresco.framework.builder.numeric.ProtocolBuilderNumeric;
import dk.alexandra.fresco.framework.value.SInt;
import dk.alexandra.fresco.lib.common.math.AdvancedNumeric;
import dk.alexandra.fresco.lib.fixed.SFixed;

import java.util.List;

/** Vector operations. */
public final class VectorUtils {

  private VectorUtils() {
  }

  /**
   * The sum of bit_i * value_i, run after what the builder already holds, so the lists may still be
   * filled by earlier steps of the same builder.
   */
  public static DRes<SFixed> innerProductWithBitvector(List<DRes<SInt>> bits,
      List<DRes<SFixed>> values, ProtocolBuilderNumeric builder) {
    return builder.seq(seq -> new SFixed(AdvancedNumeric.using(seq)
        .innerProduct(bits, values.stream().map(value -> value.out().getSInt()).toList())));
  }
}
