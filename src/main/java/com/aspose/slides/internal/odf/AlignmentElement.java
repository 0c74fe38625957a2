/*
 * Reads and writes an element made of nine alignment attributes, with no child content of its own.
 * Parsing stores each recognised attribute in a field. Enum names go through HorizontalAlignment
 * and VerticalAlignment, unsigned numbers through a 32-bit mask, and flags through parseTriState;
 * any child element is skipped. reset gives every field a marker meaning "not given", and
 * writeElement emits only the attributes whose field differs from that marker.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class AlignmentElement extends ElementBase3 {
	
	private int horizontal;
	
	private int vertical;

	/**
	 * Unsigned 32-bit value held in a long; 0xFFFFFFFF is the unset marker that reset assigns and
	 * writeElement tests, and indent and readingOrder use the same convention.
	 */
	private long textRotation;

	/**
	 * Tri-state flag: -1 means unset, 1 is written as "1" and any other value as "0";
	 * justifyLastLine and shrinkToFit follow the same rule.
	 */
	private byte wrapText;

	private long indent;

	private int relativeIndent;

	private byte justifyLastLine;

	private byte shrinkToFit;

	private long readingOrder;

	/**
	 * A name's position in this table is the case number used by both switches in readAttributes,
	 * so reordering the names would send values to the wrong fields.
	 */
	private static final AttributeNameTable attributeNames = new AttributeNameTable("horizontal", "vertical",
			"textRotation", "wrapText", "indent", "relativeIndent", "justifyLastLine", "shrinkToFit", "readingOrder");

	@Override
	protected void parseElement(XmlReader reader) {
		String startTag = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean skipReading = false;
		// After reader.skip() the reader already stands on the node after the skipped subtree, so
		// skipReading suppresses the next read() to avoid losing that node.
		while (skipReading && !reader.isEof() || reader.read()) {
			// node type 15: end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT
					&& StringHelper.equalsOrdinal(reader.getLocalName(), startTag)) {
				break;
			}
			skipReading = false;
			// node type 1: element
			if (reader.getNodeType() != XmlReader.ELEMENT) {
				continue;
			}
			// No child name has a case, so every child element, known or not, is skipped whole.
			switch (attributeNames.indexOf(reader.getLocalName())) {
			default: {
				reader.skip();
				skipReading = true;
				break;
			}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations carry no alignment data.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			boolean matched = true;
			switch (attributeNames.indexOf(reader.getName())) {
			case 0: {
				horizontal = HorizontalAlignment.parse(reader.getValue());
				break;
			}
			case 1: {
				vertical = VerticalAlignment.parse(reader.getValue());
				break;
			}
			case 2: {
				// Keeps only the low 32 bits, so 5 stays 5 and 4294967301 also becomes 5.
				textRotation = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
				break;
			}
			case 3: {
				wrapText = parseTriState(reader.getValue());
				break;
			}
			case 4: {
				indent = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
				break;
			}
			case 5: {
				relativeIndent = XmlValueConverter.parseInt(reader.getValue());
				break;
			}
			case 6: {
				justifyLastLine = parseTriState(reader.getValue());
				break;
			}
			case 7: {
				shrinkToFit = parseTriState(reader.getValue());
				break;
			}
			case 8: {
				readingOrder = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
				break;
			}
			default: {
				matched = false;
			}
				break;
			}
			// When the plain name matches nothing, the lookup is retried with the name from
			// qualifiedName, using the same case mapping; attributes unknown under both names are
			// ignored.
			if (!matched) {
				switch (attributeNames.indexOf(qualifiedName(reader))) {
				case 0: {
					horizontal = HorizontalAlignment.parse(reader.getValue());
					break;
				}
				case 1: {
					vertical = VerticalAlignment.parse(reader.getValue());
					break;
				}
				case 2: {
					textRotation = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
					break;
				}
				case 3: {
					wrapText = parseTriState(reader.getValue());
					break;
				}
				case 4: {
					indent = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
					break;
				}
				case 5: {
					relativeIndent = XmlValueConverter.parseInt(reader.getValue());
					break;
				}
				case 6: {
					justifyLastLine = parseTriState(reader.getValue());
					break;
				}
				case 7: {
					shrinkToFit = parseTriState(reader.getValue());
					break;
				}
				case 8: {
					readingOrder = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFl;
					break;
				}
				default: {
				}
					break;
				}
			}
		}
		// Moves back from the last attribute to the element, so the isEmptyElement check and the
		// child loop in parseElement start from the element node.
		reader.moveToElement();
	}

	public AlignmentElement(XmlReader reader) {
		parseFrom(reader);
	}

	public AlignmentElement() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// Zero means no alignment was given, so writeElement leaves horizontal and vertical out.
		horizontal = 0;
		vertical = 0;
		textRotation = 0xFFFFFFFFl;
		wrapText = -1;
		indent = 0xFFFFFFFFl;
		relativeIndent = 0;
		justifyLastLine = -1;
		shrinkToFit = -1;
		readingOrder = 0xFFFFFFFFl;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String ns, UriMappingWriter output, String tagName) {
		output.writeStartElement(ns, tagName, null);
		if (horizontal != 0) {
			output.writeUriAttribute("horizontal", HorizontalAlignment.toXmlValue(horizontal));
		}
		if (vertical != 0) {
			output.writeUriAttribute("vertical", VerticalAlignment.toXmlValue(vertical));
		}
		// Compares the low 32 bits with the unset marker; after reset the value is 0xFFFFFFFF and
		// no attribute is written.
		if ((textRotation & 0xFFFFFFFFl) != 0xFFFFFFFFl) {
			output.writeUriAttribute("textRotation", XmlValueConverter.uintToString(textRotation));
		}
		if (wrapText != -1) {
			output.writeUriAttribute("wrapText", wrapText == 1 ? "1" : "0");
		}
		if ((indent & 0xFFFFFFFFl) != 0xFFFFFFFFl) {
			output.writeUriAttribute("indent", XmlValueConverter.uintToString(indent));
		}
		if (relativeIndent != 0) {
			output.writeUriAttribute("relativeIndent", XmlValueConverter.intToString(relativeIndent));
		}
		if (justifyLastLine != -1) {
			output.writeUriAttribute("justifyLastLine", justifyLastLine == 1 ? "1" : "0");
		}
		if (shrinkToFit != -1) {
			output.writeUriAttribute("shrinkToFit", shrinkToFit == 1 ? "1" : "0");
		}
		if ((readingOrder & 0xFFFFFFFFl) != 0xFFFFFFFFl) {
			output.writeUriAttribute("readingOrder", XmlValueConverter.uintToString(readingOrder));
		}
		output.writeEndElement();
	}

	public static abstract class AlignmentAdder extends Delegate {
	}

	public static abstract class AlignmentSetter extends Delegate {
		/**
		 * Delegate that is handed an AlignmentElement through invoke.
		 */
		public abstract void invoke(AlignmentElement item);
	}
}
