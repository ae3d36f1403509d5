/*
 * Runs one party of MASCOT preprocessing per process, with the parties on separate hosts. The
 * first argument is the party number and the optional second selects the material; party hosts
 * come from the party1.host and party2.host system properties. A single shutdown hook prints the
 * process's whole running time, and each run logs the same TRACE section marker as
 * TriplesSimulator.
 */
package com.brivovex.confidentialcomputing.simulator;

import com.brivovex.tools.coverage.ExceptionConverter;
import com.brivovex.tools.thread.ShutdownHook;
import com.brivovex.vpr.mpc.preprocess.Mascot;
import com.brivovex.vpr.mpc.preprocess.PreprocessorImpl;

import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class for estimating the preprocessing time and used values for required MPC material.
 */
public final class TriplesSimulatorDocker {
  private static final Logger logger = LoggerFactory.getLogger(TriplesSimulatorDocker.class);

  /**
   * Main function for running the simulator.
   */
  public static void main(String[] args) {
    // Required; a missing or non-numeric argument ends main with an exception before any setup.
    int party = Integer.parseInt(args[0]);
    // Taken before config and preprocessing, so the printed time includes setup and every run.
    final long current = System.currentTimeMillis();
    new ShutdownHook()
        .register(() -> {
          long end = System.currentTimeMillis();
          System.out.printf("Total local running time %d ms%n", end - current);
        });
    // The two host names are passed for parties 1 and 2, and the system properties override the
    // built-in defaults.
    PreprocessorImpl preprocessor = new PreprocessorImpl(
        ComputationSimulator.getConfig(party, Computations.fieldDefinition,
            System.getProperty("party1.host", "203.0.113.10"),
            System.getProperty("party2.host", "203.0.113.20")));
    // Either run with all, or run with a specified single one
    int amount = 1364;
    final String preprocess;
    // Exactly two arguments choose the material; otherwise triples run.
    if (args.length == 2) {
      preprocess = args[1].toLowerCase(Locale.ENGLISH);
    } else {
      preprocess = "triples";
    }
    System.out.printf(
        "Running preprocessing for %s with %d of material to create%n",
        preprocess, amount
    );

    switch (preprocess) {
      case "triples" -> runPreprocessing("Triples", preprocessor, Mascot::getTriples, amount);
      case "bits" ->
          runPreprocessing("Random bits", preprocessor, Mascot::getRandomBits, amount);
      case "elements" -> runPreprocessing("Random elements", preprocessor,
          Mascot::getRandomElements, amount);
      case "pipes" -> {
        System.out.println("IS DefaultPreprocessedValues SAFE / useful?");
        runPreprocessing("Exp pipes", preprocessor, Mascot::getExpPipes, amount);
      }
      // Unknown material names run triples, bits and elements one after another.
      default -> {
        runPreprocessing("Triples", preprocessor, Mascot::getTriples, amount);
        runPreprocessing("Random bits", preprocessor, Mascot::getRandomBits, amount);
        runPreprocessing("Random elements", preprocessor, Mascot::getRandomElements, amount);
      }
    }

  }

  private static <T> void runPreprocessing(final String name,
      PreprocessorImpl thisProcessor,
      final MascotFunction<T> function,
      final int amount) {
    System.out.printf("Generating preprocessed material %s with batch size %d%n", name, amount);
    logger.trace("Running application com.brivovex.vpr.mpc.online.app.{}@", name);
    // The thread is joined, so in the default mode the three preprocessing runs, which share the
    // party's port, run one after another.
    Thread thread = new Thread(() -> {
      // Runs only this process's party; unlike TriplesSimulator there is no second local
      // processor.
      thisProcessor.preprocess(mascot -> function.getPreprocessed(mascot, amount));
    });
    thread.start();
    ExceptionConverter.run(thread::join);
  }

  @FunctionalInterface
  interface MascotFunction<T> {
    /**
     * Same shape as TriplesSimulator's interface, adapting a Mascot method reference to the batch
     * size.
     */
    List<T> getPreprocessed(Mascot mascot, Integer amount);
  }
}
