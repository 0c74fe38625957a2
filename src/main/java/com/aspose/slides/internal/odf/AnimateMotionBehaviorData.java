/*
 * Holds one motion-animation behavior element. It has a set of attributes (origin, path, path edit
 * mode, rotation angle, point types, bounce end), a common-behavior child that is always written,
 * and up to four optional point children (by, from, to, rCtr). Reading goes through parseElement,
 * which first calls parseAttributes on the start tag and then walks the child elements until the
 * matching end tag. Writing goes through writeElement, which emits the same data in a fixed order.
 * Byte fields use -1 and float fields use NaN as "absent" markers set in reset, and writeElement
 * leaves out any attribute that still holds its marker.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.odf.MotionPoint.MotionPointFactory;
import com.aspose.slides.internal.odf.MotionPoint.MotionPointSetter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AnimateMotionBehaviorData extends ElementBase3
{

    /**
     * Parsed and formatted with MotionOriginConverter; -1 means the attribute is absent and is not
     * written.
     */
    private byte origin;

    private String path;

    /**
     * Parsed and formatted with PathEditModeConverter; -1 means absent, as for origin.
     */
    private byte pathEditMode;

    /**
     * Rotation angle in degrees, converted from 60000ths of a degree on read and back on write;
     * NaN means absent.
     */
    private float rAng;

    private String ptsTypes;

    /**
     * Bounce end as a percent value, so 50 means half, whichever of the two input forms it came
     * from; NaN means absent.
     */
    private float bounceEnd;

    /**
     * Written unconditionally by writeElement, unlike the four point children.
     */
    private CommonBehaviorData commonBehavior;

    /**
     * Each of the four point children stays null until its child element is parsed or its add
     * method runs; null children are skipped on write.
     */
    private MotionPoint byBehavior;

    private MotionPoint fromBehavior;

    private MotionPoint toBehavior;

    private MotionPoint rCtrBehavior;

    /**
     * Each factory delegate wraps the matching private add method, so callers can create a point
     * child without direct access to the field.
     */
    private MotionPointFactory addByDelegate;

    private MotionPointSetter setByDelegate;

    private MotionPointFactory addFromDelegate;

    private MotionPointSetter setFromDelegate;

    private MotionPointFactory addToDelegate;

    private MotionPointSetter setToDelegate;

    private MotionPointFactory addRCtrDelegate;

    private MotionPointSetter setRCtrDelegate;

    /**
     * Indices 0-4 are child element names matched in parseElement, and 5-10 are attribute names
     * matched in parseAttributes; the case numbers in both switches depend on this order, so
     * inserting a name shifts them all.
     */
    private static final com.aspose.slides.internal.util.StringSwitchMap attributeNames = new com.aspose.slides.internal.util.StringSwitchMap(
        "cBhvr", "by", "from", "to", "rCtr", "origin", "path", "pathEditMode", "rAng", "ptsTypes", "p14:bounceEnd");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Saved so the loop below stops only at the end tag with this local name, not at the end
        // tag of a nested child.
        final String elementName = reader.getLocalName();
        // Attributes must be read while the reader is on the start tag; parseAttributes returns to
        // the element via moveToElement, so isEmptyElement below still refers to this element.
        parseAttributes(reader);

        // A self-closing tag has no children and no end tag, so reading further would consume the
        // parent's nodes.
        if (reader.isEmptyElement())
            return;

        // after skip() the reader is already on the next node, so read() is not called again
        boolean hasWrongState = false;
        // Continues while a node is available and it is not this element's end tag; text,
        // whitespace and comment nodes fall through untouched because only ELEMENT nodes are
        // handled.
        while ((hasWrongState && !reader.isEof() || reader.read())
            && (reader.getNodeType() != XmlReader.END_ELEMENT
                || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
        {
            hasWrongState = false;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // A repeated child of the same name simply replaces the earlier one here, whereas
                // addBy and the other add methods throw on a second call.
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                    {
                        // The child constructor reads its own subtree from the shared reader; the
                        // loop's next read() then moves on from wherever it leaves the reader.
                        commonBehavior = new CommonBehaviorData(reader);
                        break;
                    }
                    case 1:
                    {
                        byBehavior = new MotionPoint(reader);
                        break;
                    }
                    case 2:
                    {
                        fromBehavior = new MotionPoint(reader);
                        break;
                    }
                    case 3:
                    {
                        toBehavior = new MotionPoint(reader);
                        break;
                    }
                    case 4:
                    {
                        rCtrBehavior = new MotionPoint(reader);
                        break;
                    }
                    default:
                    {
                        // Unknown children, including any element whose name sits at indices 5-10,
                        // are skipped along with their whole subtree.
                        reader.skip();
                        hasWrongState = true;
                        break;
                    }
                }
            }
        }
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Each attribute is matched first by its name as written, then by qualifiedName(reader) if
        // that gave no match.
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no data for this element.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // True means the first switch handled the attribute; the default case clears it to
            // trigger the retry below.
            boolean hasWrongState = true;
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 5:
                {
                    origin = MotionOriginConverter.parse(reader.getValue());
                    break;
                }
                case 6:
                {
                    path = reader.getValue();
                    break;
                }
                case 7:
                {
                    pathEditMode = PathEditModeConverter.parse(reader.getValue());
                    break;
                }
                // For example, "5400000" gives 5400000 / 60000 = 90 degrees, and "-2700000" gives
                // -45.
                case 8:
                {
                    // stored in 60000ths of a degree
                    rAng = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader
                        .getValue())
                        / 60000f;
                    break;
                }
                case 9:
                {
                    ptsTypes = reader.getValue();
                    break;
                }
                // For example, "50%" gives 50 by stripping the sign and parsing the rest as a
                // double, while "50000" gives 50000 / 1000 = 50.
                case 10:
                {
                    // either a percentage string or thousandths of a percent
                    bounceEnd = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                        ? (float) com.aspose.slides.ms.System.Xml.XmlConvert.toDouble(com.aspose.slides.ms.System.StringHelper.substring(reader.getValue(), 0,
                        reader.getValue().length() - 1))
                        : com.aspose.slides.ms.System.Xml.XmlConvert.toInt64(reader
                        .getValue())
                        / 1000f;
                    break;
                }
                default:
                {
                    hasWrongState = false;
                    break;
                }
            }

            // unknown name: retry with the name resolved by the base class
            if (!hasWrongState)
            {
                // Names that match nothing here either are ignored without error.
                switch (attributeNames.indexOf(qualifiedName(reader)))
                {
                    case 5:
                    {
                        origin = MotionOriginConverter.parse(reader.getValue());
                        break;
                    }
                    case 6:
                    {
                        path = reader.getValue();
                        break;
                    }
                    case 7:
                    {
                        pathEditMode = PathEditModeConverter.parse(reader.getValue());
                        break;
                    }
                    case 8:
                    {
                        rAng = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader
                            .getValue())
                            / 60000f;
                        break;
                    }
                    case 9:
                    {
                        ptsTypes = reader.getValue();
                        break;
                    }
                    case 10:
                    {
                        bounceEnd = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                            ? (float) com.aspose.slides.ms.System.Xml.XmlConvert.toDouble(com.aspose.slides.ms.System.StringHelper.substring(reader.getValue(), 0,
                            reader.getValue().length() - 1))
                            : com.aspose.slides.ms.System.Xml.XmlConvert.toInt64(reader
                            .getValue())
                            / 1000f;
                        break;
                    }
                }
            }
        }

        // Moves the reader from the last attribute back to the element node, so parseElement can
        // test isEmptyElement and read the children.
        reader.moveToElement();
    }

    /**
     * Builds an instance from the element the reader is positioned on, via parseFrom.
     */
    public AnimateMotionBehaviorData(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    /**
     * Builds an empty instance via initDefaults.
     */
    public AnimateMotionBehaviorData()
    {
        initDefaults();
    }

    /**
     * Resets the optional attributes to their absent markers; path and ptsTypes use null as their
     * marker and are not touched here.
     */
    @Override
    protected void reset()
    {
        origin = -1;
        pathEditMode = -1;
        rAng = Float.NaN;
        bounceEnd = Float.NaN;
    }

    @Override
    protected void initDelegates()
    {
        addByDelegate = new MotionPointFactory()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateMotionBehaviorElementData.AddByInternal()";
            }

            @Override
            public MotionPoint create()
            {
                return addBy();
            }
        };

        setByDelegate = new MotionPointSetter()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateMotionBehaviorElementData.SetByInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLPointElementData)";
            }
        };

        addFromDelegate = new MotionPointFactory()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateMotionBehaviorElementData.AddFromInternal()";
            }

            @Override
            public MotionPoint create()
            {
                return addFrom();
            }
        };

        setFromDelegate = new MotionPointSetter()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateMotionBehaviorElementData.SetFromInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLPointElementData)";
            }
        };

        addToDelegate = new MotionPointFactory()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateMotionBehaviorElementData.AddToInternal()";
            }

            @Override
            public MotionPoint create()
            {
                return addTo();
            }
        };

        setToDelegate = new MotionPointSetter()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateMotionBehaviorElementData.SetToInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLPointElementData)";
            }
        };

        addRCtrDelegate = new MotionPointFactory()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateMotionBehaviorElementData.AddRCtrInternal()";
            }

            @Override
            public MotionPoint create()
            {
                return addRCtr();
            }
        };

        setRCtrDelegate = new MotionPointSetter()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateMotionBehaviorElementData.SetRCtrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLPointElementData)";
            }
        };
    }

    /**
     * Supplies the common-behavior child so a fresh instance can be written; parsing a cBhvr child
     * replaces it.
     */
    @Override
    protected void createChildren()
    {
        commonBehavior = new CommonBehaviorData();
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String name)
    {
        // All attributes are written before any child element, because a start tag's attributes
        // must come before its content.
        writer.writeStartElement(prefix, name, null);
        if (origin != -1)
            writer.writeUriAttribute("origin", MotionOriginConverter.format(this.origin));

        if (path != null)
            writer.writeUriAttribute("path", path);

        if (pathEditMode != -1)
            writer.writeUriAttribute("pathEditMode", PathEditModeConverter.format(this.pathEditMode));

        // Degrees go back to 60000ths and are rounded to an integer, so 90 becomes 5400000 and 0.5
        // becomes 30000.
        if (!com.aspose.slides.ms.System.FloatHelper.isNaN(rAng))
            writer.writeUriAttribute("rAng",
                com.aspose.slides.ms.System.Xml.XmlConvert.toString(com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(
                    com.aspose.slides.ms.System.SystemMath.round(rAng * 60000f), 14)));

        if (ptsTypes != null)
            writer.writeUriAttribute("ptsTypes", ptsTypes);

        // Strict mode writes a percentage string such as "50%"; otherwise the value is written as
        // thousandths, so 50 becomes "50000". Both forms are accepted by parseAttributes.
        if (!com.aspose.slides.ms.System.FloatHelper.isNaN(bounceEnd))
            if (writer.strictMode)
                writer.writeUriAttribute("p14:bounceEnd",
                    com.aspose.slides.ms.System.StringHelper.concat4(com.aspose.slides.ms.System.Xml.XmlConvert.toString(bounceEnd), "%"));
            else
                writer.writeUriAttribute("p14:bounceEnd",
                    com.aspose.slides.ms.System.Xml.XmlConvert.toString(com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(
                        com.aspose.slides.ms.System.SystemMath.round(bounceEnd * 1000f), 14)));

        // Children are written in the fixed order cBhvr, by, from, to, rCtr, whatever order they
        // were read in.
        commonBehavior.writeElement("p", writer, "cBhvr");
        if (byBehavior != null)
            byBehavior.writeElement("p", writer, "by");

        if (fromBehavior != null)
            fromBehavior.writeElement("p", writer, "from");

        if (toBehavior != null)
            toBehavior.writeElement("p", writer, "to");

        if (rCtrBehavior != null)
            rCtrBehavior.writeElement("p", writer, "rCtr");

        writer.writeEndElement();
    }

    public final MotionPointFactory getAddByDelegate()
    {
        return addByDelegate;
    }

    /**
     * Creates and stores the by point, throwing if one already exists from parsing or an earlier
     * call; the returned object is the stored one, so the caller fills it in place.
     */
    private MotionPoint addBy()
    {
        if (byBehavior != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <by> element can be added.");

        return (byBehavior = new MotionPoint());
    }

    public final MotionPointFactory getAddFromDelegate()
    {
        return addFromDelegate;
    }

    /**
     * Same rule as addBy: it throws if a from point already exists and otherwise returns the newly
     * stored one.
     */
    private MotionPoint addFrom()
    {
        if (fromBehavior != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <from> element can be added.");

        return (fromBehavior = new MotionPoint());
    }

    public final MotionPointFactory getAddToDelegate()
    {
        return addToDelegate;
    }

    /**
     * Same rule as addBy: it throws if a to point already exists.
     */
    private MotionPoint addTo()
    {
        if (toBehavior != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <to> element can be added.");

        return (toBehavior = new MotionPoint());
    }

    public final MotionPointFactory getAddRCtrDelegate()
    {
        return addRCtrDelegate;
    }

    /**
     * Same rule as addBy: it throws if an rCtr point already exists.
     */
    private MotionPoint addRCtr()
    {
        if (rCtrBehavior != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <rCtr> element can be added.");

        return (rCtrBehavior = new MotionPoint());
    }

    /**
     * Returns -1 when no origin was parsed or set.
     */
    public final byte getOrigin()
    {
        return origin;
    }

    public final void setOrigin(byte value)
    {
        origin = value;
    }

    public final String getPath()
    {
        return path;
    }

    public final void setPath(String value)
    {
        path = value;
    }

    public final byte getPathEditMode()
    {
        return pathEditMode;
    }

    public final void setPathEditMode(byte value)
    {
        pathEditMode = value;
    }

    /**
     * Degrees; NaN when no angle was parsed or set.
     */
    public final float getRAng()
    {
        return rAng;
    }

    public final void setRAng(float value)
    {
        rAng = value;
    }

    public final String getPtsTypes()
    {
        return ptsTypes;
    }

    public final void setPtsTypes(String value)
    {
        ptsTypes = value;
    }

    public final CommonBehaviorData getCommonBehavior()
    {
        return commonBehavior;
    }

    public final MotionPoint getByBehavior()
    {
        return byBehavior;
    }

    public final MotionPoint getFromBehavior()
    {
        return fromBehavior;
    }

    public final MotionPoint getToBehavior()
    {
        return toBehavior;
    }

    public final MotionPoint getRCtrBehavior()
    {
        return rCtrBehavior;
    }
}
