/*
 * Base class for the numeric MPC applications, with helpers that take an evaluated secret integer
 * or fixed-point value and return its SPDZ share.
 */
package com.brivovex.vpr.mpc.online.app;

import dk.alexandra.fresco.framework.DRes;
import dk.alexandra.fresco.framework.builder.numeric.ProtocolBuilderNumeric;
import dk.alexandra.fresco.framework.value.SInt;
import dk.alexandra.fresco.lib.fixed.SFixed;
import dk.alexandra.fresco.suite.spdz.datatypes.SpdzSInt;

public abstract class Application<T>
    implements dk.alexandra.fresco.framework.Application<T, ProtocolBuilderNumeric> {

  protected Application() {
  }

  protected SpdzSInt outFixed(final DRes<SFixed> value) {
    return out(value.out().getSInt());
  }

  protected SpdzSInt out(final DRes<SInt> value) {
    // Call only after the value is evaluated; the cast throws ClassCastException unless the share
    // is a SpdzSInt.
    return (SpdzSInt) value.out();
  }

}
