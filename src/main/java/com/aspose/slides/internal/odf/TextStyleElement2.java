/*
 * Parses and writes an element with four style name attributes, table:style-name,
 * table:paragraph-style-name, text:style-name and text:paragraph-style-name, and ignores its child
 * content. readAttributes stores each value, first by the name as written and then by the form
 * from qualifiedName, and parseElement then skips all children. writeElement checks each field
 * with Debug.assertTrue before writing it, and getters return the table and text style names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextStyleElement2 extends ElementBase3 {

	// instance fields
	
	/**
	 * This property can be used to access an attribute named "style-name".
	 */
	private String tableStyleName;

	/**
	 * This property can be used to access an attribute named "paragraph-style-name".
	 */
	private String tableParagraphStyleName;

	/**
	 * This property can be used to access an attribute named "style-name".
	 */
	private String textStyleName;
	
	/**
	 * This property can be used to access an attribute named "paragraph-style-name".
	 */
	private String textParagraphStyleName;

	// static fields

	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = 
		new com.aspose.slides.internal.xmlnames.AttributeNameTable(
			"table:style-name"
			,"table:paragraph-style-name"
			,"text:style-name"
			,"text:paragraph-style-name");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader r) {
		// Kept so the loop stops at this element's own end tag.
		String start = r.getLocalName();

		readAttributes(r);

		// An empty element has no end tag to look for.
		if (r.isEmptyElement()) {
			return;
		}

		boolean go = false;
		// after a skip the reader already stands on the next node
		while ((go && !r.isEof()) || r.read()) {
			// 15 = end element
			if (r.getNodeType() == XmlReader.END_ELEMENT && 
			    StringHelper.equalsOrdinal(r.getLocalName(), start)) {
				break;
			}

			go = false;
			switch (r.getNodeType()) {
			case XmlReader.ELEMENT:
				// Every child element is skipped, whatever its name.
				switch (attributeNames.indexOf(r.getLocalName())) {
				default:
					r.skip();
					// The reader already stands past the skipped child, so the next pass tests
					// that node instead of reading.
					go = true;
				}
				break;
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r) {
		while (r.moveToNextAttribute()) {
			boolean go = false;
			// Namespace declarations are ignored.
			if ("xmlns".equals(r.getPrefix())) {
				continue;
			}

			// The indexes follow the table order: 0 table:style-name, 1
			// table:paragraph-style-name, 2 text:style-name, 3 text:paragraph-style-name.
			switch (attributeNames.indexOf(r.getName())) {
			case 0: // table:style-name
				tableStyleName = r.getValue();
				go = true;
				break;
			case 1: // table:paragraph-style-name
				tableParagraphStyleName = r.getValue();
				go = true;
				break;
			case 2: // text:style-name
				textStyleName = r.getValue();
				go = true;
				break;
			case 3: // text:paragraph-style-name
				textParagraphStyleName = r.getValue();
				go = true;
				break;
			}

			// The qualifiedName form is tried only when the name as written matched nothing.
			if (!go) {
				switch (attributeNames.indexOf(qualifiedName(r))) {
				case 0: // table:style-name
					tableStyleName = r.getValue();
					break;
				case 1: // table:paragraph-style-name
					tableParagraphStyleName = r.getValue();
					break;
				case 2: // text:style-name
					textStyleName = r.getValue();
					break;
				case 3: // text:paragraph-style-name
					textParagraphStyleName = r.getValue();
					break;
				}
			}
		}
		// Returns to the element so that isEmptyElement reports on it and not on an attribute.
		r.moveToElement();
	}

	public TextStyleElement2(com.aspose.slides.ms.System.Xml.XmlReader r) {
		parseFrom(r);
	}

	public TextStyleElement2() {
		initDefaults();
	}

	/**
	 * There are no defaults; all four names stay null until they are read.
	 */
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
	public void writeElement(String p, com.aspose.slides.internal.markup.UriMappingWriter w, String template) {
		w.writeStartElement(p, template, null);

		// Each name is checked with Debug.assertTrue just before it is written, in the same order
		// as the name table.
		com.aspose.slides.internal.text2.Debug.assertTrue(tableStyleName != null, 
		    "Required property \"Table_StyleName\" is uninitialized."); //$NON-NLS-1$
		w.writeUriAttribute("table:style-name", tableStyleName);

		com.aspose.slides.internal.text2.Debug.assertTrue(tableParagraphStyleName != null, 
		    "Required property \"Table_ParagraphStyleName\" is uninitialized."); //$NON-NLS-1$
		w.writeUriAttribute("table:paragraph-style-name", tableParagraphStyleName);

		com.aspose.slides.internal.text2.Debug.assertTrue(textStyleName != null, 
		    "Required property \"Text_StyleName\" is uninitialized."); //$NON-NLS-1$
		w.writeUriAttribute("text:style-name", textStyleName);

		com.aspose.slides.internal.text2.Debug.assertTrue(textParagraphStyleName != null, 
		    "Required property \"Text_ParagraphStyleName\" is uninitialized."); //$NON-NLS-1$
		w.writeUriAttribute("text:paragraph-style-name", textParagraphStyleName);

		w.writeEndElement();
	}

	/**
	 * Returns the table:style-name value, or null if none was read.
	 */
	public final String getTableStyleName() {
	    return tableStyleName;
	}

	/**
	 * Returns the text:style-name value, or null if none was read.
	 */
	public final String getTextStyleName() {
	    return textStyleName;
	}

	public abstract static class TextStyleDelegateBase extends com.aspose.slides.ms.System.DelegateBase {
	}

	public abstract static class TextStyleFactoryBase extends com.aspose.slides.ms.System.DelegateBase {
	}
}
