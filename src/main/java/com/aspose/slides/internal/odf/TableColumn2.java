/*
 * Reads and writes one table column element: its four attributes (repeat count, style name,
 * visibility and default cell style) are loaded into fields, and any child elements are skipped.
 * reset supplies a repeat count of 1 and the VISIBLE value. writeElement leaves out any attribute
 * still at that default or null. Parsing and writing share the attribute names through one lookup
 * table, whose positions drive both switches in readAttributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableColumn2 extends ElementBase3
{
    /**
     * Unsigned 32-bit repeat count held in a long; 1 is the default and is not written out.
     */
    private long columnsRepeated;
    private String styleName;
    private int visibility;
    private String defaultCellStyleName;
    /**
     * Parsed value of "visible", used as the default visibility and as the value writeElement
     * compares against.
     */
    public static final int VISIBLE = VisibilityConverter2.parse("visible");
    /**
     * Position in this table is the case number in readAttributes: 0 repeat count, 1 style name, 2
     * visibility, 3 default cell style.
     */
    private static final AttributeNameTable attributeIndex = new AttributeNameTable("table:number-columns-repeated", "table:style-name", "table:visibility", "table:default-cell-style-name");


    @Override
    protected void parseElement(XmlReader reader)
    {
        // Kept so the loop stops at this element's own end tag.
        String elementName = reader.getLocalName();
        // Attributes are read first; readAttributes ends with moveToElement, so the empty-element
        // check below sees the element node.
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skipped = false;
        // After skip the reader already sits on the next node, so the flag stops read from moving
        // past it; eof is checked instead, so a skip that reached the end ends the loop.
        while ((skipped && !reader.isEof()) || (reader.read()))
        {
            skipped = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equals(reader.getLocalName(), elementName))
                break;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Element local names carry no prefix and never match these prefixed attribute
                // names, so every child element, with its subtree, goes to the default case and is
                // skipped.
                switch (attributeIndex.indexOf(reader.getLocalName()))
                {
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
            // Namespace declarations are not column data.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean handled = true;

            // First match on the name as written, prefix included.
            switch (attributeIndex.indexOf(reader.getName()))
            {
                case 0:
                    // The mask keeps the low 32 bits as a non-negative long: a parsed value held
                    // as the signed int -1 becomes 4294967295.
                    this.columnsRepeated = (com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue())) & 0xFFFFFFFFL;
                    break;
                case 1:
                    this.styleName = reader.getValue();
                    break;
                case 2:
                    this.visibility = VisibilityConverter2.parse(reader.getValue());
                    break;
                case 3:
                    this.defaultCellStyleName = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }

            if (!handled)
            {
                // Second try with the name from qualifiedName for attributes whose written name
                // did not match; a name that matches neither lookup is ignored.
                switch (attributeIndex.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        this.columnsRepeated = (com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue())) & 0xFFFFFFFFL;
                        break;
                    case 1:
                        this.styleName = reader.getValue();
                        break;
                    case 2:
                        this.visibility = VisibilityConverter2.parse(reader.getValue());
                        break;
                    case 3:
                        this.defaultCellStyleName = reader.getValue();
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element, which parseElement needs
        // before isEmptyElement and read.
        reader.moveToElement();
    }

    public TableColumn2(XmlReader reader)
    {
        parseFrom(reader);
    }

    public TableColumn2()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        this.columnsRepeated = 1;
        this.visibility = VISIBLE;
    }

    @Override
    protected void initDelegates()
    {}

    @Override
    protected void createChildren()
    {}

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // A repeat count of 3 writes "3", while 1 is left out as the default; the mask reads the
        // field as unsigned, as on parse.
        if ((this.columnsRepeated & 0xFFFFFFFFL) != 1)
            writer.writeUriAttribute("table:number-columns-repeated", com.aspose.slides.ms.System.Xml.XmlConvert.toString(this.columnsRepeated));
        if (this.styleName != null)
            writer.writeUriAttribute("table:style-name", this.styleName);
        // Visibility is formatted back to text only when it differs from VISIBLE.
        if (this.visibility != VISIBLE)
            writer.writeUriAttribute("table:visibility",VisibilityConverter2.format(this.visibility));
        if (this.defaultCellStyleName != null)
            writer.writeUriAttribute("table:default-cell-style-name", this.defaultCellStyleName);

        writer.writeEndElement();
    }

    public final String getStyleName()
    {
        return this.styleName;
    }

    public final void setStyleName(String value)
    {
        this.styleName = value;
    }

    /**
     * Empty delegate types; TableColumns2 creates anonymous instances of them that carry only an
     * id string.
     */
    public static abstract class AppendColumnDelegate extends com.aspose.slides.ms.System.DelegateBase
    {
    }

    public static abstract class AddColumnDelegate extends com.aspose.slides.ms.System.DelegateBase
    {
    }
}
