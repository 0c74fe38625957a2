/*
 * Moves chart line formatting between an IChartLinesFormat and a parsed lines element. writeLines
 * fills the format's fill, line, effect and extension list from the element's shape properties.
 * readLines creates shape properties on the element only when the format defines a line or
 * effects.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

class ChartLinesFormatPPTXSerialization {
    public static void writeLines(IChartLinesFormat lineFormat,
			com.aspose.slides.internal.odf.ChartLinesElementDataParser element, PresentationLoadState loadState) {
	// The fill type is set before the null return, so an absent element still gets fill type 0,
	// while a present one starts at -1 before readFill.
	lineFormat.getLine().getFillFormat()
		.setFillType(element == null ? (byte) 0 : (byte) -1);

	if (element == null) {
	    return;
	}

	com.aspose.slides.internal.odf.ShapePropertiesData props = element.getSpPr();

	if (props != null) {
	    LineFillFormatDrawingMLSerializer.readFill(lineFormat.getLine()
		    .getFillFormat(), props.getFill());

	    // Throws only after the fill has already been read into lineFormat, so a rejected 3D
	    // element leaves the format partly updated.
	    if (props.getScene3d() != null || props.getSp3d() != null) {
		throw new NotImplementedException();
	    }

	    LineFormatPPTXSerialization.readLineFormat(lineFormat.getLine(),
		    props.getLn());
	    EffectFormatPPTXSerialization.readEffectFormat(
		    lineFormat.getEffect(), props.getEffect(), loadState);
	    ((ChartLinesFormat) lineFormat).getExtensions().setExtLst(
		    props.getExtLst());

	}
    }

    public static void readLines(IChartLinesFormat lineFormat,
			com.aspose.slides.internal.odf.ChartLinesElementDataParser element,
			PptxMediaExporter exporter) {

		// Only lineFormat is null-checked; element is used directly, so a null element fails once
		// the condition holds.
		if (lineFormat != null
				&& (!lineFormat.getLine().isFormatNotDefined() || !lineFormat
						.getEffect().isNoEffects())) {

			com.aspose.slides.internal.odf.ShapePropertiesData props = element
					.getAddSpPrDelegate().create();

			LineFormatPPTXSerialization.writeDefinedLineFormat(
					lineFormat.getLine(), props.getLnFactory());
			EffectFormatPPTXSerialization.writeEffectFormat(
					lineFormat.getEffect(), props.getEffectFactory(),
					exporter);

			// Casts to ChartLinesFormat, so other IChartLinesFormat implementations would fail
			// here.
			props.getExtLstSetter().set(
					((ChartLinesFormat) lineFormat).getExtensions().get());

		}

	}
}
