/*
 * Reads and writes a printOptions element that has five boolean attributes and no children.
 * Attributes are parsed into fields and any child subtree is skipped. writeElement writes an
 * attribute only when its field differs from the value set by reset. gridLinesSet defaults to true
 * while the other four default to false, so its test in writeElement is inverted.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class PrintOptions extends ElementBase3 {
	private boolean horizontalCentered;
	private boolean verticalCentered;
	private boolean headings;
	private boolean gridLines;
	private boolean gridLinesSet;
	/**
	 * Indexes 0 to 4 match the cases in parseAttributes. The table is also looked up for child
	 * names, but no case handles any index there.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeKeys = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
			"horizontalCentered", "verticalCentered", "headings",
			"gridLines", "gridLinesSet");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String startTag = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean skipRead = false;
		while ((skipRead && !reader.isEof())
				|| reader.read()) {
			skipRead = false;
			// node type 15 is the end of this element
			if (reader.getNodeType() == XmlReader.END_ELEMENT
					&& com.aspose.slides.ms.System.StringHelper.equalsOrdinal(
							reader.getName(), startTag)) {
				return;
			}
			// node type 1 is a child element; unknown ones are skipped
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// There are no cases, so every child element takes the default branch and its
				// subtree is skipped.
				switch (attributeKeys.getIndex(reader.getName())) {

				default:
					reader.skip();
					skipRead = true;
					continue;
				}
			}
		}
	}

	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getName())) {
				continue;
			}
			// This is cleared when the local name is not in the table, which sends the attribute
			// to the qualified-name lookup below.
			boolean f = true;
			switch (attributeKeys.getIndex(reader.getLocalName())) {
			case 0: {
				horizontalCentered = com.aspose.slides.ms.System.Xml.XmlValueConverter
						.parseBoolean(reader.getValue());
				break;
			}
			case 1: {
				verticalCentered = com.aspose.slides.ms.System.Xml.XmlValueConverter
						.parseBoolean(reader.getValue());
				break;
			}
			case 2: {
				headings = com.aspose.slides.ms.System.Xml.XmlValueConverter
						.parseBoolean(reader.getValue());
				break;
			}
			case 3: {
				gridLines = com.aspose.slides.ms.System.Xml.XmlValueConverter
						.parseBoolean(reader.getValue());
				break;
			}
			case 4: {
				gridLinesSet = com.aspose.slides.ms.System.Xml.XmlValueConverter
						.parseBoolean(reader.getValue());
				break;
			}
			default: {
				f = false;
				break;
			}
			}
			if(!f) {
				// This retries the lookup with the qualified name. A name found by neither lookup
				// is ignored and leaves its field unchanged.
				switch (attributeKeys.getIndex(qualifiedName(reader))) {
					case 0:
						horizontalCentered = com.aspose.slides.ms.System.Xml.XmlValueConverter
								.parseBoolean(reader.getValue());
						continue;
					case 1:
						verticalCentered = com.aspose.slides.ms.System.Xml.XmlValueConverter
								.parseBoolean(reader.getValue());
						continue;
					case 2:
						headings = com.aspose.slides.ms.System.Xml.XmlValueConverter
								.parseBoolean(reader.getValue());
						continue;
					case 3:
						gridLines = com.aspose.slides.ms.System.Xml.XmlValueConverter
								.parseBoolean(reader.getValue());
						continue;
					case 4:
						gridLinesSet = com.aspose.slides.ms.System.Xml.XmlValueConverter
								.parseBoolean(reader.getValue());
						continue;
				}
			}
		}
		// This puts the reader back on the element, so the isEmptyElement check in parseElement
		// reads the element itself rather than an attribute.
		reader.moveToElement();
	}

	public PrintOptions(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	public PrintOptions() {
		initDefaults();
	}

	@Override
	protected void reset() {
		horizontalCentered = false;
		verticalCentered = false;
		headings = false;
		gridLines = false;
		// This is the only default that is true, so writeElement writes gridLinesSet only when it
		// is false.
		gridLinesSet = true;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String ns, com.aspose.slides.internal.markup.UriMappingWriter writer,
			String name) {
		writer.writeStartElement(ns, name, null);
		// Because this branch runs only when the flag is true, the value written is always 1, and
		// false is expressed by leaving the attribute out.
		if (horizontalCentered) {
			writer.writeUriAttribute("horizontalCentered",
					horizontalCentered ? "1" : "0");
		}
		if (verticalCentered) {
			writer.writeUriAttribute("verticalCentered", verticalCentered ? "1"
					: "0");
		}
		if (headings) {
			writer.writeUriAttribute("headings", headings ? "1" : "0");
		}
		if (gridLines) {
			writer.writeUriAttribute("gridLines", gridLines ? "1" : "0");
		}
		// For example, after reset gridLinesSet is true and nothing is written. A parsed
		// gridLinesSet="0" makes it false, and gridLinesSet="0" is written back.
		if (!gridLinesSet) {
			writer.writeUriAttribute("gridLinesSet", gridLinesSet ? "1" : "0");
		}
		writer.writeEndElement();
	}

	public static abstract class PrintOptionsCallback extends com.aspose.slides.ms.System.Delegate {
		public abstract void invoke(PrintOptions item);
	}

	public static abstract class PrintOptionsHolder extends com.aspose.slides.ms.System.Delegate {
	}
}
