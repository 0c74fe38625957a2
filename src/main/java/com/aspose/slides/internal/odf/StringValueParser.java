package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The only content kept is the val attribute. Any child elements are read past and dropped.
 */
public class StringValueParser extends ElementBase3 {
	private String val;

	@Override
	protected void parseElement(XmlReader reader) {
		String qname = reader.getName();
		parseAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		boolean skipRead = false;

		// After a skipped child the reader is already on the next node; stop at this element's end tag.
		while ((skipRead && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getName(), qname))) {
			skipRead = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				int index = attributes.indexOf(
						reader.getName());
				switch (index) {
					default:
						reader.skip();
						skipRead = true;
						break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader) {

		while (reader.moveToNextAttribute()) {
			// xmlns declarations carry no value and are skipped.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean handled = false;

			// First try the name from getName, then the local name, so a prefixed val is still
			// recognised.
			switch (attributes.indexOf(reader.getName())) {
				case 0: {
					val = reader.getValue(); handled = true;
					break;
				}
			}

			// Fall back to the attribute's local name.
			if (!handled) {
				switch (attributes.indexOf(qualifiedName(reader))) {
					case 0: {
						val = reader.getValue();
						break;
					}
				}
			}
		}

		// moveToElement runs after every attribute has been seen and before parseElement goes on to isEmptyElement
		// and the child loop.
		reader.moveToElement();
	}

	public StringValueParser(XmlReader reader) {
		parseFrom(reader);
	}

	public StringValueParser() {
		initDefaults();
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);

		writer.writeUriAttribute("val", val);

		writer.writeEndElement();

	}

	public final String getVal() {
		return val;
	}

	public final void setVal(String value) {
		val = value;
	}

	/**
	 * Index 0 is "val", and both switches in parseAttributes rely on that.
	 */
	private static final AttributeNameTable attributes = new AttributeNameTable("val");

	public static abstract class StringValueFactory extends DelegateBase {
		public abstract StringValueParser create();
	}

	public static abstract class StringValueSetter extends DelegateBase {
	}

}
