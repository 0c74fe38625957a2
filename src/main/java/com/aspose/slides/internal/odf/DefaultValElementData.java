/*
 * Holds one integer read from a "val" attribute and writes it back as an element that carries that
 * attribute only when the value differs from 100. Parsing reads the attributes first, then walks
 * through the children and skips each one up to the matching end tag, so no child content is kept.
 * The value is read with parseUShort, and only its low 16 bits are compared when it is written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class DefaultValElementData extends ElementBase3
{
	// <summary>
	// Delegate invoked when a new 'DefaultValElementData' parsed.
	// </summary>
	public abstract static class DefaultValElementSetter extends Delegate
{
	}

	// <summary>
	// Factory providing new instances of 'DefaultValElementData' class.
	// </summary>
	public abstract static class DefaultValElementFactory extends Delegate
{
		// <summary>
		// Creates new instance of 'DefaultValElementData' class.
		// </summary>
		// <returns>New instance of 'DefaultValElementData' class.</returns>
		public abstract DefaultValElementData invoke();
	}

	private int value;

	private static final AttributeNameTable elementNames = new AttributeNameTable("val");



	@Override
	protected void parseElement(XmlReader reader) {
		// After reader.skip() the reader already sits on the next node, so read is set to stop the
		// loop condition from calling read() again and losing that node. The loop ends at the end
		// tag whose name equals start.
		boolean read = false;
		String start = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// node type 15 is an end element, 1 is an element
		while ((read && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), start))) {
			read = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch (elementNames.lookup(reader.getName())) {
					default:
						reader.skip();
						read = true;
						break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are passed over so they are never matched against "val".
			if ("xmlns".equals(reader.getName())) {
				continue;
			}
			boolean parsed = true;
			switch (elementNames.lookup(reader.getLocalName())) {
				case 0:
					this.value = XmlValueConverter.parseUShort(reader.getValue());
					break;
				default:
					parsed = false;
					break;
			}

			// When the local name does not map to "val", the lookup is tried again with the name
			// from qualifiedName, so the attribute is found under either form.
			if (!parsed)
				switch (elementNames.lookup(qualifiedName(reader))) {
					case 0:
						this.value = XmlValueConverter.parseUShort(reader.getValue());
						break;
					default:
						break;
				}
		}

		// Moves the reader off the last attribute and back to the element node, which parseElement
		// needs before it checks isEmptyElement and reads the children.
		reader.moveToElement();
	}

	public DefaultValElementData(XmlReader reader) {
		parseFrom(reader);
	}

	public DefaultValElementData() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// 100 is the default, and writeElement leaves out val whenever the value equals it.
		value = 100;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elementName) {
		writer.writeStartElement(prefix, elementName, null);
		// Only the low 16 bits are compared, so 65636 (65536 + 100) masks to 100 and is left out
		// just like 100 itself.
		if ((value&65535) != 100) {
			writer.writeUriAttribute("val", XmlValueConverter.ushortToString(value));
		}
		writer.writeEndElement();
	}

	public final int getValue() {
		return value;
	}

	public final void setValue(int value) {
		this.value = value;
	}
}
