/*
 * Holds the attributes of a dash style element read from or written to XML. Parsing stores each
 * recognized attribute in a field, and writeElement writes them back under their prefixed names.
 * Child elements carry no data here and are skipped. The style code and the two dot counts go back
 * to 0 on reset, and output omits counts of 0 and string fields that are null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class DashStyleElement extends ElementBase3 {
	private String name;
	private String displayName;
	private int style;
	private int dots1;
	private String dots1Length;
	private int dots2;
	private String dots2Length;
	private String distance;
	/**
	 * An entry's position in this table is the index the attribute switches test, so case 0 is the
	 * first name and case 7 the last; reordering entries would store values in the wrong fields.
	 */
	private static final AttributeNameTable attributeNames = new AttributeNameTable("draw:name", "draw:display-name",
			"draw:style", "draw:dots1", "draw:dots1-length", "draw:dots2", "draw:dots2-length", "draw:distance");

	@Override
	protected void parseElement(XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		boolean bSkipRead = false;
		// After reader.skip() the reader already stands on the next node, so bSkipRead prevents
		// the read() that would jump over it; the end-of-file check ends the loop if skipping
		// reached the end.
		while (bSkipRead && !reader.isEof() || reader.read()) {
			// node type 15 is an end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT
					&& StringHelper.equalsOrdinal(reader.getName(), elementName)) {
				break;
			}

			bSkipRead = false;
			// node type 1 is an element
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// No child name has a case, so every child element is skipped along with its
				// subtree.
				switch (attributeNames.indexOf(reader.getName())) {
				default:
					reader.skip();
					bSkipRead = true;
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations named exactly xmlns carry no element data and are passed
			// over.
			if ("xmlns".equals(reader.getName())) {
				continue;
			}

			boolean bSkipDefaultNamespace = true;
			// The local name is tried first; only when it matches no table entry does the second
			// switch try again with the name from the inherited qualifiedName helper.
			switch (attributeNames.indexOf(reader.getLocalName())) {
			case 0:
				name = reader.getValue();
				break;
			case 1:
				displayName = reader.getValue();
				break;
			case 2:
				style = DashStyleConverter.parse(reader.getValue());
				break;
			case 3:
				dots1 = XmlValueConverter.parseInt(reader.getValue());
				break;
			case 4:
				dots1Length = reader.getValue();
				break;
			case 5:
				dots2 = XmlValueConverter.parseInt(reader.getValue());
				break;
			case 6:
				dots2Length = reader.getValue();
				break;
			case 7:
				distance = reader.getValue();
				break;
			default:
				bSkipDefaultNamespace = false;
				break;
			}

			if (bSkipDefaultNamespace) {
				continue;
			}

			switch (attributeNames.indexOf(qualifiedName(reader))) {
			case 0:
				name = reader.getValue();
				break;
			case 1:
				displayName = reader.getValue();
				break;
			case 2:
				style = DashStyleConverter.parse(reader.getValue());
				break;
			case 3:
				dots1 = XmlValueConverter.parseInt(reader.getValue());
				break;
			case 4:
				dots1Length = reader.getValue();
				break;
			case 5:
				dots2 = XmlValueConverter.parseInt(reader.getValue());
				break;
			case 6:
				dots2Length = reader.getValue();
				break;
			case 7:
				distance = reader.getValue();
				break;
			default:
				break;
			}
		}

		// Moves the reader back from the last attribute to the element node, so parseElement's
		// isEmptyElement test and the read loop start from the element itself.
		reader.moveToElement();
	}

	public DashStyleElement(XmlReader reader) {

		parseFrom(reader);
	}

	public DashStyleElement() {

		initDefaults();
	}

	@Override
	protected void reset() {
		// String fields are not touched here; only the numeric fields go back to 0.
		style = 0;
		dots1 = 0;
		dots2 = 0;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elementName) {
		writer.writeStartElement(prefix, elementName, null);
		// The name attribute is written even when it is null, unlike display-name and the other
		// strings.
		writer.writeUriAttribute("draw:name", name);
		if (displayName != null) {
			writer.writeUriAttribute("draw:display-name", displayName);
		}

		writer.writeUriAttribute("draw:style", DashStyleConverter.format(style));
		// A count of 0 means not set, so a dots1 parsed from "0" is not written back.
		if (dots1 != 0) {
			writer.writeUriAttribute("draw:dots1", XmlValueConverter.intToString(dots1));
		}

		if (dots1Length != null) {
			writer.writeUriAttribute("draw:dots1-length", dots1Length);
		}

		if (dots2 != 0) {
			writer.writeUriAttribute("draw:dots2", XmlValueConverter.intToString(dots2));
		}

		if (dots2Length != null) {
			writer.writeUriAttribute("draw:dots2-length", dots2Length);
		}

		if (distance != null) {
			writer.writeUriAttribute("draw:distance", distance);
		}

		writer.writeEndElement();
	}

	public final String getName() {
		return name;
	}

	public final void setName(String value) {
		name = value;
	}

	public final void setStyle(int value) {
		style = value;
	}

	public final int getDots1() {
		return dots1;
	}

	public final void setDots1(int value) {
		dots1 = value;
	}

	public final String getDots1Length() {
		return dots1Length;
	}

	public final void setDots1Length(String value) {
		dots1Length = value;
	}

	public final int getDots2() {
		return dots2;
	}

	public final void setDots2(int value) {
		dots2 = value;
	}

	public final String getDots2Length() {
		return dots2Length;
	}

	public final void setDots2Length(String value) {
		dots2Length = value;
	}

	public final String getDistance() {
		return distance;
	}

	public final void setDistance(String value) {
		distance = value;
	}
}
