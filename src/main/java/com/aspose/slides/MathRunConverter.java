package com.aspose.slides;

import com.aspose.slides.internal.odf.RunElement;

/**
 * Reads math runs (m:r): the text of m:t with the format of its a:rPr.
 */
class MathRunConverter
{
	public static MathTextElement readRun(RunElement run, PresentationLoadState state)
	{
		HyperlinkPortionFormat format = new HyperlinkPortionFormat((PresentationParent) null);
		PortionFormatSerializer.deserialize(format, run.getTextProperties(), state);
		return new MathTextElement(run.getText() == null ? "" : run.getText(), format);
	}
}
