/*
 * Holds the attributes of one animation element as strings, enumeration codes, doubles and a
 * boolean, filling them from an XmlReader and writing them back out. Reading runs from
 * parseElement into readAttributes, which looks up each attribute name in ATTRIBUTE_NAMES and
 * stores the value in the field whose switch case has the same index. Child elements are then
 * skipped and nothing from them is kept. Writing emits the attributes in table order. It leaves
 * out any string that is null and any other value equal to the value reset assigns, so only values
 * that differ from those defaults reach the output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/// <summary>Reads and writes the attributes of an animation element.</summary>
public class AnimationAttributes extends ElementBase3
{
    /** The svg:path attribute. */
    private String svgPath;

    /** The svg:origin attribute. */
    private String svgOrigin;

    /** The smil:calcMode attribute. */
    private int calcMode;

    /** The smil:targetElement attribute. */
    private String targetElement;

    /** The anim:sub-item attribute. */
    private String subItem;

    /** The smil:attributeName attribute. */
    private String attributeName;

    /** The smil:accumulate attribute. */
    private int accumulate;

    /** The smil:additive attribute. */
    private int additive;

    /** The smil:values attribute. */
    private String values;

    /** The anim:formula attribute. */
    private String formula;

    /** The smil:to attribute. */
    private String to;

    /** The smil:from attribute. */
    private String from;

    /** The smil:by attribute. */
    private String by;

    /** The smil:begin attribute. */
    private String begin;

    /** The smil:end attribute. */
    private String end;

    /** The smil:dur attribute. */
    private String dur;

    /** The smil:repeatDur attribute. */
    private String repeatDur;

    /** The smil:repeatCount attribute. */
    private String repeatCount;

    /** The smil:restart attribute. */
    private int restart;

    /** The smil:restartDefault attribute. */
    private int restartDefault;

    /** The smil:fill attribute. */
    private int fill;

    /** The smil:fillDefault attribute. */
    private int fillDefault;

    /** The smil:accelerate attribute. */
    private double accelerate;

    /** The smil:decelerate attribute. */
    private double decelerate;

    /** The smil:autoReverse attribute. */
    private boolean autoReverse;

    /** The smil:keyTimes attribute. */
    private String keyTimes;

    /** The smil:keySplines attribute. */
    private String keySplines;

    /// The default value for calcMode attribute.
    public static final int CALC_MODE_DEFAULT = CalcModeConverter.parse("paced");
    /// The default value for restart attribute.
    public static final int RESTART_DEFAULT = RestartConverter.parse("default");
    /// The default value for restartDefault attribute.
    public static final int RESTART_DEFAULT_INHERIT = RestartDefaultConverter.parse("inherit");

    /**
     * A name's position here is what links it to the switches in readAttributes: "smil:to" is
     * index 10, so a match returns 10 and case 10 stores into to. The 27 names map to cases 0–26.
     * Inserting or reordering a name shifts every later index and must be mirrored in both
     * switches.
     */
    private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable("svg:path", "svg:origin", "smil:calcMode", "smil:targetElement", "anim:sub-item", "smil:attributeName",
                            "smil:accumulate",
                            "smil:additive",
                            "smil:values",
                            "anim:formula",
                            "smil:to",
                            "smil:from",
                            "smil:by",
                            "smil:begin",
                            "smil:end",
                            "smil:dur",
                            "smil:repeatDur",
                            "smil:repeatCount",
                            "smil:restart",
                            "smil:restartDefault",
                            "smil:fill",
                            "smil:fillDefault",
                            "smil:accelerate",
                            "smil:decelerate",
                            "smil:autoReverse",
                            "smil:keyTimes",
                            "smil:keySplines"
        );

    @Override
    protected void parseElement(XmlReader reader)
    {
        // The local name is captured before readAttributes moves the reader onto the attributes,
        // so the loop below can recognise this element's own closing tag.
        String endLocalName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no end tag to wait for. This check works because
        // readAttributes has already returned the reader to the element node, and the flag is read
        // from the current node.
        if (reader.isEmptyElement()) {
            return;
        }
        // Skip every child element until the matching end element (node type 15) is reached.
        boolean skipped = false;
        // After reader.skip() the reader already sits on the node following the skipped subtree,
        // so skipped suppresses the next read() to avoid stepping past that node. If skip reached
        // end of file, read() is called, returns false and ends the loop. Because each child is
        // skipped whole, a nested element with the same local name cannot be mistaken for this
        // element's end.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), endLocalName))) {
            skipped = false;
            // Only element nodes are acted on; text, comments and other node types are passed over
            // by the next read().
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // The switch has only a default branch, so every child element, whatever its name,
                // is skipped together with its content.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                default:
                    reader.skip();
                    skipped = true;
                    continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        // Each recognised attribute overwrites its field. Attributes absent from the element leave
        // their fields as they were.
        for (; reader.moveToNextAttribute(); ) {
            // Namespace declarations carrying the xmlns prefix are not data attributes and are
            // passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean found = true;
            // The first lookup uses the name exactly as written, prefix included. For example,
            // smil:dur gives index 15 and sets dur.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
            case 0:
                svgPath = reader.getValue();
                break;
            case 1:
                svgOrigin = reader.getValue();
                break;
            case 2:
                // Enumerated attributes are kept as the int code their converter returns, not as
                // text; writeElement turns the code back into text with the same converter's
                // format.
                calcMode = CalcModeConverter.parse(reader.getValue());
                break;
            case 3:
                targetElement = reader.getValue();
                break;
            case 4:
                subItem = reader.getValue();
                break;
            case 5:
                attributeName = reader.getValue();
                break;
            case 6:
                accumulate = AccumulateConverter.parse(reader.getValue());
                break;
            case 7:
                additive = AdditiveConverter.parse(reader.getValue());
                break;
            case 8:
                values = reader.getValue();
                break;
            case 9:
                formula = reader.getValue();
                break;
            case 10:
                to = reader.getValue();
                break;
            case 11:
                from = reader.getValue();
                break;
            case 12:
                by = reader.getValue();
                break;
            case 13:
                begin = reader.getValue();
                break;
            case 14:
                end = reader.getValue();
                break;
            case 15:
                dur = reader.getValue();
                break;
            case 16:
                repeatDur = reader.getValue();
                break;
            case 17:
                repeatCount = reader.getValue();
                break;
            case 18:
                restart = RestartConverter.parse(reader.getValue());
                break;
            case 19:
                restartDefault = RestartDefaultConverter.parse(reader.getValue());
                break;
            case 20:
                fill = FillConverter2.parse(reader.getValue());
                break;
            case 21:
                fillDefault = FillDefaultConverter.parse(reader.getValue());
                break;
            case 22:
                accelerate = parseDouble(reader.getValue());
                break;
            case 23:
                decelerate = parseDouble(reader.getValue());
                break;
            case 24:
                autoReverse = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            case 25:
                keyTimes = reader.getValue();
                break;
            case 26:
                keySplines = reader.getValue();
                break;
            default:
                found = false;
                break;
            }

            // found is false only when the first lookup hit default. Only then is the second
            // lookup tried, and its cases mirror the first switch, so the two must be kept
            // identical.
            if (found) {
                continue;
            }

            // Retry with the attribute name as resolved by the base class.
            switch (ATTRIBUTE_NAMES.indexOf(qualifiedName(reader))) {
            case 0:
                svgPath = reader.getValue();
                break;
            case 1:
                svgOrigin = reader.getValue();
                break;
            case 2:
                calcMode = CalcModeConverter.parse(reader.getValue());
                break;
            case 3:
                targetElement = reader.getValue();
                break;
            case 4:
                subItem = reader.getValue();
                break;
            case 5:
                attributeName = reader.getValue();
                break;
            case 6:
                accumulate = AccumulateConverter.parse(reader.getValue());
                break;
            case 7:
                additive = AdditiveConverter.parse(reader.getValue());
                break;
            case 8:
                values = reader.getValue();
                break;
            case 9:
                formula = reader.getValue();
                break;
            case 10:
                to = reader.getValue();
                break;
            case 11:
                from = reader.getValue();
                break;
            case 12:
                by = reader.getValue();
                break;
            case 13:
                begin = reader.getValue();
                break;
            case 14:
                end = reader.getValue();
                break;
            case 15:
                dur = reader.getValue();
                break;
            case 16:
                repeatDur = reader.getValue();
                break;
            case 17:
                repeatCount = reader.getValue();
                break;
            case 18:
                restart = RestartConverter.parse(reader.getValue());
                break;
            case 19:
                restartDefault = RestartDefaultConverter.parse(reader.getValue());
                break;
            case 20:
                fill = FillConverter2.parse(reader.getValue());
                break;
            case 21:
                fillDefault = FillDefaultConverter.parse(reader.getValue());
                break;
            case 22:
                accelerate = parseDouble(reader.getValue());
                break;
            case 23:
                decelerate = parseDouble(reader.getValue());
                break;
            case 24:
                autoReverse = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            case 25:
                keyTimes = reader.getValue();
                break;
            case 26:
                keySplines = reader.getValue();
                break;
            // A name unknown to both lookups is dropped, so it is not written back by
            // writeElement.
            default:
                break;
            }
        }
        // Returns the reader from the last attribute to the element node. parseElement needs that
        // position for isEmptyElement and for reading on into the content.
        reader.moveToElement();
    }

    /// <summary>The constructor.</summary>
    public AnimationAttributes(XmlReader reader)
    {
        parseFrom(reader);
    }

    /// <summary>The default constructor.</summary>
    public AnimationAttributes()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // writeElement compares against these same values. calcMode and the two restart fields are
        // checked against these constants, and the other non-string fields against 0, 0.0 or
        // false, so a reset field is omitted from the output. String fields are not touched here.
        calcMode = CALC_MODE_DEFAULT;
        accumulate = 0;
        additive = 0;
        restart = RESTART_DEFAULT;
        restartDefault = RESTART_DEFAULT_INHERIT;
        fill = 0;
        fillDefault = 0;
        accelerate = 0.0;
        decelerate = 0.0;
        autoReverse = false;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        // The attributes that follow are written in the same order as ATTRIBUTE_NAMES.
        writer.writeStartElement(prefix, name, null);
        // A string attribute is written whenever it is non-null, so one read as an empty string is
        // written back, while one never read stays null and is omitted.
        if (null != svgPath) {
            writer.writeUriAttribute("svg:path", svgPath);
        }
        if (null != svgOrigin) {
            writer.writeUriAttribute("svg:origin", svgOrigin);
        }
        // The check is against CALC_MODE_DEFAULT rather than 0, so a parsed "paced" equals the
        // default and is left out; any other mode is formatted back to text.
        if (calcMode != CALC_MODE_DEFAULT) {
            writer.writeUriAttribute("smil:calcMode", CalcModeConverter.format(calcMode));
        }
        if (null != targetElement) {
            writer.writeUriAttribute("smil:targetElement", targetElement);
        }
        if (null != subItem) {
            writer.writeUriAttribute("anim:sub-item", subItem);
        }
        // Unlike the other string attributes, smil:attributeName has no null check and is always
        // passed to the writer.
        writer.writeUriAttribute("smil:attributeName", attributeName);
        // For the enumeration codes, 0 is the value reset gives and counts as absent, so an input
        // value that parses to code 0 is not written back.
        if (0 != accumulate) {
            writer.writeUriAttribute("smil:accumulate", AccumulateConverter.format(accumulate));
        }
        if (0 != additive) {
            writer.writeUriAttribute("smil:additive", AdditiveConverter.format(additive));
        }
        if (null != values) {
            writer.writeUriAttribute("smil:values", values);
        }
        if (null != formula) {
            writer.writeUriAttribute("anim:formula", formula);
        }
        if (null != to) {
            writer.writeUriAttribute("smil:to", to);
        }
        if (null != from) {
            writer.writeUriAttribute("smil:from", from);
        }
        if (null != by) {
            writer.writeUriAttribute("smil:by", by);
        }
        if (null != begin) {
            writer.writeUriAttribute("smil:begin", begin);
        }
        if (null != end) {
            writer.writeUriAttribute("smil:end", end);
        }
        if (null != dur) {
            writer.writeUriAttribute("smil:dur", dur);
        }
        if (null != repeatDur) {
            writer.writeUriAttribute("smil:repeatDur", repeatDur);
        }
        if (null != repeatCount) {
            writer.writeUriAttribute("smil:repeatCount", repeatCount);
        }
        if (restart != RESTART_DEFAULT) {
            writer.writeUriAttribute("smil:restart", RestartConverter.format(restart));
        }
        if (restartDefault != RESTART_DEFAULT_INHERIT) {
            writer.writeUriAttribute("smil:restartDefault", RestartDefaultConverter.format(restartDefault));
        }
        if (0 != fill) {
            writer.writeUriAttribute("smil:fill", FillConverter2.format(fill));
        }
        if (0 != fillDefault) {
            writer.writeUriAttribute("smil:fillDefault", FillDefaultConverter.format(fillDefault));
        }
        // The comparison with 0.0 is exact: accelerate="0" in the input parses to 0.0 and is
        // dropped on output, while any nonzero value is formatted by XmlValueConverter.
        if (accelerate != 0.0) {
            writer.writeUriAttribute("smil:accelerate", XmlValueConverter.doubleToString(accelerate));
        }
        if (decelerate != 0.0) {
            writer.writeUriAttribute("smil:decelerate", XmlValueConverter.doubleToString(decelerate));
        }
        // The attribute is written only when the field is true, so the emitted text is always
        // "true"; false, the default, is left out.
        if (false != autoReverse) {
            writer.writeUriAttribute("smil:autoReverse", autoReverse ? "true" : "false");
        }
        if (null != keyTimes) {
            writer.writeUriAttribute("smil:keyTimes", keyTimes);
        }
        if (null != keySplines) {
            writer.writeUriAttribute("smil:keySplines", keySplines);
        }
        writer.writeEndElement();
    }
}
