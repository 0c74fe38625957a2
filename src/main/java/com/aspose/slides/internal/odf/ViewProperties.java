/*
 * Reads and writes a view properties element with one boolean attribute, showScrollbar, and no
 * kept child elements. readAttributes sets the flag, and parseElement skips every child element.
 * writeElement writes the attribute only when it differs from the default of true set in reset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ViewProperties extends ElementBase3
{
    private boolean showScrollbar;
   
    /**
     * A single entry, used only for the attribute; no child element has a case.
     */
    private static final AttributeNameTable attributes = new AttributeNameTable(
        new String[] { "showScrollbar",  });

    @Override
    protected void parseElement(XmlReader reader)
    {
        String name = reader.getLocalName();
        
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        
        boolean readNext = false; 
        
        // node type 15 is an end element, 1 is an element
        while ((readNext && !reader.isEof() || reader.read()) && 
                !(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), name)))
        {
            readNext = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
                switch (attributes.lookup(reader.getLocalName()))
                {
                // Every child element is skipped with its subtree. readNext keeps the loop from
                // reading past the node that skip leaves the reader on.
                default:
                    reader.skip();
                    readNext = true;
                }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while ( reader.moveToNextAttribute() )
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean isAttrSet = true;
            // The name as written is tried first, then the qualifiedName form.
            switch( (this.attributes.lookup(reader.getName())) ) {
                
            case 0:
                this.showScrollbar = XmlValueConverter.parseBoolean( reader.getValue() );
                break;
            
            default:
                isAttrSet = false;
                break;
            }
            
            if (isAttrSet)
                continue;
            
            switch (this.attributes.lookup(qualifiedName(reader)))
            {
            
            case 0:
                this.showScrollbar = XmlValueConverter.parseBoolean( reader.getValue() );
                break;
            
            default:
                break;
            }
            
        }
        // Returns from the attributes to the element, so the empty check in parseElement applies
        // to the element.
        reader.moveToElement();
    }
    

    public ViewProperties(XmlReader reader)
    {
        parseFrom(reader);
    }

    public ViewProperties()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // Default true; writeElement omits the attribute in this state.
        showScrollbar = true;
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
    public void writeElement(final String prefix, final UriMappingWriter wr, final String name)
    {
        wr.writeStartElement(prefix, name, null);
        
        // Written only when false, so the value is always 0. A parsed showScrollbar="1" is dropped
        // on output because it equals the default.
        if (!showScrollbar)
            wr.writeUriAttribute("showScrollbar", showScrollbar ? "1" : "0");
        
        wr.writeEndElement();
        
    }

}
