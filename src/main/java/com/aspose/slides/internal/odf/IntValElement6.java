/*
 * Holds one integer that is read from and written to an "m:val" attribute of an XML element.
 * Parsing first reads the attributes, then walks the element's content and skips every child
 * element, because the child switch has only a default branch. Writing emits an empty element that
 * always carries the formatted value. The value starts at 0 through reset and changes only by
 * parsing or setValue.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IntValElement6 extends ElementBase3 {
	private int value;

	@Override
	protected void parseElement(XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean skippedLast = false;
		// After a skip the reader already sits past the skipped subtree, so the loop tests that
		// current node instead of calling read(), which would step over it. The isEof check ends
		// the loop once the input runs out.
		while ((skippedLast != false && !reader.isEof()) || reader.read()) {
			skippedLast = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), elementName)) {
				// end tag of this element reached
				break;
			}
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch (valNames.getIndex(reader.getName())) {
				default:
					reader.skip();
					skippedLast = true;
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Only an attribute named exactly "xmlns" is passed over; prefixed namespace
			// declarations still go through the name lookup below.
			if ("xmlns".equals(reader.getName())) continue;
			// The local name is tried first and, if it misses, the name from qualifiedName is
			// tried. A hit on either parses the text with IntValueConverter2, and a later matching
			// attribute overwrites an earlier one.
			switch (valNames.getIndex(reader.getLocalName())) {
			case 0:
				value = IntValueConverter2.parse(reader.getValue());
				break;
			default:
				if ((valNames.getIndex(qualifiedName(reader)) == 0))
					value = IntValueConverter2.parse(reader.getValue());
				break;
			}
		}
		// Moves the reader from the last attribute back to the element node, so the isEmptyElement
		// check and the read loop in parseElement start from the element itself.
		reader.moveToElement();
	}

	public IntValElement6(XmlReader reader) {
		parseFrom(reader);
	}

	public IntValElement6() {
		{ initDefaults(); }
	}

	@Override
	protected void reset() {
		value = 0;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String nsAlias, UriMappingWriter writer, String localName) {
		writer.writeStartElement(nsAlias, localName, null);
		// The attribute is written on every call, so a value of 0 still appears as a formatted
		// "m:val".
		writer.writeUriAttribute("m:val", IntValueConverter2.format(value));
		writer.writeEndElement();
	}

	public final int getValue() {
		return value;
	}

	public final void setValue(int value) {
		this.value = value;
	}

	private static final AttributeNameTable valNames = new AttributeNameTable("m:val");

	public static abstract class AddValueHandler extends Delegate {
	}

	public static abstract class SetValueHandler extends Delegate {
		public abstract void apply(IntValElement6 value);
	}

	/**
	 * Delegate type through which a parent element sets this element.
	 */
	public static abstract class Setter extends com.aspose.slides.ms.System.Delegate
	{
		public abstract void apply(IntValElement6 value);
	}

	public static abstract class Adder extends com.aspose.slides.ms.System.Delegate
	{
	}
}
