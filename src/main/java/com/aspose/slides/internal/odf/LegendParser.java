/*
 * Parses and writes a chart legend: position, alignment and overlay attributes plus optional shape
 * properties, text properties and extension list children. initDelegates builds delegate objects
 * that let outside code create or replace the children through createSpPr, createTxPr, setSpPr,
 * setTxPr and setExtList. The two create methods refuse a second instance, while the setters
 * replace the child freely. parseElement reads the attributes, then builds each recognised child
 * from the reader and skips the rest. writeElement always writes the position, writes alignment
 * and overlay only when they differ from their defaults, and writes the children in a fixed order
 * under the cx prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LegendParser extends ElementBase3 {
    private int position;
    private int alignment;
    private boolean overlay;
    private ShapePropertiesData spPr;
    private TextBody txPr;
    private ExtensionListElement2 extLst;
    @Override
    protected void initDelegates() {
        // Each delegate reports a fixed identifier through getDelegateId and forwards its call to
        // a private method of this instance, so it always acts on the legend that built it.
        spPrAccessor = new ShapePropertiesData.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_LegendElementData.AddSpPrInternal()";
            }

            @Override
            public ShapePropertiesData create() {
                return createSpPr();
            }
        };
        spPrSetter = new ShapePropertiesData.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_LegendElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void apply(ShapePropertiesData shapeProperties) {
                setSpPr(shapeProperties); 
            }
        };
        txPrAccessor = new TextBody.TextBodyFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_LegendElementData.AddTxPrInternal()";
            }

            @Override
            public TextBody create() {
                return createTxPr();
            }
        };
        txPrSetter = new TextBody.TextBodySetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_LegendElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }

            @Override
            public void apply(TextBody textBody) {
                setTxPr(textBody); 
            }
        };
        // This extension list delegate overrides only getDelegateId; replacing the child goes
        // through extLstSetter.
        extLstAccessor = new ExtensionListElement2.Adder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_LegendElementData.AddExtLstInternal()";
            }

        };
        extLstSetter = new ExtensionListElement2.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_LegendElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListElement2 extList) {
                setExtList(extList); 
            }
        };
    }

    @Override
    protected void parseElement(XmlReader xmlReader) {
        String startName = xmlReader.getLocalName();
        readAttributes(xmlReader );
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // A true value stops the next read() from stepping past the node that skip() has already
        // moved to.
        boolean ignoreNext = false;
        // Read child nodes until the matching end element (node type 15)
        while ((ignoreNext && !xmlReader.isEof()) || xmlReader.read()) {
            if (xmlReader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xmlReader.getLocalName(), startName)) {
                break;
            }
            ignoreNext = false;
            switch (xmlReader.getNodeType()) {
                case XmlReader.ELEMENT:
                    switch (elementNames.indexOf(xmlReader.getLocalName())) {
                        case 0:
                            // Children parsed here are assigned directly. A repeated spPr, txPr or
                            // extLst child therefore replaces the earlier one instead of raising
                            // the error that createSpPr or createTxPr would raise.
                            spPr = new ShapePropertiesData(xmlReader);
                            break;
                        case 1:
                            txPr = new TextBody(xmlReader);
                            break;
                        case 2:
                            extLst = new ExtensionListElement2(xmlReader);
                            break;
                        default:
                            xmlReader.skip();
                            ignoreNext = true;
                            break;
                    }
                    break;
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean parsed = true;
            switch (elementNames.indexOf(xmlReader.getName())) {
                // Attribute indices 3 to 5 follow the three child names in elementNames. pos and
                // align are converted through their converters, and overlay through parseBoolean.
                case 3:
                    position = PositionConverter.parse(xmlReader.getValue());
                    break;
                case 4:
                    alignment = AlignmentConverter2.parse(xmlReader.getValue());
                    break;
                case 5:
                    overlay = XmlValueConverter.parseBoolean(xmlReader.getValue());
                    break;
                default:
                    parsed = false;
                    break;
            }
            // A name that does not match as written is retried in the form returned by
            // qualifiedName; an attribute that matches neither is ignored.
            if (!parsed) {
                switch (elementNames.indexOf(qualifiedName(xmlReader))) {
                    case 3:
                        position = PositionConverter.parse(xmlReader.getValue());
                        break;
                    case 4:
                        alignment = AlignmentConverter2.parse(xmlReader.getValue());
                        break;
                    case 5:
                        overlay = XmlValueConverter.parseBoolean(xmlReader.getValue());
                        break;
                }
            }
        }
        // Returns the reader to the element, so that isEmptyElement and the child loop in
        // parseElement test the element rather than its last attribute.
        xmlReader.moveToElement();
    }

    public LegendParser(XmlReader xmlReader) {
        parseFrom(xmlReader);
    }

    public LegendParser() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // The defaults come from the static fields parsed from "r" and "ctr", so reset and
        // writeElement compare against the same values.
        position = defaultPosition;
        alignment = defaultAlignment;
        overlay = false;
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // pos is written even when it equals defaultPosition.
        writer.writeUriAttribute("pos", PositionConverter.format(position));
        // Example: after reset, alignment equals defaultAlignment and no align attribute is
        // written. An alignment of 0 is also left out, and any other value is formatted by
        // AlignmentConverter2.
        if (alignment != defaultAlignment && alignment != 0) {
            writer.writeUriAttribute("align", AlignmentConverter2.format(alignment));
        }
        // overlay appears only when true, so the value written is always "1".
        if ((overlay)) {
            writer.writeUriAttribute("overlay", overlay ? "1" : "0" );
        }
        // Children follow in the order spPr, txPr, extLst with the cx prefix, regardless of the
        // prefix argument or the order in which they were read.
        if (spPr != null) {
            spPr.writeElement("cx", writer, "spPr");
        }
        if (txPr != null) {
            txPr.writeElement("cx", writer, "txPr");
        }
        if (extLst != null) {
            extLst.writeElement("cx", writer, "extLst");
        }
        writer.writeEndElement();
    }

    public final ShapePropertiesData.Factory getSpPrAccessor() {
        return spPrAccessor;
    }

    private ShapePropertiesData.Factory spPrAccessor;
    /**
     * Creates an empty shape properties child for the caller to fill in. It throws if one already
     * exists, whether that child was parsed, set or created earlier.
     */
    private ShapePropertiesData createSpPr() {
        if (spPr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        }
        spPr = new ShapePropertiesData();
        return spPr;
    }

    private ShapePropertiesData.Setter spPrSetter;
    /**
     * Replaces the child without the single-instance check; passing null drops spPr from the
     * output because writeElement skips null children.
     */
    private void setSpPr(ShapePropertiesData value) {
        spPr = value;
    }

    public final TextBody.TextBodyFactory getTxPrAccessor() {
        return txPrAccessor;
    }

    private TextBody.TextBodyFactory txPrAccessor;
    /**
     * Same single-instance rule as createSpPr, applied to the text properties child.
     */
    private TextBody createTxPr() {
        if (txPr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <txPr> element can be added.");
        }
        txPr = new TextBody();
        return txPr;
    }

    private TextBody.TextBodySetter txPrSetter;
    /**
     * Replaces txPr without any check; a null value leaves txPr out of the written element.
     */
    private void setTxPr(TextBody value) {
        txPr = value;
    }

    private ExtensionListElement2.Adder extLstAccessor;
    public final ExtensionListElement2.Setter getExtLstSetter() {
        return extLstSetter;
    }

    private ExtensionListElement2.Setter extLstSetter;
    /**
     * Replaces extLst without any check; a null value leaves the extension list out of the written
     * element.
     */
    private void setExtList(ExtensionListElement2 value) {
        extLst = value;
    }

    public final int getPosition() {
        return position;
    }

    public final void setPosition(int value) {
        position = value;
    }

    public final int getAlignment() {
        return alignment;
    }

    public final void setAlignment(int value) {
        alignment = value;
    }

    public final boolean isOverlay() {
        return overlay;
    }

    public final void setOverlay(boolean value) {
        overlay = value;
    }

    public final ShapePropertiesData getSpPr() {
        return spPr;
    }

    public final TextBody getTxPr() {
        return txPr;
    }

    public final ExtensionListElement2 getExtLst() {
        return extLst;
    }

    /**
     * Computed once when the class loads, by parsing "r" through PositionConverter; reset and
     * writeElement both use this value.
     */
    public static final int defaultPosition = PositionConverter.parse("r");

    public static final int defaultAlignment = AlignmentConverter2.parse("ctr");

    /**
     * Indices 0 to 2 are child element names and 3 to 5 are attribute names; parseElement and
     * readAttributes share this table.
     */
    private static final AttributeNameTable elementNames = new AttributeNameTable("spPr", "txPr", "extLst", "pos", "align", "overlay");

    public static abstract class ElementSetter extends DelegateBase {
    }

    public static abstract class ElementAccessor extends DelegateBase {
        public abstract LegendParser create();
    }
}
