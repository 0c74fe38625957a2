/*
 * Holds a chart class and an optional style name for one element, and converts them between XML
 * and fields. parseAttributes turns the chart:class text into an int through
 * ChartClassConverter.parseChartClass and keeps chart:style-name as text. parseElement calls it
 * first and then skips every child element up to the element's own end tag. On output,
 * formatChartClass turns the int back into text, and the style name is added only when present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

public class ChartClassParser extends ElementBase3
{
    //-- fields -- 
    private int chartClass;
    private String styleName;
    //-- table -- 
    private static final AttributeNameTable attributeKeys;
    @Override
    protected void parseElement(XmlReader xmlNode)
    {
        // The name is captured before any reads, because the loop stops only on an END_ELEMENT
        // with this exact name. Returning for an empty element avoids reading past it into the
        // parent's content.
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
                    // With only a default branch, every child element is skipped whole. Text and
                    // other non-element nodes fall through the outer switch without any action.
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
        // Indexes follow the order of the table strings: chart:class is 0 and chart:style-name is
        // 1. Any other name reaches the default branch, which clears attributeFound so the
        // base-class name gets a second lookup.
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
                    // Only the converted int is kept. writeElement rebuilds the text from this
                    // int, not from the original attribute string.
                    chartClass = ChartClassConverter.parseChartClass(xmlNode.getValue());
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
                        chartClass = ChartClassConverter.parseChartClass(xmlNode.getValue());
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
        // Puts the reader back on the element after the attribute walk, so the isEmptyElement
        // check in parseElement sees the element and not an attribute.
        xmlNode.moveToElement();
    }
    
    public ChartClassParser(XmlReader xmlNode)
    {
        parseFrom(xmlNode);
    }
    
    //-- ctors -- 
    public ChartClassParser()
    {
        initDefaults();
    }
    
    @Override
    protected void reset()
    {
        // Only the class is set back to 0 here; styleName keeps whatever it held.
        chartClass = 0;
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
        attributeKeys = new AttributeNameTable("chart:class", "chart:style-name");
    }
    
    @Override
    public void writeElement(String prefix, UriMappingWriter w, String localName)
    {
        w.writeStartElement(prefix, localName, null);
        // chart:class is written with no presence check. An instance whose class was never read
        // still emits the formatted form of its current int, which is 0 after reset.
        w.writeUriAttribute("chart:class", ChartClassConverter.formatChartClass(chartClass));
        if (styleName != null)
        {
            w.writeUriAttribute("chart:style-name", styleName);
        }
        w.writeEndElement();
    }
    
    public static abstract class ChartClassAdder extends DelegateBase
    {
        
    }
    
    public static abstract class ChartClassSetter extends DelegateBase
    {
        
    }
    
}
