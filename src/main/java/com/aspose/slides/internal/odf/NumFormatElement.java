/*
 * Reads and writes an element that carries a number format string, a letter-sync flag and its own
 * text content. Attributes go into numFormat and letterSync, text and whitespace nodes between the
 * tags are joined into textContent, and every child element is skipped. writeElement then emits
 * only the values that were set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NumFormatElement extends ElementBase3
{
    private String numFormat;
    /**
     * Uses three states: -1 when the attribute is absent (set in reset), 1 written as "true", and
     * any other value written as "false".
     */
    private byte letterSync;
    /**
     * Stays null until a text node is read; all text and whitespace runs are joined in document
     * order.
     */
    private String textContent;
    private static final AttributeNameTable FORMAT_ATTRIBUTES = new AttributeNameTable(
        "style:num-format",
        "style:num-letter-sync");
    
    @Override
    protected void parseElement(XmlReader reader)
    {
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean canReadAttributes = false;
        // reads child nodes until the end element (node type 15) matching the start element
        while (((canReadAttributes && !reader.isEof()) || reader.read())
            && ((reader.getNodeType() != XmlReader.END_ELEMENT) || (!StringHelper.equalsOrdinal(reader.getLocalName(), startName))))
        {
            canReadAttributes = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // The switch has only a default branch, so every child element is skipped with its
                // subtree, whatever its name.
                switch (FORMAT_ATTRIBUTES.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        // skip() has already moved to the next node, so the loop must check that
                        // node without calling read() again.
                        canReadAttributes = true;
                }
            }
            else
            {
                // text and whitespace nodes
                if ((reader.getNodeType() == XmlReader.TEXT) || (reader.getNodeType() == XmlReader.WHITESPACE) || (reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE))
                {
                    // Text on both sides of a skipped child is still joined: in "ab<x/>cd", "cd"
                    // is appended to "ab", giving "abcd".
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
            switch (FORMAT_ATTRIBUTES.indexOf(reader.getName()))
            {
                case 0:
                    this.numFormat = reader.getValue();
                    break;
                case 1:
                    // parseTriState is inherited; its byte result is kept exactly as returned and
                    // interpreted only in writeElement.
                    this.letterSync = parseTriState(reader.getValue());
                    break;
                default:
                    isRecognized = false;
                    break;
            }
            if (!isRecognized)
            {
                // retry the lookup with the resolved attribute name
                switch (FORMAT_ATTRIBUTES.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        this.numFormat = reader.getValue();
                        break;
                    case 1:
                        this.letterSync = parseTriState(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }
        // Puts the reader back on the element so parseElement can test isEmptyElement.
        reader.moveToElement();
    }
    
    public NumFormatElement(XmlReader reader)
    {
        parseFrom(reader);
    }
    
    public NumFormatElement()
    {
        initDefaults();
    }
    
    @Override
    protected void reset()
    {
        // Only letterSync needs a marker for "absent"; the string fields already stay null.
        this.letterSync = -1;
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
        if (this.numFormat != null)
        {
            writer.writeUriAttribute("style:num-format", this.numFormat);
        }
        if (this.letterSync != -1)
        {
            // Example: letterSync 1 writes "true", 0 writes "false", and -1 writes no attribute.
            writer.writeUriAttribute("style:num-letter-sync", this.letterSync == 1 ? "true" : "false");
        }
        if (this.textContent != null)
        {
            // Text is written after the attributes, because attributes cannot follow content.
            writer.writeString(this.textContent);
        }
        writer.writeEndElement();
    }
}
