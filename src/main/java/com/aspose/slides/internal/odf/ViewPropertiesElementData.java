/*
 * Reads and writes a presentation's view-properties element: two attributes, lastView and
 * showComments, and up to eight optional child elements, each kept in its own field. parseElement
 * first reads the attributes, then hands each known child to its parser's constructor.
 * writeElement writes the non-default attributes and the non-null children back in a fixed order.
 * For building in code, initDelegates creates factory and setter delegates, and the create methods
 * behind the factories allow each child to be added only once; reset supplies the attribute
 * defaults that writeElement compares against to decide what to omit.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ViewPropertiesElementData extends ElementBase3
{
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader parser)
    {
        String parentElement = parser.getLocalName();

        // Attributes are read before the empty-element check, so an empty element still gets its
        // lastView and showComments values.
        readAttributes(parser);

        if (parser.isEmptyElement())
            return;

        // needStep means the reader already rests on the next node to examine, so the loop checks
        // that node directly instead of calling read(); the loop stops at the end element whose
        // local name matches this element's.
        boolean needStep = false;
        while ((needStep && !parser.isEof()) || parser.read())
        {
            needStep = false;
            // node type 15 is an end element, 1 is an element
            if ((parser.getNodeType() != XmlReader.END_ELEMENT) || (!StringHelper.areEqual(parser.getLocalName(), parentElement)))
            {
                if (parser.getNodeType() == XmlReader.ELEMENT)
                {
                    // Case numbers are positions in viewPropertyNames, so a name found at 8 or 9,
                    // such as a child element named lastView, falls to the default and is skipped.
                    // Parsing assigns each field directly, so a repeated child replaces the
                    // earlier one instead of raising the error that the create methods throw.
                    switch (viewPropertyNames.indexOf(parser.getLocalName()))
                    {
                        case 0: // normalViewPr
                            normalViewPr = new NormalViewElement(parser);
                            break;
                        case 1: // slideViewPr
                            slideViewPr = new SlideViewPropertiesElementData(parser);
                            break;
                        case 2: // outlineViewPr
                            outlineViewPr = new OutlineViewPropertiesParser(parser);
                            break;
                        case 3: // notesTextViewPr
                            // After this parser and the sorter parser below, needStep is set, so
                            // the next node is examined where the constructor left the reader,
                            // without a further read().
                            notesTextViewPr = new NotesTextViewProperties(parser);
                            needStep = true;
                            break;
                        case 4: // sorterViewPr
                            sorterViewPr = new SorterViewProperties(parser);
                            needStep = true;
                            break;
                        case 5: // notesViewPr
                            notesViewPr = new NotesViewPropertiesElement(parser);
                            break;
                        case 6: // gridSpacing
                            gridSpacing = new ExtentElement(parser);
                            break;
                        case 7: // extLst
                            extLst = new ExtensionListParser(parser);
                            break;
                        default:
                            parser.skip();
                            needStep = true;
                            break;
                    }
                }
            }
            else
                break;
        }
    }

    /**
     * Moves through every attribute of the current element, setting lastView or showComments and
     * ignoring namespace declarations and unknown names.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader parser)
    {
        while (parser.moveToNextAttribute())
        {
            // Attributes with the xmlns prefix are namespace declarations, not data.
            if ("xmlns".equals(parser.getPrefix()))
                continue;

            boolean isAttrParsed = true;
            // The first lookup uses the name as written; when that isn't found, the second lookup
            // retries with the name from qualifiedName, so either spelling sets the same field.
            // Positions 0 to 7 name child elements, so an attribute named extLst matches neither
            // switch and is ignored.
            switch (viewPropertyNames.indexOf(parser.getName()))
            {
                case 8: // lastView
                    lastView = ViewTypeConverter.fromXmlValue(parser.getValue());
                    break;
                case 9: // showComments
                    showComments = XmlValueConverter.parseBoolean(parser.getValue());
                    break;
                default:
                    isAttrParsed = false;
                    break;
            }

            if (!isAttrParsed)
                switch (viewPropertyNames.indexOf(qualifiedName(parser)))
                {
                    case 8: // lastView
                        lastView = ViewTypeConverter.fromXmlValue(parser.getValue());
                        break;
                    case 9: // showComments
                        showComments = XmlValueConverter.parseBoolean(parser.getValue());
                        break;
                }
        }

        // Returns the reader from the last attribute to the element, which the isEmptyElement
        // check and the read loop in parseElement rely on.
        parser.moveToElement();
    }

    /**
     * Default for lastView: reset assigns it, and writeElement omits lastView while the field
     * still equals it.
     */
    public static final int sldViewValue = ViewTypeConverter.fromXmlValue("sldView");

    public ViewPropertiesElementData(com.aspose.slides.ms.System.Xml.XmlReader partParser)
    {
        parseFrom(partParser);
    }

    public ViewPropertiesElementData()
    {
        initDefaults();
    }

    /**
     * Entries 0 to 7 are child element names and 8 to 9 are attribute names; both parseElement and
     * readAttributes switch on these positions, so the order must stay in step with their case
     * labels.
     */
    private static final AttributeNameTable viewPropertyNames = new AttributeNameTable(
        "normalViewPr",
        "slideViewPr",
        "outlineViewPr",
        "notesTextViewPr",
        "sorterViewPr",
        "notesViewPr",
        "gridSpacing",
        "extLst",
        "lastView",
        "showComments");

    /**
     * Sets only the attribute defaults; child fields are left as they are, which is null in a
     * fresh object.
     */
    @Override
    protected void reset()
    {
        lastView = sldViewValue;
        showComments = true;
    }

    @Override
    protected void initDelegates()
    {
        // Each child gets a factory and a setter delegate. The factories that override a method
        // route to the matching create method, and the setters for notesTextViewPr, sorterViewPr
        // and extLst route to casting setters.
        normalViewPrFactory = new NormalViewElement.NormalViewExtLstGetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.AddNormalViewPrInternal()";
            }
            @Override
            public NormalViewElement get()
            {
                return createNormalViewPr();
            }
        };
        normalViewPrSetter = new NormalViewElement.NormalViewExtLstSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.SetNormalViewPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NormalViewPropertiesElementData)";
            }
        };
        slideViewPrFactory = new SlideViewPropertiesElementData.ViewPropertiesFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.AddSlideViewPrInternal()";
            }
            @Override
            public SlideViewPropertiesElementData create()
            {
                return createSlideViewPr();
            }
        };
        slideViewPrSetter = new SlideViewPropertiesElementData.ExtLstHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.SetSlideViewPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideViewPropertiesElementData)";
            }
        };
        outlineViewPrFactory = new OutlineViewPropertiesParser.OutlineAddSldListDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.AddOutlineViewPrInternal()";
            }
        };
        outlineViewPrSetter = new OutlineViewPropertiesParser.OutlineSetSldListDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.SetOutlineViewPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OutlineViewPropertiesElementData)";
            }
        };
        notesTextViewPrFactory = new ElementDataBase.ElementAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.AddNotesTextViewPrInternal()";
            }
        };
        notesTextViewPrSetter = new ElementDataBase.ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.SetNotesTextViewPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
            }
            @Override
            public void setElement(ElementDataBase anElement)
            {
                setNotesTextViewPr(anElement);
            }
        };
        sorterViewPrFactory = new ElementDataBase.ElementAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.AddSorterViewPrInternal()";
            }
        };
        sorterViewPrSetter = new ElementDataBase.ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.SetSorterViewPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
            }
            @Override
            public void setElement(ElementDataBase anElement)
            {
                setSorterViewPr(anElement);
            }
        };
        notesViewPrFactory = new NotesViewPropertiesElement.NotesViewPropertiesAdderDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.AddNotesViewPrInternal()";
            }
            @Override
            public NotesViewPropertiesElement get()
            {
                return createNotesViewPr();
            }
        };
        notesViewPrSetter = new NotesViewPropertiesElement.NotesViewPropertiesSetterDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.SetNotesViewPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NotesViewPropertiesElementData)";
            }
        };
        gridSpacingFactory = new ExtentElement.ExtentFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.AddGridSpacingInternal()";
            }
            @Override
            public ExtentElement create()
            {
                return createGridSpacing();
            }
        };
        gridSpacingSetter = new ExtentElement.ExtentHolder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.SetGridSpacingInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PositiveSize2DElementData)";
            }
        };
        extLstFactory = new ElementBase2.ElementSupplier()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.AddExtLstInternal()";
            }
            @Override
            public ElementBase2 get()
            {
                return createExtLst();
            }
        };
        extLstSetter = new ElementBase2.ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ViewPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
            @Override
            public void set(ElementBase2 anElement)
            {
                setExtLst(anElement);
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String elementName, com.aspose.slides.internal.markup.UriMappingWriter writer, String name)
    {
        // Namespaces a and r are declared only if the writer has no prefix for them yet, so an
        // ancestor's declaration is reused when present.
        writer.writeStartElement("p", name, "http://schemas.openxmlformats.org/presentationml/2006/main");

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
            writer.writeAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

        // Attributes equal to their reset defaults are left out, so a freshly reset object writes
        // neither attribute.
        if (lastView != sldViewValue)
            writer.writeUriAttribute("lastView", ViewTypeConverter.toXmlValue(lastView));

        // This branch runs only when showComments is false, so it always writes "0"; true, the
        // default, is never written.
        if (!showComments)
            writer.writeUriAttribute("showComments", showComments ? "1" : "0");

        // Children go out in this fixed order whatever order they were read or added in, and a
        // null child is omitted.
        if (normalViewPr != null)
            normalViewPr.writeElement("p", writer, "normalViewPr");

        if (slideViewPr != null)
            slideViewPr.writeElement("p", writer, "slideViewPr");

        if (outlineViewPr != null)
            outlineViewPr.writeElement("p", writer, "outlineViewPr");

        if (notesTextViewPr != null)
            notesTextViewPr.writeElement("p", writer, "notesTextViewPr");

        if (sorterViewPr != null)
            sorterViewPr.writeElement("p", writer, "sorterViewPr");

        if (notesViewPr != null)
            notesViewPr.writeElement("p", writer, "notesViewPr");

        if (gridSpacing != null)
            gridSpacing.writeElement("p", writer, "gridSpacing");

        if (extLst != null)
            extLst.writeElement("p", writer, "extLst");

        writer.writeEndElement();
    }

    /**
     * Returns the same field as getOutlineViewPr.
     */
    public final OutlineViewPropertiesParser getOutlineViewProperties()
    {
        return outlineViewPr;
    }

    /**
     * Factory delegate for building a normalViewPr in code; calling it goes through
     * createNormalViewPr and its once-only check.
     */
    public final NormalViewElement.NormalViewExtLstGetter getNormalViewPrFactory()
    {
        return normalViewPrFactory;
    }

    private NormalViewElement.NormalViewExtLstGetter normalViewPrFactory;

    private NormalViewElement.NormalViewExtLstSetter normalViewPrSetter;

    /**
     * Creates and stores an empty normalViewPr for the caller to fill. A second call, or a call
     * after parsing already set the field, throws. The other create methods below follow the same
     * rule for their own child.
     */
    private NormalViewElement createNormalViewPr()
    {
        if (normalViewPr != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <normalViewPr> element can be added.");

        normalViewPr = new NormalViewElement();
        return normalViewPr;
    }

    /**
     * Factory whose create call goes through createSlideViewPr.
     */
    public final SlideViewPropertiesElementData.ViewPropertiesFactory getSlideViewPrFactory()
    {
        return slideViewPrFactory;
    }

    private SlideViewPropertiesElementData.ViewPropertiesFactory slideViewPrFactory;

    private SlideViewPropertiesElementData.ExtLstHandler slideViewPrSetter;

    private SlideViewPropertiesElementData createSlideViewPr()
    {
        if (slideViewPr != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <slideViewPr> element can be added.");

        slideViewPr = new SlideViewPropertiesElementData();
        return slideViewPr;
    }

    private OutlineViewPropertiesParser.OutlineAddSldListDelegate outlineViewPrFactory;

    private OutlineViewPropertiesParser.OutlineSetSldListDelegate outlineViewPrSetter;

    private ElementDataBase.ElementAdder notesTextViewPrFactory;

    private ElementDataBase.ElementSetter notesTextViewPrSetter;

    /**
     * Stores the element passed to the setter delegate; any argument that isn't a
     * NotesTextViewProperties fails the cast with a ClassCastException and leaves the field
     * unchanged.
     */
    private void setNotesTextViewPr(ElementDataBase value)
    {
        notesTextViewPr = (NotesTextViewProperties)value;
    }

    private ElementDataBase.ElementAdder sorterViewPrFactory;

    private ElementDataBase.ElementSetter sorterViewPrSetter;

    /**
     * Same casting rule as setNotesTextViewPr, applied to SorterViewProperties.
     */
    private void setSorterViewPr(ElementDataBase value)
    {
        sorterViewPr = (SorterViewProperties)value;
    }

    /**
     * Factory whose get call goes through createNotesViewPr, with the same once-only check.
     */
    public final NotesViewPropertiesElement.NotesViewPropertiesAdderDelegate getNotesViewPrFactory()
    {
        return notesViewPrFactory;
    }

    private NotesViewPropertiesElement.NotesViewPropertiesAdderDelegate notesViewPrFactory;

    private NotesViewPropertiesElement createNotesViewPr()
    {
        if (notesViewPr != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <notesViewPr> element can be added.");

        notesViewPr = new NotesViewPropertiesElement();
        return notesViewPr;
    }

    private NotesViewPropertiesElement.NotesViewPropertiesSetterDelegate notesViewPrSetter;

    private ExtentElement.ExtentFactory gridSpacingFactory;

    private ExtentElement.ExtentHolder gridSpacingSetter;

    /**
     * Throws if gridSpacing is already set; otherwise stores and returns a new empty
     * ExtentElement.
     */
    private ExtentElement createGridSpacing()
    {
        if (gridSpacing != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <gridSpacing> element can be added.");

        gridSpacing = new ExtentElement();
        return gridSpacing;
    }

    private ElementBase2.ElementSupplier extLstFactory;

    private ElementBase2.ElementSetter extLstSetter;

    /**
     * Stores an ExtensionListParser even though the declared return type is the broader
     * ElementBase2, so the extLst field keeps its concrete type.
     */
    private ElementBase2 createExtLst()
    {
        if (extLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");

        extLst = new ExtensionListParser();
        return extLst;
    }

    /**
     * Casts to ExtensionListParser, so a different ElementBase2 subtype throws ClassCastException.
     * Unlike createExtLst, this replaces an existing list without complaint.
     */
    private void setExtLst(ElementBase2 anElement)
    {
        extLst = (ExtensionListParser)anElement;
    }

    /**
     * View code from ViewTypeConverter; it is sldViewValue after reset.
     */
    private int lastView;

    public final int getLastView()
    {
        return lastView;
    }

    /**
     * Any int is stored as given; writeElement converts it back through ViewTypeConverter unless
     * it equals sldViewValue.
     */
    public final void setLastView(int value)
    {
        lastView = value;
    }

    /**
     * True after reset; only false is written out.
     */
    private boolean showComments;

    public final boolean isShowComments()
    {
        return showComments;
    }

    public final void setShowComments(boolean value)
    {
        showComments = value;
    }

    /**
     * Each child field below is null until it is parsed, created or set, and a null field is not
     * written.
     */
    private NormalViewElement normalViewPr;

    public final NormalViewElement getNormalViewPr()
    {
        return normalViewPr;
    }

    private SlideViewPropertiesElementData slideViewPr;

    public final SlideViewPropertiesElementData getSlideViewPr()
    {
        return slideViewPr;
    }

    private OutlineViewPropertiesParser outlineViewPr;

    public final OutlineViewPropertiesParser getOutlineViewPr()
    {
        return outlineViewPr;
    }

    private NotesTextViewProperties notesTextViewPr;

    private SorterViewProperties sorterViewPr;

    private NotesViewPropertiesElement notesViewPr;

    public final NotesViewPropertiesElement getNotesViewPr()
    {
        return notesViewPr;
    }

    private ExtentElement gridSpacing;

    private ExtensionListParser extLst;
}
