/*
 * Models a text box element whose attributes (chain-next-name, corner radius, minimum and maximum
 * size, text id) are kept as raw strings and whose content is an ordered list of named child
 * objects: paragraphs, lists, tables, indexes, shapes and change marks. In parseElement,
 * readAttributes fills the attributes first, and then one child object is built per recognised
 * child tag, in document order, while unknown tags are skipped. Children can also be added one by
 * one through the factory from getChildFactory, which calls createChild. writeElement emits the
 * non-null attributes and then each child, with a prefix chosen by the child's name. One table,
 * childNames, serves both the child tags (indices 0 to 34) and the attribute names (35 to 41).
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TextBoxElement extends ElementBase3
{
    /// Initializes a new instance of the TextBoxElement class.
    public TextBoxElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // Starts an empty child list. parseElement, createChild and writeElement all use this list
        // without a null check, so it must exist before any of them runs.
        children = new List<NamedValue>();
    }

    /**
     * This and the other String fields hold attribute text exactly as read. Null means absent, and
     * writeElement then leaves the attribute out.
     */
    private String chainNextName;

    private String cornerRadius;

    private String minHeight;

    private String minWidth;

    private String maxHeight;

    private String maxWidth;

    private String textId;

    /**
     * Each entry pairs a child object with its tag's local name. On output, that name picks both
     * the cast and the namespace prefix, so it must stay consistent with the object's type.
     */
    private List<NamedValue> children;

    public TextBoxElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    @Override
    protected void parseElement(XmlReader reader)
    {
        // The element's name is kept so the loop can stop at this element's own end tag rather
        // than at an end tag inside a child.
        String localName = reader.getName();
        readAttributes(reader);
        // An empty element has no content and no end tag, so reading on would run into whatever
        // follows it.
        if (reader.isEmptyElement())
            return;
        boolean skipReading = false;
        // After a skipped element the reader already stands on the next node, so it is not read again unless at end of input
        while ((skipReading && !reader.isEof() || reader.read()) && !(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper
                .equalsOrdinal(reader.getName(), localName)))
        {
            skipReading = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // The child's name is looked up in childNames. Only indices 0 to 34 have cases, so
                // a name matching one of the attribute entries 35 to 41, or no entry at all,
                // reaches default.
                int nameIndex = childNames.indexOf(reader.getName());
                switch (nameIndex)
                {
                    case 0:
                    {
                        // Each recognised child is built from the reader and appended under its
                        // local name, so the list keeps the children in document order.
                        HeadingElement child = new HeadingElement(reader);
                        children.addItem(new NamedValue("h", child));
                        break;
                    }
                    case 1:
                    {
                        ParagraphElement child = new ParagraphElement(reader);
                        children.addItem(new NamedValue("p", child));
                        break;
                    }
                    case 2:
                    {
                        ListElement child = new ListElement(reader);
                        children.addItem(new NamedValue("list", child));
                        break;
                    }
                    case 3:
                    {
                        NumberedParagraphElement child = new NumberedParagraphElement(reader);
                        children.addItem(new NamedValue("numbered-paragraph", child));
                        break;
                    }
                    case 4:
                    {
                        TableElement child = new TableElement(reader);
                        children.addItem(new NamedValue("table", child));
                        break;
                    }
                    case 5:
                    {
                        // Tag "a" is read into a FrameElement. writeElement gives it the draw
                        // prefix.
                        FrameElement child = new FrameElement(reader);
                        children.addItem(new NamedValue("a", child));
                        break;
                    }
                    case 6:
                    {
                        SectionElement child = new SectionElement(reader);
                        children.addItem(new NamedValue("section", child));
                        break;
                    }
                    case 7:
                    {
                        PlainElement2 child = new PlainElement2(reader);
                        children.addItem(new NamedValue("soft-page-break", child));
                        break;
                    }
                    case 8:
                    {
                        TableOfContent child = new TableOfContent(reader);
                        children.addItem(new NamedValue("table-of-content", child));
                        break;
                    }
                    case 9:
                    {
                        IllustrationIndex child = new IllustrationIndex(reader);
                        children.addItem(new NamedValue("illustration-index", child));
                        break;
                    }
                    case 10:
                    {
                        TableIndexElement child = new TableIndexElement(reader);
                        children.addItem(new NamedValue("table-index", child));
                        break;
                    }
                    case 11:
                    {
                        ObjectIndex child = new ObjectIndex(reader);
                        children.addItem(new NamedValue("object-index", child));
                        break;
                    }
                    case 12:
                    {
                        UserIndexElement child = new UserIndexElement(reader);
                        children.addItem(new NamedValue("user-index", child));
                        break;
                    }
                    case 13:
                    {
                        AlphabeticalIndexSourceElement child = new AlphabeticalIndexSourceElement(reader);
                        children.addItem(new NamedValue("alphabetical-index", child));
                        break;
                    }
                    case 14:
                    {
                        OdfBibliographySource child = new OdfBibliographySource(reader);
                        children.addItem(new NamedValue("bibliography", child));
                        break;
                    }
                    case 15:
                    {
                        // Tag "rect" is read into a MathElementFactory and is written back with
                        // the draw prefix.
                        MathElementFactory child = new MathElementFactory(reader);
                        children.addItem(new NamedValue("rect", child));
                        break;
                    }
                    case 16:
                    {
                        DrawLineElement child = new DrawLineElement(reader);
                        children.addItem(new NamedValue("line", child));
                        break;
                    }
                    case 17:
                    {
                        // polyline and polygon both become a PolygonElement. Only the stored name
                        // keeps them apart when written back.
                        PolygonElement child = new PolygonElement(reader);
                        children.addItem(new NamedValue("polyline", child));
                        break;
                    }
                    case 18:
                    {
                        PolygonElement child = new PolygonElement(reader);
                        children.addItem(new NamedValue("polygon", child));
                        break;
                    }
                    case 19:
                    {
                        RegularPolygonElement child = new RegularPolygonElement(reader);
                        children.addItem(new NamedValue("regular-polygon", child));
                        break;
                    }
                    case 20:
                    {
                        PathElement child = new PathElement(reader);
                        children.addItem(new NamedValue("path", child));
                        break;
                    }
                    case 21:
                    {
                        CircleElement child = new CircleElement(reader);
                        children.addItem(new NamedValue("circle", child));
                        break;
                    }
                    case 22:
                    {
                        EllipseElementData child = new EllipseElementData(reader);
                        children.addItem(new NamedValue("ellipse", child));
                        break;
                    }
                    case 23:
                    {
                        GroupElement child = new GroupElement(reader);
                        children.addItem(new NamedValue("g", child));
                        break;
                    }
                    case 24:
                    {
                        // Tag "page-thumbnail" is read into a ShapeElement3.
                        ShapeElement3 child = new ShapeElement3(reader);
                        children.addItem(new NamedValue("page-thumbnail", child));
                        break;
                    }
                    case 25:
                    {
                        FrameElement2 child = new FrameElement2(reader);
                        children.addItem(new NamedValue("frame", child));
                        break;
                    }
                    case 26:
                    {
                        MeasureElementData child = new MeasureElementData(reader);
                        children.addItem(new NamedValue("measure", child));
                        break;
                    }
                    case 27:
                    {
                        OdfCaptionElementData child = new OdfCaptionElementData(reader);
                        children.addItem(new NamedValue("caption", child));
                        break;
                    }
                    case 28:
                    {
                        OdfConnectorElement child = new OdfConnectorElement(reader);
                        children.addItem(new NamedValue("connector", child));
                        break;
                    }
                    case 29:
                    {
                        ControlElement2 child = new ControlElement2(reader);
                        children.addItem(new NamedValue("control", child));
                        break;
                    }
                    case 30:
                    {
                        // Tag "scene" is the one child written back with the dr3d prefix.
                        SceneElement child = new SceneElement(reader);
                        children.addItem(new NamedValue("scene", child));
                        break;
                    }
                    case 31:
                    {
                        CustomShapeElementData child = new CustomShapeElementData(reader);
                        children.addItem(new NamedValue("custom-shape", child));
                        break;
                    }
                    case 32:
                    {
                        // change, change-start and change-end all become an OdfChangeId. The
                        // stored name records which of the three tags was read.
                        OdfChangeId child = new OdfChangeId(reader);
                        children.addItem(new NamedValue("change", child));
                        break;
                    }
                    case 33:
                    {
                        OdfChangeId child = new OdfChangeId(reader);
                        children.addItem(new NamedValue("change-start", child));
                        break;
                    }
                    case 34:
                    {
                        OdfChangeId child = new OdfChangeId(reader);
                        children.addItem(new NamedValue("change-end", child));
                        break;
                    }
                    default:
                        // Children with unknown tags are dropped here and so are missing when this
                        // element is written back.
                        reader.skip();
                        skipReading = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        boolean isParsed;
        String attrName;
        while (reader.moveToNextAttribute())
        {
            isParsed = false;
            attrName = reader.getName();
            // Only an attribute named exactly xmlns is passed over.
            if ("xmlns".equals(attrName))
            {
                continue;
            }
            // Attribute names share childNames with the child tags, so only indices 35 to 41 set a
            // field. A local name that hits a child index, such as "p" at 1, matches no case here
            // and goes on to the qualified-name lookup.
            switch (childNames.indexOf(reader.getLocalName()))
            {
                case 35:
                    isParsed = true;
                    chainNextName = reader.getValue();
                    break;
                case 36:
                    isParsed = true;
                    cornerRadius = reader.getValue();
                    break;
                case 37:
                    isParsed = true;
                    minHeight = reader.getValue();
                    break;
                case 38:
                    isParsed = true;
                    minWidth = reader.getValue();
                    break;
                case 39:
                    isParsed = true;
                    maxHeight = reader.getValue();
                    break;
                case 40:
                    isParsed = true;
                    maxWidth = reader.getValue();
                    break;
                case 41:
                    isParsed = true;
                    textId = reader.getValue();
                    break;
            }

            if (isParsed)
                continue;
            // Retries with the qualified name. An attribute that matches neither lookup within 35
            // to 41 is ignored, and a repeated attribute overwrites the earlier value.
            String name = qualifiedName(reader);
            switch (childNames.indexOf(name))
            {
                case 35:
                    chainNextName = reader.getValue();
                    break;
                case 36:
                    cornerRadius = reader.getValue();
                    break;
                case 37:
                    minHeight = reader.getValue();
                    break;
                case 38:
                    minWidth = reader.getValue();
                    break;
                case 39:
                    maxHeight = reader.getValue();
                    break;
                case 40:
                    maxWidth = reader.getValue();
                    break;
                case 41:
                    textId = reader.getValue();
                    break;
            }
        }
        // Puts the reader back from the attributes onto the element node, which parseElement needs
        // before it checks isEmptyElement and reads the content.
        reader.moveToElement();
    }

    /**
     * Set by initDelegates and returned by getChildFactory. It stays null until initDelegates has
     * run.
     */
    private NamedValue.Factory childFactory;

    @Override
    protected void initDelegates()
    {
        // The factory lets outside code add a child by tag name. create forwards to createChild,
        // which both appends the new child to this element's list and returns it.
        childFactory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                // The constant identifier this factory reports. The class itself does not read it
                // anywhere else.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_TextBoxElementData.AddContentElementsInternal(System.String)";
            }

            @Override
            public NamedValue create(String name)
            {
                return createChild(name);
            }
        };
    }

    @Override
    protected void createChildren()
    {

    }

    /**
     * Positions are the case numbers used by every switch in this class: 0 to 34 are child local
     * names and 35 to 41 are prefixed attribute names. Inserting or moving an entry shifts the
     * later indices and breaks every one of those switches at once.
     */
    private static final AttributeNameTable childNames = new AttributeNameTable(
            "h"
            , "p"
            , "list"
            , "numbered-paragraph"
            , "table"
            , "a"
            , "section"
            , "soft-page-break"
            , "table-of-content"
            , "illustration-index"
            , "table-index"
            , "object-index"
            , "user-index"
            , "alphabetical-index"
            , "bibliography"
            , "rect"
            , "line"
            , "polyline"
            , "polygon"
            , "regular-polygon"
            , "path"
            , "circle"
            , "ellipse"
            , "g"
            , "page-thumbnail"
            , "frame"
            , "measure"
            , "caption"
            , "connector"
            , "control"
            , "scene"
            , "custom-shape"
            , "change"
            , "change-start"
            , "change-end"
            , "draw:chain-next-name"
            , "draw:corner-radius"
            , "fo:min-height"
            , "fo:min-width"
            , "fo:max-height"
            , "fo:max-width"
            , "text:id"
    );

    @Override
    public void writeElement(String qualifier, UriMappingWriter writer, String element)
    {
        // Attributes come first, in a fixed order and only when non-null. The children follow in
        // list order.
        writer.writeStartElement(qualifier, element, null);
        if (chainNextName != null)
            writer.writeUriAttribute("draw:chain-next-name", chainNextName);

        if (cornerRadius != null)
            writer.writeUriAttribute("draw:corner-radius", cornerRadius);

        if (minHeight != null)
            writer.writeUriAttribute("fo:min-height", minHeight);

        if (minWidth != null)
            writer.writeUriAttribute("fo:min-width", minWidth);

        if (maxHeight != null)
            writer.writeUriAttribute("fo:max-height", maxHeight);

        if (maxWidth != null)
            writer.writeUriAttribute("fo:max-width", maxWidth);

        if (textId != null)
            writer.writeUriAttribute("text:id", textId);

        // The iterator walks the children in the order they were read or added.
        Iterator iterator = children.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue item = (NamedValue) iterator.next();
                // Each child's name is looked up again to pick its cast and prefix: draw for "a"
                // and the shapes, frames and controls; table for "table"; dr3d for "scene"; text
                // for the rest. A name outside 0 to 34 matches no case, and that child is left out
                // of the output without an error.
                int nameIndex = childNames.indexOf(item.getName());
                switch (nameIndex)
                {
                    case 0:
                    {
                        // The cast must agree with the type built for this name in parseElement or
                        // createChild. A value of another type would fail here with a
                        // ClassCastException.
                        HeadingElement object = (HeadingElement) item.getValue();
                        object.writeElement("text", writer, item.getName());
                        break;
                    }
                    case 1:
                    {
                        ParagraphElement object = (ParagraphElement) item.getValue();
                        object.writeElement("text", writer, item.getName());
                        break;
                    }
                    case 2:
                    {
                        ListElement object = (ListElement) item.getValue();
                        object.writeElement("text", writer, item.getName());
                        break;
                    }
                    case 3:
                    {
                        NumberedParagraphElement object = (NumberedParagraphElement) item.getValue();
                        object.writeElement("text", writer, item.getName());
                        break;
                    }
                    case 4:
                    {
                        TableElement object = (TableElement) item.getValue();
                        // "table" is the only child written with the table prefix.
                        object.writeElement("table", writer, item.getName());
                        break;
                    }
                    case 5:
                    {
                        FrameElement object = (FrameElement) item.getValue();
                        // The "a" child is written with the draw prefix even though it comes
                        // before the text-prefixed section entries in the table.
                        object.writeElement("draw", writer, item.getName());
                        break;
                    }
                    case 6:
                    {
                        SectionElement object = (SectionElement) item.getValue();
                        object.writeElement("text", writer, item.getName());
                        break;
                    }
                    case 7:
                    {
                        PlainElement2 object = (PlainElement2) item.getValue();
                        object.writeElement("text", writer, item.getName());
                        break;
                    }
                    case 8:
                    {
                        TableOfContent object = (TableOfContent) item.getValue();
                        object.writeElement("text", writer, item.getName());
                        break;
                    }
                    case 9:
                    {
                        IllustrationIndex object = (IllustrationIndex) item.getValue();
                        object.writeElement("text", writer, item.getName());
                        break;
                    }
                    case 10:
                    {
                        TableIndexElement object = (TableIndexElement) item.getValue();
                        object.writeElement("text", writer, item.getName());
                        break;
                    }
                    case 11:
                    {
                        ObjectIndex object = (ObjectIndex) item.getValue();
                        object.writeElement("text", writer, item.getName());
                        break;
                    }
                    case 12:
                    {
                        UserIndexElement object = (UserIndexElement) item.getValue();
                        object.writeElement("text", writer, item.getName());
                        break;
                    }
                    case 13:
                    {
                        AlphabeticalIndexSourceElement object = (AlphabeticalIndexSourceElement) item.getValue();
                        object.writeElement("text", writer, item.getName());
                        break;
                    }
                    case 14:
                    {
                        OdfBibliographySource object = (OdfBibliographySource) item.getValue();
                        object.writeElement("text", writer, item.getName());
                        break;
                    }
                    case 15:
                    {
                        MathElementFactory object = (MathElementFactory) item.getValue();
                        object.writeElement("draw", writer, item.getName());
                        break;
                    }
                    case 16:
                    {
                        DrawLineElement object = (DrawLineElement) item.getValue();
                        object.writeElement("draw", writer, item.getName());
                        break;
                    }
                    case 17:
                    {
                        PolygonElement object = (PolygonElement) item.getValue();
                        // polyline and polygon share one class, and the stored name passed as the
                        // element argument is what makes them come out as different tags.
                        object.writeElement("draw", writer, item.getName());
                        break;
                    }
                    case 18:
                    {
                        PolygonElement object = (PolygonElement) item.getValue();
                        object.writeElement("draw", writer, item.getName());
                        break;
                    }
                    case 19:
                    {
                        RegularPolygonElement object = (RegularPolygonElement) item.getValue();
                        object.writeElement("draw", writer, item.getName());
                        break;
                    }
                    case 20:
                    {
                        PathElement object = (PathElement) item.getValue();
                        object.writeElement("draw", writer, item.getName());
                        break;
                    }
                    case 21:
                    {
                        CircleElement object = (CircleElement) item.getValue();
                        object.writeElement("draw", writer, item.getName());
                        break;
                    }
                    case 22:
                    {
                        EllipseElementData object = (EllipseElementData) item.getValue();
                        object.writeElement("draw", writer, item.getName());
                        break;
                    }
                    case 23:
                    {
                        GroupElement object = (GroupElement) item.getValue();
                        object.writeElement("draw", writer, item.getName());
                        break;
                    }
                    case 24:
                    {
                        ShapeElement3 object = (ShapeElement3) item.getValue();
                        object.writeElement("draw", writer, item.getName());
                        break;
                    }
                    case 25:
                    {
                        FrameElement2 object = (FrameElement2) item.getValue();
                        object.writeElement("draw", writer, item.getName());
                        break;
                    }
                    case 26:
                    {
                        MeasureElementData object = (MeasureElementData) item.getValue();
                        object.writeElement("draw", writer, item.getName());
                        break;
                    }
                    case 27:
                    {
                        OdfCaptionElementData object = (OdfCaptionElementData) item.getValue();
                        object.writeElement("draw", writer, item.getName());
                        break;
                    }
                    case 28:
                    {
                        OdfConnectorElement object = (OdfConnectorElement) item.getValue();
                        object.writeElement("draw", writer, item.getName());
                        break;
                    }
                    case 29:
                    {
                        ControlElement2 object = (ControlElement2) item.getValue();
                        object.writeElement("draw", writer, item.getName());
                        break;
                    }
                    case 30:
                    {
                        SceneElement object = (SceneElement) item.getValue();
                        // Scenes are the only children written with the dr3d prefix.
                        object.writeElement("dr3d", writer, item.getName());
                        break;
                    }
                    case 31:
                    {
                        CustomShapeElementData object = (CustomShapeElementData) item.getValue();
                        object.writeElement("draw", writer, item.getName());
                        break;
                    }
                    case 32:
                    {
                        OdfChangeId object = (OdfChangeId) item.getValue();
                        // The three change tags share OdfChangeId and the text prefix, and
                        // item.getName() supplies the exact tag.
                        object.writeElement("text", writer, item.getName());
                        break;
                    }
                    case 33:
                    {
                        OdfChangeId object = (OdfChangeId) item.getValue();
                        object.writeElement("text", writer, item.getName());
                        break;
                    }
                    case 34:
                    {
                        OdfChangeId object = (OdfChangeId) item.getValue();
                        object.writeElement("text", writer, item.getName());
                        break;
                    }
                }
            }
        }
        finally
        {
            // The iterator is disposed only when it implements IDisposable. If a child write
            // throws, the exception passes through this finally, and the end element below is not
            // written.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        // Closes the element opened by writeStartElement, after all attributes and children.
        writer.writeEndElement();
    }

    public final NamedValue.Factory getChildFactory()
    {
        // Returns null if initDelegates has not run yet.
        return childFactory;
    }

    /**
     * Builds an empty child (not read from any reader) for a known tag, appends it to children and
     * returns it, so the caller can fill it in afterwards. For example, "p" gives a new
     * ParagraphElement stored under "p".
     */
    private NamedValue createChild(String name)
    {
        NamedValue value;
        int nameIndex = childNames.indexOf(name);
        switch (nameIndex)
        {
            case 0:
            {
                HeadingElement child;
                child = new HeadingElement();
                value = new NamedValue("h", child);
                break;
            }
            case 1:
            {
                ParagraphElement child;
                // Like parseElement, createChild stores the tag name rather than the class, so
                // writeElement later casts by name.
                child = new ParagraphElement();
                value = new NamedValue("p", child);
                break;
            }
            case 2:
            {
                ListElement child;
                child = new ListElement();
                value = new NamedValue("list", child);
                break;
            }
            case 3:
            {
                NumberedParagraphElement child;
                child = new NumberedParagraphElement();
                value = new NamedValue("numbered-paragraph", child);
                break;
            }
            case 4:
            {
                TableElement child;
                child = new TableElement();
                value = new NamedValue("table", child);
                break;
            }
            case 5:
            {
                FrameElement child;
                child = new FrameElement();
                // "a" yields a FrameElement, matching the type that parseElement builds for the
                // same tag.
                value = new NamedValue("a", child);
                break;
            }
            case 6:
            {
                SectionElement child;
                child = new SectionElement();
                value = new NamedValue("section", child);
                break;
            }
            case 7:
            {
                PlainElement2 child;
                child = new PlainElement2();
                value = new NamedValue("soft-page-break", child);
                break;
            }
            case 8:
            {
                TableOfContent child;
                child = new TableOfContent();
                value = new NamedValue("table-of-content", child);
                break;
            }
            case 9:
            {
                IllustrationIndex child;
                child = new IllustrationIndex();
                value = new NamedValue("illustration-index", child);
                break;
            }
            case 10:
            {
                TableIndexElement child;
                child = new TableIndexElement();
                value = new NamedValue("table-index", child);
                break;
            }
            case 11:
            {
                ObjectIndex child;
                child = new ObjectIndex();
                value = new NamedValue("object-index", child);
                break;
            }
            case 12:
            {
                UserIndexElement child;
                child = new UserIndexElement();
                value = new NamedValue("user-index", child);
                break;
            }
            case 13:
            {
                AlphabeticalIndexSourceElement child;
                child = new AlphabeticalIndexSourceElement();
                value = new NamedValue("alphabetical-index", child);
                break;
            }
            case 14:
            {
                OdfBibliographySource child;
                child = new OdfBibliographySource();
                value = new NamedValue("bibliography", child);
                break;
            }
            case 15:
            {
                MathElementFactory child;
                child = new MathElementFactory();
                // "rect" yields a MathElementFactory, matching the type that parseElement and
                // writeElement expect for index 15.
                value = new NamedValue("rect", child);
                break;
            }
            case 16:
            {
                DrawLineElement child;
                child = new DrawLineElement();
                value = new NamedValue("line", child);
                break;
            }
            case 17:
            {
                PolygonElement child;
                child = new PolygonElement();
                // polyline and polygon both create a PolygonElement. Only the stored name differs.
                value = new NamedValue("polyline", child);
                break;
            }
            case 18:
            {
                PolygonElement child;
                child = new PolygonElement();
                value = new NamedValue("polygon", child);
                break;
            }
            case 19:
            {
                RegularPolygonElement child;
                child = new RegularPolygonElement();
                value = new NamedValue("regular-polygon", child);
                break;
            }
            case 20:
            {
                PathElement child;
                child = new PathElement();
                value = new NamedValue("path", child);
                break;
            }
            case 21:
            {
                CircleElement child;
                child = new CircleElement();
                value = new NamedValue("circle", child);
                break;
            }
            case 22:
            {
                EllipseElementData child;
                child = new EllipseElementData();
                value = new NamedValue("ellipse", child);
                break;
            }
            case 23:
            {
                GroupElement child;
                child = new GroupElement();
                value = new NamedValue("g", child);
                break;
            }
            case 24:
            {
                ShapeElement3 child;
                child = new ShapeElement3();
                // "page-thumbnail" yields a ShapeElement3, matching the cast in writeElement.
                value = new NamedValue("page-thumbnail", child);
                break;
            }
            case 25:
            {
                FrameElement2 child;
                child = new FrameElement2();
                value = new NamedValue("frame", child);
                break;
            }
            case 26:
            {
                MeasureElementData child;
                child = new MeasureElementData();
                value = new NamedValue("measure", child);
                break;
            }
            case 27:
            {
                OdfCaptionElementData child;
                child = new OdfCaptionElementData();
                value = new NamedValue("caption", child);
                break;
            }
            case 28:
            {
                OdfConnectorElement child;
                child = new OdfConnectorElement();
                value = new NamedValue("connector", child);
                break;
            }
            case 29:
            {
                ControlElement2 child;
                child = new ControlElement2();
                value = new NamedValue("control", child);
                break;
            }
            case 30:
            {
                SceneElement child;
                child = new SceneElement();
                value = new NamedValue("scene", child);
                break;
            }
            case 31:
            {
                CustomShapeElementData child;
                child = new CustomShapeElementData();
                value = new NamedValue("custom-shape", child);
                break;
            }
            case 32:
            {
                OdfChangeId child;
                child = new OdfChangeId();
                // Each of the three change tags gets its own new OdfChangeId under the tag name it
                // was asked for.
                value = new NamedValue("change", child);
                break;
            }
            case 33:
            {
                OdfChangeId child;
                child = new OdfChangeId();
                value = new NamedValue("change-start", child);
                break;
            }
            case 34:
            {
                OdfChangeId child;
                child = new OdfChangeId();
                value = new NamedValue("change-end", child);
                break;
            }
            default:
                // Names outside 0 to 34 are rejected with an exception, including attribute names
                // such as "text:id" at 41, and children stays unchanged.
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
        }
        // Every successful call appends a new child, even when the same name was added before.
        // Duplicates are kept in call order.
        children.addItem(value);
        return value;
    }

    public NamedValue[] getChildren()
    {
        // Returns the children as an array, in list order.
        return children.toArray(new NamedValue[]{});
    }
}
