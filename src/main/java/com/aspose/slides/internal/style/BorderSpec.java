package com.aspose.slides.internal.style;

import com.aspose.slides.internal.layout3.BorderToken;
import com.aspose.slides.internal.measure.Boundary;
import com.aspose.slides.internal.svg4.PropertyList;

/**
 * The inline margins of an inline-level formatting object: the start and end margins (before and
 * after in the inline direction) and the space-start and space-end values queued at its edges.
 */
public class BorderSpec
{
	/** The start margin. */
	public final Boundary before;
	/** The end margin. */
	public final Boundary after;
	/** The space-start value. */
	public final BorderToken leftSource;
	/** The space-end value. */
	public final BorderToken rightSource;

	public BorderSpec(PropertyList propertyList)
	{
		this.before = propertyList.get("margin-left").getBoundary();
		this.after = propertyList.get("margin-right").getBoundary();
		this.leftSource = propertyList.get("space-start");
		this.rightSource = propertyList.get("space-end");
	}
}
