/*
 * Reads and writes an element whose children are an ordered mix of filter-or and filter-condition
 * nodes. Each child is stored as a NamedValue that pairs its element name with the parsed object,
 * so a single list keeps the original interleaving. writeElement walks that list, casts each value
 * back according to its name and writes it under the table prefix, using the stored name as the
 * tag. addExpression, reached through addFilterDelegate, appends a new empty node of a named kind
 * and returns its pair.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class FilterElement extends ElementBase3 {
    /**
     * Each entry's name is filter-or or filter-condition; writeElement relies on that name to
     * choose the cast.
     */
    private List<NamedValue> filters;

    @Override
    protected void parseElement(XmlReader xmlReader) {
        String elementName = xmlReader.getName();
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // Set after skip() so the loop reuses the node skip() moved to instead of reading past it.
        boolean processed = false;

        // Walk the child nodes until the closing tag of this element (node type 15).
        while ((processed && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(xmlReader.getName(), elementName))) {
            processed = false;

            if (xmlReader.getNodeType() == XmlReader.ELEMENT) {
                switch (FilterElement.elementNames.indexOf(xmlReader.getName())) {
                    case 0: {
                        FilterOrElement element = new FilterOrElement(xmlReader);
                        // The stored tag must match elementNames, because writeElement looks the
                        // name up again to pick the cast.
                        filters.addItem(new NamedValue("filter-or", element));
                        break;
                    }
                    case 1: {
                        FilterConditionNode element = new FilterConditionNode(xmlReader);
                        filters.addItem(new NamedValue("filter-condition", element));
                        break;
                    }
                    default:
                        // Unknown children and their subtrees are passed over.
                        xmlReader.skip();
                        processed = true;
                }
            }
        }
    }

    /**
     * No attributes are recognised.
     */
    private void parseAttributes(XmlReader xmlReader) {
    }

    public FilterElement(XmlReader xmlReader) {
        parseFrom(xmlReader);
    }
    public FilterElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // One list for both kinds, so the order across kinds is preserved.
        filters = new List<>();
    }

    @Override
    protected void initDelegates() {
        // create forwards to addExpression, so a holder of this delegate appends to this
        // instance's filters.
        addFilterDelegate = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_FilterAndElementData.AddExpressionNodesInternal(System.String)";
            }

            @Override
            public NamedValue create(String name) {
                return FilterElement.this.addExpression(name);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String elementPrefix, UriMappingWriter xmlWriter, String elementName) {
        xmlWriter.writeStartElement(elementPrefix, elementName, null);
        Iterator iterator = filters.iterator();
        try {
            while (iterator.hasNext()) {
                NamedValue pair = (NamedValue) iterator.next();
                // Entries with any other name fall to the empty default and are not written.
                switch (FilterElement.elementNames.indexOf(pair.getName())) {
                    case 0:
                        ((FilterOrElement)pair.getValue()).writeElement("table", xmlWriter, pair.getName());
                        break;
                    case 1:
                        ((FilterConditionNode)pair.getValue()).writeElement("table", xmlWriter, pair.getName());
                        break;
                    default:
                }
            }
        } finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        xmlWriter.writeEndElement();
    }

    /**
     * Example: addExpression("filter-condition") appends and returns a pair that holds a new
     * FilterConditionNode; any other name throws before anything is added.
     */
    private NamedValue addExpression(String name) {
        NamedValue item;
        switch (FilterElement.elementNames.indexOf(name)) {
            case 0:
                item = new NamedValue("filter-or", new FilterOrElement());
                break;
            case 1:
                item = new NamedValue("filter-condition", new FilterConditionNode());
                break;
            default:
                // The message is the prefix followed by the rejected name.
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat4("Wrong element: ", name));
        }

        filters.addItem(item);
        return item;
    }

    private NamedValue.Factory addFilterDelegate;

    /**
     * Positions 0 and 1 are the case numbers used in parseElement, writeElement and addExpression.
     */
    private static final AttributeNameTable elementNames = new AttributeNameTable(
        "filter-or",
        "filter-condition"
    );
}
