/*
 * Carries four style-name references, two in the table namespace and two in the text namespace.
 * They are read from the attributes of one element whose children are all skipped. writeElement
 * writes all four in a fixed order and checks before each that the name is set, since reset gives
 * none of them a value and they start as null. Only the table style name and text style name have
 * getters.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class StyleNames extends ElementBase3 {
	/// <summary>
	/// Value of table:style-name.
	/// Required property "Table_StyleName".
	/// </summary>
	private String styleName;

	/// <summary>
	/// Value of table:paragraph-style-name.
	/// Required property "Table_ParagraphStyleName".
	/// </summary>
	private String paragraphStyleName;

	/// <summary>
	/// Value of text:style-name.
	/// Required property "Text_StyleName".
	/// </summary>
	private String textStyleName;

	/// <summary>
	/// Value of text:paragraph-style-name.
	/// Required property "Text_ParagraphStyleName".
	/// </summary>
	private String textParagraphStyleName;

	/**
	 * Every entry is an attribute name. With no child names, parseElement's switch has only a
	 * default and skips each child.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable ATTRIBUTE_NAMES = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
			"table:style-name", "table:paragraph-style-name", "text:style-name", "text:paragraph-style-name");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		final String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// Records that reader.skip() already advanced past a child, so the loop does not call
		// read() again and lose the next node.
		boolean skipped = false;
		// Reads the next node unless an unexpected node already moved the reader on;
		// node type 15 is an end tag, which closes this element when its name matches.
		while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT
						|| !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(),
								elementName))) {
			skipped = false;
			// node type 1 is an element
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
				default: {
					reader.skip();
					skipped = true;
					break;
				}
				}
			}
		}
	}

	/**
	 * Assigns each recognised attribute by raw name, then retries unmatched ones with the name
	 * from qualifiedName(reader). A repeated attribute keeps its last value, and unrecognised ones
	 * are ignored.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		for (; reader.moveToNextAttribute();) {
			if (("xmlns").equals(reader.getPrefix())) {
				continue;
			}
			boolean handled = true;
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
				case 0: {
					styleName = reader.getValue();
					break;
				}
				case 1: {
					paragraphStyleName = reader.getValue();
					break;
				}
				case 2: {
					textStyleName = reader.getValue();
					break;
				}
				case 3: {
					textParagraphStyleName = reader.getValue();
					break;
				}
				default:
					handled = false;
					break;
			}
			if (handled) {
				continue;
			}
			int nameIndex = ATTRIBUTE_NAMES.indexOf(qualifiedName(reader));
			switch (nameIndex) {
				case 0: {
					styleName = reader.getValue();
					break;
				}
				case 1: {
					paragraphStyleName = reader.getValue();
					break;
				}
				case 2: {
					textStyleName = reader.getValue();
					break;
				}
				case 3: {
					textParagraphStyleName = reader.getValue();
					break;
				}
			}
		}
		// Returns the reader to the element so the isEmptyElement check and child loop in
		// parseElement start from it.
		reader.moveToElement();
	}

	public StyleNames(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	/**
	 * A default instance holds four null names, which fail the conditions checked in writeElement
	 * until they are set.
	 */
	public StyleNames() {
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
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String name) {
		// Each Debug.assertTrue checks one required name just before it is written. The order is
		// table style, table paragraph style, text style, then text paragraph style.
		writer.writeStartElement(prefix, name, null);
		com.aspose.slides.internal.text2.Debug.assertTrue(styleName != null,
				"Required property \"Table_StyleName\" is uninitialized.");
		writer.writeUriAttribute("table:style-name", styleName);
		com.aspose.slides.internal.text2.Debug.assertTrue(paragraphStyleName != null,
				"Required property \"Table_ParagraphStyleName\" is uninitialized.");
		writer.writeUriAttribute("table:paragraph-style-name", paragraphStyleName);
		com.aspose.slides.internal.text2.Debug.assertTrue(textStyleName != null,
				"Required property \"Text_StyleName\" is uninitialized.");
		writer.writeUriAttribute("text:style-name", textStyleName);
		com.aspose.slides.internal.text2.Debug.assertTrue(textParagraphStyleName != null,
				"Required property \"Text_ParagraphStyleName\" is uninitialized.");
		writer.writeUriAttribute("text:paragraph-style-name", textParagraphStyleName);
		writer.writeEndElement();
	}

	/**
	 * <summary>
	 * Gets table:style-name.
	 * </summary>	
	 */
	public final String getStyleName() 
	{
		return styleName;
	}

	/**
	 * <summary>
	 * Gets text:style-name.
	 * </summary>
	 */
	public final String getTextStyleName() 
	{
		return textStyleName;
	}

}
