/*
 * Holds one cell style entry: a name, an xfId, optional builtinId and iLevel numbers, two
 * tri-state flags and an optional extension list child. Parsing starts from the reader constructor
 * through parseFrom. readAttributes fills the scalar fields, then parseElement builds an
 * ExtensionList from an "extLst" child and skips any other element. reset marks the optional
 * fields absent with sentinel values, and writeElement emits only those that differ from the
 * sentinels, so a read-then-write round trip leaves out attributes that were never present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class CellStyleElement extends ElementBase3
{
    public abstract static class SetExtLstHandler extends com.aspose.slides.ms.System.Delegate
    {
    }

    public abstract static class AddExtLstHandler extends com.aspose.slides.ms.System.Delegate
    {
    }

    /**
     * Target of the setExtLstHandler delegate, which lets code holding that delegate replace the
     * extension list.
     */
    private void setExtLst(ExtensionList value)
    {
        this.extLst = value;
    }

    private String styleName;
    /**
     * Unsigned 32-bit values are kept in longs; the parser masks each one to its low 32 bits.
     */
    private long xfId;
    private long builtinId;
    private long iLevel;
    /**
     * -1 means the attribute is absent; parseTriState supplies the value when it is present.
     */
    private byte hidden;
    private byte customBuiltin;
    private ExtensionList extLst;
    private ExtensionList.ItemAdder addExtLstHandler;
    private ExtensionList.ItemAppender setExtLstHandler;
    /**
     * One table serves two lookups: index 0 matches child element names in parseElement, and
     * indexes 1 to 6 match attribute names in readAttributes.
     */
    private static final AttributeNameTable ATTRIBUTES = new AttributeNameTable("extLst","name","xfId","builtinId","iLevel","hidden","customBuiltin");

    @Override
    protected void parseElement(XmlReader reader)
    {
        boolean inRecovery;
        String localName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        inRecovery = false;

        while (true)
        {
            // Same recovery rule as elsewhere: after reader.skip the reader already sits on the
            // next node, so no extra read happens unless the end of input was reached.
            if (!(inRecovery && !reader.isEof()) && !reader.read())
                break;

            if (reader.getNodeType() == XmlReader.END_ELEMENT)
            {
                if (StringHelper.equalsOrdinal(reader.getLocalName(), localName))
                    break;
            }

            inRecovery = false;

            if (reader.getNodeType() == XmlReader.ELEMENT)
                switch (ATTRIBUTES.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // The nested constructor consumes the whole extLst subtree; a second
                        // extLst child replaces the first.
                        extLst = new ExtensionList(reader);
                        break;
                    default:
                        reader.skip();

                        inRecovery = true;

                        break;
                }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            boolean handled = false;

            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (ATTRIBUTES.indexOf(reader.getName()))
            {
                case 1:
                    styleName = reader.getValue();
                    handled = true;
                    break;
                case 2:
                    // Masking keeps the value in 0..4294967295: a parsed 4294967296 becomes 0 and
                    // 4294967297 becomes 1.
                    xfId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    handled = true;
                    break;
                case 3:
                    builtinId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    handled = true;
                    break;
                case 4:
                    iLevel = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    handled = true;
                    break;
                case 5:
                    hidden = parseTriState(reader.getValue());
                    handled = true;
                    break;
                case 6:
                    customBuiltin = parseTriState(reader.getValue());
                    handled = true;
                    break;
            }

            if (!handled)
            {
                // Second chance using qualifiedName for attributes whose raw name missed; it
                // handles the same six fields and needs no flag because the loop body ends here.
                switch (ATTRIBUTES.indexOf(qualifiedName(reader)))
                {
                    case 1:
                        styleName = reader.getValue();
                        break;
                    case 2:
                        xfId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 3:
                        builtinId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 4:
                        iLevel = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 5:
                        hidden = parseTriState(reader.getValue());
                        break;
                    case 6:
                        customBuiltin = parseTriState(reader.getValue());
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    public CellStyleElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public CellStyleElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // 4294967295 (all 32 bits set) is the "not given" marker that writeElement tests; xfId and
        // styleName get no default here.
        builtinId = 4294967295L;
        iLevel = 4294967295L;
        hidden = -1;
        customBuiltin = -1;
    }

    @Override
    protected void initDelegates()
    {
        // The add handler carries only an identifier; the set handler also forwards its argument
        // to setExtLst.
        addExtLstHandler = new ExtensionList.ItemAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellStyleElementData.AddExtLstInternal()";
            }
        };
        setExtLstHandler = new ExtensionList.ItemAppender()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellStyleElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionList newVal)
            {
                CellStyleElement.this.setExtLst(newVal);
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        if (styleName != null)
            writer.writeUriAttribute("name", styleName);

        // xfId is always emitted, as its Java default 0 when it was never read.
        writer.writeUriAttribute("xfId", XmlValueConverter.uintToString(xfId));

        // The comparison is made after masking, so any long whose low 32 bits are all ones counts
        // as absent.
        if ((builtinId & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeUriAttribute("builtinId", XmlValueConverter.uintToString(builtinId));

        if ((iLevel & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeUriAttribute("iLevel", XmlValueConverter.uintToString(iLevel));

        // Any stored value other than 1 and -1 is written as "0".
        if (hidden != -1)
            writer.writeUriAttribute("hidden", hidden == 1 ? "1" : "0");

        if (customBuiltin != -1)
            writer.writeUriAttribute("customBuiltin", customBuiltin == 1 ? "1" : "0");

        // The child is written under the "ssml" prefix whatever prefix was passed for this
        // element.
        if (extLst != null)
            extLst.writeElement("ssml", writer, "extLst");

        writer.writeEndElement();
    }
}
