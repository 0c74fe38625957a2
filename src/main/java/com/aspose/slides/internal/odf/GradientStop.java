/*
 * Holds one SVG gradient stop: its offset and stop-color text and its stop-opacity number are read
 * from attributes, every child element is skipped, and writeElement writes them back. NaN in
 * stopOpacity marks the attribute as absent, so only a parsed or set number is written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class GradientStop extends ElementBase3 {
	private String offset;

	private String stopColor;

	/**
	 * NaN after reset marks the opacity as unset; parseDouble replaces it when the attribute is
	 * present.
	 */
	private double stopOpacity;

	public abstract static class Setter extends com.aspose.slides.ms.System.Delegate {
	}

	public abstract static class Adder extends com.aspose.slides.ms.System.Delegate {
	}

	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable ATTRIBUTE_NAMES = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
			"svg:offset", "svg:stop-color", "svg:stop-opacity");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		final String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean skipped = false;
		// Reads the next node unless an unexpected node already moved the reader on;
		// node type 15 is an end tag, which closes this element when its name matches.
		while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT
						|| !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(),
								elementName))) {
			skipped = false;
			// node type 1 is an element
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// No child names are in the table, so only default applies and every child subtree
				// is skipped.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
				default:
					reader.skip();
					skipped = true;
					break;
				}
			}
		}
	}

	/**
	 * Matches each attribute by raw name and, failing that, by qualifiedName(reader). Namespace
	 * declarations and unknown names are ignored.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		for (; reader.moveToNextAttribute();) {
			if (("xmlns").equals(reader.getPrefix())) {
				continue;
			}
			boolean handled = true;
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
			case 0: {
				offset = reader.getValue();
				break;
			}
			case 1: {
				stopColor = reader.getValue();
				break;
			}
			case 2: {
				stopOpacity = parseDouble(reader.getValue());
				break;
			}
			default:
				handled = false;
				break;
			}
			if (handled) {
				continue;
			}
			int nameIndex = ATTRIBUTE_NAMES.indexOf(qualifiedName(reader));
			switch (nameIndex) {
			case 0: {
				offset = reader.getValue();
				break;
			}
			case 1: {
				stopColor = reader.getValue();
				break;
			}
			case 2: {
				stopOpacity = parseDouble(reader.getValue());
				break;
			}
			}
		}
		// Puts the reader back on the element so parseElement's empty-element check sees the
		// element, not the last attribute.
		reader.moveToElement();
	}

	public GradientStop(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	public GradientStop() {
		initDefaults();
	}

	@Override
	protected void reset() {
		stopOpacity = Double.NaN;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String name) {
		// offset is written in every case, stop-color only when it was read, and stop-opacity only
		// when it is not NaN.
		writer.writeStartElement(prefix, name, null);
		writer.writeUriAttribute("svg:offset", offset);
		if (stopColor != null) {
			writer.writeUriAttribute("svg:stop-color", stopColor);
		}
		if (!com.aspose.slides.ms.System.DoubleHelper.isNaN(stopOpacity)) {
			writer.writeUriAttribute("svg:stop-opacity",
					com.aspose.slides.ms.System.Xml.XmlValueConverter.doubleToString(stopOpacity));
		}
		writer.writeEndElement();
	}
}
