/*
 * Carries a single shape identifier from a spid attribute and writes it back as an empty element
 * under the com prefix in the drawing compatibility namespace. Parsing reads attributes only and
 * skips every child element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeIdElement extends ElementBase3
{
    public static abstract class ElementFactory extends com.aspose.slides.ms.System.Delegate
    {
        public abstract ShapeIdElement create();
    }

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames =
            new com.aspose.slides.internal.xmlnames.AttributeNameTable("spid");

    private String shapeId;

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String name = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean skipRead = false;
        while ((skipRead && !reader.isEof()) || reader.read())
        {
            skipRead = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT) // end
            {
                if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), name))
                    break;
            }
            else if (reader.getNodeType() == XmlReader.ELEMENT) // start
            {
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        skipRead = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Namespace declarations are ignored. The first lookup uses the name as written in the
        // document, so a prefixed attribute such as x:spid does not match spid there and goes on
        // to the second lookup.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean matched = true;
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0:
                    this.shapeId = reader.getValue();
                    break;
                default:
                    matched = false;
                    break;
            }
            // Only an attribute missed by the first lookup gets the second. A match in either
            // lookup sets shapeId, and a later matching attribute overrides an earlier one.
            if (!matched)
            {
                // retry the lookup with the name resolved by the base element
                switch (attributeNames.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        this.shapeId = reader.getValue();
                        break;
                }
            }
        }
        // Moves back to the element node so parseElement can test isEmptyElement after the
        // attribute scan.
        reader.moveToElement();
    }

    public ShapeIdElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    public ShapeIdElement()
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

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localNameP)
    {
        // The caller's prefix is ignored in favor of com, and the stored shapeId is written as
        // spid through writeUriAttribute.
        writer.writeStartElement("com", localNameP, "http://schemas.openxmlformats.org/drawingml/2006/compatibility");
        writer.writeUriAttribute("spid", this.shapeId);
        writer.writeEndElement();
    }

    public final String getShapeId()
    {
        return this.shapeId;
    }
    public final void setShapeId(String value)
    {
        this.shapeId = value;
    }
}
