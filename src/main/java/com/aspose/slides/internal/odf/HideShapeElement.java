/*
 * Reads and writes one hide-shape animation element. parseElement first pulls the known attributes
 * into fields through readAttributes, then walks the child nodes: a sound child becomes a
 * MediaPlayElement and every other child element is skipped. reset fills effect, direction, speed,
 * delay and start scale with the class defaults, and writeElement compares each field against
 * those same defaults so that only differing values are written back. The delay TimeSpan is one
 * mutable instance owned by the object, and parsing and resetting copy values into it, so both
 * constructors create it first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class HideShapeElement extends ElementBase3 {
    @Override
    protected void parseElement(XmlReader reader) {
        // Captured so the loop can recognise this element's own end tag, which is what stops
        // parsing.
        final String elementName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no end tag to wait for, so reading on would run into the parent's
        // content; returning here leaves the reader on this element.
        if (reader.isEmptyElement()) {
            return;
        }

        // set when the reader was already advanced by skip()
        boolean isNotProcessed = false;
        // After skip() the reader already sits on the node following the skipped subtree, so
        // calling read() again would lose that node. The flag short-circuits read() in that case,
        // and at end of file the condition falls through to read(), which ends the loop.
        while (isNotProcessed && !reader.isEof() || reader.read()) {
            // 15: end element, 1: element
            if ((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) {
                return;
            }
            isNotProcessed = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Child elements are matched by local name, so any prefix on the sound element is
                // ignored; index 0 of the shared table is "sound".
                switch (HideShapeElement.ATTRIBUTES.indexOf(reader.getLocalName())) {
                    case 0:
                        // A second sound child replaces the first, so only the last one is kept.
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

    /**
     * Copies each recognised attribute into its field, converting effect, direction and speed to
     * indexes and the delay to a TimeSpan; attributes found in neither lookup are dropped.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            final String prefix = reader.getPrefix();
            if ("xmlns".equals(prefix)) {
                continue;
            }
            boolean isRead = true;
            // The first lookup uses the name as written, so "presentation:speed" gives index 4 and
            // SpeedType.toIndex stores the index for its value. Index 0 ("sound") has no case, so
            // an attribute of that name is ignored.
            switch (HideShapeElement.ATTRIBUTES.indexOf(reader.getName())) {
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
                    // The parsed value is copied into the existing delay instance, so delay must
                    // already be non-null, which both constructors ensure.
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
            // When the written name matched nothing, the name returned by qualifiedName gets a
            // second lookup with the same field assignments; continue then moves straight to the
            // next attribute.
            if (!isRead) {
                switch (HideShapeElement.ATTRIBUTES.indexOf(this.qualifiedName(reader))) {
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
        // Returns the reader from the last attribute to the element node, which isEmptyElement and
        // the following read() in parseElement rely on.
        reader.moveToElement();
    }

    public HideShapeElement(final XmlReader reader) {
        // Created before parseFrom so that the copyTo calls in readAttributes and reset have a
        // target.
        this.delay = new TimeSpan();
        this.parseFrom(reader);
    }

    public HideShapeElement() {
        this.delay = new TimeSpan();
        this.initDefaults();
    }

    @Override
    protected void reset() {
        this.effect = HideShapeElement.DEFAULT_EFFECT;
        this.direction = HideShapeElement.DEFAULT_DIRECTION;
        this.speed = HideShapeElement.DEFAULT_SPEED;
        // copyTo writes into this object's own delay; assigning DEFAULT_DELAY directly would let a
        // later copyTo from parsing overwrite the shared static default.
        HideShapeElement.DEFAULT_DELAY.copyTo(this.delay);
        this.startScale = "100%";
    }

    @Override
    protected void initDelegates() {
        this.addSoundDelegate = new MediaPlayElement.EndHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_HideShapeElementData.AddSoundInternal()";
            }
        };
        this.setSoundDelegate = new MediaPlayElement.StartHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_HideShapeElementData.SetSoundInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_SoundElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(final String namespace, final UriMappingWriter writer, final String name) {
        // draw:shape-id is written unconditionally. The others appear only when they differ from
        // the reset defaults: speed left at "medium" produces no presentation:speed, while "fast"
        // writes it through SpeedType.toName.
        writer.writeStartElement(namespace, name, null);
        writer.writeUriAttribute("draw:shape-id", this.shapeId);
        if (this.effect != HideShapeElement.DEFAULT_EFFECT) {
            writer.writeUriAttribute("presentation:effect", TransitionTypes.toName(this.effect));
        }
        if (this.direction != HideShapeElement.DEFAULT_DIRECTION) {
            writer.writeUriAttribute("presentation:direction", TransitionDirections.toName(this.direction));
        }
        if (this.speed != HideShapeElement.DEFAULT_SPEED) {
            writer.writeUriAttribute("presentation:speed", SpeedType.toName(this.speed));
        }
        if (TimeSpan.notEquals(this.delay, HideShapeElement.DEFAULT_DELAY)) {
            // formatDuration receives a copy, so it works on its own instance rather than on the
            // field.
            writer.writeUriAttribute("presentation:delay", formatDuration(this.delay.copy()));
        }
        // The comparison is on the exact string, so "100%" is left out but a spelling such as
        // "100.0%" is written.
        if (!"100%".equals(this.startScale)) {
            writer.writeUriAttribute("presentation:start-scale", this.startScale);
        }
        if (this.pathId != null) {
            writer.writeUriAttribute("presentation:path-id", this.pathId);
        }
        if (this.sound != null) {
            // The sound child is written inside this element, before its end tag.
            this.sound.writeElement("presentation", writer, "sound");
        }
        writer.writeEndElement();
    }

    static {
        // Defaults come from the same name-to-index lookups that parsing uses, so a parsed "none"
        // effect compares equal and is omitted on write.
        DEFAULT_EFFECT = TransitionTypes.toIndex("none");
        DEFAULT_DIRECTION = TransitionDirections.toIndex("none");
        DEFAULT_SPEED = SpeedType.toIndex("medium");
        DEFAULT_DELAY = TimeSpan.Zero.copy();
        // Table positions are the case numbers above: 0 for the sound child element, 1 to 7 for
        // the attributes in this order.
        ATTRIBUTES = new AttributeNameTable("sound", "draw:shape-id", "presentation:effect", "presentation:direction", "presentation:speed", "presentation:delay", "presentation:start-scale", "presentation:path-id");
    }

    private String shapeId;
    private int effect;
    private int direction;
    private int speed;
    /**
     * Non-null and owned by this object; values are copied into it rather than the reference being
     * replaced.
     */
    private TimeSpan delay;
    private String startScale;
    private String pathId;
    /**
     * Null unless a sound child was parsed, and writeElement emits it only then.
     */
    private MediaPlayElement sound;
    private MediaPlayElement.EndHandler addSoundDelegate;
    private MediaPlayElement.StartHandler setSoundDelegate;
    public static final int DEFAULT_EFFECT;
    public static final int DEFAULT_DIRECTION;
    public static final int DEFAULT_SPEED;
    public static final TimeSpan DEFAULT_DELAY;
    private static final AttributeNameTable ATTRIBUTES;
}
