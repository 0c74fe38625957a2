package com.aspose.slides.internal.ole2;

/**
 * Shape property 191 (0x00BF): the boolean flags of the text of a shape, kept as read.
 */
public class ShapeStyleProperty extends ShapeProperty implements TextStyleData
{
	public ShapeStyleProperty(long value)
	{
		super(191, value);
	}
}
