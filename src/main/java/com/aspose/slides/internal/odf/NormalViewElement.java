/*
 * Models normal view settings. There are five attributes (outline icons, splitter snapping, the
 * vertical and horizontal splitter bar states, single-view preference), plus restoredLeft and
 * restoredTop children and an optional extension list. Parsing reads the attributes through
 * readAttributes, builds each known child from the reader and skips unknown ones. For a new
 * element, reset and createChildren supply the defaults and empty restored children. writeElement
 * leaves out every attribute still at its reset default, then writes restoredLeft, restoredTop and
 * any extension list in that order. The extension list can also be created or replaced through the
 * delegates made by initDelegates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class NormalViewElement extends ElementBase3 {
    public abstract static class NormalViewExtLstGetter extends com.aspose.slides.ms.System.Delegate {
        public abstract NormalViewElement get();
    }

    public abstract static class NormalViewExtLstSetter extends com.aspose.slides.ms.System.Delegate {
    }

    /**
     * Made by initDelegates; its get calls createExtLst and so throws once an extension list
     * exists.
     */
    private ElementBase2.ElementSupplier extLstGetter;
    /**
     * Made by initDelegates; its set hands the element to setExtLst, which replaces any existing
     * list.
     */
    private ElementBase2.ElementSetter extLstSetter;
    private ExtensionListParser extLst;
    private boolean showOutlineIcons;
    private boolean snapVertSplitter;
    /**
     * Holds a code from SplitterBarStateConverter.parse; the default is the code for "restored".
     */
    private int vertBarState;
    private int horzBarState;
    private boolean preferSingleView;
    /**
     * Replaced when a restoredLeft child is parsed, and created empty by createChildren;
     * writeElement needs it non-null.
     */
    private NormAutofit restoredLeft;
    private NormAutofit restoredTop;

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {

        String localName = reader.getLocalName();


        readAttributes(reader);

        if (reader.isEmptyElement()) return;

        // Turned on after reader.skip(), which leaves the reader already on the node after the
        // unknown child. The loop condition then skips read() and checks only isEof, so that node
        // is handled on the next pass.
        boolean notRead = false;
        // Read child nodes until the end element (node type 15) of this element
        while ((notRead && !reader.isEof() || reader.read())
            && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), localName))) {
            notRead = false;



            switch (reader.getNodeType()) {

                case XmlReader.ELEMENT:
                    // Indexes 0 to 2 name children; a repeated child replaces the value parsed
                    // before it.
                    switch (attributeNames.indexOf(reader.getLocalName())) {


                        case 0:
                            restoredLeft = new NormAutofit(reader);
                            break;

                        case 1:
                            restoredTop = new NormAutofit(reader);
                            break;

                        case 2:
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
        "restoredLeft", "restoredTop", "extLst", "showOutlineIcons", "snapVertSplitter", "vertBarState", "horzBarState", "preferSingleView"
    );

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        boolean done;
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;

            done = true;
            // Indexes 3 to 7 are attributes, matched by raw name first and by
            // qualifiedName(reader) only when that fails. Names that match neither, including the
            // child names at 0 to 2, are ignored.
            switch (attributeNames.indexOf(reader.getName())) {

                case 3:
                    showOutlineIcons = com.aspose.slides.ms.System.Xml.XmlValueConverter.toBoolean(reader.getValue());
                    break;

                case 4:
                    snapVertSplitter = com.aspose.slides.ms.System.Xml.XmlValueConverter.toBoolean(reader.getValue());
                    break;

                case 5:
                    vertBarState = SplitterBarStateConverter.parse(reader.getValue());
                    break;

                case 6:
                    horzBarState = SplitterBarStateConverter.parse(reader.getValue());
                    break;

                case 7:
                    preferSingleView = com.aspose.slides.ms.System.Xml.XmlValueConverter.toBoolean(reader.getValue());
                    break;

                default:
                    done = false;
                    break;
            }
            if (done) continue;

            switch (attributeNames.indexOf(qualifiedName(reader))) {
                case 3:
                    showOutlineIcons = com.aspose.slides.ms.System.Xml.XmlValueConverter.toBoolean(reader.getValue());
                    break;


                case 4:
                    snapVertSplitter = com.aspose.slides.ms.System.Xml.XmlValueConverter.toBoolean(reader.getValue());
                    break;


                case 5:
                    vertBarState = SplitterBarStateConverter.parse(reader.getValue());
                    break;


                case 6:
                    horzBarState = SplitterBarStateConverter.parse(reader.getValue());
                    break;


                case 7:
                    preferSingleView = com.aspose.slides.ms.System.Xml.XmlValueConverter.toBoolean(reader.getValue());
                    break;

            }

        }
        // Leaves the attributes for the element node before parseElement checks isEmptyElement and
        // reads children.
        reader.moveToElement();
    }

    public NormalViewElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public NormalViewElement() {
        initDefaults();
    }

    /**
     * Both defaults parse the same "restored" text, so the two bar states share one default code.
     */
    public static final int defaultVertBarState = SplitterBarStateConverter.parse("restored");
    public static final int defaultHorzBarState = SplitterBarStateConverter.parse("restored");

    @Override
    protected void reset() {


        // Each value set here is the one writeElement treats as the default and omits. Changing
        // one without the matching test in writeElement would change which attributes get written.
        showOutlineIcons = true;
        snapVertSplitter = false;
        vertBarState = NormalViewElement.defaultVertBarState;
        horzBarState = NormalViewElement.defaultHorzBarState;
        preferSingleView = false;
    }

    @Override
    protected void initDelegates() {



        extLstGetter = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NormalViewPropertiesElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get() {
                return createExtLst();
            }
        };
        extLstSetter = new ElementBase2.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NormalViewPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 element) {
                setExtLst(element);
            }
        };
    }

    @Override
    protected void createChildren() {
        restoredLeft = new NormAutofit();
        restoredTop = new NormAutofit();
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // Example: with showOutlineIcons false, the element gets showOutlineIcons="0"; with it
        // true, its default, nothing is written.
        if (!showOutlineIcons) {
            writer.writeUriAttribute("showOutlineIcons", (showOutlineIcons) ? "1" : "0");
        }

        if (snapVertSplitter) {
            writer.writeUriAttribute("snapVertSplitter", (snapVertSplitter) ? "1" : "0");
        }

        // Compared with the converter's code for "restored"; any other state is written through
        // SplitterBarStateConverter.toXmlString.
        if (vertBarState != defaultVertBarState) {
            writer.writeUriAttribute("vertBarState", SplitterBarStateConverter.toXmlString(vertBarState));
        }

        if (horzBarState != defaultHorzBarState) {
            writer.writeUriAttribute("horzBarState", SplitterBarStateConverter.toXmlString(horzBarState));
        }

        if (preferSingleView) {
            writer.writeUriAttribute("preferSingleView", (preferSingleView) ? "1" : "0");
        }


        // Written unconditionally with prefix "p", whatever prefix this element was given. A null
        // restoredLeft or restoredTop makes this throw NullPointerException.
        restoredLeft.writeElement("p", writer, "restoredLeft");
        restoredTop.writeElement("p", writer, "restoredTop");
        if (extLst != null) extLst.writeElement("p", writer, "extLst");

        writer.writeEndElement();
    }

    /**
     * Permits a single extension list: a second call throws instead of replacing it, while
     * setExtLst has no such check.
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

    public final boolean isShowOutlineIcons() {
        return showOutlineIcons;
    }

    public final void setShowOutlineIcons(boolean value) {

        showOutlineIcons = value;
    }

    public final boolean isSnapVertSplitter() {
        return snapVertSplitter;
    }

    public final void setSnapVertSplitter(boolean value) {

        snapVertSplitter = value;
    }

    public final int getVertBarState() {
        return vertBarState;
    }

    /**
     * Any int is stored; writeElement writes it only if it differs from defaultVertBarState.
     */
    public final void setVertBarState(int value) {

        vertBarState = value;
    }

    public final int getHorzBarState() {
        return horzBarState;
    }

    public final void setHorzBarState(int value) {

        horzBarState = value;
    }

    public final boolean isPreferSingleView() {
        return preferSingleView;
    }

    public final void setPreferSingleView(boolean value) {

        preferSingleView = value;
    }

    public final NormAutofit getRestoredLeft() {
        return restoredLeft;
    }

    public final NormAutofit getRestoredTop() {
        return restoredTop;
    }

}
