/*
 * Reads and writes one XML element whose only recognised attribute is chart:style-name.
 * parseElement stores that attribute through readAttributes and then discards all child content up
 * to the element's own end tag. writeElement emits the start tag, the style name if one is held,
 * and the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartStyleElement extends ElementBase3 {

	public abstract static class ChartStyleSetDelegate extends Delegate {
	}
	public abstract static class ChartStyleAddDelegate extends Delegate {
	}
	private String styleName;
	
	/**
	 * Single-entry lookup table, so index 0 is the style-name attribute and any other result is
	 * ignored.
	 */
	private final static AttributeNameTable styleNameKey = new AttributeNameTable("chart:style-name");

	@Override
	protected void parseElement(XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// Set after reader.skip(), which already leaves the reader on the following node. The loop
		// then tests isEof instead of calling read(), so that node is not passed over.
		boolean skipRead = false;

		while ((skipRead && !reader.isEof()) || reader.read()) {
			skipRead = false;

			// node type 15: end of an element
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), elementName)) {
				break;
			}

			// node type 1: start of an element
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// The switch has only a default branch, so every child element is skipped together
				// with its subtree.
				switch (styleNameKey.indexOf(reader.getName())) {
				default:
					reader.skip();
					skipRead = true;
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {

			if ("xmlns".equals(reader.getName())) {
				continue;
			}

			boolean nextProcessed = true;

			// The local name is tried first. The name from qualifiedName is tried only when that
			// finds no match, and both routes set the same field.
			switch (styleNameKey.indexOf(reader.getLocalName())) {
			case 0:
				this.styleName = reader.getValue();
				break;
			default:
				nextProcessed = false;
				break;
			}

			if (!nextProcessed) {
				switch (styleNameKey.indexOf(qualifiedName(reader))) {
				case 0:
					this.styleName = reader.getValue();
					break;
				}
			}
		}
		// Returns from the last attribute to the element node, so that isEmptyElement and getName
		// in parseElement refer to the element itself.
		reader.moveToElement();
	}
	
	public ChartStyleElement(XmlReader reader) {
		parseFrom(reader);
	}

	public ChartStyleElement() {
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
	public void writeElement(String namespaceUri, UriMappingWriter writer, String name) {
		writer.writeStartElement(namespaceUri, name, null);
		// Null means the attribute was absent, and then it is left off the output.
		if (this.styleName != null) {
			writer.writeUriAttribute("chart:style-name", this.styleName);
		}
		writer.writeEndElement();
	}
}
