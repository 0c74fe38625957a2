/*
 * Reads and writes an element whose single val attribute is turned into an int by CrossCodec and
 * kept in cross. Parsing walks the attributes first and returns the reader to the element. It then
 * consumes any child content, keeping none of it, up to this element's own end tag. Writing emits
 * an empty element and adds val only when cross differs from crossDefault, so a value equal to the
 * default is not written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

public class CrossParser extends ElementBase3 {
	private int cross;

	@Override
	protected void parseElement(XmlReader reader) {
		// The name is kept so the loop can recognise this element's own end tag; any end tag with
		// another name is passed over.
		String qname = reader.getName();
		parseAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// Only a skipped child sets this flag; the loop resets it on every pass.
		boolean skipRead = false;

		// After a skipped child the reader is already on the next node; stop at this element's end tag.
		while ((skipRead && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getName(), qname))) {
			skipRead = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				int index = attributes.indexOf(
						reader.getName());
				switch (index) {
					// No child elements are kept, so each one is consumed by skip and
					// skipRead is set.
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
			// Namespace declarations carry the xmlns prefix and are never matched against val.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean handled = false;

			// Index 0 is the only entry in the table, so any attribute other than val matches no
			// case and is ignored.
			switch (attributes.indexOf(reader.getName())) {
				case 0: {
					cross = CrossCodec.decode(reader.getValue()); handled = true;
					break;
				}
			}

			// Fall back to the attribute's local name.
			if (!handled) {
				switch (attributes.indexOf(qualifiedName(reader))) {
					case 0: {
						cross = CrossCodec.decode(reader.getValue());
						break;
					}
				}
			}
		}

		reader.moveToElement();
	}

	public CrossParser(XmlReader reader) {
		parseFrom(reader);
	}

	public CrossParser() {
		initDefaults();
	}

	@Override
	protected void reset() {
		cross = crossDefault;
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

		// Example: if cross equals crossDefault, whether from reset or from a parsed val that
		// decodes to the same int, no val is written, and reading the output back yields the
		// default again.
		if (cross != crossDefault) {
			writer.writeUriAttribute("val", CrossCodec.encode(cross));
		}

		writer.writeEndElement();

	}

	public final int getCross() {
		return cross;
	}

	public final void setCross(int value) {
		cross = value;
	}

	/**
	 * Decoded once through CrossCodec when the class loads; reset and writeElement compare against
	 * this int rather than against text.
	 */
	public static final int crossDefault = CrossCodec.decode("cross");
	
	private static final AttributeNameTable attributes = new AttributeNameTable("val");

	/**
	 * Subclasses supply create, which returns a new CrossParser.
	 */
	public static abstract class CrossFactory extends DelegateBase {
		public abstract CrossParser create();
	}

	public static abstract class CrossSetter extends DelegateBase {
	}

}
