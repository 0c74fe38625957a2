/*
 * Holds one rotation-animation behavior element: optional by, from and to angles, an optional
 * bounce end, and a common-behavior child. parseElement reads the attributes through
 * parseAttributes and then walks the children until its own end tag, keeping only cBhvr.
 * writeElement writes every attribute that is not NaN and then the cBhvr child. Angles are kept in
 * degrees in memory and as 60000ths of a degree in the markup.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class AnimateRotationBehaviorData extends ElementBase3
{

    /**
     * Relative rotation in degrees; NaN means absent and the attribute is not written.
     */
    private float by;

    private float from;

    private float to;

    /**
     * Bounce end as a percent value, so 50 means half; NaN means absent.
     */
    private float bounceEnd;

    /**
     * Written unconditionally; set by createChildren or replaced by a parsed cBhvr child.
     */
    private CommonBehaviorData commonBehavior;

    /**
     * Index 0 is the only child element name and indices 1-4 are attribute names; the case numbers
     * below depend on this order.
     */
    private static final com.aspose.slides.internal.util.StringSwitchMap attributeNames = new com.aspose.slides.internal.util.StringSwitchMap(
        "cBhvr", "by", "from", "to", "p14:bounceEnd");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        final String elementName = reader.getLocalName();
        parseAttributes(reader);

        // A self-closing tag has no children and no end tag, so the loop must not run.
        if (reader.isEmptyElement())
            return;

        // after skip() the reader is already on the next node, so read() is not called again
        boolean hasWrongState = false;
        // Runs until this element's own end tag; non-element nodes fall through unhandled.
        while ((hasWrongState && !reader.isEof() || reader.read())
            && (reader.getNodeType() != XmlReader.END_ELEMENT
                || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
        {
            hasWrongState = false;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Only cBhvr is kept; every other child, including elements named by, from or to,
                // is skipped along with its subtree.
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                    {
                        commonBehavior = new CommonBehaviorData(reader);
                        break;
                    }
                    default:
                    {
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
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no data for this element.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // True means the first switch handled the attribute; the default case clears it to
            // trigger the retry by qualified name.
            boolean hasWrongState = true;
            switch (attributeNames.indexOf(reader.getName()))
            {
                // For example, "-5400000" gives -90 degrees, and "1800000" gives 30.
                case 1:
                {
                    // angles are stored in 60000ths of a degree
                    by = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader
                        .getValue())
                        / 60000f;
                    break;
                }
                case 2:
                {
                    from = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader
                        .getValue())
                        / 60000f;
                    break;
                }
                case 3:
                {
                    to = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader
                        .getValue())
                        / 60000f;
                    break;
                }
                // For example, "25%" parses to 25, and "25000" also gives 25000 / 1000 = 25.
                case 4:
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
                // Names that still match nothing are ignored without error.
                switch (attributeNames.indexOf(qualifiedName(reader)))
                {
                    case 1:
                    {
                        by = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader
                            .getValue())
                            / 60000f;
                        break;
                    }
                    case 2:
                    {
                        from = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader
                            .getValue())
                            / 60000f;
                        break;
                    }
                    case 3:
                    {
                        to = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader
                            .getValue())
                            / 60000f;
                        break;
                    }
                    case 4:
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

        // Moves the reader back to the element node so parseElement can test isEmptyElement.
        reader.moveToElement();
    }

    public AnimateRotationBehaviorData(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    public AnimateRotationBehaviorData()
    {
        initDefaults();
    }

    /**
     * All three angles and the bounce end use NaN as their absent marker.
     */
    @Override
    protected void reset()
    {
        this.by = Float.NaN;
        this.from = Float.NaN;
        this.to = Float.NaN;
        this.bounceEnd = Float.NaN;
    }

    /**
     * This element has no creation delegates.
     */
    @Override
    protected void initDelegates()
    {
        // none
    }

    @Override
    protected void createChildren()
    {
        this.commonBehavior = new CommonBehaviorData();
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // Degrees are converted back to 60000ths and rounded, so 45 becomes 2700000.
        if (!com.aspose.slides.ms.System.FloatHelper.isNaN(by))
            writer.writeUriAttribute("by",
                com.aspose.slides.ms.System.Xml.XmlConvert.toString(com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(
                    com.aspose.slides.ms.System.SystemMath.round(by * 60000f), 14)));

        if (!com.aspose.slides.ms.System.FloatHelper.isNaN(from))
            writer.writeUriAttribute("from",
                com.aspose.slides.ms.System.Xml.XmlConvert.toString(com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(
                    com.aspose.slides.ms.System.SystemMath.round(from * 60000f), 14)));

        if (!com.aspose.slides.ms.System.FloatHelper.isNaN(to))
            writer.writeUriAttribute("to",
                com.aspose.slides.ms.System.Xml.XmlConvert.toString(com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(
                    com.aspose.slides.ms.System.SystemMath.round(to * 60000f), 14)));

        // Strict mode writes "25%", otherwise thousandths such as "25000", matching the two forms
        // parseAttributes accepts.
        if (!com.aspose.slides.ms.System.FloatHelper.isNaN(bounceEnd))
            if (writer.strictMode)
                writer.writeUriAttribute("p14:bounceEnd",
                    com.aspose.slides.ms.System.StringHelper.concat4(com.aspose.slides.ms.System.Xml.XmlConvert.toString(bounceEnd), "%"));
            else
                writer.writeUriAttribute("p14:bounceEnd",
                    com.aspose.slides.ms.System.Xml.XmlConvert.toString(com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(
                        com.aspose.slides.ms.System.SystemMath.round(bounceEnd * 1000f), 14)));

        // Written after all attributes, as the element's only child.
        commonBehavior.writeElement("p", writer, "cBhvr");
        writer.writeEndElement();
    }

    /**
     * Degrees; NaN when absent.
     */
    public final float getBy()
    {
        return by;
    }

    public final void setBy(float value)
    {
        by = value;
    }

    /**
     * Degrees; NaN when absent.
     */
    public final float getFrom()
    {
        return from;
    }

    public final void setFrom(float value)
    {
        from = value;
    }

    /**
     * Degrees; NaN when absent.
     */
    public final float getTo()
    {
        return to;
    }

    public final void setTo(float value)
    {
        to = value;
    }

    public final CommonBehaviorData getCommonBehavior()
    {
        return commonBehavior;
    }
}
