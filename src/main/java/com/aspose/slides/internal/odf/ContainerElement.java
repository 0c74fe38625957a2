/*
 * Holds an element that carries no data of its own. parseElement reads past the element, skipping
 * each child element whole until the matching end tag. writeElement emits only an empty start and
 * end pair under the given name and namespace, so children and text read in are not written back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringHelper;

public class ContainerElement extends ElementBase3 {
	private static final AttributeNameTable attributeNames = new AttributeNameTable("");

	@Override
	protected void parseElement(XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean skipped = false;
		// skip() already leaves the reader after the child, so the flag makes the next pass test
		// that node instead of calling read(); the isEof check ends the loop if input runs out
		// there.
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
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
	}

	public ContainerElement(XmlReader reader) {
		parseFrom(reader);
	}

	public ContainerElement() {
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
	public void writeElement(String elementName, UriMappingWriter writer, String namespaceUri) {
		writer.writeStartElement(elementName, namespaceUri, null);
		writer.writeEndElement();
	}
}
