/*
 * Reads and writes a table of data-label field entries. Parsing walks the children of the element
 * the reader stands on. Each dlblFTEntry child becomes a DataLabelFieldTableEntryElement and is
 * appended to entries, and every other child is skipped. Writing emits the element in the 2012
 * chart namespace, with each entry as a c:dlblFTEntry child in list order. The entries list is
 * created in reset, so it must exist before parseElement adds to it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DataLabelFieldTableElement extends ElementBase3
{
    /**
     * Entries in document order. Parsing appends here and writing and getEntries read from here.
     * Repeated dlblFTEntry children are all kept.
     */
    private List<DataLabelFieldTableEntryElement> entries;
    private DataLabelFieldTableEntryElement.FieldTableCacheFactory entryFactory;
    private DataLabelFieldTableEntryElement.FieldTableCacheHandler entryAppender;

    /**
     * Only one child name is recognized. It sits at position 0, and any other local name falls to
     * the default branch of the switch.
     */
    private static final AttributeNameTable entryNames = new AttributeNameTable("dlblFTEntry");

    @Override
    protected void parseElement(XmlReader reader)
    {
        // The local name is taken before readAttributes moves the reader. The loop compares
        // against it to tell this element's own end tag from the end tags of nested children.
        String name = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so reading on would walk into the
        // parent's content.
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean state = false;
        // After a skip the reader already stands on the next node, so no read is needed then.
        while ((state && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), name)))
        {
            state = false;
            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;

            switch (entryNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    // The entry parses its own subtree and leaves the reader on its last node. The
                    // read in the loop condition then moves past it.
                    DataLabelFieldTableEntryElement obj = new DataLabelFieldTableEntryElement(reader);
                    entries.addItem(obj);
                    continue;
                // Unknown children are skipped together with all their descendants.
                default: state = true;
                    reader.skip();
                    continue;
            }
        }
    }


    private void readAttributes(XmlReader reader)
    {
    }

    public DataLabelFieldTableElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public DataLabelFieldTableElement()
    {            
        initDefaults();
    }

    @Override
    protected void reset()
    {
        this.entries = new List<DataLabelFieldTableEntryElement>();
    }

    @Override
    protected void initDelegates()
    {
        // Each delegate object here overrides only getDelegateId, which returns a fixed identifier
        // string.
        this.entryFactory = new DataLabelFieldTableEntryElement.FieldTableCacheFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.c_CT_DataLabelFieldTable.AddDlblFTEntryInternal()";
            }
        };
        this.entryAppender = new DataLabelFieldTableEntryElement.FieldTableCacheHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.c_CT_DataLabelFieldTable.AppendDlblFTEntryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.c_CT_DataLabelFieldTableEntryElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        // Passes the caller's prefix and the 2012 chart namespace URI to strictMode.
        writer.writeStartElement(prefix, name, "http://schemas.microsoft.com/office/drawing/2012/chart");
        // Every entry and its children are written with the c prefix. So the 2006 chart namespace
        // is declared on this element unless an enclosing element already binds a prefix to it.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/chart") == null)
        {
            writer.writeAttribute("xmlns", "c", null, "http://schemas.openxmlformats.org/drawingml/2006/chart");
        }
        Iterator iterator = entries.iterator();
        // The finally block disposes the iterator even when writing an entry throws. It does so
        // only when the iterator implements IDisposable.
        try
        {
            while (iterator.hasNext())
            {
                ((DataLabelFieldTableEntryElement) iterator.next()).writeElement("c", writer, "dlblFTEntry");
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

    public final DataLabelFieldTableEntryElement[] getEntries()
    {
        // Returns the entries as an array in list order. An empty list gives an empty array.
        return entries.toArray(new DataLabelFieldTableEntryElement[0]);
    }
}
