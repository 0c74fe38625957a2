/*
 * Parses an element that holds one of three alternative children (extremeValue, number or percent)
 * and stores it as a NamedValue that pairs the child's name with its parsed object. writeElement
 * looks up the stored name to pick the cast back to PlainElement6, ValueParser or
 * DoubleValueElement2. addPosition, reached through positionFactory.create, builds an empty child
 * of the named kind and refuses to build a second one. No attributes are read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EndPositionParser extends ElementBase3 {
	/**
	 * The name in this pair always fixes the value's type: extremeValue holds PlainElement6,
	 * number holds ValueParser, and percent holds DoubleValueElement2. The casts in writeElement
	 * rely on this.
	 */
	private NamedValue position;
	private NamedValue.Factory positionFactory;

	/**
	 * The same index order drives parseElement, writeElement and addPosition, so the three
	 * switches must stay in step with it.
	 */
	private static final AttributeNameTable CHILD_NAMES = new AttributeNameTable("extremeValue",
			"number", "percent");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean declareMissed = false;
		// after skipping an unknown child the reader already stands on the next node
		while ((declareMissed && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getName(), elementName))) {
			declareMissed = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// While parsing, a later alternative silently replaces an earlier one; addPosition
				// would throw instead.
				switch (CHILD_NAMES.indexOf(reader.getName())) {
				case 0:
					position = new NamedValue("extremeValue", new PlainElement6(reader));
					break;
				case 1:
					position = new NamedValue("number", new ValueParser(reader));
					break;
				case 2:
					position = new NamedValue("percent", new DoubleValueElement2(reader));
					break;
				default:
					reader.skip();
					declareMissed = true;
				}
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {

	}

	public EndPositionParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	public EndPositionParser() {
		initDefaults();
	}


	@Override
	protected void reset() {

	}

	@Override
	protected void initDelegates() {
		// The factory forwards create(name) to addPosition, so callers get an empty child that is
		// already stored in this object.
		positionFactory = new NamedValue.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorEndPositionElementData.AddPositionInternal(System.String)";
			}

			@Override
			public NamedValue create (String name) {
				return addPosition(name);
			}
		};
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		if (position != null) {
			// If the stored name is not in the table, no case matches and an empty element is
			// written.
			switch (CHILD_NAMES.indexOf(position.getName())) {
			case 0:
				((PlainElement6) position.getValue()).writeElement("cx", writer, position.getName());
				break;
			case 1:
				((ValueParser) position.getValue()).writeElement("cx", writer, position.getName());
				break;
			case 2:
				((DoubleValueElement2) position.getValue()).writeElement("cx", writer, position.getName());
				break;
			}
		}
		writer.writeEndElement();
	}

	private NamedValue addPosition(String name) {
		// Any existing position blocks this call, including one filled by parsing.
		if (position != null)
			throw new com.aspose.slides.exceptions.Exception("Position already is initialized.");
		switch (CHILD_NAMES.indexOf(name)) {
		case 0:
			position = new NamedValue("extremeValue", new PlainElement6());
			break;
		case 1:
			position = new NamedValue("number", new ValueParser());
			break;
		case 2:
			position = new NamedValue("percent", new DoubleValueElement2());
			break;
		default:
			// An unknown name such as "foo" fails with "Wrong element: foo" and leaves position
			// null.
			throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
		}
		return position;
	}

	public static abstract class EndPositionSetter extends com.aspose.slides.ms.System.DelegateBase {
	}

	public static abstract class EndPositionAdder extends com.aspose.slides.ms.System.DelegateBase {
	}
}
