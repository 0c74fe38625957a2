/*
 * Reads and writes a selection element that holds a pane code, an activeCell string, an
 * activeCellId number and an sqref string. readAttributes turns the pane name into an int through
 * PaneType and masks activeCellId to an unsigned 32-bit value. parseElement skips any child
 * content. writeElement leaves out pane, activeCellId and sqref while each still equals the value
 * reset() gives it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class SheetSelection extends ElementBase3 {
    private int pane;
    private String activeCell;
    /**
     * Parsed as a long masked to 32 bits, so it stays within 0 to 4294967295.
     */
    private long activeCellId;
    private String sqref;
    /**
     * The pane code that PaneType.parse returns for "topLeft" is both the reset() default and the
     * value writeElement omits.
     */
    public static final int PANE_TOP_LEFT = PaneType.parse("topLeft");
    private static final AttributeNameTable PANE_ATTRIBUTES = new AttributeNameTable("pane", "activeCell",
        "activeCellId", "sqref");

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // After a skip the reader already stands on the next node, so it is only read on when at the end.
        boolean isFound = false;
        // No child element has a case here, so each one is skipped until the matching end tag.
        while ((isFound && !reader.isEof() || reader.read())
            && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
            isFound = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (PANE_ATTRIBUTES.indexOf(reader.getLocalName())) {
                    default: { reader.skip(); isFound = true; break; }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean isFound = true;
            switch (PANE_ATTRIBUTES.indexOf(reader.getName())) {
                // PaneType.parse maps the attribute text to an int code, and PaneType.getName in
                // writeElement maps it back to text.
                case 0: pane = PaneType.parse(reader.getValue()); break;
                case 1: activeCell = reader.getValue(); break;
                // Masking wraps out-of-range input: "4294967296" becomes 0, the default, and is
                // then not written.
                case 2: activeCellId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL; break;
                case 3: sqref = reader.getValue(); break;
                default: isFound = false; break;
            }

            if (!isFound) {
                switch (PANE_ATTRIBUTES.indexOf(qualifiedName(reader))) {
                    case 0: pane = PaneType.parse(reader.getValue()); break;
                    case 1: activeCell = reader.getValue(); break;
                    case 2: activeCellId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL; break;
                    case 3: sqref = reader.getValue(); break;
                }
            }
        }

        reader.moveToElement();
    }

    public SheetSelection(XmlReader reader) {
        parseFrom(reader);
    }

    public SheetSelection() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // writeElement compares pane, activeCellId and sqref against these three values to decide
        // which attributes to omit.
        pane = PANE_TOP_LEFT;
        activeCellId = 0;
        sqref = "A1";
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
        if (pane != PANE_TOP_LEFT) {
            writer.writeUriAttribute("pane", PaneType.getName(pane));
        }
        if (activeCell != null) {
            writer.writeUriAttribute("activeCell", activeCell);
        }
        // Compares the low 32 bits with 0, matching the masking applied when parsing.
        if ((activeCellId & 0xFFFFFFFFL) != 0L) {
            writer.writeUriAttribute("activeCellId", XmlValueConverter.uintToString(activeCellId));
        }
        // An sqref of exactly "A1" is left out, so a selection parsed with sqref="A1" is written
        // back without it.
        if (!"A1".equals(sqref)) {
            writer.writeUriAttribute("sqref", sqref);
        }
        writer.writeEndElement();
    }

    public static abstract class PaneDelegate extends Delegate {

    }

    public static abstract class ActiveCellDelegate extends Delegate {

    }

    public static abstract class SqrefDelegate extends Delegate {

    }

}
