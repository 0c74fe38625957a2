/*
 * Reads and writes a container element whose only recognised children are sequence-decl elements.
 * Each one is parsed into a SequenceDeclElement and kept in items in document order. Parsing walks
 * the child nodes until the container's own end tag, hands each sequence-decl child to the
 * SequenceDeclElement reader constructor, and skips every other element. Writing emits the start
 * tag, then each stored item as text:sequence-decl in list order, then the end tag. The items list
 * is created only in reset, so reset must have run before parsing adds to it or writing iterates
 * it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SequenceDeclsElement extends ElementBase3 
{
    /**
     * Parsed children in document order. Repeated sequence-decl children are kept as separate
     * entries, and each run of reset replaces the list with a fresh empty one.
     */
    private List<SequenceDeclElement> items;
    private SequenceDeclElement.AddSequenceDeclDelegate addDelegate;
    private SequenceDeclElement.AppendSequenceDeclDelegate appendDelegate;

    /**
     * Matched against child element local names, not attributes, so index 0 means a sequence-decl
     * child whatever its prefix.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attrNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("sequence-decl");

    /**
     * The container reads no attributes of its own, so this leaves the reader on the element node
     * untouched.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) 
    {
    }

    @Override 
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) 
    {
        // Captured before the loop so the loop stops at the end tag that closes this element and
        // not at a child's end tag.
        String currentTagName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no end tag, so reading on would consume nodes that belong to the
        // parent.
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
		    case 0:
                    {
                        // The child constructor consumes the sequence-decl subtree. b stays false,
                        // so the next pass calls read to move past the child.
                        SequenceDeclElement sequenceDecl = new SequenceDeclElement(reader); 
                        items.addItem(sequenceDecl); 
                        break;
                    }

		    default:
                        // Unknown children are skipped whole, together with anything nested inside
                        // them.
                        reader.skip();
                        b = true;
                        break;
                }
            }
        }
    }

    public SequenceDeclsElement(com.aspose.slides.ms.System.Xml.XmlReader reader) 
    {
        parseFrom(reader);
    }

    public SequenceDeclsElement() 
    {
        this.initDefaults(); 
    }

    @Override 
    protected void reset() 
    {
        items = new List<SequenceDeclElement>(); 
    }

    @Override 
    protected void initDelegates() 
    {
        addDelegate = new SequenceDeclElement.AddSequenceDeclDelegate() 
        {
            @Override 
            public String getDelegateId() 
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData.AddSequenceDeclInternal()";
            }
        }; 

        appendDelegate = new SequenceDeclElement.AppendSequenceDeclDelegate() 
        {
            @Override 
            public String getDelegateId() 
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData.AppendSequenceDeclInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclElementData)";
            }
        };
    }

    @Override 
    protected void createChildren() 
    {
        /* do nothing */
    }

    @Override 
    public void writeElement(String parentNamespace, UriMappingWriter writer, String name) 
    {
        writer.writeStartElement(parentNamespace, name, null);

        Iterator iterator = items.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((SequenceDeclElement) iterator.next()).writeElement("text", writer, "sequence-decl");
            }
        }
        finally
        {
            // The finally block disposes an iterator that implements IDisposable, even when
            // writing a child throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    public abstract static class AddSequenceDeclDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }

    public abstract static class AppendSequenceDeclDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }
}
