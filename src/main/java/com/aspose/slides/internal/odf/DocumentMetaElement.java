/*
 * Reads and writes an office element that holds at most one meta child and an optional
 * office:version attribute. parseElement reads the attribute through readAttributes, then builds
 * the meta child from the reader and skips any other child until the element's own end tag. A meta
 * child can also be created through the adder that getMetaAdder returns, and that adder refuses a
 * second one. writeElement emits the element with a few namespace declarations, the version and
 * the meta child when present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DocumentMetaElement extends ElementBase3 {
	private String version;

	private OfficeMetaContent meta;

	@Override
	protected void parseElement(XmlReader reader) {
		// Kept so the loop stops at this element's own end tag and not at the end tag of a nested
		// element with another name.
		String expectedEndName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// True only on the pass after skip(), when the reader already stands on the next node.
		boolean doNotRead = false;
		// After skip() on an unrecognised child, read() is skipped while isEof() is false,
		// because && binds tighter than ||.
		while (doNotRead && !reader.isEof() || reader.read()) {
			// 15: end tag of this element
			if (reader.getNodeType() == XmlReader.END_ELEMENT
					&& StringHelper.areEqual(reader.getName(),
							expectedEndName)) {
				break;
			}
			doNotRead = false;
			// 1: start of a child element
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// Only index 0 is a child. "office:version" at 1 and unknown names go to
				// skip(). A second meta child replaces the first.
				switch (metaNames.indexOf(reader.getName())) {
				case 0:
					meta = new OfficeMetaContent(reader);
					break;
				default:
					reader.skip();
					doNotRead = true;
					break;
				}
			}
		}
	}

	/**
	 * Index 0 is the child name and index 1 is the attribute name. The case labels in both methods
	 * depend on this order.
	 */
	private static final AttributeNameTable metaNames = new AttributeNameTable(
			"meta", "office:version");

	/**
	 * Keeps only office:version, which can match index 1 either by getName() or by the name
	 * qualifiedName builds. xmlns declarations and every other attribute are passed over.
	 */
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean isParsed = true;
			switch (metaNames.indexOf(reader.getName())) {
			case 1:
				version = reader.getValue();
				break;
			default:
				isParsed = false;
				break;
			}

			if (!isParsed) {
				switch (metaNames.indexOf(qualifiedName(reader))) {
				case 1:
					version = reader.getValue();
					break;
				}
			}
		}
		// Returns the reader to the element so that the isEmptyElement() check in parseElement
		// sees the element itself.
		reader.moveToElement();
	}

	public DocumentMetaElement(XmlReader reader) {
		parseFrom(reader);
	}

	public DocumentMetaElement() {
		initDefaults();
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initDelegates() {
		// getDelegateId returns a fixed identifier string. create() forwards to addMeta, so the
		// meta object it builds lands in this element's field.
		metaAdder = new OfficeMetaContent.ElementFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentMetaElementData.AddMetaInternal()";
			}

			@Override
			public OfficeMetaContent create() {
				return DocumentMetaElement.this.addMeta();
			}
		};

		metaSetter = new OfficeMetaContent.ElementCallback() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentMetaElementData.SetMetaInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OfficeMetaContentElementData)";
			}
		};

	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer,
			String localName) {
		// The element is always written with the office prefix and namespace, whatever prefix is
		// passed in.
		writer.writeStartElement("office", localName,
				"urn:oasis:names:tc:opendocument:xmlns:office:1.0");

		writer.writeAttribute("xmlns", "ooo", null,
				"http://openoffice.org/2004/office");
		writer.writeAttribute("xmlns", "officeooo", null,
				"http://openoffice.org/2009/office");
		// meta, dc, xlink and text are declared only where lookupPrefix finds no prefix already
		// bound to that namespace. ooo and officeooo are declared every time.
		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:meta:1.0") == null)
			writer.writeAttribute("xmlns", "meta", null,
					"urn:oasis:names:tc:opendocument:xmlns:meta:1.0");
		if (writer.lookupPrefix("http://purl.org/dc/elements/1.1/") == null)
			writer.writeAttribute("xmlns", "dc", null,
					"http://purl.org/dc/elements/1.1/");
		if (writer.lookupPrefix("http://www.w3.org/1999/xlink") == null)
			writer.writeAttribute("xmlns", "xlink", null,
					"http://www.w3.org/1999/xlink");
		if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
			writer.writeAttribute("xmlns", "text", null,
					"urn:oasis:names:tc:opendocument:xmlns:text:1.0");

		if (version != null)
			writer.writeUriAttribute("office:version", version);

		// Without a meta child, the element is written with its declarations and attributes only.
		if (meta != null) {
			meta.writeElement("office", writer, "meta");
		}

		writer.writeEndElement();
	}

	private OfficeMetaContent.ElementFactory metaAdder;

	private OfficeMetaContent.ElementCallback metaSetter;

	/**
	 * Returns the object that initDelegates stored. Before that method has run, the field is still
	 * null.
	 */
	public final OfficeMetaContent.ElementFactory getMetaAdder() {
		return metaAdder;
	}

	/**
	 * Throws when a meta child already exists, whether it was parsed or added earlier. Otherwise
	 * it creates, stores and returns a new one.
	 */
	private OfficeMetaContent addMeta() {
		if (meta != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <meta> element can be added.");

		meta = new OfficeMetaContent();
		return meta;
	}

	public final OfficeMetaContent getMeta() {
		return meta;
	}
}
