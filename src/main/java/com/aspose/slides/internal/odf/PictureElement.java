/*
 * Models an element whose only data is an optional r:id relationship attribute. Parsing reads that
 * attribute and skips every child element. Writing emits the element with r:id when it is set,
 * declaring the relationships namespace if no prefix is bound to it yet.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PictureElement extends ElementBase3
{
    /**
     * Null when the attribute is absent, in which case nothing but the empty element is written.
     */
    private String relationshipId;

    private static final AttributeNameTable relationshipNames = new AttributeNameTable("r:id");
    @Override 
    protected void parseElement(XmlReader reader)
    {
        // Captured before readAttributes moves the reader, so the loop can recognize this
        // element's own end tag.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean state = false;
        // After a skip the reader already stands on the next node, so no read is needed then.
        while ((state && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
        {
            state = false;
            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;

            // The switch has only a default branch, so every child element is skipped with its
            // subtree whatever the lookup returns.
            switch (relationshipNames.indexOf(reader.getLocalName()))
            {
                default: state = true;
                    reader.skip();
                    continue;
            }
        }
    }


    private void readAttributes(XmlReader reader)
    {
        boolean handled = false;
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            handled = true;
            // Tries the name as written first, then the name returned by qualifiedName. Only r:id
            // is kept and other attributes are dropped.
            switch (relationshipNames.indexOf(reader.getName()))
            {
                case 0:
                    relationshipId = reader.getValue();
                    continue;
                default: handled = false; break;
            }
            if (handled)
                continue;

            switch (relationshipNames.indexOf(qualifiedName(reader)))
            {
                case 0:
                    relationshipId = reader.getValue();
                    break;
                default: break;
            }
        }
        // Puts the reader back on the element so that parseElement can test isEmptyElement.
        reader.moveToElement();
    }
      
    public PictureElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public PictureElement()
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
        if (relationshipId != null)
        {
            // The prefix is declared only when no enclosing element has bound one to the
            // relationships namespace. This keeps a second declaration off the element while still
            // giving r:id a bound prefix.
            if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            {
                writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            }
            writer.writeUriAttribute("r:id", relationshipId);
        }
        writer.writeEndElement();
    }
}
