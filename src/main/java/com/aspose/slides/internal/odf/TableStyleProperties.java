/*
 * Reads and writes the table-level properties of an ODF table style: width, alignment, margins,
 * page number, breaks, background, shadow, keep, border model, writing mode and display. Parsing
 * runs from parseElement into readAttributes, which resolves each attribute name through
 * attributeLookup to a field. The child loop then routes a background-image child to
 * backgroundImage and every other child to anyElements. reset sets the unset markers (0 for the
 * enum ints, -1 for the two tri-state bytes). writeElement checks those markers to decide which
 * optional attributes to emit. The anyElements list is created only in reset, so it must run
 * before parsing or writing.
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
 * Depends on ElementBase3 for parseFrom, initDefaults, parseTriState and qualifiedName; the two
 * constructors hand off to those inherited methods.
 */
public class TableStyleProperties extends ElementBase3 {
    /**
     * Raw attribute strings, stored and written back without unit parsing.
     */
    private java.lang.String width;
    private java.lang.String relativeWidth;
    /**
     * TableAlignment code; 0 is the unset value assigned by reset and skipped on write.
     */
    private int alignment;
    /**
     * The four side margins and the shorthand fo:margin are independent fields; setting one never
     * changes another, and each is written only when non-null.
     */
    private java.lang.String marginLeft;
    private java.lang.String marginRight;
    private java.lang.String marginTop;
    private java.lang.String marginBottom;
    private java.lang.String margin;
    private java.lang.String pageNumber;
    /**
     * Break codes from BreakBeforeMode and BreakAfterMode, with 0 as unset.
     */
    private int breakBefore;
    private int breakAfter;
    private java.lang.String backgroundColor;
    private java.lang.String shadow;
    /**
     * Parsed and formatted with KeepTogetherConverter, the same converter the row style uses for
     * fo:keep-together.
     */
    private int keepWithNext;
    /**
     * Tri-state filled by parseTriState: -1 is unset, 1 writes "true", any other value writes
     * "false".
     */
    private byte mayBreakBetweenRows;
    /**
     * Enum codes from BorderModel and WritingModeConverter, each unset at 0.
     */
    private int borderModel;
    private int writingMode;
    /**
     * Also a parseTriState tri-state, written as "true" or "false" like mayBreakBetweenRows.
     */
    private byte display;
    /**
     * Holds only the last background-image child read; a later one replaces an earlier one.
     */
    private BitmapFillElement backgroundImage;
    /**
     * Other child elements in document order, written after the background image.
     */
    private List<AnyElement> anyElements;
    /**
     * Delegate objects created in initDelegates; each reports a fixed identifier string.
     */
    private BitmapFillElement.EndHandler addBackgroundImageDelegate;
    private BitmapFillElement.StartHandler setBackgroundImageDelegate;
    private ElementDataBase.ElementAdder addAnyElementDelegate;
    private AnyElement.AnyElementAppender appendAnyElementDelegate;
    /**
     * Index 0 is matched against child-element local names and indexes 1 to 18 against attribute
     * names; every case number in readAttributes follows this order, so inserting an entry shifts
     * all later cases.
     */
    private final static AttributeNameTable attributeLookup = new AttributeNameTable("background-image", "style:width", "style:rel-width", "table:align", "fo:margin-left", "fo:margin-right", "fo:margin-top", "fo:margin-bottom", "fo:margin", "style:page-number", "fo:break-before", "fo:break-after", "fo:background-color", "style:shadow", "fo:keep-with-next", "style:may-break-between-rows", "table:border-model", "style:writing-mode", "table:display");

    @Override
    protected void parseElement(XmlReader r) {
        // Despite its name, nsUri holds the element's local name; the loop ends at the first end
        // tag with that same local name.
        String nsUri = r.getLocalName();
        // readAttributes moves the reader back to the element, so isEmptyElement below tests the
        // element itself.
        readAttributes(r);
        // A self-closing element has no children or end tag, so returning here stops read() from
        // consuming content after it.
        if (r.isEmptyElement()) {
            //it is an empty element
            return;
        }
        boolean skipRead = false;
        // If read() returns false at end of input, the loop exits without finding the end tag and
        // keeps what was collected.
        while ((skipRead && !r.isEof()) || r.read()) {
            skipRead = false;
            switch (r.getNodeType()) {
                case XmlReader.ELEMENT:
                    //Start element
                    switch (TableStyleProperties.attributeLookup.indexOf(r.getLocalName()))
                    {
                        // Local names carry no prefix, so only the prefix-less entry at index 0
                        // can match a child element; the BitmapFillElement constructor consumes
                        // that child from the reader.
                        case 0:
                            backgroundImage = new BitmapFillElement(r);
                            break;
                        default:
                        {
                            // Any other child is kept as an AnyElement so it is written back
                            // instead of dropped.
                            AnyElement anyElement = new AnyElement(r);
                            anyElements.addItem(anyElement);
                            break;
                        }
                    }
                    break;
                case XmlReader.END_ELEMENT:
                    //End element
                    if (StringHelper.equalsOrdinal(r.getLocalName(), nsUri))
                    {
                        return;
                    }
                    break;
            }
        }
    }

    private void readAttributes(XmlReader r) {
        while (r.moveToNextAttribute()) {
            // Namespace declarations are skipped before the lookup.
            if ("xmlns".equals(r.getPrefix())) {
                continue;
            }
            boolean attribFound = true;
            // The first pass uses the name as written; for example "fo:margin" resolves to index 8
            // and sets margin, while "fo:margin-left" resolves to 4.
            switch (TableStyleProperties.attributeLookup.indexOf(r.getName()))
            {
                case 1: //style:width

                    this.width = r.getValue();

                    break;
                case 2: //style:rel-width

                    this.relativeWidth = r.getValue();

                    break;
                case 3: //table:align

                    this.alignment = TableAlignment.parse(r.getValue());

                    break;
                case 4: //fo:margin-left

                    this.marginLeft = r.getValue();

                    break;
                case 5: //fo:margin-right

                    this.marginRight = r.getValue();

                    break;
                case 6: //fo:margin-top

                    this.marginTop = r.getValue();

                    break;
                case 7: //fo:margin-bottom

                    this.marginBottom = r.getValue();

                    break;
                case 8: //fo:margin

                    this.margin = r.getValue();

                    break;
                case 9: //style:page-number

                    this.pageNumber = r.getValue();

                    break;
                case 10: //fo:break-before

                    this.breakBefore = BreakBeforeMode.parse(r.getValue());

                    break;
                case 11: //fo:break-after

                    this.breakAfter = BreakAfterMode.parse(r.getValue());

                    break;
                case 12: //fo:background-color

                    this.backgroundColor = r.getValue();

                    break;
                case 13: //style:shadow

                    this.shadow = r.getValue();

                    break;
                case 14: //fo:keep-with-next

                    // Example: the string from fo:keep-with-next goes through
                    // KeepTogetherConverter.parse, and writeElement reverses it with
                    // KeepTogetherConverter.format.
                    this.keepWithNext = KeepTogetherConverter.parse(r.getValue());

                    break;
                case 15: //style:may-break-between-rows

                    this.mayBreakBetweenRows = parseTriState(r.getValue());

                    break;
                case 16: //table:border-model

                    this.borderModel = BorderModel.parse(r.getValue());

                    break;
                case 17: //style:writing-mode

                    this.writingMode = WritingModeConverter.parse(r.getValue());

                    break;
                case 18: //table:display

                    this.display = parseTriState(r.getValue());

                    break;
                default:
                    attribFound = false;
                    break;

            }
            // If the written name matched nothing, the lookup is retried with qualifiedName(r);
            // names that still do not match, and index 0, are ignored. When an attribute repeats
            // under either form, the later value overwrites the earlier one.
            if (!attribFound)
            {
                switch (TableStyleProperties.attributeLookup.indexOf(qualifiedName(r)))
                {
                    case 1: //style:width

                        this.width = r.getValue();

                        break;
                    case 2: //style:rel-width

                        this.relativeWidth = r.getValue();

                        break;
                    case 3: //table:align

                        this.alignment = TableAlignment.parse(r.getValue());

                        break;
                    case 4: //fo:margin-left

                        this.marginLeft = r.getValue();

                        break;
                    case 5: //fo:margin-right

                        this.marginRight = r.getValue();

                        break;
                    case 6: //fo:margin-top

                        this.marginTop = r.getValue();

                        break;
                    case 7: //fo:margin-bottom

                        this.marginBottom = r.getValue();

                        break;
                    case 8: //fo:margin

                        this.margin = r.getValue();

                        break;
                    case 9: //style:page-number

                        this.pageNumber = r.getValue();

                        break;
                    case 10: //fo:break-before

                        this.breakBefore = BreakBeforeMode.parse(r.getValue());

                        break;
                    case 11: //fo:break-after

                        this.breakAfter = BreakAfterMode.parse(r.getValue());

                        break;
                    case 12: //fo:background-color

                        this.backgroundColor = r.getValue();

                        break;
                    case 13: //style:shadow

                        this.shadow = r.getValue();

                        break;
                    case 14: //fo:keep-with-next

                        this.keepWithNext = KeepTogetherConverter.parse(r.getValue());

                        break;
                    case 15: //style:may-break-between-rows

                        this.mayBreakBetweenRows = parseTriState(r.getValue());

                        break;
                    case 16: //table:border-model

                        this.borderModel = BorderModel.parse(r.getValue());

                        break;
                    case 17: //style:writing-mode

                        this.writingMode = WritingModeConverter.parse(r.getValue());

                        break;
                    case 18: //table:display

                        this.display = parseTriState(r.getValue());

                        break;

                }
            }
        }
        // Returns the reader from the last attribute to the element node, which parseElement
        // requires before its empty-element check and read loop.
        r.moveToElement();
    }

    public TableStyleProperties(XmlReader r) {
        parseFrom(r);
    }

    public TableStyleProperties() {
        initDefaults();
    }


    @Override
    protected void reset() {
        // Resets every enum field to 0 and both tri-states to -1, the exact values writeElement
        // treats as absent.
        this.alignment = 0;
        this.breakBefore = 0;
        this.breakAfter = 0;
        this.keepWithNext = 0;
        this.mayBreakBetweenRows = -1;
        this.borderModel = 0;
        this.writingMode = 0;
        this.display = -1;
        // anyElements is created only here; parseElement and writeElement use it without a null
        // check.
        this.anyElements = new List<AnyElement>();
    }

    @Override
    protected void initDelegates() {
        addBackgroundImageDelegate = new BitmapFillElement.EndHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTablePropertiesContentElementData.AddBackgroundImageInternal()";
            }
        };
        setBackgroundImageDelegate = new BitmapFillElement.StartHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTablePropertiesContentElementData.SetBackgroundImageInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_BackgroundImageElementData)";
            }
        };
        addAnyElementDelegate = new ElementDataBase.ElementAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTablePropertiesContentElementData.AddAnyElementInternal()";
            }
        };
        // The only delegate that overrides invoke; it forwards each appended AnyElement to
        // addAnyElement, so it ends up in anyElements.
        appendAnyElementDelegate = new AnyElement.AnyElementAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTablePropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
            }

            @Override
            public void invoke(AnyElement obj) {
                addAnyElement(obj);
            }
        };
    }

    private void addAnyElement(AnyElement anyElement) {
        anyElements.addItem(anyElement);
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String nsUri, UriMappingWriter w, String elementName) {
        // The start tag uses the caller's namespace and element name; attributes must all be
        // written before the child elements below.
        w.writeStartElement(nsUri, elementName, null);
        // style:width and style:rel-width are passed to the writer directly, without the null
        // check used for the other string attributes.
        w.writeUriAttribute("style:width", width);
        w.writeUriAttribute("style:rel-width", relativeWidth);
        // Each enum attribute is formatted back to text by the same converter that parsed it, and
        // only when it is non-zero.
        if (alignment != 0) {
            w.writeUriAttribute("table:align", TableAlignment.format(alignment));
        }
        if (marginLeft != null) {
            w.writeUriAttribute("fo:margin-left", marginLeft);
        }
        if (marginRight != null) {
            w.writeUriAttribute("fo:margin-right", marginRight);
        }
        if (marginTop != null) {
            w.writeUriAttribute("fo:margin-top", marginTop);
        }
        if (marginBottom != null) {
            w.writeUriAttribute("fo:margin-bottom", marginBottom);
        }
        if (margin != null) {
            w.writeUriAttribute("fo:margin", margin);
        }
        if (pageNumber != null) {
            w.writeUriAttribute("style:page-number", pageNumber);
        }
        if (breakBefore != 0) {
            w.writeUriAttribute("fo:break-before", BreakBeforeMode.format(breakBefore));
        }
        if (breakAfter != 0) {
            w.writeUriAttribute("fo:break-after", BreakAfterMode.format(breakAfter));
        }
        if (backgroundColor != null) {
            w.writeUriAttribute("fo:background-color", backgroundColor);
        }
        if (shadow != null) {
            w.writeUriAttribute("style:shadow", shadow);
        }
        if (keepWithNext != 0) {
            w.writeUriAttribute("fo:keep-with-next", KeepTogetherConverter.format(keepWithNext));
        }
        // Example: mayBreakBetweenRows 1 writes "true", 0 writes "false", and -1 writes nothing.
        if (mayBreakBetweenRows != -1) {
            w.writeUriAttribute("style:may-break-between-rows", (mayBreakBetweenRows == 1) ? "true" : "false");
        }
        if (borderModel != 0) {
            w.writeUriAttribute("table:border-model", BorderModel.format(borderModel));
        }
        if (writingMode != 0) {
            w.writeUriAttribute("style:writing-mode", WritingModeConverter.format(writingMode));
        }
        if (display != -1) {
            w.writeUriAttribute("table:display", (display == 1) ? "true" : "false");
        }

        // The background image is written with the "style" prefix and the name "background-image",
        // ahead of the preserved children.
        if (backgroundImage != null)
            backgroundImage.writeElement("style", w, "background-image");
        // Preserved children are written in their parsed order, with empty strings passed for the
        // namespace and name.
        Iterator anyElementsIterator = anyElements.iterator();
        try {
            while (anyElementsIterator.hasNext()) {
                ((AnyElement) anyElementsIterator.next()).writeElement("", w, "");
            }
        } finally {
            // the iterator may hold resources that have to be released
            if (TypeCasts.isInstanceOf(anyElementsIterator, IDisposable.class)) {
                ((IDisposable) anyElementsIterator).dispose();
            }
        }
        // Closes the element opened at the start of this method, after all attributes and
        // children.
        w.writeEndElement();
    }
}
