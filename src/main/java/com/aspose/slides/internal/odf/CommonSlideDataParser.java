/*
 * Holds the common data of a slide: an optional name attribute plus the bg, spTree, custDataLst,
 * controls and extLst children, read from XML and written back in that order. parseElement reads
 * the name attribute, then builds one child parser per recognized child from the same reader and
 * skips the rest; a repeated child replaces the earlier one. For building in code, initDelegates
 * wraps the private add methods in delegate objects whose create, get or set calls reach back into
 * this instance, and each add method refuses a second copy of its child. writeElement emits only
 * the children that are set, except spTree, which is always written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CommonSlideDataParser extends ElementBase3
{
    /**
     * An empty string means no name: reset sets "", and writeElement then omits the attribute, so
     * a parsed name="" is also dropped on write.
     */
    private String slideName;
    private BackgroundParser background;
    /**
     * Declared as GroupShape but handed out as ContainerElement2 by getShapeTree; writeElement
     * uses it without a null check, so it must be set before writing.
     */
    private GroupShape shapeTree;
    private CustDataListElement customDataList;
    private ControlListElement controls;
    private ExtensionListParser extensionList;
    /**
     * Filled by initDelegates. Each getter's create or get calls the matching private add method,
     * and the extension-list setter calls setExtLst.
     */
    private BackgroundParser.Factory backgroundGetter;
    private BackgroundParser.Setter backgroundSetter;
    private CustDataListElement.CustDataListFactory customDataListGetter;
    private CustDataListElement.CustDataListSetter customDataListSetter;
    private ControlListElement.ControlListFactory controlsGetter;
    private ControlListElement.ControlListSetter controlsSetter;
    private ElementBase2.ElementSupplier extensionListGetter;
    private ElementBase2.ElementSetter extensionListSetter;
    /**
     * Indexes 0 to 4 are child element names and index 5 is the name attribute. A child element
     * called name gets index 5, has no case in parseElement and is skipped. An attribute called bg
     * gets index 0, has no case in parseAttributes and is ignored.
     */
    private static final AttributeNameTable childTags = new AttributeNameTable("bg", "spTree", "custDataLst", "controls", 
        "extLst", "name");

    @Override
    protected void parseElement(XmlReader reader)
    {
        boolean skipped;
        String elementName;
        int nodeIndex;
        elementName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element carries only attributes, and there is no end tag for the loop to
        // reach.
        if (reader.isEmptyElement())
        {
            return;
        }
        // False on entry so the first pass reads past the start tag.
        skipped = false;
        // After a skip the reader already stands on the next node.
        while ((skipped && !reader.isEof()) || reader.read())
        {
            // Node type 15 is an end tag; stop at the end of this element.
            if (reader.getNodeType() == XmlReader.END_ELEMENT && 
                StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
            {
                break;
            }
            skipped = false;
            // Node type 1 is a child element.
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                nodeIndex = childTags.indexOf(reader.getLocalName());
                switch (nodeIndex)
                {
                case 0:
                    // A second bg in the input simply replaces the first; parsing does not apply
                    // the one-only rule that addBackground enforces.
                    background = new BackgroundParser(reader);
                    break;
                case 1:
                    shapeTree = new GroupShape(reader);
                    break;
                case 2:
                    customDataList = new CustDataListElement(reader);
                    break;
                case 3:
                    controls = new ControlListElement(reader);
                    break;
                case 4:
                    extensionList = new ExtensionListParser(reader);
                    break;
                default:
                    // Unrecognized children are consumed whole, subtree included; setting skipped
                    // stops the next pass from calling read() and losing the node that skip()
                    // already moved to.
                    reader.skip();
                    skipped = true;
                    break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
        int attrIndex;
        boolean parsedAttr;
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            parsedAttr = true;
            // The raw name is tried first, then the qualifiedName form.
            attrIndex = childTags.indexOf(reader.getName());
            switch (attrIndex)
            {
            case 5:
                // Stored as given, with no trimming or checking.
                slideName = reader.getValue();
                break;
            default:
                parsedAttr = false;
                break;
            }
            if (!parsedAttr)
            {
                attrIndex = childTags.indexOf(qualifiedName(reader));
                switch (attrIndex)
                {
                case 5:
                    slideName = reader.getValue();
                default:
                    break;
                }
            }
        }
        // Returns to the element node so isEmptyElement and the child loop work on the element,
        // not on its last attribute.
        reader.moveToElement();
    }

    public CommonSlideDataParser(XmlReader reader)
    {
        parseFrom(reader);
    }

    public CommonSlideDataParser()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // A fresh instance therefore writes no name attribute until setSlideName gives it one.
        slideName = "";
    }

    @Override
    protected void initDelegates()
    {
        // create goes through addBackground, so a second create on the same instance throws.
        backgroundGetter = new BackgroundParser.Factory()
        {
            @Override
            public String getDelegateId()
            {
                // The delegate identifier is a fixed string naming the target operation.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommonSlideDataElementData.AddBgInternal()";
            }

            @Override
            public BackgroundParser create()
            {
                return addBackground();
            }
        };

        // This setter overrides only getDelegateId. Of the setters, only the extension-list one
        // forwards to a method of this class.
        backgroundSetter = new BackgroundParser.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommonSlideDataElementData.SetBgInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_BackgroundElementData)";
            }
        };

        customDataListGetter = new CustDataListElement.CustDataListFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommonSlideDataElementData.AddCustDataLstInternal()";
            }

            @Override
            public CustDataListElement create()
            {
                return addCustDataList();
            }
        };

        customDataListSetter = new CustDataListElement.CustDataListSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommonSlideDataElementData.SetCustDataLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomerDataListElementData)";
            }
        };

        controlsGetter = new ControlListElement.ControlListFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommonSlideDataElementData.AddControlsInternal()";
            }

            @Override
            public ControlListElement create()
            {
                return addControls();
            }
        };

        controlsSetter = new ControlListElement.ControlListSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommonSlideDataElementData.SetControlsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ControlListElementData)";
            }
        };

        extensionListGetter = new ElementBase2.ElementSupplier()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommonSlideDataElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get()
            {
                return addExtLst();
            }
        };

        extensionListSetter = new ElementBase2.ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommonSlideDataElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            // Forwards to setExtLst, which casts, so passing an ElementBase2 that is not an
            // ExtensionListParser throws ClassCastException.
            @Override
            public void set(ElementBase2 extLst)
            {
                setExtLst(extLst);
            }
        };
    }

    @Override
    protected void createChildren()
    {
        // Gives a default-built instance an empty shape tree, the one child that writeElement
        // writes unconditionally.
        shapeTree = new GroupShape();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        // The element itself uses the caller's prefix and no namespace URI, while every child
        // below is written with the p prefix.
        writer.writeStartElement(prefix, name, null);
        // The attribute must go out before any child element is started.
        if (!"".equals(slideName))
        {
            writer.writeUriAttribute("name", slideName);
        }
        if (background != null)
        {
            background.writeElement("p", writer, "bg");
        }
        // Always written, even when the tree holds no shapes.
        shapeTree.writeElement("p", writer, "spTree");
        if (customDataList != null)
        {
            customDataList.writeElement("p", writer, "custDataLst");
        }
        if (controls != null)
        {
            controls.writeElement("p", writer, "controls");
        }
        if (extensionList != null)
        {
            extensionList.writeElement("p", writer, "extLst");
        }
        writer.writeEndElement();
    }

    public final BackgroundParser.Factory getBackgroundGetter()
    {
        return backgroundGetter;
    }

    /**
     * Creates, stores and returns a new empty BackgroundParser for the caller to fill. It throws
     * if one already exists, whether it was parsed or added earlier.
     */
    private BackgroundParser addBackground()
    {
        if (background != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <bg> element can be added.");
        }
        background = new BackgroundParser();
        return background;
    }

    public final CustDataListElement.CustDataListFactory getCustDataListGetter()
    {
        return customDataListGetter;
    }

    /**
     * Same one-only rule as addBackground, for the custom data list.
     */
    private CustDataListElement addCustDataList()
    {
        if (customDataList != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <custDataLst> element can be added.");
        }
        customDataList = new CustDataListElement();
        return customDataList;
    }

    public final ControlListElement.ControlListFactory getControlsGetter()
    {
        return controlsGetter;
    }

    /**
     * Same one-only rule, for the controls list.
     */
    private ControlListElement addControls()
    {
        if (controls != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <controls> element can be added.");
        }
        controls = new ControlListElement();
        return controls;
    }

    public final ElementBase2.ElementSetter getExtLstSetter()
    {
        return extensionListSetter;
    }

    /**
     * Same one-only rule, for the extension list; setExtLst, by contrast, replaces without
     * checking.
     */
    private ElementBase2 addExtLst()
    {
        if (extensionList != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        extensionList = new ExtensionListParser();
        return extensionList;
    }

    private void setExtLst(ElementBase2 extLst)
    {
        // Overwrites any existing list with no one-only check, and null clears it.
        extensionList = (ExtensionListParser)extLst;
    }

    public final String getSlideName()
    {
        return slideName;
    }

    /**
     * Passing "" makes writeElement omit the name attribute.
     */
    public final void setSlideName(String value)
    {
        slideName = value;
    }

    public final BackgroundParser getBackground()
    {
        return background;
    }

    /**
     * Exposes the GroupShape through the ContainerElement2 type.
     */
    public final ContainerElement2 getShapeTree()
    {
        return shapeTree;
    }

    public final CustDataListElement getCustDataList()
    {
        return customDataList;
    }

    public final ControlListElement getControls()
    {
        return controls;
    }

    public final ElementBase2 getExtLst()
    {
        // Returned under the ElementBase2 type although the field is an ExtensionListParser.
        return extensionList;
    }
}
