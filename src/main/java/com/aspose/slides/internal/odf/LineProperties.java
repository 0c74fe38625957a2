/*
 * Models a DrawingML line-properties element: width, cap, compound type and alignment attributes,
 * three exclusive child groups (fill, dash, join), head and tail arrow ends and an extension list.
 * Content arrives either from parseElement, which reads attributes through parseAttributes and
 * then dispatches each child by its index in LINE_TOKENS, or from factory delegates that call the
 * private add and create methods. reset sets absent markers (NaN width, -1 for the byte fields),
 * and writeElement emits only values that differ from them, converting the width from points back
 * to EMUs. Child groups are written in a fixed order, whatever order they were read in.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class LineProperties extends ElementBase3
{
    public static abstract class LinePropertiesAssigner extends Delegate
    {
        public abstract void assign(LineProperties value);

    }

    public static abstract class LinePropertiesSetter extends Delegate
    {

    }

    public static abstract class LinePropertiesFactory extends Delegate
    {
        public abstract LineProperties create();

    }

    /**
     * Width in points; NaN means absent and suppresses the w attribute on write.
     */
    private double width;
    /**
     * For cap, compoundType and alignment, -1 means absent; other values come from the matching
     * converter's parse method and are turned back into text by its format method.
     */
    private byte cap;
    private byte compoundType;
    private byte alignment;
    /**
     * Each NamedValue pairs the child element name with its parsed object; writeElement looks that
     * name up in LINE_TOKENS to choose the cast, so name and object type must agree.
     */
    private NamedValue fillProperties;
    private NamedValue dashProperties;
    private NamedValue joinProperties;
    private ArrowElement headEnd;
    private ArrowElement tailEnd;
    private ExtensionList2 extLst;
    private NamedValue.Factory fillFactory;
    private NamedValue.Factory dashFactory;
    private NamedValue.Factory joinFactory;
    private ArrowElement.AbstractFactory headEndFactory;
    private ArrowElement.AbstractSetter headEndSetter;
    private ArrowElement.AbstractFactory tailEndFactory;
    private ArrowElement.AbstractSetter tailEndSetter;
    private ElementBase2.ElementSupplier extLstFactory;
    private ElementBase2.ElementSetter extLstSetter;
    /**
     * The positions in this table are the case labels used throughout: 0 to 3 fill kinds, 4 and 5
     * dash kinds, 6 to 8 join kinds, 9 to 11 head end, tail end and extension list, 12 to 15 the
     * attribute names. Parsing, writing and the add methods all rely on this order, so inserting a
     * name shifts every case.
     */
    private static final AttributeNameTable LINE_TOKENS = new AttributeNameTable("noFill",
            "solidFill",
            "gradFill",
            "pattFill",
            "prstDash",
            "custDash",
            "round",
            "bevel",
            "miter",
            "headEnd",
            "tailEnd",
            "extLst",
            "w",
            "cap",
            "cmpd",
            "algn");

    @Override
    protected void parseElement(XmlReader reader)
    {
        // level becomes 1 only after reader.skip(), which already leaves the reader on the
        // following node. The loop condition then handles that node without calling read() again,
        // which would step past it unseen.
        int level = 0;
        String elementName = reader.getLocalName();
        // Attributes are read before the empty-element check, so a self-closing element still gets
        // its width, cap, compound type and alignment.
        parseAttributes(reader);

        if (reader.isEmptyElement())
            return;

        while (level != 0 && !reader.isEof() || reader.read())
        {
            level = 0;

            // The loop ends at the closing tag whose local name matches the element that started
            // the parse.
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
                break;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Children of the same group overwrite one another, so the last one read wins; for
                // example solidFill followed by noFill leaves a noFill value.
                switch (LINE_TOKENS.indexOf(reader.getLocalName()))
                {
                    case 0:
                        fillProperties = new NamedValue("noFill", new DrawingMlNamespaceParser(reader));
                        break;
                    case 1:
                        fillProperties = new NamedValue("solidFill", new ColorChoice(reader));
                        break;
                    case 2:
                        fillProperties = new NamedValue("gradFill", new GradientFillProperties(reader));
                        break;
                    case 3:
                        fillProperties = new NamedValue("pattFill", new PatternFill(reader));
                        break;
                    case 4:
                        dashProperties = new NamedValue("prstDash", new ByteValueElement(reader));
                        break;
                    case 5:
                        dashProperties = new NamedValue("custDash", new DashStopListData(reader));
                        break;
                    case 6:
                        joinProperties = new NamedValue("round", new PlainElement5(reader));
                        break;
                    case 7:
                        joinProperties = new NamedValue("bevel", new NoAttributeElement(reader));
                        break;
                    case 8:
                        joinProperties = new NamedValue("miter", new LimitElement(reader));
                        break;
                    case 9: // headEnd
                        headEnd = new ArrowElement(reader);
                        break;
                    case 10:// tailEnd
                        tailEnd = new ArrowElement(reader);
                        break;
                    case 11: // extLst
                        extLst = new ExtensionList2(reader);
                        break;
                    default:
                        // Unknown children are skipped together with their whole subtree.
                        reader.skip();
                        level = 1;
                        break;
                }
            }
        }
    }

    /**
     * Looks each attribute up first by the name the reader reports and, when that matches none of
     * indices 12 to 15, again by qualifiedName. Namespace declarations are ignored. Unknown
     * attributes are dropped. The final moveToElement puts the reader back on the element node so
     * parseElement can continue from there.
     */
    private void parseAttributes(XmlReader reader)
    {
        String attrName;
        while (reader.moveToNextAttribute())
        {
            attrName = reader.getPrefix();

            if ("xmlns".equals(attrName))
                continue;

            boolean done = true;
            switch (LINE_TOKENS.indexOf(reader.getName()))
            {
                case 12:
                    // the width is stored in points, the XML value is in EMUs
                    width = (double)XmlValueConverter.parseLong(reader.getValue()) / 12700.0D;
                    break;
                case 13:
                    cap = LineCapConverter.parse(reader.getValue());
                    break;
                case 14:
                    compoundType = Vector4.parse(reader.getValue());
                    break;
                case 15:
                    // The same four conversions repeat below for names that only match after
                    // qualifiedName resolves them.
                    alignment = AxisContext.parse(reader.getValue());
                    break;
                default:
                    done = false;
                    break;
            }

            if (done)
                continue;

            // retry with the attribute name resolved by the base class
            switch (LINE_TOKENS.indexOf(qualifiedName(reader)))
            {
                case 12:
                    width = (double)XmlValueConverter.parseLong(reader.getValue()) / 12700.0D;
                    break;
                case 13:
                    cap = LineCapConverter.parse(reader.getValue());
                    break;
                case 14:
                    compoundType = Vector4.parse(reader.getValue());
                    break;
                case 15:
                    alignment = AxisContext.parse(reader.getValue());
                    break;
                default:
                    break;
            }
        }

        reader.moveToElement();
    }

    public LineProperties(XmlReader reader)
    {
        parseFrom(reader);
    }


    public LineProperties()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // These are the markers that writeElement tests; child fields are left null, so a fresh
        // element writes no children.
        this.width = Double.NaN;
        this.cap = -1;
        this.compoundType = -1;
        this.alignment = -1;
    }

    @Override
    protected void initDelegates()
    {
        // Each factory forwards to an add method that throws when its group is already set, so
        // delegates can create at most one fill, one dash and one join child.
        fillFactory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.AddLineFillPropertiesInternal(System.String)";
            }

            @Override
            public NamedValue create(String name)
            {
                return LineProperties.this.addLineFill(name);
            }
        };
        dashFactory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.AddLineDashPropertiesInternal(System.String)";
            }

            @Override
            public NamedValue create(String name)
            {
                return LineProperties.this.addLineDash(name);
            }
        };
        joinFactory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.AddLineJoinPropertiesInternal(System.String)";
            }

            @Override
            public NamedValue create(String name)
            {
                return LineProperties.this.addLineJoin(name);
            }
        };
        // The setter delegates built below for headEnd and tailEnd only supply an identifier; only
        // the extension-list setter assigns a value.
        headEndFactory = new ArrowElement.AbstractFactory()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.AddHeadEndInternal()";
            }

            @Override
            public ArrowElement create()
            {
                return LineProperties.this.createHeadEnd();
            }
        };
        headEndSetter = new ArrowElement.AbstractSetter()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.SetHeadEndInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LineEndPropertiesElementData)";
            }
        };
        tailEndFactory = new ArrowElement.AbstractFactory()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.AddTailEndInternal()";
            }

            @Override
            public ArrowElement create()
            {
                return LineProperties.this.createTailEnd();
            }
        };
        tailEndSetter = new ArrowElement.AbstractSetter()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.SetTailEndInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LineEndPropertiesElementData)";
            }
        };
        extLstFactory = new ElementBase2.ElementSupplier()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get()
            {
                return LineProperties.this.createExtLst();
            }
        };
        extLstSetter = new ElementBase2.ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 value)
            {
                LineProperties.this.setExtLst(value);
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String aPrefix, UriMappingWriter writer, String aLocalName)
    {
        // When the DrawingML namespace is not bound to the "a" prefix at this point, the namespace
        // URI is passed so the writer can declare it; otherwise null reuses the binding already in
        // scope.
        if (!"a".equals(writer.lookupPrefix( "http://schemas.openxmlformats.org/drawingml/2006/main")))
            writer.writeStartElement(aPrefix, aLocalName, "http://schemas.openxmlformats.org/drawingml/2006/main");
        else
            writer.writeStartElement(aPrefix, aLocalName, null);

        if (!DoubleHelper.isNaN(width))
            writer.writeAttributeString("w",
                    XmlValueConverter.formatLong(TypeCasts.castToLong(SystemMath.round(width * 12700.0D), 14)));

        if (cap != -1)
            writer.writeAttributeString("cap", LineCapConverter.format(cap));

        if (compoundType != -1)
            writer.writeAttributeString("cmpd", Vector4.format(compoundType));

        if (alignment != -1)
            writer.writeAttributeString("algn", AxisContext.format(alignment));

        // The stored name selects the cast; a name outside indices 0 to 3 writes nothing for this
        // group. Children always use the "a" prefix, whatever aPrefix the caller passed.
        if (fillProperties != null)
        {
            switch (LINE_TOKENS.indexOf(fillProperties.getName()))
            {
                case 0:
                    ((DrawingMlNamespaceParser) fillProperties.getValue()).writeElement("a",
                            writer,
                            fillProperties.getName());
                    break;
                case 1:
                    ((ColorChoice) fillProperties.getValue()).writeElement("a", writer, fillProperties.getName());
                    break;
                case 2:
                    ((GradientFillProperties) fillProperties.getValue()).writeElement("a",
                            writer,
                            fillProperties.getName());
                    break;
                case 3:
                    ((PatternFill) fillProperties.getValue()).writeElement("a", writer, fillProperties.getName());
                    break;
            }
        }

        if (dashProperties != null)
        {
            switch (LINE_TOKENS.indexOf(dashProperties.getName()))
            {
                case 4:
                    ((ByteValueElement) dashProperties.getValue()).writeElement("a",
                            writer,
                            dashProperties.getName());
                    break;

                case 5:
                    ((DashStopListData) dashProperties.getValue()).writeElement("a",
                            writer,
                            dashProperties.getName());
                    break;
            }
        }

        if (joinProperties != null)
        {
            switch (LINE_TOKENS.indexOf(joinProperties.getName()))
            {
                case 6:
                    ((PlainElement5) joinProperties.getValue()).writeElement("a",
                            writer,
                            joinProperties.getName());
                    break;

                case 7:
                    ((NoAttributeElement) joinProperties.getValue()).writeElement("a",
                            writer,
                            joinProperties.getName());
                    break;

                case 8:
                    ((LimitElement) joinProperties.getValue()).writeElement("a", writer, joinProperties.getName());
                    break;
            }
        }

        // Arrow ends follow fill, dash and join, and the extension list comes last, so output
        // order is fixed regardless of input order.
        if (headEnd != null)
            headEnd.writeElement("a", writer, "headEnd");
        if (tailEnd != null)
            tailEnd.writeElement("a", writer, "tailEnd");

        if (extLst != null)
            extLst.writeElement("a", writer, "extLst");

        writer.writeEndElement();
    }


    public final ArrowElement.AbstractFactory getHeadEndFactory()
    {
        return headEndFactory;
    }

    /**
     * Like the other create methods, this refuses a second head end rather than replacing the
     * first.
     */
    private ArrowElement createHeadEnd()
    {
        if (headEnd != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <headEnd> element can be added.");

        headEnd = new ArrowElement();
        return headEnd;
    }

    public final ArrowElement.AbstractFactory getTailEndFactory()
    {
        return tailEndFactory;
    }

    private ArrowElement createTailEnd()
    {
        if (tailEnd != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <tailEnd> element can be added.");

        tailEnd = new ArrowElement();
        return tailEnd;
    }


    public final ElementBase2.ElementSetter getExtLstSetter()
    {
        return extLstSetter;
    }

    private ElementBase2 createExtLst()
    {
        if (extLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");

        extLst = new ExtensionList2();
        return extLst;
    }

    /**
     * The value is cast to ExtensionList2, so passing another ElementBase2 subtype fails with a
     * ClassCastException; unlike createExtLst, there is no check for an existing list, so any
     * earlier one is replaced.
     */
    private void setExtLst(ElementBase2 value)
    {
        extLst = (ExtensionList2) value;
    }

    public final NamedValue.Factory getDashFactory()
    {
        return dashFactory;
    }


    private NamedValue addLineDash(String name)
    {
        if (dashProperties != null)
            throw new com.aspose.slides.exceptions.Exception(
                    "LineDashProperties already is initialized.");

        // Example: "custDash" is index 5 and creates an empty DashStopListData, while "round" is
        // index 6, falls to the default case and throws "Wrong element: round".
        switch (LINE_TOKENS.indexOf(name))
        {
            case 4:
                dashProperties = new NamedValue("prstDash", new ByteValueElement());
                break;
            case 5:
                dashProperties = new NamedValue("custDash", new DashStopListData());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
        }

        return dashProperties;
    }

    public final NamedValue.Factory getFillFactory()
    {
        return fillFactory;
    }

    private NamedValue addLineFill(String name)
    {
        if (fillProperties != null)
            throw new com.aspose.slides.exceptions.Exception(
                    "LineFillProperties already is initialized.");

        // Only names at indices 0 to 3 are accepted; for example "prstDash" (index 4) throws even
        // though it is a valid line child.
        switch (LINE_TOKENS.indexOf(name))
        {
            case 0:
                fillProperties = new NamedValue("noFill", new DrawingMlNamespaceParser());
                break;
            case 1:
                fillProperties = new NamedValue("solidFill", new ColorChoice());
                break;
            case 2:
                fillProperties = new NamedValue("gradFill", new GradientFillProperties());
                break;
            case 3:
                fillProperties = new NamedValue("pattFill", new PatternFill());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
        }

        return fillProperties;
    }

    public final NamedValue.Factory getJoinFactory()
    {
        return joinFactory;
    }

    private NamedValue addLineJoin(String name)
    {
        if (joinProperties != null)
            throw new com.aspose.slides.exceptions.Exception(
                    "LineJoinProperties already is initialized.");

        // Accepts indices 6 to 8 only; each creates an empty element of the type parseElement
        // would use for that name.
        switch (LINE_TOKENS.indexOf(name))
        {
            case 6:
                joinProperties = new NamedValue("round", new PlainElement5());
                break;
            case 7:
                joinProperties = new NamedValue("bevel", new NoAttributeElement());
                break;
            case 8:
                joinProperties = new NamedValue("miter", new LimitElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
        }

        return joinProperties;
    }


    /**
     * Returns NaN when no width has been read or set.
     */
    public final double getWidth()
    {
        return width;
    }

    /**
     * The value is in points; setting NaN removes the w attribute from the next write.
     */
    public final void setWidth(double value)
    {
        width = value;
    }

    public final byte getCap()
    {
        return cap;
    }

    /**
     * Setting -1 removes the cap attribute from the next write; the same holds for the compound
     * type and alignment setters.
     */
    public final void setCap(byte value)
    {
        cap = value;
    }

    public final byte getCompoundType()
    {
        return compoundType;
    }

    public final void setCompoundType(byte value)
    {
        compoundType = value;
    }

    public final byte getAlignment()
    {
        return alignment;
    }

    public final void setAlignment(byte value)
    {
        alignment = value;
    }

    public final NamedValue getFillProperties()
    {
        return fillProperties;
    }

    public final NamedValue getDashProperties()
    {
        return dashProperties;
    }

    public final NamedValue getJoinProperties()
    {
        return joinProperties;
    }


    public final ArrowElement getHeadEnd()
    {
        return headEnd;
    }

    public final ArrowElement getTailEnd()
    {
        return tailEnd;
    }

    public final ElementBase2 getExtLst()
    {
        return extLst;
    }

	public static abstract class LinePropertiesConsumer extends com.aspose.slides.ms.System.Delegate
	{
		public abstract void accept(LineProperties element);
	}
}
