/*
 * Holds the int value of the ofPieType child of OfPieChartElementData, read from and written to
 * the "val" attribute through StringEnumConverter. The default is the value parsed from "pie", and
 * writing always emits the attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PieTypeElement extends ElementBase3 {
	private int val;
	private static final AttributeNameTable attrNames = new AttributeNameTable("val");

	@Override
	protected void parseElement(XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// after a skipped element the reader already stands on the next node
		for (boolean skip = false; (skip && !reader.isEof() || reader.read()) &&
				!(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), elementName)); ) {
			skip = false;
			if (reader.getNodeType() != XmlReader.ELEMENT)
				continue;

			// The table holds only "val", so every nested element is consumed with its subtree and
			// discarded; writeElement never outputs children.
			switch (PieTypeElement.attrNames.indexOf(reader.getName())) {
				default: {
					reader.skip();
					skip = true;
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getName()))
				continue;
			boolean recognized = true;
			// The local name is tried first, so a prefixed val attribute matches; the lookup by
			// qualified name below runs only when the local name does not match.
			switch (PieTypeElement.attrNames.indexOf(reader.getLocalName())) {
				case 0: {
					val = StringEnumConverter.parse(reader.getValue());
					break;
				}
				default: {
					recognized = false;
					break;
				}
			}
			if (!recognized) {
				switch (PieTypeElement.attrNames.indexOf(qualifiedName(reader))) {
					case 0: {
						val = StringEnumConverter.parse(reader.getValue());
						break;
					}
				}
			}
		}
		// Puts the reader back on the element node so that isEmptyElement in parseElement tests
		// the element rather than its last attribute.
		reader.moveToElement();
	}

	public PieTypeElement(XmlReader reader) {
		super();
		parseFrom(reader);
	}

	public PieTypeElement() {
		super();
		initDefaults();
	}

	@Override
	protected void reset() {
		// Unlike IntValueElement5, this default is not omitted on output: writeElement writes the
		// val attribute even when it holds the value parsed from "pie".
		val = StringEnumConverter.parse("pie");
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		writer.writeUriAttribute("val", StringEnumConverter.format(val));
		writer.writeEndElement();
	}

	public final int getVal() {
		return val;
	}

	public final void setVal(int val) {
		this.val = val;
	}
}
