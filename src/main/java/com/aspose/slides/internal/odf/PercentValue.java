/*
 * Holds one percentage, read from and written to the val attribute of an XML element and kept as a
 * float in whole percent units. A reader passed to the constructor goes to the inherited
 * parseFrom, and this class's parseElement reads the attributes and then steps over any child
 * content to the matching end tag. On output, writeElement picks a literal percentage or an
 * integer in thousandths of a percent, depending on the writer's strictMode flag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PercentValue extends ElementBase3
{
    /**
     * Whole percent units, so 12.5 means twelve and a half percent; reset stores NaN until val is
     * read or set.
     */
    private float value;
    private static final AttributeNameTable attributeNames =
        new AttributeNameTable("val");

    @Override
    protected void parseElement(XmlReader xmlReader)
    {
        String localName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
            return;

        int lastNodeType = 0;
        // The condition is (lastNodeType != 0 && !isEof()) || read(). After skip() the reader
        // already sits on the node after the skipped subtree, so lastNodeType = 1 makes the next
        // pass examine that node instead of reading past it.
        while (lastNodeType != 0 && !xmlReader.isEof() || xmlReader.read())
        {
            if (xmlReader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xmlReader.getLocalName(), localName))
                return;

            lastNodeType = 0;
            if (xmlReader.getNodeType() == XmlReader.ELEMENT)
            {
                // The table holds only val and no case matches, so every child element is skipped.
                switch (attributeNames.indexOf(xmlReader.getLocalName()))
                {
                    default:
                        xmlReader.skip();
                        lastNodeType = 1;
                        break;

                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;

            boolean flag = true;
            switch (attributeNames.indexOf(xmlReader.getLocalName()))
            {
                // Example: "12.5%" drops its last character and parses to 12.5, while "12500"
                // parses as a long and 12500 / 1000 gives 12.5. An empty value has no last
                // character, so charAt throws.
                case 0:
                    // Either a literal percentage ("12.5%") or thousandths of a percent
                    value = xmlReader.getValue().charAt(xmlReader.getValue().length() -
                                1) == '%'
                        ? (float)XmlValueConverter.parseDouble(StringHelper.substring(xmlReader.getValue(),
                                0, xmlReader.getValue().length() - 1))
                        : XmlValueConverter.parseLong(xmlReader.getValue()) / 1000.0F;
                    break;

                default:
                    flag = false;
                    break;
            }

            // Reached only when the local name missed the table; the name from qualifiedName gets
            // a second lookup with the same conversion.
            if (!flag)
            {
                switch (attributeNames.indexOf(qualifiedName(xmlReader)))
                {
                    case 0:
                        value = xmlReader.getValue().charAt(xmlReader.getValue().length() -
                                    1) == '%'
                            ? (float)XmlValueConverter.parseDouble(StringHelper.substring(xmlReader.getValue(),
                                    0, xmlReader.getValue().length() - 1))
                            : XmlValueConverter.parseLong(xmlReader.getValue()) / 1000.0F;
                        break;

                }
            }
        }

        xmlReader.moveToElement();
    }

    public PercentValue(XmlReader xmlReader)
    {
        parseFrom(xmlReader);
    }

    public PercentValue()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        value = Float.NaN;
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
    public void writeElement(String nsPrefix, UriMappingWriter writer, String elementName)
    {
        writer.writeStartElement(nsPrefix, elementName, null);
        // Strict output writes 12.5 as "12.5%"; otherwise 12.5 * 1000 rounds to 12500 and is
        // written as "12500", which readAttributes divides back by 1000.
        if (writer.strictMode)
            writer.writeUriAttribute("val", StringHelper.concat4(XmlValueConverter.floatToString(value), "%"));
        else
            writer.writeUriAttribute("val",
                                     XmlValueConverter.intToString(TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath
                .round(value * 1000.0F),
                                         14)));
        writer.writeEndElement();
    }

    public final float getValue()
    {
        return value;
    }

    public final void setValue(float value)
    {
        this.value = value;
    }
}
