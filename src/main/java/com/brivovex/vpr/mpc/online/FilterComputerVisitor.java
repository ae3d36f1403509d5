/*
 * Evaluates a parsed filter tree over one CombinedObservation as secret-shared arithmetic, so each
 * filter node yields a share of 1 when it holds and 0 when it does not. Each comparison node gets
 * the named variable's share from InputReconstructor and scales it to fixed point with the
 * builder's default precision. It then compares it with a literal scaled the same way. AND, OR and
 * NOT combine these 0/1 shares with multiplication, addition and subtraction. Every protocol is
 * added to the single builder given at construction, and the observation is fixed per visitor.
 */
package com.brivovex.vpr.mpc.online;

import com.brivovex.vpr.expression.FilterBaseVisitor;
import com.brivovex.vpr.expression.FilterParser;

import dk.alexandra.fresco.framework.DRes;
import dk.alexandra.fresco.framework.builder.numeric.Numeric;
import dk.alexandra.fresco.framework.builder.numeric.ProtocolBuilderNumeric;
import dk.alexandra.fresco.framework.value.SInt;
import dk.alexandra.fresco.lib.common.compare.Comparison;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Map;

import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * The visitor performing the computation according to the filter from the CombinedObservation.
 */
public final class FilterComputerVisitor extends FilterBaseVisitor<DRes<SInt>> {

  private final ProtocolBuilderNumeric builder;
  private final Numeric numeric;
  private final Comparison comparison;

  private final CombinedObservation combinedObservation;
  private final Map<String, VariableDefinition> variables;

  /**
   * Create a new visitor with data context and variable definitions.
   *
   * @param builder a builder used in the interpretation
   * @param combinedObservation filter expr. data access part is evaluated on data context
   * @param variables a mapping of variable ids to variable definitions
   */
  public FilterComputerVisitor(
      ProtocolBuilderNumeric builder,
      CombinedObservation combinedObservation,
      Map<String, VariableDefinition> variables) {
    this.builder = builder;
    this.numeric = builder.numeric();
    // Built once on the same builder, so its comparison protocols join the same computation as the
    // numeric steps.
    this.comparison = Comparison.using(builder);
    this.combinedObservation = combinedObservation;
    this.variables = variables;
  }

  private DRes<SInt> getFromData(String variableId) {
    InputShare input = combinedObservation.getVariableValue(variableId);
    if (input == null) {
      // A missing variable counts as zero
      return numeric.known(0L);
    }

    // Every variable id present in the observation needs an entry in the definitions map;
    // otherwise variable.fixed() below throws a NullPointerException.
    VariableDefinition variable = variables.get(variableId);
    DRes<SInt> bigInteger = InputReconstructor.reconstruct(builder, input, variable);
    // Fixed variables already carry the scale. Integer variables are multiplied by 2^precision so
    // both sides of a comparison use the same units; with precision 16, an integer 3 becomes
    // 196608.
    if (variable.fixed()) {
      return bigInteger;
    }
    int precision = builder.getBasicNumericContext().getDefaultFixedPointPrecision();
    return builder.numeric().mult(BigInteger.ONE.shiftLeft(precision), bigInteger);
  }

  private DRes<SInt> not(DRes<SInt> actual) {
    // Only correct for 0/1 inputs: 1 - 1 = 0 and 1 - 0 = 1.
    DRes<SInt> one = numeric.known(1L);
    return numeric.sub(one, actual);
  }

  /**
   * The +1 works because both operands are scaled integers, so 1 is the smallest step; for example
   * 5 <= 5 becomes 5 < 6, which is true.
   */
  private DRes<SInt> lte(DRes<SInt> smaller, DRes<SInt> bigger) {
    // smaller <= bigger <-> smaller < bigger + 1
    return comparison.compareLT(smaller, numeric.add(1L, bigger));
  }

  @Override
  public DRes<SInt> visitCompareLTE(FilterParser.CompareLTEContext ctx) {
    String variableId = ctx.variable().ID().getText();
    DRes<SInt> actual = getFromData(variableId);
    // The literal comes back from visitValue already multiplied by 2^precision, matching the
    // scaled variable.
    DRes<SInt> expected = visit(ctx.value());
    return lte(actual, expected);
  }

  @Override
  public DRes<SInt> visitCompareLT(FilterParser.CompareLTContext ctx) {
    String variableId = ctx.variable().ID().getText();
    DRes<SInt> actual = getFromData(variableId);
    DRes<SInt> expected = visit(ctx.value());
    // !(expected <= actual) <-> actual < expected
    return not(lte(expected, actual));
  }

  @Override
  public DRes<SInt> visitCompareGT(FilterParser.CompareGTContext ctx) {
    String variableId = ctx.variable().ID().getText();
    DRes<SInt> actual = getFromData(variableId);
    DRes<SInt> expected = visit(ctx.value());
    // !(actual <= expected) <-> !(actual < expected + 1) <-> expected < actual
    return not(lte(actual, expected));
  }

  @Override
  public DRes<SInt> visitCompareEQ(FilterParser.CompareEQContext ctx) {
    String variableId = ctx.variable().ID().getText();
    DRes<SInt> actual = getFromData(variableId);
    DRes<SInt> expected = visit(ctx.value());
    return comparison.equals(actual, expected);
  }

  @Override
  public DRes<SInt> visitCompareNEQ(FilterParser.CompareNEQContext ctx) {
    String variableId = ctx.variable().ID().getText();
    DRes<SInt> actual = getFromData(variableId);
    DRes<SInt> expected = visit(ctx.value());
    // x != y <-> !(x == y)
    return not(comparison.equals(actual, expected));
  }

  @Override
  public DRes<SInt> visitCompareGTE(FilterParser.CompareGTEContext ctx) {
    String variableId = ctx.variable().ID().getText();
    DRes<SInt> actual = getFromData(variableId);
    DRes<SInt> expected = visit(ctx.value());
    // actual >= expected is the same as expected <= actual, so lte is reused with the arguments
    // swapped.
    return lte(expected, actual);
  }

  @Override
  public DRes<SInt> visitFilterAnd(FilterParser.FilterAndContext ctx) {
    DRes<SInt> filter0 = this.visit(ctx.filter(0));
    DRes<SInt> filter1 = this.visit(ctx.filter(1));
    // With 0/1 inputs, the product is 1 only when both sides are 1.
    return numeric.mult(filter0, filter1);
  }

  @Override
  public DRes<SInt> visitFilterOr(FilterParser.FilterOrContext ctx) {
    DRes<SInt> filter0 = this.visit(ctx.filter(0));
    DRes<SInt> filter1 = this.visit(ctx.filter(1));
    // a OR b <-> a + b - a * b
    DRes<SInt> filter0PlusFilter1 = numeric.add(filter0, filter1);
    DRes<SInt> filter0MultFilter1 = numeric.mult(filter0, filter1);
    // Checking the cases: 1,1 gives 2 - 1 = 1; 1,0 gives 1 - 0 = 1; 0,0 gives 0.
    return numeric.sub(filter0PlusFilter1, filter0MultFilter1);
  }

  @Override
  public DRes<SInt> visitFilterNot(FilterParser.FilterNotContext ctx) {
    return not(visit(ctx.filter()));
  }

  @Override
  public DRes<SInt> visitFilterPar(FilterParser.FilterParContext ctx) {
    // Parentheses only group, so the inner filter's share is passed through unchanged.
    return this.visit(ctx.filter());
  }

  @Override
  public DRes<SInt> visitValue(FilterParser.ValueContext ctx) {
    TerminalNode decimal = ctx.DECIMAL();
    // A literal is either DECIMAL or INTEGER, and both are scaled the same way by getFromValue.
    if (decimal != null) {
      return getFromValue(decimal);
    } else {
      return getFromValue(ctx.INTEGER());
    }
  }

  private DRes<SInt> getFromValue(TerminalNode node) {
    // With precision 16, "2.5" becomes 2.5 * 65536 = 163840. HALF_UP rounding makes "0.00001"
    // (0.65536 after scaling) become 1. After setScale(0), toBigIntegerExact has no fraction left
    // to reject.
    BigDecimal decimal = new BigDecimal(node.getText());
    int precision = builder.getBasicNumericContext().getDefaultFixedPointPrecision();
    // x' = x * 2^precision
    return numeric.known(
        decimal
            .multiply(new BigDecimal(BigInteger.TWO.pow(precision)))
            .setScale(0, RoundingMode.HALF_UP)
            .toBigIntegerExact());
  }
}
