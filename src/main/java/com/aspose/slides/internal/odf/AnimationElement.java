/*
 * Holds the attributes of one animation element and moves them between XML and fields.
 * parseElement stores the start tag's attributes through readAttributes, then skips every child
 * element up to the matching end tag. Plain text attributes are kept as written, keyword
 * attributes become int codes through converter classes, and numbers and booleans go through parse
 * helpers. reset gives the non-string fields their defaults. writeElement then emits an attribute
 * only when it is non-null or differs from that default, apart from two it always writes, so a
 * read-then-write drops attributes whose value equals the default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

/// <summary>
///             Animation element.
///         </summary>
public class AnimationElement extends ElementBase3 {
    /**
     * Value of smil:targetElement as written in the document, unparsed; it stays null when the
     * attribute is absent, and writeElement then leaves it out.
     */
    private String targetElement;
    private String subItem;
    /**
     * accumulate, additive, fill and fillDefault hold converter codes where 0 is both the value
     * reset assigns and the value writeElement treats as "do not write".
     */
    private int accumulate;
    private int additive;
    private String values;
    private String formula;
    private String to;
    private String from;
    private String by;
    /**
     * calcMode, direction, mode, restart and restartDefault default to the static tokens below
     * instead of 0.
     */
    private int calcMode;
    private String type;
    private String subtype;
    private int direction;
    /**
     * Code from FadeColorConverter; unlike most coded fields it has no default that suppresses
     * writing.
     */
    private int fadeColor;
    private int mode;
    private String begin;
    private String end;
    private String dur;
    private String repeatDur;
    private String repeatCount;
    private int restart;
    private int restartDefault;
    private int fill;
    private int fillDefault;
    /**
     * A value of 0 here means the attribute is not written back.
     */
    private double accelerate;
    private double decelerate;
    private boolean autoReverse;
    /**
     * Codes of the default keywords, computed once at class load by parsing the literal keyword.
     * reset assigns them, and writeElement compares against them to decide whether to omit an
     * attribute.
     */
    public static final int calcModeDiscrete = CalcModeConverter.parse("discrete");
    public static final int directionForward = DirectionConverter2.parse("forward");
    public static final int modeIn = ModeConverter.parse("in");
    public static final int restartDefaultToken = RestartConverter.parse("default");
    public static final int restartInherit = RestartDefaultConverter.parse("inherit");
    /**
     * The case labels in readAttributes match each name's position in this list; for example, case
     * 24 is smil:accelerate, the 25th entry. Inserting or reordering names here therefore shifts
     * every case. parseElement also looks child element names up in this table.
     */
    private static final AttributeNameTable attributeTable = new AttributeNameTable("smil:targetElement",
            "anim:sub-item", "smil:accumulate", "smil:additive", "smil:values", "anim:formula", "smil:to",
            "smil:from", "smil:by", "smil:calcMode", "smil:type", "smil:subtype", "smil:direction",
            "smil:fadeColor", "smil:mode", "smil:begin", "smil:end", "smil:dur", "smil:repeatDur",
            "smil:repeatCount", "smil:restart", "smil:restartDefault", "smil:fill", "smil:fillDefault",
            "smil:accelerate", "smil:decelerate", "smil:autoReverse");

    /// <summary>
    ///             Reads Element from XML stream.
    ///         </summary>
    /// <param name="reader">XML reader.</param>
    @Override
    protected void parseElement(XmlReader reader) {
        // Saved so the loop can recognise this element's own closing tag by its local name.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no end tag, so entering the loop would read past it into the
        // parent's content.
        if (reader.isEmptyElement()) {
            return;
        }

        // flag is true right after skip, which already leaves the reader on the next node; the
        // loop condition then tests that node without calling read, which would otherwise jump
        // over it.
        boolean flag = false;
        do {
            // The loop stops when input runs out or on an end tag whose local name equals
            // elementName by ordinal comparison.
            while (flag && !reader.isEof() || reader.read()) {
                if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                        com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) {
                    break;
                }

                flag = false;
                // Text, whitespace and other non-element nodes are passed over.
                if (reader.getNodeType() != XmlReader.ELEMENT) {
                    continue;
                }

                // Only a default branch exists, so every child element and its whole subtree is
                // skipped, whatever the lookup returns.
                switch (attributeTable.lookup(reader.getLocalName())) {

                    default: {
                        reader.skip();
                        flag = true;
                        break;
                    }
                }
            }
            // The enclosing do loop runs exactly once; this break leaves it after the inner loop
            // ends.
            break;
        }
        while (true);
    }

    /**
     * Walks the start tag's attributes and assigns each recognised one to its field. When two
     * attributes map to the same field, the last one wins; unknown names are ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and are not data, so they are passed
            // over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // flag records whether the first lookup, by the name as written, matched; only the
            // default branch clears it.
            boolean flag = true;
            switch (attributeTable.lookup(reader.getName())) {
                case 0: {
                    targetElement = reader.getValue();
                    break;
                }

                //anim
                case 1: {
                    subItem = reader.getValue();
                    break;
                }

                //smil
                case 2: {
                    // Keyword values are stored as converter codes, so writeElement must format
                    // them back through the same converter.
                    accumulate = AccumulateConverter.parse(reader.getValue());
                    break;
                }

                //smil
                case 3: {
                    additive = AdditiveConverter.parse(reader.getValue());
                    break;
                }

                //smil
                case 4: {
                    values = reader.getValue();
                    break;
                }

                //anim
                case 5: {
                    formula = reader.getValue();
                    break;
                }

                //smil
                case 6: {
                    to = reader.getValue();
                    break;
                }

                //smil
                case 7: {
                    from = reader.getValue();
                    break;
                }

                //smil
                case 8: {
                    by = reader.getValue();
                    break;
                }

                //smil
                case 9: {
                    // An explicit calcMode that parses to calcModeDiscrete becomes
                    // indistinguishable from an absent one.
                    calcMode = CalcModeConverter.parse(reader.getValue());
                    break;
                }

                //smil
                case 10: {
                    type = reader.getValue();
                    break;
                }

                //smil
                case 11: {
                    subtype = reader.getValue();
                    break;
                }

                //smil
                case 12: {
                    direction = DirectionConverter2.parse(reader.getValue());
                    break;
                }

                //smil
                case 13: {
                    fadeColor = FadeColorConverter.parse(reader.getValue());
                    break;
                }

                //smil
                case 14: {
                    mode = ModeConverter.parse(reader.getValue());
                    break;
                }

                //smil
                case 15: {
                    begin = reader.getValue();
                    break;
                }

                //smil
                case 16: {
                    end = reader.getValue();
                    break;
                }

                //smil
                case 17: {
                    dur = reader.getValue();
                    break;
                }

                //smil
                case 18: {
                    repeatDur = reader.getValue();
                    break;
                }

                //smil
                case 19: {
                    repeatCount = reader.getValue();
                    break;
                }

                //smil
                case 20: {
                    restart = RestartConverter.parse(reader.getValue());
                    break;
                }

                //smil
                case 21: {
                    restartDefault = RestartDefaultConverter.parse(reader.getValue());
                    break;
                }

                //smil
                case 22: {
                    fill = FillConverter2.parse(reader.getValue());
                    break;
                }

                //smil
                case 23: {
                    fillDefault = FillDefaultConverter.parse(reader.getValue());
                    break;
                }

                //smil
                case 24: {
                    // parseDouble comes from the base class; a parsed 0 is later treated as absent
                    // by writeElement.
                    accelerate = parseDouble(reader.getValue());
                    break;
                }

                //smil
                case 25: {
                    decelerate = parseDouble(reader.getValue());
                    break;
                }

                //smil
                case 26: {
                    // The text is converted by XmlValueConverter.parseBoolean.
                    autoReverse = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
                default: {
                    flag = false;
                    break;
                }
            }

            // Second try: the name that qualifiedName builds for this attribute is looked up. The
            // cases mirror the first switch, and continue moves on to the next attribute; a name
            // matching neither lookup is dropped.
            if (!flag) {
                switch (attributeTable.lookup(qualifiedName(reader))) {
                    case 0: {
                        targetElement = reader.getValue();
                        continue;
                    }

                    case 1: {
                        subItem = reader.getValue();
                        continue;
                    }

                    case 2: {
                        accumulate = AccumulateConverter.parse(reader.getValue());
                        continue;
                    }

                    case 3: {
                        additive = AdditiveConverter.parse(reader.getValue());
                        continue;
                    }

                    case 4: {
                        values = reader.getValue();
                        continue;
                    }

                    case 5: {
                        formula = reader.getValue();
                        continue;
                    }

                    case 6: {
                        to = reader.getValue();
                        continue;
                    }

                    case 7: {
                        from = reader.getValue();
                        continue;
                    }

                    case 8: {
                        by = reader.getValue();
                        continue;
                    }

                    case 9: {
                        calcMode = CalcModeConverter.parse(reader.getValue());
                        continue;
                    }

                    case 10: {
                        type = reader.getValue();
                        continue;
                    }

                    case 11: {
                        subtype = reader.getValue();
                        continue;
                    }

                    case 12: {
                        direction = DirectionConverter2.parse(reader.getValue());
                        continue;
                    }

                    case 13: {
                        fadeColor = FadeColorConverter.parse(reader.getValue());
                        continue;
                    }

                    case 14: {
                        mode = ModeConverter.parse(reader.getValue());
                        continue;
                    }

                    case 15: {
                        begin = reader.getValue();
                        continue;
                    }

                    case 16: {
                        end = reader.getValue();
                        continue;
                    }

                    case 17: {
                        dur = reader.getValue();
                        continue;
                    }

                    case 18: {
                        repeatDur = reader.getValue();
                        continue;
                    }

                    case 19: {
                        repeatCount = reader.getValue();
                        continue;
                    }

                    case 20: {
                        restart = RestartConverter.parse(reader.getValue());
                        continue;
                    }

                    case 21: {
                        restartDefault = RestartDefaultConverter.parse(reader.getValue());
                        continue;
                    }

                    case 22: {
                        fill = FillConverter2.parse(reader.getValue());
                        continue;
                    }

                    case 23: {
                        fillDefault = FillDefaultConverter.parse(reader.getValue());
                        continue;
                    }

                    case 24: {
                        accelerate = parseDouble(reader.getValue());
                        continue;
                    }

                    case 25: {
                        decelerate = parseDouble(reader.getValue());
                        continue;
                    }

                    case 26: {
                        autoReverse = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
                        continue;
                    }
                }
            }
        }

        // Returns the reader from the last attribute to the element node, which parseElement needs
        // before it calls isEmptyElement and read.
        reader.moveToElement();
    }

    /**
     * Reading constructor; it hands the reader to the base class's parseFrom.
     */
    public AnimationElement(XmlReader reader) {
        parseFrom(reader);
    }

    /**
     * Builds an element without input, through the base class's initDefaults.
     */
    public AnimationElement() {
        initDefaults();
    }

    /**
     * Sets every non-string field to the value writeElement treats as a default. A freshly reset
     * element therefore writes none of them except smil:fadeColor. String fields are left as they
     * are.
     */
    @Override
    protected void reset() {

        accumulate = 0;
        additive = 0;

        // Five fields take the parsed keyword tokens instead of 0; for example, mode becomes
        // modeIn, the code of "in".
        calcMode = calcModeDiscrete;
        direction = directionForward;
        fadeColor = 0;
        mode = modeIn;
        restart = restartDefaultToken;
        restartDefault = restartInherit;
        fill = 0;
        fillDefault = 0;
        accelerate = 0;
        decelerate = 0;
        autoReverse = false;
    }

    /**
     * This element keeps no delegates and no child elements, so this hook and createChildren are
     * empty.
     */
    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    /// <summary>
    ///             Write Element to XML stream.
    ///         </summary>
    /// <param name="namespace">Namespace.</param>
    /// <param name="writer">XML writer.</param>
    /// <param name="local">Local element name.</param>
    @Override
    public void writeElement(String namespace, UriMappingWriter writer, String local) {
        // Attributes follow the start tag in a fixed order. String fields are written only when
        // non-null, and coded fields only when they differ from their reset value.
        writer.writeStartElement(namespace, local, null);
        if (targetElement != null) {
            writer.writeUriAttribute("smil:targetElement", targetElement);
        }

        if (subItem != null) {
            writer.writeUriAttribute("anim:sub-item", subItem);
        }

        if (accumulate != 0) {
            writer.writeUriAttribute("smil:accumulate", AccumulateConverter.format(accumulate));
        }

        if (additive != 0) {
            writer.writeUriAttribute("smil:additive", AdditiveConverter.format(additive));
        }

        if (values != null) {
            writer.writeUriAttribute("smil:values", values);
        }

        if (formula != null) {
            writer.writeUriAttribute("anim:formula", formula);
        }

        if (to != null) {
            writer.writeUriAttribute("smil:to", to);
        }

        if (from != null) {
            writer.writeUriAttribute("smil:from", from);
        }

        if (by != null) {
            writer.writeUriAttribute("smil:by", by);
        }

        // Because of this comparison, a calcMode of discrete read from input is not written back.
        if (calcMode != calcModeDiscrete) {
            writer.writeUriAttribute("smil:calcMode", CalcModeConverter.format(calcMode));
        }

        // smil:type is written whatever type holds, including when it was never read.
        writer.writeUriAttribute("smil:type", type);
        if (subtype != null) {
            writer.writeUriAttribute("smil:subtype", subtype);
        }

        if (direction != directionForward) {
            writer.writeUriAttribute("smil:direction", DirectionConverter2.format(direction));
        }

        // smil:fadeColor is written on every call, even when fadeColor is still 0 from reset.
        writer.writeUriAttribute("smil:fadeColor", FadeColorConverter.format(fadeColor));
        if (mode != modeIn) {
            writer.writeUriAttribute("smil:mode", ModeConverter.format(mode));
        }

        if (begin != null) {
            writer.writeUriAttribute("smil:begin", begin);
        }

        if (end != null) {
            writer.writeUriAttribute("smil:end", end);
        }

        if (dur != null) {
            writer.writeUriAttribute("smil:dur", dur);
        }

        if (repeatDur != null) {
            writer.writeUriAttribute("smil:repeatDur", repeatDur);
        }

        if (repeatCount != null) {
            writer.writeUriAttribute("smil:repeatCount", repeatCount);
        }

        if (restart != restartDefaultToken) {
            writer.writeUriAttribute("smil:restart", RestartConverter.format(restart));
        }

        if (restartDefault != restartInherit) {
            writer.writeUriAttribute("smil:restartDefault", RestartDefaultConverter.format(restartDefault));
        }

        if (fill != 0) {
            writer.writeUriAttribute("smil:fill", FillConverter2.format(fill));
        }

        if (fillDefault != 0) {
            writer.writeUriAttribute("smil:fillDefault", FillDefaultConverter.format(fillDefault));
        }

        // Zero doubles are omitted; other values become text through
        // XmlValueConverter.doubleToString.
        if (accelerate != 0) {
            writer.writeUriAttribute(
                    "smil:accelerate",
                    com.aspose.slides.ms.System.Xml.XmlValueConverter.doubleToString(accelerate));
        }

        if (decelerate != 0) {
            writer.writeUriAttribute(
                    "smil:decelerate",
                    com.aspose.slides.ms.System.Xml.XmlValueConverter.doubleToString(decelerate));
        }

        // The attribute is written only when autoReverse is true, so the conditional here always
        // yields "true".
        if (autoReverse) {
            writer.writeUriAttribute("smil:autoReverse", autoReverse ? "true" : "false");
        }

        // Closes the element opened above; no child content is ever written between the two calls.
        writer.writeEndElement();
    }

    /// <summary>
    ///             Gets the drawing id of the element.
    ///         </summary>
    public final String getTargetElement() {
        // Returns the text as read, or null when the attribute was absent.
        return targetElement;
    }

    /// <summary>
    ///             Gets the subitem attribute.
    ///         </summary>
    public final String getSubItem() {
        return subItem;
    }

    /// <summary>
    ///             Gets the accumulate mode of the element.
    ///         </summary>
    public final int getAccumulate() {
        // A code from AccumulateConverter; 0 after reset.
        return accumulate;
    }

    /// <summary>
    ///             Gets the additive mode of the element.
    ///         </summary>
    public final int getAdditive() {
        return additive;
    }

    /// <summary>
    ///             Gets the animation type of the element.
    ///         </summary>
    public final String getType() {
        return type;
    }

    /// <summary>
    ///             Gets the animation subtype of the element.
    ///         </summary>
    public final String getSubtype() {
        return subtype;
    }

    /// <summary>
    ///             Gets the in/out mode of the element.
    ///         </summary>
    public final int getMode() {
        // Compare against modeIn to test for the default.
        return mode;
    }

    /// <summary>
    ///             Gets the animation duration of the element.
    ///         </summary>
    public final String getDur() {
        // Timing values such as dur, repeatDur and repeatCount are returned as unparsed text.
        return dur;
    }

    /// <summary>
    ///             Gets the repeat duration of the element.
    ///         </summary>
    public final String getRepeatDur() {
        return repeatDur;
    }

    /// <summary>
    ///             Gets the repeat count of the element.
    ///         </summary>
    public final String getRepeatCount() {
        return repeatCount;
    }

    /// <summary>
    ///             Gets the restart attribute of the element.
    ///         </summary>
    public final int getRestart() {
        // Compare against restartDefaultToken to test for the default.
        return restart;
    }

    /// <summary>
    ///             Gets the restartDefault attribute of the element.
    ///         </summary>
    public final int getRestartDefault() {
        // Compare against restartInherit to test for the default.
        return restartDefault;
    }

    /// <summary>
    ///             Gets the fill mode of the element.
    ///         </summary>
    public final int getFill() {
        return fill;
    }

    /// <summary>
    ///             Gets the fillDefault attribute of the element.
    ///         </summary>
    public final int getFillDefault() {
        return fillDefault;
    }

    /// <summary>
    ///             Gets the accelerate attribute.
    ///         </summary>
    public final double getAccelerate() {
        // 0 after reset and whenever the attribute parsed to 0.
        return accelerate;
    }

    /// <summary>
    ///             Gets the decelerate attribute.
    ///         </summary>
    public final double getDecelerate() {
        return decelerate;
    }

    /// <summary>
    ///             Gets the autoReverse attribute.
    ///         </summary>
    public final boolean isAutoReverse() {
        return autoReverse;
    }
}
