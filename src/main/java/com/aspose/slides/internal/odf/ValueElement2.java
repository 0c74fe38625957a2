/*
 * Stores a calendar type as a code parsed from the element's value attribute through
 * CalendarTypeMap and writes it back as w:val, leaving the attribute out when the code is 0, the
 * value reset assigns. Namespace declarations are passed over, and child elements are read past
 * without being kept.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ValueElement2 extends ElementBase3
{
    /**
     * CalendarTypeMap code; 0 means the attribute is not written.
     */
    private int val;

    /**
     * Its single entry sits at position 0, the only case readAttributes handles.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("w_Val");

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Saved because the local name changes as children are read; the loop stops at the end tag
        // with this name.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Unknown child elements are skipped up to the element's end tag.
        for (boolean skipRead = false;
             (skipRead && !reader.isEof()) || reader.read(); )
        {
            skipRead = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
                break;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        // skip() already moved past the subtree, so the next test uses the current
                        // node instead of calling read(); isEof stops the loop at end of input.
                        skipRead = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        for (; reader.moveToNextAttribute(); )
        {
            String attributeName = "xmlns";
            // Namespace declarations are passed over.
            if (attributeName.equals(reader.getPrefix())) continue;
            boolean recognized = true;
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0:
                    // The text is turned into its CalendarTypeMap code, the same map writeElement
                    // uses to turn it back.
                    val = CalendarTypeMap.parse(reader.getValue());
                    break;

                default:
                    recognized = false;
                    break;
            }
            // Retry the lookup by the attribute's local name.
            if (!recognized)
            {
                switch (attributeNames.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        val = CalendarTypeMap.parse(reader.getValue());
                        break;
                }
            }
        }
        // Puts the reader back on the element before parseElement checks isEmptyElement.
        reader.moveToElement();
    }

    public ValueElement2(XmlReader reader)
    {
        parseFrom(reader);
    }

    public ValueElement2()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // 0 means a new element writes no w:val.
        val = 0;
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
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // For example, a code of 0 left by reset yields an empty element with no attributes.
        if (val != 0)
        {
            writer.writeUriAttribute("w:val", CalendarTypeMap.toName(val));
        }
        writer.writeEndElement();
    }

    public abstract static class AttributeSet extends DelegateBase
    {
    }

    public abstract static class ElementSet extends DelegateBase
    {
    }
}
