/*
 * Reads and writes an effect animation behavior, with a transition code, the filter and prLst
 * strings kept as written, a cBhvr child and an optional progress child. parseElement reads the
 * attributes through parseAttributes, then the children until its own end tag. writeElement writes
 * the same items back out, omitting attributes that are null or -1. A progress child can be
 * created once through addProgress, reached via the adder delegate.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class AnimateEffectBehavior extends ElementBase3 {
    private byte transition;
    private String filter;
    private String prLst;
    private CommonBehaviorData commonBehavior;
    private VariantElement progress;
    private VariantElement.ChildFactory progressAdder;
    private VariantElement.ChildBase progressSetter;
    /**
     * cBhvr and progress (indexes 0–1) are children; transition, filter and prLst (indexes 2–4)
     * are attributes.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("cBhvr", "progress", "transition", "filter", "prLst");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String str = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // flag marks that reader.skip() has already moved to the next node, so the loop tests that
        // node without calling read() again; otherwise the node would be passed over.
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
                // Unrecognized elements are skipped with their subtrees; a repeated cBhvr or
                // progress child replaces the previous one.
                switch (attributeNames.indexOf(str2)) {
                    case 0 -> {
                        this.commonBehavior = new CommonBehaviorData(reader);
                    }
                    case 1 -> {
                        progress = new VariantElement(reader);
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
            // Namespace declarations are ignored. Attributes are matched by raw name, then by
            // qualifiedName's result, and all others are dropped.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean flag = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 2 -> transition = TransitionConverter.parse(reader.getValue());
                // filter and prLst stay as raw strings, so writeElement emits exactly the text
                // that was read.
                case 3 -> filter = reader.getValue();
                case 4 -> prLst = reader.getValue();
                default -> flag = false;
            }
            if (!flag) {
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                    case 2 -> transition = TransitionConverter.parse(reader.getValue());
                    case 3 -> filter = reader.getValue();
                    case 4 -> prLst = reader.getValue();
                }
            }
        }
        reader.moveToElement();
    }

    public AnimateEffectBehavior(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        this.parseFrom(reader);
    }

    public AnimateEffectBehavior() {
        this.initDefaults();
    }

    @Override
    protected void reset() {
        // Only transition needs a marker: -1 means absent, while the string attributes use null.
        this.transition = -1;
    }

    @Override
    protected void initDelegates() {
        // create() routes to addProgress, so progress is created at most once; the setter supplies
        // only its id.
        this.progressAdder = new VariantElement.ChildFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateEffectBehaviorElementData.AddProgressInternal()";
            }

            @Override
            public VariantElement create() {
                return addProgress();
            }
        };
        this.progressSetter = new VariantElement.ChildBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateEffectBehaviorElementData.SetProgressInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimVariantElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
        // writeElement always emits cBhvr, so this child must exist for elements not parsed from
        // XML.
        this.commonBehavior = new CommonBehaviorData();
    }

    @Override
    public void writeElement(String namespaces, com.aspose.slides.internal.markup.UriMappingWriter writer, String elemName) {
        // Attributes are written before children; cBhvr is always written and progress only when
        // present.
        writer.writeStartElement(namespaces, elemName, null);
        if (this.transition != -1) {
            writer.writeUriAttribute("transition", TransitionConverter.format(this.transition));
        }

        if (this.filter != null) {
            writer.writeUriAttribute("filter", this.filter);
        }

        if (this.prLst != null) {
            writer.writeUriAttribute("prLst", this.prLst);
        }

        this.commonBehavior.writeElement("p", writer, "cBhvr");
        if (this.progress != null) {
            this.progress.writeElement("p", writer, "progress");
        }

        writer.writeEndElement();
    }

    /**
     * Throws if progress already exists, whether it was parsed or added earlier.
     */
    private VariantElement addProgress() {
        if (progress != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <progress> element can be added.");
        }
        progress = new VariantElement();
        return progress;
    }

    public final byte getTransition() {
        return this.transition;
    }

    public final void setTransition(byte value) {
        this.transition = value;
    }

    public final String getFilter() {
        return this.filter;
    }

    public final void setFilter(String value) {
        this.filter = value;
    }

    public final String getPrLst() {
        return this.prLst;
    }

    public final void setPrLst(String value) {
        this.prLst = value;
    }

    public final CommonBehaviorData getCommonBehavior() {
        return this.commonBehavior;
    }

    public final VariantElement getProgress() {
        return this.progress;
    }
}
