/*
 * Reads a colour element's optional val attribute and its ordered sequence of colour-transform
 * children from an XmlReader, keeps them, and writes them back out in the same order. parseElement
 * calls readAttributes first, then walks the children until the matching end tag, turning each
 * recognised child into a NamedValue whose name picks the concrete value type, and skipping any
 * other child. createTransform, reached through the factory delegate, builds empty transforms by
 * name for code that assembles an element without parsing. All three paths dispatch on positions
 * in one shared name table, and each needs the transforms list that reset creates to exist before
 * it runs.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class StyleColorElementData extends ElementBase3
{
    /**
     * Raw text of the val attribute, kept unparsed; it stays null when the attribute is absent,
     * and writeElement then omits the attribute.
     */
    private String value;
    /**
     * Transforms in the order they were read or created, duplicates included; each entry's name
     * decides which value type it holds and how writeElement casts it back.
     */
    private List<NamedValue> transforms;
    
    /**
     * Delegate built in initDelegates whose create method forwards to createTransform, so each
     * transform it produces is also appended to this element's list.
     */
    private NamedValue.Factory transformFactory;
    /**
     * Indexes 0 to 27 are the transform child names and index 28 is the val attribute; the
     * switches in parseElement, writeElement and createTransform use these positions directly, so
     * inserting or reordering a name shifts every case. For example lumMod sits at index 16 and is
     * read, written and created as a PercentValue.
     */
    private static final AttributeNameTable transformNames = new AttributeNameTable("tint", "shade", "comp", "inv",
            "gray", "alpha", "alphaOff", "alphaMod", "hue", "hueOff", "hueMod", "sat", "satOff", "satMod", "lum",
            "lumOff", "lumMod", "red", "redOff", "redMod", "green", "greenOff", "greenMod", "blue", "blueOff",
            "blueMod", "gamma", "invGamma", "val");

    @Override
    protected void parseElement(final XmlReader xmlr)
    {
        // Captured before the attributes are read, because the end-of-element test in the loop
        // compares against this local name.
        final String name = xmlr.getLocalName();
        readAttributes(xmlr);
        // A self-closing element has no children, so only the val attribute can be present and the
        // loop is not entered.
        if (xmlr.isEmptyElement())
            return;
        
        // after a skip the reader already stands on the next node
        boolean skipRead = false;

        // read is called only when skipRead is false or the reader is at end of input; after a
        // skip the current node is examined first.
        while (skipRead && !xmlr.isEof() || xmlr.read())
        {
            // Cleared at once, so only the single node directly after a skip is reused without a
            // read.
            skipRead = false;
            // node type 15: end element
            if (xmlr.getNodeType() == XmlReader.END_ELEMENT
                    && StringHelper.equalsOrdinal(xmlr.getLocalName(), name))
                break;

            // node type 1: element
            if (xmlr.getNodeType() == XmlReader.ELEMENT)
            {
                // Each matched name constructs its value straight from the reader and appends it,
                // so several transforms with the same name are all kept in document order; val
                // (index 28) and names missing from the table fall through to the skip below.
                switch (transformNames.indexOf(xmlr.getLocalName()))
                {
                    // tint and shade, at indexes 0 and 1, both hold a PercentValue.
                    case 0:
                        {
                            final PercentValue tmp = new PercentValue(xmlr);
                            transforms.addItem(new NamedValue("tint", tmp));
                        }
                        continue;
                    case 1:
                        {
                            final PercentValue tmp = new PercentValue(xmlr);
                            transforms.addItem(new NamedValue("shade", tmp));
                        }
                        continue;
                    // comp and inv use two different bare element types, BareElement and
                    // BareElementB, and writeElement casts each back to the same type.
                    case 2:
                        {
                            final BareElement tmp = new BareElement(xmlr);
                            transforms.addItem(new NamedValue("comp", tmp));
                        }
                        continue;
                    case 3:
                        {
                            final BareElementB tmp = new BareElementB(xmlr);
                            transforms.addItem(new NamedValue("inv", tmp));
                        }
                        continue;
                    // gray is read through SkippedContentElementData rather than a percentage
                    // type.
                    case 4:
                        {
                            final SkippedContentElementData tmp = new SkippedContentElementData(xmlr);
                            transforms.addItem(new NamedValue("gray", tmp));
                        }
                        continue;
                    case 5:
                        {
                            final PercentValue tmp = new PercentValue(xmlr);
                            transforms.addItem(new NamedValue("alpha", tmp));
                        }
                        continue;
                    case 6:
                        {
                            final PercentValue tmp = new PercentValue(xmlr);
                            transforms.addItem(new NamedValue("alphaOff", tmp));
                        }
                        continue;
                    case 7:
                        {
                            final PercentValue tmp = new PercentValue(xmlr);
                            transforms.addItem(new NamedValue("alphaMod", tmp));
                        }
                        continue;
                    // hue and hueOff are the only transforms held as ColorHueModifier; hueMod at
                    // index 10 uses PercentValue like the channel modifiers that follow it.
                    case 8:
                        {
                            final ColorHueModifier tmp = new ColorHueModifier(xmlr);
                            transforms.addItem(new NamedValue("hue", tmp));
                        }
                        continue;
                    case 9:
                        {
                            final ColorHueModifier tmp = new ColorHueModifier(xmlr);
                            transforms.addItem(new NamedValue("hueOff", tmp));
                        }
                        continue;
                    case 10:
                        {
                            final PercentValue tmp = new PercentValue(xmlr);
                            transforms.addItem(new NamedValue("hueMod", tmp));
                        }
                        continue;
                    case 11:
                        {
                            final PercentValue tmp = new PercentValue(xmlr);
                            transforms.addItem(new NamedValue("sat", tmp));
                        }
                        continue;
                    case 12:
                        {
                            final PercentValue tmp = new PercentValue(xmlr);
                            transforms.addItem(new NamedValue("satOff", tmp));
                        }
                        continue;
                    case 13:
                        {
                            final PercentValue tmp = new PercentValue(xmlr);
                            transforms.addItem(new NamedValue("satMod", tmp));
                        }
                        continue;
                    case 14:
                        {
                            final PercentValue tmp = new PercentValue(xmlr);
                            transforms.addItem(new NamedValue("lum", tmp));
                        }
                        continue;
                    case 15:
                        {
                            final PercentValue tmp = new PercentValue(xmlr);
                            transforms.addItem(new NamedValue("lumOff", tmp));
                        }
                        continue;
                    case 16:
                        {
                            final PercentValue tmp = new PercentValue(xmlr);
                            transforms.addItem(new NamedValue("lumMod", tmp));
                        }
                        continue;
                    case 17:
                        {
                            final PercentValue tmp = new PercentValue(xmlr);
                            transforms.addItem(new NamedValue("red", tmp));
                        }
                        continue;
                    case 18:
                        {
                            final PercentValue tmp = new PercentValue(xmlr);
                            transforms.addItem(new NamedValue("redOff", tmp));
                        }
                        continue;
                    case 19:
                        {
                            final PercentValue tmp = new PercentValue(xmlr);
                            transforms.addItem(new NamedValue("redMod", tmp));
                        }
                        continue;
                    case 20:
                        {
                            final PercentValue tmp = new PercentValue(xmlr);
                            transforms.addItem(new NamedValue("green", tmp));
                        }
                        continue;
                    case 21:
                        {
                            final PercentValue tmp = new PercentValue(xmlr);
                            transforms.addItem(new NamedValue("greenOff", tmp));
                        }
                        continue;
                    case 22:
                        {
                            final PercentValue tmp = new PercentValue(xmlr);
                            transforms.addItem(new NamedValue("greenMod", tmp));
                        }
                        continue;
                    case 23:
                        {
                            final PercentValue tmp = new PercentValue(xmlr);
                            transforms.addItem(new NamedValue("blue", tmp));
                        }
                        continue;
                    case 24:
                        {
                            final PercentValue tmp = new PercentValue(xmlr);
                            transforms.addItem(new NamedValue("blueOff", tmp));
                        }
                        continue;
                    case 25:
                        {
                            final PercentValue tmp = new PercentValue(xmlr);
                            transforms.addItem(new NamedValue("blueMod", tmp));
                        }
                        continue;
                    // gamma and invGamma again use two different types, EmptyElementParser and
                    // BareElementA.
                    case 26:
                        {
                            final EmptyElementParser tmp = new EmptyElementParser(xmlr);
                            transforms.addItem(new NamedValue("gamma", tmp));
                        }
                        continue;
                    case 27:
                        {
                            final BareElementA tmp = new BareElementA(xmlr);
                            transforms.addItem(new NamedValue("invGamma", tmp));
                        }
                        continue;
                }
                // Unrecognised children, including any child element named val, are dropped with
                // their whole subtree and so are not written back by writeElement.
                xmlr.skip();
                skipRead = true;
            }
        }
    }

    /**
     * Only the val attribute is stored; every other attribute is ignored.
     */
    private void readAttributes(final XmlReader xmlr)
    {
        while (xmlr.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes and are passed over before any name
            // lookup.
            if ("xmlns".equals(xmlr.getPrefix()))
                continue;

            var handled = true;
            // The raw name is tried first and anything not matching index 28 is looked up again
            // under qualifiedName, so val is found whichever name form matches the table. A tint
            // attribute, for instance, maps to index 0 here, falls to the default branch, and is
            // then ignored because the second lookup only accepts index 28.
            switch (transformNames.indexOf(xmlr.getName()))
            {
                case 28:
                    value = xmlr.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }

            if (!handled)
            {
                switch (transformNames.indexOf(qualifiedName(xmlr)))
                {
                    case 28:
                        value = xmlr.getValue();
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element itself, so the empty-element
        // check and the child loop in parseElement start from the element node.
        xmlr.moveToElement();
    }

    /**
     * Builds the element by parsing the reader's current element.
     */
    public StyleColorElementData(XmlReader xmlr)
    {
        parseFrom(xmlr);
    }
    
    /**
     * Builds an element with no parsed content, relying on initDefaults for its initial state.
     */
    public StyleColorElementData()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // parseElement and createTransform both append to this list, so it must exist before
        // either is used.
        this.transforms = new List<NamedValue>();
    }

    @Override
    protected void initDelegates()
    {
        // getDelegateId returns a fixed identifier string, and create forwards the requested name
        // to createTransform.
        transformFactory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleColorElementData.AddColorTransformInternal(System.String)";
            }

            @Override
            public NamedValue create(String name)
            {
                return createTransform(name);
            }
        };
    }
    
    /**
     * Nothing is created here because the val attribute and every transform are optional.
     */
    @Override
    protected void createChildren()
    {
        
    }

    @Override
    public void writeElement(final String ns, final UriMappingWriter xmlw, final String name)
    {
        // The element itself uses the caller's namespace and name, while each transform child
        // below is written with the namespace argument a and its own stored name, in list order.
        xmlw.writeStartElement(ns, name, null);
        
        // writeUriAttribute is used only when val was present, so an absent attribute stays
        // absent.
        if (value != null) 
            xmlw.writeUriAttribute("val", value);
        
        Iterator iterator = transforms.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue dc = (NamedValue) iterator.next();
                // Each cast must match the type that parseElement or createTransform paired with
                // that name; a value of another type throws ClassCastException here. An entry
                // named alpha resolves to index 5, is cast to PercentValue and written as the
                // alpha child, while names outside the first 28 table entries fall to default and
                // write nothing.
                switch (transformNames.indexOf(dc.getName()))
                {
                    case 0:
                        ((PercentValue) dc.getValue()).writeElement("a", xmlw, dc.getName());
                        continue;
                    case 1:
                        ((PercentValue) dc.getValue()).writeElement("a", xmlw, dc.getName());
                        continue;
                    case 2:
                        ((BareElement) dc.getValue()).writeElement("a", xmlw, dc.getName());
                        continue;
                    case 3:
                        ((BareElementB) dc.getValue()).writeElement("a", xmlw, dc.getName());
                        continue;
                    case 4:
                        ((SkippedContentElementData) dc.getValue()).writeElement("a", xmlw, dc.getName());
                        continue;
                    case 5:
                        ((PercentValue) dc.getValue()).writeElement("a", xmlw, dc.getName());
                        continue;
                    case 6:
                        ((PercentValue) dc.getValue()).writeElement("a", xmlw, dc.getName());
                        continue;
                    case 7:
                        ((PercentValue) dc.getValue()).writeElement("a", xmlw, dc.getName());
                        continue;
                    case 8:
                        ((ColorHueModifier) dc.getValue()).writeElement("a", xmlw, dc.getName());
                        continue;
                    case 9:
                        ((ColorHueModifier) dc.getValue()).writeElement("a", xmlw, dc.getName());
                        continue;
                    case 10:
                        ((PercentValue) dc.getValue()).writeElement("a", xmlw, dc.getName());
                        continue;
                    case 11:
                        ((PercentValue) dc.getValue()).writeElement("a", xmlw, dc.getName());
                        continue;
                    case 12:
                        ((PercentValue) dc.getValue()).writeElement("a", xmlw, dc.getName());
                        continue;
                    case 13:
                        ((PercentValue) dc.getValue()).writeElement("a", xmlw, dc.getName());
                        continue;
                    case 14:
                        ((PercentValue) dc.getValue()).writeElement("a", xmlw, dc.getName());
                        continue;
                    case 15:
                        ((PercentValue) dc.getValue()).writeElement("a", xmlw, dc.getName());
                        continue;
                    case 16:
                        ((PercentValue) dc.getValue()).writeElement("a", xmlw, dc.getName());
                        continue;
                    case 17:
                        ((PercentValue) dc.getValue()).writeElement("a", xmlw, dc.getName());
                        continue;
                    case 18:
                        ((PercentValue) dc.getValue()).writeElement("a", xmlw, dc.getName());
                        continue;
                    case 19:
                        ((PercentValue) dc.getValue()).writeElement("a", xmlw, dc.getName());
                        continue;
                    case 20:
                        ((PercentValue) dc.getValue()).writeElement("a", xmlw, dc.getName());
                        continue;
                    case 21:
                        ((PercentValue) dc.getValue()).writeElement("a", xmlw, dc.getName());
                        continue;
                    case 22:
                        ((PercentValue) dc.getValue()).writeElement("a", xmlw, dc.getName());
                        continue;
                    case 23:
                        ((PercentValue) dc.getValue()).writeElement("a", xmlw, dc.getName());
                        continue;
                    case 24:
                        ((PercentValue) dc.getValue()).writeElement("a", xmlw, dc.getName());
                        continue;
                    case 25:
                        ((PercentValue) dc.getValue()).writeElement("a", xmlw, dc.getName());
                        continue;
                    case 26:
                        ((EmptyElementParser) dc.getValue()).writeElement("a", xmlw, dc.getName());
                        continue;
                    case 27:
                        ((BareElementA) dc.getValue()).writeElement("a", xmlw, dc.getName());
                        continue;
                    default:
                        continue;
                }
            }
        }
        finally
        {
            // The iterator is disposed only when it implements IDisposable, and the finally block
            // makes this happen even if a child write throws.
            if (TypeCasts.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        
        xmlw.writeEndElement();
    }

    /**
     * Creates an empty transform for a name, appends it to the end of transforms and returns it so
     * the caller can fill in its value; the type chosen for each name matches parseElement. For
     * example createTransform("satMod") resolves to index 13 and appends NamedValue("satMod", new
     * PercentValue()).
     */
    private NamedValue createTransform(final String name)
    {
        NamedValue res;
        switch (transformNames.indexOf(name))
        {
            case 0:
                res = new NamedValue("tint", new PercentValue());
                break;
            case 1:
                res = new NamedValue("shade", new PercentValue());
                break;
            case 2:
                res = new NamedValue("comp", new BareElement());
                break;
            case 3:
                res = new NamedValue("inv", new BareElementB());
                break;
            case 4:
                res = new NamedValue("gray", new SkippedContentElementData());
                break;
            case 5:
                res = new NamedValue("alpha", new PercentValue());
                break;
            case 6:
                res = new NamedValue("alphaOff", new PercentValue());
                break;
            case 7:
                res = new NamedValue("alphaMod", new PercentValue());
                break;
            case 8:
                res = new NamedValue("hue", new ColorHueModifier());
                break;
            case 9:
                res = new NamedValue("hueOff", new ColorHueModifier());
                break;
            case 10:
                res = new NamedValue("hueMod", new PercentValue());
                break;
            case 11:
                res = new NamedValue("sat", new PercentValue());
                break;
            case 12:
                res = new NamedValue("satOff", new PercentValue());
                break;
            case 13:
                res = new NamedValue("satMod", new PercentValue());
                break;
            case 14:
                res = new NamedValue("lum", new PercentValue());
                break;
            case 15:
                res = new NamedValue("lumOff", new PercentValue());
                break;
            case 16:
                res = new NamedValue("lumMod", new PercentValue());
                break;
            case 17:
                res = new NamedValue("red", new PercentValue());
                break;
            case 18:
                res = new NamedValue("redOff", new PercentValue());
                break;
            case 19:
                res = new NamedValue("redMod", new PercentValue());
                break;
            case 20:
                res = new NamedValue("green", new PercentValue());
                break;
            case 21:
                res = new NamedValue("greenOff", new PercentValue());
                break;
            case 22:
                res = new NamedValue("greenMod", new PercentValue());
                break;
            case 23:
                res = new NamedValue("blue", new PercentValue());
                break;
            case 24:
                res = new NamedValue("blueOff", new PercentValue());
                break;
            case 25:
                res = new NamedValue("blueMod", new PercentValue());
                break;
            case 26:
                res = new NamedValue("gamma", new EmptyElementParser());
                break;
            case 27:
                res = new NamedValue("invGamma", new BareElementA());
                break;
            default:
                // Any other name, including val at index 28, is rejected before anything is
                // appended, so the list is left unchanged.
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
        }

        transforms.addItem(res);
        return res;
    }

    /**
     * Returns the raw val attribute text, or null when none was read.
     */
    public final String getValue()
    {
        return value;
    }

    /**
     * These nested abstract classes declare no members beyond those of their base types.
     */
    public static abstract class Setter extends DelegateBase
    {

    }

    public static abstract class Factory extends DelegateBase
    {

    }

	public static abstract class ColorTransformFactory extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class ColorTransformBase extends com.aspose.slides.ms.System.Delegate
	{
	}
}
