package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase3;

/**
 * A base with a subscript on its right (OMML sSub).
 */
public final class MathSubscriptElement extends MathElementBase implements IMathSubscriptElement, BaseScript
{
	private final IMathElement base;
	private final IMathElement subscript;
	private final PortionFormatHolder properties = new PortionFormatHolder();


	/**
	 * Returns the base of the element.
	 */
	public final IMathElement getBase()
	{
		return base;
	}

	/**
	 * Returns the subscript.
	 */
	public final IMathElement getSubscript()
	{
		return subscript;
	}

	/**
	 * The control properties (the formatting of the element's own characters).
	 */
	final PortionFormatHolder getProperties()
	{
		return properties;
	}

	/**
	 * The element formed by the base and its subscript.
	 */
	public MathSubscriptElement(IMathElement base, IMathElement subscript)
	{
		this.base = base;
		this.subscript = subscript;
	}

	@Override
	ElementBase3 acceptLayoutVisitor(ILayoutVisitor visitor)
	{
		return visitor.convertSubscript(this);
	}

	@Override
	MathElementNode acceptMeasureVisitor(IMeasureVisitor visitor)
	{
		return visitor.visitSubscript(this);
	}

	@Override
	String acceptTextVisitor(ITextVisitor visitor)
	{
		return visitor.getSubscriptTag(this);
	}

	@Override
	void acceptBuilderVisitor(IBuilderVisitor visitor)
	{
		visitor.visitSubscript(this);
	}
}
