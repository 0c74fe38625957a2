/*
 * Maps a database display field element, keeping its table, database, data style and column
 * attributes plus its mixed content. Attributes go into fields. Text nodes and connection-resource
 * child elements go into one children list as NamedValue entries, so their relative order survives
 * a read and write cycle. writeElement writes the attributes and then replays children in list
 * order, choosing how to write each entry from its name. The childFactory delegate builds children
 * through createChild, which both creates an empty entry and appends it. reset must run before
 * parsing or the factory, because it creates the children list and sets tableType to its unset
 * value 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TextDatabaseDisplayElement extends ElementBase3
{
    private String tableName;
    /**
     * Code produced by TableTypeCodec.parse. 0 is the unset value set by reset, and writeElement
     * omits text:table-type when it is 0.
     */
    private int tableType;
    private String databaseName;
    private String styleDataStyleName;
    private String columnName;
    /**
     * Mixed content in document order. _TEXT entries hold a String and connection-resource entries
     * hold an HrefElement; writeElement casts according to that pairing.
     */
    private List<NamedValue> children;

    private NamedValue.Factory childFactory;
    /**
     * One table serves three roles: index 0 is a child element name, indices 1 to 5 are attribute
     * names, and index 6 is the marker name for text entries. Reordering it shifts every case
     * label in this class.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attrNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("connection-resource", "text:table-name", "text:table-type", "text:database-name", "style:data-style-name", "text:column-name", "_TEXT");

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if("xmlns".equals(reader.getPrefix()))
                continue;

            boolean processed = true;
            // Only indices 1 to 5 have cases, so an attribute named connection-resource or _TEXT
            // falls through both switches and is ignored.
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
                    styleDataStyleName = reader.getValue();
                    break;
                }
                case 5:
                {
                    columnName = reader.getValue();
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
                        styleDataStyleName = reader.getValue();
                        break;
                    }
                    case 5:
                    {
                        columnName = reader.getValue();
                        break;
                    }
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String currentTagName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        String text;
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
                        // The HrefElement constructor consumes the child subtree. The entry is
                        // appended at once, so it stays between the text entries around it.
                        HrefElement hrefElement = new HrefElement(reader);
                        children.addItem(new NamedValue("connection-resource", hrefElement));
                        break;
                    }
                    default:
                        reader.skip();
                        b = true;
                        break;
                }
            }
            else
            {
                if ((reader.getNodeType() == XmlReader.TEXT) || (reader.getNodeType() == XmlReader.WHITESPACE) || (reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE))
                {
                    // Each text or whitespace node becomes its own entry instead of being
                    // concatenated. Text, then a connection-resource child, then more text yields
                    // three entries in that order.
                    text = reader.getValue();
                    children.addItem(new NamedValue("_TEXT", text));
                }
            }
        }
    }

    public TextDatabaseDisplayElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    public TextDatabaseDisplayElement()
    {
        this.initDefaults();
    }

    @Override
    protected void reset()
    {
        tableType = 0;
        children = new List<NamedValue>();
    }

    @Override
    protected void initDelegates()
    {
        // Creation goes through createChild, so children made by the factory land in the same
        // ordered list as parsed ones.
        childFactory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextDatabaseDisplayAttlistElementData.AddMixedContentElementInternal(System.String)";
            }

            @Override
            public NamedValue create(String name)
            {
                return createChild(name);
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

        // table-name and column-name are written unconditionally, while the other attributes are
        // guarded by their unset values.
        writer.writeUriAttribute("text:table-name", tableName);

        if (tableType != 0)
        {
            writer.writeUriAttribute("text:table-type", TableTypeCodec.toXmlValue(tableType));
        }
        if (databaseName != null)
        {
            writer.writeUriAttribute("text:database-name", databaseName);
        }
        if (styleDataStyleName != null)
        {
            writer.writeUriAttribute("style:data-style-name", styleDataStyleName);
        }
        writer.writeUriAttribute("text:column-name", columnName);

        Iterator iterator = children.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue child = (NamedValue) iterator.next();
                // Every entry added in this class is named _TEXT or connection-resource, so one of
                // the two cases applies to each.
                switch (attrNames.indexOf(child.getName()))
                {
                    case 6:
                        writer.writeString((String)child.getValue());
                        break;
                    case 0:
                        ((HrefElement)child.getValue()).writeElement("form", writer, child.getName());
                        break;
                }
            }
        }
        finally
        {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    /**
     * Creates an empty child for the given name and appends it to children before returning it, so
     * the caller fills in an entry already in place. For example, createChild("_TEXT") finds index
     * 6 and appends an empty text entry. createChild("text:table-name") finds index 1, reaches
     * default and throws "Wrong element: text:table-name".
     */
    private NamedValue createChild(String name)
    {
        NamedValue namedValue;
        switch (attrNames.indexOf(name))
        {
            case 6:
                namedValue = new NamedValue("_TEXT", com.aspose.slides.ms.System.StringHelper.EMPTY);
                break;
            case 0:
                namedValue = new NamedValue("connection-resource", new HrefElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat4("Wrong element: ", name));
        }
        children.addItem(namedValue);
        return namedValue;
    }


}
