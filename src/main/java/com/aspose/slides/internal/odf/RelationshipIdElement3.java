/*
 * Carries a single relationship identifier taken from an r:id attribute and writes it back as an
 * empty element in the chart namespace. Parsing reads attributes only and skips every child
 * element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class RelationshipIdElement3 extends ElementBase3
{
    public static abstract class ElementFactory extends com.aspose.slides.ms.System.Delegate
    {
        public abstract RelationshipIdElement3 create();
    }

    /**
     * The table's single name is used for the attribute lookup; the child switch has only a
     * default branch, so every child element is skipped.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames =
            new com.aspose.slides.internal.xmlnames.AttributeNameTable( "id");

    private String relationshipId;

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
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are passed over so they are not taken for the id attribute.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
                case 0: /* id */
                    // The id is accepted only in the relationships namespace; an id attribute
                    // without that namespace leaves relationshipId unchanged.
                    if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships".equals(reader.getNamespaceURI()))
                        this.relationshipId = reader.getValue();
                    break;
            }
        }
        // Returning to the element node lets parseElement test isEmptyElement and read children
        // from the right position.
        reader.moveToElement();
    }


    public RelationshipIdElement3(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    public RelationshipIdElement3()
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
        // The passed prefix is ignored: the element is always written as c:<localNameP> in the
        // chart namespace.
        writer.writeStartElement("c", localNameP, "http://schemas.openxmlformats.org/drawingml/2006/chart");
        // The r prefix is declared only when the writer has no prefix bound to the relationships
        // namespace, so the declaration is not repeated where an enclosing element already made
        // it.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        writer.writeUriAttribute("r:id", this.relationshipId);
        writer.writeEndElement();
    }

    public final String getRelationshipId()
    {
        return this.relationshipId;
    }
    public final void setRelationshipId(String value)
    {
        this.relationshipId = value;
    }
}
