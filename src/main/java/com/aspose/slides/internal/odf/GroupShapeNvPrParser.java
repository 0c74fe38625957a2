package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Parses non-visual group shape properties from the cNvPr and cNvGrpSpPr children; this element
 * takes no attributes.
 */
public class GroupShapeNvPrParser extends NonVisualPropsBase {
	private NonVisualDrawingPropsParser cNvPr;
	private NonVisualGroupDrawingShapeProps cNvGrpSpPr;

	@Override
	/**
	 * Parses element content and attributes.
	 */
	protected void parseElement(XmlReader reader) {
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean mark = false;
		// after a skip the reader already stands on the next node
		while (mark && !reader.isEof() || reader.read()) {
			mark = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
				break;
			if (reader.getNodeType() != XmlReader.ELEMENT)
				continue;
			// A repeated child replaces the earlier one, and unknown children are skipped with
			// their content.
			switch (attrNames.indexOf(reader.getLocalName())) {
			case 0:
				cNvPr = new NonVisualDrawingPropsParser(reader);
				break;
			case 1:
				cNvGrpSpPr = new NonVisualGroupDrawingShapeProps(reader);
				break;
			default:
				reader.skip();
				mark = true;
				break;
			}
		}
	}

	private static final AttributeNameTable attrNames = new AttributeNameTable(//
			"cNvPr", //$NON-NLS-1$
			"cNvGrpSpPr" //$NON-NLS-1$
	);

	private void parseAttributes(XmlReader reader) {
	}

	/**
	 * Creates and parses element.
	 * 
	 * @param reader
	 *            Xml reader to read data from.
	 */
	public GroupShapeNvPrParser(XmlReader reader) {
		parseFrom(reader);
	}

	/**
	 * Creates element but doesn't parse.
	 */
	public GroupShapeNvPrParser() {
		initDefaults();
	}

	@Override
	/**
	 * Resets element state.
	 */
	protected void reset() {
	}

	@Override
	/**
	 * Initializes delegates.
	 */
	protected void initDelegates() {
	}

	@Override
	/**
	 * Creates children elements.
	 */
	protected void createChildren() {
		// These defaults keep both fields non-null for writeTo when the input lacks them.
		cNvPr = new NonVisualDrawingPropsParser();
		cNvGrpSpPr = new NonVisualGroupDrawingShapeProps();
	}

	@Override
	/**
	 * Writes data to new element.
	 * 
	 * @param prefix
	 *            Namespace prefix.
	 * @param writer
	 *            XML markup writer.
	 * @param localName
	 *            The local name of the element.
	 */
	public void writeElement(String prefix, UriMappingWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		// Both children are written in this fixed order under prefix cdr, whatever order or prefix
		// the input had.
		cNvPr.writeElement("cdr", writer, "cNvPr"); //$NON-NLS-1$ //$NON-NLS-2$

		cNvGrpSpPr.writeElement("cdr", writer, "cNvGrpSpPr"); //$NON-NLS-1$ //$NON-NLS-2$

		writer.writeEndElement();
	}

	/**
	 * Gets the non-visual drawing properties.
	 */
	@Override
	public NonVisualDrawingPropsParser getCNvPr() {
		return cNvPr;
	}

	/**
	 * Gets the non-visual group shape drawing properties.
	 */
	@Override
	public NonVisualGroupDrawingShapeProps getCNvGrpSpPr() {
		return cNvGrpSpPr;
	}

}
