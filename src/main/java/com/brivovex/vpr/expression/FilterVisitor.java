// Generated from Filter.g4 by ANTLR 4.13.2
package com.brivovex.vpr.expression;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * This interface defines a complete generic visitor for a parse tree produced
 * by {@link FilterParser}.
 *
 * @param <T> The return type of the visit operation. Use {@link Void} for
 * operations with no return type.
 */
public interface FilterVisitor<T> extends ParseTreeVisitor<T> {
	/**
	 * Visit a parse tree produced by {@link FilterParser#parse}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitParse(FilterParser.ParseContext ctx);
	/**
	 * Visit a parse tree produced by the {@code CompareLT}
	 * labeled alternative in {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCompareLT(FilterParser.CompareLTContext ctx);
	/**
	 * Visit a parse tree produced by the {@code FilterPar}
	 * labeled alternative in {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFilterPar(FilterParser.FilterParContext ctx);
	/**
	 * Visit a parse tree produced by the {@code CompareLTE}
	 * labeled alternative in {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCompareLTE(FilterParser.CompareLTEContext ctx);
	/**
	 * Visit a parse tree produced by the {@code FilterNot}
	 * labeled alternative in {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFilterNot(FilterParser.FilterNotContext ctx);
	/**
	 * Visit a parse tree produced by the {@code FilterOr}
	 * labeled alternative in {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFilterOr(FilterParser.FilterOrContext ctx);
	/**
	 * Visit a parse tree produced by the {@code FilterAnd}
	 * labeled alternative in {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFilterAnd(FilterParser.FilterAndContext ctx);
	/**
	 * Visit a parse tree produced by the {@code CompareGTE}
	 * labeled alternative in {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCompareGTE(FilterParser.CompareGTEContext ctx);
	/**
	 * Visit a parse tree produced by the {@code CompareEQ}
	 * labeled alternative in {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCompareEQ(FilterParser.CompareEQContext ctx);
	/**
	 * Visit a parse tree produced by the {@code CompareGT}
	 * labeled alternative in {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCompareGT(FilterParser.CompareGTContext ctx);
	/**
	 * Visit a parse tree produced by the {@code CompareNEQ}
	 * labeled alternative in {@link FilterParser#filter}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCompareNEQ(FilterParser.CompareNEQContext ctx);
	/**
	 * Visit a parse tree produced by {@link FilterParser#value}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitValue(FilterParser.ValueContext ctx);
	/**
	 * Visit a parse tree produced by {@link FilterParser#variable}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitVariable(FilterParser.VariableContext ctx);
}