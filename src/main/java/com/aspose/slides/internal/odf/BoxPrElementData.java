/*
 * Holds up to six optional child elements of a properties element: four MathIntElement values, a
 * MathAlignment in brk and a CtrlPr. It reads them from an XmlReader and writes them back in a
 * fixed order. parseElement sends each child element to a field by its index in elementKeys,
 * replaces a field when a name repeats, and skips unknown names. writeElement emits only non-null
 * fields, all under the "m" prefix. initDelegates builds delegates that let outside code set the
 * private fields or create the single ctrlPr, and ChildAdder is the type BoxElementData uses to
 * attach a new instance.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BoxPrElementData extends ElementBase3 {
    /**
     * Null means the child was absent, and writeElement then omits it.
     */
    private MathIntElement opEmu;
    private MathIntElement noBreak;
    private MathIntElement diff;
    /**
     * brk is the only child of a different type. It is parsed as a MathAlignment and set through a
     * MathAlignmentHandler.
     */
    private MathAlignment brk;
    private MathIntElement aln;
    private CtrlPr ctrlPr;

    /**
     * A parent implements create to build and attach a new instance. BoxElementData's version
     * returns the result of its addBoxPr.
     */
    public static abstract class ChildAdder extends Delegate {
        public abstract BoxPrElementData create();
    }

    /**
     * Declares no members. A parent's setter delegate of this type only supplies an id.
     */
    public static abstract class ChildSetter extends Delegate {
    }

    /**
     * There is one adder and one setter delegate per child name, all assigned in initDelegates.
     */
    private MathIntElement.ValAdder addOpEmuDelegate;
    private MathIntElement.ValSetter setOpEmuDelegate;
    private MathIntElement.ValAdder addNoBreakDelegate;
    private MathIntElement.ValSetter setNoBreakDelegate;
    private MathIntElement.ValAdder addDiffDelegate;
    private MathIntElement.ValSetter setDiffDelegate;
    private MathAlignment.MathAlignmentFactory addBrkDelegate;
    private MathAlignment.MathAlignmentHandler setBrkDelegate;
    private MathIntElement.ValAdder addAlnDelegate;
    private MathIntElement.ValSetter setAlnDelegate;
    private CtrlPr.CtrlPrAdder addCtrlPrDelegate;
    private CtrlPr.RPrSetter setCtrlPrDelegate;
    /**
     * Positions match the switch cases in parseElement. For example, "brk" at index 3 goes to brk
     * and "ctrlPr" at index 5 goes to ctrlPr. Changing the order here requires changing the
     * switch.
     */
    private static final AttributeNameTable elementKeys = new AttributeNameTable("opEmu", "noBreak", "diff", "brk", "aln", "ctrlPr");
    @Override protected void reset() { }
    /**
     * Each delegate reports a fixed id. The setter delegates for the four MathIntElement fields
     * and for brk forward apply to the matching private setter.
     */
    @Override protected void initDelegates() {
        addOpEmuDelegate = new MathIntElement.ValAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BoxPrElementData.AddOpEmuInternal()";
            }
        };
        setOpEmuDelegate = new MathIntElement.ValSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BoxPrElementData.SetOpEmuInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
            }

            @Override
            public void apply(MathIntElement val) {
                setOpEmu(val);
            }
        };
        addNoBreakDelegate = new MathIntElement.ValAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BoxPrElementData.AddNoBreakInternal()";
            }
        };
        setNoBreakDelegate = new MathIntElement.ValSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BoxPrElementData.SetNoBreakInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
            }

            @Override
            public void apply(MathIntElement val) {
                setNoBreak(val);
            }
        };
        addDiffDelegate = new MathIntElement.ValAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BoxPrElementData.AddDiffInternal()";
            }
        };
        setDiffDelegate = new MathIntElement.ValSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BoxPrElementData.SetDiffInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
            }

            @Override
            public void apply(MathIntElement val) {
                setDiff(val);
            }
        };
        // The brk adder only gives an id, while its paired setter forwards to setBrk.
        addBrkDelegate = new MathAlignment.MathAlignmentFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BoxPrElementData.AddBrkInternal()";
            }
        };
        setBrkDelegate = new MathAlignment.MathAlignmentHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BoxPrElementData.SetBrkInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_ManualBreakElementData)";
            }

            @Override
            public void apply(MathAlignment val) {
                setBrk(val);
            }
        };
        addAlnDelegate = new MathIntElement.ValAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BoxPrElementData.AddAlnInternal()";
            }
        };
        setAlnDelegate = new MathIntElement.ValSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BoxPrElementData.SetAlnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
            }

            @Override
            public void apply(MathIntElement val) {
                setAln(val);
            }
        };
        // Creates through addCtrlPr, so a second call throws.
        addCtrlPrDelegate = new CtrlPr.CtrlPrAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BoxPrElementData.AddCtrlPrInternal()";
            }

            @Override
            public CtrlPr create() {
                return addCtrlPr();
            }
        };
        setCtrlPrDelegate = new CtrlPr.RPrSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BoxPrElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)";
            }
        };
    }
    /**
     * No child is required, so nothing is created in advance and every field may stay null.
     */
    @Override protected void createChildren() { }
    /**
     * The reader is expected on this element's start tag. Its local name is saved to recognise the
     * matching closing node.
     */
    @Override protected void parseElement(XmlReader reader) {
        String endElementName = reader.getLocalName();
        skipElement(reader);
        // A self-closing tag has no closing node. Returning here keeps the loop from reading into
        // the parent's following siblings.
        if (reader.isEmptyElement()) {
            return;
        }
        // skipSiblings is set only after reader.skip() has advanced past an unknown child. The
        // loop stops on a node of type 0xf named endElementName, which leaves the reader on this
        // element's closing node.
        boolean skipSiblings = false;
        // After a skip the reader already stands on the next node, so it is not read again.
        while (((skipSiblings && (!reader.isEof())) || (reader.read())) && ((reader.getNodeType() != 0xf) || (!StringHelper.equalsOrdinal(reader.getLocalName(), endElementName)))) {
            skipSiblings = false;
            // Only element nodes are dispatched. Text and other node kinds are passed over by the
            // next read().
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // A repeated child name overwrites the earlier value. With two <aln> children, the
                // second one is kept.
                switch (elementKeys.indexOf(reader.getLocalName())) {
                    case 0: {
                        opEmu = new MathIntElement(reader);
                        break;
                    }
                    case 1: {
                        noBreak = new MathIntElement(reader);
                        break;
                    }
                    case 2: {
                        diff = new MathIntElement(reader);
                        break;
                    }
                    case 3: {
                        // brk is built as a MathAlignment from the reader at the child's start
                        // tag.
                        brk = new MathAlignment(reader);
                        break;
                    }
                    case 4: {
                        aln = new MathIntElement(reader);
                        break;
                    }
                    case 5: {
                        ctrlPr = new CtrlPr(reader);
                        break;
                    }
                    // For a name not in elementKeys, the child and its subtree are skipped and
                    // nothing is stored.
                    default: {
                        reader.skip();
                        skipSiblings = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Children are written in the order opEmu, noBreak, diff, brk, aln, ctrlPr, whatever their
     * input order was. Each child uses the "m" prefix while this element uses the caller's prefix.
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        if (opEmu != null) {
            opEmu.writeElement("m", writer, "opEmu");
        }
        if (noBreak != null) {
            noBreak.writeElement("m", writer, "noBreak");
        }
        if (diff != null) {
            diff.writeElement("m", writer, "diff");
        }
        if (brk != null) {
            brk.writeElement("m", writer, "brk");
        }
        if (aln != null) {
            aln.writeElement("m", writer, "aln");
        }
        if (ctrlPr != null) {
            ctrlPr.writeElement("m", writer, "ctrlPr");
        }
        writer.writeEndElement();
    }

    private void skipElement(XmlReader reader) {
    }

    /**
     * Builds the instance from the reader's current element through the inherited parseFrom.
     */
    public BoxPrElementData(XmlReader reader) {
        parseFrom(reader);
    }

    /**
     * Creates an instance without a reader through the inherited initDefaults. Nothing in this
     * class fills any child here.
     */
    public BoxPrElementData() {
        initDefaults();
    }

    /**
     * The setters stay private, so outside code changes these fields only through the delegates
     * returned by these getters.
     */
    public final MathIntElement.ValSetter getSetOpEmuDelegate() {
        return setOpEmuDelegate;
    }

    private void setOpEmu(MathIntElement val) {
        opEmu = val;
    }

    public final MathIntElement.ValSetter getSetNoBreakDelegate() {
        return setNoBreakDelegate;
    }

    private void setNoBreak(MathIntElement val) {
        noBreak = val;
    }

    public final MathIntElement.ValSetter getSetDiffDelegate() {
        return setDiffDelegate;
    }

    private void setDiff(MathIntElement val) {
        diff = val;
    }

    public final MathAlignment.MathAlignmentHandler getSetBrkDelegate() {
        return setBrkDelegate;
    }

    private void setBrk(MathAlignment val) {
        brk = val;
    }

    public final MathIntElement.ValSetter getSetAlnDelegate() {
        return setAlnDelegate;
    }

    private void setAln(MathIntElement val) {
        aln = val;
    }

    public final CtrlPr.CtrlPrAdder getAddCtrlPrDelegate() {
        return addCtrlPrDelegate;
    }

    /**
     * Allows a single ctrlPr and throws if one is already present, parsed or added. Otherwise it
     * stores a new empty CtrlPr and returns it for the caller to fill.
     */
    private CtrlPr addCtrlPr() {
        if (this.ctrlPr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <ctrlPr> element can be added.");
        }
        this.ctrlPr = new CtrlPr();
        return this.ctrlPr;
    }

    /**
     * The getters return the stored objects themselves, or null for an absent child. Changing a
     * returned object changes what writeElement emits.
     */
    public final MathIntElement getOpEmu() {
        return opEmu;
    }

    public final MathIntElement getNoBreak() {
        return noBreak;
    }

    public final MathIntElement getDiff() {
        return diff;
    }

    public final MathAlignment getBrk() {
        return brk;
    }

    public final MathIntElement getAln() {
        return aln;
    }

    public final CtrlPr getCtrlPr() {
        return ctrlPr;
    }

}
