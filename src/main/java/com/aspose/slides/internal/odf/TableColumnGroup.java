/*
 * Reads and writes a column group element that holds an ordered, mixed list of nested groups,
 * column runs, single columns and header column blocks, plus a display flag. While parsing, each
 * recognised child element is built straight from the reader, nested groups recursively, and
 * stored with its tag name in one list, so document order survives; unknown children are skipped.
 * createChild, reached through the factory set up in initDelegates, appends an empty child by name
 * instead. writeElement walks the same list and uses each stored name to pick the type to cast to
 * and the tag to write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TableColumnGroup extends ElementBase3
{
    /**
     * Set to true in reset and written out only when false.
     */
    private boolean display;
    /**
     * Children in document or creation order, each tagged with its element name, which
     * writeElement and createChild map back to a type through elementIndex.
     */
    private List<NamedValue> children;
    private NamedValue.Factory childFactory;
    /**
     * Indexes 0 to 3 are child element local names used for parsing, writing and createChild;
     * index 4 is the prefixed attribute name used only in readAttributes.
     */
    private static final AttributeNameTable elementIndex = new AttributeNameTable("table-column-group", "table-columns", "table-column", "table-header-columns", "table:display");

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Needed to stop at this element's own end tag.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skipped = false;
        // After skip the reader is on the next node already, so the flag avoids a read that would
        // pass over it.
        while ((skipped && !reader.isEof()) || (reader.read()))
        {
            skipped = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equals(reader.getLocalName(), elementName))
                break;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (elementIndex.indexOf(reader.getLocalName()))
                {
                    case 0:
                    {
                        // The child parses its own subtree from the same reader; nested groups
                        // recurse through this case.
                        TableColumnGroup child = new TableColumnGroup(reader);
                        children.addItem(new NamedValue("table-column-group", child));
                        break;
                    }
                    case 1:
                    {
                        TableColumns2 child = new TableColumns2(reader);
                        children.addItem(new NamedValue("table-columns", child));
                        break;
                    }
                    case 2:
                    {
                        TableColumn2 child = new TableColumn2(reader);
                        children.addItem(new NamedValue("table-column", child));
                        break;
                    }
                    case 3:
                    {
                        TableHeaderColumns child = new TableHeaderColumns(reader);
                        children.addItem(new NamedValue("table-header-columns", child));
                        break;
                    }
                    // Any other child element is skipped with its subtree.
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not group data.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean handled = true;

            // Only index 4 counts as an attribute; a match on indexes 0 to 3 falls to the default
            // like an unknown name.
            switch (elementIndex.indexOf(reader.getName()))
            {
                case 4:
                    // For example, the text "false" sets the flag to false, which writeElement
                    // then writes back.
                    this.display = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }

            if (!handled)
            {
                // Second try with the name from qualifiedName; names matching neither lookup are
                // ignored.
                switch (elementIndex.indexOf(qualifiedName(reader)))
                {
                    case 4:
                        this.display = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                        break;
                }
            }
        }
        // Returns the reader to the element so parseElement can check isEmptyElement and read on.
        reader.moveToElement();
    }

    public TableColumnGroup(XmlReader reader)
    {
        parseFrom(reader);
    }

    public TableColumnGroup()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // True is the default that writeElement omits, and the list starts empty.
        this.display = true;
        this.children = new List<NamedValue>();
    }

    @Override
    protected void initDelegates()
    {
        // The factory exposes createChild under a fixed id string; its create call appends to
        // children as a side effect.
        this.childFactory = new NamedValue.Factory()
        {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableColumnGroupElementData.AddColumnsAndGroupsInternal(System.String)";
            }

            public NamedValue create(String name)
            {
                return createChild(name);
            }
        };
    }

    @Override
    protected void createChildren()
    {}

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // Only the non-default false is written, so the conditional writes "false" here.
        if (!this.display)
            writer.writeUriAttribute("table:display", this.display ? "true" : "false");

        // Children are written in list order with the "table" prefix and their stored names; an
        // item whose name is not one of the four child names is not written.
        Iterator iterator = this.children.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue item = (NamedValue) iterator.next();
                switch (elementIndex.indexOf(item.getName()))
                {
                    case 0:
                        ((TableColumnGroup) item.getValue()).writeElement("table", writer, item.getName());
                        break;
                    case 1:
                        ((TableColumns2) item.getValue()).writeElement("table", writer, item.getName());
                        break;
                    case 2:
                        ((TableColumn2) item.getValue()).writeElement("table", writer, item.getName());
                        break;
                    case 3:
                        ((TableHeaderColumns) item.getValue()).writeElement("table", writer, item.getName());
                        break;
                }
            }
        }
        finally
        {
            // Disposes the iterator if it implements IDisposable, even when a child write throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        writer.writeEndElement();
    }

    private NamedValue createChild(String name)
    {
        NamedValue newItem;
        // Maps the name to a fresh, empty child of the matching type; for example, "table-column"
        // gives a new TableColumn2.
        switch (elementIndex.indexOf(name))
        {
            case 0:
                newItem = new NamedValue("table-column-group", new TableColumnGroup());
                break;
            case 1:
                newItem = new NamedValue("table-columns", new TableColumns2());
                break;
            case 2:
                newItem = new NamedValue("table-column", new TableColumn2());
                break;
            case 3:
                newItem = new NamedValue("table-header-columns", new TableHeaderColumns());
                break;
            default:
                // Any other name, including the attribute name at index 4, ends in an exception
                // and nothing is added.
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat("Wrong element: ", name));
        }

        // The new child goes to the end of the list, so it is written after every child already
        // present.
        this.children.addItem(newItem);
        return newItem;
    }
}
