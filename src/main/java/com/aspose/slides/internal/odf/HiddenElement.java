/*
 * Holds one hidden form control read from XML and writes it back out. It carries a name, control
 * implementation, id, binding and value, plus optional properties and event-listeners children.
 * Parsing reads the attributes first, then walks the content up to the matching end tag, keeping
 * the last properties and event-listeners child and skipping everything else. writeElement emits
 * the attributes followed by those two children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class HiddenElement extends ElementData {
    private String name;
    private String controlImplementation;
    private String id;
    private String bind;
    private String value;
    /**
     * Null until a properties child is parsed; writeElement writes it only when it is set.
     */
    private PropertiesElement properties;
    private EventListenersElement eventListeners;
    private PropertiesElement.AddPropertyDelegate addPropertiesDelegate;
    private PropertiesElement.SetPropertiesDelegate setPropertiesDelegate;
    private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;
    private EventListenersElement.SetEventListenersDelegate setEventListenersDelegate;
    /**
     * Indices 0–1 are child element names and 2–6 attribute names. The case numbers in both
     * methods below are positions in this list.
     */
    private static final AttributeNameTable knownAttributes = new AttributeNameTable("properties", "event-listeners", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:value");

    @Override
    protected void parseChildren(XmlReader reader) {
        // Captured before the reader moves onto attributes. It identifies the end tag that stops
        // the loop.
        String elementName = reader.getName();
        readAttributes(reader);
        // A self-closed element has no end tag, so the loop must not run.
        if (reader.isEmptyElement())
            return;
        boolean skipped = false;
        // node type 15 is an end element, 1 a start element; after a skip the reader already stands on the next node
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getName(), elementName))) {
            skipped = false;
            // Only start elements are looked up; text and other nodes are passed over by the next
            // read().
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (knownAttributes.indexOf(reader.getName())) {
                    case 0:
                        // Each properties child replaces the previous one.
                        this.properties = new PropertiesElement(reader);
                        continue;
                    case 1:
                        this.eventListeners = new EventListenersElement(reader);
                        continue;
                    default:
                        // Anything else is discarded whole, including an element named like one of
                        // the attribute entries.
                        reader.skip();
                        skipped = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // Becomes false when the plain name misses the attribute positions, which sends the
            // attribute to the second lookup.
            boolean localFound = true;
            switch (knownAttributes.indexOf(reader.getName())) {
                case 2:
                    this.name = reader.getValue();
                    break;
                case 3:
                    this.controlImplementation = reader.getValue();
                    break;
                case 4:
                    this.id = reader.getValue();
                    break;
                case 5:
                    this.bind = reader.getValue();
                    break;
                case 6:
                    this.value = reader.getValue();
                    break;
                default:
                    localFound = false;
                    break;
            }
            // Retry with the name qualifiedName builds. Attributes still unmatched are ignored,
            // and a repeated attribute overwrites the earlier value.
            if (!localFound)
                switch (knownAttributes.indexOf(qualifiedName(reader))) {
                    case 2:
                        this.name = reader.getValue();
                        continue;
                    case 3:
                        this.controlImplementation = reader.getValue();
                        continue;
                    case 4:
                        this.id = reader.getValue();
                        continue;
                    case 5:
                        this.bind = reader.getValue();
                        continue;
                    case 6:
                        this.value = reader.getValue();
                        continue;
                }
        }
        // Returns the reader to the element for the empty check and the content loop in
        // parseChildren.
        reader.moveToElement();
    }


    /**
     * Builds the object from the element under the reader, through the base class's readFrom.
     */
    public HiddenElement(XmlReader reader) {
        readFrom(reader);
    }


    /**
     * Creates an element with no input, through the base class's init.
     */
    public HiddenElement() {
        init();
    }


    /**
     * Nothing to set. Apart from the delegates, every field is a string or child object that
     * starts out null.
     */
    @Override
    protected void resetState() {
    }

    @Override
    protected void initDelegates() {
        // Each of the four delegates only reports a fixed id string through getDelegateId.
        this.addPropertiesDelegate = new PropertiesElement.AddPropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_HiddenElementData.AddPropertiesInternal()";
            }
        };
        this.setPropertiesDelegate = new PropertiesElement.SetPropertiesDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_HiddenElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };
        this.addEventListenersDelegate = new EventListenersElement.AddEventListenersDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_HiddenElementData.AddEventListenersInternal()";
            }
        };
        this.setEventListenersDelegate = new EventListenersElement.SetEventListenersDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_HiddenElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
    }

    /**
     * No children are built up front; properties and event listeners stay null until parsed.
     */
    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // Name, control implementation and bind are written only when non-null.
        if (this.name != null)
            writer.writeUriAttribute("form:name", this.name);
        if (this.controlImplementation != null)
            writer.writeUriAttribute("form:control-implementation", this.controlImplementation);
        writer.writeUriAttribute("form:id", this.id);
        if (this.bind != null)
            writer.writeUriAttribute("xforms:bind", this.bind);
        writer.writeUriAttribute("form:value", this.value);
        // Children come after all attributes: properties with the form prefix, then
        // event-listeners with office.
        if (this.properties != null)
            this.properties.writeElement("form", writer, "properties");
        if (this.eventListeners != null)
            this.eventListeners.writeElement("office", writer, "event-listeners");
        // Closes the element opened at the start of this method.
        writer.writeEndElement();
    }
}
