/*
 * Holds shared IdentifiedItem constants in the nested Keywords class: three numbers built with
 * IntUnitValue and one KeywordValue for each keyword string. Both classes have private
 * constructors, so the values are reached only through the static fields. Keywords is initialized
 * on its own first use, not when ValueConstants is, and each value is created once, at that
 * moment.
 */
package com.aspose.slides.internal.cssitems;

import com.aspose.slides.internal.css5.IntUnitValue;
import com.aspose.slides.internal.css5.KeywordValue;
import com.aspose.slides.internal.styles.IdentifiedItem;

/**
 * Shared values of the property parsers, one instance each, so that a parsed or initial value can
 * be told apart by reference.
 */
public final class ValueConstants {
    /**
     * No instances; the class only groups the nested constants.
     */
    private ValueConstants() {
    }

    /**
     * The keywords of the properties (lower-case, words joined by '-'), and the plain numbers
     * 0 and 1 and the percentage 100% that some properties start with.
     */
    public static final class Keywords {
        /**
         * The second argument is the unit code: 1 for the plain numbers ZERO and ONE, 2 for the
         * percentage HUNDRED_PERCENT.
         */
        public static final IdentifiedItem ZERO = new IntUnitValue(0, (short) 1);
        public static final IdentifiedItem ONE = new IntUnitValue(1, (short) 1);
        /**
         * 100% is kept as the integer 100 with the percent unit, not as the fraction 1.
         */
        public static final IdentifiedItem HUNDRED_PERCENT = new IntUnitValue(100, (short) 2);
        /**
         * The keyword fields are sorted by name in character-code order, where '_' sorts after the
         * letters (NW_RESIZE comes before N_RESIZE). Apart from CURRENT_COLOR, a field name is its
         * keyword upper-cased with '-' turned into '_', so "after-edge" is AFTER_EDGE.
         */
        public static final IdentifiedItem AFTER_EDGE = KeywordValue.of("after-edge");
        public static final IdentifiedItem ALL = KeywordValue.of("all");
        public static final IdentifiedItem ALPHABETIC = KeywordValue.of("alphabetic");
        public static final IdentifiedItem ALTERNATE = KeywordValue.of("alternate");
        /**
         * The list-style-type keywords here, from armenian and circle to upper-roman and none,
         * carry the same strings that NumberingStyle registers for its constants.
         */
        public static final IdentifiedItem ARMENIAN = KeywordValue.of("armenian");
        public static final IdentifiedItem AUTO = KeywordValue.of("auto");
        /**
         * BASELINE, together with after-edge, alphabetic, before-edge, central, hanging,
         * ideographic, mathematical, middle and the two text-edge keywords, forms the SVG
         * alignment-baseline keyword set.
         */
        public static final IdentifiedItem BASELINE = KeywordValue.of("baseline");
        public static final IdentifiedItem BEFORE_EDGE = KeywordValue.of("before-edge");
        public static final IdentifiedItem BLINK = KeywordValue.of("blink");
        public static final IdentifiedItem BLOCK_LINE_HEIGHT = KeywordValue.of("block-line-height");
        public static final IdentifiedItem BOX_DECORATION = KeywordValue.of("box-decoration");
        public static final IdentifiedItem CENTER = KeywordValue.of("center");
        public static final IdentifiedItem CENTRAL = KeywordValue.of("central");
        public static final IdentifiedItem CIRCLE = KeywordValue.of("circle");
        /**
         * Crosshair, default, help, move, pointer, progress, text, wait and the eight direction
         * resize names are the CSS cursor keywords.
         */
        public static final IdentifiedItem CROSSHAIR = KeywordValue.of("crosshair");
        /**
         * The keyword text is the single word currentcolor, unlike the split field name.
         */
        public static final IdentifiedItem CURRENT_COLOR = KeywordValue.of("currentcolor");
        /**
         * Dashed, dotted, double, solid and wavy are line styles. In CSS, wavy is only a
         * text-decoration style, while the other four are also border styles.
         */
        public static final IdentifiedItem DASHED = KeywordValue.of("dashed");
        public static final IdentifiedItem DECIMAL = KeywordValue.of("decimal");
        public static final IdentifiedItem DECIMAL_LEADING_ZERO = KeywordValue.of("decimal-leading-zero");
        public static final IdentifiedItem DEFAULT = KeywordValue.of("default");
        public static final IdentifiedItem DISC = KeywordValue.of("disc");
        public static final IdentifiedItem DOTTED = KeywordValue.of("dotted");
        public static final IdentifiedItem DOUBLE = KeywordValue.of("double");
        public static final IdentifiedItem EDGES = KeywordValue.of("edges");
        public static final IdentifiedItem END = KeywordValue.of("end");
        public static final IdentifiedItem E_RESIZE = KeywordValue.of("e-resize");
        public static final IdentifiedItem FAST = KeywordValue.of("fast");
        public static final IdentifiedItem FILL = KeywordValue.of("fill");
        public static final IdentifiedItem FORWARD = KeywordValue.of("forward");
        public static final IdentifiedItem GEORGIAN = KeywordValue.of("georgian");
        public static final IdentifiedItem GRID_HEIGHT = KeywordValue.of("grid-height");
        public static final IdentifiedItem HANGING = KeywordValue.of("hanging");
        public static final IdentifiedItem HELP = KeywordValue.of("help");
        public static final IdentifiedItem IDEOGRAPHIC = KeywordValue.of("ideographic");
        public static final IdentifiedItem INFINITE = KeywordValue.of("infinite");
        /**
         * INITIAL is the CSS-wide keyword that asks for a property's initial value; here it is a
         * keyword value like the others.
         */
        public static final IdentifiedItem INITIAL = KeywordValue.of("initial");
        public static final IdentifiedItem INK = KeywordValue.of("ink");
        public static final IdentifiedItem INLINE_LINE_HEIGHT = KeywordValue.of("inline-line-height");
        public static final IdentifiedItem INSIDE = KeywordValue.of("inside");
        public static final IdentifiedItem JUSTIFY = KeywordValue.of("justify");
        public static final IdentifiedItem LEFT = KeywordValue.of("left");
        /**
         * Underline, overline, line-through and blink are the CSS 2.1 text-decoration keywords,
         * besides none.
         */
        public static final IdentifiedItem LINE_THROUGH = KeywordValue.of("line-through");
        public static final IdentifiedItem LOWER_ALPHA = KeywordValue.of("lower-alpha");
        public static final IdentifiedItem LOWER_GREEK = KeywordValue.of("lower-greek");
        public static final IdentifiedItem LOWER_LATIN = KeywordValue.of("lower-latin");
        public static final IdentifiedItem LOWER_ROMAN = KeywordValue.of("lower-roman");
        public static final IdentifiedItem LTR = KeywordValue.of("ltr");
        public static final IdentifiedItem MATHEMATICAL = KeywordValue.of("mathematical");
        public static final IdentifiedItem MAX_HEIGHT = KeywordValue.of("max-height");
        public static final IdentifiedItem MIDDLE = KeywordValue.of("middle");
        public static final IdentifiedItem MOVE = KeywordValue.of("move");
        public static final IdentifiedItem NE_RESIZE = KeywordValue.of("ne-resize");
        /**
         * NONE has the same string as the none constant registered by FloatType and
         * NumberingStyle.
         */
        public static final IdentifiedItem NONE = KeywordValue.of("none");
        public static final IdentifiedItem NORMAL = KeywordValue.of("normal");
        public static final IdentifiedItem NW_RESIZE = KeywordValue.of("nw-resize");
        public static final IdentifiedItem N_RESIZE = KeywordValue.of("n-resize");
        public static final IdentifiedItem OBJECTS = KeywordValue.of("objects");
        public static final IdentifiedItem OUTSIDE = KeywordValue.of("outside");
        public static final IdentifiedItem OVERLINE = KeywordValue.of("overline");
        public static final IdentifiedItem POINTER = KeywordValue.of("pointer");
        public static final IdentifiedItem PROGRESS = KeywordValue.of("progress");
        public static final IdentifiedItem REPEAT = KeywordValue.of("repeat");
        public static final IdentifiedItem REVERSE = KeywordValue.of("reverse");
        public static final IdentifiedItem RIGHT = KeywordValue.of("right");
        public static final IdentifiedItem ROUND = KeywordValue.of("round");
        public static final IdentifiedItem RTL = KeywordValue.of("rtl");
        public static final IdentifiedItem SCROLL = KeywordValue.of("scroll");
        public static final IdentifiedItem SE_RESIZE = KeywordValue.of("se-resize");
        public static final IdentifiedItem SLIDE = KeywordValue.of("slide");
        public static final IdentifiedItem SLOW = KeywordValue.of("slow");
        public static final IdentifiedItem SOLID = KeywordValue.of("solid");
        public static final IdentifiedItem SPACE = KeywordValue.of("space");
        public static final IdentifiedItem SPACES = KeywordValue.of("spaces");
        public static final IdentifiedItem SQUARE = KeywordValue.of("square");
        /**
         * START and END are the direction-relative counterparts of LEFT and RIGHT in CSS
         * text-align, and LTR and RTL are the direction keywords.
         */
        public static final IdentifiedItem START = KeywordValue.of("start");
        public static final IdentifiedItem STRETCH = KeywordValue.of("stretch");
        public static final IdentifiedItem SW_RESIZE = KeywordValue.of("sw-resize");
        public static final IdentifiedItem S_RESIZE = KeywordValue.of("s-resize");
        public static final IdentifiedItem TABLE = KeywordValue.of("table");
        public static final IdentifiedItem TEXT = KeywordValue.of("text");
        public static final IdentifiedItem TEXT_AFTER_EDGE = KeywordValue.of("text-after-edge");
        public static final IdentifiedItem TEXT_BEFORE_EDGE = KeywordValue.of("text-before-edge");
        public static final IdentifiedItem UNDERLINE = KeywordValue.of("underline");
        public static final IdentifiedItem UPPER_ALPHA = KeywordValue.of("upper-alpha");
        public static final IdentifiedItem UPPER_LATIN = KeywordValue.of("upper-latin");
        public static final IdentifiedItem UPPER_ROMAN = KeywordValue.of("upper-roman");
        public static final IdentifiedItem WAIT = KeywordValue.of("wait");
        public static final IdentifiedItem WAVY = KeywordValue.of("wavy");
        public static final IdentifiedItem W_RESIZE = KeywordValue.of("w-resize");

        private Keywords() {
        }
    }
}
