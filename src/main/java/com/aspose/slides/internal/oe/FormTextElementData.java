package com.aspose.slides.internal.oe;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Reads and writes one form control element: the form:, xforms: attributes listed in names,
 * plus at most one "properties" child and one "event-listeners" child.
 */
public class FormTextElementData extends FormElementDataBase {
    private String name;
    private String controlImplementation;
    private String id;
    private String bind;
    private String currentValue;
    private boolean disabled;
    private long maxLength;
    private boolean printable;
    private boolean readOnly;
    private long tabIndex;
    private boolean tabStop;
    private String title;
    private String value;
    private boolean convertEmptyToNull;
    private String dataField;
    private FormPropertiesElementData properties;
    private EventListenersElementData eventListeners;

    private FormPropertiesElementData.AddDelegate addPropertiesDelegate;
    private FormPropertiesElementData.SetDelegate setPropertiesDelegate;
    private EventListenersElementData.AddDelegate addEventListenersDelegate;
    private EventListenersElementData.SetDelegate setEventListenersDelegate;

    /**
     * The switch cases in parse and readAttributes use positions in this table: 0 and 1 are the
     * child element names, 2 to 16 are the attributes. Inserting or reordering a name shifts every
     * case number after it.
     */
    private static final AttributeNameTable names = new AttributeNameTable("properties",
            "event-listeners", "form:name", "form:control-implementation", "form:id", "xforms:bind",
            "form:current-value", "form:disabled", "form:max-length", "form:printable", "form:readonly",
            "form:tab-index", "form:tab-stop", "form:title", "form:value", "form:convert-empty-to-null",
            "form:data-field");

    // --- Parsing ---

    @Override
    protected void parse(XmlReader reader) {
        // The element name is taken before readAttributes moves the reader through the attributes,
        // because the child loop stops only at an end element with this same name.
        String elementName = reader.getName();
        readAttributes(reader);
        // When isEmptyElement() is true, no child loop runs, so properties and eventListeners stay
        // null.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skippedUnknownChild = false;
        // After an unknown child was skipped, the loop tests !isEof() and does not call read().
        // Otherwise read() must succeed. Either way the loop ends at the end element that matches
        // elementName.
        while ((skippedUnknownChild && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT
                    || !StringHelper.areEqual(reader.getName(), elementName))) {
            skippedUnknownChild = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // A repeated "properties" or "event-listeners" child replaces the earlier one, so
                // the last one wins.
                switch (names.indexOf(reader.getName())) {
                    case 0:
                        properties = new FormPropertiesElementData(reader);
                        continue;
                    case 1:
                        eventListeners = new EventListenersElementData(reader);
                        continue;
                }
                // Unknown element
                reader.skip();
                // Marks that skip() already moved the reader, so the next loop test does not
                // call read().
                skippedUnknownChild = true;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are skipped before any lookup, so they never reach a field.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean attributeMatched = true;
            // The first lookup uses the key from getName(). An attribute that matches no position
            // from 2 to 16, including child names 0 and 1, falls through to the second lookup.
            switch (names.indexOf(reader.getName())) {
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
                    disabled = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 8:
                    // Only the low 32 bits are kept, so the stored value is always in
                    // 0..4294967295. A value whose low 32 bits are all set equals the unset marker
                    // 0xFFFFFFFF.
                    maxLength = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 9:
                    printable = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 10:
                    readOnly = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 11:
                    tabIndex = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 12:
                    tabStop = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 13:
                    title = reader.getValue();
                    break;
                case 14:
                    value = reader.getValue();
                    break;
                case 15:
                    convertEmptyToNull = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 16:
                    dataField = reader.getValue();
                    break;
                default:
                    attributeMatched = false;
                    break;
            }
            if (attributeMatched) {
                continue;
            }

            // The second lookup uses the key from qualifiedName(reader). An attribute that still
            // matches nothing is ignored.
            switch (names.indexOf(qualifiedName(reader))) {
                case 2:
                    name = reader.getValue();
                    continue;
                case 3:
                    controlImplementation = reader.getValue();
                    continue;
                case 4:
                    id = reader.getValue();
                    continue;
                case 5:
                    bind = reader.getValue();
                    continue;
                case 6:
                    currentValue = reader.getValue();
                    continue;
                case 7:
                    disabled = XmlConvert.toBoolean(reader.getValue());
                    continue;
                case 8:
                    maxLength = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    continue;
                case 9:
                    printable = XmlConvert.toBoolean(reader.getValue());
                    continue;
                case 10:
                    readOnly = XmlConvert.toBoolean(reader.getValue());
                    continue;
                case 11:
                    tabIndex = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    continue;
                case 12:
                    tabStop = XmlConvert.toBoolean(reader.getValue());
                    continue;
                case 13:
                    title = reader.getValue();
                    continue;
                case 14:
                    value = reader.getValue();
                    continue;
                case 15:
                    convertEmptyToNull = XmlConvert.toBoolean(reader.getValue());
                    continue;
                case 16:
                    dataField = reader.getValue();
                    continue;
            }
        }
        reader.moveToElement();
    }

    // --- Constructors ---

    public FormTextElementData(XmlReader reader) {
        parseFrom(reader);
    }

    public FormTextElementData() {
        initDefaults();
    }

    // --- Lifecycle ---

    @Override
    protected void resetFields() {
        disabled = false;
        // 0xFFFFFFFF marks max-length as unset. The boolean defaults here decide which values
        // write leaves out.
        maxLength = 0xFFFFFFFFL;
        printable = true;
        readOnly = false;
        tabIndex = 0;
        tabStop = true;
        convertEmptyToNull = false;
    }

    @Override
    protected void setUpDelegates() {
        addPropertiesDelegate = new FormPropertiesElementData.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextElementData.AddPropertiesInternal()";
            }
        };
        setPropertiesDelegate = new FormPropertiesElementData.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };
        addEventListenersDelegate = new EventListenersElementData.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextElementData.AddEventListenersInternal()";
            }
        };
        setEventListenersDelegate = new EventListenersElementData.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
    }

    @Override
    protected void createDefaultChildren() {
    }

    // --- Rendering ---

    @Override
    public void write(String prefix, UriMappingWriter writer, String localName) {
        // All attributes are written before the children, between opening and closing the element.
        writer.writeStartElement(prefix, localName, null);

        if (name != null) {
            writer.writeUriAttribute("form:name", name);
        }
        if (controlImplementation != null) {
            writer.writeUriAttribute("form:control-implementation", controlImplementation);
        }
        // form:id, form:current-value and form:value are passed to writeUriAttribute even when null. The
        // other string attributes are skipped on null.
        writer.writeUriAttribute("form:id", id);
        if (bind != null) {
            writer.writeUriAttribute("xforms:bind", bind);
        }
        writer.writeUriAttribute("form:current-value", currentValue);
        // Booleans are written only when they differ from the defaults in resetFields, so an
        // explicit attribute equal to its default is dropped on output.
        if (disabled) {
            writer.writeUriAttribute("form:disabled", disabled ? "true" : "false");
        }
        // Skipped while max-length still holds the unset marker 0xFFFFFFFF.
        if ((maxLength & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeUriAttribute("form:max-length", XmlConvert.uintToString(maxLength));
        }
        if (!printable) {
            writer.writeUriAttribute("form:printable", printable ? "true" : "false");
        }
        if (readOnly) {
            writer.writeUriAttribute("form:readonly", readOnly ? "true" : "false");
        }
        // A tab-index of 0, the default, is not written.
        if ((tabIndex & 0xFFFFFFFFL) != 0) {
            writer.writeUriAttribute("form:tab-index", XmlConvert.uintToString(tabIndex));
        }
        if (!tabStop) {
            writer.writeUriAttribute("form:tab-stop", tabStop ? "true" : "false");
        }
        if (title != null) {
            writer.writeUriAttribute("form:title", title);
        }
        writer.writeUriAttribute("form:value", value);
        if (convertEmptyToNull) {
            writer.writeUriAttribute("form:convert-empty-to-null", convertEmptyToNull ? "true" : "false");
        }
        if (dataField != null) {
            writer.writeUriAttribute("form:data-field", dataField);
        }

        // Children are always written with the fixed prefixes "form" and "office", whatever prefix
        // they had when read.
        if (properties != null) {
            properties.write("form", writer, "properties");
        }

        if (eventListeners != null) {
            eventListeners.write("office", writer, "event-listeners");
        }

        writer.writeEndElement();
    }

}
