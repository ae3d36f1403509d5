package com.brivovex.vpr.mpc.online;

import com.brivovex.confidentialcomputing.simulator.ComputationSimulator;
import com.brivovex.confidentialcomputing.simulator.Computations;
import com.brivovex.confidentialcomputing.simulator.HardcodedTripleSupplier;
import com.brivovex.vpr.mpc.online.app.Application;

import dk.alexandra.fresco.framework.builder.numeric.field.BigIntegerFieldDefinition;
import dk.alexandra.fresco.suite.spdz.datatypes.SpdzSInt;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.function.IntFunction;

/** Runs an application at both parties on localhost, as ComputationSimulator does. */
public final class TwoParties {

  public static final BigIntegerFieldDefinition FIELD = Computations.fieldDefinition;

  private TwoParties() {
  }

  /** Runs the application that each party builds and returns the results of party 1 and 2. */
  public static <T> List<T> compute(IntFunction<Application<T>> application) {
    List<CompletableFuture<T>> results = List.of(1, 2).stream()
        .map(party -> CompletableFuture.supplyAsync(() -> new ComputerImpl(
            ComputationSimulator.getConfig(party, FIELD, "localhost", "localhost"),
            new HardcodedTripleSupplier(FIELD)).compute(application.apply(party)),
            runnable -> new Thread(runnable).start()))
        .toList();
    return results.stream().map(CompletableFuture::join).toList();
  }

  /** The signed value of two shares. */
  public static BigInteger open(SpdzSInt first, SpdzSInt second) {
    return FIELD.convertToSigned(FIELD.convertToUnsigned(
        first.getShare().add(second.getShare())));
  }

  /** The value of two fixed-point shares, scaled by 2^16. */
  public static double openFixed(SpdzSInt first, SpdzSInt second) {
    return new BigDecimal(open(first, second)).doubleValue() / (1 << 16);
  }

  /**
   * A party's triple-blinded share of a value: the public value less the triple's a, and the
   * party's share of a (3 and 4 here), with MAC 0 under the dummy supplier's key share 0.
   */
  public static InputShare tripleBlinded(long value, int party) {
    return new InputShare(BigInteger.valueOf(value - 7).mod(FIELD.getModulus()),
        BigInteger.valueOf(party == 1 ? 3 : 4), BigInteger.ZERO);
  }

  /** A party's share of a filter bit: all of it at party 1, with MAC 0. */
  public static SpdzSInt bit(long bit, int party) {
    return new SpdzSInt(FIELD.createElement(party == 1 ? bit : 0), FIELD.createElement(0));
  }

  /** A combined observation, the same at both parties, holding the values of one party. */
  public static CombinedObservation observation(int index, int party, String variable,
      long value) {
    UUID id = new UUID(0, index);
    return new CombinedObservation(id, id, null).withData(variable, tripleBlinded(value, party));
  }
}
