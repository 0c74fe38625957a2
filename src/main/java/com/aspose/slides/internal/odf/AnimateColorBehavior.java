/*
 * Reads and writes a color animation behavior, with the clrSpc and dir attributes, a cBhvr child,
 * and optional by, from and to children. The by child is a color transform; from and to are
 * colors. parseElement reads the attributes through parseAttributes, then passes each child
 * element by name to the constructor of its type. reset marks both attributes with -1 as absent,
 * and createChildren provides the cBhvr child that writeElement always emits. The adder delegates
 * let each of by, from and to be created once after construction.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class AnimateColorBehavior extends ElementBase3 {
    private byte clrSpc;
    private byte dir;
    private CommonBehaviorData commonBehavior;
    private ColorTransform byElement;
    private ColorData fromElement;
    private ColorData toElement;
    private ColorTransform.TransformFactory byAdder;
    private ColorTransform.DelegateBase bySetter;
    private ColorData.ColorFactory fromAdder;
    private ColorData.ColorSetter fromSetter;
    private ColorData.ColorFactory toAdder;
    private ColorData.ColorSetter toSetter;
    /**
     * Indexes 0–3 are child element names and 4–5 are attribute names; the same table serves both
     * switches.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("cBhvr", "by", "from", "to", "clrSpc", "dir");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // The local name of the start tag is kept to stop the loop at this element's own end tag.
        String str = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After reader.skip() the reader already sits on the next node, so flag suppresses the
        // next read() and that node is tested at once. The EOF check ends the loop if skipping
        // consumed the input.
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
                // A second by, from or to child simply replaces the first, unlike the add methods,
                // which throw.
                switch (attributeNames.indexOf(str2)) {
                    case 0 -> {
                        commonBehavior = new CommonBehaviorData(reader);
                    }
                    case 1 -> {
                        byElement = new ColorTransform(reader);
                    }
                    case 2 -> {
                        fromElement = new ColorData(reader);
                    }
                    case 3 -> {
                        toElement = new ColorData(reader);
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
        while (reader.moveToNextAttribute()) {
            // xmlns declarations are skipped. Other attributes try the raw name first and then the
            // name from qualifiedName; anything not at index 4 or 5 is ignored.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean flag = true;
            switch (attributeNames.indexOf(reader.getName())) {
                // Both values are stored as byte codes from their converters, which also format
                // them back when writing.
                case 4 -> clrSpc = ColorSpaceConverter.parse(reader.getValue());
                case 5 -> dir = DirectionConverter.parse(reader.getValue());
                default -> flag = false;
            }
            if (!flag) {
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                    case 4 -> clrSpc = ColorSpaceConverter.parse(reader.getValue());
                    case 5 -> dir = DirectionConverter.parse(reader.getValue());
                }
            }
        }
        // Moves back from the attributes to the element, so the empty-element check and child
        // reading start at the element itself.
        reader.moveToElement();
    }

    public AnimateColorBehavior(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        this.parseFrom(reader);
    }

    public AnimateColorBehavior() {
        this.initDefaults();
    }

    @Override
    protected void reset() {
        // -1 is the "not present" marker; writeElement leaves clrSpc and dir out while they hold
        // it.
        this.clrSpc = -1;
        this.dir = -1;
    }

    @Override
    protected void initDelegates() {
        // Each adder's create() calls the matching add method. The setters carry only a delegate
        // id string and no behavior of their own.
        this.byAdder = new ColorTransform.TransformFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateColorBehaviorElementData.AddByInternal()";
            }

            @Override
            public ColorTransform create() {
                return addBy();
            }
        };
        this.bySetter = new ColorTransform.DelegateBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateColorBehaviorElementData.SetByInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLByAnimateColorTransformElementData)";
            }
        };
        this.fromAdder = new ColorData.ColorFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateColorBehaviorElementData.AddFromInternal()";
            }

            @Override
            public ColorData create() {
                return addFrom();
            }
        };
        this.fromSetter = new ColorData.ColorSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateColorBehaviorElementData.SetFromInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorElementData)";
            }
        };
        this.toAdder = new ColorData.ColorFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateColorBehaviorElementData.AddToInternal()";
            }

            @Override
            public ColorData create() {
                return addTo();
            }
        };
        this.toSetter = new ColorData.ColorSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateColorBehaviorElementData.SetToInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
        // Needed because writeElement writes cBhvr without a null check.
        this.commonBehavior = new CommonBehaviorData();
    }

    @Override
    public void writeElement(String namespaces, com.aspose.slides.internal.markup.UriMappingWriter writer, String elemName) {
        // Attributes are written first, then cBhvr, by, from and to in that order; absent optional
        // children are skipped.
        writer.writeStartElement(namespaces, elemName, null);
        if (this.clrSpc != -1) {
            writer.writeUriAttribute("clrSpc", ColorSpaceConverter.format(this.clrSpc));
        }

        if (this.dir != -1) {
            writer.writeUriAttribute("dir", DirectionConverter.format(this.dir));
        }

        this.commonBehavior.writeElement("p", writer, "cBhvr");
        if (this.byElement != null) {
            this.byElement.writeElement("p", writer, "by");
        }

        if (this.fromElement != null) {
            this.fromElement.writeElement("p", writer, "from");
        }

        if (this.toElement != null) {
            this.toElement.writeElement("p", writer, "to");
        }

        writer.writeEndElement();
    }

    public final ColorTransform.TransformFactory getByAdder() {
        return this.byAdder;
    }

    /**
     * Creates the by child the first time. A second call, or a call after by was parsed, throws,
     * which keeps at most one by element.
     */
    private ColorTransform addBy() {
        if (byElement != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <by> element can be added.");
        }
        byElement = new ColorTransform();
        return byElement;
    }

    public final ColorData.ColorFactory getFromAdder() {
        return this.fromAdder;
    }

    /**
     * Same one-only rule as addBy, here for the from color; addTo below applies it to the to
     * color.
     */
    private ColorData addFrom() {
        if (fromElement != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <from> element can be added.");
        }
        fromElement = new ColorData();
        return fromElement;
    }

    public final ColorData.ColorFactory getToAdder() {
        return this.toAdder;
    }

    private ColorData addTo() {
        if (toElement != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <to> element can be added.");
        }
        toElement = new ColorData();
        return toElement;
    }

    public final byte getClrSpc() {
        return this.clrSpc;
    }

    public final void setClrSpc(byte value) {
        this.clrSpc = value;
    }

    public final byte getDir() {
        return this.dir;
    }

    public final void setDir(byte value) {
        this.dir = value;
    }

    public final CommonBehaviorData getCommonBehavior() {
        return this.commonBehavior;
    }

    /**
     * Returns null when the element has no by child; getFrom and getTo behave the same way.
     */
    public final ColorTransform getBy() {
        return this.byElement;
    }

    public final ColorData getFrom() {
        return this.fromElement;
    }

    public final ColorData getTo() {
        return this.toElement;
    }
}
