/*
 * Parses an element that has an optional text:fixed flag and text content, and writes it back. The
 * flag is read from the attributes, text and whitespace between the tags accumulate in
 * textContent, and child elements are skipped entirely. On output the flag appears only if it was
 * set, and the text follows it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextFixedElement extends ElementBase3
{
    /**
     * Holds -1 when text:fixed is missing, which reset sets. writeElement maps 1 to "true" and
     * every other stored value to "false".
     */
    private byte fixedValue;
    /**
     * Remains null when the element is empty or holds no text nodes; in that case the output has
     * no content.
     */
    private String textContent;
    private static final AttributeNameTable FIXED_ATTRIBUTE = new AttributeNameTable(
        "text:fixed");
    
    @Override
    protected void parseElement(XmlReader reader)
    {
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        // Becomes true after skip(), which already stands on the following node. The next
        // iteration then tests only for end of input, so that node is not passed over by read().
        boolean canReadAttributes = false;
        // reads child nodes until the end element (node type 15) matching the start element
        while (((canReadAttributes && !reader.isEof()) || reader.read())
            && ((reader.getNodeType() != XmlReader.END_ELEMENT) || (!StringHelper.equalsOrdinal(reader.getLocalName(), startName))))
        {
            canReadAttributes = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // With no case besides default, every child element is skipped along with all of
                // its content.
                switch (FIXED_ATTRIBUTE.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        canReadAttributes = true;
                }
            }
            else
            {
                // text and whitespace nodes
                if ((reader.getNodeType() == XmlReader.TEXT) || (reader.getNodeType() == XmlReader.WHITESPACE) || (reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE))
                {
                    // Text on either side of a skipped child is concatenated: "ab", a child, then
                    // "cd" yields "abcd".
                    this.textContent = StringHelper.concat(this.textContent, reader.getValue());
                }
            }
        }
    }
    
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean isRecognized = true;
            // Tries the name as it appears in the document; the fallback lookup runs only when
            // this one does not match.
            switch (FIXED_ATTRIBUTE.indexOf(reader.getName()))
            {
                case 0:
                    this.fixedValue = parseTriState(reader.getValue());
                    break;
                default:
                    isRecognized = false;
                    break;
            }
            if (!isRecognized)
            {
                // retry the lookup with the resolved attribute name
                switch (FIXED_ATTRIBUTE.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        this.fixedValue = parseTriState(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns from the attributes to the element node, so parseElement can ask isEmptyElement
        // about this element.
        reader.moveToElement();
    }
    
    public TextFixedElement(XmlReader reader)
    {
        parseFrom(reader);
    }
    
    public TextFixedElement()
    {
        initDefaults();
    }
    
    @Override
    protected void reset()
    {
        // Starts the flag as absent, so no text:fixed is written unless one was parsed.
        this.fixedValue = -1;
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
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        if (this.fixedValue != -1)
        {
            // A stored 1 gives text:fixed="true"; for instance, a stored 0 gives
            // text:fixed="false".
            writer.writeUriAttribute("text:fixed", this.fixedValue == 1 ? "true" : "false");
        }
        if (this.textContent != null)
        {
            // Content comes after the attribute, because attributes must be written before
            // anything inside the element.
            writer.writeString(this.textContent);
        }
        writer.writeEndElement();
    }
}
