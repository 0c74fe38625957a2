package com.aspose.slides.internal.ole2;

/**
 * Shape property 197 (0x00C5): the font of a geometry text, kept as read.
 */
public class ShapeWidthProperty extends ShapeProperty
{
	public ShapeWidthProperty(long value)
	{
		super(197, value);
	}
}
