/*
 * Reads and writes a date element with an optional fixed flag, a data style name, a date value and
 * text content. Parsing stores the attributes in fields, appends text and whitespace nodes in
 * order, and skips child elements until this element's end tag. reset marks the flag as unset and
 * sets the date to the defaultDate sentinel. writeElement emits only the attributes that differ
 * from those unset markers, then the text, so a value equal to the sentinel is never written.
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
/// <p><p>Element with the <code>text:fixed</code>, <code>style:data-style-name</code> and <code>text:date-value</code> attributes and text content.</p></p>
/// </summary>
public class DateField2 extends ElementBase3
{
    /**
     * Tri-state flag: -1 means absent, 1 is written as true, and any other value is written as
     * false.
     */
    private byte fixed;
    
    private String dataStyleName;
    
    /**
     * Holds the parsed text:date-value; it equals defaultDate until an attribute sets it.
     */
    private DateTime error = new DateTime();
    
    /// <summary>
    /// <p><para>Value meaning no date is set; <code>text:date-value</code> is written only when the date differs from it.</p></para>
    ///</summary>
    ///
    public static final DateTime defaultDate = DateTime.MIN_VALUE.copy();
    
    private String text;
    
    private static final AttributeNameTable attributes = new AttributeNameTable("text:fixed", "style:data-style-name", "text:date-value");
    
    @Override
    protected void parseElement(XmlReader reader)
    {
        final String elementName = reader.getName();
        parseAttributes(reader);
        // A self-closing element keeps text null, so no text is written back.
        if (reader.isEmptyElement())
        {
            return;
        }
        // The content flag stops read() from running right after skip(), which has already moved
        // to the next node.
        for (boolean content = false; content && !reader.isEof() || reader.read();)
        {
            content = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // ignore unknown element
                switch (attributes.indexOf(reader.getName()))
                {
                    // All child elements are skipped, so their own text is not added to this
                    // element's text.
                    default:
                        reader.skip();
                        content = true;
                        continue;
                }
            }
            // The loop stops only at this element's end tag; closing tags of other names pass
            // through.
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), elementName))
            {
                break;
            }
            // Plain text and both kinds of whitespace are collected, so leading and trailing
            // spaces survive a round trip.
            if (reader.getNodeType() == XmlReader.TEXT || reader.getNodeType() == XmlReader.WHITESPACE || reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE)
            {
                // Pieces are appended in document order, so "a<x/>b" yields "ab" once the child is
                // skipped.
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
                    // The value is parsed with the current UI culture and the parsed result is
                    // assigned into error.
                    DateTime.parse(reader.getValue(), CultureInfo.getCurrentUICulture(), 16).assign(error);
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
        // Puts the reader back on the element before the caller tests isEmptyElement.
        reader.moveToElement();
    }
    
    /**
     Initializes a new instance of the {@link com.aspose.slides.internal.odf.DateField2} class from the specified <see cref="T:System.Xml.XmlReader"/>.
     @param reader The reader to read from.
    */


    public DateField2(XmlReader reader)
    {
        parseFrom(reader);
    }
    
    /**
     Initializes a new empty instance of the {@link com.aspose.slides.internal.odf.DateField2} class.
    */


    public DateField2()
    {
        initDefaults();
    }
    
    @Override
    protected void reset()
    {
        fixed = -1;
        // Sets error to the sentinel, so a date that was never read is not written.
        defaultDate.assign(error);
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
        // A parsed date that happens to equal the sentinel is treated as absent and dropped.
        if (DateTime.isNotEqual(error, defaultDate))
        {
            // A copy is formatted with seven fractional-second digits and a K zone suffix,
            // whatever format the input used.
            writer.writeUriAttribute("text:date-value", XmlValueConverter.dateTimeToStringFormat(error.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        }
        if (text != null)
        {
            writer.writeString(text);
        }
        writer.writeEndElement();
    }
}
