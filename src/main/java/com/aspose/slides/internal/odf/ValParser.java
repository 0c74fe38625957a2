package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Holds a single integer read from the val attribute and writes it back in the same form.
 */
public class ValParser extends ElementBase3
{
    private int value;
    
    @Override
    /**
     * Parses node content.
     */
    protected void parseElement(XmlReader reader)
    {
        // The name is saved before the attributes are walked, so the end-tag check below compares
        // against this element's own name.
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
            // In XmlNodeType numbering, 15 is an end tag and 1 is a start tag. The loop stops only
            // at the end tag that carries this element's local name.
            if (reader.getNodeType() == XmlReader.END_ELEMENT
                && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
                break;
            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;
            // No child element is kept here, so every child falls to the default branch and is
            // skipped with its content.
            switch (attrNames.indexOf(reader.getLocalName()))
            {
                default:
                    reader.skip();
                    mark = true;
                    break;
            }
        }
    }
    private static final AttributeNameTable attrNames = new AttributeNameTable(//
            "val" //$NON-NLS-1$
    );
    private void parseAttributes(XmlReader reader)
    {
        boolean mark;
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are passed over so they never reach the name lookup.
            if ("xmlns".equals(reader.getPrefix())) //$NON-NLS-1$
                continue;
            mark = true;
            switch (attrNames.indexOf(reader.getName()))
            {
                //Int32 val
                case 0:
                    value = NumberConverter.parseInt(reader.getValue());
                    break;
                default:
                    mark = false;
                    break;
            }
            if (mark)
                continue;
            // When the full name has no match, the name returned by nextAttributeName gets a
            // second lookup.
            switch (attrNames.indexOf(qualifiedName(reader)))
            {
                //Int32 val
                case 0:
                    value = NumberConverter.parseInt(reader.getValue());
                    break;
                default:
                    break;
            }
        }
        // This returns the reader from the last attribute to the element node, which the emptiness
        // check and the child loop both need.
        reader.moveToElement();
    }
    
    /**
     * Creates and parses node.
     * 
     * @param reader
     *            Xml reader to read data from.
     */
    public ValParser(XmlReader reader)
    {
        parseFrom(reader);
    }

    /**
     * Creates node but doesn't parse.
     */
    public ValParser()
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
    }

    /**
     * Writes data to new node.
     * 
     * @param prefix
     *            Namespace prefix.
     * @param writer
     *            XML markup writer.
     * @param localName
     *            The local name of the element.
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // val is always written. A value that was never parsed or set goes out from the default of
        // 0.
        writer.writeUriAttribute("val", NumberConverter.formatInt(value)); //$NON-NLS-1$
        writer.writeEndElement();
    }
    
    /**
     * Gets Int32 Value {get; set;}
     */
    public final int getValue()
    {
        return value;
    }
    
    /**
     * Sets Int32 Value {get; set;}
     */
    public final void setValue(int value)
    {
        this.value = value;
    }

}
