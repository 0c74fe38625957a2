/*
 * Reads and writes a named style element with pivot and table flags, an optional unsigned 32-bit
 * count and a list of tableStyleElement children. parseElement fills the attributes, then builds a
 * TableStyleElement for each tableStyleElement child and skips every other child subtree until
 * this element's end tag. reset sets pivot and table to true and count to the 4294967295 sentinel.
 * writeElement leaves out each of those while it still holds its reset value, so attributes that
 * only restate the defaults are dropped on a round trip. name is written unconditionally, followed
 * by the children in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class TableStyle extends ElementBase3 {
    private String name;
    private boolean pivot;
    private boolean table;
    private long count;
    private List<TableStyleElement> tableStyleElements;
    private TableStyleElement.AddTableStyleElementDelegate
            addTableStyleElementDelegate;
    private TableStyleElement.AppendTableStyleElementDelegate
            appendTableStyleElementDelegate;
    /**
     * Index 0 is the child element name; indexes 1 to 4 are the attributes name, pivot, table and
     * count, matching the switch cases below.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("tableStyleElement", "name",
            "pivot", "table", "count");

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean skipped = false;
        // node type 15 is an end element, 1 is an element
        while ((skipped && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(),
                    elementName)) {
                break;
            }
            skipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        // Each child parses its own subtree, including any nested nodes, before
                        // the loop looks at the next sibling.
                        TableStyleElement tableStyleElement = new TableStyleElement(reader);
                        tableStyleElements.addItem(tableStyleElement);
                        break;
                    }
                    default:
                        reader.skip();
                        skipped = true;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            // The name as written is tried first; qualifiedName is used only when that lookup
            // finds no attribute case.
            switch (attributeNames.indexOf(reader.getName())) {
                case 1: {
                    name = reader.getValue();
                    break;
                }
                case 2: {
                    pivot = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
                case 3: {
                    table = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
                case 4: {
                    // Masking keeps the low 32 bits, so "4294967297" becomes 1 and "-1" becomes
                    // the 4294967295 sentinel, which writeElement then omits.
                    count = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                    break;
                }
                default:
                    handled = false;
                    break;
            }
            if (handled) {
                continue;
            }
            switch (attributeNames.indexOf(qualifiedName(reader))) {
                case 1: {
                    name = reader.getValue();
                    break;
                }
                case 2: {
                    pivot = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
                case 3: {
                    table = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
                case 4: {
                    count = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                    break;
                }
            }
        }

        // Puts the reader back on the element so the caller's isEmptyElement test is not made on
        // an attribute node.
        reader.moveToElement();
    }

    public TableStyle(XmlReader reader) {
        parseFrom(reader);
    }

    public TableStyle() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Both flags default to true, and writeElement writes either one only after it has become
        // false.
        pivot = true;
        table = true;
        count = 4294967295L;
        tableStyleElements = new List<TableStyleElement>();
    }

    @Override
    protected void initDelegates() {
        // Each delegate only reports a fixed identifier string built from constant pieces; neither
        // adds a child here, and no getter in this class exposes either one.
        addTableStyleElementDelegate =
                new TableStyleElement.AddTableStyleElementDelegate() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser" + ".sml_CT_"
                                + "TableStyleElementData" + "." + "AddTableStyleElementInternal" + "(" + ")";
                    }
                };
        appendTableStyleElementDelegate =
                new TableStyleElement.AppendTableStyleElementDelegate() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser" + ".sml_CT_"
                                + "TableStyleElementData" + "." + "AppendTableStyleElementInternal" +
                                "(Aspose.Slides" + ".PptxSerialization" + ".PartParser.XmlParser" + ".sml_CT_" +
                                "TableStyleElementElementData" + ")";
                    }
                };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String ns, UriMappingWriter writer, String attrName) {
        writer.writeStartElement(ns, attrName, null);

        writer.writeUriAttribute("name", name);
        // This branch runs only when pivot is false, so the value written here is always "0"; a
        // true pivot is not written.
        if (!pivot) {
            writer.writeUriAttribute("pivot", pivot ? "1" : "0");
        }

        if (!table) {
            writer.writeUriAttribute("table", table ? "1" : "0");
        }

        // The count attribute is dropped when it still holds the reset sentinel, and also when a
        // parsed value masked down to that sentinel.
        if ((count & 0xffffffffL) != 4294967295L) {
            writer.writeUriAttribute("count", XmlValueConverter.uintToString(count));
        }

        Iterator iterator = tableStyleElements.iterator();
        try {
            while (iterator.hasNext()) {
                ((TableStyleElement) iterator.next()).writeElement("ssml", writer, "tableStyleElement");
            }
        } finally {
            // The finally block disposes the iterator when it implements IDisposable, even if a
            // child's writeElement throws.
            if (TypeCasts.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    public static abstract class AddTableStyleDelegate extends Delegate {
    }

    public static abstract class AppendTableStyleDelegate extends Delegate {
    }
}
