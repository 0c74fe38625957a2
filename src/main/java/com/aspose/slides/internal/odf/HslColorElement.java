/*
 * Holds an HSL colour together with an ordered list of colour transforms, and converts both
 * between XML and objects. parseElement reads the hue, sat and lum attributes into three floats
 * through readAttributes. It then turns each recognised child element into a typed value paired
 * with its element name and appends that pair to transforms; children it does not recognise are
 * skipped. writeElement emits the three attributes and then each transform in list order.
 * createTransform, reached through the factory that initDelegates builds, appends an empty
 * transform for a caller to fill. Every switch keys on positions in colorTransformNames, so the
 * table order, the value type chosen for each position and the casts in writeElement must stay in
 * step.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class HslColorElement extends ElementBase3
{
    /**
     * Hue is the attribute value divided by 60000; it is NaN after reset until an attribute or
     * setter supplies it.
     */
    private float hue;
    /**
     * Saturation in percent units: "50%" and "50000" both give 50.0. It is NaN after reset until
     * supplied.
     */
    private float saturation;
    /**
     * Luminance has the same units and the same NaN default as saturation.
     */
    private float luminance;
    /**
     * Transforms in the order they were parsed or created; writeElement emits them in this order,
     * and repeated names are kept as separate entries.
     */
    private com.aspose.slides.Collections.Generic.List<NamedValue> transforms;
    /**
     * Handed out by getTransformFactory; it is assigned only in initDelegates.
     */
    private NamedValue.Factory transformFactory;

    @Override
    protected void parseElement(XmlReader reader)
    {
        // The element's name is kept so the loop ends only at the end tag with this same name.
        String cultureNode = reader.getName();

        readAttributes(reader);
        // An empty element has no children and no end tag, and returning here stops the loop from
        // reading past it.
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean isEmpty = false;
        // Once skip() has moved the reader to the following node, isEmpty makes the next pass
        // inspect that node without calling read(), which would step past it. For recognised
        // children isEmpty stays false, so read() advances as usual.
        while ((isEmpty != false && !reader.isEof()) || reader.read())
        {
            isEmpty = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), cultureNode))
            {
                break;
            }
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // The child's element name selects the value type, and the same position selects
                // the cast in writeElement, so a name parsed as PercentValue here must also be
                // cast to PercentValue there.
                switch (colorTransformNames.indexOf(reader.getName()))
                {
                    case 0:
                    {
                        // The stored name is the table's literal, and writeElement later uses it
                        // as the element's local name.
                        PercentValue byteReader = new PercentValue(reader);
                        transforms.addItem(new NamedValue("tint", byteReader));
                        break;
                    }
                    case 1:
                    {
                        PercentValue byteReader = new PercentValue(reader);
                        transforms.addItem(new NamedValue("shade", byteReader));
                        break;
                    }
                    case 2:
                    {
                        // comp, inv and gray each use their own element type rather than
                        // PercentValue, so their values need their own casts when written.
                        BareElement bareElement = new BareElement(reader);
                        transforms.addItem(new NamedValue("comp", bareElement));
                        break;
                    }
                    case 3:
                    {
                        BareElementB bareElementB = new BareElementB(reader);
                        transforms.addItem(new NamedValue("inv", bareElementB));
                        break;
                    }
                    case 4:
                    {
                        // gray's content is held by SkippedContentElementData, and writeElement
                        // casts it back to that type.
                        SkippedContentElementData skippedContentElementData = new SkippedContentElementData(reader);
                        transforms.addItem(new NamedValue("gray", skippedContentElementData));
                        break;
                    }
                    case 5:
                    {
                        PercentValue byteReader = new PercentValue(reader);
                        transforms.addItem(new NamedValue("alpha", byteReader));
                        break;
                    }
                    case 6:
                    {
                        PercentValue byteReader = new PercentValue(reader);
                        transforms.addItem(new NamedValue("alphaOff", byteReader));
                        break;
                    }
                    case 7:
                    {
                        PercentValue byteReader = new PercentValue(reader);
                        transforms.addItem(new NamedValue("alphaMod", byteReader));
                        break;
                    }
                    case 8:
                    {
                        // hue and hueOff are parsed as ColorHueModifier, while hueMod below uses
                        // PercentValue.
                        ColorHueModifier colorHueModifier = new ColorHueModifier(reader);
                        transforms.addItem(new NamedValue("hue", colorHueModifier));
                        break;
                    }
                    case 9:
                    {
                        ColorHueModifier colorHueModifier = new ColorHueModifier(reader);
                        transforms.addItem(new NamedValue("hueOff", colorHueModifier));
                        break;
                    }
                    case 10:
                    {
                        PercentValue byteReader = new PercentValue(reader);
                        transforms.addItem(new NamedValue("hueMod", byteReader));
                        break;
                    }
                    case 11:
                    {
                        PercentValue byteReader = new PercentValue(reader);
                        transforms.addItem(new NamedValue("sat", byteReader));
                        break;
                    }
                    case 12:
                    {
                        PercentValue byteReader = new PercentValue(reader);
                        transforms.addItem(new NamedValue("satOff", byteReader));
                        break;
                    }
                    case 13:
                    {
                        PercentValue byteReader = new PercentValue(reader);
                        transforms.addItem(new NamedValue("satMod", byteReader));
                        break;
                    }
                    case 14:
                    {
                        PercentValue byteReader = new PercentValue(reader);
                        transforms.addItem(new NamedValue("lum", byteReader));
                        break;
                    }
                    case 15:
                    {
                        PercentValue byteReader = new PercentValue(reader);
                        transforms.addItem(new NamedValue("lumOff", byteReader));
                        break;
                    }
                    case 16:
                    {
                        PercentValue byteReader = new PercentValue(reader);
                        transforms.addItem(new NamedValue("lumMod", byteReader));
                        break;
                    }
                    case 17:
                    {
                        PercentValue byteReader = new PercentValue(reader);
                        transforms.addItem(new NamedValue("red", byteReader));
                        break;
                    }
                    case 18:
                    {
                        PercentValue byteReader = new PercentValue(reader);
                        transforms.addItem(new NamedValue("redOff", byteReader));
                        break;
                    }
                    case 19:
                    {
                        PercentValue byteReader = new PercentValue(reader);
                        transforms.addItem(new NamedValue("redMod", byteReader));
                        break;
                    }
                    case 20:
                    {
                        PercentValue byteReader = new PercentValue(reader);
                        transforms.addItem(new NamedValue("green", byteReader));
                        break;
                    }
                    case 21:
                    {
                        PercentValue byteReader = new PercentValue(reader);
                        transforms.addItem(new NamedValue("greenOff", byteReader));
                        break;
                    }
                    case 22:
                    {
                        PercentValue byteReader = new PercentValue(reader);
                        transforms.addItem(new NamedValue("greenMod", byteReader));
                        break;
                    }
                    case 23:
                    {
                        PercentValue byteReader = new PercentValue(reader);
                        transforms.addItem(new NamedValue("blue", byteReader));
                        break;
                    }
                    case 24:
                    {
                        PercentValue byteReader = new PercentValue(reader);
                        transforms.addItem(new NamedValue("blueOff", byteReader));
                        break;
                    }
                    case 25:
                    {
                        PercentValue byteReader = new PercentValue(reader);
                        transforms.addItem(new NamedValue("blueMod", byteReader));
                        break;
                    }
                    case 26:
                    {
                        // gamma and invGamma are parsed by two different types, and positions 26
                        // and 27 keep them apart when writing.
                        EmptyElementParser emptyElementParser = new EmptyElementParser(reader);
                        transforms.addItem(new NamedValue("gamma", emptyElementParser));
                        break;
                    }
                    case 27:
                    {
                        BareElementA bareElementA = new BareElementA(reader);
                        transforms.addItem(new NamedValue("invGamma", bareElementA));
                        break;
                    }
                    default:
                        // An unknown child has its whole subtree passed over and adds nothing to
                        // transforms.
                        reader.skip();
                        isEmpty = true;
                        break;
                }
            }
        }
    }

    // Hue is read in 60000ths; saturation and luminance in 1000ths unless given with a trailing '%'.
    private void readAttributes(XmlReader reader)
    {
        // Attributes are looked up in the transform table, where hue, sat and lum sit at positions
        // 8, 11 and 14.
        while (reader.moveToNextAttribute())
        {
            // Only the bare name xmlns is skipped; every other attribute goes through the lookup.
            if ("xmlns".equals(reader.getName()))
            {
                continue;
            }
            boolean result;
            // Attributes share the child table, so an attribute whose name is any other transform
            // name, such as tint, hits a position with no case here and falls to default.
            switch (colorTransformNames.indexOf(reader.getLocalName()))
            {
                case 8:
                    // Example: hue="5400000" gives 5400000 / 60000 = 90.0.
                    hue = XmlValueConverter.parseInt(reader.getValue()) / 60000.0f;
                    result = true;
                    break;
                case 11:
                    // A trailing '%' marks a value already in percent: "50%" is parsed as 50.0
                    // once the sign is cut off. Without it the integer is in thousandths, so
                    // "50000" / 1000 = 50.0. The value must be non-empty, because its last
                    // character is read first.
                    saturation = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float)XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : XmlValueConverter.parseLong(reader.getValue()) / 1000.0f;
                    result = true;
                    break;
                case 14:
                    luminance = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float)XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : XmlValueConverter.parseLong(reader.getValue()) / 1000.0f;
                    result = true;
                    break;
                default:
                    result = false;
                    break;
            }
            // Only attributes not matched by local name get this second lookup, so no field is
            // assigned twice from one attribute.
            if (result == false)
            {
                // Retry the lookup with the name resolved by the base class.
                switch (colorTransformNames.indexOf(qualifiedName(reader)))
                {
                    case 8:
                        hue = XmlValueConverter.parseInt(reader.getValue()) / 60000.0f;
                        break;
                    case 11:
                        saturation = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float)XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : XmlValueConverter.parseLong(reader.getValue()) / 1000.0f;
                        break;
                    case 14:
                        luminance = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float)XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : XmlValueConverter.parseLong(reader.getValue()) / 1000.0f;
                        break;
                    default:
                        break;
                }
            }
        }
        // Puts the reader back on the element node so parseElement can test isEmptyElement and
        // read the content.
        reader.moveToElement();
    }

    public HslColorElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public HslColorElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // NaN is the value of each component until an attribute or setter supplies one.
        hue = Float.NaN;
        saturation = Float.NaN;
        luminance = Float.NaN;
        // A fresh list each time, so a reset drops every transform from earlier parsing or
        // creation.
        transforms = new com.aspose.slides.Collections.Generic.List<NamedValue>();
    }

    @Override
    protected void initDelegates()
    {
        // The anonymous factory keeps a reference to this instance, so create adds to this
        // object's own transforms list.
        transformFactory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                // A fixed identifier string, returned unchanged on every call.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HslColorElementData.AddColorTransformInternal(System.String)";
            }

            @Override
            public NamedValue create(String name)
            {
                // Goes through createTransform, which appends the new transform before returning
                // it.
                return HslColorElement.this.createTransform(name);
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
        // Written unconditionally: hue 90.0 gives 90.0 * 60000 = 5400000, which is rounded and
        // then written as an integer.
        writer.writeUriAttribute("hue", XmlValueConverter.intToString(com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath.round(hue * 60000.0f), 14)));
        // Strict mode writes the percent form, so 50.0 becomes "50%"; otherwise 50.0 * 1000 =
        // 50000 is written as an integer. readAttributes reads both forms back as 50.0.
        if (writer.strictMode)
        {
            writer.writeUriAttribute("sat", StringHelper.concat(XmlValueConverter.floatToString(saturation), "%"));
        }
        else
        {
            writer.writeUriAttribute("sat", XmlValueConverter.intToString(com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath.round(saturation * 1000.0f), 14)));
        }
        // Luminance is written in the same two forms as saturation.
        if (writer.strictMode)
        {
            writer.writeUriAttribute("lum", StringHelper.concat(XmlValueConverter.floatToString(luminance), "%"));
        }
        else
        {
            writer.writeUriAttribute("lum", XmlValueConverter.intToString(com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath.round(luminance * 1000.0f), 14)));
        }
        // Transforms follow the attributes in list order, each as a child element with prefix "a"
        // and its stored name as the local name.
        final java.util.Iterator<NamedValue> iterator = transforms.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue transform = iterator.next();
                // The cast at each position must match the type that parseElement and
                // createTransform store under that name; a mismatch throws ClassCastException.
                switch (colorTransformNames.indexOf(transform.getName()))
                {
                    case 0:
                        ((PercentValue)transform.getValue()).writeElement("a", writer, transform.getName());
                        break;
                    case 1:
                        ((PercentValue)transform.getValue()).writeElement("a", writer, transform.getName());
                        break;
                    case 2:
                        ((BareElement)transform.getValue()).writeElement("a", writer, transform.getName());
                        break;
                    case 3:
                        ((BareElementB)transform.getValue()).writeElement("a", writer, transform.getName());
                        break;
                    case 4:
                        ((SkippedContentElementData)transform.getValue()).writeElement("a", writer, transform.getName());
                        break;
                    case 5:
                        ((PercentValue)transform.getValue()).writeElement("a", writer, transform.getName());
                        break;
                    case 6:
                        ((PercentValue)transform.getValue()).writeElement("a", writer, transform.getName());
                        break;
                    case 7:
                        ((PercentValue)transform.getValue()).writeElement("a", writer, transform.getName());
                        break;
                    // hue and hueOff hold ColorHueModifier here, matching both parseElement and
                    // createTransform.
                    case 8:
                        ((ColorHueModifier)transform.getValue()).writeElement("a", writer, transform.getName());
                        break;
                    case 9:
                        ((ColorHueModifier)transform.getValue()).writeElement("a", writer, transform.getName());
                        break;
                    case 10:
                        ((PercentValue)transform.getValue()).writeElement("a", writer, transform.getName());
                        break;
                    case 11:
                        ((PercentValue)transform.getValue()).writeElement("a", writer, transform.getName());
                        break;
                    case 12:
                        ((PercentValue)transform.getValue()).writeElement("a", writer, transform.getName());
                        break;
                    case 13:
                        ((PercentValue)transform.getValue()).writeElement("a", writer, transform.getName());
                        break;
                    case 14:
                        ((PercentValue)transform.getValue()).writeElement("a", writer, transform.getName());
                        break;
                    case 15:
                        ((PercentValue)transform.getValue()).writeElement("a", writer, transform.getName());
                        break;
                    case 16:
                        ((PercentValue)transform.getValue()).writeElement("a", writer, transform.getName());
                        break;
                    case 17:
                        ((PercentValue)transform.getValue()).writeElement("a", writer, transform.getName());
                        break;
                    case 18:
                        ((PercentValue)transform.getValue()).writeElement("a", writer, transform.getName());
                        break;
                    case 19:
                        ((PercentValue)transform.getValue()).writeElement("a", writer, transform.getName());
                        break;
                    case 20:
                        ((PercentValue)transform.getValue()).writeElement("a", writer, transform.getName());
                        break;
                    case 21:
                        ((PercentValue)transform.getValue()).writeElement("a", writer, transform.getName());
                        break;
                    case 22:
                        ((PercentValue)transform.getValue()).writeElement("a", writer, transform.getName());
                        break;
                    case 23:
                        ((PercentValue)transform.getValue()).writeElement("a", writer, transform.getName());
                        break;
                    case 24:
                        ((PercentValue)transform.getValue()).writeElement("a", writer, transform.getName());
                        break;
                    case 25:
                        ((PercentValue)transform.getValue()).writeElement("a", writer, transform.getName());
                        break;
                    // gamma holds an EmptyElementParser and invGamma a BareElementA, as they were
                    // stored.
                    case 26:
                        ((EmptyElementParser)transform.getValue()).writeElement("a", writer, transform.getName());
                        break;
                    case 27:
                        ((BareElementA)transform.getValue()).writeElement("a", writer, transform.getName());
                        break;
                    // A stored name that is not in the table produces no output.
                    default:
                        break;
                }
            }
        }
        finally
        {
            // The finally block disposes the iterator when it implements IDisposable, even if
            // writing a transform throws.
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isDisposableIterator(iterator, com.aspose.slides.ms.System.IDisposable.class))
            {
                ((com.aspose.slides.ms.System.IDisposable)iterator).dispose();
            }
        }
        // Closes the element opened at the start, after all transforms have been written inside
        // it.
        writer.writeEndElement();
    }

    public final float getHue()
    {
        return hue;
    }

    public final void setHue(float value)
    {
        hue = value;
    }

    public final float getSaturation()
    {
        return saturation;
    }

    public final void setSaturation(float value)
    {
        saturation = value;
    }

    public final float getLuminance()
    {
        return luminance;
    }

    public final void setLuminance(float value)
    {
        luminance = value;
    }

    /**
     * Transforms that callers add through this factory appear in getTransforms and in the written
     * output.
     */
    public final NamedValue.Factory getTransformFactory()
    {
        return transformFactory;
    }

    /**
     * Builds a default-constructed value of the same type that parseElement would use for the
     * name, appends it, and returns it so the caller can fill it in. Example: "satMod" is position
     * 13 and gives NamedValue("satMod", new PercentValue()). Calling twice with one name adds two
     * entries.
     */
    private NamedValue createTransform(String name)
    {
        NamedValue transform;
        switch (colorTransformNames.indexOf(name))
        {
            case 0:
                transform = new NamedValue("tint", new PercentValue());
                break;
            case 1:
                transform = new NamedValue("shade", new PercentValue());
                break;
            case 2:
                transform = new NamedValue("comp", new BareElement());
                break;
            case 3:
                transform = new NamedValue("inv", new BareElementB());
                break;
            case 4:
                transform = new NamedValue("gray", new SkippedContentElementData());
                break;
            case 5:
                transform = new NamedValue("alpha", new PercentValue());
                break;
            case 6:
                transform = new NamedValue("alphaOff", new PercentValue());
                break;
            case 7:
                transform = new NamedValue("alphaMod", new PercentValue());
                break;
            case 8:
                transform = new NamedValue("hue", new ColorHueModifier());
                break;
            case 9:
                transform = new NamedValue("hueOff", new ColorHueModifier());
                break;
            case 10:
                transform = new NamedValue("hueMod", new PercentValue());
                break;
            case 11:
                transform = new NamedValue("sat", new PercentValue());
                break;
            case 12:
                transform = new NamedValue("satOff", new PercentValue());
                break;
            case 13:
                transform = new NamedValue("satMod", new PercentValue());
                break;
            case 14:
                transform = new NamedValue("lum", new PercentValue());
                break;
            case 15:
                transform = new NamedValue("lumOff", new PercentValue());
                break;
            case 16:
                transform = new NamedValue("lumMod", new PercentValue());
                break;
            case 17:
                transform = new NamedValue("red", new PercentValue());
                break;
            case 18:
                transform = new NamedValue("redOff", new PercentValue());
                break;
            case 19:
                transform = new NamedValue("redMod", new PercentValue());
                break;
            case 20:
                transform = new NamedValue("green", new PercentValue());
                break;
            case 21:
                transform = new NamedValue("greenOff", new PercentValue());
                break;
            case 22:
                transform = new NamedValue("greenMod", new PercentValue());
                break;
            case 23:
                transform = new NamedValue("blue", new PercentValue());
                break;
            case 24:
                transform = new NamedValue("blueOff", new PercentValue());
                break;
            case 25:
                transform = new NamedValue("blueMod", new PercentValue());
                break;
            case 26:
                transform = new NamedValue("gamma", new EmptyElementParser());
                break;
            case 27:
                transform = new NamedValue("invGamma", new BareElementA());
                break;
            default:
                // Thrown before addItem, so an unknown name leaves the list unchanged.
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
        }
        // Appended at the end, so a created transform is written after every transform parsed or
        // created before it.
        transforms.addItem(transform);
        return transform;
    }

    public final NamedValue[] getTransforms()
    {
        // The transforms in list order as an array; an empty list gives a zero-length array.
        return transforms.toArray(new NamedValue[0]);
    }

    /**
     * Each name's meaning here comes from its position: parseElement, readAttributes, writeElement
     * and createTransform all switch on indexes into this table (with hue 8, sat 11 and lum 14 for
     * attributes). Inserting or reordering names would shift every case.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable colorTransformNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("tint", "shade", "comp", "inv", "gray", "alpha", "alphaOff", "alphaMod", "hue", "hueOff", "hueMod", "sat", "satOff", "satMod", "lum", "lumOff", "lumMod", "red", "redOff", "redMod", "green", "greenOff", "greenMod", "blue", "blueOff", "blueMod", "gamma", "invGamma");
}
