/*
 * Encrypts every secret-shared input value under one random secret key and reveals only the
 * ciphertexts. The first parallel phase reconstructs each InputShare into a secret value. The
 * second parallel phase encrypts each value with MiMC under that key and opens the result. The
 * final phase unwraps the opened numbers into a Result. Throughout, convertListOfMap keeps the
 * list order and each map's entry order, so each ciphertext sits under the same UUID and position
 * as its input.
 */
package com.brivovex.vpr.mpc.online.app;

import com.brivovex.tools.coverage.FunctionUtility;
import com.brivovex.vpr.mpc.online.InputReconstructor;
import com.brivovex.vpr.mpc.online.InputShare;
import com.brivovex.vpr.mpc.online.VariableDefinition;

import dk.alexandra.fresco.framework.DRes;
import dk.alexandra.fresco.framework.builder.numeric.Numeric;
import dk.alexandra.fresco.framework.builder.numeric.ProtocolBuilderNumeric;
import dk.alexandra.fresco.framework.value.SInt;
import dk.alexandra.fresco.lib.mimc.MiMCEncryptionReducedRounds;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Computation Encrypts Inputs with a secret shared symmetric key.
 */
public final class ApplicationEncryption extends Application<ApplicationEncryption.Result> {

  private final Input input;

  public ApplicationEncryption(Input input) {
    this.input = input;
  }

  @Override
  public DRes<Result> buildComputation(ProtocolBuilderNumeric builder) {
    Numeric numeric = builder.numeric();
    // The key is drawn once, before the phases, and every value is encrypted with it. The key
    // itself is never opened.
    DRes<SInt> key = numeric.randomElement();
    return builder.par(b -> reconstruct(b, input.data())).par((b, reconstructed)
        -> encrypt(b, key, reconstructed)).seq((b, encrypted) -> output(encrypted));
  }


  private DRes<List<Map<UUID, DRes<SInt>>>> reconstruct(ProtocolBuilderNumeric builder,
      List<Map<UUID, InputShare>> data) {
    // DRes.of wraps the converted list as it is. Each value is reconstructed with this phase's
    // parallel builder.
    return DRes.of(convertListOfMap(data, value -> InputReconstructor.reconstruct(builder, value,
        input.variableDefinition())));
  }

  private DRes<List<Map<UUID, DRes<BigInteger>>>> encrypt(ProtocolBuilderNumeric parBuilder,
      DRes<SInt> key, List<Map<UUID, DRes<SInt>>> reconstructed) {
    // Each value gets its own sequential scope, so its encryption finishes before its opening
    // while different values run in parallel.
    return DRes.of(convertListOfMap(reconstructed, value -> parBuilder.seq(subSeqBuilder -> {
      DRes<SInt> encryption =
          subSeqBuilder.seq(new MiMCEncryptionReducedRounds(value, key));
      return subSeqBuilder.numeric().open(encryption);
    })));
  }

  private DRes<Result> output(List<Map<UUID, DRes<BigInteger>>> encrypted) {
    // This runs after every open has finished, so DRes::out returns the public ciphertext numbers.
    return DRes.of(new Result(convertListOfMap(encrypted, DRes::out)));
  }

  private <F, T> List<Map<UUID, T>> convertListOfMap(List<Map<UUID, F>> from,
      Function<F, T> converter) {
    return from.stream().map(map -> convertMap(map, converter))
        .collect(Collectors.toCollection(ArrayList::new));
  }

  private <F, T> Map<UUID, T> convertMap(Map<UUID, F> from, Function<F, T> converter) {
    BiFunction<T, T, T> nullMergeFunction = FunctionUtility.nullBiFunction();
    // Keys come from a single map and so cannot collide; the merge function only fills toMap's
    // signature. LinkedHashMap keeps the source entry order.
    return from.entrySet().stream()
        .collect(Collectors.toMap(Map.Entry::getKey, e -> converter.apply(e.getValue()),
            nullMergeFunction::apply, LinkedHashMap::new));
  }


  /**
   * The application input.
   *
   * @param data The secret shared inputs to encrypt.
   * @param variableDefinition Identifies how to reconstruct the input values.
   */
  public record Input(VariableDefinition variableDefinition, List<Map<UUID, InputShare>> data) {

  }

  /**
   * The result for each participant in the MPC protocol.
   *
   * @param encrypted Encrypted inputs.
   */
  public record Result(List<Map<UUID, BigInteger>> encrypted) {

  }

}
