package com.aspose.slides.internal.ole2;

/**
 * Shape property 133 (0x0085): how the text of a shape wraps.
 */
public class ShapeTextProperty extends ShapeProperty
{
	public ShapeTextProperty(long value)
	{
		super(133, value);
	}
}
