/*
 * Reads and writes a table source element that holds only attributes: a mode, a table name, link
 * type, actuate and target, filter name and options, and a refresh delay. Parsing maps each
 * attribute to a field, mostly through converters, and skips every child element. Writing omits
 * attributes that are null or still equal their reset defaults, but the link target and the
 * refresh delay are written every time.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableSourceElement extends ElementBase3 {
    public abstract static class AdderDelegate extends DelegateBase {
    }

    public abstract static class SetterDelegate extends DelegateBase {
    }

    /**
     * Converter-coded mode; reset sets COPY_ALL, which is not written.
     */
    private int mode;
    private String tableName;
    private int type;
    /**
     * Zero counts as unset, so the attribute is then omitted.
     */
    private int actuate;
    private String href;
    private String filterName;
    private String filterOptions;
    /**
     * One instance owned by this object; parsed and default values are copied into it rather than
     * replacing the reference.
     */
    private TimeSpan refreshDelay = new TimeSpan();

    @Override
    protected void parseElement(XmlReader reader) {
        // Kept so the loop stops at this element's end tag.
        String localName = reader.getLocalName();
        boolean isEmpty;

        readAttributes(reader);

        // A self-closing element has nothing more to read.
        if (reader.isEmptyElement())
            return;

        isEmpty = false;

        // Read child nodes; after skip() the reader already stands on the next node
        while ((isEmpty && !reader.isEof()) || reader.read()) {
            // Reset on each pass; a true flag means skip() already advanced the reader, so read()
            // was bypassed once.
            isEmpty = false;

            switch (reader.getNodeType()) {
                case XmlReader.END_ELEMENT: {
                    if (StringHelper.equalsOrdinal(reader.getLocalName(), localName))
                        return;
                    break;
                }
                case XmlReader.ELEMENT: {
                    // The switch has only a default, so every child element is skipped with its
                    // content.
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                        default: {
                            reader.skip();
                            isEmpty = true;
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are ignored.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean processed = true;

            // Looks up the name as written first; an unmatched attribute gets a second lookup
            // through qualifiedName with the same handling, and names matching neither are
            // dropped.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 0: {
                    mode = FormulaErrorException.parse(reader.getValue());
                    break;
                }
                case 1: {
                    tableName = reader.getValue();
                    break;
                }
                case 2: {
                    type = XlinkTypeConverter.parse(reader.getValue());
                    break;
                }
                case 3: {
                    actuate = ActuateConverter.parse(reader.getValue());
                    break;
                }
                case 4: {
                    href = reader.getValue();
                    break;
                }
                case 5: {
                    filterName = reader.getValue();
                    break;
                }
                case 6: {
                    filterOptions = reader.getValue();
                    break;
                }
                case 7: {
                    // The parsed duration is copied into the owned refreshDelay instance.
                    parseDuration(reader.getValue()).copyTo(refreshDelay);
                    break;
                }
                default: {
                    processed = false;
                    break;
                }
            }

            if (!processed) {
                switch (ATTRIBUTE_NAMES.indexOf(qualifiedName(reader))) {
                    case 0: {
                        mode = FormulaErrorException.parse(reader.getValue());
                        break;
                    }
                    case 1: {
                        tableName = reader.getValue();
                        break;
                    }
                    case 2: {
                        type = XlinkTypeConverter.parse(reader.getValue());
                        break;
                    }
                    case 3: {
                        actuate = ActuateConverter.parse(reader.getValue());
                        break;
                    }
                    case 4: {
                        href = reader.getValue();
                        break;
                    }
                    case 5: {
                        filterName = reader.getValue();
                        break;
                    }
                    case 6: {
                        filterOptions = reader.getValue();
                        break;
                    }
                    case 7: {
                        parseDuration(reader.getValue()).copyTo(refreshDelay);
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }
        // Moves the reader back onto the element for the isEmptyElement check.
        reader.moveToElement();
    }

    public TableSourceElement(XmlReader reader) {
        parseFrom(reader);
    }

    public TableSourceElement() {
        initDefaults();
    }

    /**
     * Defaults taken from their converters, so the comparisons in writeElement use the same coding
     * as parsing.
     */
    public final static int COPY_ALL = FormulaErrorException.parse("copy-all");
    public final static int SIMPLE = XlinkTypeConverter.parse("simple");

    /**
     * Prefixed attribute names; each index must match both switches in readAttributes.
     */
    private final static AttributeNameTable ATTRIBUTE_NAMES =
            new AttributeNameTable("table:mode", "table:table-name", "xlink:type",
                    "xlink:actuate", "xlink:href", "table:filter-name",
                    "table:filter-options", "table:refresh-delay");

    @Override
    protected void reset() {
        mode = COPY_ALL;
        type = SIMPLE;
        actuate = 0;
        // Copies zero into the field instead of assigning TimeSpan.Zero, so the field stays its
        // own instance.
        TimeSpan.Zero.copyTo(refreshDelay);
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);

        // Written only when the mode differs from COPY_ALL.
        if (mode != COPY_ALL)
            writer.writeUriAttribute("table:mode", FormulaErrorException.format(mode));

        if (tableName != null)
            writer.writeUriAttribute("table:table-name", tableName);

        if (type != SIMPLE)
            writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(type));

        // An actuate of 0 counts as unset and is left out.
        if (actuate != 0)
            writer.writeUriAttribute("xlink:actuate", ActuateConverter.format(actuate));

        // Written without a null check.
        writer.writeUriAttribute("xlink:href", href);

        if (filterName != null)
            writer.writeUriAttribute("table:filter-name", filterName);

        if (filterOptions != null)
            writer.writeUriAttribute("table:filter-options", filterOptions);

        // Always written, a zero delay included; formatDuration receives a copy of the field.
        writer.writeUriAttribute("table:refresh-delay", formatDuration(refreshDelay.copy()));

        writer.writeEndElement();
    }
}
