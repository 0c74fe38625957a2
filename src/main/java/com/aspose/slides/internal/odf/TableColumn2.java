package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * One table-column entry holding a repeat count, visibility and two style names, read from XML and
 * written back.
 */
public class TableColumn2 extends ElementBase3
{
    private long columnsRepeated;
    private String styleName;
    private int visibility;
    private String defaultCellStyleName;
    /**
     * Default visibility; writeElement leaves out table:visibility when the value equals this.
     */
    public static final int VISIBLE = VisibilityConverter2.parse("visible");
    /**
     * The switch cases in readAttributes depend on this order (0 repeat count, 1 style, 2
     * visibility, 3 default cell style), so reordering the names changes which field each
     * attribute fills.
     */
    private static final AttributeNameTable attributeIndex = new AttributeNameTable("table:number-columns-repeated", "table:style-name", "table:visibility", "table:default-cell-style-name");


    @Override
    protected void parseElement(XmlReader __reader)
    {
        String __elementName = __reader.getLocalName();
        readAttributes(__reader);
        if (__reader.isEmptyElement())
            return;
        boolean __elementDepthFinished = false;
        // After skip() the reader already sits on the next node, so the flag makes this pass check
        // that node instead of calling read() and stepping past it.
        while ((__elementDepthFinished && !__reader.isEof()) || (__reader.read()))
        {
            __elementDepthFinished = false;
            // Node type 15 is EndElement and 1 is Element in XmlNodeType numbering; the loop ends
            // at the end tag with this element's own name.
            if (__reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equals(__reader.getLocalName(), __elementName))
                break;
            if (__reader.getNodeType() == XmlReader.ELEMENT)
            {
                // No child elements are kept, so every child subtree is skipped.
                switch (attributeIndex.indexOf(__reader.getLocalName()))
                {
                    default:
                        __reader.skip();
                        __elementDepthFinished = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader __reader)
    {
        while (__reader.moveToNextAttribute())
        {
            // Namespace declarations carry no column data.
            if ("xmlns".equals(__reader.getPrefix()))
                continue;

            boolean __resolved = true;

            // The name is matched as written first; if the table does not hold it, it is retried
            // below through resolveAttributeName with the same field assignments.
            switch (attributeIndex.indexOf(__reader.getName()))
            {
                case 0:
                    // The mask keeps only the low 32 bits, so the count is stored in 0..4294967295
                    // and is never negative.
                    this.columnsRepeated = (com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(__reader.getValue())) & 0xFFFFFFFFL;
                    break;
                case 1:
                    this.styleName = __reader.getValue();
                    break;
                case 2:
                    this.visibility = VisibilityConverter2.parse(__reader.getValue());
                    break;
                case 3:
                    this.defaultCellStyleName = __reader.getValue();
                    break;
                default:
                    __resolved = false;
                    break;
            }

            if (!__resolved)
            {
                switch (attributeIndex.indexOf(qualifiedName(__reader)))
                {
                    case 0:
                        this.columnsRepeated = (com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(__reader.getValue())) & 0xFFFFFFFFL;
                        break;
                    case 1:
                        this.styleName = __reader.getValue();
                        break;
                    case 2:
                        this.visibility = VisibilityConverter2.parse(__reader.getValue());
                        break;
                    case 3:
                        this.defaultCellStyleName = __reader.getValue();
                        break;
                }
            }
        }
        // This returns to the element node so isEmptyElement and read in readElement act on the
        // element, not on the last attribute.
        __reader.moveToElement();
    }

    public TableColumn2(XmlReader __reader)
    {
        parseFrom(__reader);
    }

    public TableColumn2()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // These defaults match the values writeElement leaves out, so an untouched column writes
        // no repeat count or visibility attribute.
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
    public void writeElement(String __rootNSPrefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(__rootNSPrefix, name, null);

        if ((this.columnsRepeated & 0xFFFFFFFFL) != 1)
            writer.writeUriAttribute("table:number-columns-repeated", com.aspose.slides.ms.System.Xml.XmlConvert.toString(this.columnsRepeated));
        if (this.styleName != null)
            writer.writeUriAttribute("table:style-name", this.styleName);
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

    public static abstract class AppendColumnDelegate extends com.aspose.slides.ms.System.DelegateBase
    {
    }

    public static abstract class AddColumnDelegate extends com.aspose.slides.ms.System.DelegateBase
    {
    }
}
