/*
 * Double-dispatch contract that maps each concrete math element class to a MathElementNode result.
 * An implementation supplies one method per element kind, so adding a new element kind means
 * adding a method here and in every implementing class. The methods take concrete classes rather
 * than the IMath interfaces, so callers must hold the concrete element types.
 */
package com.aspose.slides;

/**
 * Measures math elements into layout nodes.
 */
public interface IMeasureVisitor
{
	/**
	 * Accent, array and bar share the overloaded name visit, so the static type of the argument
	 * picks the method; every other kind has its own visitX name.
	 */
	MathElementNode visit(MathAccent accent);
	MathElementNode visit(MathArray array);
	MathElementNode visit(MathBar bar);
	MathElementNode visitBorderBox(MathBorderBox borderBox);
	MathElementNode visitBlock(MathBlock block);
	MathElementNode visitBox(MathBox box);
	MathElementNode visitDelimiter(MathDelimiter delimiter);
	MathElementNode visitFraction(MathFraction fraction);
	MathElementNode visitFunction(MathFunction mathFunction);
	MathElementNode visitGroupingCharacter(MathGroupingCharacter groupingCharacter);
	MathElementNode visitLimit(MathLimit limit);
	MathElementNode visitMathematicalText(MathematicalText mathematicalText);
	MathElementNode visitMatrix(MathMatrix matrix);
	MathElementNode visitNaryOperator(MathNaryOperator naryOperator);
	MathElementNode visitRadical(MathRadical radical);
	/**
	 * Handles the MathTextElement class, which is a separate case from MathematicalText handled by
	 * visitMathematicalText.
	 */
	MathElementNode visitTextElement(MathTextElement textElement);
	MathElementNode visitSubscript(MathSubscriptElement subscriptElement);
	MathElementNode visitSuperscript(MathSuperscriptElement superscriptElement);
	MathElementNode visitRightSubSuperscript(MathRightSubSuperscriptElement rightSubSuperscriptElement);
	MathElementNode visitLeftSubSuperscript(MathLeftSubSuperscriptElement leftSubSuperscriptElement);
}
