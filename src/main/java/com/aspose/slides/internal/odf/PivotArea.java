/*
 * Reads and writes a pivotArea element. parseAttributes copies its attributes into fields,
 * parseElement keeps one nested pivotArea child in references, and writeElement emits them back in
 * that shape. reset and createChildren supply the defaults that writeElement compares against, so
 * an attribute whose field still holds its default is left out of the output. Unsigned 32-bit
 * attributes are held in long fields that are masked to their low 32 bits on every parse.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class PivotArea extends ElementBase3 {
	private int pane;
	private boolean showHeader;
	private boolean label;
	private boolean data;
	private boolean extendable;
	/**
	 * From count through click, each long field holds an unsigned 32-bit value, because every
	 * parse masks with 0xffffffffL and keeps it in the range 0..4294967295.
	 */
	private long count;
	private int axis;
	private long dimension;
	private long start;
	private long min;
	private long max;
	private long activeRow;
	private long activeCol;
	private long previousRow;
	private long previousCol;
	private long click;
	private String relId;
	private PivotAreaElement references;
	/**
	 * This is the default pane. reset assigns it and writeElement compares against it, so a
	 * topLeft pane is never written out.
	 */
	public static final int topLeftPane = PaneType.parse("topLeft");
	/**
	 * The index returned by this table selects a switch case. Index 0 is the child element name,
	 * and indexes 1 to 17 are the attributes in this order, so reordering the table means changing
	 * both attribute switches and the child switch.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeKeys = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
			"pivotArea", "pane", "showHeader", "label", "data",
			"extendable", "count", "axis", "dimension", "start", "min", "max",
			"activeRow", "activeCol", "previousRow", "previousCol", "click",
			"r:id");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		// The name is captured before parseAttributes moves the reader onto the attributes. Each
		// end tag is then compared with it using an ordinal comparison.
		String startTag = reader.getName();
		parseAttributes(reader);
		// A self-closing element has no children and no end tag, so reading further would consume
		// the parent's nodes.
		if (reader.isEmptyElement()) {
			return;
		}
		// reader.skip() already leaves the reader on the following node, so this flag is set after
		// it. The loop condition then checks only isEof instead of calling read(), which would
		// pass over that node.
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
				// Index 0 is the name pivotArea, so a nested pivotArea child is parsed into
				// references, and a second such child replaces the first. The loop continues with
				// skipRead false, so read() runs next.
				switch (attributeKeys.getIndex(reader.getName())) {
				case 0:
					references = new PivotAreaElement(reader);
					continue;
				default:
					reader.skip();
					skipRead = true;
					continue;
				}
			}
		}
	}

	/**
	 * Each attribute is visited once and assigned by name. Attributes absent from the element
	 * leave their fields unchanged, and names that neither lookup finds are ignored.
	 */
	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// A bare xmlns default-namespace declaration carries no data for this element.
			if ("xmlns".equals(reader.getName())) {
				continue;
			}
			// This stays true when the local name matched. Otherwise the qualified name is tried
			// in the second switch.
			boolean f = true;
			switch (attributeKeys.getIndex(reader.getLocalName())) {
			case 1: {
				pane = PaneType.parse(reader.getValue());
				break;
			}
			case 2: {
				showHeader = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader
						.getValue());
				break;
			}
			case 3: {
				label = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader
						.getValue());
				break;
			}
			case 4: {
				data = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader
						.getValue());
				break;
			}
			case 5: {
				extendable = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader
						.getValue());
				break;
			}
			case 6: {
				// For example, a value that parses to -1 is masked to 4294967295, while 42 stays
				// 42.
				count = com.aspose.slides.ms.System.Xml.XmlValueConverter
						.parseLong(reader.getValue()) & 0xffffffffL;
				break;
			}
			case 7: {
				axis = AxisConverter.parse(reader.getValue());
				break;
			}
			case 8: {
				dimension = com.aspose.slides.ms.System.Xml.XmlValueConverter
						.parseLong(reader.getValue()) & 0xffffffffL;
				break;
			}
			case 9: {
				start = com.aspose.slides.ms.System.Xml.XmlValueConverter
						.parseLong(reader.getValue()) & 0xffffffffL;
				break;
			}
			case 10: {
				min = com.aspose.slides.ms.System.Xml.XmlValueConverter
						.parseLong(reader.getValue()) & 0xffffffffL;
				break;
			}
			case 11: {
				max = com.aspose.slides.ms.System.Xml.XmlValueConverter
						.parseLong(reader.getValue()) & 0xffffffffL;
				break;
			}
			case 12: {
				activeRow = com.aspose.slides.ms.System.Xml.XmlValueConverter
						.parseLong(reader.getValue()) & 0xffffffffL;
				break;
			}
			case 13: {
				activeCol = com.aspose.slides.ms.System.Xml.XmlValueConverter
						.parseLong(reader.getValue()) & 0xffffffffL;
				break;
			}
			case 14: {
				previousRow = com.aspose.slides.ms.System.Xml.XmlValueConverter
						.parseLong(reader.getValue()) & 0xffffffffL;
				break;
			}
			case 15: {
				previousCol = com.aspose.slides.ms.System.Xml.XmlValueConverter
						.parseLong(reader.getValue()) & 0xffffffffL;
				break;
			}
			case 16: {
				click = com.aspose.slides.ms.System.Xml.XmlValueConverter
						.parseLong(reader.getValue()) & 0xffffffffL;
				break;
			}
			case 17: {
				relId = reader.getValue();
				break;
			}
			default: {
				f = false;
				break;
			}
			}
			// This second lookup uses the qualified name. It is how r:id reaches case 17, because
			// its local name id is not in the table. The cases repeat the first switch, so a
			// change to one conversion must be made in both places.
			if(!f) {
				switch (attributeKeys.getIndex(qualifiedName(reader))) {
					case 1:
						pane = PaneType.parse(reader.getValue());
						continue;
					case 2:
						showHeader = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader
								.getValue());
						continue;
					case 3:
						label = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader
								.getValue());
						continue;
					case 4:
						data = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader
								.getValue());
						continue;
					case 5:
						extendable = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader
								.getValue());
						continue;
					case 6:
						count = com.aspose.slides.ms.System.Xml.XmlValueConverter
								.parseLong(reader.getValue()) & 0xffffffffL;
						continue;
					case 7:
						axis = AxisConverter.parse(reader.getValue());
						continue;
					case 8:
						dimension = com.aspose.slides.ms.System.Xml.XmlValueConverter
								.parseLong(reader.getValue()) & 0xffffffffL;
						continue;
					case 9:
						start = com.aspose.slides.ms.System.Xml.XmlValueConverter
								.parseLong(reader.getValue()) & 0xffffffffL;
						continue;
					case 10:
						min = com.aspose.slides.ms.System.Xml.XmlValueConverter
								.parseLong(reader.getValue()) & 0xffffffffL;
						continue;
					case 11:
						max = com.aspose.slides.ms.System.Xml.XmlValueConverter
								.parseLong(reader.getValue()) & 0xffffffffL;
						continue;
					case 12:
						activeRow = com.aspose.slides.ms.System.Xml.XmlValueConverter
								.parseLong(reader.getValue()) & 0xffffffffL;
						continue;
					case 13:
						activeCol = com.aspose.slides.ms.System.Xml.XmlValueConverter
								.parseLong(reader.getValue()) & 0xffffffffL;
						continue;
					case 14:
						previousRow = com.aspose.slides.ms.System.Xml.XmlValueConverter
								.parseLong(reader.getValue()) & 0xffffffffL;
						continue;
					case 15:
						previousCol = com.aspose.slides.ms.System.Xml.XmlValueConverter
								.parseLong(reader.getValue()) & 0xffffffffL;
						continue;
					case 16:
						click = com.aspose.slides.ms.System.Xml.XmlValueConverter
								.parseLong(reader.getValue()) & 0xffffffffL;
						continue;
					case 17:
						relId = reader.getValue();
						continue;
				}
			}
		}
		// This moves the reader off the last attribute and back to the element, so isEmptyElement
		// and read() in parseElement act on the element node.
		reader.moveToElement();
	}

	public PivotArea(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	public PivotArea() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// These are the values that writeElement treats as absent. relId and references are not
		// reset here.
		pane = topLeftPane;
		showHeader = false;
		label = false;
		data = false;
		extendable = false;
		count = 0;
		axis = 0;
		dimension = 0;
		start = 0;
		min = 0;
		max = 0;
		activeRow = 0;
		activeCol = 0;
		previousRow = 0;
		previousCol = 0;
		click = 0;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
		// This gives references an instance that writeElement can call when it writes the nested
		// child.
		references = new PivotAreaElement();
	}

	@Override
	public void writeElement(String ns, com.aspose.slides.internal.markup.UriMappingWriter writer,
			String name) {
		writer.writeStartElement(ns, name, null);
		// Each test from here on mirrors a value set in reset, so only non-default attributes are
		// written.
		if (pane != topLeftPane) {
			writer.writeUriAttribute("pane", PaneType.format(pane));
		}
		if (showHeader) {
			writer.writeUriAttribute("showHeader", showHeader ? "1" : "0");
		}
		if (label) {
			writer.writeUriAttribute("label", label ? "1" : "0");
		}
		if (data) {
			writer.writeUriAttribute("data", data ? "1" : "0");
		}
		if (extendable) {
			writer.writeUriAttribute("extendable", extendable ? "1" : "0");
		}
		// A count of 0 is the reset value and is omitted, while a count of 3 is written as
		// count="3".
		if ((count & 0xffffffffL) != 0) {
			writer.writeUriAttribute("count",
					com.aspose.slides.ms.System.Xml.XmlValueConverter
							.uintToString(count));
		}
		if (axis != 0) {
			writer.writeUriAttribute("axis", AxisConverter.format(axis));
		}
		if ((dimension & 0xffffffffL) != 0) {
			writer.writeUriAttribute("dimension",
					com.aspose.slides.ms.System.Xml.XmlValueConverter
							.uintToString(dimension));
		}
		if ((start & 0xffffffffL) != 0) {
			writer.writeUriAttribute("start", com.aspose.slides.ms.System.Xml.XmlValueConverter
					.uintToString(start));
		}
		if ((min & 0xffffffffL) != 0) {
			writer.writeUriAttribute("min", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(min));
		}
		if ((max & 0xffffffffL) != 0) {
			writer.writeUriAttribute("max", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(max));
		}
		if ((activeRow & 0xffffffffL) != 0) {
			writer.writeUriAttribute("activeRow",
					com.aspose.slides.ms.System.Xml.XmlValueConverter
							.uintToString(activeRow));
		}
		if ((activeCol & 0xffffffffL) != 0) {
			writer.writeUriAttribute("activeCol",
					com.aspose.slides.ms.System.Xml.XmlValueConverter
							.uintToString(activeCol));
		}
		if ((previousRow & 0xffffffffL) != 0) {
			writer.writeUriAttribute("previousRow",
					com.aspose.slides.ms.System.Xml.XmlValueConverter
							.uintToString(previousRow));
		}
		if ((previousCol & 0xffffffffL) != 0) {
			writer.writeUriAttribute("previousCol",
					com.aspose.slides.ms.System.Xml.XmlValueConverter
							.uintToString(previousCol));
		}
		if ((click & 0xffffffffL) != 0) {
			writer.writeUriAttribute("click", com.aspose.slides.ms.System.Xml.XmlValueConverter
					.uintToString(click));
		}
		// relId gets no value in reset, so it is written only after an r:id attribute was read or
		// the field was set some other way.
		if (relId != null) {
			{
				// If no enclosing scope binds the relationships namespace, the r prefix is
				// declared on this element so that the r:id written next resolves.
				if (writer
						.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
					writer.writeAttribute(
							"xmlns",
							"r",
							null,
							"http://schemas.openxmlformats.org/officeDocument/2006/relationships");
				}
				writer.writeUriAttribute("r:id", relId);
			}
		}
		// The nested child is written only after all attributes, because attributes must precede
		// element content.
		references.writeElement("ssml", writer, "pivotArea");
		writer.writeEndElement();
	}

	public static abstract class PivotAreaCallback extends com.aspose.slides.ms.System.Delegate {
	}

	public static abstract class PivotAreaHolder extends com.aspose.slides.ms.System.Delegate {
	}
}
