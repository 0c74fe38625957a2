/*
 * Reads and writes a datastore item element made of an item ID attribute, held as a Guid, and at
 * most one schemaRefs child, held as a SchemaRefs. Parsing stores the ID through readAttributes
 * and builds the child from the reader. Writing always uses the ds prefix and a fixed namespace,
 * formats the ID as an uppercase GUID in braces, and writes the child only when present. New
 * children can also come through schemaRefsDelegate, whose create calls addSchemaRefs.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class DatastoreItem extends ElementBase3
{
    private Guid attributes = new Guid();
    private SchemaRefs schemaRefs;
    private SchemaRefs.SchemaRefsFactory schemaRefsDelegate;
    private SchemaRefs.SchemaRefsSetter schemaRefsSetter;
    /**
     * Index 0 is the child element name and index 1 the attribute name. The local name itemID is
     * not in the table, so the attribute is found only through the qualifiedName lookup.
     */
    private static final AttributeNameTable schemaRefsKey = new AttributeNameTable("schemaRefs", "ds:itemID");

    @Override
    protected void parseElement(XmlReader reader)
    {
        final String elementName = reader.getName();
        this.readAttributes(reader);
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
                switch (schemaRefsKey.indexOf(reader.getName()))
                {
                case 0:
                    // A second schemaRefs child met while parsing replaces the first, whereas
                    // addSchemaRefs throws in that case.
                    this.schemaRefs = new SchemaRefs(reader);
                    continue;
                default:
                    reader.skip();
                    skipped = true;
                    continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean bool = true;

            switch (schemaRefsKey.indexOf(reader.getLocalName()))
            {
            case 1:
                this.attributes = new Guid(reader.getValue());
                break;
            default:
                bool = false;
            }

            if (!(bool)) {
                switch (schemaRefsKey.indexOf(qualifiedName(reader)))
                {
                case 1:
                    this.attributes = new Guid(reader.getValue());
                    break;
                }
            }
        }
        reader.moveToElement();
    }

    public DatastoreItem(XmlReader reader)
    {
        this.parseFrom(reader);
    }

    public DatastoreItem() {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // Hands the existing attributes object to Guid.EMPTY.set, the same call shape
        // setAttributes uses, so the field keeps its own Guid instance.
        Guid.EMPTY.set(this.attributes);
    }

    @Override
    protected void initDelegates()
    {
        // create on this factory goes through addSchemaRefs, so it returns the new empty
        // SchemaRefs and throws if one is already set.
        this.schemaRefsDelegate = new SchemaRefs.SchemaRefsFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ds_CT_DatastoreItemElementData.AddSchemaRefsInternal()";
            }

            @Override
            public SchemaRefs create()
            {
                return DatastoreItem.this.addSchemaRefs();
            }
        };

        // The setter delegate carries only its identifier string; it has no method that touches
        // schemaRefs.
        this.schemaRefsSetter = new SchemaRefs.SchemaRefsSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ds_CT_DatastoreItemElementData.SetSchemaRefsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ds_CT_DatastoreSchemaRefsElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        // The prefix argument is not used: the element is always written with ds and the fixed
        // customXml namespace.
        writer.writeStartElement("ds", localName, "http://schemas.openxmlformats.org/officeDocument/2006/customXml");
        // Example: a Guid whose string form is 3f2504e0-4f89-11d3-9a0c-0305e82c3301 is written as
        // {3F2504E0-4F89-11D3-9A0C-0305E82C3301}.
        writer.writeUriAttribute("ds:itemID", StringHelper.concat4("{", StringHelper.toUpper(XmlValueConverter.guidToString(this.attributes.copy())), "}"));
        if (this.schemaRefs != null) {
            this.schemaRefs.writeElement("ds", writer, "schemaRefs");
        }
        writer.writeEndElement();
    }

    public final SchemaRefs.SchemaRefsFactory getSchemaRefsDelegate()
    {
        return this.schemaRefsDelegate;
    }

    private SchemaRefs addSchemaRefs()
    {
        if (this.schemaRefs != null) {
            throw new Exception("Only one <schemaRefs> element can be added.");
        }
        this.schemaRefs = new SchemaRefs();
        return this.schemaRefs;
    }

    public final Guid getAttributes() {
        return this.attributes;
    }

    public final void setAttributes(Guid guid) {
        // The field keeps its own Guid object. The argument's set method is handed that object,
        // and the field is not reassigned.
        guid.set(this.attributes);
    }

    public final SchemaRefs getSchemaRefs() {
        return this.schemaRefs;
    }
}
