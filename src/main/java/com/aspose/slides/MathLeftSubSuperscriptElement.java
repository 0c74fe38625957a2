package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase3;

/**
 * A base with a subscript and a superscript on its left (OMML sPre).
 */
public final class MathLeftSubSuperscriptElement extends MathElementBase implements IMathLeftSubSuperscriptElement, BaseScript
{
	private final IMathElement base;
	private final IMathElement subscript;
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
	 * Returns the subscript.
	 */
	public final IMathElement getSubscript()
	{
		return subscript;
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
	 * The element formed by the base and its left subscript and superscript.
	 */
	public MathLeftSubSuperscriptElement(IMathElement base, IMathElement subscript, IMathElement superscript)
	{
		this.base = base;
		this.subscript = subscript;
		this.superscript = superscript;
	}

	@Override
	ElementBase3 acceptLayoutVisitor(ILayoutVisitor visitor)
	{
		return visitor.convertLeftSubSuperscript(this);
	}

	@Override
	MathElementNode acceptMeasureVisitor(IMeasureVisitor visitor)
	{
		return visitor.visitLeftSubSuperscript(this);
	}

	@Override
	String acceptTextVisitor(ITextVisitor visitor)
	{
		return visitor.getLeftSubSuperscriptTag(this);
	}

	@Override
	void acceptBuilderVisitor(IBuilderVisitor visitor)
	{
		visitor.visitLeftSubSuperscript(this);
	}
}
