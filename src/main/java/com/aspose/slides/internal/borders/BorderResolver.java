package com.aspose.slides.internal.borders;

import com.aspose.slides.internal.layout3.CommonBordersAndPadding;
import com.aspose.slides.internal.table.BorderInfo;

/**
 * Picks the winner of two competing borders in the collapsing border model: a hidden border wins,
 * a border with style none loses, then the wider border wins, and for equal widths the style
 * ranked higher wins (double, solid, dashed, dotted, ridge, outset, groove, inset). When nothing
 * decides, null is returned.
 */
public class BorderResolver
{
	private static final int STYLE_DASHED = 31;
	private static final int STYLE_DOTTED = 36;
	private static final int STYLE_DOUBLE = 37;
	private static final int STYLE_GROOVE = 55;
	private static final int STYLE_HIDDEN = 57;
	private static final int STYLE_INSET = 67;
	private static final int STYLE_NONE = 95;
	private static final int STYLE_OUTSET = 102;
	private static final int STYLE_RIDGE = 119;
	private static final int STYLE_SOLID = 133;

	private final int borderCollapse;

	private BorderResolver(int borderCollapse)
	{
		this.borderCollapse = borderCollapse;
	}

	/**
	 * The resolver for the table's border-collapse value.
	 */
	public static BorderResolver create(int borderCollapse)
	{
		return new BorderResolver(borderCollapse);
	}

	public final int getBorderCollapse()
	{
		return borderCollapse;
	}

	/**
	 * Returns the winning border of the two, or null when they are equally strong.
	 */
	public BorderInfo resolve(BorderInfo first, BorderInfo second)
	{
		CommonBordersAndPadding.BorderInfo spec1 = first.getSpec();
		CommonBordersAndPadding.BorderInfo spec2 = second.getSpec();
		if (spec1.getStyle() == STYLE_HIDDEN)
		{
			return first;
		}
		if (spec2.getStyle() == STYLE_HIDDEN)
		{
			return second;
		}
		if (spec2.getStyle() == STYLE_NONE)
		{
			return first;
		}
		if (spec1.getStyle() == STYLE_NONE)
		{
			return second;
		}
		int width1 = spec1.getComputedWidth();
		int width2 = spec2.getComputedWidth();
		if (width1 > width2)
		{
			return first;
		}
		if (width1 < width2)
		{
			return second;
		}
		int rank1 = getStyleRank(spec1.getStyle());
		int rank2 = getStyleRank(spec2.getStyle());
		if (rank1 > rank2)
		{
			return first;
		}
		if (rank1 < rank2)
		{
			return second;
		}
		return null;
	}

	/**
	 * Higher is stronger; an unknown style ranks below all known ones.
	 */
	private static int getStyleRank(int style)
	{
		switch (style)
		{
			case STYLE_DOUBLE:
				return 0;
			case STYLE_SOLID:
				return -1;
			case STYLE_DASHED:
				return -2;
			case STYLE_DOTTED:
				return -3;
			case STYLE_RIDGE:
				return -4;
			case STYLE_OUTSET:
				return -5;
			case STYLE_GROOVE:
				return -6;
			case STYLE_INSET:
				return -7;
			default:
				return -8;
		}
	}
}
