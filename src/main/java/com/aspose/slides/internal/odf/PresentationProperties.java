/*
 * Holds the children of a presentation-properties element (HTML publish, web, print, show,
 * most-recently-used colors and an extension list), parses them from an XmlReader and writes them
 * back in a fixed order. parseElement walks the element's children, sends each known name by its
 * index in childNames to the matching child type, and skips unknown ones. initDelegates builds a
 * named adder and setter delegate for each child; only the extLst pair is wired to code here,
 * creating or replacing the extension list. A field stays null when its child is absent, and
 * writeElement omits null children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PresentationProperties extends ElementBase3
{
    /**
     * Each field is null until its child is parsed or set. If a child name appears twice, the
     * later parse replaces the earlier object.
     */
    private HtmlPublishPropertiesElement htmlPubPr;
    private WebProperties webPr;
    private PrintProperties prnPr;
    private ShowPropertiesParser showPr;
    private ColorMruData clrMru;
    private ExtensionListParser extLst;

    /**
     * Adder and setter delegate pairs, one pair per child, assigned in initDelegates. Only the
     * extLst pair overrides get and set.
     */
    private HtmlPublishPropertiesElement.GetExtLstDelegate htmlPubPrAdder;
    private HtmlPublishPropertiesElement.SetExtLstDelegate htmlPubPrSetter;

    private WebProperties.ExtLstFactory webPrAdder;
    private WebProperties.ExtLstSetter webPrSetter;

    private PrintProperties.PrintPropsExtLstFactory prnPrAdder;
    private PrintProperties.PrintPropsExtLstSetter prnPrSetter;

    private ShowPropertiesParser.GetterDelegateBase showPrAdder;
    private ShowPropertiesParser.SetterDelegateBase showPrSetter;

    private ColorMruData.ColorListFactory clrMruAdder;
    private ColorMruData.ColorListSetter clrMruSetter;

    private ElementBase2.ElementSupplier extLstAdder;
    private ElementBase2.ElementSetter extLstSetter;

    /**
     * The reader arrives on this element's start tag. The method consumes nodes up to the end tag
     * with the same name, or until the reader runs out.
     */
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // The name is taken before any child is read, so the loop can recognise this element's own
        // end tag later.
        String elemName = reader.getName();
        // The hook runs before the empty check, so it is reached for an element with no children
        // too.
        onStartElement(reader);
        // When reader.isEmptyElement() holds, no children are read and the fields are left as they are.
        if (reader.isEmptyElement())
            return;
        // When the previous pass skipped an unknown child, the loop condition short-circuits and
        // read() is not called while reader.isEof() is false. The node left current after
        // skip() is then examined directly instead of being passed over.
        boolean shouldSkip = false;
        while ((shouldSkip && !reader.isEof()) || reader.read())
        {
            // 15 is an end element, 1 is a start element
            if(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(reader.getName(), elemName))
                break;
            shouldSkip = false;
            // Only start elements are dispatched; text, whitespace, comments and end tags of other
            // elements fall through, and the loop reads the next node.
            switch (reader.getNodeType())
            {
                case XmlReader.ELEMENT:
                    // indexOf gives the name's position in childNames, and cases 0 to 5 follow
                    // that array's order; for example "showPr" gives 3 and builds a
                    // ShowPropertiesParser. Reordering the array would change which type each name
                    // is given to.
                    switch (childNames.indexOf(reader.getName()))
                    {
                        case 0:
                            htmlPubPr = new HtmlPublishPropertiesElement(reader);
                            break;
                        case 1:
                            webPr = new WebProperties(reader);
                            break;
                        case 2:
                            prnPr = new PrintProperties(reader);
                            break;
                        case 3:
                            showPr = new ShowPropertiesParser(reader);
                            break;
                        case 4:
                            clrMru = new ColorMruData(reader);
                            break;
                        case 5:
                            extLst = new ExtensionListParser(reader);
                            break;
                        default:
                            // An unrecognised child is skipped along with its whole subtree, which
                            // leaves the reader on the node after it; shouldSkip makes the next
                            // pass examine that node.
                            reader.skip();
                            shouldSkip = true;
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Empty hook; parseElement calls it with the reader still on this element's start tag.
     */
    private void onStartElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }

    /**
     * Builds the object from the element the reader is on, through parseFrom in the base class.
     */
    public PresentationProperties(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        super();
        parseFrom(reader);
    }

    /**
     * Builds an object with no parsed children; initDefaults in the base class does the setup.
     */
    public PresentationProperties()
    {
        super();
        initDefaults();
    }

    @Override
    protected void reset()
    {
    }

    /**
     * Each delegate carries an identifier string from getDelegateId, used as is. Only extLstAdder
     * and extLstSetter also supply behaviour, by forwarding to getOrCreateExtLst and setExtLst.
     */
    @Override
    protected void initDelegates()
    {
        htmlPubPrAdder = new HtmlPublishPropertiesElement.GetExtLstDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PresentationPropertiesElementData.AddHtmlPubPrInternal()";
            }
        };
        htmlPubPrSetter = new HtmlPublishPropertiesElement.SetExtLstDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PresentationPropertiesElementData.SetHtmlPubPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HtmlPublishPropertiesElementData)";
            }
        };
        webPrAdder = new WebProperties.ExtLstFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PresentationPropertiesElementData.AddWebPrInternal()";
            }
        };
        webPrSetter = new WebProperties.ExtLstSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PresentationPropertiesElementData.SetWebPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_WebPropertiesElementData)";
            }
        };
        prnPrAdder = new PrintProperties.PrintPropsExtLstFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PresentationPropertiesElementData.AddPrnPrInternal()";
            }
        };
        prnPrSetter = new PrintProperties.PrintPropsExtLstSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PresentationPropertiesElementData.SetPrnPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PrintPropertiesElementData)";
            }
        };
        showPrAdder = new ShowPropertiesParser.GetterDelegateBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PresentationPropertiesElementData.AddShowPrInternal()";
            }
        };
        showPrSetter = new ShowPropertiesParser.SetterDelegateBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PresentationPropertiesElementData.SetShowPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShowPropertiesElementData)";
            }
        };
        clrMruAdder = new ColorMruData.ColorListFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PresentationPropertiesElementData.AddClrMruInternal()";
            }
        };
        clrMruSetter = new ColorMruData.ColorListSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PresentationPropertiesElementData.SetClrMruInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorMRUElementData)";
            }
        };
        // get() creates and stores a new, empty extension list, and throws if this object already
        // has one.
        extLstAdder = new ElementBase2.ElementSupplier()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PresentationPropertiesElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get()
            {
                return getOrCreateExtLst();
            }
        };
        // set() replaces the extension list unconditionally; passing null removes it.
        extLstSetter = new ElementBase2.ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PresentationPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 value)
            {
                setExtLst(value);
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    /**
     * targetPrefix is ignored: this element is always written with prefix p in the PresentationML
     * namespace, under the name the caller passes in elemName.
     */
    @Override
    public void writeElement(String targetPrefix, UriMappingWriter writer, String elemName)
    {
        String thisPrefix = "p";
        writer.writeStartElement(thisPrefix, elemName, "http://schemas.openxmlformats.org/presentationml/2006/main");
        // The r and a namespaces are declared here only when the writer has no prefix bound to
        // them yet, which avoids repeating declarations that are already in scope.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
            writer.writeAttributeString("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        // Children are written in the same order as childNames, and a null field produces no
        // output.
        if (htmlPubPr != null)
            htmlPubPr.writeElement(thisPrefix, writer, "htmlPubPr");
        if (webPr != null)
            webPr.writeElement(thisPrefix, writer, "webPr");
        if (prnPr != null)
            prnPr.writeElement(thisPrefix, writer, "prnPr");
        if (showPr != null)
            showPr.writeElement(thisPrefix, writer, "showPr");
        if (clrMru != null)
            clrMru.writeElement(thisPrefix, writer, "clrMru");
        if (extLst != null)
            extLst.writeElement(thisPrefix, writer, "extLst");
        writer.writeEndElement();
    }

    /**
     * Callers reach the extension-list adder through this getter. Invoking it more than once
     * without clearing extLst throws.
     */
    public final ElementBase2.ElementSupplier getExtLstAdder()
    {
        return extLstAdder;
    }

    /**
     * Allows exactly one extension list. Once extLst is non-null, a second add throws until
     * setExtLst(null) clears it.
     */
    private ElementBase2 getOrCreateExtLst()
    {
        if (extLst != null)
            throw new com.aspose.slides.exceptions.Exception
                ("Only one <extLst> element can be added.");
        extLst = new ExtensionListParser();
        return extLst;
    }

    /**
     * The cast requires an ExtensionListParser or null; any other ElementBase2 throws
     * ClassCastException.
     */
    private void setExtLst(ElementBase2 value)
    {
        extLst = (ExtensionListParser) value;
    }

    /**
     * Returns null when no extension list was parsed, added or set.
     */
    public final ElementBase2 getExtLst()
    {
        return extLst;
    }

    public final ShowPropertiesParser getShowPr()
    {
        return showPr;
    }

    public final void setShowPr(ShowPropertiesParser value)
    {
        showPr = value;
    }

    /**
     * Child element names in dispatch order; each one's index is the case label used in
     * parseElement.
     */
    private static final AttributeNameTable childNames = new AttributeNameTable
        (new String[]{"htmlPubPr", "webPr", "prnPr", "showPr", "clrMru", "extLst"});
}
