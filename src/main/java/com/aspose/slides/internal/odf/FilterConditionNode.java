/*
 * Reads a filter condition element's five table attributes from an XmlReader into fields and
 * writes them back through a UriMappingWriter. parseElement calls readAttributes while the reader
 * is on the start tag, then skips every child element, because this element keeps none.
 * writeElement emits all five attributes in a fixed order, whatever was read, and converts the
 * field number and data type back to text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FilterConditionNode extends ElementBase3
{
    /**
     * Holds table:field-number as an unsigned 32-bit value in a long, so values up to 4294967295
     * stay positive.
     */
    private long fieldNumber;
    private String value;
    private String operator;
    private String caseSensitive;
    /**
     * A code made by DataTypeCodec.parse and turned back into text by DataTypeCodec.format; reset
     * sets it to 0.
     */
    private int dataType;

    /**
     * Maps attribute names to indexes 0 to 4, and readAttributes switches on those indexes, so the
     * order here must match the case labels.
     */
    private final static com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
            "table:field-number"
            , "table:value"
            , "table:operator"
            , "table:case-sensitive"
            , "table:data-type"
    );

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader r)
    {
        // Saved so the loop below stops at this element's own end tag.
        String start = r.getLocalName();

        readAttributes(r);

        // An empty element has no end tag, so reading on would consume the parent's content.
        if (r.isEmptyElement())
            return;

        boolean go = false;
        // after a skip the reader already stands on the next node
        while ((go && !r.isEof()) || r.read())
        {
            // 15 = end element
            if (r.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(r.getLocalName(), start))
            {
                break;
            }
            go = false;
            switch (r.getNodeType())
            {
                case XmlReader.ELEMENT:
                    // No child element is kept; every one is skipped whole, whatever its name.
                    switch (attributeNames.indexOf(r.getLocalName()))
                    {
                        default:
                            r.skip();
                            // skip has already moved the reader past the child, so the next pass
                            // must test this node instead of calling read again.
                            go = true;
                    }
                    break;
            }
        }

    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r)
    {
        while (r.moveToNextAttribute())
        {
            boolean go = false;
            if ("xmlns".equals(r.getPrefix()))
                continue;
            // Tries the name as written in the document first; the name from qualifiedName is
            // tried only when that fails, so each attribute is stored at most once.
            switch (attributeNames.indexOf(r.getName()))
            {
                case 0: // table:field-number
                    // The mask keeps the low 32 bits, so a result that arrives as the int -1
                    // becomes 4294967295.
                    fieldNumber = (com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(r.getValue()) & 0xFFFFFFFFL);
                    go = true;
                    break;
                case 1: // table:value
                    value = r.getValue();
                    go = true;
                    break;
                case 2: // table:operator
                    operator = r.getValue();
                    go = true;
                    break;
                case 3: // table:case-sensitive
                    caseSensitive = r.getValue();
                    go = true;
                    break;
                case 4: // table:data-type
                    dataType = DataTypeCodec.parse(r.getValue());
                    go = true;
                    break;
            }
            if (!go)
            {
                switch (attributeNames.indexOf(qualifiedName(r)))
                {
                    case 0: // table:field-number
                        fieldNumber = (com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(r.getValue()) & 0xFFFFFFFFL);
                        break;
                    case 1: // table:value
                        value = r.getValue();
                        break;
                    case 2: // table:operator
                        operator = r.getValue();
                        break;
                    case 3: // table:case-sensitive
                        caseSensitive = r.getValue();
                        break;
                    case 4: // table:data-type
                        dataType = DataTypeCodec.parse(r.getValue());
                        break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, which the caller's
        // isEmptyElement check and read loop depend on.
        r.moveToElement();
    }

    public FilterConditionNode(com.aspose.slides.ms.System.Xml.XmlReader r)
    {
        parseFrom(r);
    }

    public FilterConditionNode()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // Only dataType gets a default; the string fields stay null until an attribute sets them.
        dataType = 0;
    }

    @Override
    protected void initDelegates()
    {
    }


    @Override
    protected void createChildren()
    {
    }


    @Override
    public void writeElement(String p, com.aspose.slides.internal.markup.UriMappingWriter w, String template)
    {
        w.writeStartElement(p, template, null);

        // Every attribute is written even if it was never read, so a null string field is passed
        // to the writer as null.
        w.writeUriAttribute("table:field-number", com.aspose.slides.ms.System.Xml.XmlConvert.toString(fieldNumber));
        w.writeUriAttribute("table:value", value);
        w.writeUriAttribute("table:operator", operator);
        w.writeUriAttribute("table:case-sensitive", caseSensitive);
        w.writeUriAttribute("table:data-type", DataTypeCodec.format(dataType));

        w.writeEndElement();

    }
}
