/*
 * Reads and writes a non-visual shape properties element made of cNvPr, cNvSpPr and nvPr children,
 * with no attributes. parseElement walks child nodes up to this element's end tag, builds a parser
 * for each known child and skips any other. createChildren gives a new instance all three
 * children, and writeElement writes all three in a fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NonVisualShapeProps extends FinalXmlElementBase
{
    private NonVisualDrawingPropsParser cNvPr;
    private NonVisualDrawingShapeProps cNvSpPr;
    private NvDrawingPropsParser nvPr;

    /**
     * Child element names only; the lookup index selects which child parseElement builds.
     */
    private static final AttributeNameTable attributes = new AttributeNameTable(
        new String[] { "cNvPr", "cNvSpPr", "nvPr", });

    @Override
    protected void parseElement(XmlReader reader)
    {
        String name = reader.getLocalName();
        
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        
        // True after skip, which has already moved the reader past the skipped subtree, so the
        // loop must not read again.
        boolean readNext = false; 
        
        // node type 15 is an end element, 1 is an element
        while ((readNext && !reader.isEof() || reader.read()) && 
                !(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), name)))
        {
            readNext = false;
            
            if (reader.getNodeType() == XmlReader.ELEMENT)
                switch (attributes.lookup(reader.getLocalName()))
                {
                
                case 0:
                    // A repeated child name replaces the earlier object.
                    cNvPr = new NonVisualDrawingPropsParser(reader);
                    break;
                
                case 1:
                    cNvSpPr = new NonVisualDrawingShapeProps(reader);
                    break;
                
                case 2:
                    nvPr = new NvDrawingPropsParser(reader);
                    break;
                default:
                    reader.skip();
                    readNext = true;
                }
        }
    }
    
    /**
     * This element has no attributes to read, so the reader never leaves the element and needs no
     * moveToElement.
     */
    private void readAttributes(XmlReader reader)
    {
    }
    

    public NonVisualShapeProps(XmlReader reader)
    {
        parseFrom(reader);
    }
    
    public NonVisualShapeProps()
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
        // writeElement calls all three children without null checks, so each must exist before
        // writing; these defaults supply them.
        cNvPr = new NonVisualDrawingPropsParser();
        cNvSpPr = new NonVisualDrawingShapeProps();
        nvPr = new NvDrawingPropsParser();
    }

    @Override
    public void writeElement(final String prefix, final UriMappingWriter wr, final String name)
    {
        // The presentationml namespace URI is passed only when it is not already bound to prefix
        // p, so the start tag carries it only when needed.
        if (!"p".equals(wr.lookupPrefix("http://schemas.openxmlformats.org/presentationml/2006/main")))
            wr.writeStartElement(prefix, name, "http://schemas.openxmlformats.org/presentationml/2006/main");
        else
            wr.writeStartElement(prefix, name, null);
        
        // Written in the fixed order cNvPr, cNvSpPr, nvPr, whatever order they were parsed in.
        cNvPr.writeElement("p", wr, "cNvPr");
        cNvSpPr.writeElement("p", wr, "cNvSpPr");
        nvPr.writeElement("p", wr, "nvPr");
        wr.writeEndElement();
    }


    @Override
    public NonVisualDrawingPropsParser getCNvPr()
    {
        return cNvPr;
    }

    @Override
    public NonVisualDrawingShapeProps getCNvSpPr()
    {
        return cNvSpPr;
    }

    @Override
    public NvDrawingPropsParser getNvPr()
    {
        return nvPr;
    }

}
