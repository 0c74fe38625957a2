/*
 * Maps each kind of math element to a tag string. Implementers write the twenty-one get…Tag
 * methods, and the fifteen default visit methods pass their element straight to the matching
 * getter and return its result unchanged. The interface holds no state.
 */
package com.aspose.slides;

/**
 * Gives the tag name of each math element.
 * <p>The visit methods are the entry points the math elements call; each one forwards to the
 * method of the implementing class for that element type.</p>
 */
public interface ITextVisitor
{
	String getAccentTag(MathAccent accent);
	String getArrayTag(MathArray array);
	String getBarTag(MathBar bar);
	/**
	 * Block, left and right sub-superscript, run, subscript and superscript tags have no visit
	 * method here, so callers reach them only through these getters.
	 */
	String getBlockTag(MathBlock block);
	String getBorderBoxTag(MathBorderBox borderBox);
	String getBoxTag(MathBox box);
	String getDelimiterTag(MathDelimiter delimiter);
	String getFractionTag(MathFraction fraction);
	String getFunctionTag(MathFunction mathFunction);
	String getGroupingCharacterTag(MathGroupingCharacter groupingCharacter);
	String getLeftSubSuperscriptTag(MathLeftSubSuperscriptElement leftSubSuperscriptElement);
	String getLimitTag(MathLimit limit);
	String getMathematicalTextTag(MathematicalText mathematicalText);
	String getMatrixTag(MathMatrix matrix);
	String getNaryOperatorTag(MathNaryOperator naryOperator);
	String getRadicalTag(MathRadical radical);
	String getRunTag(MathTextRun textRun);
	String getSubSuperscriptTag(MathRightSubSuperscriptElement rightSubSuperscriptElement);
	String getSubscriptTag(MathSubscriptElement subscriptElement);
	String getSuperscriptTag(MathSuperscriptElement superscriptElement);
	String getTextTag(MathTextElement textElement);

	/**
	 * visit is overloaded only for MathAccent, MathArray and MathBar; the overload is chosen from
	 * the argument's compile-time type, not its runtime class.
	 */
	default String visit(MathAccent accent)
	{
		return getAccentTag(accent);
	}

	default String visit(MathArray array)
	{
		return getArrayTag(array);
	}

	default String visit(MathBar bar)
	{
		return getBarTag(bar);
	}

	/**
	 * The remaining element kinds use distinctly named visit methods instead of overloads, so each
	 * call names its element type.
	 */
	default String visitBorderBox(MathBorderBox borderBox)
	{
		return getBorderBoxTag(borderBox);
	}

	default String visitBox(MathBox box)
	{
		return getBoxTag(box);
	}

	default String visitDelimiter(MathDelimiter delimiter)
	{
		return getDelimiterTag(delimiter);
	}

	default String visitFraction(MathFraction fraction)
	{
		return getFractionTag(fraction);
	}

	default String visitFunction(MathFunction mathFunction)
	{
		return getFunctionTag(mathFunction);
	}

	default String visitGroupingCharacter(MathGroupingCharacter groupingCharacter)
	{
		return getGroupingCharacterTag(groupingCharacter);
	}

	default String visitLimit(MathLimit limit)
	{
		return getLimitTag(limit);
	}

	default String visitMathematicalText(MathematicalText mathematicalText)
	{
		return getMathematicalTextTag(mathematicalText);
	}

	default String visitMatrix(MathMatrix matrix)
	{
		return getMatrixTag(matrix);
	}

	default String visitNaryOperator(MathNaryOperator naryOperator)
	{
		return getNaryOperatorTag(naryOperator);
	}

	default String visitRadical(MathRadical radical)
	{
		return getRadicalTag(radical);
	}

	/**
	 * visitTextElement forwards to getTextTag, a name that drops the word Element.
	 */
	default String visitTextElement(MathTextElement textElement)
	{
		return getTextTag(textElement);
	}
}
