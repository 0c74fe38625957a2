/*
 * Reads and writes a show-properties element. It holds four boolean attributes, two choice groups
 * of child elements kept as NamedValue pairs, an optional pen colour and an optional extension
 * list. parseElement reads the attributes, then dispatches each child element by its index in
 * showKeys to a matching parser built on the same reader. writeElement writes the non-default
 * attributes, then the children in a fixed order with prefix p. initDelegates builds callback
 * objects that forward to the private add and set methods. The add methods refuse a second
 * instance of their element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

public class ShowPropertiesParser extends ElementBase3
{
    public abstract static class SetterDelegateBase extends DelegateBase
    {
    }

    public abstract static class GetterDelegateBase extends DelegateBase
    {
    }

    /**
     * reset gives loop and showNarration false and showAnimation and useTimings true. writeElement
     * emits each one only when it differs from that.
     */
    private boolean loop;
    private boolean showNarration;
    private boolean showAnimation;
    private boolean useTimings;
    /**
     * Holds whichever of present, browse or kiosk was read or added. The NamedValue name tells
     * writeElement which parser type its value holds.
     */
    private NamedValue present;
    /**
     * Same arrangement for the choice among sldAll, sldRg and custShow.
     */
    private NamedValue sldAll;
    private ColorData penClr;
    private ExtensionListParser extLst;

    /**
     * Callback objects built in initDelegates. Their create, get and set methods forward to the
     * private add and set methods of this instance.
     */
    private NamedValue.Factory presentFactory;
    private NamedValue.Factory sldAllFactory;
    private ColorData.ColorFactory penClrFactory;
    private com.aspose.slides.internal.odf.ColorData.ColorSetter penClrSetter;
    private com.aspose.slides.internal.odf.ElementBase2.ElementSupplier extLstFactory;
    private com.aspose.slides.internal.odf.ElementBase2.ElementSetter extLstSetter;

    /**
     * Indexes 0 to 2 are the present choices, 3 to 5 the sldAll choices, 6 and 7 penClr and
     * extLst, and 8 to 11 the attributes. These numbers are hard-coded in parseElement,
     * readAttributes, writeElement, addPresent and addSldAll, so inserting or reordering a name
     * shifts all of them.
     */
    private static final AttributeNameTable showKeys = new AttributeNameTable("present", "browse", "kiosk",
            "sldAll", "sldRg", "custShow",
            "penClr",
            "extLst",
            "loop",
            "showNarration",
            "showAnimation",
            "useTimings");

    @Override
    protected void parseElement(XmlReader elementReader)
    {
        // Read the start tag.
        String startTag = elementReader.getName();

        readAttributes(elementReader);

        // If this is an empty element, we're done.
        if (elementReader.isEmptyElement())
        {
            return;
        }

        // Becomes true after skip(), which already advances the reader, so the loop then tests
        // isEof instead of calling read().
        boolean recurse = false;
        // After a skipped element the reader already stands on the next node.
        while (recurse && !elementReader.isEof() || elementReader.read())
        {
            recurse = false;
            if (elementReader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(elementReader.getName(), startTag))
            {
                break;
            }

            if (elementReader.getNodeType() == XmlReader.ELEMENT)
            {
                // A later element of the same group replaces an earlier one. For example, browse
                // followed by kiosk leaves present holding kiosk.
                switch (showKeys.indexOf(elementReader.getName()))
                {
                    // After these cases recurse stays false, so the next loop pass calls read() to
                    // move on from where the child parser stopped.
                    case 0:
                        present = new NamedValue("present", new SkipElementParser(elementReader));
                        break;
                    case 1:
                        present = new NamedValue("browse", new ViewProperties(elementReader));
                        break;
                    case 2:
                        present = new NamedValue("kiosk", new RestartTimeoutParser(elementReader));
                        break;
                    case 3:
                        sldAll = new NamedValue("sldAll", new SkipElementParser(elementReader));
                        break;
                    case 4:
                        sldAll = new NamedValue("sldRg", new TimeRangeElement(elementReader));
                        break;
                    case 5:
                        sldAll = new NamedValue("custShow", new IdElement2(elementReader));
                        break;
                    case 6:
                        penClr = new ColorData(elementReader);
                        break;
                    case 7:
                        extLst = new ExtensionListParser(elementReader);
                        break;
                    // Unknown elements are skipped, including elements carrying the attribute
                    // names at indexes 8 to 11.
                    default:
                        elementReader.skip();
                        recurse = true;
                        break;
                }
            }
        }
    }


    private void readAttributes(XmlReader elementReader)
    {
        while (elementReader.moveToNextAttribute())
        {
            if ("xmlns".equals(elementReader.getPrefix()))
            {
                continue;
            }
            boolean read = true;
            // Only indexes 8 to 11 are attributes. A name such as present maps to 0, finds no case
            // in either switch and is ignored.
            switch (showKeys.indexOf(elementReader.getName()))
            {
                case 8:
                    loop = XmlConvert.toBoolean(elementReader.getValue());
                    break;
                case 9:
                    showNarration = XmlConvert.toBoolean(elementReader.getValue());
                    break;
                case 10:
                    showAnimation = XmlConvert.toBoolean(elementReader.getValue());
                    break;
                case 11:
                    useTimings = XmlConvert.toBoolean(elementReader.getValue());
                    break;
                default:
                    read = false;
                    break;
            }
            if (!read)
            {
                switch (showKeys.indexOf(qualifiedName(elementReader)))
                {
                    case 8:
                        loop = XmlConvert.toBoolean(elementReader.getValue());
                        break;
                    case 9:
                        showNarration = XmlConvert.toBoolean(elementReader.getValue());
                        break;
                    case 10:
                        showAnimation = XmlConvert.toBoolean(elementReader.getValue());
                        break;
                    case 11:
                        useTimings = XmlConvert.toBoolean(elementReader.getValue());
                        break;
                }
            }
        }
        // Back on the element node so parseElement's isEmptyElement check and later reads refer to
        // the element.
        elementReader.moveToElement();
    }

    public ShowPropertiesParser(XmlReader element)
    {
        parseFrom(element);
    }

    public ShowPropertiesParser()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // present, sldAll, penClr and extLst are left as they are.
        loop = false;

        showNarration = false;

        showAnimation = true;

        useTimings = true;
    }

    @Override
    protected void initDelegates()
    {
        // create passes the element name to addPresent, so it throws if present is already set or
        // the name is not one of its three choices.
        presentFactory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShowPropertiesElementData.AddpresentInternal(System.String)";
            }

            @Override
            public NamedValue create(String arg)
            {
                return ShowPropertiesParser.this.addPresent(arg);
            }
        };
        // Forwards to addSldAll under the same rules, for the sldAll, sldRg and custShow choices.
        sldAllFactory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShowPropertiesElementData.AddsldAllInternal(System.String)";
            }

            @Override
            public NamedValue create(String arg)
            {
                return ShowPropertiesParser.this.addSldAll(arg);
            }
        };
        // create goes through addPenClr, which throws once penClr exists, including a penClr
        // filled by parsing.
        penClrFactory = new ColorData.ColorFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShowPropertiesElementData.AddPenClrInternal()";
            }

            @Override
            public ColorData create()
            {
                return ShowPropertiesParser.this.addPenClr();
            }
        };
        penClrSetter = new com.aspose.slides.internal.odf.ColorData.ColorSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShowPropertiesElementData.SetPenClrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorElementData)";
            }
        };
        // get forwards to addExtLst and its single-instance check.
        extLstFactory = new com.aspose.slides.internal.odf.ElementBase2.ElementSupplier()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShowPropertiesElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get()
            {
                return ShowPropertiesParser.this.addExtLst();
            }
        };
        // set replaces extLst directly, without the check that addExtLst applies.
        extLstSetter = new com.aspose.slides.internal.odf.ElementBase2.ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ShowPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 e)
            {
                ShowPropertiesParser.this.setExtLst(e);
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // Write attributes
        if (loop)
        {
            writer.writeUriAttribute("loop", loop ? "1" : "0");
        }
        if (showNarration)
        {
            writer.writeUriAttribute("showNarration", showNarration ? "1" : "0");
        }
        if (!showAnimation)
        {
            writer.writeUriAttribute("showAnimation", showAnimation ? "1" : "0");
        }
        if (!useTimings)
        {
            writer.writeUriAttribute("useTimings", useTimings ? "1" : "0");
        }
        // Write child elements
        if (present != null)
        {
            // The stored name selects the cast. parseElement and addPresent only ever store
            // present, browse or kiosk, each paired with the parser that its case casts to.
            switch (showKeys.indexOf(present.getName()))
            {
                case 0:
                    ((SkipElementParser) present.getValue()).writeElement("p", writer, present.getName());
                    break;
                case 1:
                    ((ViewProperties) present.getValue()).writeElement("p", writer, present.getName());
                    break;
                case 2:
                    ((RestartTimeoutParser) present.getValue()).writeElement("p", writer, present.getName());
                    break;
            }
        }
        if (sldAll != null)
        {
            // Same dispatch for the second group, using indexes 3 to 5.
            switch (showKeys.indexOf(sldAll.getName()))
            {
                case 3:
                    ((SkipElementParser) sldAll.getValue()).writeElement("p", writer, sldAll.getName());
                    break;
                case 4:
                    ((TimeRangeElement) sldAll.getValue()).writeElement("p", writer, sldAll.getName());
                    break;
                case 5:
                    ((IdElement2) sldAll.getValue()).writeElement("p", writer, sldAll.getName());
                    break;
            }
        }
        // penClr and extLst follow the two choice groups, so children come out in this fixed order
        // whatever order they were read in.
        if (penClr != null)
        {
            penClr.writeElement("p", writer, "penClr");
        }
        if (extLst != null)
        {
            extLst.writeElement("p", writer, "extLst");
        }

        writer.writeEndElement();
    }


    public final boolean getLoop()
    {
        return loop;
    }

    public final void setLoop(boolean value)
    {
        loop = value;
    }

    public final boolean getShowNarration()
    {
        return showNarration;
    }

    public final void setShowNarration(boolean value)
    {
        showNarration = value;
    }

    public final boolean getUseTimings()
    {
        return useTimings;
    }

    public final void setUseTimings(boolean value)
    {
        useTimings = value;
    }

    /**
     * Null until a penClr child is parsed or addPenClr runs.
     */
    public final ColorData getPenClr()
    {
        return penClr;
    }

    public final ColorData.ColorFactory getPenClrFactory()
    {
        return penClrFactory;
    }

    /**
     * Creates an empty ColorData only when none exists. A second call, or a call after parsing a
     * penClr child, throws.
     */
    private ColorData addPenClr()
    {
        if (penClr != null)
            throw new Exception("Only one <penClr> element can be added.");

        penClr = new ColorData();
        return penClr;
    }

    /**
     * Same single-instance rule as addPenClr, creating an empty ExtensionListParser.
     */
    private ElementBase2 addExtLst()
    {
        if (extLst != null)
            throw new Exception("Only one <extLst> element can be added.");

        extLst = new ExtensionListParser();
        return extLst;
    }

    /**
     * The cast makes any ElementBase2 other than an ExtensionListParser fail with a
     * ClassCastException. A null argument clears the field.
     */
    private void setExtLst(ElementBase2 element)
    {
        extLst = (ExtensionListParser) element;
    }

    /**
     * For example, addPresent("kiosk") gets index 2 and stores a new RestartTimeoutParser under
     * the name kiosk, while addPresent("sldAll") gets index 3 and throws "Wrong element: sldAll".
     */
    private NamedValue addPresent(String name)
    {
        if (present != null)
            throw new Exception("present already is initialized.");

        switch (showKeys.indexOf(name))
        {
            case 0:
                present = new NamedValue("present", new SkipElementParser());
                break;
            case 1:
                present = new NamedValue("browse", new ViewProperties());
                break;
            case 2:
                present = new NamedValue("kiosk", new RestartTimeoutParser());
                break;
            default:
                throw new Exception(StringHelper.concat("Wrong element: ", name));
        }
        return present;
    }

    /**
     * For example, addSldAll("sldRg") gets index 4 and stores a new TimeRangeElement, while
     * addSldAll("browse") gets index 1 and throws.
     */
    private NamedValue addSldAll(String name)
    {
        if (sldAll != null)
            throw new Exception("sldAll already is initialized.");

        switch (showKeys.indexOf(name))
        {
            case 3:
                sldAll = new NamedValue("sldAll", new SkipElementParser());
                break;
            case 4:
                sldAll = new NamedValue("sldRg", new TimeRangeElement());
                break;
            case 5:
                sldAll = new NamedValue("custShow", new IdElement2());
                break;
            default:
                throw new Exception(StringHelper.concat("Wrong element: ", name));
        }
        return sldAll;
    }


}
