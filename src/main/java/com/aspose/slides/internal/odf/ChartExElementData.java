/*
 * Holds one chart-extension element and keeps only its r:id relationship attribute. Reading goes
 * through the base parseFrom into parseElement. There, readAttributes stores r:id in relId and
 * every child element is skipped whole. Writing emits a cx-prefixed element with r:id, first
 * declaring the r prefix if the writer has no binding for the relationships namespace.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartExElementData extends ElementBase3
{
    /**
     * Index 0 is the only entry, and readAttributes maps it to relId.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(new String[]{ "r:id" });
    
    public abstract static class ChartExElementFactory extends Delegate
    {
        public abstract ChartExElementData create();
    }
    
    /**
     * Stays null when the parsed element has no r:id, because reset leaves it untouched.
     */
    private String relId;
    
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Read before readAttributes moves onto the attributes, so this is the element's own local
        // name, which is used to find its end tag.
        final String parentName = reader.getLocalName();
        readAttributes(reader);
        // readAttributes has already moved back to the element. A self-closing element has no end
        // tag, so the loop must not run.
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean skipped = false;
        // after skip() the reader already stands on the next node; stop at this element's end tag
        while (((skipped && !reader.isEof()) || reader.read())
            && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equals(reader.getLocalName(), parentName)))
        {
            skipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // The switch has only a default branch, so every child element is skipped with its
                // subtree and never changes this object.
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    default: 
                        reader.skip();
                        skipped = true;
                        continue;
                    
                }
            }
        }
    }
    
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations appear as attributes to the reader, so they are passed over
            // before the name lookup.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean parsed = true;
            // First try uses the name as written, so "r:id" matches when the document uses the r
            // prefix.
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0: 
                    relId = reader.getValue();
                    break;
                
                default: 
                    parsed = false;
                    break;
                
            }
            if (!(parsed))
            {
                // qualifiedName rebuilds the prefix from the attribute's namespace. An id written
                // as "rel:id", with rel bound to the relationships namespace, therefore becomes
                // "r:id" and is still stored.
                switch (attributeNames.indexOf(qualifiedName(reader)))
                {
                    case 0: 
                        relId = reader.getValue();
                        break;
                    
                    default: 
                        break;
                    
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, which isEmptyElement
        // and the child loop rely on.
        reader.moveToElement();
    }
    
    
    public ChartExElementData(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }
    
    public ChartExElementData()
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
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String elementName)
    {
        // The prefix argument is not used, so the element is always written as cx:elementName in
        // the chart-extension namespace.
        writer.writeStartElement("cx", elementName, "http://schemas.microsoft.com/office/drawing/2014/chartex");
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        writer.writeAttributeString("r:id", relId);
        writer.writeEndElement();
    }
    
    public final void setRelId(String value)
    {
        relId = value;
    }
    
    public final String getRelId()
    {
        return relId;
    }
}
