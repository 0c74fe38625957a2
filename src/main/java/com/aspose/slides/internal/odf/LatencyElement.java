/*
 * Carries a single value attribute as an uninterpreted string, read from an XmlReader and written
 * back unchanged. Parsing reads the attribute, then passes over any child content up to the
 * element's own end tag, keeping none of it. The nested delegate types give other elements a typed
 * callback shape for handing over a LatencyElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LatencyElement extends ElementBase3
{
    public abstract static class SetValueDelegate extends DelegateBase
    {
        public abstract void invoke(LatencyElement value);
    }

    public abstract static class AddValueDelegate extends DelegateBase
    {
    }

    private String value;

    public LatencyElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public LatencyElement()
    {
        initDefaults();
    }

    private static final AttributeNameTable valueKeys = new AttributeNameTable(
        new String[] { "value" }
    );

    @Override
    protected void reset()
    {
    }

    private void parseAttributes(XmlReader reader)
    {
        // Namespace declarations are skipped; for other attributes the full name is tried first
        // and qualifiedName(reader) second, and only the name value at index 0 stores anything.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean handled = true;
            switch (valueKeys.indexOf(reader.getName()))
            {
                case 0:
                    value = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled)
            {
                switch (valueKeys.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        value = reader.getValue();
                        break;
                }
            }
        }
        // Brings the reader back from the attribute it ended on to the element, so the
        // empty-element check and the child loop work on the element.
        reader.moveToElement();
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

        // node types: 1 = element, 15 = end element
        boolean skipReading = false;
        // After reader.skip() the reader is already on the next node, so skipReading prevents a
        // read() that would jump past it; the loop ends at the end tag with the starting element's
        // local name.
        while (((skipReading && !reader.isEof()) || reader.read())
            && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), rootName)))
        {
            skipReading = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // No child name has a case, so every nested element is skipped and this element
                // keeps only its attribute.
                switch (valueKeys.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        skipReading = true;
                        break;
                }
            }
        }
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
    public void writeElement(String prefix, UriMappingWriter writer, String attrPrefix)
    {
        writer.writeStartElement(prefix, attrPrefix, null);
        // value is written on every call, including when it is null, unlike the optional
        // attributes of the other elements.
        writer.writeUriAttribute("value", value);
        writer.writeEndElement();
    }

    public final String getValue()
    {
        return value;
    }

    public final void setValue(String value)
    {
        this.value = value;
    }
}
