package com.aspose.slides.internal.ole2;

/**
 * Shape property 383 (0x017F): the geometry flags of a shape (fFillOK, fFillShadeShapeOK,
 * fGtextOK, fLineOK, f3DOK, fShadowOK in bits 0-5). Each flag has a value bit in the low 16 bits
 * and, 16 bits higher, a bit that tells the value is given.
 */
public class ShapeLockProperty extends ShapeProperty implements GeometryData
{
	private static final int LINE_OK = 3;

	public ShapeLockProperty()
	{
		super(383, 0L);
	}

	/** True when fLineOK is on: the geometry may have a line. */
	public final boolean isLocked()
	{
		return (getValue() & (1L << LINE_OK)) != 0;
	}
}
