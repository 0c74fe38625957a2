/*
 * Reads and writes a row group whose children are nested groups, row containers, single rows,
 * header-row blocks and soft page breaks, all kept in one list in document order. Parsing reads
 * the display attribute, then hands each recognized child element to its type's reader constructor
 * and appends it under its local name. The child factory adds empty children by name to the same
 * list. Writing replays the list and uses each stored name to choose the cast and prefix; groups
 * can nest, so both parsing and writing recurse through child groups.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TableRowGroupElement extends ElementBase3
{
    /**
     * Whether the group is displayed; reset makes it true, and only false is ever written.
     */
    private boolean display;
    /**
     * Mixed children paired with their element names; on output the name decides the type.
     */
    private List<NamedValue> children;
    private NamedValue.Factory childFactory;

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Kept so the loop stops at the end tag that closes this group.
        String localName = reader.getLocalName();
        boolean isEmpty;

        readAttributes(reader);

        // A self-closing group has no children to read and no end tag to wait for.
        if (reader.isEmptyElement())
            return;

        isEmpty = false;

        // Read child nodes; after skip() the reader already stands on the next node
        while ((isEmpty && !reader.isEof()) || reader.read())
        {
            // A true flag means skip() has already left the reader on the next node, so that pass
            // bypassed read(); clearing it restores normal reading.
            isEmpty = false;

            switch (reader.getNodeType())
            {
                case XmlReader.END_ELEMENT:
                {
                    // End tags with other local names do not close this group.
                    if (StringHelper.equalsOrdinal(reader.getLocalName(), localName))
                        return;
                    break;
                }
                case XmlReader.ELEMENT:
                {
                    // Matched by local name only, so a child with one of the five names is
                    // accepted under any prefix.
                    switch (NAMES.indexOf(reader.getLocalName()))
                    {
                        case 0: //table:table-row-group
                        {
                            // A nested group parses itself recursively through this same method.
                            TableRowGroupElement element = new TableRowGroupElement(reader);
                            children.addItem(new NamedValue("table-row-group", element));
                            break;
                        }
                        case 1: //table:table-rows
                        {
                            TableRowsElement element = new TableRowsElement(reader);
                            children.addItem(new NamedValue("table-rows", element));
                            break;
                        }
                        case 2: //table:table-row
                        {
                            TableRowElement element = new TableRowElement(reader);
                            children.addItem(new NamedValue("table-row", element));
                            break;
                        }
                        case 3: //table:table-header-rows
                        {
                            TableHeaderRows element = new TableHeaderRows(reader);
                            children.addItem(new NamedValue("table-header-rows", element));
                            break;
                        }
                        case 4: //text:soft-page-break
                        {
                            PlainElement2 element = new PlainElement2(reader);
                            children.addItem(new NamedValue("soft-page-break", element));
                            break;
                        }
                        default:
                        {
                            // Unknown children are skipped whole; the flag keeps the next pass
                            // from calling read() and losing the node that skip() moved to.
                            reader.skip();
                            isEmpty = true;
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no group data.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean processed = true;

            // Only index 5 is an attribute; the name as written is tried first, then the
            // qualifiedName form below.
            switch (NAMES.indexOf(reader.getName()))
            {
                case 5:
                {
                    // For example, "false" marks the group as hidden, and writeElement then writes
                    // the attribute.
                    display = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
                default:
                {
                    processed = false;
                    break;
                }
            }

            if (!processed)
            {
                switch (NAMES.indexOf(qualifiedName(reader)))
                {
                    case 5:
                    {
                        display = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    }
                    default:
                    {
                        break;
                    }
                }
            }
        }
        // Puts the reader back on the element so the isEmptyElement check applies to it.
        reader.moveToElement();
    }

    public TableRowGroupElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public TableRowGroupElement()
    {
        initDefaults();
    }

    /**
     * Indices 0 to 4 are child local names used by parse, write and createChild, and index 5 is
     * the display attribute; the order must stay in step with every switch.
     */
    private final static AttributeNameTable NAMES =
            new AttributeNameTable("table-row-group", "table-rows", "table-row", "table-header-rows", "soft-page-break",
                    "table:display");

    @Override
    protected void reset()
    {
        // Default display is true, which writeElement leaves out; the child list starts empty.
        display = true;
        children = new List<NamedValue>();
    }

    @Override
    protected void initDelegates()
    {
        // Forwards to createChild, so each child it makes lands in children; the id is a fixed
        // string.
        childFactory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableRowGroupElementData.AddRowsAndGroupsInternal(System.String)";
            }

            @Override
            public NamedValue create(String elementName)
            {
                return createChild(elementName);
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);

        // Only a hidden group writes the attribute, so the value written is always "false".
        if (!display)
            writer.writeUriAttribute("table:display", (display ? "true" : "false"));

        // Children are written in list order; the soft page break uses the "text" prefix and all
        // others use "table".
        Iterator iterator = children.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue child = (NamedValue) iterator.next();
                switch (NAMES.indexOf(child.getName()))
                {
                    case 0:
                        ((TableRowGroupElement) child.getValue()).writeElement("table", writer, child.getName());
                        break;
                    case 1:
                        ((TableRowsElement)child.getValue()).writeElement("table", writer, child.getName());
                        break;
                    case 2:
                        ((TableRowElement)child.getValue()).writeElement("table", writer, child.getName());
                        break;
                    case 3:
                        ((TableHeaderRows)child.getValue()).writeElement("table", writer, child.getName());
                        break;
                    case 4:
                        ((PlainElement2)child.getValue()).writeElement("text", writer, child.getName());
                        break;
                    default:
                }
            }
        }
        finally
        {
            // Disposes the iterator when it implements IDisposable, also when a child fails to
            // write.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        writer.writeEndElement();
    }

    /**
     * Addition delegate that create object depending on name and adds it to the list.
     */
    private NamedValue createChild(String elementName)
    {
        // Creates an empty child of the named type, appends it and returns it; "table-row", for
        // example, adds a new TableRowElement, while an unknown name throws.
        NamedValue value;
        switch (NAMES.indexOf(elementName))
        {
            case 0:
                value = new NamedValue("table-row-group", new TableRowGroupElement());
                break;
            case 1:
                value = new NamedValue("table-rows", new TableRowsElement());
                break;
            case 2:
                value = new NamedValue("table-row", new TableRowElement());
                break;
            case 3:
                value = new NamedValue("table-header-rows", new TableHeaderRows());
                break;
            case 4:
                value = new NamedValue("soft-page-break", new PlainElement2());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", elementName));
        }
        children.addItem(value);
        return value;
    }
}
