/*
 * Holds a set behavior made of a required common behavior block, read and written as cBhvr, and an
 * optional variant value, read and written as to. Parsing builds each child from the reader when
 * its element appears and skips any other child. Writing emits cBhvr and then, when present, to,
 * both with the p prefix. Outside parsing, a to value can be created once through the factory
 * returned by getToAdder, which calls addTo.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 set
 behavior
 
 
*/
public class SetBehavior extends ElementBase3
{
    
    /**
     * Common behavior data. createChildren supplies an empty one and parsing replaces it.
     * writeElement uses it without a null check, so it must be set before writing.
     */
    private CommonBehaviorData behavior;
    
    /**
     * Optional variant value; null means there is no to element, and none is then written.
     */
    private VariantElement toValue;          
    
    /**
     * Factory handed out by getToAdder; it is built in initDelegates, and its create() routes to
     * addTo.
     */
    private VariantElement.ChildFactory toAdder;
          
       
    
    private VariantElement.ChildSetter toSetter;
    
    private static final AttributeNameTable ATTR_NAMES = new AttributeNameTable(
        "cBhvr",
        "to"                         );
    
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
                // Child element names come from ATTR_NAMES, with index 0 for cBhvr and 1 for to;
                // this element reads no attributes.
                switch (ATTR_NAMES.indexOf(reader.getLocalName()))
                    {
                        case 0:
                            // A repeated cBhvr or to child replaces the earlier object, so the
                            // last one in the input wins.
                            behavior = new CommonBehaviorData(reader);
                        break;
                         
                        case 1:
                            toValue = new VariantElement(reader);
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
    
    public SetBehavior(XmlReader reader)
    {
        parseFrom(reader);
    }
    
    public SetBehavior()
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
        
            toAdder = new VariantElement.ChildFactory() {
        @Override
        public String getDelegateId()
        {
            return
                "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLSetBehaviorElementData.AddToInternal()";
        }                        
        
        
        @Override
        public VariantElement create()
        {
            return addTo();
        }
        
    };
        
            toSetter = new VariantElement.ChildSetter() {
        @Override
        public String getDelegateId()
        {
            return
                "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLSetBehaviorElementData.SetToInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimVariantElementData)";
        }                        
        
    };
        
    }
    
    @Override
    protected void createChildren()
    {          
         
        behavior = new CommonBehaviorData();                     
    }
    
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
            // Always emitted first, whatever order the children had in the input.
            behavior.writeElement("p", writer, "cBhvr");
        
            if (toValue != null)
                toValue.writeElement("p", writer, "to");
        
        writer.writeEndElement();
    }
    
    
    public final VariantElement.ChildFactory getToAdder()
    {
        return toAdder;
    }
    
    private VariantElement addTo()
    {
        // Unlike parsing, which overwrites, this path throws once toValue is set, for example
        // after a parsed to element.
        if (toValue != null)
            throw new Exception("Only one <to> element can be added.");
        
        // The new, empty value is stored before it is returned, so the caller fills the same
        // object that writeElement will emit.
        toValue = new VariantElement();
        return toValue;
    }
    
    
    
    /**
     A single behavior node.
     
     
     @return a behavior return type.
     
     */
    
    public final CommonBehaviorData getBehavior()
    {
        return behavior;
    }          
    
    
    /**
     Variant value that this behaviour sets.
     
     
     @return a to return type.
     
     */
    
    public final VariantElement getToValue()
    {
        return toValue;
    }                
}
