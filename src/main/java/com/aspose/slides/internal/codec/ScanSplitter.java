package com.aspose.slides.internal.codec;

import com.aspose.slides.internal.drawing2.IntRectangle;

/**
*	Splits a rectangle into bands of encoded lines.
*/
public class ScanSplitter
{
	/**
	* Returns the part of the rectangle that falls into the band with the given index,
	* where one band is 8 * nNonInterleavedLines rows high.
	*/
	public static IntRectangle splitRange(int index, int nInterleavedLines, int nNonInterleavedLines, IntRectangle rect)
	{
		int mcuHeight = 8 * nNonInterleavedLines;
		// The band containing rect's top starts at rect.getY(), not at a band boundary. For
		// example, with band height 16 and rect y=20, band 1 spans 12 rows.
		int alignedTop = rect.getY() / mcuHeight;
		int top = (index == alignedTop) ? rect.getY() : index * mcuHeight;

		int bottom = mcuHeight;

		// The last band ends at rect's bottom. The fourth IntRectangle argument is a height.
		if (index == nInterleavedLines)
		{
			if (index == alignedTop)
			{
				bottom = rect.getBottom() - rect.getY();
			}
			else
			{
				bottom = rect.getBottom() - index * mcuHeight;
			}
		}
		else
		{
			if (index == alignedTop)
			{
				bottom = (index + 1) * mcuHeight - rect.getY();
			}
		}

		return new IntRectangle(rect.getX(), top, rect.getWidth(), bottom);
	}
}
