/*
 * Models an element kept only as an empty shell. Parsing ignores attributes and skips every child
 * element up to the matching end tag. Writing emits an empty element with the given name and
 * namespace, so none of the read content is written back out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringHelper;

public class WrapperElement extends ElementBase3 {
	private static final AttributeNameTable attributeNames = new AttributeNameTable("");

	@Override
	protected void parseElement(XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean skipped = false;
		// skip() already places the reader after the child, so the flag makes the next pass test
		// that node instead of calling read(); the isEof check stops the loop at the end of input.
		while ((skipped && !reader.isEof()) || reader.read()) {
			// 15: end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), elementName)) {
				break;
			}
			skipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				int index = attributeNames.indexOf(reader.getName());
				switch (index) {
				default:
					reader.skip();
					skipped = true;
					break;
				}
			}
		}
	}

	/**
	 * Nothing is read here, so the reader stays on the element node and needs no moveToElement.
	 */
	private void readAttributes(XmlReader reader) {
	}

	public WrapperElement(XmlReader reader) {
		parseFrom(reader);
	}

	public WrapperElement() {
		initDefaults();
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String elementName, UriMappingWriter writer, String namespaceUri) {
		writer.writeStartElement(elementName, namespaceUri, null);
		writer.writeEndElement();
	}
}
