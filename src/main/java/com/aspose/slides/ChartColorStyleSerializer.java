package com.aspose.slides;

import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Reads and writes the chart color style part (the "colorStyle" root element) of a chart.
 */
class ChartColorStyleSerializer extends ChartParserBase
{
	/**
	 * Scans the whole part; each "colorStyle" element replaces the color data, so with several
	 * only the last one remains.
	 */
	final void readColorStyles(ChartStyleState style)
	{
		openReader();
		while (getReader().read())
		{
			if (getReader().getNodeType() == XmlReader.ELEMENT &&
				"colorStyle".equals(getReader().getLocalName()))
			{
				style.setColorData(new com.aspose.slides.internal.odf.ColorStyleElementData(getReader()));
			}
		}
		closeReader();
	}

	/**
	 * The writer is opened and closed even when there is no color data; only the "colorStyle"
	 * element is skipped.
	 */
	final void writeColorStyles(ChartStyleState style)
	{
		openWriter();
		com.aspose.slides.internal.odf.ColorStyleElementData colorData = style.getColorData();
		if (colorData != null)
			colorData.writeElement(null, getWriter(), "colorStyle");
		closeWriter();
	}

	public ChartColorStyleSerializer(PackageItem packageItem, PresentationLoadState loadState)
	{
		super(packageItem, loadState);
	}

	public ChartColorStyleSerializer(PackageItem packageItem, PptxMediaExporter exporter)
	{
		super(packageItem, exporter);
	}
}
