/*
 * Holds a cell position as three integers, for column, row and table, read from prefixed
 * attributes and written back as decimal strings. The name table holds only attribute names, so
 * every child element is skipped. The nested AddDelegate and SetDelegate are empty abstract
 * Delegate subclasses, which CellContentDeletion uses as field types.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class TableDimensions extends ElementBase3
{
    /**
     * An attribute that is absent leaves its field at Java's int default of 0, because reset
     * assigns nothing.
     */
    private int columnCount;
    private int rowCount;
    private int tableCount;

    /**
     * Every entry carries a prefix, so the child lookup by local name, which holds no colon,
     * always misses.
     */
    private static final AttributeNameTable TABLE_ATTRIBUTES = new AttributeNameTable("table:column", "table:row", "table:table");

    @Override
    protected void parseElement(XmlReader reader)
    {
        String name = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean flag = false;

        // node type 15 is the end element, 1 a start element
        while ((flag && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), name)))
        {
            flag = false;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // The switch has only a default branch, so any child element is skipped.
                switch (TABLE_ATTRIBUTES.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        // skip() leaves the reader past the subtree, so the next loop check must
                        // not call read() first.
                        flag = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not coordinates.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean flag = true;

            switch (TABLE_ATTRIBUTES.indexOf(reader.getName()))
            {
                case 0:
                    // Each coordinate text is converted with XmlValueConverter.parseInt.
                    columnCount = XmlValueConverter.parseInt(reader.getValue());
                    break;
                case 1:
                    rowCount = XmlValueConverter.parseInt(reader.getValue());
                    break;
                case 2:
                    tableCount = XmlValueConverter.parseInt(reader.getValue());
                    break;
                default:
                    flag = false;
                    break;
            }

            // fall back to the resolved attribute name
            if (!flag)
            {
                // Fallback lookup using the name from qualifiedName. Unmatched attributes are
                // ignored.
                switch (TABLE_ATTRIBUTES.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        columnCount = XmlValueConverter.parseInt(reader.getValue());
                        break;
                    case 1:
                        rowCount = XmlValueConverter.parseInt(reader.getValue());
                        break;
                    case 2:
                        tableCount = XmlValueConverter.parseInt(reader.getValue());
                        break;
                }
            }
        }

        // Back on the element so isEmptyElement applies to it.
        reader.moveToElement();
    }

    public TableDimensions(XmlReader reader)
    {
        parseFrom(reader);
    }

    public TableDimensions()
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
    public void writeElement(String namespace, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(namespace, name, null);
        // All three attributes are always written, and unset ones appear as "0". For example,
        // column 3 and row 7 with the table never set give column="3" row="7" table="0".
        writer.writeAttributeString("table:column", XmlValueConverter.intToString(columnCount));
        writer.writeAttributeString("table:row", XmlValueConverter.intToString(rowCount));
        writer.writeAttributeString("table:table", XmlValueConverter.intToString(tableCount));
        writer.writeEndElement();
    }

    public abstract static class AddDelegate extends Delegate
    {

    }

    public abstract static class SetDelegate extends Delegate
    {

    }
}
