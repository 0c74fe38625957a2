/*
 * Reads and writes a footer element with four text attributes (table:cell-range, svg:x, svg:y,
 * chart:style-name) and at most one paragraph child. A single table serves both lookups: index 0
 * is the child name p, and 1–4 are the attributes. parseElement stores the attributes first, then
 * builds a ParagraphElement from the reader for a p child and skips any other child. writeElement
 * replays the non-null attributes and then the paragraph under the text prefix.
 * ChartElementParser2 creates an instance for its footer child and subclasses FooterAdder and
 * FooterSetter for its delegates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

public class FooterParser extends ElementBase3
{
    //-- fields -- 
    private String cellRange;
    private String svgX;
    private String svgY;
    private String styleName;
    /**
     * Holds the last p child read, since a later p replaces an earlier one. When null, no
     * paragraph is written.
     */
    private ParagraphElement paragraph;
    //-- delegates -- 
    private ParagraphElement.AddDelegate paragraphAdder;
    private ParagraphElement.SetDelegate paragraphSetter;
    //-- table -- 
    private static final AttributeNameTable attributeKeys;
    @Override
    protected void parseElement(XmlReader xmlNode)
    {
        // The saved name is the only end condition for the content loop. An empty element returns
        // right after its attributes.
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
                    // Index 0 (p) is the only child accepted. Names 1–4 are attribute names, so an
                    // element using one of them falls to the default and is skipped.
                    switch (attributeKeys.lookup(xmlNode.getName()))
                    {
                        
                        case 0:
                        {
                            // The reader is handed to the ParagraphElement constructor, which
                            // parses the child from the reader's current position.
                            paragraph = new ParagraphElement(xmlNode);
                            break;
                        }
                        
                        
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
            // Only indexes 1–4 are handled here, so an attribute named p goes to the default. For
            // example, svg:y gives 3 and is stored as text.
            switch (attributeKeys.lookup(xmlNode.getName()))
            {
                
                case 1:
                {
                    cellRange = xmlNode.getValue();
                    break;
                }
                
                case 2:
                {
                    svgX = xmlNode.getValue();
                    break;
                }
                
                case 3:
                {
                    svgY = xmlNode.getValue();
                    break;
                }
                
                case 4:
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
                // The fallback lookup covers the same indexes, 1–4. An attribute that misses both
                // lookups is ignored.
                switch (attributeKeys.lookup(qualifiedName(xmlNode)))
                {
                    
                    case 1:
                    {
                        cellRange = xmlNode.getValue();
                        break;
                    }
                    
                    case 2:
                    {
                        svgX = xmlNode.getValue();
                        break;
                    }
                    
                    case 3:
                    {
                        svgY = xmlNode.getValue();
                        break;
                    }
                    
                    case 4:
                    {
                        styleName = xmlNode.getValue();
                        break;
                    }
                    
                    
                }
            }
        }
        // Leaves the reader on the element again, so the isEmptyElement check and the content
        // reads in parseElement work from the element node.
        xmlNode.moveToElement();
    }
    
    public FooterParser(XmlReader xmlNode)
    {
        parseFrom(xmlNode);
    }
    
    //-- ctors -- 
    public FooterParser()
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
        // Both delegates are rebuilt on each call, and each overrides only getDelegateId.
        paragraphAdder = new ParagraphElement.AddDelegate() {
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_FooterElementData.AddPInternal()";
            }
        };
        paragraphSetter = new ParagraphElement.SetDelegate() {
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_FooterElementData.SetPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData)";
            }
        };
    }
    
    @Override
    protected void createChildren()
    {
    }
    
    static
    {
        // Index order matters: p is 0 for the child switch, and 1–4 are the attribute cases.
        // Reordering the strings changes what each case stores.
        attributeKeys = new AttributeNameTable("p", "table:cell-range", "svg:x", "svg:y", "chart:style-name");
    }
    
    @Override
    public void writeElement(String prefix, UriMappingWriter w, String localName)
    {
        w.writeStartElement(prefix, localName, null);
        // Attributes are written before the child element, while the start tag is open. Each is
        // skipped when null.
        if (cellRange != null)
        {
            w.writeUriAttribute("table:cell-range", cellRange);
        }
        if (svgX != null)
        {
            w.writeUriAttribute("svg:x", svgX);
        }
        if (svgY != null)
        {
            w.writeUriAttribute("svg:y", svgY);
        }
        if (styleName != null)
        {
            w.writeUriAttribute("chart:style-name", styleName);
        }
        if (paragraph != null)
        {
            // The paragraph is always written as text:p, whatever prefix it was read with.
            paragraph.writeElement("text", w, "p");
        }
        w.writeEndElement();
    }
    
    /**
     * ChartElementParser2 creates an anonymous subclass of this for its footerAdder field and
     * overrides getDelegateId.
     */
    public static abstract class FooterAdder extends DelegateBase
    {
        
    }
    
    public static abstract class FooterSetter extends DelegateBase
    {
        
    }
    
}
