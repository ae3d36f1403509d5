/*
 * Produces exponentiation pipes as MASCOT authenticated elements by running a small FRESCO
 * application on the SPDZ engine and converting its output. getExpPipes builds the application
 * with the factory's configured pipe length, hands it to factory.run, and then mapPipes turns each
 * list of SpdzSInt into an array of share and MAC pairs. The factory is the only shared state and
 * supplies both the pipe length and the execution.
 */
package com.brivovex.vpr.mpc.preprocess;

import com.brivovex.vpr.mpc.online.app.Application;

import dk.alexandra.fresco.framework.DRes;
import dk.alexandra.fresco.framework.builder.numeric.DefaultPreprocessedValues;
import dk.alexandra.fresco.framework.builder.numeric.ProtocolBuilderNumeric;
import dk.alexandra.fresco.framework.value.SInt;
import dk.alexandra.fresco.suite.spdz.datatypes.SpdzSInt;
import dk.alexandra.fresco.tools.mascot.field.AuthenticatedElement;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

final class ExpPipeProcessor {

  private final FactoryPreprocessing factory;

  ExpPipeProcessor(FactoryPreprocessing factory) {
    this.factory = factory;
  }

  List<AuthenticatedElement[]> getExpPipes(int numPipes) {
    ExpPipeApplication application = new ExpPipeApplication(factory.getExpPipeLength(), numPipes);
    List<List<SpdzSInt>> pipes = factory.run(application);
    return mapPipes(pipes);
  }

  private List<AuthenticatedElement[]> mapPipes(List<List<SpdzSInt>> pipes) {
    return pipes.stream().map(this::mapPipe).collect(Collectors.toList());
  }

  /**
   * Reads exactly getExpPipeLength elements, so a shorter pipe throws from pipe.get and any extra
   * elements are dropped.
   */
  private AuthenticatedElement[] mapPipe(List<SpdzSInt> pipe) {
    AuthenticatedElement[] result = new AuthenticatedElement[factory.getExpPipeLength()];
    for (int i = 0; i < factory.getExpPipeLength(); i++) {
      SpdzSInt element = pipe.get(i);
      result[i] = new AuthenticatedElement(element.getShare(), element.getMac());
    }
    return result;
  }

  /**
   * Asks the preprocessed-value builder for numPipes pipes of the given length, then reads them
   * out once the computation has been evaluated.
   */
  private static final class ExpPipeApplication extends Application<List<List<SpdzSInt>>> {

    private final int length;
    private final int numPipes;

    public ExpPipeApplication(int length, int numPipes) {
      this.length = length;
      this.numPipes = numPipes;
    }

    @Override
    public DRes<List<List<SpdzSInt>>> buildComputation(ProtocolBuilderNumeric builder) {
      DefaultPreprocessedValues preprocessedValues = new DefaultPreprocessedValues(builder);
      List<DRes<List<DRes<SInt>>>> pipes = new ArrayList<>();
      for (int i = 0; i < numPipes; i++) {
        pipes.add(preprocessedValues.getExponentiationPipe(length));
      }
      // The supplier defers out() until the engine has evaluated the requested pipes; calling it
      // during building would read values that are not yet ready.
      return () -> outAndMapPipes(pipes);
    }

    private List<List<SpdzSInt>> outAndMapPipes(List<DRes<List<DRes<SInt>>>> pipes) {
      return pipes.stream().map(this::outAndMapPipe).collect(Collectors.toList());
    }

    private List<SpdzSInt> outAndMapPipe(DRes<List<DRes<SInt>>> pipe) {
      return pipe.out().stream().map(this::outAndCast).collect(Collectors.toList());
    }

    /**
     * The cast holds only when the application runs on the SPDZ suite, as factory.run sets up; any
     * other SInt type throws ClassCastException.
     */
    private SpdzSInt outAndCast(DRes<SInt> element) {
      return (SpdzSInt) element.out();
    }
  }
}
