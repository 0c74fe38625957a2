/*
 * Reads and writes a password form control element. readAttributes maps its attributes to typed
 * fields, and parseElement builds nested elements for its properties and event-listeners children
 * while skipping any other child. One name table serves both jobs: entries 0–1 are child element
 * names, and entries 2–14 are attribute names. reset sets the defaults, and writeElement writes
 * only attributes that differ from them (except form:id and form:value), then the children.
 * initDelegates creates four delegate objects whose only behaviour is returning a fixed id string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class PasswordElement extends ElementBase3 {
    private String controlName;
    private String controlImplementation;
    private String controlId;
    private String bind;
    private boolean disabled;
    /**
     * An unsigned 32-bit value held in a long. Every parsed value is masked to its low 32 bits,
     * and 4294967295 (all bits set) is the default that writeElement leaves out.
     */
    private long maxLength;
    private boolean printable;
    /**
     * An unsigned 32-bit value held in a long, like maxLength; the default 0 is not written.
     */
    private long tabIndex;
    private boolean tabStop;
    private String title;
    private String controlValue;
    private boolean convertEmptyToNull;
    /**
     * Defaults to 42, the '*' character, and is written only when it differs.
     */
    private char echoChar;

    /**
     * Stays null unless a properties child is read; only a non-null value is written.
     */
    private PropertiesElement properties;

    /**
     * Stays null unless an event-listeners child is read; only a non-null value is written.
     */
    private EventListenersElement eventListeners;


    /**
     * Assigned in initDelegates; each of these four delegates only reports a fixed id string.
     */
    private PropertiesElement.AddPropertyDelegate addPropertiesDelegate;

    private PropertiesElement.SetPropertiesDelegate setPropertiesDelegate;


    private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;

    private EventListenersElement.SetEventListenersDelegate setEventListenersDelegate;


    /**
     * Positions matter: parseElement matches child names against 0 and 1, and readAttributes
     * matches attribute names against 2 to 14.
     */
    private static final AttributeNameTable ATTRIBUTES = new AttributeNameTable(
            new String[]
                    {
                            "properties", //0,
                            "event-listeners", //1,
                            "form:name", //2,
                            "form:control-implementation", //3,
                            "form:id", //4,
                            "xforms:bind", //5,
                            "form:disabled", //6,
                            "form:max-length", //7,
                            "form:printable", //8,
                            "form:tab-index", //9,
                            "form:tab-stop", //10,
                            "form:title", //11,
                            "form:value", //12,
                            "form:convert-empty-to-null", //13,
                            "form:echo-char", //14,
                    }
    );

    @Override
    protected void parseElement(XmlReader in) {
        // Kept so the loop can stop at this element's own end tag rather than a nested one with
        // another name.
        String segmentName = in.getName();

        this.readAttributes(in);

        // An empty element has no children and no end tag, so only its attributes apply.
        if (in.isEmptyElement()) {
            return;
        }

        // Set after skip, which already moves the reader to the next node, so the loop condition
        // does not call read() a second time.
        boolean keepMoving = false;

        while ((keepMoving && !in.isEof() || in.read()) && (in.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(in.getName(), segmentName))) {
            keepMoving = false;
            if (in.getNodeType() == XmlReader.ELEMENT) {
                // Child elements are looked up by full name; anything other than the two child
                // entries is skipped with its whole subtree.
                switch (ATTRIBUTES.indexOf(in.getName())) {
                    case 0:
                        // The child constructor consumes the subtree from the reader; a second
                        // properties child replaces the first.
                        this.properties = new PropertiesElement(in);
                        break;
                    case 1:
                        this.eventListeners = new EventListenersElement(in);
                        break;
                    default:
                        in.skip();
                        keepMoving = true;
                }
            }
        }
    }


    private void readAttributes(XmlReader in) {
        while (in.moveToNextAttribute()) {
            // Namespace declarations are skipped.
            if ("xmlns".equals(in.getPrefix())) {
                continue;
            }
            boolean handled = true;
            // Cases 0 and 1 are absent, so attributes matching the child element names fall to the
            // retry below and are then ignored.
            switch (ATTRIBUTES.indexOf(in.getLocalName())) {
                case 2:
                    this.controlName = in.getValue();
                    break;
                case 3:
                    this.controlImplementation = in.getValue();
                    break;
                case 4:
                    this.controlId = in.getValue();
                    break;
                case 5:
                    this.bind = in.getValue();
                    break;
                case 6:
                    this.disabled = XmlValueConverter.parseBoolean(in.getValue());
                    break;
                case 7:
                    // The mask keeps the low 32 bits: "-1" parses to -1 and becomes 4294967295,
                    // equal to the default, while "4294967296" becomes 0.
                    this.maxLength = XmlValueConverter.parseLong(in.getValue()) & 4294967295L;
                    break;
                case 8:
                    this.printable = XmlValueConverter.parseBoolean(in.getValue());
                    break;
                case 9:
                    // Masked the same way as maxLength, so "-1" gives 4294967295.
                    this.tabIndex = XmlValueConverter.parseLong(in.getValue()) & 4294967295L;
                    break;
                case 10:
                    this.tabStop = XmlValueConverter.parseBoolean(in.getValue());
                    break;
                case 11:
                    this.title = in.getValue();
                    break;
                case 12:
                    this.controlValue = in.getValue();
                    break;
                case 13:
                    this.convertEmptyToNull = XmlValueConverter.parseBoolean(in.getValue());
                    break;
                case 14:
                    // Parsed into a single char for the echo character.
                    this.echoChar = XmlValueConverter.parseChar(in.getValue());
                    break;
                default:
                    handled = false;
            }

            if (!handled) {
                // not matched by its own name: retry with the name derived by the base class
                switch (ATTRIBUTES.indexOf(this.qualifiedName(in))) {
                    case 2:
                        this.controlName = in.getValue();
                        break;
                    case 3:
                        this.controlImplementation = in.getValue();
                        break;
                    case 4:
                        this.controlId = in.getValue();
                        break;
                    case 5:
                        this.bind = in.getValue();
                        break;
                    case 6:
                        this.disabled = XmlValueConverter.parseBoolean(in.getValue());
                        break;
                    case 7:
                        this.maxLength = XmlValueConverter.parseLong(in.getValue()) & 4294967295L;
                        break;
                    case 8:
                        this.printable = XmlValueConverter.parseBoolean(in.getValue());
                        break;
                    case 9:
                        this.tabIndex = XmlValueConverter.parseLong(in.getValue()) & 4294967295L;
                        break;
                    case 10:
                        this.tabStop = XmlValueConverter.parseBoolean(in.getValue());
                        break;
                    case 11:
                        this.title = in.getValue();
                        break;
                    case 12:
                        this.controlValue = in.getValue();
                        break;
                    case 13:
                        this.convertEmptyToNull = XmlValueConverter.parseBoolean(in.getValue());
                        break;
                    case 14:
                        this.echoChar = XmlValueConverter.parseChar(in.getValue());
                        break;
                    default:
                        break;
                }
            }
        }
        // Moves back from the attributes to the element so parseElement can test isEmptyElement on
        // it.
        in.moveToElement();
    }

    public PasswordElement(XmlReader in) {
        this.parseFrom(in);
    }

    public PasswordElement() {
        this.initDefaults();
    }


    @Override
    protected void reset() {
        // Defaults that writeElement compares against; the string fields and children are not
        // touched here.
        this.disabled = false;
        this.maxLength = 4294967295L;
        this.printable = true;
        this.tabIndex = 0L;
        this.tabStop = true;
        this.convertEmptyToNull = false;
        this.echoChar = 42;
    }


    @Override
    protected void initDelegates() {
        // Each delegate overrides only getDelegateId, returning a fixed id string.
        this.addPropertiesDelegate = new PropertiesElement.AddPropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PasswordElementData.AddPropertiesInternal()";
            }
        };
        this.setPropertiesDelegate = new PropertiesElement.SetPropertiesDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PasswordElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };
        this.addEventListenersDelegate = new EventListenersElement.AddEventListenersDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PasswordElementData.AddEventListenersInternal()";
            }
        };
        this.setEventListenersDelegate = new EventListenersElement.SetEventListenersDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PasswordElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
    }


    @Override
    protected void createChildren() {
    }


    @Override
    public void writeElement(String prefix, UriMappingWriter out, String elementName) {
        out.writeStartElement(prefix, elementName, null);
        if (this.controlName != null) {
            out.writeUriAttribute("form:name", this.controlName);
        }

        if (this.controlImplementation != null) {
            out.writeUriAttribute("form:control-implementation", this.controlImplementation);
        }

        // form:id is written with no null check, unlike the optional string attributes around it.
        out.writeUriAttribute("form:id", this.controlId);

        if (this.bind != null) {
            out.writeUriAttribute("xforms:bind", this.bind);
        }

        if (this.disabled) {
            // Reached only when disabled is true, so the expression always yields "true".
            out.writeUriAttribute("form:disabled", this.disabled ? "true" : "false");
        }

        // Masked again so only the low 32 bits are compared; a stored 100 is written as "100", and
        // 4294967295 is left out.
        if ((this.maxLength & 4294967295L) != 4294967295L) {
            out.writeUriAttribute("form:max-length", XmlValueConverter.uintToString(this.maxLength));
        }

        if (!this.printable) {
            // Reached only when printable is false, so this always writes "false".
            out.writeUriAttribute("form:printable", this.printable ? "true" : "false");
        }

        // Only a nonzero low 32 bits is written; 0, the reset value, is left out.
        if ((this.tabIndex & 4294967295L) != 0L) {
            out.writeUriAttribute("form:tab-index", XmlValueConverter.uintToString(this.tabIndex));
        }

        if (!this.tabStop) {
            // Reached only when tabStop is false, so this always writes "false".
            out.writeUriAttribute("form:tab-stop", this.tabStop ? "true" : "false");
        }

        if (this.title != null) {
            out.writeUriAttribute("form:title", this.title);
        }

        // form:value is written with no null check, like form:id.
        out.writeUriAttribute("form:value", this.controlValue);
        if (this.convertEmptyToNull) {
            // Reached only when the flag is true, so this always writes "true".
            out.writeUriAttribute("form:convert-empty-to-null", this.convertEmptyToNull ? "true" : "false");
        }

        // 42 is the reset default, so only a changed echo character is written.
        if (this.echoChar != 42) {
            out.writeUriAttribute("form:echo-char", XmlValueConverter.charToString(this.echoChar));
        }

        // Children are written after all attributes, since attributes must be on the start tag
        // before any child content.
        if (this.properties != null) {
            // Properties go out with the "form" prefix and event listeners with "office".
            this.properties.writeElement("form", out, "properties");
        }

        if (this.eventListeners != null) {
            this.eventListeners.writeElement("office", out, "event-listeners");
        }

        out.writeEndElement();
    }
}
