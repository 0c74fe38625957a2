/*
 * Reads and writes an ODF form fixed-text control: its form and xforms attributes, three boolean
 * flags, and optional properties and event-listeners children. Parsing first reads the attributes
 * and then walks the child nodes until the element's own end tag, giving recognised children to
 * their own element classes. Both parsing and writing rely on the shared attribute name table,
 * whose positions are the case labels in every switch. Writing leaves out null strings and flags
 * that still hold the values set in reset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * String attributes stay null until parsed or set, and null means the attribute is not written.
 */
public class FixedTextElement extends ElementBase3 {
    private String name;
    private String controlImplementation;
    private String id;
    private String bind;
    private String forAttribute;
    private boolean disabled;
    private String label;
    private boolean printable;
    private String title;
    private boolean multiLine;
    private PropertiesElement properties;
    private EventListenersElement eventListeners;
    /**
     * Parsing goes through the base class parseFrom, which is expected to reach parseElement.
     */
    public FixedTextElement(XmlReader reader) {
        parseFrom(reader);
    }

    public FixedTextElement() {
        initDefaults();
    }

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // Set to 1 after reader.skip(), which already leaves the reader on the next node, so the
        // loop condition then checks only for end of file instead of calling read() and losing
        // that node.
        int skipElement = 0;
        while (((skipElement != 0) && !reader.isEof()) || reader.read()) {
            // Names are compared ordinally against the opening element's name, so the loop stops
            // only at this element's own end tag.
            if ((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getName(), elementName)) {
                break;
            }
            skipElement = 0;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Child names map to positions 0 and 1 of the table. A repeated child replaces the
                // one parsed before it.
                switch (attributeNames.indexOf(reader.getName())) {
                    case 0 : {
                        properties = new PropertiesElement(reader);
                        break;
                    }
                    case 1 : {
                        eventListeners = new EventListenersElement(reader);
                        break;
                    }
                    // Unknown children are skipped with their whole subtree and are not kept.
                    default : {
                        reader.skip();
                        skipElement = 1;
                        break;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data and are passed over.
            if ("xmlns".equals(reader.getName())) { continue; }

            boolean readAttrValue = true;
            // The first lookup uses the local name. Positions 0 and 1, the child names, fall to
            // the default here and are not matched again below, so they are ignored as attributes.
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 2 : {
                    name = reader.getValue();
                    break;
                }
                case 3 : {
                    controlImplementation = reader.getValue();
                    break;
                }
                case 4 : {
                    id = reader.getValue();
                    break;
                }
                case 5 : {
                    bind = reader.getValue();
                    break;
                }
                case 6 : {
                    forAttribute = reader.getValue();
                    break;
                }
                case 7 : {
                    // Flags are converted with XmlValueConverter.parseBoolean, so the text is read
                    // as an XML boolean value.
                    disabled = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
                case 8 : {
                    label = reader.getValue();
                    break;
                }
                case 9 : {
                    printable = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
                case 10 : {
                    title = reader.getValue();
                    break;
                }
                case 11 : {
                    multiLine = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
                default : {
                    readAttrValue = false;
                    break;
                }
            }
            if (!readAttrValue) {
                // retry with the attribute key resolved by the base class
                String attributeKey = qualifiedName(reader);
                // No default branch: an attribute that matches neither lookup is dropped.
                switch (attributeNames.indexOf(attributeKey)) {
                    case 2 : {
                        name = reader.getValue();
                        break;
                    }
                    case 3 : {
                        controlImplementation = reader.getValue();
                        break;
                    }
                    case 4 : {
                        id = reader.getValue();
                        break;
                    }
                    case 5 : {
                        bind = reader.getValue();
                        break;
                    }
                    case 6 : {
                        forAttribute = reader.getValue();
                        break;
                    }
                    case 7 : {
                        disabled = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    }
                    case 8 : {
                        label = reader.getValue();
                        break;
                    }
                    case 9 : {
                        printable = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    }
                    case 10 : {
                        title = reader.getValue();
                        break;
                    }
                    case 11 : {
                        multiLine = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    }
                }
            }
        }
        // Moves the reader back to the element, since parseElement checks isEmptyElement and
        // continues reading from there after this returns.
        reader.moveToElement();
    }

    /**
     * The order is fixed. Children are at 0 and 1, and attributes are at 2 to 11 in the same order
     * as the switch cases, so inserting or reordering an entry changes which field each case
     * fills.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("properties", "event-listeners", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:for", "form:disabled", "form:label", "form:printable", "form:title", "form:multi-line");

    @Override
    protected void reset() {
        disabled = false;
        // printable defaults to true, unlike the other two flags. Only false is written out.
        printable = true;
        multiLine = false;
    }

    private PropertiesElement.AddPropertyDelegate addPropertiesDelegate;
    private PropertiesElement.SetPropertiesDelegate setPropertiesDelegate;
    private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;
    private EventListenersElement.SetEventListenersDelegate setEventListenersDelegate;
    @Override
    protected void initDelegates() {
        // Each delegate only returns a fixed identifier string that names the matching add or set
        // operation for this element's data.
        addPropertiesDelegate = new PropertiesElement.AddPropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FixedTextElementData.AddPropertiesInternal()";
            }
        };
        setPropertiesDelegate = new PropertiesElement.SetPropertiesDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FixedTextElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };
        addEventListenersDelegate = new EventListenersElement.AddEventListenersDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FixedTextElementData.AddEventListenersInternal()";
            }
        };
        setEventListenersDelegate = new EventListenersElement.SetEventListenersDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FixedTextElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String ns) {

        // The element name comes from the caller's prefix and ns values and not from this class.
        writer.writeStartElement(prefix, ns, null);

        if (name != null) {
            writer.writeUriAttribute("form:name", name);
        }
        if (controlImplementation != null) {
            writer.writeUriAttribute("form:control-implementation", controlImplementation);
        }
        // form:id is written with no null check, unlike the other string attributes.
        writer.writeUriAttribute("form:id", id);
        if (bind != null) {
            writer.writeUriAttribute("xforms:bind", bind);
        }
        if (forAttribute != null) {
            writer.writeUriAttribute("form:for", forAttribute);
        }
        // Written only when true, so the value is always "true". For example, disabled set to
        // false after reset produces no form:disabled attribute.
        if (disabled) {
            writer.writeUriAttribute("form:disabled", disabled ? "true" : "false");
        }
        if (label != null) {
            writer.writeUriAttribute("form:label", label);
        }
        // Written only when printable is false, giving form:printable="false". The default true is
        // left implicit.
        if (!printable) {
            writer.writeUriAttribute("form:printable", printable ? "true" : "false");
        }
        if (title != null) {
            writer.writeUriAttribute("form:title", title);
        }
        if (multiLine) {
            writer.writeUriAttribute("form:multi-line", multiLine ? "true" : "false");
        }
        if (properties != null) {
            // Children are written after every attribute, because attributes must come before
            // child content in the element. Each child uses a fixed prefix and local name.
            properties.writeElement("form", writer, "properties");
        }
        if (eventListeners != null) {
            eventListeners.writeElement("office", writer, "event-listeners");
        }

        // Closes the element opened by writeStartElement, after the optional children.
        writer.writeEndElement();
    }
}
