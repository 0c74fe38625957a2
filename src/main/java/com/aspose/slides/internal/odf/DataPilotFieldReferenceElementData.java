/*
 * Holds a data-pilot field reference as four attributes: a field name, a member type, a member
 * name and a type value. The two enum-like values are converted to and from int codes through
 * MemberTypeConverter and DataFieldShowAs. parseElement reads the attributes and skips every child
 * element. writeElement writes the field name, member type and type unconditionally, and the
 * member name only when one was read; reset sets both codes to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataPilotFieldReferenceElementData extends ElementBase3 {

	private java.lang.String fieldName;
	private int memberType;
	private java.lang.String memberName;
	private int type;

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
		while ((isSkipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT
						|| !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), xmlFullName))) {
			isSkipped = false;

			// Node type 1 is an element.
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// No child is recognized: the switch holds only a default branch, so each child is
				// skipped whole and the loop resumes at the node after it.
				switch (attributeKeys.indexOf(reader.getLocalName())) {
				default: {
					reader.skip();
					isSkipped = true;
				}
				}
			}
		}

	}

	private static final AttributeNameTable attributeKeys = new AttributeNameTable("table:field-name", "table:member-type",
			"table:member-name", "table:type");

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean isMatchedAttr = true;
			// The raw name is tried first; for example "table:member-type" hits index 1, and
			// MemberTypeConverter turns its text into an int code.
			switch (attributeKeys.indexOf(reader.getName())) {
			case 0: {
				fieldName = reader.getValue();
				break;
			}
			case 1: {
				memberType = MemberTypeConverter.parse(reader.getValue());
				break;
			}
			case 2: {
				memberName = reader.getValue();
				break;
			}
			case 3: {
				type = DataFieldShowAs.parse(reader.getValue());
				break;
			}
			default: {
				isMatchedAttr = false;
				break;
			}
			}

			// Retry with the name normalized by the base class.
			if (!isMatchedAttr) {
				// Names that match in neither form are ignored.
				switch (attributeKeys.indexOf(qualifiedName(reader))) {
				case 0: {
					fieldName = reader.getValue();
					break;
				}
				case 1: {
					memberType = MemberTypeConverter.parse(reader.getValue());
					break;
				}
				case 2: {
					memberName = reader.getValue();
					break;
				}
				case 3: {
					type = DataFieldShowAs.parse(reader.getValue());
					break;
				}
				}
			}
		}

		// Moves back from the attributes to the element, so that the isEmptyElement check in
		// parseElement sees the element itself.
		reader.moveToElement();
	}

	public DataPilotFieldReferenceElementData(XmlReader reader) {
		parseFrom(reader);
	}

	public DataPilotFieldReferenceElementData() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// Both codes restart at 0, so an element without these attributes writes back whatever 0
		// formats to.
		memberType = 0;
		type = 0;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	public void writeElement(java.lang.String localName, UriMappingWriter wr, java.lang.String parentPrefix) {
		wr.writeStartElement(localName, parentPrefix, null);

		// fieldName is written without a null check, unlike memberName below.
		wr.writeUriAttribute("table:field-name", fieldName);
		wr.writeUriAttribute("table:member-type", MemberTypeConverter.format(memberType));

		if (memberName != null) {
			wr.writeUriAttribute("table:member-name", memberName);
		}

		wr.writeUriAttribute("table:type", DataFieldShowAs.format(type));

		wr.writeEndElement();
	}

	@Override
	protected void createChildren() {
	}

	public static abstract class DataPilotFieldReferenceAddDelegate extends Delegate {
	}

	public static abstract class DataPilotFieldReferenceSetDelegate extends Delegate {
	}

}
