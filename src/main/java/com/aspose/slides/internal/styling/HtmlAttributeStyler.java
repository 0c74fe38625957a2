/*
 * Translates presentational HTML attributes into CSS declarations: buildStyle picks a handler by
 * the element's tag name, and each handler reads attributes and adds properties to a fresh
 * StyleBuilder built on the shared sink. Borders drawn from a table's rules attribute depend on
 * state kept between calls. Styling a row records its place among its siblings in
 * verticalRuleSide, styling a cell records its place in horizontalRuleSide, and the cell handler
 * reads both. Rows must therefore pass through the same instance before their cells, or the top
 * and bottom rule borders will not match the row. Hex colours are normalized through one lazily
 * built, shared regular expression.
 */
package com.aspose.slides.internal.styling;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.css6.CssException;
import com.aspose.slides.internal.css6.ValueParser;
import com.aspose.slides.internal.styles.Token;
import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

public class HtmlAttributeStyler {

    /**
     * Values of the table rules attribute that turn on collapsed borders; groups is accepted here,
     * but the border switch in applyTableStyle has no case for it, so it collapses borders without
     * drawing any rule.
     */
    private List<String> validRules = new List<String>(5);
    private StyleSink styleSink;
    private static Regex colorPattern;
    /**
     * Position of the last row styled: 0 last, 1 first, 2 middle, 3 only row; it stays 0 until a
     * row is seen.
     */
    private int verticalRuleSide;
    /**
     * Position of the current cell within its row, using the same codes as verticalRuleSide; it is
     * written just before applyTableStyle reads it.
     */
    private int horizontalRuleSide;
    /**
     * One lookup serves two jobs: indexes 0 to 10 are tag names dispatched by buildStyle, and 11
     * to 14 are rules values switched on in applyTableStyle. A tag found at 11 to 14, or not found
     * at all, falls to the default branch.
     */
    private static final AttributeNameTable tagIndex = new AttributeNameTable(
            "A",
            "FONT", "BASEFONT",
            "IMG",
            "TABLE", "TD", "TH", "TR",
            "P", "DIV", "H1",
            "rows", "cols", "none", "all");

    public HtmlAttributeStyler(StyleSink styleSink) {
        validRules.addItem("all");
        validRules.addItem("none");
        validRules.addItem("cols");
        validRules.addItem("rows");
        validRules.addItem("groups");

        this.styleSink = styleSink;
    }

    /**
     * Built on first use and kept in a static field shared by all instances. It finds the first
     * run of six hex digits, or else three, anywhere in the value. A value such as red, with no
     * three hex digits in a row, is left as is; a matched value is replaced by # plus the match's
     * group value.
     */
    private static Regex getColorPattern() {
        if (colorPattern == null) {
            colorPattern = new Regex("([0-9A-Fa-f]{6})|([0-9A-Fa-f]{3})\\s*", 0);
        }
        return colorPattern;
    }

    public final StyleBuilder buildStyle(Document element) {
        StyleBuilder sb = new StyleBuilder(styleSink);
        // Tag indexes are 0 A, 1 FONT, 2 BASEFONT, 3 IMG, 4 TABLE, 5 TD, 6 TH, 7 TR, 8 P, 9 DIV,
        // 10 H1; every other tag gets only its dir attribute.
        switch (tagIndex.indexOf(element.tagName())) {
            case 0:
                applyLink(element, sb);
                break;
            case 1:
            case 2:
                applyFont(element, sb);
                break;
            case 3:
                applyFloat(element, sb);
                break;
            case 4:
                applyBlockStyle(element, sb);
                break;
            case 5:
            case 6:
                // remember where the cell sits in its row for the "rules" borders
                if ((element.getPrevElement() != null) && (element.getNextElement() == null)) {
                    // 0 means the cell is last (it has a previous element but no next), 3 only, 1
                    // first, 2 middle; applyTableStyle draws a right rule for 0, a left rule for
                    // 1, both for 2 and none for 3.
                    horizontalRuleSide = 0;
                } else if ((element.getPrevElement() == null) && (element.getNextElement() == null)) {
                    horizontalRuleSide = 3;
                } else if ((element.getPrevElement() == null) && (element.getNextElement() != null)) {
                    horizontalRuleSide = 1;
                } else {
                    horizontalRuleSide = 2;
                }
                applyTableStyle(element, sb);
                break;
            case 7:
                // remember where the row sits in its table for the "rules" borders
                if ((element.getPrevElement() != null) && (element.getNextElement() == null)) {
                    // The row uses the same codes; applyTableStyle later draws a bottom rule for
                    // 0, a top rule for 1, both for 2 and none for 3.
                    verticalRuleSide = 0;
                } else if ((element.getPrevElement() == null) && (element.getNextElement() == null)) {
                    verticalRuleSide = 3;
                } else if ((element.getPrevElement() == null) && (element.getNextElement() != null)) {
                    verticalRuleSide = 1;
                } else {
                    verticalRuleSide = 2;
                }
                // A row gets only its bgcolor; none of its other attributes are mapped.
                applyBackground(element, sb);
                break;
            case 8:
            case 9:
            case 10:
                applyTextAlign(element, sb);
                break;
            default:
                applyDirection(element, sb);
                break;
        }

        return sb;
    }

    /**
     * Copies dir exactly as given, unlike the TABLE handler, which accepts only rtl and ltr.
     */
    private void applyDirection(Document element, StyleBuilder sb) {
        if (element.hasAttribute("dir")) {
            String v = element.getAttribute("dir");
            if (!StringHelper.isNullOrEmpty(v))
                sb.addProperty("direction", v, null);
        }
    }

    /**
     * Any href, even an empty one, makes the link blue and underlined; no other attribute is read.
     */
    private void applyLink(Document element, StyleBuilder sb) {
        if (element.hasAttribute("href")) {
            sb.addProperty("color", "blue", null);
            sb.addProperty("text-decoration", "underline", null);
        }
    }

    private void applyFont(Document element, StyleBuilder sb) {
        if (element.hasAttribute("color")) {
            String v = element.getAttribute("color");
            if (!StringHelper.isNullOrEmpty(v)) {
                Match m = getColorPattern().match(v);
                if (m.isSuccess())
                    v = StringHelper.concat4("#", m.getGroupValue());

                sb.addProperty("color", v, null);
            }
        }

        if (element.hasAttribute("size")) {
            String v = element.getAttribute("size");
            if (!StringHelper.isNullOrEmpty(v)) {
                try {
                    Token t = (Token) new ValueParser().parse(v);
                    // A leading sign makes the size relative to the default 3, so a value read as
                    // +2 gives 3 + 2 = 5, x-large, and -1 gives 2, small; an unsigned 7 maps
                    // straight to xxx-large.
                    boolean isRelative = (v.charAt(0) == '-') || (v.charAt(0) == '+');
                    if (isRelative)
                        v = toFontSizeKeyword(3 + TypeCasts.toInt32(t.getFloat((short) 1), 13));
                    else
                        v = toFontSizeKeyword(TypeCasts.toInt32(t.getFloat((short) 1), 13));
                } catch (CssException vpe) {
                }
                // When parsing throws a CssException, v still holds the raw attribute text, and
                // that text becomes the font-size as is.
                sb.addProperty("font-size", v, null);
            }
        }

        if (element.hasAttribute("face")) {
            String v = element.getAttribute("face");
            if (!StringHelper.isNullOrEmpty(v))
                sb.addProperty("font-family", v, null);
        }
    }

    /**
     * Styles a TABLE from its own attributes and, for centring, from the align of a DIV or TD
     * parent.
     */
    private void applyBlockStyle(Document element, StyleBuilder sb) {
        if (element.hasAttribute("width")) {
            String v = element.getAttribute("width");
            if (!StringHelper.isNullOrEmpty(v))
                sb.addProperty("width", v, null);
        }

        if (element.hasAttribute("border")) {
            String v = element.getAttribute("border");
            if (!StringHelper.isNullOrEmpty(v)) {
                boolean parsed = true;
                int[] parsedValue = {0};
                // A value that is not an integer counts as 1, so border="thin" gives 1px and
                // border="3" gives 3px, both with outset style; border="0" still writes 0px
                // outset.
                if (!Int32Helper.tryParse(v, parsedValue)) {
                    parsed = false;
                }

                int i = parsedValue[0];
                if (!parsed) {
                    i = 1;
                }
                sb.addProperty("border-width", StringHelper.concat4(Int32Helper.toString(i), "px"), null);
                sb.addProperty("border-style", "outset", null);
            }
        }

        if (element.hasAttribute("rules")) {
            String v = element.getAttribute("rules");
            if (!StringHelper.isNullOrEmpty(v) && validRules.containsItem(v)) {
                sb.addProperty("border-collapse", "collapse", null);
            }
        }

        if (element.hasAttribute("bgcolor")) {
            String v = element.getAttribute("bgcolor");
            if (!StringHelper.isNullOrEmpty(v)) {
                Match m = getColorPattern().match(v);
                if (m.isSuccess()) {
                    v = StringHelper.concat4("#", m.getGroupValue());
                }
                sb.addProperty("background-color", v, null);
            }
        }

        if (element.hasAttribute("bordercolor")) {
            String v = element.getAttribute("bordercolor");
            if (!StringHelper.isNullOrEmpty(v)) {
                Match m = getColorPattern().match(v);
                if (m.isSuccess()) {
                    v = StringHelper.concat4("#", m.getGroupValue());
                }

                sb.addProperty("border-color", v, null);
                // bordercolor also adds border-style solid, after the outset style from border
                // when the element has both.
                sb.addProperty("border-style", "solid", null);
            }
        }

        if (element.hasAttribute("align")) {
            String v = element.getAttribute("align");
            // Only center, in any letter case, is mapped; a left or right align on a table adds
            // nothing here.
            if (!StringHelper.isNullOrEmpty(v) && "center".equals(StringHelper.toLower(v))) {
                sb.addProperty("margin", "0px auto", null);
            }
        }

        if (element.hasAttribute("cellspacing")) {
            String v = element.getAttribute("cellspacing");
            if (!StringHelper.isNullOrEmpty(v)) {
                sb.addProperty("border-spacing", v, null);
            }
        }

        // node type 1 marks an element parent
        if ((element.getParent() != null) && (element.getParent().getNodeType() == 1)) {
            Document parent = (Document) element.getParent();
            // Tag names are compared exactly, so the parent must report DIV or TD in upper case.
            if (("DIV".equals(parent.tagName())
                    || "TD".equals(parent.tagName()))
                    && parent.hasAttribute("align")) {
                String v = parent.getAttribute("align");
                if (!StringHelper.isNullOrEmpty(v) && "center".equals(StringHelper.toLower(v))) {
                    sb.addProperty("margin-left", "auto", null);
                    sb.addProperty("margin-right", "auto", null);
                }
            }
        }

        if (element.hasAttribute("dir")) {
            String v = element.getAttribute("dir");
            if (!StringHelper.isNullOrEmpty(v)) {
                // Only the exact lowercase values rtl and ltr are kept.
                if (("rtl".equals(v) || "ltr".equals(v))) {
                    sb.addProperty("direction", v, null);
                }
            }
        }
    }

    /**
     * Styles a TD or TH. Border, rules, bordercolor and cellpadding come from the nearest TABLE
     * found within three parent steps. The cell's own align, valign, width, height and bgcolor are
     * then added whether or not a table was found.
     */
    private void applyTableStyle(Document element, StyleBuilder sb) {
        // Three steps cover TD to TR to TBODY to TABLE; a cell whose table is more than three
        // element parents up gets none of the table's attributes.
        Document e = findAncestor(element, "TABLE", 3);
        if (e != null) {
            if (e.hasAttribute("border")) {
                String v = e.getAttribute("border");
                if (!StringHelper.isNullOrEmpty(v)) {
                    boolean parsed = true;
                    int[] parsedValue = {0};
                    if (!Int32Helper.tryParse(v, parsedValue)) {
                        parsed = false;
                    }

                    int i = parsedValue[0];
                    if (!parsed) {
                        i = 1;
                    }

                    // Only 0 turns borders off; any other number or unparseable text becomes a 1px
                    // inset border, so border="5" still gives 1px.
                    if (i == 0) {
                        sb.addProperty("border-width", "0", null);
                        sb.addProperty("border-style", "none", null);
                    } else {
                        sb.addProperty("border-width", "1px", null);
                        sb.addProperty("border-style", "inset", null);
                    }
                }
            }

            if (e.hasAttribute("rules")) {
                String v = e.getAttribute("rules");
                // These defaults draw no rule, so values that hit no case below, groups included,
                // keep width 0 and style none.
                String widths = "0";
                String vwidths = "0";
                String styles = "none";
                String vstyles = "none";
                // An empty rules attribute adds no border properties at all, not even the zero
                // defaults.
                if (!StringHelper.isNullOrEmpty(v)) {
                    // rows (11) draws horizontal rules at top and bottom, cols (12) vertical rules
                    // at left and right, none (13) nothing, and all (14) both.
                    switch (tagIndex.indexOf(v)) {
                        case 11:
                            widths = "1";
                            styles = "inset";
                            vwidths = "0";
                            vstyles = "none";
                            break;
                        case 12:
                            vwidths = "1";
                            vstyles = "inset";
                            widths = "0";
                            styles = "none";
                            break;
                        case 13:
                            vwidths = "0";
                            widths = "0";
                            vstyles = "none";
                            styles = "none";
                            break;
                        case 14:
                            vwidths = "1";
                            widths = "1";
                            vstyles = "inset";
                            styles = "inset";
                            break;
                    }
                    // horizontalRuleSide is the value buildStyle set for this cell; code 3, a lone
                    // cell, matches no case and adds nothing.
                    switch (horizontalRuleSide) {
                        case 0:
                            sb.addProperty("border-right-width", vwidths, null);
                            sb.addProperty("border-right-style", vstyles, null);
                            break;
                        case 1:
                            sb.addProperty("border-left-width", vwidths, null);
                            sb.addProperty("border-left-style", vstyles, null);
                            break;
                        case 2:
                            sb.addProperty("border-left-width", vwidths, null);
                            sb.addProperty("border-left-style", vstyles, null);
                            sb.addProperty("border-right-width", vwidths, null);
                            sb.addProperty("border-right-style", vstyles, null);
                            break;
                    }

                    // verticalRuleSide is whatever the most recent TR passed to buildStyle left,
                    // or 0 if no row has been seen; with rules=rows, for example, a cell in the
                    // first row gets only a top rule.
                    switch (verticalRuleSide) {
                        case 0:
                            sb.addProperty("border-bottom-width", widths, null);
                            sb.addProperty("border-bottom-style", styles, null);
                            break;
                        case 1:
                            sb.addProperty("border-top-width", widths, null);
                            sb.addProperty("border-top-style", styles, null);
                            break;
                        case 2:
                            sb.addProperty("border-bottom-width", widths, null);
                            sb.addProperty("border-bottom-style", styles, null);
                            sb.addProperty("border-top-width", widths, null);
                            sb.addProperty("border-top-style", styles, null);
                            break;
                    }
                }
            }

            if (e.hasAttribute("bordercolor")) {
                String v = e.getAttribute("bordercolor");
                if (!StringHelper.isNullOrEmpty(v)) {
                    Match m = getColorPattern().match(v);
                    if (m.isSuccess()) {
                        v = StringHelper.concat4("#", m.getGroupValue());
                    }
                    sb.addProperty("border-color", v, null);
                    sb.addProperty("border-style", "solid", null);
                }
            }

            // cellpadding is copied verbatim into padding, so a bare number such as 4 stays
            // unitless.
            if (e.hasAttribute("cellpadding")) {
                String v = e.getAttribute("cellpadding");
                if (!StringHelper.isNullOrEmpty(v)) {
                    sb.addProperty("padding", v, null);
                }
            }
        }

        // The cell's own attributes come after the table's, so they are added later than any
        // property taken from the table.
        if (element.hasAttribute("align")) {
            String v = element.getAttribute("align");
            if (!StringHelper.isNullOrEmpty(v)) {
                sb.addProperty("text-align", v, null);
            }
        }

        if (element.hasAttribute("valign")) {
            String v = element.getAttribute("valign");
            if (!StringHelper.isNullOrEmpty(v)) {
                sb.addProperty("vertical-align", v, null);
            }
        }

        if (element.hasAttribute("width")) {
            String v = element.getAttribute("width");
            if (!StringHelper.isNullOrEmpty(v)) {
                sb.addProperty("width", v, null);
            }
        }

        if (element.hasAttribute("height")) {
            String v = element.getAttribute("height");
            if (!StringHelper.isNullOrEmpty(v)) {
                sb.addProperty("height", v, null);
            }
        }

        if (element.hasAttribute("bgcolor")) {
            String v = element.getAttribute("bgcolor");
            if (!StringHelper.isNullOrEmpty(v)) {
                Match m = getColorPattern().match(v);
                if (m.isSuccess()) {
                    v = StringHelper.concat4("#", m.getGroupValue());
                }

                sb.addProperty("background-color", v, null);
            }
        }
    }

    /**
     * Used only for TR; the colour is normalized as in the other handlers.
     */
    private void applyBackground(Document element, StyleBuilder sb) {
        if (element.hasAttribute("bgcolor")) {
            String v = element.getAttribute("bgcolor");
            if (!StringHelper.isNullOrEmpty(v)) {
                Match m = getColorPattern().match(v);
                if (m.isSuccess()) {
                    v = StringHelper.concat4("#", m.getGroupValue());
                }
                sb.addProperty("background-color", v, null);
            }
        }
    }

    /**
     * Used for P, DIV and H1; the align value is copied verbatim to text-align.
     */
    private void applyTextAlign(Document element, StyleBuilder sb) {
        if (element.hasAttribute("align")) {
            String v = element.getAttribute("align");
            if (!StringHelper.isNullOrEmpty(v)) {
                sb.addProperty("text-align", v, null);
            }
        }
    }

    /**
     * Used for IMG, where align becomes float as given, so left gives float left and a value such
     * as middle passes through unchanged.
     */
    private void applyFloat(Document element, StyleBuilder sb) {
        if (element.hasAttribute("align")) {
            String v = element.getAttribute("align");
            if (!StringHelper.isNullOrEmpty(v)) {
                sb.addProperty("float", v, null);
            }
        }
    }

    // walks up to 'level' element parents looking for the given tag name
    private static Document findAncestor(Document element, String p, int level) {
        Document result = element;
        // The walk ends at the first parent that is not an element (node type 1), and the starting
        // element itself is never compared.
        while ((level > 0) && (result.getParent() != null) && (result.getParent().getNodeType() == 1)) {
            result = (Document) result.getParent();
            if (StringHelper.equalsOrdinal(result.tagName(), p))
                return result;

            level--;
        }
        return null;
    }

    /**
     * HTML sizes 1 to 7 map to keywords, with 2 giving small rather than x-small. Anything below 1
     * gives small and anything above 7 gives xxx-large, so 3 + 6 = 9 from +6 clamps to xxx-large.
     */
    private static String toFontSizeKeyword(int size) {
        switch (size) {
            case 1:
                return "xx-small";
            case 2:
                return "small";
            case 3:
                return "medium";
            case 4:
                return "large";
            case 5:
                return "x-large";
            case 6:
                return "xx-large";
            case 7:
                return "xxx-large";
            default:
                if (size < 1)
                    return "small";

                if (size > 7)
                    return "xxx-large";

                break;
        }
        return "small";
    }
}
