/*
 * Reads and writes an element defined only by its text:name attribute. Parsing stores that
 * attribute and then consumes the element's content up to its own end tag, skipping any child
 * element whole. Text content is not kept. Writing produces the start tag, the name attribute and
 * the end tag, so any content in the source is not written back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/// <summary>
/// <p><p>Element with a <code>text:name</code> attribute.</p></p>
/// </summary>
public class ReferenceNameField extends ElementBase3
{
    /**
     * Filled from text:name; stays unset if the attribute is missing, since reset does not touch
     * it.
     */
    private String name;
    
    private static final AttributeNameTable attributes = new AttributeNameTable("text:name");
    
    @Override
    protected void parseElement(XmlReader reader)
    {
        // The end-tag test later needs this element's name, which must be read before the reader
        // moves onto the attributes.
        final String elementName = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
        {
            // A self-closing element has no content to walk.
            return;
        }
        // The condition avoids a second read() after skip(), which has already advanced the
        // reader.
        for (boolean content = false; content && !reader.isEof() || reader.read();)
        {
            content = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // ignore unknown element
                switch (attributes.indexOf(reader.getName()))
                {
                    // The switch has no cases, so any child element is skipped.
                    default:
                        reader.skip();
                        content = true;
                        continue;
                }
            }
            // The loop ends only on this element's closing tag; other nodes, including text, are
            // passed over.
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), elementName))
            {
                break;
            }
        }
    }
    
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // The default namespace declaration is skipped before any lookup.
            if ("xmlns".equals(reader.getName()))
            {
                continue;
            }
            boolean optimized = true;
            // The local name is tried first, then the qualified name if the local name finds no
            // entry.
            switch (attributes.indexOf(reader.getLocalName()))
            {
                case 0:
                    name = reader.getValue();
                    break;

                default:
                    optimized = false;
                    break;
            }
            if (!optimized)
            {
                switch (attributes.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        name = reader.getValue();
                        break;

                }
            }
        }
        // The element is made current again before control returns to parseElement.
        reader.moveToElement();
    }
    
    /**
     Initializes a new instance of the {@link com.aspose.slides.internal.odf.ReferenceNameField} class from the specified <see cref="T:System.Xml.XmlReader"/>.
     @param reader The reader to read from.
    */


    public ReferenceNameField(XmlReader reader)
    {
        parseFrom(reader);
    }
    
    /**
     Initializes a new empty instance of the {@link com.aspose.slides.internal.odf.ReferenceNameField} class.
    */


    public ReferenceNameField()
    {
        initDefaults();
    }
    
    @Override
    protected void reset()
    {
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
        // The name is emitted whether or not parsing set it.
        writer.writeUriAttribute("text:name", name);
        writer.writeEndElement();
    }
}
