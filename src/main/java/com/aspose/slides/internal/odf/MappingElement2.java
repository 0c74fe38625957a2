/*
 * Models one mapping element: it reads its nine attributes into typed fields, keeps at most one
 * nested mapping child, and writes everything back. reset fills the defaults: type decimal,
 * default "0", min and max NaN, and orientation set to the value parsed from p_ve. writeElement
 * leaves out every attribute still equal to its default or still null, except name, which it
 * always passes on. Parsing turns type and orientation into ints through ChannelType and
 * PresentationParent, turns min and max into floats, and stores a ChannelMappingElement for a
 * child named mapping; that child can also be set through the delegate from getSetMappingDelegate.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class MappingElement2 extends ElementBase3
{
    /**
     * Left null unless present; writeElement writes xml:id only when it is set.
     */
    private String xmlId;
    private String name;
    /**
     * Held as the int code from ChannelType.parse, not as text.
     */
    private int type;
    private String defaultValue;
    /**
     * NaN means the bound was not given: reset starts both bounds at NaN, and writeElement tests
     * isNaN to decide whether to write them.
     */
    private float min;
    private float max;
    /**
     * Int code from PresentationParent.parse; it stays ORIENTATION_DEFAULT when the attribute is
     * absent.
     */
    private int orientation;
    private String respectTo;
    private String units;

    /**
     * Only one child is kept, so a second mapping child replaces the first.
     */
    private ChannelMappingElement child;

    private ChannelMappingElement.AddMappingDelegate addMappingDelegate;
    private ChannelMappingElement.SetMappingDelegate setMappingDelegate;

    @Override
    protected void parseElement(XmlReader reader)
    {
        String local;
        boolean skipped = false;
        local = reader.getLocalName();
        // Attributes are read before read() moves the reader away from this element.
        readAttributes(reader);
        if (reader.isEmptyElement())

            return;

        // After skip() the reader already stands on the next node; node type 15 is the closing tag, 1 a child element
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), local)))
        {
            skipped = false;
            if (reader.getNodeType() != XmlReader.ELEMENT)

                continue;
            // The table serves two uses. Index 0, mapping, is the only child name, and indexes 1
            // to 9 are attributes, so an attribute named mapping matches no case in
            // readAttributes.
            switch (ATTRIBUTES.indexOf(reader.getLocalName()))
            {
                case 0:
                {
                    // Parses the whole child, and the loop's next read() then continues after it.
                    child = new ChannelMappingElement(reader);

                    break;
                }
                default:
                {
                    reader.skip();
                    skipped = true;
                    break;
                }
            }
        }
    }

    /**
     * This order fixes the indexes used by both switches in readAttributes and by parseElement.
     * xml:id is looked up with its prefix as a single name.
     */
    private static final AttributeNameTable ATTRIBUTES = new AttributeNameTable("mapping", "xml:id", "name", "type", "default", "min", "max", "orientation", "respectTo", "units");

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if (("xmlns").equals(reader.getPrefix()))

                continue;
            boolean matched = true;
            switch (ATTRIBUTES.indexOf(reader.getName()))
            {
                case 1:
                {
                    xmlId = reader.getValue();
                    break;
                }
                case 2:
                {
                    name = reader.getValue();
                    break;
                }
                case 3:
                {
                    // Stores the int from ChannelType.parse; how an unknown word is handled is up
                    // to that method.
                    type = ChannelType.parse(reader.getValue());
                    break;
                }
                case 4:
                {
                    defaultValue = reader.getValue();
                    break;
                }
                case 5:
                {
                    // The double from the base class parseDouble is narrowed to float, so for
                    // example 0.1 becomes the nearest float, 0.100000001490116.
                    min = (float) parseDouble(reader.getValue());
                    break;
                }
                case 6:
                {
                    max = (float) parseDouble(reader.getValue());
                    break;
                }
                case 7:
                {
                    orientation = PresentationParent.parse(reader.getValue());
                    break;
                }
                case 8:
                {
                    respectTo = reader.getValue();
                    break;
                }
                case 9:
                {
                    units = reader.getValue();
                    break;
                }
                default:

                    matched = false;
                    break;
            }
            if (matched)

                continue;
            // Not found by its raw name: retry with the name resolved by the base class
            switch (ATTRIBUTES.indexOf(qualifiedName(reader)))
            {
                case 1:
                {
                    xmlId = reader.getValue();

                    break;
                }
                case 2:
                {
                    name = reader.getValue();

                    break;
                }
                case 3:
                {
                    type = ChannelType.parse(reader.getValue());

                    break;
                }
                case 4:
                {
                    defaultValue = reader.getValue();

                    break;
                }
                case 5:
                {
                    min = (float) parseDouble(reader.getValue());

                    break;
                }
                case 6:
                {
                    max = (float) parseDouble(reader.getValue());

                    break;
                }
                case 7:
                {
                    orientation = PresentationParent.parse(reader.getValue());

                    break;
                }
                case 8:
                {
                    respectTo = reader.getValue();

                    break;
                }
                case 9:
                {
                    units = reader.getValue();

                    break;
                }
            }
        }

        // Moves the reader from the last attribute back to the element, so isEmptyElement and
        // read() in parseElement start from the element node.
        reader.moveToElement();
    }

    public MappingElement2(XmlReader reader)
    {
        parseFrom(reader);
    }

    public MappingElement2()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // These five values are exactly the ones writeElement compares against, so an attribute
        // still at its default is omitted on write; for example, a type of decimal never appears
        // in the output.
        type = DECIMAL_TYPE;
        defaultValue = "0";
        // NaN is the unset marker, so a bound that really is NaN can't be told apart from a
        // missing one.
        min = Float.NaN;
        max = Float.NaN;
        orientation = ORIENTATION_DEFAULT;
    }

    @Override
    protected void initDelegates()
    {
        // Only reports an identifier; it has no invoke here.
        addMappingDelegate = new ChannelMappingElement.AddMappingDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ChannelElementData.AddMappingInternal()";
            }
        };
        // Its invoke hands the child to setChild, replacing any existing one.
        setMappingDelegate = new ChannelMappingElement.SetMappingDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ChannelElementData.SetMappingInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_MappingElementData)";
            }

            @Override
            public void invoke(ChannelMappingElement child)
            {
                setChild(child);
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
        if (xmlId != null)

            writer.writeUriAttribute("xml:id", xmlId);
        // name has no check and is passed to the writer whatever its value.
        writer.writeUriAttribute("name", name);
        if (type != DECIMAL_TYPE)

            writer.writeUriAttribute("type", ChannelType.format(type));
        // The comparison is on text, so a default of 0.0 is written even though it equals zero
        // numerically.
        if (!("0").equals(defaultValue))

            writer.writeUriAttribute("default", defaultValue);
        // reset leaves min as NaN, so min is written only after a parse or setMin has given it a
        // number.
        if (!FloatHelper.isNaN(min))

            writer.writeUriAttribute("min", XmlValueConverter.floatToString(min));
        if (!FloatHelper.isNaN(max))

            writer.writeUriAttribute("max", XmlValueConverter.floatToString(max));
        if (orientation != ORIENTATION_DEFAULT)

            writer.writeUriAttribute("orientation", PresentationParent.format(orientation));
        if (respectTo != null)

            writer.writeUriAttribute("respectTo", respectTo);
        if (units != null)

            writer.writeUriAttribute("units", units);
        // The child is always named mapping with prefix inkml, regardless of the prefix passed for
        // this element.
        if (child != null)

            child.writeElement("inkml", writer, "mapping");
        writer.writeEndElement();
    }

    /**
     * Lets outside code attach a child through the delegate instead of parsing it.
     */
    public final ChannelMappingElement.SetMappingDelegate getSetMappingDelegate()
    {
        return setMappingDelegate;
    }

    private void setChild(ChannelMappingElement child)
    {
        this.child = child;
    }

    public final String getXmlId()
    {
        return xmlId;
    }

    public final void setXmlId(String value)
    {
        xmlId = value;
    }

    public final String getName()
    {
        return name;
    }

    public final void setName(String value)
    {
        name = value;
    }

    public final int getType()
    {
        return type;
    }

    public final void setType(int value)
    {
        type = value;
    }

    public final String getDefaultValue()
    {
        return defaultValue;
    }

    public final void setDefaultValue(String value)
    {
        defaultValue = value;
    }

    /**
     * Returns NaN when no min was read or set.
     */
    public final float getMin()
    {
        return min;
    }

    public final void setMin(float value)
    {
        min = value;
    }

    public final float getMax()
    {
        return max;
    }

    public final void setMax(float value)
    {
        max = value;
    }

    public final int getOrientation()
    {
        return orientation;
    }

    public final void setOrientation(int value)
    {
        orientation = value;
    }

    public final String getRespectTo()
    {
        return respectTo;
    }

    public final void setRespectTo(String value)
    {
        respectTo = value;
    }

    public final String getUnits()
    {
        return units;
    }

    public final void setUnits(String value)
    {
        units = value;
    }

    public final ChannelMappingElement getChild()
    {
        return child;
    }

    /**
     * Computed once at class load by ChannelType.parse; reset and writeElement both compare
     * against it.
     */
    public static final int DECIMAL_TYPE = ChannelType.parse("decimal");

    /**
     * Computed once at class load by PresentationParent.parse; reset assigns it, and writeElement
     * omits orientation while it still holds this value.
     */
    public static final int ORIENTATION_DEFAULT = PresentationParent.parse("p_ve");

    public static abstract class SetMappingDelegate extends DelegateBase
    {
        public abstract void invoke(MappingElement2 element);

    }

    public static abstract class AddMappingDelegate extends DelegateBase
    {
    }

}
