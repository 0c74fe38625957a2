/*
 * Reads one presentation event listener from an XmlReader into fields and writes it back with a
 * UriMappingWriter. In parseElement, readAttributes first fills the fields from the element's
 * attributes. The loop then walks the child nodes, turning a sound child into a MediaPlayElement
 * and skipping every other child. Both steps share the attributeNames table, and the case numbers
 * in readAttributes and parseElement refer to its entries. reset supplies the defaults that
 * writeElement compares against, so attributes still at their default are left out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class EventListenerElement extends ElementBase3 {
    private String eventName;
    private int action;
    private int effect;
    private int direction;
    private int speed;
    private String startScale;
    private String href;
    private int type;
    private int show;
    private int actuate;
    /**
     * Holds an unsigned 32-bit value in a long; all 32 bits set (0xFFFFFFFF) is the default, and
     * writeElement writes no verb for it.
     */
    private long verb;
    private MediaPlayElement sound;
    private MediaPlayElement.EndHandler soundAdder;
    private MediaPlayElement.StartHandler soundSetter;
    /**
     * Each default is made by parsing a keyword through the same converter that parses the
     * attribute, so writeElement can compare parsed field values directly against it.
     */
    public static final int defaultEffect = TransitionTypes.toIndex("none");
    public static final int defaultDirection = TransitionDirections.toIndex("none");
    public static final int defaultSpeed = SpeedType.parse("medium");
    public static final int defaultType = XlinkTypeConverter.parse("simple");
    /**
     * Entry 0 is the child element name handled in parseElement; entries 1 to 11 are the attribute
     * names matched in readAttributes.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("sound",
            "script:event-name", "presentation:action", "presentation:effect", "presentation:direction",
            "presentation:speed", "presentation:start-scale", "xlink:href", "xlink:type", "xlink:show",
            "xlink:actuate", "presentation:verb");

    @Override
    protected void parseElement(XmlReader reader) {
        String pName = reader.getName();
        // Attributes are read while the reader sits on the start tag; readAttributes ends with
        // moveToElement, so isEmptyElement below tests this element and not an attribute.
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so reading further would consume
        // the following siblings.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean toRead = false;
        // toRead is set after reader.skip(), which already leaves the reader on the next node; the
        // loop then examines that node instead of calling read() and losing it, and stops if the
        // stream has ended.
        while (toRead && !reader.isEof() || reader.read()) {
            toRead = false;
            // node type 15 is an end element
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), pName)) {
                return;
            }
            // node type 1 is an element
            if (reader.getNodeType() != XmlReader.ELEMENT) {
                continue;
            }

            switch (attributeNames.indexOf(reader.getName())) {
                case 0: {
                    // The MediaPlayElement constructor reads the sound subtree from the reader; a
                    // second sound child replaces the first.
                    this.sound = new MediaPlayElement(reader);
                }
                    break;
                default:
                    reader.skip();
                    toRead = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        // Each attribute is looked up by local name first, then by qualified name, and both
        // switches use the same case numbers, so either spelling sets the same field; a repeated
        // attribute overwrites the earlier value.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations named plain xmlns carry no element data and are passed over.
            if ("xmlns".equals(reader.getName()))
                continue;
            boolean handled = true;
            // Entry 0 (sound) has no case in either switch, so an attribute with that name is
            // ignored.
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 1: {
                    this.eventName = reader.getValue();
                }
                    break;
                case 2: {
                    this.action = ActionMap.parse(reader.getValue());
                }
                    break;
                case 3: {
                    this.effect = TransitionTypes.toIndex(reader.getValue());
                }
                    break;
                case 4: {
                    this.direction = TransitionDirections.toIndex(reader.getValue());
                }
                    break;
                case 5: {
                    this.speed = SpeedType.parse(reader.getValue());
                }
                    break;
                case 6: {
                    this.startScale = reader.getValue();
                }
                    break;
                case 7: {
                    this.href = reader.getValue();
                }
                    break;
                case 8: {
                    this.type = XlinkTypeConverter.parse(reader.getValue());
                }
                    break;
                case 9: {
                    this.show = OdfXlinkShowConverter.parse(reader.getValue());
                }
                    break;
                case 10: {
                    this.actuate = ActuateConverter.parse(reader.getValue());
                }
                    break;
                case 11: {
                    // Masking keeps the low 32 bits as an unsigned value: parsing -1 gives -1,
                    // which masks to 4294967295, the same as the reset default, so writeElement
                    // then omits the verb.
                    this.verb = XmlValueConverter.parseLong(reader.getValue()) & 0XFFFFFFFFL;
                }
                    break;
                default:
                    handled = false;
            }
            // Reached only when the local name matched no case; the name built by qualifiedName
            // gets a second lookup.
            if (!handled) {
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                    case 1: {
                        this.eventName = reader.getValue();
                    }
                        break;
                    case 2: {
                        this.action = ActionMap.parse(reader.getValue());
                    }
                        break;
                    case 3: {
                        this.effect = TransitionTypes.toIndex(reader.getValue());
                    }
                        break;
                    case 4: {
                        this.direction = TransitionDirections.toIndex(reader.getValue());
                    }
                        break;
                    case 5: {
                        this.speed = SpeedType.parse(reader.getValue());
                    }
                        break;
                    case 6: {
                        this.startScale = reader.getValue();
                    }
                        break;
                    case 7: {
                        this.href = reader.getValue();
                    }
                        break;
                    case 8: {
                        this.type = XlinkTypeConverter.parse(reader.getValue());
                    }
                        break;
                    case 9: {
                        this.show = OdfXlinkShowConverter.parse(reader.getValue());
                    }
                        break;
                    case 10: {
                        this.actuate = ActuateConverter.parse(reader.getValue());
                    }
                        break;
                    case 11: {
                        this.verb = XmlValueConverter.parseLong(reader.getValue()) & 0XFFFFFFFFL;
                    }
                }
            }
        }
        // Moves the reader from its last attribute back to the element node, so the caller's
        // isEmptyElement and read calls act on the element.
        reader.moveToElement();
    }

    public EventListenerElement(XmlReader reader) {
        this.parseFrom(reader);
    }

    public EventListenerElement() {
        this.initDefaults();
    }

    @Override
    protected void reset() {
        // show and actuate default to 0, which writeElement treats as not set; startScale "100%"
        // and the all-ones verb likewise equal the values writeElement leaves out.
        this.action = 0;
        this.effect = defaultEffect;
        this.direction = defaultDirection;
        this.speed = defaultSpeed;
        this.startScale = "100%";
        this.type = defaultType;
        this.show = 0;
        this.actuate = 0;
        this.verb = 0XFFFFFFFFL;
    }

    @Override
    protected void initDelegates() {
        // Each handler only overrides getDelegateId and returns a fixed identifier string.
        this.soundAdder = new MediaPlayElement.EndHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_EventListenerElementData.AddSoundInternal()";
            }
        };
        this.soundSetter = new MediaPlayElement.StartHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_EventListenerElementData.SetSoundInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_SoundElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // event-name and action are always written; every later attribute is written only when it
        // differs from its reset default.
        writer.writeUriAttribute("script:event-name", this.eventName);
        writer.writeUriAttribute("presentation:action", ActionMap.format(this.action));
        if (this.effect != defaultEffect) {
            writer.writeUriAttribute("presentation:effect", TransitionTypes.toName(this.effect));
        }
        if (this.direction != defaultDirection) {
            writer.writeUriAttribute("presentation:direction", TransitionDirections.toName(this.direction));
        }
        if (this.speed != defaultSpeed) {
            writer.writeUriAttribute("presentation:speed", SpeedType.format(this.speed));
        }
        if (!"100%".equals(this.startScale)) {
            writer.writeUriAttribute("presentation:start-scale", this.startScale);
        }
        if (this.href != null) {
            writer.writeUriAttribute("xlink:href", this.href);
        }
        if (this.type != defaultType) {
            writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(this.type));
        }
        if (this.show != 0) {
            writer.writeUriAttribute("xlink:show", OdfXlinkShowConverter.format(this.show));
        }
        if (this.actuate != 0) {
            writer.writeUriAttribute("xlink:actuate", ActuateConverter.format(this.actuate));
        }
        // Masking before the comparison makes any long whose low 32 bits are all set count as the
        // default.
        if ((this.verb & 0XFFFFFFFFL) != 0XFFFFFFFFL) {
            writer.writeUriAttribute("presentation:verb", XmlValueConverter.uintToString(this.verb));
        }
        // The sound child goes after all attributes because attributes must be written before any
        // child content; it uses the presentation prefix and the element name sound.
        if (this.sound != null) {
            this.sound.writeElement("presentation", writer, "sound");
        }
        writer.writeEndElement();
    }
}
