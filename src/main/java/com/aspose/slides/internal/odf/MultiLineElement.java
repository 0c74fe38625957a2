/*
 * Holds one on/off flag, read from an element's attribute through OnOffConverter2, and writes it
 * back as w:multiLine. Attributes are read first, then every child element is skipped up to this
 * element's end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MultiLineElement extends ElementBase3 {
	private int multiLine;

	@Override
	protected void parseElement(XmlReader x) {
		String localName = x.getLocalName();
		readAttributes(x);
		if (x.isEmptyElement())
			return;

		boolean skipped = false;

		// Read child nodes up to this element's end tag; after a skip the reader already stands on the next node.
		while ((skipped && !x.isEof() || x.read())
				&& (x.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(x.getLocalName(), localName))) {
			skipped = false;

			if (x.getNodeType() == XmlReader.ELEMENT) {
				switch (multiLineKeys.indexOf(x.getLocalName())) {
					default:
						x.skip();
						skipped = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader x) {
		while (x.moveToNextAttribute()) {
			if ("xmlns".equals(x.getPrefix()))
				continue;

			boolean attrHandled = true;
			switch (multiLineKeys.indexOf(x.getName())) {
				case 0:
					// The plain-name match and the qualified-name match use the same converter, so
					// either spelling fills the same field.
					multiLine = OnOffConverter2.parse(x.getValue());
					break;
				default:
					attrHandled = false;
					break;
			}
			if (!attrHandled) {
				switch (multiLineKeys.indexOf(qualifiedName(x))) {
					case 0:
						multiLine = OnOffConverter2.parse(x.getValue());
						break;
				}
			}
		}
		// Returns the reader to the element node, so isEmptyElement in parseElement tests the
		// element and not an attribute.
		x.moveToElement();

	}

	public MultiLineElement(XmlReader x) {
		parseFrom(x);
	}

	public MultiLineElement() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// Zero is also the value that writeElement treats as absent.
		multiLine = 0;
	}

	@Override
	protected void initDelegates() {

	}

	@Override
	protected void createChildren() {

	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);

		// A zero flag leaves the attribute out, so an element that parses to zero is written back
		// without it.
		if (multiLine != 0) {
			writer.writeUriAttribute("w:multiLine", OnOffConverter2.toName(multiLine));
		}

		writer.writeEndElement();
	}

	private static final AttributeNameTable multiLineKeys = new AttributeNameTable("w_MultiLine");
}
