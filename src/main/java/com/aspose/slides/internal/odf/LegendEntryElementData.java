/*
 * Models one legend entry made of an index child, a choice between a delete flag and a text body,
 * and an optional extension list. The choice is kept as a NamedValue whose name, "delete" or
 * "txPr", tells writeElement which type to cast the value to. Children come either from parsing,
 * where each known tag is built from the reader, or from the delete-or-content and extension-list
 * delegates, which create, attach and return an empty child. writeElement writes idx, then the
 * chosen alternative, then extLst, all under the "c" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LegendEntryElementData extends ElementBase3 {
    // <summary>
    // Delegate invoked when a new 'cht_CT_LegendEntryElementData' parsed.
    // </summary>
    public abstract static class LegendEntryElementSetter extends Delegate {
    }

    // <summary>
    // Factory providing new instances of 'LegendEntryElementData' class.
    // </summary>
    public abstract static class LegendEntryElementFactory extends Delegate {
        public abstract LegendEntryElementData create();
    }

    /**
     * writeElement writes this without a null check, so it must be set; createChildren supplies an
     * empty one.
     */
    private UnsignedIntParser indexElement;

    /**
     * Holds at most one of the two alternatives; when it is null, neither is written.
     */
    private NamedValue deleteOrContent;

    private ExtensionListElement extLst;

    private NamedValue.Factory deleteOrContentFactory;

    private ElementBase2.ElementSupplier extLstFactory;

    private ElementBase2.ElementSetter extLstSetter;

    /**
     * Indices 1 and 2 name the two alternatives and are reused by writeElement and
     * createDeleteOrContent to choose between them; idx is 0 and extLst is 3.
     */
    private static final AttributeNameTable childNames = new AttributeNameTable("idx", "delete", "txPr", "extLst");



    @Override
    protected void parseElement(XmlReader reader) {
        // read is set after skip(), which leaves the reader on the next node, so the loop must not
        // read again; it stops at the end tag named like start.
        boolean read = false;
        String start = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // node type 15 is an end element, 1 is an element
        while ((read && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), start))) {
            read = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (childNames.lookup(reader.getName())) {
                    case 0:
                        this.indexElement = new UnsignedIntParser(reader);
                        break;
                    case 1:
                        // A delete or txPr tag replaces whichever alternative was parsed before
                        // it, so the last one in the input wins.
                        this.deleteOrContent = new NamedValue("delete", new BooleanElementData(reader));
                        break;
                    case 2:
                        this.deleteOrContent = new NamedValue("txPr", new TextBody(reader));
                        break;
                    case 3:
                        this.extLst = new ExtensionListElement(reader);
                        break;
                    default:
                        reader.skip();
                        read = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        // Nothing to do.
    }

    public LegendEntryElementData(XmlReader reader) {
        parseFrom(reader);
    }

    public LegendEntryElementData() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        this.deleteOrContentFactory = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendEntryElementData.AddDeleteOrContentInternal(System.String)";
            }
            @Override
            public NamedValue create(String name) {
                return createDeleteOrContent(name);
            }
        };
        this.extLstFactory = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendEntryElementData.AddExtLstInternal()";
            }
            @Override
            public ElementBase2 get() {
                return createExtLst();
            }
        };
        this.extLstSetter = new ElementBase2.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendEntryElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 obj) {
                setExtLst(obj);
            }
        };
    }

    @Override
    protected void createChildren() {
        // Gives a fresh entry its index child so that writeElement can always write idx.
        this.indexElement = new UnsignedIntParser();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        indexElement.writeElement("c", writer, "idx");
        if (deleteOrContent != null) {
            // The stored name is looked up again to pick the cast: "delete" maps to 1 and a
            // BooleanElementData, "txPr" maps to 2 and a TextBody, and any other name writes
            // nothing.
            switch (childNames.lookup(deleteOrContent.getName())) {
                case 1:
                    BooleanElementData deleteObj = (BooleanElementData)deleteOrContent.getValue();
                    deleteObj.writeElement("c", writer, deleteOrContent.getName());
                    break;
                case 2:

                    TextBody contentObj = (TextBody)deleteOrContent.getValue();
                    contentObj.writeElement("c", writer, deleteOrContent.getName());
                    break;
                default:
                    break;
            }
        }

        if (extLst != null) {
            extLst.writeElement("c", writer, "extLst");
        }

        writer.writeEndElement();
    }

    public final ElementBase2.ElementSetter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * Allows one extension list; a second call throws instead of replacing it.
     */
    private ElementBase2 createExtLst() {
        if (this.extLst != null) {
            throw new Exception("Only one <extLst> element can be added.");
        }
        this.extLst = new ExtensionListElement();
        return this.extLst;
    }

    private void setExtLst(ElementBase2 value) {
        // Only an ExtensionListElement may be passed; another ElementBase2 type fails the cast.
        this.extLst = (ExtensionListElement)value;
    }

    public final NamedValue.Factory getDeleteOrContentFactory() {
        return deleteOrContentFactory;
    }

    /**
     * Takes the element name of the alternative to create. It throws if one already exists, then
     * maps the name: "delete" gives an empty BooleanElementData and "txPr" an empty TextBody.
     * Anything else throws; for example "idx" maps to 0 and fails with "Wrong element: idx".
     */
    private NamedValue createDeleteOrContent(String optional) {
        if (this.deleteOrContent != null) {
            throw new Exception("DeleteOrContent already is initialized.");
        }

        switch (childNames.lookup(optional)) {
            case 1:
                this.deleteOrContent = new NamedValue("delete", new BooleanElementData());
                break;
            case 2:
                this.deleteOrContent = new NamedValue("txPr", new TextBody());
                break;
            default:
                throw new Exception(StringHelper.concat("Wrong element: ", optional));
        }

        return this.deleteOrContent;
    }

    public final UnsignedIntParser getIndexElement() { return indexElement; }

    public final NamedValue getDeleteOrContent() { return deleteOrContent; }

    public final ElementBase2 getExtLst() { return extLst; }
}
