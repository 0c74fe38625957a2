package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/** 
 Comment list element.
*/
public class CommentListElementData extends ElementBase3
{
    // All comment list elements.
    private List<Comment> comments;

    private Comment.AddCmDelegate addCmDelegate;

    private Comment.AppendCmDelegate appendCmDelegate;

    /**
     * Index 0 matches cm child elements; this element reads no attributes.
     */
    private static final AttributeNameTable childNames = new AttributeNameTable("cm");

    /** 
     Parse the element.
     @param xr The XML.
    */
    @Override
    protected void parseElement(XmlReader xr)
    {
        // Kept so the loop can stop at this element's own end tag.
        final String endName = xr.getName();

        readAttributes(xr);

        if (xr.isEmptyElement())
        {
            return;
        }

        // True right after skip(), which has already advanced the reader; the next pass must then
        // not call read() again.
        boolean next = false;
        // Node type 15 is an end element, 1 is an element.
        while ((next && !xr.isEof() || xr.read())
            && (xr.getNodeType() != XmlReader.END_ELEMENT ||
                !StringHelper.equalsOrdinal(xr.getName(), endName)))
        {
            next = false;

            if (xr.getNodeType() == XmlReader.ELEMENT)
            {
                switch (childNames.indexOf(xr.getName()))
                {
                    case 0:
                    {
                        Comment c;
                        // The Comment constructor parses the whole cm subtree; next stays false,
                        // so the loop reads on from there.
                        c = new Comment(xr);
                        // Comments are kept in document order, and every occurrence is kept.
                        comments.addItem(c);
                        break;
                    }

                    default:
                    {
                        xr.skip();
                        next = true;
                        break;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader xr)
    {
    }

    /** 
     Construct and parse the element.
     @param xr The XML.
    */
    public CommentListElementData(XmlReader xr)
    {
        this.parseFrom(xr);
    }

    /** 
     Construct the element.
    */
    public CommentListElementData()
    {
        this.initDefaults();
    }

    /** 
     Initialize the element.
    */
    @Override
    protected void reset()
    {
        // parseElement, addCm and writeElement all use this list, so it must exist before any of
        // them run.
        comments = new List<Comment>();
    }

    /** 
     Initialize delegates of the element.
    */
    @Override
    protected void initDelegates()
    {
        addCmDelegate = new Comment.AddCmDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.CommentListElementData.AddCmInternal()";
            }

            @Override
            public Comment add()
            {
                return addCm();
            }
        };

        appendCmDelegate = new Comment.AppendCmDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.CommentListElementData.AppendCmInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommentElementData)";
            }
        };
    }

    /** 
     Reset the element in case it is reused.
    */
    @Override
    protected void createChildren()
    {
    }

    /** 
     Write the element.
     @param prefix The prefix.
     @param writer The writer.
     @param name The name.
    */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        // Always written as p in the presentationml namespace, whatever prefix the caller passes.
        writer.writeStartElement("p", name, "http://schemas.openxmlformats.org/presentationml/2006/main");
        // Declares the a prefix only when it is not already bound, which avoids a duplicate
        // declaration.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") ==
            null)
        {
            writer.writeAttributeString("xmlns", "a", null,
                "http://schemas.openxmlformats.org/drawingml/2006/main");
        }

        // Each comment is written as p:cm in list order; an empty list yields an empty element.
        Iterator iterator = comments.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((Comment) iterator.next()).writeElement("p", writer, "cm");
            }
        }
        finally
        {
            // Dispose the iterator if it holds resources.
            if (TypeCasts.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    /** 
     Get the AddCm() delegate for the attribute.
     @return The delegate.
    */
    public final Comment.AddCmDelegate getAddCmDelegate()
    {
        return addCmDelegate;
    }

    /** 
     Add a value.
     @return The added value.
    */
    private Comment addCm()
    {
        // Appends a new empty comment; reached through addCmDelegate.
        Comment c = new Comment();
        comments.addItem(c);
        return c;
    }

    /** 
     Get the comments.
     @return The comments.
    */
    public final Comment[] getComments()
    {
        return comments.toArray(new Comment[0]);
    }
}
