package com.brivovex.vpr.expression;

import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * This interface defines a complete generic visitor for a parse tree produced
 * by {@link ExpressionParser}.
 *
 * @param <T> The return type of the visit operation. Use {@link Void} for
 * operations with no return type.
 */
public interface ExpressionVisitor<T> extends ParseTreeVisitor<T> {
	/**
	 * Visit a parse tree produced by {@link ExpressionParser#parse}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitParse(ExpressionParser.ParseContext ctx);
	/**
	 * Visit a parse tree produced by the {@code Sum}
	 * labeled alternative in {@link ExpressionParser#aggregation}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSum(ExpressionParser.SumContext ctx);
	/**
	 * Visit a parse tree produced by the {@code Min}
	 * labeled alternative in {@link ExpressionParser#aggregation}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitMin(ExpressionParser.MinContext ctx);
	/**
	 * Visit a parse tree produced by the {@code Max}
	 * labeled alternative in {@link ExpressionParser#aggregation}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitMax(ExpressionParser.MaxContext ctx);
	/**
	 * Visit a parse tree produced by the {@code Prevalence}
	 * labeled alternative in {@link ExpressionParser#aggregation}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPrevalence(ExpressionParser.PrevalenceContext ctx);
	/**
	 * Visit a parse tree produced by the {@code Variance}
	 * labeled alternative in {@link ExpressionParser#aggregation}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitVariance(ExpressionParser.VarianceContext ctx);
	/**
	 * Visit a parse tree produced by the {@code Mean}
	 * labeled alternative in {@link ExpressionParser#aggregation}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitMean(ExpressionParser.MeanContext ctx);
	/**
	 * Visit a parse tree produced by the {@code TTest}
	 * labeled alternative in {@link ExpressionParser#statistics}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTTest(ExpressionParser.TTestContext ctx);
	/**
	 * Visit a parse tree produced by the {@code Histogram}
	 * labeled alternative in {@link ExpressionParser#statistics}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitHistogram(ExpressionParser.HistogramContext ctx);
	/**
	 * Visit a parse tree produced by the {@code ChiTest}
	 * labeled alternative in {@link ExpressionParser#statistics}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitChiTest(ExpressionParser.ChiTestContext ctx);
	/**
	 * Visit a parse tree produced by {@link ExpressionParser#buckets}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBuckets(ExpressionParser.BucketsContext ctx);
	/**
	 * Visit a parse tree produced by {@link ExpressionParser#integerBuckets}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIntegerBuckets(ExpressionParser.IntegerBucketsContext ctx);
	/**
	 * Visit a parse tree produced by the {@code CompareLTE}
	 * labeled alternative in {@link ExpressionParser#filter}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCompareLTE(ExpressionParser.CompareLTEContext ctx);
	/**
	 * Visit a parse tree produced by the {@code CompareLT}
	 * labeled alternative in {@link ExpressionParser#filter}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCompareLT(ExpressionParser.CompareLTContext ctx);
	/**
	 * Visit a parse tree produced by the {@code FilterOr}
	 * labeled alternative in {@link ExpressionParser#filter}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFilterOr(ExpressionParser.FilterOrContext ctx);
	/**
	 * Visit a parse tree produced by the {@code CompareGT}
	 * labeled alternative in {@link ExpressionParser#filter}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCompareGT(ExpressionParser.CompareGTContext ctx);
	/**
	 * Visit a parse tree produced by the {@code FilterAnd}
	 * labeled alternative in {@link ExpressionParser#filter}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFilterAnd(ExpressionParser.FilterAndContext ctx);
	/**
	 * Visit a parse tree produced by the {@code CompareEQ}
	 * labeled alternative in {@link ExpressionParser#filter}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCompareEQ(ExpressionParser.CompareEQContext ctx);
	/**
	 * Visit a parse tree produced by the {@code CompareGTE}
	 * labeled alternative in {@link ExpressionParser#filter}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCompareGTE(ExpressionParser.CompareGTEContext ctx);
	/**
	 * Visit a parse tree produced by the {@code FilterNot}
	 * labeled alternative in {@link ExpressionParser#filter}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFilterNot(ExpressionParser.FilterNotContext ctx);
	/**
	 * Visit a parse tree produced by the {@code CompareNEQ}
	 * labeled alternative in {@link ExpressionParser#filter}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCompareNEQ(ExpressionParser.CompareNEQContext ctx);
	/**
	 * Visit a parse tree produced by the {@code FilterPar}
	 * labeled alternative in {@link ExpressionParser#filter}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFilterPar(ExpressionParser.FilterParContext ctx);
	/**
	 * Visit a parse tree produced by {@link ExpressionParser#value}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitValue(ExpressionParser.ValueContext ctx);
	/**
	 * Visit a parse tree produced by {@link ExpressionParser#variable}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitVariable(ExpressionParser.VariableContext ctx);
}
