package com.aspose.slides.internal.table;

import com.aspose.slides.internal.layout3.CommonBordersAndPadding;

/**
 * One border side as seen by the collapsing border model: the side's properties taken from the
 * element that declared them. Instances are immutable and can be shared between grid cells.
 */
public class BorderInfo
{
	private static final BorderInfo defaultBorder = new BorderInfo(CommonBordersAndPadding.getDefaultBorderInfo());

	private final CommonBordersAndPadding.BorderInfo spec;

	public BorderInfo(CommonBordersAndPadding.BorderInfo spec)
	{
		this.spec = spec;
	}

	/**
	 * The shared empty border (style none, discarded width).
	 */
	public static BorderInfo getDefault()
	{
		return defaultBorder;
	}

	public final CommonBordersAndPadding.BorderInfo getSpec()
	{
		return this.spec;
	}

	@Override
	public String toString()
	{
		return "BorderInfo[" + this.spec + "]";
	}
}
