/*
 * Parses and writes an element made of one change-info child followed by an ordered mix of text,
 * table, index, drawing and change-mark elements. parseElement maps each child's local name
 * through attributeLookup to an index, builds the matching element type from the reader and wraps
 * it in a NamedValue tagged with that name. createElement does the same for callers adding empty
 * elements and is reached through the elementFactory delegate. writeElement emits change-info
 * first, then replays the list in stored order, using each entry's name to pick the cast and the
 * namespace prefix. reset supplies the empty list and createChildren the default change-info.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class Deletion extends ElementBase3 {
    /**
     * writeElement writes this before any content and needs it non-null. createChildren supplies
     * an empty one, and a parsed change-info child replaces it.
     */
    private ChangeInfoElement changeInfo;
    /**
     * Entries keep document order. The name in each NamedValue, not the value's type, decides how
     * the entry is written back, because several names share one type.
     */
    private List<NamedValue> content;
    /**
     * Set by initDelegates; its create method forwards to createElement, which both builds and
     * appends the new entry.
     */
    private NamedValue.Factory elementFactory;
    /**
     * Index 0 is change-info and indices 1 to 35 are content names. The same indices drive
     * parseElement, writeElement and createElement, so inserting a name here shifts every case
     * after it in all three.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeLookup = new com.aspose.slides.internal.xmlnames.AttributeNameTable("change-info", "h", "p", "list", "numbered-paragraph", "table", "a", "section", "soft-page-break", "table-of-content", "illustration-index", "table-index", "object-index", "user-index", "alphabetical-index", "bibliography", "rect", "line", "polyline", "polygon", "regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption", "connector", "control", "scene", "custom-shape", "change", "change-start", "change-end");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // elementName is captured before the attributes are visited, so the loop can recognise
        // this element's own end tag.
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        // An empty element has no content to read and no end tag to stop at, so parsing ends with
        // content as reset left it.
        if (reader.isEmptyElement())
            return;

        // isEmpty is set when skip() has already moved the reader to the next node
        boolean isEmpty = false;
        // node types: 1 = element, 15 = end element
        while ((isEmpty && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT
                        || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
            isEmpty = false;

            // Only element nodes are dispatched. Text, whitespace and other nodes between children
            // are read past and not stored.
            if (reader.getNodeType() == XmlReader.ELEMENT) {

                // The local name is looked up without its prefix, so text:p gives "p", which is
                // index 2, and is parsed as a ParagraphElement.
                int attributeId = attributeLookup.indexOf(reader.getLocalName());
                // Each known child is built by its type's reader constructor and wrapped with the
                // literal tag name, so parsing and createElement produce the same NamedValue
                // names. After any such case isEmpty stays false and the next pass calls read().
                switch (attributeId) {
                    case 0:
                        // A second change-info child replaces the first; it is not added to
                        // content.
                        changeInfo = new ChangeInfoElement(reader);
                        break;
                    case 1:
                        HeadingElement h = new HeadingElement(reader);
                        content.addItem(new NamedValue("h", h));
                        break;
                    case 2:
                        ParagraphElement p = new ParagraphElement(reader);
                        content.addItem(new NamedValue("p", p));
                        break;
                    case 3:
                        ListElement list = new ListElement(reader);
                        content.addItem(new NamedValue("list", list));
                        break;
                    case 4:
                        NumberedParagraphElement numberedParagraph = new NumberedParagraphElement(
                                reader);
                        content.addItem(new NamedValue("numbered-paragraph", numberedParagraph));
                        break;
                    case 5:
                        // table is the only entry written later with the table prefix rather than
                        // text or draw.
                        TableElement table = new TableElement(reader);
                        content.addItem(new NamedValue("table", table));
                        break;
                    case 6:
                        // The "a" tag is built as a FrameElement, which writeElement later writes
                        // with the draw prefix.
                        FrameElement a = new FrameElement(reader);
                        content.addItem(new NamedValue("a", a));
                        break;
                    case 7:
                        SectionElement section = new SectionElement(reader);
                        content.addItem(new NamedValue("section", section));
                        break;
                    case 8:
                        PlainElement2 softPageBreak = new PlainElement2(reader);
                        content.addItem(new NamedValue("soft-page-break", softPageBreak));
                        break;
                    case 9:
                        TableOfContent tableOfContent = new TableOfContent(reader);
                        content.addItem(new NamedValue("table-of-content", tableOfContent));
                        break;
                    case 10:
                        IllustrationIndex illustrationIndex = new IllustrationIndex(reader);
                        content.addItem(new NamedValue("illustration-index", illustrationIndex));
                        break;
                    case 11:
                        TableIndexElement tableIndex = new TableIndexElement(reader);
                        content.addItem(new NamedValue("table-index", tableIndex));
                        break;
                    case 12:
                        ObjectIndex objectIndex = new ObjectIndex(reader);
                        content.addItem(new NamedValue("object-index", objectIndex));
                        break;
                    case 13:
                        UserIndexElement userIndex = new UserIndexElement(reader);
                        content.addItem(new NamedValue("user-index", userIndex));
                        break;
                    case 14:
                        AlphabeticalIndexSourceElement alphabeticalIndex = new AlphabeticalIndexSourceElement(
                                reader);
                        content.addItem(new NamedValue("alphabetical-index", alphabeticalIndex));
                        break;
                    case 15:
                        OdfBibliographySource bibliography = new OdfBibliographySource(reader);
                        content.addItem(new NamedValue("bibliography", bibliography));
                        break;
                    case 16:
                        // The "rect" tag is built as a MathElementFactory. createElement and
                        // writeElement use the same type for index 16, and the cast in
                        // writeElement relies on that match.
                        MathElementFactory rect = new MathElementFactory(reader);
                        content.addItem(new NamedValue("rect", rect));
                        break;
                    case 17:
                        DrawLineElement line = new DrawLineElement(reader);
                        content.addItem(new NamedValue("line", line));
                        break;
                    case 18:
                        // polyline and polygon both become PolygonElement, so only the NamedValue
                        // name keeps them apart when they are written.
                        PolygonElement polyline = new PolygonElement(reader);
                        content.addItem(new NamedValue("polyline", polyline));
                        break;
                    case 19:
                        PolygonElement polygon = new PolygonElement(reader);
                        content.addItem(new NamedValue("polygon", polygon));
                        break;
                    case 20:
                        RegularPolygonElement regularPolygon = new RegularPolygonElement(reader);
                        content.addItem(new NamedValue("regular-polygon", regularPolygon));
                        break;
                    case 21:
                        PathElement path = new PathElement(reader);
                        content.addItem(new NamedValue("path", path));
                        break;
                    case 22:
                        CircleElement circle = new CircleElement(reader);
                        content.addItem(new NamedValue("circle", circle));
                        break;
                    case 23:
                        EllipseElementData ellipse = new EllipseElementData(reader);
                        content.addItem(new NamedValue("ellipse", ellipse));
                        break;
                    case 24:
                        GroupElement g = new GroupElement(reader);
                        content.addItem(new NamedValue("g", g));
                        break;
                    case 25:
                        ShapeElement3 pageThumbnail = new ShapeElement3(reader);
                        content.addItem(new NamedValue("page-thumbnail", pageThumbnail));
                        break;
                    case 26:
                        FrameElement2 frame = new FrameElement2(reader);
                        content.addItem(new NamedValue("frame", frame));
                        break;
                    case 27:
                        MeasureElementData measure = new MeasureElementData(reader);
                        content.addItem(new NamedValue("measure", measure));
                        break;
                    case 28:
                        OdfCaptionElementData caption = new OdfCaptionElementData(reader);
                        content.addItem(new NamedValue("caption", caption));
                        break;
                    case 29:
                        OdfConnectorElement connector = new OdfConnectorElement(reader);
                        content.addItem(new NamedValue("connector", connector));
                        break;
                    case 30:
                        ControlElement2 control = new ControlElement2(reader);
                        content.addItem(new NamedValue("control", control));
                        break;
                    case 31:
                        // scene is the only entry written with the dr3d prefix.
                        SceneElement scene = new SceneElement(reader);
                        content.addItem(new NamedValue("scene", scene));
                        break;
                    case 32:
                        CustomShapeElementData customShape = new CustomShapeElementData(
                                reader);
                        content.addItem(new NamedValue("custom-shape", customShape));
                        break;
                    case 33:
                        // change is declared inside case 33, but a switch body is one scope in
                        // Java, so cases 34 and 35 reuse the variable and assign it before use.
                        OdfChangeId change = new OdfChangeId(reader);
                        // change, change-start and change-end share OdfChangeId. The tag name
                        // stored with each is what lets writeElement emit the right element.
                        content.addItem(new NamedValue("change", change));
                        break;
                    case 34:
                        change = new OdfChangeId(reader);
                        content.addItem(new NamedValue("change-start", change));
                        break;
                    case 35:
                        change = new OdfChangeId(reader);
                        content.addItem(new NamedValue("change-end", change));
                        break;
                    default:
                        // Unlisted children are dropped with their whole subtree and never enter
                        // content, so they are absent when the element is written.
                        reader.skip();
                        isEmpty = true;
                        break;
                }
            }
        }
    }

    /**
     * Attributes of the element itself are not read, so none survive a read followed by a write.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    public Deletion(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Builds the object from the reader through the inherited parseFrom; the parameterless
        // constructor uses initDefaults instead.
        parseFrom(reader);
    }

    public Deletion() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Only the list is created here; changeInfo is left to createChildren or to parsing.
        // content must exist before parseElement or createElement adds to it.
        content = new List<NamedValue>();
    }

    @Override
    protected void initDelegates() {
        // The factory lets callers that only know a tag name add an empty element. Each call
        // appends to content through createElement.
        elementFactory = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DeletionElementData.AddContentElementsInternal(System.String)";
            }

            @Override
            public NamedValue create(String elementName) {
                return createElement(elementName);
            }
        };
    }

    @Override
    protected void createChildren() {
        // An empty ChangeInfoElement lets writeElement emit change-info even when none was parsed.
        changeInfo = new ChangeInfoElement();
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer,
            String elementName) {
        // The start tag takes the caller's prefix and name, and no attributes are written on it.
        writer.writeStartElement(prefix, elementName, null);
        // change-info always comes first with the office prefix, before every content entry,
        // wherever it appeared in the input.
        changeInfo.writeElement("office", writer, "change-info");
        Iterator iterator = content.iterator();
        try {
            while (iterator.hasNext()) {
                NamedValue namedValue = (NamedValue) iterator.next();
                // The switch covers indices 1 to 35 and has no default, so an entry whose name
                // maps elsewhere produces no output. Prefixes follow the index: table for 5, dr3d
                // for 31, draw for 6, 16 to 30 and 32, and text for the rest. For example, an
                // entry named "circle" gives 22 and is written as draw:circle through
                // CircleElement.
                switch (attributeLookup.indexOf(namedValue.getName())) {
                    // Each cast assumes the value type that parseElement and createElement pair
                    // with the name. A NamedValue built elsewhere with another type under the same
                    // name would fail here with a ClassCastException.
                    case 1:
                        ((HeadingElement) namedValue.getValue()).writeElement("text", writer,
                                namedValue.getName());
                        break;
                    case 2:
                        ((ParagraphElement) namedValue.getValue()).writeElement("text", writer,
                                namedValue.getName());
                        break;
                    case 3:
                        ((ListElement) namedValue.getValue()).writeElement("text", writer, namedValue.getName());
                        break;
                    case 4:
                        ((NumberedParagraphElement) namedValue.getValue()).writeElement("text", writer,
                                namedValue.getName());
                        break;
                    case 5:
                        ((TableElement) namedValue.getValue()).writeElement("table", writer,
                                namedValue.getName());
                        break;
                    case 6:
                        ((FrameElement) namedValue.getValue()).writeElement("draw", writer,
                                namedValue.getName());
                        break;
                    case 7:
                        ((SectionElement) namedValue.getValue()).writeElement("text", writer,
                                namedValue.getName());
                        break;
                    case 8:
                        ((PlainElement2) namedValue.getValue()).writeElement("text", writer,
                                namedValue.getName());
                        break;
                    case 9:
                        ((TableOfContent) namedValue.getValue()).writeElement("text", writer,
                                namedValue.getName());
                        break;
                    case 10:
                        ((IllustrationIndex) namedValue.getValue()).writeElement("text", writer,
                                namedValue.getName());
                        break;
                    case 11:
                        ((TableIndexElement) namedValue.getValue()).writeElement("text", writer,
                                namedValue.getName());
                        break;
                    case 12:
                        ((ObjectIndex) namedValue.getValue()).writeElement("text", writer,
                                namedValue.getName());
                        break;
                    case 13:
                        ((UserIndexElement) namedValue.getValue()).writeElement("text", writer,
                                namedValue.getName());
                        break;
                    case 14:
                        ((AlphabeticalIndexSourceElement) namedValue.getValue()).writeElement("text",
                                writer, namedValue.getName());
                        break;
                    case 15:
                        ((OdfBibliographySource) namedValue.getValue()).writeElement("text", writer,
                                namedValue.getName());
                        break;
                    case 16:
                        ((MathElementFactory) namedValue.getValue()).writeElement("draw", writer,
                                namedValue.getName());
                        break;
                    case 17:
                        ((DrawLineElement) namedValue.getValue()).writeElement("draw", writer,
                                namedValue.getName());
                        break;
                    case 18:
                        ((PolygonElement) namedValue.getValue()).writeElement("draw", writer,
                                namedValue.getName());
                        break;
                    case 19:
                        ((PolygonElement) namedValue.getValue()).writeElement("draw", writer,
                                namedValue.getName());
                        break;
                    case 20:
                        ((RegularPolygonElement) namedValue.getValue()).writeElement("draw", writer,
                                namedValue.getName());
                        break;
                    case 21:
                        ((PathElement) namedValue.getValue()).writeElement("draw", writer,
                                namedValue.getName());
                        break;
                    case 22:
                        ((CircleElement) namedValue.getValue()).writeElement("draw", writer,
                                namedValue.getName());
                        break;
                    case 23:
                        ((EllipseElementData) namedValue.getValue()).writeElement("draw", writer,
                                namedValue.getName());
                        break;
                    case 24:
                        ((GroupElement) namedValue.getValue()).writeElement("draw", writer,
                                namedValue.getName());
                        break;
                    case 25:
                        ((ShapeElement3) namedValue.getValue()).writeElement("draw", writer,
                                namedValue.getName());
                        break;
                    case 26:
                        ((FrameElement2) namedValue.getValue()).writeElement("draw", writer,
                                namedValue.getName());
                        break;
                    case 27:
                        ((MeasureElementData) namedValue.getValue()).writeElement("draw", writer,
                                namedValue.getName());
                        break;
                    case 28:
                        ((OdfCaptionElementData) namedValue.getValue()).writeElement("draw", writer,
                                namedValue.getName());
                        break;
                    case 29:
                        ((OdfConnectorElement) namedValue.getValue()).writeElement("draw", writer,
                                namedValue.getName());
                        break;
                    case 30:
                        ((ControlElement2) namedValue.getValue()).writeElement("draw", writer,
                                namedValue.getName());
                        break;
                    case 31:
                        ((SceneElement) namedValue.getValue()).writeElement("dr3d", writer,
                                namedValue.getName());
                        break;
                    case 32:
                        ((CustomShapeElementData) namedValue.getValue()).writeElement("draw", writer,
                                namedValue.getName());
                        break;
                    // change, change-start and change-end all write through OdfChangeId with the
                    // text prefix, each under its own stored name.
                    case 33:
                        ((OdfChangeId) namedValue.getValue()).writeElement("text", writer,
                                namedValue.getName());
                        break;
                    case 34:
                        ((OdfChangeId) namedValue.getValue()).writeElement("text", writer,
                                namedValue.getName());
                        break;
                    case 35:
                        ((OdfChangeId) namedValue.getValue()).writeElement("text", writer,
                                namedValue.getName());
                        break;
                }
            }
        } finally {
            // Disposal happens even if an element's write throws, and only when the iterator
            // implements IDisposable.
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Closes the element opened with the caller's prefix and elementName.
        writer.writeEndElement();
    }

    /**
     * Builds an empty element for a tag name, appends it to the end of content and returns the
     * wrapper so the caller can fill it. For example, "ellipse" gives index 23 and appends
     * NamedValue("ellipse", new EllipseElementData()).
     */
    private NamedValue createElement(String elementName) {
        NamedValue item;
        int attributeId = attributeLookup.indexOf(elementName);
        // Index 0, change-info, has no case here, so createElement("change-info") throws like any
        // unknown name. change-info is set only by parsing or createChildren.
        switch (attributeId) {
            case 1:
                item = new NamedValue("h", new HeadingElement());
                break;
            case 2:
                item = new NamedValue("p", new ParagraphElement());
                break;
            case 3:
                item = new NamedValue("list", new ListElement());
                break;
            case 4:
                item = new NamedValue("numbered-paragraph", new NumberedParagraphElement());
                break;
            case 5:
                item = new NamedValue("table", new TableElement());
                break;
            case 6:
                item = new NamedValue("a", new FrameElement());
                break;
            case 7:
                item = new NamedValue("section", new SectionElement());
                break;
            case 8:
                item = new NamedValue("soft-page-break", new PlainElement2());
                break;
            case 9:
                item = new NamedValue("table-of-content", new TableOfContent());
                break;
            case 10:
                item = new NamedValue("illustration-index", new IllustrationIndex());
                break;
            case 11:
                item = new NamedValue("table-index", new TableIndexElement());
                break;
            case 12:
                item = new NamedValue("object-index", new ObjectIndex());
                break;
            case 13:
                item = new NamedValue("user-index", new UserIndexElement());
                break;
            case 14:
                item = new NamedValue("alphabetical-index", new AlphabeticalIndexSourceElement());
                break;
            case 15:
                item = new NamedValue("bibliography", new OdfBibliographySource());
                break;
            case 16:
                item = new NamedValue("rect", new MathElementFactory());
                break;
            case 17:
                item = new NamedValue("line", new DrawLineElement());
                break;
            case 18:
                item = new NamedValue("polyline", new PolygonElement());
                break;
            case 19:
                item = new NamedValue("polygon", new PolygonElement());
                break;
            case 20:
                item = new NamedValue("regular-polygon", new RegularPolygonElement());
                break;
            case 21:
                item = new NamedValue("path", new PathElement());
                break;
            case 22:
                item = new NamedValue("circle", new CircleElement());
                break;
            case 23:
                item = new NamedValue("ellipse", new EllipseElementData());
                break;
            case 24:
                item = new NamedValue("g", new GroupElement());
                break;
            case 25:
                item = new NamedValue("page-thumbnail", new ShapeElement3());
                break;
            case 26:
                item = new NamedValue("frame", new FrameElement2());
                break;
            case 27:
                item = new NamedValue("measure", new MeasureElementData());
                break;
            case 28:
                item = new NamedValue("caption", new OdfCaptionElementData());
                break;
            case 29:
                item = new NamedValue("connector", new OdfConnectorElement());
                break;
            case 30:
                item = new NamedValue("control", new ControlElement2());
                break;
            case 31:
                item = new NamedValue("scene", new SceneElement());
                break;
            case 32:
                item = new NamedValue("custom-shape", new CustomShapeElementData());
                break;
            case 33:
                item = new NamedValue("change", new OdfChangeId());
                break;
            case 34:
                item = new NamedValue("change-start", new OdfChangeId());
                break;
            case 35:
                item = new NamedValue("change-end", new OdfChangeId());
                break;
            default:
                // Nothing is appended when this throws, because addItem is reached only after the
                // switch completes.
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper
                        .concat4("Wrong element: ", elementName));
        }
        // Appending after the switch means every successful call grows content by exactly one
        // entry.
        content.addItem(item);
        return item;
    }
}
