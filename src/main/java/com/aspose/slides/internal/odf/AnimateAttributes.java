/*
 * Holds the smil and anim attributes of one animation element as fields. Strings are kept
 * verbatim, enumerated values are stored as int codes from the converter classes, the two timing
 * factors are doubles and autoReverse is a boolean. parseElement fills the fields through
 * readAttributes and then discards any child elements. writeElement emits a start element, every
 * attribute that is non-null or differs from its default, and the end element. ATTRIBUTE_NAMES
 * turns a qualified attribute name into an index, and the case numbers in readAttributes must
 * follow that table's order. reset gives the non-string fields the values that writeElement treats
 * as absent.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Extends ElementBase3 and uses its parseFrom, initDefaults, qualifiedName and parseDouble; the
 * only state of its own is the attribute fields below.
 */
public class AnimateAttributes extends ElementBase3 {
    /**
     * A string field stays null until its attribute is read, and writeElement takes null to mean
     * absent; attributeName is the one exception to that.
     */
    private String targetElement;
    private String subItem;
    private String attributeName;
    private String values;
    private String formula;
    private String to;
    private String from;
    private String by;
    /**
     * Holds the int code returned by CalcModeConverter.parse rather than the text; writeElement
     * turns it back into text with CalcModeConverter.format.
     */
    private int calcMode;
    private String keyTimes;
    private String keySplines;
    private String begin;
    private String end;
    private String dur;
    private String repeatDur;
    private String repeatCount;
    private int restart;
    private int restartDefault;
    /**
     * fill, fillDefault, accumulate and additive use 0 as their unset code, both in reset and in
     * the != 0 tests in writeElement, so a parsed value whose code is 0 is not written back.
     */
    private int fill;
    private int fillDefault;
    /**
     * Parsed by the inherited parseDouble; 0.0 is both the reset value and the value that
     * writeElement omits.
     */
    private double accelerate;
    private double decelerate;
    private boolean autoReverse;
    private int accumulate;
    private int additive;
    /**
     * These default codes are computed once at class load by parsing fixed strings; reset assigns
     * them and writeElement compares against them to decide what to omit.
     */
    public static final int defaultCalcMode;
    public static final int defaultRestart;
    public static final int defaultRestartDefault;
    /**
     * A lookup's index is the case label in readAttributes: 0 is smil:targetElement, 8 is
     * smil:calcMode and 24 is smil:additive. Inserting a name shifts every later case in both
     * switches.
     */
    private static final AttributeNameTable ATTRIBUTE_NAMES;

    static {
        // An exception thrown by a converter here would surface as an ExceptionInInitializerError
        // when the class is first used.
        defaultCalcMode = CalcModeConverter.parse("linear");
        defaultRestart = RestartConverter.parse("default");
        defaultRestartDefault = RestartDefaultConverter.parse("inherit");
        ATTRIBUTE_NAMES = new AttributeNameTable("smil:targetElement", "anim:sub-item", "smil:attributeName",
                "smil:values", "anim:formula", "smil:to", "smil:from", "smil:by", "smil:calcMode", "smil:keyTimes",
                "smil:keySplines", "smil:begin", "smil:end", "smil:dur", "smil:repeatDur", "smil:repeatCount",
                "smil:restart", "smil:restartDefault", "smil:fill", "smil:fillDefault", "smil:accelerate",
                "smil:decelerate", "smil:autoReverse", "smil:accumulate", "smil:additive");
    }

    @Override
    protected void parseElement(final XmlReader reader) {
        final String elementName = reader.getLocalName();
        this.readAttributes(reader);
        // A self-closing element has no end tag, so further reads would consume following siblings
        // while looking for one.
        if (reader.isEmptyElement()) {
            return;
        }
        // skipped records that reader.skip() has already advanced past a child, so the next test
        // checks the current node instead of calling read(), which would step over that node. If
        // skip left the reader at end of file, read() is tried and ends the loop.
        boolean skipped = false;
        // Child elements are skipped until the matching end element (node type 15) is reached.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
            // Cleared on each pass so that only a node reached through skip avoids the next
            // read().
            skipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // The switch has only a default branch, so every child element is skipped whatever
                // its name and the table lookup does not change the result. Text and other
                // non-element nodes are passed over by the next read().
                switch (AnimateAttributes.ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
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
     * Visits each attribute once. A name found in neither lookup is ignored, and if a name occurs
     * twice the later value wins. Coded values go through their converter, accelerate and
     * decelerate through parseDouble and autoReverse through XmlValueConverter.parseBoolean; all
     * other values are stored as read.
     */
    private void readAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Declarations with the xmlns prefix are skipped before any lookup. A default
            // declaration named plain xmlns has an empty prefix, so it reaches both lookups and is
            // dropped because the table does not hold that name.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // Stays true for cases 0 to 24; only the default branch clears it and so triggers the
            // second lookup.
            boolean matched = true;
            // The first lookup uses the name exactly as written, prefix included; for example,
            // smil:dur gives index 13.
            switch (AnimateAttributes.ATTRIBUTE_NAMES.indexOf(reader.getName())) {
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
                    this.values = reader.getValue();
                    break;
                }
                case 4: {
                    this.formula = reader.getValue();
                    break;
                }
                case 5: {
                    this.to = reader.getValue();
                    break;
                }
                case 6: {
                    this.from = reader.getValue();
                    break;
                }
                case 7: {
                    this.by = reader.getValue();
                    break;
                }
                case 8: {
                    this.calcMode = CalcModeConverter.parse(reader.getValue());
                    break;
                }
                case 9: {
                    this.keyTimes = reader.getValue();
                    break;
                }
                case 10: {
                    this.keySplines = reader.getValue();
                    break;
                }
                case 11: {
                    this.begin = reader.getValue();
                    break;
                }
                case 12: {
                    this.end = reader.getValue();
                    break;
                }
                case 13: {
                    this.dur = reader.getValue();
                    break;
                }
                case 14: {
                    this.repeatDur = reader.getValue();
                    break;
                }
                case 15: {
                    this.repeatCount = reader.getValue();
                    break;
                }
                case 16: {
                    this.restart = RestartConverter.parse(reader.getValue());
                    break;
                }
                case 17: {
                    this.restartDefault = RestartDefaultConverter.parse(reader.getValue());
                    break;
                }
                case 18: {
                    this.fill = FillConverter2.parse(reader.getValue());
                    break;
                }
                case 19: {
                    this.fillDefault = FillDefaultConverter.parse(reader.getValue());
                    break;
                }
                case 20: {
                    this.accelerate = this.parseDouble(reader.getValue());
                    break;
                }
                case 21: {
                    this.decelerate = this.parseDouble(reader.getValue());
                    break;
                }
                case 22: {
                    this.autoReverse = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
                case 23: {
                    this.accumulate = AccumulateConverter.parse(reader.getValue());
                    break;
                }
                case 24: {
                    this.additive = AdditiveConverter.parse(reader.getValue());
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
                // Each case mirrors the first switch, so a change to one must be made in both. An
                // index outside 0 to 24 falls out of the switch and the attribute is dropped.
                switch (AnimateAttributes.ATTRIBUTE_NAMES.indexOf(readLocalName)) {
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
                        this.values = reader.getValue();
                        continue;
                    }
                    case 4: {
                        this.formula = reader.getValue();
                        continue;
                    }
                    case 5: {
                        this.to = reader.getValue();
                        continue;
                    }
                    case 6: {
                        this.from = reader.getValue();
                        continue;
                    }
                    case 7: {
                        this.by = reader.getValue();
                        continue;
                    }
                    case 8: {
                        this.calcMode = CalcModeConverter.parse(reader.getValue());
                        continue;
                    }
                    case 9: {
                        this.keyTimes = reader.getValue();
                        continue;
                    }
                    case 10: {
                        this.keySplines = reader.getValue();
                        continue;
                    }
                    case 11: {
                        this.begin = reader.getValue();
                        continue;
                    }
                    case 12: {
                        this.end = reader.getValue();
                        continue;
                    }
                    case 13: {
                        this.dur = reader.getValue();
                        continue;
                    }
                    case 14: {
                        this.repeatDur = reader.getValue();
                        continue;
                    }
                    case 15: {
                        this.repeatCount = reader.getValue();
                        continue;
                    }
                    case 16: {
                        this.restart = RestartConverter.parse(reader.getValue());
                        continue;
                    }
                    case 17: {
                        this.restartDefault = RestartDefaultConverter.parse(reader.getValue());
                        continue;
                    }
                    case 18: {
                        this.fill = FillConverter2.parse(reader.getValue());
                        continue;
                    }
                    case 19: {
                        this.fillDefault = FillDefaultConverter.parse(reader.getValue());
                        continue;
                    }
                    case 20: {
                        this.accelerate = this.parseDouble(reader.getValue());
                        continue;
                    }
                    case 21: {
                        this.decelerate = this.parseDouble(reader.getValue());
                        continue;
                    }
                    case 22: {
                        this.autoReverse = XmlValueConverter.parseBoolean(reader.getValue());
                        continue;
                    }
                    case 23: {
                        this.accumulate = AccumulateConverter.parse(reader.getValue());
                        continue;
                    }
                    case 24: {
                        this.additive = AdditiveConverter.parse(reader.getValue());
                        continue;
                    }
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // check and the child loop in parseElement act on the element itself.
        reader.moveToElement();
    }

    /**
     * Builds the object from the reader's current element through the inherited parseFrom; this
     * class reads its own attributes and children in parseElement.
     */
    public AnimateAttributes(final XmlReader reader) {
        this.parseFrom(reader);
    }

    /**
     * Setup is left to the inherited initDefaults; the string fields start as null, the Java
     * default for fields.
     */
    public AnimateAttributes() {
        this.initDefaults();
    }

    @Override
    protected void reset() {
        this.calcMode = AnimateAttributes.defaultCalcMode;
        this.restart = AnimateAttributes.defaultRestart;
        this.restartDefault = AnimateAttributes.defaultRestartDefault;
        this.fill = 0;
        this.fillDefault = 0;
        this.accelerate = 0.0;
        this.decelerate = 0.0;
        this.autoReverse = false;
        this.accumulate = 0;
        this.additive = 0;
    }

    /**
     * No delegates or child objects are set up; all state lives in the attribute fields.
     */
    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    /**
     * Writes one element called name in namespaceUri, then its attributes in table order, then the
     * end tag, with no child content, just as parseElement discards children. For example, after
     * reading dur="2s" only, the output holds smil:attributeName and smil:dur="2s".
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
        // Unlike the other strings, attributeName has no null check and is passed on every call.
        uriMappingWriter.writeUriAttribute("smil:attributeName", this.attributeName);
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
        // Omitted when equal to the default, so a document that states calcMode="linear"
        // explicitly loses that attribute on write. restart and restartDefault below behave the
        // same.
        if (this.calcMode != AnimateAttributes.defaultCalcMode) {
            uriMappingWriter.writeUriAttribute("smil:calcMode", CalcModeConverter.format(this.calcMode));
        }
        if (this.keyTimes != null) {
            uriMappingWriter.writeUriAttribute("smil:keyTimes", this.keyTimes);
        }
        if (this.keySplines != null) {
            uriMappingWriter.writeUriAttribute("smil:keySplines", this.keySplines);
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
        if (this.restart != AnimateAttributes.defaultRestart) {
            uriMappingWriter.writeUriAttribute("smil:restart", RestartConverter.format(this.restart));
        }
        if (this.restartDefault != AnimateAttributes.defaultRestartDefault) {
            uriMappingWriter.writeUriAttribute("smil:restartDefault",
                    RestartDefaultConverter.format(this.restartDefault));
        }
        if (this.fill != 0) {
            uriMappingWriter.writeUriAttribute("smil:fill", FillConverter2.format(this.fill));
        }
        if (this.fillDefault != 0) {
            uriMappingWriter.writeUriAttribute("smil:fillDefault", FillDefaultConverter.format(this.fillDefault));
        }
        // The test against 0.0 also treats -0.0 as unset, since -0.0 == 0.0 in Java; a value such
        // as 0.5 is formatted by XmlValueConverter.doubleToString.
        if (this.accelerate != 0.0) {
            uriMappingWriter.writeUriAttribute("smil:accelerate", XmlValueConverter.doubleToString(this.accelerate));
        }
        if (this.decelerate != 0.0) {
            uriMappingWriter.writeUriAttribute("smil:decelerate", XmlValueConverter.doubleToString(this.decelerate));
        }
        // Written only when true, so false, the reset value, produces no attribute.
        if (this.autoReverse) {
            uriMappingWriter.writeUriAttribute("smil:autoReverse", this.autoReverse ? "true" : "false");
        }
        if (this.accumulate != 0) {
            uriMappingWriter.writeUriAttribute("smil:accumulate", AccumulateConverter.format(this.accumulate));
        }
        if (this.additive != 0) {
            uriMappingWriter.writeUriAttribute("smil:additive", AdditiveConverter.format(this.additive));
        }
        uriMappingWriter.writeEndElement();
    }

    /**
     * The getters return fields as stored: strings may be null, and the int results are converter
     * codes, not text.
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

    public final String getValues() {
        return this.values;
    }

    public final String getFormula() {
        return this.formula;
    }

    public final String getTo() {
        return this.to;
    }

    public final String getKeyTimes() {
        return this.keyTimes;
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
     * Returns a RestartConverter code; equality with defaultRestart means the value will be
     * omitted on write.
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

    public final int getAccumulate() {
        return this.accumulate;
    }

    public final int getAdditive() {
        return this.additive;
    }
}
