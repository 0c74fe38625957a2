/*
 * Reads and writes an element whose only setting is text:style-name. Parsing copies that attribute
 * into styleName, then steps through the element's content, skipping child elements and ignoring
 * text, so only the attribute survives a round trip. writeElement emits an element with at most
 * that one attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextStyleNameElement extends ElementBase3
{
    /**
     * Null when the attribute is absent; reset leaves it untouched, so no default value is ever
     * written.
     */
    private String styleName;
    private static final AttributeNameTable STYLE_NAME_ATTRIBUTE = new AttributeNameTable(
        "text:style-name");
    
    @Override
    protected void parseElement(XmlReader reader)
    {
        // Lets the loop stop at this element's own end tag rather than at the end tag of a nested
        // child.
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        // Set after skip(), which already sits on the following node, so the loop checks only for
        // end of input instead of reading past that node.
        boolean canReadAttributes = false;
        // reads child nodes until the end element (node type 15) matching the start element
        while (((canReadAttributes && !reader.isEof()) || reader.read())
            && ((reader.getNodeType() != XmlReader.END_ELEMENT) || (!StringHelper.equalsOrdinal(reader.getLocalName(), startName))))
        {
            canReadAttributes = false;
            // Text and whitespace nodes fall through without being stored, so any text inside the
            // element is lost on write.
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // The switch has only a default branch, so each child element is skipped with its
                // subtree.
                switch (STYLE_NAME_ATTRIBUTE.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        canReadAttributes = true;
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
            // The name as written is tried first; the fallback lookup below runs only when it
            // fails.
            switch (STYLE_NAME_ATTRIBUTE.indexOf(reader.getName()))
            {
                case 0:
                    this.styleName = reader.getValue();
                    break;
                default:
                    isRecognized = false;
                    break;
            }
            if (!isRecognized)
            {
                // retry the lookup with the resolved attribute name
                switch (STYLE_NAME_ATTRIBUTE.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        this.styleName = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns to the element node so parseElement's isEmptyElement check applies to this
        // element.
        reader.moveToElement();
    }
    
    public TextStyleNameElement(XmlReader reader)
    {
        parseFrom(reader);
    }
    
    public TextStyleNameElement()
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
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // Without the attribute, the output is an element with no attributes and no content.
        if (styleName != null)
        {
            writer.writeUriAttribute("text:style-name", styleName);
        }
        writer.writeEndElement();
    }
}
