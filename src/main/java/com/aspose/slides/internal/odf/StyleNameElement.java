/*
 * Reads and writes one element carrying an optional chart:style-name attribute, held in
 * readElement. Child content is read past and dropped, so writeElement reproduces only the start
 * tag, that attribute if present, and the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class StyleNameElement extends ElementBase3 {

	public abstract static class StyleNameSetDelegate extends Delegate {
	}
	public abstract static class StyleNameAddDelegate extends Delegate {
	}
	/**
	 * Holds the chart:style-name value. Null means the attribute was absent, and it is then not
	 * written.
	 */
	private String readElement;
	
	private static final AttributeNameTable attributeNames = new AttributeNameTable("chart:style-name");

	@Override
	protected void parseElement(XmlReader reader) {
		String name = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		boolean skipRead = false;

		// skipRead prevents a second read() after reader.skip() has already moved to the next
		// node. At end of input, isEof ends the loop.
		while ((skipRead && !reader.isEof()) || reader.read()) {
			skipRead = false;

			// node type 15: end of an element
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), name)) {
				break;
			}

			// node type 1: start of an element
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// Only a default branch exists, so every child element is skipped with its
				// subtree.
				switch (attributeNames.indexOf(reader.getName())) {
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
			// The local name is checked first. qualifiedName is consulted only when that fails,
			// and both routes store into readElement.
			switch (attributeNames.indexOf(reader.getLocalName())) {
			case 0:
				this.readElement = reader.getValue();
				break;
			default:
				nextProcessed = false;
				break;
			}

			if (!nextProcessed) {
				switch (attributeNames.indexOf(qualifiedName(reader))) {
				case 0:
					this.readElement = reader.getValue();
					break;
				}
			}
		}
		// Moves back to the element node so isEmptyElement in parseElement tests the element
		// rather than its last attribute.
		reader.moveToElement();

	}
	
	public StyleNameElement(XmlReader reader) {
		parseFrom(reader);
	}

	public StyleNameElement() {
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

		if (this.readElement != null) {
			writer.writeUriAttribute("chart:style-name", this.readElement);
		}
		writer.writeEndElement();
	}

	/**
	 * AddDelegate and SetDelegate are empty abstract Delegate subclasses, like the two declared at
	 * the top, with no members of their own.
	 */
	public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class SetDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
}
