/*
 * Holds a data model made of a point list, an optional connection list, a background, a whole
 * element and an extension list. parseElement sends each known child to the matching class's
 * reader constructor, which consumes that child's subtree, and skips unknown children.
 * writeElement emits the children in a fixed order whatever order they were read in, and it always
 * includes the point list. The adder delegates create a missing child and throw when one already
 * exists. The setter delegates for cxnLst, bg and whole carry only an id.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataModel extends ElementBase3 {
    /**
     * Written without a null check, so it must be set before writeElement runs; createChildren
     * supplies one.
     */
    private PointListElement ptLst;
    private CxnList cxnLst;
    private BackgroundFormattingParser bg;
    private ShapeEffectsData whole;
    private ExtensionList2 extLst;
    private CxnList.CxnListGetter cxnLstAdder;
    private CxnList.CxnListSetter cxnLstSetter;
    private BackgroundFormattingParser.FormattingGetter bgAdder;
    private BackgroundFormattingParser.FormattingSetter bgSetter;
    private ShapeEffectsData.ChoiceFactory wholeAdder;
    private ShapeEffectsData.Callback wholeSetter;
    private ElementBase2.ElementSupplier extLstAdder;
    private ElementBase2.ElementSetter extLstSetter;
    /**
     * Child lookup table; its index order matches the cases in parseElement.
     */
    private static final AttributeNameTable attributes = new AttributeNameTable("ptLst", "cxnLst", "bg", "whole",
            "extLst");

    @Override
    protected void parseElement(XmlReader reader) {
        String name;
        boolean loop;
        name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        loop = false;
        // after a skip the reader already stands on the next node
        while ((loop && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), name))) {
            loop = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // A repeated child replaces the earlier one, since each case just assigns its
                // field; for example, two cxnLst children leave only the second list.
                switch (attributes.indexOf(reader.getLocalName())) {
                    case 0:
                        this.ptLst = new PointListElement(reader);
                        break;
                    case 1:
                        this.cxnLst = new CxnList(reader);
                        break;
                    case 2:
                        this.bg = new BackgroundFormattingParser(reader);
                        break;
                    case 3:
                        this.whole = new ShapeEffectsData(reader);
                        break;
                    case 4:
                        this.extLst = new ExtensionList2(reader);
                        break;
                    default:
                        reader.skip();
                        loop = true;
                        break;
                }
            }
        }

    }

    /**
     * Any attributes on this element are ignored.
     */
    private void readAttributes(XmlReader reader) {
    }

    public DataModel(XmlReader reader) {
        parseFrom(reader);
    }

    public DataModel() {
        initDefaults();
    }

    /**
     * No fields need defaults: children stay null until parsed or added, except ptLst, which
     * createChildren sets.
     */
    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        // Creates the connection list through addCxnLst.
        cxnLstAdder = new CxnList.CxnListGetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_DataModelElementData.AddCxnLstInternal()";
            }

            @Override
            public CxnList get() {
                return addCxnLst();
            }
        };

        // Carries only its id; nothing here assigns cxnLst through it.
        cxnLstSetter = new CxnList.CxnListSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_DataModelElementData.SetCxnLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CxnListElementData)";
            }
        };

        // Creates the background through addBg; bgSetter below carries only an id.
        bgAdder = new BackgroundFormattingParser.FormattingGetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_DataModelElementData.AddBgInternal()";
            }

            @Override
            public BackgroundFormattingParser invoke() {
                return addBg();
            }
        };

        bgSetter = new BackgroundFormattingParser.FormattingSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_DataModelElementData.SetBgInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BackgroundFormattingElementData)";
            }
        };

        // Creates the whole element through addWhole; wholeSetter below carries only an id.
        wholeAdder = new ShapeEffectsData.ChoiceFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_DataModelElementData.AddWholeInternal()";
            }

            @Override
            public ShapeEffectsData create() {
                return addWhole();
            }
        };

        wholeSetter = new ShapeEffectsData.Callback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_DataModelElementData.SetWholeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_WholeE2oFormattingElementData)";
            }
        };

        // The extension list adder and setter route to addExtLst and setExtLst.
        extLstAdder = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_DataModelElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get() {
                return addExtLst();
            }
        };

        extLstSetter = new ElementBase2.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_DataModelElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 value) {
                setExtLst(value);
            }
        };
    }

    @Override
    protected void createChildren() {
        // Supplies the point list that writeElement writes without a null check.
        this.ptLst = new PointListElement();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        // All children are written with the dgm prefix, in the fixed order ptLst, cxnLst, bg,
        // whole, extLst, and absent optional children are left out.
        writer.writeStartElement(prefix, localName, null);
        this.ptLst.writeElement("dgm", writer, "ptLst");
        if (this.cxnLst != null) {
            this.cxnLst.writeElement("dgm", writer, "cxnLst");
        }
        if (this.bg != null) {
            this.bg.writeElement("dgm", writer, "bg");
        }
        if (this.whole != null) {
            this.whole.writeElement("dgm", writer, "whole");
        }
        if (this.extLst != null) {
            this.extLst.writeElement("dgm", writer, "extLst");
        }
        writer.writeEndElement();
    }

    /**
     * Each add method allows at most one child of its kind: it throws when the field is already
     * set, and otherwise it stores and returns a fresh instance.
     */
    private CxnList addCxnLst() {
        if (this.cxnLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <cxnLst> element can be added.");
        }

        this.cxnLst = new CxnList();
        return this.cxnLst;
    }

    private BackgroundFormattingParser addBg() {
        if (this.bg != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <bg> element can be added.");
        }

        this.bg = new BackgroundFormattingParser();
        return this.bg;
    }

    private ShapeEffectsData addWhole() {
        if (this.whole != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <whole> element can be added.");
        }

        this.whole = new ShapeEffectsData();
        return this.whole;
    }

    private ElementBase2 addExtLst() {
        if (this.extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }

        this.extLst = new ExtensionList2();
        return this.extLst;
    }

    private void setExtLst(ElementBase2 value) {
        // The cast throws for any value that is not an ExtensionList2; passing null clears the
        // list.
        this.extLst = (ExtensionList2) value;
    }

    public static abstract class DataModelSetter extends Delegate {
    }

    public static abstract class DataModelGetter extends Delegate {
    }
}
