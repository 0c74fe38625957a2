/*
 * Reads and writes a placeholder element with a mapped placeholder type, an optional description
 * and text content. parseAttributes converts the type string to an int through
 * PlaceholderTypeMapper.parse and keeps the description as read. parseElement collects text and
 * skips child elements until the element's own end tag. writeElement always writes the type
 * through PlaceholderTypeMapper.format, writes the description only when present, then the text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/// <summary>
/// <p><p>Element with the <code>text:placeholder-type</code> and <code>text:description</code> attributes and text content.</p></p>
/// </summary>
public class PlaceholderField extends ElementBase3
{
    /**
     * An int code produced by PlaceholderTypeMapper.parse and turned back into a string by
     * PlaceholderTypeMapper.format when written.
     */
    private int placeholderType;
    
    /**
     * Null means the description attribute is omitted on output.
     */
    private String description;
    
    private String text;
    
    private static final AttributeNameTable attributes = new AttributeNameTable("text:placeholder-type", "text:description");
    
    @Override
    protected void parseElement(XmlReader reader)
    {
        // Stored before the attribute walk changes the reader's current node name.
        final String elementName = reader.getName();
        parseAttributes(reader);
        // An empty element keeps text null, so writeElement emits no text for it.
        if (reader.isEmptyElement())
        {
            return;
        }
        // After skip() the reader already stands on the next node, so the content flag lets this
        // pass test it instead of reading past it.
        for (boolean content = false; content && !reader.isEof() || reader.read();)
        {
            content = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // ignore unknown element
                switch (attributes.indexOf(reader.getName()))
                {
                    // Every child element is skipped, along with its contents.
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
            // Whitespace counts as text, so indentation inside the element is carried through.
            if (reader.getNodeType() == XmlReader.TEXT || reader.getNodeType() == XmlReader.WHITESPACE || reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE)
            {
                // Each text piece is appended to the text already collected.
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
            switch (attributes.indexOf(reader.getLocalName()))
            {
                case 0:
                    // The attribute string is mapped to an int code; a later duplicate attribute
                    // overwrites the earlier one.
                    placeholderType = PlaceholderTypeMapper.parse(reader.getValue());
                    break;

                case 1:
                    description = reader.getValue();
                    break;

                default:
                    optimized = false;
                    break;
            }
            if (!optimized)
            {
                // The qualified-name lookup runs only when the local name matched no entry.
                switch (attributes.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        placeholderType = PlaceholderTypeMapper.parse(reader.getValue());
                        break;

                    case 1:
                        description = reader.getValue();
                        break;

                }
            }
        }
        // Leaves the reader on the element rather than its last attribute.
        reader.moveToElement();
    }
    
    /**
     Initializes a new instance of the {@link com.aspose.slides.internal.odf.PlaceholderField} class from the specified <see cref="T:System.Xml.XmlReader"/>.
     @param reader The reader to read from.
    */


    public PlaceholderField(XmlReader reader)
    {
        parseFrom(reader);
    }
    
    /**
     Initializes a new empty instance of the {@link com.aspose.slides.internal.odf.PlaceholderField} class.
    */


    public PlaceholderField()
    {
        initDefaults();
    }
    
    @Override
    protected void reset()
    {
        // Zero is the reset code; unlike the other fields it is not treated as absent.
        placeholderType = 0;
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
        // Written on every call, so an element that never had the attribute still gets the type
        // formatted from code 0.
        writer.writeUriAttribute("text:placeholder-type", PlaceholderTypeMapper.format(placeholderType));
        if (description != null)
        {
            writer.writeUriAttribute("text:description", description);
        }
        if (text != null)
        {
            writer.writeString(text);
        }
        writer.writeEndElement();
    }
}
