/*
 * Reads and writes one table row element: its repeat count, two style names and visibility as
 * attributes, plus an ordered list of table-cell and covered-table-cell children. Parsing reads
 * the attributes first, then the child nodes, building each cell from the reader and appending it
 * under its element name. The cell factory creates empty cells by name and appends them to the
 * same list, so parsed cells and cells added in code share one sequence. Writing replays that list
 * in order and uses each stored name to pick the cell type, and it leaves out attributes that
 * still hold their reset defaults.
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

public class TableRowElement extends ElementBase3
{
    /**
     * How many times the row repeats, kept in the unsigned 32-bit range; reset makes it 1, and
     * writeElement omits the attribute at that value.
     */
    private long repeatedCount;
    private String styleName;
    private String defaultCellStyleName;
    /**
     * Converter-coded visibility; writeElement compares it with VISIBLE to decide whether to write
     * the attribute.
     */
    private int visibility;

    /**
     * Cells in document order, each paired with its element name, which writeElement uses to
     * choose the cast.
     */
    private List<NamedValue> cells;
    private NamedValue.Factory cellFactory;

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Captured before readAttributes moves the reader onto the attributes; the loop below
        // stops at the end tag with this local name.
        String localName = reader.getLocalName();
        boolean isEmpty;

        // Runs before the empty-element check, and ends by returning the reader to the element, so
        // isEmptyElement answers for the row itself.
        readAttributes(reader);

        // A self-closing row has no children and no end tag of its own, so reading on would run
        // into the nodes after it.
        if (reader.isEmptyElement())
            return;

        isEmpty = false;

        // Read child nodes; after skip() the reader already stands on the next node
        while ((isEmpty && !reader.isEof()) || reader.read())
        {
            // A true flag means skip() has already moved the reader onto the next node, so the
            // loop condition tested isEof instead of calling read(), which would have jumped over
            // that node; clearing it lets the next pass read normally.
            isEmpty = false;

            switch (reader.getNodeType())
            {
                case XmlReader.END_ELEMENT:
                {
                    // An end tag with a different local name does not close this row, so the loop
                    // goes on.
                    if (StringHelper.equalsOrdinal(reader.getLocalName(), localName))
                        return;
                    break;
                }
                case XmlReader.ELEMENT:
                {
                    // Child elements are matched by local name against indices 0 and 1 of NAMES,
                    // whatever their prefix.
                    switch (NAMES.indexOf(reader.getLocalName()))
                    {
                        case 0: //table:table-cell
                        {
                            // The cell's reader constructor parses the cell and its content.
                            TableCellData element = new TableCellData(reader);
                            cells.addItem(new NamedValue("table-cell", element));
                            break;
                        }
                        case 1: //table:covered-table-cell
                        {
                            CoveredTableCell element = new CoveredTableCell(reader);
                            cells.addItem(new NamedValue("covered-table-cell", element));
                            break;
                        }
                        default:
                        {
                            // Unknown child elements are skipped together with their content.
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
        // Visits each attribute once; namespace declarations are ignored.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean processed = true;

            // First tries the name as written, prefix included, against indices 2 to 5.
            switch (NAMES.indexOf(reader.getName()))
            {
                case 2:
                {
                    // Masking keeps the low 32 bits: "5" stays 5, "-1" becomes 4294967295, and
                    // 4294967298 becomes 2.
                    repeatedCount = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                }
                case 3:
                {
                    styleName = reader.getValue();
                    break;
                }
                case 4:
                {
                    defaultCellStyleName = reader.getValue();
                    break;
                }
                case 5:
                {
                    visibility = VisibilityConverter2.parse(reader.getValue());
                    break;
                }
                default:
                {
                    processed = false;
                    break;
                }
            }

            // When the name as written did not match, the name from the inherited qualifiedName
            // helper gets a second lookup with the same handling; attributes matching neither are
            // dropped.
            if (!processed)
            {
                switch (NAMES.indexOf(qualifiedName(reader)))
                {
                    case 2:
                    {
                        repeatedCount = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }
                    case 3:
                    {
                        styleName = reader.getValue();
                        break;
                    }
                    case 4:
                    {
                        defaultCellStyleName = reader.getValue();
                        break;
                    }
                    case 5:
                    {
                        visibility = VisibilityConverter2.parse(reader.getValue());
                        break;
                    }
                    default:
                    {
                        break;
                    }
                }
            }
        }
        // Returns the reader from the attributes to the element, which parseElement relies on.
        reader.moveToElement();
    }

    public TableRowElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public TableRowElement()
    {
        initDefaults();
    }

    /**
     * Default visibility, taken from the converter so it uses the same coding that parse gives to
     * parsed values.
     */
    public final static int VISIBLE = VisibilityConverter2.parse("visible");

    /**
     * One table serves two lookups: indices 0 and 1 are child local names, 2 to 5 are prefixed
     * attribute names; reordering entries breaks every switch in this class.
     */
    private final static AttributeNameTable NAMES =
            new AttributeNameTable("table-cell", "covered-table-cell", "table:number-rows-repeated",
                    "table:style-name", "table:default-cell-style-name", "table:visibility");

    @Override
    protected void reset()
    {
        // Defaults that writeElement treats as not to be written: a repeat count of 1 and visible;
        // the cell list starts empty.
        repeatedCount = 1;
        visibility = VISIBLE;
        cells = new List<NamedValue>();
    }

    @Override
    protected void initDelegates()
    {
        // The factory forwards to createChild, so each cell it makes is also appended to cells;
        // getDelegateId only returns a fixed identifier string.
        cellFactory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableRowElementData.AddCellsInternal(System.String)";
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

        // Written only when the count is not the default 1; a count of 3, for example, is written
        // as "3".
        if ((repeatedCount & 0xFFFFFFFFL) != 1)
        {
            writer.writeUriAttribute("table:number-rows-repeated", XmlValueConverter.uintToString(repeatedCount));
        }

        // A null style name is left out, as is a null default cell style name below.
        if (styleName != null)
            writer.writeUriAttribute("table:style-name", styleName);

        if (defaultCellStyleName != null)
            writer.writeUriAttribute("table:default-cell-style-name", defaultCellStyleName);

        if (visibility != VISIBLE)
        {
            writer.writeUriAttribute("table:visibility", VisibilityConverter2.format(visibility));
        }

        // Cells are written in list order with the "table" prefix; entries whose name is neither
        // cell name are passed over.
        Iterator iterator = cells.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue child = (NamedValue) iterator.next();
                switch (NAMES.indexOf(child.getName()))
                {
                    case 0:
                        ((TableCellData) child.getValue()).writeElement("table", writer, child.getName());
                        break;
                    case 1:
                        ((CoveredTableCell)child.getValue()).writeElement("table", writer, child.getName());
                        break;
                    default:
                }
            }
        }
        finally
        {
            // Disposes the iterator if it implements IDisposable, even when writing a cell throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        writer.writeEndElement();
    }

    /**
     * Child factory delegate for cells.
     */
    public final NamedValue.Factory getCellFactory()
    {
        return cellFactory;
    }

    /// <summary>
    /// Addition delegate that create object depending on name and adds it to the list.
    /// </summary>
    private NamedValue createChild(String elementName)
    {
        // Builds an empty cell for the given local name, appends it to cells and returns it; any
        // other name, such as "table-row", throws an exception whose message is "Wrong element: "
        // followed by the name.
        NamedValue value;
        switch (NAMES.indexOf(elementName))
        {
            case 0:
                value = new NamedValue("table-cell", new TableCellData());
                break;
            case 1:
                value = new NamedValue("covered-table-cell", new CoveredTableCell());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", elementName));
        }
        cells.addItem(value);
        return value;
    }

    /**
     * Get and set "style-name" attribute property.
     */
    public final String getStyleName()
    {
        return styleName;
    }

    public final void setStyleName(String value)
    {
        styleName = value;
    }

    /**
     * Get "default-cell-style-name" attribute property.
     */
    public final String getDefaultCellStyleName()
    {
        return defaultCellStyleName;
    }

    public final NamedValue[] getCells()
    {
        // Returns the cells in list order, each still paired with its element name.
        return cells.toArray(new NamedValue[0]);
    }
}
