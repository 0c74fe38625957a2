/*
 * Holds an element with a class id and xlink reference attributes (href, type, show, actuate) and
 * an optional binary-data child whose text content is kept as a string. parseElement first
 * collects the attributes through readAttributes and then walks the children, keeping only
 * binary-data text and skipping everything else. writeElement writes the same attributes back,
 * leaving out null strings and values equal to what reset assigns, and then writes the text as an
 * office binary-data child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BinaryDataElementData extends ElementBase3 {
	private String classId;
	private String href;
	private int type;
	private int show;
	private int actuate;
	private String data;
	/**
	 * Code of the xlink type "simple", resolved once at class load; reset uses it as the default,
	 * and writeElement omits xlink:type while type still equals it.
	 */
	public static final int simpleType;
	/**
	 * Index 0 is the child element name and indices 1 to 5 are the attribute names; the case
	 * labels in both parse methods depend on this order.
	 */
	private static final AttributeNameTable elementNames;
	static {
		simpleType = XlinkTypeConverter.parse("simple");
		elementNames = new AttributeNameTable("binary-data", 
				"draw:class-id", "xlink:href", "xlink:type", "xlink:show",
				"xlink:actuate");
	}

	@Override
	protected void parseElement(XmlReader reader) {
		// The name is captured before readAttributes moves the reader onto attributes, so the loop
		// can recognise this element's own end tag.
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean skipped = false;
		// After reader.skip() the reader already sits on the node that follows the skipped
		// subtree, so skipped suppresses one read() and that node is not lost. The loop stops at
		// end of input or at this element's end tag.
		while ((skipped && !reader.isEof() || reader.read())
				&& !(reader.getNodeType() == XmlReader.END_ELEMENT
						&& StringHelper.equalsOrdinal(reader.getName(),
								elementName))) {
			skipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch (elementNames.lookup(reader.getName())) {
				case 0: {
					/* binary-data */
					data = reader.getValue();
					if (reader.isEmptyElement()) {
						break;
					}
					while (reader.getNodeType() != XmlReader.END_ELEMENT) {
						reader.read();
						data = StringHelper.concat(data,
								reader.getValue());
					}
					break;
				}
				default: {
					reader.skip();
					skipped = true;
					continue;
				}
				}
				continue;
			}
		}
		return;

	}

	private void readAttributes(XmlReader reader) {
		boolean attrParsed;
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are not data attributes and are ignored.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			attrParsed = true;
			switch (elementNames.lookup(reader.getLocalName())) {
			case 1: {
				/* draw:class-id */
				classId = reader.getValue();
				break;
			}
			case 2: {
				/* xlink:href */
				href = reader.getValue();
				break;
			}
			case 3: {
				/* xlink:type */
				type = XlinkTypeConverter.parse(reader.getValue());
				break;
			}
			case 4: {
				/* xlink:show */
				show = OdfXlinkShowConverter.parse(reader.getValue());
				break;
			}
			case 5: {
				/* xlink:actuate */
				actuate = ActuateConverter
						.parse(reader.getValue());
				break;
			}
			default:
				attrParsed = false;
				break;
			}
			// The local name matched no entry, so the name built by qualifiedName is tried; an
			// attribute matching neither is ignored.
			if (!attrParsed) {
				// retry with the prefixed attribute name
				String fullName = qualifiedName(reader);
				switch (elementNames.lookup(fullName)) {
				case 1: {
					/* draw:class-id */
					classId = reader.getValue();
					break;
				}
				case 2: {
					/* xlink:href */
					href = reader.getValue();
					break;
				}
				case 3: {
					/* xlink:type */
					type = XlinkTypeConverter
							.parse(reader.getValue());
					break;
				}
				case 4: {
					/* xlink:show */
					show = OdfXlinkShowConverter
							.parse(reader.getValue());
					break;
				}
				case 5: {
					/* xlink:actuate */
					actuate = ActuateConverter
							.parse(reader.getValue());
					break;
				}
				}
			}
		}
		// Returns the reader from the last attribute to the element node, so parseElement's
		// isEmptyElement check and child reads start from the element.
		reader.moveToElement();
	}

	public BinaryDataElementData(XmlReader reader) {
		this.parseFrom(reader);
	}

	public BinaryDataElementData() {
		this.initDefaults();
	}

	@Override
	protected void reset() {
		type = simpleType;
		show = 0;
		actuate = 0;
	}

	@Override
	protected void initDelegates() {}

	@Override
	protected void createChildren() {}

	@Override
	public void writeElement(String nsUri, UriMappingWriter writer,
			String localName) {
		writer.writeStartElement(nsUri, localName, null);
		if (classId != null) {
			writer.writeUriAttribute("draw:class-id", classId);
		}
		if (href != null) {
			writer.writeUriAttribute("xlink:href", href);
		}
		if (type != simpleType) {
			writer.writeUriAttribute("xlink:type",
					XlinkTypeConverter.format(type));
		}
		if (show != 0) {
			writer.writeUriAttribute("xlink:show",
					OdfXlinkShowConverter.format(show));
		}
		if (actuate != 0) {
			writer.writeUriAttribute("xlink:actuate",
					ActuateConverter.format(actuate));
		}
		// The text goes out as a separate binary-data child in the office prefix, after all
		// attributes, not as text of this element.
		if (data != null) {
			writeTextElement("office", writer, "binary-data", data, false);
		}
		writer.writeEndElement();
	}

	public final String getClassId() {
		return classId;
	}

	public final void setClassId(String classId) {
		this.classId = classId;
	}

	public final String getHref() {
		return href;
	}

	public final void setHref(String href) {
		this.href = href;
	}

	public final void setType(int value) {
		type = value;
	}

	public final void setShow(int value) {
		show = value;
	}

	public final int getActuate() {
		return actuate;
	}

	public final void setActuate(int value) {
		actuate = value;
	}

	public final String getData() {
		return data;
	}

	public final void setData(String value) {
		data = value;
	}
}
