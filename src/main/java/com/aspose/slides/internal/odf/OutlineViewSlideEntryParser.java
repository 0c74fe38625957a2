/*
 * Holds one entry of an outline view's slide list: a relationship id and a collapse flag, both
 * carried as attributes. parseAttributes reads them, and parseElement then skips every child
 * element. writeElement declares the relationships namespace under prefix r when the writer has no
 * prefix for it, then writes r:id and, only when set, collapse.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class OutlineViewSlideEntryParser extends ElementBase3 {

	@Override
	protected void parseElement(XmlReader reader) {

		final String elementName = reader.getLocalName();

		parseAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		boolean skipRead = false;

		while (((skipRead) && (!reader.isEof())) || reader.read()) {
			skipRead = false;

			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) {
				break;
			}

			if (reader.getNodeType() != XmlReader.ELEMENT) {
				continue;
			}

			String localName = reader.getLocalName();
			// The switch has only a default, so every child element is skipped; the table is used
			// for attribute names.
			switch (childNames.lookup(localName)) {

			default:

				reader.skip();
				skipRead = true;
				break;
			}

		}
	}

	private void parseAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Attributes named exactly xmlns are passed over rather than looked up.
			if ("xmlns".equals(reader.getName())) {
				continue;
			}
			boolean parsed = true;

			// For r:id the local name is id, not the table's r:id entry. That is why a second
			// lookup by qualifiedName follows when this one reaches default.
			String localName = reader.getLocalName();
			switch (childNames.lookup(localName)) {

			case 0:

				relId = reader.getValue();
				break;

			case 1:

				collapse = XmlValueConverter.parseBoolean(reader.getValue());
				break;

			default:

				parsed = false;
				break;
			}

			if (parsed) {
				continue;
			}

			// Runs only for attributes the local-name lookup did not match. It repeats the same
			// assignments, keyed by the qualified name.
			String localName2 = qualifiedName(reader);
			switch (childNames.lookup(localName2)) {

			case 0:

				relId = reader.getValue();
				break;

			case 1:

				collapse = XmlValueConverter.parseBoolean(reader.getValue());
				break;

			default:

				break;
			}

		}
		// Moves the reader from the last attribute back to the element node, so isEmptyElement and
		// the child loop in parseElement work on the element.
		reader.moveToElement();
	}

	private String relId;
	private boolean collapse;

	public OutlineViewSlideEntryParser(XmlReader reader) {
		parseFrom(reader);
	}

	public OutlineViewSlideEntryParser() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// Only collapse is reset; relId keeps its current value, which is null on a new object.
		this.collapse = false;
	}

	@Override
	protected void initDelegates() {
	}

	abstract public static class SlideEntryFactory extends DelegateBase {
		abstract public OutlineViewSlideEntryParser create();
	}

	abstract public static class SlideEntryAppendDelegate extends DelegateBase {
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		// When no prefix is bound to the relationships namespace, r is declared here so the r:id
		// attribute below resolves.
		if (writer.lookupPrefix(
				"http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
			writer.writeAttribute("xmlns", "r", null,
					"http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}
		writer.writeUriAttribute("r:id", relId);
		// False is the default and is omitted, so when this is written its value is always "1".
		if (collapse) {
			writer.writeUriAttribute("collapse", collapse ? "1" : "0");
		}

		writer.writeEndElement();
	}

	public final String getRelId() {
		return relId;
	}

	public final void setRelId(String value) {
		relId = value;
	}

	public final boolean getCollapse() {
		return collapse;
	}

	public final void setCollapse(boolean value) {
		collapse = value;
	}

	/**
	 * Attribute indices: 0 is r:id, 1 is collapse.
	 */
	private static final AttributeNameTable childNames = new AttributeNameTable("r:id", "collapse");
}
