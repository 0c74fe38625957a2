/*
 * Converts a lower-limit math element between LimLowElement and MathLimit in both directions.
 * MathArgumentConverter handles the base and limit arguments, and control properties are carried
 * across only when present.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.LimLowElement;
import com.aspose.slides.internal.odf.LimLowPrElement;

class MathLimitConverter
{
	public static MathLimit toMathLimit(LimLowElement internalLimit, PresentationLoadState state)
	{
		// getE becomes the base and getLim the limit, the same pairing that toInternalLimit writes
		// back.
		MathLimit limit = new MathLimit(
											MathArgumentConverter.convertArgument(internalLimit.getE(), state),
											MathArgumentConverter.convertArgument(internalLimit.getLim(), state),
											false);
		if (internalLimit.getLimLowPr() != null)
		{
			MathArgumentWriter.readControlProperties(limit.getMetrics(), internalLimit.getLimLowPr().getCtrlPr(), state);
		}
		return limit;
	}

	public static LimLowElement toInternalLimit(MathLimit limit, PptxMediaExporter state)
	{
		LimLowElement internalLimit = new LimLowElement();
		MathArgumentConverter.writeArgument(internalLimit.getE(), limit.getBase(), state);
		MathArgumentConverter.writeArgument(internalLimit.getLim(), limit.getLimit(), state);
		// The properties element is created only when the metrics hold a portion format, so a
		// plain limit writes none.
		if (!limit.getMetrics().isPortionFormatNull())
		{
			LimLowPrElement lprMarker = internalLimit.getAddLimLowPrHandler().get();
			MathArgumentWriter.writeControlProperties(limit.getMetrics(), lprMarker.getAddCtrlPrHandler(), state);
		}

		return internalLimit;
	}
}
