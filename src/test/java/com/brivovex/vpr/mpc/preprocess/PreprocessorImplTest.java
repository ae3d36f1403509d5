/*
 * Runs the preprocessor at two parties at once and checks that the material they produce together
 * has the asked sizes and the right algebra. Each party's callback gathers triples, input masks,
 * random bits, random elements and one exponentiation pipe into a Material. The test then opens
 * matching items from both parties, and every open also checks the MAC against the global key.
 * Last it checks each opened value against the relation its kind of material must satisfy.
 */
package com.brivovex.vpr.mpc.preprocess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivovex.confidentialcomputing.simulator.ComputationSimulator;
import com.brivovex.confidentialcomputing.simulator.Computations;

import dk.alexandra.fresco.framework.builder.numeric.field.FieldDefinition;
import dk.alexandra.fresco.framework.builder.numeric.field.FieldElement;
import dk.alexandra.fresco.tools.mascot.field.AuthenticatedElement;
import dk.alexandra.fresco.tools.mascot.field.InputMask;
import dk.alexandra.fresco.tools.mascot.field.MultiplicationTriple;

import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;

class PreprocessorImplTest {

  private static final FieldDefinition FIELD = Computations.fieldDefinition;
  /** Both parties' key share is 7 in ComputationSimulator's config. */
  private static final FieldElement KEY = FIELD.createElement(14);

  /**
   * Holds what one party's preprocess callback returns; the two parties' Materials are compared
   * item by item.
   */
  private record Material(List<MultiplicationTriple> triples, List<InputMask> masks,
      List<AuthenticatedElement> bits, List<AuthenticatedElement> elements,
      List<AuthenticatedElement[]> pipes) {
  }

  /**
   * Opens one item from both parties' shares; a MAC mismatch fails the test at once, and the value
   * comes back unsigned in [0, modulus).
   */
  private static BigInteger open(AuthenticatedElement first, AuthenticatedElement second) {
    FieldElement value = first.getShare().add(second.getShare());
    // Each value carries a MAC under the global key.
    assertEquals(FIELD.convertToUnsigned(value.multiply(KEY)),
        FIELD.convertToUnsigned(first.getMac().add(second.getMac())));
    return FIELD.convertToUnsigned(value);
  }

  @Test
  void bothPartiesProduceConsistentMaterialOfTheAskedNumber() {
    // Each party gets a new thread of its own so both run at once, as a two-party protocol needs;
    // party 1's future comes first.
    List<CompletableFuture<Material>> futures = List.of(1, 2).stream().map(party ->
        CompletableFuture.supplyAsync(() -> new PreprocessorImpl(ComputationSimulator.getConfig(
            party, Computations.fieldDefinition, "localhost", "localhost")).preprocess(
                mascot -> new Material(mascot.getTriples(3), mascot.getInputMasks(1, 2),
                    mascot.getRandomBits(4), mascot.getRandomElements(2),
                    mascot.getExpPipes(1))),
            runnable -> new Thread(runnable).start())).toList();
    Material first = futures.get(0).join();
    Material second = futures.get(1).join();
    BigInteger modulus = FIELD.getModulus();

    assertEquals(3, first.triples().size());
    assertEquals(3, second.triples().size());
    for (int i = 0; i < 3; i++) {
      MultiplicationTriple one = first.triples().get(i);
      MultiplicationTriple two = second.triples().get(i);
      // Opened values are unsigned, so left times right is reduced mod the modulus before it is
      // compared with the product.
      assertEquals(open(one.getProduct(), two.getProduct()),
          open(one.getLeft(), two.getLeft()).multiply(open(one.getRight(), two.getRight()))
              .mod(modulus));
    }

    assertEquals(2, first.masks().size());
    assertEquals(2, second.masks().size());
    for (int i = 0; i < 2; i++) {
      // Party 1's mask holds the open value, which must equal the mask opened from both shares.
      assertEquals(FIELD.convertToUnsigned(first.masks().get(i).getOpenValue()),
          open(first.masks().get(i).getMaskShare(), second.masks().get(i).getMaskShare()));
    }

    assertEquals(4, first.bits().size());
    assertEquals(4, second.bits().size());
    for (int i = 0; i < 4; i++) {
      BigInteger bit = open(first.bits().get(i), second.bits().get(i));
      // A random bit must open to 0 or 1 in the field.
      assertTrue(bit.equals(BigInteger.ZERO) || bit.equals(BigInteger.ONE), bit::toString);
    }

    assertEquals(2, first.elements().size());
    assertEquals(2, second.elements().size());
    for (int i = 0; i < 2; i++) {
      // The opened value is not used; the call is made only for its MAC check.
      open(first.elements().get(i), second.elements().get(i));
    }

    // A pipe holds r^-1, r, r^2, ... up to its length.
    assertEquals(1, first.pipes().size());
    assertEquals(1, second.pipes().size());
    AuthenticatedElement[] one = first.pipes().get(0);
    AuthenticatedElement[] two = second.pipes().get(0);
    assertEquals(432, one.length);
    assertEquals(432, two.length);
    // one[1] is r, so one[0] must be its inverse, with r^-1 times r equal to 1 mod the modulus.
    BigInteger r = open(one[1], two[1]);
    assertEquals(BigInteger.ONE, open(one[0], two[0]).multiply(r).mod(modulus));
    // From index 2 on, entry i must open to r^i.
    for (int i = 2; i < one.length; i++) {
      assertEquals(r.modPow(BigInteger.valueOf(i), modulus), open(one[i], two[i]), "" + i);
    }
  }
}
