/*
 * Reads a table column's width, optimal-width flag and break settings from an XML element's
 * attributes, and writes them back. parseElement hands the attributes to readAttributes, which
 * matches each name against NAME_TABLE and falls back to qualifiedName(reader). It then keeps
 * every child element as an AnyElement in document order. writeElement outputs the attributes that
 * are set, followed by those children. anyElements exists only after reset has run.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TableColumnProperties extends ElementBase3 {
    private String columnWidth;
    private String relColumnWidth;
    private byte useOptimalColumnWidth;
    private int breakBefore;
    private int breakAfter;
    private List<AnyElement> anyElements;
    private ElementDataBase.ElementAdder addAnyElementDelegate;
    private AnyElement.AnyElementAppender appendAnyElementDelegate;

    /**
     * Unlike the cell table, every entry here is an attribute name, so the indices start at 0 and
     * both switches in readAttributes must follow this order.
     */
    private static final AttributeNameTable NAME_TABLE = new AttributeNameTable("style:column-width", "style:rel-column-width", "style:use-optimal-column-width", "fo:break-before", "fo:break-after");

    @Override
    protected void parseElement(XmlReader reader) {
        String elName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement() == true) {
            return;
        }

        boolean sw = false;
        // Node type 15 is the end element, 1 is a start element.
        while ((sw && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elName))) {
            sw = false;

            if (reader.getNodeType() != XmlReader.ELEMENT) {
                continue;
            }

            // With no cases, every child start element becomes an AnyElement, whatever its name.
            switch (NAME_TABLE.indexOf(reader.getLocalName())) {
                default: {
                    AnyElement anyElement = new AnyElement(reader);
                    anyElements.addItem(anyElement);
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute() == true) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean sw = false;

            // Names not in the table set sw and are tried again under qualifiedName(reader). Names
            // that still do not match are ignored.
            switch (NAME_TABLE.indexOf(reader.getName())) {
                case 0:

                    columnWidth = reader.getValue();
                    break;

                case 1:

                    relColumnWidth = reader.getValue();
                    break;

                case 2:

                    // Stored as a tri-state byte, which writeElement compares with -1 (unset) and
                    // 1 (true).
                    useOptimalColumnWidth = parseTriState(reader.getValue());
                    break;

                case 3:

                    breakBefore = BreakBeforeMode.parse(reader.getValue());
                    break;

                case 4:

                    breakAfter = BreakAfterMode.parse(reader.getValue());
                    break;
                default: {
                    sw = true;
                    break;
                }
            }

            // Unknown name: retry the lookup with the resolved attribute name.
            if (sw) {
                switch (NAME_TABLE.indexOf(qualifiedName(reader))) {
                    case 0:

                        columnWidth = reader.getValue();
                        break;

                    case 1:

                        relColumnWidth = reader.getValue();
                        break;

                    case 2:

                        useOptimalColumnWidth = parseTriState(reader.getValue());
                        break;

                    case 3:

                        breakBefore = BreakBeforeMode.parse(reader.getValue());
                        break;

                    case 4:

                        breakAfter = BreakAfterMode.parse(reader.getValue());
                        break;
                }
            }
        }

        // Moves the reader back from the attribute list to the element before parseElement checks
        // isEmptyElement.
        reader.moveToElement();
    }

    public TableColumnProperties(XmlReader reader) {
        parseFrom(reader);
    }

    public TableColumnProperties() {
        initDefaults();
    }

    @Override
    protected void reset() {
        useOptimalColumnWidth = -1;
        breakBefore = 0;
        breakAfter = 0;
        // A new list is created on each reset, dropping children gathered earlier.
        anyElements = new List<AnyElement>();
    }

    @Override
    protected void initDelegates() {
        addAnyElementDelegate = new ElementDataBase.ElementAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTableColumnPropertiesContentElementData.AddAnyElementInternal()";
            }
        };

        appendAnyElementDelegate = new AnyElement.AnyElementAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTableColumnPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
            }

            @Override
            public void invoke(AnyElement anyElement) {
                TableColumnProperties.this.addAnyElement(anyElement);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String namespaceName) {
        writer.writeStartElement(prefix, namespaceName, null);

        if (columnWidth != null) {
            writer.writeUriAttribute("style:column-width", columnWidth);
        }

        if (relColumnWidth != null) {
            writer.writeUriAttribute("style:rel-column-width", relColumnWidth);
        }

        // Any stored value other than -1 or 1 is written as "false".
        if (useOptimalColumnWidth != -1) {
            writer.writeUriAttribute("style:use-optimal-column-width", useOptimalColumnWidth == 1 ? "true" : "false");
        }

        if (breakBefore != 0) {
            writer.writeUriAttribute("fo:break-before", BreakBeforeMode.format(breakBefore));
        }

        if (breakAfter != 0) {
            writer.writeUriAttribute("fo:break-after", BreakAfterMode.format(breakAfter));
        }


        // Unknown children are written after all the attributes, in the order they were parsed.
        // The iterator is disposed in finally if it implements IDisposable.
        Iterator iterator = anyElements.iterator();
        try {
            while (iterator.hasNext()) {
                ((AnyElement) iterator.next()).writeElement("", writer, "");
            }
        } finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    private void addAnyElement(AnyElement anyElement) {
        anyElements.addItem(anyElement);
    }

    public final String getColumnWidth() {
        return columnWidth;
    }

    /**
     * No check is made on the value, and null makes writeElement leave style:column-width out.
     */
    public final void setColumnWidth(String value) {
        columnWidth = value;
    }
}
