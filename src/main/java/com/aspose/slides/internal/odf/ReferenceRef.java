/*
 * Holds a reference element's target name, its reference format as a numeric code, and its text
 * content. Parsing reads the two attributes first. It then collects text and whitespace nodes up
 * to the matching end tag and skips child elements. writeElement emits each part only when it is
 * set, so a format code of 0, the value reset assigns, is left out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Element with the text:ref-name and text:reference-format attributes and
 * text content.
 */
public class ReferenceRef extends ElementBase3 {
	private String refName;
	private int referenceFormat;
	private String text;
	private static final AttributeNameTable attributeNames = new AttributeNameTable("text:ref-name",
			"text:reference-format");

	@Override
	protected void parseElement(XmlReader reader) {
		String elementName = reader.getName();

		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		boolean parsed = false;
		// When skip has already moved the reader onto the next node, read is bypassed for that
		// pass so that node is still examined.
		while ((parsed && !reader.isEof()) || reader.read()) {
			parsed = false;

			// node type 15: end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT) {
				// match the end element of this object
				if (StringHelper.equalsOrdinal(reader.getName(), elementName)) {
					break;
				}
			}

			// node type 1: element
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch (attributeNames.lookup(reader.getName())) {

				default: {
					// skip unknown descendant
					reader.skip();
					parsed = true;
					break;
				}
				} // switch

				if (parsed) {
					continue; // already at the next node
				}
			}

			// node types 3, 13 and 14: text, whitespace and significant whitespace
			if (reader.getNodeType() == XmlReader.TEXT
					|| reader.getNodeType() == XmlReader.WHITESPACE
					|| reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE) {
				// Pieces are appended in document order, so text split across several text and
				// whitespace nodes ends up as one string.
				text = StringHelper.concat(text, reader.getValue());
			}
		}

	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getName())) {
				continue;
			}

			boolean parsed = true;

			// A match on the reader's own name settles the attribute. Otherwise the name from
			// qualifiedName gets a second lookup with the same cases, and an attribute matching
			// neither lookup is ignored.
			switch (attributeNames.lookup(reader.getName())) {

			case 0:
				// "text:ref-name"
				refName = reader.getValue();
				break;

			case 1:
				// "text:reference-format"
				referenceFormat = FieldTypeTable.parseTypeCode(reader.getValue());
				break;

			default:
				parsed = false;
				break;
			}

			if (parsed) {
				continue;
			}

			String name = qualifiedName(reader);
			switch (attributeNames.lookup(name)) {

			case 0:
				// "text:ref-name"
				refName = reader.getValue();
				break;

			case 1:
				// "text:reference-format"
				referenceFormat = FieldTypeTable.parseTypeCode(reader.getValue());
				break;

			} // switch

		}

		// Returns the reader from the attributes to the element node, so the isEmptyElement check
		// and the read loop in parseElement start from the element.
		reader.moveToElement();
	}

	public ReferenceRef(XmlReader reader) {
		parseFrom(reader);
	}

	public ReferenceRef() {
		initDefaults();
	}

	@Override
	protected void reset() {
		referenceFormat = 0;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String ns, UriMappingWriter writer, String name) {
		writer.writeStartElement(ns, name, null);
		if (refName != null) {
			writer.writeUriAttribute("text:ref-name", refName);
		}
		// Zero counts as unset, so this attribute appears only when parsing stored a nonzero code.
		if (referenceFormat != 0) {
			writer.writeUriAttribute("text:reference-format", FieldTypeTable.toTypeName(referenceFormat));
		}
		if (text != null) {
			writer.writeString(text);
		}
		writer.writeEndElement();
	}

}
