/*
 * Moves chart style data between a package item and a ChartStyleState. Reading scans the XML with
 * the base class's reader and parses each chartStyle element into element data stored on the
 * state. It then copies every style entry of that data into the matching ChartStyleEntry: text
 * properties go through ChartTextSerializer, shape properties through FormatApplier, and the line,
 * fill, effect and font references become colors, indexes and holder values. Writing serializes
 * the stored element data back as a chartStyle element. Both paths open the base class's reader or
 * writer first and close it afterwards.
 */
package com.aspose.slides;

import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/// <summary>Reads and writes chart styles.</summary>
class ChartStyleSerializer extends ChartParserBase
{

	/**
	 * Reads the whole part node by node. If several chartStyle elements appear, each one replaces
	 * the element data and re-applies the entries, so the last one wins. Other nodes and element
	 * names are skipped.
	 */
	final void readChartStyles(ChartStyleState style)
	{
		// The reader must be opened before getReader() is used, and the finally block closes it
		// even when parsing throws.
		openReader();
		try
		{
			while (getReader().read())
			{
				// Node type 1 is an element.
				if (getReader().getNodeType() == XmlReader.ELEMENT &&
					"chartStyle".equals(getReader().getLocalName()))
				{
	
					// The style data must be set before applyStyleEntries runs, because that method
					// reads every entry back through style.getElementData().
					style.setElementData(new com.aspose.slides.internal.odf.ChartStyleElementData(getReader()));
					// The load state is passed on as the color scheme used when the shape
					// properties of each entry are read.
					applyStyleEntries(style, getLoadState());
					continue;
				}

			}
		}
		finally
		{
			closeReader();
		}
	}

	/**
	 * Copies each of the 29 entries of the parsed element data into the style entry of the same
	 * name on the state, one applyStyleEntry call per pair. style.getElementData() must already be
	 * set, because every call dereferences it.
	 */
	static void applyStyleEntries(ChartStyleState style, PresentationLoadState colorScheme)
	{
		applyStyleEntry(style.getAxisTitleStyle(), style.getElementData().getAxisTitle(), colorScheme);
		applyStyleEntry(style.getDataPointStyle(), style.getElementData().getDataPoint(), colorScheme);
		applyStyleEntry(style.getCategoryAxisStyle(), style.getElementData().getCategoryAxis(), colorScheme);
		applyStyleEntry(style.getChartAreaStyle(), style.getElementData().getChartArea(), colorScheme);
		applyStyleEntry(style.getDataLabelStyle(), style.getElementData().getDataLabel(), colorScheme);
		applyStyleEntry(style.getDataLabelCalloutStyle(), style.getElementData().getDataLabelCallout(), colorScheme);
		applyStyleEntry(style.getDataPoint3DStyle(), style.getElementData().getDataPoint3D(), colorScheme);
		applyStyleEntry(style.getDataPointLineStyle(), style.getElementData().getDataPointLine(), colorScheme);
		applyStyleEntry(style.getDataPointMarkerStyle(), style.getElementData().getDataPointMarker(), colorScheme);
		applyStyleEntry(style.getDataPointWireframeStyle(), style.getElementData().getDataPointWireframe(), colorScheme);
		applyStyleEntry(style.getDataTableStyle(), style.getElementData().getDataTable(), colorScheme);
		applyStyleEntry(style.getDownBarStyle(), style.getElementData().getDownBar(), colorScheme);
		applyStyleEntry(style.getDropLineStyle(), style.getElementData().getDropLine(), colorScheme);
		applyStyleEntry(style.getErrorBarStyle(), style.getElementData().getErrorBar(), colorScheme);
		applyStyleEntry(style.getFloorStyle(), style.getElementData().getFloor(), colorScheme);
		applyStyleEntry(style.getGridlineMajorStyle(), style.getElementData().getGridlineMajor(), colorScheme);
		applyStyleEntry(style.getGridlineMinorStyle(), style.getElementData().getGridlineMinor(), colorScheme);
		applyStyleEntry(style.getHiLoLineStyle(), style.getElementData().getHiLoLine(), colorScheme);
		applyStyleEntry(style.getLeaderLineStyle(), style.getElementData().getLeaderLine(), colorScheme);
		applyStyleEntry(style.getLegendStyle(), style.getElementData().getLegend(), colorScheme);
		applyStyleEntry(style.getPlotAreaStyle(), style.getElementData().getPlotArea(), colorScheme);
		applyStyleEntry(style.getPlotArea3DStyle(), style.getElementData().getPlotArea3D(), colorScheme);
		applyStyleEntry(style.getSeriesAxisStyle(), style.getElementData().getSeriesAxis(), colorScheme);
		applyStyleEntry(style.getSeriesLineStyle(), style.getElementData().getSeriesLine(), colorScheme);
		applyStyleEntry(style.getTitleStyle(), style.getElementData().getTitle(), colorScheme);
		applyStyleEntry(style.getTrendlineStyle(), style.getElementData().getTrendline(), colorScheme);
		applyStyleEntry(style.getTrendlineLabelStyle(), style.getElementData().getTrendlineLabel(), colorScheme);
		applyStyleEntry(style.getUpBarStyle(), style.getElementData().getUpBar(), colorScheme);
		applyStyleEntry(style.getValueAxisStyle(), style.getElementData().getValueAxis(), colorScheme);
	}

	/**
	 * Fills one style entry from its parsed counterpart. The defRPr, bodyPr and spPr parts are
	 * applied only when present, but the line, fill and effect references are always read, so
	 * styleEntry must carry all three. The font reference is applied only when it has a color.
	 */
	private static void applyStyleEntry(ChartStyleEntry entry, com.aspose.slides.internal.odf.StyleEntryElementData styleEntry, PresentationLoadState colorScheme)
	{
		if (styleEntry.getDefRPr() != null)
			ChartTextSerializer.applyPortionProperties(entry.getTextFormat().getPortionFormat(), styleEntry.getDefRPr(), null);
		if (styleEntry.getBodyPr() != null)
			ChartTextSerializer.applyTextBlockProperties(entry.getTextFormat().getTextBlockFormat(), styleEntry.getBodyPr());
		com.aspose.slides.internal.odf.ShapePropertiesData shapeProperties = styleEntry.getSpPr();
		if (shapeProperties != null)
		{
			FormatApplier.readFormat(entry.getFormat(), shapeProperties, colorScheme);

		}
		ColorApplier.applyColorElement(entry.getStyleElement().getLineColor(), styleEntry.getLnRef().getColor());
		// The mask keeps the low 16 bits, so the line style index is always 0 to 65535; for
		// example, a value of 65537 becomes 1.
		entry.getStyleElement().setLineStyleIndex((int)(styleEntry.getLnRef().getColorIndex() & 0x0000_ffffL));
		entry.getLineColorHolder().setValue(parseColorIndex(styleEntry.getLnRef().getStyleColor()));

		ColorApplier.applyColorElement(entry.getStyleElement().getFillColor(), styleEntry.getFillRef().getColor());
		// The fill index is narrowed to short by a plain cast, not masked like the line index.
		entry.getStyleElement().setFillStyleIndex((short)styleEntry.getFillRef().getColorIndex());
		entry.getFillColorHolder().setValue(parseColorIndex(styleEntry.getFillRef().getStyleColor()));

		ColorApplier.applyColorElement(entry.getStyleElement().getEffectColor(), styleEntry.getEffectRef().getColor());
		entry.getStyleElement().setEffectStyleIndex((int)styleEntry.getEffectRef().getColorIndex());
		entry.getEffectColorHolder().setValue(parseColorIndex(styleEntry.getEffectRef().getStyleColor()));

		// The text fill is set to Solid before the color is applied, so the solid fill color
		// written next is the active fill of the text portion.
		if (styleEntry.getFontRef().getColor() != null)
		{
			entry.getTextFormat().getPortionFormat().getFillFormat().setFillType(com.aspose.slides.FillType.Solid);
			ColorApplier.applyColorElement(entry.getTextFormat().getPortionFormat().getFillFormat().getSolidFillColor(), styleEntry.getFontRef().getColor());
			entry.getStyleElement().setFontCollectionIndex(styleEntry.getFontRef().getIndex());
			entry.getFontColorHolder().setValue(parseColorIndex(styleEntry.getFontRef().getStyleColor()));
		}
	}

	// Returns -2 when there is no style color, -1 for "auto" or an unparsable value.
	private static int parseColorIndex(com.aspose.slides.internal.odf.StyleColorElementData styleColor)
	{
		// Example: a style color value of "7" yields 7, while "x7" fails tryParse and also yields
		// -1, the same as "auto".
		if (styleColor == null)
		{
			return -2;
		}
		if ("auto".equals(styleColor.getValue()))
		{
			return -1;
		}
		// tryParse reports the number through the one-element array and its success through the
		// return value, so the array content is used only when res is true.
		int[] outResult = new int[] { 0 };
		boolean res = Int32Helper.tryParse(styleColor.getValue(), outResult);
		int value = outResult[0];
		if (res)
		{
			return value;
		}
		return -1;
	}

	/**
	 * When the state has no element data, nothing is written between opening and closing the
	 * writer.
	 */
	final void writeChartStyles(ChartStyleState style)
	{
		openWriter();
		com.aspose.slides.internal.odf.ChartStyleElementData styleData = style.getElementData();
		if (styleData != null)
			styleData.writeElement(null, getWriter(), "chartStyle");
		closeWriter();
	}

	/**
	 * Constructor for the reading path: hands the package item and the load state to
	 * ChartParserBase.
	 */
	public ChartStyleSerializer(PackageItem packageItem, PresentationLoadState colorScheme)
	{
		super(packageItem, colorScheme);
	}

	/**
	 * Constructor for the writing path: takes a media exporter instead of a load state.
	 */
	public ChartStyleSerializer(PackageItem packageItem, PptxMediaExporter categoryContext)
	{
		super(packageItem, categoryContext);
	}
}
