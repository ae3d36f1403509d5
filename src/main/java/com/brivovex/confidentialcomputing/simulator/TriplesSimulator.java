/*
 * Measures how long two local parties take to generate one kind of MASCOT preprocessed material,
 * or triples, random bits and random elements in turn. main builds one PreprocessorImpl per party
 * from localhost configs and picks the material from the optional argument. runPreprocessing runs
 * both parties on threads, logs the TRACE section marker that NetworkBytesLogger parses, and
 * registers a hook printing elapsed wall time. The seconds-per-thousand constants are read by
 * NetworkBytesLogger to price used material.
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
public final class TriplesSimulator {
  private static final Logger logger = LoggerFactory.getLogger(TriplesSimulator.class);

  /**
   * Seconds to produce one thousand units of each material; NetworkBytesLogger multiplies them by
   * the used count divided by 1000.
   */
  public static final double THOUSAND_TRIPLES_SECONDS = 312.4483051511776;
  public static final double THOUSAND_BITS_SECONDS = 326.70502795223035;
  public static final double THOUSAND_ELEMENTS_SECONDS = 168.9949965040131;

  /**
   * Main function for running the simulator.
   */
  public static void main(String[] args) {
    PreprocessorImpl preprocessor = new PreprocessorImpl(
        ComputationSimulator.getConfig(1, Computations.fieldDefinition, "localhost", "localhost"));
    PreprocessorImpl preprocessorOther = new PreprocessorImpl(
        ComputationSimulator.getConfig(2, Computations.fieldDefinition, "localhost", "localhost"));
    // Either run with all, or run with a specified single one
    int amount = 1364;
    final String preprocess;
    // The argument is lower-cased with a fixed locale, so "Bits" selects bits; with no argument or
    // more than one, triples run.
    if (args.length == 1) {
      preprocess = args[0].toLowerCase(Locale.ENGLISH);
    } else {
      preprocess = "triples";
    }
    System.out.printf(
        "Running preprocessing for %s with %d of material to create%n",
        preprocess, amount
    );

    switch (preprocess) {
      case "triples" -> runPreprocessing("Triples", preprocessor, preprocessorOther,
          Mascot::getTriples, amount);
      case "bits" -> runPreprocessing("Random bits", preprocessor, preprocessorOther,
          Mascot::getRandomBits, amount);
      case "elements" -> runPreprocessing("Random elements", preprocessor, preprocessorOther,
          Mascot::getRandomElements, amount);
      case "pipes" -> {
        System.out.println("IS DefaultPreprocessedValues SAFE / useful?");
        runPreprocessing("Exp pipes", preprocessor, preprocessorOther,
            Mascot::getExpPipes, amount);
      }
      // Any other argument runs triples, bits and elements in turn; exp pipes run only when named.
      default -> {
        runPreprocessing("Triples", preprocessor, preprocessorOther, Mascot::getTriples,
            amount);
        runPreprocessing("Random bits", preprocessor, preprocessorOther,
            Mascot::getRandomBits, amount);
        runPreprocessing("Random elements", preprocessor, preprocessorOther,
            Mascot::getRandomElements, amount);
      }
    }

  }

  private static <T> void runPreprocessing(final String
      name, PreprocessorImpl thisProcessor,
      PreprocessorImpl otherProcessor,
      final MascotFunction<T> function,
      final int amount) {
    final long current = System.currentTimeMillis();
    // Each call registers its own hook, so the default mode prints three times, each measured from
    // that run's start.
    new ShutdownHook()
        .register(() -> {
          long end = System.currentTimeMillis();
          System.out.printf("Total local running time %d ms%n", end - current);
        });
    System.out.printf("Generating preprocessed material %s with batch size %d%n", name, amount);
    // Matches the prefix and "@" that NetworkBytesLogger splits on, so "Random bits" opens a
    // section keyed "Random bits0".
    logger.trace("Running application com.brivovex.vpr.mpc.online.app.{}@", name);
    new Thread(() -> {
      thisProcessor.preprocess(mascot -> function.getPreprocessed(mascot, amount));
    }).start();
    Thread thread = new Thread(() -> {
      otherProcessor.preprocess(mascot -> function.getPreprocessed(mascot, amount));
    });
    thread.start();
    // Only the second party's thread is joined before returning.
    ExceptionConverter.run(thread::join);
  }

  /**
   * Lets a Mascot method reference such as Mascot::getTriples be called with the batch size.
   */
  @FunctionalInterface
  interface MascotFunction<T> {
    List<T> getPreprocessed(Mascot mascot, Integer amount);
  }
}
