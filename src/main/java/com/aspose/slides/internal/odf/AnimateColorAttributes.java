/*
 * Holds the attributes of one color animation element. Next to the usual timing and value
 * attributes, it stores anim:color-interpolation and anim:color-interpolation-direction as int
 * codes from their converters. readAttributes matches each attribute against ATTRIBUTE_NAMES,
 * first by its written name and then by the name qualifiedName gives, and stores the value in the
 * field at that index. parseElement then skips any child elements up to the matching end tag.
 * writeElement writes the fields back in table order, leaving out null strings and coded values
 * equal to their defaults; reset sets those defaults, and the static block computes them once from
 * fixed strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Extends ElementBase3, relying on its parseFrom, initDefaults, qualifiedName and parseDouble; its
 * own state is only the fields below.
 */
public class AnimateColorAttributes extends ElementBase3 {
    /**
     * A null string field means the attribute was not read, and writeElement then leaves it out,
     * except for attributeName.
     */
    private String targetElement;
    private String subItem;
    private String attributeName;
    /**
     * accumulate and additive sit at indices 3 and 4 here, which is why every later index is two
     * higher than in AnimateAttributes; for example, smil:calcMode is 10 here but 8 there.
     */
    private int accumulate;
    private int additive;
    private String values;
    private String formula;
    private String to;
    private String from;
    private String by;
    /**
     * Stored as the CalcModeConverter code and turned back into text by CalcModeConverter.format
     * on write.
     */
    private int calcMode;
    private String keyTimes;
    private String keySplines;
    /**
     * colorInterpolation and colorInterpolationDirection hold codes from their own converters; on
     * write, each is compared with its static default.
     */
    private int colorInterpolation;
    private int colorInterpolationDirection;
    private String begin;
    private String end;
    private String dur;
    private String repeatDur;
    private String repeatCount;
    private int restart;
    private int restartDefault;
    /**
     * 0 marks fill, fillDefault, accumulate and additive as unset in reset and in writeElement, so
     * a parsed value whose code is 0 is not written.
     */
    private int fill;
    private int fillDefault;
    /**
     * Filled through the inherited parseDouble; 0.0 is the reset value and is never written.
     */
    private double accelerate;
    private double decelerate;
    private boolean autoReverse;
    /**
     * The five default codes come from parsing fixed strings once at class load; reset assigns
     * them, and writeElement leaves out any field equal to one of them.
     */
    public static final int defaultCalcMode;
    public static final int defaultColorInterpolation;
    public static final int defaultColorInterpolationDirection;
    public static final int defaultRestart;
    public static final int defaultRestartDefault;
    /**
     * Holds 27 names, indices 0 to 26, and each index is the case label used in both switches of
     * readAttributes; adding or reordering a name shifts every case after it.
     */
    private static final AttributeNameTable ATTRIBUTE_NAMES;

    static {
        // If any of these converter calls throws, the class fails to initialise and its first use
        // raises ExceptionInInitializerError.
        defaultCalcMode = CalcModeConverter.parse("linear");
        defaultColorInterpolation = ColorInterpolationConverter.parse("rgb");
        defaultColorInterpolationDirection = ColorInterpolationDirectionConverter.parse("clockwise");
        defaultRestart = RestartConverter.parse("default");
        defaultRestartDefault = RestartDefaultConverter.parse("inherit");
        ATTRIBUTE_NAMES = new AttributeNameTable("smil:targetElement", "anim:sub-item", "smil:attributeName",
                "smil:accumulate", "smil:additive", "smil:values", "anim:formula", "smil:to", "smil:from", "smil:by",
                "smil:calcMode", "smil:keyTimes", "smil:keySplines", "anim:color-interpolation",
                "anim:color-interpolation-direction", "smil:begin", "smil:end", "smil:dur", "smil:repeatDur",
                "smil:repeatCount", "smil:restart", "smil:restartDefault", "smil:fill", "smil:fillDefault",
                "smil:accelerate", "smil:decelerate", "smil:autoReverse");
    }

    /**
     * Expects the reader on the start tag. elementName is saved before readAttributes moves the
     * reader, so the loop below stops only at the end tag with this element's local name.
     */
    @Override
    protected void parseElement(final XmlReader reader) {
        final String elementName = reader.getLocalName();
        this.readAttributes(reader);
        // A self-closing element has no end tag, so searching for one would consume the siblings
        // that follow it.
        if (reader.isEmptyElement()) {
            return;
        }
        // skipped is set after reader.skip(), which already leaves the reader on the next node;
        // the loop then tests that node directly instead of calling read() and stepping past it.
        // At end of file, read() is called instead and returns false.
        boolean skipped = false;
        // Child elements are skipped until the matching end element (node type 15) is reached.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
            // Cleared at the top of each pass so that only the node reached through skip bypasses
            // read().
            skipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // With only a default branch, the lookup result is unused and every child element
                // is skipped; non-element nodes such as text are passed over by the next read().
                switch (AnimateColorAttributes.ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    default: {
                        reader.skip();
                        skipped = true;
                        continue;
                    }
                }
            }
        }
    }

    /**
     * Visits each attribute once and ignores names found in neither lookup; a repeated name leaves
     * the last value read. Coded attributes pass through their converter, accelerate and
     * decelerate through parseDouble and autoReverse through XmlValueConverter.parseBoolean, while
     * the rest are stored verbatim.
     */
    private void readAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Prefixed namespace declarations are skipped at once. A plain xmlns attribute has an
            // empty prefix, so it goes through both lookups and is dropped because the table does
            // not list it.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // True for cases 0 to 26; only the default branch clears it, which sends the attribute
            // to the second lookup.
            boolean matched = true;
            // The first lookup takes the name as written, including its prefix; for example,
            // anim:color-interpolation gives 13 and smil:autoReverse gives 26.
            switch (AnimateColorAttributes.ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 0: {
                    this.targetElement = reader.getValue();
                    break;
                }
                case 1: {
                    this.subItem = reader.getValue();
                    break;
                }
                case 2: {
                    this.attributeName = reader.getValue();
                    break;
                }
                case 3: {
                    this.accumulate = AccumulateConverter.parse(reader.getValue());
                    break;
                }
                case 4: {
                    this.additive = AdditiveConverter.parse(reader.getValue());
                    break;
                }
                case 5: {
                    this.values = reader.getValue();
                    break;
                }
                case 6: {
                    this.formula = reader.getValue();
                    break;
                }
                case 7: {
                    this.to = reader.getValue();
                    break;
                }
                case 8: {
                    this.from = reader.getValue();
                    break;
                }
                case 9: {
                    this.by = reader.getValue();
                    break;
                }
                case 10: {
                    this.calcMode = CalcModeConverter.parse(reader.getValue());
                    break;
                }
                case 11: {
                    this.keyTimes = reader.getValue();
                    break;
                }
                case 12: {
                    this.keySplines = reader.getValue();
                    break;
                }
                case 13: {
                    this.colorInterpolation = ColorInterpolationConverter.parse(reader.getValue());
                    break;
                }
                case 14: {
                    this.colorInterpolationDirection = ColorInterpolationDirectionConverter.parse(reader.getValue());
                    break;
                }
                case 15: {
                    this.begin = reader.getValue();
                    break;
                }
                case 16: {
                    this.end = reader.getValue();
                    break;
                }
                case 17: {
                    this.dur = reader.getValue();
                    break;
                }
                case 18: {
                    this.repeatDur = reader.getValue();
                    break;
                }
                case 19: {
                    this.repeatCount = reader.getValue();
                    break;
                }
                case 20: {
                    this.restart = RestartConverter.parse(reader.getValue());
                    break;
                }
                case 21: {
                    this.restartDefault = RestartDefaultConverter.parse(reader.getValue());
                    break;
                }
                case 22: {
                    this.fill = FillConverter2.parse(reader.getValue());
                    break;
                }
                case 23: {
                    this.fillDefault = FillDefaultConverter.parse(reader.getValue());
                    break;
                }
                case 24: {
                    this.accelerate = this.parseDouble(reader.getValue());
                    break;
                }
                case 25: {
                    this.decelerate = this.parseDouble(reader.getValue());
                    break;
                }
                case 26: {
                    this.autoReverse = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
                default: {
                    matched = false;
                    break;
                }
            }
            if (!matched) {
                // Retry the lookup with the name resolved by the base class.
                final String readLocalName = this.qualifiedName(reader);
                // Cases match the first switch one for one and must be kept in step with it. An
                // index outside 0 to 26 runs past the switch, and the attribute is ignored.
                switch (AnimateColorAttributes.ATTRIBUTE_NAMES.indexOf(readLocalName)) {
                    case 0: {
                        this.targetElement = reader.getValue();
                        continue;
                    }
                    case 1: {
                        this.subItem = reader.getValue();
                        continue;
                    }
                    case 2: {
                        this.attributeName = reader.getValue();
                        continue;
                    }
                    case 3: {
                        this.accumulate = AccumulateConverter.parse(reader.getValue());
                        continue;
                    }
                    case 4: {
                        this.additive = AdditiveConverter.parse(reader.getValue());
                        continue;
                    }
                    case 5: {
                        this.values = reader.getValue();
                        continue;
                    }
                    case 6: {
                        this.formula = reader.getValue();
                        continue;
                    }
                    case 7: {
                        this.to = reader.getValue();
                        continue;
                    }
                    case 8: {
                        this.from = reader.getValue();
                        continue;
                    }
                    case 9: {
                        this.by = reader.getValue();
                        continue;
                    }
                    case 10: {
                        this.calcMode = CalcModeConverter.parse(reader.getValue());
                        continue;
                    }
                    case 11: {
                        this.keyTimes = reader.getValue();
                        continue;
                    }
                    case 12: {
                        this.keySplines = reader.getValue();
                        continue;
                    }
                    case 13: {
                        this.colorInterpolation = ColorInterpolationConverter.parse(reader.getValue());
                        continue;
                    }
                    case 14: {
                        this.colorInterpolationDirection = ColorInterpolationDirectionConverter.parse(reader.getValue());
                        continue;
                    }
                    case 15: {
                        this.begin = reader.getValue();
                        continue;
                    }
                    case 16: {
                        this.end = reader.getValue();
                        continue;
                    }
                    case 17: {
                        this.dur = reader.getValue();
                        continue;
                    }
                    case 18: {
                        this.repeatDur = reader.getValue();
                        continue;
                    }
                    case 19: {
                        this.repeatCount = reader.getValue();
                        continue;
                    }
                    case 20: {
                        this.restart = RestartConverter.parse(reader.getValue());
                        continue;
                    }
                    case 21: {
                        this.restartDefault = RestartDefaultConverter.parse(reader.getValue());
                        continue;
                    }
                    case 22: {
                        this.fill = FillConverter2.parse(reader.getValue());
                        continue;
                    }
                    case 23: {
                        this.fillDefault = FillDefaultConverter.parse(reader.getValue());
                        continue;
                    }
                    case 24: {
                        this.accelerate = this.parseDouble(reader.getValue());
                        continue;
                    }
                    case 25: {
                        this.decelerate = this.parseDouble(reader.getValue());
                        continue;
                    }
                    case 26: {
                        this.autoReverse = XmlValueConverter.parseBoolean(reader.getValue());
                        continue;
                    }
                }
            }
        }
        // Moves the reader from the last attribute back to the element, so parseElement's
        // isEmptyElement and end-tag checks act on the element node.
        reader.moveToElement();
    }

    /**
     * Builds the object from the reader's current element through the inherited parseFrom; the
     * element's own reading is in parseElement.
     */
    public AnimateColorAttributes(final XmlReader reader) {
        this.parseFrom(reader);
    }

    /**
     * Setup goes through the inherited initDefaults; the string fields begin as null, the Java
     * default for fields.
     */
    public AnimateColorAttributes() {
        this.initDefaults();
    }

    @Override
    protected void reset() {
        this.accumulate = 0;
        this.additive = 0;
        this.calcMode = AnimateColorAttributes.defaultCalcMode;
        this.colorInterpolation = AnimateColorAttributes.defaultColorInterpolation;
        this.colorInterpolationDirection = AnimateColorAttributes.defaultColorInterpolationDirection;
        this.restart = AnimateColorAttributes.defaultRestart;
        this.restartDefault = AnimateColorAttributes.defaultRestartDefault;
        this.fill = 0;
        this.fillDefault = 0;
        this.accelerate = 0.0;
        this.decelerate = 0.0;
        this.autoReverse = false;
    }

    /**
     * Nothing to wire up: the class has no delegates and no child objects.
     */
    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    /**
     * Writes a start element called name in namespaceUri, then the attributes in the same order as
     * ATTRIBUTE_NAMES, then the end tag; no children are written. For example, after reading
     * smil:to="#ff0000" and anim:color-interpolation="rgb", only smil:attributeName and smil:to
     * appear, because the interpolation code equals its default.
     */
    @Override
    public void writeElement(final String name, final UriMappingWriter uriMappingWriter, final String namespaceUri) {
        uriMappingWriter.writeStartElement(name, namespaceUri, null);
        if (this.targetElement != null) {
            uriMappingWriter.writeUriAttribute("smil:targetElement", this.targetElement);
        }
        if (this.subItem != null) {
            uriMappingWriter.writeUriAttribute("anim:sub-item", this.subItem);
        }
        // attributeName is passed on every call, with no null check, unlike the other strings.
        uriMappingWriter.writeUriAttribute("smil:attributeName", this.attributeName);
        // accumulate and additive are written early here, following their position in this class's
        // table.
        if (this.accumulate != 0) {
            uriMappingWriter.writeUriAttribute("smil:accumulate", AccumulateConverter.format(this.accumulate));
        }
        if (this.additive != 0) {
            uriMappingWriter.writeUriAttribute("smil:additive", AdditiveConverter.format(this.additive));
        }
        if (this.values != null) {
            uriMappingWriter.writeUriAttribute("smil:values", this.values);
        }
        if (this.formula != null) {
            uriMappingWriter.writeUriAttribute("anim:formula", this.formula);
        }
        if (this.to != null) {
            uriMappingWriter.writeUriAttribute("smil:to", this.to);
        }
        if (this.from != null) {
            uriMappingWriter.writeUriAttribute("smil:from", this.from);
        }
        if (this.by != null) {
            uriMappingWriter.writeUriAttribute("smil:by", this.by);
        }
        // A value equal to its default is left out, so an explicit calcMode="linear" in the
        // input does not reappear in the output. The same holds for the interpolation, direction,
        // restart and restartDefault checks below.
        if (this.calcMode != AnimateColorAttributes.defaultCalcMode) {
            uriMappingWriter.writeUriAttribute("smil:calcMode", CalcModeConverter.format(this.calcMode));
        }
        if (this.keyTimes != null) {
            uriMappingWriter.writeUriAttribute("smil:keyTimes", this.keyTimes);
        }
        if (this.keySplines != null) {
            uriMappingWriter.writeUriAttribute("smil:keySplines", this.keySplines);
        }
        // Left out when it equals the code for "rgb", and the direction below is left out when it
        // equals the code for "clockwise".
        if (this.colorInterpolation != AnimateColorAttributes.defaultColorInterpolation) {
            uriMappingWriter.writeUriAttribute("anim:color-interpolation",
                    ColorInterpolationConverter.format(this.colorInterpolation));
        }
        if (this.colorInterpolationDirection != AnimateColorAttributes.defaultColorInterpolationDirection) {
            uriMappingWriter.writeUriAttribute("anim:color-interpolation-direction",
                    ColorInterpolationDirectionConverter.format(this.colorInterpolationDirection));
        }
        if (this.begin != null) {
            uriMappingWriter.writeUriAttribute("smil:begin", this.begin);
        }
        if (this.end != null) {
            uriMappingWriter.writeUriAttribute("smil:end", this.end);
        }
        if (this.dur != null) {
            uriMappingWriter.writeUriAttribute("smil:dur", this.dur);
        }
        if (this.repeatDur != null) {
            uriMappingWriter.writeUriAttribute("smil:repeatDur", this.repeatDur);
        }
        if (this.repeatCount != null) {
            uriMappingWriter.writeUriAttribute("smil:repeatCount", this.repeatCount);
        }
        if (this.restart != AnimateColorAttributes.defaultRestart) {
            uriMappingWriter.writeUriAttribute("smil:restart", RestartConverter.format(this.restart));
        }
        if (this.restartDefault != AnimateColorAttributes.defaultRestartDefault) {
            uriMappingWriter.writeUriAttribute("smil:restartDefault",
                    RestartDefaultConverter.format(this.restartDefault));
        }
        if (this.fill != 0) {
            uriMappingWriter.writeUriAttribute("smil:fill", FillConverter2.format(this.fill));
        }
        if (this.fillDefault != 0) {
            uriMappingWriter.writeUriAttribute("smil:fillDefault", FillDefaultConverter.format(this.fillDefault));
        }
        // Because -0.0 == 0.0 in Java, a negative zero is also omitted; any other value is
        // formatted with XmlValueConverter.doubleToString.
        if (this.accelerate != 0.0) {
            uriMappingWriter.writeUriAttribute("smil:accelerate", XmlValueConverter.doubleToString(this.accelerate));
        }
        if (this.decelerate != 0.0) {
            uriMappingWriter.writeUriAttribute("smil:decelerate", XmlValueConverter.doubleToString(this.decelerate));
        }
        // Only a true value is written, since false is the reset value.
        if (this.autoReverse) {
            uriMappingWriter.writeUriAttribute("smil:autoReverse", this.autoReverse ? "true" : "false");
        }
        uriMappingWriter.writeEndElement();
    }

    /**
     * The getters return the stored fields unchanged: strings may be null, and the int results are
     * converter codes rather than text.
     */
    public final String getTargetElement() {
        return this.targetElement;
    }

    public final String getSubItem() {
        return this.subItem;
    }

    public final String getAttributeName() {
        return this.attributeName;
    }

    public final int getAccumulate() {
        return this.accumulate;
    }

    public final int getAdditive() {
        return this.additive;
    }

    public final String getTo() {
        return this.to;
    }

    public final String getBegin() {
        return this.begin;
    }

    public final String getEnd() {
        return this.end;
    }

    public final String getDur() {
        return this.dur;
    }

    public final String getRepeatDur() {
        return this.repeatDur;
    }

    public final String getRepeatCount() {
        return this.repeatCount;
    }

    /**
     * Returns a RestartConverter code; if it equals defaultRestart, writeElement will not write
     * it.
     */
    public final int getRestart() {
        return this.restart;
    }

    public final int getRestartDefault() {
        return this.restartDefault;
    }

    public final int getFill() {
        return this.fill;
    }

    public final int getFillDefault() {
        return this.fillDefault;
    }

    public final double getAccelerate() {
        return this.accelerate;
    }

    public final double getDecelerate() {
        return this.decelerate;
    }

    public final boolean getAutoReverse() {
        return this.autoReverse;
    }
}
