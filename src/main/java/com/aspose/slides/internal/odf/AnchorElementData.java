/*
 * Reads an anchor element from XML into fields and child objects, and writes it back out through a
 * UriMappingWriter. The XmlReader constructor passes the reader to the inherited parseFrom. The
 * no-argument constructor calls initDefaults, and parseElement, reset, initDelegates and
 * createChildren override methods of ElementBase3. One name table holds both the child element
 * names (positions 0–12) and the attribute names (13–22, with simplePos at 0 doing double duty).
 * Parsing, wrap-type creation and writing all dispatch on these same positions. Optional
 * attributes keep marker values until they are parsed, and writeElement leaves them out while they
 * still hold those markers.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AnchorElementData extends ElementBase3
{
    /**
     * The four dist fields hold unsigned 32-bit values inside a long; 0xffffffff means the
     * attribute was never set, and writeElement skips it.
     */
    private long distT;
    private long distB;
    private long distL;
    private long distR;
    /**
     * simplePos and hidden are tri-state: -1 means unset and is not written, 1 writes "1", and any
     * other value writes "0".
     */
    private byte simplePos;
    /**
     * Unlike the dist fields, relativeHeight has no unset marker and is always written; it stays 0
     * unless an attribute sets it.
     */
    private long relativeHeight;
    /**
     * These flags are always written as "1" or "0", whether or not the attribute was present when
     * reading.
     */
    private boolean behindDoc;
    private boolean locked;
    private boolean layoutInCell;
    private byte hidden;
    private boolean allowOverlap;
    private Point2D2 simplePosElement;
    private PosHElementData positionHElement;
    private PosVElement positionVElement;
    private ExtentElement extentElement;
    private EffectExtentElementData effectExtentElement;
    /**
     * Holds at most one wrap choice, as a name paired with its element object; writeElement uses
     * the name to pick the class to cast to.
     */
    private NamedValue wrapTypeElement;
    private NonVisualDrawingPropsParser docPrElement;
    private NonVisualGraphicFrameProps cNvGraphicFramePrElement;
    private GraphicDataElementData graphicElement;
    /**
     * Filled in by initDelegates; each carries a fixed id string, and only wrapTypeDelegate adds
     * behaviour by forwarding create to createWrapType.
     */
    private EffectExtentElementData.AddEffectExtentDelegate addEffectExtentDelegate;
    private EffectExtentElementData.SetEffectExtentDelegate setEffectExtentDelegate;
    private NamedValue.Factory wrapTypeDelegate;
    private NonVisualGraphicFrameProps.GraphicFrameLocksAdderBase addCNvGraphicFramePrDelegate;
    private NonVisualGraphicFrameProps.GraphicFrameLocksSetterBase setCNvGraphicFramePrDelegate;
    /**
     * Order matters: every switch in this class uses these positions, so inserting a name would
     * shift every case number after it.
     */
    private static final AttributeNameTable anchorChildNames = new AttributeNameTable("simplePos", "positionH", "positionV", "extent", "effectExtent", "wrapNone", "wrapSquare", "wrapTight", "wrapThrough", "wrapTopAndBottom", "docPr", "cNvGraphicFramePr", "graphic", "distT", "distB", "distL", "distR", "relativeHeight", "behindDoc", "locked", "layoutInCell", "hidden", "allowOverlap");

    @Override
    protected void parseElement(XmlReader reader)
    {
        // The name is captured before reading on, so the loop can stop at this element's own end
        // tag.
        String elementName = reader.getName();
        parseAttributes(reader);
        // An empty element has no children and no end tag, so reading on would walk past it into
        // its siblings.
        if (reader.isEmptyElement())
            return;
        boolean skipThisNode = false;
        // After a skip the reader already stands on the next node, so it is not read again.
        while ((skipThisNode && !reader.isEof() || reader.read()) && 
                (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getName(), elementName)))
        {
            skipThisNode = false;
            // Text, comments and nested end tags are ignored; only start tags are dispatched.
            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;
            // Each known child is parsed by handing the reader to the constructor of its class.
            switch (anchorChildNames.indexOf(reader.getName()))
            {
                case 0:
                    simplePosElement = new Point2D2(reader);
                    break;
                case 1:
                    positionHElement = new PosHElementData(reader);
                    break;
                case 2:
                    positionVElement = new PosVElement(reader);
                    break;
                case 3:
                    extentElement = new ExtentElement(reader);
                    break;
                case 4:
                    effectExtentElement = new EffectExtentElementData(reader);
                    break;
                // All five wrap cases overwrite wrapTypeElement, so if several wrap children
                // appear, the last one wins.
                case 5:
                    wrapTypeElement = new NamedValue("wrapNone", new EmptyElement(reader));
                    break;
                case 6:
                    wrapTypeElement = new NamedValue("wrapSquare", new WrapSquareElement(reader));
                    break;
                case 7:
                    wrapTypeElement = new NamedValue("wrapTight", new WrapTightElement(reader));
                    break;
                case 8:
                    wrapTypeElement = new NamedValue("wrapThrough", new WrapPolygonElement(reader));
                    break;
                case 9:
                    wrapTypeElement = new NamedValue("wrapTopAndBottom", new WrapTopBottomElement(reader));
                    break;
                case 10:
                    docPrElement = new NonVisualDrawingPropsParser(reader);
                    break;
                case 11:
                    cNvGraphicFramePrElement = new NonVisualGraphicFrameProps(reader);
                    break;
                case 12:
                    graphicElement = new GraphicDataElementData(reader);
                    break;
                // Unknown children are skipped whole, and so are names from the attribute part of
                // the table. skip leaves the reader on the following node, which is why the flag
                // is set.
                default:
                    reader.skip();
                    skipThisNode = true;
                    break;
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
        // Walks every attribute of the start tag; the reader stays on an attribute until
        // moveToElement runs at the end.
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no anchor data and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean attrWasParsed = true;
            // Element-only names (positions 1–12) fall to default here, so this pass recognises
            // only simplePos and the attribute entries.
            switch (anchorChildNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    simplePos = parseTriState(reader.getValue());
                    break;
                case 13:
                    // Masking keeps only the low 32 bits as an unsigned value: 114300 stays
                    // 114300, while a parse result of -2 becomes 4294967294.
                    distT = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffl;
                    break;
                case 14:
                    distB = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffl;
                    break;
                case 15:
                    distL = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffl;
                    break;
                case 16:
                    distR = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffl;
                    break;
                case 17:
                    relativeHeight = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffl;
                    break;
                case 18:
                    behindDoc = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 19:
                    locked = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 20:
                    layoutInCell = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 21:
                    hidden = parseTriState(reader.getValue());
                    break;
                case 22:
                    allowOverlap = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                default:
                    attrWasParsed = false;
                    break;
            }
            // A match on the local name is final; the qualified-name pass below runs only for
            // names the first pass did not know.
            if (attrWasParsed)
                continue;
            // Retry with the name resolved by the base class.
            switch (anchorChildNames.indexOf(qualifiedName(reader)))
            {
                case 0:
                    simplePos = parseTriState(reader.getValue());
                    break;
                case 13:
                    distT = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffl;
                    break;
                case 14:
                    distB = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffl;
                    break;
                case 15:
                    distL = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffl;
                    break;
                case 16:
                    distR = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffl;
                    break;
                case 17:
                    relativeHeight = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffl;
                    break;
                case 18:
                    behindDoc = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 19:
                    locked = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 20:
                    layoutInCell = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 21:
                    hidden = parseTriState(reader.getValue());
                    break;
                case 22:
                    allowOverlap = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                default:
                    break;
            }
        }
        // Returns the reader from the last attribute to the element itself, so parseElement can
        // test isEmptyElement and read the children.
        reader.moveToElement();
    }

    public AnchorElementData(XmlReader reader)
    {
        // Parsing goes through the inherited parseFrom, which receives this reader.
        parseFrom(reader);
    }

    public AnchorElementData()
    {
        // No reader is involved here; field state comes from the inherited initDefaults.
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // 0xffffffff and -1 mark optional attributes as unset.
        distT = 0xffffffffl;
        distB = 0xffffffffl;
        distL = 0xffffffffl;
        distR = 0xffffffffl;
        // -1 marks both tri-state attributes as absent, so writeElement omits them.
        simplePos = -1;
        hidden = -1;
    }

    @Override
    protected void initDelegates()
    {
        // Only the id string is supplied; no other member is overridden.
        addEffectExtentDelegate = new EffectExtentElementData.AddEffectExtentDelegate() {
            @Override
            public String getDelegateId() 
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_AnchorElementData.AddEffectExtentInternal()";
            }
        };
        setEffectExtentDelegate = new EffectExtentElementData.SetEffectExtentDelegate() {
            @Override
            public String getDelegateId() 
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_AnchorElementData.SetEffectExtentInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_EffectExtentElementData)";
            }
        };
        wrapTypeDelegate = new NamedValue.Factory() {
            @Override
            public String getDelegateId() 
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_AnchorElementData.AddWrapTypeInternal(System.String)";
            }
            
            @Override
            public NamedValue create(String name)
            {
                // Creation goes through createWrapType, so it fails if a wrap type already exists
                // or if the name is not one of the five wrap names.
                return createWrapType(name);
            }
        };
        addCNvGraphicFramePrDelegate = new NonVisualGraphicFrameProps.GraphicFrameLocksAdderBase() {
            @Override
            public String getDelegateId() 
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_AnchorElementData.AddCNvGraphicFramePrInternal()";
            }
        };
        setCNvGraphicFramePrDelegate = new NonVisualGraphicFrameProps.GraphicFrameLocksSetterBase() {
            @Override
            public String getDelegateId() 
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_AnchorElementData.SetCNvGraphicFramePrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualGraphicFramePropertiesElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {
        // Only the children that writeElement writes without a null check are created.
        // effectExtent, the wrap type and cNvGraphicFramePr stay null as optional.
        simplePosElement = new Point2D2();
        positionHElement = new PosHElementData();
        positionVElement = new PosVElement();
        extentElement = new ExtentElement();
        docPrElement = new NonVisualDrawingPropsParser();
        graphicElement = new GraphicDataElementData();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // A dist value is written only once it differs from the unset marker; the mask compares
        // just the low 32 bits.
        if ((distT & 0xffffffffl) != 0xffffffffl)
            writer.writeUriAttribute("distT", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(distT));
        if ((distB & 0xffffffffl) != 0xffffffffl)
            writer.writeUriAttribute("distB", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(distB));
        if ((distL & 0xffffffffl) != 0xffffffffl)
            writer.writeUriAttribute("distL", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(distL));
        if ((distR & 0xffffffffl) != 0xffffffffl)
            writer.writeUriAttribute("distR", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(distR));
        if (simplePos != -1)
            writer.writeUriAttribute("simplePos", simplePos == 1 ? "1" : "0");
        // relativeHeight and the four boolean flags have no unset state and are written every
        // time.
        writer.writeUriAttribute("relativeHeight", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(relativeHeight));
        writer.writeUriAttribute("behindDoc", behindDoc ? "1" : "0");
        writer.writeUriAttribute("locked", locked ? "1" : "0");
        writer.writeUriAttribute("layoutInCell", layoutInCell ? "1" : "0");
        if (hidden != -1)
            writer.writeUriAttribute("hidden", hidden == 1 ? "1" : "0");
        writer.writeUriAttribute("allowOverlap", allowOverlap ? "1" : "0");
        // Children are written in a fixed order: simplePos, positionH, positionV, extent,
        // effectExtent, wrap, docPr, cNvGraphicFramePr, graphic. The unchecked ones must be
        // non-null by this point.
        simplePosElement.writeElement("wp", writer, "simplePos");
        positionHElement.writeElement("wp", writer, "positionH");
        positionVElement.writeElement("wp", writer, "positionV");
        extentElement.writeElement("wp", writer, "extent");
        if (effectExtentElement != null)
            effectExtentElement.writeElement("wp", writer, "effectExtent");
        if (wrapTypeElement != null)
        {
            // The stored name selects the concrete class to cast the value to, and the element is
            // written under that same name; a name outside positions 5–9 writes nothing.
            switch (anchorChildNames.indexOf(wrapTypeElement.getName()))
            {
                case 5:
                    ((EmptyElement)wrapTypeElement.getValue()).writeElement("wp", writer, wrapTypeElement.getName());
                    break;
                case 6:
                    ((WrapSquareElement)wrapTypeElement.getValue()).writeElement("wp", writer, wrapTypeElement.getName());
                    break;
                case 7:
                    ((WrapTightElement)wrapTypeElement.getValue()).writeElement("wp", writer, wrapTypeElement.getName());
                    break;
                case 8:
                    ((WrapPolygonElement)wrapTypeElement.getValue()).writeElement("wp", writer, wrapTypeElement.getName());
                    break;
                case 9:
                    ((WrapTopBottomElement)wrapTypeElement.getValue()).writeElement("wp", writer, wrapTypeElement.getName());
                    break;
            }
        }
        docPrElement.writeElement("wp", writer, "docPr");
        if (cNvGraphicFramePrElement != null)
            cNvGraphicFramePrElement.writeElement("wp", writer, "cNvGraphicFramePr");
        // graphic alone is written with the "a" prefix; the other children use "wp".
        graphicElement.writeElement("a", writer, "graphic");
        writer.writeEndElement();
    }

    private NamedValue createWrapType(String name)
    {
        // Only one wrap type may exist per anchor; a second call throws instead of replacing the
        // first.
        if (wrapTypeElement != null)
            throw new com.aspose.slides.exceptions.Exception("WrapType already is initialized.");
        switch (anchorChildNames.indexOf(name))
        {
            case 5:
                wrapTypeElement = new NamedValue("wrapNone", new EmptyElement());
                break;
            case 6:
                wrapTypeElement = new NamedValue("wrapSquare", new WrapSquareElement());
                break;
            case 7:
                wrapTypeElement = new NamedValue("wrapTight", new WrapTightElement());
                break;
            case 8:
                wrapTypeElement = new NamedValue("wrapThrough", new WrapPolygonElement());
                break;
            case 9:
                wrapTypeElement = new NamedValue("wrapTopAndBottom", new WrapTopBottomElement());
                break;
            default:
                // Names outside the five wrap entries are rejected, e.g. "docPr" (position 10)
                // throws here.
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat4("Wrong element: ", name));
        }
        // The new value is both stored and returned, so the caller fills the same object that
        // writeElement later writes.
        return wrapTypeElement;
    }
}
