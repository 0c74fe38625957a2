/*
 * Handles an element whose single recognised attribute is chart:style-name, kept as text.
 * parseElement reads attributes through parseAttributes and returns at once for an empty element.
 * Otherwise it skips each child element until the element's own end tag. writeElement writes the
 * element back and includes the style name only when one is held.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

public class ChartStyleParser extends ElementBase3
{
    //-- fields -- 
    private String styleName;
    //-- table -- 
    private static final AttributeNameTable attributeKeys;
    @Override
    protected void parseElement(XmlReader xmlNode)
    {
        // The element name is recorded so the loop can stop at the matching end tag. The
        // isEmptyElement check returns before any read, because an empty element has no end tag to
        // find.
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
                    // No case but default exists, so each child element is skipped and none of the
                    // content is stored.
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
        // Each non-namespace attribute is looked up by its written name. chart:style-name gives 0
        // and its value is stored, and any other name falls back to the base-class name for a
        // second try.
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
                        styleName = xmlNode.getValue();
                        break;
                    }
                    
                    
                }
            }
        }
        // Moving back to the element is required before parseElement tests isEmptyElement and
        // reads the content.
        xmlNode.moveToElement();
    }
    
    /**
     * Parses from a reader that is positioned on the element, through the inherited parseFrom.
     */
    public ChartStyleParser(XmlReader xmlNode)
    {
        parseFrom(xmlNode);
    }
    
    //-- ctors -- 
    public ChartStyleParser()
    {
        // Takes the inherited initDefaults path, with no XML read.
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
    
    static
    {
        attributeKeys = new AttributeNameTable("chart:style-name");
    }
    
    @Override
    public void writeElement(String prefix, UriMappingWriter w, String localName)
    {
        w.writeStartElement(prefix, localName, null);
        // A null style name leaves the element without attributes.
        if (styleName != null)
        {
            w.writeUriAttribute("chart:style-name", styleName);
        }
        w.writeEndElement();
    }
    
    public static abstract class ChartStyleAdder extends DelegateBase
    {
        
    }
    
    public static abstract class ChartStyleSetter extends DelegateBase
    {
        
    }
    
}
