/*
 * Reads and writes a layout element with two attributes, a layout mode and an add-empty-lines
 * flag, and keeps no child content. parseElement copies the attributes through readAttributes and
 * skips every child up to the matching end tag. writeElement always writes both attributes back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class DataPilotLayout extends ElementBase3
{
    /**
     * Numeric code from LayoutModeConverter.fromString; reset sets it to 0 and writeElement turns
     * it back into text with toXmlString.
     */
    private int layoutMode;
    /**
     * Not touched by reset, so it stays at Java's default false unless the attribute is read.
     */
    private boolean addEmptyLines;
    private static final AttributeNameTable attributeNames = new AttributeNameTable("table:layout-mode", "table:add-empty-lines");

    @Override
    protected void parseElement(XmlReader xmlReader)
    {
        String elementName = xmlReader.getLocalName();
        readAttributes(xmlReader);

        if (xmlReader.isEmptyElement())
        {
            return;
        }

        // After skip() the reader already stands on the next node, so read() is not called again.
        // Node type 1 is an element, 15 an end element.
        boolean skipped = false;
        while ((skipped && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(xmlReader.getLocalName(), elementName)))
        {
            skipped = false;

            if (xmlReader.getNodeType() == XmlReader.ELEMENT)
            {
                // The table holds only attribute names and the switch has only a default, so each
                // child element is skipped whole.
                switch (attributeNames.indexOf(xmlReader.getLocalName()))
                {
                    default:
                        xmlReader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader)
    {
        boolean matched;
        while (xmlReader.moveToNextAttribute())
        {
            matched = true;

            if ("xmlns".equals(xmlReader.getPrefix()))
            {
                continue;
            }

            // Matched first by the name as written; a name with a different prefix falls to the
            // second lookup below.
            int index = attributeNames.indexOf(xmlReader.getName());

            switch (index)
            {
                case 0:
                    layoutMode = LayoutModeConverter.fromString(xmlReader.getValue());
                    break;
                case 1:
                    addEmptyLines = XmlValueConverter.parseBoolean(xmlReader.getValue());
                    break;
                default:
                    matched = false;
                    break;
            }

            if (!matched)
            {
                // Retry with the attribute name as resolved by the base class.
                index = attributeNames.indexOf(qualifiedName(xmlReader));

                switch (index)
                {
                    case 0:
                        layoutMode = LayoutModeConverter.fromString(xmlReader.getValue());
                        break;
                    case 1:
                        addEmptyLines = XmlValueConverter.parseBoolean(xmlReader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }

        // Returns to the element node so that isEmptyElement in parseElement tests the element,
        // not its last attribute.
        xmlReader.moveToElement();
    }

    public DataPilotLayout(XmlReader reader)
    {
        parseFrom(reader);
    }

    public DataPilotLayout()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        this.layoutMode = 0;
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
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // Both attributes are written even when the input lacked them, so a missing layout-mode
        // comes back as the text for code 0.
        writer.writeUriAttribute("table:layout-mode", LayoutModeConverter.toXmlString(layoutMode));
        // Parsing went through XmlValueConverter.parseBoolean, but output writes the literal words
        // true or false directly.
        writer.writeUriAttribute("table:add-empty-lines",  (addEmptyLines ? "true" : "false"));
        writer.writeEndElement();
    }

    public abstract static class LayoutAppendDelegate extends Delegate
    {
    }

    public abstract static class LayoutAddDelegate extends Delegate
    {
    }
}
