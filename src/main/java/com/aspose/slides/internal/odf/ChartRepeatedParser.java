package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.s;

/**
 * Reads and writes an element with an optional repeat count and style name. No child element is
 * recognised.
 */
public class ChartRepeatedParser extends ElementBase3
{
    //-- fields -- 
    private long repeatCount;
    private String styleName;
    //-- table -- 
    private static final AttributeNameTable attributeKeys;
    @Override
    protected void parseElement(XmlReader xmlNode)
    {
        String expectedEnd = xmlNode.long__2();
        boolean expectedEOFMet = false;
        parseAttributes(xmlNode);
        if (xmlNode.float__2())
        {
            return;
        }
        // after a skipped element the reader already stands on the next node, so it is not read again
        while (expectedEOFMet && !xmlNode.while__2() || xmlNode.aI_())
        {
            expectedEOFMet = false;
            if (xmlNode.else__2() == 15 && s.new__5(xmlNode.long__2(), expectedEnd))
            {
                break;
            }
            switch (xmlNode.else__2())
            {
                
                case 1:
                {
                    // The table holds only attribute names, so every child element lands in
                    // default and is skipped.
                    switch (attributeKeys.lookup(xmlNode.long__2()))
                    {
                        
                        default:
                        {
                            expectedEOFMet = true;
                            xmlNode.import__2();
                            break;
                        }
                        
                    }
                    break;
                }
                
            }
        }
    }
    
    private void parseAttributes(XmlReader xmlNode)
    {
        boolean attributeFound;
        while (xmlNode.aG_())
        {
            if ("xmlns".equals(xmlNode.void__2()))
            {
                continue;
            }
            attributeFound = true;
            switch (attributeKeys.lookup(xmlNode.goto__2()))
            {
                
                case 0:
                {
                    // The mask keeps the low 32 bits as an unsigned value. A result of -1 becomes
                    // 4294967295 (0xFFFFFFFF), which equals the unset marker, so that count is not
                    // written back.
                    repeatCount = XmlConvert.break__2(xmlNode.catch__2()) & 0xFFFFFFFFL;
                    break;
                }
                
                case 1:
                {
                    styleName = xmlNode.catch__2();
                    break;
                }
                
                
                default:
                {
                    attributeFound = false;
                    break;
                }
                
            }
            // retry with the attribute name resolved by the base class
            if (!attributeFound)
            {
                // There is no default, so an unknown name leaves the count XmlConvert its unset marker.
                switch (attributeKeys.lookup(qualifiedName(xmlNode)))
                {
                    
                    case 0:
                    {
                        repeatCount = XmlConvert.break__2(xmlNode.catch__2()) & 0xFFFFFFFFL;
                        break;
                    }
                    
                    case 1:
                    {
                        styleName = xmlNode.catch__2();
                        break;
                    }
                    
                    
                }
            }
        }
        // Called once after all attributes, before parseXml decides whether to read children.
        xmlNode.aH_();
    }
    
    public ChartRepeatedParser(XmlReader xmlNode)
    {
        parseFrom(xmlNode);
    }
    
    //-- ctors -- 
    public ChartRepeatedParser()
    {
        initDefaults();
    }
    
    @Override
    protected void reset()
    {
        // 0xFFFFFFFF marks "no chart:repeated attribute", and writeTo leaves the attribute out
        // while it holds.
        repeatCount = 0xFFFFFFFFL;
    }
    
    @Override
    protected void initDelegates()
    {
    }
    
    @Override
    protected void createChildren()
    {
    }
    
    static
    {
        attributeKeys = new AttributeNameTable("chart:repeated", "chart:style-name");
    }
    
    @Override
    public void writeElement(String prefix, UriMappingWriter w, String localName)
    {
        w.writeStartElement(prefix, localName, null);
        // Only the low 32 bits are compared, matching the mask applied when parsing.
        if ((repeatCount & 0xFFFFFFFFL) != 0xFFFFFFFFL)
        {
            w.writeUriAttribute("chart:repeated", XmlConvert.if__7(repeatCount));
        }
        if (styleName != null)
        {
            w.writeUriAttribute("chart:style-name", styleName);
        }
        w.writeEndElement();
    }
    
    /**
     * These are empty abstract bases for delegates. Subclasses supply getDelegateId, as
     * ChartElementParser2 does for its own children.
     */
    public static abstract class RepeatedAdder extends DelegateBase
    {
        
    }
    
    public static abstract class RepeatedSetter extends DelegateBase
    {
        
    }
    
}
