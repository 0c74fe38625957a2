/*
 * Reads and writes an element that keeps no data. Parsing passes over every child element and
 * ignores any other content up to the matching end tag. Writing emits an empty element with no
 * attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PlainElement2 extends ElementBase3 {
	public static abstract class Attributes extends DelegateBase {
	}

	public static abstract class Children extends DelegateBase {
	}

	private static final AttributeNameTable emptyNames = new AttributeNameTable("");

	@Override
	protected void parseElement(XmlReader reader) {
		String elementName = reader.getName();

		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		// Read inside the element
		boolean parsed = false;
		// After skip, the reader already sits on the node that follows the skipped child. That
		// node is examined on the next pass without calling read, so it is not stepped over.
		while ((parsed && !reader.isEof()) || reader.read()) {
			parsed = false;

			// Reached the end of the element (node type 15: end element)
			if (reader.getNodeType() == XmlReader.END_ELEMENT)
				// Match the end element of this element
				if (StringHelper.equalsOrdinal(reader.getName(), elementName))
					break;

			// Node type 1: element
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// The name table has no usable entries, so every child element falls to the
				// default branch and is skipped with its whole subtree.
				switch (emptyNames.lookup(reader.getName())) {
				default: {
					// Unknown child element, skip
					reader.skip();
					parsed = true;
					break;
				}

				} // switch

				if (parsed)
					continue; // Already at the next node
			}

		}
	}

	private void readAttributes(XmlReader reader) {
	}

	public PlainElement2(XmlReader reader) {
		parseFrom(reader);
	}

	public PlainElement2() {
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
	public void writeElement(String ns, UriMappingWriter writer, String name) {
		// Nothing parsed from the input is kept, so the output has no attributes and no content.
		writer.writeStartElement(ns, name, null);
		writer.writeEndElement();
	}
}
