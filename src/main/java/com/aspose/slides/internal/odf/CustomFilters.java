/*
 * Reads and writes a group of custom filter conditions joined by an and flag. parseElement reads
 * the and attribute, turns each customFilter child into a CustomFilter appended in order, and
 * skips other children. writeElement writes the flag only when it is true, followed by the filters
 * under the ssml prefix. One name table serves both lookups, with the child name at index 0 and
 * the attribute at index 1.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class CustomFilters extends ElementBase3 {

    /**
     * False by default and written only when true, so false round-trips as an absent attribute.
     */
    private boolean and;
    /**
     * Filters in document order; reset creates the list and parseElement appends to it.
     */
    private List<CustomFilter> customFilterList;

    /**
     * Both delegate fields only report an identifier string.
     */
    private CustomFilter.AddCustomFilterDelegate addCustomFilterDelegate;
    private CustomFilter.AppendCustomFilterDelegate appendCustomFilterDelegate;

    @Override
    protected void parseElement(XmlReader xmlr) {
        String elName = xmlr.getLocalName();
        readAttributes(xmlr);
        // A self-closing element has no end tag, so it returns with an empty list instead of
        // reading into the parent.
        if (xmlr.isEmptyElement()) {
            return;
        }
        boolean complete = false;
        // After skip() the reader already stands on the next node, so read() runs only when
        // nothing was skipped or the reader is at end of file.
        while ((complete && !xmlr.isEof()) || xmlr.read()) {
            complete = false;
            int constantNodeType = xmlr.getNodeType();
            if (constantNodeType == 15 && StringHelper.equalsOrdinal(xmlr.getLocalName(), elName)) {
                break;
            }
            if (constantNodeType == 1) {
                // Index 0 is customFilter; an element named and gives 1, falls to default and is
                // skipped whole.
                switch (customFiltersAttributeNames.indexOf(xmlr.getLocalName())) {
                    case 0: {
                        CustomFilter element = new CustomFilter(xmlr);
                        this.customFilterList.addItem(element);
                        break;
                    }
                    default:
                        xmlr.skip();
                        complete = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlr) {
        while (xmlr.moveToNextAttribute()) {
            if ("xmlns".equals(xmlr.getPrefix())) {
                continue;
            }
            boolean readed = true;
            // Only index 1 is an attribute; an attribute named customFilter gives 0 and goes on to
            // the second lookup, where it is ignored as well.
            switch (customFiltersAttributeNames.indexOf(xmlr.getName())) {
                case 1:
                    this.and = XmlValueConverter.parseBoolean(xmlr.getValue());
                    break;
                default:
                    readed = false;
                    break;
            }
            if (!readed) {
                // Retries with the name from qualifiedName when the raw name matched nothing.
                String ns = qualifiedName(xmlr);
                switch (customFiltersAttributeNames.indexOf(ns)) {
                    case 1:
                        this.and = XmlValueConverter.parseBoolean(xmlr.getValue());
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns the reader to the element node so the caller's isEmptyElement check tests the
        // element.
        xmlr.moveToElement();
    }

    public CustomFilters(XmlReader xmlr) {
        parseFrom(xmlr);
    }

    public CustomFilters() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Both fields are reset together, so the element starts with no filters and and set to
        // false.
        this.and = false;
        this.customFilterList = new List<CustomFilter>();
    }

    @Override
    protected void initDelegates() {
        this.addCustomFilterDelegate = new CustomFilter.AddCustomFilterDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomFiltersElementData.AddCustomFilterInternal()"; //$NON-NLS-1$
            }
        };
        this.appendCustomFilterDelegate = new CustomFilter.AppendCustomFilterDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomFiltersElementData.AppendCustomFilterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomFilterElementData)"; //$NON-NLS-1$
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String nsPrefix, UriMappingWriter xmlw, String elName) {
        xmlw.writeStartElement(nsPrefix, elName, null);
        if (this.and) {
            // Reached only when and is true, so the value written is always 1.
            xmlw.writeUriAttribute("and", this.and ? "1" : "0");
        }
        Iterator<CustomFilter> iterator = this.customFilterList.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().writeElement("ssml", xmlw, "customFilter");
            }
        } finally {
            // Disposed in finally when the iterator implements IDisposable, even if writing a
            // filter throws.
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        xmlw.writeEndElement();
    }

    /**
     * The child name must stay at index 0 and the attribute at index 1 to match both switches.
     */
    private static final AttributeNameTable customFiltersAttributeNames = new AttributeNameTable("customFilter",
            "and");

}
