/*
 * Reads one integer attribute from an XML element with XmlValueConverter.parseInt and writes it
 * back as w:val. parseElement reads the attributes first, then skips every child element up to
 * this element's end tag. writeElement emits an empty element that carries only that attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class IntValElement3 extends ElementBase3 {
	private int val;

	@Override
	protected void parseElement(XmlReader x) {
		String localName = x.getLocalName();
		readAttributes(x);
		if (x.isEmptyElement())
			return;

		boolean skipped = false;

		// Read child nodes up to this element's end tag; after a skip the reader already stands on the next node.
		while ((skipped && !x.isEof() || x.read())
				&& (x.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(x.getLocalName(), localName))) {
			skipped = false;

			if (x.getNodeType() == XmlReader.ELEMENT) {
				// The table is only consulted here, and the switch has no cases, so every child
				// element takes the skip branch.
				switch (valKeys.indexOf(x.getLocalName())) {
					default:
						x.skip();
						skipped = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader x) {
		while (x.moveToNextAttribute()) {
			if ("xmlns".equals(x.getPrefix()))
				continue;

			boolean attrHandled = true;
			// Index 0 is the only key, so a match sets val. Any other result leaves attrHandled
			// false, and the name is retried through qualifiedName(x).
			switch (valKeys.indexOf(x.getName())) {
				case 0:
					val = XmlValueConverter.parseInt(x.getValue());
					break;
				default:
					attrHandled = false;
					break;
			}
			if (!attrHandled) {
				switch (valKeys.indexOf(qualifiedName(x))) {
					case 0:
						val = XmlValueConverter.parseInt(x.getValue());
						break;
				}
			}
		}
		// Moves the reader from the last attribute back to the element node, so the isEmptyElement
		// check in parseElement tests the element itself.
		x.moveToElement();

	}

	public IntValElement3(XmlReader x) {
		parseFrom(x);
	}

	public IntValElement3() {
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
	public void writeElement(String prefix, UriMappingWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);

		// Written on every call. If no attribute was read, val keeps whatever it held, because
		// reset does not clear it.
		writer.writeUriAttribute("w:val", XmlValueConverter.intToString(val));

		writer.writeEndElement();
	}

	private static final AttributeNameTable valKeys = new AttributeNameTable("w_Val");

	public abstract static class GetDelegate extends Delegate {

	}

	public abstract static class SetDelegate extends Delegate {

	}

	public abstract static class AddDelegate extends Delegate {

	}
}
