package com.aspose.slides.internal.ole2;

/**
 * Shape property 1343 (0x053F): the diagram flags of a shape, which mark it as a diagram
 * (SmartArt). Each flag has a value bit in the low 16 bits and, 16 bits higher, a bit that tells
 * the value is given; setting a flag sets both.
 */
public class SmartArtProperty extends ShapeProperty
{
	/** fDoLayout: the diagram lays out its nodes itself. */
	private static final int LAYOUT_BIT = 2;

	public SmartArtProperty()
	{
		super(1343, 0L);
	}

	/** Sets the layout flag of the diagram and marks it as given. */
	public final void setFlag(boolean value)
	{
		long v = getValue() | (1L << (LAYOUT_BIT + 16));
		setValue(value ? v | (1L << LAYOUT_BIT) : v & ~(1L << LAYOUT_BIT));
	}
}
