/*
 * Holds a single unsigned 16-bit value, kept in an int, that is read from and written to a "val"
 * attribute. Parsing reads the attributes, then walks any child elements and skips every one,
 * since the table it checks them against names only the attribute. Writing emits val only when the
 * value's low 16 bits are nonzero, so the default 0 set by reset produces a bare element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class RotYElementData extends ElementBase3 {
    /**
     * Defaults to 0 through reset; setValue accepts any int, but only the low 16 bits decide
     * whether val is written.
     */
    private int value;
    private static final AttributeNameTable attrNames = new AttributeNameTable("val");

    @Override
    protected void parseElement(XmlReader xmlReader)
    {
        String elementName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
            return;

        boolean skip = false;
        while (skip && !xmlReader.isEof() || xmlReader.read())
        {
            skip = false;

            // node type 15 is an end element, 1 a start element
            if (xmlReader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xmlReader.getLocalName(), elementName))
                break;

            if (xmlReader.getNodeType() == XmlReader.ELEMENT)
            {
                int elementIndex = attrNames.indexOf(xmlReader.getLocalName());
                // No case matches element names, so every child element falls to default and is
                // skipped with its subtree.
                switch (elementIndex)
                {

                    default:
                    {
                        xmlReader.skip();
                        skip = true;
                        break;
                    }

                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            // Namespace declarations such as xmlns:c appear to the reader as attributes and are
            // passed over here.
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;

            boolean process = true;

            // First tries the attribute's full name; process stays true only on a match, which
            // ends handling of this attribute.
            int nameIndex = attrNames.indexOf(xmlReader.getName());
            switch (nameIndex)
            {
                case 0:
                {
                    value = XmlValueConverter.parseUShort(xmlReader.getValue());
                    break;
                }

                default:
                {
                    process = false;
                    break;
                }
            }
            if (process)
                continue;

            // Second lookup uses the base class's qualifiedName for the attribute; if that also
            // matches "val" the value is taken, otherwise the attribute is ignored.
            int localNameIndex = attrNames.indexOf(qualifiedName(xmlReader));
            switch (localNameIndex)
            {
                case 0:
                {
                    value = XmlValueConverter.parseUShort(xmlReader.getValue());
                    break;
                }
            }
        }

        // Wind up on the element
        xmlReader.moveToElement();
    }

    public RotYElementData(XmlReader xmlReader)
    {
        parseFrom(xmlReader);
    }

    public RotYElementData()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        value = 0;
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
    public void writeElement(String prefix, UriMappingWriter xmlWriter, String localName)
    {
        xmlWriter.writeStartElement(prefix, localName, null);

        // The mask keeps only the low 16 bits for the test; e.g. 90 writes val="90", while 0 or
        // 65536 writes no attribute.
        if ((value & 0xffff) != 0)
            xmlWriter.writeUriAttribute("val", XmlValueConverter.ushortToString(value));

        xmlWriter.writeEndElement();
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    /**
     * A Delegate subclass with no members of its own.
     */
    public static abstract class ValueHandle extends Delegate
    {
    }

    /**
     * Implementations supply RotYElementData instances through create().
     */
    public static abstract class ValueFactory extends Delegate
    {
        public abstract RotYElementData create();
    }
}
