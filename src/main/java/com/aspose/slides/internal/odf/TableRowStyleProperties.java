/*
 * Reads and writes the row-level properties of an ODF table row style: row heights, background
 * colour, break and keep settings, a background-image child, and any other child elements. Parsing
 * runs from parseElement into readAttributes, which maps each attribute name through the shared
 * attributeLookup table to a field. The child loop then stores a background-image child in
 * backgroundImage and every other child in anyElements. reset sets the unset markers (-1 for the
 * tri-state byte, 0 for the enum ints). writeElement checks those markers and omits unset
 * attributes. The anyElements list is created only in reset.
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
 * Relies on ElementBase3 for parseFrom, initDefaults, parseTriState and qualifiedName; both
 * constructors hand off to those inherited methods.
 */
public class TableRowStyleProperties extends ElementBase3 {
    private java.lang.String rowHeight;
    private java.lang.String minRowHeight;
    /**
     * Tri-state flag filled by parseTriState: -1 means unset and is skipped on write, 1 writes
     * "true", and any other value writes "false".
     */
    private byte useOptimalRowHeight;
    private java.lang.String backgroundColor;
    /**
     * Enum codes produced by BreakBeforeMode, BreakAfterMode and KeepTogetherConverter; 0 is the
     * unset value that reset assigns and writeElement omits.
     */
    private int breakBefore;
    private int breakAfter;
    private int keepTogether;
    /**
     * Holds only the last background-image child read; a second such child replaces the first.
     */
    private BitmapFillElement backgroundImage;
    /**
     * Child elements other than background-image, kept in document order so writeElement can emit
     * them again.
     */
    private List<AnyElement> anyElements;
    /**
     * Delegate objects created in initDelegates; each reports a fixed identifier string through
     * getDelegateId.
     */
    private BitmapFillElement.EndHandler addBackgroundImageDelegate;
    private BitmapFillElement.StartHandler setBackgroundImageDelegate;
    private ElementDataBase.ElementAdder addAnyElementDelegate;
    private AnyElement.AnyElementAppender appendAnyElementDelegate;
    /**
     * Index 0 is compared with child-element local names and indexes 1 to 7 with attribute names;
     * the case numbers in parseElement and readAttributes depend on this order, so inserting an
     * entry shifts every case.
     */
    private final static AttributeNameTable attributeLookup = new AttributeNameTable("background-image", "style:row-height", "style:min-row-height", "style:use-optimal-row-height", "fo:background-color", "fo:break-before", "fo:break-after", "fo:keep-together");

    @Override
    protected void parseElement(XmlReader r) {
        // Despite its name, nsUri holds the local name of the element being parsed; the loop below
        // stops at the first end tag with that same local name.
        String nsUri = r.getLocalName();
        // readAttributes leaves the reader back on the element, so the empty-element check below
        // tests the element and not its last attribute.
        readAttributes(r);
        // A self-closing element has no children and no end tag, so returning here keeps read()
        // from consuming content that follows it.
        if (r.isEmptyElement()) {
            //it is an empty element
            return;
        }
        boolean skipRead = false;
        // If read() returns false at end of input, the loop ends without finding the matching end
        // tag and keeps whatever was collected so far.
        while ((skipRead && !r.isEof()) || r.read()) {
            skipRead = false;
            switch (r.getNodeType()) {
                case XmlReader.ELEMENT:
                    //Start element
                    switch (TableRowStyleProperties.attributeLookup.indexOf(r.getLocalName()))
                    {
                        case 0: //style:background-image

                            // The BitmapFillElement constructor consumes the child from the
                            // reader; local names carry no prefix, so among the table entries only
                            // index 0 can match here.
                            backgroundImage = new BitmapFillElement(r);

                            break;
                        default:
                            // Unrecognised children are wrapped as AnyElement so they are written
                            // back out instead of being lost.
                            AnyElement anyElement = new AnyElement(r);
                            anyElements.addItem(anyElement);
                            break;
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
            // Namespace declarations are not style properties and are skipped before the lookup.
            if ("xmlns".equals(r.getPrefix())) {
                continue;
            }
            boolean attribFound = true;
            // The first pass matches the name as written; for example "style:row-height" hits
            // index 1 and its raw value is stored unchanged.
            switch (TableRowStyleProperties.attributeLookup.indexOf(r.getName()))
            {
                case 1: //style:row-height

                    this.rowHeight = r.getValue();

                    break;
                case 2: //style:min-row-height

                    this.minRowHeight = r.getValue();

                    break;
                case 3: //style:use-optimal-row-height

                    this.useOptimalRowHeight = parseTriState(r.getValue());

                    break;
                case 4: //fo:background-color

                    this.backgroundColor = r.getValue();

                    break;
                case 5: //fo:break-before

                    this.breakBefore = BreakBeforeMode.parse(r.getValue());

                    break;
                case 6: //fo:break-after

                    this.breakAfter = BreakAfterMode.parse(r.getValue());

                    break;
                case 7: //fo:keep-together

                    this.keepTogether = KeepTogetherConverter.parse(r.getValue());

                    break;
                default:
                    attribFound = false;
                    break;

            }
            // When the written name matches nothing, the lookup is retried with qualifiedName(r);
            // names that still match nothing, and the prefix-less "background-image" at index 0,
            // are ignored.
            if (!attribFound)
            {
                switch (TableRowStyleProperties.attributeLookup.indexOf(qualifiedName(r)))
                {
                    case 1: //style:row-height

                        this.rowHeight = r.getValue();

                        break;
                    case 2: //style:min-row-height

                        this.minRowHeight = r.getValue();

                        break;
                    case 3: //style:use-optimal-row-height

                        this.useOptimalRowHeight = parseTriState(r.getValue());

                        break;
                    case 4: //fo:background-color

                        this.backgroundColor = r.getValue();

                        break;
                    case 5: //fo:break-before

                        this.breakBefore = BreakBeforeMode.parse(r.getValue());

                        break;
                    case 6: //fo:break-after

                        this.breakAfter = BreakAfterMode.parse(r.getValue());

                        break;
                    case 7: //fo:keep-together

                        this.keepTogether = KeepTogetherConverter.parse(r.getValue());

                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, which parseElement needs
        // before calling isEmptyElement and read().
        r.moveToElement();
    }


    public TableRowStyleProperties(XmlReader r) {
        parseFrom(r);
    }
    public TableRowStyleProperties() {
        initDefaults();
    }


    @Override
    protected void reset() {
        // Marks the tri-state and every enum field as unset; anyElements exists only after this
        // runs, so parsing and writeElement depend on it.
        this.useOptimalRowHeight = -1;
        this.breakBefore = 0;
        this.breakAfter = 0;
        this.keepTogether = 0;
        this.anyElements = new List<AnyElement>();
    }

    @Override
    protected void initDelegates() {
        // Only appendAnyElementDelegate overrides invoke, forwarding each AnyElement to
        // addAnyElement; the other three delegates only supply an identifier.
        addBackgroundImageDelegate = new BitmapFillElement.EndHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTableRowPropertiesContentElementData.AddBackgroundImageInternal()";
            }
        };
        setBackgroundImageDelegate = new BitmapFillElement.StartHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTableRowPropertiesContentElementData.SetBackgroundImageInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_BackgroundImageElementData)";
            }
        };
        addAnyElementDelegate = new ElementDataBase.ElementAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTableRowPropertiesContentElementData.AddAnyElementInternal()";
            }
        };
        appendAnyElementDelegate = new AnyElement.AnyElementAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTableRowPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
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
        // The caller chooses the namespace and element name; each attribute is written only when
        // it differs from the unset value that reset gives it.
        w.writeStartElement(nsUri, elementName, null);
        if (rowHeight != null) {
            w.writeUriAttribute("style:row-height", rowHeight);
        }

        if (minRowHeight != null) {
            w.writeUriAttribute("style:min-row-height", minRowHeight);
        }

        if (useOptimalRowHeight != -1) {
            // Example: 1 writes "true", 0 writes "false", and -1 writes nothing.
            w.writeUriAttribute("style:use-optimal-row-height", (useOptimalRowHeight == 1) ? "true" : "false");
        }

        if (backgroundColor != null) {
            w.writeUriAttribute("fo:background-color", backgroundColor);
        }

        if (breakBefore != 0) {
            w.writeUriAttribute("fo:break-before", BreakBeforeMode.format(breakBefore));
        }

        if (breakAfter != 0) {
            w.writeUriAttribute("fo:break-after", BreakAfterMode.format(breakAfter));
        }

        if (keepTogether != 0) {
            w.writeUriAttribute("fo:keep-together", KeepTogetherConverter.format(keepTogether));
        }

        if (backgroundImage != null) {
            // The background image is written with the "style" prefix and the name
            // "background-image", ahead of the preserved children.
            backgroundImage.writeElement("style", w, "background-image");
        }
        // Preserved children are written in the order they were read, with empty strings passed
        // for the namespace and name.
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
        w.writeEndElement();
    }

    /**
     * Returns the raw attribute text, or null when the attribute was absent.
     */
    public final java.lang.String getRowHeight() {
        return rowHeight;
    }

    public final void setRowHeight(java.lang.String value) {
        // A null value makes writeElement omit style:row-height.
        rowHeight = value;
    }
}
