/*
 * Stand-in for FRESCO-stat (dk.alexandra.fresco:stat), which no registry here serves. Written from
 * this project's callers alone; it computes with FRESCO's own numeric and fixed-point operations.
 */
package dk.alexandra.fresco.stat;

import dk.alexandra.fresco.framework.DRes;
import dk.alexandra.fresco.framework.builder.numeric.ProtocolBuilderNumeric;
import dk.alexandra.fresco.framework.value.SInt;
import dk.alexandra.fresco.lib.fixed.AdvancedFixedNumeric;
import dk.alexandra.fresco.lib.fixed.FixedNumeric;
import dk.alexandra.fresco.lib.fixed.SFixed;

import java.util.ArrayList;
import java.util.List;

/** Statistical tests. */
public final class Statistics {

  private final ProtocolBuilderNumeric builder;

  private Statistics(ProtocolBuilderNumeric builder) {
    this.builder = builder;
  }

  public static Statistics using(ProtocolBuilderNumeric builder) {
    return new Statistics(builder);
  }

  /** The sum of (o - e)^2 / e over the buckets, with secret observed and public expected counts. */
  public DRes<SFixed> chiSquare(List<? extends DRes<SInt>> observed, double[] expected) {
    return builder.seq(seq -> {
      FixedNumeric fixed = FixedNumeric.using(seq);
      List<DRes<SFixed>> terms = new ArrayList<>();
      for (int i = 0; i < expected.length; i++) {
        DRes<SFixed> difference = fixed.sub(fixed.fromSInt(observed.get(i)), expected[i]);
        terms.add(fixed.div(fixed.mult(difference, difference), expected[i]));
      }
      return AdvancedFixedNumeric.using(seq).sum(terms);
    });
  }
}
