/*
 * Reads and writes a protectedRange element with a 16-bit password value, an sqref string, a name
 * and an optional security descriptor. Attributes are parsed into fields and child subtrees are
 * skipped. writeElement omits password when its low 16 bits equal the reset value 65535, and omits
 * securityDescriptor when it is null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class ProtectedRange extends ElementBase3 {
	private int password;
	private String sqref;
	private String name;
	private String securityDescriptor;
	/**
	 * Indexes 0 to 3 select the switch cases in parseAttributes.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeKeys = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
			"password", "sqref", "name", "securityDescriptor");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String startTag = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean skipRead = false;
		while ((skipRead && !reader.isEof())
				|| reader.read()) {
			skipRead = false;
			// node type 15 is the end of this element
			if (reader.getNodeType() == XmlReader.END_ELEMENT
					&& com.aspose.slides.ms.System.StringHelper.equalsOrdinal(
							reader.getName(), startTag)) {
				return;
			}
			// node type 1 is a child element; unknown ones are skipped
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch (attributeKeys.getIndex(reader.getName())) {

				default:
					reader.skip();
					skipRead = true;
					continue;
				}
			}
		}
	}

	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getName())) {
				continue;
			}
			boolean f = true;
			switch (attributeKeys.getIndex(reader.getLocalName())) {
			case 0: {
				// 515: hexadecimal digits with leading and trailing white space allowed
				password = com.aspose.slides.ms.System.Int32Helper.parseWithStyles(
						reader.getValue(), 515);
				break;
			}
			case 1: {
				sqref = reader.getValue();
				break;
			}
			case 2: {
				name = reader.getValue();
				break;
			}
			case 3: {
				securityDescriptor = reader.getValue();
				break;
			}
			default: {
				f = false;
				break;
			}
			}
			if(!f) {
				// This is the fallback for names whose local part did not match. password is
				// parsed here with the same styles value 515 as in the first switch.
				switch (attributeKeys.getIndex(qualifiedName(reader))) {
					case 0:
						password = com.aspose.slides.ms.System.Int32Helper.parseWithStyles(
								reader.getValue(), 515);
						continue;
					case 1:
						sqref = reader.getValue();
						continue;
					case 2:
						name = reader.getValue();
						continue;
					case 3:
						securityDescriptor = reader.getValue();
						continue;
				}
			}
		}
		reader.moveToElement();
	}

	public ProtectedRange(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	public ProtectedRange() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// Only password gets a default here. The string fields stay null until they are parsed or
		// set.
		password = 65535;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String ns, com.aspose.slides.internal.markup.UriMappingWriter writer,
			String name) {
		writer.writeStartElement(ns, name, null);
		// Only the low 16 bits are compared and written. For example, a stored 0x1A2B differs from
		// 65535 and is written with the X4 format as 1A2B, while a stored 0xFFFF or 0x1FFFF is
		// left out.
		if ((password & 0xffff) != 65535) {
			writer.writeUriAttribute("password", com.aspose.slides.ms.System.Int32Helper
					.toStringFormat((password & 0xffff) & 0xffff, "X4"));
		}
		// sqref and name are written without the null test that securityDescriptor gets below.
		writer.writeUriAttribute("sqref", sqref);
		writer.writeUriAttribute("name", this.name);
		if (securityDescriptor != null) {
			writer.writeUriAttribute("securityDescriptor", securityDescriptor);
		}
		writer.writeEndElement();
	}

	public static abstract class ProtectedRangeCallback extends com.aspose.slides.ms.System.Delegate {
	}

	public static abstract class ProtectedRangeHolder extends com.aspose.slides.ms.System.Delegate {
	}
}
