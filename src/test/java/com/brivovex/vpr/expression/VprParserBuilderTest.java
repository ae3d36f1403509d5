/*
 * Parses filters with VprParserBuilder while a UniqueVariableIdsFilterListener is attached. One
 * test checks the tree shape for every comparison and logical operator. The other checks that
 * malformed input throws ParseCancellationException before the listener sees any variable.
 */
package com.brivovex.vpr.expression;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Set;

import org.antlr.v4.runtime.misc.ParseCancellationException;
import org.antlr.v4.runtime.tree.ParseTree;
import org.junit.jupiter.api.Test;

class VprParserBuilderTest {

  /**
   * Each call builds a fresh parser, which walks the listener over the tree only after the whole
   * input has parsed.
   */
  private static ParseTree parse(String filter, UniqueVariableIdsFilterListener listener) {
    return VprParserBuilder.filter().listener(listener).build().parse(filter);
  }

  @Test
  void parsesEveryOperatorWithPrecedenceAndParentheses() {
    UniqueVariableIdsFilterListener listener = new UniqueVariableIdsFilterListener();
    ParseTree tree = parse(
        "a <= 1 & b < 2.5 | !(c > -3 & a >= 0) | (b == 4 & d != 5)", listener);

    // | binds loosest and groups to the left; & binds tighter; ! applies to its parenthesis.
    FilterParser.FilterOrContext or = assertInstanceOf(FilterParser.FilterOrContext.class, tree);
    // The tree is ((A & B) | !(C)) | (D), with | grouping to the left, so the second child of the
    // top-level or is the last parenthesis.
    assertInstanceOf(FilterParser.FilterParContext.class, or.filter(1));
    FilterParser.FilterOrContext left =
        assertInstanceOf(FilterParser.FilterOrContext.class, or.filter(0));
    FilterParser.FilterAndContext and =
        assertInstanceOf(FilterParser.FilterAndContext.class, left.filter(0));
    FilterParser.CompareLTEContext lte =
        assertInstanceOf(FilterParser.CompareLTEContext.class, and.filter(0));
    assertEquals("1", lte.value().INTEGER().getText());
    FilterParser.CompareLTContext lt =
        assertInstanceOf(FilterParser.CompareLTContext.class, and.filter(1));
    assertEquals("2.5", lt.value().DECIMAL().getText());
    FilterParser.FilterNotContext not =
        assertInstanceOf(FilterParser.FilterNotContext.class, left.filter(1));
    FilterParser.FilterParContext par =
        assertInstanceOf(FilterParser.FilterParContext.class, not.filter());
    FilterParser.FilterAndContext inner =
        assertInstanceOf(FilterParser.FilterAndContext.class, par.filter());
    // The minus sign is part of the value's text, so "-3" is a single value rather than an
    // operator applied to 3.
    assertEquals("-3", assertInstanceOf(FilterParser.CompareGTContext.class, inner.filter(0))
        .value().getText());
    assertInstanceOf(FilterParser.CompareGTEContext.class, inner.filter(1));
    FilterParser.FilterAndContext last = assertInstanceOf(FilterParser.FilterAndContext.class,
        ((FilterParser.FilterParContext) or.filter(1)).filter());
    assertInstanceOf(FilterParser.CompareEQContext.class, last.filter(0));
    assertInstanceOf(FilterParser.CompareNEQContext.class, last.filter(1));

    // a and b each appear twice but are held once. Set.of equality ignores order, so the
    // first-seen order is not checked here.
    assertEquals(Set.of("a", "b", "c", "d"), listener.getVariableIds());
  }

  @Test
  void rejectsFiltersWithSyntaxErrors() {
    UniqueVariableIdsFilterListener listener = new UniqueVariableIdsFilterListener();
    // The inputs have a missing right operand, a dangling &, a doubled >, an unclosed parenthesis,
    // two comparisons with no operator between them, and an unknown symbol.
    for (String filter : new String[] {"value > ", "value > 0 &", "value >> 0", "(value > 0",
        "value > 0 value < 1", "value ? 0"}) {
      assertThrows(ParseCancellationException.class, () -> parse(filter, listener), filter);
    }
    // The same listener serves every input, so the empty set shows that no walk ran after any of
    // the failures.
    assertEquals(Set.of(), listener.getVariableIds());
  }
}
