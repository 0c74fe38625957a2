/*
 * Reads and writes an element's xlink type, show, actuate and href attributes plus a meta:delay
 * duration, skipping any child elements. The enumerated attributes are stored as ints through the
 * converter classes, and the delay as a TimeSpan that is filled in place. reset sets the defaults:
 * simple type, 0 for show and actuate, and zero delay. writeElement emits only the attributes that
 * differ from those defaults, plus href when it is non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class XlinkAttributes extends ElementBase3 {

	private int xlinkType;
	private int xlinkShow;
	private int xlinkActuate;
	private String xlinkHref;

	/**
	 * This object is kept for the instance's lifetime; parsing and reset write into it with copyTo
	 * rather than replacing it.
	 */
	private TimeSpan delay = new TimeSpan();

	/**
	 * Computed once with the same converter used for parsing, so a parsed "simple" compares equal
	 * to this default.
	 */
	public static final int simpleType = XlinkTypeConverter.parse("simple");
	public static final TimeSpan defaultDelay = TimeSpan.Zero.copy();

	private static final AttributeNameTable attributeNames = new AttributeNameTable("xlink:type",
		"xlink:show", "xlink:actuate", "xlink:href", "meta:delay");

	@Override
	protected void parseElement(XmlReader xtr) {
		String endName = xtr.getLocalName();
		readAttributes(xtr);

		if (xtr.isEmptyElement()) {
			return;
		}

		boolean dontRead = false;

		// after a skip the reader already stands on the next node
		while ((dontRead && !xtr.isEof()) || xtr.read()) {
			dontRead = false;

			// 1 = element node
			if (xtr.getNodeType() == XmlReader.ELEMENT) {
				// Every child takes the default case and is skipped whole.
				switch (attributeNames.indexOf(xtr.getLocalName())) {
					default:
						xtr.skip();
						dontRead = true;
						break;
				}
			} else {
				// 15 = end element node
				if ((xtr.getNodeType() == XmlReader.END_ELEMENT) && (StringHelper.areEqual(xtr.getLocalName(), endName))) {
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader xtr) {
		for (; xtr.moveToNextAttribute(); ) {
			if ("xmlns".equals(xtr.getPrefix())) {
				continue;
			}

			boolean attrReaded = true;

			switch (attributeNames.indexOf(xtr.getName())) {
				case 0:
					this.xlinkType = XlinkTypeConverter.parse(xtr.getValue());
					break;

				case 1:
					this.xlinkShow = OdfXlinkShowConverter.parse(xtr.getValue());
					break;

				case 2:
					this.xlinkActuate = ActuateConverter.parse(xtr.getValue());
					break;

				case 3:
					this.xlinkHref = xtr.getValue();
					break;

				case 4:
					// The parsed duration is copied into the existing delay object, so the field
					// reference itself never changes.
					parseDuration(xtr.getValue()).copyTo(this.delay);
					break;

				default:
					attrReaded = false;
					break;
			}

			if (!attrReaded) {
				switch (attributeNames.indexOf(qualifiedName(xtr))) {
					case 0:
						this.xlinkType = XlinkTypeConverter.parse(xtr.getValue());
						break;

					case 1:
						this.xlinkShow = OdfXlinkShowConverter.parse(xtr.getValue());
						break;

					case 2:
						this.xlinkActuate = ActuateConverter.parse(xtr.getValue());
						break;

					case 3:
						this.xlinkHref = xtr.getValue();
						break;

					case 4:
						parseDuration(xtr.getValue()).copyTo(this.delay);
						break;

					default:
						break;
				}
			}
		}

		xtr.moveToElement();
	}

	public XlinkAttributes(XmlReader xtr) {
		parseFrom(xtr);
	}

	public XlinkAttributes() {
		initDefaults();
	}

	@Override
	protected void reset() {
		this.xlinkType = simpleType;
		// For show and actuate, 0 means not set; writeElement leaves those attributes out while
		// they stay 0.
		this.xlinkShow = 0;
		this.xlinkActuate = 0;
		defaultDelay.copyTo(this.delay);
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter xtw, String localName) {
		xtw.writeStartElement(prefix, localName, null);

		// Defaults are omitted, so reading a simple link with zero delay and writing it again
		// yields no type and no delay attribute.
		if (this.xlinkType != simpleType) {
			xtw.writeUriAttribute("xlink:type", XlinkTypeConverter.format(this.xlinkType));
		}

		if (this.xlinkShow != 0) {
			xtw.writeUriAttribute("xlink:show", OdfXlinkShowConverter.format(this.xlinkShow));
		}

		if (this.xlinkActuate != 0) {
			xtw.writeUriAttribute("xlink:actuate", ActuateConverter.format(this.xlinkActuate));
		}

		if (this.xlinkHref != null) {
			xtw.writeUriAttribute("xlink:href", this.xlinkHref);
		}

		// The comparison is by value: a parsed delay of zero equals defaultDelay and is not
		// written back.
		if (TimeSpan.notEquals(delay, defaultDelay)) {
			xtw.writeUriAttribute("meta:delay", formatDuration(delay.copy()));
		}

		xtw.writeEndElement();
	}
}
