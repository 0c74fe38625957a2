package com.aspose.slides;

import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.ParagraphElement;
import com.aspose.slides.internal.odf.SpaceElement;
import com.aspose.slides.internal.odf.StyleElement;
import com.aspose.slides.internal.odf.TextProperties;
import com.aspose.slides.internal.odf.TextSpanElement;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Writes one portion of an ODP paragraph: a text:span holding the text, with an automatic text
 * style (family text) carrying the portion's effective size, weight, style, underline, color and
 * latin font. A portion whose click hyperlink has a URL or a slide target sits inside a text:a.
 */
class PortionExporter {
	static void writePortion(Portion portion, TextFrame parent, ParagraphElement pElement, OdpStyleRegistry styles) {
		IPortionFormatEffectiveData format = portion.getPortionFormat().getEffective();

		StyleElement style = styles.createStyle("T", 1);
		TextProperties props = (TextProperties) style.getPropertyAdder().create("text-properties").getElement();
		props.setFontSize(OdpHelpers.formatPoints(format.getFontHeight()));
		// The weight codes are normal 1 and bold 2.
		props.setFontWeight(format.getFontBold() ? 2 : 1);
		props.setAttribute("fo:font-style", format.getFontItalic() ? "italic" : "normal");
		// Every underline kind other than none is written as a solid line.
		props.setTextUnderline(format.getFontUnderline() != 0 && format.getFontUnderline() != -1 ? "solid" : "none");
		if (format.getFillFormat().getFillType() == FillType.Solid) {
			props.setFontColor(OdpHelpers.formatColor(((FillFormatData) format.getFillFormat()).getColor().toColor()));
		}
		// A theme font name ("+mn-lt") is resolved through the frame's slide, as for bullets.
		if (format.getLatinFont() != null && !StringHelper.isNullOrEmpty(format.getLatinFont().getFontName())) {
			String fontName = format.getLatinFont().getFontName();
			if (fontName.charAt(0) == '+' && parent != null && parent.getSlide() != null) {
				fontName = format.getLatinFont().getFontName(((BaseSlide) parent.getSlide()).createThemeEffective());
			}
			props.setFontName(StringHelper.concat("'", fontName, "'"));
		}

		NamedValue.Factory childFactory = pElement.getChildFactory();
		String href = getHref(portion.getPortionFormat().getHyperlinkClick());
		if (!StringHelper.isNullOrEmpty(href)) {
			TextSpanElement anchor = (TextSpanElement) childFactory.create("text:a").getElement();
			anchor.setHref(href);
			childFactory = anchor.getChildFactory();
		}
		TextSpanElement span = (TextSpanElement) childFactory.create("text:span").getElement();
		span.setStyleName(style.getName());
		// ODF collapses white space: a space that starts the text or follows a space, a tab or a
		// line break goes into a text:s (a run of them into one with its count; a flat file drops a
		// text node of spaces alone), a tab into a text:tab and a line break (a vertical tab) into a
		// text:line-break.
		String text = portion.getText();
		int start = 0;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if ((c != ' ' || i > 0 && " \t\u000B".indexOf(text.charAt(i - 1)) < 0) && c != '\t' && c != '\u000B')
				continue;
			if (i > start)
				span.getChildFactory().create("_TEXT").setValue(text.substring(start, i));
			if (c == ' ') {
				start = i;
				while (i + 1 < text.length() && text.charAt(i + 1) == ' ')
					i++;
				((SpaceElement) span.getChildFactory().create("text:s").getElement()).setSpaceCount(i + 1 - start);
			} else {
				span.getChildFactory().create(c == '\t' ? "text:tab" : "text:line-break");
			}
			start = i + 1;
		}
		if (start < text.length() || start == 0)
			span.getChildFactory().create("_TEXT").setValue(text.substring(start));
	}

	/**
	 * The external URL, or "#Slide n" for a target slide (the form OdpImporter.resolveHyperlinks
	 * reads back); null for the other actions, which text:a cannot hold.
	 */
	private static String getHref(IHyperlink link) {
		if (link == null)
			return null;
		if (link.getTargetSlide() != null)
			return StringHelper.concat("#Slide ", Integer.toString(link.getTargetSlide().getSlideNumber()));
		return link.getExternalUrl();
	}
}
