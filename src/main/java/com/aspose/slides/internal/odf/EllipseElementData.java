/*
 * Holds the data of an ODF ellipse drawing element and moves it between XML and fields.
 * parseElement reads the attributes through parseAttributes, then the title, desc,
 * event-listeners, glue-point, p and list children; writeElement emits them again in a fixed
 * order. Numeric and enumerated fields start at marker values set in reset, and writeElement
 * leaves out any attribute that is null or still at its marker. The single name table
 * attributeIndex drives reading, writing and text-element creation, so every switch depends on its
 * order. Paragraph and list children can also be added in code through the factory delegate, which
 * routes to createTextElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Relies on inherited helpers (parseFrom, initDefaults, parseDouble, parseTriState, qualifiedName,
 * writeTextElement) and supplies the element-specific parts through the overrides reset,
 * initDelegates, createChildren, parseElement and writeElement.
 */
public class EllipseElementData extends ElementBase3
{
    private String cx;
    
    private String cy;
    
    /**
     * Code produced by DrawKindConverter; it defaults to fullKind, and draw:kind is written only
     * when the value differs from that.
     */
    private int kind;
    
    /**
     * NaN means the angle was not given; the same rule holds for endAngle, and writeElement skips
     * either angle while it is NaN.
     */
    private double startAngle;
    
    private double endAngle;
    
    private String rx;
    
    private String ry;
    
    private String x;
    
    private String y;
    
    private String width;
    
    private String height;
    
    /**
     * Unsigned 32-bit value kept in a long; 4294967295 means unset, so a parsed "7" is written
     * back but the marker value never is.
     */
    private long zIndex;
    
    private String id;
    
    private String layer;
    
    private String styleName;
    
    private String classNames;
    
    private String presentationStyleName;
    
    private String presentationClassNames;
    
    private String transform;
    
    private String name;
    
    private String endCellAddress;
    
    private String endX;
    
    private String endY;
    
    /**
     * Three-state flag where -1 means unset; on output, 1 becomes "true" and any other value
     * except -1 becomes "false".
     */
    private byte tableBackground;
    
    /**
     * Code from AnchorTypeConverter; 0 means unset, so text:anchor-type is written only for a
     * non-zero value.
     */
    private int anchorType;
    
    /**
     * Uses the same unsigned 32-bit encoding and the same unset marker (4294967295) as zIndex.
     */
    private long anchorPageNumber;
    
    private String textStyleName;
    
    private String captionId;
    
    private String title;
    
    private String desc;
    
    private EventListenersElement eventListeners;
    
    /**
     * Glue points in the order they were read, written back in that same order.
     */
    private List<GluePointElement> gluePoints;
    
    /**
     * Pairs the name "p" with a ParagraphElement or "list" with a ListElement in one list, so
     * paragraphs and lists keep their mixed document order when written back.
     */
    private List<NamedValue> textElements;
    
    /**
     * These delegates are created in initDelegates; only addTextElementsDelegate is exposed by a
     * getter and does real work, while the others in this file carry just a fixed identifier
     * string.
     */
    private EventListenersElement.AddEventListenersDelegate addListenerDelegate;
    
    private EventListenersElement.SetEventListenersDelegate setListenerDelegate;
    
    private GluePointElement.GluePointAddDelegate addGluePointDelegate;
    
    private GluePointElement.GluePointAppendDelegate appendGluePointDelegate;
    
    private NamedValue.Factory addTextElementsDelegate;
    
    /**
     * Default value of kind, set by reset; writeElement compares kind against it to decide whether
     * to omit draw:kind.
     */
    public static final int fullKind = DrawKindConverter.parse("full");
    
    /**
     * Indices 0–5 are child element local names and 6–33 are prefixed attribute names. Every case
     * label in parseElement, parseAttributes, writeElement and createTextElement is tied to these
     * positions, so inserting or reordering a name here shifts them all.
     */
    private static final AttributeNameTable attributeIndex = new AttributeNameTable("title", "desc", "event-listeners", "glue-point", "p", "list", "svg:cx", "svg:cy", "draw:kind", "draw:start-angle", "draw:end-angle", "svg:rx", "svg:ry", "svg:x", "svg:y", "svg:width", "svg:height", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id");
    
    /**
     * Reads attributes first, then walks the child nodes until this element's own end tag,
     * building child objects for known names and skipping the rest.
     */
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // The name is saved before parseAttributes moves the reader, so the loop can recognize the
        // matching end tag later.
        String elementName = reader.getLocalName();
        // Attributes must be read while the reader sits on the start tag; parseAttributes moves it
        // back to the element afterwards, so the empty-element check below still applies to the
        // element.
        parseAttributes(reader);
        // An empty element has no children and no end tag, so entering the loop would consume the
        // nodes that follow it.
        if (reader.isEmptyElement())
            return;
        // skip() already leaves the reader on the next node. After a skip, doRead makes the loop
        // condition test that node without calling read() again, so a sibling right after a
        // skipped element is not passed over. The loop stops at an end element whose local name
        // equals elementName, or when read() returns false.
        boolean doRead = false;
        // Node type 15 is an end element, 1 is an element
        while (((doRead && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
        {
            // Known children are consumed by their own constructors, so the next pass must call
            // read() as normal.
            doRead = false;
            // Text, whitespace and other non-element nodes between children are passed over by the
            // next read().
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Local names have no prefix, so this lookup is aimed at the child names at
                // indices 0–5; any other name falls to default.
                switch (attributeIndex.indexOf(reader.getLocalName()))
                {
                    case 0 :
                    {
                        // readString gives the first run of text. If the element is not empty, the
                        // loop below keeps reading and appends further text until it reaches an
                        // end element, so text split into several pieces ends up joined in title.
                        this.title = reader.readString();
                        if (reader.isEmptyElement())
                            break;
                        while (reader.getNodeType() != XmlReader.END_ELEMENT)
                        {
                            reader.read();
                            this.title = com.aspose.slides.ms.System.StringHelper.concat6(this.title, reader.readString());
                        }
                        break;
                    }
                    
                    case 1 :
                    {
                        // Gathers the element's text the same way as title.
                        this.desc = reader.readString();
                        if (reader.isEmptyElement())
                            break;
                        while (reader.getNodeType() != XmlReader.END_ELEMENT)
                        {
                            reader.read();
                            this.desc = com.aspose.slides.ms.System.StringHelper.concat6(this.desc, reader.readString());
                        }
                        break;
                    }
                    
                    case 2 :
                    {
                        // A later event-listeners child replaces an earlier one, so only the last
                        // is kept.
                        this.eventListeners = new EventListenersElement(reader);
                        break;
                    }
                    
                    case 3 :
                    {
                        // Each glue-point is appended, so repeated children all survive in
                        // document order.
                        GluePointElement gluePoint = new GluePointElement(reader);
                        this.gluePoints.addItem(gluePoint);
                        break;
                    }
                    
                    case 4 :
                    {
                        // Paragraphs and lists go into the shared textElements list under their
                        // element name, which writeElement later uses to pick the cast.
                        ParagraphElement paragraph = new ParagraphElement(reader);
                        this.textElements.addItem(new NamedValue("p", paragraph));
                        break;
                    }
                    
                    case 5 :
                    {
                        ListElement list = new ListElement(reader);
                        this.textElements.addItem(new NamedValue("list", list));
                        break;
                    }
                    
                    default :
                    {
                        // An unrecognized child is discarded with its whole subtree and is not
                        // written back by writeElement.
                        reader.skip();
                        doRead = true;
                        break;
                    }
                    
                }
            }
        }
    }
    
    /**
     * Assigns each recognized attribute to its field. A name is looked up first as written and
     * then, if that fails, by its namespace-resolved form. Attributes that match neither lookup
     * are ignored.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        for (;reader.moveToNextAttribute();) 
        {
            // Namespace declarations are not data attributes and are skipped before any lookup.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // Cleared by the default case below, which makes the second, namespace-resolved lookup
            // run.
            boolean attFound = true;
            // Matches when the document uses the same prefixes as the table, for example "svg:cx"
            // hits index 6 directly.
            switch (attributeIndex.indexOf(reader.getName()))
            {
                case 6 :
                {
                    this.cx = reader.getValue();
                    break;
                }
                
                case 7 :
                {
                    this.cy = reader.getValue();
                    break;
                }
                
                case 8 :
                {
                    // The text is converted to a kind code here, so kind holds a code rather than
                    // the raw string.
                    this.kind = DrawKindConverter.parse(reader.getValue());
                    break;
                }
                
                case 9 :
                {
                    // Angles are stored as doubles; a missing attribute leaves NaN from reset.
                    this.startAngle = parseDouble(reader.getValue());
                    break;
                }
                
                case 10 :
                {
                    this.endAngle = parseDouble(reader.getValue());
                    break;
                }
                
                case 11 :
                {
                    this.rx = reader.getValue();
                    break;
                }
                
                case 12 :
                {
                    this.ry = reader.getValue();
                    break;
                }
                
                case 13 :
                {
                    this.x = reader.getValue();
                    break;
                }
                
                case 14 :
                {
                    this.y = reader.getValue();
                    break;
                }
                
                case 15 :
                {
                    this.width = reader.getValue();
                    break;
                }
                
                case 16 :
                {
                    this.height = reader.getValue();
                    break;
                }
                
                case 17 :
                {
                    // Only the low 32 bits are kept, so "5" stays 5, while a parsed -1L becomes
                    // 4294967295, equal to the unset marker, and is then not written.
                    this.zIndex = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                    break;
                }
                
                case 18 :
                {
                    this.id = reader.getValue();
                    break;
                }
                
                case 19 :
                {
                    this.layer = reader.getValue();
                    break;
                }
                
                case 20 :
                {
                    this.styleName = reader.getValue();
                    break;
                }
                
                case 21 :
                {
                    this.classNames = reader.getValue();
                    break;
                }
                
                case 22 :
                {
                    this.presentationStyleName = reader.getValue();
                    break;
                }
                
                case 23 :
                {
                    this.presentationClassNames = reader.getValue();
                    break;
                }
                
                case 24 :
                {
                    this.transform = reader.getValue();
                    break;
                }
                
                case 25 :
                {
                    this.name = reader.getValue();
                    break;
                }
                
                case 26 :
                {
                    this.endCellAddress = reader.getValue();
                    break;
                }
                
                case 27 :
                {
                    this.endX = reader.getValue();
                    break;
                }
                
                case 28 :
                {
                    this.endY = reader.getValue();
                    break;
                }
                
                case 29 :
                {
                    // Stores the three-state code returned by parseTriState; writeElement later
                    // turns 1 into "true" and other set values into "false".
                    this.tableBackground = parseTriState(reader.getValue());
                    break;
                }
                
                case 30 :
                {
                    this.anchorType = AnchorTypeConverter.parse(reader.getValue());
                    break;
                }
                
                case 31 :
                {
                    this.anchorPageNumber = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                    break;
                }
                
                case 32 :
                {
                    this.textStyleName = reader.getValue();
                    break;
                }
                
                case 33 :
                {
                    this.captionId = reader.getValue();
                    break;
                }
                
                default :
                {
                    // Marks the attribute as unmatched by its written name.
                    attFound = false;
                    break;
                }
                
            }
            // Not matched by its written name: retry with the namespace-resolved name
            if (!attFound)
            {
                // These cases repeat the assignments of the first switch one for one, so any
                // change to a field's parsing must be made in both places. Names still unmatched
                // fall to the empty default and are dropped.
                switch (attributeIndex.indexOf(qualifiedName(reader)))
                {
                    case 6 :
                    {
                        this.cx = reader.getValue();
                        break;
                    }
                    
                    case 7 :
                    {
                        this.cy = reader.getValue();
                        break;
                    }
                    
                    case 8 :
                    {
                        this.kind = DrawKindConverter.parse(reader.getValue());
                        break;
                    }
                    
                    case 9 :
                    {
                        this.startAngle = parseDouble(reader.getValue());
                        break;
                    }
                    
                    case 10 :
                    {
                        this.endAngle = parseDouble(reader.getValue());
                        break;
                    }
                    
                    case 11 :
                    {
                        this.rx = reader.getValue();
                        break;
                    }
                    
                    case 12 :
                    {
                        this.ry = reader.getValue();
                        break;
                    }
                    
                    case 13 :
                    {
                        this.x = reader.getValue();
                        break;
                    }
                    
                    case 14 :
                    {
                        this.y = reader.getValue();
                        break;
                    }
                    
                    case 15 :
                    {
                        this.width = reader.getValue();
                        break;
                    }
                    
                    case 16 :
                    {
                        this.height = reader.getValue();
                        break;
                    }
                    
                    case 17 :
                    {
                        this.zIndex = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                        break;
                    }
                    
                    case 18 :
                    {
                        this.id = reader.getValue();
                        break;
                    }
                    
                    case 19 :
                    {
                        this.layer = reader.getValue();
                        break;
                    }
                    
                    case 20 :
                    {
                        this.styleName = reader.getValue();
                        break;
                    }
                    
                    case 21 :
                    {
                        this.classNames = reader.getValue();
                        break;
                    }
                    
                    case 22 :
                    {
                        this.presentationStyleName = reader.getValue();
                        break;
                    }
                    
                    case 23 :
                    {
                        this.presentationClassNames = reader.getValue();
                        break;
                    }
                    
                    case 24 :
                    {
                        this.transform = reader.getValue();
                        break;
                    }
                    
                    case 25 :
                    {
                        this.name = reader.getValue();
                        break;
                    }
                    
                    case 26 :
                    {
                        this.endCellAddress = reader.getValue();
                        break;
                    }
                    
                    case 27 :
                    {
                        this.endX = reader.getValue();
                        break;
                    }
                    
                    case 28 :
                    {
                        this.endY = reader.getValue();
                        break;
                    }
                    
                    case 29 :
                    {
                        this.tableBackground = parseTriState(reader.getValue());
                        break;
                    }
                    
                    case 30 :
                    {
                        this.anchorType = AnchorTypeConverter.parse(reader.getValue());
                        break;
                    }
                    
                    case 31 :
                    {
                        this.anchorPageNumber = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                        break;
                    }
                    
                    case 32 :
                    {
                        this.textStyleName = reader.getValue();
                        break;
                    }
                    
                    case 33 :
                    {
                        this.captionId = reader.getValue();
                        break;
                    }
                    
                    default :
                    {
                        break;
                    }
                    
                }
            }
        }
        // Returns the reader from the last attribute to the element node, which parseElement
        // relies on for isEmptyElement and for reading children.
        reader.moveToElement();
    }
    
    /**
     * Builds the data from the reader's current element through the inherited parseFrom.
     */
    public EllipseElementData(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }
    
    /**
     * Creates an ellipse with no XML input through the inherited initDefaults.
     */
    public EllipseElementData()
    {
        initDefaults();
    }
    
    /**
     * Sets every non-string field to the value that writeElement treats as absent, and allocates
     * the two child lists that parsing and createTextElement add to.
     */
    @Override
    protected void reset()
    {
        this.kind = EllipseElementData.fullKind;
        this.startAngle = Double.NaN;
        this.endAngle = Double.NaN;
        // 4294967295 is the largest unsigned 32-bit value and serves as the unset marker for
        // zIndex and anchorPageNumber.
        this.zIndex = 4294967295L;
        this.tableBackground = -1;
        this.anchorType = 0;
        this.anchorPageNumber = 4294967295L;
        this.gluePoints = new List<GluePointElement>();
        this.textElements = new List<NamedValue>();
    }
    
    /**
     * Creates the delegate objects. Each returns a fixed identifier string, and only the
     * text-element factory also builds objects.
     */
    @Override
    protected void initDelegates()
    {
        addListenerDelegate = new EventListenersElement.AddEventListenersDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EllipseElementData.AddEventListenersInternal()";
            }
        };
        setListenerDelegate = new EventListenersElement.SetEventListenersDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EllipseElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
        addGluePointDelegate = new GluePointElement.GluePointAddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EllipseElementData.AddGluePointInternal()";
            }
        };
        appendGluePointDelegate = new GluePointElement.GluePointAppendDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EllipseElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
            }
        };
        // create(name) forwards to createTextElement, so a caller holding this factory adds a new
        // empty paragraph or list to this ellipse.
        addTextElementsDelegate = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EllipseElementData.AddTextElementsInternal(System.String)";
            }
            
            @Override
            public NamedValue create(String name)
            {
                return createTextElement(name);
            }
        };
    }
    
    /**
     * Left empty: both child lists come from reset, and single children such as eventListeners
     * stay null until parsed or set.
     */
    @Override
    protected void createChildren()
    {
    }
    
    /**
     * Writes the start tag, then all attributes in table order, then the children in a fixed
     * order: title, desc, event-listeners, glue points, then text elements in stored order.
     */
    @Override
    public void writeElement(String namespace, UriMappingWriter xw, String elemName)
    {
        // Every attribute is written before any child element, since attributes must follow the
        // start tag directly.
        xw.writeStartElement(namespace, elemName, null);
        if (this.cx != null)
        {
            xw.writeUriAttribute("svg:cx", this.cx);
        }
        if (this.cy != null)
        {
            xw.writeUriAttribute("svg:cy", this.cy);
        }
        // Omitted at the default kind, so an ellipse read without draw:kind is written back
        // without it.
        if (this.kind != fullKind)
        {
            xw.writeUriAttribute("draw:kind", DrawKindConverter.toXmlString(this.kind));
        }
        // NaN marks an angle that was never given, so it produces no attribute.
        if (com.aspose.slides.ms.System.DoubleHelper.isNaN(this.startAngle) == false)
        {
            xw.writeUriAttribute("draw:start-angle", com.aspose.slides.ms.System.Xml.XmlValueConverter.doubleToString(this.startAngle));
        }
        if (com.aspose.slides.ms.System.DoubleHelper.isNaN(this.endAngle) == false)
        {
            xw.writeUriAttribute("draw:end-angle", com.aspose.slides.ms.System.Xml.XmlValueConverter.doubleToString(this.endAngle));
        }
        if (this.rx != null)
        {
            xw.writeUriAttribute("svg:rx", this.rx);
        }
        if (this.ry != null)
        {
            xw.writeUriAttribute("svg:ry", this.ry);
        }
        if (this.x != null)
        {
            xw.writeUriAttribute("svg:x", this.x);
        }
        if (this.y != null)
        {
            xw.writeUriAttribute("svg:y", this.y);
        }
        if (this.width != null)
        {
            xw.writeUriAttribute("svg:width", this.width);
        }
        if (this.height != null)
        {
            xw.writeUriAttribute("svg:height", this.height);
        }
        // Only the low 32 bits are compared with the marker, matching the masking done during
        // parsing.
        if ((this.zIndex & 4294967295L) != 4294967295L)
        {
            xw.writeUriAttribute("draw:z-index", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(this.zIndex));
        }
        if (this.id != null)
        {
            xw.writeUriAttribute("draw:id", this.id);
        }
        if (this.layer != null)
        {
            xw.writeUriAttribute("draw:layer", this.layer);
        }
        if (this.styleName != null)
        {
            xw.writeUriAttribute("draw:style-name", this.styleName);
        }
        if (this.classNames != null)
        {
            xw.writeUriAttribute("draw:class-names", this.classNames);
        }
        if (this.presentationStyleName != null)
        {
            xw.writeUriAttribute("presentation:style-name", this.presentationStyleName);
        }
        if (this.presentationClassNames != null)
        {
            xw.writeUriAttribute("presentation:class-names", this.presentationClassNames);
        }
        if (this.transform != null)
        {
            xw.writeUriAttribute("draw:transform", this.transform);
        }
        if (this.name != null)
        {
            xw.writeUriAttribute("draw:name", this.name);
        }
        if (this.endCellAddress != null)
        {
            xw.writeUriAttribute("table:end-cell-address", this.endCellAddress);
        }
        if (this.endX != null)
        {
            xw.writeUriAttribute("table:end-x", this.endX);
        }
        if (this.endY != null)
        {
            xw.writeUriAttribute("table:end-y", this.endY);
        }
        // -1 means unset; any other stored value produces an attribute.
        if (this.tableBackground != -1)
        {
            xw.writeUriAttribute("table:table-background", this.tableBackground == 1 ? "true" : "false");
        }
        // 0 is the unset anchor type and produces no attribute.
        if (this.anchorType != 0)
        {
            xw.writeUriAttribute("text:anchor-type", AnchorTypeConverter.format(this.anchorType));
        }
        if ((this.anchorPageNumber & 4294967295L) != 4294967295L)
        {
            xw.writeUriAttribute("text:anchor-page-number", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(this.anchorPageNumber));
        }
        if (this.textStyleName != null)
        {
            xw.writeUriAttribute("draw:text-style-name", this.textStyleName);
        }
        if (this.captionId != null)
        {
            xw.writeUriAttribute("draw:caption-id", this.captionId);
        }
        // Title and desc are written as svg-namespace text children after all attributes are done.
        if (this.title != null)
        {
            writeTextElement("svg", xw, "title", this.title, false);
        }
        if (this.desc != null)
        {
            writeTextElement("svg", xw, "desc", this.desc, false);
        }
        if (this.eventListeners != null)
        {
            this.eventListeners.writeElement("office", xw, "event-listeners");
        }
        // Glue points are written in the order they were parsed or added.
        for (GluePointElement elem : (Iterable<GluePointElement>)this.gluePoints)
        {
            elem.writeElement("draw", xw, "glue-point");
        }
        // Each stored entry is dispatched by its name through the same table. Names other than "p"
        // (index 4) and "list" (index 5) hit the empty default and are not written.
        for (NamedValue elem : (Iterable<NamedValue>)this.textElements)
        {
            switch (attributeIndex.indexOf(elem.getName()))
            {
                case 4 :
                {
                    ((ParagraphElement)(elem.getValue())).writeElement("text", xw, elem.getName());
                    break;
                }
                
                case 5 :
                {
                    ((ListElement)(elem.getValue())).writeElement("text", xw, elem.getName());
                    break;
                }
                
                default :
                {
                    break;
                }
                
            }
        }
        xw.writeEndElement();
    }
    
    /**
     * Exposes the factory that adds new paragraph or list children to this ellipse.
     */
    public final NamedValue.Factory getAddTextElementsDelegate()
    {
        return this.addTextElementsDelegate;
    }
    
    /**
     * Maps "p" to a new empty ParagraphElement and "list" to a new empty ListElement, appends the
     * entry to textElements and returns it, so the caller can fill it in and writeElement will
     * emit it last among the text children.
     */
    private NamedValue createTextElement(String name)
    {
        NamedValue item = null;
        switch (attributeIndex.indexOf(name))
        {
            case 4 :
            {
                item = new NamedValue("p", new ParagraphElement());
                break;
            }
            
            case 5 :
            {
                item = new NamedValue("list", new ListElement());
                break;
            }
            
            default :
            {
                // Any other name, including the child names at indices 0–3, is refused with an
                // exception whose message ends with the given name.
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat4("Wrong element: ", name));
            }
            
        }
        
        // The entry is appended after any text elements already present, so text elements created
        // here are written in creation order.
        this.textElements.addItem(item);
        
        return item;
    }
    
    public final String getX()
    {
        return this.x;
    }
    
    public final void setX(String value)
    {
        this.x = value;
    }
    
    public final String getY()
    {
        return this.y;
    }
    
    public final void setY(String value)
    {
        this.y = value;
    }
    
    public final String getWidth()
    {
        return this.width;
    }
    
    public final void setWidth(String value)
    {
        this.width = value;
    }
    
    public final String getHeight()
    {
        return this.height;
    }
    
    public final void setHeight(String value)
    {
        this.height = value;
    }
    
    public final String getId()
    {
        return this.id;
    }
    
    public final String getLayer()
    {
        return this.layer;
    }
    
    public final String getStyleName()
    {
        return this.styleName;
    }
    
    public final void setStyleName(String value)
    {
        this.styleName = value;
    }
    
    public final String getPresentationStyleName()
    {
        return this.presentationStyleName;
    }
    
    public final String getTransform()
    {
        return this.transform;
    }
    
    public final String getTextStyleName()
    {
        return this.textStyleName;
    }
    
    /**
     * Returns the paragraph and list entries as an array, in the order they were parsed or
     * created.
     */
    public final NamedValue [] getTextElements()
    {
        return this.textElements.toArray(new NamedValue [0]);
    }

}
