/*
 * Holds a sort key: a bibliography field, stored as the index BibliographyFields gives for the
 * text:key value, and a sort direction. Parsing reads both attributes, then skips every child
 * element up to the matching end tag. writeElement always emits the key, converting the index back
 * into a name, and emits the direction only when it is descending.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/**
 * Sort key with a text:key attribute and an optional text:sort-ascending
 * attribute.
 */
public class SortKey extends ElementBase3 {
	public static abstract class Attributes extends DelegateBase {
	}

	public static abstract class Children extends DelegateBase {
	}

	private int key;
	private boolean sortAscending;
	private static final AttributeNameTable attributeNames = new AttributeNameTable("text:key", "text:sort-ascending");

	@Override
	protected void parseElement(XmlReader reader) {
		String elementName = reader.getName();

		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		// Read inside the element
		boolean parsed = false;
		// When skip has already moved the reader onto the following node, read is bypassed so that
		// node is not stepped over.
		while ((parsed && !reader.isEof()) || reader.read()) {
			parsed = false;

			// Reached the end of the element (node type 15: end element)
			if (reader.getNodeType() == XmlReader.END_ELEMENT)
				// Match the end element of this element
				if (StringHelper.equalsOrdinal(reader.getName(), elementName))
					break;

			// Node type 1: element
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch (attributeNames.lookup(reader.getName())) {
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
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getName()))
				continue;
			boolean parsed = true;

			// If the reader's own name finds no match, the name from qualifiedName is looked up
			// again with the same cases. Attributes matching neither lookup are ignored.
			switch (attributeNames.lookup(reader.getName())) {
			case 0:
				// "text:key"
				key = BibliographyFields.toIndex(reader.getValue());
				break;

			case 1:
				// "text:sort-ascending"
				sortAscending = XmlValueConverter.parseBoolean(reader.getValue());
				break;

			default:
				parsed = false;
				break;
			}

			if (parsed)
				continue;
			String name = qualifiedName(reader);
			switch (attributeNames.lookup(name)) {

			case 0:
				// "text:key"
				key = BibliographyFields.toIndex(reader.getValue());
				break;

			case 1:
				// "text:sort-ascending"
				sortAscending = XmlValueConverter.parseBoolean(reader.getValue());
				break;

			} // switch

		}

		// Moves back from the attributes to the element node, which the isEmptyElement check in
		// parseElement needs.
		reader.moveToElement();
	}

	public SortKey(XmlReader reader) {
		parseFrom(reader);
	}

	public SortKey() {
		initDefaults();
	}

	@Override
	protected void reset() {
		key = 0;
		// Ascending is the default, which matches writeElement: it omits the attribute when the
		// value is true.
		sortAscending = true;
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
		writer.writeUriAttribute("text:key", BibliographyFields.toName(key));
		// Inside this branch sortAscending is always false, so the attribute is written as
		// "false". A true value comes back through reset when the attribute is absent.
		if (!sortAscending)
			writer.writeUriAttribute("text:sort-ascending", sortAscending ? "true" : "false");
		writer.writeEndElement();
	}
}
