/*
 * Reads an element's font name and hexadecimal character code from its attributes and writes them
 * back as w:font and w:char. parseElement first calls readAttributes and then skips every child
 * element, because its lookup switch has only a default branch. The two fields are the only state
 * that parsing and writeElement share.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FontElement extends ElementBase3
{
    private String font;
    private int charCode;
    /**
     * Index 0 is the font and index 1 is the character, and both switches in readAttributes depend
     * on this order.
     */
    private static final AttributeNameTable attributeNames;
    static
    {
        attributeNames = new AttributeNameTable("w_Font", "w_Char");
    }

    @Override
    protected void parseElement(XmlReader reader)
    {
        String elementName;
        // Captured before readAttributes moves the reader, so the loop can recognise this
        // element's own end tag by local name.
        elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean processed;
        processed = false;
        // A skipped child already advanced the reader; stop at this element's end tag (node type 15)
        while ((processed && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
        {
            processed = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // No child element is recognised here, so each one is dropped along with its whole
                // subtree.
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    default :
                        reader.skip();
                        processed = true;
                        break;

                }

            }

        }

    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            boolean processed;
            processed = false;
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            // The raw attribute name is tried first. Only if it matches neither entry is the name
            // built by qualifiedName tried against the same table.
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0 :
                    this.font = reader.getValue();
                    processed = true;
                    break;

                case 1 :
                    // 515: hexadecimal number style
                    this.charCode = Int32Helper.parse(reader.getValue(), 515);
                    processed = true;
                    break;

                default :
                    break;

            }

            if (processed == false)
            {
                switch (attributeNames.indexOf(qualifiedName(reader)))
                {
                    case 0 :
                        this.font = reader.getValue();
                        break;

                    case 1 :
                        this.charCode = Int32Helper.parse(reader.getValue(), 515);
                        break;

                    default :
                        break;

                }

            }

        }

        // Moves the reader back from the last attribute to the element node, so the isEmptyElement
        // check in parseElement reads the element itself.
        reader.moveToElement();
    }

    public FontElement(XmlReader reader)
    {
        super();
        parseFrom(reader);
    }

    public FontElement()
    {
        super();
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // 65535 marks an unset character
        charCode = 65535;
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
    public void writeElement(String ns, UriMappingWriter writer, String tag)
    {
        writer.writeStartElement(ns, tag, null);
        if (this.font != null)
        {
            writer.writeUriAttribute("w:font", this.font);
        }
        // Only the low 16 bits count. Example: a charCode of 0x1FFFF masks to 0xFFFF, is treated
        // as unset and gets no w:char, while 0xF0B7 passes and is written in the X4 format.
        if ((charCode & 0xffff) != 65535)
        {
            writer.writeUriAttribute("w:char", Int32Helper.toStringFormat(charCode & 0xffff & 0xffff, "X4"));
        }
        writer.writeEndElement();
    }

}
