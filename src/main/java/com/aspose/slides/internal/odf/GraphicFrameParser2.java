/*
 * Reads a graphic frame element into its optional macro and fPublished attributes and its
 * nvGraphicFramePr, xfrm and graphic children, then writes the same structure back. parseElement
 * first hands the attributes to parseAttributes, then walks the child nodes and builds a child
 * parser for each known name; each child parser consumes its own subtree from the shared reader.
 * writeElement emits the attributes before the children, in the fixed order non-visual properties,
 * transform, graphic. The reader-less constructor builds an unparsed instance through initDefaults
 * instead.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class GraphicFrameParser2 extends GraphicFrameElementBase
{
    /**
     * Raw macro attribute text; it stays null unless the attribute is present, and null keeps it
     * out of the written element.
     */
    private String macro;
    /**
     * Set from fPublished through XmlValueConverter.parseBoolean; reset puts it back to false.
     */
    private boolean published;
    private GraphicFrameNvPrParser nvGraphicFramePr;
    private Transform2D xfrm;
    private GraphicDataElementData graphic;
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
            if (reader.getNodeType() == XmlReader.END_ELEMENT
                && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
                break;
            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;
            // Only positions 0 to 2 of the shared table are element names; an element that happens
            // to be named macro or fPublished (3 or 4) falls to default and is skipped like any
            // unknown element.
            switch (attrNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    nvGraphicFramePr = new GraphicFrameNvPrParser(reader);
                    break;
                case 1:
                    xfrm = new Transform2D(reader);
                    break;
                case 2:
                    graphic = new GraphicDataElementData(reader);
                    break;
                default:
                    reader.skip();
                    mark = true;
                    break;
            }
        }
    }
    /**
     * One table serves both lookups: elements use positions 0–2 and attributes positions 3–4, so
     * the case numbers in both switches depend on this exact order.
     */
    private static final AttributeNameTable attrNames = new AttributeNameTable(//
            "nvGraphicFramePr", //$NON-NLS-1$
            "xfrm", //$NON-NLS-1$
            "graphic", //$NON-NLS-1$
            "macro", //$NON-NLS-1$
            "fPublished"  //$NON-NLS-1$
    );
    private void parseAttributes(XmlReader reader)
    {
        boolean mark;
        // Namespace declarations are passed over. Each remaining attribute is matched first by its
        // name as written and, failing that, by qualifiedName(reader); a later matching attribute
        // overwrites an earlier value.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) //$NON-NLS-1$
                continue;
            mark = true;
            switch (attrNames.indexOf(reader.getName()))
            {
                //String macro
                case 3:
                    macro = reader.getValue();
                    break;
                //Boolean fPublished
                case 4:
                    published = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                default:
                    mark = false;
                    break;
            }
            if (mark)
                continue;
            switch (attrNames.indexOf(qualifiedName(reader)))
            {
                //String macro
                case 3:
                    macro = reader.getValue();
                    break;
                //Boolean fPublished
                case 4:
                    published = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                default:
                    break;
            }
        }
        // Returns the reader from the last attribute to the element, so the empty-element check
        // and the child loop in parseElement start from the element node.
        reader.moveToElement();
    }
    
    /**
     * Creates and parses element.
     * 
     * @param reader
     *            Xml reader to read data from.
     */
    public GraphicFrameParser2(XmlReader reader)
    {
        parseFrom(reader);
    }

    /**
     * Creates element but doesn't parse.
     */
    public GraphicFrameParser2()
    {
        initDefaults();
    }
    @Override
    /**
     * Resets element state.
     */
    protected void reset()
    {
        published = false;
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
        nvGraphicFramePr = new GraphicFrameNvPrParser();
        xfrm = new Transform2D();
        graphic = new GraphicDataElementData();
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
        if (macro != null)
            writer.writeUriAttribute("macro", macro); //$NON-NLS-1$
        // fPublished is written only when true, so it always comes out as "1" and a false value is
        // expressed by leaving the attribute out.
        if (published)
            writer.writeUriAttribute("fPublished", published ? "1": "0"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        // The attribute writes above must come before these child writes, since child content
        // closes the start tag. Children use the "cdr" prefix except graphic, which uses "a".
        nvGraphicFramePr.writeElement("cdr", writer, "nvGraphicFramePr"); //$NON-NLS-1$ //$NON-NLS-2$
       
        xfrm.writeElement("cdr", writer, "xfrm");
        graphic.writeElement("a", writer, "graphic");

        writer.writeEndElement();
    }
    
    /**
     * Gets the non-visual graphic frame properties.
     */
    @Override
    public NonVisualGraphicFrameElementBase getNvGraphicFramePr()
    {
        // Returned as the base type NonVisualGraphicFrameElementBase, though the field holds a
        // GraphicFrameNvPrParser.
        return nvGraphicFramePr;
    }
    @Override
    public  Transform2D getXfrm()
    {
        return xfrm;
        
    }
    @Override
    public GraphicDataElementData getGraphic() {
        return graphic;
    }
}
