/*
 * Reads and writes a time element with an optional fixed flag, a data style name, a time value and
 * text content. parseAttributes fills the fields, parsing the time with the current UI culture.
 * parseElement appends text and whitespace and skips child elements until the element's own end
 * tag. reset sets the flag to -1 and the time to the defaultTime sentinel. writeElement omits any
 * attribute still at those markers, then writes the text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/// <summary>
/// <p><p>Element with the <code>text:fixed</code>, <code>style:data-style-name</code> and <code>text:time-value</code> attributes and text content.</p></p>
/// </summary>
public class TimeField3 extends ElementBase3
{
    /**
     * Tri-state: -1 means absent, 1 writes true, and any other value writes false.
     */
    private byte fixed;
    
    private String dataStyleName;
    
    /**
     * Holds the parsed text:time-value; it matches defaultTime until the attribute is read.
     */
    private DateTime error = new DateTime();
    
    /// <summary>
    /// <p><para>Value meaning no time is set; <code>text:time-value</code> is written only when the time differs from it.</p></para>
    ///</summary>
    ///
    public static final DateTime defaultTime = DateTime.MIN_VALUE.copy();
    
    private String text;
    
    private static final AttributeNameTable attributes = new AttributeNameTable("text:fixed", "style:data-style-name", "text:time-value");
    
    @Override
    protected void parseElement(XmlReader reader)
    {
        // Captured while the reader is on the element itself, for the end-tag comparison below.
        final String elementName = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
        {
            // Returning here leaves text null, so nothing is written between the tags on output.
            return;
        }
        // Calling read() after skip() would pass over the node skip() landed on; the content flag
        // defers one read() to prevent that.
        for (boolean content = false; content && !reader.isEof() || reader.read();)
        {
            content = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // ignore unknown element
                switch (attributes.indexOf(reader.getName()))
                {
                    default:
                        // Child elements and everything inside them are skipped, not added to the
                        // text.
                        reader.skip();
                        content = true;
                        continue;
                }
            }
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), elementName))
            {
                break;
            }
            // Ordinary text and both whitespace kinds are collected as text.
            if (reader.getNodeType() == XmlReader.TEXT || reader.getNodeType() == XmlReader.WHITESPACE || reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE)
            {
                // Pieces join in document order, e.g. "10" then ":30" gives "10:30".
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
                    fixed = parseTriState(reader.getValue());
                    break;

                case 1:
                    dataStyleName = reader.getValue();
                    break;

                case 2:
                    // Parsing uses the current UI culture, so the same input can parse differently
                    // under another culture; the result is assigned into error.
                    DateTime.parse(reader.getValue(), CultureInfo.getCurrentUICulture(), 16).assign(error);
                    break;

                default:
                    optimized = false;
                    break;
            }
            if (!optimized)
            {
                // Reached only when the local name matched none of the three table entries.
                switch (attributes.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        fixed = parseTriState(reader.getValue());
                        break;

                    case 1:
                        dataStyleName = reader.getValue();
                        break;

                    case 2:
                        DateTime.parse(reader.getValue(), CultureInfo.getCurrentUICulture(), 16).assign(error);
                        break;

                }
            }
        }
        // The reader returns to the element before parseElement checks isEmptyElement.
        reader.moveToElement();
    }
    
    /**
     Initializes a new instance of the {@link com.aspose.slides.internal.odf.TimeField3} class from the specified <see cref="T:System.Xml.XmlReader"/>.
     @param reader The reader to read from.
    */


    public TimeField3(XmlReader reader)
    {
        parseFrom(reader);
    }
    
    /**
     Initializes a new empty instance of the {@link com.aspose.slides.internal.odf.TimeField3} class.
    */


    public TimeField3()
    {
        initDefaults();
    }
    
    @Override
    protected void reset()
    {
        fixed = -1;
        // Sets error to the sentinel, so writeElement leaves text:time-value out until a value is
        // parsed.
        defaultTime.assign(error);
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
            // A flag of 1 writes true; any other value besides -1 writes false.
            writer.writeUriAttribute("text:fixed", fixed == 1 ? "true" : "false");
        }
        if (dataStyleName != null)
        {
            writer.writeUriAttribute("style:data-style-name", dataStyleName);
        }
        // A parsed time equal to the sentinel is indistinguishable from no time and is not
        // written.
        if (DateTime.isNotEqual(error, defaultTime))
        {
            // The time is written from a copy, with a full date, seven fractional-second digits
            // and a zone suffix, whatever form the input took.
            writer.writeUriAttribute("text:time-value", XmlValueConverter.dateTimeToStringFormat(error.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        }
        if (text != null)
        {
            writer.writeString(text);
        }
        writer.writeEndElement();
    }
}
