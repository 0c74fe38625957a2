/*
 * Reads and writes one hide-text animation element. parseElement collects the known attributes
 * through readAttributes, then walks the child nodes, building a MediaPlayElement from a sound
 * child and skipping every other child element whole. reset loads the class defaults for effect,
 * direction, speed, delay and start scale, and writeElement omits any attribute still equal to its
 * default. The single delay TimeSpan is filled by copying rather than by assignment, which is why
 * each constructor creates it before parsing or initialising.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class HideTextElement extends ElementBase3 {
    @Override
    protected void parseElement(XmlReader reader) {
        // Used to detect this element's own end tag, which ends the loop.
        final String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no content or end tag, so parsing stops here with the reader
        // still on it.
        if (reader.isEmptyElement()) {
            return;
        }

        // set when the reader was already advanced by skip()
        boolean isNotProcessed = false;
        // Right after skip() the reader is already on the next node, so the flag prevents an extra
        // read() that would step over it; at end of file the condition falls back to read(), which
        // ends the loop.
        while (isNotProcessed && !reader.isEof() || reader.read()) {
            // 15: end element, 1: element
            if ((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) {
                return;
            }
            isNotProcessed = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Matched by local name, so a prefixed sound child still hits index 0.
                switch (HideTextElement.ATTRIBUTES.indexOf(reader.getLocalName())) {
                    case 0:
                        // Each sound child overwrites the previous one; only the last survives.
                        this.sound = new MediaPlayElement(reader);
                        continue;
                    default:
                        reader.skip();
                        isNotProcessed = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            final String prefix = reader.getPrefix();
            if ("xmlns".equals(prefix)) {
                continue;
            }
            boolean isRead = true;
            // The name as written is tried first; for example "presentation:direction" gives index
            // 3 and TransitionDirections.toIndex stores the index for its value.
            switch (HideTextElement.ATTRIBUTES.indexOf(reader.getName())) {
                case 1: {
                    this.shapeId = reader.getValue();
                    break;
                }
                case 2: {
                    this.effect = TransitionTypes.toIndex(reader.getValue());
                    break;
                }
                case 3: {
                    this.direction = TransitionDirections.toIndex(reader.getValue());
                    break;
                }
                case 4: {
                    this.speed = SpeedType.toIndex(reader.getValue());
                    break;
                }
                case 5: {
                    // Copies into the existing delay instead of replacing the reference, so delay
                    // has to be non-null here.
                    this.parseDuration(reader.getValue()).copyTo(this.delay);
                    break;
                }
                case 6: {
                    this.startScale = reader.getValue();
                    break;
                }
                case 7: {
                    this.pathId = reader.getValue();
                    break;
                }
                default: {
                    isRead = false;
                    break;
                }
            }
            // A miss on the written name gets one more lookup using qualifiedName; attributes
            // unmatched by both are dropped.
            if (!isRead) {
                switch (HideTextElement.ATTRIBUTES.indexOf(this.qualifiedName(reader))) {
                    case 1: {
                        this.shapeId = reader.getValue();
                        continue;
                    }
                    case 2: {
                        this.effect = TransitionTypes.toIndex(reader.getValue());
                        continue;
                    }
                    case 3: {
                        this.direction = TransitionDirections.toIndex(reader.getValue());
                        continue;
                    }
                    case 4: {
                        this.speed = SpeedType.toIndex(reader.getValue());
                        continue;
                    }
                    case 5: {
                        this.parseDuration(reader.getValue()).copyTo(this.delay);
                        continue;
                    }
                    case 6: {
                        this.startScale = reader.getValue();
                        continue;
                    }
                    case 7: {
                        this.pathId = reader.getValue();
                        continue;
                    }
                }
            }
        }
        // Moves back from the attributes to the element so parseElement can test isEmptyElement
        // and continue reading.
        reader.moveToElement();
    }

    public HideTextElement(final XmlReader reader) {
        // Must exist before parseFrom, since readAttributes and reset copy into it.
        this.delay = new TimeSpan();
        this.parseFrom(reader);
    }

    public HideTextElement() {
        this.delay = new TimeSpan();
        this.initDefaults();
    }

    @Override
    protected void reset() {
        this.effect = HideTextElement.DEFAULT_EFFECT;
        this.direction = HideTextElement.DEFAULT_DIRECTION;
        this.speed = HideTextElement.DEFAULT_SPEED;
        // Copying keeps the static default from being shared with, and later overwritten through,
        // this instance's delay.
        HideTextElement.DEFAULT_DELAY.copyTo(this.delay);
        this.startScale = "100%";
    }

    @Override
    protected void initDelegates() {
        this.addSoundDelegate = new MediaPlayElement.EndHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_HideTextElementData.AddSoundInternal()";
            }
        };
        this.setSoundDelegate = new MediaPlayElement.StartHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_HideTextElementData.SetSoundInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_SoundElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(final String namespace, final UriMappingWriter writer, final String name) {
        writer.writeStartElement(namespace, name, null);
        // The shape id is always written; each later attribute is skipped when it matches its
        // default, so a fresh object writes only the shape id.
        writer.writeUriAttribute("draw:shape-id", this.shapeId);
        if (this.effect != HideTextElement.DEFAULT_EFFECT) {
            writer.writeUriAttribute("presentation:effect", TransitionTypes.toName(this.effect));
        }
        if (this.direction != HideTextElement.DEFAULT_DIRECTION) {
            writer.writeUriAttribute("presentation:direction", TransitionDirections.toName(this.direction));
        }
        if (this.speed != HideTextElement.DEFAULT_SPEED) {
            writer.writeUriAttribute("presentation:speed", SpeedType.toName(this.speed));
        }
        if (TimeSpan.notEquals(this.delay, HideTextElement.DEFAULT_DELAY)) {
            // A copy goes to formatDuration, keeping the field out of its hands.
            writer.writeUriAttribute("presentation:delay", formatDuration(this.delay.copy()));
        }
        // An exact string test: only the literal "100%" is treated as default.
        if (!"100%".equals(this.startScale)) {
            writer.writeUriAttribute("presentation:start-scale", this.startScale);
        }
        if (this.pathId != null) {
            writer.writeUriAttribute("presentation:path-id", this.pathId);
        }
        if (this.sound != null) {
            this.sound.writeElement("presentation", writer, "sound");
        }
        writer.writeEndElement();
    }

    static {
        DEFAULT_EFFECT = TransitionTypes.toIndex("none");
        DEFAULT_DIRECTION = TransitionDirections.toIndex("none");
        DEFAULT_SPEED = SpeedType.toIndex("medium");
        DEFAULT_DELAY = TimeSpan.Zero.copy();
        // Position 0 is the sound child element; positions 1 to 7 are the attribute names matched
        // by the cases in readAttributes.
        ATTRIBUTES = new AttributeNameTable("sound", "draw:shape-id", "presentation:effect", "presentation:direction", "presentation:speed", "presentation:delay", "presentation:start-scale", "presentation:path-id");
    }

    private String shapeId;
    private int effect;
    private int direction;
    private int speed;
    private TimeSpan delay;
    private String startScale;
    /**
     * Null unless a path-id attribute was read; written back only when set.
     */
    private String pathId;
    private MediaPlayElement sound;
    private MediaPlayElement.EndHandler addSoundDelegate;
    private MediaPlayElement.StartHandler setSoundDelegate;
    public static final int DEFAULT_EFFECT;
    public static final int DEFAULT_DIRECTION;
    public static final int DEFAULT_SPEED;
    public static final TimeSpan DEFAULT_DELAY;
    private static final AttributeNameTable ATTRIBUTES;
}
