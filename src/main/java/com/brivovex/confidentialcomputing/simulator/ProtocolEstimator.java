/*
 * Runs both parties of a small computation in one process, each on its own thread, to see how much
 * preprocessed material it uses. Each party gets its own config (ids 1 and 2, both hosts
 * localhost) and its own HardcodedTripleSupplier, and both compute the same ApplicationMean. Once
 * both threads are joined, party one's supplier totals are logged and party two's output share is
 * printed.
 */
package com.brivovex.confidentialcomputing.simulator;

import com.brivovex.tools.coverage.ExceptionConverter;
import com.brivovex.vpr.mpc.online.CombinedObservation;
import com.brivovex.vpr.mpc.online.ComputerImpl;
import com.brivovex.vpr.mpc.online.VariableDefinition;
import com.brivovex.vpr.mpc.online.app.Application;

import dk.alexandra.fresco.framework.DRes;
import dk.alexandra.fresco.framework.builder.numeric.ProtocolBuilderNumeric;
import dk.alexandra.fresco.framework.value.SInt;
import dk.alexandra.fresco.lib.common.math.AdvancedNumeric;
import dk.alexandra.fresco.suite.spdz.datatypes.SpdzSInt;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs a small two-party computation and logs the preprocessed material it used.
 */
public final class ProtocolEstimator {

  private static final Logger logger = LoggerFactory.getLogger(ProtocolEstimator.class);

  /**
   * Main method.
   */
  public static void main(String[] args) {

    int size = 10;
    // One supplier per party, so the totals logged afterwards cover only party one's consumption.
    HardcodedTripleSupplier firstTripleSupplier =
        new HardcodedTripleSupplier(Computations.fieldDefinition);
    HardcodedTripleSupplier secondTripleSupplier =
        new HardcodedTripleSupplier(Computations.fieldDefinition);

    // Initialize party 1
    ComputerImpl computer =
        new ComputerImpl(ComputationSimulator.getConfig(1, Computations.fieldDefinition,
            "localhost", "localhost"),
            firstTripleSupplier);

    // Other party prepares computation
    ComputerImpl computerOther =
        new ComputerImpl(ComputationSimulator.getConfig(2, Computations.fieldDefinition,
            "localhost", "localhost"),
            secondTripleSupplier);
    Computations.FilterAndObs filterAndObs = Computations.getFilterAndObs(10,
        Computations.getRandomBitmap(10));
    ApplicationMean.Input input = new ApplicationMean.Input(filterAndObs.observations(),
        filterAndObs.filterBitMap(), Map.of("value", new VariableDefinition(false, 512)), "value");
    // Both parties' threads are joined before party one's totals are read.
    Thread first = new Thread(
        () -> computer.compute(new ApplicationMean(input))
    );
    first.start();
    // Hands party two's result from its worker thread to main, where it is read after the join.
    AtomicReference<SpdzSInt> ref = new AtomicReference<>();
    // Get wrapped share
    Thread thread = new Thread(
        () -> {
          // Get result
          ApplicationMean.Result compute =
              computerOther.compute(new ApplicationMean(input));
          ref.set(compute.mean());
        }
    );
    thread.start();
    ExceptionConverter.run(thread::join);
    ExceptionConverter.run(first::join);
    // Print how much it is used
    logger.info(firstTripleSupplier.totalToString());
    // Prints party two's share of the result as an integer, not the opened value.
    System.out.println(ref.get().getShare().toBigInteger());
  }

  public static final class ApplicationMean extends Application<ApplicationMean.Result> {

    private final Input input;

    public ApplicationMean(final Input input) {
      this.input = input;
    }

    @Override
    public DRes<ApplicationMean.Result> buildComputation(
        final ProtocolBuilderNumeric builder) {
      return builder.seq(seq -> {
        // Divides by the public constant 2 a sharing built from the field elements 10 and 0, which
        // each party constructs identically.
        DRes<SInt> quotient = AdvancedNumeric.using(seq)
            .div(DRes.of(new SpdzSInt(Computations.fieldDefinition.createElement(10L),
                Computations.fieldDefinition.createElement(0L))), 2L);
        return () -> new Result(out(quotient));
      });
    }

    /**
     * Carries the observations, a filter bitmap keyed by UUID, the variable definitions and the
     * chosen variable id.
     */
    public record Input(List<CombinedObservation> combinedObservations,
                        Map<UUID, SpdzSInt> filterBitMap,
                        Map<String, VariableDefinition> variables, String variableId) {

    }

    public record Result(SpdzSInt mean) {

    }
  }
}
