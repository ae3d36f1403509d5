/*
 * Starts one party of a two-party computation from the command line. It reads the party index, row
 * count and column count from args, builds a ComputerImpl configured with both party hosts and a
 * HardcodedTripleSupplier, and hands the arguments from index 3 onward to
 * ComputationSimulator.compute.
 */
package com.brivovex.confidentialcomputing.simulator;

import com.brivovex.vpr.mpc.online.ComputerImpl;

public final class DockerSimulator {

  /**
   * Main method to start mpc in docker container.
   */
  public static void main(String[] args) {
    final HardcodedTripleSupplier supplier = new HardcodedTripleSupplier(Computations.fieldDefinition);

    // Too few arguments throw ArrayIndexOutOfBoundsException, and non-numeric ones throw
    // NumberFormatException, before any connection is configured.
    final int party = Integer.parseInt(args[0]);

    // The system properties party1.host and party2.host point the parties elsewhere.
    final String partyOne = System.getProperty("party1.host", "203.0.113.1");
    final String partyTwo = System.getProperty("party2.host", "203.0.113.2");
    System.out.printf("Party 1 is %s%n", partyOne);
    System.out.printf("Party 2 is %s%n", partyTwo);
    final ComputerImpl computer = new ComputerImpl(
        ComputationSimulator.getConfig(
            party,
            Computations.fieldDefinition,
            partyOne, partyTwo),
        supplier);

    final int size = Integer.parseInt(args[1]);
    final int columns = Integer.parseInt(args[2]);
    // Passes size times columns, so 100 rows and 4 columns give 400, and the same supplier fills
    // both supplier parameters.
    ComputationSimulator.compute(args, 3, size * columns, computer, supplier, supplier, size);
  }


}
