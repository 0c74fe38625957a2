/*
 * Holds the attributes and two optional child elements of a form button, reads them from an
 * XmlReader and writes them back through a UriMappingWriter. Parsing runs through parseElement,
 * which first walks the attributes in readAttributes and then scans the direct children, keeping
 * only properties and event-listeners and skipping everything else. The position of each name in
 * ATTRIBUTE_NAMES is the key shared by the table and every switch that reads it. reset sets the
 * default values, and writeElement uses the same defaults to leave out unchanged attributes, apart
 * from form:id and form:value, which it always writes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ButtonElementData extends ElementBase3 {
    private String name;
    private String controlImplementation;
    private String formId;
    private String bind;
    /**
     * Enum code from ButtonType.fromName; writeElement leaves the attribute out while it still
     * equals DEFAULT_BUTTON_TYPE.
     */
    private int buttonType;
    private boolean disabled;
    private String label;

    private String imageData;
    private boolean printable;
    /**
     * An unsigned 32-bit value held in a long, because both parse paths mask input to the low 32
     * bits, giving a range of 0 to 4294967295.
     */
    private long tabIndex;
    private boolean tabStop;
    private String targetFrame;
    private String href;
    private String title;
    private String value;

    private int imagePosition;
    private int imageAlign;
    private boolean defaultButton;
    /**
     * Tri-state bytes: -1 means not set (the reset value), 1 is written as true and any other
     * value as false.
     */
    private byte toggle;
    private byte focusOnClick;
    private String xformsSubmission;

    /**
     * Null until parseElement meets the matching child; a repeated child replaces the earlier one.
     */
    private PropertiesElement properties;
    private EventListenersElement eventListeners;

    private PropertiesElement.AddPropertyDelegate addPropertiesDelegate;
    private PropertiesElement.SetPropertiesDelegate setPropertiesDelegate;
    private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;
    private EventListenersElement.SetEventListenersDelegate setEventListenersDelegate;

    /**
     * Filled in the static block from the names push and center, so they hold whatever codes those
     * lookups return.
     */
    public static final int DEFAULT_BUTTON_TYPE;
    public static final int DEFAULT_IMAGE_ALIGN;

    /**
     * The index of a name here is the number used in the switches: 0 and 1 are child element names
     * and 2 to 22 are attribute names. Inserting or reordering an entry shifts every later case in
     * both switches of readAttributes.
     */
    private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable(new String[]{
            "properties",
            "event-listeners",
            "form:name",
            "form:control-implementation",
            "form:id",
            "xforms:bind",
            "form:button-type",
            "form:disabled",
            "form:label",
            "form:image-data",
            "form:printable",
            "form:tab-index",
            "form:tab-stop",
            "office:target-frame",
            "xlink:href",
            "form:title",
            "form:value",
            "form:image-position",
            "form:image-align",
            "form:default-button",
            "form:toggle",
            "form:focus-on-click",
            "form:xforms-submission"
    });

    static {
        DEFAULT_BUTTON_TYPE = ButtonType.fromName("push");
        DEFAULT_IMAGE_ALIGN = ImageAlign.fromName("center");
    }

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Read while the reader still stands on the start tag; the loop below stops only at an end
        // tag with exactly this name.
        String elementName = reader.getName();

        readAttributes(reader);

        // A self-closing element has no children, so properties and eventListeners keep their
        // current values.
        if(reader.isEmptyElement()) {
            return;
        }
        boolean skipRead = false;

        // After a skipped element the reader already stands on the next node
        while (skipRead && !reader.isEof() || reader.read()) {
            skipRead = false;

            // 15 = end element, 1 = element
            if ((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getName(), elementName)) {
                break;
            }
            // Text, comments and other non-element nodes between children are ignored.
            if (reader.getNodeType() != XmlReader.ELEMENT) {
                continue;
            }
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 0:
                    // The child parses itself from the reader; skipRead stays false, so the next
                    // pass calls read() to move on from where the child stopped.
                    properties = new PropertiesElement(reader);
                    continue;
                case 1:
                    eventListeners = new EventListenersElement(reader);
                    continue;
                default:
                    // skip() consumes the unknown element together with its subtree, so a nested
                    // element with the same name as this one can never end the loop early.
                    reader.skip();
                    skipRead = true;
                    continue;
            }
        }
    }
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no button data and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // The default branch clears this flag, so the fallback lookup below runs only for
            // names the first lookup missed.
            boolean isParsed = true;
            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                case 2:
                    name = reader.getValue();
                    break;
                case 3:
                    controlImplementation = reader.getValue();
                    break;
                case 4:
                    formId = reader.getValue();
                    break;
                case 5:
                    bind = reader.getValue();
                    break;
                case 6:
                    buttonType = ButtonType.fromName(reader.getValue());
                    break;
                case 7:
                    disabled = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 8:
                    label = reader.getValue();
                    break;
                case 9:
                    imageData = reader.getValue();
                    break;
                case 10:
                    printable = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 11:
                    // Keeps the low 32 bits as an unsigned number: a parsed -1 becomes 4294967295,
                    // and 4294967296 becomes 0, which writeElement then leaves out.
                    tabIndex = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                    break;
                case 12:
                    tabStop = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 13:
                    targetFrame = reader.getValue();
                    break;
                case 14:
                    href = reader.getValue();
                    break;
                case 15:
                    title = reader.getValue();
                    break;
                case 16:
                    value = reader.getValue();
                    break;
                case 17:
                    imagePosition = ImagePosition.fromName(reader.getValue());
                    break;
                case 18:
                    imageAlign = ImageAlign.fromName(reader.getValue());
                    break;
                case 19:
                    defaultButton = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 20:
                    toggle = parseTriState(reader.getValue());
                    break;
                case 21:
                    focusOnClick = parseTriState(reader.getValue());
                    break;
                case 22:
                    xformsSubmission = reader.getValue();
                    break;
                default:
                    isParsed = false;
                    break;

            }
            // Unknown local name: retry with the name as resolved by the base class
            if (!isParsed) {
                // Same index-to-field mapping as the switch above; a name found by neither lookup
                // is dropped without an error.
                switch (ATTRIBUTE_NAMES.indexOf(qualifiedName(reader))) {
                    case 2:
                        name = reader.getValue();
                        break;
                    case 3:
                        controlImplementation = reader.getValue();
                        break;
                    case 4:
                        formId = reader.getValue();
                        break;
                    case 5:
                        bind = reader.getValue();
                        break;
                    case 6:
                        buttonType = ButtonType.fromName(reader.getValue());
                        break;
                    case 7:
                        disabled = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 8:
                        label = reader.getValue();
                        break;
                    case 9:
                        imageData = reader.getValue();
                        break;
                    case 10:
                        printable = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 11:
                        tabIndex = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                        break;
                    case 12:
                        tabStop = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 13:
                        targetFrame = reader.getValue();
                        break;
                    case 14:
                        href = reader.getValue();
                        break;
                    case 15:
                        title = reader.getValue();
                        break;
                    case 16:
                        value = reader.getValue();
                        break;
                    case 17:
                        imagePosition = ImagePosition.fromName(reader.getValue());
                        break;
                    case 18:
                        imageAlign = ImageAlign.fromName(reader.getValue());
                        break;
                    case 19:
                        defaultButton = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 20:
                        toggle = parseTriState(reader.getValue());
                        break;
                    case 21:
                        focusOnClick = parseTriState(reader.getValue());
                        break;
                    case 22:
                        xformsSubmission = reader.getValue();
                        break;
                }
            }
        }
        // Returns from the last attribute to the element node, so parseElement's isEmptyElement
        // check and child loop work on the element itself.
        reader.moveToElement();
    }
    public ButtonElementData(XmlReader reader) {
        parseFrom(reader);
    }
    public ButtonElementData() {
        initDefaults();
    }
    @Override
    protected void reset() {
        // Each value here matches a skip condition in writeElement, so a freshly reset object
        // writes none of these attributes; a changed default needs the matching condition changed
        // too.
        buttonType = DEFAULT_BUTTON_TYPE;
        disabled = false;
        printable = true;
        tabIndex = 0L;
        tabStop = true;
        // writeElement compares against this exact string to decide whether to write
        // office:target-frame.
        targetFrame = "_blank";
        imagePosition = 0;
        imageAlign = DEFAULT_IMAGE_ALIGN;
        defaultButton = false;
        toggle = -1;
        focusOnClick = -1;
    }
    @Override
    protected void initDelegates() {
        // Each of the four anonymous delegates overrides only getDelegateId and returns a fixed
        // identifier string.
        addPropertiesDelegate = new PropertiesElement.AddPropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ButtonElementData.AddPropertiesInternal()";
            }
        };
        setPropertiesDelegate = new PropertiesElement.SetPropertiesDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ButtonElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };
        addEventListenersDelegate = new EventListenersElement.AddEventListenersDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ButtonElementData.AddEventListenersInternal()";
            }
        };
        setEventListenersDelegate = new EventListenersElement.SetEventListenersDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ButtonElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
    }
    /**
     * Nothing is built up front; properties and eventListeners are assigned only in parseElement.
     */
    @Override
    protected void createChildren() {
    }
    @Override
    public void writeElement(String uri, UriMappingWriter writer, String elementName) {
        // Every attribute must be written before the child elements below, since attributes belong
        // to the start tag.
        writer.writeStartElement(uri, elementName, null);

        if (name != null) {
            writer.writeUriAttribute("form:name", name);
        }
        if (controlImplementation != null) {
            writer.writeUriAttribute("form:control-implementation", controlImplementation);
        }
        // Written without a null check, unlike the other string attributes; form:value is handled
        // the same way.
        writer.writeUriAttribute("form:id", formId);
        if (bind != null) {
            writer.writeUriAttribute("xforms:bind", bind);
        }
        // Enum and boolean attributes appear only when they differ from the reset defaults, so a
        // default value read from input is not written back.
        if (buttonType != DEFAULT_BUTTON_TYPE) {
            writer.writeUriAttribute("form:button-type", ButtonType.toName(buttonType));
        }
        if (disabled) {
            // Reached only when disabled is true, so the written value is always true; printable,
            // tabStop and defaultButton follow the same pattern for their own defaults.
            writer.writeUriAttribute("form:disabled", disabled ? "true" : "false");
        }
        if (label != null) {
            writer.writeUriAttribute("form:label", label);
        }
        if (imageData != null) {
            writer.writeUriAttribute("form:image-data", imageData);
        }
        if (!printable) {
            writer.writeUriAttribute("form:printable", printable ? "true" : "false");
        }
        // Tests only the low 32 bits, and uintToString prints them unsigned, for example
        // 4294967295 rather than -1.
        if ((tabIndex & 0xffffffffL) != 0L) {
            writer.writeUriAttribute("form:tab-index", XmlValueConverter.uintToString(tabIndex));
        }
        if (!tabStop) {
            writer.writeUriAttribute("form:tab-stop", tabStop ? "true" : "false");
        }
        // Uses string equality, so a null targetFrame also counts as different from the default
        // and is written.
        if (!"_blank".equals(targetFrame)) {
            writer.writeUriAttribute("office:target-frame", targetFrame);
        }
        if (href != null) {
            writer.writeUriAttribute("xlink:href", href);
        }
        if (title != null) {
            writer.writeUriAttribute("form:title", title);
        }
        writer.writeUriAttribute("form:value", value);
        if (imagePosition != 0) {
            writer.writeUriAttribute("form:image-position", ImagePosition.toName(imagePosition));
        }
        if (imageAlign != DEFAULT_IMAGE_ALIGN) {
            writer.writeUriAttribute("form:image-align", ImageAlign.toName(imageAlign));
        }
        if (defaultButton) {
            writer.writeUriAttribute("form:default-button", defaultButton ? "true" : "false");
        }

        // -1 means the attribute was not set
        if (toggle != -1) {
            writer.writeUriAttribute("form:toggle", (toggle == 1) ? "true" : "false");
        }

        if (focusOnClick != -1) {
            writer.writeUriAttribute("form:focus-on-click", (focusOnClick == 1) ? "true" : "false");
        }
        if (xformsSubmission != null) {
            writer.writeUriAttribute("form:xforms-submission", xformsSubmission);
        }
        // Children get the fixed prefixes form and office as their uri argument, whatever uri this
        // element was given.
        if (properties != null) {
            properties.writeElement("form", writer, "properties");
        }
        if (eventListeners != null) {
            eventListeners.writeElement("office", writer, "event-listeners");
        }
        writer.writeEndElement();
    }
}
