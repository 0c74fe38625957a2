/*
 * Parses and writes a non-visual properties container with three known children, cNvPr, cNvCxnSpPr
 * and nvPr, each held by its own parser object. parseElement builds a parser from the reader for
 * each known child and skips any other child. createChildren supplies empty parsers for all three.
 * writeElement then writes the three children in a fixed order under the "p" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NonVisualShape extends ShapeElementBase {

	private NonVisualDrawingPropsParser drawingProps;
	private NonVisualConnectorPropertiesParser cxnSpLocks;
	private NvDrawingPropsParser appProps;

	private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable(
			"cNvPr",
			"cNvCxnSpPr",
			"nvPr"
			);

	@Override
	protected void parseElement(XmlReader reader) {
		String elemName = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		boolean needRead = false;
		// after a skip the reader already stands on the next node
		while ((needRead && !reader.isEof()) || reader.read()) {
			needRead = false;
			if ((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getLocalName(), elemName))
				break;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				{
					String localName = reader.getLocalName();
					// Each matched child's constructor consumes its own subtree, so needRead stays
					// false; a repeated child replaces the parser stored for the earlier one.
					switch (ATTRIBUTE_NAMES.indexOf(localName)) {
						case 0:
							drawingProps = new NonVisualDrawingPropsParser(reader);
							break;
						case 1:
							cxnSpLocks = new NonVisualConnectorPropertiesParser(reader);
							break;
						case 2:
							appProps = new NvDrawingPropsParser(reader);
							break;
						default:
							reader.skip();
							needRead = true;
							break;
					}
				}
			}
		}
	}


	private void readAttributes(XmlReader reader) {
	}

	public NonVisualShape(XmlReader reader) {
		parseFrom(reader);
	}

	public NonVisualShape() {
		initDefaults();
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
		drawingProps = new NonVisualDrawingPropsParser();
		cxnSpLocks = new NonVisualConnectorPropertiesParser();
		appProps = new NvDrawingPropsParser();
	}

	@Override
	public void writeElement(String writerPrefix, UriMappingWriter writer, String writingElementLocalName) {
		// The children are written in this fixed order whatever their order in the input, and all
		// three fields must be non-null by this point.
		writer.writeStartElement(writerPrefix, writingElementLocalName, null);
		drawingProps.writeElement("p", writer, "cNvPr");
		cxnSpLocks.writeElement("p", writer, "cNvCxnSpPr");
		appProps.writeElement("p", writer, "nvPr");
		writer.writeEndElement();
	}

	@Override
	public NonVisualDrawingPropsParser getCNvPr() {
		return drawingProps;
	}

	@Override
	public NonVisualConnectorPropertiesParser getCNvCxnSpPr() {
		return cxnSpLocks;
	}

	@Override
	public NvDrawingPropsParser getNvPr() {
		return appProps;
	}
}
