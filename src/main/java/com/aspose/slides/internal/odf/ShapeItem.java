/*
 * Models a diagram layout definition element with three string attributes, repeated title and desc
 * children, and single catLst, sampData, styleData, clrData, layoutNode and extLst children. One
 * name table serves both parse passes: parseElement maps child element names to indices 0 to 7 and
 * builds the matching child from the reader, while parseAttributes maps attribute names to 8 to
 * 10. reset fills attribute defaults and empty title and description lists, and createChildren
 * supplies a layoutNode. writeElement declares any missing namespace prefixes, writes only
 * attributes that differ from their defaults, then writes the children in a fixed order. The
 * handler fields pair each child with add and set delegates identified by strings; only the extLst
 * pair calls back into this object.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ShapeItem extends ElementBase3 {
    /**
     * The three attribute fields are filled from attributes of the same names. reset sets uniqueId
     * and defStyle to empty and minVer to the diagram namespace, and writeElement omits each one
     * while it holds that default.
     */
    private String uniqueId;
    private String minVer;
    private String defStyle;

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean isEndElement = false;
        // When a child was skipped, the reader already stands on the next node, so the flag avoids
        // a read that would step past it; otherwise read advances as usual.
        while (isEndElement && !reader.isEof() || reader.read()) {
            isEndElement = false;
            // Node type 15 is an end element, 1 a start element.
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), elementName)) {
                break;
            }
            if (reader.getNodeType() != XmlReader.ELEMENT) {
                continue;
            }
            // Indices follow the table order, 0 title through 7 extLst. Titles and descriptions
            // are appended to their lists, while every other child replaces whatever was held
            // before, so with two catLst elements the second wins.
            switch (childNames.lookup(reader.getName())) {
            case 0:
                LanguageValueParser title = new LanguageValueParser(reader);
                titles.addItem(title);
                break;
            case 1:
                LangElement desc = new LangElement(reader);
                descriptions.addItem(desc);
                break;
            case 2:
                catLst = new CategoriesElementData(reader);
                break;
            case 3:
                sampData = new SampleDataElement(reader);
                break;
            case 4:
                // styleData and clrData reuse SampleDataElement and differ only in the field and
                // in the name written back.
                styleData = new SampleDataElement(reader);
                break;
            case 5:
                clrData = new SampleDataElement(reader);
                break;
            case 6:
                layoutNode = new LayoutNodeElement(reader);
                break;
            case 7:
                extLst = new ExtensionList2(reader);
                break;
            // Unknown children, and the attribute-only names 8 to 10 if they appear as elements,
            // are skipped along with their subtrees.
            default:
                reader.skip();
                isEndElement = true;
                break;
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            // Attributes share the child table, so only indices 8 uniqueId, 9 minVer and 10
            // defStyle are used here; a child name used as an attribute falls to default.
            switch (childNames.lookup(reader.getLocalName())) {
            case 8:
                uniqueId = reader.getValue();
                break;
            case 9:
                minVer = reader.getValue();
                break;
            case 10:
                defStyle = reader.getValue();
                break;
            default:
                handled = false;
                break;
            }
            if (handled) {
                continue;
            }
            // Retry the lookup with the full attribute name.
            switch (childNames.lookup(qualifiedName(reader))) {
            case 8:
                uniqueId = reader.getValue();
                break;
            case 9:
                minVer = reader.getValue();
                break;
            case 10:
                defStyle = reader.getValue();
                break;
            }
        }
        // Returns the reader to the element, so parseElement can test isEmptyElement and walk the
        // children.
        reader.moveToElement();
    }

    public ShapeItem(XmlReader reader) {
        this.parseFrom(reader);
    }

    public ShapeItem() {
        this.initDefaults();
    }

    /**
     * Creates fresh empty lists that parsing appends to and writeElement iterates.
     */
    @Override
    protected void reset() {
        uniqueId = "";
        minVer = "http://schemas.openxmlformats.org/drawingml/2006/diagram";
        defStyle = "";
        titles = new List<LanguageValueParser>();
        descriptions = new List<LangElement>();
    }

    private LanguageValueParser.AdderBase addTitleHandler;
    private LanguageValueParser.SetterBase appendTitleHandler;
    private LangElement.LangGetter addDescHandler;
    private LangElement.LangSetter appendDescHandler;
    /**
     * Add and set handler pairs, one pair per child kind; sampData, styleData and clrData use the
     * same delegate types.
     */
    private CategoriesElementData.AddDelegate addCatLstHandler;
    private CategoriesElementData.AppendDelegate setCatLstHandler;
    private SampleDataElement.DataModelAddDelegate addSampDataHandler;
    private SampleDataElement.DataModelSetDelegate setSampDataHandler;
    private SampleDataElement.DataModelAddDelegate addStyleDataHandler;
    private SampleDataElement.DataModelSetDelegate setStyleDataHandler;
    private SampleDataElement.DataModelAddDelegate addClrDataHandler;
    private SampleDataElement.DataModelSetDelegate setClrDataHandler;
    private ElementBase2.ElementSupplier addExtLstHandler;
    private ElementBase2.ElementSetter setExtLstHandler;

    /**
     * Each handler reports a fixed string through getDelegateId. The title, description, category
     * and data handlers override nothing else here, while the extLst pair forwards get and set to
     * addExtLst and setExtLst.
     */
    @Override
    protected void initDelegates() {
        addTitleHandler = new LanguageValueParser.AdderBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.AddTitleInternal()";
            }
        };
        appendTitleHandler = new LanguageValueParser.SetterBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.AppendTitleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_NameElementData)";
            }
        };
        addDescHandler = new LangElement.LangGetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.AddDescInternal()";
            }
        };
        appendDescHandler = new LangElement.LangSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.AppendDescInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_DescriptionElementData)";
            }
        };
        addCatLstHandler = new CategoriesElementData.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.AddCatLstInternal()";
            }
        };
        setCatLstHandler = new CategoriesElementData.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.SetCatLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CategoriesElementData)";
            }
        };
        addSampDataHandler = new SampleDataElement.DataModelAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.AddSampDataInternal()";
            }
        };
        setSampDataHandler = new SampleDataElement.DataModelSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.SetSampDataInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_SampleDataElementData)";
            }
        };
        addStyleDataHandler = new SampleDataElement.DataModelAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.AddStyleDataInternal()";
            }
        };
        setStyleDataHandler = new SampleDataElement.DataModelSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.SetStyleDataInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_SampleDataElementData)";
            }
        };
        addClrDataHandler = new SampleDataElement.DataModelAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.AddClrDataInternal()";
            }
        };
        setClrDataHandler = new SampleDataElement.DataModelSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.SetClrDataInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_SampleDataElementData)";
            }
        };
        addExtLstHandler = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.AddExtLstInternal()";
            }

            // Creating through this handler fails if an extLst already exists, since addExtLst
            // throws in that case.
            @Override
            public ElementBase2 get() {
                return ShapeItem.this.addExtLst();
            }
        };
        setExtLstHandler = new ElementBase2.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.LayoutDefElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 extLst) {
                // The argument must be an ExtensionList2, because setExtLst casts it.
                ShapeItem.this.setExtLst(extLst);
            }
        };
    }

    /**
     * One entry per title element, in document order, written back in the same order.
     */
    private List<LanguageValueParser> titles;

    private List<LangElement> descriptions;

    private CategoriesElementData catLst;

    private SampleDataElement sampData;

    private SampleDataElement styleData;

    private SampleDataElement clrData;

    private LayoutNodeElement layoutNode;

    private ExtensionList2 extLst;

    /**
     * writeElement writes layoutNode with no null check, so this default keeps a built element
     * writable.
     */
    @Override
    protected void createChildren() {
        layoutNode = new LayoutNodeElement();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        // The element is always written with the dgm prefix in the diagram namespace; the prefix
        // argument is not used.
        writer.writeStartElement("dgm", localName, "http://schemas.openxmlformats.org/drawingml/2006/diagram");
        // Each namespace is declared here only when the writer has no prefix bound to it yet, so
        // nested output does not repeat a declaration already in scope.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null) {
            writer.writeAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        }

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/math") == null) {
            writer.writeAttribute("xmlns", "m", null, "http://schemas.openxmlformats.org/officeDocument/2006/math");
        }

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/wordprocessingml/2006/main") == null) {
            writer.writeAttribute("xmlns", "w", null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        }

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing") == null) {
            writer.writeAttribute("xmlns", "wp", null, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");
        }

        if (writer.lookupPrefix("http://schemas.microsoft.com/office/drawing/2010/main") == null) {
            writer.writeAttribute("xmlns", "a14", null, "http://schemas.microsoft.com/office/drawing/2010/main");
        }

        // Attributes go out after the namespace declarations and before any child element, as the
        // start tag must be complete before content.
        if (!"".equals(uniqueId)) {
            writer.writeUriAttribute("uniqueId", uniqueId);
        }

        // minVer is compared to its reset default, so a document that states the default value
        // explicitly loses the attribute on write.
        if (!"http://schemas.openxmlformats.org/drawingml/2006/diagram".equals(minVer)) {
            writer.writeUriAttribute("minVer", minVer);
        }

        if (!"".equals(defStyle)) {
            writer.writeUriAttribute("defStyle", defStyle);
        }

        // Iteration runs inside try, so the iterator is disposed in finally when it implements
        // IDisposable, even if writing a title throws.
        Iterator titleIterator = titles.iterator();
        try {
            while (titleIterator.hasNext()) {
                ((LanguageValueParser) titleIterator.next()).writeElement("dgm", writer, "title");
            }
        } finally {
            if (TypeCasts.is(titleIterator, IDisposable.class)) {
                ((IDisposable) titleIterator).dispose();
            }
        }

        Iterator descriptionIterator = descriptions.iterator();
        try {
            while (descriptionIterator.hasNext()) {
                ((LangElement) descriptionIterator.next()).writeElement("dgm", writer, "desc");
            }
        } finally {
            if (TypeCasts.is(descriptionIterator, IDisposable.class)) {
                ((IDisposable) descriptionIterator).dispose();
            }
        }

        // Optional children are written only when present, in the order catLst, sampData,
        // styleData, clrData, layoutNode, extLst.
        if (catLst != null) {
            catLst.writeElement("dgm", writer, "catLst");
        }

        if (sampData != null) {
            sampData.writeElement("dgm", writer, "sampData");
        }

        if (styleData != null) {
            styleData.writeElement("dgm", writer, "styleData");
        }

        if (clrData != null) {
            clrData.writeElement("dgm", writer, "clrData");
        }

        // Written unconditionally, so a layoutNode element is always emitted.
        layoutNode.writeElement("dgm", writer, "layoutNode");
        if (extLst != null) {
            extLst.writeElement("dgm", writer, "extLst");
        }

        writer.writeEndElement();
    }

    /**
     * Entries 0 to 7 are child element names and 8 to 10 attribute names. The case numbers in both
     * parse methods depend on this order, so inserting a name shifts them.
     */
    private static final AttributeNameTable childNames = new AttributeNameTable("title", "desc", "catLst", "sampData", "styleData", "clrData", "layoutNode", "extLst", "uniqueId", "minVer", "defStyle");

    /**
     * Enforces at most one extLst: a second call throws instead of replacing the existing list,
     * and the first call stores and returns a new empty one.
     */
    private ElementBase2 addExtLst() {
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }

        extLst = new ExtensionList2();
        return extLst;
    }

    /**
     * Replaces any current extLst without a check, unlike addExtLst.
     */
    private void setExtLst(ElementBase2 extLst) {
        this.extLst = (ExtensionList2) extLst;
    }

    /**
     * Empty string unless a uniqueId attribute was read.
     */
    public final String getUniqueId() {
        return uniqueId;
    }

    /**
     * Null unless a catLst child was parsed.
     */
    public final CategoriesElementData getCatLst() {
        return catLst;
    }

    /**
     * Returns the held node, which createChildren or parsing supplies.
     */
    public final LayoutNodeElement getLayoutNode() {
        return layoutNode;
    }
}
