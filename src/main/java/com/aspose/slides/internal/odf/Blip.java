/*
 * Reads and writes a wrapper element whose only recognized child is a blip element, kept as a
 * BlipElementData. Parsing walks the child nodes up to the matching end tag, builds the blip from
 * the reader and skips any other element. Writing emits the wrapper and then the blip child under
 * the "a" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Blip extends ElementBase3
{
    private BlipElementData blip;
    private static final AttributeNameTable attributeNames = new AttributeNameTable("blip");
    /**
     * The loop ends at the end tag whose local name equals the start tag's. After reader.skip()
     * the reader already sits on the next node, so the skip flag swaps the next read() for an
     * end-of-file check; otherwise that node would be passed over.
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
                    case 0:
                        blip = new BlipElementData(reader);
                        break;
                    default:
                        reader.skip();
                        skip = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
    }

    public Blip(XmlReader reader)
    {
        this.parseFrom(reader);
    }

    /** 
     Initializes a new instance of the class with default values.
    */
    public Blip()
    {
        this.initDefaults();
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    /**
     * Creates an empty blip child. writeElement dereferences blip without a null check, so it must
     * be set before writing.
     */
    @Override
    protected void createChildren()
    {
        blip = new BlipElementData();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        this.blip.writeElement("a", writer, "blip");
        writer.writeEndElement();
    }

    /** 
     The blip child element.
    */
    public final BlipElementData getBlip() 
    {
        return this.blip;
    }

}
