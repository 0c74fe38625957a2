/*
 * Reads and writes an XML form element for a frame control: a set of string and boolean attributes
 * plus optional properties and event-listeners children. parseElement calls readAttributes to fill
 * the fields, then walks the content, building the two known children and skipping any other child
 * subtree. writeElement writes the fields as attributes, leaving out null strings and booleans
 * still at their reset defaults, then writes any children. The position numbers in ATTRIBUTE_NAMES
 * are the case labels of both parsing switches.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class FrameControl extends ElementBase3 {
    private String name;
    private String controlImplementation;
    private String id;
    private String bind;
    private boolean disabled;
    /**
     * Holds the form:for attribute, both as read and as written.
     */
    private String forTarget;
    private String label;
    private boolean printable;
    private String title;
    /**
     * Set only while parsing a properties child; when null, writeElement writes no properties
     * child.
     */
    private PropertiesElement properties;
    private EventListenersElement eventListeners;

    private PropertiesElement.AddPropertyDelegate addPropertiesDelegate;
    private PropertiesElement.SetPropertiesDelegate setPropertiesDelegate;
    private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;
    private EventListenersElement.SetEventListenersDelegate setEventListenersDelegate;

    private static final AttributeNameTable ATTRIBUTE_NAMES;

    static {
        // Entries 0 and 1 are child element names and 2 to 10 are attribute names; the switch
        // cases depend on this order.
        ATTRIBUTE_NAMES = new AttributeNameTable("properties", "event-listeners", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:disabled", "form:for", "form:label", "form:printable", "form:title");
    }

    /**
     * Keeps the element's name before readAttributes runs, so the loop can stop at the matching
     * end tag. An empty element ends right after its attributes.
     */
    @Override
    protected void parseElement(XmlReader reader) {
        String elemName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipReading = false;
        // After skip() the reader is already on the next node, so skipReading has that node
        // examined without another read(); isEof guards the end of input.
        while ((skipReading && !reader.isEof()) || reader.read()) {
            // node type 15: end element
            if ((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getName(), elemName)) {
                break;
            }

            skipReading = false;
            // node type 1: element
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Anything other than the first two table entries, including unknown children, is
                // skipped whole.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    case 0:
                        properties = new PropertiesElement(reader);
                        break;
                    case 1:
                        eventListeners = new EventListenersElement(reader);
                        break;
                    default:
                        reader.skip();
                        skipReading = true;
                        break;
                }
            }
        }
    }

    /**
     * Tries each attribute's name as read, then the name from qualifiedName if that misses; both
     * switches map the same index to the same field. Unknown attributes are ignored, and a
     * repeated one keeps its last value.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not control data and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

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
                    disabled = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 7:
                    forTarget = reader.getValue();
                    break;
                case 8:
                    label = reader.getValue();
                    break;
                case 9:
                    printable = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 10:
                    title = reader.getValue();
                    break;
                default:
                    done = false;
                    break;
            }
            // Fallback lookup; any new attribute needs a case in both switches.
            if (!done) {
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
                        disabled = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 7:
                        forTarget = reader.getValue();
                        break;
                    case 8:
                        label = reader.getValue();
                        break;
                    case 9:
                        printable = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 10:
                        title = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Moves back to the element so parseElement can test isEmptyElement and read the content.
        reader.moveToElement();
    }

    public FrameControl(XmlReader reader) {
        parseFrom(reader);
    }

    public FrameControl() {
        initDefaults();
    }

    /**
     * Only the two booleans get defaults, and writeElement compares against them, so disabled
     * false and printable true are never written.
     */
    @Override
    protected void reset() {
        disabled = false;
        printable = true;
    }

    /**
     * Each delegate only returns a fixed identifier string from getDelegateId.
     */
    @Override
    protected void initDelegates() {
        addPropertiesDelegate = new PropertiesElement.AddPropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FrameElementData.AddPropertiesInternal()";
            }
        };
        setPropertiesDelegate = new PropertiesElement.SetPropertiesDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FrameElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };
        addEventListenersDelegate = new EventListenersElement.AddEventListenersDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FrameElementData.AddEventListenersInternal()";
            }
        };
        setEventListenersDelegate = new EventListenersElement.SetEventListenersDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FrameElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
    }

    /**
     * Children are created only by parsing.
     */
    @Override
    protected void createChildren() {
    }

    /**
     * this.name is needed because the name parameter shadows the field. Booleans are written only
     * at their non-default value, so each ternary always produces that value; for example,
     * printable false writes form:printable="false".
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        if (this.name != null) {
            writer.writeUriAttribute("form:name", this.name);
        }

        if (this.controlImplementation != null) {
            writer.writeUriAttribute("form:control-implementation", this.controlImplementation);
        }

        // form:id has no null check, so what a null id produces rests on writeUriAttribute.
        writer.writeUriAttribute("form:id", this.id);
        if (this.bind != null) {
            writer.writeUriAttribute("xforms:bind", this.bind);
        }

        if (this.disabled) {
            writer.writeUriAttribute("form:disabled", (this.disabled ? "true" : "false"));
        }

        if (this.forTarget != null) {
            writer.writeUriAttribute("form:for", this.forTarget);
        }

        if (this.label != null) {
            writer.writeUriAttribute("form:label", this.label);
        }

        if (!this.printable) {
            writer.writeUriAttribute("form:printable", (this.printable ? "true" : "false"));
        }

        if (this.title != null) {
            writer.writeUriAttribute("form:title", this.title);
        }

        // Children come after all attributes: properties with the form prefix and event-listeners
        // with office.
        if (properties != null) {
            this.properties.writeElement("form", writer, "properties");
        }

        if (eventListeners != null) {
            this.eventListeners.writeElement("office", writer, "event-listeners");
        }

        writer.writeEndElement();
    }

}
