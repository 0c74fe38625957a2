/*
 * Models a fill overlay: one fill choice among the same six kinds as the other fill elements, plus
 * a blend mode attribute. readAttributes turns blend into an int through BlendModeCodec, then
 * parseElement stores the last recognised fill child in fillProperties together with its tag name.
 * writeElement writes blend first and then the fill child, casting the value by its stored name. A
 * fill can also be created empty through fillCallback, which goes through addFillProperties and is
 * refused once a fill exists; getters expose the blend mode, the fill and the callback.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FillOverlayEffect extends ElementBase3
{
    @Override
    protected void parseElement(XmlReader xmlReader)
    {
        String tagName = xmlReader.getLocalName();

        readAttributes(xmlReader);

        if (xmlReader.isEmptyElement())
            return;

        boolean readToFollowing = false;
        while (((readToFollowing && !xmlReader.isEof()) || xmlReader.read())
               && (xmlReader.getNodeType() != XmlReader.END_ELEMENT || !(StringHelper.equalsOrdinal(xmlReader.getLocalName(), tagName))))
        {
            readToFollowing = false;
            if (xmlReader.getNodeType() == XmlReader.ELEMENT)
            {
                // fillNames also holds blend at index 6, but no case here handles 6, so a child
                // element named blend is skipped like any unknown one.
                switch (fillNames.indexOf(xmlReader.getLocalName()))
                {
                    case 0:
                    {
                        DrawingMlNamespaceParser data = new DrawingMlNamespaceParser(xmlReader);
                        // Each branch overwrites fillProperties, so with several fill children the
                        // last one read wins.
                        fillProperties = new NamedValue("noFill", data);
                    }
                    break;
                    case 1:
                    {
                        ColorChoice data = new ColorChoice(xmlReader);
                        fillProperties = new NamedValue("solidFill", data);
                    }
                    break;
                    case 2:
                    {
                        GradientFillProperties data = new GradientFillProperties(xmlReader);
                        fillProperties = new NamedValue("gradFill", data);
                    }
                    break;
                    case 3:
                    {
                        BlipFillPropertiesElementData data = new BlipFillPropertiesElementData(xmlReader);
                        fillProperties = new NamedValue("blipFill", data);
                    }
                    break;
                    case 4:
                    {
                        PatternFill data = new PatternFill(xmlReader);
                        fillProperties = new NamedValue("pattFill", data);
                    }
                    break;
                    case 5:
                    {
                        PlainElement3 data = new PlainElement3(xmlReader);
                        fillProperties = new NamedValue("grpFill", data);
                    }
                    break;
                    default:
                    {
                        // skip() already moved the reader past the subtree; the flag makes the
                        // loop examine that node rather than call read() again.
                        xmlReader.skip();
                        readToFollowing = true;
                    }
                    break;
                }
            }
        }
    }

    public abstract static class ValueBase extends DelegateBase
    {
    }

    /**
     * Delegate type for code that produces a FillOverlayEffect; implementations supply
     * createOverlay.
     */
    public abstract static class OverlayCallback extends DelegateBase
    {
        public abstract FillOverlayEffect createOverlay();
    }

    private void readAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            // Only a bare xmlns declaration is filtered here; other attributes go to the lookups.
            if ("xmlns".equals(xmlReader.getName()))
                continue;
            boolean readToFollowing = true;
            // Attributes share fillNames with the fill children, and only index 6 (blend) is acted
            // on; an attribute named like a fill kind is ignored.
            switch (fillNames.indexOf(xmlReader.getLocalName()))
            {
                case 6:
                    // BlendModeCodec turns the attribute text into the int kept in blendMode; the
                    // same codec formats it back in writeElement.
                    this.blendMode = BlendModeCodec.parse(xmlReader.getValue());
                    break;
                default:
                    readToFollowing = false;
                    break;
            }
            // A second lookup with qualifiedName(xmlReader) runs only when the local name gave no
            // match; a match at index 6 there is also read as blend.
            if (!readToFollowing)
                switch (fillNames.indexOf(qualifiedName(xmlReader)))
                {
                    case 6:
                        this.blendMode = BlendModeCodec.parse(xmlReader.getValue());
                        break;
                }
        }
        // Returns the reader to the element node so parseElement can test isEmptyElement and read
        // the children.
        xmlReader.moveToElement();
    }

    public FillOverlayEffect(XmlReader xmlReader)
    {
        parseFrom(xmlReader);
    }

    /**
     * Integer code produced by BlendModeCodec.parse and passed to BlendModeCodec.format; reset()
     * does not assign it.
     */
    private int blendMode;

    private NamedValue fillProperties;

    /**
     * Indexes 0 to 5 are the fill tags shared by parsing, writing and addFillProperties; index 6
     * is the blend attribute only.
     */
    private static final AttributeNameTable fillNames = new AttributeNameTable
    (
        "noFill",
        "solidFill",
        "gradFill",
        "blipFill",
        "pattFill",
        "grpFill",
        "blend"
    );

    public FillOverlayEffect()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void initDelegates()
    {
        this.fillCallback =
                new NamedValue.Factory()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return
                                "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FillOverlayEffectElementData.AddFillPropertiesInternal(System.String)";
                    }

                    @Override
                    public NamedValue create(String name)
                    {
                        return addFillProperties(name);
                    }
                };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String ns, UriMappingWriter writer, String tagName)
    {
        writer.writeStartElement(ns, tagName, null);

        // blend is written on every call, even when the input had none, so the output always
        // carries a value formatted from blendMode.
        writer.writeUriAttribute("blend", BlendModeCodec.format(blendMode));
        // Without a fill, the element carries only the blend attribute.
        if (fillProperties != null)
            switch (fillNames.indexOf(fillProperties.getName()))
            {
                case 0:
                    ((DrawingMlNamespaceParser) fillProperties.getValue())
                            .writeElement("a", writer, fillProperties.getName());
                    break;
                case 1:
                    ((ColorChoice) fillProperties.getValue()).writeElement("a", writer, fillProperties.getName());
                    break;
                case 2:
                    ((GradientFillProperties) fillProperties.getValue())
                            .writeElement("a", writer, fillProperties.getName());
                    break;
                case 3:
                    ((BlipFillPropertiesElementData) fillProperties.getValue())
                            .writeElement("a", writer, fillProperties.getName());
                    break;
                case 4:
                    ((PatternFill) fillProperties.getValue()).writeElement("a", writer, fillProperties.getName());
                    break;
                case 5:
                    ((PlainElement3) fillProperties.getValue()).writeElement("a", writer, fillProperties.getName());
                    break;
            }

        writer.writeEndElement();
    }

    private NamedValue.Factory fillCallback;

    public final NamedValue.Factory getFillCallback()
    {
        return this.fillCallback;
    }

    private NamedValue addFillProperties(String name)
    {
        // At most one fill can be created here; once parsing or an earlier call has set
        // fillProperties, this throws.
        if (fillProperties != null)
            throw new Exception("FillProperties already is initialized.");
        // Example: pattFill maps to 4, so a default PatternFill is stored under pattFill and
        // returned; blend maps to 6 and falls to the default branch.
        switch (fillNames.indexOf(name))
        {
            case 0:
            {
                DrawingMlNamespaceParser data = new DrawingMlNamespaceParser();
                fillProperties = new NamedValue("noFill", data);
            }
            break;
            case 1:
            {
                ColorChoice data = new ColorChoice();
                fillProperties = new NamedValue("solidFill", data);
            }
            break;
            case 2:
            {
                GradientFillProperties data = new GradientFillProperties();
                fillProperties = new NamedValue("gradFill", data);
            }
            break;
            case 3:
            {
                BlipFillPropertiesElementData data = new BlipFillPropertiesElementData();
                fillProperties = new NamedValue("blipFill", data);
            }
            break;
            case 4:
            {
                PatternFill data = new PatternFill();
                fillProperties = new NamedValue("pattFill", data);
            }
            break;
            case 5:
            {
                PlainElement3 data = new PlainElement3();
                fillProperties = new NamedValue("grpFill", data);
            }
            break;
            default:
                // Any name without a fill case, including blend, is rejected with an exception
                // that includes the name.
                throw new Exception(StringHelper.concat4("Wrong element: ", name));
        }
        return fillProperties;
    }

    public final int getBlendMode()
    {
        return this.blendMode;
    }

    /**
     * Takes the same int codes that BlendModeCodec.parse produces and that writeElement passes to
     * BlendModeCodec.format.
     */
    public final void setBlendMode(int value)
    {
        this.blendMode = value;
    }

    public final NamedValue getFillProperties()
    {
        return this.fillProperties;
    }
}
