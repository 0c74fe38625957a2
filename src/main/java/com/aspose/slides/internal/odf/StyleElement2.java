/*
 * Reads an element carrying a style:family attribute and property children of eleven known kinds
 * from an XmlReader, and writes it back through a UriMappingWriter. Parsing stores the family as
 * an int code from StyleFamilyMap, then turns each recognised child into its typed property
 * object, held in properties under a fixed name; unrecognised children are passed over with
 * reader.skip and are not kept. createProperties, reached through propertyFactory, appends an
 * empty property child by name. writeElement always writes style:family and then every property
 * child with the style prefix in stored order, while getFamily and getProperties expose the parsed
 * result.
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

public class StyleElement2 extends ElementBase3
{
    /**
     * Code from StyleFamilyMap; 0 after reset and written by writeElement even when the attribute
     * was not read.
     */
    private int family;
    /**
     * Property children in parse or creation order, each named with one of table entries 0 to 10.
     */
    private List<NamedValue> properties;
    private NamedValue.Factory propertyFactory;

    @Override
    protected void parseElement(XmlReader reader) {
        // Kept before the loop because reading children moves the reader off this element.
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // skipped is set only after skip has consumed an unrecognised child.
        boolean skipped = false;
        // after a skip the reader already stands on the next node, so no further read is needed
        while (((skipped && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getName(), name))) {
            // Trace: an unknown child is skipped and the reader lands on the node after it with
            // skipped true, so the next test uses that node without reading; if it is this
            // element's closing tag the loop ends there.
            skipped = false;
            boolean handled = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Table entries 0 to 10 are the child names; a match builds the typed object
                // directly from the reader and stores it under the same fixed name.
                switch (familyAttributeTable.indexOf(reader.getName())) {
                    case 0:
                        ChartProperties chartProperties = new ChartProperties(reader);
                        this.properties.addItem(new NamedValue("chart-properties", chartProperties));
                        handled = true;
                        break;
                    case 1:
                        GraphicProperties graphicProperties = new GraphicProperties(reader);
                        this.properties.addItem(new NamedValue("graphic-properties", graphicProperties));
                        handled = true;
                        break;
                    case 2:
                        TableCellProperties tableCellProperties = new TableCellProperties(reader);
                        this.properties.addItem(new NamedValue("table-cell-properties", tableCellProperties));
                        handled = true;
                        break;
                    case 3:
                        StyleParagraphProperties styleParagraphProperties = new StyleParagraphProperties(reader);
                        this.properties.addItem(new NamedValue("paragraph-properties", styleParagraphProperties));
                        handled = true;
                        break;
                    case 4:
                        TextProperties textProperties = new TextProperties(reader);
                        this.properties.addItem(new NamedValue("text-properties", textProperties));
                        handled = true;
                        break;
                    case 5:
                        SectionProperties sectionProperties = new SectionProperties(reader);
                        this.properties.addItem(new NamedValue("section-properties", sectionProperties));
                        handled = true;
                        break;
                    case 6:
                        RubyProperties rubyProperties = new RubyProperties(reader);
                        this.properties.addItem(new NamedValue("ruby-properties", rubyProperties));
                        handled = true;
                        break;
                    case 7:
                        TableStyleProperties tableStyleProperties = new TableStyleProperties(reader);
                        this.properties.addItem(new NamedValue("table-properties", tableStyleProperties));
                        handled = true;
                        break;
                    case 8:
                        TableColumnProperties tableColumnProperties = new TableColumnProperties(reader);
                        this.properties.addItem(new NamedValue("table-column-properties", tableColumnProperties));
                        handled = true;
                        break;
                    case 9:
                        TableRowStyleProperties tableRowStyleProperties = new TableRowStyleProperties(reader);
                        this.properties.addItem(new NamedValue("table-row-properties", tableRowStyleProperties));
                        handled = true;
                        break;
                    case 10:
                        PresentationBackgroundElement presentationBackgroundElement = new PresentationBackgroundElement(reader);
                        this.properties.addItem(new NamedValue("drawing-page-properties", presentationBackgroundElement));
                        handled = true;
                        break;
                }
                // Unrecognised children, including one whose name is style:family, are consumed by
                // skip and dropped, unlike the AnyElement handling in SectionProperties.
                if (!handled) {
                    reader.skip();
                    skipped = true;
                }
            } else {
                // Non-element nodes lead to a plain read on the next pass because skipped is
                // false.
                continue;
            }
        }
    }

    /**
     * Only style:family is kept, looked up first by the getName name and then by the normalized
     * name. Every other attribute is dropped.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String prefix = reader.getPrefix();
            if ("xmlns".equals(prefix)) {
                continue;
            } else {
                boolean matched = true;
                switch (familyAttributeTable.indexOf(reader.getName()))
                {
                    case 11:
                        // A repeated style:family overwrites the earlier code, so the last one
                        // read wins.
                        this.family = StyleFamilyMap.parse(reader.getValue());
                        break;
                    default:
                        matched = false;
                        break;
                }
                if (!matched) {
                    String attributeName = qualifiedName(reader);
                    switch (familyAttributeTable.indexOf(attributeName))
                    {
                        case 11:
                            this.family = StyleFamilyMap.parse(reader.getValue());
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
     * Indices 0 to 10 are child element names and 11 is the only kept attribute; every switch in
     * the class relies on this order, so inserting an entry shifts all the case numbers.
     */
    private static final AttributeNameTable familyAttributeTable = new AttributeNameTable("chart-properties", "graphic-properties", "table-cell-properties", "paragraph-properties", "text-properties", "section-properties", "ruby-properties", "table-properties", "table-column-properties", "table-row-properties", "drawing-page-properties", "style:family");

    public StyleElement2(XmlReader reader) {
        parseFrom(reader);
    }

    public StyleElement2() {
        initDefaults();
    }

    @Override
    protected void reset() {
        this.family = 0;
        this.properties = new List<NamedValue>();
    }

    @Override
    protected void initDelegates() {
        // create forwards to createProperties, so a holder of the factory can add an empty
        // property child by its name.
        propertyFactory = new NamedValue.Factory() {
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleStyleContentElementData.AddStylePropertiesInternal(System.String)"; }
            @Override
            public final NamedValue create(String localName) {
                return createProperties(localName);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter uriMappingWriter, String name) {
        uriMappingWriter.writeStartElement(prefix, name, null);
        // Written unconditionally, so an element read without style:family is written with
        // whatever StyleFamilyMap.format gives for 0.
        uriMappingWriter.writeUriAttribute("style:family", StyleFamilyMap.format(this.family));
        Iterator<NamedValue> it = this.properties.iterator();
        try {
            while (it.hasNext()) {
                NamedValue next = it.next();
                // The stored name selects the cast; each case writes with the style prefix and the
                // stored name, so a TextProperties stored under "text-properties" is written as a
                // text-properties element in the style prefix.
                switch (familyAttributeTable.indexOf(next.getName()))
                {
                    case 0:
                        ((ChartProperties) next.getValue()).writeElement("style", uriMappingWriter, next.getName());
                        break;
                    case 1:
                        ((GraphicProperties) next.getValue()).writeElement("style", uriMappingWriter, next.getName());
                        break;
                    case 2:
                        ((TableCellProperties) next.getValue()).writeElement("style", uriMappingWriter, next.getName());
                        break;
                    case 3:
                        ((StyleParagraphProperties) next.getValue()).writeElement("style", uriMappingWriter, next.getName());
                        break;
                    case 4:
                        ((TextProperties) next.getValue()).writeElement("style", uriMappingWriter, next.getName());
                        break;
                    case 5:
                        ((SectionProperties) next.getValue()).writeElement("style", uriMappingWriter, next.getName());
                        break;
                    case 6:
                        ((RubyProperties) next.getValue()).writeElement("style", uriMappingWriter, next.getName());
                        break;
                    case 7:
                        ((TableStyleProperties) next.getValue()).writeElement("style", uriMappingWriter, next.getName());
                        break;
                    case 8:
                        ((TableColumnProperties) next.getValue()).writeElement("style", uriMappingWriter, next.getName());
                        break;
                    case 9:
                        ((TableRowStyleProperties) next.getValue()).writeElement("style", uriMappingWriter, next.getName());
                        break;
                    case 10:
                        ((PresentationBackgroundElement) next.getValue()).writeElement("style", uriMappingWriter, next.getName());
                        break;
                }
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable, and the finally block
            // runs even if a child fails to write.
            if (TypeCasts.isDisposableIterator(it, IDisposable.class)) {
                ((IDisposable) it).dispose();
            }
        }
        uriMappingWriter.writeEndElement();
    }

    private NamedValue createProperties(String str) {
        NamedValue namedValue;
        // Example: "ruby-properties" gives index 6 and appends a new RubyProperties;
        // "style:family" gives index 11 and, like any name not among entries 0 to 10, throws
        // "Wrong element".
        switch (familyAttributeTable.indexOf(str))
        {
            case 0:
                namedValue = new NamedValue("chart-properties", new ChartProperties());
                break;
            case 1:
                namedValue = new NamedValue("graphic-properties", new GraphicProperties());
                break;
            case 2:
                namedValue = new NamedValue("table-cell-properties", new TableCellProperties());
                break;
            case 3:
                namedValue = new NamedValue("paragraph-properties", new StyleParagraphProperties());
                break;
            case 4:
                namedValue = new NamedValue("text-properties", new TextProperties());
                break;
            case 5:
                namedValue = new NamedValue("section-properties", new SectionProperties());
                break;
            case 6:
                namedValue = new NamedValue("ruby-properties", new RubyProperties());
                break;
            case 7:
                namedValue = new NamedValue("table-properties", new TableStyleProperties());
                break;
            case 8:
                namedValue = new NamedValue("table-column-properties", new TableColumnProperties());
                break;
            case 9:
                namedValue = new NamedValue("table-row-properties", new TableRowStyleProperties());
                break;
            case 10:
                namedValue = new NamedValue("drawing-page-properties", new PresentationBackgroundElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", str));
        }
        // The new child goes after any existing ones and is also returned so the caller can fill
        // it in.
        this.properties.addItem(namedValue);
        return namedValue;
    }

    /**
     * Returns the raw StyleFamilyMap code, 0 if no family was read.
     */
    public final int getFamily() {
        return this.family;
    }

    /**
     * Returns the property children as an array in the order they were added.
     */
    public final NamedValue[] getProperties() {
        return this.properties.toArray(new NamedValue[0]);
    }
}
