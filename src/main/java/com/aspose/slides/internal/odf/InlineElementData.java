/*
 * Reads and writes an inline drawing element made of four distance attributes (distT, distB,
 * distL, distR) and up to five child elements, all looked up in one shared name table. The reader
 * constructor calls the inherited parseFrom. The parseElement override first takes the attributes
 * through parseAttributes, then walks the children until it reaches the end tag with the same
 * local name. Distances are unsigned 32-bit numbers kept in longs, with 0xFFFFFFFF meaning unset
 * so that writeElement can leave them out. The no-argument constructor goes through initDefaults,
 * and createChildren supplies the three children that writeElement writes without a null check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.StringSwitchMap;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class InlineElementData extends ElementBase3 {
    private long distTop;
    private long distBottom;
    private long distLeft;
    private long distRight;
    private ExtentElement extent;
    private EffectExtentElementData effectExtent;
    private NonVisualDrawingPropsParser docPr;
    private NonVisualGraphicFrameProps cNvGraphicFramePr;
    private GraphicDataElementData graphic;
    private EffectExtentElementData.AddDelegate addEffectExtentDelegate;
    private EffectExtentElementData.SetDelegate setEffectExtentDelegate;
    private NonVisualGraphicFrameProps.AddDelegate addCNvGraphicFramePrDelegate;
    private NonVisualGraphicFrameProps.SetDelegate setCNvGraphicFramePrDelegate;
    /**
     * Indexes 0 to 4 are child element local names and 5 to 8 are attribute names. parseElement
     * and parseAttributes each act only on their own range, so the order of the entries must not
     * change.
     */
    private static final StringSwitchMap CHILD_ELEMENT_NAMES = new StringSwitchMap("extent", "effectExtent", "docPr", "cNvGraphicFramePr",
            "graphic", "distT", "distB", "distL", "distR");

    @Override
    protected void parseElement(XmlReader reader) {
        // Kept so the loop can stop at the end tag carrying this element's local name.
        String name = reader.getLocalName();
        // Attributes are read first. parseAttributes moves the reader back to the element node, so
        // the empty-element check below sees the element itself.
        parseAttributes(reader);
        // An empty element has no children and no end tag of its own, so reading on would run into
        // the parent's content.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean topLevel = false;
        // read() is called only when topLevel is false. After skip() the reader already sits on
        // the node that follows the skipped element, and reading again would pass over that node
        // without looking at it. The isEof check stops the loop if skip reached the end of input.
        while (topLevel && !reader.isEof() || reader.read()) {
            topLevel = false;
            // node type 15 is an end element, 1 is an element
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), name))
                break;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Each child constructor takes the same reader and parses the child in place; a
                // repeated child replaces the one read earlier.
                switch (CHILD_ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        extent = new ExtentElement(reader);
                        break;
                    case 1:
                        effectExtent = new EffectExtentElementData(reader);
                        break;
                    case 2:
                        docPr = new NonVisualDrawingPropsParser(reader);
                        break;
                    case 3:
                        cNvGraphicFramePr = new NonVisualGraphicFrameProps(reader);
                        break;
                    case 4:
                        graphic = new GraphicDataElementData(reader);
                        break;
                    // Unknown children, and elements whose names match the attribute entries 5 to
                    // 8, are skipped along with their content.
                    default:
                        reader.skip();
                        topLevel = true;
                        break;
                }
            }
        }
    }

    /**
     * Looks up each attribute in the name table, first by its raw name and then by the name from
     * qualifiedName; a distance attribute that appears twice keeps the last value.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data of this element and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean alreadyKnownAttribute = true;
            switch (CHILD_ELEMENT_NAMES.indexOf(reader.getName())) {
                case 5:
                    // The mask keeps the parsed number in the unsigned 32-bit range inside the
                    // long; for example "457200" is stored as 457200.
                    distTop = XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 6:
                    distBottom = XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 7:
                    distLeft = XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 8:
                    distRight = XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                default:
                    alreadyKnownAttribute = false;
                    break;
            }
            // A match on the raw name ends the handling of this attribute, so the second lookup
            // runs only for names the first lookup did not find.
            if (alreadyKnownAttribute) {
                continue;
            }
            // fall back to a second lookup of the attribute name
            switch (CHILD_ELEMENT_NAMES.indexOf(qualifiedName(reader))) {
                case 5:
                    distTop = XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 6:
                    distBottom = XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 7:
                    distLeft = XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 8:
                    distRight = XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
            }
        }
        // Moves the reader from the last attribute back to the element node, because
        // isEmptyElement and the read loop depend on that position.
        reader.moveToElement();
    }

    public InlineElementData(XmlReader reader) {
        parseFrom(reader);
    }

    public InlineElementData() {
        initDefaults();
    }

    /**
     * Any distance equal to 4294967295, whether set here or parsed, counts as unset in
     * writeElement and produces no attribute.
     */
    @Override
    protected void reset() {
        // 0xFFFFFFFF marks a distance that is not set
        distTop = 0xFFFFFFFFL;
        distBottom = 0xFFFFFFFFL;
        distLeft = 0xFFFFFFFFL;
        distRight = 0xFFFFFFFFL;
    }

    @Override
    protected void initDelegates() {
        // Each of the four delegates only reports an identifier string through getDelegateId and
        // carries no other behaviour here.
        addEffectExtentDelegate = new EffectExtentElementData.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_InlineElementData.AddEffectExtentInternal()";
            }
        };
        setEffectExtentDelegate = new EffectExtentElementData.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_InlineElementData.SetEffectExtentInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_EffectExtentElementData)";
            }
        };
        addCNvGraphicFramePrDelegate = new NonVisualGraphicFrameProps.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_InlineElementData.AddCNvGraphicFramePrInternal()";
            }
        };
        setCNvGraphicFramePrDelegate = new NonVisualGraphicFrameProps.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_InlineElementData.SetCNvGraphicFramePrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualGraphicFramePropertiesElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
        // Only extent, docPr and graphic are created by default, which matches the three children
        // writeElement writes unconditionally; effectExtent and cNvGraphicFramePr stay null until
        // they are parsed.
        extent = new ExtentElement();
        docPr = new NonVisualDrawingPropsParser();
        graphic = new GraphicDataElementData();
    }

    @Override
    public void writeElement(String ns, UriMappingWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        // A distance is written only when it differs from the unset marker, so a distance still at
        // its reset value produces no attribute.
        if ((distTop & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeUriAttribute("distT", XmlConvert.formatUInt32(distTop));
        if ((distBottom & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeUriAttribute("distB", XmlConvert.formatUInt32(distBottom));
        if ((distLeft & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeUriAttribute("distL", XmlConvert.formatUInt32(distLeft));
        if ((distRight & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeUriAttribute("distR", XmlConvert.formatUInt32(distRight));
        // Children are written in a fixed order (extent, effectExtent, docPr, cNvGraphicFramePr,
        // graphic) no matter what order they were read in; graphic uses the a prefix and the
        // others use wp.
        extent.writeElement("wp", writer, "extent");
        if (effectExtent != null)
            effectExtent.writeElement("wp", writer, "effectExtent");
        docPr.writeElement("wp", writer, "docPr");
        if (cNvGraphicFramePr != null)
            cNvGraphicFramePr.writeElement("wp", writer, "cNvGraphicFramePr");
        graphic.writeElement("a", writer, "graphic");
        writer.writeEndElement();
    }
}
