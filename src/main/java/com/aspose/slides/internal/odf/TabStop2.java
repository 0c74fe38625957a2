/*
 * Holds one tab stop: a position kept as a double after dividing the pos attribute by 12700, and
 * an alignment code parsed and printed by TabAlignment. readAttributes fills both, parseElement
 * skips child elements, and writeElement emits each attribute only when it is set. reset marks
 * both as unset, using NaN and 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class TabStop2 extends ElementBase3 {
	private double position;
	private int alignment;

	private void readAttributes(XmlReader xmlReader) {
		while (xmlReader.moveToNextAttribute()) {
			if ("xmlns".equals(xmlReader.getPrefix())) continue;

			boolean processed = true;
			// pos and algn are each matched first by their name as given, then by qualifiedName.
			switch (attributeNames.indexOf(xmlReader.getName())) {
				case 0:
					double parsedPosition;
					// Example: pos="127000" gives 127000 / 12700 = 10.0.
					parsedPosition = XmlValueConverter.parseDouble(xmlReader.getValue()) / 12700.0;

					this.position = parsedPosition;
					break;
				case 1:
					int parsedAlignment;
					parsedAlignment = TabAlignment.parse(xmlReader.getValue());

					this.alignment = parsedAlignment;
					break;
				default: processed = false;
				break;
			}
			if (processed == false) {
				switch (attributeNames.indexOf(qualifiedName(xmlReader))) {
					case 0:
						double parsedPosition;
						parsedPosition = XmlValueConverter.parseDouble(xmlReader.getValue()) / 12700.0;

						this.position = parsedPosition;
						break;
					case 1:
						int parsedAlignment;
						parsedAlignment = TabAlignment.parse(xmlReader.getValue());

						this.alignment = parsedAlignment;
						break;
				}
			}
		}
		xmlReader.moveToElement();
	}

	private static final AttributeNameTable attributeNames = new AttributeNameTable(
			"pos",
			"algn");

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

	public TabStop2() {
		initDefaults();
	}

	@Override
	protected void reset() {
		position = Double.NaN;
		alignment = 0;
	}

	public TabStop2(XmlReader xmlReader) {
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
		// NaN marks an unset position, which is left out. Otherwise round(position * 12700) is
		// written as a long, e.g. 10.0 becomes "127000".
		if (!DoubleHelper.isNaN(position)) {
			xmlWriter.writeAttributeString("pos", XmlValueConverter.longToString(TypeCasts.toInt64(SystemMath.round(position * 12700.0), 14)));
		}
		// Alignment 0 is the unset value from reset and produces no algn attribute.
		if (alignment != 0) {
			xmlWriter.writeAttributeString("algn", TabAlignment.toXmlString(alignment));
		}
		xmlWriter.writeEndElement();
	}

	public final double getPosition() {
		return position;
	}

	public final void setPosition(double position) {
		this.position = position;
	}

	public final int getAlignment() {
		return alignment;
	}

	public final void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	public abstract static class TabStopFactoryBase extends DelegateBase {
	}

	/**
	 * Abstract delegate whose create returns a TabStop2; TabStopFactoryBase above declares no
	 * members.
	 */
	public abstract static class TabStopFactory extends DelegateBase {
		public abstract TabStop2 create();
	}
}
