/*
 * Holds four style references, parsed from child elements and written back in a fixed order. Three
 * are BackgroundRefElement objects, for the line, fill and effect references, and one is a
 * FontColorParser, for the font reference. No attributes of the element itself are read. Parsing
 * replaces a reference when its child element appears and skips any other child, while writing
 * always emits all four references.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class StyleReferencesData extends ElementBase3
{
    
    private BackgroundRefElement lnRef;
    
    private BackgroundRefElement fillRef;
    
    private BackgroundRefElement effectRef;
    
    private FontColorParser fontRef;
    
    
    public abstract static class Factory extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract StyleReferencesData create();
        
    }
    
    public abstract static class Placeholder extends com.aspose.slides.ms.System.DelegateBase
    {
        
    }
    
    /**
     * Positions 0 to 3 are the case numbers used in parseElement, so reordering the names changes
     * which field each child is stored in.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable childNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("lnRef", "fillRef", "effectRef", "fontRef");
    
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Captured before reading on, so that this element's end tag can be recognised by its
        // local name.
        String endName = reader.getLocalName();
        
        readAttributes(reader);
        
        if (reader.isEmptyElement())
            return;
        
        // Set only after skip(), so that the loop does not call read() on a reader that skip has
        // already advanced.
        boolean empty = false;
        
        // after a skip the reader already stands on the next node
        while (empty && !reader.isEof() || reader.read())
        {
            // node type 15: end element
            if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), endName))
                break;
            
            empty = false;
            
            // node type 1: element
            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;
            
            // lnRef, fillRef and effectRef share one parser type and differ only in the field they
            // are stored in.
            switch (childNames.indexOf(reader.getLocalName()))
            {
                
                case 0:
                    //lnRef
                    lnRef = new BackgroundRefElement(reader);
                    
                    break;
                case 1:
                    //fillRef
                    fillRef = new BackgroundRefElement(reader);
                    
                    break;
                case 2:
                    //effectRef
                    effectRef = new BackgroundRefElement(reader);
                    
                    break;
                case 3:
                    //fontRef
                    fontRef = new FontColorParser(reader);
                    
                    break;
                // Unknown children are consumed whole, and a default value stays in place for any
                // reference that does not appear.
                default:
                    
                    reader.skip();
                    empty = true;
                    break;
            }
        }
        
        
    }
    
    /**
     * Reads nothing and leaves the reader where it was, so any attributes on this element are
     * dropped and never written back.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        
    }
    
    public StyleReferencesData(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }
    
    public StyleReferencesData()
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
        
    }
    
    @Override
    protected void createChildren()
    {
        // Gives every slot a default object. writeElement depends on this, because it calls each
        // reference without a null check.
        lnRef = new BackgroundRefElement();
        fillRef = new BackgroundRefElement();
        effectRef = new BackgroundRefElement();
        fontRef = new FontColorParser();
    }
    
    @Override
    public void writeElement(String namespacePrefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String startName)
    {
        // All four children are written every time, in the order lnRef, fillRef, effectRef,
        // fontRef, whatever order they were read in.
        writer.writeStartElement(namespacePrefix, startName, null);
        
        lnRef.writeElement("a", writer, "lnRef");
        
        fillRef.writeElement("a", writer, "fillRef");
        
        effectRef.writeElement("a", writer, "effectRef");
        
        fontRef.writeElement("a", writer, "fontRef");
        
        writer.writeEndElement();
    }
    
    /**
     * There are no setters, so callers change a reference by modifying the object returned here.
     */
    public final BackgroundRefElement getLnRef()
    {
        return lnRef;
    }
    
    
    public final BackgroundRefElement getFillRef()
    {
        return fillRef;
    }
    
    
    public final BackgroundRefElement getEffectRef()
    {
        return effectRef;
    }
    
    
    public final FontColorParser getFontRef()
    {
        return fontRef;
    }
    
}
