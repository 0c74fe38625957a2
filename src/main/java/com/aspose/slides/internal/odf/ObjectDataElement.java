/*
 * Reads and writes an XML element that has two optional unsigned dimensions, w:dxaOrig and
 * w:dyaOrig, plus up to two children: an OleObjectElement read from a child named control, and an
 * AnyElement read from any other child. The lookup table serves both passes: index 0 matches child
 * names in parseElement, and indices 1 and 2 match attribute names in parseAttributes. reset sets
 * both dimensions to the 0xFFFFFFFF marker that writeElement treats as unset. writeElement writes
 * the set dimensions, then the generic child, then the control. initDelegates builds four delegate
 * objects that only report identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class ObjectDataElement extends ElementBase3
{
    /**
     * An unsigned 32-bit value held in a long. 0xFFFFFFFF marks it as unset: reset assigns the
     * marker, and writeElement skips the attribute when the value equals it.
     */
    private long dxaOrig;
    private long dyaOrig;
    /**
     * Holds only the most recent non-control child, because each such child replaces the previous
     * one.
     */
    private AnyElement anyElement;
    private OleObjectElement control;
    private ElementDataBase.ElementAdder addAnyDelegate;
    private AnyElement.Setter setAnyDelegate;
    private OleObjectElement.ElementSet addControlDelegate;
    private OleObjectElement.AttributeSet setControlDelegate;

    /**
     * Index 0 ("control") is matched only against child element names, and indices 1 and 2 only
     * against attribute names, so each switch lists just the indices it needs.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable controlAttrNames =
        new com.aspose.slides.internal.xmlnames.AttributeNameTable(
            "control",
            "w:dxaOrig",
            "w:dyaOrig");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String elementName = reader.getLocalName();

        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Read child elements up to the closing tag of this element.
        boolean unknownChild = false;
        // No branch in this class sets unknownChild, so every iteration calls read() after the
        // child constructor returns.
        while ((unknownChild && !reader.isEof()) ||
            reader.read())
        {
            if (reader.getNodeType() == XmlReader.END_ELEMENT &&
               com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
                break;

            unknownChild = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // A child named control becomes the OleObjectElement, and every other child
                // becomes the AnyElement; either child constructor receives the reader positioned
                // on that child.
                switch (controlAttrNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        control = new OleObjectElement(reader);
                        break;

                    default:
                        anyElement = new AnyElement(reader);
                        break;
                }
            }
        }
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean unknownAttribute = false;
            // Case 0 is deliberately absent here: an attribute named control falls to default, and
            // then to the default of the retry switch, so it is ignored.
            switch (controlAttrNames.indexOf(reader.getName()))
            {
                case 1:
                    // The mask keeps the low 32 bits, so the text is treated as unsigned. For
                    // example, 1440 stays 1440, while -1 becomes 4294967295, which equals the
                    // unset marker and is then not written.
                    dxaOrig = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;

                case 2:
                    dyaOrig = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;

                default:
                    unknownAttribute = true;
                    break;
            }
            if (unknownAttribute)
            {

                switch (controlAttrNames.indexOf(qualifiedName(reader)))
                {
                    case 1:
                        dxaOrig = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                        break;

                    case 2:
                        dyaOrig = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                        break;

                    default:
                        break;
                }
            }
        }
        // Moves the cursor from the attributes back to the element for the isEmptyElement check
        // that follows.
        reader.moveToElement();
    }

    public ObjectDataElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
        {
        super();
            parseFrom(reader);
        }

    public ObjectDataElement()
        {
        super();
        initDefaults();
            }

    @Override
    protected void reset()
        {
        // Both dimensions start at the unset marker, so an element without these attributes writes
        // neither of them.
        dxaOrig = 0xFFFFFFFFL;
        dyaOrig = 0xFFFFFFFFL;
    }

    @Override
    protected void initDelegates()
    {
        // Each of the four delegates created here overrides only getDelegateId, returning a fixed
        // identifier string.
        this.addAnyDelegate = new ElementDataBase.ElementAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_ObjectElementData.AddAnyElementInternal()";
            }
        };
        this.setAnyDelegate = new AnyElement.Setter()
            {
            @Override
            public String getDelegateId()
                {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_ObjectElementData.SetAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
                }
            };
        this.addControlDelegate = new OleObjectElement.ElementSet()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_ObjectElementData.AddControlInternal()";
            }
        };
        this.setControlDelegate = new OleObjectElement.AttributeSet(){
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_ObjectElementData.SetControlInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_ControlElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
        {
        }

    @Override
    public void writeElement(
        String elementNs,
        com.aspose.slides.internal.markup.UriMappingWriter writer,
        String elementName)
        {
            writer.writeStartElement(elementNs, elementName, null);
        // Masks the same way as parsing does, so a value at the marker, whether it came from reset
        // or from parsing -1, is left out.
        if ((dxaOrig & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeUriAttribute("w:dxaOrig", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(this.dxaOrig));
        if ((dyaOrig & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeUriAttribute("w:dyaOrig", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(this.dyaOrig));
        // Children come after the attributes: the generic element is written with empty namespace
        // and name, and the control is written under prefix w with the name control.
        if (anyElement != null)
            anyElement.writeTo("", writer, "");
        if (control != null)
            control.writeElement("w", writer, "control");
            writer.writeEndElement();
    }
}
