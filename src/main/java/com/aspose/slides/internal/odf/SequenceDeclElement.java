package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SequenceDeclElement extends ElementBase3
{
    private String name;
    private long outlineLevel;
    private char separationChar;

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attrNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("text:name", "text:display-outline-level", "text:separation-character");

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if("xmlns".equals(reader.getPrefix()))
                continue;

            boolean processed = true;
            switch (attrNames.indexOf(reader.getName()))
            {
                case 0:
                {
                    name = reader.getValue();
                    break;
                }
                case 1:
                {
                    outlineLevel = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                }
                case 2:
                {
                    separationChar = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseChar(reader.getValue());
                    break;
                }
                default:
                {
                    processed = false;
                }
            }
            if (processed == false)
            {
                switch (attrNames.indexOf(qualifiedName(reader)))
                {
                    case 0:
                    {
                        name = reader.getValue();
                        break;
                    }
                    case 1:
                    {
                        outlineLevel = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }
                    case 2:
                    {
                        separationChar = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseChar(reader.getValue());
                        break;
                    }
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String currentTagName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean b = false;
        // after a skip the reader already stands on the next node
        while ((b && !reader.isEof()) || reader.read())
        {
            if ((reader.getNodeType() == XmlReader.END_ELEMENT) && (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), currentTagName)))
                break;

            b = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (attrNames.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        b = true;
                        break;
                }
            }

        }
    }

    public SequenceDeclElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    public SequenceDeclElement()
    {
        this.initDefaults();
    }

    @Override
    protected void reset()
    {
        separationChar = '\u0000';
    }

    @Override
    protected void initDelegates()
    {
    }

    public abstract static class AddSequenceDeclDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }

    public abstract static class AppendSequenceDeclDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String parentNamespace, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(parentNamespace, name, null);

        writer.writeUriAttribute("text:name", this.name);

        writer.writeUriAttribute("text:display-outline-level", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(outlineLevel));

        if (separationChar != '\u0000')
        {
            writer.writeUriAttribute("text:separation-character", com.aspose.slides.ms.System.Xml.XmlValueConverter.charToString(separationChar));
        }

        writer.writeEndElement();
    }
}
