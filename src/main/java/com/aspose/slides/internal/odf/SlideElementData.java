/*
 * Parses and writes one slide element: parseElement reads its three boolean attributes through
 * readAttributes, then builds a child object for each recognised child element and skips the rest.
 * writeElement emits the element again with missing namespace declarations, the flags only when
 * they are false, and the children in a fixed order. Delegate objects built in initDelegates let
 * other code create the optional children through private adders, which throw if that child
 * already exists, or replace the extension list. Shared state is the set of child fields, which
 * parsing, the adders and writing all read or overwrite.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/**
 * Current local NS: p
 */
public class SlideElementData extends ElementBase3 {

    /**
     * Slide visibility flags, mapped to the attributes showMasterSp, showMasterPhAnim and show;
     * reset sets all three to true, and writeElement writes an attribute only when its flag is
     * false.
     */
    private boolean showMasterSp;
    private boolean showMasterPhAnim;
    private boolean slideShown;

    /**
     * Required cSld child, written without a null check; createChildren makes an empty one and
     * parsing replaces it when a cSld element is read.
     */
    private CommonSlideDataParser commonSlideData;
    /**
     * Optional children stay null when absent and are written only when non-null; a repeated
     * element in the input replaces the earlier one.
     */
    private ColorMappingOverride colorMapOverride;
    private AlternateTransitionElement transition;
    private SlideTimingElement timing;
    private ExtensionListModifyParser extLst;

    // Delegates
    private ColorMappingOverride.OverrideFactory colorMapOverrideAdder;
    /**
     * The colour-map, transition and timing setters only supply an identifier, while extLstSetter
     * also forwards set to setExtLst.
     */
    private ColorMappingOverride.OverrideSetter colorMapOverrideSetter;
    private AlternateTransitionElement.ChoiceSupplier transitionAdder;
    private AlternateTransitionElement.FallbackSetterBase transitionSetter;
    private SlideTimingElement.Getter timingAdder;
    private SlideTimingElement.Setter timingSetter;
    private ElementBase2.ElementSupplier extLstAdder;
    private ElementBase2.ElementSetter extLstSetter;

    /**
     * Ids follow argument order: 0 to 4 are child element names, 5 to 7 attribute names; both
     * switches depend on these indices, so reordering the list breaks parsing.
     */
    private static final AttributeNameTable childElementNames
        = new AttributeNameTable("cSld",
                                 "clrMapOvr",
                                 "transition",
                                 "timing",
                                 "extLst",
                                 "showMasterSp",
                                 "showMasterPhAnim",
                                 "show");

    @Override
    protected void parseElement(XmlReader reader) {
        // Saved so the loop stops only at the end tag whose name matches this element.
        String currElementName = reader.getName();

        readAttributes(reader);
        // An empty element has no children or end tag, so after its attributes nothing remains to
        // read.
        if (reader.isEmptyElement()) {
            return;
        }

        // After reader.skip() the reader already sits on the next node, so this flag stops the
        // loop from calling read() and losing that node; the isEof check ends the loop if skipping
        // reached the end of input.
        boolean skipCurrentNode = false;
        while (((skipCurrentNode && !reader.isEof()) || reader.read())
            && (reader.getNodeType() != XmlReader.END_ELEMENT
                || !StringHelper.equalsOrdinal(reader.getName(), currElementName))) {

            skipCurrentNode = false;

            switch (reader.getNodeType()) {
                case XmlReader.ELEMENT:
                    // Attribute names share this table, so a child element named like "show" gets
                    // id 7 and falls to default, where it is skipped; for example "timing" gives 3
                    // and builds a SlideTimingElement.
                    switch (childElementNames.getId(reader.getName())) {
                        case 0:
                            // Each child constructor is given the reader and consumes that child
                            // element itself.
                            commonSlideData = new CommonSlideDataParser(reader);
                            break;
                        case 1:
                            colorMapOverride = new ColorMappingOverride(reader);
                            break;
                        case 2:
                            transition = new AlternateTransitionElement(reader);
                            break;
                        case 3:
                            timing = new SlideTimingElement(reader);
                            break;
                        case 4:
                            extLst = new ExtensionListModifyParser(reader);
                            break;
                        default:
                            // a transition with newer choices comes wrapped in mc:AlternateContent
                            if ("AlternateContent".equals(reader.getLocalName())) {
                                // Matched on local name, so any prefix bound to the compatibility
                                // wrapper works; the result overwrites any plain transition parsed
                                // before it.
                                transition = new AlternateTransitionElement(reader);
                                break;
                            }
                            // Unrecognised elements are skipped whole, subtree included.
                            reader.skip();
                            skipCurrentNode = true;
                            break;
                    }
                    break;

                // Text, whitespace and other non-element nodes are ignored.
                default:
                    break;
            }
        }
    }

    /**
     * Walks every attribute, trying its local name first and then the name from qualifiedName; an
     * attribute matching neither lookup is ignored, as is the default namespace declaration named
     * exactly "xmlns".
     */
    private void readAttributes(XmlReader reader) {
        boolean parsedAttr;
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getName())) {
                continue;
            }

            // Assumed matched until the default branch clears it, so the second lookup runs only
            // for names the first did not recognise.
            parsedAttr = true;
            switch (childElementNames.getId(reader.getLocalName())) {
                case 5:
                    this.showMasterSp = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 6:
                    this.showMasterPhAnim = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 7:
                    this.slideShown = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                default:
                    parsedAttr = false;
                    break;
            }
            if (parsedAttr) {
                continue;
            }

            // Retry with the resolved attribute name
            switch (childElementNames.getId(qualifiedName(reader))) {
                case 5:
                    this.showMasterSp = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 6:
                    this.showMasterPhAnim = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 7:
                    this.slideShown = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                // Attributes unknown under both names leave the flags unchanged.
                default:
                    break;
            }
        }

        // Returns the reader from the last attribute to the element node, so isEmptyElement and
        // read in parseElement act on the element rather than on an attribute.
        reader.moveToElement();
    }

    /**
     * Builds the object from the reader's current element through parseFrom.
     */
    public SlideElementData(XmlReader reader) {
        parseFrom(reader);
    }

    /**
     * Builds an unparsed instance through initDefaults.
     */
    public SlideElementData() {
        initDefaults();
    }

    /**
     * True is the default that writeElement omits, so a fresh or reset instance writes no flag
     * attributes.
     */
    @Override
    protected void reset() {
        this.showMasterSp = true;
        this.showMasterPhAnim = true;
        this.slideShown = true;
    }

    /**
     * Each delegate wraps one private member of this instance, and its getDelegateId returns a
     * fixed identifier string.
     */
    @Override
    protected void initDelegates() {
        colorMapOverrideAdder = new ColorMappingOverride.OverrideFactory() {
            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideElementData." +
                    "AddClrMapOvrInternal()";
            }
            @Override
            public ColorMappingOverride create() {
                return addColorMapOverride();
            }
        };

        colorMapOverrideSetter = new ColorMappingOverride.OverrideSetter() {
            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideElementData." +
                    "SetClrMapOvrInternal" +
                    "(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorMappingOverrideElementData)";
            }
        };

        transitionAdder = new AlternateTransitionElement.ChoiceSupplier() {
            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideElementData." +
                    "AddTransitionInternal()";
            }
            @Override
            public AlternateTransitionElement create() {
                return addTransition();
            }
        };

        transitionSetter = new AlternateTransitionElement.FallbackSetterBase() {
            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideElementData." +
                    "SetTransitionInternal" +
                    "(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_SlideTransitionElementData)";
            }
        };

        timingAdder = new SlideTimingElement.Getter() {
            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideElementData." +
                    "AddTimingInternal()";
            }
            @Override
            public SlideTimingElement get() {
                return addTiming();
            }
        };

        timingSetter = new SlideTimingElement.Setter() {
            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideElementData." +
                    "SetTimingInternal" +
                    "(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTimingElementData)";
            }
        };

        extLstAdder = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideElementData." +
                    "AddExtLstInternal()";
            }
            @Override
            public ElementBase2 get() {
                return addExtLst();
            }
        };

        extLstSetter = new ElementBase2.ElementSetter() {
            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideElementData." +
                    "SetExtLstInternal" +
                    "(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
            @Override
            public void set(ElementBase2 extensionList) {
                setExtLst(extensionList);
            }
        };
    }

    /**
     * Only the required cSld child is created; the optional children stay null until parsed or
     * added.
     */
    @Override
    protected void createChildren() {
        commonSlideData = new CommonSlideDataParser();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        // The element is always written with prefix "p" in the presentation namespace, and every
        // child is written with "p" as well.
        writer.writeStartElement("p", localName, "http://schemas.openxmlformats.org/presentationml/2006/main");

        // Each declaration is added only when the writer has no prefix bound to that URI, so a
        // declaration already in scope from an enclosing element is not repeated.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null){
            writer.writeAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");}

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null){
            writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");}

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/math") == null){
            writer.writeAttribute("xmlns", "m", null, "http://schemas.openxmlformats.org/officeDocument/2006/math");}

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/wordprocessingml/2006/main") == null){
            writer.writeAttribute("xmlns", "w", null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main");}

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing") == null){
            writer.writeAttribute("xmlns", "wp", null, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");}

        if (writer.lookupPrefix("http://schemas.microsoft.com/office/drawing/2010/main") == null){
            writer.writeAttribute("xmlns", "a14", null, "http://schemas.microsoft.com/office/drawing/2010/main");}

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/markup-compatibility/2006") == null){
            writer.writeAttribute("xmlns", "mc", null, "http://schemas.openxmlformats.org/markup-compatibility/2006");}

        if (writer.lookupPrefix("http://schemas.microsoft.com/office/powerpoint/2010/main") == null){
            writer.writeAttribute("xmlns", "p14", null, "http://schemas.microsoft.com/office/powerpoint/2010/main");}

        if (writer.lookupPrefix("http://schemas.microsoft.com/office/powerpoint/2012/main") == null){
            writer.writeAttribute("xmlns", "p15", null, "http://schemas.microsoft.com/office/powerpoint/2012/main");}

        if (writer.lookupPrefix("http://schemas.microsoft.com/office/powerpoint/2015/09/main") == null){
            writer.writeAttribute("xmlns", "p159", null, "http://schemas.microsoft.com/office/powerpoint/2015/09/main");}

        // Written only when false, so the value is always "0"; for example slideShown false gives
        // show="0", and true leaves the attribute out.
        if(!showMasterSp){
            writer.writeUriAttribute("showMasterSp", showMasterSp ? "1" : "0");}
        if(!showMasterPhAnim){
            writer.writeUriAttribute("showMasterPhAnim", showMasterPhAnim ? "1" : "0");}
        if(!slideShown){
            writer.writeUriAttribute("show", slideShown ? "1" : "0");}

        // Children are written in the order cSld, clrMapOvr, transition, timing, extLst whatever
        // order they were parsed in; commonSlideData must be non-null here.
        commonSlideData.writeElement("p", writer, "cSld");
        if (colorMapOverride != null) {
            colorMapOverride.writeElement("p", writer, "clrMapOvr");}
        if (transition != null) {
            transition.writeElement("p", writer, "transition");}
        if (timing != null) {
            timing.writeElement("p", writer, "timing");}
        if (extLst != null) {
            extLst.writeElement("p", writer, "extLst");}

        writer.writeEndElement();
    }

    public final ColorMappingOverride.OverrideFactory getColorMapOverrideAdder() {
        return colorMapOverrideAdder;
    }
    /**
     * Reached through colorMapOverrideAdder; throws if a colour-map override was already parsed or
     * added, otherwise stores and returns a new empty one.
     */
    private ColorMappingOverride addColorMapOverride() {
        if (colorMapOverride != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <clrMapOvr> element can be added.");
        }

        colorMapOverride = new ColorMappingOverride();
        return colorMapOverride;
    }

    public final AlternateTransitionElement.ChoiceSupplier getTransitionAdder() {
        return transitionAdder;
    }
    /**
     * Reached through transitionAdder; after a parsed transition or AlternateContent wrapper this
     * always throws.
     */
    private AlternateTransitionElement addTransition() {
        if (transition != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <transition> element can be added.");
        }

        transition = new AlternateTransitionElement();
        return transition;
    }

    public final AlternateTransitionElement.FallbackSetterBase getTransitionSetter() {
        return transitionSetter;
    }

    /**
     * Replaces the delegate object; no field other than transitionSetter changes.
     */
    public final void setTransitionSetter(AlternateTransitionElement.FallbackSetterBase value) {
        transitionSetter = value;
    }

    public final SlideTimingElement.Getter getTimingAdder() {
        return timingAdder;
    }
    /**
     * Reached through timingAdder; throws when timing is already set, otherwise stores and returns
     * a new empty one.
     */
    private SlideTimingElement addTiming() {
        if (timing != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <timing> element can be added.");
        }

        timing = new SlideTimingElement();
        return timing;
    }

    public final ElementBase2.ElementSetter getExtLstSetter() {
        return extLstSetter;
    }
    /**
     * Reached through extLstAdder's get; a second call throws because the first stored the new
     * list.
     */
    private ElementBase2 addExtLst() {
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }

        extLst = new ExtensionListModifyParser();
        return extLst;
    }
    /**
     * A null argument clears the list; an argument of another ElementBase2 type throws
     * ClassCastException at the cast.
     */
    private void setExtLst(ElementBase2 extLst) {
        this.extLst = (ExtensionListModifyParser) extLst;
    }

    /**
     * Backs the showMasterSp attribute; setting false makes writeElement emit showMasterSp="0".
     */
    public final boolean getMasterShapesShown() {
        return showMasterSp;
    }
    public final void setMasterShapesShown(boolean value) {
        showMasterSp = value;
    }

    /**
     * Backs the showMasterPhAnim attribute, written only when false.
     */
    public final boolean getMasterPhAnimShown() {
        return showMasterPhAnim;
    }
    public final void setMasterPhAnimShown(boolean value) {
        showMasterPhAnim = value;
    }

    /**
     * Backs the "show" attribute, written only when false.
     */
    public final boolean getSlideShown() {
        return slideShown;
    }
    public final void setSlideShown(boolean value) {
        slideShown = value;
    }

    /**
     * Returns the live cSld child, so changes to it appear in the next writeElement.
     */
    public final CommonSlideDataParser getCommonSlideData() {
        return commonSlideData;
    }

    public final ColorMappingOverride getColorMapOverride() {
        return colorMapOverride;
    }

    /**
     * Either a plain transition or one read from an AlternateContent wrapper, whichever was parsed
     * last, or one made by addTransition.
     */
    public final AlternateTransitionElement getTransition() {
        return transition;
    }

    public final SlideTimingElement getTiming() {
        return timing;
    }

    /**
     * Returned as ElementBase2, though only ExtensionListModifyParser instances are stored.
     */
    public final ElementBase2 getExtLst() {
        return extLst;
    }
}
