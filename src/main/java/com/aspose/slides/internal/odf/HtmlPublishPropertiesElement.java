/*
 * Reads and writes an HTML publishing properties element: the attributes showSpeakerNotes,
 * pubBrowser, title and r:id, one slide-selection child chosen among sldAll, sldRg and custShow,
 * and an optional extLst. parseElement reads the attributes, then dispatches each child by name
 * either into a NamedValue that pairs the child's local name with its parsed object, or into
 * extLst, and skips everything else. writeElement emits showSpeakerNotes, pubBrowser and title
 * only when they differ from the defaults set in reset, writes r:id unconditionally, and then
 * writes the slide selection and the extension list in that fixed order. createSlideSelection and
 * createExtLst each build an empty child at most once.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class HtmlPublishPropertiesElement extends ElementBase3
{
    /**
     * Defaults to true and is written only when false.
     */
    private boolean showSpeakerNotes;
    /**
     * Holds the integer that VersionUtil.parse returns; VERSION is its default.
     */
    private int pubBrowser;
    /**
     * Defaults to the empty string, which writeElement treats as absent.
     */
    private String title;
    /**
     * Not set by reset, so it stays null until an r:id attribute is parsed; writeElement asserts
     * that it is set.
     */
    private String rId;
    /**
     * The name and parsed child of whichever slide-selection element was read or created; null if
     * there is none.
     */
    private NamedValue slideSelection;
    private ExtensionListParser extLst;

    @Override
    protected void parseElement(XmlReader reader)
    {
        String xmlName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // The loop ends at EOF or at the end tag matching xmlName; only element nodes are
        // examined.
        boolean skipRead = false;
        // After a skipped child the reader already stands on the next node
        while ((skipRead && !reader.isEof() ||
            reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !(StringHelper.equalsOrdinal(reader.getLocalName(), xmlName))))
        {
            skipRead = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Indexes 0 to 3 name children and 4 to 7 name attributes, so only 0 to 3 are
                // accepted here.
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // If several slide-selection children appear, each one replaces
                        // slideSelection and the last one wins.
                        slideSelection = new NamedValue("sldAll", new SkipElementParser(reader));
                        break;
                    case 1:
                        // TimeRangeElement parses the st and end attributes of the sldRg child.
                        slideSelection = new NamedValue("sldRg", new TimeRangeElement(reader));
                        break;
                    case 2:
                        slideSelection = new NamedValue("custShow", new IdElement2(reader));
                        break;
                    case 3:
                        extLst = new ExtensionListParser(reader);
                        break;
                    default:
                        // Unknown children are skipped whole; skipRead then keeps the loop from
                        // reading past the next sibling.
                        reader.skip();
                        skipRead = true;
                        break;
                }
            }
        }
    }

    /**
     * Uses the same two-step name matching as the other elements (the raw name first, then
     * qualifiedName) and ignores xmlns declarations.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean done = true;
            // The raw name includes any prefix, so an attribute written as r:id matches index 7
            // directly.
            switch (ELEMENT_NAMES.indexOf(reader.getName()))
            {
                case 4:
                    showSpeakerNotes = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 5:
                    // pubBrowser is stored as the integer from VersionUtil.parse and turned back
                    // into text by VersionUtil.format on write.
                    pubBrowser = VersionUtil.parse(reader.getValue());
                    break;
                case 6:
                    title = reader.getValue();
                    break;
                case 7:
                    rId = reader.getValue();
                    break;
                default:
                    done = false;
                    break;
            }

            if (!done)
            {
                // Retry with the namespace-prefixed attribute name
                String refStr = qualifiedName(reader);
                switch (ELEMENT_NAMES.indexOf(refStr))
                {
                    case 4:
                        showSpeakerNotes = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 5:
                        pubBrowser = VersionUtil.parse(reader.getValue());
                        break;
                    case 6:
                        title = reader.getValue();
                        break;
                    case 7:
                        rId = reader.getValue();
                        break;
                }
            }
        }

        // Returns the reader to the element so that isEmptyElement and child reading start from
        // it.
        reader.moveToElement();
    }

    public HtmlPublishPropertiesElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public HtmlPublishPropertiesElement()
    {
        initDefaults();
    }

    /**
     * The default pubBrowser value; writeElement omits the attribute when the field equals it.
     */
    public final static int VERSION = VersionUtil.parse("v3v4");

    /**
     * A single table for both child names (0 to 3) and attribute names (4 to 7);
     * createSlideSelection and writeElement reuse indexes 0 to 2.
     */
    private static final AttributeNameTable ELEMENT_NAMES = new AttributeNameTable(
        "sldAll",
        "sldRg",
        "custShow",
        "extLst",
        "showSpeakerNotes",
        "pubBrowser",
        "title",
        "r:id");

    /**
     * rId and slideSelection are left untouched here.
     */
    @Override
    protected void reset()
    {
        showSpeakerNotes = true;
        pubBrowser = VERSION;
        title = "";
    }

    @Override
    protected void initDelegates()
    {
        // Factory form of createSlideSelection, taking the local name of the child to build.
        slideSelectionGetter = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HtmlPublishPropertiesElementData.AddsldAllInternal(System.String)";
            }

            @Override
            public NamedValue create(String localname)
            {
                return createSlideSelection(localname);
            }
        };
        extLstGetter = new ElementBase2.ElementSupplier()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HtmlPublishPropertiesElementData.AddExtLstInternal()";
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HtmlPublishPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 elem)
            {
                setExtLst(elem);
            }
        };
    }

    @Override
    protected void createChildren()
    {

    }

    @Override
    public void writeElement(String nsPrefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(nsPrefix, localName, null);
        if (!showSpeakerNotes)
            writer.writeUriAttribute("showSpeakerNotes", showSpeakerNotes ? "1" : "0");
        if (pubBrowser != VERSION)
            writer.writeUriAttribute("pubBrowser", VersionUtil.format(pubBrowser));
        if (!"".equals(title))
            writer.writeUriAttribute("title", title);
        // If rId is null, this check reports the missing required attribute before r:id is
        // written.
        Debug.assertTrue(rId != null, "Required property \"R_Id\" is uninitialized.");

        // Declares the relationships namespace under the prefix r only when the writer has no
        // prefix for it yet, so that the r:id attribute that follows resolves.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        writer.writeUriAttribute("r:id", rId);

        if (slideSelection != null)
        {
            // The stored name selects the concrete child type to cast to; for a name outside
            // indexes 0 to 2, nothing is written.
            switch (ELEMENT_NAMES.indexOf(slideSelection.getName()))
            {
                case 0:
                    ((SkipElementParser) slideSelection.getValue()).writeElement("p", writer, slideSelection.getName());
                    break;
                case 1:
                    ((TimeRangeElement) slideSelection.getValue()).writeElement("p", writer, slideSelection.getName());
                    break;
                case 2:
                    ((IdElement2) slideSelection.getValue()).writeElement("p", writer, slideSelection.getName());
                    break;
            }
        }

        // Written after the slide selection, whatever the input order was.
        if (extLst != null)
            extLst.writeElement("p", writer, "extLst");

        writer.writeEndElement();
    }

    private NamedValue.Factory slideSelectionGetter;
    private ElementBase2.ElementSupplier extLstGetter;
    private ElementBase2.ElementSetter extLstSetter;

    /**
     * Returns a new empty list and stores it; a second call throws instead of replacing it.
     */
    private ElementBase2 createExtLst()
    {
        if (extLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");

        return extLst = new ExtensionListParser();
    }

    /**
     * Any other ElementBase2 type makes the cast throw ClassCastException.
     */
    private void setExtLst(ElementBase2 obj)
    {
        extLst = (ExtensionListParser)obj;
    }

    /**
     * Builds the empty child for localname and stores it. Only one selection may exist, and any
     * name other than sldAll, sldRg or custShow throws; for example, createSlideSelection("sldRg")
     * yields a NamedValue that holds a new TimeRangeElement.
     */
    private NamedValue createSlideSelection(String localname)
    {
        if (slideSelection != null)
            throw new com.aspose.slides.exceptions.Exception("sldAll already is initialized.");

        switch (ELEMENT_NAMES.indexOf(localname))
        {
            case 0:
                slideSelection = new NamedValue("sldAll", new SkipElementParser());
                break;
            case 1:
                slideSelection = new NamedValue("sldRg", new TimeRangeElement());
                break;
            case 2:
                slideSelection = new NamedValue("custShow", new IdElement2());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", localname));
        }

        return slideSelection;
    }
    /**
     * Abstract delegate types with no members of their own.
     */
    public abstract static class GetExtLstDelegate extends Delegate
    {
    }

    public abstract static class SetExtLstDelegate extends Delegate
    {
    }

}
