/*
 * Holds one spacing value read from a val attribute, which is either a percentage with a trailing
 * '%' or an integer in thousandths. writeElement writes it back in one of those two forms,
 * depending on the writer's strict mode. readAttributes does the parsing, parseElement skips any
 * child elements, and reset sets the value to NaN.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class SpacingPercentOrPoints extends ElementBase3 {
	private float value;

	private void readAttributes(XmlReader xmlReader) {
		// Namespace declarations are skipped; each other attribute is matched first by its name as
		// given, then by qualifiedName, so val is recognised either way.
		while (xmlReader.moveToNextAttribute()) {
			if ("xmlns".equals(xmlReader.getPrefix())) continue;

			boolean processed = true;
			switch (attributeNames.indexOf(xmlReader.getName())) {
				case 0:
					float val;

					// a trailing '%' means a percentage, otherwise thousandths of a percent
					if (xmlReader.getValue().charAt(xmlReader.getValue().length() - 1) == '%') {
						// Example: "150%" has its sign stripped and parses to 150.0; "150000"
						// takes the else branch and gives 150000 / 1000 = 150.0.
						val = (float) XmlValueConverter.parseDouble(StringHelper.substring(xmlReader.getValue(), 0, xmlReader.getValue().length() - 1));
					}
					else {
						float point = XmlValueConverter.parseLong(xmlReader.getValue()) / 1000.0F;
						val = point;
					}
					this.value = val;
					break;
				default: processed = false;
				break;
			}
			if (processed == false) {
				switch (attributeNames.indexOf(qualifiedName(xmlReader))) {
					case 0:
						float val;

						if (xmlReader.getValue().charAt(xmlReader.getValue().length() - 1) == '%') {
							val = (float) XmlValueConverter.parseDouble(StringHelper.substring(xmlReader.getValue(), 0, xmlReader.getValue().length() - 1));
						}
						else {
							float point = XmlValueConverter.parseLong(xmlReader.getValue()) / 1000.0F;
							val = point;
						}
						this.value = val;
						break;
				}
			}
		}
		// Returns the reader from the attributes to the element, so the isEmptyElement check and
		// the content loop that follow work on the element.
		xmlReader.moveToElement();
	}

	private static final AttributeNameTable attributeNames = new AttributeNameTable(
			"val");

	@Override
	protected void parseElement(XmlReader xmlReader) {
		String name = xmlReader.getLocalName();
		readAttributes(xmlReader);
		boolean isEmptyElement = xmlReader.isEmptyElement();
		if (isEmptyElement) {
			return;
		}

		boolean needReadNextNode = false;
		while (
				(needReadNextNode == true && !xmlReader.isEof()) ||
				xmlReader.read()) {
			needReadNextNode = false;
			if (xmlReader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xmlReader.getLocalName(), name)) break;
			if ((xmlReader.getNodeType() == XmlReader.ELEMENT)) {
				// Only the default branch exists, so every child element is skipped; the flag
				// keeps the next pass from reading past the node that skip() lands on.
				switch (attributeNames.indexOf(xmlReader.getLocalName())) {

					default: {
						xmlReader.skip();
						needReadNextNode = true;
					}
					break;
				}
			}
		}
	}

	public SpacingPercentOrPoints() {
		initDefaults();
	}

	@Override
	protected void reset() {
		value = Float.NaN;
	}

	public SpacingPercentOrPoints(XmlReader xmlReader) {
		parseFrom(xmlReader);
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter xmlWriter, String name) {
		xmlWriter.writeStartElement(prefix, name, null);
		// Strict mode writes the percentage form, e.g. 150 becomes "150%". Otherwise round(value *
		// 1000) is written as an integer, e.g. 150 becomes "150000". Both forms are ones
		// readAttributes accepts.
		if (xmlWriter.strictMode) {
			xmlWriter.writeAttributeString("val", StringHelper.concat(XmlValueConverter.floatToString(value), "%"));

		} else {
			xmlWriter.writeAttributeString("val", XmlValueConverter.intToString(TypeCasts.toInt32(SystemMath.round(value * 1000.0F), 14)));

		}
		xmlWriter.writeEndElement();
	}

	public final float getValue() {
		return value;
	}

	public final void setValue(float value) {
		this.value = value;
	}
}
