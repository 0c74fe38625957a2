/*
 * Stands for an element with no attributes or children of its own: parsing reads to the matching
 * end tag and keeps nothing, and writing emits only an empty start/end pair under the given prefix
 * and name. The reader constructor parses through parseFrom, and the no-argument constructor goes
 * through initDefaults; reset, initDelegates and createChildren are empty.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BareElementB extends ElementBase3 {
	@Override
	protected void parseElement(XmlReader reader) {
		String localName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean skipped = false;
		// after a skip the reader already stands on the next node, so it is only read when nothing was skipped;
		// node type 15 is an end element, 1 an element
		while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), localName))) {
			skipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// With no case but default, every child element is skipped with its whole subtree,
				// so none of the content survives parsing.
				switch (emptyKeys.indexOf(reader.getLocalName())) {
				default: {
					reader.skip();
					skipped = true;
				}
				}
			}
		}
	}
	
	private void readAttributes(XmlReader reader) {
	}
	
	public BareElementB(XmlReader reader) {
		parseFrom(reader);
	}
	
	public BareElementB() {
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
	public void writeElement(String prefix, UriMappingWriter writer, String elemName) {
		// No state exists to write, so the element always comes out empty regardless of what was
		// parsed.
		writer.writeStartElement(prefix, elemName, null);
		writer.writeEndElement();
	}
	
	private static final AttributeNameTable emptyKeys = new AttributeNameTable("");

}
