package com.aspose.slides.internal.widths;

import com.aspose.slides.internal.interpolation.ValueRange;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.ValueList;
import com.aspose.slides.ms.System.SystemArray2;

public class WidthsFont extends PdfFunction
{	
	private ValueList widths;
	private ValueList cidToGidMap;
	private ValueList fallbackWidths;
	public WidthsFont(PdfObject fontDict)
	{
		super(fontDict);
	}

	@Override
	public float[] adjustValues(float[] values)
	{
		PdfFunction glyphWidths = null;
		float gid = values[0];
		ValueRange ranges = getPrimaryEntry(0);
		float min = ranges.getLower();
		float max = ranges.getUpper();
		gid = clamp(gid, min, max);
		ValueList entries = getWidths();
		if (entries.size() != 1)
		{
			float[] edges = getFallbackWidths().toFloatArray();
			float[] allEdges = new float[edges.length + 2];
			allEdges[0] = ranges.getLower();
			allEdges[allEdges.length - 1] = ranges.getUpper();
			SystemArray2.copyRange(SystemArray2.wrap(edges), 0, SystemArray2.wrap(allEdges), 1, edges.length);
			for (int i = 0; i < allEdges.length - 1; i++)
			{
				float start = allEdges[i];
				float end = allEdges[i + 1];
				if (gid >= start && (gid < end || i == allEdges.length - 2 && gid == end))
				{
					// Get corresponding function in the function list.
					glyphWidths = PdfFunction.create(entries.tryGet(i));

					// Map the input to the range of the selected entry.
					ValueRange range = getWidthEntry(i);
					float newMin = range.getLower();
					float newMax = range.getUpper();
					gid = remap(gid, start, end, newMin, newMax);
					break;
				}
			}
		}
		else
		{ // Only one function exists.
			glyphWidths = PdfFunction.create(entries.tryGet(0));

			// Apply changes to remap the input value.
			ValueRange range = getWidthEntry(0);
			gid = remap(gid, min, max, range.getLower(), range.getUpper());
		}

		// Calculate result values and return them.
		float[] result = glyphWidths.adjustValues(new float[] { gid });

		return mapCids(result);
	}

	/** Widths entry */
	public final ValueList getWidths()
	{
		if (widths == null)
			widths = (ValueList)getFontDict().getRaw(PdfName.widthsKey());
		return widths;
	}

	/** Fallback widths list */
	public final ValueList getFallbackWidths()
	{
		if (fallbackWidths == null)
			fallbackWidths = (ValueList)getFontDict().getRaw(PdfName.fallbackWidthsKey());
		return fallbackWidths;
	}
	
	/** CID to GID map entry */
	public final ValueList getCidToGidMap()
	{
		if (cidToGidMap == null)
			cidToGidMap = (ValueList)getFontDict().getRaw(PdfName.cidToGidMapKey());
		return cidToGidMap;
	}
	
	/** Gets a value range from the CID to GID map for the specified index */
	private ValueRange getWidthEntry(int code)
	{
		ValueList cidtogid = getCidToGidMap();
		return new ValueRange(cidtogid, code);
	}
}
