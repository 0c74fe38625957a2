/*
 * Represents a fraction node in the math element tree. It holds a numerator, a denominator, an int
 * fraction type and its own PortionFormatHolder layout. The four accept methods pass the fraction
 * to the matching visitFraction call of each visitor kind. getPortionFormat lazily builds one
 * composite format that covers both the numerator and the denominator.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.ElementBase3;

/**
 * 该 {@link MathFraction} 类表示OfficeMath分数元素（例如1/2），该元素由一行分隔子表达式组成。
 * 由于分数类型显示不同，因此不建议手动构造@ { {@link com.aspose.slides.MathFraction#MathFraction(com.aspose.slides.IMathElement, com.aspose.slides.IMathElement, int)} }，
 * 但可以使用简单的分数构造来构造。
 * 它描述OfficeMath函数的f元素。
*/
public final class MathFraction extends MathElementBase implements IMathFraction
{

	private int fractionType;
	/**
	 * 获取此分数元素的分数类型。
	 *  一个 {@link int} 值，给出可能的可能值 正在获取此分数元素的分数类型。
	 
	*/
	public final int getFractionType()
	{
		return fractionType;
	}
	/**
	 * 设置此分数元素的分数类型。
	 *  一个 {@link int} 值，给出可能的可能值 正在获取此分数元素的分数类型。
	 .
	*/
	public final void setFractionType(int value)
	{
		fractionType = value;
	}

	private IMathElement numerator;
	/**
	 * 返回此分数的分子表达式。
	 *  表示分子表达式的{@link aspose.Slides.IMathElement}。
	 
	*/
	public final IMathElement getNumerator()
	{
		return numerator;
	}
	/**
	 * Private, and called only from the constructor, so the numerator is fixed once the object is
	 * built.
	 */
	private void setNumerator(IMathElement value)
	{
		numerator = value;
	}

	private IMathElement denominator;
	/**
	 * 返回此分数的分母表达式。
	 *  表示分母表达式的{@link aspose.Slides.IMathElement}。
	 
	*/
	public final IMathElement getDenominator()
	{
		return denominator;
	}
	private void setDenominator(IMathElement value)
	{
		denominator = value;
	}

	private PortionFormatHolder layout;




	/**
	 * 初始化 {@link MathFraction} 类的新实例。
	 
	*/
	public MathFraction(IMathElement numerator, IMathElement denominator, int fractionType)
	{
		setNumerator(numerator);
		setDenominator(denominator);
		setFractionType(fractionType);

		layout = new PortionFormatHolder();
	}

	/**
	 * 初始化 {@link MathFraction} 类的新实例。
	 *  @param numerator 一个 {@link aspose.Slides.IMathElement} 作为分数的分子。
	 *
	 @param denominator 一个{@link aspose.Slides.IMathElement}用作分数的分母。
	 
	*/
	public MathFraction(IMathElement numerator, IMathElement denominator)
	{
		// Uses fraction type 1, the only type that isSimpleFraction accepts.
		this(numerator, denominator, 1);
	}

	final boolean isSimpleFraction()
	{
		// Both conditions must hold, so a type-1 fraction whose layout carries a portion format is
		// not treated as simple.
		return getFractionType() == 1 && getLayout().isPortionFormatNull();
	}

	final PortionFormatHolder getLayout()
	{
		return layout;
	}

	@Override
	ElementBase3 acceptLayoutVisitor(ILayoutVisitor visitor)
	{
		return visitor.visitFraction(this);
	}

	@Override
	MathElementNode acceptMeasureVisitor(IMeasureVisitor visitor)
	{
		return visitor.visitFraction(this);
	}

	@Override
	String acceptTextVisitor(ITextVisitor visitor)
	{
		return visitor.visitFraction(this);
	}

	@Override
	void acceptBuilderVisitor(IBuilderVisitor visitor)
	{
		visitor.visitFraction(this);
	}

	private PortionFormatComposite portionFormat;

	@Override
	IPortionFormat getPortionFormat()
	{
		// The composite is built on the first call and cached. Because numerator and denominator
		// are set only in the constructor, the cached list keeps pointing at the current children.
		if (portionFormat == null)
		{
			// Capacity 2, with the numerator added before the denominator.
			List<IMathElement> portions = new List<IMathElement>(2);
			portions.addItem(getNumerator());
			portions.addItem(getDenominator());

			portionFormat = new PortionFormatComposite(portions);
		}

		return portionFormat;
	}
}
