/*
 * Reads and writes an animate-behavior element of a slide timing tree, with the attributes by,
 * from, to, calcmode, valueType and p14:bounceEnd, a cBhvr child and an optional tavLst child.
 * parseElement first reads the attributes through parseAttributes, then walks the child elements
 * until it reaches its own end tag. reset stores -1 or NaN as the "not set" markers that
 * writeElement checks before writing an attribute. createChildren supplies the cBhvr child that
 * writeElement always emits. A single tavLst can be added afterwards through the adder delegate.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class AnimateBehavior extends ElementBase3 {
    private String by;
    private String from;
    private String to;
    private byte calcMode;
    private byte valueType;
    private float bounceEnd;
    private CommonBehaviorData commonBehavior;
    private TimeAnimateValueList tavLst;
    private TimeAnimateValueList.TavLstAdder tavLstAdder;
    private TimeAnimateValueList.TavLstSetter tavLstSetter;
    /**
     * One lookup table serves both children and attributes: indexes 0 and 1 are the child elements
     * cBhvr and tavLst, and indexes 2 to 7 are attributes. Each switch handles only its own range
     * and treats the other indexes like unknown names.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("cBhvr", "tavLst", "by", "from", "to", "calcmode", "valueType", "p14:bounceEnd");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // The start tag's local name is kept so the loop stops at this element's own end tag and
        // not at a child's.
        String str = reader.getLocalName();
        parseAttributes(reader);
        // Attributes are read before this check because a self-closing element still carries them;
        // with no content there is nothing more to read.
        if (reader.isEmptyElement()) {
            return;
        }
        // flag is true right after reader.skip(), which already leaves the reader on the following
        // node. The condition then short-circuits past read(), so that node is examined instead of
        // being passed over. The EOF test ends the loop if skip reached the end of the input.
        boolean flag = false;
        while (
            (flag && !reader.isEof())
                || reader.read()
        ) {
            if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), str)) {
                break;
            }
            flag = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                String str2 = reader.getLocalName();
                // A repeated cBhvr or tavLst child replaces the earlier object. Any other element
                // name, including the attribute names in the table, is skipped together with its
                // subtree.
                switch (attributeNames.indexOf(str2)) {
                    case 0 -> {
                        this.commonBehavior = new CommonBehaviorData(reader);
                    }
                    case 1 -> {
                        tavLst = new TimeAnimateValueList(reader);
                    }
                    default -> {
                        reader.skip();
                        flag = true;
                    }
                }
            }
        }
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Namespace declarations (prefix xmlns) are ignored. Each attribute is matched first by
        // its raw name. Only if that hits none of indexes 2–7 is it matched again by the name
        // qualifiedName returns; an attribute matching neither is dropped.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean flag = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 2 -> this.by = reader.getValue();
                case 3 -> this.from = reader.getValue();
                case 4 -> this.to = reader.getValue();
                // calcmode and valueType are held as byte codes from their converters, which also
                // turn them back into text in writeElement.
                case 5 -> this.calcMode = (byte) CalcModeConverter.parse(reader.getValue());
                case 6 -> this.valueType = ValueTypeConverter.parse(reader.getValue());
                // bounceEnd is stored in percent. A value ending in '%' is parsed as a number
                // without the sign, e.g. "25%" gives 25.0. Otherwise it is read as an integer in
                // thousandths of a percent, e.g. "25000" gives 25000 / 1000 = 25.0.
                case 7 -> this.bounceEnd = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                    ? (float) com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(
                    com.aspose.slides.ms.System.StringHelper.substring(
                        reader.getValue(),
                        0,
                        reader.getValue().length() - 1
                    )
                )
                    : com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) / 1000.0F;
                default -> flag = false;
            }
            if (!flag) {
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                    case 2 -> this.by = reader.getValue();
                    case 3 -> this.from = reader.getValue();
                    case 4 -> this.to = reader.getValue();
                    case 5 -> this.calcMode = (byte) CalcModeConverter.parse(reader.getValue());
                    case 6 -> this.valueType = ValueTypeConverter.parse(reader.getValue());
                    case 7 -> this.bounceEnd = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                        ? (float) com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(
                        com.aspose.slides.ms.System.StringHelper.substring(
                            reader.getValue(),
                            0,
                            reader.getValue().length() - 1
                        )
                    )
                        : com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) / 1000.0F;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so parseElement's
        // isEmptyElement check and child loop start from the element.
        reader.moveToElement();
    }

    /**
     * Builds the object by parsing the element the reader is currently on.
     */
    public AnimateBehavior(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        this.parseFrom(reader);
    }

    public AnimateBehavior() {
        this.initDefaults();
    }

    @Override
    protected void reset() {
        // -1 and NaN mean "not set": writeElement omits calcmode, valueType and p14:bounceEnd
        // while they hold these values. NaN serves for bounceEnd because any real number is a
        // possible value.
        this.calcMode = -1;
        this.valueType = -1;
        this.bounceEnd = Float.NaN;
    }

    @Override
    protected void initDelegates() {
        // The delegate ids name their targets as strings. The adder's get() creates the tavLst
        // child through addTavLst, while the setter carries only an id.
        this.tavLstAdder = new TimeAnimateValueList.TavLstAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateBehaviorElementData.AddTavLstInternal()";
            }

            @Override
            public TimeAnimateValueList get() {
                return addTavLst();
            }
        };
        this.tavLstSetter = new TimeAnimateValueList.TavLstSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateBehaviorElementData.SetTavLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeAnimateValueListElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
        // cBhvr is written without a null check, so an element not built from XML needs this child
        // before writeElement runs.
        this.commonBehavior = new CommonBehaviorData();
    }

    @Override
    public void writeElement(String namespaces, com.aspose.slides.internal.markup.UriMappingWriter writer, String elemName) {
        // All attributes are written before any child element, as an XML writer requires. Null
        // strings and the -1/NaN markers leave their attribute out.
        writer.writeStartElement(namespaces, elemName, null);
        if (this.by != null) {
            writer.writeUriAttribute("by", this.by);
        }

        if (this.from != null) {
            writer.writeUriAttribute("from", this.from);
        }

        if (this.to != null) {
            writer.writeUriAttribute("to", this.to);
        }

        if (this.calcMode != -1) {
            writer.writeUriAttribute("calcmode", CalcModeConverter.format(this.calcMode));
        }

        if (this.valueType != -1) {
            writer.writeUriAttribute("valueType", ValueTypeConverter.format(this.valueType));
        }

        if (!com.aspose.slides.ms.System.FloatHelper.isNaN(this.bounceEnd)) {
            // bounceEnd is held in percent: written either as a percentage or in thousandths of a percent
            if (writer.strictMode) {
                writer.writeUriAttribute(
                    "p14:bounceEnd",
                    com.aspose.slides.ms.System.StringHelper.concat4(
                        com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(this.bounceEnd),
                        "%"
                    )
                );
            } else {
                // For example, in the non-strict branch 25.0 becomes round(25.0 * 1000) = 25000,
                // which parses back to 25.0 through the integer path in parseAttributes.
                writer.writeUriAttribute(
                    "p14:bounceEnd",
                    com.aspose.slides.ms.System.Xml.XmlValueConverter.intToString(
                        com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(
                            com.aspose.slides.ms.System.SystemMath.round(this.bounceEnd * 1000.0F),
                            14
                        )
                    )
                );
            }
        }

        // Children are written in the order cBhvr, then tavLst; tavLst is written only when it was
        // parsed or added.
        this.commonBehavior.writeElement("p", writer, "cBhvr");
        if (this.tavLst != null) {
            this.tavLst.writeElement("p", writer, "tavLst");
        }

        writer.writeEndElement();
    }

    public final TimeAnimateValueList.TavLstAdder getTavLstAdder() {
        return this.tavLstAdder;
    }

    /**
     * Refuses a second list, including when one was already parsed from XML, so the element keeps
     * at most one tavLst.
     */
    private TimeAnimateValueList addTavLst() {
        if (tavLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <tavLst> element can be added.");
        }
        tavLst = new TimeAnimateValueList();
        return tavLst;
    }

    public final String getBy() {
        return this.by;
    }

    public final void setBy(String value) {
        this.by = value;
    }

    public final String getFrom() {
        return this.from;
    }

    public final void setFrom(String value) {
        this.from = value;
    }

    public final String getTo() {
        return this.to;
    }

    public final void setTo(String value) {
        this.to = value;
    }

    public final byte getCalcMode() {
        return this.calcMode;
    }

    public final void setCalcMode(byte value) {
        this.calcMode = value;
    }

    public final byte getValueType() {
        return this.valueType;
    }

    public final void setValueType(byte value) {
        this.valueType = value;
    }

    public final CommonBehaviorData getCommonBehavior() {
        return this.commonBehavior;
    }

    public final TimeAnimateValueList getTavLst() {
        return this.tavLst;
    }
}
