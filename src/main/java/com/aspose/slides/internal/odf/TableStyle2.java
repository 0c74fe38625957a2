/*
 * Holds four style-name attributes, two in the table namespace and two in the text namespace, and
 * exposes the table and text style names through getters. parseElement fills the fields from the
 * attributes, trying each attribute's local name and then its qualified name, and skips every
 * child element. writeElement expects all four to be set and checks each with Debug.assertTrue
 * before writing it. reset assigns none of them, so they stay null until an attribute supplies
 * them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableStyle2 extends ElementBase3 {

	private String tableStyleName;
	private String tableParagraphStyleName;
	private String textStyleName;
	private String textParagraphStyleName;

	private static final AttributeNameTable attributeNames = new AttributeNameTable("table:style-name",
			"table:paragraph-style-name", "text:style-name", "text:paragraph-style-name");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// Attributes are read before this return, so an empty element still yields its style
		// names.
		if (reader.isEmptyElement()) {
			return;
		}
		boolean isSkipped = false;
		// after a skip the reader already stands on the next node
		while (isSkipped && !reader.isEof() || reader.read()) {
			// node type 15: end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT
					&& StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) {
				break;
			}
			isSkipped = false;
			// node type 1: element
			if (reader.getNodeType() != XmlReader.ELEMENT) {
				continue;
			}
			// Every child element falls to the default branch and is skipped with its contents.
			switch (attributeNames.indexOf(reader.getLocalName())) {
			default:
				reader.skip();
				isSkipped = true;
				break;
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are passed over rather than matched.
			if ("xmlns".equals(reader.getName())) {
				continue;
			}
			boolean readed = true;
			switch (attributeNames.indexOf(reader.getLocalName())) {
			case 0:
				tableStyleName = reader.getValue();
				break;
			case 1:
				tableParagraphStyleName = reader.getValue();
				break;
			case 2:
				textStyleName = reader.getValue();
				break;
			case 3:
				textParagraphStyleName = reader.getValue();
				break;
			default:
				readed = false;
				break;
			}
			// Falls back to the qualified name when the local name matched none of the four.
			if (!readed) {
				switch (attributeNames.indexOf(qualifiedName(reader))) {
				case 0:
					tableStyleName = reader.getValue();
					break;
				case 1:
					tableParagraphStyleName = reader.getValue();
					break;
				case 2:
					textStyleName = reader.getValue();
					break;
				case 3:
					textParagraphStyleName = reader.getValue();
					break;
				}
			}
		}
		// Leaves the reader on the element, not on its last attribute.
		reader.moveToElement();
	}

	public TableStyle2(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	public TableStyle2() {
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
	public void writeElement(String ns, UriMappingWriter writer, String name) {
		writer.writeStartElement(ns, name, null);
		// Each required name is checked just before its attribute is written, and all four are
		// written in a fixed order.
		Debug.assertTrue(tableStyleName != null, "Required property \"Table_StyleName\" is uninitialized.");
		writer.writeUriAttribute("table:style-name", tableStyleName);
		Debug.assertTrue(tableParagraphStyleName != null,
				"Required property \"Table_ParagraphStyleName\" is uninitialized.");
		writer.writeUriAttribute("table:paragraph-style-name", tableParagraphStyleName);
		Debug.assertTrue(textStyleName != null, "Required property \"Text_StyleName\" is uninitialized.");
		writer.writeUriAttribute("text:style-name", textStyleName);
		Debug.assertTrue(textParagraphStyleName != null,
				"Required property \"Text_ParagraphStyleName\" is uninitialized.");
		writer.writeUriAttribute("text:paragraph-style-name", textParagraphStyleName);
		writer.writeEndElement();
	}

	/**
	 * Returns null when table:style-name was never read.
	 */
	public final String getTableStyleName() {
		return this.tableStyleName;
	}

	public final String getTextStyleName() {
		return this.textStyleName;
	}
	
}
