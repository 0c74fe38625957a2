package com.aspose.slides;

import com.aspose.slides.internal.odf.AxisTitleParser;
import com.aspose.slides.internal.odf.AxisUnitsLabelParser;
import com.aspose.slides.internal.odf.ShapePropertiesData;
import com.aspose.slides.internal.odf.TextBody;
import com.aspose.slides.internal.odf.TextContentData;

/**
 * Reads and writes the text elements of an axis of a chart-extension chart: the axis title and
 * the display units label. Both hold a text (cell formula with its value, or rich text), shape
 * properties and text properties.
 */
class AxisTextSerializer
{
	/**
	 * A missing title element leaves the axis without a title; a present one gives the axis its
	 * title.
	 */
	static void loadTitle(IChartTitle title, AxisTitleParser source, PresentationLoadState loadState)
	{
		if (source == null)
		{
			return;
		}
		if (title instanceof AxisTitle)
		{
			((AxisTitle)title).getAxis().setTitle(title);
		}
		loadText(title, source.getTx(), source.getSpPr(), source.getTxPr(), loadState);
	}

	static void saveTitle(IChartTitle title, AxisTitleParser.Adder adder, PptxMediaExporter exporter)
	{
		AxisTitleParser target = adder.create();
		TextContentData text = new TextContentData();
		if (saveText(title, text, target.getSpPrAdder(), target.getTxPrAdder(), exporter))
		{
			target.getTxSetter().applyTo(text);
		}
	}

	static void loadText(AxisTitle label, AxisUnitsLabelParser source, PresentationLoadState loadState)
	{
		if (source == null)
		{
			return;
		}
		loadText(label, source.getText(), source.getShapeProperties(), source.getTextBody(), loadState);
	}

	static void saveText(AxisTitle label, AxisUnitsLabelParser.Adder adder, PptxMediaExporter exporter)
	{
		AxisUnitsLabelParser target = adder.create();
		TextContentData text = new TextContentData();
		if (saveText(label, text, target.getShapePropertiesAdder(), target.getTextBodyAdder(), exporter))
		{
			target.getTextSetter().applyTo(text);
		}
	}

	private static void loadText(IChartTitle target, TextContentData text, ShapePropertiesData spPr, TextBody txPr, PresentationLoadState loadState)
	{
		TextOverrideHelper.applyTextElement((IOverridableText)target, text, txPr, loadState);
		if (spPr != null)
		{
			FormatApplier.readFormat(target.getFormat(), spPr, loadState);
		}
	}

	/**
	 * Writes the format and the text properties; the text goes into text as rich text when the
	 * title has paragraphs of its own. Returns whether text was filled.
	 */
	private static boolean saveText(IChartTitle source, TextContentData text, ShapePropertiesData.Factory spPr, TextBody.TextBodyFactory txPr, PptxMediaExporter exporter)
	{
		IOverridableText overridable = (IOverridableText)source;
		FormatApplier.writeFormat(source.getFormat(), spPr, exporter, null, false);
		boolean hasText = overridable.getTextFrameForOverriding() != null && overridable.getTextFrameForOverriding().getParagraphs().getCount() != 0;
		if (hasText)
		{
			TextBody rich = (TextBody)text.getAddContentDelegate().create("rich").getValue();
			TextFrameSerializer.exportTextFrame(overridable.getTextFrameForOverriding(), rich, exporter);
		}
		ChartTextSerializer.saveTextFormatForOverride(overridable.getTextFormat(), txPr, exporter, overridable);
		return hasText;
	}
}
