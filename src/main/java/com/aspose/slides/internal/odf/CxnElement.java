/*
 * Holds one connection record read from or written to XML: a model id, a connection type, source
 * and destination ids with unsigned 32-bit ordinals, two transition ids, a presentation id and an
 * optional extension list. The reader constructor hands the reader to the inherited parseFrom.
 * parseElement first pulls every attribute through readAttributes, then walks the child elements,
 * keeping only extLst and skipping the rest. reset supplies the defaults that writeElement later
 * leaves out. The delegates built in initDelegates let other code create or replace the extension
 * list without touching the field directly.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class CxnElement extends ElementBase3 {
    private String modelId;
    /**
     * Numeric code from CxnTypeEnum.parse; it is compared against defaultType when writing.
     */
    private int type;
    private String srcId;
    private String destId;
    /**
     * Unsigned 32-bit ordinals kept in a long, so values from 0 to 4294967295 fit without going
     * negative.
     */
    private long srcOrd;
    private long destOrd;
    private String parTransId;
    private String sibTransId;
    private String presId;
    private ExtensionList2 extLst;
    private ElementBase2.ElementSupplier extLstAdder;
    private ElementBase2.ElementSetter extLstSetter;
    /**
     * Default connection type; a type equal to it is left out of the output.
     */
    public static final int defaultType = CxnTypeEnum.parse("parOf");
    /**
     * One table serves two lookups: index 0 matches the only child element that is kept, and
     * indices 1 to 9 match attribute names. The switch cases in parseElement and readAttributes
     * depend on this exact order.
     */
    private static final AttributeNameTable attributes = new AttributeNameTable("extLst", "modelId", "type",
            "srcId", "destId", "srcOrd", "destOrd", "parTransId", "sibTransId", "presId");

    @Override
    protected void parseElement(XmlReader reader) {
        String name;
        boolean loop;
        name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        loop = false;
        // after a skip the reader already stands on the next node
        while ((loop && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), name))) {
            loop = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // A child named like an attribute gets an index other than 0 and is skipped like
                // any unknown child; a second extLst child replaces the first.
                switch (CxnElement.attributes.indexOf(reader.getLocalName())) {
                    case 0:
                        extLst = new ExtensionList2(reader);
                        break;
                    default:
                        reader.skip();
                        loop = true;
                        break;
                }
            }
        }

    }

    /**
     * Walks the attributes once and sets each matched field. Attributes that match neither lookup
     * are ignored, and fields whose attributes never appear keep their current values.
     */
    private void readAttributes(XmlReader reader) {
        boolean knownAttr;
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no data for this element.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            knownAttr = true;
            switch (CxnElement.attributes.indexOf(reader.getName())) {
                case 1:
                    modelId = reader.getValue();
                    break;
                case 2:
                    type = CxnTypeEnum.parse(reader.getValue());
                    break;
                case 3:
                    srcId = reader.getValue();
                    break;
                case 4:
                    destId = reader.getValue();
                    break;
                case 5:
                    // The mask keeps the low 32 bits: "7" stays 7, "-1" parses to -1 and becomes
                    // 4294967295, and "4294967296" becomes 0.
                    srcOrd = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 6:
                    destOrd = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 7:
                    parTransId = reader.getValue();
                    break;
                case 8:
                    sibTransId = reader.getValue();
                    break;
                case 9:
                    presId = reader.getValue();
                    break;
                default:
                    knownAttr = false;
                    break;
            }

            // A match on the plain name wins, so the second lookup runs only for names the first
            // did not recognize.
            if (knownAttr) {
                continue;
            }

            // retry the lookup with the alternative attribute name
            switch (CxnElement.attributes.indexOf(qualifiedName(reader))) {
                // Index 0 has no case here, so an attribute named extLst is dropped.
                case 1:
                    modelId = reader.getValue();
                    break;
                case 2:
                    type = CxnTypeEnum.parse(reader.getValue());
                    break;
                case 3:
                    srcId = reader.getValue();
                    break;
                case 4:
                    destId = reader.getValue();
                    break;
                case 5:
                    srcOrd = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 6:
                    destOrd = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 7:
                    parTransId = reader.getValue();
                    break;
                case 8:
                    sibTransId = reader.getValue();
                    break;
                case 9:
                    presId = reader.getValue();
                    break;
            }

        }

        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // check and child reading in parseElement start from the element.
        reader.moveToElement();
    }

    public CxnElement(XmlReader reader) {
        parseFrom(reader);
    }

    public CxnElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // These defaults equal the values writeElement leaves out, so a reset element writes none
        // of type, parTransId, sibTransId or presId.
        type = CxnElement.defaultType;
        parTransId = "0";
        sibTransId = "0";
        presId = "";
    }

    @Override
    protected void initDelegates() {
        // The adder creates the extension list through getOrCreateExtLst, and the setter below
        // replaces it through setExtLst.
        this.extLstAdder = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CxnElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get() {
                return getOrCreateExtLst();
            }
        };
        this.extLstSetter = new ElementBase2.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CxnElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 value) {
                setExtLst(value);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        // modelId, srcId, destId and both ordinals are written every time, while the other
        // attributes appear only when they differ from their defaults. For example, type parOf
        // with parTransId "0" yields neither attribute. The extension list is always written with
        // the dgm prefix, whatever prefix this element uses.
        writer.writeStartElement(prefix, localName, null);
        writer.writeUriAttribute("modelId", modelId);
        if (type != CxnElement.defaultType) {
            writer.writeUriAttribute("type", CxnTypeEnum.toXmlValue(type));
        }
        writer.writeUriAttribute("srcId", srcId);
        writer.writeUriAttribute("destId", destId);
        writer.writeUriAttribute("srcOrd", XmlValueConverter.uintToString(srcOrd));
        writer.writeUriAttribute("destOrd", XmlValueConverter.uintToString(destOrd));
        if (!"0".equals(parTransId)) {
            writer.writeUriAttribute("parTransId", parTransId);
        }

        if (!"0".equals(sibTransId)) {
            writer.writeUriAttribute("sibTransId", sibTransId);
        }

        if (!"".equals(presId)) {
            writer.writeUriAttribute("presId", presId);
        }

        if (extLst != null) {
            extLst.writeElement("dgm", writer, "extLst");
        }
        writer.writeEndElement();
    }

    /**
     * Creates the list only when none exists; a second call throws rather than returning the
     * existing list.
     */
    private ElementBase2 getOrCreateExtLst() {
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }

        extLst = new ExtensionList2();
        return extLst;
    }

    private void setExtLst(ElementBase2 value) {
        // The cast throws ClassCastException for any ElementBase2 that is not an ExtensionList2.
        extLst = (ExtensionList2) value;
    }

    public final String getModelId() {
        return this.modelId;
    }

    public final void setModelId(String value) {
        this.modelId = value;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int value) {
        this.type = value;
    }

    public final String getSrcId() {
        return this.srcId;
    }

    public final void setSrcId(String value) {
        this.srcId = value;
    }

    public final String getDestId() {
        return this.destId;
    }

    public final void setDestId(String value) {
        this.destId = value;
    }

    public final long getSrcOrd() {
        return this.srcOrd;
    }

    /**
     * Stores the value as given; the 32-bit mask is applied only when parsing.
     */
    public final void setSrcOrd(long value) {
        this.srcOrd = value;
    }

    public final void setDestOrd(long value) {
        this.destOrd = value;
    }

    public final String getParTransId() {
        return this.parTransId;
    }

    public final void setParTransId(String value) {
        this.parTransId = value;
    }

    public final String getSibTransId() {
        return this.sibTransId;
    }

    public final void setSibTransId(String value) {
        this.sibTransId = value;
    }

    public final void setPresId(String value) {
        this.presId = value;
    }

    /**
     * Implemented by CxnList to append a connection to its list.
     */
    public static abstract class CxnAppender extends Delegate {
        public abstract void append(CxnElement param0);
    }

    /**
     * Declares no method; CxnList creates one that carries only its delegate id.
     */
    public static abstract class CxnAdder extends Delegate {
    }
}
