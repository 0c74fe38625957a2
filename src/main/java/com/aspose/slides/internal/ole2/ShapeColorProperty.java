package com.aspose.slides.internal.ole2;

/**
 * Shape property 385 (0x0181): the fill color of a shape.
 */
public class ShapeColorProperty extends ShapeProperty
{
	public ShapeColorProperty(long value)
	{
		super(385, value);
	}
}
