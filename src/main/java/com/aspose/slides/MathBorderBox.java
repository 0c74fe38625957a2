package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase3;

/**
 * 表示数学的边框框。它描述OfficeMath函数的G元素。
*/
public final class MathBorderBox extends MathElementBase implements IMathBorderBox
{
	/**
	 * 获取文档文本或表达式框的基本数学元素。

	 @return 数学元素的文档文本或表达式框。
	 
	*/
	private IMathElement base;
	public final IMathElement getBase()
	{
		return base;
	}
	/**
	 * Private, and called only from the constructor, so the base cannot be replaced after
	 * construction.
	 */
	private void setBase(IMathElement value)
	{
		base = value;
	}

	/**
	 * 获取一个{@link System.Boolean}值，该值表示要隐藏OfficeMath borderBox的顶部水平边框。
	 *  true 隐藏线;否则，为 false 。
	 
	*/
	private boolean hideTop;
	public final boolean getHideTop()
	{
		return hideTop;
	}
	/**
	 * 设置一个{@link System.Boolean}值，该值表示要隐藏OfficeMath borderBox的顶部水平边框。
	 *  true 隐藏线;否则，为 false 。
	 
	*/
	public final void setHideTop(boolean value)
	{
		hideTop = value;
	}

	/**
	 * 获取一个{@link System.Boolean}值，指示OfficeMath borderBox的隐藏底部水平边框。
	 *  true 隐藏线;否则，为 false 。
	 
	*/
	private boolean hideBottom;
	public final boolean getHideBottom()
	{
		return hideBottom;
	}
	/**
	 * 设置一个{@link System.Boolean}值，指示OfficeMath borderBox的隐藏底部水平边框。
	 *  true 隐藏线;否则，为 false 。
	 
	*/
	public final void setHideBottom(boolean value)
	{
		hideBottom = value;
	}

	/**
	 * 获取一个{@link System.Boolean}值，该值指示要隐藏OfficeMath borderBox上的左侧垂直边框。
	 *  true 隐藏线;否则，为 false 。
	 
	*/
	private boolean hideLeft;
	public final boolean getHideLeft()
	{
		return hideLeft;
	}
	/**
	 * 设置一个{@link System.Boolean}值，该值指示要隐藏OfficeMath borderBox上的左侧垂直边框。
	 *  true 隐藏线;否则，为 false 。
	 
	*/
	public final void setHideLeft(boolean value)
	{
		hideLeft = value;
	}

	/**
	 * 获取一个{@link System.Boolean}值，该值指示要隐藏OfficeMath borderBox上的右侧垂直边框。
	 *  true 隐藏线;否则，为 false 。
	 
	*/
	private boolean hideRight;
	public final boolean getHideRight()
	{
		return hideRight;
	}
	/**
	 * 设置一个{@link System.Boolean}值，该值指示要隐藏OfficeMath borderBox上的右侧垂直边框。
	 *  true 隐藏线;否则，为 false 。
	 
	*/
	public final void setHideRight(boolean value)
	{
		hideRight = value;
	}

	/**
	 * 获取一个{@link System.Boolean}值，该值指示要使OfficeMath 边界框中心的水平边框具有删除线。
	 *  true 隐藏线;否则，为 false 。
	 
	*/
	private boolean strikethroughHorizontal;
	public final boolean getStrikethroughHorizontal()
	{
		return strikethroughHorizontal;
	}
	/**
	 * 设置一个{@link System.Boolean}值，该值指示要使OfficeMath 边界框中心的水平边框具有删除线。
	 *  true 隐藏线;否则，为 false 。
	 
	*/
	public final void setStrikethroughHorizontal(boolean value)
	{
		strikethroughHorizontal = value;
	}

	/**
	 * 获取一个{@link System.Boolean}值，该值指示要使OfficeMath 边界框中心的垂直边框具有删除线。
	 *  true 隐藏线;否则，为 false 。
	 
	*/
	private boolean strikethroughVertical;
	public final boolean getStrikethroughVertical()
	{
		return strikethroughVertical;
	}
	/**
	 * 设置一个{@link System.Boolean}值，该值指示要使OfficeMath 边界框中心的垂直边框具有删除线。
	 *  true 隐藏线;否则，为 false 。
	 
	*/
	public final void setStrikethroughVertical(boolean value)
	{
		strikethroughVertical = value;
	}

	/**
	 * 获取一个{@link System.Boolean}值，该值表示左下方到右上方必须具有删除线。
	 *  true 隐藏线;否则，为 false 。
	 
	*/
	private boolean strikethroughBottomLeftToTopRight;
	public final boolean getStrikethroughBottomLeftToTopRight()
	{
		return strikethroughBottomLeftToTopRight;
	}
	/**
	 * 设置一个{@link System.Boolean}值，该值表示左下方到右上方必须具有删除线 。
	 *  true 隐藏线;否则，为 false 。
	 
	*/
	public final void setStrikethroughBottomLeftToTopRight(boolean value)
	{
		strikethroughBottomLeftToTopRight = value;
	}

	/**
	 * 获取一个{@link System.Boolean}值，该值表示左上角到右下角必须是删除线。
	 *  true 隐藏线;否则，为 false 。
	 
	*/
	private boolean strikethroughTopLeftToBottomRight;
	public final boolean getStrikethroughTopLeftToBottomRight()
	{
		return strikethroughTopLeftToBottomRight;
	}
	/**
	 * 设置一个{@link System.Boolean}值，该值表示左上角到右下角必须是删除线。
	 *  true 隐藏线;否则，为 false 。
	 
	*/
	public final void setStrikethroughTopLeftToBottomRight(boolean value)
	{
		strikethroughTopLeftToBottomRight = value;
	}

	/**
	 * Created once per instance in the constructor; getLayout returns this same holder, so changes
	 * made through it apply to this box.
	 */
	private PortionFormatHolder layout;





	/**
	 * Only base and layout are set here; every hide and strikethrough flag stays at the Java
	 * boolean default of false. The element is stored as given, including null.
	 */
	public MathBorderBox(IMathElement element)
	{
				setBase(element);

		layout = new PortionFormatHolder();
	}

	public MathBorderBox(IMathElement element, boolean hideTop, boolean hideBottom, boolean hideLeft, boolean hideRight, boolean strikethroughHorizontal, boolean strikethroughVertical, boolean strikethroughBottomLeftToTopRight, boolean strikethroughTopLeftToBottomRight)
	{
		// Chains to the one-argument constructor first so base and layout exist before the eight
		// flags are applied through the public setters.
		this(element);

		setHideTop(hideTop);
		setHideBottom(hideBottom);
		setHideLeft(hideLeft);
		setHideRight(hideRight);
		setStrikethroughHorizontal(strikethroughHorizontal);
		setStrikethroughVertical(strikethroughVertical);
		setStrikethroughBottomLeftToTopRight(strikethroughBottomLeftToTopRight);
		setStrikethroughTopLeftToBottomRight(strikethroughTopLeftToBottomRight);
	}

	final PortionFormatHolder getLayout()
	{
		return layout;
	}

	/**
	 * Each accept method forwards to the visitBorderBox overload of its visitor, so layout,
	 * measuring, text and building all treat this element as a border box.
	 */
	@Override
	ElementBase3 acceptLayoutVisitor(ILayoutVisitor visitor)
	{
		return visitor.visitBorderBox(this);
	}

	@Override
	MathElementNode acceptMeasureVisitor(IMeasureVisitor visitor)
	{
		return visitor.visitBorderBox(this);
	}

	@Override
	String acceptTextVisitor(ITextVisitor visitor)
	{
		return visitor.visitBorderBox(this);
	}

	@Override
	void acceptBuilderVisitor(IBuilderVisitor visitor)
	{
		visitor.visitBorderBox(this);
	}
}
