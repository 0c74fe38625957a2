/*
 * Holds a table sort definition: options such as case sensitivity, language, country, algorithm
 * and a target range, plus an ordered list of SortByElement keys. parseElement reads the options
 * through readAttributes, then builds a SortByElement for each sort-by child. writeElement writes
 * the options and then each key as table:sort-by, in list order. reset makes bindStylesToContent
 * true and the key list empty.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class SortElement extends ElementBase3 {
    /**
     * True by default, and written only when false.
     */
    private boolean bindStylesToContent;
    private String targetRangeAddress;
    /**
     * Written on every call as "true" or "false"; it stays false when the attribute is absent on
     * read.
     */
    private boolean caseSensitive;
    private String language;
    private String country;
    private String algorithm;
    /**
     * Keys in the order their sort-by children appeared; they are written back in that same order.
     */
    private List<SortByElement> sortKeys;
    /**
     * Both delegates carry only an identifier string; no other behaviour is defined for them here.
     */
    private SortByElement.Adder addSortByDelegate;
    private SortByElement.Appender appendSortByDelegate;
    /**
     * Index 0 is a child element name used by parseElement; indexes 1 to 6 are attributes.
     * readAttributes has no case 0, so an attribute named sort-by is ignored.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable(
            "sort-by",
            "table:bind-styles-to-content",
            "table:target-range-address",
            "table:case-sensitive",
            "table:language",
            "table:country",
            "table:algorithm"
    );

    public SortElement(XmlReader reader) {
        parseFrom(reader);
    }

    public SortElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        this.bindStylesToContent = true;
        this.sortKeys = new List<>();
    }

    @Override
    protected void initDelegates() {
        this.addSortByDelegate = new SortByElement.Adder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SortElementData.AddSortByInternal()";
            }
        };

        this.appendSortByDelegate = new SortByElement.Appender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SortElementData.AppendSortByInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SortByElementData)";
            }
        };

    }

    @Override
    protected void createChildren() {

    }

    @Override
    public void writeElement(String s, UriMappingWriter uriMappingWriter, String s2) {
        uriMappingWriter.writeStartElement(s, s2, null);
        // Left out at the default of true, so a value read as true round-trips without the
        // attribute.
        if (!this.bindStylesToContent) {
            uriMappingWriter.writeUriAttribute("table:bind-styles-to-content", this.bindStylesToContent ? "true" : "false");
        }

        // Optional attributes that are null are not written.
        if (this.targetRangeAddress != null) {
            uriMappingWriter.writeUriAttribute("table:target-range-address", this.targetRangeAddress);
        }

        uriMappingWriter.writeUriAttribute("table:case-sensitive", this.caseSensitive ? "true" : "false");
        if (this.language != null) {
            uriMappingWriter.writeUriAttribute("table:language", this.language);
        }

        if (this.country != null) {
            uriMappingWriter.writeUriAttribute("table:country", this.country);
        }

        if (this.algorithm != null) {
            uriMappingWriter.writeUriAttribute("table:algorithm", this.algorithm);
        }

        // Each key writes itself with the table prefix and the name sort-by.
        Iterator iterator = this.sortKeys.iterator();
        try {
            while (iterator.hasNext()) {
                SortByElement i = (SortByElement) iterator.next();
                i.writeElement("table", uriMappingWriter, "sort-by");
            }
        } finally {
            // The iterator is disposed when it supports IDisposable, even if writing a key throws.
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }

        }

        uriMappingWriter.writeEndElement();
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // The first lookup uses the name as written; the default branch retries the same cases
            // with qualifiedName(reader).
            switch (attributeNames.indexOf(reader.getName())) {
                case 1:
                    this.bindStylesToContent = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 2:
                    this.targetRangeAddress = reader.getValue();
                    break;
                case 3:
                    this.caseSensitive = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 4:
                    this.language = reader.getValue();
                    break;
                case 5:
                    this.country = reader.getValue();
                    break;
                case 6:
                    this.algorithm = reader.getValue();
                    break;
                default:
                    switch (attributeNames.indexOf(this.qualifiedName(reader))) {
                        case 1:
                            this.bindStylesToContent = XmlValueConverter.parseBoolean(reader.getValue());
                            break;
                        case 2:
                            this.targetRangeAddress = reader.getValue();
                            break;
                        case 3:
                            this.caseSensitive = XmlValueConverter.parseBoolean(reader.getValue());
                            break;
                        case 4:
                            this.language = reader.getValue();
                            break;
                        case 5:
                            this.country = reader.getValue();
                            break;
                        case 6:
                            this.algorithm = reader.getValue();
                    }
            }
        }

        // Moves back to the element node so that the isEmptyElement check that follows applies to
        // the element, not to an attribute.
        reader.moveToElement();
    }

    @Override
    protected void parseElement(XmlReader reader) {
        String endElementName = reader.getLocalName();
        this.readAttributes(reader);
        // An empty element has no end node; reading on would run past it.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipped = false;
        // node type 1 is a start element, 15 an end element; after skip() the reader already stands on the next node
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), endElementName))) {
            skipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Only sort-by children become keys, matched by local name so any prefix is
                // accepted; every other child is skipped along with its contents.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0:
                        SortByElement sortBy = new SortByElement(reader);
                        this.sortKeys.addItem(sortBy);
                        break;
                    default:
                        reader.skip();
                        skipped = true;
                }
            }
        }
    }

    public abstract static class Appender extends Delegate {
    }

    public abstract static class Adder extends Delegate {
    }
}
