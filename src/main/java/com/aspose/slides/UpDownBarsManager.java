package com.aspose.slides;

import com.aspose.slides.ms.System.ByteBoxing;

/**
 * The up and down bars of a line or stock series group: whether the group has them, the gap
 * between them in percent of a bar's width, and the formats of the up and the down bars.
 */
class UpDownBarsManager implements IUpDownBarsManager, PresentationParent
{
	private final ChartSeriesGroup group;
	private final ShapeFormat upBarsFormat;
	private final ShapeFormat downBarsFormat;
	private boolean upDownBars;
	private int gapWidth = 150;
	private final ExtensionListInfo extensionListInfo = new ExtensionListInfo();

	UpDownBarsManager(ChartSeriesGroup group)
	{
		this.group = group;
		this.upBarsFormat = new ShapeFormat(this);
		this.downBarsFormat = new ShapeFormat(this);
	}

	public final PresentationParent getParent_Immediate()
	{
		return group;
	}

	public final boolean hasUpDownBars()
	{
		return upDownBars;
	}

	public final void setUpDownBars(boolean value)
	{
		upDownBars = value;
	}

	public final int getGapWidth()
	{
		return gapWidth;
	}

	/** Set from a boxed number, such as the gapWidth value read from the part. */
	public final void setGapWidth(Object value)
	{
		gapWidth = ByteBoxing.toInt32(value);
	}

	public final IFormat getUpBarsFormat()
	{
		return upBarsFormat;
	}

	public final IFormat getDownBarsFormat()
	{
		return downBarsFormat;
	}

	/** The extension list of the up/down bars element as read, written back unchanged. */
	final ExtensionListInfo getExtensionListInfo()
	{
		return extensionListInfo;
	}
}
