package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/** 
 Element with an Algorithm attribute.
*/
public class AlgorithmElementData3 extends ElementBase3
{
    // algorithm
    private String algorithm;

    /**
     * Index 0 is the Algorithm attribute; no child element name is listed, so every child element
     * is skipped.
     */
    private static final AttributeNameTable childNames =
        new AttributeNameTable("Algorithm");

    /** 
     Parse the element.
     @param xr The XML.
    */
    @Override
    protected void parseElement(XmlReader xr)
    {
        // Taken before readAttributes moves the reader onto attributes; the loop stops only at an
        // end tag with this exact name.
        final String endName = xr.getName();

        readAttributes(xr);

        if (xr.isEmptyElement())
            return;

        // Set after skip(), which already leaves the reader on the next node; calling read() then
        // would pass over a sibling.
        boolean next = false;
        // Node type 15 is an end element, 1 is an element.
        while ((next && !xr.isEof() || xr.read())
            && (xr.getNodeType() != XmlReader.END_ELEMENT ||
                !StringHelper.equalsOrdinal(xr.getName(), endName)))
        {
            next = false;

            if (xr.getNodeType() == XmlReader.ELEMENT)
            {
                switch (childNames.indexOf(xr.getName()))
                {
                    default:
                    {
                        xr.skip();
                        next = true;
                        break;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader xr)
    {
        while (xr.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes.
            if ("xmlns".equals(xr.getPrefix()))
                continue;

            switch (childNames.indexOf(xr.getLocalName()))
            {
                case 0:
                {
                    algorithm = xr.getValue();
                    continue;
                }
            }

            // Retried with the qualified name when the local name did not match.
            switch (childNames.indexOf(qualifiedName(xr)))
            {
                case 0:
                {
                    algorithm = xr.getValue();
                    continue;
                }
            }
        }
        // Returns to the element node so isEmptyElement() and read() act on the element, not on
        // the last attribute.
        xr.moveToElement();
    }

    /** 
     Construct and parse the element.
     @param xr The XML.
    */
    public AlgorithmElementData3(XmlReader xr)
    {
        this.parseFrom(xr);
    }

    /** 
     Construct the element.
    */
    public AlgorithmElementData3()
    {
        this.initDefaults();
    }

    /** 
     Initialize the element.
    */
    @Override
    protected void reset()
    {
    }

    /** 
     Initialize delegates of the element.
    */
    @Override
    protected void initDelegates()
    {
    }

    /** 
     Reset the element in case it is reused.
    */
    @Override
    protected void createChildren()
    {
    }

    /** 
     Write the element.
     @param prefix The prefix.
     @param writer The writer.
     @param name The name.
    */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        writer.writeUriAttribute("Algorithm", algorithm);
        writer.writeEndElement();
    }

    /** 
     Sets the algorithm.
    */
    public final void setAlgorithm(String value)
    {
        algorithm = value;
    }
}
