/*
 * Consumes an element without keeping any of its content: attributes are ignored, all children are
 * skipped, and output is an empty element carrying only the caller's prefix and name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EmptyGroupParser extends ElementBase3 {
	private static final AttributeNameTable elementIds = new AttributeNameTable("");

	@Override
	protected void parseElement(XmlReader reader) {
		String name = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// After a skipped element the reader already stands on the next node.
		boolean flag = false;
		// The loop runs until the closing tag with the same local name; flag lets the next pass
		// look at the node skip() left the reader on instead of calling read() and stepping past
		// it.
		while ((flag && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT
				|| !StringHelper.equalsOrdinal(reader.getLocalName(), name))) {
			flag = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// The switch has only a default branch, so every child element, whatever its name,
				// goes to skip().
				switch (elementIds.indexOf(reader.getLocalName())) {
				default:
					reader.skip();
					flag = true;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
	}

	public EmptyGroupParser(XmlReader reader) {
		parseFrom(reader);
	}

	public EmptyGroupParser() {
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
	public void writeElement(String prefix, UriMappingWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);

		writer.writeEndElement();
	}
}
