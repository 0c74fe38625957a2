/*
 * Reads and writes the common view properties of a slide view. It carries three boolean attributes
 * (snapToGrid, snapToObjects, showGuides), a cViewPr child holding the view scale, and an optional
 * guideLst child. reset sets snapToGrid to true and the other two to false. writeElement emits an
 * attribute only when its value differs from that default, so a default value leaves no trace in
 * the output. cViewPr is always written, which needs viewScale to be set, either by parsing or by
 * createChildren.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class CommonSlideViewPropertiesParser extends ElementBase3
{
    /**
     * Default true, so snapToGrid="1" in the input reads as true and is dropped on write, while
     * "0" survives as "0".
     */
    private boolean snapToGrid;
    private boolean snapToObjects;
    private boolean showGuides;
    private ViewScaleParser viewScale;
    private GuideList guideList;
    private GuideList.GuideListFactory guideListGetter;
    private GuideList.GuideListAppender guideListSetter;
    /**
     * Indexes 0 and 1 are child element names and 2 to 4 are attribute names; a child element
     * named after one of the attributes has no case in parseElement and is skipped.
     */
    private static final AttributeNameTable childTags = new AttributeNameTable("cViewPr", "guideLst", "snapToGrid", 
        "snapToObjects", "showGuides");

    @Override
    protected void parseElement(XmlReader reader)
    {
        boolean skipped;
        String elementName;
        int nodeIndex;
        elementName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        // False first, so the loop begins with read() to move off the start tag.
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
                    // A repeated cViewPr or guideLst replaces the earlier parse.
                    viewScale = new ViewScaleParser(reader);
                    break;
                case 1:
                    guideList = new GuideList(reader);
                    break;
                default:
                    // Whole unknown subtrees are consumed; skipped then keeps the next pass from
                    // reading past the node skip() landed on.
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
            attrIndex = childTags.indexOf(reader.getName());
            switch (attrIndex)
            {
            case 2:
                snapToGrid = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            case 3:
                snapToObjects = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            case 4:
                showGuides = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            default:
                parsedAttr = false;
                break;
            }
            if (!parsedAttr)
            {
                // Second lookup with the qualifiedName form when the raw name matched nothing.
                attrIndex = childTags.indexOf(qualifiedName(reader));
                switch (attrIndex)
                {
                case 2:
                    snapToGrid = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 3:
                    snapToObjects = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 4:
                    showGuides = XmlValueConverter.parseBoolean(reader.getValue());
                default:
                    break;
                }
            }
        }
        // Back on the element node for the isEmptyElement check that follows.
        reader.moveToElement();
    }

    public CommonSlideViewPropertiesParser(XmlReader reader)
    {
        parseFrom(reader);
    }

    public CommonSlideViewPropertiesParser()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // These values must match the conditions in writeElement: changing a default here without
        // the matching if there makes output gain or lose attributes on a round trip.
        snapToGrid = true;
        snapToObjects = false;
        showGuides = false;
    }

    @Override
    protected void initDelegates()
    {
        // Both guide-list delegates override only getDelegateId; neither reads nor sets the
        // guideList field.
        guideListGetter = new GuideList.GuideListFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommonSlideViewPropertiesElementData.AddGuideLstInternal()";
            }
        };

        guideListSetter = new GuideList.GuideListAppender()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommonSlideViewPropertiesElementData.SetGuideLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_GuideListElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {
        // A default-built instance gets an empty view scale so writeElement can always write
        // cViewPr.
        viewScale = new ViewScaleParser();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // Written only when false, so the value written here is always "0".
        if (!snapToGrid)
        {
            writer.writeUriAttribute("snapToGrid", snapToGrid? "1" : "0");
        }
        // Written only when true, so the value is always "1"; the same holds for showGuides below.
        if (snapToObjects)
        {
            writer.writeUriAttribute("snapToObjects", snapToObjects? "1" : "0");
        }
        if (showGuides)
        {
            writer.writeUriAttribute("showGuides", showGuides? "1" : "0");
        }
        // cViewPr comes before guideLst, and only after all attributes.
        viewScale.writeElement("p", writer, "cViewPr");
        if (guideList != null)
        {
            guideList.writeElement("p", writer, "guideLst");
        }
        writer.writeEndElement();
    }

    public final ViewScaleParser getViewScale()
    {
        return viewScale;
    }
}
