/*
 * Holds one byte read from the m:alnAt attribute of an element and writes it back on an otherwise
 * empty element. Parsing converts the attribute with XmlValueConverter.parseByte and skips every
 * child element. Writing treats zero as unset and leaves the attribute out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class MathAlignment extends ElementBase3
{
    /**
     * Zero after reset, and zero also means the attribute is not written.
     */
    private byte alignment;

    public static abstract class MathAlignmentHandler extends DelegateBase
    {
        public abstract void apply(MathAlignment element);
    }
    public static abstract class MathAlignmentFactory extends DelegateBase
    {
    }
    private static final AttributeNameTable attributeNames = new AttributeNameTable("m:alnAt");
    @Override
    protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skipped = false;
        while ((skipped == true && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
        {
            skipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // The table holds only an attribute name, so in practice each child element falls
                // to default and is skipped with its subtree.
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    default:
                    {
                        reader.skip();
                        skipped = true;
                        break;
                    }
                }
            }
        }
    }
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean handled = true;
            // The table entry includes the m prefix, so a direct match needs the document to use
            // that prefix; otherwise the name from qualifiedName gets a second try.
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0:
                {
                    alignment = XmlValueConverter.parseByte(reader.getValue());
                    break;
                }
                default:
                {
                    handled = false;
                    break;
                }
            }
            if (!handled)
            {
                switch (attributeNames.indexOf(qualifiedName(reader)))
                {
                    case 0:
                    {
                        alignment = XmlValueConverter.parseByte(reader.getValue());
                        break;
                    }
                }
            }
        }
        reader.moveToElement();
    }
    public MathAlignment(XmlReader reader)
    {
        parseFrom(reader);
    }
    public MathAlignment()
    {
        initDefaults();
    }
    @Override
    protected void reset()
    {
        alignment = 0;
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
    public void writeElement(String prefix, UriMappingWriter output, String writeAs)
    {
        output.writeStartElement(prefix, writeAs, null);
        // The mask reads the byte as 0–255, so any non-zero value, including a negative byte such
        // as -1 (255), is written; only 0 is left out, so an explicit alnAt="0" is not written
        // back.
        if ((alignment & 0xFF) != 0)
            output.writeUriAttribute("m:alnAt", XmlValueConverter.byteToString(alignment));
        output.writeEndElement();
    }
    public final byte getAlignment()
    {
        return alignment;
    }
    public final void setAlignment(byte value)
    {
        alignment = value;
    }
}
