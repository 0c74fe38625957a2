/*
 * Reads and writes an element carrying a single text:name attribute. parseAttributes matches each
 * attribute against a one-entry name table and keeps the value in the name field. parseElement
 * then walks the element's content, skipping each child element, until it reaches the end tag with
 * the same qualified name. writeElement always emits the name attribute inside an otherwise empty
 * element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/// <summary>
/// <p><p>Element with a <code>text:name</code> attribute.</p></p>
/// </summary>
public class BookmarkRefField extends ElementBase3
{
    /**
     * Holds the last matching attribute value; if the attribute repeats, the later value wins.
     */
    private String name;
    
    private static final AttributeNameTable attributes = new AttributeNameTable("text:name");
    
    @Override
    protected void parseElement(XmlReader reader)
    {
        // The name is read while the reader is on the element itself, before moveToNextAttribute
        // moves it.
        final String elementName = reader.getName();
        parseAttributes(reader);
        // An element like <x/> has no content or end tag, so the loop is not entered.
        if (reader.isEmptyElement())
        {
            return;
        }
        // The content flag prevents a double advance: skip() already moved past the child, so
        // read() is bypassed for one pass while the reader is not at end of file.
        for (boolean content = false; content && !reader.isEof() || reader.read();)
        {
            content = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // ignore unknown element
                switch (attributes.indexOf(reader.getName()))
                {
                    // Every child element falls through to skip(), which discards its whole
                    // subtree.
                    default:
                        reader.skip();
                        content = true;
                        continue;
                }
            }
            // An end tag of a different name, such as that of a skipped child, does not stop the
            // loop; only this element's own name does.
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
            // The exact name xmlns is the default-namespace declaration and carries no data for
            // this element.
            if ("xmlns".equals(reader.getName()))
            {
                continue;
            }
            boolean optimized = true;
            switch (attributes.indexOf(reader.getLocalName()))
            {
                case 0:
                    name = reader.getValue();
                    break;

                default:
                    optimized = false;
                    break;
            }
            // The second lookup uses the qualified name, covering attributes whose local name
            // alone did not match the table.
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
        // Returns the reader to the element so the caller's isEmptyElement check reads the element
        // rather than an attribute.
        reader.moveToElement();
    }
    
    /**
     Initializes a new instance of the {@link com.aspose.slides.internal.odf.BookmarkRefField} class from the specified <see cref="T:System.Xml.XmlReader"/>.
     @param reader The reader to read from.
    */


    public BookmarkRefField(XmlReader reader)
    {
        parseFrom(reader);
    }
    
    /**
     Initializes a new empty instance of the {@link com.aspose.slides.internal.odf.BookmarkRefField} class.
    */


    public BookmarkRefField()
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
        // The name is emitted even if parsing never set it.
        writer.writeUriAttribute("text:name", name);
        writer.writeEndElement();
    }
}
