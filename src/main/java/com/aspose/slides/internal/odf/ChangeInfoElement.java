/*
 * Reads and writes change metadata made of an author text, a date text and a list of paragraphs.
 * parseElement gathers the two texts from their child elements and builds a ParagraphElement for
 * each p child. writeElement emits the author and date as dc elements first and then the
 * paragraphs in stored order, whatever the input order was.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ChangeInfoElement extends ElementBase3
{
    private String creator;
    private String date;
    /**
     * Filled by parseElement in document order; only reset creates it, so reset must run before
     * parsing or writing.
     */
    private List<ParagraphElement> paragraphs;

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Start name, kept to spot the closing end tag.
        String endName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // Because && binds tighter than ||, read() is bypassed only directly after a skip while
        // input remains.
        boolean parseError = false;
        // After a skipped element the reader already stands on the next node.
        while (parseError && !reader.isEof() || reader.read())
        {
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), endName))
                break;
            parseError = false;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Case numbers follow METADATA_ELEMENTS, so 0 is creator, 1 is date and 2 is p; a
                // repeated creator or date replaces the earlier value.
                switch (METADATA_ELEMENTS.indexOf(reader.getLocalName()))
                    {
                        case 0:
                            {
                                // Starts from the text readString returns, then, while the reader
                                // is not on an end element, keeps reading and appending further
                                // text, so text spread over several nodes ends up in one string.
                                creator = reader.readString();
                                if (!reader.isEmptyElement())
                                {
                                    while (reader.getNodeType() != XmlReader.END_ELEMENT)
                                    {
                                        reader.read();
                                        creator = StringHelper.concat6(creator, reader.readString());
                                    }
                                }
                            }
                            break;
                        case 1:
                            {
                                // Gathers the date text the same way as the creator text.
                                date = reader.readString();
                                if (!reader.isEmptyElement())
                                {
                                    while (reader.getNodeType() != XmlReader.END_ELEMENT)
                                    {
                                        reader.read();
                                        date = StringHelper.concat6(date, reader.readString());
                                    }
                                }
                            }
                            break;
                        case 2:
                            {
                                ParagraphElement paragraph = new ParagraphElement(reader);
                                paragraphs.addItem( paragraph);
                            }
                        break;
                        default:
                            // Unknown children are skipped and ignored.
                            parseError = true;
                            reader.skip();
                            break;
                    }
            }            
        }
    }

    private void readAttributes(XmlReader reader)
    {
    }

    public ChangeInfoElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public ChangeInfoElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        paragraphs = new List<ParagraphElement>();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(final String prefix, final com.aspose.slides.internal.markup.UriMappingWriter writer, final String localElementName)
    {
        writer.writeStartElement(prefix, localElementName, null);
        // Author and date always come before the paragraphs on output; the false argument is
        // passed unchanged to writeTextElement.
        writeTextElement("dc", writer, "creator", creator, false);
        writeTextElement("dc", writer, "date", date, false);
        Iterator<ParagraphElement> iterator = paragraphs.iterator();
        try
        {
            while (iterator.hasNext())
            {
                // Each paragraph is written as text:p, in list order.
                iterator.next().writeElement("text", writer, "p");
            }
        }
        finally
        {
            // The iterator is disposed when it implements IDisposable, even if a write throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
        writer.writeEndElement();
    }

    private ParagraphElement.AddDelegate addPDelegate;

    private ParagraphElement.ParagraphAppendDelegate appendPDelegate;

    @Override
    protected void initDelegates()
    {
        // Both delegates override only getDelegateId, each returning a fixed id string.
        addPDelegate = new ParagraphElement.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChangeInfoElementData.AddPInternal()";
            }
        };
        appendPDelegate = new ParagraphElement.ParagraphAppendDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChangeInfoElementData.AppendPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData)";
            }
        };
    }

    /**
     * Positions 0 to 2 are the case numbers in parseElement.
     */
    private static final AttributeNameTable METADATA_ELEMENTS = new AttributeNameTable(
        new String[]
        {
            "creator",
            "date",
            "p"
        });
}
