package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Parses non-visual graphic frame properties from the cNvPr and cNvGraphicFramePr children; this
 * element takes no attributes.
 */
public class GraphicFrameNvPrParser extends NonVisualGraphicFrameElementBase
{
    private NonVisualDrawingPropsParser cNvPr;
    private NonVisualGraphicFrameProps cNvGraphicFramePr;
    @Override
    /**
     * Parses element content and attributes.
     */
    protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean mark = false;
        // after a skip the reader already stands on the next node
        while (mark && !reader.isEof() 
                || reader.read())
        {
            mark = false;
            // The loop ends at the end tag (type 15) with this element's local name. Nodes other
            // than start tags (type 1) are passed over.
            if (reader.getNodeType() == XmlReader.END_ELEMENT
                && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
                break;
            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;
            // A repeated child replaces the one parsed before it. Unknown children are skipped
            // with their content.
            switch (attrNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    cNvPr = new NonVisualDrawingPropsParser(reader);
                    break;
                case 1:
                    cNvGraphicFramePr = new NonVisualGraphicFrameProps(reader);
                    break;
                default:
                    reader.skip();
                    mark = true;
                    break;
            }
        }
    }
    private static final AttributeNameTable attrNames = new AttributeNameTable(//
            "cNvPr", //$NON-NLS-1$
            "cNvGraphicFramePr" //$NON-NLS-1$
    );
    private void parseAttributes(XmlReader reader)
    {
    }
    
    /**
     * Creates and parses element.
     * 
     * @param reader
     *            Xml reader to read data from.
     */
    public GraphicFrameNvPrParser(XmlReader reader)
    {
        parseFrom(reader);
    }

    /**
     * Creates element but doesn't parse.
     */
    public GraphicFrameNvPrParser()
    {
        initDefaults();
    }
    @Override
    /**
     * Resets element state.
     */
    protected void reset()
    {
    }
    
    @Override
    /**
     * Initializes delegates.
     */
    protected void initDelegates()
    {
    }

    @Override
    /**
     * Creates children elements.
     */
    protected void createChildren()
    {
        // These defaults keep both fields non-null for writeTo when the input omits a child.
        cNvPr = new NonVisualDrawingPropsParser();
        cNvGraphicFramePr = new NonVisualGraphicFrameProps();
    }

    @Override
    /**
     * Writes data to new element.
     * 
     * @param prefix
     *            Namespace prefix.
     * @param writer
     *            XML markup writer.
     * @param localName
     *            The local name of the element.
     */
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // The output order is always cNvPr then cNvGraphicFramePr, under prefix cdr, independent
        // of the input order.
        cNvPr.writeElement("cdr", writer, "cNvPr"); //$NON-NLS-1$ //$NON-NLS-2$
        
        cNvGraphicFramePr.writeElement("cdr", writer, "cNvGraphicFramePr"); //$NON-NLS-1$ //$NON-NLS-2$
        
        writer.writeEndElement();
    }
    
    /**
     * Gets the non-visual drawing properties.
     */
    @Override
    public NonVisualDrawingPropsParser getCNvPr()
    {
        return cNvPr;
    }
    
    /**
     * Gets the non-visual graphic frame properties.
     */
    @Override
    public NonVisualGraphicFrameProps getCNvGraphicFramePr()
    {
        return cNvGraphicFramePr;
    }
}
