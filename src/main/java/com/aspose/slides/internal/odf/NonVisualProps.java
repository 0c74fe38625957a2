/*
 * Parses and writes an element that holds two child parts, a cNvPr and a cNvSpPr, each built by
 * its own parser class from the reader. The element's attributes are ignored and unknown children
 * are skipped. Writing emits both children under the dsp prefix inside the caller's element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NonVisualProps extends FinalXmlElementBase
{
    private NonVisualDrawingPropsParser cNvPrElement;
    private NonVisualDrawingShapeProps cNvSpPrElement;
    /**
     * Child element names, not attributes: index 0 selects cNvPr and index 1 selects cNvSpPr in
     * parseElement.
     */
    private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable("cNvPr", "cNvSpPr");

    @Override
    protected void parseElement(XmlReader reader)
    {
        final String elementName = reader.getName();
        this.skipAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skipped = false;
        // node type 1 is an element start, 15 an element end
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), elementName)))
        {
            skipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
                {
                    case 0:
                        // A repeated child replaces the one read before it.
                        cNvPrElement = new NonVisualDrawingPropsParser(reader);
                        continue;
                    case 1:
                        cNvSpPrElement = new NonVisualDrawingShapeProps(reader);
                        continue;
                    default:
                        reader.skip();
                        skipped = true;
                        continue;
                }
            }
        }
    }

    /**
     * Reads nothing and does not move the reader, so parseElement's isEmptyElement test still
     * applies to the element itself.
     */
    private void skipAttributes(XmlReader reader)
    {
    }

    public NonVisualProps(XmlReader reader)
    {
        this.parseFrom(reader);
    }

    public NonVisualProps()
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
        // Gives both children empty defaults, which writeElement needs because it writes each one
        // without a null check.
        cNvPrElement = new NonVisualDrawingPropsParser();
        cNvSpPrElement = new NonVisualDrawingShapeProps();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // Children always take the dsp prefix, whatever prefix the element itself was given.
        cNvPrElement.writeElement("dsp", writer, "cNvPr");
        cNvSpPrElement.writeElement("dsp", writer, "cNvSpPr");
        writer.writeEndElement();
    }

    /**
     * Overrides a base accessor, so callers holding the base type reach the parsed child.
     */
    @Override
    public NonVisualDrawingPropsParser getCNvPr()
    {
        return this.cNvPrElement;
    }

    @Override
    public NonVisualDrawingShapeProps getCNvSpPr()
    {
        return this.cNvSpPrElement;
    }
}
