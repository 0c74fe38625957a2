/*
 * Reads and writes a presentation slide master element. Parsing takes the preserve attribute
 * through readAttributes, then hands each known child element to its own class, built from the
 * same reader, and keeps it in one field per child; unknown children are skipped. Writing emits
 * the element with its namespace declarations, preserve when true, and the children in a fixed
 * order, with cSld and clrMap written unconditionally and the rest only when set. Delegates built
 * in initDelegates let other code add a child, which throws if that child already exists, or
 * replace hf and extLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SlideMasterData extends ElementBase3 {
    /**
     * Defaults to false and is set back to false by reset; writeElement writes it only when true.
     */
    private boolean preserve;
    /**
     * cSld and clrMap are made by createChildren and written without a null check, unlike the
     * other children, which stay null until parsed or added.
     */
    private CommonSlideDataParser commonSlideData;
    private ColorMapping colorMapping;
    private SlideLayoutIdList sldLayoutIdList;

    private AlternateTransitionElement transition;

    private SlideTimingElement timing;

    private HeaderFooterElement headerFooter;

    private MasterTextStylesElement txStyles;

    private ExtensionListModifyParser extLst;

    /**
     * The adder and setter fields below are filled only by initDelegates; the getters that expose
     * them return null before it runs.
     */
    private SlideLayoutIdList.SlideLayoutIdListFactory sldLayoutIdListAdder;

    private SlideLayoutIdList.SlideLayoutIdListAppender sldLayoutIdListSetter;

    private AlternateTransitionElement.ChoiceSupplier transitionAdder;

    private AlternateTransitionElement.FallbackSetterBase transitionSetter;

    private SlideTimingElement.Getter timingAdder;

    private SlideTimingElement.Setter timingSetter;

    private HeaderFooterElement.GetExtLstDelegate headerFooterAdder;

    private HeaderFooterElement.SetExtLstDelegate headerFooterSetter;

    private MasterTextStylesElement.MasterTextStylesAdderDelegate txStylesAdder;

    private MasterTextStylesElement.MasterTextStylesSetterDelegate txStylesSetter;

    private ElementBase2.ElementSupplier extLstAdder;

    private ElementBase2.ElementSetter extLstSetter;

    /**
     * One table serves both child elements and the attribute: indexes 0 to 7 name children in
     * writing order, and 8 is preserve, which only readAttributes looks for. A child element named
     * preserve therefore gets index 8, which has no case in parseElement, and is skipped like an
     * unknown name.
     */
    private static final AttributeNameTable childElementNames =
            new AttributeNameTable("cSld", "clrMap", "sldLayoutIdLst",
                    "transition", "timing", "hf", "txStyles", "extLst",
                    "preserve");

    @Override
    protected void parseElement(XmlReader reader) {
        // Captured before the attributes are read, so the loop below can stop on a node whose
        // getName() matches this name.
        String parentElement = reader.getName();
        this.readAttributes(reader);
        // When isEmptyElement() is true no child loop runs, and every child field keeps the value it had
        // before.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean itemProcessed = false;
        // After a skipped element the reader already stands on the next node.
        while ((itemProcessed && !reader.isEof() || reader.read()) &&
                (reader.getNodeType() != XmlReader.END_ELEMENT ||
                        !StringHelper.areEqual(reader.getName(),
                                parentElement))) {
            itemProcessed = false;
            // Only nodes where getNodeType() is 1 are dispatched; any other node just lets the loop
            // move on.
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Each known child is parsed by a constructor taking the reader and not by
                // reader.skip(), so itemProcessed stays false and the loop calls read() next. A
                // repeated child replaces the earlier one; two timing elements, for example, leave
                // only the second in timing.
                switch (childElementNames.indexOf(reader.getName())) {
                    case 0:
                        commonSlideData = new CommonSlideDataParser(reader);
                        break;
                    case 1:
                        colorMapping = new ColorMapping(reader);
                        break;
                    case 2:
                        sldLayoutIdList = new SlideLayoutIdList(reader);
                        break;
                    case 3:
                        transition = new AlternateTransitionElement(reader);
                        break;
                    case 4:
                        timing = new SlideTimingElement(reader);
                        break;
                    case 5:
                        headerFooter = new HeaderFooterElement(reader);
                        break;
                    case 6:
                        txStyles = new MasterTextStylesElement(reader);
                        break;
                    case 7:
                        extLst = new ExtensionListModifyParser(reader);
                        break;
                    default:
                        reader.skip();
                        itemProcessed = true;
                        break;
                }
            }
        }
    }


    private void readAttributes(XmlReader reader) {

        while (reader.moveToNextAttribute()) {
            // Attributes with the xmlns prefix are namespace declarations and are passed over
            // before any lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean handled = true;
            // Only index 8 is accepted here; a name found at indexes 0 to 7 is a child name, not
            // an attribute, and falls to the default case like an unknown name.
            switch (childElementNames.indexOf(reader.getName())) {
                case 8:
                    this.preserve = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }

            // When the name from getName is not in the table, the key from readChildKey is tried
            // against the same table, so preserve is also found under that key.
            if (!handled) {
                switch (childElementNames
                        .indexOf(qualifiedName(reader))) {
                    case 8:
                        this.preserve = XmlConvert.toBoolean(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }
        // Moves the reader back from the last attribute to the element, so the isEmptyElement
        // check and the read loop in parseElement act on the element node.
        reader.moveToElement();
    }

    /**
     * Parses from the element the reader stands on, through the base class's parseFrom.
     */
    public SlideMasterData(XmlReader reader) {
        parseFrom(reader);
    }

    /**
     * Builds an instance without XML through initDefaults.
     */
    public SlideMasterData() {
        initDefaults();
    }

    /**
     * Resets only preserve; the child fields keep whatever they hold.
     */
    @Override
    protected void reset() {
        this.preserve = false;
    }

    /**
     * Wires each delegate to this instance: the adders forward create or get to the private add
     * methods, so a new child is stored in this object and not only returned, and the hf and
     * extLst setters forward set to the private set methods. Each getDelegateId returns a fixed
     * identifier string.
     */
    @Override
    protected void initDelegates() {
        sldLayoutIdListAdder = new SlideLayoutIdList.SlideLayoutIdListFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.AddSldLayoutIdLstInternal()";
            }

            @Override
            public SlideLayoutIdList create() {
                return SlideMasterData.this.addSldLayoutIdListInternal();
            }
        };
        sldLayoutIdListSetter = new SlideLayoutIdList.SlideLayoutIdListAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.SetSldLayoutIdLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideLayoutIdListElementData)";
            }
        };
        transitionAdder = new AlternateTransitionElement.ChoiceSupplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.AddTransitionInternal()";
            }

            @Override
            public AlternateTransitionElement create() {
                return SlideMasterData.this.addTransitionInternal();
            }
        };
        transitionSetter = new AlternateTransitionElement.FallbackSetterBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.SetTransitionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_SlideTransitionElementData)";
            }
        };
        timingAdder = new SlideTimingElement.Getter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.AddTimingInternal()";
            }

            @Override
            public SlideTimingElement get() {
                return SlideMasterData.this.addTimingInternal();
            }
        };
        timingSetter = new SlideTimingElement.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.SetTimingInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTimingElementData)";
            }
        };
        headerFooterAdder = new HeaderFooterElement.GetExtLstDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.AddHfInternal()";
            }

            @Override
            public HeaderFooterElement get() {
                return SlideMasterData.this.addHeaderFooterInternal();
            }
        };
        headerFooterSetter = new HeaderFooterElement.SetExtLstDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.SetHfInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HeaderFooterElementData)";
            }

            @Override
            public void set(HeaderFooterElement value) {
                SlideMasterData.this.setHeaderFooterInternal(value);
            }
        };
        txStylesAdder = new MasterTextStylesElement.MasterTextStylesAdderDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.AddTxStylesInternal()";
            }

            @Override
            public MasterTextStylesElement get() {
                return SlideMasterData.this.addTxStylesInternal();
            }
        };
        txStylesSetter = new MasterTextStylesElement.MasterTextStylesSetterDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.SetTxStylesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterTextStylesElementData)";
            }
        };
        extLstAdder = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get() {
                return SlideMasterData.this.addExtLstInternal();
            }
        };
        extLstSetter = new ElementBase2.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideMasterElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 value) {
                SlideMasterData.this.setExtLstInternal(value);
            }
        };
    }

    /**
     * Creates only the two children that writeElement writes without a null check; the other six
     * child fields are left null, so by default they are not written.
     */
    @Override
    protected void createChildren() {
        commonSlideData = new CommonSlideDataParser();
        colorMapping = new ColorMapping();
    }

    /**
     * Writes a p element named writingName, first declaring each of ten prefixes (a, r, m, w, wp,
     * a14, mc, p14, p15, p159) only when lookupPrefix finds no prefix for its namespace, so a
     * namespace the writer already has a prefix for is not declared again.
     */
    @Override
    public void writeElement(final String prefix, final UriMappingWriter writer,
                             String writingName) {
        writer.writeStartElement("p", writingName,
                "http://schemas.openxmlformats.org/presentationml/2006/main");
        if (writer.lookupPrefix(
                "http://schemas.openxmlformats.org/drawingml/2006/main") == null) {
            writer.writeAttribute("xmlns", "a", null,
                    "http://schemas.openxmlformats.org/drawingml/2006/main");
        }
        if (writer.lookupPrefix(
                "http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeAttribute("xmlns", "r", null,
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        if (writer.lookupPrefix(
                "http://schemas.openxmlformats.org/officeDocument/2006/math") == null) {
            writer.writeAttribute("xmlns", "m", null,
                    "http://schemas.openxmlformats.org/officeDocument/2006/math");
        }
        if (writer.lookupPrefix(
                "http://schemas.openxmlformats.org/wordprocessingml/2006/main") == null) {
            writer.writeAttribute("xmlns", "w", null,
                    "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        }
        if (writer.lookupPrefix(
                "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing") == null) {
            writer.writeAttribute("xmlns", "wp", null,
                    "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");
        }
        if (writer.lookupPrefix(
                "http://schemas.microsoft.com/office/drawing/2010/main") == null) {
            writer.writeAttribute("xmlns", "a14", null,
                    "http://schemas.microsoft.com/office/drawing/2010/main");
        }
        if (writer.lookupPrefix(
                "http://schemas.openxmlformats.org/markup-compatibility/2006") == null) {
            writer.writeAttribute("xmlns", "mc", null,
                    "http://schemas.openxmlformats.org/markup-compatibility/2006");
        }
        if (writer.lookupPrefix(
                "http://schemas.microsoft.com/office/powerpoint/2010/main") == null) {
            writer.writeAttribute("xmlns", "p14", null,
                    "http://schemas.microsoft.com/office/powerpoint/2010/main");
        }
        if (writer.lookupPrefix(
                "http://schemas.microsoft.com/office/powerpoint/2012/main") == null) {
            writer.writeAttribute("xmlns", "p15", null,
                    "http://schemas.microsoft.com/office/powerpoint/2012/main");
        }
        if (writer.lookupPrefix(
                "http://schemas.microsoft.com/office/powerpoint/2015/09/main") == null) {
            writer.writeAttribute("xmlns", "p159", null,
                    "http://schemas.microsoft.com/office/powerpoint/2015/09/main");
        }
        // The attribute is written only when preserve is true, so its value is 1; when false it is
        // left out.
        if (this.preserve == true) {
            writer.writeUriAttribute("preserve",
                    this.preserve ? "1" : "0");
        }
        // Children go out in the order cSld, clrMap, sldLayoutIdLst, transition, timing, hf,
        // txStyles, extLst, each under the p prefix; a null optional child is left out entirely,
        // so a master holding only the two created children yields just cSld and clrMap.
        this.commonSlideData.writeElement("p", writer, "cSld");
        this.colorMapping.writeElement("p", writer, "clrMap");
        if (this.sldLayoutIdList != null) {
            this.sldLayoutIdList.writeElement("p", writer, "sldLayoutIdLst");
        }
        if (this.transition != null) {
            this.transition.writeElement("p", writer, "transition");
        }
        if (this.timing != null) {
            this.timing.writeElement("p", writer, "timing");
        }
        if (this.headerFooter != null) {
            this.headerFooter.writeElement("p", writer, "hf");
        }
        if (this.txStyles != null) {
            this.txStyles.writeElement("p", writer, "txStyles");
        }
        if (this.extLst != null) {
            this.extLst.writeElement("p", writer, "extLst");
        }
        writer.flush();
    }

    /**
     * Returns the delegate set by initDelegates; its create adds a new sldLayoutIdLst to this
     * master.
     */
    public final SlideLayoutIdList.SlideLayoutIdListFactory getSldLayoutIdListAdder() {
        return sldLayoutIdListAdder;
    }

    /**
     * Allows one list per master: if parsing or an earlier call has set the field, this throws,
     * otherwise the new empty list is stored and returned. After a master with an sldLayoutIdLst
     * child is parsed, for example, the first call already throws.
     */
    private SlideLayoutIdList addSldLayoutIdListInternal() {
    if (this.sldLayoutIdList != null)
        throw new com.aspose.slides.exceptions.Exception("Only one <sldLayoutIdLst> element can be added.");
    this.sldLayoutIdList = new SlideLayoutIdList();
        return this.sldLayoutIdList;
    }

    public final AlternateTransitionElement.ChoiceSupplier getTransitionAdder() {
        return transitionAdder;
    }

    /**
     * Same one-only rule for transition: a second call throws instead of replacing the existing
     * element.
     */
    private AlternateTransitionElement addTransitionInternal() {
        if (this.transition != null) {
            throw new com.aspose.slides.exceptions.Exception(
                    "Only one <transition> element can be added.");
        }
        this.transition = new AlternateTransitionElement();
        return this.transition;
    }

    public final SlideTimingElement.Getter getTimingAdder() {
        return timingAdder;
    }

    /**
     * Throws when timing is already set, otherwise stores and returns a new empty
     * SlideTimingElement.
     */
    private SlideTimingElement addTimingInternal() {
        if (this.timing != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <timing> element can be added.");
        }
        this.timing = new SlideTimingElement();
        return this.timing;
    }

    public final HeaderFooterElement.GetExtLstDelegate getHeaderFooterAdder() {
        return headerFooterAdder;
    }

    /**
     * Throws when hf is present, so replacing an existing hf has to go through
     * setHeaderFooterInternal.
     */
    private HeaderFooterElement addHeaderFooterInternal() {
        if (this.headerFooter != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <hf> element can be added.");
        }
        this.headerFooter = new HeaderFooterElement();
        return this.headerFooter;
    }

    /**
     * Replaces hf without the one-only check; passing null removes it, and writeElement then
     * leaves it out.
     */
    private void setHeaderFooterInternal(HeaderFooterElement value) {
        this.headerFooter = value;
    }

    public final MasterTextStylesElement.MasterTextStylesAdderDelegate getTxStylesAdder() {
        return txStylesAdder;
    }

    /**
     * Same rule for txStyles: it throws when one is present, otherwise stores a new empty element.
     */
    private MasterTextStylesElement addTxStylesInternal() {
        if (this.txStyles != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <txStyles> element can be added.");
         }
        this.txStyles = new MasterTextStylesElement();
        return this.txStyles;
    }

    /**
     * Returns the extLst setter delegate made in initDelegates; it is null before that runs.
     */
    public final ElementBase2.ElementSetter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * Creates an ExtensionListModifyParser, the concrete type the field holds, and throws if
     * extLst is already set.
     */
    private ElementBase2 addExtLstInternal() {
        if (this.extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        this.extLst = new ExtensionListModifyParser();
        return this.extLst;
    }

    /**
     * The cast requires an ExtensionListModifyParser; any other ElementBase2 throws
     * ClassCastException, while null is accepted and clears extLst.
     */
    private void setExtLstInternal(ElementBase2 value) {
        this.extLst = (ExtensionListModifyParser) value;
    }

	/**
	 * Backs the preserve attribute; setting it to true makes writeElement emit it.
	 */
	public final boolean isPreserve() {
		return preserve;
	}

	public final void setPreserve(boolean value) {
		this.preserve = value;
	}

	/**
	 * Set by createChildren or replaced by a parsed cSld child.
	 */
	public final CommonSlideDataParser getCommonSlideData() {
		return commonSlideData;
	}

	public final ColorMapping getClrMapData() {
		return colorMapping;
	}

	/**
	 * This getter and the ones after it return null for a child that was neither parsed nor added.
	 */
	public final SlideLayoutIdList getSldLayoutIdListData() {
		return sldLayoutIdList;
	}

	public final AlternateTransitionElement getTransitionData() {
		return transition;
	}

	public final SlideTimingElement getTimingData() {
		return timing;
	}

	public final HeaderFooterElement getHeaderFooterData() {
		return headerFooter;
	}

	public final MasterTextStylesElement getTxStylesData() {
		return txStyles;
	}

	public final ElementBase2 getExtLstData() {
		return extLst;
	}
}
