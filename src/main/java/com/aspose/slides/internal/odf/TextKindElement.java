/*
 * Reads an element carrying one text:kind attribute plus text content, converts the kind through
 * OdfValueConverter, and writes both back; child elements are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextKindElement extends ElementBase3 {
	/**
	 * Kind code from OdfValueConverter.parseKind; reset sets 0, which is written like any other
	 * value.
	 */
	private int kind;

	private String text;

	// attributes
	private static final AttributeNameTable KIND_NAMES = new AttributeNameTable("text:kind");

	@Override
	protected void parseElement(XmlReader reader) {
		String elementName = reader.getName();

		parseAttributes(reader);

		if (reader.isEmptyElement())
			return;

		// after a skip the reader already stands on the next node, so it is not read again
		boolean skipped = false;
		while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT
				|| !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), elementName))) {
			skipped = false;

			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch (KIND_NAMES.indexOf(reader.getName())) {
				default: {
					reader.skip();
					skipped = true;
					break;
				}
				}

				continue;
			}

			if (reader.getNodeType() != XmlReader.TEXT && reader.getNodeType() != XmlReader.WHITESPACE && reader.getNodeType() != XmlReader.SIGNIFICANT_WHITESPACE)
				continue;

			// Text and whitespace nodes are concatenated, so text on both sides of a skipped child
			// ends up in one string.
			text = com.aspose.slides.ms.System.StringHelper.append(text, reader.getValue());
		}
	}

	private void parseAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean mapped = true;
			// The local name is tried first; the qualified-name lookup runs only when that finds
			// nothing.
			switch (KIND_NAMES.indexOf(reader.getLocalName())) {
			case 0: {
				kind = OdfValueConverter.parseKind(reader.getValue());
				break;
			}
			default: {
				mapped = false;
				break;
			}
			}

			if (!mapped) {
				switch (KIND_NAMES.indexOf(qualifiedName(reader))) {

				case 0: {
					kind = OdfValueConverter.parseKind(reader.getValue());
					continue;
				}

				}
			}
		}

		// Moves back to the element so that the empty-element test in parseElement sees the
		// element node.
		reader.moveToElement();
	}

	public TextKindElement(XmlReader reader) {
		parseFrom(reader);
	}

	public TextKindElement() {
		initDefaults();
	}

	@Override
	protected void reset() {
		kind = 0;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);

		// Always written, so an element read without text:kind comes back with whatever formatKind
		// yields for 0.
		writer.writeUriAttribute("text:kind", OdfValueConverter.formatKind(kind));

		if (text != null) {
			writer.writeString(text);
		}

		writer.writeEndElement();
	}
}
