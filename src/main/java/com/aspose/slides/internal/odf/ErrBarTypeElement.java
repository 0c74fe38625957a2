/*
 * Holds one error-bar type, read from and written to the element's "val" attribute as an int code
 * produced by ErrBarTypeConverter. Parsing reads the attributes and skips every child element.
 * Writing emits "val" only when the value differs from DEFAULT_VAL, the code for "both".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ErrBarTypeElement extends ElementBase3 {
	private int value;
	/**
	 * Computed once when the class loads.
	 */
	public static final int DEFAULT_VAL = ErrBarTypeConverter.parse("both");

    @Override
    protected void parseElement(XmlReader reader) {
		String elementName = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		// skip() already moves to the next node, so no read() follows it;
		// node type 15 is the end element, node type 1 a child element
		boolean skipCurrent = false;
		while ((skipCurrent && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT
						|| !StringHelper.equals(reader.getLocalName(), elementName))) {
			skipCurrent = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// This switch has only a default branch, so every child element is skipped.
				switch (valAttrTable.indexOf(reader.getLocalName())) {
				default:
					reader.skip();
					skipCurrent = true;
				}
			}
		}
	}

    @Override
	protected void reset() {
	}

	private void readAttributes(XmlReader reader) {
		// Namespace declarations carry the xmlns prefix and are passed over.
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean handled = true;
			switch (valAttrTable.indexOf(reader.getName())) {
			case 0:
				this.value = ErrBarTypeConverter.parse(reader.getValue());
				break;
			default:
				handled = false;
				break;
			}

			// A name with no plain match is tried again in the form that qualifiedName returns.
			if (!handled) {
				switch (valAttrTable.indexOf(qualifiedName(reader))) {
				case 0:
					this.value = ErrBarTypeConverter.parse(reader.getValue());
					break;
				}
			}
		}
		// Moves the reader from the last attribute back to the element, so parseElement's
		// isEmptyElement check reads the element itself.
		reader.moveToElement();
	}

	public ErrBarTypeElement(XmlReader reader) {
		parseFrom(reader);
	}

	public ErrBarTypeElement() {
		initDefaults();
	}

    @Override
	protected void initDelegates() {
		this.value = DEFAULT_VAL;
	}

    @Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		// For example, a value equal to parse("both") produces an empty element with no val
		// attribute.
		if (value != DEFAULT_VAL)
			writer.writeUriAttribute("val", ErrBarTypeConverter.format(value));

		writer.writeEndElement();
	}

	public final int getVal() {
		return value;
	}

	public final void setVal(int value) {
		this.value = value;
	}

	private static final AttributeNameTable valAttrTable = new AttributeNameTable("val");
}
