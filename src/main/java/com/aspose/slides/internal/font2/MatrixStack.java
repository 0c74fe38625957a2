package com.aspose.slides.internal.font2;

/**
 * The graphics state stack of a font program; charstring programs never save or restore, so it
 * holds the one state they draw in.
 */
public class MatrixStack
{
	private final ShapeFillSource current = new ShapeFillSource();

	public final ShapeFillSource getCurrent()
	{
		return current;
	}
}
