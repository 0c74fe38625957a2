/*
 * Reads and writes an element with one optional text:fixed flag and its text content. Attributes
 * are read first; then text and whitespace nodes are joined into textContent while child elements
 * are skipped. writeElement writes the flag only when it was present, followed by the text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextFixedCopyElement extends ElementBase3
{
    /**
     * -1 means there was no text:fixed attribute (set in reset); on write, 1 becomes "true" and
     * any other value becomes "false".
     */
    private byte fixedValue;
    /**
     * Stays null for an empty element or one with no text nodes, and then nothing is written
     * between the tags.
     */
    private String textContent;
    private static final AttributeNameTable FIXED_ATTRIBUTE = new AttributeNameTable("text:fixed");
    
    @Override
    protected void parseElement(XmlReader reader)
    {
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        // Set after skip(), which already advances past the skipped child. The loop then only
        // checks for end of input, instead of calling read() and losing the next node.
        boolean canReadAttributes = false;
        // reads child nodes until the end element (node type 15) matching the start element
        while (((canReadAttributes && !reader.isEof()) || reader.read())
            && ((reader.getNodeType() != XmlReader.END_ELEMENT) || 
            (!StringHelper.equalsOrdinal(reader.getLocalName(), startName))))
        {
            canReadAttributes = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Only the default branch exists, so any child element is discarded whole,
                // including the text inside it.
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
                    // Runs separated by a skipped child are merged: "12" followed by "34" becomes
                    // "1234".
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
            // The name as written is tried first; the second lookup below runs only when this one
            // finds nothing.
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
        // Moves back from the last attribute to the element node, which parseElement's
        // empty-element check needs.
        reader.moveToElement();
    }
    
    public TextFixedCopyElement(XmlReader reader)
    {
        parseFrom(reader);
    }
    
    public TextFixedCopyElement()
    {
        initDefaults();
    }
    
    @Override
    protected void reset()
    {
        // Marks the flag as absent, so an element without text:fixed writes none back.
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
            // Example: a stored 1 writes text:fixed="true", and a stored 0 writes
            // text:fixed="false".
            writer.writeUriAttribute("text:fixed", this.fixedValue == 1 ? "true" : "false");
        }
        if (this.textContent != null)
        {
            // Written after the attribute, because no attribute may follow content.
            writer.writeString(this.textContent);
        }
        writer.writeEndElement();
    }
}
