/*
 * Reads and writes an element with optional text:formula, text:display and style:data-style-name
 * attributes plus text content. readAttributes fills the three attribute fields, and parseElement
 * skips child elements while concatenating text and whitespace nodes into childContent.
 * writeElement writes each attribute only when it is set and then the text. reset sets display to
 * 0, the value writeElement treats as unset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FormulaElement2 extends ElementBase3 {
    private String formula;
    /**
     * Display code parsed by CellDisplayConverter; 0 means unset, and then the attribute is not
     * written.
     */
    private int display;
    private String dataStyleName;
    /**
     * Text and whitespace found inside the element, in document order; stays null when there was
     * none.
     */
    private String childContent;

    /**
     * Positions 0 to 2 are the case numbers used in readAttributes, so the order must match them.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("text:formula","text:display","style:data-style-name");

    @Override
    protected void parseElement(XmlReader reader) {
        String endName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean proceeded = false;
        // after skip() the reader already sits on the next node, so it is not read again
        while ((proceeded && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), endName))) {
            proceeded = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                default:
                    reader.skip();
                    proceeded = true;
                    // The skip has already moved the reader to the next node; continue keeps that
                    // node from being checked here and again on the next pass, which would append
                    // its text twice.
                    continue;
                }
            }
            if (reader.getNodeType() == XmlReader.TEXT || reader.getNodeType() == XmlReader.WHITESPACE || reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE) {
                childContent = StringHelper.concat6(childContent, reader.getValue());
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean handled = true;
            // The name as written is looked up first; only if it matches none of the three is the
            // name from qualifiedName looked up.
            switch (attributeNames.indexOf(reader.getName())) {
            case 0:
                formula = reader.getValue();
                break;

            case 1:
                display = CellDisplayConverter.parseCellDisplay(reader.getValue());
                break;

            case 2:
                dataStyleName = reader.getValue();
                break;

            default:
                handled = false;
                break;
            }

            if (!handled) {
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                case 0:
                    formula = reader.getValue();
                    break;
                case 1:
                    display = CellDisplayConverter.parseCellDisplay(reader.getValue());
                    break;
                case 2:
                    dataStyleName = reader.getValue();
                    break;
                default:
                    break;
                }
            }
        }
        // Moves the cursor back from the attributes to the element, so isEmptyElement tests the
        // element itself.
        reader.moveToElement();
    }

    public FormulaElement2(XmlReader reader) {
        parseFrom(reader);
    }

    public FormulaElement2() {
        initDefaults();
    }

    @Override
    protected void reset() {
        display = 0;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String nsPrefix, UriMappingWriter writer, final String localName) {
        writer.writeStartElement(nsPrefix, localName, null);
        if ( formula != null ) writer.writeUriAttribute("text:formula", formula);
        // Only a nonzero code is written, converted back to text by CellDisplayConverter.
        if ( display != 0 ) writer.writeUriAttribute("text:display", CellDisplayConverter.formatCellDisplay(display));
        if ( dataStyleName != null ) writer.writeUriAttribute("style:data-style-name", dataStyleName);
        // Written after all attributes, since writeString starts the element content.
        if (childContent != null) {
            writer.writeString(childContent);
        }
        writer.writeEndElement();
    }
}
