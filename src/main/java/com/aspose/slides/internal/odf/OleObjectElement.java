/*
 * Holds an OLE object reference: a name, a shape id and a relationship id, read from XML
 * attributes and written back as w:name, w:shapeid and r:id. Each attribute is written only when
 * its field is not null, and child elements are read past without being kept. When a relationship
 * id is written, writeElement first makes sure a prefix is bound to the relationships namespace,
 * declaring xmlns:r on this element if none is in scope.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OleObjectElement extends ElementBase3
{
    private String name;
    private String shapeId;
    /**
     * Relationship id; null unless an attribute matching table position 2 is read.
     */
    private String relId;

    /**
     * Position in this table is the case number in readAttributes: 0 name, 1 shape id, 2
     * relationship id.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("w_Name", "w_Shapeid", "r:id");

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Saved because the local name changes as children are read; the loop stops at the end tag
        // with this name.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Unknown child elements are skipped up to the element's end tag.
        for (boolean skipRead = false;
             (skipRead && !reader.isEof()) || reader.read(); )
        {
            skipRead = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
                break;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        // skip() leaves the reader on the following node, so the next test reuses
                        // it; isEof ends the loop at end of input.
                        skipRead = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        for (; reader.moveToNextAttribute(); )
        {
            String attributeName = "xmlns";
            // Namespace declarations, including any xmlns:r on the input, are not stored.
            if (attributeName.equals(reader.getPrefix())) continue;
            boolean recognized = true;
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0:
                    name = reader.getValue();
                    break;

                case 1:
                    shapeId = reader.getValue();
                    break;

                case 2:
                    relId = reader.getValue();
                    break;

                default:
                    recognized = false;
                    break;
            }
            // Retry the lookup by the attribute's local name.
            if (!recognized)
            {
                switch (attributeNames.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        name = reader.getValue();
                        break;

                    case 1:
                        shapeId = reader.getValue();
                        break;

                    case 2:
                        relId = reader.getValue();
                        break;
                }
            }
        }
        // Returns the reader to the element so isEmptyElement in parseElement is asked of the
        // element.
        reader.moveToElement();
    }

    public OleObjectElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public OleObjectElement()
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
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // The parameter name shadows the field, so this.name is the stored object name.
        if (this.name != null)
            writer.writeUriAttribute("w:name", this.name);

        if (shapeId != null)
            writer.writeUriAttribute("w:shapeid", shapeId);

        if (relId != null)
        {
            // Declare the relationships namespace if no prefix is bound to it yet.
            String ns = writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            // A null result means no prefix is in scope for that namespace, so the declaration is
            // written first; it must precede r:id on this same element for the r prefix to be
            // bound.
            if (ns == null)
            {
                writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            }
            writer.writeUriAttribute("r:id", relId);
        }
        // With every field null the output is an empty element without attributes.
        writer.writeEndElement();
    }

    public abstract static class AttributeSet extends DelegateBase
    {
    }

    public abstract static class ElementSet extends DelegateBase
    {
    }
}
