package com.aspose.slides;

/**
 * Writes the frame of an HTML export around the slide images: the document head with its style
 * sheet, and one block per slide, optionally headed by the slide's title.
 */
public final class HtmlFormatter implements IHtmlFormatter
{
	private final String css;
	private final boolean showSlideTitle;

	private HtmlFormatter(String css, boolean showSlideTitle)
	{
		this.css = css;
		this.showSlideTitle = showSlideTitle;
	}

	/**
	 * A formatter that puts all slides one below the other in a single document. css (may be
	 * null) is added to the document's style sheet.
	 */
	public static HtmlFormatter createDocumentFormatter(String css, boolean showSlideTitle)
	{
		return new HtmlFormatter(css, showSlideTitle);
	}

	final void writeDocumentStart(IHtmlGenerator generator, IPresentation presentation)
	{
		generator.addHtml("<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"utf-8\" />\n<title>");
		String title = presentation.getDocumentProperties().getTitle();
		generator.addText(title != null ? title : "");
		generator.addHtml("</title>\n<style type=\"text/css\">\nbody { margin: 0; }\n.slide { margin: 0 auto 1em auto; }\n");
		if (css != null)
		{
			generator.addHtml(css);
			generator.addHtml("\n");
		}
		generator.addHtml("</style>\n</head>\n<body>\n");
	}

	final void writeDocumentEnd(IHtmlGenerator generator, IPresentation presentation)
	{
		generator.addHtml("</body>\n</html>\n");
	}

	/**
	 * Opens the block of the slide at generator.getSlideIndex(); its id is "slide-" and the
	 * slide number counted from 1.
	 */
	final void writeSlideStart(IHtmlGenerator generator, ISlide slide)
	{
		// addAttributeValue writes the quotes around the value.
		generator.addHtml("<div class=\"slide\" id=");
		generator.addAttributeValue("slide-" + (generator.getSlideIndex() + 1));
		generator.addHtml(">\n");
		if (showSlideTitle)
		{
			String title = getSlideTitle(slide);
			if (title != null && title.length() > 0)
			{
				generator.addHtml("<h1>");
				generator.addText(title);
				generator.addHtml("</h1>\n");
			}
		}
	}

	final void writeSlideEnd(IHtmlGenerator generator, ISlide slide)
	{
		generator.addHtml("</div>\n");
	}

	/**
	 * The text of the slide's title placeholder (type 0, or 2 for a centred title), or null.
	 */
	private static String getSlideTitle(ISlide slide)
	{
		Shape title = ((BaseSlide) slide).findShapeByType((byte) 0);
		if (title == null)
			title = ((BaseSlide) slide).findShapeByType((byte) 2);
		if (title instanceof IAutoShape && ((IAutoShape) title).getTextFrame() != null)
			return ((IAutoShape) title).getTextFrame().getText();
		return null;
	}
}
