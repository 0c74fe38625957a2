package com.aspose.slides;

/**
 * Writes math elements to an output.
 * <p>The visit methods are the entry points the math elements call; each one forwards to the
 * method of the implementing class for that element type.</p>
 */
public interface IBuilderVisitor
{
	void visitAccent(MathAccent accent);
	void visitArray(MathArray array);
	void visitBar(MathBar bar);
	void visitBlock(MathBlock block);
	void visitBorderBox(MathBorderBox borderBox);
	void visitBox(MathBox box);
	void visitDelimiter(MathDelimiter delimiter);
	void visitFraction(MathFraction fraction);
	void visitFunction(MathFunction mathFunction);
	void visitGroupingCharacter(MathGroupingCharacter groupingCharacter);
	void visitLeftSubSuperscript(MathLeftSubSuperscriptElement leftSubSuperscriptElement);
	void visitLimit(MathLimit limit);
	void visitMatrix(MathMatrix matrix);
	void visitNaryOperator(MathNaryOperator naryOperator);
	void visitRadical(MathRadical radical);
	void visitRightSubSuperscript(MathRightSubSuperscriptElement rightSubSuperscriptElement);
	void visitSubscript(MathSubscriptElement subscriptElement);
	void visitSuperscript(MathSuperscriptElement superscriptElement);
	void visitText(MathematicalText mathematicalText);
	void visitUnsupported(MathTextElement textElement);

	default void visit(MathAccent accent)
	{
		visitAccent(accent);
	}

	default void visit(MathArray array)
	{
		visitArray(array);
	}

	default void visit(MathBar bar)
	{
		visitBar(bar);
	}

	default void visitMathematicalText(MathematicalText mathematicalText)
	{
		visitText(mathematicalText);
	}

	default void visitTextElement(MathTextElement textElement)
	{
		visitUnsupported(textElement);
	}
}
