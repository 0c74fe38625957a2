/*
 * Reads a form:text element and writes it back. parseElement first hands the attribute list to
 * readAttributes, which fills the string, flag and number fields. It then walks the children,
 * keeping a properties child and an event-listeners child as parsed objects and skipping all
 * others. reset sets the flag and number defaults before reading, and writeElement compares
 * against those same defaults to decide which attributes to emit. Fields that reset leaves null,
 * and children never read, stay null until a document supplies them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/**
 * form:text, a single-line text field: string attributes, flags, two unsigned 32-bit numbers and
 * optional properties and event-listeners children. Attributes at their defaults are left out on
 * writing. The same attribute set as {@link FormattedTextControl} without its value limits.
 */
public class FormTextElement extends ElementBase3 {
    private String name;
    private String controlImplementation;
    private String id;
    private String bind;
    private String currentValue;
    private boolean disabled;
    // unsigned 32-bit values kept in a long
    private long maxLength;
    private boolean printable;
    private boolean readonly;
    private long tabIndex;
    private boolean tabStop;
    private String title;
    private String value;
    private boolean convertEmptyToNull;
    private String dataField;
    private PropertiesElement properties;
    private EventListenersElement eventListeners;


    private static final AttributeNameTable ATTRIBUTE_NAMES;

    static {
        // Positions 0 and 1 name the two children parseElement keeps, and 2 to 16 the attributes
        // readAttributes keeps. The case numbers in both switches are these positions, so
        // inserting or reordering a name shifts every case after it.
        ATTRIBUTE_NAMES = new AttributeNameTable("properties", "event-listeners", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:current-value", "form:disabled", "form:max-length", "form:printable", "form:readonly", "form:tab-index", "form:tab-stop", "form:title", "form:value", "form:convert-empty-to-null", "form:data-field");
    }

    @Override
    protected void parseElement(XmlReader reader) {
        // The name is taken while the reader still stands on the start tag. It is compared
        // ordinally with end-tag names to find where this element closes.
        String elemName = reader.getName();
        readAttributes(reader);
        // Checked only after readAttributes has moved the reader back to the element node; on an
        // attribute node isEmptyElement reports false.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipReading = false;
        // After skip() the reader already stands on the node after the skipped subtree, so that
        // pass examines it without another read. The isEof test stops the loop if the skip reached
        // the end of input.
        while ((skipReading && !reader.isEof()) || reader.read()) {
            // node type 15: end element
            if ((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getName(), elemName)) {
                break;
            }

            skipReading = false;
            // node type 1: element
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    case 0:
                        // A second properties child replaces the first, so only the last one read
                        // is kept and written back; the same holds for event-listeners.
                        properties = new PropertiesElement(reader);
                        break;
                    case 1:
                        eventListeners = new EventListenersElement(reader);
                        break;
                    default:
                        // Unknown children are dropped with their whole subtree, so they are not
                        // written back.
                        reader.skip();
                        skipReading = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Attributes with the xmlns prefix are namespace declarations, not form attributes,
            // and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // done stays true only when the attribute's name from getName matched positions 2 to
            // 16 of the table.
            boolean done = true;
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 2:
                    name = reader.getValue();
                    break;
                case 3:
                    controlImplementation = reader.getValue();
                    break;
                case 4:
                    id = reader.getValue();
                    break;
                case 5:
                    bind = reader.getValue();
                    break;
                case 6:
                    currentValue = reader.getValue();
                    break;
                case 7:
                    disabled = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 8:
                    // The mask keeps only the low 32 bits, so the stored value lies in 0 to
                    // 4294967295 whatever sign the parsed value carries.
                    maxLength = XmlValueConverter.parseUInt(reader.getValue()) & 0xffffffffL;
                    break;
                case 9:
                    printable = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 10:
                    readonly = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 11:
                    tabIndex = XmlValueConverter.parseUInt(reader.getValue()) & 0xffffffffL;
                    break;
                case 12:
                    tabStop = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 13:
                    title = reader.getValue();
                    break;
                case 14:
                    value = reader.getValue();
                    break;
                case 15:
                    convertEmptyToNull = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 16:
                    dataField = reader.getValue();
                    break;
                default:
                    done = false;
                    break;
            }
            if (!done) {
                // A second lookup, under the name qualifiedName gives for the same attribute. An
                // attribute that neither lookup finds is ignored.
                switch (ATTRIBUTE_NAMES.indexOf(qualifiedName(reader))) {
                    case 2:
                        name = reader.getValue();
                        break;
                    case 3:
                        controlImplementation = reader.getValue();
                        break;
                    case 4:
                        id = reader.getValue();
                        break;
                    case 5:
                        bind = reader.getValue();
                        break;
                    case 6:
                        currentValue = reader.getValue();
                        break;
                    case 7:
                        disabled = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 8:
                        maxLength = XmlValueConverter.parseUInt(reader.getValue()) & 0xffffffffL;
                        break;
                    case 9:
                        printable = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 10:
                        readonly = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 11:
                        tabIndex = XmlValueConverter.parseUInt(reader.getValue()) & 0xffffffffL;
                        break;
                    case 12:
                        tabStop = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 13:
                        title = reader.getValue();
                        break;
                    case 14:
                        value = reader.getValue();
                        break;
                    case 15:
                        convertEmptyToNull = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 16:
                        dataField = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node. parseElement relies on
        // this for its isEmptyElement test and for reading the children.
        reader.moveToElement();
    }

    public FormTextElement(XmlReader reader) {
        parseFrom(reader);
    }

    public FormTextElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        disabled = false;
        // The largest unsigned 32-bit value is the default. writeElement omits max-length only for
        // this value: a read "40" is written back, "4294967295" is not.
        maxLength = 0xffffffffL;
        printable = true;
        readonly = false;
        // Because 0 is the default, a tab-index of "3" survives a round trip, while an explicit
        // "0" is read and then left out on writing.
        tabIndex = 0;
        tabStop = true;
        convertEmptyToNull = false;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        if (this.name != null) {
            writer.writeUriAttribute("form:name", this.name);
        }

        if (this.controlImplementation != null) {
            writer.writeUriAttribute("form:control-implementation", this.controlImplementation);
        }

        // Unlike name and title, form:id, form:current-value and form:value are written without a
        // null test.
        writer.writeUriAttribute("form:id", this.id);
        if (this.bind != null) {
            writer.writeUriAttribute("xforms:bind", this.bind);
        }

        writer.writeUriAttribute("form:current-value", this.currentValue);
        // Each flag is written only when it differs from its reset value, so the value written is
        // always the opposite of that default.
        if (this.disabled) {
            writer.writeUriAttribute("form:disabled", (this.disabled ? "true" : "false"));
        }

        if ((this.maxLength & 0xffffffffL) != 0xffffffffL) {
            writer.writeUriAttribute("form:max-length", XmlValueConverter.uintToString(this.maxLength));
        }

        if (!this.printable) {
            writer.writeUriAttribute("form:printable", (this.printable ? "true" : "false"));
        }

        if (this.readonly) {
            writer.writeUriAttribute("form:readonly", (this.readonly ? "true" : "false"));
        }

        // The mask matches the one used on reading, so only the low 32 bits decide whether the
        // attribute is written.
        if ((this.tabIndex & 0xffffffffL) != 0) {
            writer.writeUriAttribute("form:tab-index", XmlValueConverter.uintToString(this.tabIndex));
        }

        if (!this.tabStop) {
            writer.writeUriAttribute("form:tab-stop", (this.tabStop ? "true" : "false"));
        }

        if (this.title != null) {
            writer.writeUriAttribute("form:title", this.title);
        }

        writer.writeUriAttribute("form:value", this.value);
        if (this.convertEmptyToNull) {
            writer.writeUriAttribute("form:convert-empty-to-null", (this.convertEmptyToNull ? "true" : "false"));
        }

        if (this.dataField != null) {
            writer.writeUriAttribute("form:data-field", this.dataField);
        }


        // Children are written in a fixed order, properties before event-listeners, whatever their
        // order in the input. Each uses a fixed prefix ("form" or "office") instead of the prefix
        // passed in for this element.
        if (properties != null) {
            this.properties.writeElement("form", writer, "properties");
        }

        if (eventListeners != null) {
            this.eventListeners.writeElement("office", writer, "event-listeners");
        }

        writer.writeEndElement();
    }

}
