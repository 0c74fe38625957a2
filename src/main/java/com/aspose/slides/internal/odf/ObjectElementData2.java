/*
 * Holds an object element with a notify-on-update-of-ranges attribute, xlink reference attributes
 * and at most one embedded child, either a document or a math element. parseElement reads the
 * attributes through readAttributes, then stores the recognised child and skips all other content.
 * writeElement writes the attributes, leaving out null strings and values equal to what reset
 * assigns, followed by the child under its own prefix. The factory built in initDelegates lets a
 * caller create the child instead, through addObject.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ObjectElementData2 extends ElementBase3 {
	private String notifyOnUpdate;
	private String href;
	private int type;
	private int show;
	private int actuate;
	/**
	 * The single embedded object, tagged with its element name so writeElement knows which type to
	 * cast to.
	 */
	private NamedValue child;
	private NamedValue.Factory childFactory;
	public static final int simpleType;
	/**
	 * Indices 0 and 1 are child element names and 2 to 6 attribute names; every case label relies
	 * on this order.
	 */
	private static final AttributeNameTable elementNames;
	static {
		simpleType = XlinkTypeConverter.parse("simple");
		elementNames = new AttributeNameTable(
				"document", "math", "draw:notify-on-update-of-ranges",
				"xlink:href", 
				"xlink:type", "xlink:show", "xlink:actuate");
	}

	@Override
	protected void parseElement(XmlReader reader) {
		// Captured before readAttributes moves onto attributes, so the loop can match this
		// element's end tag.
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean skipped = false;
		// skipped stops one extra read() after reader.skip(), which already left the reader on the
		// next node.
		while ((skipped && !reader.isEof() || reader.read())
				&& !(reader.getNodeType() == XmlReader.END_ELEMENT
						&& StringHelper.equalsOrdinal(reader.getName(),
								elementName))) {
			skipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch (elementNames.lookup(reader.getName())) {
				case 0: {
					/* document */
					child = new NamedValue("document",
							new DocumentElement(reader));
					break;
				}
				case 1: {
					/* math */
					child = new NamedValue("math",
							new MixedContentElement(reader));
					break;
				}
				default: {
					// Unknown children are skipped with their whole subtree.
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
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			attrParsed = true;
			switch (elementNames.lookup(reader.getLocalName())) {
			case 2: {
				/* draw:notify-on-update-of-ranges */
				notifyOnUpdate = reader.getValue();
				break;
			}
			case 3: {
				/* xlink:href */
				href = reader.getValue();
				break;
			}
			case 4: {
				/* xlink:type */
				type = XlinkTypeConverter.parse(reader.getValue());
				break;
			}
			case 5: {
				/* xlink:show */
				show = OdfXlinkShowConverter.parse(reader.getValue());
				break;
			}
			case 6: {
				/* xlink:actuate */
				actuate = ActuateConverter
						.parse(reader.getValue());
				break;
			}
			default:
				attrParsed = false;
				break;
			}
			// The local name matched no entry, so the name from qualifiedName is tried; an
			// attribute matching neither is ignored.
			if (!attrParsed) {
				// retry with the prefixed attribute name
				String fullName = qualifiedName(reader);
				switch (elementNames.lookup(fullName)) {
				case 2: {
					/* draw:notify-on-update-of-ranges */
					notifyOnUpdate = reader.getValue();
					break;
				}
				case 3: {
					/* xlink:href */
					href = reader.getValue();
					break;
				}
				case 4: {
					/* xlink:type */
					type = XlinkTypeConverter
							.parse(reader.getValue());
					break;
				}
				case 5: {
					/* xlink:show */
					show = OdfXlinkShowConverter
							.parse(reader.getValue());
					break;
				}
				case 6: {
					/* xlink:actuate */
					actuate = ActuateConverter
							.parse(reader.getValue());
					break;
				}
				}
			}
		}
		// Returns the reader to the element node before child parsing starts.
		reader.moveToElement();
	}

	public ObjectElementData2(XmlReader reader) {
		this.parseFrom(reader);
	}

	public ObjectElementData2() {
		this.initDefaults();
	}

	@Override
	protected void reset() {
		// Assigns the values writeElement treats as absent, so after reset no xlink type, show or
		// actuate attribute is written.
		type = simpleType;
		show = 0;
		actuate = 0;
	}

	@Override
	protected void initDelegates() {
		// The factory creates the child through addObject, so its one-child rule applies.
		childFactory = new NamedValue.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ObjectElementData.AddObjectInternal(System.String)";
			}

			@Override
			public NamedValue create(String name) {
				return addObject(name);
			}
		};
	}

	@Override
	protected void createChildren() {}

	@Override
	public void writeElement(String nsUri, UriMappingWriter writer,
			String localName) {
		writer.writeStartElement(nsUri, localName, null);
		if (notifyOnUpdate != null) {
			writer.writeUriAttribute(
					"draw:notify-on-update-of-ranges",
					notifyOnUpdate);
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
		NamedValue vObject = child;
		if (vObject != null) {
			// document is written in the office prefix and math in the math prefix; a child with
			// any other name writes nothing.
			switch (elementNames.lookup(vObject.getName())) {
			case 0: {
				/* document */
				((DocumentElement) vObject.getValue()).writeElement("office", writer,
						vObject.getName());
				break;
			}
			case 1: {
				/* math */
				((MixedContentElement) vObject.getValue()).writeElement("math",
						writer, vObject.getName());
				break;
			}
			}
		}
		writer.writeEndElement();
	}

	private NamedValue addObject(String name) {
		// Only one object may be created: a second call throws even if it asks for a different
		// kind than the first.
		if (child != null) {
			throw new com.aspose.slides.exceptions.Exception("Object already is initialized.");
		}
		switch (elementNames.lookup(name)) {
		case 0: {
			/* document */
			child = new NamedValue("document", new DocumentElement());
			break;
		}
		case 1: {
			/* math */
			child = new NamedValue("math", new MixedContentElement());
			break;
		}
		default:
			throw new com.aspose.slides.exceptions.Exception(StringHelper.concatValues(
					"Wrong element: ", name));
		}
		// Returns the stored pair itself, so the caller fills in the new empty element through it.
		return child;
	}

	public final String getHref() {
		return href;
	}
}
