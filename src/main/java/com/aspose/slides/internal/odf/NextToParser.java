/*
 * Parses and emits an element that holds one value, the val attribute, which NextToCodec decodes
 * into the int field nextTo. The attributes are read before the body, and the reader is moved back
 * to the element so the empty-element check applies to the element itself. Any child elements are
 * consumed and dropped until the matching end tag. On output the attribute is left out whenever
 * nextTo equals nextToDefault.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

public class NextToParser extends ElementBase3 {
	private int nextTo;

	@Override
	protected void parseElement(XmlReader reader) {
		// Used by the loop condition to find the end tag with this same name; end tags of other
		// names do not stop it.
		String qname = reader.getName();
		parseAttributes(reader);

		// This check relies on parseAttributes having called moveToElement, so it reports on the
		// element and not on its last attribute.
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
					// Children are not expected, so every child element is skipped through
					// skip.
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
			// Prefixed namespace declarations are skipped so they are never looked up as val.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean handled = false;

			// Only val is in the table, at index 0; every other attribute is left unread.
			switch (attributes.indexOf(reader.getName())) {
				case 0: {
					nextTo = NextToCodec.decode(reader.getValue()); handled = true;
					break;
				}
			}

			// Fall back to the attribute's local name.
			if (!handled) {
				switch (attributes.indexOf(qualifiedName(reader))) {
					case 0: {
						nextTo = NextToCodec.decode(reader.getValue());
						break;
					}
				}
			}
		}

		// Leaves the reader on the element node again after the last attribute.
		reader.moveToElement();
	}

	public NextToParser(XmlReader reader) {
		parseFrom(reader);
	}

	public NextToParser() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// Sets the default; writeElement then omits val.
		nextTo = nextToDefault;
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

		// Example: after setNextTo(nextToDefault) the output is just the empty element with no
		// val. Any other value is encoded back to text by NextToCodec.
		if (nextTo != nextToDefault) {
			writer.writeUriAttribute("val", NextToCodec.encode(nextTo));
		}

		writer.writeEndElement();

	}

	public final int getNextTo() {
		return nextTo;
	}

	public final void setNextTo(int value) {
		nextTo = value;
	}

	/**
	 * Holds the decoded default; it is computed once at class load so the comparison in
	 * writeElement is between ints.
	 */
	public static final int nextToDefault = NextToCodec.decode("nextTo");
	
	private static final AttributeNameTable attributes = new AttributeNameTable("val");

	public static abstract class NextToFactory extends DelegateBase {
		public abstract NextToParser create();
	}

	public static abstract class NextToSetter extends DelegateBase {
	}

}
