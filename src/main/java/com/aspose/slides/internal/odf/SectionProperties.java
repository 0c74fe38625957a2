/*
 * Reads an element's attributes and children from an XmlReader and writes them back through a
 * UriMappingWriter. Six attributes are kept in fields (three strings, a boolean, a tri-state byte
 * and an int code), and any other attribute is dropped. Children matching the first three table
 * entries become BitmapFillElement, Columns or NotesConfigurationElement objects held in elements
 * under a fixed name, and any other child is kept as an AnyElement. createStyleElement, reached
 * through strictElementFactory, appends an empty known child by name. Writing emits the
 * attributes, then all known children, then all other children, so the two groups are not
 * interleaved as they were read.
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

public class SectionProperties extends ElementBase3
{
    /**
     * backgroundColor, marginLeft and marginRight keep the raw attribute text; while one is null
     * writeElement writes nothing for it.
     */
    private String backgroundColor;
    private String marginLeft;
    private String marginRight;
    /**
     * Always written, as "false" when the attribute was not read.
     */
    private boolean protect;
    // -1 when the attribute is absent, otherwise 0 or 1
    private byte dontBalanceTextColumns;
    /**
     * Code from WritingModeConverter; 0 after reset, and the attribute is omitted while it is 0.
     */
    private int writingMode;
    /**
     * Known children as name/value pairs whose name is one of table entries 0 to 2; writeElement
     * uses that name to choose the cast and the prefix.
     */
    private List<NamedValue> elements;
    private List<AnyElement> anyElements;
    private NamedValue.Factory strictElementFactory;
    private ElementDataBase.ElementAdder anyElementHandler;
    private AnyElement.AnyElementAppender appendAnyElementHandler;

    @Override
    protected void parseElement(XmlReader reader) {
        // Kept before the loop because reading children moves the reader off this element.
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // skipped is always false when tested, so each pass simply calls read until it fails or
        // the matching end tag arrives.
        for (boolean skipped = false; (!skipped || !reader.isEof()) ? reader.read() : false; skipped = false) {
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(reader.getName(), name)) {
                return;
            }
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Children are looked up in the same table as attributes; only indices 0 to 2 are
                // child names, so an attribute-like name falls to the default branch.
                switch (sectionAttributeTable.indexOf(reader.getName())) {
                    case 0:
                        BitmapFillElement bitmapFillElement = new BitmapFillElement(reader);
                        // The stored name must equal table entry 0 so writeElement can cast the
                        // value back to BitmapFillElement.
                        this.elements.addItem(new NamedValue("background-image", bitmapFillElement));
                        break;
                    case 1:
                        Columns columns = new Columns(reader);
                        this.elements.addItem(new NamedValue("columns", columns));
                        break;
                    case 2:
                        NotesConfigurationElement notesConfigurationElement = new NotesConfigurationElement(reader);
                        this.elements.addItem(new NamedValue("notes-configuration", notesConfigurationElement));
                        break;
                    default:
                        // Unknown children are kept and written back, unlike unknown attributes.
                        AnyElement anyElement = new AnyElement(reader);
                        this.anyElements.addItem(anyElement);
                        break;
                }
            } else {
                // Text, whitespace and other non-element nodes are passed over.
                continue;
            }
        }
    }

    /**
     * Lookup first tries the name from getName, then the normalized name. An attribute that
     * matches neither is dropped and not written back, unlike unknown child elements.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String prefix = reader.getPrefix();
            if ("xmlns".equals(prefix)) {
                continue;
            } else {
                boolean matched = true;
                switch (sectionAttributeTable.indexOf(reader.getName()))
                {
                    // A repeated attribute overwrites the earlier value, so the last one read
                    // wins.
                    case 3:
                        this.backgroundColor = reader.getValue();
                        break;
                    case 4:
                        this.marginLeft = reader.getValue();
                        break;
                    case 5:
                        this.marginRight = reader.getValue();
                        break;
                    case 6:
                        this.protect = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 7:
                        this.dontBalanceTextColumns = parseTriState(reader.getValue());
                        break;
                    case 8:
                        this.writingMode = WritingModeConverter.parse(reader.getValue());
                        break;
                    default:
                        matched = false;
                        break;
                }
                if (!matched) {
                    String attributeName = qualifiedName(reader);
                    switch (sectionAttributeTable.indexOf(attributeName))
                    {
                        case 3:
                            this.backgroundColor = reader.getValue();
                            break;
                        case 4:
                            this.marginLeft = reader.getValue();
                            break;
                        case 5:
                            this.marginRight = reader.getValue();
                            break;
                        case 6:
                            this.protect = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                            break;
                        case 7:
                            this.dontBalanceTextColumns = parseTriState(reader.getValue());
                            break;
                        case 8:
                            this.writingMode = WritingModeConverter.parse(reader.getValue());
                            break;
                    }
                }
            }
        }
        // Returns the reader to the element node so the isEmptyElement test in parseElement
        // applies to the element.
        reader.moveToElement();
    }

    /**
     * Indices 0 to 2 are child element names and 3 to 8 attribute names; the case numbers in every
     * switch of the class depend on this order, so inserting an entry shifts them all.
     */
    private static final AttributeNameTable sectionAttributeTable = new AttributeNameTable("background-image", "columns", "notes-configuration", "fo:background-color", "fo:margin-left", "fo:margin-right", "style:protect", "text:dont-balance-text-columns", "style:writing-mode");

    public SectionProperties(XmlReader reader) {
        parseFrom(reader);
    }

    public SectionProperties() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // -1 marks text:dont-balance-text-columns as not read, so writeElement leaves it out.
        this.dontBalanceTextColumns = -1;
        this.writingMode = 0;
        this.elements = new List<NamedValue>();
        this.anyElements = new List<AnyElement>();
    }

    @Override
    protected void initDelegates() {
        // create forwards to createStyleElement, so a holder of the factory can add an empty known
        // child by its name.
        strictElementFactory = new NamedValue.Factory() {
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleSectionPropertiesContentElementData.AddStrictElementInternal(System.String)"; }
            @Override
            public final NamedValue create(String localName) {
                return createStyleElement(localName);
            }
        };
        // anyElementHandler only supplies a delegate id; the append method of
        // appendAnyElementHandler adds to the same anyElements list that parsing fills.
        anyElementHandler = new ElementDataBase.ElementAdder() {
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleSectionPropertiesContentElementData.AddAnyElementInternal()"; }
        };
        appendAnyElementHandler = new AnyElement.AnyElementAppender() {
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleSectionPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)"; }
            @Override
            public final void append(AnyElement anyElement) {
                addAnyElement(anyElement);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter uriMappingWriter, String name) {
        uriMappingWriter.writeStartElement(prefix, name, null);
        if (this.backgroundColor != null) {
            uriMappingWriter.writeUriAttribute("fo:background-color", this.backgroundColor);
        }
        if (this.marginLeft != null) {
            uriMappingWriter.writeUriAttribute("fo:margin-left", this.marginLeft);
        }
        if (this.marginRight != null) {
            uriMappingWriter.writeUriAttribute("fo:margin-right", this.marginRight);
        }
        uriMappingWriter.writeUriAttribute("style:protect", this.protect ? "true" : "false");
        // A stored 1 writes "true", 0 writes "false", and -1 writes nothing.
        if (this.dontBalanceTextColumns != -1) {
            uriMappingWriter.writeUriAttribute("text:dont-balance-text-columns", this.dontBalanceTextColumns == 1 ? "true" : "false");
        }
        if (this.writingMode != 0) {
            uriMappingWriter.writeUriAttribute("style:writing-mode", WritingModeConverter.format(this.writingMode));
        }
        Iterator<NamedValue> it = this.elements.iterator();
        try {
            while (it.hasNext()) {
                NamedValue next = it.next();
                // Stored names come only from parseElement and createStyleElement, so each one
                // hits a case; notes-configuration is written with the text prefix and the other
                // two with style.
                switch (sectionAttributeTable.indexOf(next.getName()))
                {
                    case 0:
                        ((BitmapFillElement) next.getValue()).writeElement("style", uriMappingWriter, next.getName());
                        break;
                    case 1:
                        ((Columns) next.getValue()).writeElement("style", uriMappingWriter, next.getName());
                        break;
                    case 2:
                        ((NotesConfigurationElement) next.getValue()).writeElement("text", uriMappingWriter, next.getName());
                        break;
                }
            }
        } finally {
            if (TypeCasts.isDisposableIterator(it, IDisposable.class)) {
                ((IDisposable) it).dispose();
            }
        }
        // Other children follow all known children, whatever their original position.
        Iterator<AnyElement> it2 = this.anyElements.iterator();
        try {
            while (it2.hasNext()) {
                it2.next().writeElement("", uriMappingWriter, "");
            }
        } finally {
            if (TypeCasts.isDisposableIterator(it2, IDisposable.class)) {
                ((IDisposable) it2).dispose();
            }
        }
        uriMappingWriter.writeEndElement();
    }

    private void addAnyElement(AnyElement anyElement) {
        this.anyElements.addItem(anyElement);
    }

    private NamedValue createStyleElement(String str) {
        NamedValue namedValue;
        // Example: "columns" gives index 1 and appends a new Columns under "columns";
        // "fo:margin-left" gives index 4 and, like any name not among entries 0 to 2, throws
        // "Wrong element".
        switch (sectionAttributeTable.indexOf(str))
        {
            case 0:
                namedValue = new NamedValue("background-image", new BitmapFillElement());
                break;
            case 1:
                namedValue = new NamedValue("columns", new Columns());
                break;
            case 2:
                namedValue = new NamedValue("notes-configuration", new NotesConfigurationElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", str));
        }
        // The new child is appended after any existing ones and also returned so the caller can
        // fill it in.
        this.elements.addItem(namedValue);
        return namedValue;
    }
}
