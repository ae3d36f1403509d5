/*
 * Stand-in for FRESCO-stat (dk.alexandra.fresco:stat), which no registry here serves. Written from
 * this project's callers alone; it computes with FRESCO's own numeric and fixed-point operations.
 */
package dk.alexandra.fresco.stat;

import dk.alexandra.fresco.framework.DRes;
import dk.alexandra.fresco.framework.builder.numeric.ProtocolBuilderNumeric;
import dk.alexandra.fresco.framework.value.SInt;
import dk.alexandra.fresco.lib.common.compare.Comparison;
import dk.alexandra.fresco.lib.common.math.AdvancedNumeric;
import dk.alexandra.fresco.lib.fixed.FixedNumeric;
import dk.alexandra.fresco.lib.fixed.SFixed;
import dk.alexandra.fresco.stat.utils.VectorUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/** Statistics over the values whose filter bit is 1. */
public final class FilteredStatistics {

  private final ProtocolBuilderNumeric builder;

  private FilteredStatistics(ProtocolBuilderNumeric builder) {
    this.builder = builder;
  }

  public static FilteredStatistics using(ProtocolBuilderNumeric builder) {
    return new FilteredStatistics(builder);
  }

  /** The sum of the kept values divided by the number kept. */
  public DRes<SFixed> sampleMean(List<DRes<SFixed>> values, List<DRes<SInt>> bits) {
    return builder.seq(seq -> {
      FixedNumeric fixed = FixedNumeric.using(seq);
      DRes<SFixed> sum = VectorUtils.innerProductWithBitvector(bits, values, seq);
      return fixed.div(sum, fixed.fromSInt(AdvancedNumeric.using(seq).sum(bits)));
    });
  }

  /** The sum of (value - mean)^2 over the kept values, divided by the number kept less one. */
  public DRes<SFixed> sampleVariance(List<DRes<SFixed>> values, DRes<SFixed> mean,
      List<DRes<SInt>> bits) {
    return builder.seq(seq -> {
      FixedNumeric fixed = FixedNumeric.using(seq);
      List<DRes<SFixed>> squares = new ArrayList<>();
      for (DRes<SFixed> value : values) {
        DRes<SFixed> difference = fixed.sub(value, mean);
        squares.add(fixed.mult(difference, difference));
      }
      DRes<SFixed> sum = VectorUtils.innerProductWithBitvector(bits, squares, seq);
      DRes<SInt> degrees = seq.numeric().sub(AdvancedNumeric.using(seq).sum(bits), BigInteger.ONE);
      return fixed.div(sum, fixed.fromSInt(degrees));
    });
  }

  /**
   * For n bucket bounds, n + 1 counts of the kept values: up to the first bound, above each bound
   * up to the next, and above the last.
   */
  public DRes<List<DRes<SInt>>> histogram(List<DRes<SInt>> buckets, List<DRes<SInt>> values,
      List<DRes<SInt>> bits) {
    return builder.seq(seq -> {
      Comparison comparison = Comparison.using(seq);
      AdvancedNumeric advanced = AdvancedNumeric.using(seq);
      // upTo.get(i) counts the kept values up to bound i; the last entry counts all kept values.
      List<DRes<SInt>> upTo = new ArrayList<>();
      for (DRes<SInt> bucket : buckets) {
        List<DRes<SInt>> inBucket = new ArrayList<>();
        for (DRes<SInt> value : values) {
          inBucket.add(comparison.compareLEQ(value, bucket));
        }
        upTo.add(advanced.innerProduct(bits, inBucket));
      }
      upTo.add(advanced.sum(bits));
      List<DRes<SInt>> counts = new ArrayList<>(List.of(upTo.get(0)));
      for (int i = 1; i < upTo.size(); i++) {
        counts.add(seq.numeric().sub(upTo.get(i), upTo.get(i - 1)));
      }
      return DRes.of(counts);
    });
  }
}
