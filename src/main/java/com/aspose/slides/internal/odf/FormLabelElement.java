/*
 * Reads and writes a form label element that holds a form:label attribute and the element's text
 * content. parseElement takes the attribute through parseAttributes, then joins text and
 * whitespace nodes into text while skipping every child element. writeElement emits the attribute
 * followed by that text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FormLabelElement extends ElementBase3 {
	/**
	 * Delegate types that declare no members of their own.
	 */
	public abstract static class LabelSetter extends Delegate {
	}

	public abstract static class LabelAdder extends Delegate {
	}

	private String label;
	private String text;
	private static final AttributeNameTable LABEL_NAMES;

	@Override
	protected void parseElement(XmlReader reader) {
		// Saved before the attributes move the reader, so the loop can recognise the closing tag
		// by its local name.
		String local = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean doRead = false;
		// after a skipped child the reader already stands on the next node
		while ((doRead && !reader.isEof()) || reader.read()) {
			if (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getLocalName(), local)) {
				doRead = false;
				if (reader.getNodeType() == XmlReader.ELEMENT) {
					// The switch has only a default, so every child element is skipped with its
					// content, whatever its name.
					switch (LABEL_NAMES.indexOf(reader.getLocalName())) {
						default:
							reader.skip();
							doRead = true;
							break;
					}
				} else if (reader.getNodeType() == XmlReader.TEXT || reader.getNodeType() == XmlReader.WHITESPACE || reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE) {
					// Text pieces are joined in document order; for a body of First<b>x</b>Second,
					// the skipped child drops x and text becomes FirstSecond.
					text = StringHelper.concat(text, reader.getValue());
				}
				continue;
			}
			break;
		}
	}

	private void parseAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			String ns = reader.getPrefix();
			if ("xmlns".equals(ns)) {
				continue;
			}
			boolean parsed = true;
			switch (LABEL_NAMES.indexOf(reader.getName())) {
				case 0:
					label = reader.getValue();
					break;
				default:
					parsed = false;
					break;
			}
			if (!parsed) {
				// retry with the normalized attribute name
				switch (LABEL_NAMES.indexOf(this.qualifiedName(reader))) {
					case 0:
						label = reader.getValue();
						break;
				}
			}
		}
		// Puts the reader back on the element so that isEmptyElement and read act on it.
		reader.moveToElement();
	}

	public FormLabelElement(XmlReader reader) {
		this.parseFrom(reader);
	}

	public FormLabelElement() {
		this.initDefaults();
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
	public void writeElement(String prefix, UriMappingWriter writer,
			String localName) {
		writer.writeStartElement(prefix, localName, null);
		if (label != null) {
			writer.writeUriAttribute("form:label", label);
		}
		if (text != null) {
			// The text is written after the attribute because attributes must precede content.
			writer.writeString(text);
		}
		writer.writeEndElement();
	}

	static {
		// The table has a single entry, so index 0 is form:label and no child name is listed.
		LABEL_NAMES = new AttributeNameTable("form:label");
	}
}
