package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase3;

/**
*Represents the mathematical bar.
*/
public final class MathBar extends MathElementBase implements IMathBar
{
	/**
	*Returns the base of the bar.
	*/
	@Override
	public final IMathElement getBase()
	{
		return base;
	}
	private void setBase(IMathElement value)
	{
		base = value;
	}
	private IMathElement base;

	/**
	*Returns the position of the bar.
	*/
	@Override
	public final int getPosition()
	{
		return position;
	}
	/**
	*Changes the position of the bar.
	*/
	@Override
	public final void setPosition(int value)
	{
		// Any int is stored, with no range check.
		position = value;
	}
	private int position;

	/**
	*Initializes a new instance of the class with the defined base.
	*@param baseElement Base.
	*/
	public MathBar(IMathElement baseElement)
	{
		// The default position is 1.
		this(baseElement, 1);
	}

	/**
	*Initializes a new instance of the class with the defined base and position.
	*@param baseElement Base.
	*@param position Position.
	*/
	public MathBar(IMathElement baseElement, int position)
	{
		setBase(baseElement);
		setPosition(position);
		// Each instance gets its own new PortionFormatHolder.
		properties = new PortionFormatHolder();
	}

	final PortionFormatHolder getProperties()
	{
		return properties;
	}
	private PortionFormatHolder properties;

	/**
	 * Each accept method dispatches to the visitor overload for MathBar.
	 */
	@Override
	ElementBase3 acceptLayoutVisitor(ILayoutVisitor visitor)
	{
		return visitor.visit(this);
	}
	@Override
	MathElementNode acceptMeasureVisitor(IMeasureVisitor visitor)
	{
		return visitor.visit(this);
	}
	@Override
	String acceptTextVisitor(ITextVisitor visitor)
	{
		return visitor.visit(this);
	}
	@Override
	void acceptBuilderVisitor(IBuilderVisitor visitor)
	{
		visitor.visit(this);
	}
}
