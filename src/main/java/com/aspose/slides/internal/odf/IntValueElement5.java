/*
 * Holds one int carried in the "val" attribute of an element that has no children, converting
 * between text and int with IntEnumConverter. The value parsed from "minMax" is the default, and
 * writing leaves the attribute out when the value equals it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IntValueElement5 extends ElementBase3 {
	private int val;
	private static final AttributeNameTable attrNames = new AttributeNameTable("val");
	/**
	 * Computed once when the class loads; reset assigns it, and writeElement compares against it
	 * to decide whether to write the attribute.
	 */
	public static final int defaultValue = IntEnumConverter.parse("minMax");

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

			// The table holds only "val", so every child element falls to the default case and is
			// consumed with its whole subtree; none is stored or written back.
			switch (IntValueElement5.attrNames.indexOf(reader.getName())) {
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
			// The local name is tried first, so a prefixed val attribute still matches; the lookup
			// by qualified name below runs only when the local name does not match.
			switch (IntValueElement5.attrNames.indexOf(reader.getLocalName())) {
				case 0: {
					val = IntEnumConverter.parse(reader.getValue());
					break;
				}
				default: {
					recognized = false;
					break;
				}
			}
			if (!recognized) {
				switch (IntValueElement5.attrNames.indexOf(qualifiedName(reader))) {
					case 0: {
						val = IntEnumConverter.parse(reader.getValue());
						break;
					}
				}
			}
		}
		// Returns the reader from the attribute it last visited to the element node, so that
		// isEmptyElement and the loop in parseElement test the element and not an attribute.
		reader.moveToElement();
	}

	public IntValueElement5(XmlReader reader) {
		super();
		parseFrom(reader);
	}

	public IntValueElement5() {
		super();
		initDefaults();
	}

	@Override
	protected void reset() {
		val = IntValueElement5.defaultValue;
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
		// Example: after setVal(defaultValue), writeElement produces an empty element with no val
		// attribute, while any other value is written through IntEnumConverter.format.
		if (val != IntValueElement5.defaultValue)
			writer.writeUriAttribute("val", IntEnumConverter.format(val));
		writer.writeEndElement();
	}

	public final int getVal() {
		return val;
	}

	public final void setVal(int val) {
		this.val = val;
	}

	public static abstract class IntValueSetter extends Delegate {
	}

	public static abstract class IntValueFactory extends Delegate {
		public abstract IntValueElement5 create();
	}
}
