/*
 * Reads a date field element from an XML reader and writes it back. parseElement captures the
 * fixed flag, data style name and date value from attributes, skips any child elements, and joins
 * all text and whitespace nodes into one string. writeElement emits only the attributes that
 * differ from their unset markers, then the text. Those markers come from reset, which must run
 * before parsing; otherwise an unread flag would still be written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class DateFieldElement extends ElementBase3 {
	/**
	 * Tri-state from parseTriState: -1 means absent, 1 is written as true and any other value as
	 * false.
	 */
	private byte fixed;

	private String dataStyleName;

	private com.aspose.slides.ms.System.DateTime dateValue = new com.aspose.slides.ms.System.DateTime();

	private String text;

	/**
	 * Unset marker for dateValue; writeElement leaves out text:date-value while the two are equal.
	 */
	public static final com.aspose.slides.ms.System.DateTime EMPTY_DATE = com.aspose.slides.ms.System.DateTime.MIN_VALUE
			.copy();

	// attributes
	private static final AttributeNameTable FIELD_NAMES = new AttributeNameTable("text:fixed", "style:data-style-name",
			"text:date-value");

	@Override
	protected void parseElement(XmlReader reader) {
		String elementName = reader.getName();

		parseAttributes(reader);

		if (reader.isEmptyElement())
			return;

		// after a skip the reader already stands on the next node, so it is not read again
		boolean skipped = false;
		// Stops at the end of input or at the end tag whose name matches elementName, which was
		// captured before the attributes were visited.
		while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT
				|| !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), elementName))) {
			skipped = false;

			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch (FIELD_NAMES.indexOf(reader.getName())) {
				default: {
					reader.skip();
					skipped = true;
					break;
				}
				}

				continue;
			}

			if (reader.getNodeType() != XmlReader.TEXT && reader.getNodeType() != XmlReader.WHITESPACE && reader.getNodeType() != XmlReader.SIGNIFICANT_WHITESPACE)
				continue;

			// Text, whitespace and significant whitespace are all appended, so content on both
			// sides of a skipped child element ends up in one string.
			text = com.aspose.slides.ms.System.StringHelper.append(text, reader.getValue());
		}
	}

	private void parseAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean mapped = true;
			// Looked up first by local name; the qualified name is tried only when that finds no
			// entry, and attributes matching neither are ignored.
			switch (FIELD_NAMES.indexOf(reader.getLocalName())) {
			case 0: {
				fixed = parseTriState(reader.getValue());
				break;
			}
			case 1: {
				dataStyleName = reader.getValue();
				break;
			}
			case 2: {
				// Parsed against the current UI culture and copied into the existing dateValue
				// instance rather than replacing it.
				DateTime.parse(reader.getValue(), CultureInfo.getCurrentUICulture(), 16).copyTo(dateValue);
				break;
			}
			default: {
				mapped = false;
				break;
			}
			}

			if (!mapped) {
				switch (FIELD_NAMES.indexOf(qualifiedName(reader))) {

				case 0: {
					fixed = parseTriState(reader.getValue());
					continue;
				}
				case 1: {
					dataStyleName = reader.getValue();
					continue;
				}
				case 2: {
					DateTime.parse(reader.getValue(), CultureInfo.getCurrentUICulture(), 16).copyTo(dateValue);
					continue;
				}

				}
			}
		}

		// Returns the reader to the element node so that parseElement's isEmptyElement check
		// applies to the element, not to its last attribute.
		reader.moveToElement();
	}

	public DateFieldElement(XmlReader reader) {
		parseFrom(reader);
	}

	public DateFieldElement() {
		initDefaults();
	}

	@Override
	protected void reset() {
		fixed = -1;
		EMPTY_DATE.copyTo(dateValue);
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

		if (fixed != -1) {
			writer.writeUriAttribute("text:fixed", fixed == 1 ? "true" : "false");
		}
		if (dataStyleName != null)
			writer.writeUriAttribute("style:data-style-name", dataStyleName);
		if (DateTime.notEquals(dateValue, EMPTY_DATE)) {
			// The date is written from a copy of dateValue, with seven fractional-second digits
			// plus a time-zone designator.
			writer.writeUriAttribute("text:date-value",
					XmlValueConverter.dateTimeToStringFormat(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		}

		if (text != null) {
			writer.writeString(text);
		}

		writer.writeEndElement();
	}
}
