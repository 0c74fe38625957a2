package com.aspose.slides;

import com.aspose.slides.internal.odf.ThemeOverrideElementData;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Reads and writes a theme override part (a:themeOverride): the colour, font and format schemes
 * that a slide, layout or notes slide puts in place of its master's.
 */
class ThemeOverrideWriter extends ChartParserBase
{
	ThemeOverrideWriter(PackageItem part, PresentationLoadState loadState)
	{
		super(part, loadState);
	}

	ThemeOverrideWriter(PackageItem part, PptxMediaExporter exporter)
	{
		super(part, exporter);
	}

	/**
	 * Reads the part into the manager's override theme: each scheme present in the part is
	 * created in the theme and filled; the schemes the part lacks are left as they are.
	 */
	final void applyTo(IOverrideThemeManager manager)
	{
		IOverrideTheme theme = manager.getOverrideTheme();
		beginRead();
		try
		{
			while (getReader().read())
			{
				if (getReader().getNodeType() == XmlReader.ELEMENT && "themeOverride".equals(getReader().getLocalName()))
				{
					ThemeOverrideElementData data = new ThemeOverrideElementData(getReader());
					if (data.getClrScheme() != null)
					{
						theme.initColorScheme();
						MasterThemeWriter.readColorScheme((ColorScheme) theme.getColorScheme(), data.getClrScheme());
					}
					if (data.getFontScheme() != null)
					{
						theme.initFontScheme();
						MasterThemeWriter.readFontScheme((FontScheme) theme.getFontScheme(), data.getFontScheme());
					}
					if (data.getFmtScheme() != null)
					{
						theme.initFormatScheme();
						MasterThemeWriter.readFormatScheme((FormatScheme) theme.getFormatScheme(), data.getFmtScheme(), getLoadState());
					}
					break;
				}
			}
		}
		finally
		{
			endRead();
		}
	}

	/**
	 * Replaces the part's data with the override theme written as a:themeOverride; only the
	 * schemes the theme has are written.
	 */
	final void writeOverride(IOverrideTheme theme)
	{
		beginWrite();
		ThemeOverrideElementData data = new ThemeOverrideElementData();
		if (theme.getColorScheme() != null)
			MasterThemeWriter.writeColorScheme((ColorScheme) theme.getColorScheme(), data.getClrSchemeAdder().create());
		if (theme.getFontScheme() != null)
			MasterThemeWriter.writeFontScheme((FontScheme) theme.getFontScheme(), data.getFontSchemeAdder().create());
		if (theme.getFormatScheme() != null)
			MasterThemeWriter.writeFormatScheme((FormatScheme) theme.getFormatScheme(), data.getFmtSchemeAdder().create(), getExporter());
		data.writeElement("a", getWriter(), "themeOverride");
		endWrite();
	}
}
