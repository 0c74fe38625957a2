/*
 * Reads and writes a page-number element with an optional active flag, an integer page adjustment
 * and text content. parseAttributes fills active and pageAdjust. parseElement then collects text
 * and whitespace and skips child elements until the matching end tag. reset sets active to -1 and
 * pageAdjust to 0. writeElement omits each attribute while it holds that reset value, then writes
 * the text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/// <summary>
/// <p><p>Element with the <code>text:active</code> and <code>text:page-adjust</code> attributes and text content.</p></p>
/// </summary>
public class PageNumberField extends ElementBase3
{
    /**
     * Tri-state flag: -1 is unset and not written, 1 is written as true, and other values as
     * false.
     */
    private byte active;
    
    /**
     * A signed page offset; 0 counts as absent, so an explicit text:page-adjust="0" is not written
     * back.
     */
    private int pageAdjust;
    
    private String text;
    
    private static final AttributeNameTable attributes = new AttributeNameTable("text:active", "text:page-adjust");
    
    @Override
    protected void parseElement(XmlReader reader)
    {
        // This name is what the end-tag test compares against.
        final String elementName = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        // The reader stays on the node that follows a skipped child, so the next pass examines it
        // before any further read().
        for (boolean content = false; content && !reader.isEof() || reader.read();)
        {
            content = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // ignore unknown element
                switch (attributes.indexOf(reader.getName()))
                {
                    // Child elements are skipped whole, so nested markup inside the field is lost.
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
            // Text and whitespace nodes are both kept, so spacing within the field survives.
            if (reader.getNodeType() == XmlReader.TEXT || reader.getNodeType() == XmlReader.WHITESPACE || reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE)
            {
                // The text grows with each piece, e.g. "1" then " " gives "1 ".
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
            // Local-name lookup first; only a miss reaches the qualified-name lookup.
            switch (attributes.indexOf(reader.getLocalName()))
            {
                case 0:
                    active = parseTriState(reader.getValue());
                    break;

                case 1:
                    // The value is converted as an XML integer through XmlValueConverter; a
                    // repeated attribute keeps the last value.
                    pageAdjust = XmlValueConverter.parseInt(reader.getValue());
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
                        active = parseTriState(reader.getValue());
                        break;

                    case 1:
                        pageAdjust = XmlValueConverter.parseInt(reader.getValue());
                        break;

                }
            }
        }
        // Returns to the element so the caller's empty-element check is correct.
        reader.moveToElement();
    }
    
    /**
     Initializes a new instance of the {@link com.aspose.slides.internal.odf.PageNumberField} class from the specified <see cref="T:System.Xml.XmlReader"/>.
     @param reader The reader to read from.
    */


    public PageNumberField(XmlReader reader)
    {
        parseFrom(reader);
    }
    
    /**
     Initializes a new empty instance of the {@link com.aspose.slides.internal.odf.PageNumberField} class.
    */


    public PageNumberField()
    {
        initDefaults();
    }
    
    @Override
    protected void reset()
    {
        active = -1;
        // Zero is both the reset value and the "not written" marker used in writeElement.
        pageAdjust = 0;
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
        if (active != -1)
        {
            // A flag of 1 writes true; any other value besides -1 writes false.
            writer.writeUriAttribute("text:active", active == 1 ? "true" : "false");
        }
        if (pageAdjust != 0)
        {
            // A value like -2 is written back as text through XmlValueConverter.intToString.
            writer.writeUriAttribute("text:page-adjust", XmlValueConverter.intToString(pageAdjust));
        }
        if (text != null)
        {
            writer.writeString(text);
        }
        writer.writeEndElement();
    }
}
