/*
 * Reads and writes the properties of a mapped XML column: a map id, an xpath, a denormalized flag,
 * a data type code and an optional extension list. parseElement reads the attributes through
 * parseAttributes, then scans child elements up to the end tag with the same local name, building
 * only extLst and skipping any other child. Attribute values are stored directly in the fields
 * while parsing. writeElement always emits mapId, xpath and xmlDataType, adds denormalized only
 * when true, and ends with the extension list if one is present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class XmlColumnProperties extends ElementBase3
{
    /**
     * Unsigned 32-bit id held in a long; parsing masks it into 0..4294967295.
     */
    private long mapId;
    private String xpath;
    private boolean denormalized;
    /**
     * Integer code produced by XmlDataType.parse and turned back into text by XmlDataType.format.
     */
    private int xmlDataType;
    private ExtensionList extLst;

    /**
     * Index 0 is the only child element and 1-4 are attributes. The switch cases depend on this
     * order.
     */
    private static final AttributeNameTable ATTRIBUTES = new AttributeNameTable(
        "extLst",
        "mapId",
        "xpath",
        "denormalized",
        "xmlDataType"
    );

    @Override
    protected void parseElement(XmlReader reader)
    {
        // The name is kept so the loop stops at this element's own end tag.
        String name = reader.getLocalName();

        // Attributes are read while the reader is on the start tag. An empty element has no end
        // tag, so the method stops here.
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean skip = false;
        // after a skipped element the reader already stands on the next node
        while ((skip && !reader.isEof() || reader.read()) && 
            (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), name)))
        {
            skip = false;
            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;
            // Only extLst is built. Any other child is skipped whole, and a later extLst replaces
            // an earlier one.
            switch (ATTRIBUTES.indexOf(reader.getLocalName()))
            {
                case 0: setExtLst(new ExtensionList(reader)); break;
                default: skip = true; reader.skip(); break;
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
        // Visits each attribute of the element, storing recognised values straight into the
        // fields.
        while (reader.moveToNextAttribute())
        {
            // skip namespace declarations
            if ("xmlns".equals(reader.getName()))
                continue;

            boolean parsed = true;
            // For mapId="12", index 1 matches and 12 is stored. For xpath the raw attribute text
            // is kept as is.
            switch (ATTRIBUTES.indexOf(reader.getLocalName()))
            {
                case 1: mapId = XmlValueConverter.parseUInt(reader.getValue()) & 0xFFFFFFFFL; break;
                case 2: xpath = reader.getValue(); break;
                case 3: denormalized = XmlValueConverter.parseBoolean(reader.getValue()); break;
                case 4: xmlDataType = XmlDataType.parse(reader.getValue()); break;
                default: parsed = false; break;
            }

            // Names not found by local name get a second lookup through qualifiedName(reader). A
            // name matching neither is ignored.
            if (!parsed)
                switch (ATTRIBUTES.indexOf(qualifiedName(reader)))
                {
                    case 1: mapId = XmlValueConverter.parseUInt(reader.getValue()) & 0xFFFFFFFFL; break;
                    case 2: xpath = reader.getValue(); break;
                    case 3: denormalized = XmlValueConverter.parseBoolean(reader.getValue()); break;
                    case 4: xmlDataType = XmlDataType.parse(reader.getValue()); break;
                }
        }
        // Moves the reader back to the element so isEmptyElement and the child loop in
        // parseElement see the element node.
        reader.moveToElement();
    }

    public XmlColumnProperties(XmlReader reader)
    {
        // Fills this object from the element the reader currently stands on.
        parseFrom(reader);
    }

    public XmlColumnProperties()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // Only these two fields get values here; reset assigns nothing to mapId or xpath.
        denormalized = false;
        xmlDataType = 0;
    }

    /**
     * Left empty: extLst stays null until parsed or set through the setter delegate.
     */
    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
        // The adder only reports a fixed ID through getDelegateId. The setter delegate also
        // forwards the value to setExtLst.
        extLstAdder = new ExtensionList.ItemAdder()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_XmlColumnPrElementData.AddExtLstInternal()";
            }

        }
;
        extLstSetter = new ExtensionList.ItemAppender()
        {

            @Override
            public void apply(ExtensionList value)
            {
                setExtLst(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_XmlColumnPrElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }

        }
;
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String elemName)
    {
        writer.writeStartElement(prefix, elemName, null);
        // mapId, xpath and xmlDataType are written whatever their values; mapId uses the unsigned
        // text form.
        writer.writeUriAttribute("mapId", XmlValueConverter.uintToString(mapId));
        writer.writeUriAttribute("xpath", xpath);
        // Written only when true, so it always appears as "1".
        if (denormalized)
            writer.writeUriAttribute("denormalized", denormalized ? "1" : "0");

        writer.writeUriAttribute("xmlDataType", XmlDataType.format(xmlDataType));
        // The child always uses the "ssml" prefix, not the prefix argument.
        if (extLst != null)
            extLst.writeElement("ssml", writer, "extLst");

        writer.writeEndElement();
    }

    private void setExtLst(ExtensionList value)
    {
        extLst = value;
    }

    /**
     * Assigned in initDelegates.
     */
    private ExtensionList.ItemAdder extLstAdder;
    private ExtensionList.ItemAppender extLstSetter;
    /**
     * Empty delegate base types declared for this element.
     */
    public static abstract class SetDelegate extends Delegate
    {

    }

    public static abstract class AddDelegate extends Delegate
    {

    }
}
