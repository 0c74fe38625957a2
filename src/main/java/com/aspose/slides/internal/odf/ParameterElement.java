/*
 * Reads and writes an element with two attributes, type and val, and keeps none of its children.
 * The type text is stored as an int index through AttributeNames and written back through
 * AttributeNames.nameAt, while val is kept as its raw string. parseElement reads the attributes
 * and then skips every child element up to the matching end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ParameterElement extends ElementBase3
{
    public abstract static class ChildSetter extends com.aspose.slides.ms.System.Delegate
    {
    }

    public abstract static class ChildFactory extends com.aspose.slides.ms.System.Delegate
    {
    }

    /**
     * Holds the index returned by AttributeNames.indexOf, not the attribute text.
     */
    private int type;

    private String value;

    /**
     * Lists attribute names only. parseElement also looks child names up here, but it has no case
     * for any result.
     */
    private final static AttributeNameTable attrNames = new AttributeNameTable(
            "type", "val");

    private void parseAttributes(XmlReader reader)
    {
        for (; reader.moveToNextAttribute();)
        {
            String attrName = reader.getPrefix();
            // namespace declarations are not attributes of the element
            if ("xmlns".equals(attrName))
            {
                continue;
            }
            boolean handled = true;
            // The name as read is tried first, and qualifiedName only when that lookup fails.
            // Unknown attributes are dropped.
            switch (attrNames.indexOf(reader.getName()))
            {
                case 0:
                    // The text is converted at parse time, and writeElement converts it back with
                    // AttributeNames.nameAt.
                    type = AttributeNames.indexOf(reader.getValue());
                    break;
                case 1:
                    value = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }
            if (handled)
            {
                continue;
            }
            switch (attrNames.indexOf(this.qualifiedName(reader)))
            {
                case 0:
                    type = AttributeNames.indexOf(reader.getValue());
                    break;
                case 1:
                    value = reader.getValue();
                    break;
            }
        }
        // Puts the reader back on the element so isEmptyElement reports on the element and not on
        // an attribute.
        reader.moveToElement();
    }

    public ParameterElement(XmlReader reader)
    {
        super();
        parseFrom(reader);
    }

    public ParameterElement()
    {
        super();
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // Only type gets a default here; value keeps whatever it held.
        type = 0;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void parseElement(XmlReader reader)
    {
        String rootName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean disposed = false;
        // after skip() the reader already stands on the next node, so it is not read again
        while ((disposed && !reader.isEof() || reader.read())
                && !(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), rootName)))
        {
            disposed = false;
            if (reader.getNodeType() != XmlReader.ELEMENT)
            {
                continue;
            }
            {
                // There is only a default branch, so every child element, even one named "type" or
                // "val", is skipped whole.
                switch (attrNames.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        disposed = true;
                        break;
                }
            }
        }
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String defaultNs)
    {
        writer.writeStartElement(prefix, defaultNs, null);
        // Unlike optional attributes elsewhere, both attributes are written every time, with no
        // default left out.
        writer.writeUriAttribute("type", AttributeNames.nameAt(type));
        writer.writeUriAttribute("val", value);
        writer.writeEndElement();
    }

    public final int getType()
    {
        return type;
    }

    public final String getValue()
    {
        return value;
    }

    @Override
    protected void createChildren()
    {
    }

}
