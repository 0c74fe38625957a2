/*
 * Keeps the attributes of a marker element, which are a path with its view box and an optional
 * size, and writes them back out. Child elements are skipped while parsing. Because reset sets
 * nothing, fields start at Java defaults, so recreateOnEdit is false until an attribute sets it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class MarkerElement extends ElementBase3 {
	private boolean recreateOnEdit;
	private String width;
	private String height;
	private String viewBox;
	private String pathData;
	private static final AttributeNameTable attributeNames = new AttributeNameTable("draw:recreate-on-edit", "svg:width",
			"svg:height", "svg:viewBox", "svg:d");

	@Override
	protected void parseElement(XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		boolean bSkipRead = false;
		// When a child has just been skipped, the reader already stands on the next node, so
		// read() is not called again.
		while (bSkipRead && !reader.isEof() || reader.read()) {
			// node type 15 is an end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT
					&& StringHelper.equalsOrdinal(reader.getName(), elementName)) {
				break;
			}

			bSkipRead = false;
			// node type 1 is an element
			if (reader.getNodeType() == XmlReader.ELEMENT) {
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
			if ("xmlns".equals(reader.getName())) {
				continue;
			}

			boolean bSkipDefaultNamespace = true;
			// Falls back to the qualified-name lookup only when the local name matches none of the
			// five entries.
			switch (attributeNames.indexOf(reader.getLocalName())) {
			case 0:
				recreateOnEdit = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 1:
				width = reader.getValue();
				break;
			case 2:
				height = reader.getValue();
				break;
			case 3:
				viewBox = reader.getValue();
				break;
			case 4:
				pathData = reader.getValue();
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
				recreateOnEdit = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 1:
				width = reader.getValue();
				break;
			case 2:
				height = reader.getValue();
				break;
			case 3:
				viewBox = reader.getValue();
				break;
			case 4:
				pathData = reader.getValue();
				break;
			default:
				break;
			}
		}

		// Moves back from the attributes to the element, so the empty-element test in parseElement
		// sees the element and not an attribute.
		reader.moveToElement();
	}

	public MarkerElement(XmlReader reader) {

		parseFrom(reader);
	}

	public MarkerElement() {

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
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elementName) {
		writer.writeStartElement(prefix, elementName, null);
		// Always written as true or false, even when the source had no such attribute.
		writer.writeUriAttribute("draw:recreate-on-edit", recreateOnEdit ? "true" : "false");
		if (width != null) {
			writer.writeUriAttribute("svg:width", width);
		}

		if (height != null) {
			writer.writeUriAttribute("svg:height", height);
		}

		// viewBox and pathData are written even when null, whereas width and height are written
		// only when set.
		writer.writeUriAttribute("svg:viewBox", viewBox);
		writer.writeUriAttribute("svg:d", pathData);
		writer.writeEndElement();
	}
}
