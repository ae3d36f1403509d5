package com.brivovex.vpr.mpc.online;

import dk.alexandra.fresco.framework.DRes;
import dk.alexandra.fresco.framework.builder.BuildStep;
import dk.alexandra.fresco.framework.builder.numeric.Numeric;
import dk.alexandra.fresco.framework.builder.numeric.ProtocolBuilderNumeric;
import dk.alexandra.fresco.framework.builder.numeric.field.FieldDefinition;
import dk.alexandra.fresco.framework.value.SInt;
import dk.alexandra.fresco.lib.common.math.AdvancedNumeric;
import dk.alexandra.fresco.lib.fixed.FixedNumeric;
import dk.alexandra.fresco.lib.fixed.SFixed;
import dk.alexandra.fresco.suite.spdz.datatypes.SpdzSInt;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Reconstruct a binary share to an arithmetic share.
 */
public final class InputReconstructor {

  private InputReconstructor() {
  }

  /**
   * Either create a reconstruction protocol or simply create the SPDZ element from a triple blinded
   * input.
   *
   * @param builder a builder to interpret with
   * @param input an input in binary form
   * @param variableDefinition a definition which this input concerns
   * @return a share of integer value
   */
  public static DRes<SInt> reconstruct(
      ProtocolBuilderNumeric builder, InputShare input, VariableDefinition variableDefinition) {
    // Triple blinded path: the value is this party's share plus a share of the triple value a,
    // carrying its MAC. The variable definition is not used on this path.
    if (input.isTripleBlindedInput()) {
      Numeric numeric = builder.numeric();
      DRes<SInt> known = numeric.known(input.getShare());
      FieldDefinition definition = builder.getBasicNumericContext().getFieldDefinition();
      // This is this party's share of a as a field element with its MAC share, built when
      // evaluated.
      DRes<SInt> tripleValueA =
          () -> {
            BigInteger tripleValue = input.getTripleShareA();
            BigInteger tripleMacA = input.getTripleMacA();

            return new SpdzSInt(
                definition.createElement(tripleValue), definition.createElement(tripleMacA));
          };
      return numeric.add(known, tripleValueA);
    } else {
      // The share is XOR shared, so it is reconstructed bit by bit.
      return reconstructXorShared(builder, input, variableDefinition);
    }
  }

  private static BuildStep<List<DRes<SInt>>, ProtocolBuilderNumeric, SInt> reconstructXorShared(
          ProtocolBuilderNumeric builder, InputShare input, VariableDefinition variableDefinition) {

    record BitPair(DRes<SInt> first, DRes<SInt> second) {}

    // The bit inputs are independent of each other, so they are all given in parallel.
    return builder.par(
          par -> {
            // Generate bit pairs
            List<BitPair> bitsToSum = new ArrayList<>();
            BigInteger share = input.getShare();
            Numeric numeric = par.numeric();
            // Only the low bitLength bits of the share are read; any higher bits are ignored.
            for (int i = 0; i < variableDefinition.bitLength(); i++) {
              final boolean isSet = share.testBit(i);
              // Party 1 and party 2 each input their own bit of the XOR shared value. In the input
              // call, the value counts only at the party whose id is given.
              DRes<SInt> first = numeric.input(isSet ? 1L : 0L, 1);
              DRes<SInt> second = numeric.input(isSet ? 1L : 0L, 2);
              bitsToSum.add(new BitPair(first, second));
            }
            return DRes.of(bitsToSum);
          })
      .par(
          (par, bitsToSum) -> {
            // Compute xor and put the position weight of the bit into "value"
            List<DRes<SInt>> setbits = new ArrayList<>();
            for (int i = 0; i < bitsToSum.size(); i++) {
              BitPair bitPair = bitsToSum.get(i);
              // Bit i has weight 2^i. For example, XOR bits 1, 0, 1 sum to 1 + 0 + 4 = 5.
              BigInteger positionWeight = BigInteger.ONE.shiftLeft(i);
              setbits.add(
                  par.seq(
                      seq -> {
                        DRes<SInt> first = bitPair.first();
                        DRes<SInt> second = bitPair.second();
                        // The bits stay secret; only their XOR is weighted.
                        DRes<SInt> xorBit = xor(seq, first, second);
                        return seq.numeric().mult(positionWeight, xorBit);
                      }));
              }
              return DRes.of(setbits);
          })
      .seq(
          (seq, setbits) -> {
            // sum the setbits to get back the integer
            return AdvancedNumeric.using(seq).sum(setbits);
          });
  }

  /**
   * Arithmetic XOR for 0/1 values: a + b - 2ab. For example, 1 and 1 give 0, and 1 and 0 give 1.
   */
  private static DRes<SInt> xor(ProtocolBuilderNumeric builder, DRes<SInt> left, DRes<SInt> right) {
    Numeric numeric = builder.numeric();
    return numeric.sub(numeric.add(left, right), numeric.mult(2L, numeric.mult(left, right)));
  }

  /**
   * Reconstruct and create a fixed point number from a binary share description.
   *
   * @param builder a builder to interpret with
   * @param input is input in binary form
   * @param variableDefinition is the definition of the input and in this case the point of
   *     projecting this input to a fixed point number
   * @return a new fixed point number based on the input
   */
  public static DRes<SFixed> reconstructFixed(
      ProtocolBuilderNumeric builder, InputShare input, VariableDefinition variableDefinition) {
    DRes<SInt> bigInteger = reconstruct(builder, input, variableDefinition);
    // Fixed variables are already on the fixed point scale and are wrapped as is. Integers are
    // converted with fromSInt instead.
    if (variableDefinition.fixed()) {
      return new SFixed(bigInteger);
    } else {
      final FixedNumeric fixedNumeric = FixedNumeric.using(builder);
      return fixedNumeric.fromSInt(bigInteger);
    }
  }
}
