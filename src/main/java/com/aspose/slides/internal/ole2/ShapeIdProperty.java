package com.aspose.slides.internal.ole2;

/**
 * Shape property 255 (0x00FF): the boolean flags of a geometry text, kept as read.
 */
public class ShapeIdProperty extends ShapeProperty
{
	public ShapeIdProperty(long value)
	{
		super(255, value);
	}
}
