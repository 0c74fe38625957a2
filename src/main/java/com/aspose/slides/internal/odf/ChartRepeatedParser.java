/*
 * Reads and writes an element carrying a repeat count (chart:repeated) and a style name
 * (chart:style-name); any child elements are skipped. The count is held as an unsigned 32-bit
 * value in a long. reset sets it to 0xFFFFFFFF, which writeElement treats as no count and leaves
 * out. parseElement calls parseAttributes first, then walks the content to the element's own end
 * tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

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
        // The captured name marks where the loop must stop. Returning for an empty element keeps
        // the reader from moving into the parent's content.
        String expectedEnd = xmlNode.getName();
        boolean expectedEOFMet = false;
        parseAttributes(xmlNode);
        if (xmlNode.isEmptyElement())
        {
            return;
        }
        // after a skipped element the reader already stands on the next node, so it is not read again
        while (expectedEOFMet && !xmlNode.isEof() || xmlNode.read())
        {
            expectedEOFMet = false;
            if (xmlNode.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(xmlNode.getName(), expectedEnd))
            {
                break;
            }
            switch (xmlNode.getNodeType())
            {
                
                case XmlReader.ELEMENT:
                {
                    // Only a default branch exists, so each child element is skipped together with
                    // its subtree.
                    switch (attributeKeys.lookup(xmlNode.getName()))
                    {
                        
                        default:
                        {
                            expectedEOFMet = true;
                            xmlNode.skip();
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
        while (xmlNode.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlNode.getPrefix()))
            {
                continue;
            }
            attributeFound = true;
            switch (attributeKeys.lookup(xmlNode.getName()))
            {
                
                case 0:
                {
                    // Masking with 0xFFFFFFFFL keeps only the low 32 bits as a non-negative long.
                    // For example, text 5 gives 5 and text 4294967295 gives 4294967295.
                    repeatCount = XmlConvert.toUInt32(xmlNode.getValue()) & 0xFFFFFFFFL;
                    break;
                }
                
                case 1:
                {
                    // Index 1, chart:style-name, is stored as raw text.
                    styleName = xmlNode.getValue();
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
                switch (attributeKeys.lookup(qualifiedName(xmlNode)))
                {
                    
                    case 0:
                    {
                        // Same conversion as the first lookup, applied when the name matched only
                        // through the base class.
                        repeatCount = XmlConvert.toUInt32(xmlNode.getValue()) & 0xFFFFFFFFL;
                        break;
                    }
                    
                    case 1:
                    {
                        styleName = xmlNode.getValue();
                        break;
                    }
                    
                    
                }
            }
        }
        // Returns the reader to the element node, which the isEmptyElement check in parseElement
        // needs.
        xmlNode.moveToElement();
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
        // The all-ones value marks the count as absent.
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
        // The attribute is left out when the count equals the marker, so a parsed count of
        // 4294967295 is dropped on output just like a missing one. Any other count, 0 included, is
        // written.
        if ((repeatCount & 0xFFFFFFFFL) != 0xFFFFFFFFL)
        {
            w.writeUriAttribute("chart:repeated", XmlConvert.uintToString(repeatCount));
        }
        if (styleName != null)
        {
            w.writeUriAttribute("chart:style-name", styleName);
        }
        w.writeEndElement();
    }
    
    public static abstract class RepeatedAdder extends DelegateBase
    {
        
    }
    
    public static abstract class RepeatedSetter extends DelegateBase
    {
        
    }
    
}
