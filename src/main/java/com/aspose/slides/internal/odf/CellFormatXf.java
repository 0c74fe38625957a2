/*
 * Reads and writes a cell format record. The record holds five numeric ids, two flags, six
 * tri-state apply switches, and optional alignment, protection and extension-list children.
 * parseElement reads the attributes first through parseAttributes, then walks the child elements
 * up to the matching end tag, building each known child from the same reader. writeElement
 * reverses this: it emits an attribute only when its field differs from the value reset assigns,
 * then writes the children in alignment, protection, extension-list order. The children have
 * private setters, so outside code can assign them only through the setter delegates built in
 * initDelegates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class CellFormatXf extends ElementBase3
{
    /**
     * Ids hold unsigned 32-bit values in a long. 0xFFFFFFFF, assigned by reset, marks an id as
     * absent and keeps it out of the written XML.
     */
    private long numFmtId;
    private long fontId;
    private long fillId;
    private long borderId;
    private long xfId;
    /**
     * Both flags are written only when true.
     */
    private boolean quotePrefix;
    private boolean pivotButton;
    /**
     * Tri-state switches: reset stores (byte)255, which reads back as -1 and means absent.
     * writeElement writes "1" for exactly 1 and "0" for any other value.
     */
    private byte applyNumberFormat;
    private byte applyFont;
    private byte applyFill;
    private byte applyBorder;
    private byte applyAlignment;
    private byte applyProtection;
    /**
     * Children stay null until parsed or set through a setter delegate, and a null child is not
     * written.
     */
    private AlignmentElement alignment;
    private CellProtection protection;
    private ExtensionList extLst;

    /**
     * Element and attribute names share one table, so every switch case number below is a position
     * here: 0-2 are child elements and 3-15 are attributes. Inserting or reordering a name shifts
     * every case after it.
     */
    private static final AttributeNameTable ATTRIBUTES = new AttributeNameTable(
        "alignment",
        "protection",
        "extLst",
        "numFmtId",
        "fontId",
        "fillId",
        "borderId",
        "xfId",
        "quotePrefix",
        "pivotButton",
        "applyNumberFormat",
        "applyFont",
        "applyFill",
        "applyBorder",
        "applyAlignment",
        "applyProtection"
    );

    @Override
    protected void parseElement(XmlReader reader)
    {
        // The name is kept so the loop stops on the end tag that closes this element.
        String name = reader.getLocalName();

        // Attributes are read while the reader is still on the start tag. An element such as <xf
        // numFmtId="0"/> has no end tag, so returning right after keeps the loop from reading past
        // it.
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean skip = false;
        // after a skipped element the reader already stands on the next node
        while ((skip && !reader.isEof() || reader.read()) && 
            (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), name)))
        {
            skip = false;
            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;
            // Each child constructor consumes its own subtree from the reader. A second child of
            // the same name replaces the first, because the setters just overwrite the field.
            switch (ATTRIBUTES.indexOf(reader.getLocalName()))
            {
                case 0: setAlignment(new AlignmentElement(reader)); break;
                case 1: setProtection(new CellProtection(reader)); break;
                case 2: setExtLst(new ExtensionList(reader)); break;
                default: skip = true; reader.skip(); break;
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
        // Visits each attribute of the element, passing each recognised value to the matching
        // public setter.
        while (reader.moveToNextAttribute())
        {
            // skip namespace declarations
            if ("xmlns".equals(reader.getName()))
                continue;

            boolean parsed = true;
            // Lookup by local name comes first. For numFmtId="7", index 3 matches and 7 &
            // 0xFFFFFFFF stores 7; the mask keeps any parsed number within 0..4294967295.
            switch (ATTRIBUTES.indexOf(reader.getLocalName()))
            {
                case 3: setNumFmtId(XmlValueConverter.parseUInt(reader.getValue()) & 0xFFFFFFFFL); break;
                case 4: setFontId(XmlValueConverter.parseUInt(reader.getValue()) & 0xFFFFFFFFL); break;
                case 5: setFillId(XmlValueConverter.parseUInt(reader.getValue()) & 0xFFFFFFFFL); break;
                case 6: setBorderId(XmlValueConverter.parseUInt(reader.getValue()) & 0xFFFFFFFFL); break;
                case 7: setXfId(XmlValueConverter.parseUInt(reader.getValue()) & 0xFFFFFFFFL); break;
                case 8: setQuotePrefix(XmlValueConverter.parseBoolean(reader.getValue())); break;
                case 9: setPivotButton(XmlValueConverter.parseBoolean(reader.getValue())); break;
                case 10: setApplyNumberFormat(parseTriState(reader.getValue())); break;
                case 11: setApplyFont(parseTriState(reader.getValue())); break;
                case 12: setApplyFill(parseTriState(reader.getValue())); break;
                case 13: setApplyBorder(parseTriState(reader.getValue())); break;
                case 14: setApplyAlignment(parseTriState(reader.getValue())); break;
                case 15: setApplyProtection(parseTriState(reader.getValue())); break;
                default: parsed = false; break;
            }

            // When the local name is not in the table, the same cases are tried against
            // qualifiedName(reader). A name that matches neither is ignored.
            if (!parsed)
                switch (ATTRIBUTES.indexOf(qualifiedName(reader)))
                {
                    case 3: setNumFmtId(XmlValueConverter.parseUInt(reader.getValue()) & 0xFFFFFFFFL); break;
                    case 4: setFontId(XmlValueConverter.parseUInt(reader.getValue()) & 0xFFFFFFFFL); break;
                    case 5: setFillId(XmlValueConverter.parseUInt(reader.getValue()) & 0xFFFFFFFFL); break;
                    case 6: setBorderId(XmlValueConverter.parseUInt(reader.getValue()) & 0xFFFFFFFFL); break;
                    case 7: setXfId(XmlValueConverter.parseUInt(reader.getValue()) & 0xFFFFFFFFL); break;
                    case 8: setQuotePrefix(XmlValueConverter.parseBoolean(reader.getValue())); break;
                    case 9: setPivotButton(XmlValueConverter.parseBoolean(reader.getValue())); break;
                    case 10: setApplyNumberFormat(parseTriState(reader.getValue())); break;
                    case 11: setApplyFont(parseTriState(reader.getValue())); break;
                    case 12: setApplyFill(parseTriState(reader.getValue())); break;
                    case 13: setApplyBorder(parseTriState(reader.getValue())); break;
                    case 14: setApplyAlignment(parseTriState(reader.getValue())); break;
                    case 15: setApplyProtection(parseTriState(reader.getValue())); break;
                }
        }
        // Moves the reader back from the last attribute to the element node, which isEmptyElement
        // and the child loop in parseElement rely on.
        reader.moveToElement();
    }

    public CellFormatXf(XmlReader reader)
    {
        // Fills this object from the element the reader currently stands on.
        parseFrom(reader);
    }

    public CellFormatXf()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // These are exactly the values writeElement treats as absent, so with null children a
        // freshly reset object writes an element with no attributes and no content.
        numFmtId = 0xFFFFFFFFL;
        fontId = 0xFFFFFFFFL;
        fillId = 0xFFFFFFFFL;
        borderId = 0xFFFFFFFFL;
        xfId = 0xFFFFFFFFL;
        quotePrefix = false;
        pivotButton = false;
        // (byte)255 is -1, the value the writer tests for.
        applyNumberFormat = (byte)255;
        applyFont = (byte)255;
        applyFill = (byte)255;
        applyBorder = (byte)255;
        applyAlignment = (byte)255;
        applyProtection = (byte)255;
    }

    /**
     * Left empty: the optional children are created only by parsing or through the setter
     * delegates.
     */
    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
        // The adder delegates only report a fixed ID through getDelegateId. Each setter delegate
        // also forwards the value to the private setter for its child.
        alignmentAdder = new AlignmentElement.AlignmentAdder()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_XfElementData.AddAlignmentInternal()";
            }

        }
;
        alignmentSetter = new AlignmentElement.AlignmentSetter()
        {

            @Override
            public void invoke(AlignmentElement value)
            {
                setAlignment(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_XfElementData.SetAlignmentInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellAlignmentElementData)";
            }

        }
;
        protectionAdder = new CellProtection.CellProtectionAddHandler()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_XfElementData.AddProtectionInternal()";
            }

        }
;
        protectionSetter = new CellProtection.CellProtectionAppendHandler()
        {

            @Override
            public void apply(CellProtection value)
            {
                setProtection(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_XfElementData.SetProtectionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellProtectionElementData)";
            }

        }
;
        extLstAdder = new ExtensionList.ItemAdder()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_XfElementData.AddExtLstInternal()";
            }

        }
;
        extLstSetter = new ExtensionList.ItemAppender()
        {

            @Override
            public void apply(ExtensionList value)
            {
                setExtLst(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_XfElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }

        }
;
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String elemName)
    {
        writer.writeStartElement(prefix, elemName, null);
        // Only an id that differs from the reset marker is written. For example, fontId 0 produces
        // fontId="0", while an unset id is left out.
        if ((numFmtId & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeUriAttribute("numFmtId", XmlValueConverter.uintToString(numFmtId));

        if ((fontId & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeUriAttribute("fontId", XmlValueConverter.uintToString(fontId));

        if ((fillId & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeUriAttribute("fillId", XmlValueConverter.uintToString(fillId));

        if ((borderId & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeUriAttribute("borderId", XmlValueConverter.uintToString(borderId));

        if ((xfId & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeUriAttribute("xfId", XmlValueConverter.uintToString(xfId));

        // Only true flags reach the writer, so these always come out as "1".
        if (quotePrefix)
            writer.writeUriAttribute("quotePrefix", quotePrefix ? "1" : "0");

        if (pivotButton)
            writer.writeUriAttribute("pivotButton", pivotButton ? "1" : "0");

        // A value of -1 is omitted; 1 writes "1", and any other stored value, such as 0, writes
        // "0".
        if (applyNumberFormat != -1)
            writer.writeUriAttribute("applyNumberFormat", applyNumberFormat != 1 ? "0" : "1");

        if (applyFont != -1)
            writer.writeUriAttribute("applyFont", applyFont != 1 ? "0" : "1");

        if (applyFill != -1)
            writer.writeUriAttribute("applyFill", applyFill != 1 ? "0" : "1");

        if (applyBorder != -1)
            writer.writeUriAttribute("applyBorder", applyBorder != 1 ? "0" : "1");

        if (applyAlignment != -1)
            writer.writeUriAttribute("applyAlignment", applyAlignment != 1 ? "0" : "1");

        if (applyProtection != -1)
            writer.writeUriAttribute("applyProtection", applyProtection != 1 ? "0" : "1");

        // Children follow the attributes in this fixed order and always use the "ssml" prefix
        // rather than the prefix argument.
        if (alignment != null)
            alignment.writeElement("ssml", writer, "alignment");

        if (protection != null)
            protection.writeElement("ssml", writer, "protection");

        if (extLst != null)
            extLst.writeElement("ssml", writer, "extLst");

        writer.writeEndElement();
    }

    /**
     * Returns the delegate made by initDelegates; its invoke replaces the alignment child.
     */
    public final AlignmentElement.AlignmentSetter getAlignmentSetter()
    {
        return alignmentSetter;
    }

    private void setAlignment(AlignmentElement value)
    {
        alignment = value;
    }

    public final CellProtection.CellProtectionAppendHandler getProtectionSetter()
    {
        return protectionSetter;
    }

    private void setProtection(CellProtection value)
    {
        protection = value;
    }

    public final ExtensionList.ItemAppender getExtLstSetter()
    {
        return extLstSetter;
    }

    private void setExtLst(ExtensionList value)
    {
        extLst = value;
    }

    /**
     * Assigned in initDelegates. The setter delegates forward to the private set methods above.
     */
    private AlignmentElement.AlignmentAdder alignmentAdder;
    private AlignmentElement.AlignmentSetter alignmentSetter;
    private CellProtection.CellProtectionAddHandler protectionAdder;
    private CellProtection.CellProtectionAppendHandler protectionSetter;
    private ExtensionList.ItemAdder extLstAdder;
    private ExtensionList.ItemAppender extLstSetter;
    public final long getNumFmtId()
    {
        return numFmtId;
    }

    /**
     * No range check is made. writeElement prints the value with uintToString and treats
     * 0xFFFFFFFF as absent.
     */
    public final void setNumFmtId(long value)
    {
        numFmtId = value;
    }

    public final long getFontId()
    {
        return fontId;
    }

    public final void setFontId(long value)
    {
        fontId = value;
    }

    public final long getFillId()
    {
        return fillId;
    }

    public final void setFillId(long value)
    {
        fillId = value;
    }

    public final long getBorderId()
    {
        return borderId;
    }

    public final void setBorderId(long value)
    {
        borderId = value;
    }

    public final long getXfId()
    {
        return xfId;
    }

    public final void setXfId(long value)
    {
        xfId = value;
    }

    public final boolean isQuotePrefix()
    {
        return quotePrefix;
    }

    public final void setQuotePrefix(boolean value)
    {
        quotePrefix = value;
    }

    public final boolean isPivotButton()
    {
        return pivotButton;
    }

    public final void setPivotButton(boolean value)
    {
        pivotButton = value;
    }

    public final byte getApplyNumberFormat()
    {
        return applyNumberFormat;
    }

    /**
     * Accepts any byte. The writer treats -1 as absent, writes 1 as "1" and writes anything else
     * as "0".
     */
    public final void setApplyNumberFormat(byte value)
    {
        applyNumberFormat = value;
    }

    public final byte getApplyFont()
    {
        return applyFont;
    }

    public final void setApplyFont(byte value)
    {
        applyFont = value;
    }

    public final byte getApplyFill()
    {
        return applyFill;
    }

    public final void setApplyFill(byte value)
    {
        applyFill = value;
    }

    public final byte getApplyBorder()
    {
        return applyBorder;
    }

    public final void setApplyBorder(byte value)
    {
        applyBorder = value;
    }

    public final byte getApplyAlignment()
    {
        return applyAlignment;
    }

    public final void setApplyAlignment(byte value)
    {
        applyAlignment = value;
    }

    public final byte getApplyProtection()
    {
        return applyProtection;
    }

    public final void setApplyProtection(byte value)
    {
        applyProtection = value;
    }

    public final AlignmentElement getAlignment()
    {
        return alignment;
    }

    public final CellProtection getProtection()
    {
        return protection;
    }

    public final ExtensionList getExtLst()
    {
        return extLst;
    }


    /**
     * Delegate base types. Implementations of AddDelegate supply a new CellFormatXf through
     * create.
     */
    public static abstract class SetDelegate extends Delegate
    {

    }

    public static abstract class AddDelegate extends Delegate
    {
        public abstract CellFormatXf create();
    }
}
