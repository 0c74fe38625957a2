/*
 * Collects an ordered list of named ranges and named expressions. Each entry is a NamedValue that
 * pairs the child's tag name with its NamedRangeElement or NamedExpressionElement. During parsing,
 * each named-range or named-expression child is built from the reader in place and appended in
 * document order; other children are skipped. createItem, reachable through the itemResolver
 * factory, appends a new empty item of the requested kind. writeElement replays the list in order,
 * dispatching on the stored name, and reset must have created the list before any item is added.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/// <summary>Container for add named range and expression information.
/// </summary>
public class NamedExpressionsElement extends ElementBase3 {
    /// <summary>Named ranges and expressions. </summary>
    private List<NamedValue> items;
    /**
     * A factory whose create call delegates to createItem; initDelegates builds it.
     */
    private NamedValue.Factory itemResolver;
    /**
     * Unlike the other key tables, these keys are unprefixed child element names: 0 is named-range
     * and 1 is named-expression. The same indexes drive parseElement, writeElement and createItem.
     */
    private static final AttributeNameTable attributeKeys = new AttributeNameTable(new String [] {"named-range",
            "named-expression"
    });

    @Override
    protected void parseElement(XmlReader xmlReader) {
        String elementName = xmlReader.getName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) return;;
        boolean isEndOfSubtree = false;
        // after a skipped child, go on from the current node unless it is an end element
        while (isEndOfSubtree && !xmlReader.isEof() || xmlReader.read()) {
            if (xmlReader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xmlReader.getName(), elementName)) return;
            isEndOfSubtree = false;
            if (xmlReader.getNodeType() != XmlReader.ELEMENT) continue;
            switch (attributeKeys.getIndex(xmlReader.getName())) {
                case 0: 

                    // The child parses its own attributes and subtree from the shared reader;
                    // isEndOfSubtree stays false, so the loop reads on from where the child
                    // stopped.
                    NamedRangeElement namedRange = new NamedRangeElement(xmlReader);
                    // The stored name is the fixed key string, not the reader's name, so the
                    // lookup in writeElement finds index 0 again.
                    items.addItem(new NamedValue("named-range", namedRange));
                     break;
                case 1: 

                    NamedExpressionElement namedExpression = new NamedExpressionElement(xmlReader);
                    items.addItem(new NamedValue("named-expression", namedExpression));
                     break;
                // Unknown children are skipped whole, and the flag stops the next iteration from
                // reading past the node where skip() left the reader.
                default: xmlReader.skip();
                    isEndOfSubtree = true;
            }
        }
    }

    /**
     * This container defines no attributes, so nothing is read.
     */
    private void readAttributes(XmlReader xmlReader) {
    }

    public NamedExpressionsElement(XmlReader xmlReader) {
        parseFrom(xmlReader);
    }

    public NamedExpressionsElement() {
        initDefaults();
    }

    public static abstract class ItemListener extends Delegate {
    }

    public static abstract class ItemSelectorListener extends Delegate {
    }

    @Override
    protected void reset() {
        // Each reset gives a fresh empty list, which parseElement and createItem append to, so it
        // must exist before either runs.
        this.items = new List<NamedValue>();
    }

    @Override
    protected void initDelegates() {
        this.itemResolver = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_NamedExpressionsElementData.AddRangesAndExpressionsInternal(System.String)";
            }

            @Override
            public NamedValue create(String name) {
                return NamedExpressionsElement.this.createItem(name);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String nsp, UriMappingWriter xmlWriter, String name) {
        xmlWriter.writeStartElement(nsp, name, null);
        // Items are written in list order: document order for parsed content, followed by anything
        // createItem appended.
        final Iterator<NamedValue> iterator = this.items.iterator();
        try {
            while (iterator.hasNext()) {
                NamedValue namedValue = iterator.next();
                // For example, the name "named-expression" gives index 1, and the value is cast to
                // NamedExpressionElement; a name matching neither key writes nothing.
                switch (attributeKeys.getIndex(namedValue.getName())) {
                    case 0: ((NamedRangeElement) namedValue.getValue()).writeElement("table", xmlWriter, namedValue.getName()); break;
                    case 1: ((NamedExpressionElement) namedValue.getValue()).writeElement("table", xmlWriter, namedValue.getName());
                }
            }
        } finally {
            // Disposes the iterator if it also implements IDisposable, and does so even when
            // writing a child throws.
            if (TypeCasts.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        xmlWriter.writeEndElement();
    }

    /**
     * Builds an empty item of the requested kind, appends it to items and returns it. For example,
     * "named-range" gives a NamedValue holding a new NamedRangeElement, while any other name
     * throws with the message "Wrong element: " followed by that name.
     */
    private NamedValue createItem(String itemName) {
        NamedValue namedValue;
        switch (attributeKeys.getIndex(itemName)) {
            case 0: namedValue = new NamedValue("named-range", new NamedRangeElement()); break;
            case 1: namedValue = new NamedValue("named-expression", new NamedExpressionElement());
                break;
            default: throw new Exception(StringHelper.concat4("Wrong element: ", itemName));
        }
        this.items.addItem(namedValue);
        return namedValue;
    }
}
