/*
 * Turns each kind of math element into an ElementBase3 layout element. Implementers supply the
 * twenty convert methods, and fifteen default methods pass an element to its converter and return
 * that result unchanged. Because the defaults only delegate, overriding a convert method also
 * changes what the matching visit method returns. A visit method can also be overridden on its own
 * to add work around the conversion.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase3;

/**
 * Converts math elements to layout elements.
 * <p>The visit methods are the entry points the math elements call; each one forwards to the
 * method of the implementing class for that element type.</p>
 */
public interface ILayoutVisitor
{
	/**
	 * The convert methods are abstract, so every implementer must provide all of them, including
	 * block, left and right sub-superscript, subscript and superscript, which have no visit
	 * default here.
	 */
	ElementBase3 convertAccent(MathAccent accent);
	ElementBase3 convertArray(MathArray array);
	ElementBase3 convertBar(MathBar bar);
	ElementBase3 convertBlock(MathBlock block);
	ElementBase3 convertBorderBox(MathBorderBox borderBox);
	ElementBase3 convertBox(MathBox box);
	ElementBase3 convertDelimiter(MathDelimiter delimiter);
	ElementBase3 convertFraction(MathFraction fraction);
	ElementBase3 convertFunction(MathFunction mathFunction);
	ElementBase3 convertGroupingCharacter(MathGroupingCharacter groupingCharacter);
	ElementBase3 convertLeftSubSuperscript(MathLeftSubSuperscriptElement leftSubSuperscriptElement);
	ElementBase3 convertLimit(MathLimit limit);
	ElementBase3 convertMatrix(MathMatrix matrix);
	ElementBase3 convertNaryOperator(MathNaryOperator naryOperator);
	ElementBase3 convertRadical(MathRadical radical);
	ElementBase3 convertRightSubSuperscript(MathRightSubSuperscriptElement rightSubSuperscriptElement);
	ElementBase3 convertSubscript(MathSubscriptElement subscriptElement);
	ElementBase3 convertSuperscript(MathSuperscriptElement superscriptElement);
	ElementBase3 convertText(MathematicalText mathematicalText);
	ElementBase3 convertTextRun(MathTextElement textElement);

	/**
	 * The three methods named visit are overloads, so the compiler picks one by the argument's
	 * declared type; a MathAccent reference reaches convertAccent.
	 */
	default ElementBase3 visit(MathAccent accent)
	{
		return convertAccent(accent);
	}

	default ElementBase3 visit(MathArray array)
	{
		return convertArray(array);
	}

	default ElementBase3 visit(MathBar bar)
	{
		return convertBar(bar);
	}

	/**
	 * From here on, each visit method carries the element name, so no overload resolution is
	 * involved.
	 */
	default ElementBase3 visitBorderBox(MathBorderBox borderBox)
	{
		return convertBorderBox(borderBox);
	}

	default ElementBase3 visitBox(MathBox box)
	{
		return convertBox(box);
	}

	default ElementBase3 visitDelimiter(MathDelimiter delimiter)
	{
		return convertDelimiter(delimiter);
	}

	default ElementBase3 visitFraction(MathFraction fraction)
	{
		return convertFraction(fraction);
	}

	default ElementBase3 visitFunction(MathFunction mathFunction)
	{
		return convertFunction(mathFunction);
	}

	default ElementBase3 visitGroupingCharacter(MathGroupingCharacter groupingCharacter)
	{
		return convertGroupingCharacter(groupingCharacter);
	}

	default ElementBase3 visitLimit(MathLimit limit)
	{
		return convertLimit(limit);
	}

	/**
	 * Routes to convertText, not to a converter named after MathematicalText.
	 */
	default ElementBase3 visitMathematicalText(MathematicalText mathematicalText)
	{
		return convertText(mathematicalText);
	}

	default ElementBase3 visitMatrix(MathMatrix matrix)
	{
		return convertMatrix(matrix);
	}

	default ElementBase3 visitNaryOperator(MathNaryOperator naryOperator)
	{
		return convertNaryOperator(naryOperator);
	}

	default ElementBase3 visitRadical(MathRadical radical)
	{
		return convertRadical(radical);
	}

	/**
	 * MathTextElement goes to convertTextRun; keep this pairing apart from visitMathematicalText,
	 * which uses convertText.
	 */
	default ElementBase3 visitTextElement(MathTextElement textElement)
	{
		return convertTextRun(textElement);
	}
}
