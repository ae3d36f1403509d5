/*
 * Adapts FRESCO's MASCOT to the Mascot interface. Triples, input masks, random bits and random
 * elements are passed straight to the wrapped instance, while exponentiation pipes go to an
 * ExpPipeProcessor that runs a separate SPDZ application through the factory.
 */
package com.brivovex.vpr.mpc.preprocess;

import dk.alexandra.fresco.tools.mascot.field.AuthenticatedElement;
import dk.alexandra.fresco.tools.mascot.field.InputMask;
import dk.alexandra.fresco.tools.mascot.field.MultiplicationTriple;

import java.util.List;

final class MascotImpl implements Mascot {

  private final dk.alexandra.fresco.tools.mascot.Mascot mascot;

  private final ExpPipeProcessor expPipeProcessor;

  /**
   * The factory is kept only for the exponentiation-pipe processor and is not used by the direct
   * MASCOT calls.
   */
  MascotImpl(FactoryPreprocessing factory, dk.alexandra.fresco.tools.mascot.Mascot mascot) {
    this.mascot = mascot;
    this.expPipeProcessor = new ExpPipeProcessor(factory);
  }

  @Override
  public List<MultiplicationTriple> getTriples(int numTriples) {
    return this.mascot.getTriples(numTriples);
  }

  @Override
  public List<InputMask> getInputMasks(Integer maskerId, int numMasks) {
    return this.mascot.getInputMasks(maskerId, numMasks);
  }

  @Override
  public List<AuthenticatedElement> getRandomBits(int numBits) {
    return this.mascot.getRandomBits(numBits);
  }

  @Override
  public List<AuthenticatedElement> getRandomElements(int numElements) {
    return this.mascot.getRandomElements(numElements);
  }

  @Override
  public List<AuthenticatedElement[]> getExpPipes(int numPipes) {
    return this.expPipeProcessor.getExpPipes(numPipes);
  }
}
