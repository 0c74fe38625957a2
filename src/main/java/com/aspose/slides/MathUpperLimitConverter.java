package com.aspose.slides;

import com.aspose.slides.internal.odf.LimUppElement;
import com.aspose.slides.internal.odf.LimUppPrElement;

/**
 * Converts upper limits (m:limUpp) to MathLimit and back; the counterpart of MathLimitConverter.
 */
class MathUpperLimitConverter
{
	public static MathLimit toMathLimit(LimUppElement internalLimit, PresentationLoadState state)
	{
		// e becomes the base and lim the limit, placed above.
		MathLimit limit = new MathLimit(
				MathArgumentConverter.convertArgument(internalLimit.getE(), state),
				MathArgumentConverter.convertArgument(internalLimit.getLim(), state),
				true);
		if (internalLimit.getLimUppPr() != null)
		{
			MathArgumentWriter.readControlProperties(limit.getMetrics(), internalLimit.getLimUppPr().getCtrlPr(), state);
		}
		return limit;
	}

	public static LimUppElement toUpperLimit(MathLimit limit, PptxMediaExporter state)
	{
		LimUppElement internalLimit = new LimUppElement();
		MathArgumentConverter.writeArgument(internalLimit.getE(), limit.getBase(), state);
		MathArgumentConverter.writeArgument(internalLimit.getLim(), limit.getLimit(), state);
		// limUppPr is written only for non-empty metrics, as for lower limits.
		if (!limit.getMetrics().isPortionFormatNull())
		{
			LimUppPrElement limUppPr = internalLimit.getAddLimUppPrHandler().get();
			MathArgumentWriter.writeControlProperties(limit.getMetrics(), limUppPr.getAddCtrlPrHandler(), state);
		}
		return internalLimit;
	}
}
