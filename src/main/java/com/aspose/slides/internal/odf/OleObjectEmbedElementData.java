/*
 * Reads and writes the embed child of an OLE object element: a followColorScheme attribute, stored
 * as an int code from ColorSchemeEnum, and an optional extension list child. Parsing reads the
 * attributes first, then walks the content until the matching end tag, parsing extLst with
 * ExtensionListParser and skipping any other child. For code that builds the element, a supplier
 * delegate creates the extension list once and a setter delegate replaces it. writeElement omits
 * followColorScheme while it equals NONE, the value reset assigns.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OleObjectEmbedElementData extends ElementBase3
{
    private int followColorScheme;
    private ExtensionListParser extLst;
    private ElementBase2.ElementSupplier extLstFactory;
    private ElementBase2.ElementSetter extLstSetter;
    public static final int NONE = ColorSchemeEnum.parseColorScheme("none");
    /**
     * Index 0 is a child element name and index 1 an attribute name; each switch below handles
     * only its own index.
     */
    private static final AttributeNameTable attrNames = new AttributeNameTable(
            new String[] { "extLst", "followColorScheme" });

    @Override
    protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Becomes true after skip(), which already positions the reader on the next node, so the
        // loop tests that node without another read().
        boolean depth = false;
        // node type 1 is an element start, 15 an element end
        while ((depth && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getLocalName(), elementName)))
        {
            depth = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
                switch (attrNames.getIndex(reader.getLocalName()))
                {
                    case 0:
                        // A repeated extLst child replaces the earlier one here, while
                        // createExtLst throws when a list exists.
                        extLst = new ExtensionListParser(reader);
                        break;

                    default:
                        reader.skip();
                        depth = true;
                }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean b_handled = true;
            // An attribute written as extLst matches index 0, finds no case, and goes on to the
            // qualified-name retry.
            switch (attrNames.getIndex(reader.getName()))
            {
                case 1:
                    followColorScheme = ColorSchemeEnum.parseColorScheme(reader.getValue());
                    break;

                default:
                    b_handled = false;
                    break;
            }

            // retry with the resolved attribute name
            if (!b_handled)
                switch (attrNames.getIndex(qualifiedName(reader)))
                {
                    case 1:
                        followColorScheme = ColorSchemeEnum.parseColorScheme(reader.getValue());
                        break;
                }
        }

        // Returns to the element node so parseElement's isEmptyElement check reads the element,
        // not its last attribute.
        reader.moveToElement();
    }

    public OleObjectEmbedElementData(XmlReader reader)
    {
        parseFrom(reader);
    }

    public OleObjectEmbedElementData()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        followColorScheme = NONE;
    }

    @Override
    protected void initDelegates()
    {
        extLstFactory = new ElementBase2.ElementSupplier()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OleObjectEmbedElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get()
            {
                return OleObjectEmbedElementData.this.createExtLst();
            }
        };
        extLstSetter = new ElementBase2.ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OleObjectEmbedElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 element)
            {
                // Unlike createExtLst, this replaces any present list without a check; the cast in
                // setExtLst throws ClassCastException if the element is not an
                // ExtensionListParser.
                OleObjectEmbedElementData.this.setExtLst(element);
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String namespacePrefix, UriMappingWriter writer, String localName)
    {
        // This element takes the caller's prefix, but the extension list below is always written
        // under p.
        writer.writeStartElement(namespacePrefix, localName, null);
        if (followColorScheme != NONE)
        {
            writer.writeAttributeString("followColorScheme",
                    ColorSchemeEnum.colorSchemeToString(followColorScheme));
        }

        if (extLst != null)
        {
            extLst.writeElement("p", writer, "extLst");
        }

        writer.writeEndElement();
    }

    /**
     * Creates an empty extension list for code assembling the element; a second call, or a call
     * after one was parsed, throws.
     */
    private ElementBase2 createExtLst()
    {
        if (extLst != null)
            throw new com.aspose.slides.exceptions.Exception(
                    "Only one <extLst> element can be added.");
        extLst = new ExtensionListParser();
        return extLst;
    }

    private void setExtLst(ElementBase2 element)
    {
        extLst = (ExtensionListParser) element;
    }
}
