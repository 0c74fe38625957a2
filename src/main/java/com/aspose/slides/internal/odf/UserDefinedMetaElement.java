/*
 * Holds one user-defined metadata entry: a name, a value-type code and a value taken from the
 * element's text. parseElement reads the name and type attributes, skips child elements, and joins
 * all text and whitespace nodes up to the end tag into the value. writeElement writes the name,
 * adds the type only when it is non-zero, and writes the value as the element's text. The
 * accessors let other code set the same three fields before writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringHelper;

public class UserDefinedMetaElement extends ElementBase3 {
	private String name;

	private int valueType;

	private String value;

	private static final AttributeNameTable attributeNames = new AttributeNameTable("meta:name", "meta:value-type");

	@Override
	protected void parseElement(XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean skipped = false;
		while ((skipped && !reader.isEof()) || reader.read()) {
			// 15: end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), elementName)) {
				break;
			}
			skipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				int index = attributeNames.indexOf(reader.getName());
				switch (index) {
				default:
					reader.skip();
					skipped = true;
					// continue is needed here: the node skip() moved to is inspected on the next
					// pass because of the flag, so without it a text node there would be appended
					// twice.
					continue;
				}
			}
			// collect text and whitespace content as the value
			if (reader.getNodeType() == XmlReader.TEXT || reader.getNodeType() == XmlReader.WHITESPACE || reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE) {
				// Adjacent text and whitespace nodes are appended in document order. For example,
				// "ab", then " ", then "c" yields "ab c".
				this.value = StringHelper.concat6(this.value, reader.getValue());
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean handled = true;
			int index = attributeNames.indexOf(reader.getLocalName());
			switch (index) {
			case 0:
				this.name = reader.getValue();
				break;
			case 1:
				this.valueType = UserDefinedValueTypeConverter.parse(reader.getValue());
				break;
			default:
				handled = false;
				break;
			}
			if (!handled) {
				index = attributeNames.indexOf(qualifiedName(reader));
				switch (index) {
				case 0:
					this.name = reader.getValue();
					break;
				case 1:
					this.valueType = UserDefinedValueTypeConverter.parse(reader.getValue());
					break;
				}
			}
		}
		reader.moveToElement();
	}

	public UserDefinedMetaElement(XmlReader reader) {
		parseFrom(reader);
	}

	public UserDefinedMetaElement() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// Only the type code is reset. The name and value are left as they are, and since the
		// value is appended to, it keeps earlier text unless set again.
		this.valueType = 0;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String elementName, UriMappingWriter writer, String namespaceUri) {
		writer.writeStartElement(elementName, namespaceUri, null);
		// The name is always written, with no null check, while the type and the value are
		// optional.
		writer.writeUriAttribute("meta:name", this.name);
		if (this.valueType != 0)
			writer.writeUriAttribute("meta:value-type", UserDefinedValueTypeConverter.format(this.valueType));
		if (this.value != null)
			writer.writeString(this.value);
		writer.writeEndElement();
	}

	public final String getName() {
		return this.name;
	}

	public final void setName(String value) {
		this.name = value;
	}

	public final int getValueType() {
		return this.valueType;
	}

	public final void setValueType(int value) {
		this.valueType = value;
	}

	public final String getValue() {
		return this.value;
	}

	public final void setValue(String value) {
		this.value = value;
	}
}
