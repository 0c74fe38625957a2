/*
 * Container for exactly one DrawingML fill choice, read from and written to its element.
 * parseElement keeps the last recognised fill child among noFill, solidFill, gradFill, blipFill,
 * pattFill and grpFill in fill, paired with its tag. writeElement opens the element, adding the
 * DrawingML namespace URI when a is not the writer's prefix for it, and writes the stored child
 * under prefix a. fillCallback and addFillProperties let callers create a default fill of a named
 * kind once, and getFill returns whatever is stored.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FillProperties2 extends ElementBase3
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
                // Lookup by local name only; the child's prefix is not checked, and the index
                // picks one of the six parser types.
                switch (fillNames.indexOf(xmlReader.getLocalName()))
                {
                    case 0:
                    {
                        DrawingMlNamespaceParser data = new DrawingMlNamespaceParser(xmlReader);
                        // Parsing replaces fill without the one-fill check that addFillProperties
                        // applies, so the last fill child read is kept.
                        fill = new NamedValue("noFill", data);
                    }
                    break;
                    case 1:
                    {
                        ColorChoice data = new ColorChoice(xmlReader);
                        fill = new NamedValue("solidFill", data);
                    }
                    break;
                    case 2:
                    {
                        GradientFillProperties data = new GradientFillProperties(xmlReader);
                        fill = new NamedValue("gradFill", data);
                    }
                    break;
                    case 3:
                    {
                        BlipFillPropertiesElementData data = new BlipFillPropertiesElementData(xmlReader);
                        fill = new NamedValue("blipFill", data);
                    }
                    break;
                    case 4:
                    {
                        PatternFill data = new PatternFill(xmlReader);
                        fill = new NamedValue("pattFill", data);
                    }
                    break;
                    case 5:
                    {
                        PlainElement3 data = new PlainElement3(xmlReader);
                        fill = new NamedValue("grpFill", data);
                    }
                    break;
                    default:
                    {
                        // The reader already rests on the node after the skipped subtree;
                        // readToFollowing makes the loop test that node without another read().
                        xmlReader.skip();
                        readToFollowing = true;
                    }
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader)
    {
    }

    public FillProperties2(XmlReader xmlReader)
    {
        parseFrom(xmlReader);
    }

    /**
     * Null means no fill; otherwise the name fixes the runtime type of the value and the tag it is
     * written under.
     */
    private NamedValue fill;
    /**
     * The index order is shared by parseElement, writeElement and addFillProperties, so the table
     * and all three switches must stay aligned.
     */
    private static final AttributeNameTable fillNames = new AttributeNameTable
    (
        "noFill",
        "solidFill",
        "gradFill",
        "blipFill",
        "pattFill",
        "grpFill"
    );

    public FillProperties2()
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
        // create(name) forwards to addFillProperties, so it throws when a fill is already present
        // or the name is unknown.
        this.fillCallback =
                new NamedValue.Factory()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return
                                "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FillPropertiesElementData.AddFillPropertiesInternal(System.String)";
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
        // When the writer's prefix for the DrawingML namespace is not a, including when none is
        // bound, the namespace URI is passed so the element is opened in that namespace; otherwise
        // null relies on the existing binding.
        if (!"a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")))
            writer.writeStartElement(ns, tagName, "http://schemas.openxmlformats.org/drawingml/2006/main");
        else
            writer.writeStartElement(ns, tagName, null);

        // With no fill, only the start and end tags are written.
        if (fill != null)
            switch (fillNames.indexOf(fill.getName()))
            {
                case 0:
                    ((DrawingMlNamespaceParser) fill.getValue()).writeElement("a", writer, fill.getName());
                    break;
                case 1:
                    ((ColorChoice) fill.getValue()).writeElement("a", writer, fill.getName());
                    break;
                case 2:
                    ((GradientFillProperties) fill.getValue()).writeElement("a", writer, fill.getName());
                    break;
                case 3:
                    ((BlipFillPropertiesElementData) fill.getValue()).writeElement("a", writer, fill.getName());
                    break;
                case 4:
                    ((PatternFill) fill.getValue()).writeElement("a", writer, fill.getName());
                    break;
                case 5:
                    ((PlainElement3) fill.getValue()).writeElement("a", writer, fill.getName());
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
        // A fill can be created only while none exists; a second call, or one after parsing has
        // set fill, throws.
        if (fill != null)
            throw new Exception("FillProperties already is initialized.");
        // Example: solidFill gives index 1, so a default ColorChoice is stored under solidFill and
        // returned for the caller to set up.
        switch (fillNames.indexOf(name))
        {
            case 0:
            {
                DrawingMlNamespaceParser data = new DrawingMlNamespaceParser();
                fill = new NamedValue("noFill", data);
            }
            break;
            case 1:
            {
                ColorChoice data = new ColorChoice();
                fill = new NamedValue("solidFill", data);
            }
            break;
            case 2:
            {
                GradientFillProperties data = new GradientFillProperties();
                fill = new NamedValue("gradFill", data);
            }
            break;
            case 3:
            {
                BlipFillPropertiesElementData data = new BlipFillPropertiesElementData();
                fill = new NamedValue("blipFill", data);
            }
            break;
            case 4:
            {
                PatternFill data = new PatternFill();
                fill = new NamedValue("pattFill", data);
            }
            break;
            case 5:
            {
                PlainElement3 data = new PlainElement3();
                fill = new NamedValue("grpFill", data);
            }
            break;
            default:
                // An unknown name ends in an exception whose message includes that name.
                throw new Exception(StringHelper.concat4("Wrong element: ", name));
        }
        return fill;
    }

    /**
     * Returns the stored pair itself; null when no fill has been parsed or created.
     */
    public final NamedValue getFill()
    {
        return this.fill;
    }
}
