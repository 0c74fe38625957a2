/*
 * Holds one integer read from an element's val attribute and written back under the same name.
 * Parsing converts val with IntValueConverter and skips every child element. Because reset sets
 * the value to 0, an element without val reads as 0. writeElement uses the caller's prefix and
 * element name and passes no namespace URI.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RegionLabelLayout extends ElementBase3
{
    /**
     * The only entry. readAttributes checks attribute names against it.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(new String[]{ "val" });
    
    private int value;
    
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        final String parentName = reader.getLocalName();
        readAttributes(reader);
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
                // subtree and never changes value.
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
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean parsed = true;
            // An unprefixed "val" matches on the first try. A prefixed val in a namespace absent
            // from qualifiedName's table keeps its written name, so neither try matches it.
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0: 
                    value = IntValueConverter.parse(reader.getValue());
                    break;
                
                default: 
                    parsed = false;
                    break;
                
            }
            if (!(parsed))
            {
                switch (attributeNames.indexOf(qualifiedName(reader)))
                {
                    case 0: 
                        value = IntValueConverter.parse(reader.getValue());
                        break;
                    
                    default: 
                        break;
                    
                }
            }
        }
        reader.moveToElement();
    }
    
    /**
     * Empty callback types that only extend Delegate.
     */
    public abstract static class Getter extends Delegate
    {
    }
    
    public abstract static class Setter extends Delegate
    {
    }
    
    
    public RegionLabelLayout(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }
    
    public RegionLabelLayout()
    {
        initDefaults();
    }
    
    /**
     * Runs first in both parseFrom and initDefaults, so a parsed element without val and a new
     * empty one both hold 0.
     */
    @Override
    protected void reset()
    {
        value = 0;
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
        writer.writeStartElement(prefix, elementName, null);
        // val is always written, so the default 0 appears as an explicit attribute.
        writer.writeAttributeString("val", IntValueConverter.format(value));
        writer.writeEndElement();
    }
}
