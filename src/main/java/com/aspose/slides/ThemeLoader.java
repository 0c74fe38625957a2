package com.aspose.slides;

import com.aspose.slides.internal.opc.PackageItem;

/**
 * Writes the theme manager part (a:themeManager) of the small package in which a binary (PPT)
 * file keeps a theme: the part is an empty element, its relationship leads to the theme part.
 */
class ThemeLoader extends ChartParserBase
{
	ThemeLoader(PackageItem part, PptxMediaExporter exporter)
	{
		super(part, exporter);
	}

	/**
	 * Replaces the part's data with the a:themeManager element.
	 */
	final void load()
	{
		beginWrite();
		getWriter().writeStartElement("a", "themeManager", "http://schemas.openxmlformats.org/drawingml/2006/main");
		getWriter().writeEndElement();
		endWrite();
	}
}
