package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Parses connector shape properties from the cNvPr and cNvCxnSpPr children; this element takes no
 * attributes.
 */
public class CxnSpParser extends ShapeElementBase
{
    private NonVisualDrawingPropsParser cNvPr;
    private NonVisualConnectorPropertiesParser cNvCxnSpPr;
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
            // A repeated child replaces the earlier one, so the last occurrence wins.
            switch (attrNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    cNvPr = new NonVisualDrawingPropsParser(reader);
                    break;
                case 1:
                    cNvCxnSpPr = new NonVisualConnectorPropertiesParser(reader);
                    break;
                // Unknown children are skipped with their content and do not appear in the output.
                default:
                    reader.skip();
                    mark = true;
                    break;
            }
        }
    }
    private static final AttributeNameTable attrNames = new AttributeNameTable(//
            "cNvPr", //$NON-NLS-1$
            "cNvCxnSpPr" //$NON-NLS-1$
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
    public CxnSpParser(XmlReader reader)
    {
        parseFrom(reader);
    }

    /**
     * Creates element but doesn't parse.
     */
    public CxnSpParser()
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
        // These defaults keep writeTo from dereferencing null when the input lacks either child.
        cNvPr = new NonVisualDrawingPropsParser();
        cNvCxnSpPr = new NonVisualConnectorPropertiesParser();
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
        // Both children are written in this fixed order and under prefix cdr, whatever order or
        // prefix they had in the input.
        cNvPr.writeElement("cdr", writer, "cNvPr"); //$NON-NLS-1$ //$NON-NLS-2$
        
        cNvCxnSpPr.writeElement("cdr", writer, "cNvCxnSpPr"); //$NON-NLS-1$ //$NON-NLS-2$
        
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
     * Gets the non-visual connector properties.
     */
    @Override
    public NonVisualConnectorPropertiesParser getCNvCxnSpPr()
    {
        return cNvCxnSpPr;
    }
}
