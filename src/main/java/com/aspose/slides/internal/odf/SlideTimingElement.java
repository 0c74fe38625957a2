/*
 * Models an element with up to three optional children, tnLst, bldLst and extLst, each held as a
 * typed node. Parsing ignores attributes. It builds each recognised child straight from the reader
 * and skips other elements until the matching end tag. initDelegates wraps the add and set
 * operations in delegate objects with fixed string ids, which outside code obtains through the
 * getters to create or replace a child. writeElement emits whichever children are present, in a
 * fixed order under the p prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SlideTimingElement extends ElementBase3 {
    /**
     * Null until parsed, added or set; writeElement leaves out any of these three that is null.
     */
    private TimeNodeList tnList;
    private BuildList bldList;
    private ExtensionListModifyParser extList;
    /**
     * Built in initDelegates; each forwards to the matching private add or set method, so they
     * reach this instance's fields.
     */
    private TimeNodeList.TimeNodeListFactory tnListAdder;
    private TimeNodeList.TimeNodeListSetter tnListSetter;
    private BuildList.Provider bldListAdder;
    private BuildList.BuildListSetter bldListSetter;
    private ElementBase2.ElementSupplier extListAdder;
    private ElementBase2.ElementSetter extListSetter;

    public abstract static class Setter extends DelegateBase {
    }

    public abstract static class Getter extends DelegateBase {

        public abstract SlideTimingElement get();
    }

    /**
     * Indexes 0, 1 and 2 select tnLst, bldLst and extLst in parseElement.
     */
    private static final AttributeNameTable childKeys = new AttributeNameTable("tnLst", "bldLst", "extLst");

    @Override
    protected void parseElement(XmlReader reader) {
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean handled = false;
        while (true) {

            // After a skipped child, the loop goes on without calling read() when isEof()
            // returns false. A kind-15 node with the entry name ends it.
            if (!(handled && !reader.isEof() || reader.read()))
                break;

            if (!(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(reader.getName(), name))) {
                handled = false;
                if (reader.getNodeType() == XmlReader.ELEMENT) {
                    switch (childKeys.indexOf(reader.getName())) {

                        case 0:

                            // A second tnLst child replaces the first here, since this path
                            // bypasses the one-only check in addTnList. handled stays false, so
                            // read() moves on next.
                            tnList = new TimeNodeList(reader);
                            break;
                        case 1:

                            bldList = new BuildList(reader);
                            break;
                        case 2:

                            extList = new ExtensionListModifyParser(reader);
                            break;
                        default:

                            reader.skip();
                            handled = true;
                            break;
                    }
                }
            }
            else break;
        }
    }

    /**
     * Empty, so attributes are neither read nor kept, and the reader stays on the element for the
     * isEmptyElement test.
     */
    private void readAttributes(XmlReader reader) {
    }

    public SlideTimingElement(XmlReader reader) {
        parseFrom(reader);
    }

    public SlideTimingElement() {
        initDefaults();
    }

    @Override
    protected void reset() {

    }

    @Override
    protected void initDelegates() {
        // getDelegateId gives each delegate a fixed text id naming its operation; get() and set()
        // hold the behaviour.
        tnListAdder = new TimeNodeList.TimeNodeListFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTimingElementData.AddTnLstInternal()";
            }

            @Override
            public TimeNodeList get() {
                return addTnList();
            }
        };

        tnListSetter = new TimeNodeList.TimeNodeListSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTimingElementData.SetTnLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TimeNodeListElementData)";
            }

            @Override
            public void set(TimeNodeList value) {
                setTnList(value);
            }
        };

        bldListAdder = new BuildList.Provider() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTimingElementData.AddBldLstInternal()";
            }

            @Override
            public BuildList get() {
                return addBldList();
            }
        };

        bldListSetter = new BuildList.BuildListSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTimingElementData.SetBldLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_BuildListElementData)";
            }

            @Override
            public void set(BuildList value) {
                setBldList(value);
            }
        };

        // Returns the new extension list typed as ElementBase2, matching the ElementSupplier
        // shape.
        extListAdder = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTimingElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get() {
                return addExtList();
            }
        };

        extListSetter = new ElementBase2.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTimingElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 value) {
                setExtList(value);
            }
        };
    }

    @Override
    protected void createChildren() {

    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // The order is fixed at tnLst, bldLst, extLst, whatever order the children were parsed or
        // added in.
        if (tnList != null)
            tnList.writeElement("p", writer, "tnLst");
        if (bldList != null)
            bldList.writeElement("p", writer, "bldLst");
        if (extList != null)
            extList.writeElement("p", writer, "extLst");

        writer.writeEndElement();

    }

    public final TimeNodeList.TimeNodeListFactory getTnListAdder() {
        return tnListAdder;
    }

    public final TimeNodeList.TimeNodeListSetter getTnListSetter() {
        return tnListSetter;
    }

    private TimeNodeList addTnList() {
        // One tnLst per element through this path; setTnList has no such check and can also clear
        // the child with null.
        if (tnList != null)
            throw new Exception("Only one <tnLst> element can be added.");

        // The new list is stored before it is returned, so the caller fills the same instance that
        // writeElement later writes.
        tnList = new TimeNodeList();
        return tnList;

    }

    private void setTnList(TimeNodeList list) {
        tnList = list;
    }

    public final BuildList.Provider getBldListAdder() {
        return bldListAdder;
    }

    public final BuildList.BuildListSetter getBldListSetter() {
        return bldListSetter;
    }

    private BuildList addBldList() {
        // Same rule as addTnList: a second add throws, even if the first list is still empty.
        if (bldList != null)
            throw new Exception("Only one <bldLst> element can be added.");

        bldList = new BuildList();
        return bldList;

    }

    private void setBldList(BuildList list) {
        bldList = list;
    }

    public final ElementBase2.ElementSetter getExtListSetter() {
        return extListSetter;
    }

    private ElementBase2 addExtList() {
        if (extList != null)
            throw new Exception("Only one <extLst> element can be added.");

        extList = new ExtensionListModifyParser();
        return extList;

    }

    /**
     * The cast requires an ExtensionListModifyParser or null; any other ElementBase2 throws
     * ClassCastException here.
     */
    private void setExtList(ElementBase2 list) {
        extList = (ExtensionListModifyParser)list;
    }

    public final TimeNodeList getTnList() {
        return tnList;
    }

    public final BuildList getBldList() {
        return bldList;
    }

    /**
     * Exposes extList through its base type ElementBase2.
     */
    public final ElementBase2 getExtList() {
        return extList;
    }

}
