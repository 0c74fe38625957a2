/*
 * Represents one template level: an unsigned 32-bit level number read from the lvl attribute and a
 * time node list read from the tnLst child. Parsing fills both and skips any other child. Writing
 * emits lvl only when it is non-zero, then the time node list under the p prefix. reset sets the
 * level to 0 and createChildren supplies an empty list; writeElement relies on that list, because
 * it writes tnList without a null check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/**
 TemplateElement
 
 
*/
public class TemplateLevel extends ElementBase3
{
        /**
         * Held in a long so that the full unsigned 32-bit range fits; each assignment here leaves
         * only the low 32 bits set.
         */
        private long level;
    private TimeNodeList tnList;     
    /**
     * Index 0 names the tnLst child and index 1 names the lvl attribute; each parse loop tests
     * only the index that applies to it.
     */
    private static final AttributeNameTable ATTR_NAMES = new AttributeNameTable(
        "tnLst",
        "lvl"                                                                    );
    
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
                // A repeated tnLst child replaces the earlier list rather than adding to it.
                switch (ATTR_NAMES.indexOf(reader.getLocalName()))
                    {
                        case 0:
                            tnList = new TimeNodeList(reader);
                        break;
                         
                        default:
                    
                    reader.skip();
                    init = true;
                    break;
                    
                }
            
                }
            
        }
    }
    
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean init = true;
            switch (ATTR_NAMES.indexOf(reader.getName()))
            {
                case 1:
                        // Parsed as a long and masked to its low 32 bits, so "3" stays 3 while
                        // "-1" becomes 4294967295.
                        level = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                    
                    break;
                
                default:
                    init = false;
                    break;
                    
            }
        
            
            if (!init)
                switch (ATTR_NAMES.indexOf(qualifiedName(reader)))
                {
                    case 1:
                            level = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                        
                        break;
                        
                }
        
        }          
        reader.moveToElement();          
    }
    
    public TemplateLevel(XmlReader reader)
    {
        parseFrom(reader);
    }
    
    public TemplateLevel()
    {
        initDefaults();
    }
    
    @Override
    protected void reset()
    {              
            level = 0;
    }
    
    @Override
    protected void initDelegates()
    {          
          
    }
    
    @Override
    protected void createChildren()
    {          
         
        tnList = new TimeNodeList();
    }
    
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
            // Level 0 is left out, so a parsed lvl="0" and an absent lvl give the same output.
            if ((level & 0xffffffffL) != 0)
                writer.writeUriAttribute("lvl", XmlValueConverter.uintToString(level));
        
            
            tnList.writeElement("p", writer, "tnLst");
        
        writer.writeEndElement();
    }
    
    
    
    /**
     * Delegate types with no members of their own; TemplateList holds instances of them that carry
     * only an identifier.
     */
    public static abstract class TemplateLevelAppender extends Delegate
    {                                        
    }
    
    public static abstract class TemplateLevelAdder extends Delegate
    {                                        
    }
    
}
