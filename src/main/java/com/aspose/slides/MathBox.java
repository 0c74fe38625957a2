package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase3;

/**
 * 一个OfficeMath方框函数可以用来对等式应用固定的字符边界。对于线性等式，必须将四个框应用于前两个，后两个可以通用（因此有* {@link com.aspose.slides.MathBox#getOperatorEmulator()} 字段）。
 * 建议使用 MathBox 构造函数或方法 {@link com.aspose.slides.IMathElement#toBox()} 等。它描述OfficeMath函数的e元素。
*/
public final class MathBox extends MathElementBase implements IMathBox
{

	private boolean operatorEmulator;
	/**
	 * 获取一个{@link System.Boolean}值，该值指示父容器是否被视为操作符模拟器。
	 *  true 被视为操作符模拟器;否则，为 false 。当父容器包含单个元素时，默认为 false,否则 true
	 
	*/
	public final boolean getOperatorEmulator()
	{
		return operatorEmulator;
	}

	/**
	 * 设置一个{@link System.Boolean}值，该值指示父容器是否被视为操作符模拟器。
	 *  true 被视为操作符模拟器;否则，为 false 。当父容器包含单个元素时，默认为 false,否则 true
	 
	*/
	public final void setOperatorEmulator(boolean value)
	{
		operatorEmulator = value;
	}

	private boolean noBreak;
	/**
	 * 获取一个{@link System.Boolean}值，该值指示此禁止中断的子级的换行符。
	 *  true 一个不间断的人;否则，为 false . 默认为 true。
	 
	*/
	public final boolean getNoBreak()
	{
		return noBreak;
	}

	/**
	 * 设置一个{@link System.Boolean}值，该值指示此禁止中断的子级的换行符。
	 *  true 一个不间断的人;否则，为 false . 默认为 true。
	 
	*/
	public final void setNoBreak(boolean value)
	{
		noBreak = value;
	}

	private boolean differential;
	/**
	 * 获取一个{@link System.Boolean}值，该值指示框内容是否可以更改为外部区别。
	 *  true 可以变更;否则，为 false 。默认为 false。
	 
	*/
	public final boolean getDifferential()
	{
		return differential;
	}

	/**
	 * 设置一个{@link System.Boolean}值，该值指示框内容是否可以更改为外部区别。
	 *  true 可以变更;否则，为 false 。默认为 false。
	 
	*/
	public final void setDifferential(boolean value)
	{
		differential = value;
	}

	private boolean alignmentPoint;
	/**
	 * 获取一个{@link System.Boolean}值，该值指示此框的子对齐是否代表一个有趣的对齐点。
	 *  true 替代方案;否则，为 false 。默认为 false。
	 
	*/
	public final boolean getAlignmentPoint()
	{
		return alignmentPoint;
	}

	/**
	 * 设置一个{@link System.Boolean}值，该值指示此框的子对齐是否代表一个有趣的对齐点。
	 *  true 替代方案;否则，为 false 。默认为 false。
	 
	*/
	public final void setAlignmentPoint(boolean value)
	{
		alignmentPoint = value;
	}

	/**
	 * Stored as a byte, and the setter accepts any value unchecked.
	 */
	private byte explicitBreak;
	/**
	 * 显式中断设置。
	 * 默认值为 0
	 
	*/
	public final byte getExplicitBreak()
	{
		return explicitBreak;
	}

	/**
	 * 显式中断设置。
	 * 默认值为 0
	 
	*/
	public final void setExplicitBreak(byte value)
	{
		explicitBreak = value;
	}

	/**
	 * 返回一个元素，表示此数学框的子级。
	 *  
	*/
	public final IMathElement getBase()
	{
		return elementHolder.getElement();
	}

	private PortionFormatHolder layout;

	private ElementHolder elementHolder;



	/**
	 * 初始化 {@link MathBox} 类的新实例。
	 *  @param element 一个 {@link aspose.Slides.IMathElement} 作为Box数学函数的基础。
	 
	*/
	public MathBox(IMathElement element)
	{
		// The child is kept in an ElementHolder rather than a field; getBase reads through this
		// holder on every call.
		elementHolder = ElementHolder.create(element, (byte)0);

		// The defaults are set explicitly. noBreak is the only flag whose default, true, differs
		// from the Java field default. explicitBreak starts at 0.
		setOperatorEmulator(false);
		setNoBreak(true);
		setDifferential(false);
		setAlignmentPoint(false);
		setExplicitBreak((byte)0);

		// Created only here; getLayout returns this same instance.
		layout = new PortionFormatHolder();
	}

	final PortionFormatHolder getLayout()
	{
		return layout;
	}

	@Override
	ElementBase3 acceptLayoutVisitor(ILayoutVisitor visitor)
	{
		return visitor.visitBox(this);
	}

	@Override
	MathElementNode acceptMeasureVisitor(IMeasureVisitor visitor)
	{
		return visitor.visitBox(this);
	}

	@Override
	String acceptTextVisitor(ITextVisitor visitor)
	{
		return visitor.visitBox(this);
	}

	@Override
	void acceptBuilderVisitor(IBuilderVisitor visitor)
	{
		visitor.visitBox(this);
	}
}
