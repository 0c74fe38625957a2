package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class CopyrightElement extends ElementBase3
{
    private List<String> copyrights;

    public static abstract class CopyrightAddDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }

    public static abstract class CopyrightSetDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }


    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable copyrightNames
            = new com.aspose.slides.internal.xmlnames.AttributeNameTable("copyright");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) 
    {
        String name = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean skipRead = false;
        while ((skipRead && !reader.isEof()) || reader.read())
        {
            skipRead = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT) // end
            {
                if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), name))
                    break;
            }
            else if (reader.getNodeType() == XmlReader.ELEMENT) // start
            {
                switch (copyrightNames.indexOf(reader.getLocalName()))
                {
                    case 0: /* copyright */
                    {
                        // readString takes the text at the current position. If the reader then
                        // reports an empty element, that text is stored as is. Otherwise each node
                        // up to the end tag is read and its text appended, so text split across
                        // several nodes becomes a single entry.
                        String s = reader.readString();
                        if (reader.isEmptyElement())
                        {
                            this.copyrights.addItem(s);
                            break;
                        }

                        while (reader.getNodeType() != XmlReader.END_ELEMENT)
                        {
                            reader.read();
                            s = com.aspose.slides.ms.System.StringHelper.concat6(s, reader.readString());
                        }

                        this.copyrights.addItem(s);
                        break;
                    }
                    default:
                        reader.skip();
                        skipRead = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }

    public CopyrightElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    public CopyrightElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        this.copyrights = new List<String>();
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
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localNameP)
    {
        writer.writeStartElement(prefix, localNameP, null);
        // The iterator is disposed in the finally block when it implements IDisposable, even if
        // writing an entry throws.
        Iterator iterator = copyrights.iterator();
        try
        {
            while (iterator.hasNext())
            {
                writeTextElement("cx", writer, "copyright", (String) iterator.next(), false);
            }
        }
        finally
        {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        writer.writeEndElement();
    }
}
