// Generated from Filter.g4 by ANTLR 4.13.2
package com.brivovex.vpr.expression;
import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * This interface defines a complete listener for a parse tree produced by
 * {@link FilterParser}.
 */
public interface FilterListener extends ParseTreeListener {
	/**
	 * Enter a parse tree produced by {@link FilterParser#parse}.
	 * @param ctx the parse tree
	 */
	void enterParse(FilterParser.ParseContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterParser#parse}.
	 * @param ctx the parse tree
	 */
	void exitParse(FilterParser.ParseContext ctx);
	/**
	 * Enter a parse tree produced by the {@code CompareLT}
	 * labeled alternative in {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 */
	void enterCompareLT(FilterParser.CompareLTContext ctx);
	/**
	 * Exit a parse tree produced by the {@code CompareLT}
	 * labeled alternative in {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 */
	void exitCompareLT(FilterParser.CompareLTContext ctx);
	/**
	 * Enter a parse tree produced by the {@code FilterPar}
	 * labeled alternative in {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 */
	void enterFilterPar(FilterParser.FilterParContext ctx);
	/**
	 * Exit a parse tree produced by the {@code FilterPar}
	 * labeled alternative in {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 */
	void exitFilterPar(FilterParser.FilterParContext ctx);
	/**
	 * Enter a parse tree produced by the {@code CompareLTE}
	 * labeled alternative in {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 */
	void enterCompareLTE(FilterParser.CompareLTEContext ctx);
	/**
	 * Exit a parse tree produced by the {@code CompareLTE}
	 * labeled alternative in {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 */
	void exitCompareLTE(FilterParser.CompareLTEContext ctx);
	/**
	 * Enter a parse tree produced by the {@code FilterNot}
	 * labeled alternative in {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 */
	void enterFilterNot(FilterParser.FilterNotContext ctx);
	/**
	 * Exit a parse tree produced by the {@code FilterNot}
	 * labeled alternative in {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 */
	void exitFilterNot(FilterParser.FilterNotContext ctx);
	/**
	 * Enter a parse tree produced by the {@code FilterOr}
	 * labeled alternative in {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 */
	void enterFilterOr(FilterParser.FilterOrContext ctx);
	/**
	 * Exit a parse tree produced by the {@code FilterOr}
	 * labeled alternative in {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 */
	void exitFilterOr(FilterParser.FilterOrContext ctx);
	/**
	 * Enter a parse tree produced by the {@code FilterAnd}
	 * labeled alternative in {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 */
	void enterFilterAnd(FilterParser.FilterAndContext ctx);
	/**
	 * Exit a parse tree produced by the {@code FilterAnd}
	 * labeled alternative in {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 */
	void exitFilterAnd(FilterParser.FilterAndContext ctx);
	/**
	 * Enter a parse tree produced by the {@code CompareGTE}
	 * labeled alternative in {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 */
	void enterCompareGTE(FilterParser.CompareGTEContext ctx);
	/**
	 * Exit a parse tree produced by the {@code CompareGTE}
	 * labeled alternative in {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 */
	void exitCompareGTE(FilterParser.CompareGTEContext ctx);
	/**
	 * Enter a parse tree produced by the {@code CompareEQ}
	 * labeled alternative in {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 */
	void enterCompareEQ(FilterParser.CompareEQContext ctx);
	/**
	 * Exit a parse tree produced by the {@code CompareEQ}
	 * labeled alternative in {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 */
	void exitCompareEQ(FilterParser.CompareEQContext ctx);
	/**
	 * Enter a parse tree produced by the {@code CompareGT}
	 * labeled alternative in {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 */
	void enterCompareGT(FilterParser.CompareGTContext ctx);
	/**
	 * Exit a parse tree produced by the {@code CompareGT}
	 * labeled alternative in {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 */
	void exitCompareGT(FilterParser.CompareGTContext ctx);
	/**
	 * Enter a parse tree produced by the {@code CompareNEQ}
	 * labeled alternative in {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 */
	void enterCompareNEQ(FilterParser.CompareNEQContext ctx);
	/**
	 * Exit a parse tree produced by the {@code CompareNEQ}
	 * labeled alternative in {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 */
	void exitCompareNEQ(FilterParser.CompareNEQContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterParser#value}.
	 * @param ctx the parse tree
	 */
	void enterValue(FilterParser.ValueContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterParser#value}.
	 * @param ctx the parse tree
	 */
	void exitValue(FilterParser.ValueContext ctx);
	/**
	 * Enter a parse tree produced by {@link FilterParser#variable}.
	 * @param ctx the parse tree
	 */
	void enterVariable(FilterParser.VariableContext ctx);
	/**
	 * Exit a parse tree produced by {@link FilterParser#variable}.
	 * @param ctx the parse tree
	 */
	void exitVariable(FilterParser.VariableContext ctx);
}