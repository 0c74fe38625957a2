/*
 * Reads and writes one page-layout style element: its style:name and style:page-usage attributes
 * and its page-layout-properties, header-style and footer-style children. parseElement reads the
 * attributes, then hands each known child to its reader-based constructor and skips the rest;
 * writeElement emits the same parts back in a fixed order. Page usage is held as an int from
 * PageUsageConverter and is written only when it differs from the "all" value that reset sets.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class PageLayoutStyle extends ElementBase3 {
	private String styleName;
	/**
	 * Integer code from PageUsageConverter.parse; compared with PAGE_USAGE_ALL when writing.
	 */
	private int pageUsage;

	private PageLayoutPropertiesElement pageLayoutProperties;

	private HeaderStyleElement headerStyle;

	private FooterStyleElement footerStyle;

	private PageLayoutPropertiesElement.PageLayoutPropertiesAdder pageLayoutPropertiesAdder;
	private PageLayoutPropertiesElement.PageLayoutPropertiesSetter pageLayoutPropertiesSetter;
	private HeaderStyleElement.Adder headerStyleAdder;
	private HeaderStyleElement.Setter headerStyleSetter;
	private FooterStyleElement.Adder footerStyleAdder;
	private FooterStyleElement.Setter footerStyleSetter;
	/**
	 * Indices 0-2 are child local names and 3-4 are attribute names; the case numbers below follow
	 * this order.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable elementIndex = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
		"page-layout-properties",
		"header-style",
		"footer-style",
		"style:name",
		"style:page-usage"
	);

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// after skip() the reader already stands on the next node, so no read() is needed
		boolean skipped = false;
		// Runs until end of input or this element's own end tag. After a skip, the current node is
		// tested without another read.
		while ((skipped && !reader.isEof() || reader.read())
			&& (reader.getNodeType() != XmlReader.END_ELEMENT
				|| !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
			skipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// A repeated child replaces the earlier one, so the last wins; unknown children
				// are skipped together with their subtrees.
				switch (elementIndex.lookup(reader.getLocalName())) {
					case 0:
					{
						pageLayoutProperties = new PageLayoutPropertiesElement(reader);
						break;
					}
					case 1:
					{
						headerStyle = new HeaderStyleElement(reader);
						break;
					}
					case 2:
					{
						footerStyle = new FooterStyleElement(reader);
						break;
					}
					default:
					{
						reader.skip();
						skipped = true;
						break;
					}
				}
			}
		}
	}

	/**
	 * Reads style:name and style:page-usage, matching first by the name as written and then by
	 * qualifiedName(reader). Namespace declarations and unmatched attributes are ignored, and at
	 * the end the reader is returned to the element.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			boolean handled = true;
			switch (elementIndex.lookup(reader.getName())) {
				case 3:
				{
					styleName = reader.getValue();
					break;
				}
				case 4:
				{
					pageUsage = PageUsageConverter.parse(reader.getValue());
					break;
				}
				default:
				{
					handled = false;
					break;
				}
			}
			if (handled) {
				continue;
			}
			switch (elementIndex.lookup(qualifiedName(reader))) {
				case 3:
				{
					styleName = reader.getValue();
					break;
				}
				case 4:
				{
					pageUsage = PageUsageConverter.parse(reader.getValue());
					break;
				}
			}
		}
		reader.moveToElement();
	}

	public PageLayoutStyle(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	public PageLayoutStyle() {
		initDefaults();
	}

	/**
	 * Starts page usage at the "all" value, so when no style:page-usage sets it, writeElement
	 * leaves the attribute out.
	 */
	@Override
	protected void reset() {
		pageUsage = PAGE_USAGE_ALL;
	}

	@Override
	protected void initDelegates() {
		// Only the page-layout-properties adder does any work: its create() goes to
		// createPageLayoutProperties. The other delegates just return fixed identifier strings.
		pageLayoutPropertiesAdder = new PageLayoutPropertiesElement.PageLayoutPropertiesAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_PageLayoutElementData.AddPageLayoutPropertiesInternal()";
			}

			@Override
			public PageLayoutPropertiesElement create() {
				return createPageLayoutProperties();
			}
		};
		pageLayoutPropertiesSetter = new PageLayoutPropertiesElement.PageLayoutPropertiesSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_PageLayoutElementData.SetPageLayoutPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StylePageLayoutPropertiesContentElementData)";
			}
		};
		headerStyleAdder = new HeaderStyleElement.Adder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_PageLayoutElementData.AddHeaderStyleInternal()";
			}
		};
		headerStyleSetter = new HeaderStyleElement.Setter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_PageLayoutElementData.SetHeaderStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderStyleElementData)";
			}
		};
		footerStyleAdder = new FooterStyleElement.Adder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_PageLayoutElementData.AddFooterStyleInternal()";
			}
		};
		footerStyleSetter = new FooterStyleElement.Setter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_PageLayoutElementData.SetFooterStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterStyleElementData)";
			}
		};
	}

	/**
	 * Creates no default children, so a fresh instance writes only its attributes.
	 */
	@Override
	protected void createChildren() {
	}

	/**
	 * style:name is always passed to the writer, and page usage only when it is not the "all"
	 * value. The children follow in the order properties, header style, footer style, each only if
	 * present.
	 */
	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String elementName) {
		writer.writeStartElement(prefix, elementName, null);
		writer.writeUriAttribute("style:name", styleName);
		if (pageUsage != PAGE_USAGE_ALL) {
			writer.writeUriAttribute("style:page-usage", PageUsageConverter.format(pageUsage));
		}
		if (pageLayoutProperties != null) {
			pageLayoutProperties.writeElement("style", writer, "page-layout-properties");
		}
		if (headerStyle != null) {
			headerStyle.writeElement("style", writer, "header-style");
		}
		if (footerStyle != null) {
			footerStyle.writeElement("style", writer, "footer-style");
		}
		writer.writeEndElement();
	}

	public final PageLayoutPropertiesElement.PageLayoutPropertiesAdder getPageLayoutPropertiesAdder() {
		return pageLayoutPropertiesAdder;
	}

	/**
	 * Allows a single page-layout-properties child. It throws if one was already parsed or
	 * created; otherwise it creates an empty one, stores it and returns it for the caller to fill.
	 */
	private PageLayoutPropertiesElement createPageLayoutProperties() {
		if (pageLayoutProperties != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <page_layout_properties> element can be added.");
		}
		pageLayoutProperties = new PageLayoutPropertiesElement();
		return pageLayoutProperties;
	}

	public final String getStyleName() {
		return this.styleName;
	}

	public final void setStyleName(String value) {
		this.styleName = value;
	}

	public final PageLayoutPropertiesElement getPageLayoutProperties() {
		return this.pageLayoutProperties;
	}

	/**
	 * Computed once by parsing "all", so reset and writeElement compare against whatever code
	 * PageUsageConverter gives that value.
	 */
	public static final int PAGE_USAGE_ALL = PageUsageConverter.parse("all");
}
