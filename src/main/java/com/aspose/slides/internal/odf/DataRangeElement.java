/*
 * Holds a data-range element: a label cell range, a data cell range and an orientation code from
 * TableOrientation. Parsing reads those three attributes and skips any child element. Writing
 * emits all three attributes with no default check and then closes the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataRangeElement extends ElementBase3 {
    private String labelCellRangeAddress;
    private String dataCellRangeAddress;
    private int orientation;



    @Override
    protected void parseElement(XmlReader reader) {
        // Captured before the attribute walk moves the reader; the matching end tag ends the loop.
        String selfName = reader.getName();
        readAttributes(reader);
        boolean skipRead = false;
        // Without this early return, an element with no end tag would let the loop run into
        // following siblings.
        if (reader.isEmptyElement())
            return;
        // skipRead stops a second advance after reader.skip(), which has already moved to the next
        // node.
        while (skipRead && !reader.isEof() || reader.read())
        {
            skipRead = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), selfName))
                break;
            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;
            // No cases are listed, so each child element is skipped.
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
            if ("xmlns".equals(reader.getName())) continue;

            boolean defaultAttr = false;
            // A local name matches only if it equals one of the prefixed table entries exactly;
            // otherwise the qualified-name retry below runs.
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    labelCellRangeAddress = reader.getValue();
                    break;

                case 1:
                    dataCellRangeAddress = reader.getValue();
                    break;

                case 2:
                    orientation = TableOrientation.parse(reader.getValue());
                    break;

                default:
                    defaultAttr = true;
            }

            // not matched by its own name: retry with the name given by peekName
            if (defaultAttr) {
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                    case 0:
                        labelCellRangeAddress = reader.getValue();
                        break;

                    case 1:
                        dataCellRangeAddress = reader.getValue();
                        break;

                    case 2:
                        orientation = TableOrientation.parse(reader.getValue());
                        break;

                    default:
                        break;
                }
            }
        }
        // Puts the reader back on the element so parseElement's empty-element check applies to it.
        reader.moveToElement();
    }

    public DataRangeElement(XmlReader reader) {
        parseFrom(reader);
    }

    public DataRangeElement() { 
        initDefaults(); 
    }

    @Override
    protected void reset() {
        // Only orientation gets a default; the two address strings stay null on a fresh object.
        orientation = 0;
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

        // Both addresses are written even when they are null, because no check precedes them.
        writer.writeUriAttribute("table:label-cell-range-address", labelCellRangeAddress);
        writer.writeUriAttribute("table:data-cell-range-address", dataCellRangeAddress);
        writer.writeUriAttribute("table:orientation", TableOrientation.format(orientation));
        
        writer.writeEndElement();
    }

    private static final AttributeNameTable attributeNames;

    static {
        // Order fixes the case numbers: 0 label range, 1 data range, 2 orientation.
        attributeNames = new AttributeNameTable("table:label-cell-range-address", "table:data-cell-range-address", "table:orientation");
    }

    public static abstract class Setter  extends com.aspose.slides.ms.System.Delegate  {}
    public static abstract class Adder  extends com.aspose.slides.ms.System.Delegate  {}
}
