package com.brivovex.vpr.mpc.online;

import com.brivovex.vpr.expression.FilterParser;
import com.brivovex.vpr.expression.UniqueVariableIdsFilterListener;
import com.brivovex.vpr.expression.VprParserBuilder;

import dk.alexandra.fresco.framework.DRes;
import dk.alexandra.fresco.framework.builder.numeric.ProtocolBuilderNumeric;
import dk.alexandra.fresco.framework.value.SInt;

import java.util.Map;
import java.util.function.Function;

/**
 * The interpreter takes the filter expression and generates a combined observation based
 * computation.
 */
public final class FilterComputer implements
        Function<CombinedObservation, DRes<SInt>> {

  private final ProtocolBuilderNumeric builder;
  /**
   * The filter is parsed once, and this tree is reused for every observation passed to apply.
   */
  private final FilterParser.FilterContext filterContext;

  private final Map<String, VariableDefinition> variables;

  private FilterComputer(
      ProtocolBuilderNumeric builder,
      FilterParser.FilterContext filterContext,
      Map<String, VariableDefinition> variables) {
    this.builder = builder;
    this.filterContext = filterContext;
    this.variables = variables;
  }

  /**
   * Creates and parses the filter using the builder and the variables for generation.
   *
   * @param builder a builder to interpret with
   * @param filter a filter in string form
   * @param variables the definitions of the variables in the filter
   * @return an interpreter for the given filter
   */
  public static FilterComputer create(ProtocolBuilderNumeric builder, String filter, Map<String, VariableDefinition> variables) {
    // Parse the data filter here and apply it to data in the next step
    UniqueVariableIdsFilterListener listener = new UniqueVariableIdsFilterListener();
    // The cast holds only if the parser's top rule yields a FilterContext; otherwise a
    // ClassCastException is thrown here.
    FilterParser.FilterContext filterContext = (FilterParser.FilterContext) VprParserBuilder.filter()
        .listener(listener)
        .build()
        .parse(filter);
    // All protocols produced later by apply are added to this builder.
    return new FilterComputer(builder, filterContext, variables);
  }

  /**
   * Interprets the data-access part of the filter and returns 1 if the filter applies to the
   * combined observation. Otherwise, the function returns 0.
   *
   * @param combinedObservation the union of the two observations to be filtered
   * @return a secret-shared boolean describing the filter condition
   */
  @Override
  public DRes<SInt> apply(CombinedObservation combinedObservation) {
    // Apply the filter expression to the data context.
    return new FilterComputerVisitor(builder, combinedObservation, variables).visit(filterContext);
  }
}
