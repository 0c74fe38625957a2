package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase3;

/**
 * A base with a subscript and a superscript on its right (OMML sSubSup).
 */
public final class MathRightSubSuperscriptElement extends MathElementBase implements IMathRightSubSuperscriptElement, BaseScript
{
	private final IMathElement base;
	private final IMathElement subscript;
	private final IMathElement superscript;
	private final PortionFormatHolder properties = new PortionFormatHolder();
	private boolean alignScripts;

	/**
	 * Whether the subscript and superscript are aligned with each other (OMML alnScr).
	 */
	public final boolean getAlignScripts()
	{
		return alignScripts;
	}

	public final void setAlignScripts(boolean value)
	{
		alignScripts = value;
	}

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
	 * The element formed by the base and its right subscript and superscript.
	 */
	public MathRightSubSuperscriptElement(IMathElement base, IMathElement subscript, IMathElement superscript)
	{
		this.base = base;
		this.subscript = subscript;
		this.superscript = superscript;
	}

	@Override
	ElementBase3 acceptLayoutVisitor(ILayoutVisitor visitor)
	{
		return visitor.convertRightSubSuperscript(this);
	}

	@Override
	MathElementNode acceptMeasureVisitor(IMeasureVisitor visitor)
	{
		return visitor.visitRightSubSuperscript(this);
	}

	@Override
	String acceptTextVisitor(ITextVisitor visitor)
	{
		return visitor.getSubSuperscriptTag(this);
	}

	@Override
	void acceptBuilderVisitor(IBuilderVisitor visitor)
	{
		visitor.visitRightSubSuperscript(this);
	}
}
