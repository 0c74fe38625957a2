/*
 * Holds up to nine optional child elements of one properties element: eight MathIntElement values
 * and one CtrlPr. It reads them from an XmlReader and writes them back out. parseElement walks the
 * element's direct children, stores each one in the field chosen by its index in elementKeys, and
 * skips names it does not know. writeElement emits the non-null fields in a fixed order under the
 * "m" prefix. Delegate objects built in initDelegates give outside code access to the private
 * setters and to the one-time addCtrlPr, and each delegate carries a fixed string id.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BorderBoxPrElementData extends ElementBase3 {
    /**
     * There is one field per recognised child name. Null means the child was absent, and
     * writeElement then leaves it out. Within this class a field only gets a value from parsing, a
     * setter delegate or addCtrlPr.
     */
    private MathIntElement hideTop;
    private MathIntElement hideBot;
    private MathIntElement hideLeft;
    private MathIntElement hideRight;
    private MathIntElement strikeH;
    private MathIntElement strikeV;
    private MathIntElement strikeBLTR;
    private MathIntElement strikeTLBR;
    /**
     * Only one ctrlPr can exist. addCtrlPr throws if this is already non-null, including when the
     * value came from parsing.
     */
    private CtrlPr ctrlPr;

    /**
     * This delegate base declares no members. Unlike BoxPrElementData.ChildAdder, it has no create
     * method for a parent to call.
     */
    public static abstract class ChildAdder extends Delegate {
    }

    /**
     * A parent implements this delegate base to receive a whole BorderBoxPrElementData through
     * apply.
     */
    public static abstract class ChildSetter extends Delegate {
        public abstract void apply(BorderBoxPrElementData parent);
    }

    /**
     * There is one adder and one setter delegate per child name. All of them are assigned in
     * initDelegates and are null until that runs.
     */
    private MathIntElement.ValAdder addHideTopDelegate;
    private MathIntElement.ValSetter setHideTopDelegate;
    private MathIntElement.ValAdder addHideBotDelegate;
    private MathIntElement.ValSetter setHideBotDelegate;
    private MathIntElement.ValAdder addHideLeftDelegate;
    private MathIntElement.ValSetter setHideLeftDelegate;
    private MathIntElement.ValAdder addHideRightDelegate;
    private MathIntElement.ValSetter setHideRightDelegate;
    private MathIntElement.ValAdder addStrikeHDelegate;
    private MathIntElement.ValSetter setStrikeHDelegate;
    private MathIntElement.ValAdder addStrikeVDelegate;
    private MathIntElement.ValSetter setStrikeVDelegate;
    private MathIntElement.ValAdder addStrikeBLTRDelegate;
    private MathIntElement.ValSetter setStrikeBLTRDelegate;
    private MathIntElement.ValAdder addStrikeTLBRDelegate;
    private MathIntElement.ValSetter setStrikeTLBRDelegate;
    private CtrlPr.CtrlPrAdder addCtrlPrDelegate;
    private CtrlPr.RPrSetter setCtrlPrDelegate;
    /**
     * Each name's position in this table is the case number in parseElement's switch. For example,
     * "strikeH" sits at index 4, so it lands in the strikeH field. Reordering or inserting a name
     * without matching the switch would file children into the wrong fields.
     */
    private static final AttributeNameTable elementKeys = new AttributeNameTable("hideTop", "hideBot", "hideLeft", "hideRight", "strikeH", "strikeV", "strikeBLTR", "strikeTLBR", "ctrlPr");
    /**
     * This class keeps no extra per-instance state that needs clearing, so reset does nothing.
     */
    @Override protected void reset() { }
    /**
     * Each delegate reports its fixed id through getDelegateId. The MathIntElement setters forward
     * apply to the matching private setter, so a caller holding getSetHideTopDelegate() can
     * replace hideTop without direct field access.
     */
    @Override protected void initDelegates() {
        // The MathIntElement adders only supply an id. None of them overrides a method that would
        // build a child.
        addHideTopDelegate = new MathIntElement.ValAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BorderBoxPrElementData.AddHideTopInternal()";
            }
        };
        setHideTopDelegate = new MathIntElement.ValSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BorderBoxPrElementData.SetHideTopInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
            }

            @Override
            public void apply(MathIntElement val) {
                setHideTop(val);
            }
        };
        addHideBotDelegate = new MathIntElement.ValAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BorderBoxPrElementData.AddHideBotInternal()";
            }
        };
        setHideBotDelegate = new MathIntElement.ValSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BorderBoxPrElementData.SetHideBotInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
            }

            @Override
            public void apply(MathIntElement val) {
                setHideBot(val);
            }
        };
        addHideLeftDelegate = new MathIntElement.ValAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BorderBoxPrElementData.AddHideLeftInternal()";
            }
        };
        setHideLeftDelegate = new MathIntElement.ValSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BorderBoxPrElementData.SetHideLeftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
            }

            @Override
            public void apply(MathIntElement val) {
                setHideLeft(val);
            }
        };
        addHideRightDelegate = new MathIntElement.ValAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BorderBoxPrElementData.AddHideRightInternal()";
            }
        };
        setHideRightDelegate = new MathIntElement.ValSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BorderBoxPrElementData.SetHideRightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
            }

            @Override
            public void apply(MathIntElement val) {
                setHideRight(val);
            }
        };
        addStrikeHDelegate = new MathIntElement.ValAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BorderBoxPrElementData.AddStrikeHInternal()";
            }
        };
        setStrikeHDelegate = new MathIntElement.ValSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BorderBoxPrElementData.SetStrikeHInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
            }

            @Override
            public void apply(MathIntElement val) {
                setStrikeH(val);
            }
        };
        addStrikeVDelegate = new MathIntElement.ValAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BorderBoxPrElementData.AddStrikeVInternal()";
            }
        };
        setStrikeVDelegate = new MathIntElement.ValSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BorderBoxPrElementData.SetStrikeVInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
            }

            @Override
            public void apply(MathIntElement val) {
                setStrikeV(val);
            }
        };
        addStrikeBLTRDelegate = new MathIntElement.ValAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BorderBoxPrElementData.AddStrikeBLTRInternal()";
            }
        };
        setStrikeBLTRDelegate = new MathIntElement.ValSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BorderBoxPrElementData.SetStrikeBLTRInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
            }

            @Override
            public void apply(MathIntElement val) {
                setStrikeBLTR(val);
            }
        };
        addStrikeTLBRDelegate = new MathIntElement.ValAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BorderBoxPrElementData.AddStrikeTLBRInternal()";
            }
        };
        setStrikeTLBRDelegate = new MathIntElement.ValSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BorderBoxPrElementData.SetStrikeTLBRInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
            }

            @Override
            public void apply(MathIntElement val) {
                setStrikeTLBR(val);
            }
        };
        // This is the only adder here that creates something. create() goes through addCtrlPr, so
        // it inherits the rule that allows a single ctrlPr.
        addCtrlPrDelegate = new CtrlPr.CtrlPrAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BorderBoxPrElementData.AddCtrlPrInternal()";
            }

            @Override
            public CtrlPr create() {
                return addCtrlPr();
            }
        };
        setCtrlPrDelegate = new CtrlPr.RPrSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BorderBoxPrElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)";
            }
        };
    }
    /**
     * No child is required, so nothing is created in advance and every field may stay null through
     * writing.
     */
    @Override protected void createChildren() { }
    /**
     * The reader is expected on this element's start tag. Its local name is saved so the loop can
     * recognise this element's own closing node.
     */
    @Override protected void parseElement(XmlReader reader) {
        String endElementName = reader.getLocalName();
        // skipElement has no body, so the reader is still on the start tag when isEmptyElement is
        // tested.
        skipElement(reader);
        // A self-closing tag has no closing node. Without this return, the loop would read on into
        // the parent's later siblings.
        if (reader.isEmptyElement()) {
            return;
        }
        // skipSiblings is set only after reader.skip() has moved past an unknown child. The loop
        // ends on a node of type 0xf whose local name equals endElementName, which leaves the
        // reader on this element's closing node.
        boolean skipSiblings = false;
        // After a skip the reader already stands on the next node, so it is not read again.
        while (((skipSiblings && (!reader.isEof())) || (reader.read())) && ((reader.getNodeType() != 0xf) || (!StringHelper.equalsOrdinal(reader.getLocalName(), endElementName)))) {
            skipSiblings = false;
            // Only element nodes are dispatched. Text, whitespace and other node kinds are passed
            // over by the next read().
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // A repeated child name replaces the earlier value. With two hideTop children, the
                // second one is kept.
                switch (elementKeys.indexOf(reader.getLocalName())) {
                    case 0: {
                        // The child is built from the reader at its current position, which is the
                        // child's own start tag.
                        hideTop = new MathIntElement(reader);
                        break;
                    }
                    case 1: {
                        hideBot = new MathIntElement(reader);
                        break;
                    }
                    case 2: {
                        hideLeft = new MathIntElement(reader);
                        break;
                    }
                    case 3: {
                        hideRight = new MathIntElement(reader);
                        break;
                    }
                    case 4: {
                        strikeH = new MathIntElement(reader);
                        break;
                    }
                    case 5: {
                        strikeV = new MathIntElement(reader);
                        break;
                    }
                    case 6: {
                        strikeBLTR = new MathIntElement(reader);
                        break;
                    }
                    case 7: {
                        strikeTLBR = new MathIntElement(reader);
                        break;
                    }
                    case 8: {
                        ctrlPr = new CtrlPr(reader);
                        break;
                    }
                    // For a name not found in elementKeys, the whole child subtree is skipped and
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
     * The start tag uses the caller's prefix and name, but every child is written with the "m"
     * prefix. Children come out in the order below whatever their order in the input was. For
     * example, reading <strikeV/> then <hideTop/> writes hideTop first.
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        if (hideTop != null) {
            hideTop.writeElement("m", writer, "hideTop");
        }
        if (hideBot != null) {
            hideBot.writeElement("m", writer, "hideBot");
        }
        if (hideLeft != null) {
            hideLeft.writeElement("m", writer, "hideLeft");
        }
        if (hideRight != null) {
            hideRight.writeElement("m", writer, "hideRight");
        }
        if (strikeH != null) {
            strikeH.writeElement("m", writer, "strikeH");
        }
        if (strikeV != null) {
            strikeV.writeElement("m", writer, "strikeV");
        }
        if (strikeBLTR != null) {
            strikeBLTR.writeElement("m", writer, "strikeBLTR");
        }
        if (strikeTLBR != null) {
            strikeTLBR.writeElement("m", writer, "strikeTLBR");
        }
        if (ctrlPr != null) {
            ctrlPr.writeElement("m", writer, "ctrlPr");
        }
        // The end tag is written even when every field is null, which gives an element with no
        // children.
        writer.writeEndElement();
    }

    /**
     * This method has an empty body, so parsing starts from wherever the reader already stands.
     */
    private void skipElement(XmlReader reader) {
    }

    /**
     * Builds the instance from the reader's current element through the inherited parseFrom.
     */
    public BorderBoxPrElementData(XmlReader reader) {
        parseFrom(reader);
    }

    /**
     * Creates an instance without a reader through the inherited initDefaults. Nothing in this
     * class fills any child here.
     */
    public BorderBoxPrElementData() {
        initDefaults();
    }

    /**
     * The setter delegate getters are public while the setters stay private. Outside code can
     * therefore change these fields only by calling apply on a delegate.
     */
    public final MathIntElement.ValSetter getSetHideTopDelegate() {
        return setHideTopDelegate;
    }

    private void setHideTop(MathIntElement val) {
        hideTop = val;
    }

    public final MathIntElement.ValSetter getSetHideBotDelegate() {
        return setHideBotDelegate;
    }

    private void setHideBot(MathIntElement val) {
        hideBot = val;
    }

    public final MathIntElement.ValSetter getSetHideLeftDelegate() {
        return setHideLeftDelegate;
    }

    private void setHideLeft(MathIntElement val) {
        hideLeft = val;
    }

    public final MathIntElement.ValSetter getSetHideRightDelegate() {
        return setHideRightDelegate;
    }

    private void setHideRight(MathIntElement val) {
        hideRight = val;
    }

    public final MathIntElement.ValSetter getSetStrikeHDelegate() {
        return setStrikeHDelegate;
    }

    private void setStrikeH(MathIntElement val) {
        strikeH = val;
    }

    public final MathIntElement.ValSetter getSetStrikeVDelegate() {
        return setStrikeVDelegate;
    }

    private void setStrikeV(MathIntElement val) {
        strikeV = val;
    }

    public final MathIntElement.ValSetter getSetStrikeBLTRDelegate() {
        return setStrikeBLTRDelegate;
    }

    private void setStrikeBLTR(MathIntElement val) {
        strikeBLTR = val;
    }

    public final MathIntElement.ValSetter getSetStrikeTLBRDelegate() {
        return setStrikeTLBRDelegate;
    }

    private void setStrikeTLBR(MathIntElement val) {
        strikeTLBR = val;
    }

    /**
     * This is the public route to creating ctrlPr. A second call to create on the returned
     * delegate throws.
     */
    public final CtrlPr.CtrlPrAdder getAddCtrlPrDelegate() {
        return addCtrlPrDelegate;
    }

    /**
     * Enforces a single ctrlPr. It throws if one exists, whether parsed or added earlier.
     * Otherwise it stores a new empty CtrlPr and returns that same object for the caller to fill
     * in.
     */
    private CtrlPr addCtrlPr() {
        if (this.ctrlPr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <ctrlPr> element can be added.");
        }
        this.ctrlPr = new CtrlPr();
        return this.ctrlPr;
    }

    /**
     * The getters return the stored objects themselves, so changes made through them alter what
     * writeElement emits. A getter returns null for an absent child.
     */
    public final MathIntElement getHideTop() {
        return hideTop;
    }

    public final MathIntElement getHideBot() {
        return hideBot;
    }

    public final MathIntElement getHideLeft() {
        return hideLeft;
    }

    public final MathIntElement getHideRight() {
        return hideRight;
    }

    public final MathIntElement getStrikeH() {
        return strikeH;
    }

    public final MathIntElement getStrikeV() {
        return strikeV;
    }

    public final MathIntElement getStrikeBLTR() {
        return strikeBLTR;
    }

    public final MathIntElement getStrikeTLBR() {
        return strikeTLBR;
    }

    public final CtrlPr getCtrlPr() {
        return ctrlPr;
    }

}
