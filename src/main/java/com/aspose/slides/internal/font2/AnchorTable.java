/*
 * Builds one AnchorPoint per mark class for a single base record. Each point is loaded from the
 * reader at the table offset plus that class's 16-bit relative offset, and getAnchor returns it by
 * class index.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringHelper;

public class AnchorTable
{
	private List<AnchorPoint> anchors = new List<AnchorPoint>();
	private int classCount;
	private long baseOffset;

	public AnchorTable(long offset, int classCount, List<Integer> offsets, BinaryReader r)
	{
		this.classCount = classCount;

		// A mismatch between the class count and the offset count fails with FontTableException
		// before anything is read.
		if (classCount != offsets.size())
		{
			throw new FontTableException(StringHelper.format(StringHelper.concat4(
					"array of anchor offsets has incorrect length = {0} ",
					"when ClassCount for this array = {1}"), Integer.valueOf(offsets.size()), Integer.valueOf(classCount)));
		}
		baseOffset = offset & 0xffffffffL;
		for (int i = 0; i < classCount; i++)
		{
			anchors.addItem(SeriesContext.load(new AnchorPoint(offset + (offsets.get_Item(i).intValue() & 0xffff)), r));
		}
	}

	public final AnchorPoint getAnchor(int classIndex)
	{
		return anchors.get_Item(classIndex);
	}
}
