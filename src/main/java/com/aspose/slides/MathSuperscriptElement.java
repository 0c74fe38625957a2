package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase3;

/**
 * A base with a superscript on its right (OMML sSup).
 */
public final class MathSuperscriptElement extends MathElementBase implements IMathSuperscriptElement, BaseScript
{
	private final IMathElement base;
	private final IMathElement superscript;
	private final PortionFormatHolder properties = new PortionFormatHolder();


	/**
	 * Returns the base of the element.
	 */
	public final IMathElement getBase()
	{
		return base;
	}

	/**
	 * Returns the superscript.
	 */
	public final IMathElement getSuperscript()
	{
		return superscript;
	}

	/**
	 * The control properties (the formatting of the element's own characters).
	 */
	final PortionFormatHolder getProperties()
	{
		return properties;
	}

	/**
	 * The element formed by the base and its superscript.
	 */
	public MathSuperscriptElement(IMathElement base, IMathElement superscript)
	{
		this.base = base;
		this.superscript = superscript;
	}

	@Override
	ElementBase3 acceptLayoutVisitor(ILayoutVisitor visitor)
	{
		return visitor.convertSuperscript(this);
	}

	@Override
	MathElementNode acceptMeasureVisitor(IMeasureVisitor visitor)
	{
		return visitor.visitSuperscript(this);
	}

	@Override
	String acceptTextVisitor(ITextVisitor visitor)
	{
		return visitor.getSuperscriptTag(this);
	}

	@Override
	void acceptBuilderVisitor(IBuilderVisitor visitor)
	{
		visitor.visitSuperscript(this);
	}
}
