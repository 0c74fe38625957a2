/*
 * Reads and writes an element with an optional text:fixed flag and text content. Parsing sets the
 * flag from the attribute, gathers text and whitespace nodes, and skips child elements until the
 * element's own end tag. reset sets the flag to -1, and writeElement omits the attribute for that
 * value. Writing emits the flag, then the collected text, then the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/// <summary>
/// <p><p>Element with the <code>text:fixed</code> attribute and text content.</p></p>
/// </summary>
public class FixedField2 extends ElementBase3
{
    /**
     * -1 means not present. On output, 1 becomes true and any other value becomes false.
     */
    private byte fixed;
    
    /**
     * Stays null until a text or whitespace node is read, and is written only when non-null.
     */
    private String text;
    
    private static final AttributeNameTable attributes = new AttributeNameTable("text:fixed");
    
    @Override
    protected void parseElement(XmlReader reader)
    {
        // The name is captured before attributes are read, because moveToNextAttribute changes
        // what getName returns.
        final String elementName = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        // Skipping a child leaves the reader on the following node. The flag lets the next pass
        // test that node without calling read(), which would pass over it.
        for (boolean content = false; content && !reader.isEof() || reader.read();)
        {
            content = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // ignore unknown element
                switch (attributes.indexOf(reader.getName()))
                {
                    // Every child element is discarded, including any text nested inside it.
                    default:
                        reader.skip();
                        content = true;
                        continue;
                }
            }
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), elementName))
            {
                break;
            }
            // Significant and insignificant whitespace are both kept as text, along with ordinary
            // text nodes.
            if (reader.getNodeType() == XmlReader.TEXT || reader.getNodeType() == XmlReader.WHITESPACE || reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE)
            {
                text = StringHelper.concat6(text, reader.getValue());
                continue;
            }
        }
    }
    
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getName()))
            {
                continue;
            }
            boolean optimized = true;
            // A repeated text:fixed attribute overwrites the earlier value.
            switch (attributes.indexOf(reader.getLocalName()))
            {
                case 0:
                    fixed = parseTriState(reader.getValue());
                    break;

                default:
                    optimized = false;
                    break;
            }
            if (!optimized)
            {
                // This fallback runs only when the local-name lookup found nothing.
                switch (attributes.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        fixed = parseTriState(reader.getValue());
                        break;

                }
            }
        }
        // The reader returns to the element node, so the empty-element test reads the element
        // rather than the last attribute.
        reader.moveToElement();
    }
    
    /**
     Initializes a new instance of the {@link com.aspose.slides.internal.odf.FixedField2} class from the specified <see cref="T:System.Xml.XmlReader"/>.
     @param reader The reader to read from.
    */


    public FixedField2(XmlReader reader)
    {
        parseFrom(reader);
    }
    
    /**
     Initializes a new empty instance of the {@link com.aspose.slides.internal.odf.FixedField2} class.
    */


    public FixedField2()
    {
        initDefaults();
    }
    
    @Override
    protected void reset()
    {
        // Marks the flag as unset, so a later write skips text:fixed unless parsing sets it.
        fixed = -1;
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
        if (fixed != -1)
        {
            // The value is written as the literal strings true or false, never as the number.
            writer.writeUriAttribute("text:fixed", fixed == 1 ? "true" : "false");
        }
        if (text != null)
        {
            writer.writeString(text);
        }
        writer.writeEndElement();
    }
}
