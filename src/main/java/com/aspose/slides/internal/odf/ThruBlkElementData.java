/*
 * Reads and writes an XML element whose only data is a thruBlk boolean attribute. Parsing reads
 * the attributes first, then skips every child element until the element's own end tag; writing
 * emits an empty element that carries thruBlk only when it is true. The reader constructor parses,
 * the no-argument one initialises defaults, which reset sets to false.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ThruBlkElementData extends ElementBase3
{
    private boolean thruBlk;
    private static final AttributeNameTable attrNames = new AttributeNameTable(new String[] { "thruBlk" });

    @Override
    protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Becomes true after reader.skip(), which already leaves the reader on the next node, so
        // the loop tests that node instead of calling read() and skipping it.
        boolean depth = false;
        // node type 1 is an element start, 15 an element end
        while ((depth && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getLocalName(), elementName)))
        {
            depth = false;
            // With only a default branch, every child element is skipped whole, whatever its name.
            if (reader.getNodeType() == XmlReader.ELEMENT)
                switch (attrNames.getIndex(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        depth = true;
                }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no element data and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean b_handled = true;
            switch (attrNames.getIndex(reader.getName()))
            {
                case 0:
                    thruBlk = XmlValueConverter.toBoolean(reader.getValue());
                    break;

                default:
                    b_handled = false;
                    break;
            }

            // retry with the resolved attribute name
            if (!b_handled)
                switch (attrNames.getIndex(qualifiedName(reader)))
                {
                    case 0:
                        thruBlk = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                }
        }

        // Returns to the element node so parseElement's isEmptyElement check sees the element and
        // not the last attribute.
        reader.moveToElement();
    }

    public ThruBlkElementData(XmlReader reader)
    {
        parseFrom(reader);
    }

    public ThruBlkElementData()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        thruBlk = false;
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
    public void writeElement(String namespacePrefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(namespacePrefix, localName, null);
        // Only true is written, so the value is always 1; false matches the reset default and is
        // omitted.
        if (thruBlk)
        {
            writer.writeAttributeString("thruBlk", thruBlk ? "1" : "0");
        }

        writer.writeEndElement();
    }

    public final boolean isThruBlk()
    {
        return thruBlk;
    }

    public final void setThruBlk(boolean value)
    {
        thruBlk = value;
    }
}
