package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.s;

/**
 * The only content kept is the val attribute. Any child elements are read past and dropped.
 */
public class StringValueParser extends ElementBase3 {
	private String val;

	@Override
	protected void parseElement(XmlReader reader) {
		String qname = reader.long__2();
		parseAttributes(reader);

		if (reader.float__2()) {
			return;
		}

		boolean skipRead = false;

		// After a skipped child the reader is already on the next node; stop at this element's end tag.
		while ((skipRead && !reader.while__2() || reader.aI_())
				&& (reader.else__2() != 15 || !s.new__5(reader.long__2(), qname))) {
			skipRead = false;
			if (reader.else__2() == 1) {
				int index = attributes.indexOf(
						reader.long__2());
				switch (index) {
					default:
						reader.import__2();
						skipRead = true;
						break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader) {

		while (reader.aG_()) {
			// xmlns declarations carry no value and are skipped.
			if ("xmlns".equals(reader.void__2())) {
				continue;
			}

			boolean handled = false;

			// First try the name from goto__2, then the local name, so a prefixed val is still
			// recognised.
			switch (attributes.indexOf(reader.goto__2())) {
				case 0: {
					val = reader.catch__2(); handled = true;
					break;
				}
			}

			// Fall back to the attribute's local name.
			if (!handled) {
				switch (attributes.indexOf(qualifiedName(reader))) {
					case 0: {
						val = reader.catch__2();
						break;
					}
				}
			}
		}

		// aH_ runs after every attribute has been seen and before parseElement goes on to float__2
		// and the child loop.
		reader.aH_();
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
		writer.strictMode(prefix, name, null);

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
