/*
 * Reads and writes one table grid column element. parseElement takes the width attribute,
 * converting it from EMUs to points, and an optional extLst child, and skips any other child.
 * writeElement writes the width back in EMUs, followed by the extLst if it is present. The width
 * lives in the width field and the extension list in extLst. initDelegates wraps the private add
 * and set methods for extLst in delegate objects, so a holder of this element can create or
 * replace that child. One name table serves both the child lookup (extLst, id 0) and the attribute
 * lookup (w, id 1).
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class TableColElementData extends ElementBase3
{
    /**
     * Optional extension list child; it stays null until it is parsed, added or set, and
     * writeElement emits it only when it is non-null.
     */
    private ExtensionList2 extLst;
    private ElementBase2.ElementSupplier extLstFactory;
    private ElementBase2.ElementSetter extLstSetter;

    @Override
    protected void parseElement(XmlReader reader)
    {
        // The name is kept so the loop stops at the matching end tag of this element.
        String thisElementName = reader.getName();
        readAttributes(reader);

        // An empty element such as a self-closing gridCol has no end tag, so reading on would
        // consume nodes that belong to the parent.
        if (reader.isEmptyElement())
        {
            return;
        }

        // After skip() the reader already sits on the next node. needRead makes the loop test that
        // node instead of calling read() again, and the isEof check stops the loop when skip
        // reached the end of input.
        boolean needRead = false;
        while ((needRead && !reader.isEof()) || reader.read())
        {
            needRead = false;

            // node type 15 is an end element, 1 a start element
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), thisElementName))
            {
                break;
            }
            if (reader.getNodeType() != XmlReader.ELEMENT)
            {
                continue;
            }

            switch (tagNames.getId(reader.getName()))
            {
            case 0: this.extLst = new ExtensionList2(reader);
                continue;

            default:
                // Skips the unknown child together with its whole subtree.
                reader.skip();
                needRead = true;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes and are passed over.
            if ("xmlns".equals(reader.getName()))
            {
                continue;
            }
            boolean parsed = true;


            // the width is kept in points; the XML value is in EMUs (12700 per point)
            switch (tagNames.getId(reader.getLocalName()))
            {
            // For example, w="914400" gives 914400 / 12700 = 72 points.
            case 1:
                this.width = XmlValueConverter.parseDouble(reader.getValue()) / 12700d;
                break;
            default:
                parsed = false;
            }

            // If the local name did not match, the qualified name is tried as well; a name
            // matching neither is ignored and leaves width unchanged.
            if (!parsed)
            {
                switch (tagNames.getId(qualifiedName(reader)))
                {
                case 1: this.width = XmlValueConverter.parseDouble(reader.getValue()) / 12700d; break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, which parseElement's
        // isEmptyElement check and read loop expect.
        reader.moveToElement();
    }
    public TableColElementData(XmlReader reader)
    {
        parseFrom(reader);
    }
    public TableColElementData()
    {
        initDefaults();
    }
    private double width;
    @Override
    protected void reset()
    {
        // NaN marks a width that has not been read or set; a column without a w attribute keeps
        // this value.
        this.width = Double.NaN;
    }
    @Override
    protected void initDelegates()
    {
        // Each delegate exposes a private method under a fixed identifier string, so code holding
        // only the delegate can add or replace this column's extLst.
        this.extLstFactory = new ElementBase2.ElementSupplier()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableColElementData.AddExtLstInternal()";
            }
            @Override
            public ElementBase2 get()
            {
                return addExtLstInternal();
            }
        };
        this.extLstSetter = new ElementBase2.ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableColElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
            @Override
            public void set(ElementBase2 element)
            {
                setExtLstInternal(element);
            }
        };
    }
    @Override protected void createChildren()
    {
    }
    @Override
    public void writeElement(String ns, UriMappingWriter writer, String elementName)
    {
        writer.writeStartElement(ns, elementName, null);
        // Converts points back to EMUs, rounding to the nearest whole unit: 72 points writes
        // w="914400", and 0.5 points writes 6350.
        writer.writeUriAttribute("w", XmlValueConverter.longToString(TypeCasts.toInt64(SystemMath.round(this.width * 12700d), 14)));

        if (this.extLst != null)
        {
            // The child is written with the a prefix and the name extLst, whatever prefix it was
            // read with.
            this.extLst.writeElement("a", writer, "extLst");
        }
        writer.writeEndElement();
    }
    public abstract static class ColumnFactory extends com.aspose.slides.ms.System.Delegate
    {
        public abstract TableColElementData create();
    }
    public abstract static class ColumnSetter extends com.aspose.slides.ms.System.Delegate
    {
    }
    public final ElementBase2.ElementSetter getExtLstSetter()
    {
        return this.extLstSetter;
    }
    private ElementBase2 addExtLstInternal()
    {
        // At most one extension list is allowed: a second add throws instead of replacing the
        // first.
        if (this.extLst != null)
        {
            throw new Exception("Only one <extLst> element can be added.");
        }

        this.extLst = new ExtensionList2();
        return this.extLst;
    }
    private void setExtLstInternal(ElementBase2 element)
    {
        // Replaces the child, or removes it when given null; an element that is not an
        // ExtensionList2 fails the cast with ClassCastException.
        this.extLst = (ExtensionList2)element;
    }
    /**
     * Index order matters: extLst is id 0 for child elements and w is id 1 for attributes,
     * matching the case labels above.
     */
    private static final AttributeNameTable tagNames = new AttributeNameTable("extLst", "w");
    public final double getWidth() {
        return this.width;
    }
    public final void setWidth(double value) {
        this.width = value;
    }
    public final ElementBase2 getExtLst() {
        return extLst;
    }
}
