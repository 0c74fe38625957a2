/*
 * Holds and serializes the list of row elements in a sheet's data section. parseElement turns each
 * "row" child into a RowElement, appends it in document order and skips any other child.
 * writeElement writes the rows back in the same order under the prefix "ssml". The rows list is
 * created by reset and is shared by parsing, addRow, getRows and writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SheetData extends ElementBase3
{

    /**
     * Rows appear here in the order they were parsed or added; reset replaces the list with an
     * empty one.
     */
    private List<RowElement> rows;

    /**
     * Factory delegate that adds a new empty row through addRow; the appender delegate only
     * supplies an identifier.
     */
    private RowElement.ElementFactory addRowDelegate;
    private RowElement.ElementAppender appendRowDelegate;

	@Override
    protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        // set once skip() has already moved the reader onto the next node
        boolean needRead = false;
        while (((needRead && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
        {
            needRead = false;
            if (reader.getNodeType() != XmlReader.ELEMENT)
            {
                continue;
            }
            switch (rowKeys.indexOf(reader.getLocalName()))
            {
                case 0:
                    // Case 0 is "row": the RowElement is built from the reader at this element and
                    // added to the end of rows, which keeps document order.
                    RowElement row = new RowElement(reader);
                    // This needs rows to be non-null, as reset makes it.
                    rows.addItem(row);
                    break;

                default:
                    reader.skip();
                    needRead = true;
                    break;
            }
        }
    }

    private static final AttributeNameTable rowKeys = new AttributeNameTable("row");
	/**
	 * No attributes of this element are read, so this method does nothing.
	 */
	private void readAttributes(XmlReader reader)
    {
    }

    public SheetData(XmlReader reader)
    {
        parseFrom(reader);
    }

    public SheetData()
    {
        initDefaults();
    }

	@Override
    protected void reset()
    {
        rows = new List<RowElement>();
    }

	@Override
    protected void initDelegates()
    {
        addRowDelegate = new RowElement.ElementFactory()
        {
			@Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetDataElementData.AddRowInternal()";
            }

			@Override
            public RowElement create()
            {
                // Forwards to addRow, so rows created through the delegate land in this element's
                // own list.
                return addRow();
            }
        };

        appendRowDelegate = new RowElement.ElementAppender()
        {
			@Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetDataElementData.AppendRowInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RowElementData)";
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
        // Rows are written in list order, each named "row" under the prefix "ssml", whatever name
        // they were read with.
        Iterator iterator = rows.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((RowElement) iterator.next()).writeElement("ssml", writer, "row");
            }
        }
        finally
        {
            // The iterator is disposed only if it implements IDisposable; because this is in
            // finally, disposal also runs when writing a row throws.
            if (TypeCasts.is(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    public final RowElement.ElementFactory getAddRowDelegate()
    {
        return addRowDelegate;
    }

    private RowElement addRow()
    {
        // A new row keeps its default values and goes to the end, so it is written after every
        // existing row.
        RowElement row = new RowElement();
        rows.addItem(row);
        return row;
    }

    public final RowElement[] getRows()
    {
        // Returns the rows as an array in list order; an empty list gives an empty array.
        return rows.toArray(new RowElement[0]);
    }
}
