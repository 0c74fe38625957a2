/*
 * Reads and writes a hyperlink element: a target href, an xlink type and actuate mode kept as
 * converter codes, an optional title, and an optional date. readAttributes fills the fields from
 * attributes matched by local or qualified name, and skips all child content. reset() sets the
 * type to the simple code, actuate to 0 and the date to a sentinel. writeElement omits each
 * optional attribute that still holds its reset value.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringHelper;

public class HyperlinkElement extends ElementBase3 {
	private String href;

	private int type;

	private int actuate;

	private String title;

	/**
	 * This DateTime instance is never replaced; parsing and reset copy values into it with
	 * assignTo.
	 */
	private DateTime date = new DateTime();

	public static final int SIMPLE_TYPE = XlinkTypeConverter.parse("simple");

	/**
	 * This copy of the minimum date is the "no date" sentinel, used both by reset() and by the
	 * check in writeElement.
	 */
	public static final DateTime NULL_DATE = DateTime.MIN_VALUE.copy();

	private static final AttributeNameTable attributeNames = new AttributeNameTable("xlink:href", "xlink:type",
			"xlink:actuate", "xlink:title", "meta:date");

	@Override
	protected void parseElement(XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean skipped = false;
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

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean handled = true;
			// Each case number is the position of the name in attributeNames, from href at 0 to
			// date at 4; names missed here are retried by qualified name below.
			int index = attributeNames.indexOf(reader.getLocalName());
			switch (index) {
			case 0:
				this.href = reader.getValue();
				break;
			case 1:
				this.type = XlinkTypeConverter.parse(reader.getValue());
				break;
			case 2:
				this.actuate = ActuateConverter.parse(reader.getValue());
				break;
			case 3:
				this.title = reader.getValue();
				break;
			case 4:
				// style 16 adjusts the parsed date to universal time
				DateTime.parse(reader.getValue(), CultureInfo.getCurrentUICulture(), 16)
						.assignTo(this.date);
				break;
			default:
				handled = false;
				break;
			}
			if (!handled) {
				index = attributeNames.indexOf(qualifiedName(reader));
				switch (index) {
				case 0:
					this.href = reader.getValue();
					break;
				case 1:
					this.type = XlinkTypeConverter.parse(reader.getValue());
					break;
				case 2:
					this.actuate = ActuateConverter.parse(reader.getValue());
					break;
				case 3:
					this.title = reader.getValue();
					break;
				case 4:
					DateTime.parse(reader.getValue(), CultureInfo.getCurrentUICulture(),
							16).assignTo(this.date);
					break;
				}
			}
		}
		reader.moveToElement();
	}

	public HyperlinkElement(XmlReader reader) {
		parseFrom(reader);
	}

	public HyperlinkElement() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// The simple type is the default, so writeElement writes xlink:type only for other types.
		// href and title are not touched here.
		this.type = SIMPLE_TYPE;
		this.actuate = 0;
		NULL_DATE.assignTo(this.date);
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
		// href is written without a check, unlike the optional attributes below.
		writer.writeUriAttribute("xlink:href", this.href);
		if (this.type != SIMPLE_TYPE)
			writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(this.type));
		if (this.actuate != 0)
			writer.writeUriAttribute("xlink:actuate", ActuateConverter.format(this.actuate));
		if (this.title != null)
			writer.writeUriAttribute("xlink:title", this.title);
		// The date is written only when it differs from the sentinel. The format gives seven
		// fractional-second digits followed by the offset designator K.
		if (DateTime.notEquals(this.date, NULL_DATE))
			writer.writeUriAttribute("meta:date", XmlValueConverter
					.dateTimeToStringFormat(this.date.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		writer.writeEndElement();
	}
}
