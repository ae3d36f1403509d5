/*
 * Builds synthetic secret-shared datasets and runs predefined statistical applications on a
 * ComputerImpl. Most computations follow the same path: getFilterAndObs creates size observations,
 * each with a single "value" column holding the same constant input share, and pairs each
 * observation id with the caller's filter bit at the same index. The pairs go into an application
 * input, the application is handed to the computer, and the triple supplier is logged, which also
 * resets its per-run counters. runFunction dispatches by name; filterDataset returns a bit list of
 * the kind runFunction takes, and mergeDatasets runs an encryption application over two separately
 * generated share maps.
 */
package com.brivovex.confidentialcomputing.simulator;

import com.brivovex.vpr.mpc.online.CombinedObservation;
import com.brivovex.vpr.mpc.online.ComputerImpl;
import com.brivovex.vpr.mpc.online.InputShare;
import com.brivovex.vpr.mpc.online.VariableDefinition;
import com.brivovex.vpr.mpc.online.app.Application;
import com.brivovex.vpr.mpc.online.app.ApplicationChiSquare;
import com.brivovex.vpr.mpc.online.app.ApplicationCount;
import com.brivovex.vpr.mpc.online.app.ApplicationEncryption;
import com.brivovex.vpr.mpc.online.app.ApplicationFilter;
import com.brivovex.vpr.mpc.online.app.ApplicationFilterCount;
import com.brivovex.vpr.mpc.online.app.ApplicationHistogram;
import com.brivovex.vpr.mpc.online.app.ApplicationMax;
import com.brivovex.vpr.mpc.online.app.ApplicationMean;
import com.brivovex.vpr.mpc.online.app.ApplicationMin;
import com.brivovex.vpr.mpc.online.app.ApplicationMinMaxBase;
import com.brivovex.vpr.mpc.online.app.ApplicationSum;
import com.brivovex.vpr.mpc.online.app.ApplicationTtest;
import com.brivovex.vpr.mpc.online.app.ApplicationVariance;

import dk.alexandra.fresco.framework.builder.numeric.field.BigIntegerFieldDefinition;
import dk.alexandra.fresco.suite.spdz.datatypes.SpdzSInt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Computations {

  /**
   * Every element created or serialized in this file comes from this field, and DockerSimulator
   * passes the same instance to its triple supplier so both use one field.
   */
  public static final BigIntegerFieldDefinition fieldDefinition =
      new BigIntegerFieldDefinition(VprFrescoUsage.PRIME_256);
  /**
   * Used only by mergeDatasets; the statistical computations each build their own definition with
   * 512 in place of 32.
   */
  private static final VariableDefinition MERGE_VARIABLE_DEFINITION = new VariableDefinition(false,
      32);
  private static final Logger logger = LoggerFactory.getLogger(Computations.class);

  /**
   * Run predefined computation given its name.
   */
  public static void runFunction(String function, int size, List<SpdzSInt> filterBitList,
      ComputerImpl computer, HardcodedTripleSupplier tripleSupplier, String filter) {
    // An unknown name only prints a message and returns, so the caller sees no exception. "count"
    // ignores size and uses just the bit list, and only "prevalence" uses filter.
    switch (function) {
      case "sum" -> sum(size, filterBitList, computer, tripleSupplier);
      case "min" -> min(size, filterBitList, computer, tripleSupplier);
      case "max" -> max(size, filterBitList, computer, tripleSupplier);
      case "mean" -> mean(size, filterBitList, computer, tripleSupplier);
      case "chi" -> chiSquare(size, filterBitList, computer, tripleSupplier);
      case "histogram" -> histogram(size, filterBitList, computer, tripleSupplier);
      case "ttest" -> tTest(size, filterBitList, computer, tripleSupplier);
      case "variance" -> variance(size, filterBitList, computer, tripleSupplier);
      case "count" -> count(computer, tripleSupplier, filterBitList);
      case "prevalence" -> prevalence(size, filterBitList, computer, tripleSupplier, filter);
      default -> System.out.printf("Unknown functions %s%n", function);
    }
  }

  private static void chiSquare(int size, List<SpdzSInt> filterBitList, ComputerImpl computer,
      HardcodedTripleSupplier tripleSupplier) {
    final FilterAndObs filterAndObs = getFilterAndObs(size, filterBitList);

    // The map key and the column argument both name "value", the only column that
    // createCombinedObservation stores in each observation; the two lists and the final 0 are
    // passed as given.
    final ApplicationChiSquare chiSquare =
        new ApplicationChiSquare(
            new ApplicationChiSquare.Input(
                filterAndObs.observations(),
                filterAndObs.filterBitMap(),
                Map.of("value", new VariableDefinition(false, 512)),
                "value",
                List.of(1.0, 2.0, 3.0, 4.0, 5.0),
                List.of(1, 1, 1, 1, 1, 1),
                0));

    runApplication(computer, chiSquare);

    // toString both reports and zeroes the supplier's counters, so each logged line covers only
    // the material this one computation requested.
    logger.info(tripleSupplier.toString());
  }

  private static void histogram(int size, List<SpdzSInt> filterBitList, ComputerImpl computer,
      HardcodedTripleSupplier tripleSupplier) {
    final FilterAndObs filterAndObs = getFilterAndObs(size, filterBitList);

    // Same input shape as chiSquare, but with one list of two values and a trailing 10 in place of
    // the two lists and the trailing 0.
    final ApplicationHistogram histogram =
        new ApplicationHistogram(
            new ApplicationHistogram.Input(
                filterAndObs.observations(),
                filterAndObs.filterBitMap(),
                Map.of("value", new VariableDefinition(false, 512)),
                "value",
                List.of(1.0, 2.0),
                10));

    runApplication(computer, histogram);

    logger.info(tripleSupplier.toString());
  }

  private static void tTest(int size, List<SpdzSInt> filterBitList, ComputerImpl computer,
      HardcodedTripleSupplier tripleSupplier) {
    final FilterAndObs filterAndObs = getFilterAndObs(size, filterBitList);

    final ApplicationTtest ttest =
        new ApplicationTtest(
            new ApplicationTtest.Input(
                filterAndObs.observations(),
                filterAndObs.filterBitMap(),
                Map.of("value", new VariableDefinition(false, 512)),
                "value"));

    runApplication(computer, ttest);

    logger.info(tripleSupplier.toString());
  }

  private static void max(int size, List<SpdzSInt> filterBitList, ComputerImpl computer,
      HardcodedTripleSupplier tripleSupplier) {
    final FilterAndObs filterAndObs = getFilterAndObs(size, filterBitList);

    // Max and min share ApplicationMinMaxBase.Input; only the application class wrapped around it
    // differs.
    final ApplicationMax max =
        new ApplicationMax(
            new ApplicationMinMaxBase.Input(
                filterAndObs.observations(),
                filterAndObs.filterBitMap(),
                Map.of("value", new VariableDefinition(false, 512)),
                "value"));

    runApplication(computer, max);

    logger.info(tripleSupplier.toString());
  }

  private static void variance(int size, List<SpdzSInt> filterBitList, ComputerImpl computer,
      HardcodedTripleSupplier tripleSupplier) {
    final FilterAndObs filterAndObs = getFilterAndObs(size, filterBitList);

    final ApplicationVariance variance =
        new ApplicationVariance(
            new ApplicationVariance.Input(
                filterAndObs.observations(),
                filterAndObs.filterBitMap(),
                Map.of("value", new VariableDefinition(false, 512)),
                "value"));

    runApplication(computer, variance);

    logger.info(tripleSupplier.toString());
  }

  private static void mean(int size, List<SpdzSInt> filterBitList, ComputerImpl computer,
      HardcodedTripleSupplier tripleSupplier) {
    final FilterAndObs filterAndObs = getFilterAndObs(size, filterBitList);

    final ApplicationMean mean =
        new ApplicationMean(
            new ApplicationMean.Input(
                filterAndObs.observations(),
                filterAndObs.filterBitMap(),
                Map.of("value", new VariableDefinition(false, 512)),
                "value"));

    runApplication(computer, mean);

    logger.info(tripleSupplier.toString());
  }

  /**
   * Requires filterBitList to hold at least size entries: extra bits are ignored and fewer throw
   * IndexOutOfBoundsException. For example, size 3 with 5 bits uses bits 0 to 2.
   */
  public static FilterAndObs getFilterAndObs(int size, List<SpdzSInt> filterBitList) {
    List<CombinedObservation> observations = createCombinedObservation(size);

    final Map<UUID, SpdzSInt> filterBitMap = new HashMap<>();

    for (int i = 0; i < size; i++) {
      // Bits are keyed by observation UUID rather than by position, so an application finds each
      // row's bit through the row's id.
      filterBitMap.put(observations.get(i).getId(), filterBitList.get(i));
    }

    return new FilterAndObs(observations, filterBitMap);
  }

  /**
   * Bundles the observations with the bit map built from their own ids, keeping the two
   * consistent.
   */
  public record FilterAndObs(
      List<CombinedObservation> observations,
      Map<UUID, SpdzSInt> filterBitMap
  ) {

  }

  private static void min(int size, List<SpdzSInt> filterBitList, ComputerImpl computer,
      HardcodedTripleSupplier tripleSupplier) {
    final FilterAndObs filterAndObs = getFilterAndObs(size, filterBitList);

    final ApplicationMin min =
        new ApplicationMin(
            new ApplicationMinMaxBase.Input(
                filterAndObs.observations(),
                filterAndObs.filterBitMap(),
                Map.of("value", new VariableDefinition(false, 512)),
                "value"));

    runApplication(computer, min);

    logger.info(tripleSupplier.toString());
  }

  private static void sum(int size, List<SpdzSInt> filterBitList, ComputerImpl computer,
      HardcodedTripleSupplier tripleSupplier) {
    final FilterAndObs filterAndObs = getFilterAndObs(size, filterBitList);

    final ApplicationSum sum =
        new ApplicationSum(
            new ApplicationSum.Input(
                filterAndObs.observations(),
                filterAndObs.filterBitMap(),
                Map.of("value", new VariableDefinition(false, 512)),
                "value"));

    runApplication(computer, sum);

    logger.info(tripleSupplier.toString());
  }

  /**
   * Filter dataset input.
   */
  public static List<SpdzSInt> filterDataset(
      int size,
      ComputerImpl computer,
      HardcodedTripleSupplier tripleSupplier,
      String filterValue) {
    // These observations get fresh random ids, unrelated to those any later getFilterAndObs call
    // creates.
    List<CombinedObservation> observations = createCombinedObservation(size);

    final ApplicationFilter filter =
        new ApplicationFilter(
            new ApplicationFilter.Input(
                observations,
                Map.of("value", new VariableDefinition(false, 512)),
                filterValue));

    runApplication(computer, filter);

    // The returned list is built by getRandomBitmap, so each entry's share is one, and count is
    // run over it before it is returned.
    final List<SpdzSInt> filterBitList = getRandomBitmap(size);

    count(computer, tripleSupplier, filterBitList);

    return filterBitList;
  }

  private static void prevalence(int size, List<SpdzSInt> filterBitList, ComputerImpl computer,
      HardcodedTripleSupplier tripleSupplier, String filterValue) {

    // Observations and bits are paired as in the other computations, and the filter value is
    // passed through to the count application together with 10.
    final FilterAndObs filterAndObs = getFilterAndObs(size, filterBitList);

    // Process dataset
    final ApplicationFilterCount filter =
        new ApplicationFilterCount(
            new ApplicationFilterCount.Input(
                filterAndObs.observations(),
                filterAndObs.filterBitMap(),
                Map.of("value", new VariableDefinition(false, 512)),
                filterValue,
                10));

    runApplication(computer, filter);

    // Goes to standard output instead of the logger, but still resets the supplier's per-run
    // counters like the logged variants.
    System.out.println(tripleSupplier.toString());
  }

  /**
   * Needs no observations; it works on the filter bits alone, and 10 and 30 are passed as given.
   */
  private static void count(ComputerImpl computer, HardcodedTripleSupplier tripleSupplier,
      List<SpdzSInt> filterBitList) {
    final ApplicationCount count =
        new ApplicationCount(new ApplicationCount.Input(filterBitList, 10, 30));

    runApplication(computer, count);

    logger.info(tripleSupplier.toString());
  }

  /**
   * Compute dataset merge.
   */
  public static void mergeDatasets(
      int size,
      ComputerImpl computer,
      HardcodedTripleSupplier firstTripleSupplier,
      HardcodedTripleSupplier secondTripleSupplier) {
    // The two maps are generated separately, each keyed by its own random UUIDs, and both hold
    // identical share data.
    var input =
        new ApplicationEncryption.Input(
            MERGE_VARIABLE_DEFINITION,
            List.of(Computations.inputShareMap(size), Computations.inputShareMap(size)));
    final ApplicationEncryption applicationEncryption = new ApplicationEncryption(input);
    runApplication(computer, applicationEncryption);
    // Only the first supplier is reported and reset here; the second supplier's counters are left
    // as they are.
    logger.info(firstTripleSupplier.toString());
  }

  /**
   * Every application in this file reaches the computer through this one call.
   */
  private static void runApplication(ComputerImpl computer, Application<?> application) {
    computer.compute(application);
  }

  public static List<CombinedObservation> createCombinedObservation(int size) {
    List<CombinedObservation> result = new ArrayList<>();
    for (int i = 0; i < size; i++) {
      // Both ids are fresh random UUIDs and the third argument is null; the data column is added
      // in the next step.
      CombinedObservation observation =
          new CombinedObservation(UUID.randomUUID(), UUID.randomUUID(), null);
      // The result of withData is reassigned, so the object stored in the list is the one carrying
      // the "value" column.
      observation = observation.withData("value", createInputShare());
      result.add(observation);
    }
    return result;
  }

  /**
   * Generate an input bitmap of the given size with every share set to one.
   */
  public static List<SpdzSInt> getRandomBitmap(int size) {
    // Output is the same on every call: each entry is built from the elements 1 and 0, and size 0
    // gives an empty list.
    List<SpdzSInt> result = new ArrayList<>();
    for (int i = 0; i < size; i++) {
      result.add(
          new SpdzSInt(
              fieldDefinition.createElement(1L), fieldDefinition.createElement(0L)));
    }
    return result;
  }


  /**
   * Keys are random, so the order of a HashMap walk differs between runs even though every value
   * is identical.
   */
  public static Map<UUID, InputShare> inputShareMap(int size) {
    Map<UUID, InputShare> result = new HashMap<>();
    for (int i = 0; i < size; i++) {
      result.put(UUID.randomUUID(), createInputShare());
    }
    return result;
  }

  /**
   * The three serialized elements 1, 0 and 0 are the same for every call, so all observations and
   * map entries carry identical share data.
   */
  private static InputShare createInputShare() {
    return InputShare.create(
        fieldDefinition.serialize(fieldDefinition.createElement(1L)),
        fieldDefinition.serialize(fieldDefinition.createElement(0L)),
        fieldDefinition.serialize(fieldDefinition.createElement(0L)));
  }

}
