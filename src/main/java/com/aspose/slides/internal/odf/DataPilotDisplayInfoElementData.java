/*
 * Carries four display-info attributes (an enabled flag, a data field, a member count and a
 * display member mode) read from an XML element, and writes them back as attributes. Parsing reads
 * the attributes first and then skips every child element, because the child switch recognizes
 * none. reset sets the mode to 0, and the other fields keep Java defaults until an attribute sets
 * them. writeElement emits all four attributes without checking whether they were read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataPilotDisplayInfoElementData extends ElementBase3 {

	private boolean enabled;
	private java.lang.String dataField;
	/**
	 * Held as a long so that an unsigned 32-bit count fits without going negative.
	 */
	private long memberCount;
	private int displayMemberMode;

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
		// Children carry nothing that this class stores; the loop only advances past them up to
		// this element's end tag.
		while ((isSkipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT
						|| !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), xmlFullName))) {
			isSkipped = false;

			// Node type 1 is an element.
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// The switch has only a default branch, so every child element is skipped whole.
				switch (attributeKeys.indexOf(reader.getLocalName())) {
				default: {
					reader.skip();
					isSkipped = true;
				}
				}
			}
		}

	}

	private static final AttributeNameTable attributeKeys = new AttributeNameTable("table:enabled", "table:data-field",
			"table:member-count", "table:display-member-mode");

	private void readAttributes(XmlReader reader) {
		// Walks every attribute of the current element; attributes with the xmlns prefix are
		// namespace declarations and are ignored.
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean isMatchedAttr = true;
			// The raw name is tried first, for example "table:enabled"; a match sets the field,
			// and the retry below is then not needed.
			switch (attributeKeys.indexOf(reader.getName())) {
			case 0: {
				enabled = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
				break;
			}
			case 1: {
				dataField = reader.getValue();
				break;
			}
			case 2: {
				// The mask keeps the low 32 bits: a parsed 4294967297 becomes 1, and -1 becomes
				// 4294967295.
				memberCount = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue())
						& 0xffffffffL;
				break;
			}
			case 3: {
				displayMemberMode = DisplayModeConverter.parse(reader.getValue());
				break;
			}
			default: {
				isMatchedAttr = false;
				break;
			}
			}

			// Retry with the name normalized by the base class.
			if (!isMatchedAttr) {
				// An attribute whose name matches in neither form is dropped without error.
				switch (attributeKeys.indexOf(qualifiedName(reader))) {
				case 0: {
					enabled = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}
				case 1: {
					dataField = reader.getValue();
					break;
				}
				case 2: {
					memberCount = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue())
							& 0xffffffffL;
					break;
				}
				case 3: {
					displayMemberMode = DisplayModeConverter.parse(reader.getValue());
					break;
				}
				}
			}
		}

		// Returns the reader from the last attribute to the element node, so that isEmptyElement
		// and read in parseElement act on the element.
		reader.moveToElement();
	}

	public DataPilotDisplayInfoElementData(XmlReader reader) {
		parseFrom(reader);
	}

	public DataPilotDisplayInfoElementData() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// Only the display mode gets a reset value; reset leaves enabled, dataField and
		// memberCount unchanged.
		displayMemberMode = 0;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	public void writeElement(java.lang.String localName, UriMappingWriter wr, java.lang.String parentPrefix) {
		wr.writeStartElement(localName, parentPrefix, null);

		// Each attribute is written even if it was never read: dataField is passed as it is,
		// possibly null, and the mode is formatted from its default of 0.
		wr.writeUriAttribute("table:enabled", (enabled ? "true" : "false"));
		wr.writeUriAttribute("table:data-field", dataField);
		wr.writeUriAttribute("table:member-count", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(
				memberCount));
		wr.writeUriAttribute("table:display-member-mode", DisplayModeConverter.format(displayMemberMode));

		wr.writeEndElement();
	}

	@Override
	protected void createChildren() {
	}

	public static abstract class DataPilotDisplayInfoAddDelegate extends Delegate {
	}

	public static abstract class DataPilotDisplayInfoSetDelegate extends Delegate {
	}

}
