/*
 * Maps a database next element: table name, table type, database name and condition attributes,
 * plus at most one connection-resource child held as an HrefElement. readAttributes fills the
 * string and type fields, parseElement builds the HrefElement from the child and skips every other
 * child element, and writeElement writes the attributes first and then the child. Text nodes
 * inside the element are not kept, so they do not appear on write. reset sets tableType to 0, the
 * value meaning unset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextDatabaseNextElement extends ElementBase3
{
    private String tableName;
    private int tableType;
    private String databaseName;
    private String condition;
    /**
     * Null until a connection-resource child is parsed. When several appear, each replaces the one
     * before, so only the last is written.
     */
    private HrefElement connectionResource;

    private HrefElement.HrefWriterDelegate connectionResourceAddDelegate;
    private HrefElement.HrefParserDelegate connectionResourceSetDelegate;
    /**
     * Index 0 names the child element and indices 1 to 4 name attributes. readAttributes has no
     * case 0, so an attribute with that name is ignored.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attrNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("connection-resource", "text:table-name", "text:table-type", "text:database-name", "text:condition");

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if("xmlns".equals(reader.getPrefix()))
                continue;

            boolean processed = true;
            // Matches the name as written first and only then retries with qualifiedName(reader).
            // A repeated attribute overwrites the earlier value.
            switch (attrNames.indexOf(reader.getName()))
            {
                case 1:
                {
                    tableName = reader.getValue();
                    break;
                }
                case 2:
                {
                    tableType = TableTypeCodec.parse(reader.getValue());
                    break;
                }
                case 3:
                {
                    databaseName = reader.getValue();
                    break;
                }
                case 4:
                {
                    condition = reader.getValue();
                    break;
                }
                default:
                {
                    processed = false;
                }
            }
            if (processed == false)
            {
                switch (attrNames.indexOf(qualifiedName(reader)))
                {
                    case 1:
                    {
                        tableName = reader.getValue();
                        break;
                    }
                    case 2:
                    {
                        tableType = TableTypeCodec.parse(reader.getValue());
                        break;
                    }
                    case 3:
                    {
                        databaseName = reader.getValue();
                        break;
                    }
                    case 4:
                    {
                        condition = reader.getValue();
                        break;
                    }
                }
            }
        }
        // Moves back from the attributes to the element node so the emptiness check and child
        // reading start from the element itself.
        reader.moveToElement();
    }

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String currentTagName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean b = false;
        // after a skip the reader already stands on the next node
        while ((b && !reader.isEof()) || reader.read())
        {
            if ((reader.getNodeType() == XmlReader.END_ELEMENT) && (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), currentTagName)))
                break;

            b = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (attrNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                    {
                        // The HrefElement constructor consumes the whole child, and b stays false,
                        // so the next pass reads past its end.
                        connectionResource = new HrefElement(reader);
                        break;
                    }
                    default:
                        // Unrecognised children are skipped along with their content. Text nodes
                        // match neither branch and are not stored.
                        reader.skip();
                        b = true;
                        break;
                }
            }

        }
    }

    public TextDatabaseNextElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    public TextDatabaseNextElement()
    {
        this.initDefaults();
    }

    @Override
    protected void reset()
    {
        // Only tableType gets a default here. The string fields and connectionResource stay null
        // until parsed, and writeElement treats null as absent for each of them except table-name.
        tableType = 0;
    }

    @Override
    protected void initDelegates()
    {
        connectionResourceAddDelegate = new HrefElement.HrefWriterDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextDatabaseNextAttlistElementData.AddConnectionResourceInternal()";
            }
        };

        connectionResourceSetDelegate = new HrefElement.HrefParserDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextDatabaseNextAttlistElementData.SetConnectionResourceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ConnectionResourceElementData)";
            }
        };

    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String parentNamespace, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(parentNamespace, name, null);

        writer.writeUriAttribute("text:table-name", tableName);

        // Zero is the unset marker, so the attribute is emitted only for nonzero codes.
        if (tableType != 0)
        {
            writer.writeUriAttribute("text:table-type", TableTypeCodec.toXmlValue(tableType));
        }
        if (databaseName != null)
        {
            writer.writeUriAttribute("text:database-name", databaseName);
        }
        if (condition != null)
        {
            writer.writeUriAttribute("text:condition", condition);
        }

        if (connectionResource != null)
            connectionResource.writeElement("form", writer, "connection-resource");

        writer.writeEndElement();
    }
}
