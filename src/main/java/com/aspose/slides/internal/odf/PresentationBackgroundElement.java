/*
 * Reads and writes one ODF presentation element whose attributes cover fill (colour, gradient,
 * hatch, image), opacity, slide transition, duration, visibility and the header, footer,
 * page-number and date-time display flags. Parsing reads the attributes through readAttributes
 * first, matching each against the shared ATTRIBUTE_NAMES table, then walks the child nodes,
 * keeping a sound child and collecting every other child element as an AnyElement. reset puts
 * every field at its "unset" marker: 0 for converter-coded ints, -1 for tri-state bytes, all ones
 * for the step count, EMPTY_DURATION, the forward direction and null strings. writeElement emits
 * an attribute only when its field differs from that marker, so only values that were read or set
 * are written back. The anyElements list is created in reset, and both parsing and writing use it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class PresentationBackgroundElement extends ElementBase3 {
    /**
     * Converter-coded fill kind; 0 is the unset value, and writeElement omits draw:fill while it
     * holds 0.
     */
    private int fill;
    private String fillColor;
    private String secondaryFillColor;
    private String fillGradientName;
    /**
     * Unsigned 32-bit count kept in a long. 0xFFFFFFFFL is the unset marker written by reset and
     * tested by writeElement.
     */
    private long gradientStepCount;
    private String fillHatchName;
    /**
     * Tri-state byte: -1 means unset and is not written, 1 is written as "true", and any other
     * value is written as "false".
     */
    private byte fillHatchSolid;
    private String fillImageName;
    private int repeat;
    private String fillImageWidth;
    private String fillImageHeight;
    private String fillImageRefPointX;
    private String fillImageRefPointY;
    /**
     * Converter-coded reference point; 0 is unset and is skipped on write, like the other int
     * fields handled by converters.
     */
    private int fillImageRefPoint;
    private String tileRepeatOffset;
    private String opacity;
    private String opacityName;
    private int fillRule;
    private int transitionType;
    private int transitionStyle;
    private int transitionSpeed;
    private String smilType;
    private String smilSubtype;
    private int smilDirection;
    private String fadeColor;
    /**
     * Held as a single mutable instance. New values are copied into it with copyTo rather than
     * assigned, so the static EMPTY_DURATION is never aliased and then overwritten by a later
     * parse.
     */
    private TimeSpan duration = new TimeSpan();
    private int visibility;
    private int backgroundSize;
    /**
     * These six bytes follow the same tri-state rule as fillHatchSolid: -1 unset, 1 true, anything
     * else false.
     */
    private byte backgroundObjectsVisible;
    private byte backgroundVisible;
    private byte displayHeader;
    private byte displayFooter;
    private byte displayPageNumber;
    private byte displayDateTime;
    /**
     * Stays null until parseElement meets a child at table index 0. writeElement skips it while
     * null, and a later matching child replaces an earlier one.
     */
    private MediaPlayElement sound;
    /**
     * Child elements that are not the sound child, kept in document order and written back after
     * the sound child.
     */
    private List<AnyElement> anyElements;
    /**
     * The four handler objects below are built in initDelegates and carry identifier strings. Of
     * the four, only the appender does any work.
     */
    private MediaPlayElement.EndHandler soundDelegateGetter;
    private MediaPlayElement.StartHandler soundDelegateSetter;
    private ElementDataBase.ElementAdder anyElementAdder;
    private AnyElement.AnyElementAppender anyElementAppender;

    /**
     * Default value of smilDirection. Because writeElement omits a direction equal to this, an
     * explicit smil:direction="forward" that was read is not written back.
     */
    public static final int FORWARD_DIRECTION = DirectionConverter2.parse("forward");
    /**
     * Unset marker for duration, held as a copy of TimeSpan.Zero. writeElement leaves out
     * presentation:duration whenever duration equals it, so a zero-length duration is never
     * written.
     */
    public static final TimeSpan EMPTY_DURATION = TimeSpan.Zero.copy();

    /**
     * Index 0 is the child element name that parseElement checks. Indices 1 to 34 are the
     * attributes handled by the case numbers in readAttributes. Positions must stay aligned with
     * those case numbers: inserting a name would move every later attribute onto the wrong field.
     */
    private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable("sound", "draw:fill", "draw:fill-color", "draw:secondary-fill-color", "draw:fill-gradient-name", "draw:gradient-step-count", "draw:fill-hatch-name", "draw:fill-hatch-solid", "draw:fill-image-name", "style:repeat", "draw:fill-image-width", "draw:fill-image-height", "draw:fill-image-ref-point-x", "draw:fill-image-ref-point-y", "draw:fill-image-ref-point", "draw:tile-repeat-offset", "draw:opacity", "draw:opacity-name", "svg:fill-rule", "presentation:transition-type", "presentation:transition-style", "presentation:transition-speed", "smil:type", "smil:subtype", "smil:direction", "smil:fadeColor", "presentation:duration", "presentation:visibility", "draw:background-size", "presentation:background-objects-visible", "presentation:background-visible", "presentation:display-header", "presentation:display-footer", "presentation:display-page-number", "presentation:display-date-time");

    /**
     * The opening element's name is stored in modNS before the attributes are read, so the loop
     * can stop at its matching end tag. An empty element has no end tag and no children, so
     * parsing ends right after its attributes.
     */
    @Override
    protected void parseElement(XmlReader reader) {
        String modNS = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean read = false;
        // Stops at an END_ELEMENT whose name equals modNS, or when reader.read() reports that no
        // more input exists.
        while ((read && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), modNS))) {
            read = false;
            // Text, whitespace, comments and end tags of nested children are not elements, so they
            // are passed over without creating anything.
            if (reader.getNodeType() != XmlReader.ELEMENT) {
                continue;
            }
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 0: {
                    sound = new MediaPlayElement(reader);
                    continue;
                }
                default: {
                    AnyElement anyElement = new AnyElement(reader);
                    // Needs anyElements to be non-null, which reset provides.
                    anyElements.addItem(anyElement);
                    continue;
                }
            }
        }
    }

    /**
     * Visits every attribute of the current element in turn. Namespace declarations with the xmlns
     * prefix are skipped because they carry no property value.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // Records whether the first lookup matched. Only the default branch clears it, which
            // sends the attribute on to the second lookup.
            boolean read = true;
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 1: {
                    fill = FillConverter.parse(reader.getValue());
                    break;
                }
                case 2: {
                    fillColor = reader.getValue();
                    break;
                }
                case 3: {
                    secondaryFillColor = reader.getValue();
                    break;
                }
                case 4: {
                    fillGradientName = reader.getValue();
                    break;
                }
                case 5: {
                    // Keeps only the low 32 bits as an unsigned value. For example "16" becomes
                    // 16, while "-1" becomes 4294967295, which equals the unset marker, so that
                    // attribute would later be omitted on write.
                    gradientStepCount = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                }
                case 6: {
                    fillHatchName = reader.getValue();
                    break;
                }
                case 7: {
                    // The parsed tri-state is stored as a byte, and writeElement later maps 1 to
                    // "true" and any other value except -1 to "false".
                    fillHatchSolid = parseTriState(reader.getValue());
                    break;
                }
                case 8: {
                    fillImageName = reader.getValue();
                    break;
                }
                case 9: {
                    repeat = RepeatConverter.parse(reader.getValue());
                    break;
                }
                case 10: {
                    fillImageWidth = reader.getValue();
                    break;
                }
                case 11: {
                    fillImageHeight = reader.getValue();
                    break;
                }
                case 12: {
                    fillImageRefPointX = reader.getValue();
                    break;
                }
                case 13: {
                    fillImageRefPointY = reader.getValue();
                    break;
                }
                case 14: {
                    fillImageRefPoint = FillRefPointConverter.parse(reader.getValue());
                    break;
                }
                case 15: {
                    tileRepeatOffset = reader.getValue();
                    break;
                }
                case 16: {
                    opacity = reader.getValue();
                    break;
                }
                case 17: {
                    opacityName = reader.getValue();
                    break;
                }
                case 18: {
                    fillRule = FillRuleConverter.parse(reader.getValue());
                    break;
                }
                case 19: {
                    transitionType = TransitionTypeConverter.parse(reader.getValue());
                    break;
                }
                case 20: {
                    transitionStyle = TransitionTypeMap.parse(reader.getValue());
                    break;
                }
                case 21: {
                    transitionSpeed = SpeedType.parse(reader.getValue());
                    break;
                }
                case 22: {
                    smilType = reader.getValue();
                    break;
                }
                case 23: {
                    smilSubtype = reader.getValue();
                    break;
                }
                case 24: {
                    smilDirection = DirectionConverter2.parse(reader.getValue());
                    break;
                }
                case 25: {
                    fadeColor = reader.getValue();
                    break;
                }
                case 26: {
                    // The parsed span is copied into the existing duration instance rather than
                    // replacing the field reference.
                    parseDuration(reader.getValue()).copyTo(duration);
                    break;
                }
                case 27: {
                    visibility = VisibilityConverter.parse(reader.getValue());
                    break;
                }
                case 28: {
                    backgroundSize = BackgroundSizeConverter.parse(reader.getValue());
                    break;
                }
                case 29: {
                    backgroundObjectsVisible = parseTriState(reader.getValue());
                    break;
                }
                case 30: {
                    backgroundVisible = parseTriState(reader.getValue());
                    break;
                }
                case 31: {
                    displayHeader = parseTriState(reader.getValue());
                    break;
                }
                case 32: {
                    displayFooter = parseTriState(reader.getValue());
                    break;
                }
                case 33: {
                    displayPageNumber = parseTriState(reader.getValue());
                    break;
                }
                case 34: {
                    displayDateTime = parseTriState(reader.getValue());
                    break;
                }
                default: {
                    // Signals the second lookup below, which uses a different key for the same
                    // table.
                    read = false;
                    break;
                }
            }
            if (read) {
                continue;
            }
            // Unrecognized name: retry with the alternative attribute key.
            switch (ATTRIBUTE_NAMES.indexOf(qualifiedName(reader))) {
                case 1: {
                    fill = FillConverter.parse(reader.getValue());
                    break;
                }
                case 2: {
                    fillColor = reader.getValue();
                    break;
                }
                case 3: {
                    secondaryFillColor = reader.getValue();
                    break;
                }
                case 4: {
                    fillGradientName = reader.getValue();
                    break;
                }
                case 5: {
                    gradientStepCount = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                }
                case 6: {
                    fillHatchName = reader.getValue();
                    break;
                }
                case 7: {
                    fillHatchSolid = parseTriState(reader.getValue());
                    break;
                }
                case 8: {
                    fillImageName = reader.getValue();
                    break;
                }
                case 9: {
                    repeat = RepeatConverter.parse(reader.getValue());
                    break;
                }
                case 10: {
                    fillImageWidth = reader.getValue();
                    break;
                }
                case 11: {
                    fillImageHeight = reader.getValue();
                    break;
                }
                case 12: {
                    fillImageRefPointX = reader.getValue();
                    break;
                }
                case 13: {
                    fillImageRefPointY = reader.getValue();
                    break;
                }
                case 14: {
                    fillImageRefPoint = FillRefPointConverter.parse(reader.getValue());
                    break;
                }
                case 15: {
                    tileRepeatOffset = reader.getValue();
                    break;
                }
                case 16: {
                    opacity = reader.getValue();
                    break;
                }
                case 17: {
                    opacityName = reader.getValue();
                    break;
                }
                case 18: {
                    fillRule = FillRuleConverter.parse(reader.getValue());
                    break;
                }
                case 19: {
                    transitionType = TransitionTypeConverter.parse(reader.getValue());
                    break;
                }
                case 20: {
                    transitionStyle = TransitionTypeMap.parse(reader.getValue());
                    break;
                }
                case 21: {
                    transitionSpeed = SpeedType.parse(reader.getValue());
                    break;
                }
                case 22: {
                    smilType = reader.getValue();
                    break;
                }
                case 23: {
                    smilSubtype = reader.getValue();
                    break;
                }
                case 24: {
                    smilDirection = DirectionConverter2.parse(reader.getValue());
                    break;
                }
                case 25: {
                    fadeColor = reader.getValue();
                    break;
                }
                case 26: {
                    // Copied into the field in place, as in the first switch, so EMPTY_DURATION is
                    // never shared.
                    parseDuration(reader.getValue()).copyTo(duration);
                    break;
                }
                case 27: {
                    visibility = VisibilityConverter.parse(reader.getValue());
                    break;
                }
                case 28: {
                    backgroundSize = BackgroundSizeConverter.parse(reader.getValue());
                    break;
                }
                case 29: {
                    backgroundObjectsVisible = parseTriState(reader.getValue());
                    break;
                }
                case 30: {
                    backgroundVisible = parseTriState(reader.getValue());
                    break;
                }
                case 31: {
                    displayHeader = parseTriState(reader.getValue());
                    break;
                }
                case 32: {
                    displayFooter = parseTriState(reader.getValue());
                    break;
                }
                case 33: {
                    displayPageNumber = parseTriState(reader.getValue());
                    break;
                }
                case 34: {
                    displayDateTime = parseTriState(reader.getValue());
                    break;
                }
                // Matched by neither key: the attribute is dropped and the field keeps its reset
                // value, so it is not written back.
                default: {
                    break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node. parseElement then asks
        // isEmptyElement and reads onward from there, and both of those need the reader on the
        // element.
        reader.moveToElement();
    }

    /**
     * Puts each field at the value that writeElement treats as absent. String fields are left
     * untouched here, so they keep their Java default of null unless set elsewhere.
     */
    @Override
    protected void reset() {
        this.fill = 0;
        // All-ones marker matching the masked comparison in writeElement, so the step count stays
        // unwritten until a real value arrives.
        this.gradientStepCount = 0xFFFFFFFFL;
        this.fillHatchSolid = -1;
        this.repeat = 0;
        this.fillImageRefPoint = 0;
        this.fillRule = 0;
        this.transitionType = 0;
        this.transitionStyle = 0;
        this.transitionSpeed = 0;
        // Forward is the default, so a freshly reset element writes no smil:direction.
        this.smilDirection = FORWARD_DIRECTION;
        // Copies the zero span into the existing instance instead of assigning the shared static.
        EMPTY_DURATION.copyTo(duration);
        this.visibility = 0;
        this.backgroundSize = 0;
        this.backgroundObjectsVisible = -1;
        this.backgroundVisible = -1;
        this.displayHeader = -1;
        this.displayFooter = -1;
        this.displayPageNumber = -1;
        this.displayDateTime = -1;
        // A new list is created on each reset, which discards any children collected before.
        this.anyElements = new List<>();
    }

    /**
     * Each handler returns an identifier string from getDelegateId. The appender is the only one
     * that also overrides add.
     */
    @Override
    protected void initDelegates() {
        this.soundDelegateGetter = new MediaPlayElement.EndHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleDrawingPagePropertiesContentElementData.AddSoundInternal()";
            }
        };
        this.soundDelegateSetter = new MediaPlayElement.StartHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleDrawingPagePropertiesContentElementData.SetSoundInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_SoundElementData)";
            }
        };
        this.anyElementAdder = new ElementDataBase.ElementAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleDrawingPagePropertiesContentElementData.AddAnyElementInternal()";
            }
        };
        this.anyElementAppender = new AnyElement.AnyElementAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleDrawingPagePropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
            }

            @Override
            public void add(AnyElement element) {
                addAnyElement(element);
            }
        };
    }

    /**
     * No children are created up front; sound stays null and anyElements empty until parsing fills
     * them.
     */
    @Override
    protected void createChildren() {
    }

    /**
     * Builds the element from the reader through the inherited parseFrom, with the overrides above
     * supplying the element-specific steps.
     */
    public PresentationBackgroundElement(XmlReader reader) {
        parseFrom(reader);
    }

    /**
     * Builds an element without parsing, through the inherited initDefaults.
     */
    public PresentationBackgroundElement() {
        initDefaults();
    }

    /**
     * Writes the start tag with the caller's prefix and local name and a null namespace.
     * Attributes follow in table order under fixed qualified names, and each is written only when
     * its field differs from the reset value.
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (fill != 0) {
            writer.writeUriAttribute("draw:fill", FillConverter.format(fill));
        }
        if (fillColor != null) {
            writer.writeUriAttribute("draw:fill-color", fillColor);
        }
        if (secondaryFillColor != null) {
            writer.writeUriAttribute("draw:secondary-fill-color", secondaryFillColor);
        }
        if (fillGradientName != null) {
            writer.writeUriAttribute("draw:fill-gradient-name", fillGradientName);
        }
        // After reset the masked value is 4294967295, so nothing is written. A parsed 16 is
        // written as "16".
        if ((gradientStepCount & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeUriAttribute("draw:gradient-step-count", XmlValueConverter.uintToString(gradientStepCount));
        }
        if (fillHatchName != null) {
            writer.writeUriAttribute("draw:fill-hatch-name", fillHatchName);
        }
        if (fillHatchSolid != -1) {
            // For example, fillHatchSolid 0 is written as "false", 1 as "true", and -1 is not
            // written at all.
            writer.writeUriAttribute("draw:fill-hatch-solid", (((fillHatchSolid == 1)) ? "true" : "false"));
        }
        if (fillImageName != null) {
            writer.writeUriAttribute("draw:fill-image-name", fillImageName);
        }
        if (repeat != 0) {
            writer.writeUriAttribute("style:repeat", RepeatConverter.format(repeat));
        }
        if (fillImageWidth != null) {
            writer.writeUriAttribute("draw:fill-image-width", fillImageWidth);
        }
        if (fillImageHeight != null) {
            writer.writeUriAttribute("draw:fill-image-height", fillImageHeight);
        }
        if (fillImageRefPointX != null) {
            writer.writeUriAttribute("draw:fill-image-ref-point-x", fillImageRefPointX);
        }
        if (fillImageRefPointY != null) {
            writer.writeUriAttribute("draw:fill-image-ref-point-y", fillImageRefPointY);
        }
        if (fillImageRefPoint != 0) {
            writer.writeUriAttribute("draw:fill-image-ref-point", FillRefPointConverter.format(fillImageRefPoint));
        }
        if (tileRepeatOffset != null) {
            writer.writeUriAttribute("draw:tile-repeat-offset", tileRepeatOffset);
        }
        if (opacity != null) {
            writer.writeUriAttribute("draw:opacity", opacity);
        }
        if (opacityName != null) {
            writer.writeUriAttribute("draw:opacity-name", opacityName);
        }
        if (fillRule != 0) {
            writer.writeUriAttribute("svg:fill-rule", FillRuleConverter.format(fillRule));
        }
        if (transitionType != 0) {
            writer.writeUriAttribute("presentation:transition-type", TransitionTypeConverter.format(transitionType));
        }
        if (transitionStyle != 0) {
            writer.writeUriAttribute("presentation:transition-style", TransitionTypeMap.format(transitionStyle));
        }
        if (transitionSpeed != 0) {
            writer.writeUriAttribute("presentation:transition-speed", SpeedType.format(transitionSpeed));
        }
        if (smilType != null) {
            writer.writeUriAttribute("smil:type", smilType);
        }
        if (smilSubtype != null) {
            writer.writeUriAttribute("smil:subtype", smilSubtype);
        }
        // Only non-forward directions are written, so parsed forward and default forward cannot be
        // told apart in the output.
        if (smilDirection != FORWARD_DIRECTION) {
            writer.writeUriAttribute("smil:direction", DirectionConverter2.format(smilDirection));
        }
        if (fadeColor != null) {
            writer.writeUriAttribute("smil:fadeColor", fadeColor);
        }
        if (TimeSpan.notEquals(duration, EMPTY_DURATION)) {
            // Passes a copy, so formatting works on its own instance and cannot change the stored
            // duration.
            writer.writeUriAttribute("presentation:duration", formatDuration(duration.copy()));
        }
        if (visibility != 0) {
            writer.writeUriAttribute("presentation:visibility", VisibilityConverter.format(visibility));
        }
        if (backgroundSize != 0) {
            writer.writeUriAttribute("draw:background-size", BackgroundSizeConverter.format(backgroundSize));
        }
        if (backgroundObjectsVisible != -1) {
            writer.writeUriAttribute("presentation:background-objects-visible", (((backgroundObjectsVisible == 1)) ? "true" : "false"));
        }
        if (backgroundVisible != -1) {
            writer.writeUriAttribute("presentation:background-visible", (((backgroundVisible == 1)) ? "true" : "false"));
        }
        if (displayHeader != -1) {
            writer.writeUriAttribute("presentation:display-header", (((displayHeader == 1)) ? "true" : "false"));
        }
        if (displayFooter != -1) {
            writer.writeUriAttribute("presentation:display-footer", (((displayFooter == 1)) ? "true" : "false"));
        }
        if (displayPageNumber != -1) {
            writer.writeUriAttribute("presentation:display-page-number", (((displayPageNumber == 1)) ? "true" : "false"));
        }
        if (displayDateTime != -1) {
            writer.writeUriAttribute("presentation:display-date-time", (((displayDateTime == 1)) ? "true" : "false"));
        }
        if (sound != null) {
            // Written under the fixed prefix "presentation" and local name "sound", whatever name
            // the child had when it was read.
            sound.writeElement("presentation", writer, "sound");
        }
        // Each collected child is written with an empty prefix and local name, in list order,
        // after the sound child.
        Iterator<AnyElement> iterator = anyElements.iterator();
        try {
            while (iterator.hasNext()) {
                AnyElement any = iterator.next();
                any.writeElement("", writer, "");
            }
        } finally {
            // Runs even if writing a child throws. The iterator is disposed only when it
            // implements IDisposable.
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Closes the element only after every attribute and child has been written; attributes
        // must all come before the first child.
        writer.writeEndElement();
    }

    /**
     * Target of anyElementAppender.add. It appends at the end, so written order follows call
     * order.
     */
    private void addAnyElement(AnyElement anyElement) {
        anyElements.addItem(anyElement);
    }

    public final int getFill() {
        return fill;
    }

    /**
     * Setting 0 makes writeElement leave out draw:fill.
     */
    public final void setFill(int value) {
        fill = value;
    }

    public final String getFillColor() {
        return fillColor;
    }

    /**
     * Passing null leaves out draw:fill-color on write.
     */
    public final void setFillColor(String value) {
        fillColor = value;
    }

    public final String getFillGradientName() {
        return fillGradientName;
    }

    public final void setFillGradientName(String value) {
        fillGradientName = value;
    }

    public final String getFillHatchName() {
        return fillHatchName;
    }

    /**
     * Returns -1 when the attribute was absent, 1 for true, and another value for false.
     */
    public final byte getFillHatchSolid() {
        return fillHatchSolid;
    }

    public final String getFillImageName() {
        return fillImageName;
    }

    public final void setFillImageName(String value) {
        fillImageName = value;
    }

    public final int getRepeat() {
        return repeat;
    }

    /**
     * Setting 0 makes writeElement leave out style:repeat.
     */
    public final void setRepeat(int value) {
        repeat = value;
    }

    public final String getFillImageWidth() {
        return fillImageWidth;
    }

    public final void setFillImageWidth(String value) {
        fillImageWidth = value;
    }

    public final String getFillImageHeight() {
        return fillImageHeight;
    }

    public final void setFillImageHeight(String value) {
        fillImageHeight = value;
    }

    public final String getFillImageRefPointX() {
        return fillImageRefPointX;
    }

    public final void setFillImageRefPointX(String value) {
        fillImageRefPointX = value;
    }

    public final String getFillImageRefPointY() {
        return fillImageRefPointY;
    }

    public final void setFillImageRefPointY(String value) {
        fillImageRefPointY = value;
    }

    public final int getFillImageRefPoint() {
        return fillImageRefPoint;
    }

    /**
     * Setting 0 makes writeElement leave out draw:fill-image-ref-point.
     */
    public final void setFillImageRefPoint(int value) {
        fillImageRefPoint = value;
    }

    /**
     * Passing null leaves out draw:tile-repeat-offset on write.
     */
    public final void setTileRepeatOffset(String value) {
        tileRepeatOffset = value;
    }

    public final String getOpacity() {
        return opacity;
    }

    /**
     * Stored unchecked as text and written back unchanged when non-null.
     */
    public final void setOpacity(String value) {
        opacity = value;
    }

    public final String getOpacityName() {
        return opacityName;
    }

    public final void setOpacityName(String value) {
        opacityName = value;
    }

    public final int getVisibility() {
        return visibility;
    }

    /**
     * Setting 0 makes writeElement leave out presentation:visibility.
     */
    public final void setVisibility(int value) {
        visibility = value;
    }

    public final byte getBackgroundObjectsVisible() {
        return backgroundObjectsVisible;
    }

    /**
     * Pass -1 to leave the attribute out, 1 for "true", and any other value for "false".
     */
    public final void setBackgroundObjectsVisible(byte value) {
        backgroundObjectsVisible = value;
    }

    /**
     * Same tri-state rule: -1 leaves out presentation:background-visible.
     */
    public final void setBackgroundVisible(byte value) {
        backgroundVisible = value;
    }

    /**
     * Same tri-state rule: -1 leaves out presentation:display-header.
     */
    public final void setDisplayHeader(byte value) {
        displayHeader = value;
    }

    public final byte getDisplayFooter() {
        return displayFooter;
    }

    /**
     * Same tri-state rule: -1 leaves out presentation:display-footer.
     */
    public final void setDisplayFooter(byte value) {
        displayFooter = value;
    }

    public final byte getDisplayPageNumber() {
        return displayPageNumber;
    }

    /**
     * Same tri-state rule: -1 leaves out presentation:display-page-number.
     */
    public final void setDisplayPageNumber(byte value) {
        displayPageNumber = value;
    }

    public final byte getDisplayDateTime() {
        return displayDateTime;
    }

    /**
     * Same tri-state rule: -1 leaves out presentation:display-date-time, 1 writes "true", and any
     * other value writes "false".
     */
    public final void setDisplayDateTime(byte value) {
        displayDateTime = value;
    }

}
