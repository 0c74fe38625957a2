/*
 * Reads and writes a form radio control element: seventeen attributes under the form and xforms
 * prefixes, plus optional properties and event-listeners children. The reader constructor calls
 * the inherited parseFrom. parseElement takes the attributes through parseAttributes, then matches
 * children by local name until the element's end tag. reset sets the attribute defaults.
 * writeElement writes form:id and form:value every time, and each other attribute only when it is
 * non-null or differs from those defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.StringSwitchMap;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RadioElementData extends ElementBase3 {
    private String formName;
    private String controlImplementation;
    private String controlId;
    private String bind;
    private boolean currentSelected;
    private boolean disabled;
    private String label;
    private boolean printable;
    private boolean selected;
    private long tabIndex;
    private boolean tabStop;
    private String title;
    private String value;
    private String dataField;
    private int visualEffect;
    private int imagePosition;
    private int imageAlign;
    private PropertiesElement properties;
    private EventListenersElement eventListeners;
    private PropertiesElement.AddDelegate propertiesDelegate;
    private PropertiesElement.SetDelegate setPropertiesDelegate;
    private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;
    private EventListenersElement.SetEventListenersDelegate setEventListenersDelegate;
    /**
     * The code for center is computed once; reset assigns it to imageAlign, and writeElement
     * compares against it so that a centred alignment is left out.
     */
    public static final int DEFAULT_IMAGE_ALIGN = ImageAlign.parse("center");
    /**
     * Indexes 0 and 1 are child element local names matched in parseElement; indexes 2 to 18 are
     * prefixed attribute names matched in parseAttributes. Because the attribute entries include
     * their prefix, the raw-name lookup hits only when the document uses these same prefixes.
     */
    private static final StringSwitchMap ALLOWED_ATTRIBUTES = new StringSwitchMap("properties", "event-listeners", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:current-selected", "form:disabled", "form:label", "form:printable", "form:selected", "form:tab-index", "form:tab-stop", "form:title", "form:value", "form:data-field", "form:visual-effect", "form:image-position", "form:image-align");

    @Override
    protected void parseElement(XmlReader reader) {
        String name = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean topLevel = false;
        // topLevel is set after reader.skip(), which already leaves the reader on the next node;
        // leaving out the read on that pass keeps the node from being passed over.
        while (topLevel && !reader.isEof() || reader.read()) {
            topLevel = false;
            // node type 15 is an end element, 1 is an element
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), name))
                break;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Children are matched by local name only, so properties or event-listeners are
                // accepted under any prefix, and a repeated child replaces the one read earlier.
                switch (ALLOWED_ATTRIBUTES.indexOf(reader.getLocalName())) {
                    case 0:
                        properties = new PropertiesElement(reader);
                        break;
                    case 1:
                        eventListeners = new EventListenersElement(reader);
                        break;
                    default:
                        // Any other child is skipped along with its content.
                        reader.skip();
                        topLevel = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are ignored.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean alreadyKnownAttribute = true;
            switch (ALLOWED_ATTRIBUTES.indexOf(reader.getName())) {
                case 2:
                    formName = reader.getValue();
                    break;
                case 3:
                    controlImplementation = reader.getValue();
                    break;
                case 4:
                    controlId = reader.getValue();
                    break;
                case 5:
                    bind = reader.getValue();
                    break;
                case 6:
                    currentSelected = XmlConvert.parseBoolean(reader.getValue());
                    break;
                case 7:
                    disabled = XmlConvert.parseBoolean(reader.getValue());
                    break;
                case 8:
                    label = reader.getValue();
                    break;
                case 9:
                    printable = XmlConvert.parseBoolean(reader.getValue());
                    break;
                case 10:
                    selected = XmlConvert.parseBoolean(reader.getValue());
                    break;
                case 11:
                    // The mask keeps the tab index as an unsigned 32-bit number inside the long;
                    // "3" is stored as 3 and written back as "3".
                    tabIndex = XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 12:
                    tabStop = XmlConvert.parseBoolean(reader.getValue());
                    break;
                case 13:
                    title = reader.getValue();
                    break;
                case 14:
                    value = reader.getValue();
                    break;
                case 15:
                    dataField = reader.getValue();
                    break;
                case 16:
                    // The three enumerated attributes are stored as integer codes from their parse
                    // helpers and turned back into text by the matching format helpers in
                    // writeElement.
                    visualEffect = VisualEffect.parse(reader.getValue());
                    break;
                case 17:
                    imagePosition = ImagePosition.parse(reader.getValue());
                    break;
                case 18:
                    imageAlign = ImageAlign.parse(reader.getValue());
                    break;
                default:
                    alreadyKnownAttribute = false;
                    break;
            }
            // Only names missing from the first lookup reach the second, which repeats the same
            // assignments using the name from qualifiedName.
            if (alreadyKnownAttribute) {
                continue;
            }
            // fall back to a second lookup of the attribute name
            switch (ALLOWED_ATTRIBUTES.indexOf(qualifiedName(reader))) {
                case 2:
                    formName = reader.getValue();
                    break;
                case 3:
                    controlImplementation = reader.getValue();
                    break;
                case 4:
                    controlId = reader.getValue();
                    break;
                case 5:
                    bind = reader.getValue();
                    break;
                case 6:
                    currentSelected = XmlConvert.parseBoolean(reader.getValue());
                    break;
                case 7:
                    disabled = XmlConvert.parseBoolean(reader.getValue());
                    break;
                case 8:
                    label = reader.getValue();
                    break;
                case 9:
                    printable = XmlConvert.parseBoolean(reader.getValue());
                    break;
                case 10:
                    selected = XmlConvert.parseBoolean(reader.getValue());
                    break;
                case 11:
                    tabIndex = XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 12:
                    tabStop = XmlConvert.parseBoolean(reader.getValue());
                    break;
                case 13:
                    title = reader.getValue();
                    break;
                case 14:
                    value = reader.getValue();
                    break;
                case 15:
                    dataField = reader.getValue();
                    break;
                case 16:
                    visualEffect = VisualEffect.parse(reader.getValue());
                    break;
                case 17:
                    imagePosition = ImagePosition.parse(reader.getValue());
                    break;
                case 18:
                    imageAlign = ImageAlign.parse(reader.getValue());
                    break;
            }
        }
        // Returns the reader to the element node so that the empty-element check and the child
        // loop start from the element.
        reader.moveToElement();
    }

    public RadioElementData(XmlReader reader) {
        parseFrom(reader);
    }

    public RadioElementData() {
        initDefaults();
    }

    /**
     * These defaults mirror the checks in writeElement. printable and tabStop start true and are
     * written only when false. The other flags start false and are written only when true.
     * tabIndex, visualEffect and imagePosition are written only when non-zero. String attributes
     * are not touched here.
     */
    @Override
    protected void reset() {
        currentSelected = false;
        disabled = false;
        printable = true;
        selected = false;
        tabIndex = 0;
        tabStop = true;
        visualEffect = 0;
        imagePosition = 0;
        imageAlign = DEFAULT_IMAGE_ALIGN;
    }

    @Override
    protected void initDelegates() {
        // The four delegates only report identifier strings through getDelegateId.
        propertiesDelegate = new PropertiesElement.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_RadioElementData.AddPropertiesInternal()";
            }
        };
        setPropertiesDelegate = new PropertiesElement.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_RadioElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };
        addEventListenersDelegate = new EventListenersElement.AddEventListenersDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_RadioElementData.AddEventListenersInternal()";
            }
        };
        setEventListenersDelegate = new EventListenersElement.SetEventListenersDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_RadioElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
    }

    /**
     * Both children are optional, so neither is created up front, and writeElement writes each one
     * only when it is non-null.
     */
    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String ns, UriMappingWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        if (formName != null)
            writer.writeUriAttribute("form:name", formName);
        if (controlImplementation != null)
            writer.writeUriAttribute("form:control-implementation", controlImplementation);
        // form:id and form:value are the only string attributes written without a null check.
        writer.writeUriAttribute("form:id", controlId);
        if (bind != null)
            writer.writeUriAttribute("xforms:bind", bind);
        if (currentSelected)
            writer.writeUriAttribute("form:current-selected", currentSelected ? "true" : "false");
        if (disabled)
            writer.writeUriAttribute("form:disabled", disabled ? "true" : "false");
        if (label != null)
            writer.writeUriAttribute("form:label", label);
        if (!printable)
            writer.writeUriAttribute("form:printable", printable ? "true" : "false");
        if (selected)
            writer.writeUriAttribute("form:selected", selected ? "true" : "false");
        // A tab index of 0, the reset value, is left out; the mask keeps the comparison on the
        // unsigned 32-bit value.
        if ((tabIndex & 0xFFFFFFFFL) != 0)
            writer.writeUriAttribute("form:tab-index", XmlConvert.formatUInt32(tabIndex));
        if (!tabStop)
            writer.writeUriAttribute("form:tab-stop", tabStop ? "true" : "false");
        if (title != null)
            writer.writeUriAttribute("form:title", title);
        writer.writeUriAttribute("form:value", value);
        if (dataField != null)
            writer.writeUriAttribute("form:data-field", dataField);
        if (visualEffect != 0)
            writer.writeUriAttribute("form:visual-effect", VisualEffect.format(visualEffect));
        if (imagePosition != 0)
            writer.writeUriAttribute("form:image-position", ImagePosition.format(imagePosition));
        // Because DEFAULT_IMAGE_ALIGN is the code for center, an image-align of center read from a
        // document is not written back.
        if (imageAlign != DEFAULT_IMAGE_ALIGN)
            writer.writeUriAttribute("form:image-align", ImageAlign.format(imageAlign));
        // Children follow the attributes: properties first under the form prefix, then
        // event-listeners under the office prefix.
        if (properties != null)
            properties.writeElement("form", writer, "properties");
        if (eventListeners != null)
            eventListeners.writeElement("office", writer, "event-listeners");
        writer.writeEndElement();
    }

}
