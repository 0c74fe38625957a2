package com.aspose.slides;

/**
 * The marker of a chart series or data point: its symbol (-1 inherits the automatic symbol),
 * size in points and format.
 */
class Marker implements IMarker, PresentationParent
{
	private final PresentationParent parent;
	private final ShapeFormat format;
	private final DrawingShapeCore core = new DrawingShapeCore();
	private int symbol = -1;
	private int size;

	Marker(PresentationParent parent)
	{
		this.parent = parent;
		this.format = new ShapeFormat(this);
	}

	public final PresentationParent getParent_Immediate()
	{
		return parent;
	}

	public final IFormat getFormat()
	{
		return format;
	}

	public final int getSymbol()
	{
		return symbol;
	}

	public final void setSymbol(int value)
	{
		symbol = value;
	}

	/** 0 when no size is set. */
	public final int getSize()
	{
		return size;
	}

	public final void setSize(int value)
	{
		size = value;
	}

	/** The parts of the marker element that are written back as read. */
	final DrawingShapeCore getCore()
	{
		return core;
	}
}
