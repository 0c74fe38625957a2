/*
 * Models a section element of an ODF text document. It reads six attributes, at most one source
 * child and an ordered list of content children from an XmlReader, and writes them back through a
 * UriMappingWriter. The static table elementIndex gives every recognised name a position. Parsing,
 * writing and the two factory methods all switch on those positions, so their cases must stay in
 * step. Each child is stored as a NamedValue whose name later picks the cast and prefix used on
 * output. Objects built without a reader can be filled through two factories that route to
 * createSource and createChild.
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

/**
 * Holds parsed state between parseElement and writeElement. Each field that writeElement tests
 * against null, -1 or 0 is written only when it differs from that unset value.
 */
public class SectionElement extends ElementBase3
{
    private String styleName;
    private String name;
    private byte protectedState; // -1 - not inited, 0 - false, 1 - true
    private String protectionKey;
    /**
     * Holds the code returned by DisplayCodec.parse. reset sets it to 0, and writeElement omits
     * text:display while it is 0, so a parsed value whose code is 0 is not written back.
     */
    private int displayMode;
    private String condition;
    /**
     * Holds at most one source, named section-source or dde-source. parseElement overwrites it if
     * both appear, while createSource refuses a second one.
     */
    private NamedValue source;
    /**
     * Content children in document order, which writeElement reproduces. reset creates the list;
     * parseElement and createChild add to it, so it must exist before either of them runs.
     */
    private List<NamedValue> children;

    /**
     * Set in initDelegates. create on sourceFactory goes to createSource, and create on
     * contentFactory goes to createChild.
     */
    private NamedValue.Factory sourceFactory;
    private NamedValue.Factory contentFactory;

    /**
     * Positions 0 and 1 are source names, 2 to 36 are content-child names and 37 to 42 are
     * attribute names. Every switch in the class uses these numbers, so inserting or reordering a
     * name shifts all of their cases. For example, indexOf("p") is 3 and indexOf("text:name") is
     * 38.
     */
    private static final AttributeNameTable elementIndex;

    static
    {
        elementIndex = new AttributeNameTable("section-source","dde-source","h","p","list","numbered-paragraph","table","a","section","soft-page-break","table-of-content","illustration-index","table-index","object-index","user-index","alphabetical-index","bibliography","rect","line","polyline","polygon","regular-polygon","path","circle","ellipse","g","page-thumbnail","frame","measure","caption","connector","control","scene","custom-shape","change","change-start","change-end","text:style-name","text:name","text:protected","text:protection-key","text:display","text:condition");
    }

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Taken while the reader is still on the element node, before attribute traversal moves
        // it. The loop compares end tags against this name to know when the section is finished.
        String elementLocalName = reader.getName();
        // Attributes are read first because they belong to the element node. parseAttributes
        // returns the reader to that node, so the empty-element check below tests the right node.
        parseAttributes(reader);

        // When isEmptyElement is true, the method returns right after the attributes and no child is
        // read.
        if (reader.isEmptyElement())
            return;

        // node type 15 is the end element, 1 is an element
        boolean read = false;
        // The loop stops at a type-15 node whose name equals elementLocalName. After the default
        // branch the test calls isEof instead of read; in every other pass it calls read.
        while ((read && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getName(), elementLocalName)))
        {
            // Cleared on each pass so that only a skip in this pass changes how the next test
            // advances. Worked example: for children <text:p/><x:y>..</x:y><text:h/>, case 3
            // parses p and the next test reads to x:y. The default branch then skips it and leaves
            // the reader on text:h. With read true the test only checks isEof, so the switch sees
            // text:h as case 2 instead of reading past it.
            read = false;
            // Text, whitespace and other non-element nodes fall through and are passed over by the
            // next read.
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Each recognised child is handed to a constructor that parses it from the reader,
                // then stored under its table name. continue goes straight to the loop test, which
                // reads the next node.
                switch (elementIndex.indexOf(reader.getName()))
                {
                    // A later section-source or dde-source replaces an earlier one without error,
                    // unlike createSource.
                    case 0: source = new NamedValue("section-source", new SectionSource(reader)); continue;
                    // dde-source is stored with a DefaultStyleElement2 value. writeElement casts
                    // it back to that type and writes it with prefix office.
                    case 1: source = new NamedValue("dde-source", new DefaultStyleElement2(reader)); continue;

                    case 2:
                        HeadingElement headingElement = new HeadingElement(reader);
                        // addItem appends, so children keep their order of appearance.
                        children.addItem(new NamedValue("h", headingElement));                        
                        continue;
                        
                    case 3:
                        ParagraphElement paragraphElement = new ParagraphElement(reader);
                        children.addItem(new NamedValue("p", paragraphElement));                        
                        continue;
                        
                    case 4:
                        ListElement listElement = new ListElement(reader);
                        children.addItem(new NamedValue("list", listElement));                        
                        continue;
                        
                    case 5:
                        NumberedParagraphElement numberedParagraphElement = new NumberedParagraphElement(reader);
                        children.addItem(new NamedValue("numbered-paragraph", numberedParagraphElement));                        
                        continue;
                        
                    case 6:
                        TableElement tableElement = new TableElement(reader);
                        children.addItem(new NamedValue("table", tableElement));                        
                        continue;
                        
                    case 7:
                        // The name a is stored with a FrameElement value, and writeElement casts
                        // it back to FrameElement under prefix draw.
                        FrameElement frameElement = new FrameElement(reader);
                        children.addItem(new NamedValue("a", frameElement));                        
                        continue;
                        
                    case 8:
                        // A nested section parses itself from the same reader and is stored as an
                        // ordinary child.
                        SectionElement sectionElement = new SectionElement(reader);
                        children.addItem(new NamedValue("section", sectionElement));                        
                        continue;
                        
                    case 9:
                        PlainElement2 plainElement = new PlainElement2(reader);
                        children.addItem(new NamedValue("soft-page-break", plainElement));                        
                        continue;
                        
                    case 10:
                        TableOfContent tableOfContent = new TableOfContent(reader);
                        children.addItem(new NamedValue("table-of-content", tableOfContent));                        
                        continue;
                        
                    case 11:
                        IllustrationIndex illustrationIndex = new IllustrationIndex(reader);
                        children.addItem(new NamedValue("illustration-index", illustrationIndex));                        
                        continue;
                        
                    case 12:
                        TableIndexElement tableIndexElement = new TableIndexElement(reader);
                        children.addItem(new NamedValue("table-index", tableIndexElement));                        
                        continue;
                        
                    case 13:
                        ObjectIndex objectIndex = new ObjectIndex(reader);
                        children.addItem(new NamedValue("object-index", objectIndex));                        
                        continue;
                        
                    case 14:
                        UserIndexElement userIndexElement = new UserIndexElement(reader);
                        children.addItem(new NamedValue("user-index", userIndexElement));                        
                        continue;
                        
                    case 15:
                        AlphabeticalIndexSourceElement alphabeticalIndexSourceElement = new AlphabeticalIndexSourceElement(reader);
                        children.addItem(new NamedValue("alphabetical-index", alphabeticalIndexSourceElement));                        
                        continue;
                        
                    case 16:
                        OdfBibliographySource odfBibliographySource = new OdfBibliographySource(reader);
                        children.addItem(new NamedValue("bibliography", odfBibliographySource));                        
                        continue;
                        
                    case 17:
                        // rect is stored with a MathElementFactory value, and writeElement casts
                        // it to the same type.
                        MathElementFactory mathElementFactory = new MathElementFactory(reader);
                        children.addItem(new NamedValue("rect", mathElementFactory));                        
                        continue;
                        
                    case 18:
                        DrawLineElement drawLineElement = new DrawLineElement(reader);
                        children.addItem(new NamedValue("line", drawLineElement));                        
                        continue;
                        
                    case 19:
                        // polyline and polygon both hold a PolygonElement; only the stored name
                        // tells them apart on output.
                        PolygonElement polylineElement = new PolygonElement(reader);
                        children.addItem(new NamedValue("polyline", polylineElement));                        
                        continue;
                        
                    case 20:
                        PolygonElement polygonElement = new PolygonElement(reader);
                        children.addItem(new NamedValue("polygon", polygonElement));                        
                        continue;
                        
                    case 21:
                        RegularPolygonElement regularPolygonElement = new RegularPolygonElement(reader);
                        children.addItem(new NamedValue("regular-polygon", regularPolygonElement));                        
                        continue;
                        
                    case 22:
                        PathElement pathElement = new PathElement(reader);
                        children.addItem(new NamedValue("path", pathElement));                        
                        continue;
                        
                    case 23:
                        CircleElement circleElement = new CircleElement(reader);
                        children.addItem(new NamedValue("circle", circleElement));                        
                        continue;
                        
                    case 24:
                        EllipseElementData ellipseElementData = new EllipseElementData(reader);
                        children.addItem(new NamedValue("ellipse", ellipseElementData));                        
                        continue;
                        
                    case 25:
                        GroupElement groupElement = new GroupElement(reader);
                        children.addItem(new NamedValue("g", groupElement));                        
                        continue;
                        
                    case 26:
                        ShapeElement3 shapeElement = new ShapeElement3(reader);
                        children.addItem(new NamedValue("page-thumbnail", shapeElement));                        
                        continue;
                        
                    case 27:
                        FrameElement2 frameElement2 = new FrameElement2(reader);
                        children.addItem(new NamedValue("frame", frameElement2));                        
                        continue;
                        
                    case 28:
                        MeasureElementData measureElementData = new MeasureElementData(reader);
                        children.addItem(new NamedValue("measure", measureElementData));                        
                        continue;
                        
                    case 29:
                        OdfCaptionElementData odfCaptionElementData = new OdfCaptionElementData(reader);
                        children.addItem(new NamedValue("caption", odfCaptionElementData));                        
                        continue;
                        
                    case 30:
                        OdfConnectorElement odfConnectorElement = new OdfConnectorElement(reader);
                        children.addItem(new NamedValue("connector", odfConnectorElement));                        
                        continue;
                        
                    case 31:
                        ControlElement2 controlElement = new ControlElement2(reader);
                        children.addItem(new NamedValue("control", controlElement));                        
                        continue;
                        
                    case 32:
                        SceneElement sceneElement = new SceneElement(reader);
                        children.addItem(new NamedValue("scene", sceneElement));                        
                        continue;
                        
                    case 33:
                        CustomShapeElementData customShapeElementData = new CustomShapeElementData(reader);
                        children.addItem(new NamedValue("custom-shape", customShapeElementData));                        
                        continue;
                        
                    case 34:
                        // change, change-start and change-end all hold an OdfChangeId and are told
                        // apart only by the stored name.
                        OdfChangeId changeElement = new OdfChangeId(reader);
                        children.addItem(new NamedValue("change", changeElement));                        
                        continue;
                        
                    case 35:
                        OdfChangeId changeStartElement = new OdfChangeId(reader);
                        children.addItem(new NamedValue("change-start", changeStartElement));                        
                        continue;
                        
                    case 36:
                        OdfChangeId changeEndElement = new OdfChangeId(reader);
                        children.addItem(new NamedValue("change-end", changeEndElement));                        
                        continue;
                        
                    // An unrecognised child name goes to skip. read is set so that the next
                    // loop test uses isEof rather than read.
                    default: reader.skip(); read = true; continue;
                }
            }
        }

    }

    /**
     * Reads every attribute of the current element. A name is first looked up as getName returns
     * it, then, if unmatched, as resolveAttributeName returns it. A name found by neither is
     * ignored. A repeated attribute overwrites the earlier value.
     */
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Attributes whose getPrefix value is "xmlns" are skipped before any lookup.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean matched = true;
            switch (elementIndex.indexOf(reader.getName()))
            {
                // The table entries for attributes carry the text prefix. A match here therefore
                // needs getName to return exactly that form; otherwise the qualifiedName pass
                // below tries again.
                case 37: styleName = reader.getValue(); break;
                case 38: name = reader.getValue(); break;
                // protectedState takes the parseTriState result. writeElement later writes true
                // only for 1, writes false for any other value, and writes nothing for -1.
                case 39: protectedState = parseTriState(reader.getValue());break;
                case 40: protectionKey = reader.getValue();break;
                // A stored code of 0 is indistinguishable from unset when writing.
                case 41: displayMode = DisplayCodec.parse(reader.getValue()); break;
                case 42: condition = reader.getValue();break;
                default: matched = false; break;
            }

            if (!matched)
            {
                switch (elementIndex.indexOf(qualifiedName(reader)))
                {
                    // These are the same assignments as the first switch. continue moves to the
                    // next attribute, since nothing follows this switch in the loop.
                    case 37: styleName = reader.getValue(); continue;
                    case 38: name = reader.getValue(); continue;
                    case 39: protectedState = parseTriState(reader.getValue());continue;
                    case 40: protectionKey = reader.getValue();continue;
                    case 41: displayMode = DisplayCodec.parse(reader.getValue()); continue;
                    case 42: condition = reader.getValue();continue;
                    default: continue;
                }
            }
        }

        // Returns the reader from its last attribute to the element node, which isEmptyElement and
        // the child loop in parseElement need.
        reader.moveToElement();
    }

    /**
     * Builds the section by parsing the reader's current element through the base parseFrom.
     */
    public SectionElement(XmlReader reader)
    {
        parseFrom(reader);
    }
    
    /**
     * Builds a section without a reader; its source and children can then be added through
     * createSource and createChild.
     */
    public SectionElement()
    {
        this.initDefaults();
    }

    @Override
    protected void reset()
    {
        // Restores the unset markers, -1 for protection and 0 for display, both of which
        // writeElement omits, and creates a fresh empty child list. styleName, name,
        // protectionKey, condition and source are not touched here.
        protectedState = -1;
        displayMode = 0;
        children = new List<NamedValue>();
    }

    @Override
    protected void createChildren()
    {

    }

    @Override
    protected void initDelegates()
    {
        // create on this factory forwards to createSource. It therefore throws if a source already
        // exists or if the name is not a source name.
        sourceFactory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SectionElementData.AddSourceInternal(System.String)";
            }

            @Override
            public NamedValue create(String name)
            {
                return createSource(name);
            }
        };

        // Forwards to createChild, which appends the new child and throws for any name outside
        // positions 2 to 36.
        contentFactory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SectionElementData.AddContentElementsInternal(System.String)";
            }

            @Override
            public NamedValue create(String name)
            {
                return createChild(name);
            }
        };
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String elementName)
    {
        // Writes attributes first, then the source, then the children. The source therefore always
        // precedes the content on output, whatever order it had when parsed.
        writer.writeStartElement(prefix, elementName, null);
        if (styleName != null) writer.writeUriAttribute("text:style-name", styleName);
        // text:name is the only attribute written without a null check.
        writer.writeUriAttribute("text:name", name);

        // Example: protectedState 1 writes true, 0 writes false, and -1 writes nothing.
        if (protectedState != -1) writer.writeUriAttribute("text:protected", protectedState == 1 ? "true" : "false");

        if (protectionKey != null) writer.writeUriAttribute("text:protection-key", protectionKey);
        // DisplayCodec.format turns the stored code back into text; a code of 0 is never written.
        if (displayMode != 0) writer.writeUriAttribute("text:display", DisplayCodec.format(displayMode));
        if (condition != null) writer.writeUriAttribute("text:condition", condition);

        if(source != null)
        {
            // The stored name picks the cast and the prefix: section-source is written under text
            // and dde-source under office. Any other name writes nothing.
            switch(elementIndex.indexOf(source.getName()))
            {
                case 0://case "section-source":
                    ((SectionSource)source.getValue()).writeElement("text", writer, source.getName());
                    break;
                case 1://case "dde-source":
                    ((DefaultStyleElement2)source.getValue()).writeElement("office", writer, source.getName());
                    break;
                default:break;

            }
        }

        // Children are written in list order. Each name picks the cast and the prefix: text for
        // text content, table for table, draw for shapes, and dr3d for scene.
        Iterator iterator = children.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue child = (NamedValue) iterator.next();
                // A name outside positions 2 to 36 matches no case, and that child is left out of
                // the output.
                switch(elementIndex.indexOf(child.getName()))
                {
                    case 2://case "h":
                        ((HeadingElement)child.getValue()).writeElement("text", writer, child.getName());                    
                        break;
                    case 3://case "p":
                        ((ParagraphElement)child.getValue()).writeElement("text", writer, child.getName());                    
                        break;
                    case 4://case "list":
                        ((ListElement)child.getValue()).writeElement("text", writer, child.getName());                    
                        break;
                    case 5://case "numbered-paragraph":
                        ((NumberedParagraphElement)child.getValue()).writeElement("text", writer, child.getName());                    
                        break;
                    case 6://case "table":
                        ((TableElement)child.getValue()).writeElement("table", writer, child.getName());                    
                        break;
                    case 7://case "a":
                        ((FrameElement)child.getValue()).writeElement("draw", writer, child.getName());                    
                        break;
                    case 8://case "section":
                        ((SectionElement)child.getValue()).writeElement("text", writer, child.getName());                    
                        break;
                    case 9://case "soft-page-break":
                        ((PlainElement2)child.getValue()).writeElement("text", writer, child.getName());                    
                        break;
                    case 10://case "table-of-content":
                        ((TableOfContent)child.getValue()).writeElement("text", writer, child.getName());                    
                        break;
                    case 11://case "illustration-index":
                        ((IllustrationIndex)child.getValue()).writeElement("text", writer, child.getName());                    
                        break;
                    case 12://case "table-index":
                        ((TableIndexElement)child.getValue()).writeElement("text", writer, child.getName());                    
                        break;
                    case 13://case "object-index":
                        ((ObjectIndex)child.getValue()).writeElement("text", writer, child.getName());                    
                        break;
                    case 14://case "user-index":
                        ((UserIndexElement)child.getValue()).writeElement("text", writer, child.getName());                    
                        break;
                    case 15://case "alphabetical-index":
                        ((AlphabeticalIndexSourceElement)child.getValue()).writeElement("text", writer, child.getName());                    
                        break;
                    case 16://case "bibliography":
                        ((OdfBibliographySource)child.getValue()).writeElement("text", writer, child.getName());                    
                        break;
                    case 17://case "rect":
                        ((MathElementFactory)child.getValue()).writeElement("draw", writer, child.getName());                    
                        break;
                    case 18://case "line":
                        ((DrawLineElement)child.getValue()).writeElement("draw", writer, child.getName());                    
                        break;
                    case 19://case "polyline":
                        ((PolygonElement)child.getValue()).writeElement("draw", writer, child.getName());                    
                        break;
                    case 20://case "polygon":
                        ((PolygonElement)child.getValue()).writeElement("draw", writer, child.getName());                    
                        break;
                    case 21://case "regular-polygon":
                        ((RegularPolygonElement)child.getValue()).writeElement("draw", writer, child.getName());                    
                        break;
                    case 22://case "path":
                        ((PathElement)child.getValue()).writeElement("draw", writer, child.getName());                    
                        break;
                    case 23://case "circle":
                        ((CircleElement)child.getValue()).writeElement("draw", writer, child.getName());                    
                        break;
                    case 24://case "ellipse":
                        ((EllipseElementData)child.getValue()).writeElement("draw", writer, child.getName());                    
                        break;
                    case 25://case "g":
                        ((GroupElement)child.getValue()).writeElement("draw", writer, child.getName());                    
                        break;
                    case 26://case "page-thumbnail":
                        ((ShapeElement3)child.getValue()).writeElement("draw", writer, child.getName());                    
                        break;
                    case 27://case "frame":
                        ((FrameElement2)child.getValue()).writeElement("draw", writer, child.getName());                    
                        break;
                    case 28://case "measure":
                        ((MeasureElementData)child.getValue()).writeElement("draw", writer, child.getName());                    
                        break;
                    case 29://case "caption":
                        ((OdfCaptionElementData)child.getValue()).writeElement("draw", writer, child.getName());                    
                        break;
                    case 30://case "connector":
                        ((OdfConnectorElement)child.getValue()).writeElement("draw", writer, child.getName());                    
                        break;
                    case 31://case "control":
                        ((ControlElement2)child.getValue()).writeElement("draw", writer, child.getName());                    
                        break;
                    case 32://case "scene":
                        ((SceneElement)child.getValue()).writeElement("dr3d", writer, child.getName());                    
                        break;
                    case 33://case "custom-shape":
                        ((CustomShapeElementData)child.getValue()).writeElement("draw", writer, child.getName());                    
                        break;
                    // The three change names share one branch because all of them hold an
                    // OdfChangeId.
                    case 34://case "change":
                    case 35://case "change-start":
                    case 36://case "change-end":
                        ((OdfChangeId)child.getValue()).writeElement("text", writer, child.getName());                    
                        break;
                     default:break;
                }
            }
        }
        finally
        {
            // Runs even if a child's writeElement throws, and disposes the iterator when it
            // implements IDisposable.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        // Closes the element opened at the top, after the source and all children have been
        // written.
        writer.writeEndElement();
    }

    /**
     * Builds an empty child for a name at positions 2 to 36, appends it to children and returns it
     * so the caller can fill it in. The value types match those parseElement builds for the same
     * names. A source name such as section-source, or any unknown name, throws with the name in
     * the message.
     */
    private NamedValue createChild(String name)
    {
        NamedValue namedValue;
        switch(elementIndex.indexOf(name))
        {
            case 2: //case "h":
                namedValue = new NamedValue("h", new HeadingElement());
                break;
            case 3: //case "p":
                namedValue = new NamedValue("p", new ParagraphElement());
                break;
            case 4: //case "list":
                namedValue = new NamedValue("list", new ListElement());
                break;
            case 5: //case "numbered-paragraph":
                namedValue = new NamedValue("numbered-paragraph", new NumberedParagraphElement());
                break;
            case 6: //case "table":
                namedValue = new NamedValue("table", new TableElement());
                break;
            case 7: //case "a":
                namedValue = new NamedValue("a", new FrameElement());
                break;
            case 8: //case "section":
                namedValue = new NamedValue("section", new SectionElement());
                break;
            case 9: //case "soft-page-break":
                namedValue = new NamedValue("soft-page-break", new PlainElement2());
                break;
            case 10: //case "table-of-content":
                namedValue = new NamedValue("table-of-content", new TableOfContent());
                break;
            case 11: //case "illustration-index":
                namedValue = new NamedValue("illustration-index", new IllustrationIndex());
                break;
            case 12: //case "table-index":
                namedValue = new NamedValue("table-index", new TableIndexElement());
                break;
            case 13: //case "object-index":
                namedValue = new NamedValue("object-index", new ObjectIndex());
                break;
            case 14: //case "user-index":
                namedValue = new NamedValue("user-index", new UserIndexElement());
                break;
            case 15: //case "alphabetical-index":
                namedValue = new NamedValue("alphabetical-index", new AlphabeticalIndexSourceElement());
                break;
            case 16: //case "bibliography":
                namedValue = new NamedValue("bibliography", new OdfBibliographySource());
                break;
            case 17: //case "rect":
                namedValue = new NamedValue("rect", new MathElementFactory());
                break;
            case 18: //case "line":
                namedValue = new NamedValue("line", new DrawLineElement());
                break;
            case 19: //case "polyline":
                namedValue = new NamedValue("polyline", new PolygonElement());
                break;
            case 20: //case "polygon":
                namedValue = new NamedValue("polygon", new PolygonElement());
                break;
            case 21: //case "regular-polygon":
                namedValue = new NamedValue("regular-polygon", new RegularPolygonElement());
                break;
            case 22: //case "path":
                namedValue = new NamedValue("path", new PathElement());
                break;
            case 23: //case "circle":
                namedValue = new NamedValue("circle", new CircleElement());
                break;
            case 24: //case "ellipse":
                namedValue = new NamedValue("ellipse", new EllipseElementData());
                break;
            case 25: //case "g":
                namedValue = new NamedValue("g", new GroupElement());
                break;
            case 26: //case "page-thumbnail":
                namedValue = new NamedValue("page-thumbnail", new ShapeElement3());
                break;
            case 27: //case "frame":
                namedValue = new NamedValue("frame", new FrameElement2());
                break;
            case 28: //case "measure":
                namedValue = new NamedValue("measure", new MeasureElementData());
                break;
            case 29: //case "caption":
                namedValue = new NamedValue("caption", new OdfCaptionElementData());
                break;
            case 30: //case "connector":
                namedValue = new NamedValue("connector", new OdfConnectorElement());
                break;
            case 31: //case "control":
                namedValue = new NamedValue("control", new ControlElement2());
                break;
            case 32: //case "scene":
                namedValue = new NamedValue("scene", new SceneElement());
                break;
            case 33: //case "custom-shape":
                namedValue = new NamedValue("custom-shape", new CustomShapeElementData());
                break;
            case 34: //case "change":
                namedValue = new NamedValue("change", new OdfChangeId());
                break;
            case 35: //case "change-start":
                namedValue = new NamedValue("change-start", new OdfChangeId());
                break;
            case 36: //case "change-end":
                namedValue = new NamedValue("change-end", new OdfChangeId());
                break;

            default: throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
        }
        // The child is appended here, so a caller that also added the returned value would make
        // writeElement output it twice.
        children.addItem(namedValue);
        return namedValue;
    }

    /**
     * Creates and stores the single source for section-source or dde-source. A second call, even
     * with the other name, throws because source is already set. Unlike createChild, it does not
     * touch children.
     */
    private NamedValue createSource(String name)
    {
        if(source != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Source already is initialized.");
        }
        // The duplicate check runs before the name check. A bad name on a second call therefore
        // reports the duplicate, not the wrong name.
        switch(elementIndex.indexOf(name))
        {
            case 0: //case "section-source":
                source = new NamedValue("section-source", new SectionSource());
                break;
            case 1: //case "dde-source":
                source = new NamedValue("dde-source", new DefaultStyleElement2());
                break;
            default: throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
        }
        return source;
    }

}
