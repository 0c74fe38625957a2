/*
 * Holds one byte carried in the "val" attribute of an element that has no children: reading parses
 * that attribute and skips any nested elements, and writing always emits the attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ByteValueElement2 extends ElementBase3 {
	/**
	 * Set by readAttributes or setVal, or to 2 by reset; writeElement turns it back into text with
	 * byteToString.
	 */
	private byte val;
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

			// The table holds only "val", so no child element matches a case; each one is consumed
			// with its whole subtree and not kept, so writeElement never reproduces it.
			switch (ByteValueElement2.attrNames.indexOf(reader.getName())) {
				default: {
					reader.skip();
					skip = true;
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		// Only an attribute whose qualified name looks up as "val" is parsed; an attribute named
		// exactly "xmlns" is passed over, and any other attribute is ignored.
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getName()))
				continue;
			switch (ByteValueElement2.attrNames.indexOf(qualifiedName(reader))) {
				case 0: {
					val = XmlValueConverter.parseByte(reader.getValue());
					break;
				}
			}
		}
		// Moves the reader from the last attribute back to the element node, so that
		// isEmptyElement and the child loop in parseElement test the element itself.
		reader.moveToElement();
	}

	public ByteValueElement2(XmlReader reader) {
		super();
		parseFrom(reader);
	}

	public ByteValueElement2() {
		super();
		initDefaults();
	}

	@Override
	protected void reset() {
		val = 2;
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
		writer.writeUriAttribute("val", XmlValueConverter.byteToString(val));
		writer.writeEndElement();
	}

	public final byte getVal() {
		return val;
	}

	public final void setVal(byte val) {
		this.val = val;
	}

	public static abstract class ByteValueSetter extends Delegate {
	}

	public static abstract class ByteValueFactory extends Delegate {
		public abstract ByteValueElement2 create();
	}
}
