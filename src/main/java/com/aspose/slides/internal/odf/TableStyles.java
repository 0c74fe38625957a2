/*
 * Reads and writes the collection element for table styles: an optional unsigned 32-bit count,
 * optional default table and pivot style names, and a list of tableStyle children. parseElement
 * reads the attributes, then builds a TableStyle for each tableStyle child, which parses its own
 * tableStyleElement children, so one call walks the whole style tree. writeElement emits count
 * only when it differs from the 4294967295 sentinel set by reset, and each default name only when
 * it is non-null. It then writes the styles in list order under the ssml prefix. The list exists
 * only after reset, and parsing relies on that.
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

public class TableStyles extends ElementBase3 {
    private long count;
    private String defaultTableStyle;
    private String defaultPivotStyle;
    private List<TableStyle> tableStyles;
    private TableStyle.AddTableStyleDelegate addTableStyleDelegate;
    private TableStyle.AppendTableStyleDelegate appendTableStyleDelegate;
    /**
     * Index 0 is the tableStyle child element, and indexes 1 to 3 are the count, defaultTableStyle
     * and defaultPivotStyle attributes.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("tableStyle", "count",
            "defaultTableStyle", "defaultPivotStyle");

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
                        // The TableStyle constructor consumes the whole tableStyle subtree, nested
                        // tableStyleElement children included.
                        TableStyle tableStyle = new TableStyle(reader);
                        tableStyles.addItem(tableStyle);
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
            // Matching by the name as written comes first; only unmatched attributes are looked up
            // again through qualifiedName.
            switch (attributeNames.indexOf(reader.getName())) {
                case 1: {
                    // The mask keeps the low 32 bits: "5" stays 5 and is written back, while "-1"
                    // becomes 4294967295 and is omitted on write.
                    count = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                    break;
                }
                case 2: {
                    // Default style names are kept as raw text; reset leaves them null, so
                    // writeElement omits them unless they were parsed.
                    defaultTableStyle = reader.getValue();
                    break;
                }
                case 3: {
                    defaultPivotStyle = reader.getValue();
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
                    count = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                    break;
                }
                case 2: {
                    defaultTableStyle = reader.getValue();
                    break;
                }
                case 3: {
                    defaultPivotStyle = reader.getValue();
                    break;
                }
            }
        }

        // The reader returns to the element node so the caller's isEmptyElement check is not made
        // on an attribute.
        reader.moveToElement();
    }

    public TableStyles(XmlReader reader) {
        parseFrom(reader);
    }

    public TableStyles() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // The sentinel marks count as absent; the new list is where parseElement appends parsed
        // styles.
        count = 4294967295L;
        tableStyles = new List<TableStyle>();
    }

    @Override
    protected void initDelegates() {
        // Both delegates only report fixed identifier strings; neither adds a style, and this
        // class exposes neither one through a getter.
        addTableStyleDelegate =
                new TableStyle.AddTableStyleDelegate() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser" + ".sml_CT_"
                                + "TableStylesElementData" + "." + "AddTableStyleInternal" + "(" + ")";
                    }
                };
        appendTableStyleDelegate =
                new TableStyle.AppendTableStyleDelegate() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser" + ".sml_CT_"
                                + "TableStylesElementData" + "." + "AppendTableStyleInternal" + "(Aspose" +
                                ".Slides.PptxSerialization" + ".PartParser.XmlParser" + ".sml_CT_" +
                                "TableStyleElementData" + ")";
                    }
                };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String ns, UriMappingWriter writer, String attrName) {
        writer.writeStartElement(ns, attrName, null);

        if ((count & 0xffffffffL) != 4294967295L) {
            writer.writeUriAttribute("count", XmlValueConverter.uintToString(count));
        }

        if (defaultTableStyle != null) {
            writer.writeUriAttribute("defaultTableStyle", defaultTableStyle);
        }

        if (defaultPivotStyle != null) {
            writer.writeUriAttribute("defaultPivotStyle", defaultPivotStyle);
        }

        Iterator iterator = tableStyles.iterator();
        try {
            while (iterator.hasNext()) {
                ((TableStyle) iterator.next()).writeElement("ssml", writer, "tableStyle");
            }
        } finally {
            // Disposal happens in finally, so a disposable iterator is released even if a style
            // fails to write.
            if (TypeCasts.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    public static abstract class AddTableStylesDelegate extends Delegate {
    }

    public static abstract class AppendTableStylesDelegate extends Delegate {
        /**
         * Implementations receive the TableStyles instance in apply.
         */
        public abstract void apply(TableStyles v);
    }
}
