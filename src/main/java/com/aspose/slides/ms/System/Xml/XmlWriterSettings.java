/*
 * Holds the options an XML writer is created with: whether to indent, the indent string (two
 * spaces unless set, and null is refused), and the output encoding, which starts as UTF-8.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.encoding.Encoding2;

/**
 * Options for XmlWriter.create: indentation, the indent characters and the encoding (UTF-8 by
 * default).
 */
public class XmlWriterSettings {
	private boolean indent;
	private String indentChars = "  ";
	private Encoding2 encoding = Encoding2.getUtf8();

	public boolean getIndent() {
		return indent;
	}

	public void setIndent(boolean value) {
		indent = value;
	}

	public String getIndentChars() {
		return indentChars;
	}

	public void setIndentChars(String value) {
		if (value == null) {
			throw new com.aspose.slides.exceptions.ArgumentNullException("value");
		}
		indentChars = value;
	}

	public Encoding2 getEncoding() {
		return encoding;
	}

	public void setEncoding(Encoding2 value) {
		encoding = value;
	}
}
