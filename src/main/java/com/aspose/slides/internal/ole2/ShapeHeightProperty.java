package com.aspose.slides.internal.ole2;

/**
 * Shape property 192 (0x00C0): the text of a geometry text, kept as read.
 */
public class ShapeHeightProperty extends ShapeProperty
{
	public ShapeHeightProperty(long value)
	{
		super(192, value);
	}
}
