package com.aspose.slides;

import com.aspose.slides.internal.odf.ErrBarsElement;

/**
 * Reads and writes the c:errBars element of a series (c:errBarType, c:errValType, c:noEndCap,
 * c:val and c:spPr). The direction and the custom plus and minus values are handled by the caller.
 * The element codes of errBarType and errValType are 1-based positions in their ECMA-376 lists
 * (both, minus, plus; cust, fixedVal, percentage, stdDev, stdErr), the model codes 0-based.
 */
class ErrorBarsWriter {

	public static void readErrorBars(ErrorBarsFormat errorBars, ErrBarsElement element, PresentationLoadState loadState) {
		if (errorBars == null || element == null) {
			return;
		}
		errorBars.setVisible(true);
		if (element.getErrBarType() != null && element.getErrBarType().getVal() > 0) {
			errorBars.setType(element.getErrBarType().getVal() - 1);
		}
		if (element.getErrValType() != null && element.getErrValType().getValue() > 0) {
			errorBars.setValueType(element.getErrValType().getValue() - 1);
		}
		// c:noEndCap absent means the caps are drawn.
		errorBars.setEndCap(element.getNoEndCap() == null || !element.getNoEndCap().getValue());
		if (element.getVal() != null) {
			errorBars.setValue(element.getVal().getVal());
		}
		FormatApplier.readFormat(errorBars.getFormat(), element.getSpPr(), loadState);
	}

	public static void writeErrorBars(ErrorBarsFormat errorBars, ErrBarsElement element, PptxMediaExporter mediaExporter) {
		element.getErrBarType().setVal(errorBars.getType() + 1);
		element.getErrValType().setValue(errorBars.getValueType() + 1);
		if (!errorBars.hasEndCap()) {
			element.getNoEndCapFactory().create().setValue(true);
		}
		// Custom values (value type 0) are written as c:plus and c:minus by the caller instead.
		if (errorBars.getValueType() != 0) {
			element.getValFactory().create().setVal(errorBars.getValue());
		}
		FormatApplier.writeFormat(errorBars.getFormat(), element.getSpPr2(), mediaExporter, null, false);
	}
}
