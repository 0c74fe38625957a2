/*
 * Reads and writes the non-visual properties of a content part: cNvPr, an optional
 * cNvContentPartPr and nvPr, each handled by its own parser built on the same reader. The
 * element's own attributes are not read, and every child is written with the p14 prefix in that
 * fixed order. cNvPr and nvPr are always written, so they must exist, either parsed or made by
 * createChildren; cNvContentPartPr is written only when present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NonVisualContentPartParser extends ElementBase3
{
    private NonVisualDrawingPropsParser nonVisualProps;
    private NonVisualInkContentPartProperties contentPartProps;
    private NvDrawingPropsParser appNonVisualProps;
    private NonVisualInkContentPartProperties.AddCpLocksDelegate contentPartPropsGetter;
    private NonVisualInkContentPartProperties.SetCpLocksDelegate contentPartPropsSetter;
    /**
     * Only child element names; no entry is used for attributes.
     */
    private static final AttributeNameTable childTags = new AttributeNameTable("cNvPr", "cNvContentPartPr", "nvPr");

    @Override
    protected void parseElement(XmlReader reader)
    {
        boolean skipped;
        String elementName;
        int nodeIndex;
        elementName = reader.getLocalName();
        // parseAttributes does nothing here, and since it never moves onto an attribute, the
        // reader is still on the element for the isEmptyElement check.
        parseAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        // Starts false so the first pass reads off the start tag.
        skipped = false;
        // After a skip the reader already stands on the next node.
        while ((skipped && !reader.isEof()) || reader.read())
        {
            // Node type 15 is an end tag; stop at the end of this element.
            if (reader.getNodeType() == XmlReader.END_ELEMENT && 
                StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
            {
                break;
            }
            skipped = false;
            // Node type 1 is a child element.
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                nodeIndex = childTags.indexOf(reader.getLocalName());
                switch (nodeIndex)
                {
                case 0:
                    nonVisualProps = new NonVisualDrawingPropsParser(reader);
                    break;
                case 1:
                    // Optional child; a repeated one replaces the earlier parse.
                    contentPartProps = new NonVisualInkContentPartProperties(reader);
                    break;
                case 2:
                    appNonVisualProps = new NvDrawingPropsParser(reader);
                    break;
                default:
                    // Unknown children are consumed whole, and skipped stops the next read() from
                    // passing over the node skip() moved to.
                    reader.skip();
                    skipped = true;
                    break;
                }
            }
        }
    }

    /**
     * Every attribute of this element is ignored.
     */
    private void parseAttributes(XmlReader reader)
    {
    }

    public NonVisualContentPartParser(XmlReader reader)
    {
        parseFrom(reader);
    }

    public NonVisualContentPartParser()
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
        // Both content-part delegates override only getDelegateId and do not touch the
        // contentPartProps field.
        contentPartPropsGetter = new NonVisualInkContentPartProperties.AddCpLocksDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p14_CT_ContentPartNonVisualElementData.AddCNvContentPartPrInternal()";
            }
        };

        contentPartPropsSetter = new NonVisualInkContentPartProperties.SetCpLocksDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p14_CT_ContentPartNonVisualElementData.SetCNvContentPartPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a14_CT_NonVisualInkContentPartPropertiesElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {
        // The two children that writeElement writes without a null check.
        nonVisualProps = new NonVisualDrawingPropsParser();
        appNonVisualProps = new NvDrawingPropsParser();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        // The element takes the caller's prefix, while its children are always written with p14.
        writer.writeStartElement(prefix, name, null);
        nonVisualProps.writeElement("p14", writer, "cNvPr");
        if (contentPartProps != null)
        {
            contentPartProps.writeElement("p14", writer, "cNvContentPartPr");
        }
        appNonVisualProps.writeElement("p14", writer, "nvPr");
        writer.writeEndElement();
    }

    /**
     * Abstract delegate type with no members of its own.
     */
    abstract public static class ContentPartNvFactory extends Delegate
    {

    }

    abstract public static class ContentPartNvSetter extends Delegate
    {
        /**
         * Receives the parser instance the setter is to act on.
         */
        public abstract void apply(NonVisualContentPartParser nonVisualParseElement);

    }

    public final NonVisualDrawingPropsParser getNonVisualProps()
    {
        return nonVisualProps;
    }
}
