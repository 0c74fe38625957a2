/*
 * Holds a chart legend's placement and style attributes, read from XML and written back.
 * readAttributes maps each recognised attribute to a field. The position, align and expansion
 * keywords are converted through their parse methods and the aspect ratio through parseDouble,
 * while child elements are skipped. reset sets marker values, 0 for the keyword fields and NaN for
 * the ratio, which writeElement treats as absent, so only attributes that carry a value are
 * emitted.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class LegendElement extends ElementBase3 {

	public abstract static class LegendSetDelegate extends Delegate {
	}
	public abstract static class LegendAddDelegate extends Delegate {
	}
	/**
	 * These hold the int codes from LegendPosition, LegendAlign and LegendExpansion, where 0
	 * stands for "not set".
	 */
	private int legendPosition;
	private int legendAlign;
	/**
	 * Kept as the raw attribute text and written back unchanged, without unit parsing. Null means
	 * absent.
	 */
	private String positionX;
	private String positionY;
	private int legendExpansion;
	private double aspectRatio;
	private String styleName;
	
	private static final AttributeNameTable attributeNames = new AttributeNameTable("chart:legend-position", "chart:legend-align", "svg:x", "svg:y", "style:legend-expansion", "style:legend-expansion-aspect-ratio", "chart:style-name");

	@Override
	protected void parseElement(XmlReader reader) {
		String name = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		boolean skipRead = false;

		// After reader.skip() the reader already sits on the next node, so read() is not called
		// again in that case. No child element is recognised here, so every child is skipped.
		while ((skipRead && !reader.isEof()) || reader.read()) {
			skipRead = false;

			// node type 15: end of an element
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), name)) {
				break;
			}

			// node type 1: start of an element
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch (attributeNames.indexOf(reader.getName())) {
				default:
					reader.skip();
					skipRead = true;
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {

			// Only an attribute named exactly "xmlns" is passed over here. Any other name missing
			// from the table falls through both switches and is ignored.
			if ("xmlns".equals(reader.getName())) {
				continue;
			}
			boolean nextProcessed = true;

			// The local name is tried first. The second switch repeats the same assignments for a
			// match found through qualifiedName, and runs only when this one finds nothing.
			switch (attributeNames.indexOf(reader.getLocalName())) {
			case 0:
				this.legendPosition = LegendPosition.parse(reader.getValue());
				break;
			case 1:
				this.legendAlign = LegendAlign.parse(reader.getValue());
				break;
			case 2:
				this.positionX = reader.getValue();
				break;
			case 3:
				this.positionY = reader.getValue();
				break;
			case 4:
				this.legendExpansion = LegendExpansion.parse(reader.getValue());
				break;
			case 5:
				this.aspectRatio = parseDouble(reader.getValue());
				break;
			case 6:
				this.styleName = reader.getValue();
				break;
			default:
				nextProcessed = false;
				break;
			}
			if (!nextProcessed) {
				switch (attributeNames.indexOf(qualifiedName(reader))) {
				case 0:
					this.legendPosition = LegendPosition.parse(reader.getValue());
					break;
				case 1:
					this.legendAlign = LegendAlign.parse(reader.getValue());
					break;
				case 2:
					this.positionX = reader.getValue();
					break;
				case 3:
					this.positionY = reader.getValue();
					break;
				case 4:
					this.legendExpansion = LegendExpansion.parse(reader.getValue());
					break;
				case 5:
					this.aspectRatio = parseDouble(reader.getValue());
					break;
				case 6:
					this.styleName = reader.getValue();
					break;
				}
			}
		}
		// Move back to the element node so that isEmptyElement in parseElement tests the element
		// rather than the last attribute.
		reader.moveToElement();

	}
	
	public LegendElement(XmlReader reader) {
		parseFrom(reader);
	}

	public LegendElement() {
		initDefaults();
	}

	@Override
	protected void reset() {
		this.legendPosition = 0;
		this.legendAlign = 0;
		this.legendExpansion = 0;
		// NaN marks the ratio as absent. A 0 default would instead be written out as a real ratio
		// of 0.
		this.aspectRatio = Double.NaN;
	}

	@Override
	protected void initDelegates() {

	}

	@Override
	protected void createChildren() {

	}

	@Override
	public void writeElement(String namespaceUri, UriMappingWriter writer, String name) {
		writer.writeStartElement(namespaceUri, name, null);

		// A keyword that parses to 0 cannot be told apart from a missing one, so it is dropped on
		// output.
		if (this.legendPosition != 0) {
			writer.writeUriAttribute("chart:legend-position", LegendPosition.format(this.legendPosition));
		}
		if (this.legendAlign != 0) {
			writer.writeUriAttribute("chart:legend-align", LegendAlign.format(this.legendAlign));
		}
		if (this.positionX != null) {
			writer.writeUriAttribute("svg:x", this.positionX);
		}
		if (this.positionY != null) {
			writer.writeUriAttribute("svg:y", this.positionY);
		}
		if (this.legendExpansion != 0) {
			writer.writeUriAttribute("style:legend-expansion", LegendExpansion.format(this.legendExpansion));
		}
		// Example: an input ratio "1.5" is stored as 1.5 and written back through doubleToString.
		// While the field still holds NaN from reset, nothing is emitted.
		if (!DoubleHelper.isNaN(this.aspectRatio)) {
			writer.writeUriAttribute("style:legend-expansion-aspect-ratio", XmlValueConverter.doubleToString(this.aspectRatio));
		}
		if (this.styleName != null) {
			writer.writeUriAttribute("chart:style-name", this.styleName);
		}
		writer.writeEndElement();
	}
}
