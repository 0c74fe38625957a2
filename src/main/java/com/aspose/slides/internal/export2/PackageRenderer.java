package com.aspose.slides.internal.export2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.format.NumberFormatter;
import com.aspose.slides.internal.parts.Part;
import com.aspose.slides.internal.parts.PartPackage;
import com.aspose.slides.internal.text.Canvas;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Renders pages into a package as fixed pages: each page becomes a page part written as XAML,
 * and closing the renderer adds the image and font parts, the fixed document that lists the
 * pages and the document sequence that lists the document. Page sizes come in points and are
 * written in 1/96 inch units.
 */
public class PackageRenderer
{
	private static final String PAGE_CONTENT_TYPE = "application/vnd.ms-package.xps-fixedpage+xml";
	private static final float POINTS_TO_UNITS = 96.0F / 72.0F;

	private final PartPackage target;
	private final PackageExportContext context = new PackageExportContext("/Resources");
	private final List<String> pageNames = new List<String>();
	private Canvas canvas;
	private SizeF pageSize = new SizeF();
	private Part page;
	private XamlWriter xaml;
	private PageWriter writer;

	public PackageRenderer(PartPackage target)
	{
		this.target = target;
	}

	public final Canvas getCanvas()
	{
		return canvas;
	}

	public final void setCanvas(Canvas value)
	{
		canvas = value;
	}

	public final void setOptions(RenderOptions value)
	{
		context.setOptions(value);
	}

	public final PackageExportContext getContext()
	{
		return context;
	}

	/** The writer of the page being rendered; null outside beginPage and endPage. */
	public final PageWriter getWriter()
	{
		return writer;
	}

	public final SizeF getPageSize()
	{
		return pageSize;
	}

	public final void setPageSize(SizeF value)
	{
		pageSize = value;
	}

	/**
	 * Starts the next page part with a fixed page of the given size in points; its content is
	 * scaled from points to the page units.
	 */
	public final void beginPage(float width, float height)
	{
		String name = StringHelper.format("/Documents/1/Pages/{0}.fpage", pageNames.size() + 1);
		page = new Part(name, PAGE_CONTENT_TYPE);
		xaml = new XamlWriter(page.getStream(), false);
		xaml.startElement("FixedPage");
		xaml.writeFloat("Width", width * POINTS_TO_UNITS);
		xaml.writeFloat("Height", height * POINTS_TO_UNITS);
		xaml.writeAttribute("xmlns", "http://schemas.microsoft.com/xps/2005/06");
		xaml.writeAttribute("xml:lang", "und");
		xaml.startElement("Canvas");
		xaml.writeAttribute("RenderTransform", StringHelper.format("{0},0,0,{0},0,0",
				NumberFormatter.formatFloat(POINTS_TO_UNITS)));
		writer = new PageWriter(xaml, context);
		pageNames.addItem(name);
	}

	/**
	 * Ends the page and adds its part to the package.
	 */
	public final void endPage()
	{
		xaml.endElement();
		xaml.endElement();
		xaml.endDocument();
		target.addPart(page);
		page = null;
		xaml = null;
		writer = null;
	}

	/**
	 * Adds the image and font parts, the fixed document and the document sequence.
	 */
	public final void close()
	{
		context.writeResources(target);

		Part document = new Part("/Documents/1/FixedDocument.fdoc",
				"application/vnd.ms-package.xps-fixeddocument+xml");
		XamlWriter documentWriter = new XamlWriter(document.getStream(), false);
		documentWriter.startElement("FixedDocument");
		documentWriter.writeAttribute("xmlns", "http://schemas.microsoft.com/xps/2005/06");
		for (String name : pageNames)
		{
			documentWriter.startElement("PageContent");
			documentWriter.writeAttribute("Source", name);
			documentWriter.endElement();
		}
		documentWriter.endElement();
		documentWriter.endDocument();
		target.addPart(document);

		Part sequence = new Part("/FixedDocumentSequence.fdseq",
				"application/vnd.ms-package.xps-fixeddocumentsequence+xml");
		XamlWriter sequenceWriter = new XamlWriter(sequence.getStream(), false);
		sequenceWriter.startElement("FixedDocumentSequence");
		sequenceWriter.writeAttribute("xmlns", "http://schemas.microsoft.com/xps/2005/06");
		sequenceWriter.startElement("DocumentReference");
		sequenceWriter.writeAttribute("Source", document.getUri());
		sequenceWriter.endElement();
		sequenceWriter.endElement();
		sequenceWriter.endDocument();
		target.addPart(sequence);
	}
}
