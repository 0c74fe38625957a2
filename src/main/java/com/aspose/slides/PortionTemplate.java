package com.aspose.slides;

import com.aspose.slides.internal.io2.RenderSettings;
import com.aspose.slides.internal.measure.TextEscaper;

/**
 * Writes one portion of a paragraph as a styled span; a portion with an external hyperlink is
 * wrapped in a link. The local "parentTextFrame" must hold the frame of the paragraph.
 */
class PortionTemplate extends TemplateWriter<Portion>
{
	public PortionTemplate(TemplateContext<Portion> context, RenderSettings settings)
	{
		super(context, settings);
	}

	@Override
	public void reset()
	{
		Portion portion = getContext().getObject();
		TextFrame frame = (TextFrame) getContext().getLocal().get("parentTextFrame");
		ITextFrameFormatEffectiveData frameData = frame.getTextFrameFormat().getEffective();
		// Autofit type 1 shrinks the text, which the CSS takes into account.
		String css = TextCssBuilder.portionCss(portion.getPortionFormat().getEffective(), frameData,
				frameData.getAutofitType() == 1, getContext());

		IHyperlink link = portion.getPortionFormat().getHyperlinkClick();
		String url = link != null ? link.getExternalUrl() : null;
		if (url != null && url.length() > 0)
			writeText("<a href=\"" + escapeAttribute(url) + "\">");
		writeText("<span style=\"" + escapeAttribute(css) + "\">");
		writeText(escapeText(portion.getText()));
		writeText("</span>");
		if (url != null && url.length() > 0)
			writeText("</a>");
	}

	/**
	 * Escapes markup characters; a vertical tab (a line break inside a paragraph) becomes a br.
	 */
	static String escapeText(String text)
	{
		if (text == null)
			return "";
		return TextEscaper.escape(text).replace("\u000b", "<br />");
	}

	static String escapeAttribute(String value)
	{
		if (value == null)
			return "";
		return TextEscaper.escape(value).replace("\"", "&quot;");
	}
}
