/*
 * Parses an element by throwing away everything inside it: no attributes are read, every child
 * element is skipped whole, and writing emits only an empty start and end tag under the given
 * prefix and name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EmptyElementParser2 extends ElementBase3 {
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
		// Ends at the end tag whose local name equals the opening one, or when read() returns
		// false; while flag is set and the stream is not at its end, read() is bypassed so the
		// node skip() stopped on is examined rather than passed over.
		while ((flag && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT
				|| !StringHelper.equalsOrdinal(reader.getLocalName(), name))) {
			flag = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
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

	public EmptyElementParser2(XmlReader reader) {
		parseFrom(reader);
	}

	public EmptyElementParser2() {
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
