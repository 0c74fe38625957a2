/*
 * Parses a connector shape element. It reads the macro and fPublished attributes, then the
 * nvCxnSpPr, spPr and style children, each handed to its own parser built on the same reader;
 * unknown children are skipped. writeElement emits them back in a fixed order under the cdr
 * prefix. createChildren builds empty non-visual and shape property objects, which writeElement
 * uses without a null check. The style child stays optional and can be created once through the
 * add-style factory.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ConnectorParser extends ElementParserBase
{
    public ConnectorParser(XmlReader reader)
    {
        super();
        parseFrom(reader);
    }

    public ConnectorParser()
    {
        super();
        initDefaults();
    }

    @Override
    protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        // Attributes are read before the empty-element check, since an empty connector element can
        // still carry macro and fPublished.
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skipReadNext = false;
        // After reader.skip() the reader is already on the next node, so skipReadNext stops the
        // loop from calling read() again and losing that node.
        while ((skipReadNext && !reader.isEof()) || reader.read())
        {
            // node type 15 is an end element, 1 an element
            if ((reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
                break;
            skipReadNext = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                int index2 = childNames.lookup(reader.getLocalName());
                // Indices follow childNames: 0 is nvCxnSpPr, 1 is spPr and 2 is style. A repeated
                // child replaces the object parsed earlier.
                switch (index2)
                {
                    case 0:
                        nonVisualProps = new CxnSpParser(reader);
                        break;
                    case 1:
                        shapeProps = new ShapePropertiesData(reader);
                        break;
                    case 2:
                        style = new StyleReferencesData(reader);
                        break;

                    default:
                        reader.skip();
                        skipReadNext = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            boolean attributeRead = true;
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // Attributes share the childNames table, so only indices 3 (macro) and 4 (fPublished)
            // are handled here. A child name used as an attribute falls to default, misses the
            // fallback switch too, and is ignored.
            int index2 = childNames.lookup(reader.getLocalName());
            do
            {
                switch (index2)
                {
                    case 3:
                        macro = reader.getValue();
                        break;
                    case 4:
                        published = XmlValueConverter.parseBoolean(reader.getValue());
                        break;

                    default:
                        attributeRead = false;
                        break;
                }
            }
            while (false);
            if (attributeRead)
                continue;
            // If the local name did not match, the attribute is looked up again by the name
            // qualifiedName returns.
            int index1 = childNames.lookup(qualifiedName(reader));
            do
            {
                switch (index1)
                {
                    case 3:
                        macro = reader.getValue();
                        break;
                    case 4:
                        published = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                }
            }
            while (false);
        }
        reader.moveToElement();
    }


    @Override
    protected void reset()
    {
        // Only published gets an explicit default here; macro and the child objects are not
        // touched.
        published = false;
    }

    @Override
    protected void initDelegates()
    {
        // Factory returned by getStyleAddDelegate. It creates the style through addStyle, so this
        // route can add at most one style.
        styleAddDelegate = new StyleReferencesData.Factory()
        {
            @Override
            public StyleReferencesData create()
            {
                return addStyle();
            }

            @Override
            public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_ConnectorElementData.AddStyleInternal()"; }
        };

        styleSetDelegate = new StyleReferencesData.Placeholder()
        {
            @Override
            public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_ConnectorElementData.SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeStyleElementData)"; }
        };
    }

    @Override
    protected void createChildren()
    {

        nonVisualProps = new CxnSpParser();
        shapeProps = new ShapePropertiesData();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // macro is left off when null.
        if (macro != null)
            writer.writeUriAttribute("macro", macro);
        // The attribute is written only when published is true, so a false value is expressed by
        // omitting fPublished.
        if (published)
            writer.writeUriAttribute("fPublished", published ? "1" : "0");
        // The prefix argument applies only to the connector element itself. Its children always
        // use the cdr prefix, in the order nvCxnSpPr, spPr, style.
        nonVisualProps.writeElement("cdr", writer, "nvCxnSpPr");
        shapeProps.writeElement("cdr", writer, "spPr");
        if (style != null)
            style.writeElement("cdr", writer, "style");
        writer.writeEndElement();
    }


    @Override public StyleReferencesData.Factory getStyleAddDelegate()
    {
        return styleAddDelegate;
    }

    private StyleReferencesData.Factory styleAddDelegate;

    private StyleReferencesData addStyle()
    {
        // Throws if a style already exists, whether it came from parsing or from an earlier add.
        if (style != null)
        {
            throw new Exception("Only one <style> element can be added.");
        }
        style = new StyleReferencesData();
        return style;
    }

    private StyleReferencesData.Placeholder styleSetDelegate;

    @Override public ShapeElementBase getNonVisualProps()
    {
        return nonVisualProps;
    }

    @Override public ShapePropertiesData getShapeProps()
    {
        return shapeProps;
    }

    @Override public StyleReferencesData getStyle()
    {
        return style;
    }

    private CxnSpParser nonVisualProps;
    private ShapePropertiesData shapeProps;
    private StyleReferencesData style;
    private String macro;
    private boolean published;
    /**
     * The order fixes the indices: parseElement uses 0 to 2 for child elements and readAttributes
     * uses 3 and 4 for attributes.
     */
    private static final AttributeNameTable childNames = new AttributeNameTable("nvCxnSpPr", "spPr", "style", "macro", "fPublished");
}
