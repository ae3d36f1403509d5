package com.brivovex.confidentialcomputing.simulator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.brivovex.vpr.mpc.online.ComputerImpl;

import java.util.List;

import org.junit.jupiter.api.Test;

class ComputationSimulatorTest {

  /** Each party on its own thread, as ComputationSimulator.main starts them. */
  @Test
  void bothPartiesFilterAndRunEveryFunction() throws InterruptedException {
    String[] args = {"4", "2", "> !=", "sum", "min", "max", "mean", "chi", "histogram", "ttest",
        "variance", "count", "prevalence"};
    HardcodedTripleSupplier first = new HardcodedTripleSupplier(Computations.fieldDefinition);
    HardcodedTripleSupplier second = new HardcodedTripleSupplier(Computations.fieldDefinition);
    List<Thread> threads = List.of(1, 2).stream().map(party -> new Thread(() ->
        ComputationSimulator.compute(args, 2, 8, new ComputerImpl(ComputationSimulator.getConfig(
            party, Computations.fieldDefinition, "localhost", "localhost"),
            party == 1 ? first : second), first, second, 4))).toList();
    threads.forEach(Thread::start);
    for (Thread thread : threads) {
      thread.join();
    }
    // Party 2's supplier serves party 2 alone: the merge (2464 triples, 1 element), the filter
    // and count, then each function; the first supplier also counts both parties' upload triples,
    // and both threads report through it, so only the second is asserted.
    assertEquals("Total material usage: {MASKS:0,BITS:208834,ELEMENTS:1,TRIPLES:51982,PIPES:0}",
        second.totalToString());
  }
}
