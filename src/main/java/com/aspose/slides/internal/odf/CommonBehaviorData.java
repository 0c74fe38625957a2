/*
 * Holds the attributes and children of a behavior element and moves them between an XmlReader and
 * a UriMappingWriter. Reading starts in parseElement: parseAttributes fills the scalar fields from
 * the element's attributes, then the loop builds the cTn, tgtEl and attrNameLst children from
 * child elements and skips any other child. writeElement writes the same data back. It leaves out
 * each byte attribute still at -1 and each string attribute still null, then writes the two
 * required children and the optional name list. The getter delegate lets outside code create the
 * name list, once only, through createAttrNameList.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 *	Element data of CT_TLCommonBehaviorData.
 *
 */
public class CommonBehaviorData extends ElementBase3 {
    /**
     * Byte codes produced and read by the converter classes. In additive, accumulate, xfrmType and
     * override, -1 marks the attribute as absent, and writeElement then leaves it out.
     */
    private byte additive;
    private byte accumulate;
    private byte xfrmType;
    /**
     * Raw attribute strings kept exactly as read; null means the attribute is not written.
     */
    private String from;
    private String to;
    private String by;
    private String rctx;
    private byte override;
    private CommonTimeNodeData commonTimeNode;
    private TimeTargetElement targetElement;
    /**
     * Optional child; it stays null unless an attrNameLst element is parsed or createAttrNameList
     * runs.
     */
    private AttributeNameList attrNameList;
    private AttributeNameList.ValueGetter attrNameListGetter;
    private AttributeNameList.ValueSetter attrNameListSetter;

    /**
     * One table serves both lookups. Indexes 0 to 2 are child element names handled in
     * parseElement, and 3 to 10 are attribute names handled in parseAttributes. So a child element
     * named additive (index 3) falls to the default case and is skipped.
     */
    private static final AttributeNameTable tagIndex = new AttributeNameTable
        ("cTn", "tgtEl", "attrNameLst", "additive", "accumulate", "xfrmType", "from", "to", "by", "rctx", "override");

    @Override
    protected void parseElement(XmlReader reader)
    {
        // The element's name is captured before the attributes are read, so the loop can recognise
        // the matching end tag.
        String elementName = reader.getName();
        parseAttributes(reader);

        // A self-closing element has no children and no end tag, so reading stops after the
        // attributes.
        if (reader.isEmptyElement()) { return; }

        boolean foundElement = false;
        // After skip() the reader already sits on the next node. foundElement makes the loop
        // inspect that node instead of calling read() and passing over it. The end-of-file check
        // stops the loop if skip() ran off the input.
        while ((foundElement && !reader.isEof()) || reader.read())
        {
            foundElement = false;
            // node type 15: end element
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), elementName))
            {
                return;
            }
            // node type 1: start element
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Each known child is built by its constructor from the reader; a repeated child
                // replaces the earlier one in the field.
                switch (tagIndex.indexOf(reader.getName()))
                {
                    case 0:
                        commonTimeNode = new CommonTimeNodeData(reader);
                        break;

                    case 1:
                        targetElement = new TimeTargetElement(reader);
                        break;

                    case 2:
                        attrNameList = new AttributeNameList(reader);
                        break;

                    default:
                        reader.skip();
                        foundElement = true;
                        break;

                }
            }
        }
    }

    /**
     * Walks every attribute of the current element, ignoring namespace declarations, and stores
     * each recognised one according to its index in tagIndex.
     */
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean foundObject = true;

            // The local name is tried first. Only if it matches none of the attribute indexes is
            // the name from qualifiedName tried, with the same assignments.
            switch (tagIndex.indexOf(reader.getLocalName()))
            {
                case 3:
                    additive = AdditiveConverter2.parse(reader.getValue());
                    break;

                case 4:
                    accumulate = AccumulateConverter2.parse(reader.getValue());
                    break;

                case 5:
                    xfrmType = XfrmTypeConverter.parse(reader.getValue());
                    break;

                case 6:
                    from = reader.getValue();
                    break;

                case 7:
                    to = reader.getValue();
                    break;

                case 8:
                    by = reader.getValue();
                    break;

                case 9:
                    rctx = reader.getValue();
                    break;

                case 10:
                    override = OverrideConverter.parse(reader.getValue());
                    break;

                default:
                    foundObject = false;
                    break;

            }

            if (foundObject)
            {
                continue;
            }

            switch (tagIndex.indexOf(qualifiedName(reader)))
            {
                case 3:
                    additive = AdditiveConverter2.parse(reader.getValue());
                    break;

                case 4:
                    accumulate = AccumulateConverter2.parse(reader.getValue());
                    break;

                case 5:
                    xfrmType = XfrmTypeConverter.parse(reader.getValue());
                    break;

                case 6:
                    from = reader.getValue();
                    break;

                case 7:
                    to = reader.getValue();
                    break;

                case 8:
                    by = reader.getValue();
                    break;

                case 9:
                    rctx = reader.getValue();
                    break;

                case 10:
                    override = OverrideConverter.parse(reader.getValue());
                    break;

                default:
                    break;
            }

        }

        // Returns the reader from the last attribute to the element node, so parseElement's
        // isEmptyElement check and read loop start from the element.
        reader.moveToElement();
    }

    public CommonBehaviorData(XmlReader reader)
    {
        super();
        parseFrom(reader);
    }

    public CommonBehaviorData()
    {
        initDefaults();
    }

    /**
     * Puts the four byte attributes at the -1 value that writeElement treats as absent; string
     * fields and children are left untouched.
     */
    @Override
    protected void reset()
    {
        additive = (byte)-1;
        accumulate = (byte)-1;
        xfrmType = (byte)-1;
        override = (byte)-1;
    }

    @Override
    protected void initDelegates()
    {
        // The getter delegate hands out a new list through createAttrNameList, so a second request
        // throws.
        attrNameListGetter = new AttributeNameList.ValueGetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonBehaviorDataElementData.AddAttrNameLstInternal()";
            }
            @Override
            public AttributeNameList getTarget()
            {
                return createAttrNameList();
            }
        };

        attrNameListSetter = new AttributeNameList.ValueSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonBehaviorDataElementData.SetAttrNameLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLBehaviorAttributeNameListElementData)";
            }
        };
    }

    /**
     * Creates empty required children so that writeElement can write cTn and tgtEl for an element
     * that was not parsed.
     */
    @Override
    protected void createChildren()
    {
        commonTimeNode = new CommonTimeNodeData();
        targetElement = new TimeTargetElement();
    }

    /**
     * Attributes are written in this fixed order whatever their order on input, and each only when
     * it is set.
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        if (additive != (byte)-1)
        {
            writer.writeUriAttribute("additive", AdditiveConverter2.format(additive));
        }

        if (accumulate != (byte)-1)
        {
            writer.writeUriAttribute("accumulate", AccumulateConverter2.format(accumulate));
        }

        if (xfrmType != (byte)-1)
        {
            writer.writeUriAttribute("xfrmType", XfrmTypeConverter.format(xfrmType));
        }

        if (from != null)
        {
            writer.writeUriAttribute("from", from);
        }

        if (to != null)
        {
            writer.writeUriAttribute("to", to);
        }

        if (by != null)
        {
            writer.writeUriAttribute("by", by);
        }

        if (rctx != null)
        {
            writer.writeUriAttribute("rctx", rctx);
        }

        if (override != (byte)-1)
        {
            writer.writeUriAttribute("override", OverrideConverter.format(override));
        }

        // Both required children are written unconditionally, so they must be non-null here,
        // either parsed or made by createChildren.
        commonTimeNode.writeElement("p", writer, "cTn");
        targetElement.writeElement("p", writer, "tgtEl");

        if (attrNameList != null) { attrNameList.writeElement("p", writer, "attrNameLst"); }

        writer.writeEndElement();
    }

    public final AttributeNameList.ValueGetter getAttrNameListGetter()
    {
        return attrNameListGetter;
    }

    /**
     * Allows at most one name list per element. It throws if one already exists, including one
     * read from XML; otherwise it creates, stores and returns an empty list.
     */
    private AttributeNameList createAttrNameList()
    {
        if (attrNameList != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <attrNameLst> element can be added.");
        }

        attrNameList = new AttributeNameList();
        return attrNameList;
    }

    public final byte getAdditive()
    {
        return additive;
    }
    public final void setAdditive(byte value)
    {
        additive = value;
    }

    public final byte getAccumulate()
    {
        return accumulate;
    }
    public final void setAccumulate(byte value)
    {
        accumulate = value;
    }

    public final void setXfrmType(byte value)
    {
        xfrmType = value;
    }

    public final String getRctx()
    {
        return rctx;
    }
    public final void setRctx(String value)
    {
        rctx = value;
    }

    public final byte getOverride()
    {
        return override;
    }
    public final void setOverride(byte value)
    {
        override = value;
    }

    public final CommonTimeNodeData getCommonTimeNode()
    {
        return commonTimeNode;
    }

    public final TimeTargetElement getTargetElement()
    {
        return targetElement;
    }

    public final AttributeNameList getAttrNameList()
    {
        return attrNameList;
    }
}
