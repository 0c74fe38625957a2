/*
 * Holds one spacing value that the val attribute stores in hundredths and this object keeps as a
 * float. readAttributes divides the parsed integer by 100, and writeElement multiplies by 100 and
 * rounds. parseElement skips all child elements, and reset sets the value to NaN.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class SpacingPercentage extends ElementBase3 {
	private float value;

	private void readAttributes(XmlReader xmlReader) {
		while (xmlReader.moveToNextAttribute()) {
			if ("xmlns".equals(xmlReader.getPrefix())) continue;

			boolean processed = true;
			// Matched first by the attribute's name as given, then by qualifiedName; namespace
			// declarations are skipped just above.
			switch (attributeNames.indexOf(xmlReader.getName())) {
				case 0:
					float parsedValue;
					// Example: "250" parses to 250 / 100 = 2.5.
					parsedValue = XmlValueConverter.parseInt(xmlReader.getValue()) / 100.0F;


					this.value = parsedValue;
					break;
				default: processed = false;
				break;
			}
			if (processed == false) {
				switch (attributeNames.indexOf(qualifiedName(xmlReader))) {
					case 0:
						float parsedValue;
						parsedValue = XmlValueConverter.parseInt(xmlReader.getValue()) / 100.0F;


						this.value = parsedValue;
						break;
				}
			}
		}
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
				// There are no cases, so every child element is skipped; the flag keeps the loop
				// on the node that skip() moved to.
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

	public SpacingPercentage() {
		initDefaults();
	}

	@Override
	protected void reset() {
		value = Float.NaN;
	}

	public SpacingPercentage(XmlReader xmlReader) {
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
		// Rounds value * 100 to an integer: 2.5 gives 250 and 2.504 also gives 250, so anything
		// finer than hundredths is dropped on write.
		xmlWriter.writeAttributeString("val", XmlValueConverter.intToString(TypeCasts.toInt32(SystemMath.round(value * 100.0F), 14)));

		xmlWriter.writeEndElement();
	}

	public final float getValue() {
		return value;
	}

	public final void setValue(float value) {
		this.value = value;
	}
}
