/*
 * Reads and writes an element that carries four style names as attributes: a table style, a table
 * paragraph style, a text style and a text paragraph style. Parsing fills the fields from the
 * attributes and passes over each child element, since the name table holds only attribute names.
 * writeElement writes all four attributes, after checking each for null with Debug.assertTrue, so
 * an instance needs all four set before it is written. Getters expose only the table and text
 * style names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class StyleNamesElement extends ElementBase3 {
    /**
     * Set from table:style-name; stays null if that attribute is absent, since reset assigns
     * nothing.
     */
    private String tableStyleName;
    private String tableParagraphStyleName;
    private String textStyleName;
    private String textParagraphStyleName;

    @Override
    protected void parseElement(XmlReader xmlReader) {
        // Used to stop at this element's own end tag.
        String elementName = xmlReader.getName();
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // True after skip(), which has already advanced the reader, so the loop tests the current
        // node without another read().
        boolean processed = false;

        // Walk the child nodes until the closing tag of this element (node type 15).
        while ((processed && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(xmlReader.getName(), elementName))) {
            processed = false;

            if (xmlReader.getNodeType() == XmlReader.ELEMENT) {
                // The table lists attribute names only, so each child element ends up in default
                // and is skipped with its subtree.
                switch (StyleNamesElement.attributeTable.indexOf(xmlReader.getName())) {
                    default:
                        xmlReader.skip();
                        processed = true;
                }
            }
        }
    }

    private void parseAttributes(XmlReader xmlReader) {
        // Each attribute is matched by local name first and then, if that fails, by
        // qualifiedName(xmlReader); an attribute that matches neither is ignored.
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations named xmlns are skipped.
            if ("xmlns".equals(xmlReader.getName())) {
                continue;
            }

            boolean processed = true;

            switch (StyleNamesElement.attributeTable.indexOf(xmlReader.getLocalName())) {
                case 0:
                    tableStyleName = xmlReader.getValue();
                    break;
                case 1:
                    tableParagraphStyleName = xmlReader.getValue();
                    break;
                case 2:
                    textStyleName = xmlReader.getValue();
                    break;
                case 3:
                    textParagraphStyleName = xmlReader.getValue();
                    break;
                default:
                    processed = false;
            }

            // Fallback lookup on the qualified name, with the same index-to-field mapping as the
            // first switch.
            if (!processed) {
                switch (StyleNamesElement.attributeTable.indexOf(qualifiedName(xmlReader))) {
                    case 0:
                        tableStyleName = xmlReader.getValue();
                        break;
                    case 1:
                        tableParagraphStyleName = xmlReader.getValue();
                        break;
                    case 2:
                        textStyleName = xmlReader.getValue();
                        break;
                    case 3:
                        textParagraphStyleName = xmlReader.getValue();
                        break;
                    default:
                }
            }
        }

        // Returns the reader from the last attribute to the element node before parseElement
        // checks isEmptyElement.
        xmlReader.moveToElement();
    }

    public StyleNamesElement(XmlReader xmlReader) {
        parseFrom(xmlReader);
    }
    public StyleNamesElement() {
        initDefaults();
    }

    /**
     * Assigns no defaults; all four names start null.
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
    public void writeElement(String elementPrefix, UriMappingWriter xmlWriter, String elementName) {
        xmlWriter.writeStartElement(elementPrefix, elementName, null);
        // Each required name is checked with Debug.assertTrue before its attribute is written, in
        // fixed order: table style, table paragraph style, text style, text paragraph style.
        Debug.assertTrue((tableStyleName) != null, "Required property \"Table_StyleName\" is uninitialized.");
        xmlWriter.writeUriAttribute("table:style-name", tableStyleName);
        Debug.assertTrue((tableParagraphStyleName) != null, "Required property \"Table_ParagraphStyleName\" is uninitialized.");
        xmlWriter.writeUriAttribute("table:paragraph-style-name", tableParagraphStyleName);
        Debug.assertTrue((textStyleName) != null, "Required property \"Text_StyleName\" is uninitialized.");
        xmlWriter.writeUriAttribute("text:style-name", textStyleName);
        Debug.assertTrue((textParagraphStyleName) != null, "Required property \"Text_ParagraphStyleName\" is uninitialized.");
        xmlWriter.writeUriAttribute("text:paragraph-style-name", textParagraphStyleName);
        xmlWriter.writeEndElement();
    }

    /**
     * Returns null until a table:style-name attribute has been read.
     */
    public final String getTableStyleName() {
        return tableStyleName;
    }

    public final String getTextStyleName() {
        return textStyleName;
    }

    /**
     * Attribute names in the order of switch cases 0 to 3 in parseAttributes; the same prefixed
     * names are emitted by writeElement.
     */
    private static final AttributeNameTable attributeTable = new AttributeNameTable(
        "table:style-name",
        "table:paragraph-style-name",
        "text:style-name",
        "text:paragraph-style-name"
    );
}
