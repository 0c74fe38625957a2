package com.aspose.slides.internal.pdf2;

import com.aspose.slides.internal.drawing2.PointD;

/**
 * An explicit destination on a page (PDF 1.7, 12.3.2.2): the page object and the point, in default
 * user space, that is shown at the top-left corner of the window. Written as
 * [page /XYZ left top null], so the viewer keeps its current zoom.
 */
public class ColorSpaceRef
{
	private final int pageObjectNumber;
	private final PointD location;

	public ColorSpaceRef(int pageObjectNumber, PointD location)
	{
		this.pageObjectNumber = pageObjectNumber;
		this.location = location;
	}

	public final int getPageObjectNumber()
	{
		return pageObjectNumber;
	}

	/**
	 * The destination array, e.g. "[12 0 R /XYZ 0 540 null]".
	 */
	public final String toDestination()
	{
		return "[" + pageObjectNumber + " 0 R /XYZ " + StreamOutput.formatNumber(location.getX()) + " "
			+ StreamOutput.formatNumber(location.getY()) + " null]";
	}
}
