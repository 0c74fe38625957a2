/*
 * Reads and writes an element whose only recognised data is the table:cell-range-address
 * attribute, kept as raw text. parseElement hands the attribute list to parseAttributes, which
 * stores any matching value and moves the reader back onto the element. It then walks the content,
 * skipping every child element, until the element's own end tag. writeElement emits the element
 * under the caller's prefix and local name, and adds the attribute only when a value is held.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

public class CellRangeParser extends ElementBase3
{
    //-- fields -- 
    private String cellRangeAddress;
    //-- table -- 
    private static final AttributeNameTable attributeKeys;
    @Override
    protected void parseElement(XmlReader xmlNode)
    {
        // The element's name is saved before the reader moves on, so the loop can recognise its
        // own closing tag. An empty element has no closing tag, which is why the method returns
        // early.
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
                    // This switch has only a default branch, so every child element is skipped
                    // with its whole subtree, whatever index lookup returns for it. Nothing from
                    // the element's content is kept.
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
        // Namespace declarations are passed over. Every other attribute is matched by its name as
        // written, so table:cell-range-address gives index 0 and its value is stored verbatim. A
        // name that misses both lookups is ignored.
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
                    cellRangeAddress = xmlNode.getValue();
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
                        cellRangeAddress = xmlNode.getValue();
                        break;
                    }
                    
                    
                }
            }
        }
        // Returns the reader from the last attribute to the element node. parseElement depends on
        // this before it calls isEmptyElement and starts reading the content.
        xmlNode.moveToElement();
    }
    
    /**
     * Builds the object straight from a reader positioned on the element, through the inherited
     * parseFrom.
     */
    public CellRangeParser(XmlReader xmlNode)
    {
        parseFrom(xmlNode);
    }
    
    //-- ctors -- 
    public CellRangeParser()
    {
        // Parameterless construction takes the inherited initDefaults path instead of reading any
        // XML.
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
        attributeKeys = new AttributeNameTable("table:cell-range-address");
    }
    
    @Override
    public void writeElement(String prefix, UriMappingWriter w, String localName)
    {
        w.writeStartElement(prefix, localName, null);
        // A null address leaves the attribute out, so an element read without it is written back
        // without it as well.
        if (cellRangeAddress != null)
        {
            w.writeUriAttribute("table:cell-range-address", cellRangeAddress);
        }
        w.writeEndElement();
    }
    
    public static abstract class CellRangeAdder extends DelegateBase
    {
        
    }
    
    public static abstract class CellRangeSetter extends DelegateBase
    {
        
    }
    
}
