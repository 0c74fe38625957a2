/*
 * Holds one ODF draw path element. It reads the element's attributes and known children from an
 * XmlReader into fields, and writes them back out through a UriMappingWriter. One name table,
 * knownAttributes, serves both directions: indices 0 to 5 are the child names title, desc,
 * event-listeners, glue-point, p and list, and 6 to 28 are the attribute names, so parseElement,
 * readAttributes, addTextElement and writeElement all switch on the same positions. reset sets the
 * markers that writeElement treats as absent and creates the glue-point and text lists that
 * parsing appends to, so it must run before children are added. The p and list children share one
 * NamedValue list, which keeps their document order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class PathElement
    extends ElementBase3
{
    /**
     * Raw svg:d string, kept unparsed; writeElement always passes it, while most other string
     * attributes are written only when non-null.
     */
    private String pathData;
    private String svgX;
    private String svgY;
    private String svgWidth;
    private String svgHeight;
    private String viewBox;
    /**
     * Unsigned 32-bit value held in a long; 0xFFFFFFFF (4294967295) is the unset marker from reset
     * and is skipped on write.
     */
    private long zIndex;
    private String drawId;
    private String layer;
    private String styleName;
    private String classNames;
    private String presentationStyleName;
    private String presentationClassNames;
    private String transform;
    private String drawName;
    private String endCellAddress;
    private String endX;
    private String endY;
    /**
     * (byte)0xFF, that is -1, means unset; on write, 1 becomes "true" and any other value "false".
     */
    private byte tableBackground;
    /**
     * 0 means unset and is not written; other values come from AnchorTypeConverter.
     */
    private int anchorType;
    /**
     * Same unsigned 32-bit scheme and 0xFFFFFFFF unset marker as zIndex.
     */
    private long anchorPageNumber;
    private String textStyleName;
    private String captionId;
    private String title;
    private String description;
    private EventListenersElement eventListeners;
    /**
     * Created by reset; gets one entry per glue-point child, duplicates included, and is written
     * in list order.
     */
    private List<com.aspose.slides.internal.odf.GluePointElement> gluePoints;
    /**
     * Each entry pairs the child's name with its element, so writeElement can cast the value back
     * to ParagraphElement or ListElement.
     */
    private List<com.aspose.slides.internal.odf.NamedValue> textElements;
    /**
     * Set by initDelegates; each callback object carries a fixed identifier string from
     * getDelegateId.
     */
    private EventListenersElement.AddEventListenersDelegate addEventListenersCallback;
    private EventListenersElement.SetEventListenersDelegate setEventListenersCallback;
    private com.aspose.slides.internal.odf.GluePointElement.GluePointAddDelegate addGluePointCallback;
    private com.aspose.slides.internal.odf.GluePointElement.GluePointAppendDelegate appendGluePointCallback;
    private com.aspose.slides.internal.odf.NamedValue.Factory addTextElementCallback;

    /**
     * Position matters: every switch in this class uses these indices, so inserting or reordering
     * an entry shifts every case number. Children are looked up by local name and attributes by
     * prefixed name.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable knownAttributes = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
        new String[] {
            "title",
            "desc",
            "event-listeners",
            "glue-point",
            "p",
            "list",
            "svg:d",
            "svg:x",
            "svg:y",
            "svg:width",
            "svg:height",
            "svg:viewBox",
            "draw:z-index",
            "draw:id",
            "draw:layer",
            "draw:style-name",
            "draw:class-names",
            "presentation:style-name",
            "presentation:class-names",
            "draw:transform",
            "draw:name",
            "table:end-cell-address",
            "table:end-x",
            "table:end-y",
            "table:table-background",
            "text:anchor-type",
            "text:anchor-page-number",
            "draw:text-style-name",
            "draw:caption-id"
        });

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Kept so the loop stops at the end tag whose local name matches this element.
        String elementName = reader.getLocalName();
        // Attributes are read while the reader is on the start tag; readAttributes then moves back
        // to the element, so isEmptyElement below refers to the element and not to its last
        // attribute.
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so looping here would read past
        // it.
        if (reader.isEmptyElement())
        {
            return;
        }
        // node type 1 starts an element, 15 ends one
        for (boolean skipped = false; (skipped && !reader.isEof() || reader.read()) && !((reader.getNodeType() == (15)) && (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName))); )
        {
            // After reader.skip() the reader already sits on the next node, so the loop condition
            // tests that node instead of calling read again and losing it. Resetting the flag here
            // means only a skip in this pass suppresses the next read.
            skipped = false;
            // Any node that is not a start element, and is not this element's end tag, is passed
            // over.
            if ((reader.getNodeType()) != (1))
            {
                continue;
            }

            // Matched by local name, so the prefix plays no part; entries at index 6 and above
            // contain a prefix, never match a local name, and fall to the default like any unknown
            // child.
            switch (knownAttributes.indexOf(reader.getLocalName()))
            {
                case 0:
                    // readString gives the text. If the element is not self-closing, the reader
                    // keeps advancing and appending further readString results until it rests on
                    // an end element, so split content is joined into one string.
                    title = reader.readString();
                    if (reader.isEmptyElement())
                    {
                        continue;
                    }

                    for (; reader.getNodeType() != XmlReader.END_ELEMENT; )
                    {
                        reader.read();
                        title = com.aspose.slides.ms.System.StringHelper.concat6(title, reader.readString());
                    }
                    continue;
                case 1:
                    // Same collection steps as for title, into description.
                    description = reader.readString();
                    if (reader.isEmptyElement())
                    {
                        continue;
                    }

                    for (; reader.getNodeType() != XmlReader.END_ELEMENT; )
                    {
                        reader.read();
                        description = com.aspose.slides.ms.System.StringHelper.concat6(description, reader.readString());
                    }
                    continue;
                case 2:
                    // A later event-listeners child replaces an earlier one.
                    eventListeners = new EventListenersElement(reader);
                    continue;
                case 3:
                    com.aspose.slides.internal.odf.GluePointElement gluePoint = new com.aspose.slides.internal.odf.GluePointElement(reader);
                    gluePoints.addItem(gluePoint);
                    continue;
                case 4:
                    // Stored under the fixed name "p", so the lookup in writeElement yields index
                    // 4 again.
                    com.aspose.slides.internal.odf.ParagraphElement paragraphElement = new com.aspose.slides.internal.odf.ParagraphElement(reader);
                    textElements.addItem(new com.aspose.slides.internal.odf.NamedValue("p", paragraphElement));
                    continue;
                case 5:
                    // Stored under "list", which maps back to index 5 on write.
                    com.aspose.slides.internal.odf.ListElement listElement = new com.aspose.slides.internal.odf.ListElement(reader);
                    textElements.addItem(new com.aspose.slides.internal.odf.NamedValue("list", listElement));
                    continue;
                default:
                    // Unknown child: skip consumes its whole subtree, and the flag tells the loop
                    // condition not to read again.
                    reader.skip();
                    skipped = true;
                    continue;
            }
        }
    }

    /**
     * Walks every attribute of the current element, assigns the known ones to fields and returns
     * the reader to the element node; a repeated attribute overwrites the earlier value.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        for (; reader.moveToNextAttribute(); )
        {
            // Namespace declarations carry no data for this element.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            // The first lookup uses the name as written. When it misses, a second lookup by
            // qualifiedName(reader) is tried, so an attribute is taken if either form is in the
            // table.
            boolean handled = true;
            switch (knownAttributes.indexOf(reader.getName()))
            {
                case 6:
                    pathData = reader.getValue();
                    break;
                case 7:
                    svgX = reader.getValue();
                    break;
                case 8:
                    svgY = reader.getValue();
                    break;
                case 9:
                    svgWidth = reader.getValue();
                    break;
                case 10:
                    svgHeight = reader.getValue();
                    break;
                case 11:
                    viewBox = reader.getValue();
                    break;
                case 12:
                    // Keeps the low 32 bits as an unsigned value: "5" gives 5, while "-1" gives
                    // 4294967295, which equals the unset marker, so it is not written back.
                    zIndex = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 13:
                    drawId = reader.getValue();
                    break;
                case 14:
                    layer = reader.getValue();
                    break;
                case 15:
                    styleName = reader.getValue();
                    break;
                case 16:
                    classNames = reader.getValue();
                    break;
                case 17:
                    presentationStyleName = reader.getValue();
                    break;
                case 18:
                    presentationClassNames = reader.getValue();
                    break;
                case 19:
                    transform = reader.getValue();
                    break;
                case 20:
                    drawName = reader.getValue();
                    break;
                case 21:
                    endCellAddress = reader.getValue();
                    break;
                case 22:
                    endX = reader.getValue();
                    break;
                case 23:
                    endY = reader.getValue();
                    break;
                case 24:
                    // The parseTriState result is stored as a byte; writeElement maps 1 to "true",
                    // skips -1 and writes any other value as "false".
                    tableBackground = parseTriState(reader.getValue());
                    break;
                case 25:
                    anchorType = com.aspose.slides.internal.odf.AnchorTypeConverter.parse(reader.getValue());
                    break;
                case 26:
                    anchorPageNumber = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 27:
                    textStyleName = reader.getValue();
                    break;
                case 28:
                    captionId = reader.getValue();
                    break;
                default:
                    // No match under the raw name; the second switch below tries the other form.
                    handled = false;
                    break;
            }

            if (!handled)
            {
                // Cases mirror the first switch; a name matched by neither lookup is ignored, and
                // continue goes straight to the next attribute.
                switch (knownAttributes.indexOf(qualifiedName(reader)))
                {
                    case 6:
                        pathData = reader.getValue();
                        continue;
                    case 7:
                        svgX = reader.getValue();
                        continue;
                    case 8:
                        svgY = reader.getValue();
                        continue;
                    case 9:
                        svgWidth = reader.getValue();
                        continue;
                    case 10:
                        svgHeight = reader.getValue();
                        continue;
                    case 11:
                        viewBox = reader.getValue();
                        continue;
                    case 12:
                        zIndex = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                        continue;
                    case 13:
                        drawId = reader.getValue();
                        continue;
                    case 14:
                        layer = reader.getValue();
                        continue;
                    case 15:
                        styleName = reader.getValue();
                        continue;
                    case 16:
                        classNames = reader.getValue();
                        continue;
                    case 17:
                        presentationStyleName = reader.getValue();
                        continue;
                    case 18:
                        presentationClassNames = reader.getValue();
                        continue;
                    case 19:
                        transform = reader.getValue();
                        continue;
                    case 20:
                        drawName = reader.getValue();
                        continue;
                    case 21:
                        endCellAddress = reader.getValue();
                        continue;
                    case 22:
                        endX = reader.getValue();
                        continue;
                    case 23:
                        endY = reader.getValue();
                        continue;
                    case 24:
                        tableBackground = parseTriState(reader.getValue());
                        continue;
                    case 25:
                        anchorType = com.aspose.slides.internal.odf.AnchorTypeConverter.parse(reader.getValue());
                        continue;
                    case 26:
                        anchorPageNumber = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                        continue;
                    case 27:
                        textStyleName = reader.getValue();
                        continue;
                    case 28:
                        captionId = reader.getValue();
                        continue;
                }
            }
        }

        // Returns to the element node so that isEmptyElement and read in parseElement act on the
        // element, not on the last attribute.
        reader.moveToElement();
    }

    /**
     * Fills the fields from the reader's current element through the base class's parseFrom.
     */
    public PathElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    /**
     * Builds an element without input through the base initDefaults.
     */
    public PathElement()
    {
        initDefaults();
    }

    /**
     * Sets the unset markers that writeElement tests for and new empty child lists; string fields
     * are not touched here.
     */
    @Override
    protected void reset()
    {
        // 0xFFFFFFFF marks the z-index as absent.
        this.zIndex = 0xFFFFFFFFL;
        // (byte)0xFF is -1, the value writeElement treats as absent.
        this.tableBackground = (byte)0xFF;
        this.anchorType = 0;
        this.anchorPageNumber = 0xFFFFFFFFL;
        this.gluePoints = new List<com.aspose.slides.internal.odf.GluePointElement>();
        this.textElements = new List<com.aspose.slides.internal.odf.NamedValue>();
    }

    /**
     * Creates five callback objects, each identified by a fixed string; addTextElementCallback is
     * the only one that adds behaviour, routing create to addTextElement.
     */
    @Override
    protected void initDelegates()
    {
        addEventListenersCallback = new EventListenersElement.AddEventListenersDelegate()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PathElementData.AddEventListenersInternal()";
            }
        }
    ;
    setEventListenersCallback = new EventListenersElement.SetEventListenersDelegate()
    {

        @Override
        public String getDelegateId()
        {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PathElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
        }
    }
;
addGluePointCallback = new com.aspose.slides.internal.odf.GluePointElement.GluePointAddDelegate()
{

    @Override
    public String getDelegateId()
    {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PathElementData.AddGluePointInternal()";
    }
}
;
appendGluePointCallback = new com.aspose.slides.internal.odf.GluePointElement.GluePointAppendDelegate()
{

    @Override
    public String getDelegateId()
    {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PathElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
    }
}
;
addTextElementCallback = new com.aspose.slides.internal.odf.NamedValue.Factory()
{

    @Override
    public String getDelegateId()
    {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PathElementData.AddTextElementsInternal(System.String)";
    }

    @Override
    public com.aspose.slides.internal.odf.NamedValue create(String name)
    {
        // So create(name) appends a new empty p or list to textElements and throws for any other
        // name.
        return addTextElement(name);
    }
}
;
	}

    /**
     * Left empty; the child lists are created in reset instead.
     */
    @Override
    protected void createChildren()
    {
    }


    /**
     * Writes the start tag, then the attributes, then the children in a fixed order: title, desc,
     * event-listeners, glue points, then the p and list elements, and closes the tag. Output order
     * follows this code, not the order of the input.
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);
        // svg:d and svg:viewBox are passed even when null; every other string attribute below is
        // written only if set.
        writer.writeUriAttribute("svg:d", pathData);
        if (svgX != null)
        {
            writer.writeUriAttribute("svg:x", svgX);
        }

        if (svgY != null)
        {
            writer.writeUriAttribute("svg:y", svgY);
        }

        if (svgWidth != null)
        {
            writer.writeUriAttribute("svg:width", svgWidth);
        }

        if (svgHeight != null)
        {
            writer.writeUriAttribute("svg:height", svgHeight);
        }

        writer.writeUriAttribute("svg:viewBox", viewBox);
        // The mask limits the check to the low 32 bits, so the unset value 4294967295 is left out.
        if (((zIndex & 0xFFFFFFFFL)) != 0xFFFFFFFFL)
        {
            writer.writeUriAttribute("draw:z-index", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(zIndex));
        }

        if (drawId != null)
        {
            writer.writeUriAttribute("draw:id", drawId);
        }

        if (layer != null)
        {
            writer.writeUriAttribute("draw:layer", layer);
        }

        if (styleName != null)
        {
            writer.writeUriAttribute("draw:style-name", styleName);
        }

        if (classNames != null)
        {
            writer.writeUriAttribute("draw:class-names", classNames);
        }

        if (presentationStyleName != null)
        {
            writer.writeUriAttribute("presentation:style-name", presentationStyleName);
        }

        if (presentationClassNames != null)
        {
            writer.writeUriAttribute("presentation:class-names", presentationClassNames);
        }

        if (transform != null)
        {
            writer.writeUriAttribute("draw:transform", transform);
        }

        if (drawName != null)
        {
            writer.writeUriAttribute("draw:name", drawName);
        }

        if (endCellAddress != null)
        {
            writer.writeUriAttribute("table:end-cell-address", endCellAddress);
        }

        if (endX != null)
        {
            writer.writeUriAttribute("table:end-x", endX);
        }

        if (endY != null)
        {
            writer.writeUriAttribute("table:end-y", endY);
        }

        // -1 is the reset marker for absent; any other byte is written as a boolean.
        if (tableBackground != -1)
        {
            writer.writeUriAttribute("table:table-background", tableBackground == 1 ? "true" : "false");
        }

        // 0 is the reset value and is left out.
        if (anchorType != 0)
        {
            writer.writeUriAttribute("text:anchor-type", com.aspose.slides.internal.odf.AnchorTypeConverter.format(anchorType));
        }

        if (((anchorPageNumber & 0xFFFFFFFFL)) != 0xFFFFFFFFL)
        {
            writer.writeUriAttribute("text:anchor-page-number", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(anchorPageNumber));
        }

        if (textStyleName != null)
        {
            writer.writeUriAttribute("draw:text-style-name", textStyleName);
        }

        if (captionId != null)
        {
            writer.writeUriAttribute("draw:caption-id", captionId);
        }

        if (title != null)
        {
            // title and desc are written with the svg prefix through the base writeTextElement.
            writeTextElement("svg", writer, "title", title, false);
        }

        if (description != null)
        {
            writeTextElement("svg", writer, "desc", description, false);
        }

        if (eventListeners != null)
        {
            // Prefixes are fixed here: office for event-listeners, draw for glue points and text
            // for p and list.
            eventListeners.writeElement("office", writer, "event-listeners");
        }

        // Each iterator is disposed in finally if it implements IDisposable, even when writing a
        // child throws.
        Iterator gluePointIterator = gluePoints.iterator();
        try
        {
            while (gluePointIterator.hasNext())
            {
                ((com.aspose.slides.internal.odf.GluePointElement)gluePointIterator.next()).writeElement("draw", writer, "glue-point");
            }
        }
        finally
        {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(gluePointIterator, IDisposable.class))
            {
                ((IDisposable)gluePointIterator).dispose();
            }
        }

        Iterator textElementIterator = textElements.iterator();
        try
        {
            while (textElementIterator.hasNext())
            {
                com.aspose.slides.internal.odf.NamedValue textElement = (com.aspose.slides.internal.odf.NamedValue)textElementIterator.next();
                // The stored name picks the cast: index 4 is ParagraphElement and index 5 is
                // ListElement; any other name writes nothing.
                switch (knownAttributes.indexOf(textElement.getName()))
                {
                    case 4:
                        ((com.aspose.slides.internal.odf.ParagraphElement)textElement.getValue()).writeElement("text", writer, textElement.getName());
                        break;
                    case 5:
                        ((com.aspose.slides.internal.odf.ListElement)textElement.getValue()).writeElement("text", writer, textElement.getName());
                        break;
                }
            }
        }
        finally
        {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(textElementIterator, IDisposable.class))
            {
                ((IDisposable)textElementIterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    /**
     * Creates an empty paragraph or list, appends it after the existing text elements and returns
     * it for the caller to fill; for example "list" adds NamedValue("list", new ListElement()).
     */
    private com.aspose.slides.internal.odf.NamedValue addTextElement(String name)
    {
        com.aspose.slides.internal.odf.NamedValue vals;
        switch (knownAttributes.indexOf(name))
        {
            case 4:
                vals = new com.aspose.slides.internal.odf.NamedValue("p", new com.aspose.slides.internal.odf.ParagraphElement());
                break;
            case 5:
                vals = new com.aspose.slides.internal.odf.NamedValue("list", new com.aspose.slides.internal.odf.ListElement());
                break;
            default:
                // Names other than p and list throw, so this path adds only those two kinds to
                // textElements.
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat4("Wrong element: ", name));
        }

        textElements.addItem(vals);
        return vals;
    }

    /**
     * The svg:d text as read, or null when the attribute was not read.
     */
    public final String getPathData()
    {
        return pathData;
    }

    public final String getSvgX()
    {
        return svgX;
    }

    public final String getSvgY()
    {
        return svgY;
    }

    public final String getSvgWidth()
    {
        return svgWidth;
    }

    public final String getSvgHeight()
    {
        return svgHeight;
    }

    public final String getViewBox()
    {
        return viewBox;
    }

    public final String getDrawId()
    {
        return drawId;
    }

    public final String getLayer()
    {
        return layer;
    }

    public final String getStyleName()
    {
        return styleName;
    }

    public final String getPresentationStyleName()
    {
        return presentationStyleName;
    }

    public final String getTransform()
    {
        return transform;
    }

    /**
     * The p and list children in document order, as a new array.
     */
    public final com.aspose.slides.internal.odf.NamedValue[] getTextElements()
    {
        return textElements.toArray(new com.aspose.slides.internal.odf.NamedValue[0]);
    }
}
