/*
 * Implements SpdzDataSupplier by returning preprocessing material in which every field element is
 * zero, while counting how many masks, bits, random elements, triples and pipes are requested.
 * Counts are per run: toString reports the current counts, folds them into the totals and resets
 * them, so it is called once after each computation. totalToString reports totals plus any counts
 * not yet folded in, without resetting anything.
 */
package com.brivovex.confidentialcomputing.simulator;

import dk.alexandra.fresco.framework.builder.numeric.field.FieldDefinition;
import dk.alexandra.fresco.framework.builder.numeric.field.FieldElement;
import dk.alexandra.fresco.suite.spdz.datatypes.SpdzInputMask;
import dk.alexandra.fresco.suite.spdz.datatypes.SpdzSInt;
import dk.alexandra.fresco.suite.spdz.datatypes.SpdzTriple;
import dk.alexandra.fresco.suite.spdz.storage.SpdzDataSupplier;

import java.math.BigInteger;

/**
 * Provides access to dummy spdz triples.
 */
public final class HardcodedTripleSupplier implements SpdzDataSupplier {
  /**
   * Each material kind has a current counter, covering requests since the last toString, and a
   * Total counter that accumulates the counters toString has folded in.
   */
  private long masks = 0;
  private long masksTotal = 0;
  private long bits = 0;
  private long bitsTotal = 0;
  private long elements = 0;
  private long elementsTotal = 0;
  private long triples = 0;
  private long triplesTotal = 0;

  private long pipes = 0;
  private long pipesTotal = 0;
  private final FieldDefinition fieldDefinition;

  public HardcodedTripleSupplier(FieldDefinition fieldDefinition) {
    this.fieldDefinition = fieldDefinition;
  }

  /**
   * Adds triples counted outside this supplier to the current run, so they show up in the next
   * toString and in the totals.
   */
  public void addTriplesUsedForUpload(long triplesUsedForUpload) {
    this.triples += triplesUsedForUpload;
  }

  /**
   * Get next spdz triple.
   */
  public SpdzTriple getNextTriple() {
    // Counted before the zero triple is built, so every call adds exactly one.
    triples += 1L;
    return new SpdzTriple(
        new SpdzSInt(fieldDefinition.createElement(0L), fieldDefinition.createElement(0L)),
        new SpdzSInt(fieldDefinition.createElement(0L), fieldDefinition.createElement(0L)),
        new SpdzSInt(fieldDefinition.createElement(0L), fieldDefinition.createElement(0L)));
  }


  @SuppressWarnings("deprecation")
  public SpdzSInt[] getNextExpPipe() {
    pipes += 1L;
    return new SpdzSInt[] {
        new SpdzSInt(fieldDefinition.createElement(0L), fieldDefinition.createElement(0L))};
  }

  /**
   * The index argument is ignored; every mask has zero share, zero MAC and zero opened value.
   */
  public SpdzInputMask getNextInputMask(int i) {
    masks += 1L;
    return new SpdzInputMask(
        new SpdzSInt(fieldDefinition.createElement(0L), fieldDefinition.createElement(0L)),
        fieldDefinition.createElement(0L));
  }

  @SuppressWarnings("deprecation")
  public SpdzSInt getNextBit() {
    bits += 1L;
    return new SpdzSInt(fieldDefinition.createElement(0L), fieldDefinition.createElement(0L));
  }

  public FieldDefinition getFieldDefinition() {
    return fieldDefinition;
  }

  public FieldElement getSecretSharedKey() {
    return fieldDefinition.createElement(BigInteger.ZERO);
  }

  public SpdzSInt getNextRandomFieldElement() {
    elements += 1L;
    return new SpdzSInt(fieldDefinition.createElement(0L), fieldDefinition.createElement(0L));
  }

  @Override
  public String toString() {
    // For example, after 3 triples and 2 bits this returns TRIPLES:3 and BITS:2, adds them to the
    // totals and zeroes the counters. The next call without new requests reports all zeros.
    final String result =
        "Material usage: {%s:%d,%s:%d,%s:%d,%s:%d,%s:%d}".formatted(
            "MASKS", masks, "BITS", bits, "ELEMENTS", elements,"TRIPLES", triples, "PIPES", pipes);
    masksTotal += masks;
    triplesTotal += triples;
    bitsTotal += bits;
    pipesTotal += pipes;
    elementsTotal += elements;

    masks = 0;
    triples = 0;
    bits = 0;
    pipes = 0;
    elements = 0;
    return result;
  }

  /**
   * Return total material usage.
   */
  public String totalToString() {
    // Continuing that example, one further triple request gives TRIPLES:4 here even before
    // toString runs again, because the current counter is added to the total.
    return "Total material usage: {%s:%d,%s:%d,%s:%d,%s:%d,%s:%d}".formatted(
        "MASKS", masksTotal + masks, "BITS", bitsTotal + bits, "ELEMENTS", elementsTotal + elements,
        "TRIPLES", triplesTotal + triples, "PIPES",
        pipesTotal + pipes);
  }

}
