/*
 * Lists the preprocessing operations available to a Preprocessing function: multiplication
 * triples, input masks for a given masker, random bits, random field elements and exponentiation
 * pipes.
 */
package com.brivovex.vpr.mpc.preprocess;

import dk.alexandra.fresco.tools.mascot.field.AuthenticatedElement;
import dk.alexandra.fresco.tools.mascot.field.InputMask;
import dk.alexandra.fresco.tools.mascot.field.MultiplicationTriple;

import java.util.List;

public interface Mascot {

  List<MultiplicationTriple> getTriples(int numTriples);

  List<InputMask> getInputMasks(Integer maskerId, int numMasks);

  List<AuthenticatedElement> getRandomBits(int numBits);

  List<AuthenticatedElement> getRandomElements(int numElements);

  List<AuthenticatedElement[]> getExpPipes(int numPipes);
}
