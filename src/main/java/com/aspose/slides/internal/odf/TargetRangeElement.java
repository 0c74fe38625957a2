/*
 * Holds a target range for a table change as nine integers: a single column, row and table, plus
 * start and end column, row and table. Parsing reads each value from its attribute with
 * XmlValueConverter.parseInt and skips any child element. reset() zeroes all nine, and
 * writeElement writes only the nonzero ones, so after a round trip a zero value cannot be told
 * apart from an absent attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class TargetRangeElement extends ElementBase3 {
    private int column;
    private int row;
    private int table;
    private int startColumn;
    private int startRow;
    private int startTable;
    private int endColumn;
    private int endRow;
    private int endTable;



    @Override
    protected void parseElement(XmlReader reader) {
        // The start tag's name is kept so the loop can tell its own end tag from a nested one with
        // a different name.
        String selfName = reader.getName();
        readAttributes(reader);
        boolean skipRead = false;
        // An element with no content returns at once, because no end tag will follow.
        if (reader.isEmptyElement())
            return;
        // When skipRead is true and the reader is not at end of file, the condition passes without
        // read(), keeping the node that reader.skip() landed on.
        while (skipRead && !reader.isEof() || reader.read())
        {
            skipRead = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), selfName))
                break;
            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;
            // No cases are listed, so every child element is skipped as a whole.
            switch (attributeNames.indexOf(reader.getName()))
            {
                default:
                    reader.skip();
                    skipRead = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getName())) continue;

            boolean defaultAttr = false;
            // Cases follow the table order: 0 to 2 are single-cell values, 3 to 5 are start values
            // and 6 to 8 are end values.
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    column = XmlValueConverter.parseInt(reader.getValue());
                    break;

                case 1:
                    row = XmlValueConverter.parseInt(reader.getValue());
                    break;

                case 2:
                    table = XmlValueConverter.parseInt(reader.getValue());
                    break;

                case 3:
                    startColumn = XmlValueConverter.parseInt(reader.getValue());
                    break;

                case 4:
                    startRow = XmlValueConverter.parseInt(reader.getValue());
                    break;

                case 5:
                    startTable = XmlValueConverter.parseInt(reader.getValue());
                    break;

                case 6:
                    endColumn = XmlValueConverter.parseInt(reader.getValue());
                    break;

                case 7:
                    endRow = XmlValueConverter.parseInt(reader.getValue());
                    break;

                case 8:
                    endTable = XmlValueConverter.parseInt(reader.getValue());
                    break;

                default:
                    defaultAttr = true;
            }

            // not matched by its own name: retry with the name given by peekName
            if (defaultAttr) {
                // The same nine cases, keyed by the qualified name, for attributes whose local
                // name found no entry.
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                    case 0:
                        column = XmlValueConverter.parseInt(reader.getValue());
                        break;

                    case 1:
                        row = XmlValueConverter.parseInt(reader.getValue());
                        break;

                    case 2:
                        table = XmlValueConverter.parseInt(reader.getValue());
                        break;

                    case 3:
                        startColumn = XmlValueConverter.parseInt(reader.getValue());
                        break;

                    case 4:
                        startRow = XmlValueConverter.parseInt(reader.getValue());
                        break;

                    case 5:
                        startTable = XmlValueConverter.parseInt(reader.getValue());
                        break;

                    case 6:
                        endColumn = XmlValueConverter.parseInt(reader.getValue());
                        break;

                    case 7:
                        endRow = XmlValueConverter.parseInt(reader.getValue());
                        break;

                    case 8:
                        endTable = XmlValueConverter.parseInt(reader.getValue());
                        break;

                    default:
                        break;
                }
            }
        }
        // Returns the reader to the element so parseElement's isEmptyElement check refers to it.
        reader.moveToElement();
    }

    public TargetRangeElement(XmlReader reader) {
        parseFrom(reader);
    }

    public TargetRangeElement() { 
        initDefaults(); 
    }

    @Override
    protected void reset() {
        // Zero is the default for every field, matching the nonzero tests in writeElement.
        column = 0;
        row = 0;
        table = 0;
        startColumn = 0;
        startRow = 0;
        startTable = 0;
        endColumn = 0;
        endRow = 0;
        endTable = 0;
    }
    @Override
    protected void initDelegates() {
        
    }
    @Override
    protected void createChildren() {
        
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String tag)
    {
        writer.writeStartElement(prefix, tag, null);

        // Each attribute is written only when nonzero; for example, a parsed table:column="0" is
        // dropped on output.
        if(column != 0)
        {
            writer.writeUriAttribute("table:column", XmlValueConverter.intToString(column));
        }
        if(row != 0)
        {
            writer.writeUriAttribute("table:row", XmlValueConverter.intToString(row));
        }
        if(table != 0)
        {
            writer.writeUriAttribute("table:table", XmlValueConverter.intToString(table));
        }
        if(startColumn != 0)
        {
            writer.writeUriAttribute("table:start-column", XmlValueConverter.intToString(startColumn));
        }
        if(startRow != 0)
        {
            writer.writeUriAttribute("table:start-row", XmlValueConverter.intToString(startRow));
        }
        if(startTable != 0)
        {
            writer.writeUriAttribute("table:start-table", XmlValueConverter.intToString(startTable));
        }
        if(endColumn != 0)
        {
            writer.writeUriAttribute("table:end-column", XmlValueConverter.intToString(endColumn));
        }
        if(endRow != 0)
        {
            writer.writeUriAttribute("table:end-row", XmlValueConverter.intToString(endRow));
        }
        if(endTable != 0)
        {
            writer.writeUriAttribute("table:end-table", XmlValueConverter.intToString(endTable));
        }
        
        writer.writeEndElement();
    }

    private static final AttributeNameTable attributeNames;

    static {
        // The index of each name is the case number used in both switches of readAttributes.
        attributeNames = new AttributeNameTable("table:column", "table:row", "table:table", "table:start-column", "table:start-row", "table:start-table", "table:end-column", "table:end-row", "table:end-table");
    }

}
