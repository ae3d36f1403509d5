package com.brivovex.vpr.expression;

import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * This interface defines a complete listener for a parse tree produced by
 * {@link ExpressionParser}.
 */
public interface ExpressionListener extends ParseTreeListener {
	/**
	 * Enter a parse tree produced by {@link ExpressionParser#parse}.
	 * @param ctx the parse tree
	 */
	void enterParse(ExpressionParser.ParseContext ctx);
	/**
	 * Exit a parse tree produced by {@link ExpressionParser#parse}.
	 * @param ctx the parse tree
	 */
	void exitParse(ExpressionParser.ParseContext ctx);
	/**
	 * Enter a parse tree produced by the {@code Sum}
	 * labeled alternative in {@link ExpressionParser#aggregation}.
	 * @param ctx the parse tree
	 */
	void enterSum(ExpressionParser.SumContext ctx);
	/**
	 * Exit a parse tree produced by the {@code Sum}
	 * labeled alternative in {@link ExpressionParser#aggregation}.
	 * @param ctx the parse tree
	 */
	void exitSum(ExpressionParser.SumContext ctx);
	/**
	 * Enter a parse tree produced by the {@code Min}
	 * labeled alternative in {@link ExpressionParser#aggregation}.
	 * @param ctx the parse tree
	 */
	void enterMin(ExpressionParser.MinContext ctx);
	/**
	 * Exit a parse tree produced by the {@code Min}
	 * labeled alternative in {@link ExpressionParser#aggregation}.
	 * @param ctx the parse tree
	 */
	void exitMin(ExpressionParser.MinContext ctx);
	/**
	 * Enter a parse tree produced by the {@code Max}
	 * labeled alternative in {@link ExpressionParser#aggregation}.
	 * @param ctx the parse tree
	 */
	void enterMax(ExpressionParser.MaxContext ctx);
	/**
	 * Exit a parse tree produced by the {@code Max}
	 * labeled alternative in {@link ExpressionParser#aggregation}.
	 * @param ctx the parse tree
	 */
	void exitMax(ExpressionParser.MaxContext ctx);
	/**
	 * Enter a parse tree produced by the {@code Prevalence}
	 * labeled alternative in {@link ExpressionParser#aggregation}.
	 * @param ctx the parse tree
	 */
	void enterPrevalence(ExpressionParser.PrevalenceContext ctx);
	/**
	 * Exit a parse tree produced by the {@code Prevalence}
	 * labeled alternative in {@link ExpressionParser#aggregation}.
	 * @param ctx the parse tree
	 */
	void exitPrevalence(ExpressionParser.PrevalenceContext ctx);
	/**
	 * Enter a parse tree produced by the {@code Variance}
	 * labeled alternative in {@link ExpressionParser#aggregation}.
	 * @param ctx the parse tree
	 */
	void enterVariance(ExpressionParser.VarianceContext ctx);
	/**
	 * Exit a parse tree produced by the {@code Variance}
	 * labeled alternative in {@link ExpressionParser#aggregation}.
	 * @param ctx the parse tree
	 */
	void exitVariance(ExpressionParser.VarianceContext ctx);
	/**
	 * Enter a parse tree produced by the {@code Mean}
	 * labeled alternative in {@link ExpressionParser#aggregation}.
	 * @param ctx the parse tree
	 */
	void enterMean(ExpressionParser.MeanContext ctx);
	/**
	 * Exit a parse tree produced by the {@code Mean}
	 * labeled alternative in {@link ExpressionParser#aggregation}.
	 * @param ctx the parse tree
	 */
	void exitMean(ExpressionParser.MeanContext ctx);
	/**
	 * Enter a parse tree produced by the {@code TTest}
	 * labeled alternative in {@link ExpressionParser#statistics}.
	 * @param ctx the parse tree
	 */
	void enterTTest(ExpressionParser.TTestContext ctx);
	/**
	 * Exit a parse tree produced by the {@code TTest}
	 * labeled alternative in {@link ExpressionParser#statistics}.
	 * @param ctx the parse tree
	 */
	void exitTTest(ExpressionParser.TTestContext ctx);
	/**
	 * Enter a parse tree produced by the {@code Histogram}
	 * labeled alternative in {@link ExpressionParser#statistics}.
	 * @param ctx the parse tree
	 */
	void enterHistogram(ExpressionParser.HistogramContext ctx);
	/**
	 * Exit a parse tree produced by the {@code Histogram}
	 * labeled alternative in {@link ExpressionParser#statistics}.
	 * @param ctx the parse tree
	 */
	void exitHistogram(ExpressionParser.HistogramContext ctx);
	/**
	 * Enter a parse tree produced by the {@code ChiTest}
	 * labeled alternative in {@link ExpressionParser#statistics}.
	 * @param ctx the parse tree
	 */
	void enterChiTest(ExpressionParser.ChiTestContext ctx);
	/**
	 * Exit a parse tree produced by the {@code ChiTest}
	 * labeled alternative in {@link ExpressionParser#statistics}.
	 * @param ctx the parse tree
	 */
	void exitChiTest(ExpressionParser.ChiTestContext ctx);
	/**
	 * Enter a parse tree produced by {@link ExpressionParser#buckets}.
	 * @param ctx the parse tree
	 */
	void enterBuckets(ExpressionParser.BucketsContext ctx);
	/**
	 * Exit a parse tree produced by {@link ExpressionParser#buckets}.
	 * @param ctx the parse tree
	 */
	void exitBuckets(ExpressionParser.BucketsContext ctx);
	/**
	 * Enter a parse tree produced by {@link ExpressionParser#integerBuckets}.
	 * @param ctx the parse tree
	 */
	void enterIntegerBuckets(ExpressionParser.IntegerBucketsContext ctx);
	/**
	 * Exit a parse tree produced by {@link ExpressionParser#integerBuckets}.
	 * @param ctx the parse tree
	 */
	void exitIntegerBuckets(ExpressionParser.IntegerBucketsContext ctx);
	/**
	 * Enter a parse tree produced by the {@code CompareLTE}
	 * labeled alternative in {@link ExpressionParser#filter}.
	 * @param ctx the parse tree
	 */
	void enterCompareLTE(ExpressionParser.CompareLTEContext ctx);
	/**
	 * Exit a parse tree produced by the {@code CompareLTE}
	 * labeled alternative in {@link ExpressionParser#filter}.
	 * @param ctx the parse tree
	 */
	void exitCompareLTE(ExpressionParser.CompareLTEContext ctx);
	/**
	 * Enter a parse tree produced by the {@code CompareLT}
	 * labeled alternative in {@link ExpressionParser#filter}.
	 * @param ctx the parse tree
	 */
	void enterCompareLT(ExpressionParser.CompareLTContext ctx);
	/**
	 * Exit a parse tree produced by the {@code CompareLT}
	 * labeled alternative in {@link ExpressionParser#filter}.
	 * @param ctx the parse tree
	 */
	void exitCompareLT(ExpressionParser.CompareLTContext ctx);
	/**
	 * Enter a parse tree produced by the {@code FilterOr}
	 * labeled alternative in {@link ExpressionParser#filter}.
	 * @param ctx the parse tree
	 */
	void enterFilterOr(ExpressionParser.FilterOrContext ctx);
	/**
	 * Exit a parse tree produced by the {@code FilterOr}
	 * labeled alternative in {@link ExpressionParser#filter}.
	 * @param ctx the parse tree
	 */
	void exitFilterOr(ExpressionParser.FilterOrContext ctx);
	/**
	 * Enter a parse tree produced by the {@code CompareGT}
	 * labeled alternative in {@link ExpressionParser#filter}.
	 * @param ctx the parse tree
	 */
	void enterCompareGT(ExpressionParser.CompareGTContext ctx);
	/**
	 * Exit a parse tree produced by the {@code CompareGT}
	 * labeled alternative in {@link ExpressionParser#filter}.
	 * @param ctx the parse tree
	 */
	void exitCompareGT(ExpressionParser.CompareGTContext ctx);
	/**
	 * Enter a parse tree produced by the {@code FilterAnd}
	 * labeled alternative in {@link ExpressionParser#filter}.
	 * @param ctx the parse tree
	 */
	void enterFilterAnd(ExpressionParser.FilterAndContext ctx);
	/**
	 * Exit a parse tree produced by the {@code FilterAnd}
	 * labeled alternative in {@link ExpressionParser#filter}.
	 * @param ctx the parse tree
	 */
	void exitFilterAnd(ExpressionParser.FilterAndContext ctx);
	/**
	 * Enter a parse tree produced by the {@code CompareEQ}
	 * labeled alternative in {@link ExpressionParser#filter}.
	 * @param ctx the parse tree
	 */
	void enterCompareEQ(ExpressionParser.CompareEQContext ctx);
	/**
	 * Exit a parse tree produced by the {@code CompareEQ}
	 * labeled alternative in {@link ExpressionParser#filter}.
	 * @param ctx the parse tree
	 */
	void exitCompareEQ(ExpressionParser.CompareEQContext ctx);
	/**
	 * Enter a parse tree produced by the {@code CompareGTE}
	 * labeled alternative in {@link ExpressionParser#filter}.
	 * @param ctx the parse tree
	 */
	void enterCompareGTE(ExpressionParser.CompareGTEContext ctx);
	/**
	 * Exit a parse tree produced by the {@code CompareGTE}
	 * labeled alternative in {@link ExpressionParser#filter}.
	 * @param ctx the parse tree
	 */
	void exitCompareGTE(ExpressionParser.CompareGTEContext ctx);
	/**
	 * Enter a parse tree produced by the {@code FilterNot}
	 * labeled alternative in {@link ExpressionParser#filter}.
	 * @param ctx the parse tree
	 */
	void enterFilterNot(ExpressionParser.FilterNotContext ctx);
	/**
	 * Exit a parse tree produced by the {@code FilterNot}
	 * labeled alternative in {@link ExpressionParser#filter}.
	 * @param ctx the parse tree
	 */
	void exitFilterNot(ExpressionParser.FilterNotContext ctx);
	/**
	 * Enter a parse tree produced by the {@code CompareNEQ}
	 * labeled alternative in {@link ExpressionParser#filter}.
	 * @param ctx the parse tree
	 */
	void enterCompareNEQ(ExpressionParser.CompareNEQContext ctx);
	/**
	 * Exit a parse tree produced by the {@code CompareNEQ}
	 * labeled alternative in {@link ExpressionParser#filter}.
	 * @param ctx the parse tree
	 */
	void exitCompareNEQ(ExpressionParser.CompareNEQContext ctx);
	/**
	 * Enter a parse tree produced by the {@code FilterPar}
	 * labeled alternative in {@link ExpressionParser#filter}.
	 * @param ctx the parse tree
	 */
	void enterFilterPar(ExpressionParser.FilterParContext ctx);
	/**
	 * Exit a parse tree produced by the {@code FilterPar}
	 * labeled alternative in {@link ExpressionParser#filter}.
	 * @param ctx the parse tree
	 */
	void exitFilterPar(ExpressionParser.FilterParContext ctx);
	/**
	 * Enter a parse tree produced by {@link ExpressionParser#value}.
	 * @param ctx the parse tree
	 */
	void enterValue(ExpressionParser.ValueContext ctx);
	/**
	 * Exit a parse tree produced by {@link ExpressionParser#value}.
	 * @param ctx the parse tree
	 */
	void exitValue(ExpressionParser.ValueContext ctx);
	/**
	 * Enter a parse tree produced by {@link ExpressionParser#variable}.
	 * @param ctx the parse tree
	 */
	void enterVariable(ExpressionParser.VariableContext ctx);
	/**
	 * Exit a parse tree produced by {@link ExpressionParser#variable}.
	 * @param ctx the parse tree
	 */
	void exitVariable(ExpressionParser.VariableContext ctx);
}
