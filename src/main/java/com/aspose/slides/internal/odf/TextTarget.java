/*
 * Holds at most one range child, either charRg or pRg, and parses both into TimeRangeElement
 * objects. Because the two choices share one type, the element name is kept beside the object in a
 * NamedValue, and that name alone tells them apart on write. A range comes from parsing or, once,
 * from the factory returned by getRangeFactory, which calls addRange. The element has no
 * attributes of its own, and readAttributes is empty.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 TextTargetElement
 
 
*/
public class TextTarget extends ElementBase3
{
    
    /**
     * Null when no range is present; nothing is then written between the tags.
     */
    private NamedValue range;          
    
    private NamedValue.Factory rangeFactory;
          
    
    
    /**
     * Index 0 is charRg and index 1 is pRg; parsing, writing and addRange all switch on these
     * positions.
     */
    private static final AttributeNameTable ATTR_NAMES = new AttributeNameTable(
        "charRg",
        "pRg"                                                                         );
    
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
                // A second range child replaces the first, so only the last one read is kept.
                switch (ATTR_NAMES.indexOf(reader.getLocalName()))
                    {
                        case 0:
                            range = new NamedValue("charRg", new TimeRangeElement(reader));
                        break;
                         
                        case 1:
                            range = new NamedValue("pRg", new TimeRangeElement(reader));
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
    }
    
    public TextTarget(XmlReader reader)
    {
        parseFrom(reader);
    }
    
    public TextTarget()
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
        
            rangeFactory = new NamedValue.Factory() {
        @Override
        public String getDelegateId()
        {
            return
                "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTextTargetElementElementData.AddRangeInternal(System.String)";
        }                        
        
        
        @Override
        public NamedValue create(String name)
        {
            return addRange(name);
        }
        
    };
        
    }
    
    @Override
    protected void createChildren()
    {          
         
    }
    
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        
            // Both cases write the same way, and the stored name decides the output tag, so a pRg
            // range is written back as pRg with the p prefix; a name outside the table writes
            // nothing.
            if (range != null)
                switch (ATTR_NAMES.indexOf(range.getName()))
                {
                    case 0:
                        ((TimeRangeElement) range.getValue()).writeElement("p", writer,
                            range.getName());
                    
                    break;
                    
                    case 1:
                        ((TimeRangeElement) range.getValue()).writeElement("p", writer,
                            range.getName());
                    
                    break;
                    
                }
        
        writer.writeEndElement();
    }
    
    
    
    public final NamedValue.Factory getRangeFactory()
    {
        return rangeFactory;
    }
    
    /**
     * Stores a new, empty TimeRangeElement under the given name and returns the pair, so the
     * caller can fill it.
     */
    private NamedValue addRange(String name)
    {
        // Only one range may exist; this throws even if the existing range was parsed.
        if (range != null)
            throw new Exception("Range already is initialized.");
        
        switch (ATTR_NAMES.indexOf(name))
        {
            case 0:
                range = new NamedValue("charRg", new TimeRangeElement());
                break;
            
            case 1:
                range = new NamedValue("pRg", new TimeRangeElement());
                break;
            
            // Any other name throws an exception whose message includes that name.
            default:
                throw new Exception(StringHelper.concat("Wrong element: ", name));
            
        }
        return range;
    }
    
    
    
    
    public final NamedValue getRange()
    {
        return range;
    }                                        
    
                
}
