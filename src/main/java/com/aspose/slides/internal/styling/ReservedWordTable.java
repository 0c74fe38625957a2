/*
 * Holds one fixed table of CSS property term parsers, built once when the class is initialised.
 * Most entries are created from a property name string plus further literal arguments, and the
 * others are dedicated parser classes constructed without arguments. The table is only read
 * through getKeywordClasses, which hands it out as a list.
 */
package com.aspose.slides.internal.styling;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.css2.AlignmentAdjustProperty;
import com.aspose.slides.internal.css2.BorderImageRepeatProperty;
import com.aspose.slides.internal.css2.BorderImageSliceProperty;
import com.aspose.slides.internal.css2.BorderRightColorProperty;
import com.aspose.slides.internal.css2.CssBorderBottomLeftRadius;
import com.aspose.slides.internal.css2.CssBorderRadius;
import com.aspose.slides.internal.css2.CssBoxShorthand;
import com.aspose.slides.internal.css2.CssColorProperty;
import com.aspose.slides.internal.css2.CssCornerRadiusProperty;
import com.aspose.slides.internal.css2.CssGroupShorthand;
import com.aspose.slides.internal.css2.CssImageProperty;
import com.aspose.slides.internal.css2.CssKeywordProperty;
import com.aspose.slides.internal.css2.CssLengthProperty;
import com.aspose.slides.internal.css2.CssNameListProperty;
import com.aspose.slides.internal.css2.CssNumberProperty;
import com.aspose.slides.internal.css2.CssShadowProperty;
import com.aspose.slides.internal.css2.CssUrlProperty;
import com.aspose.slides.internal.css2.CssLineStackingStrategy;
import com.aspose.slides.internal.css2.CssListStyle;
import com.aspose.slides.internal.css2.CssListStyleImage;
import com.aspose.slides.internal.css2.CssListStylePosition;
import com.aspose.slides.internal.css2.CssListStyleType;
import com.aspose.slides.internal.css2.CssMarginBottom;
import com.aspose.slides.internal.css2.CssMarginLeft;
import com.aspose.slides.internal.css2.CssMarginRight;
import com.aspose.slides.internal.css2.CssMarqueeDirection;
import com.aspose.slides.internal.css2.CssMarqueePlayCount;
import com.aspose.slides.internal.css2.CssMarqueeSpeed;
import com.aspose.slides.internal.css2.CssMarqueeStyle;
import com.aspose.slides.internal.css2.CssMaxHeight;
import com.aspose.slides.internal.css2.CssMaxWidth;
import com.aspose.slides.internal.css2.CueBeforeProperty;
import com.aspose.slides.internal.css2.CursorProperty;
import com.aspose.slides.internal.css2.DirectionProperty;
import com.aspose.slides.internal.css2.TargetProperty;
import com.aspose.slides.internal.css2.TextAlignLastProperty;
import com.aspose.slides.internal.css2.TextAlignProperty;
import com.aspose.slides.internal.css2.TextCombineUprightProperty;
import com.aspose.slides.internal.css2.TextDecorationColorProperty;
import com.aspose.slides.internal.css2.TextDecorationLineProperty;
import com.aspose.slides.internal.css2.TextDecorationProperty;
import com.aspose.slides.internal.css2.TextDecorationSkipProperty;
import com.aspose.slides.internal.css2.TextDecorationStyleProperty;
import com.aspose.slides.internal.css2.TextEmphasisColorProperty;
import com.aspose.slides.internal.termparsers.TermParser;
import com.aspose.slides.ms.System.SystemArray2;

class ReservedWordTable {
    // One shared instance of every term parser, in lookup order.
    private static TermParser[] keywordClasses = {
            new CssColorProperty("background-color", 19, false, "transparent", ""),
            new CssImageProperty("background-image", 20, false, "none", "none"),
            new CssKeywordProperty("background-repeat", 23, false, "repeat", "repeat repeat-x repeat-y no-repeat space round"),
            new CssKeywordProperty("background-attachment", 17, false, "scroll", "scroll fixed local"),
            new CssLengthProperty("background-position", 22, false, "0% 0%", "left center right top bottom"),
            new CssKeywordProperty("background-clip", 18, false, "border-box", "border-box padding-box content-box"),
            new CssKeywordProperty("background-origin", 21, false, "padding-box", "border-box padding-box content-box"),
            new CssLengthProperty("background-size", 24, false, "auto", "auto cover contain"),
            new CssGroupShorthand("background", 16, false, "background-color background-image background-repeat background-attachment background-position background-size background-origin background-clip"),
            new CssImageProperty("border-image-source", 45, false, "none", "none"),
            new BorderImageRepeatProperty(),
            new CssLengthProperty("border-image-width", 46, false, "1", "auto"),
            new CssLengthProperty("border-image-outset", 42, false, "0", ""),
            new CssGroupShorthand("border-image", 41, false, "border-image-source border-image-slice border-image-width border-image-outset border-image-repeat"),
            new CssColorProperty("border-top-color", 59, false, "currentcolor", ""),
            new BorderRightColorProperty(),
            new CssColorProperty("border-bottom-color", 34, false, "currentcolor", ""),
            new CssColorProperty("border-left-color", 48, false, "currentcolor", ""),
            new CssBoxShorthand("border-color", 40, false, "border-top-color border-right-color border-bottom-color border-left-color"),
            new CssKeywordProperty("border-top-style", 62, false, "none", "none hidden dotted dashed solid double groove ridge inset outset"),
            new CssKeywordProperty("border-right-style", 54, false, "none", "none hidden dotted dashed solid double groove ridge inset outset"),
            new CssKeywordProperty("border-bottom-style", 37, false, "none", "none hidden dotted dashed solid double groove ridge inset outset"),
            new CssKeywordProperty("border-left-style", 49, false, "none", "none hidden dotted dashed solid double groove ridge inset outset"),
            new CssBoxShorthand("border-style", 57, false, "border-top-style border-right-style border-bottom-style border-left-style"),
            new CssLengthProperty("border-top-width", 63, false, "medium", "thin medium thick"),
            new CssLengthProperty("border-right-width", 55, false, "medium", "thin medium thick"),
            new CssLengthProperty("border-bottom-width", 38, false, "medium", "thin medium thick"),
            new CssLengthProperty("border-left-width", 50, false, "medium", "thin medium thick"),
            new CssBoxShorthand("border-width", 64, false, "border-top-width border-right-width border-bottom-width border-left-width"),
            new CssGroupShorthand("border-top", 58, false, "border-top-width border-top-style border-top-color"),
            new CssGroupShorthand("border-right", 52, false, "border-right-width border-right-style border-right-color"),
            new CssGroupShorthand("border-bottom", 33, false, "border-bottom-width border-bottom-style border-bottom-color"),
            new CssGroupShorthand("border-left", 47, false, "border-left-width border-left-style border-left-color"),
            new CssGroupShorthand("border", 32, false, "border-top-width,border-right-width,border-bottom-width,border-left-width border-top-style,border-right-style,border-bottom-style,border-left-style border-top-color,border-right-color,border-bottom-color,border-left-color"),
            new BorderImageSliceProperty(),
            new CssCornerRadiusProperty("border-top-left-radius", 60),
            new CssCornerRadiusProperty("border-top-right-radius", 61),
            new CssCornerRadiusProperty("border-bottom-right-radius", 36),
            new CssBorderBottomLeftRadius(),
            new CssBorderRadius(),
            new CssKeywordProperty("box-decoration-break", 66, false, "slice", "slice clone"),
            new CssKeywordProperty("box-sizing", 68, false, "content-box", "content-box border-box"),
            new CssKeywordProperty("border-collapse", 39, true, "separate", "collapse separate"),
            new CssLengthProperty("border-spacing", 56, true, "0", ""),
            new CssKeywordProperty("caption-side", 69, true, "top", "top bottom left right"),
            new CssKeywordProperty("empty-cells", 101, true, "show", "show hide"),
            new CssKeywordProperty("table-layout", 239, false, "auto", "auto fixed"),
            new CssBoxShorthand("margin", 162, false, "margin-top margin-right margin-bottom margin-left"),
            new CssLengthProperty("margin-top", 166, false, "0", "auto"),
            new CssBoxShorthand("padding", 194, false, "padding-top padding-right padding-bottom padding-left"),
            new CssLengthProperty("padding-top", 198, false, "0", ""),
            new CssLengthProperty("padding-right", 197, false, "0", ""),
            new CssLengthProperty("padding-bottom", 195, false, "0", ""),
            new CssLengthProperty("padding-left", 196, false, "0", ""),
            new CssMarginRight(),
            new CssMarginBottom(),
            new CssMarginLeft(),
            new CssLengthProperty("width", 288, false, "auto", "auto"),
            new CssLengthProperty("height", 133, false, "auto", "auto"),
            new CssLengthProperty("min-width", 176, false, "0", "auto"),
            new CssLengthProperty("min-height", 175, false, "0", "auto"),
            new CssKeywordProperty("display", 92, false, "inline", "inline block list-item inline-block table inline-table table-row-group table-header-group table-footer-group table-row table-column-group table-column table-cell table-caption run-in flex inline-flex none"),
            new CssKeywordProperty("position", 213, false, "static", "static relative absolute fixed"),
            new CssLengthProperty("top", 264, false, "auto", "auto"),
            new CssMaxWidth(),
            new CssMaxHeight(),
            new CssLengthProperty("right", 223, false, "auto", "auto"),
            new CssLengthProperty("bottom", 65, false, "auto", "auto"),
            new CssLengthProperty("left", 148, false, "auto", "auto"),
            new CssKeywordProperty("float", 111, false, "none", "left right none"),
            new CssKeywordProperty("clear", 70, false, "none", "none left right both"),
            new CssNumberProperty("z-index", 293, false, "auto", "auto"),
            new CssKeywordProperty("visibility", 275, true, "visible", "visible hidden collapse"),
            new DirectionProperty(),
            new CssKeywordProperty("overflow", 190, false, "visible", "visible hidden scroll auto"),
            new CssKeywordProperty("overflow-x", 192, false, "visible", "visible hidden scroll auto"),
            new CssKeywordProperty("overflow-y", 193, false, "visible", "visible hidden scroll auto"),
            new CssKeywordProperty("overflow-style", 191, true, "auto", "auto marquee-line marquee-block"),
            new CssLengthProperty("clip", 71, false, "auto", "auto"),
            new TextAlignProperty(),
            new TextDecorationProperty(),
            new TextDecorationLineProperty(),
            new TextDecorationStyleProperty(),
            new TextDecorationColorProperty(),
            new TextDecorationSkipProperty(),
            new CssNumberProperty("opacity", 183, false, "1", ""),
            new CssColorProperty("color", 72, true, "black", ""),
            new CssNameListProperty("font-family", 114, true, "serif", "serif sans-serif cursive fantasy monospace"),
            new TextEmphasisColorProperty(),
            new CssLengthProperty("font-size", 115, true, "medium", "xx-small x-small small medium large x-large xx-large larger smaller"),
            new CssKeywordProperty("font-style", 118, true, "normal", "normal italic oblique"),
            new CssKeywordProperty("font-variant", 119, true, "normal", "normal small-caps"),
            new CssNumberProperty("font-weight", 120, true, "normal", "normal bold bolder lighter"),
            new CssKeywordProperty("font-stretch", 117, true, "normal", "normal ultra-condensed extra-condensed condensed semi-condensed semi-expanded expanded extra-expanded ultra-expanded wider narrower"),
            new CssNumberProperty("font-size-adjust", 116, true, "none", "none"),
            new CssGroupShorthand("font", 113, true, "font-style font-variant font-weight font-stretch font-size line-height font-family"),
            new CssLengthProperty("line-height", 152, true, "normal", "normal"),
            new CssLengthProperty("letter-spacing", 149, true, "normal", "normal"),
            new CssLengthProperty("word-spacing", 290, true, "normal", "normal"),
            new TextAlignLastProperty(),
            new CssLengthProperty("text-indent", 254, true, "0", ""),
            new CssKeywordProperty("text-transform", 261, true, "none", "none capitalize uppercase lowercase full-width"),
            new CssKeywordProperty("white-space", 285, true, "normal", "normal pre nowrap pre-wrap pre-line"),
            new CssKeywordProperty("white-space-collapse", 286, true, "collapse", "collapse discard preserve preserve-breaks"),
            new CssKeywordProperty("text-space-collapse", 260, true, "collapse", "collapse discard preserve preserve-breaks"),
            new CssLengthProperty("vertical-align", 274, false, "baseline", "baseline sub super top text-top middle bottom text-bottom"),
            new CssKeywordProperty("unicode-bidi", 273, false, "normal", "normal embed bidi-override isolate isolate-override plaintext"),
            new CssKeywordProperty("text-overflow", 257, false, "clip", "clip ellipsis"),
            new CssKeywordProperty("text-justify", 255, true, "auto", "auto none inter-word inter-ideograph inter-cluster distribute kashida"),
            new CssKeywordProperty("text-wrap", 263, true, "normal", "normal unrestricted none suppress"),
            new CssKeywordProperty("word-wrap", 291, true, "normal", "normal break-word"),
            new CssKeywordProperty("word-break", 289, true, "normal", "normal break-all keep-all"),
            new CssKeywordProperty("hyphens", 139, true, "manual", "none manual auto"),
            new CssNumberProperty("tab-size", 238, true, "8", ""),
            new CssKeywordProperty("text-height", 253, true, "auto", "auto font-size text-size max-size"),
            new CssKeywordProperty("writing-mode", 292, true, "horizontal-tb", "horizontal-tb vertical-rl vertical-lr lr-tb rl-tb tb-rl"),
            new CssKeywordProperty("hanging-punctuation", 132, true, "none", "none first force-end allow-end last"),
            new CssKeywordProperty("punctuation-trim", 215, true, "none", "none start end allow-end adjacent"),
            new CssKeywordProperty("line-break", 150, true, "auto", "auto loose normal strict"),
            new CssKeywordProperty("text-emphasis-style", 252, true, "none", "none filled open dot circle double-circle triangle sesame"),
            new CssKeywordProperty("text-emphasis-position", 251, true, "over right", "over under right left"),
            new CssGroupShorthand("text-emphasis", 249, true, "text-emphasis-style text-emphasis-color"),
            new CssKeywordProperty("text-underline-position", 262, true, "auto", "auto under left right alphabetic"),
            new CssShadowProperty("text-shadow", 259, true, "none", "none"),
            new CssShadowProperty("box-shadow", 67, false, "none", "none inset"),
            new CssKeywordProperty("dominant-baseline", 93, false, "auto", "auto use-script no-change reset-size alphabetic hanging ideographic mathematical central middle text-after-edge text-before-edge"),
            new CssKeywordProperty("alignment-baseline", 4, false, "baseline", "baseline use-script before-edge text-before-edge after-edge text-after-edge central middle ideographic alphabetic hanging mathematical"),
            new CssLengthProperty("baseline-shift", 25, false, "baseline", "baseline sub super"),
            new CssNumberProperty("inline-box-align", 146, false, "last", "initial last"),
            new CssGroupShorthand("line-stacking", 153, true, "line-stacking-strategy line-stacking-ruby line-stacking-shift"),
            new CssKeywordProperty("line-stacking-ruby", 154, true, "exclude-ruby", "exclude-ruby include-ruby"),
            new CssMarqueeDirection(),
            new CssMarqueeStyle(),
            new CssMarqueeSpeed(),
            new CssMarqueePlayCount(),
            new CursorProperty(),
            new CssKeywordProperty("line-stacking-shift", 156, true, "consider-shifts", "consider-shifts disregard-shifts"),
            new CssNameListProperty("content", 83, false, "normal", "normal none open-quote close-quote no-open-quote no-close-quote"),
            new CssNameListProperty("quotes", 216, true, "none", "none"),
            new CssNameListProperty("counter-increment", 84, false, "none", "none"),
            new CssNameListProperty("counter-reset", 85, false, "none", "none"),
            new CssKeywordProperty("page-break-before", 201, false, "auto", "auto always avoid left right"),
            new CssKeywordProperty("page-break-after", 200, false, "auto", "auto always avoid left right"),
            new CssKeywordProperty("page-break-inside", 202, false, "auto", "auto avoid"),
            new CssNumberProperty("orphans", 184, true, "2", ""),
            new CssNumberProperty("widows", 287, true, "2", ""),
            new CssNameListProperty("page", 199, false, "auto", "auto"),
            new CssKeywordProperty("page-policy", 203, false, "start", "start first last"),
            new CssLengthProperty("size", 230, false, "auto", "auto portrait landscape a5 a4 a3 b5 b4 letter legal ledger"),
            new CssKeywordProperty("marks", 167, false, "none", "none crop cross"),
            new CssColorProperty("outline-color", 186, false, "invert", "invert"),
            new CssKeywordProperty("outline-style", 188, false, "none", "none hidden dotted dashed solid double groove ridge inset outset auto"),
            new CssLengthProperty("outline-width", 189, false, "medium", "thin medium thick"),
            new CssLengthProperty("outline-offset", 187, false, "0", ""),
            new CssGroupShorthand("outline", 185, false, "outline-color outline-style outline-width"),
            new CssNumberProperty("column-count", 73, false, "auto", "auto"),
            new CssListStyleImage(),
            new CssListStylePosition(),
            new CssListStyleType(),
            new CssListStyle(),
            new CssLengthProperty("column-width", 81, false, "auto", "auto"),
            new CssGroupShorthand("columns", 82, false, "column-count column-width"),
            new CssLengthProperty("column-gap", 75, false, "normal", "normal"),
            new CssColorProperty("column-rule-color", 77, false, "currentcolor", ""),
            new CssKeywordProperty("column-rule-style", 78, false, "none", "none hidden dotted dashed solid double groove ridge inset outset"),
            new CssLengthProperty("column-rule-width", 79, false, "medium", "thin medium thick"),
            new CssGroupShorthand("column-rule", 76, false, "column-rule-width column-rule-style column-rule-color"),
            new AlignmentAdjustProperty(),
            new CssKeywordProperty("column-span", 80, false, "none", "none all"),
            new CssKeywordProperty("column-fill", 74, false, "balance", "auto balance"),
            new CssKeywordProperty("resize", 218, false, "none", "none both horizontal vertical"),
            new CssNumberProperty("nav-index", 179, false, "auto", "auto"),
            new CssNameListProperty("nav-up", 182, false, "auto", "auto current root"),
            new CssNameListProperty("nav-down", 178, false, "auto", "auto current root"),
            new CssNameListProperty("nav-left", 180, false, "auto", "auto current root"),
            new CssNameListProperty("nav-right", 181, false, "auto", "auto current root"),
            new CssLengthProperty("transform-origin", 266, false, "50% 50%", "left center right top bottom"),
            new CssLengthProperty("perspective", 207, false, "none", "none"),
            new CssLengthProperty("perspective-origin", 208, false, "50% 50%", "left center right top bottom"),
            new CssKeywordProperty("backface-visibility", 15, false, "visible", "visible hidden"),
            new CssKeywordProperty("transform-style", 267, false, "flat", "flat preserve-3d"),
            new CssLineStackingStrategy(),
            new CssLengthProperty("volume", 284, true, "medium", "silent x-soft soft medium loud x-loud"),
            new TextCombineUprightProperty(),
            new CssKeywordProperty("speak", 231, true, "normal", "normal none spell-out"),
            new CssLengthProperty("pause-before", 206, false, "0", ""),
            new CssLengthProperty("pause-after", 205, false, "0", ""),
            new CssUrlProperty("cue-after", 88, false, "none", "none"),
            new CssGroupShorthand("cue", 87, false, "cue-before cue-after"),
            new CssLengthProperty("elevation", 100, true, "level", "below level above higher lower"),
            new CssLengthProperty("pitch", 210, true, "medium", "x-low low medium high x-high"),
            new TargetProperty(),
            new CssNumberProperty("pitch-range", 211, true, "50", ""),
            new CssNumberProperty("richness", 222, true, "50", ""),
            new CssNumberProperty("stress", 236, true, "50", ""),
            new CssLengthProperty("speech-rate", 235, true, "medium", "x-slow slow medium fast x-fast faster slower"),
            new CssKeywordProperty("speak-header", 232, true, "once", "once always"),
            new CueBeforeProperty(),
            new CssKeywordProperty("speak-numeral", 233, true, "continuous", "digits continuous"),
            new CssKeywordProperty("speak-punctuation", 234, true, "none", "code none"),
            new CssUrlProperty("play-during", 212, false, "auto", "auto none mix repeat"),
            new CssNumberProperty("marquee-loop", 169, false, "1", "infinite"),
            new CssKeywordProperty("ruby-align", 226, true, "auto", "auto start left center end right distribute-letter distribute-space line-edge"),
            new CssKeywordProperty("ruby-overhang", 227, true, "none", "auto start end none"),
            new CssKeywordProperty("ruby-position", 228, true, "before", "before after right inline"),
            new CssKeywordProperty("flex-direction", 106, false, "row", "row row-reverse column column-reverse"),
            new CssKeywordProperty("flex-wrap", 110, false, "nowrap", "nowrap wrap wrap-reverse"),
            new CssGroupShorthand("flex-flow", 107, false, "flex-direction flex-wrap"),
            new CssNumberProperty("flex-grow", 108, false, "0", ""),
            new CssNumberProperty("flex-shrink", 109, false, "1", ""),
            new CssLengthProperty("flex-basis", 105, false, "auto", "auto"),
            new CssGroupShorthand("flex", 104, false, "flex-grow flex-shrink flex-basis"),
            new CssKeywordProperty("justify-content", 147, false, "flex-start", "flex-start flex-end center space-between space-around"),
            new CssKeywordProperty("align-items", 1, false, "stretch", "flex-start flex-end center baseline stretch"),
            new CssKeywordProperty("align-self", 2, false, "auto", "auto flex-start flex-end center baseline stretch"),
            new CssKeywordProperty("align-content", 0, false, "stretch", "flex-start flex-end center space-between space-around stretch"),
            new CssKeywordProperty("image-rendering", 142, true, "auto", "auto optimizespeed optimizequality"),
            new CssKeywordProperty("target-name", 296, false, "current", "current root parent new modal"),
            new CssKeywordProperty("target-new", 295, false, "window", "window tab none"),
            new CssKeywordProperty("target-position", 294, false, "above", "above behind front back"),
            new CssNameListProperty("transition-property", 271, false, "all", "none all"),
            new CssNameListProperty("animation-name", 11, false, "none", "none"),
            new CssNumberProperty("animation-iteration-count", 10, false, "1", "infinite"),
            new CssKeywordProperty("animation-play-state", 12, false, "running", "running paused")
    };

    /**
     * The list is built from the static array on each call, so its parsers are the ones created at
     * class initialisation and keep the array's order.
     */
    public final IGenericList<TermParser> getKeywordClasses() {
        return SystemArray2.asList(keywordClasses);
    }
}
