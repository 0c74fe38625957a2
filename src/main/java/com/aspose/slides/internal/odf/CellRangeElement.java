/*
 * Holds one cell-range element from ODF table XML: a range address, a direction code from
 * TableMoveType, a contains-error flag and a three-state marked-invalid byte. parseElement reads
 * the attributes through readAttributes and then skips every child element. writeElement emits the
 * same attributes in a fixed order and leaves out any that are null or still at the values reset()
 * sets. The reader constructor parses; the no-argument one starts from defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class CellRangeElement extends ElementBase3 {
    private String cellRangeAddress;
    private int direction;
    private boolean containsError;
    // -1 when unset, otherwise 1 for true and 0 for false
    private byte markedInvalid;



    @Override
    protected void parseElement(XmlReader reader) {
        // The name is captured before readAttributes moves the reader onto attributes; the loop
        // stops on the end tag that carries this name.
        String selfName = reader.getName();
        readAttributes(reader);
        boolean skipRead = false;
        // An empty element has no end tag, so entering the loop would read on into the parent's
        // content.
        if (reader.isEmptyElement())
            return;
        // After reader.skip() the reader already sits on the next node, so skipRead lets one pass
        // go without read(), which would otherwise drop that node; at end of file the condition
        // falls back to read().
        while (skipRead && !reader.isEof() || reader.read())
        {
            skipRead = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), selfName))
                break;
            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;
            // The switch has no cases, so every child element, known name or not, is skipped
            // whole.
            switch (attributeNames.indexOf(reader.getName()))
            {
                default:
                    reader.skip();
                    skipRead = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // A bare xmlns declaration carries no data for this element and is passed over.
            if ("xmlns".equals(reader.getName())) continue;

            boolean defaultAttr = false;
            // The table holds prefixed names, so a local name finds an entry only if it equals one
            // of them exactly as written.
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    cellRangeAddress = reader.getValue();
                    break;

                case 1:
                    direction = TableMoveType.parseMoveType(reader.getValue());
                    break;

                case 2:
                    containsError = XmlValueConverter.parseBoolean(reader.getValue());
                    break;

                case 3:
                    markedInvalid = parseTriState(reader.getValue());
                    break;

                default:
                    defaultAttr = true;
            }

            // not matched by its own name: retry with the name given by peekName
            if (defaultAttr) {
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                    case 0:
                        cellRangeAddress = reader.getValue();
                        break;

                    case 1:
                        direction = TableMoveType.parseMoveType(reader.getValue());
                        break;

                    case 2:
                        containsError = XmlValueConverter.parseBoolean(reader.getValue());
                        break;

                    case 3:
                        markedInvalid = parseTriState(reader.getValue());
                        break;

                    default:
                        break;
                }
            }
        }
        // Returns the reader from its last attribute to the element node, which parseElement's
        // isEmptyElement check relies on.
        reader.moveToElement();
    }

    public CellRangeElement(XmlReader reader) {
        parseFrom(reader);
    }

    public CellRangeElement() { 
        initDefaults(); 
    }

    @Override
    protected void reset() {
        direction = 0;
        containsError = false;
        // (byte) 0xFF is -1, the unset mark, so marked-invalid stays out of the output until a
        // value is parsed.
        markedInvalid = (byte) 0xFF;
    }
    @Override
    protected void initDelegates() {
        
    }
    @Override
    protected void createChildren() {
        
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String tag)
    {
        writer.writeStartElement(prefix, tag, null);

        if(cellRangeAddress != null)
        {
            writer.writeUriAttribute("table:cell-range-address", cellRangeAddress);
        }
        if(direction != 0)
        {
            writer.writeUriAttribute("table:direction", TableMoveType.formatMoveType(direction));
        }
        // Written only when true, so a parsed false and an absent attribute both produce no
        // attribute.
        if(containsError)
        {
            writer.writeUriAttribute("table:contains-error", containsError ? "true" : "false");
        }
        if(markedInvalid != (byte) 0xFF)
        {
            // Any stored value other than 1 is written as false; for example, 0 gives "false".
            writer.writeUriAttribute("table:marked-invalid", markedInvalid == (byte)1 ? "true" : "false");
        }
        
        writer.writeEndElement();
    }

    private static final AttributeNameTable attributeNames;

    static {
        // Each name's position is the case number readAttributes switches on: 0 address, 1
        // direction, 2 contains-error, 3 marked-invalid.
        attributeNames = new AttributeNameTable("table:cell-range-address", "table:direction", "table:contains-error", "table:marked-invalid");
    }

    public static abstract class Setter  extends com.aspose.slides.ms.System.Delegate  {}
    public static abstract class Adder  extends com.aspose.slides.ms.System.Delegate  {}
}
