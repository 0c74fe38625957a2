package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase3;

/**
 * Holds a math argument together with the change of script level it gets in its parent (0 keeps
 * the level, -1 is one script level smaller, -2 two) and, when read from a file, an explicit
 * script size. The holder stands for its element: every visitor is passed on to the element.
 */
final class ElementHolder extends MathElementBase
{
	private final IMathElement element;

	private final byte levelShift;

	/**
	 * -1 while no explicit script size is set.
	 */
	private byte scriptSize = -1;

	private ElementHolder(IMathElement element, byte levelShift)
	{
		if (element == null)
			throw new com.aspose.slides.exceptions.ArgumentNullException("element");
		this.element = element;
		this.levelShift = levelShift;
	}

	/**
	 * A new holder for element.
	 */
	static ElementHolder create(IMathElement element, byte levelShift)
	{
		return new ElementHolder(element, levelShift);
	}

	/**
	 * Like create, but an element that is already a holder with the same level shift is kept as it
	 * is, and a null element gives null.
	 */
	static ElementHolder wrap(IMathElement element, byte levelShift)
	{
		if (element == null)
			return null;
		if (element instanceof ElementHolder && ((ElementHolder) element).levelShift == levelShift)
			return (ElementHolder) element;
		return new ElementHolder(element instanceof ElementHolder ? ((ElementHolder) element).element : element, levelShift);
	}

	final IMathElement getElement()
	{
		return element;
	}

	final byte getLevelShift()
	{
		return levelShift;
	}

	final byte getScriptSize()
	{
		return scriptSize;
	}

	final void setScriptSize(byte value)
	{
		scriptSize = value;
	}

	final boolean hasScriptSize()
	{
		return scriptSize != -1;
	}

	@Override
	ElementBase3 acceptLayoutVisitor(ILayoutVisitor visitor)
	{
		return ((MathElementBase) element).acceptLayoutVisitor(visitor);
	}

	@Override
	MathElementNode acceptMeasureVisitor(IMeasureVisitor visitor)
	{
		return ((MathElementBase) element).acceptMeasureVisitor(visitor);
	}

	@Override
	String acceptTextVisitor(ITextVisitor visitor)
	{
		return ((MathElementBase) element).acceptTextVisitor(visitor);
	}

	@Override
	void acceptBuilderVisitor(IBuilderVisitor visitor)
	{
		((MathElementBase) element).acceptBuilderVisitor(visitor);
	}
}
