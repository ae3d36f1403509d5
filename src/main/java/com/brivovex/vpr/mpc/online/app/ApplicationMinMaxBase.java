package com.brivovex.vpr.mpc.online.app;

import com.brivovex.vpr.mpc.online.CombinedObservation;
import com.brivovex.vpr.mpc.online.InputReconstructor;
import com.brivovex.vpr.mpc.online.InputShare;
import com.brivovex.vpr.mpc.online.VariableDefinition;

import dk.alexandra.fresco.framework.DRes;
import dk.alexandra.fresco.framework.builder.numeric.ProtocolBuilderNumeric;
import dk.alexandra.fresco.lib.fixed.AdvancedFixedNumeric;
import dk.alexandra.fresco.lib.fixed.SFixed;
import dk.alexandra.fresco.suite.spdz.datatypes.SpdzSInt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Reduces the filtered values with rounds of pairwise compare calls until one value remains. Five
 * values take three rounds: padded to 6 they give 3, padded to 4 they give 2, then 1.
 */
public abstract class ApplicationMinMaxBase extends Application<ApplicationMinMaxBase.Result> {

  protected final Input input;

  protected ApplicationMinMaxBase(Input input) {
    this.input = input;
  }

  @Override
  public DRes<Result> buildComputation(final ProtocolBuilderNumeric builder) {
    // With no observations the loop never runs and out.get(0) throws, so at least one observation
    // is required.
    return builder.par(
        par -> getFilteredValues(par, input.combinedObservations())
    ).whileLoop(
        currentValues -> currentValues.size() > 1,
        this::getPairwiseComparison
    ).seq((seq, out) -> {
      return () -> new Result(outFixed(out.get(0)));
    });
  }

  /**
   * Get the relevant values, replacing any values not relevant to the computation with the default
   * value.
   *
   * @param builder              The protocol builder.
   * @param combinedObservations The observations to get values for.
   * @return The values for the relevant variable.
   */
  private DRes<List<DRes<SFixed>>> getFilteredValues(final ProtocolBuilderNumeric builder,
      final List<CombinedObservation> combinedObservations) {

    final List<DRes<SFixed>> filteredCombinedObservations = new ArrayList<>();
    final VariableDefinition variableDefinition = input.variables().get(input.variableId());

    combinedObservations.forEach(
        combinedObservation -> builder.seq(
            seq -> {
              filteredCombinedObservations
                  .add(getFilteredValue(seq, combinedObservation, variableDefinition));
              return null;
            }
        )
    );
    // This is the list the seq steps append to, and it is read only in the next phase of the
    // computation.
    return DRes.of(filteredCombinedObservations);
  }

  private DRes<SFixed> getFilteredValue(final ProtocolBuilderNumeric builder,
      final CombinedObservation combinedObservation,
      final VariableDefinition variableDefinition) {
    final DRes<SFixed> value = reconstructValue(builder, combinedObservation, variableDefinition);
    final DRes<SFixed> filteredValue = getDefaultValue(builder);
    // A filter bit of 1 keeps the reconstructed value and 0 swaps in the subclass default. The
    // default is chosen so that in-range real values beat it.
    return AdvancedFixedNumeric.using(builder).condSelect(
        input.filterBitMap().get(combinedObservation.getId()),
        value, filteredValue
    );
  }

  /**
   * Reconstruct the input value.
   *
   * @param builder             The protocol builder.
   * @param combinedObservation The combined observation to reconstruct value from.
   * @return The {@link SFixed} value of the given variable.
   */
  private DRes<SFixed> reconstructValue(final ProtocolBuilderNumeric builder,
      final CombinedObservation combinedObservation,
      final VariableDefinition variableDefinition) {

    final InputShare rawValue = combinedObservation.getVariableValue(input.variableId());
    return InputReconstructor.reconstructFixed(builder, rawValue, variableDefinition);
  }

  abstract DRes<SFixed> compare(final ProtocolBuilderNumeric builder, final DRes<SFixed> a,
      final DRes<SFixed> b);

  abstract DRes<SFixed> getDefaultValue(final ProtocolBuilderNumeric builder);

  /**
   * Repeatedly called with list of values to compute on, and returns list of reduced output.
   *
   * @param builder      The protocol builder.
   * @param currentValue The current values to reduce.
   * @return List of reduced output values.
   */
  private DRes<List<DRes<SFixed>>> getPairwiseComparison(final ProtocolBuilderNumeric builder,
      final List<DRes<SFixed>> currentValue) {
    final List<DRes<SFixed>> resultList = new ArrayList<>();
    final List<DRes<SFixed>> makeAmountOfElementsEven = makeAmountOfElementsEven(currentValue);
    // The pairs are independent, so each round adds the depth of only one compare.
    builder.par(parBuilder -> {
      for (int i = 0; i < makeAmountOfElementsEven.size(); i += 2) {
        final int finalI = i;
        parBuilder.seq(seqBuilder -> {
          final DRes<SFixed> aVal = makeAmountOfElementsEven.get(finalI);
          final DRes<SFixed> bVal = makeAmountOfElementsEven.get(finalI + 1);
          DRes<SFixed> result = compare(seqBuilder, aVal, bVal);
          resultList.add(result);
          return null;
        });
      }
      return null;
    });
    return DRes.of(resultList);
  }

  /**
   * Prepare the list of values for computation by adding one extra element if the list is odd.
   *
   * @param currentValue The values to compute on.
   * @return The values ready for computation.
   */
  private List<DRes<SFixed>> makeAmountOfElementsEven(final List<DRes<SFixed>> currentValue) {
    // The list is copied, so the caller's list is left unchanged.
    final List<DRes<SFixed>> sFixedList = new ArrayList<>(currentValue);
    if (currentValue.size() % 2 == 1) {
      // The last value is paired with itself. Min or max of x and x is x, so the result is
      // unaffected.
      sFixedList.add(currentValue.get(currentValue.size() - 1));
    }
    return sFixedList;
  }

  /**
   * filterBitMap needs an entry for every observation id, and each entry is used as a selection
   * bit.
   */
  public record Input(
      List<CombinedObservation> combinedObservations,
      Map<UUID, SpdzSInt> filterBitMap,
      Map<String, VariableDefinition> variables,
      String variableId
  ) {

  }

  public record Result(
      SpdzSInt result
  ) {

  }
}
