/*
 * Reads and writes an element with two text attributes, svg:width and chart:style-name. Child
 * elements are skipped. parseElement stores the attributes through parseAttributes, stops at once
 * for an empty element, and otherwise reads until the end tag whose name matches its own.
 * writeElement emits the element with each attribute only when it holds a value.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

public class SvgWidthParser extends ElementBase3
{
    //-- fields -- 
    private String svgWidth;
    private String styleName;
    //-- table -- 
    private static final AttributeNameTable attributeKeys;
    @Override
    protected void parseElement(XmlReader xmlNode)
    {
        // The start name is what the end-tag check compares against. The early return covers a
        // self-closed element, which has no end tag to wait for.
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
                    // The only branch is default, so every child element is skipped, subtree
                    // included.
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
        // Namespace declarations are skipped. svg:width gives 0 and chart:style-name gives 1, each
        // stored as text, and a name missing both lookups changes nothing.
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
                    svgWidth = xmlNode.getValue();
                    break;
                }
                
                case 1:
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
                        // Reached only when the written name missed and the base-class name
                        // matched svg:width.
                        svgWidth = xmlNode.getValue();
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
        // Returns the reader to the element so parseElement can test isEmptyElement and read the
        // content from there.
        xmlNode.moveToElement();
    }
    
    /**
     * Parses from a reader positioned on the element, through the inherited parseFrom.
     */
    public SvgWidthParser(XmlReader xmlNode)
    {
        parseFrom(xmlNode);
    }
    
    //-- ctors -- 
    public SvgWidthParser()
    {
        // Initialises through the inherited initDefaults and reads no XML.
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
        attributeKeys = new AttributeNameTable("svg:width", "chart:style-name");
    }
    
    @Override
    public void writeElement(String prefix, UriMappingWriter w, String localName)
    {
        w.writeStartElement(prefix, localName, null);
        // Attributes follow the table order on output, and each is omitted when null.
        if (svgWidth != null)
        {
            w.writeUriAttribute("svg:width", svgWidth);
        }
        if (styleName != null)
        {
            w.writeUriAttribute("chart:style-name", styleName);
        }
        w.writeEndElement();
    }
    
    public static abstract class SvgWidthAdder extends DelegateBase
    {
        
    }
    
    public static abstract class SvgWidthSetter extends DelegateBase
    {
        
    }
    
}
