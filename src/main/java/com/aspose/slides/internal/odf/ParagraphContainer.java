/*
 * Reads an element whose recognised children are paragraphs, keeps them in order in a list, and
 * writes them back out. Parsing saves the start tag's name and then pulls nodes until the end tag
 * with that same name. It builds a ParagraphElement from the reader for each child that matches p
 * and skips every other child subtree. The list is created in reset and is the only state that
 * writeElement reads. Each entry is written as text:p under the container's own start tag,
 * whatever prefix it had when read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

import java.util.Iterator;

public class ParagraphContainer extends ElementBase3
{
    private List<ParagraphElement> paragraphs;
    private ParagraphElement.AddDelegate addDelegate;
    private ParagraphElement.ParagraphAppendDelegate appendDelegate;

    @Override
    protected void parseElement(XmlReader reader)
    {
        String startName = reader.getName();
        readAttributes(reader);
        // An empty element has no end tag to wait for, so returning here keeps the loop from
        // reading past it into the parent's nodes.
        if (reader.isEmptyElement())
            return;
        // set after a skip, which already moves the reader to the next node
        boolean isClosed = false;
        // When isClosed is false, read() advances one node. When it is true, the skip has already
        // advanced, so the current node is handled without another read, which would otherwise
        // drop the sibling right after a skipped subtree.
        while ((isClosed && !reader.isEof() || reader.read()))
        {
            isClosed = false;
            switch (reader.getNodeType())
            {
                case XmlReader.ELEMENT:
                    switch (attributeKeys.indexOf(reader.getName()))
                    {
                        case 0:
                        {
                            // isClosed stays false after this, so the next pass calls read() to
                            // move on from wherever the paragraph's own parsing left the reader.
                            ParagraphElement el = new ParagraphElement(reader);
                            paragraphs.addItem(el);
                            break;
                        }
                        default:
                            reader.skip();
                            isClosed = true;
                            break;
                    }
                    break;
                case XmlReader.END_ELEMENT:
                    // Only an end tag with the start tag's name ends parsing; end tags with other
                    // names are passed over.
                    if (StringHelper.areEqual(reader.getName(), startName))
                    {
                        return;
                    }
                    break;
            }
        }
    }

    @Override
    protected void reset()
    {
        // Replaces the list with an empty one, discarding any paragraphs held before.
        paragraphs = new List<ParagraphElement>();
    }

    @Override
    protected void initDelegates()
    {
        // Each delegate is an anonymous subclass whose only override returns a fixed identifier
        // string.
        addDelegate = new ParagraphElement.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData.AddPInternal()";
            }
        };
        appendDelegate = new ParagraphElement.ParagraphAppendDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData.AppendPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    private static final AttributeNameTable attributeKeys =
        new AttributeNameTable(
            "p");

    private void readAttributes(XmlReader reader)
    {
    }

    public ParagraphContainer(XmlReader reader)
    {
        this.parseFrom(reader);
    }

    public ParagraphContainer()
    {
        initDefaults();
    }

    @Override
    public void writeElement(String writerPrefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(writerPrefix, localName, null);

        Iterator iterator = this.paragraphs.iterator();
        // The finally block disposes the iterator when it implements IDisposable, even if writing
        // a paragraph throws. The end tag is written only after the loop completes.
        try
        {
            while (iterator.hasNext())
                ((ParagraphElement)iterator.next()).writeElement("text", writer, "p");
        }
        finally
        {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }

        writer.writeEndElement();
    }

    public abstract static class AppendParagraphDelegate extends DelegateBase
    {
    }

    public abstract static class AddParagraphDelegate extends DelegateBase
    {
    }

}
