/*
 * Parses an element that holds one of two alternative children, number (a ValueParser) or percent
 * (a DoubleValueElement2), and stores it as a NamedValue keyed by the child's name. writeElement
 * casts the value back according to that name. addPosition, reached through
 * positionFactory.create, creates an empty child of the named kind and throws if a position
 * already exists or the name is unknown. Attributes are ignored and other children are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MiddlePositionParser extends ElementBase3 {
	/**
	 * The name decides the value's type: number holds ValueParser and percent holds
	 * DoubleValueElement2. writeElement's casts depend on this pairing.
	 */
	private NamedValue position;
	private NamedValue.Factory positionFactory;

	/**
	 * Index 0 is number and index 1 is percent in all three switches, with no extremeValue option
	 * here.
	 */
	private static final AttributeNameTable CHILD_NAMES = new AttributeNameTable("number", "percent");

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
				// While parsing, a later number or percent child replaces an earlier one without
				// error.
				switch (CHILD_NAMES.indexOf(reader.getName())) {
					case 0:
						position = new NamedValue("number", new ValueParser(reader));
						break;
					case 1:
						position = new NamedValue("percent", new DoubleValueElement2(reader));
						break;
					default:
						reader.skip();
						// skip() leaves the reader on the next node, so the loop must not read
						// again before examining it.
						declareMissed = true;
				}
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {

	}

	public MiddlePositionParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	public MiddlePositionParser() {
		initDefaults();
	}


	@Override
	protected void reset() {

	}

	@Override
	protected void initDelegates() {
		// create(name) delegates to addPosition, which stores the new empty child before returning
		// it.
		positionFactory = new NamedValue.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorMiddlePositionElementData.AddPositionInternal(System.String)";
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
			// A name outside the table matches no case, and only the empty outer element is
			// written.
			switch (CHILD_NAMES.indexOf(position.getName())) {
				case 0:
					((ValueParser) position.getValue()).writeElement("cx", writer, position.getName());
					break;
				case 1:
					((DoubleValueElement2) position.getValue()).writeElement("cx", writer, position.getName());
					break;
			}
		}
		writer.writeEndElement();
	}

	private NamedValue addPosition(String name) {
		// Fails even if the existing position came from parsing rather than from an earlier add.
		if (position != null)
			throw new com.aspose.slides.exceptions.Exception("Position already is initialized.");
		switch (CHILD_NAMES.indexOf(name)) {
			case 0:
				position = new NamedValue("number", new ValueParser());
				break;
			case 1:
				position = new NamedValue("percent", new DoubleValueElement2());
				break;
			default:
				// For example, "extremeValue" is not accepted here and fails with "Wrong element:
				// extremeValue".
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
		}
		return position;
	}

	public static abstract class MiddlePositionSetter extends com.aspose.slides.ms.System.DelegateBase {
	}

	public static abstract class MiddlePositionAdder extends com.aspose.slides.ms.System.DelegateBase {
	}
}
