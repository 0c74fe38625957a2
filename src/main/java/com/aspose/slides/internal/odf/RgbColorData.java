/*
 * Holds one RGB color element: three channel values read from the r, g and b attributes, plus an
 * ordered list of named color-transform children such as tint, alpha or lumMod. Parsing reads the
 * attributes first, then walks the children. Each known child is built with its own element type
 * and appended to the transform list in document order, and unknown children are skipped. Writing
 * emits the three channels either as percent strings or as integers in thousandths, depending on
 * the writer's strict mode, and then replays the transform list in the same order. The factory
 * lets other code append a default transform by name, and it shares that list with parsing and
 * writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class RgbColorData extends ElementBase3
{
    /**
     * Builds the color from the element under the reader by handing it to the inherited parseFrom.
     */
    public RgbColorData(XmlReader r)
    {
        parseFrom(r);
    }

    /**
     * Builds an empty color through the inherited initDefaults, for code that fills it through the
     * setters and the factory before writing.
     */
    public RgbColorData()
    {
        initDefaults();
    }

    /**
     * Puts the color back to its empty state, with no channel values and no transforms.
     */
    @Override
    protected void reset()
    {
        // NaN is the channel value until an r attribute or setRed supplies one; the same holds for
        // green and blue below.
        red = java.lang.Float.NaN ;

        green = java.lang.Float.NaN ;

        blue = java.lang.Float.NaN ;

        // A fresh list is created, so transforms from an earlier state are dropped rather than
        // appended to.
        transforms = new List<NamedValue>();
    }

    @Override
    protected void initDelegates()
    {
        // The factory is stored in a field and handed out by getFactory; each create call goes
        // straight to createTransform, so it adds to this object's own transform list.
        this.factory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                // Returns a fixed identifier string for this delegate; nothing else in this class
                // reads it.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ScRgbColorElementData.AddColorTransformInternal(System.String)";
            }

            @Override
            public NamedValue create(String name)
            {
                // Delegates to createTransform, so an unknown name throws here too, and a known
                // one is appended to this color's list.
                return createTransform(name);
            }
        };
    }

    /**
     * No child needs a default instance here, because every child is an optional transform kept in
     * the list.
     */
    @Override
    protected void createChildren()
    {
    }

    /**
     * Reads the attributes, then consumes children up to the matching end tag; on return the
     * reader stands on that end tag, or on the start tag itself when the element was empty.
     */
    @Override
    protected void parseElement(XmlReader r)
    {
        // The local name is captured before the attributes are read, because the loop below stops
        // at the first end tag carrying this same name.
        String endName = r.getLocalName();
        // readAttributes ends with moveToElement, so the isEmptyElement check that follows sees
        // the element, not its last attribute.
        readAttributes(r);
        // A self-closing element has no children and no end tag, so reading on would consume
        // content that belongs to the parent.
        if (r.isEmptyElement()) return;
        // Set only by the default branch after a skip, and cleared at the top of each pass.
        boolean skipNode = false;
        // After a skip the reader already stands on the next node, so it is only read on when nothing was skipped.
        while (((skipNode && !r.isEof()) || r.read()) && (r.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(r.getLocalName(), endName)))
        {
            skipNode = false;
            // Text, whitespace, comments and other non-element nodes are passed over.
            if (r.getNodeType() != XmlReader.ELEMENT) continue;
            // Each of indexes 0 to 27 builds its child from the reader and stores it under the
            // name it was matched by, so list order follows the document; a tint child followed by
            // an alpha child gives the list tint, alpha. The r, g and b entries at 28 to 30 are
            // attribute names only; as element names they fall to the default, like any name not
            // in the table.
            switch (transformNames.indexOf(r.getLocalName()))
            {
                case 0:
                {
                    PercentValue _item = new PercentValue(r);
                    transforms.addItem(new NamedValue("tint", _item));
                    break;
                }
                case 1:
                {
                    PercentValue _item = new PercentValue(r);
                    transforms.addItem(new NamedValue("shade", _item));
                    break;
                }
                case 2:
                {
                    BareElement _item = new BareElement(r);
                    transforms.addItem(new NamedValue("comp", _item));
                    break;
                }
                case 3:
                {
                    BareElementB _item = new BareElementB(r);
                    transforms.addItem(new NamedValue("inv", _item));
                    break;
                }
                case 4:
                {
                    SkippedContentElementData _item = new SkippedContentElementData(r);
                    transforms.addItem(new NamedValue("gray", _item));
                    break;
                }
                case 5:
                {
                    PercentValue _item = new PercentValue(r);
                    transforms.addItem(new NamedValue("alpha", _item));
                    break;
                }
                case 6:
                {
                    PercentValue _item = new PercentValue(r);
                    transforms.addItem(new NamedValue("alphaOff", _item));
                    break;
                }
                case 7:
                {
                    PercentValue _item = new PercentValue(r);
                    transforms.addItem(new NamedValue("alphaMod", _item));
                    break;
                }
                case 8:
                {
                    ColorHueModifier _item = new ColorHueModifier(r);
                    transforms.addItem(new NamedValue("hue", _item));
                    break;
                }
                case 9:
                {
                    ColorHueModifier _item = new ColorHueModifier(r);
                    transforms.addItem(new NamedValue("hueOff", _item));
                    break;
                }
                case 10:
                {
                    PercentValue _item = new PercentValue(r);
                    transforms.addItem(new NamedValue("hueMod", _item));
                    break;
                }
                case 11:
                {
                    PercentValue _item = new PercentValue(r);
                    transforms.addItem(new NamedValue("sat", _item));
                    break;
                }
                case 12:
                {
                    PercentValue _item = new PercentValue(r);
                    transforms.addItem(new NamedValue("satOff", _item));
                    break;
                }
                case 13:
                {
                    PercentValue _item = new PercentValue(r);
                    transforms.addItem(new NamedValue("satMod", _item));
                    break;
                }
                case 14:
                {
                    PercentValue _item = new PercentValue(r);
                    transforms.addItem(new NamedValue("lum", _item));
                    break;
                }
                case 15:
                {
                    PercentValue _item = new PercentValue(r);
                    transforms.addItem(new NamedValue("lumOff", _item));
                    break;
                }
                case 16:
                {
                    PercentValue _item = new PercentValue(r);
                    transforms.addItem(new NamedValue("lumMod", _item));
                    break;
                }
                case 17:
                {
                    PercentValue _item = new PercentValue(r);
                    transforms.addItem(new NamedValue("red", _item));
                    break;
                }
                case 18:
                {
                    PercentValue _item = new PercentValue(r);
                    transforms.addItem(new NamedValue("redOff", _item));
                    break;
                }
                case 19:
                {
                    PercentValue _item = new PercentValue(r);
                    transforms.addItem(new NamedValue("redMod", _item));
                    break;
                }
                case 20:
                {
                    PercentValue _item = new PercentValue(r);
                    transforms.addItem(new NamedValue("green", _item));
                    break;
                }
                case 21:
                {
                    PercentValue _item = new PercentValue(r);
                    transforms.addItem(new NamedValue("greenOff", _item));
                    break;
                }
                case 22:
                {
                    PercentValue _item = new PercentValue(r);
                    transforms.addItem(new NamedValue("greenMod", _item));
                    break;
                }
                case 23:
                {
                    PercentValue _item = new PercentValue(r);
                    transforms.addItem(new NamedValue("blue", _item));
                    break;
                }
                case 24:
                {
                    PercentValue _item = new PercentValue(r);
                    transforms.addItem(new NamedValue("blueOff", _item));
                    break;
                }
                case 25:
                {
                    PercentValue _item = new PercentValue(r);
                    transforms.addItem(new NamedValue("blueMod", _item));
                    break;
                }
                case 26:
                {
                    EmptyElementParser _item = new EmptyElementParser(r);
                    transforms.addItem(new NamedValue("gamma", _item));
                    break;
                }
                case 27:
                {
                    BareElementA _item = new BareElementA(r);
                    transforms.addItem(new NamedValue("invGamma", _item));
                    break;
                }
                // Unknown child elements are passed over whole with skip instead of being stored,
                // so they are not written back out.
                default:
                {
                    r.skip();
                    skipNode = true;
                    break;
                }
            }
        }
    }

    /**
     * One table serves every lookup in this class. Indexes 0 to 27 are transform element names,
     * used by parseElement, writeElement and createTransform, and 28 to 30 are the r, g and b
     * attribute names, used by readAttributes. Reordering entries would shift every case number in
     * those switches.
     */
    private static final AttributeNameTable transformNames = new AttributeNameTable("tint", "shade", "comp", "inv", "gray", "alpha", "alphaOff", "alphaMod", "hue", "hueOff", "hueMod", "sat", "satOff", "satMod", "lum", "lumOff", "lumMod", "red", "redOff", "redMod", "green", "greenOff", "greenMod", "blue", "blueOff", "blueMod", "gamma", "invGamma", "r", "g", "b")  ;

    /**
     * Sets red, green and blue from the r, g and b attributes and ignores all other attributes; a
     * channel whose attribute is absent keeps its prior value.
     */
    private void readAttributes(XmlReader r)
    {
        while (r.moveToNextAttribute())
        {
            // Namespace declarations are skipped before the lookup, so they never match a table
            // entry.
            if ("xmlns".equals(r.getPrefix())) continue;
            boolean recognized = true;
            // The first lookup uses the attribute name as the reader reports it; a transform name
            // used as an attribute, such as tint, hits index 0 and lands in the default, just like
            // a name not in the table.
            switch (transformNames.indexOf(r.getName()))
            {
                case 28:
                    // A trailing percent sign means the number before it is already a percentage;
                    // otherwise the value is an integer in thousandths of a percent. For example,
                    // "37.5%" gives 37.5, and "37500" gives 37500 / 1000 = 37.5. An empty value
                    // makes charAt throw before either parse runs.
                    red = r.getValue().charAt(r.getValue().length() - 1) == '%' ? (float) XmlValueConverter.parseDouble(StringHelper.substring(r.getValue(), 0, r.getValue().length() - 1)) : (XmlValueConverter.parseLong(r.getValue()) / 1000.0f);
                    break;

                case 29:
                    green = r.getValue().charAt(r.getValue().length() - 1) == '%' ? (float) XmlValueConverter.parseDouble(StringHelper.substring(r.getValue(), 0, r.getValue().length() - 1)) : (XmlValueConverter.parseLong(r.getValue()) / 1000.0f);
                    break;

                case 30:
                    blue = r.getValue().charAt(r.getValue().length() - 1) == '%' ? (float) XmlValueConverter.parseDouble(StringHelper.substring(r.getValue(), 0, r.getValue().length() - 1)) : (XmlValueConverter.parseLong(r.getValue()) / 1000.0f);
                    break;

                default:
                    recognized = false;
                    break;
            }
            // When the plain name did not match, the name is looked up a second time in the form
            // qualifiedName gives; a miss there is ignored, since this switch has no default.
            if (!recognized)
            {
                switch (transformNames.indexOf(qualifiedName(r)))
                {
                    case 28:
                        red = r.getValue().charAt(r.getValue().length() - 1) == '%' ? (float) XmlValueConverter.parseDouble(StringHelper.substring(r.getValue(), 0, r.getValue().length() - 1)) : (XmlValueConverter.parseLong(r.getValue()) / 1000.0f);
                        break;

                    case 29:
                        green = r.getValue().charAt(r.getValue().length() - 1) == '%' ? (float) XmlValueConverter.parseDouble(StringHelper.substring(r.getValue(), 0, r.getValue().length() - 1)) : (XmlValueConverter.parseLong(r.getValue()) / 1000.0f);
                        break;

                    case 30:
                        blue = r.getValue().charAt(r.getValue().length() - 1) == '%' ? (float) XmlValueConverter.parseDouble(StringHelper.substring(r.getValue(), 0, r.getValue().length() - 1)) : (XmlValueConverter.parseLong(r.getValue()) / 1000.0f);
                        break;

                }
            }
        }
        // Returns the reader from the last attribute to the element, so parseElement can test
        // isEmptyElement and read on to the children.
        r.moveToElement();
    }

    /**
     * Writes the start tag, the three channel attributes, each transform in list order under
     * prefix a, and then the end tag.
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter wr, String name)
    {
        wr.writeStartElement(prefix, name, null);
        // Strict mode writes the float's text with a percent sign appended. Otherwise the value is
        // scaled back to thousandths and rounded, so 37.5 becomes 37500, the inverse of the parse
        // in readAttributes.
        if (wr.strictMode)
            wr.writeUriAttribute("r", StringHelper.concat4(XmlValueConverter.floatToString(red), "%"));
        else
            wr.writeUriAttribute("r", XmlValueConverter.intToString(TypeCasts.toInt32(SystemMath.round(red * 1000.0f), 14)));
        // Green uses the same two forms as red.
        if (wr.strictMode)
            wr.writeUriAttribute("g", StringHelper.concat4(XmlValueConverter.floatToString(green), "%"));
        else
            wr.writeUriAttribute("g", XmlValueConverter.intToString(TypeCasts.toInt32(SystemMath.round(green * 1000.0f), 14)));
        // Blue uses the same two forms as red.
        if (wr.strictMode)
            wr.writeUriAttribute("b", StringHelper.concat4(XmlValueConverter.floatToString(blue), "%"));
        else
            wr.writeUriAttribute("b", XmlValueConverter.intToString(TypeCasts.toInt32(SystemMath.round(blue * 1000.0f), 14)));
        // Transforms are written in list order, which is document order after parsing and call
        // order after createTransform.
        Iterator iterator = transforms.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue nv = (NamedValue) iterator.next();
                // The cast in each case matches the type that parseElement and createTransform
                // pair with that name, so each value is written by its own element type; a name
                // outside 0 to 27 writes nothing.
                switch (transformNames.indexOf(nv.getName()))
                {
                    case 0:
                        ((PercentValue)nv.getValue()).writeElement("a", wr, nv.getName());
                        break;

                    case 5:
                        ((PercentValue)nv.getValue()).writeElement("a", wr, nv.getName());
                        break;

                    case 6:
                        ((PercentValue)nv.getValue()).writeElement("a", wr, nv.getName());
                        break;

                    case 7:
                        ((PercentValue)nv.getValue()).writeElement("a", wr, nv.getName());
                        break;

                    case 8:
                        ((ColorHueModifier)nv.getValue()).writeElement("a", wr, nv.getName());
                        break;

                    case 9:
                        ((ColorHueModifier)nv.getValue()).writeElement("a", wr, nv.getName());
                        break;

                    case 10:
                        ((PercentValue)nv.getValue()).writeElement("a", wr, nv.getName());
                        break;

                    case 11:
                        ((PercentValue)nv.getValue()).writeElement("a", wr, nv.getName());
                        break;

                    case 12:
                        ((PercentValue)nv.getValue()).writeElement("a", wr, nv.getName());
                        break;

                    case 13:
                        ((PercentValue)nv.getValue()).writeElement("a", wr, nv.getName());
                        break;

                    case 14:
                        ((PercentValue)nv.getValue()).writeElement("a", wr, nv.getName());
                        break;

                    case 15:
                        ((PercentValue)nv.getValue()).writeElement("a", wr, nv.getName());
                        break;

                    case 16:
                        ((PercentValue)nv.getValue()).writeElement("a", wr, nv.getName());
                        break;

                    case 17:
                        ((PercentValue)nv.getValue()).writeElement("a", wr, nv.getName());
                        break;

                    case 18:
                        ((PercentValue)nv.getValue()).writeElement("a", wr, nv.getName());
                        break;

                    case 19:
                        ((PercentValue)nv.getValue()).writeElement("a", wr, nv.getName());
                        break;

                    case 20:
                        ((PercentValue)nv.getValue()).writeElement("a", wr, nv.getName());
                        break;

                    case 21:
                        ((PercentValue)nv.getValue()).writeElement("a", wr, nv.getName());
                        break;

                    case 22:
                        ((PercentValue)nv.getValue()).writeElement("a", wr, nv.getName());
                        break;

                    case 23:
                        ((PercentValue)nv.getValue()).writeElement("a", wr, nv.getName());
                        break;

                    case 24:
                        ((PercentValue)nv.getValue()).writeElement("a", wr, nv.getName());
                        break;

                    case 25:
                        ((PercentValue)nv.getValue()).writeElement("a", wr, nv.getName());
                        break;

                    case 26:
                        ((EmptyElementParser)nv.getValue()).writeElement("a", wr, nv.getName());
                        break;

                    case 1:
                        ((PercentValue)nv.getValue()).writeElement("a", wr, nv.getName());
                        break;

                    case 2:
                        ((BareElement)nv.getValue()).writeElement("a", wr, nv.getName());
                        break;

                    case 3:
                        ((BareElementB)nv.getValue()).writeElement("a", wr, nv.getName());
                        break;

                    case 4:
                        ((SkippedContentElementData)nv.getValue()).writeElement("a", wr, nv.getName());
                        break;

                    case 27:
                        ((BareElementA)nv.getValue()).writeElement("a", wr, nv.getName());
                        break;

                }
            }
        }
        finally
        {
            // The iterator is disposed in the finally block only when it implements IDisposable,
            // so disposal also runs when a transform's writer throws.
            if (TypeCasts.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        // The end tag closes the element opened above, after all transform children.
        wr.writeEndElement();
    }

    /**
     * Assigned by initDelegates; getFactory returns null until that has run.
     */
    private NamedValue.Factory factory;

    /** Get NamedValue.Factory method. */
    public final NamedValue.Factory getFactory()
    {
        return factory;
    }

    /**
     * Appends a transform holding a default-constructed value for the given name and returns it so
     * the caller can fill it in; the name must match a table entry exactly. For example, "alpha"
     * adds an alpha entry holding a new PercentValue at the end of the list.
     */
    private NamedValue createTransform(String localName)
    {
        NamedValue _item = null;
        switch (transformNames.indexOf(localName))
        {
            case 0:
                _item = new NamedValue("tint", new PercentValue());
                break;

            case 1:
                _item = new NamedValue("shade", new PercentValue());
                break;

            case 2:
                _item = new NamedValue("comp", new BareElement());
                break;

            case 3:
                _item = new NamedValue("inv", new BareElementB());
                break;

            case 4:
                _item = new NamedValue("gray", new SkippedContentElementData());
                break;

            case 5:
                _item = new NamedValue("alpha", new PercentValue());
                break;

            case 6:
                _item = new NamedValue("alphaOff", new PercentValue());
                break;

            case 7:
                _item = new NamedValue("alphaMod", new PercentValue());
                break;

            case 8:
                _item = new NamedValue("hue", new ColorHueModifier());
                break;

            case 9:
                _item = new NamedValue("hueOff", new ColorHueModifier());
                break;

            case 10:
                _item = new NamedValue("hueMod", new PercentValue());
                break;

            case 11:
                _item = new NamedValue("sat", new PercentValue());
                break;

            case 12:
                _item = new NamedValue("satOff", new PercentValue());
                break;

            case 13:
                _item = new NamedValue("satMod", new PercentValue());
                break;

            case 14:
                _item = new NamedValue("lum", new PercentValue());
                break;

            case 15:
                _item = new NamedValue("lumOff", new PercentValue());
                break;

            case 16:
                _item = new NamedValue("lumMod", new PercentValue());
                break;

            case 17:
                _item = new NamedValue("red", new PercentValue());
                break;

            case 18:
                _item = new NamedValue("redOff", new PercentValue());
                break;

            case 19:
                _item = new NamedValue("redMod", new PercentValue());
                break;

            case 20:
                _item = new NamedValue("green", new PercentValue());
                break;

            case 21:
                _item = new NamedValue("greenOff", new PercentValue());
                break;

            case 22:
                _item = new NamedValue("greenMod", new PercentValue());
                break;

            case 23:
                _item = new NamedValue("blue", new PercentValue());
                break;

            case 24:
                _item = new NamedValue("blueOff", new PercentValue());
                break;

            case 25:
                _item = new NamedValue("blueMod", new PercentValue());
                break;

            case 26:
                _item = new NamedValue("gamma", new EmptyElementParser());
                break;

            case 27:
                _item = new NamedValue("invGamma", new BareElementA());
                break;

            default:
                // Names 28 to 30 and names not in the table are rejected with an exception, and
                // nothing is added to the list.
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", localName));
        }
        // The item is added before it is returned, so a caller that discards the result still
        // leaves a default transform to be written.
        transforms.addItem(_item);
        return _item;
    }

    /** Red attribute. */
    private float red;
    /** Get Red attribute. */
    public final float getRed()
    {
        return red;
    }


    /**
     * Takes a percentage, the same unit readAttributes stores; there is no range check, and
     * writeElement emits whatever is set.
     */
    public final void setRed(float value)
    {
        red = value;
    }


    /** Green attribute. */
    private float green;
    /** Get Green attribute. */
    public final float getGreen()
    {
        return green;
    }


    /**
     * Takes a percentage, as for setRed.
     */
    public final void setGreen(float value)
    {
        green = value;
    }


    /** Blue attribute. */
    private float blue;
    /** Get Blue attribute. */
    public final float getBlue()
    {
        return blue;
    }


    /**
     * Takes a percentage, as for setRed.
     */
    public final void setBlue(float value)
    {
        blue = value;
    }


    /**
     * parseElement and createTransform append to this list and writeElement reads it; duplicates
     * are kept, so two alpha children give two entries.
     */
    private List<NamedValue> transforms;

    /**
     * Returns the transforms as an array in list order.
     */
    public final NamedValue[] getTransforms()
    {
        return transforms.toArray(new NamedValue[0]);
    }

}
