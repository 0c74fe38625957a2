/*
 * Reads and writes an XML form element for a generic control that holds four string attributes and
 * optional properties and event-listeners children. parseElement fills the strings through
 * readAttributes, then walks the content, building the two known children and skipping any other
 * child subtree. writeElement writes the strings back, leaving out null ones except form:id, and
 * then writes the children. The positions in ATTRIBUTE_NAMES serve as the switch case labels.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GenericControl extends ElementBase3 {
    private String name;
    private String controlImplementation;
    private String id;
    private String bind;
    private PropertiesElement properties;
    private EventListenersElement eventListeners;

    private PropertiesElement.AddPropertyDelegate addPropertiesDelegate;
    private PropertiesElement.SetPropertiesDelegate setPropertiesDelegate;
    private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;
    private EventListenersElement.SetEventListenersDelegate setEventListenersDelegate;

    private static final AttributeNameTable ATTRIBUTE_NAMES;

    static {
        // Entries 0 and 1 name child elements and 2 to 5 name attributes, in the order the switch
        // cases expect.
        ATTRIBUTE_NAMES = new AttributeNameTable("properties", "event-listeners", "form:name", "form:control-implementation", "form:id", "xforms:bind");
    }

    /**
     * Stores the element name so the loop ends at its own end tag; an empty element has no content
     * to read after its attributes.
     */
    @Override
    protected void parseElement(XmlReader reader) {
        String elemName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipReading = false;
        // skipReading keeps read() from being called after skip(), which has already advanced to
        // the next node; isEof ends the loop if that skip hit the end of input.
        while ((skipReading && !reader.isEof()) || reader.read()) {
            // node type 15: end element
            if ((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getName(), elemName)) {
                break;
            }

            skipReading = false;
            // node type 1: element
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Known children are built from the reader; any other element goes to default and
                // its subtree is skipped.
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
     * Looks each attribute up by its name as read, then by the result of qualifiedName if that
     * misses. Unknown attributes are dropped, and a repeated attribute keeps its last value.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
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
                default:
                    done = false;
                    break;
            }
            // Second lookup, with the same index-to-field mapping as the first.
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
                    default:
                        break;
                }
            }
        }
        // Returns to the element node, which parseElement tests and reads next.
        reader.moveToElement();
    }

    public GenericControl(XmlReader reader) {
        parseFrom(reader);
    }

    public GenericControl() {
        initDefaults();
    }

    /**
     * No primitive fields here, so there are no defaults to set.
     */
    @Override
    protected void reset() {
    }

    /**
     * Each delegate only returns a fixed identifier string.
     */
    @Override
    protected void initDelegates() {
        addPropertiesDelegate = new PropertiesElement.AddPropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_GenericControlElementData.AddPropertiesInternal()";
            }
        };
        setPropertiesDelegate = new PropertiesElement.SetPropertiesDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_GenericControlElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };
        addEventListenersDelegate = new EventListenersElement.AddEventListenersDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_GenericControlElementData.AddEventListenersInternal()";
            }
        };
        setEventListenersDelegate = new EventListenersElement.SetEventListenersDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_GenericControlElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    /**
     * this.name tells the field apart from the shadowing parameter. form:id is written without a
     * null check, unlike the other strings.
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

        writer.writeUriAttribute("form:id", this.id);
        if (this.bind != null) {
            writer.writeUriAttribute("xforms:bind", this.bind);
        }

        // Children follow every attribute; properties take the form prefix and event-listeners the
        // office prefix.
        if (properties != null) {
            this.properties.writeElement("form", writer, "properties");
        }

        if (eventListeners != null) {
            this.eventListeners.writeElement("office", writer, "event-listeners");
        }

        writer.writeEndElement();
    }

}
