/*
 * Holds one handout master reference: a relationship id from the "r:id" attribute and an optional
 * extension list child. Parsing fills relationshipId through readAttributes, builds an
 * ExtensionListParser from an "extLst" child and skips any other child. writeElement writes r:id,
 * first declaring the relationships prefix when the writer has none mapped, and then the extension
 * list if one is present. The extension list can also be built through the supplier and setter
 * delegates that initDelegates creates; these call createExtLst and setExtLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class HandoutMasterIdEntryElement extends ElementBase3 {
    public abstract static class HandoutMasterIdEntryGetter extends com.aspose.slides.ms.System.Delegate {
        public abstract HandoutMasterIdEntryElement get();
    }

    public abstract static class HandoutMasterIdEntrySetter extends com.aspose.slides.ms.System.Delegate {
    }

    private String relationshipId;
    /**
     * Made by initDelegates; its get calls createExtLst, so it throws once an extension list
     * exists.
     */
    private ElementBase2.ElementSupplier extLstGetter;
    /**
     * Made by initDelegates and exposed by getExtLstSetter; its set replaces extLst through
     * setExtLst, with no check for an existing list.
     */
    private ElementBase2.ElementSetter extLstSetter;
    private ExtensionListParser extLst;

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {

        String localName = reader.getLocalName();


        readAttributes(reader);

        if (reader.isEmptyElement()) return;

        // True right after reader.skip(), which has already moved past the skipped child. The loop
        // condition then checks only isEof rather than calling read(), so the following node is
        // not lost.
        boolean notRead = false;
        // Read child nodes until the end element (node type 15) of this element
        while ((notRead && !reader.isEof() || reader.read())
            && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), localName))) {
            notRead = false;



            switch (reader.getNodeType()) {

                case XmlReader.ELEMENT:
                    // The table mixes child and attribute names: index 0, "extLst", is the only
                    // child handled here. A second extLst child replaces the first without error.
                    switch (attributeNames.indexOf(reader.getLocalName())) {


                        case 0:
                            extLst = new ExtensionListParser(reader);
                            break;

                        default:
                            reader.skip();
                            notRead = true;
                            break;
                    }
                    break;
            }
        }
    }

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
        "extLst", "r:id"
    );

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        boolean done;
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;

            done = true;
            // Only index 1, "r:id", is an attribute. The raw name is tried first, and the
            // qualifiedName form below only when that fails.
            switch (attributeNames.indexOf(reader.getName())) {

                case 1:
                    relationshipId = reader.getValue();
                    break;

                default:
                    done = false;
                    break;
            }
            if (done) continue;

            switch (attributeNames.indexOf(qualifiedName(reader))) {
                case 1:
                    relationshipId = reader.getValue();
                    break;

            }

        }
        // Returns from the attributes to the element before parseElement tests isEmptyElement.
        reader.moveToElement();
    }

    public HandoutMasterIdEntryElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public HandoutMasterIdEntryElement() {
        initDefaults();
    }

    @Override
    protected void reset() {


    }

    @Override
    protected void initDelegates() {



        extLstGetter = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HandoutMasterIdListEntryElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get() {
                return createExtLst();
            }
        };
        extLstSetter = new ElementBase2.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HandoutMasterIdListEntryElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 element) {
                setExtLst(element);
            }
        };
    }

    @Override
    protected void createChildren() {

    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Declare the "r" prefix for the relationships namespace if it is not mapped yet
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }

        writer.writeUriAttribute("r:id", relationshipId);

        // Written with prefix "p", whatever prefix this entry itself was given.
        if (extLst != null) extLst.writeElement("p", writer, "extLst");


        writer.writeEndElement();
    }

    public final ElementBase2.ElementSetter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * Allows one extension list per entry: a second call throws instead of replacing the existing
     * one.
     */
    private ElementBase2 createExtLst() {
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }

        extLst = new ExtensionListParser();
        return extLst;
    }

    private void setExtLst(ElementBase2 element) {
        // An element that is not an ExtensionListParser makes this cast throw ClassCastException.
        extLst = (ExtensionListParser)(element);
    }

    public final String getRelationshipId() {
        return relationshipId;
    }

    public final void setRelationshipId(String value) {

        relationshipId = value;
    }

    public final ElementBase2 getExtLst() {
        return extLst;
    }

}
