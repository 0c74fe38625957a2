/*
 * Reads one pivot-table member element, made of a name and two tri-state flags, and writes it
 * back. The lookup table holds only attribute names, and the child switch has nothing but a
 * default branch, so every child element is skipped with its subtree and nothing from children is
 * kept. writeElement always writes the name attribute, and writes each flag only when it is not
 * -1.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataPilotMemberParser extends ElementBase3 {
	private String name;
	/**
	 * Tri-state values for table:display and table:show-details: -1 when the attribute is absent,
	 * 1 when written as "true", and any other value when written as "false".
	 */
	private byte display;
	private byte showDetails;
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeKeys = new com.aspose.slides.internal.xmlnames.AttributeNameTable("table:name", "table:display", "table:show-details");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) return;
		boolean skip = false;
		// after a skip the reader already stands on the next node
		while ((skip && !reader.isEof()) || reader.read()) {
			// node type 1 is an element start, 15 an end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) break;
			skip = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// This switch has only a default branch, so every child element is skipped.
				switch (attributeKeys.indexOf(reader.getLocalName())) {
					default:
						reader.skip();
						skip = true;
						break;
				}
			}
		}
	}

	/**
	 * Visits every attribute except namespace declarations. It tries the name as written, then the
	 * name from qualifiedName(reader). For example, table:display="false" gives index 1, and
	 * display is set from parseTriState.
	 */
	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) continue;
			boolean matched = true;
			switch (attributeKeys.indexOf(reader.getName())) {
				case 0:
					name = reader.getValue();
					break;
				case 1:
					display = parseTriState(reader.getValue());
					break;
				case 2:
					showDetails = parseTriState(reader.getValue());
					break;
				default:
					matched = false;
					break;
			}
			if (!matched) {
				switch (attributeKeys.indexOf(qualifiedName(reader))) {
					case 0:
						name = reader.getValue();
						break;
					case 1:
						display = parseTriState(reader.getValue());
						break;
					case 2:
						showDetails = parseTriState(reader.getValue());
						break;
				}
			}
		}
		reader.moveToElement();
	}

	public DataPilotMemberParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	public DataPilotMemberParser() {
		initDefaults();
	}

	/**
	 * name is not reset here, so it stays null until a table:name attribute is read.
	 */
	@Override
	protected void reset() {
		// -1 marks the attribute as absent
		display = -1;
		showDetails = -1;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		// Written without a null check, unlike the two flags below.
		writer.writeUriAttribute("table:name", name);
		if (display != -1) writer.writeUriAttribute("table:display", display == 1 ? "true" : "false");
		if (showDetails != -1) writer.writeUriAttribute("table:show-details", showDetails == 1 ? "true" : "false");
		writer.writeEndElement();
	}

	public abstract static class DataPilotMemberAdder extends com.aspose.slides.ms.System.DelegateBase {

	}
	public abstract static class DataPilotMemberAppender extends com.aspose.slides.ms.System.DelegateBase {

	}
}
