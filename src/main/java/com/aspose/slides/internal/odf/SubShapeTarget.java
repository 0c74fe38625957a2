/*
 * Carries a single string attribute, spid, for a sub-shape target element. Parsing reads that
 * attribute, passes over namespace declarations and skips every child element. Writing emits an
 * empty element whose only attribute is spid. There is no accessor here, so spid is set only by
 * parsing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 SubShapeTargetElement
 
*/
public class SubShapeTarget extends ElementBase3
{
    /**
     * Raw attribute text, stored without any conversion; null until an spid attribute is read.
     */
    private String spid;
    private static final AttributeNameTable ATTR_NAMES = new AttributeNameTable(
        "spid"                              );
    
    @Override
    protected void parseElement(XmlReader reader)
    {
        String name = reader.getLocalName();
                readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        
                    boolean init = false;
        // after a skip the reader already stands on the next node
        while ((init && !reader.isEof()) || reader.read())
        {
                // 15: end element
                if (reader.getNodeType() == XmlReader.END_ELEMENT
                    && StringHelper.equalsOrdinal(reader.getLocalName(), name))
                break;
            
                init = false;
                // 1: element
                if (reader.getNodeType() == XmlReader.ELEMENT)
                {
                // The table holds only spid, so no child element matches, and each one is skipped
                // along with its content.
                switch (ATTR_NAMES.indexOf(reader.getLocalName()))
                    {
                        default:
                    
                    reader.skip();
                    init = true;
                    break;
                    
                }
            
                }
            
        }
    }
    
    /**
     * Stores the spid attribute when its plain name matches or, failing that, when the inherited
     * qualifiedName result matches. Any other attribute is ignored, and a repeated spid keeps the
     * last value.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean init = true;
            switch (ATTR_NAMES.indexOf(reader.getName()))
            {
                case 0:
                        spid = reader.getValue();
                    
                    break;
                
                default:
                    init = false;
                    break;
                    
            }
        
            
            if (!init)
                switch (ATTR_NAMES.indexOf(qualifiedName(reader)))
                {
                    case 0:
                            spid = reader.getValue();
                        
                        break;
                        
                }
        
        }          
        // Puts the reader back on the element so that parseElement can test isEmptyElement.
        reader.moveToElement();          
    }
    
    public SubShapeTarget(XmlReader reader)
    {
        parseFrom(reader);
    }
    
    public SubShapeTarget()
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
            // Written unconditionally, whether or not parsing ever set spid.
            writer.writeUriAttribute("spid", spid);
        writer.writeEndElement();
    }
}
