/*
 * Reads and writes one slide layout XML element. Parsing first reads attributes into flag and
 * string fields, then walks the children, building a child object for each of six known element
 * names and skipping any other subtree. Writing emits the start element, declares only the
 * namespace prefixes not yet in scope, and writes each attribute only when it differs from the
 * defaults set in reset. It then writes the cSld child, which is always present, followed by each
 * optional child that is not null, in a fixed order. The delegate objects built in initDelegates
 * let outside code create each optional child at most once, and replace some of them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class SlideLayoutData extends ElementBase3 {
	/**
	 * Defaults to true in reset; writeElement writes the attribute only when the flag is false.
	 */
	private boolean showMasterSp;
	private boolean showMasterPhAnim;
	/**
	 * Defaults to the empty string, and an empty value is left out on write.
	 */
	private String matchingName;
	private byte type;
	private boolean preserve;
	private boolean userDrawn;
	/**
	 * Required child: writeElement calls it without a null check, so createChildren or a parsed
	 * cSld element must have set it before writing.
	 */
	private CommonSlideDataParser commonSlideData;
	/**
	 * Optional children: null means absent and writeElement leaves them out; a parsed element
	 * replaces any earlier value.
	 */
	private ColorMappingOverride clrMapOvr;
	private AlternateTransitionElement transition;
	private SlideTimingElement timing;
	private HeaderFooterElement hf;
	private ExtensionListModifyParser extLst;
	/**
	 * Delegate objects created by initDelegates; the adders route to the private add methods and
	 * only the hf and extLst setters forward a value.
	 */
	private ColorMappingOverride.OverrideFactory clrMapOvrAdder;
	private ColorMappingOverride.OverrideSetter clrMapOvrSetter;
	private AlternateTransitionElement.ChoiceSupplier transitionAdder;
	private AlternateTransitionElement.FallbackSetterBase transitionSetter;
	private SlideTimingElement.Getter timingAdder;
	private SlideTimingElement.Setter timingSetter;
	private HeaderFooterElement.GetExtLstDelegate hfAdder;
	private HeaderFooterElement.SetExtLstDelegate hfSetter;
	private ElementBase2.ElementSupplier extLstAdder;
	private ElementBase2.ElementSetter extLstSetter;
	/**
	 * Byte code for the layout type "cust", filled in by the static initializer; reset uses it as
	 * the default type, and writeElement omits the type attribute when the type equals it.
	 */
	public static final byte customType;

	@Override
	protected void parseElement(XmlReader reader) {
	    // The local name is kept so the loop stops at this element's own end tag rather than at
	    // the first end element it meets.
	    String elementName = reader.getLocalName();
	    // Attributes come first; readAttributes ends on moveToElement, so isEmptyElement is asked
	    // of the element itself.
	    readAttributes(reader);
	    // An empty element has no children, and reading on would consume the nodes that follow it.
	    if (reader.isEmptyElement())
	        return;
	    // Set to 1 after skip() so the next loop test reuses the node skip() already moved to.
	    int skipped = 0;
	    // After skip() the reader already stands on the next node, so read() is only called
	    // when nothing was skipped or the input has ended. Node type 1 is an element, 15 an end element.
	    while ((skipped != 0 && !reader.isEof() || reader.read())
	            && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
	        skipped = 0;
	        if (reader.getNodeType() == XmlReader.ELEMENT)
	            switch (childNames.indexOf(reader.getLocalName())) {
	            case 0:
	                commonSlideData = new CommonSlideDataParser(reader);
	                break;
	            case 1:
	                clrMapOvr = new ColorMappingOverride(reader);
	                break;
	            case 2:
	                transition = new AlternateTransitionElement(reader);
	                break;
	            case 3:
	                timing = new SlideTimingElement(reader);
	                break;
	            case 4:
	                hf = new HeaderFooterElement(reader);
	                break;
	            case 5:
	                extLst = new ExtensionListModifyParser(reader);
	                break;
	            default:
	                // skip() passes over the whole unknown subtree, including its nested elements.
	                reader.skip();
	                skipped = 1;
	                break;
	            }
	    }
	}

	private void readAttributes(XmlReader reader) {
	    // Visits every attribute of the current element in turn.
	    for(; reader.moveToNextAttribute(); ) {
	        // Namespace declarations such as xmlns:a carry the prefix xmlns and are not layout
	        // attributes.
	        if ("xmlns".equals(reader.getPrefix())) {
	            continue;
	        }

	        boolean known = true;
	        // Indices 6 to 11 of childNames are attribute names; the qualified name matches
	        // unprefixed attributes such as type directly.
	        switch(childNames.indexOf(reader.getName())) {
	        case 6:
	            showMasterSp = XmlValueConverter.parseBoolean(reader.getValue());
	            break;
	        case 7:
	            showMasterPhAnim = XmlValueConverter.parseBoolean(reader.getValue());
	            break;
	        case 8:
	            matchingName = reader.getValue();
	            break;
	        case 9:
	            // The string is turned into the byte code that getType and writeElement use.
	            type = SlideLayoutTypes.parseLayoutType(reader.getValue());
	            break;
	        case 10:
	            preserve = XmlValueConverter.parseBoolean(reader.getValue());
	            break;
	        case 11:
	            userDrawn = XmlValueConverter.parseBoolean(reader.getValue());
	            break;
	        default:
	            known = false;
	        }

	        // unknown name: try again with the name resolved by the base class
	        if (!known) {
	            // An attribute that matches in neither lookup is ignored without an error.
	            switch(childNames.indexOf(qualifiedName(reader))) {
	            case 6:
	                showMasterSp = XmlValueConverter.parseBoolean(reader.getValue());
	                break;
	            case 7:
	                showMasterPhAnim = XmlValueConverter.parseBoolean(reader.getValue());
	                break;
	            case 8:
	                matchingName = reader.getValue();
	                break;
	            case 9:
	                type = SlideLayoutTypes.parseLayoutType(reader.getValue());
	                break;
	            case 10:
	                preserve = XmlValueConverter.parseBoolean(reader.getValue());
	                break;
	            case 11:
	                userDrawn = XmlValueConverter.parseBoolean(reader.getValue());
	            }
	        }
	    }

	    // Moves the reader back from the last attribute to the element so parseElement can
	    // continue from it.
	    reader.moveToElement();
	}

	public SlideLayoutData(XmlReader reader) {
	    this.parseFrom(reader);
	}

	public SlideLayoutData() {
	    this.initDefaults();
	}

	@Override
	protected void reset() {
	    // These values are exactly the ones writeElement leaves out, so a layout with
	    // showMasterSp="1" and type "cust" is written with neither attribute.
	    showMasterSp = true;
	    showMasterPhAnim = true;
	    matchingName = "";
	    type = customType;
	    preserve = false;
	    userDrawn = false;
	}

	@Override
	protected void initDelegates() {
	    // Each delegate returns a fixed identifier string from getDelegateId; the create or get
	    // call builds the child through the matching add method of this instance.
	    clrMapOvrAdder = new ColorMappingOverride.OverrideFactory() {
	        @Override
	        public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideLayoutElementData.AddClrMapOvrInternal()"; }

	        @Override
	        public ColorMappingOverride create() { return addClrMapOvr(); }
	    };
	    // Only getDelegateId is defined here, so this delegate does not assign clrMapOvr.
	    clrMapOvrSetter = new ColorMappingOverride.OverrideSetter() {
	        @Override
	        public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideLayoutElementData.SetClrMapOvrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorMappingOverrideElementData)"; }

	    };
	    transitionAdder = new AlternateTransitionElement.ChoiceSupplier() {
	        @Override
	        public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideLayoutElementData.AddTransitionInternal()"; }

	        @Override
	        public AlternateTransitionElement create() { return addTransition(); }
	    };
	    transitionSetter = new AlternateTransitionElement.FallbackSetterBase() {
	        @Override
	        public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideLayoutElementData.SetTransitionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_SlideTransitionElementData)"; }

	    };
	    timingAdder = new SlideTimingElement.Getter() {
	        @Override
	        public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideLayoutElementData.AddTimingInternal()"; }

	        @Override
	        public SlideTimingElement get() { return addTiming(); }
	    };
	    timingSetter = new SlideTimingElement.Setter() {
	        @Override
	        public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideLayoutElementData.SetTimingInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTimingElementData)"; }

	    };
	    hfAdder = new HeaderFooterElement.GetExtLstDelegate() {
	        @Override
	        public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideLayoutElementData.AddHfInternal()"; }

	        @Override
	        public HeaderFooterElement get() { return addHf(); }
	    };
	    // Forwards to setHf, which replaces the current hf without checking.
	    hfSetter = new HeaderFooterElement.SetExtLstDelegate() {
	        @Override
	        public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideLayoutElementData.SetHfInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HeaderFooterElementData)"; }

	        @Override
	        public void set(HeaderFooterElement value) { setHf(value); }
	    };
	    extLstAdder = new ElementBase2.ElementSupplier() {
	        @Override
	        public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideLayoutElementData.AddExtLstInternal()"; }

	        @Override
	        public ElementBase2 get() { return addExtLst(); }
	    };
	    // Forwards to setExtLst, which casts the value to ExtensionListModifyParser.
	    extLstSetter = new ElementBase2.ElementSetter() {
	        @Override
	        public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideLayoutElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)"; }

	        @Override
	        public void set(ElementBase2 value) { setExtLst(value); }
	    };
	}

	@Override
	protected void createChildren() {
	    // Only the required cSld child is created; the optional children stay null until parsed or
	    // added.
	    commonSlideData = new CommonSlideDataParser();
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName) {
	    // The element always goes out with the p prefix and the presentation namespace, whatever
	    // prefix argument is passed in.
	    writer.writeStartElement("p", localName, "http://schemas.openxmlformats.org/presentationml/2006/main");
	    // Each check adds a declaration only when the writer has no prefix for that namespace, so
	    // an element nested in an outer one that already declared it does not repeat it.
	    if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null) {
	        writer.writeAttributeString("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
	    }

	    if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
	        writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
	    }

	    if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/math") == null) {
	        writer.writeAttributeString("xmlns", "m", null, "http://schemas.openxmlformats.org/officeDocument/2006/math");
	    }

	    if (writer.lookupPrefix("http://schemas.openxmlformats.org/wordprocessingml/2006/main") == null) {
	        writer.writeAttributeString("xmlns", "w", null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
	    }

	    if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing") == null) {
	        writer.writeAttributeString("xmlns", "wp", null, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");
	    }

	    if (writer.lookupPrefix("http://schemas.microsoft.com/office/drawing/2010/main") == null) {
	        writer.writeAttributeString("xmlns", "a14", null, "http://schemas.microsoft.com/office/drawing/2010/main");
	    }

	    if (writer.lookupPrefix("http://schemas.openxmlformats.org/markup-compatibility/2006") == null) {
	        writer.writeAttributeString("xmlns", "mc", null, "http://schemas.openxmlformats.org/markup-compatibility/2006");
	    }

	    if (writer.lookupPrefix("http://schemas.microsoft.com/office/powerpoint/2010/main") == null) {
	        writer.writeAttributeString("xmlns", "p14", null, "http://schemas.microsoft.com/office/powerpoint/2010/main");
	    }

	    if (writer.lookupPrefix("http://schemas.microsoft.com/office/powerpoint/2012/main") == null) {
	        writer.writeAttributeString("xmlns", "p15", null, "http://schemas.microsoft.com/office/powerpoint/2012/main");
	    }

	    if (writer.lookupPrefix("http://schemas.microsoft.com/office/powerpoint/2015/09/main") == null) {
	        writer.writeAttributeString("xmlns", "p159", null, "http://schemas.microsoft.com/office/powerpoint/2015/09/main");
	    }

	    // Reached only when the flag is false, so the value written is always "0".
	    if (!showMasterSp) {
	        writer.writeAttributeString("showMasterSp", showMasterSp ? "1" : "0");
	    }

	    if (!showMasterPhAnim) {
	        writer.writeAttributeString("showMasterPhAnim", showMasterPhAnim ? "1" : "0");
	    }

	    // An empty matching name is the default and produces no attribute.
	    if (!"".equals(matchingName)) {
	        writer.writeAttributeString("matchingName", matchingName);
	    }

	    // For example, a title layout type differs from customType and is written through
	    // formatLayoutType, while "cust" is never written.
	    if (type != customType) {
	        writer.writeAttributeString("type", SlideLayoutTypes.formatLayoutType(type));
	    }

	    // Reached only when the flag is true, so "1" is written; the same holds for userDrawn
	    // below.
	    if (preserve) {
	        writer.writeAttributeString("preserve", preserve ? "1" : "0");
	    }

	    if (userDrawn) {
	        writer.writeAttributeString("userDrawn", userDrawn ? "1" : "0");
	    }

	    // Children are written in the same order as indices 0 to 5 of childNames, with cSld first.
	    commonSlideData.writeElement("p", writer, "cSld");
	    if (clrMapOvr != null) {
	        clrMapOvr.writeElement("p", writer, "clrMapOvr");
	    }

	    if (transition != null) {
	        transition.writeElement("p", writer, "transition");
	    }

	    if (timing != null) {
	        timing.writeElement("p", writer, "timing");
	    }

	    if (hf != null) {
	        hf.writeElement("p", writer, "hf");
	    }

	    if (extLst != null) {
	        extLst.writeElement("p", writer, "extLst");
	    }

	    writer.writeEndElement();
	}

	/**
	 * Returns the factory through which callers add a clrMapOvr child.
	 */
	public final ColorMappingOverride.OverrideFactory getClrMapOvrAdder() {
	    return clrMapOvrAdder;
	}

	/**
	 * Allows at most one instance: a first call creates and stores an empty child, and a second
	 * call throws the package's Exception.
	 */
	private ColorMappingOverride addClrMapOvr() {
	    if (clrMapOvr != null) {
	        throw new Exception("Only one <clrMapOvr> element can be added.");
	    } else {
	        clrMapOvr = new ColorMappingOverride();
	        return clrMapOvr;
	    }
	}

	public final AlternateTransitionElement.ChoiceSupplier getTransitionAdder() {
	    return transitionAdder;
	}

	/**
	 * Same one-only rule as addClrMapOvr, applied to the transition child.
	 */
	private AlternateTransitionElement addTransition() {
	    if (transition != null) {
	        throw new Exception("Only one <transition> element can be added.");
	    } else {
	        transition = new AlternateTransitionElement();
	        return transition;
	    }
	}

	public final SlideTimingElement.Getter getTimingAdder() {
	    return timingAdder;
	}

	/**
	 * Same one-only rule, applied to the timing child.
	 */
	private SlideTimingElement addTiming() {
	    if (timing != null) {
	        throw new Exception("Only one <timing> element can be added.");
	    } else {
	        timing = new SlideTimingElement();
	        return timing;
	    }
	}

	public final HeaderFooterElement.GetExtLstDelegate getHfAdder() {
	    return hfAdder;
	}

	/**
	 * Same one-only rule for hf; setHf can still replace or clear the child afterwards.
	 */
	private HeaderFooterElement addHf() {
	    if (hf != null) {
	        throw new Exception("Only one <hf> element can be added.");
	    } else {
	        hf = new HeaderFooterElement();
	        return hf;
	    }
	}

	/**
	 * Passing null removes the hf child, so it is no longer written.
	 */
	private void setHf(HeaderFooterElement value) {
	    hf = value;
	}

	public final ElementBase2.ElementSetter getExtLstSetter() {
	    return extLstSetter;
	}

	/**
	 * Creates an ExtensionListModifyParser, which setExtLst's cast also expects.
	 */
	private ElementBase2 addExtLst() {
	    if (extLst != null) {
	        throw new Exception("Only one <extLst> element can be added.");
	    } else {
	        extLst = new ExtensionListModifyParser();
	        return extLst;
	    }
	}

	/**
	 * A value of any other ElementBase2 subtype fails this cast with ClassCastException; null
	 * passes and clears the child.
	 */
	private void setExtLst(ElementBase2 value) {
	    extLst = (ExtensionListModifyParser)value;
	}

	public final boolean isShowMasterSp() {
	    return showMasterSp;
	}

	public final void setShowMasterSp(boolean value) {
	    showMasterSp = value;
	}

	public final boolean isShowMasterPhAnim() {
	    return showMasterPhAnim;
	}

	public final void setShowMasterPhAnim(boolean value) {
	    showMasterPhAnim = value;
	}

	public final String getMatchingName() {
	    return matchingName;
	}

	public final void setMatchingName(String value) {
	    matchingName = value;
	}

	/**
	 * Returns the SlideLayoutTypes byte code; customType means the attribute is absent.
	 */
	public final byte getType() {
	    return type;
	}

	public final void setType(byte value) {
	    type = value;
	}

	public final boolean isPreserve() {
	    return preserve;
	}

	public final void setPreserve(boolean value) {
	    preserve = value;
	}

	public final boolean isUserDrawn() {
	    return userDrawn;
	}

	public final void setUserDrawn(boolean value) {
	    userDrawn = value;
	}

	/**
	 * Not null once createChildren has run or a cSld element has been parsed.
	 */
	public final CommonSlideDataParser getCommonSlideData() {
	    return commonSlideData;
	}

	public final ColorMappingOverride getClrMapOvr() {
	    return clrMapOvr;
	}

	public final AlternateTransitionElement getTransition() {
	    return transition;
	}

	public final SlideTimingElement getTiming() {
	    return timing;
	}

	public final HeaderFooterElement getHf() {
	    return hf;
	}

	/**
	 * Exposed as the base type ElementBase2, though the stored object is always an
	 * ExtensionListModifyParser.
	 */
	public final ElementBase2 getExtLst() {
	    return extLst;
	}

	/**
	 * One table serves both child elements and attributes; the switch cases depend on these index
	 * positions, so inserting or reordering names breaks parsing.
	 */
	private static final AttributeNameTable childNames;

	static {
	    // Runs before any instance exists, so reset and writeElement always see the final
	    // customType value.
	    customType = SlideLayoutTypes.parseLayoutType("cust");
	    childNames = new AttributeNameTable("cSld", "clrMapOvr", "transition", "timing", "hf", "extLst", "showMasterSp", "showMasterPhAnim", "matchingName", "type", "preserve", "userDrawn");
	}
}
