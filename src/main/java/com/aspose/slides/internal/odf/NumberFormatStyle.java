/*
 * Reads and writes an element holding a number format string, an optional letter-sync flag and
 * text content. parseAttributes fills numFormat and letterSync. parseElement gathers text and
 * skips child elements until its own end tag. reset sets letterSync to -1 and leaves numFormat
 * null, and writeElement emits each attribute only when it differs from those markers. Output
 * order is numFormat, letterSync, text, then the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/// <summary>
/// <p><p>Element with the <code>style:num-format</code> and <code>style:num-letter-sync</code> attributes and text content.</p></p>
/// </summary>
public class NumberFormatStyle extends ElementBase3
{
    /**
     * Raw text of style:num-format, kept as read; null means the attribute is not written.
     */
    private String numFormat;
    
    /**
     * Tri-state: -1 is unset and omitted, 1 writes true, and any other value writes false.
     */
    private byte letterSync;
    
    private String text;
    
    private static final AttributeNameTable attributes = new AttributeNameTable("style:num-format", "style:num-letter-sync");
    
    @Override
    protected void parseElement(XmlReader reader)
    {
        // The name is taken before the attribute walk, so the end-tag comparison uses this
        // element's qualified name.
        final String elementName = reader.getName();
        parseAttributes(reader);
        // An empty element ends parsing right after its attributes, leaving text null.
        if (reader.isEmptyElement())
        {
            return;
        }
        // The flag is set only after skip(). That spares one read(), since skip already moved the
        // reader to the next node.
        for (boolean content = false; content && !reader.isEof() || reader.read();)
        {
            content = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // ignore unknown element
                switch (attributes.indexOf(reader.getName()))
                {
                    // Child elements are never kept; each is skipped with everything inside it.
                    default:
                        reader.skip();
                        content = true;
                        continue;
                }
            }
            // The ordinal comparison matches names character by character, so only an end tag
            // spelled exactly like the start tag stops the loop.
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), elementName))
            {
                break;
            }
            if (reader.getNodeType() == XmlReader.TEXT || reader.getNodeType() == XmlReader.WHITESPACE || reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE)
            {
                // Text nodes are concatenated in the order they arrive, including whitespace
                // between skipped children.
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
            // A match on the local name sets the field directly; otherwise the qualified-name
            // lookup below gets a chance.
            switch (attributes.indexOf(reader.getLocalName()))
            {
                case 0:
                    numFormat = reader.getValue();
                    break;

                case 1:
                    letterSync = parseTriState(reader.getValue());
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
                        numFormat = reader.getValue();
                        break;

                    case 1:
                        letterSync = parseTriState(reader.getValue());
                        break;

                }
            }
        }
        // Leaves the reader on the element, ready for the caller's isEmptyElement check.
        reader.moveToElement();
    }
    
    /**
     Initializes a new instance of the {@link com.aspose.slides.internal.odf.NumberFormatStyle} class from the specified <see cref="T:System.Xml.XmlReader"/>.
     @param reader The reader to read from.
    */


    public NumberFormatStyle(XmlReader reader)
    {
        parseFrom(reader);
    }
    
    /**
     Initializes a new empty instance of the {@link com.aspose.slides.internal.odf.NumberFormatStyle} class.
    */


    public NumberFormatStyle()
    {
        initDefaults();
    }
    
    @Override
    protected void reset()
    {
        // Only letterSync needs a marker; numFormat already means absent when it is null.
        letterSync = -1;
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
        if (numFormat != null)
        {
            writer.writeUriAttribute("style:num-format", numFormat);
        }
        if (letterSync != -1)
        {
            // A letterSync of 0 writes false, and any other value besides -1 or 1 also writes
            // false.
            writer.writeUriAttribute("style:num-letter-sync", letterSync == 1 ? "true" : "false");
        }
        if (text != null)
        {
            writer.writeString(text);
        }
        writer.writeEndElement();
    }
}
