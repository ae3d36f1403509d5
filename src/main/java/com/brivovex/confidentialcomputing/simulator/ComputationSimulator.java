/*
 * Runs a two-party computation in one process, using one computer per party on its own thread,
 * both configured for localhost. Each thread records upload triples and merges the datasets. If a
 * filter argument is present, the thread then builds a filter expression, filters the dataset and
 * runs each remaining argument as a function over the resulting filter bits. The two computers are
 * built with different triple suppliers, but each thread gets both suppliers, so the counts they
 * hold are shared. When the second thread ends, the totals of the first supplier are logged.
 */
package com.brivovex.confidentialcomputing.simulator;

import com.brivovex.tools.coverage.ExceptionConverter;
import com.brivovex.tools.thread.ShutdownHook;
import com.brivovex.vpr.mpc.MpcConfig;
import com.brivovex.vpr.mpc.online.ComputerImpl;

import dk.alexandra.fresco.framework.Party;
import dk.alexandra.fresco.framework.builder.numeric.field.BigIntegerFieldDefinition;
import dk.alexandra.fresco.suite.spdz.datatypes.SpdzSInt;

import java.math.BigInteger;
import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Run the computation locally with two parties.
 */
public final class ComputationSimulator {

  private static final Logger logger = LoggerFactory.getLogger(ComputationSimulator.class);

  /**
   * Simulate a locally run computation.
   *
   * @param args [{@code size}, {@code columns}, {@code filter}, {@code args0} {@code args1} {@code args2} ...
   */
  public static void main(String[] args) {
    int size = Integer.parseInt(args[0]);
    int columns = Integer.parseInt(args[1]);
    HardcodedTripleSupplier secondTripleSupplier = new HardcodedTripleSupplier(Computations.fieldDefinition);
    HardcodedTripleSupplier firstTripleSupplier = new HardcodedTripleSupplier(Computations.fieldDefinition);
    ComputerImpl computer = new ComputerImpl(getConfig(1, Computations.fieldDefinition, "localhost", "localhost"), firstTripleSupplier);
    ComputerImpl computerOther = new ComputerImpl(getConfig(2, Computations.fieldDefinition, "localhost", "localhost"), secondTripleSupplier);
    // Upload cost is one triple per cell; for example, size 100 and columns 3 gives 300.
    int uploadTriples = size * columns;
    // argsIndex 2 makes args[2] the filter string and args[3] onward the function names.
    new Thread(() -> compute(args, 2, uploadTriples, computer, firstTripleSupplier, secondTripleSupplier, size)).start();
    Thread thread = new Thread(() -> compute(args, 2, uploadTriples, computerOther, firstTripleSupplier, secondTripleSupplier, size));
    thread.start();
    ExceptionConverter.run(thread::join);
    logger.info(firstTripleSupplier.totalToString());
  }

  static void compute(String[] args, int argsIndex, int uploadTriples, ComputerImpl computer, HardcodedTripleSupplier firstTripleSupplier,
      HardcodedTripleSupplier secondTripleSupplier, int size) {
    // Each thread registers its own hook, so the elapsed time from this point is printed once per
    // thread at JVM shutdown.
    long current = System.currentTimeMillis();
    new ShutdownHook().register(() -> {
      long end = System.currentTimeMillis();
      System.out.printf("Running time %d ms %n", end - current);
    });

    // Both threads call this on the same first supplier.
    firstTripleSupplier.addTriplesUsedForUpload(uploadTriples);
    Computations.mergeDatasets(size, computer, firstTripleSupplier, secondTripleSupplier);
    // With only size and columns given, this ends the whole JVM after merging; shutdown hooks
    // still run, so the running times are printed.
    if (args.length < 3) {
      System.exit(0);
    }

    // Filter terms are joined with "&"; for example, "3 5" becomes "value 3 0 & value 5 0 ".
    String[] filters = args[argsIndex].split(" ");
    StringBuilder filter = new StringBuilder();
    Iterator<String> iterator = Arrays.stream(filters).iterator();
    while (iterator.hasNext()) {
      filter.append("value ").append(iterator.next()).append(" 0 ");
      if (iterator.hasNext()) {
        filter.append("& ");
      }
    }
    List<SpdzSInt> filterBitList = Computations.filterDataset(size, computer, firstTripleSupplier, filter.toString());
    for (int i = argsIndex + 1; i < args.length; i++) {
      Computations.runFunction(args[i], size, filterBitList, computer, firstTripleSupplier, filter.toString());
    }
  }

  /**
   * Getting configuration for the computation.
   */
  public static MpcConfig getConfig(int partyId, BigIntegerFieldDefinition fieldDefinition, String host, String hostOther) {
    // Each party gets separate ports in both maps, so both computers can bind on the same host.
    return new MpcConfig(216, 16, 100, Duration.of(30, ChronoUnit.MINUTES), fieldDefinition, BigInteger.valueOf(7), partyId,
        Map.of(1, new Party(1, host, 7881),
            2, new Party(2, hostOther, 7882)),
        Map.of(1, new Party(1, host, 7991),
            2, new Party(2, hostOther, 7992)));
  }
}
