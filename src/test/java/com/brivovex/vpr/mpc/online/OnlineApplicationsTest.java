/*
 * Runs each online application at two parties through TwoParties.compute and checks the opened
 * outcome against values worked out by hand. Every test builds the same fixture at both parties.
 * The values of A become triple-blinded shares of variable a, under ids that depend only on the
 * index, so ids taken from party 1's list also find party 2's results. Filter bits are held wholly
 * by party 1. Shared results are opened by adding the two parties' shares, and fixed-point ones
 * are then divided by 2^16. Public verdicts are compared at each party on its own.
 */
package com.brivovex.vpr.mpc.online;

import static com.brivovex.vpr.mpc.online.TwoParties.bit;
import static com.brivovex.vpr.mpc.online.TwoParties.observation;
import static com.brivovex.vpr.mpc.online.TwoParties.open;
import static com.brivovex.vpr.mpc.online.TwoParties.openFixed;
import static com.brivovex.vpr.mpc.online.TwoParties.tripleBlinded;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.brivovex.vpr.mpc.online.app.Application;
import com.brivovex.vpr.mpc.online.app.ApplicationCount;
import com.brivovex.vpr.mpc.online.app.ApplicationEncryption;
import com.brivovex.vpr.mpc.online.app.ApplicationFilter;
import com.brivovex.vpr.mpc.online.app.ApplicationFilterCount;
import com.brivovex.vpr.mpc.online.app.ApplicationMax;
import com.brivovex.vpr.mpc.online.app.ApplicationMin;
import com.brivovex.vpr.mpc.online.app.ApplicationMinMaxBase;

import dk.alexandra.fresco.framework.DRes;
import dk.alexandra.fresco.framework.builder.numeric.ProtocolBuilderNumeric;
import dk.alexandra.fresco.suite.spdz.datatypes.SpdzSInt;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

class OnlineApplicationsTest {

  /**
   * A[i] belongs to the observation with id UUID(0, i) at both parties.
   */
  static final long[] A = {2, 5, -1, 3, 4};
  /**
   * Both variables use 32 bits; b's definition passes true as its first argument and the filter
   * test feeds it values scaled by 2^16, while a holds plain integers.
   */
  static final Map<String, VariableDefinition> VARIABLES =
      Map.of("a", new VariableDefinition(false, 32), "b", new VariableDefinition(true, 32));

  static List<CombinedObservation> observations(int party) {
    return IntStream.range(0, A.length).mapToObj(i -> observation(i, party, "a", A[i])).toList();
  }

  /**
   * Gives only the first bits.length observations a filter bit, keyed by id; later observations
   * get no entry. Party 1 holds the whole bit and party 2 a share of 0, so the opened sum is the
   * bit itself.
   */
  static Map<UUID, SpdzSInt> bits(List<CombinedObservation> observations, int party,
      long... bits) {
    Map<UUID, SpdzSInt> map = new HashMap<>();
    for (int i = 0; i < bits.length; i++) {
      map.put(observations.get(i).getId(), bit(bits[i], party));
    }
    return map;
  }

  /**
   * The same bit shares as bits, as a plain list in order, for applications that take no
   * observations.
   */
  static List<SpdzSInt> bitList(int party, long... bits) {
    return Arrays.stream(bits).mapToObj(b -> bit(b, party)).toList();
  }

  @Test
  void filterGivesTheBitOfEachObservation() {
    // b is fixed point, stored scaled by 2^16; the fourth observation lacks b, which counts as 0.
    double[] b = {1.5, 3.0, 2.5, Double.NaN, 0.75};
    String filter = "(a >= 2 & b < 2.75 | a == -1 & !(b != 2.5)) & a <= 4 & b > 0.5";
    List<ApplicationFilter.Result> results = TwoParties.compute(party -> {
      // Copied into an ArrayList because Stream.toList returns an unmodifiable list and the loop
      // below replaces entries.
      List<CombinedObservation> observations = new ArrayList<>(observations(party));
      for (int i = 0; i < b.length; i++) {
        if (!Double.isNaN(b[i])) {
          // Replaces entry i with the observation that also carries b; for 1.5 the shared value is
          // 1.5 * 65536 = 98304.
          observations.set(i, observations.get(i)
              .withData("b", tripleBlinded((long) (b[i] * (1 << 16)), party)));
        }
      }
      return new ApplicationFilter(new ApplicationFilter.Input(observations, VARIABLES, filter));
    });
    // Ids repeat across parties, so party 1's list locates each observation in both results;
    // results.get(0) is party 1 and get(1) is party 2.
    List<CombinedObservation> ids = observations(1);
    // Index 1 fails a <= 4 with a = 5, index 3 fails b > 0.5 with b = 0, and index 2 passes only
    // through a == -1 with b == 2.5.
    long[] expected = {1, 0, 1, 0, 1};
    for (int i = 0; i < expected.length; i++) {
      UUID id = ids.get(i).getId();
      assertEquals(BigInteger.valueOf(expected[i]), open(
          results.get(0).filterBitMap().get(id), results.get(1).filterBitMap().get(id)), "" + i);
    }
  }

  @Test
  void filterCountCountsAndChecksBothSidesOfTheThreshold() {
    // {filter, threshold, expected count, expected verdict}; pre-filter bits 1, 1, 1, 1, 0.
    Object[][] cases = {
        {"a > 1", 1, 3, 1}, // 1 <= 3 and 3 <= 4 - 1
        {"a > 1", 2, 3, 0}, // 3 > 4 - 2
        {"a > 4", 1, 1, 1}, // 1 <= 1
        {"a > 4", 2, 1, 0}, // 2 > 1
    };
    // Each case runs a fresh two-party computation; the pre-filter drops a = 4, so "a > 1" keeps
    // 2, 5 and 3, and "a > 4" keeps only 5.
    for (Object[] c : cases) {
      List<ApplicationFilterCount.Result> results = TwoParties.compute(party -> {
        List<CombinedObservation> observations = observations(party);
        return new ApplicationFilterCount(new ApplicationFilterCount.Input(observations,
            bits(observations, party, 1, 1, 1, 1, 0), VARIABLES, (String) c[0], (int) c[1]));
      });
      assertEquals(BigInteger.valueOf((int) c[2]),
          open(results.get(0).count(), results.get(1).count()), c[0] + " " + c[1]);
      for (ApplicationFilterCount.Result result : results) {
        // The verdict is a plain boolean that each party must reach on its own.
        assertEquals((int) c[3] == 1, result.passesAnonymityCheck(), c[0] + " " + c[1]);
      }
    }
  }

  @Test
  void countCountsAndChecksBothThresholds() {
    // {bits, descriptive, statistical, count, descriptive verdict, statistical verdict}
    Object[][] cases = {
        {new long[] {1, 1, 1, 0, 0}, 2, 3, 3, 1, 0}, // leftover 2 < 3
        {new long[] {1, 1, 1, 1}, 4, 5, 4, 1, 0}, // leftover 0 passes, count 4 < 5
        {new long[] {1, 1, 1, 0, 0, 0, 0}, 4, 5, 3, 0, 0},
    };
    // In the third case the count of 3 is below both thresholds, 4 and 5, so both verdicts are 0
    // even with a leftover of 4.
    for (Object[] c : cases) {
      List<ApplicationCount.Result> results = TwoParties.compute(party -> new ApplicationCount(
          new ApplicationCount.Input(bitList(party, (long[]) c[0]), (int) c[1], (int) c[2])));
      assertEquals(BigInteger.valueOf((int) c[3]),
          open(results.get(0).count(), results.get(1).count()));
      for (ApplicationCount.Result result : results) {
        // Both verdicts come back as public numbers at each party, and passesThreshold follows the
        // descriptive one.
        assertEquals(new ThresholdResult(BigInteger.valueOf((int) c[4]),
            BigInteger.valueOf((int) c[5])), result.thresholdResult());
        assertEquals((int) c[4] == 1, result.passesThreshold());
      }
    }
  }

  @Test
  void minAndMaxSkipFilteredObservations() {
    // {min, bits, expected}: kept 2, -1, 3 with 5 and 4 filtered out; then -1 alone kept.
    Object[][] cases = {
        {true, new long[] {1, 0, 1, 1, 0}, -1.0},
        {false, new long[] {1, 0, 1, 1, 0}, 3.0},
        {false, new long[] {0, 0, 1, 0, 0}, -1.0},
    };
    for (Object[] c : cases) {
      List<ApplicationMinMaxBase.Result> results = TwoParties.compute(party -> {
        List<CombinedObservation> observations = observations(party);
        ApplicationMinMaxBase.Input input = new ApplicationMinMaxBase.Input(observations,
            bits(observations, party, (long[]) c[1]), VARIABLES, "a");
        // Min and max take one input type, so the same input builds either application.
        return (boolean) c[0] ? new ApplicationMin(input) : new ApplicationMax(input);
      });
      // A tight tolerance suffices because -1 and 3 are exact multiples of 2^-16.
      assertEquals((double) c[2],
          openFixed(results.get(0).result(), results.get(1).result()), 1e-9, c[0] + " " + c[2]);
    }
  }

  @Test
  void observationCountsItsVariables() {
    UUID id = new UUID(0, 1);
    CombinedObservation observation = new CombinedObservation(id, id, null);
    // An observation built with no data counts no variables, and withData's result counts the one
    // added.
    assertEquals(0, observation.getVariableCount());
    assertEquals(1, observation.withData("a", tripleBlinded(1, 1)).getVariableCount());
  }

  @Test
  void encryptionGivesBothPartiesEqualCiphertextsForEqualInputs() {
    UUID[] ids = {new UUID(1, 1), new UUID(1, 2), new UUID(1, 3)};
    long[] values = {5, 5, 6};
    // Both parties encrypt one map of three values, two of them equal.
    List<ApplicationEncryption.Result> results = TwoParties.compute(party -> {
      Map<UUID, InputShare> data = new HashMap<>();
      for (int i = 0; i < ids.length; i++) {
        data.put(ids[i], tripleBlinded(values[i], party));
      }
      return new ApplicationEncryption(new ApplicationEncryption.Input(
          new VariableDefinition(false, 32), List.of(data)));
    });
    // get(0) is the ciphertext map for the only input map, and party 2's map must match it entry
    // for entry.
    Map<UUID, BigInteger> encrypted = results.get(0).encrypted().get(0);
    assertEquals(encrypted, results.get(1).encrypted().get(0));
    assertEquals(encrypted.get(ids[0]), encrypted.get(ids[1]));
    assertNotEquals(encrypted.get(ids[0]), encrypted.get(ids[2]));
    // The ciphertext must differ from the plain value.
    assertNotEquals(BigInteger.valueOf(5), encrypted.get(ids[0]));
  }

  @Test
  void reconstructorRebuildsXorSharedAndTripleBlindedInputs() {
    // 182 = 0b10110110 is split into XOR shares 108 and 218; 1234567 is triple blinded.
    List<List<BigInteger>> results = TwoParties.compute(party -> new Application<List<BigInteger>>() {
      @Override
      public DRes<List<BigInteger>> buildComputation(ProtocolBuilderNumeric builder) {
        // Party 1 holds 108 and party 2 holds 218, which reconstruction joins by XOR.
        InputShare xor = InputShare.create(new byte[] {(byte) (party == 1 ? 108 : 218)});
        DRes<BigInteger> first = builder.numeric().open(InputReconstructor.reconstruct(builder,
            xor, new VariableDefinition(false, 8)));
        // The triple-blinded input is rebuilt from its public part plus the two shares of a, and
        // it must come back whole even under the 8-bit definition.
        DRes<BigInteger> second = builder.numeric().open(InputReconstructor.reconstruct(builder,
            tripleBlinded(1234567, party), new VariableDefinition(false, 8)));
        // out() is read only inside the returned DRes, after the opens have been evaluated.
        return () -> List.of(first.out(), second.out());
      }
    });
    List<BigInteger> expected = List.of(BigInteger.valueOf(182), BigInteger.valueOf(1234567));
    // Both parties must see the same opened values.
    assertEquals(expected, results.get(0));
    assertEquals(expected, results.get(1));
  }
}
