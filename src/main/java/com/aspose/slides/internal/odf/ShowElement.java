/*
 * Reads a named custom show, storing its name and pages attributes as strings and skipping every
 * child element. writeElement writes both attributes back inside one element, with no default
 * check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShowElement extends ElementBase3 {
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
		String elemName = xmlReader.getLocalName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
			return;
		boolean skipRead = false;
		while (skipRead && !xmlReader.isEof() || xmlReader.read()) {
			skipRead = false;
			// node type 15: end element
			if (xmlReader.getNodeType() == XmlReader.END_ELEMENT) {
				if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(xmlReader.getLocalName(), elemName))
					break;
			// node type 1: element
			} else if (xmlReader.getNodeType() == XmlReader.ELEMENT) {
				// ATTRIBUTES holds only attribute names and the switch has no case, so every child
				// element takes the skip path.
				switch (ATTRIBUTES.indexOf(xmlReader.getLocalName())) {
				default: {
					xmlReader.skip();
					// skip() has already moved the reader to the following node, so the loop must
					// not call read() before handling it.
					skipRead = true;
				}
				}
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
		while (xmlReader.moveToNextAttribute()) {
			if ("xmlns".equals(xmlReader.getPrefix()))
				continue;
			// look the attribute up by its name as written, then by its normalized name
			boolean read = true;
			// Index 0 is presentation:name and index 1 is presentation:pages; any other attribute
			// is ignored after the second lookup.
			switch (ATTRIBUTES.indexOf(xmlReader.getName())) {
			case 0:
				name = xmlReader.getValue();
				break;
			case 1:
				pages = xmlReader.getValue();
				break;
			default:
				read = false;
				break;
			}
			if (!read) {
				switch (ATTRIBUTES.indexOf(qualifiedName(xmlReader))) {
				case 0:
					name = xmlReader.getValue();
					break;
				case 1:
					pages = xmlReader.getValue();
					break;
				default:
					break;
				}
			}
		}
		// Puts the reader back on the element node, so the empty check in parseElement applies to
		// the element itself.
		xmlReader.moveToElement();
	}

	public ShowElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
		parseFrom(xmlReader);
	}

	public ShowElement() {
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
	public void writeElement(String prefix, UriMappingWriter xmlWriter, String elemName) {
		xmlWriter.writeStartElement(prefix, elemName, null);
		// Unlike the settings element, neither attribute here is compared with a default before it
		// is written.
		xmlWriter.writeUriAttribute("presentation:name", name);
		xmlWriter.writeUriAttribute("presentation:pages", pages);
		xmlWriter.writeEndElement();
	}

	private static final com.aspose.slides.internal.util.StringSwitchMap ATTRIBUTES = new com.aspose.slides.internal.util.StringSwitchMap("presentation:name",
			"presentation:pages");

	public abstract static class SetDelegate extends Delegate {

	}

	public abstract static class AddDelegate extends Delegate {

	}

	private String name;
	private String pages;
}
