/*
 * Holds one image form control read from XML and writes it back out. It carries a button type,
 * image data, link, target frame and the common form flags, plus optional properties and
 * event-listeners children. readAttributes fills the fields from the element's attributes, then
 * parseChildren reads the content up to the matching end tag. resetState sets the defaults that
 * writeElement compares against, so the button type, the flags, the tab index and the target frame
 * are not written while they still hold those defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ImageElement extends ElementData {
    private String name;
    private String controlImplementation;
    private String id;
    private String bind;
    /**
     * Code produced by ButtonType.fromString; writeElement compares it with PUSH_BUTTON_TYPE.
     */
    private int buttonType;
    private boolean disabled;
    private String imageData;
    private boolean printable;
    /**
     * Unsigned 32-bit value held in a long so that it stays non-negative.
     */
    private long tabIndex;
    private boolean tabStop;
    private String targetFrame;
    private String href;
    private String title;
    private String value;
    private PropertiesElement properties;
    private EventListenersElement eventListeners;
    private PropertiesElement.AddPropertyDelegate addPropertiesDelegate;
    private PropertiesElement.SetPropertiesDelegate setPropertiesDelegate;
    private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;
    private EventListenersElement.SetEventListenersDelegate setEventListenersDelegate;
    /**
     * Code of the default button type. resetState assigns it, and writeElement leaves
     * form:button-type out while the field still holds it.
     */
    public static final int PUSH_BUTTON_TYPE = ButtonType.fromString("push");
    /**
     * Indices 0–1 name child elements and 2–15 attributes. Each case number below is a position in
     * this list, so any change here must be matched in both switches.
     */
    private static final AttributeNameTable knownAttributes = new AttributeNameTable("properties", "event-listeners", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:button-type", "form:disabled", "form:image-data", "form:printable", "form:tab-index", "form:tab-stop", "office:target-frame", "xlink:href", "form:title", "form:value");

    @Override
    protected void parseChildren(XmlReader reader) {
        // Taken before readAttributes moves the reader onto the attributes; it identifies the end
        // tag that stops the loop.
        String elementName = reader.getName();
        readAttributes(reader);
        // A self-closed element has no content and no end tag, so the loop must not start.
        if (reader.isEmptyElement())
            return;
        boolean skipped = false;
        // node type 15 is an end element, 1 a start element; after a skip the reader already stands on the next node
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getName(), elementName))) {
            skipped = false;
            // Only start elements are looked up; other nodes are passed over by the next read().
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (knownAttributes.indexOf(reader.getName())) {
                    case 0:
                        // A later properties child replaces an earlier one.
                        this.properties = new PropertiesElement(reader);
                        continue;
                    case 1:
                        // Likewise only the last event-listeners child is kept.
                        this.eventListeners = new EventListenersElement(reader);
                        continue;
                    default:
                        // Unknown children are discarded with their subtree, as is an element
                        // named like an attribute entry.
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
            boolean localFound = true;
            // The plain name is tried first. Child element names (0–1) and unknown names fall to
            // default and get a second lookup.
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
                    // The text becomes a button type code through ButtonType.fromString;
                    // writeElement turns it back into text with ButtonType.toName.
                    this.buttonType = ButtonType.fromString(reader.getValue());
                    break;
                case 7:
                    this.disabled = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 8:
                    this.imageData = reader.getValue();
                    break;
                case 9:
                    this.printable = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 10:
                    // The mask keeps the low 32 bits as a non-negative long. For example, "7"
                    // gives 7, and an int -1 from the conversion would become 4294967295.
                    this.tabIndex = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 11:
                    this.tabStop = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 12:
                    this.targetFrame = reader.getValue();
                    break;
                case 13:
                    this.href = reader.getValue();
                    break;
                case 14:
                    this.title = reader.getValue();
                    break;
                case 15:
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
                        this.buttonType = ButtonType.fromString(reader.getValue());
                        continue;
                    case 7:
                        this.disabled = XmlConvert.toBoolean(reader.getValue());
                        continue;
                    case 8:
                        this.imageData = reader.getValue();
                        continue;
                    case 9:
                        this.printable = XmlConvert.toBoolean(reader.getValue());
                        continue;
                    case 10:
                        this.tabIndex = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        continue;
                    case 11:
                        this.tabStop = XmlConvert.toBoolean(reader.getValue());
                        continue;
                    case 12:
                        this.targetFrame = reader.getValue();
                        continue;
                    case 13:
                        this.href = reader.getValue();
                        continue;
                    case 14:
                        this.title = reader.getValue();
                        continue;
                    case 15:
                        this.value = reader.getValue();
                        continue;
                }
        }
        // Puts the reader back on the element for the empty check and the content loop.
        reader.moveToElement();
    }


    /**
     * Builds the object from the element under the reader, through the base class's readFrom.
     */
    public ImageElement(XmlReader reader) {
        readFrom(reader);
    }


    /**
     * Creates an element with no input, through the base class's init.
     */
    public ImageElement() {
        init();
    }


    @Override
    protected void resetState() {
        // These defaults are what writeElement tests against: push button, enabled, printable, tab
        // index 0, tab stop on and target frame "_blank". An element left at them writes none of
        // those attributes.
        this.buttonType = PUSH_BUTTON_TYPE;
        this.disabled = false;
        this.printable = true;
        this.tabIndex = 0L;
        this.tabStop = true;
        this.targetFrame = "_blank";
    }


    @Override
    protected void initDelegates() {
        // Each delegate only answers getDelegateId with a fixed string.
        this.addPropertiesDelegate = new PropertiesElement.AddPropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ImageElementData.AddPropertiesInternal()";
            }
        };
        this.setPropertiesDelegate = new PropertiesElement.SetPropertiesDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ImageElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };
        this.addEventListenersDelegate = new EventListenersElement.AddEventListenersDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ImageElementData.AddEventListenersInternal()";
            }
        };
        this.setEventListenersDelegate = new EventListenersElement.SetEventListenersDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ImageElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
    }

    /**
     * No children are built up front; properties and eventListeners stay null until parsed.
     */
    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // Optional text attributes are written only when non-null.
        if (this.name != null)
            writer.writeUriAttribute("form:name", this.name);
        if (this.controlImplementation != null)
            writer.writeUriAttribute("form:control-implementation", this.controlImplementation);
        writer.writeUriAttribute("form:id", this.id);
        if (this.bind != null)
            writer.writeUriAttribute("xforms:bind", this.bind);
        // Written only for a type other than push, as the name ButtonType.toName gives for the
        // code.
        if (this.buttonType != PUSH_BUTTON_TYPE)
            writer.writeUriAttribute("form:button-type", ButtonType.toName(this.buttonType));
        // Written only when true, so the value is always "true". Printable and tab-stop below are
        // only ever written as "false".
        if (this.disabled)
            writer.writeUriAttribute("form:disabled", (this.disabled) ? "true" : "false");
        if (this.imageData != null)
            writer.writeUriAttribute("form:image-data", this.imageData);
        if (!this.printable)
            writer.writeUriAttribute("form:printable", (this.printable) ? "true" : "false");
        // tab-index appears only when nonzero; for example, 3 is written as "3".
        if ((this.tabIndex & 0xFFFFFFFFL) != 0L)
            writer.writeUriAttribute("form:tab-index", XmlConvert.uintToString(this.tabIndex));
        if (!this.tabStop)
            writer.writeUriAttribute("form:tab-stop", (this.tabStop) ? "true" : "false");
        // Left out while the frame equals the "_blank" default set in resetState.
        if (!"_blank".equals(this.targetFrame))
            writer.writeUriAttribute("office:target-frame", this.targetFrame);
        if (this.href != null)
            writer.writeUriAttribute("xlink:href", this.href);
        if (this.title != null)
            writer.writeUriAttribute("form:title", this.title);
        writer.writeUriAttribute("form:value", this.value);
        // Children follow all attributes: properties under the form prefix, then event-listeners
        // under office.
        if (this.properties != null)
            this.properties.writeElement("form", writer, "properties");
        if (this.eventListeners != null)
            this.eventListeners.writeElement("office", writer, "event-listeners");
        // Closes the element opened by writeStartElement at the top.
        writer.writeEndElement();
    }
}
