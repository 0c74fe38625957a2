/*
 * Reads and writes an XML colors-definition element in the diagram namespace, holding the uniqueId
 * and minVer attributes plus title, desc, catLst, styleLbl and extLst children. parseElement first
 * reads the attributes through readAttributes, then walks the child nodes until the matching end
 * tag, building one child object per recognised element and skipping the rest. writeElement emits
 * the same data back in a fixed child order, leaving out attributes that still equal the defaults
 * set in reset. Only the extLst delegate pair calls back into this object, through addExtLst and
 * setExtLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Titles, descriptions and style labels may repeat and are kept in lists, while catLst and extLst
 * hold at most the last one seen.
 */
public class ColorsDefinition extends ElementBase3 {
    private String uniqueId;
    private String minVer;
    private List<LangValue> titles;
    private List<LocalizedTextElementData> descriptions;
    private CategoriesElementData2 catLst;
    private List<RadarLayoutElement> styleLbls;
    private ExtensionList2 extLst;
    /**
     * Each of these delegate fields is filled by initDelegates and is identified by the string its
     * getDelegateId returns.
     */
    private LangValue.LangAdder titleAdder;
    private LangValue.LangSetter titleSetter;
    private LocalizedTextElementData.LocalizedTextAddDelegate descAdder;
    private LocalizedTextElementData.LocalizedTextSetDelegate descSetter;
    private CategoriesElementData2.CategoriesAddDelegate catLstAdder;
    private CategoriesElementData2.CategoriesAppendDelegate catLstSetter;
    private RadarLayoutElement.AddDelegate styleLblAdder;
    private RadarLayoutElement.SetDelegate styleLblSetter;
    private ElementBase2.ElementSupplier extLstAdder;
    private ElementBase2.ElementSetter extLstSetter;

    /**
     * One lookup table serves both element and attribute names: indices 0 to 4 are child elements
     * and 5 to 6 are attributes, so "styleLbl" gives 3 and "minVer" gives 6.
     */
    private static final AttributeNameTable ATTR_NAMES = new AttributeNameTable(
            "title",
            "desc",
            "catLst",
            "styleLbl",
            "extLst",
            "uniqueId",
            "minVer"
    );

    @Override
    protected void parseElement(XmlReader reader) {
        // The start tag's name is kept so that the loop stops on the end tag of this same element.
        String localName = reader.getName();
        // Attributes have to be read first, because readAttributes moves the reader back onto the
        // element so that isEmptyElement can be checked.
        readAttributes(reader);
        // A self-closing element has no children to read, so the collections keep whatever they
        // held before this call.
        if (reader.isEmptyElement())
            return;

        // after a skipped element the reader already stands on the next node
        for (boolean hasReadChild = false; hasReadChild
                && !reader.isEof() || reader.read(); ) {
            // The loop condition groups as (hasReadChild && !isEof) || read(), so read() only runs
            // when no skip has already advanced the reader; clearing the flag here makes the next
            // pass read again unless this child is skipped too.
            hasReadChild = false;
            // node type 15: end element
            if (reader.getNodeType() == XmlReader.END_ELEMENT
                    && StringHelper.equalsOrdinal(reader.getName(), localName)) {
                return;
            }
            // node type 1: element
            if (reader.getNodeType() != XmlReader.ELEMENT) {
                // Text, whitespace and comment nodes between children are ignored.
                continue;
            }

            switch (ATTR_NAMES.indexOf(reader.getName())) {
                case 0: {
                    LangValue item = new LangValue(reader);
                    titles.addItem(item);
                    break;
                }
                case 1: {
                    LocalizedTextElementData item =
                            new LocalizedTextElementData(reader);
                    descriptions.addItem(item);
                    break;
                }
                // A second catLst replaces the first one instead of being added to it.
                case 2: {
                    catLst = new CategoriesElementData2(reader);
                    break;
                }
                case 3: {
                    RadarLayoutElement item =
                            new RadarLayoutElement(reader);
                    styleLbls.addItem(item);
                    break;
                }
                case 4: {
                    extLst = new ExtensionList2(reader);
                    break;
                }
                // Unknown children are skipped together with their whole subtree, and the flag
                // stops the loop from reading one node too far.
                default: {
                    reader.skip();
                    hasReadChild = true;
                    break;
                }
            }
        }
    }

    /**
     * Handles only uniqueId and minVer; any other attribute is passed over without an error.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Only the exact name "xmlns" is skipped here, and prefixed declarations go on to the
            // name lookups below.
            if ("xmlns".equals(reader.getName())) continue;

            // The local name is tried first and the name from qualifiedName is tried only when
            // that fails, so a plain "uniqueId" matches on the first switch.
            boolean hasReadAttr = true;
            switch (ATTR_NAMES.indexOf(reader.getLocalName())) {
                case 5: {
                    uniqueId = reader.getValue();
                    break;
                }
                case 6: {
                    minVer = reader.getValue();
                    break;
                }
                default: {
                    hasReadAttr = false;
                    break;
                }
            }

            if (!hasReadAttr) {
                switch (ATTR_NAMES.indexOf(qualifiedName(reader))) {
                    case 5: {
                        uniqueId = reader.getValue();
                        break;
                    }
                    case 6: {
                        minVer = reader.getValue();
                        break;
                    }
                }
            }
        }
        // Returns the reader from the last attribute to the element node, which the child loop in
        // parseElement needs.
        reader.moveToElement();
    }

    /**
     * Builds the object from the element the reader is positioned on.
     */
    public ColorsDefinition(XmlReader reader) {
        parseFrom(reader);
    }

    /**
     * Builds an empty object with default values and no XML input.
     */
    public ColorsDefinition() {
        initDefaults();
    }

    @Override
    protected void reset() {
        uniqueId = "";
        // These two values are the defaults that writeElement compares against, so an unchanged
        // object writes neither attribute; catLst and extLst are not reset here.
        minVer = "http://schemas.openxmlformats.org/drawingml/2006/diagram";
        titles = new List<LangValue>();
        descriptions = new List<LocalizedTextElementData>();
        styleLbls = new List<RadarLayoutElement>();
    }

    /**
     * Only the extLst supplier and setter override get and set; the other delegates override
     * getDelegateId alone.
     */
    @Override
    protected void initDelegates() {
        titleAdder = new LangValue.LangAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ColorsDefElementData.AddTitleInternal()";
            }
        };
        titleSetter = new LangValue.LangSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ColorsDefElementData.AppendTitleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTNameElementData)";
            }
        };
        descAdder = new LocalizedTextElementData.LocalizedTextAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ColorsDefElementData.AddDescInternal()";
            }
        };
        descSetter = new LocalizedTextElementData.LocalizedTextSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ColorsDefElementData.AppendDescInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTDescriptionElementData)";
            }
        };
        catLstAdder = new CategoriesElementData2.CategoriesAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ColorsDefElementData.AddCatLstInternal()";
            }
        };
        catLstSetter = new CategoriesElementData2.CategoriesAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ColorsDefElementData.SetCatLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTCategoriesElementData)";
            }
        };
        styleLblAdder = new RadarLayoutElement.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ColorsDefElementData.AddStyleLblInternal()";
            }
        };
        styleLblSetter = new RadarLayoutElement.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ColorsDefElementData.AppendStyleLblInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData)";
            }
        };
        // get creates the single extLst through addExtLst, which throws if one already exists.
        extLstAdder = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ColorsDefElementData.AddExtLstInternal()";
            }
            @Override
            public ElementBase2 get() {
                return addExtLst();
            }
        };
        // set replaces extLst without any check, and the cast fails for any element that is not an
        // ExtensionList2.
        extLstSetter = new ElementBase2.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ColorsDefElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
            @Override
            public void set(ElementBase2 e) {
                setExtLst(e);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    /**
     * The element and every child are written with the "dgm" prefix, and the children go out in
     * the order title, desc, catLst, styleLbl, extLst.
     */
    @Override
    public void writeElement(
            String prefix,
            UriMappingWriter nsMapWriter,
            String localName
    ) {
        nsMapWriter.writeStartElement(
                "dgm", localName, "http://schemas.openxmlformats.org/drawingml/2006/diagram"
        );
        // The "a" namespace is declared on this element only when no prefix is already bound to it
        // in the writer's scope.
        if (nsMapWriter.lookupPrefix(
                "http://schemas.openxmlformats.org/drawingml/2006/main") == null) {
            nsMapWriter.writeAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        }
        // With the defaults, for example uniqueId "" and minVer equal to the diagram namespace,
        // neither attribute is written.
        if (!"".equals(uniqueId)) {
            nsMapWriter.writeUriAttribute("uniqueId", uniqueId);
        }
        if (!"http://schemas.openxmlformats.org/drawingml/2006/diagram".equals(minVer)) {
            nsMapWriter.writeUriAttribute("minVer", minVer);
        }

        Iterator<LangValue> titleIterator = titles.iterator();
        try {
            while (titleIterator.hasNext()) {
                LangValue item = titleIterator.next();
                item.writeElement("dgm", nsMapWriter, "title");
            }
        } finally {
            // The iterator is disposed in a finally block, so it is released even when writing a
            // title throws.
            if (TypeCasts.isDisposableIterator(titleIterator, IDisposable.class)) {
                ((IDisposable) titleIterator).dispose();
            }
        }

        Iterator<LocalizedTextElementData> descIterator = descriptions.iterator();
        try {
            while (descIterator.hasNext()) {
                LocalizedTextElementData item = descIterator.next();
                item.writeElement("dgm", nsMapWriter, "desc");
            }
        } finally {
            if (TypeCasts.isDisposableIterator(descIterator, IDisposable.class)) {
                ((IDisposable) descIterator).dispose();
            }
        }

        // Absent single children are left out completely, with no empty element written in their
        // place.
        if (catLst != null) {
            catLst.writeElement("dgm", nsMapWriter, "catLst");

        }

        Iterator<RadarLayoutElement> iterator = styleLbls.iterator();
        try {
            while (iterator.hasNext()) {
                RadarLayoutElement item = iterator.next();
                item.writeElement("dgm", nsMapWriter, "styleLbl");
            }
        } finally {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        if (extLst != null) {
            extLst.writeElement("dgm", nsMapWriter, "extLst");

        }

        // Closes the start element opened at the top of this method.
        nsMapWriter.writeEndElement();
    }

    /**
     * Allows at most one extLst: a second call throws instead of replacing the existing list.
     */
    private ElementBase2 addExtLst() {
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }

        extLst = new ExtensionList2();
        return extLst;
    }

    private void setExtLst(ElementBase2 e) {
        extLst = (ExtensionList2) e;
    }

    public final String getUniqueId() {
        return uniqueId;
    }

    /**
     * Returns null when no catLst was read or set.
     */
    public final CategoriesElementData2 getCatLst() {
        return catLst;
    }

    /**
     * Returns the style labels in the order they were read or added.
     */
    public final RadarLayoutElement[] getStyleLbls() {
        return styleLbls.toArray(new RadarLayoutElement[0]);
    }
}
