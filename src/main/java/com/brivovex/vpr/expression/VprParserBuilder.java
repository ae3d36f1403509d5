package com.brivovex.vpr.expression;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;
import org.antlr.v4.runtime.misc.ParseCancellationException;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeWalker;

/**
 * Builds parsers for the VPR languages. A parser rejects any syntax error with a {@link
 * ParseCancellationException} and hands the tree of a whole input to the added listeners.
 */
public final class VprParserBuilder {

  private final List<ParseTreeListener> listeners = new ArrayList<>();

  private VprParserBuilder() {
  }

  /**
   * A builder for the filter language.
   *
   * @return a new builder
   */
  public static VprParserBuilder filter() {
    return new VprParserBuilder();
  }

  /**
   * Adds a listener that walks each parsed tree.
   *
   * @param listener the listener
   * @return this builder
   */
  public VprParserBuilder listener(ParseTreeListener listener) {
    listeners.add(listener);
    return this;
  }

  public VprParser build() {
    return new VprParser(List.copyOf(listeners));
  }

  /**
   * Parses filters.
   */
  public static final class VprParser {

    private static final BaseErrorListener THROWING_ERROR_LISTENER = new BaseErrorListener() {
      @Override
      public void syntaxError(Recognizer<?, ?> recognizer, Object offendingSymbol, int line,
          int charPositionInLine, String msg, RecognitionException e) {
        throw new ParseCancellationException(
            "Syntax error at " + line + ":" + charPositionInLine + ": " + msg, e);
      }
    };

    private final List<ParseTreeListener> listeners;

    private VprParser(List<ParseTreeListener> listeners) {
      this.listeners = listeners;
    }

    /**
     * Parses the whole input.
     *
     * @param input a filter in string form
     * @return the tree of the filter rule
     */
    public ParseTree parse(String input) {
      FilterLexer lexer = new FilterLexer(CharStreams.fromString(input));
      lexer.removeErrorListeners();
      lexer.addErrorListener(THROWING_ERROR_LISTENER);
      FilterParser parser = new FilterParser(new CommonTokenStream(lexer));
      parser.removeErrorListeners();
      parser.addErrorListener(THROWING_ERROR_LISTENER);
      ParseTree tree = parser.parse().filter();
      listeners.forEach(listener -> ParseTreeWalker.DEFAULT.walk(listener, tree));
      return tree;
    }
  }
}
