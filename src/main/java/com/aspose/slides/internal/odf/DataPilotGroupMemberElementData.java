/*
 * Reads and writes a single group member element whose only data is its table:name attribute.
 * parseElement takes that attribute, then skips any child elements until the element's end tag.
 * writeElement writes the start tag, the name and the end tag. reset and initDelegates do nothing,
 * so a default-built instance has a null name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataPilotGroupMemberElementData extends ElementBase3 {

	/**
	 * Null until a table:name attribute is read; writeElement passes it on as it is.
	 */
	private java.lang.String name;

	@Override
	protected void parseElement(XmlReader reader) {
		java.lang.String xmlFullName = reader.getLocalName();

		// Attributes go before elements. Parse them.
		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// After a skip the reader already stands on the next node. Node type 15 is an end element.
		boolean isSkipped = false;
		// Every child is skipped, because the switch below has no case other than default.
		while ((isSkipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT
						|| !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), xmlFullName))) {
			isSkipped = false;

			// Node type 1 is an element.
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch (attributeKeys.indexOf(reader.getLocalName())) {
				default: {
					reader.skip();
					isSkipped = true;
				}
				}
			}
		}

	}

	private static final AttributeNameTable attributeKeys = new AttributeNameTable("table:name");

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean isMatchedAttr = true;
			// Index 0 is the only entry, so the raw name "table:name" matches directly; other
			// spellings go to the retry.
			switch (attributeKeys.indexOf(reader.getName())) {
			case 0: {
				name = reader.getValue();
				break;
			}
			default: {
				isMatchedAttr = false;
				break;
			}
			}

			// Retry with the name normalized by the base class.
			if (!isMatchedAttr) {
				switch (attributeKeys.indexOf(qualifiedName(reader))) {
				case 0: {
					name = reader.getValue();
					break;
				}
				}
			}
		}

		// Puts the reader back on the element after the attribute walk, so that the isEmptyElement
		// check in parseElement reads the element and not an attribute.
		reader.moveToElement();
	}

	public DataPilotGroupMemberElementData(XmlReader reader) {
		parseFrom(reader);
	}

	public DataPilotGroupMemberElementData() {
		initDefaults();
	}

	/**
	 * Nothing is reset here: the single field keeps its value.
	 */
	@Override
	protected void reset() {
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	public void writeElement(java.lang.String localName, UriMappingWriter wr, java.lang.String parentPrefix) {
		wr.writeStartElement(localName, parentPrefix, null);

		wr.writeUriAttribute("table:name", name);

		wr.writeEndElement();
	}

	@Override
	protected void createChildren() {
	}

	public static abstract class DataPilotGroupMemberAddDelegate extends Delegate {
	}

	public static abstract class DataPilotGroupMemberSetDelegate extends Delegate {
	}

}
