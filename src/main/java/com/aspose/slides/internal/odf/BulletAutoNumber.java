/*
 * Holds an auto-numbering bullet as a numbering-scheme code and a start number, read from the
 * element's type and startAt attributes and written back out. Parsing reads the attributes first
 * and then skips every child element, since none is recognized. Writing always emits type and
 * emits startAt only when it differs from 1, the value reset assigns.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class BulletAutoNumber extends ElementBase3
{
    private byte type;
    private int startAt;
    private static final AttributeNameTable attributeNames = new AttributeNameTable("type", "startAt");
    /**
     * Every child element falls to the default branch and is skipped. The skip flag stops the loop
     * from calling read() again on the node that reader.skip() has already moved to.
     */
    @Override
    protected void parseElement(XmlReader reader)
    {
            String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skip = false;
        while ((skip && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
        {
            skip = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        skip = true;
                        break;
                }
            }
        }
    }

    /**
     * Each attribute is matched first by its reader name and, only if that misses, by
     * qualifiedName(reader). Namespace declarations are ignored, and unknown attributes leave the
     * fields unchanged.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean handled =  true;
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0:
                    type = AutoNumberScheme.toCode(reader.getValue());
                    break;
                case 1:
                    startAt = XmlValueConverter.parseInt(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }

            if (handled == false)
            {
                switch (attributeNames.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        type = AutoNumberScheme.toCode(reader.getValue());
                        break;
                    case 1:
                        startAt = XmlValueConverter.parseInt(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so the caller's
        // isEmptyElement check and child loop start from the element.
        reader.moveToElement();
    }

    public BulletAutoNumber(XmlReader reader)
    {
        this.parseFrom(reader);
    }

    /** 
     Initializes a new instance of the class with default values.
    */
    public BulletAutoNumber()
    {
        this.initDefaults();
    }

    /**
     * The defaults are type code 3 and startAt 1. writeElement relies on 1 being the default when
     * it omits startAt.
     */
    @Override
    protected void reset()
    {
        this.type = 3;
        this.startAt = 1;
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
        writer.writeUriAttribute("type", AutoNumberScheme.toName(this.type));
        // For example, startAt 1 writes only type, while startAt 5 also writes startAt="5".
        if (this.startAt != 1)
        writer.writeUriAttribute("startAt", (XmlValueConverter.intToString(this.startAt)));
        writer.writeEndElement();
    }

    public final byte getType() 
    {
        return this.type;
    }

    public final void setType(byte value) 
    {
        this.type = value;
    }

    public final int getStartAt() 
    {
        return this.startAt;
    }

    public final void setStartAt(int value) 
    {
        this.startAt = value;
    }

}
