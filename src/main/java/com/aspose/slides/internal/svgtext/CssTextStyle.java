/*
 * Holds the text styling of one SVG text element and resolves it from the element's attributes and
 * from the style sheet rules its "class" matches. applyCssStyle reads attributes and rules into
 * the public fields. Along the way it calls resolveFontFamily, which turns a CSS font-family list
 * into one usable family name. That resolution can download @font-face data through the font
 * loader and store the bytes in a per-instance cache, which getFontData exposes. isSameAs then
 * compares two resolved styles field by field, so that runs with equal styling can be told apart
 * from runs that differ.
 */
package com.aspose.slides.internal.svgtext;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.css3.FontLoader;
import com.aspose.slides.internal.css3.FontSource;
import com.aspose.slides.internal.css3.LengthConverter;
import com.aspose.slides.internal.css3.StyleRegistry;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FontFamily;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.styles.ByteStreamWrapper;
import com.aspose.slides.internal.styles.CssDeclaration;
import com.aspose.slides.internal.styles.EncodedBytes;
import com.aspose.slides.internal.styles.FontFileType;
import com.aspose.slides.internal.styles.StyleRule;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.font3.FontManager;
import com.aspose.slides.internal.glyphpaint.SvgStyleHelper;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.internal.lookup.CssFontFace;
import com.aspose.slides.internal.lookup.FontFaceSource;
import com.aspose.slides.internal.lookup.GlyphRunInfo;
import com.aspose.slides.internal.errors.ErrorSettings;
import com.aspose.slides.internal.svg3.CssStyleElement;
import com.aspose.slides.internal.svgfont.FontWeight;
import com.aspose.slides.internal.woff.WoffWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

public class CssTextStyle {

    public String fontFamily = "Times New Roman";
    public boolean subscript = false;
    public boolean superscript = false;
    /**
     * Default size in pixels, used when neither an attribute nor a matching rule gives a
     * font-size; sizes come out of sizeResolver.toPixels.
     */
    public float fontSize = 16.001f;
    public boolean italic;
    public int fontWeight;
    public String textContent;
    public float textLength = 0f;
    public boolean smallCaps = false;
    public float letterSpacing = 0f;
    public ArgbColor strokePaint = ArgbColor.getDefault().copy();
    public ArgbColor fillPaint = ArgbColor.getDefault().copy();
    public boolean underline;
    public boolean overline;
    public boolean lineThrough;
    /**
     * Set only when the element carries a text-decoration attribute, and compared by reference in
     * isSameAs.
     */
    public CssStyleElement element;
    public float wordSpacing = 0.001f;
    // 0 = fill and stroke, 1 = fill only, 2 = stroke only
    public int fillStrokeMode;
    private final Dictionary<String, byte[]> fontDataCache = new Dictionary<String, byte[]>();

    public final boolean isBold() {
        return FontWeight.isBoldWeight(fontWeight);
    }

    /**
     * Builds a bit mask with bold as 1 and italic as 2; an italic bold style gives 1 | 2 = 3. It
     * is passed to FontManager.loadFace when a face is resolved.
     */
    public final int getStyleFlags() {
        int styleFlags = 0;
        if (italic)
            styleFlags = styleFlags | 2;
        if (isBold())
            styleFlags = styleFlags | 1;
        return styleFlags;
    }

    /**
     * Returns the live cache, not a copy, so callers see fonts added by later resolveFontFamily
     * calls.
     */
    public final Dictionary<String, byte[]> getFontData() {
        return fontDataCache;
    }

    private final LengthConverter sizeResolver;
    private final FontSource fontSource;
    private final FontLoader fontLoader;
    private final StyleRegistry fontFamilies;

    public CssTextStyle(LengthConverter sizeResolver, FontSource fontSource, FontLoader fontLoader, StyleRegistry fontFamilies) {
        this.sizeResolver = sizeResolver;
        this.fontSource = fontSource;
        this.fontLoader = fontLoader;
        this.fontFamilies = fontFamilies;
    }

    /**
     * Each property follows the same precedence: an attribute on the element wins; otherwise the
     * first matching class rule with a non-empty value is used; otherwise the field keeps its
     * current value. When ErrorSettings.ignoreErrors is set, a runtime failure is swallowed and
     * every field assigned before the failure keeps its new value.
     */
    public final void applyCssStyle(CssStyleElement element, SizeF viewport) {
        try {
            com.aspose.slides.Collections.Generic.List<StyleRule> acceptableRules = new com.aspose.slides.Collections.Generic.List<StyleRule>();
            if (element.attributes.hasAttribute("style")) {
                StringHelper
                        .split(com.aspose.slides.internal.css3.StyleParser.parseStyleAttribute(element.attributes.getAttribute("style")), new String[]{";"}, 1);
            } else if (element.attributes.hasAttribute("class")) {
                // Rules are only collected from the "class" attribute when there is no "style"
                // attribute, so an element with both uses no class rules.
                acceptableRules = SvgStyleHelper
                        .findFontFaces(fontSource.getStyleSheet(), element.attributes.getAttribute("class"), null);
            }
            //font family
            if (element.attributes.hasAttribute("font-family")) {
                // The family is resolved before font-style, font-weight and font-variant are read
                // below, so the italic, weight and small-caps filters inside resolveFontFamily see
                // the values the fields held before this call.
                fontFamily = resolveFontFamily(element.attributes.getAttribute("font-family"));
            } else {
                for (StyleRule rule : (Iterable<StyleRule>) acceptableRules) {
                    if (!StringHelper.isNullOrEmpty(rule.getFontFamily())) {
                        fontFamily = resolveFontFamily(rule.getFontFamily());
                        break;
                    }
                }
            }
            //font size
            if (element.attributes.hasAttribute("font-size")) {
                fontSize = sizeResolver.toPixels(element.attributes.getAttribute("font-size"),
                        StringHelper.EMPTY, element);
            } else {
                for (StyleRule rule : (Iterable<StyleRule>) acceptableRules) {
                    if (!StringHelper.isNullOrEmpty(rule.getFontSize())) {
                        fontSize = sizeResolver.toPixels(rule.getFontSize(), StringHelper.EMPTY,
                                element);
                        break;
                    }
                }
            }
            //font style
            String fontStyle = StringHelper.EMPTY;
            if (element.attributes.hasAttribute("font-style")) {
                fontStyle = element.attributes.getAttribute("font-style");
                // italic is only ever set to true here and never reset, so a true value from
                // earlier stays even when the new style is "normal".
                if (StringHelper.equalsOrdinal(fontStyle, "italic") ||
                        StringHelper.equalsOrdinal(fontStyle, "oblique"))
                    italic = true;
            } else {
                for (StyleRule rule : (Iterable<StyleRule>) acceptableRules) {
                    if (!StringHelper.isNullOrEmpty(rule.getFontStyle())) {
                        fontStyle = rule.getFontStyle();
                        if (StringHelper.equalsOrdinal(fontStyle, "italic") ||
                                StringHelper.equalsOrdinal(fontStyle, "oblique"))
                            italic = true;
                        break;
                    }
                }
            }
            //font weight
            if (element.attributes.hasAttribute("font-weight")) {
                fontWeight = FontWeight.parseFontWeight(element.attributes.getAttribute("font-weight"));
            } else {
                for (StyleRule rule : (Iterable<StyleRule>) acceptableRules) {
                    if (!StringHelper.isNullOrEmpty(rule.getFontWeight())) {
                        fontWeight = FontWeight.parseFontWeight(rule.getFontWeight());
                        break;
                    }
                }
            }
            //font variant
            if (element.attributes.hasAttribute("font-variant")) {
                // Only an exact "small-caps" turns this on; any other present value, such as
                // "normal", sets it back to false.
                smallCaps = StringHelper.equalsOrdinal("small-caps",
                        element.attributes.getAttribute("font-variant"));
            } else {
                for (StyleRule rule : (Iterable<StyleRule>) acceptableRules) {
                    if (!StringHelper.isNullOrEmpty(rule.getFontVariant())) {
                        smallCaps = StringHelper.equalsOrdinal("small-caps", rule.getFontVariant());
                        break;
                    }
                }
            }
            //letter spacing
            if (element.attributes.hasAttribute("letter-spacing")) {
                letterSpacing = sizeResolver.toPixels(
                        element.attributes.getAttribute("letter-spacing"), StringHelper.EMPTY,
                        element);
            } else {
                for (StyleRule rule : (Iterable<StyleRule>) acceptableRules) {
                    if (!StringHelper.isNullOrEmpty(rule.getLetterSpacing())) {
                        letterSpacing = sizeResolver.toPixels(rule.getLetterSpacing(),
                                StringHelper.EMPTY, element);
                        break;
                    }
                }
            }
            //word spacing
            if (element.attributes.hasAttribute("word-spacing")) {
                wordSpacing = sizeResolver.toPixels(element.attributes.getAttribute("word-spacing"),
                        StringHelper.EMPTY, element);
            } else {
                for (StyleRule rule : (Iterable<StyleRule>) acceptableRules) {
                    if (!StringHelper.isNullOrEmpty(rule.getWordSpacing())) {
                        wordSpacing = sizeResolver.toPixels(rule.getWordSpacing(), StringHelper.EMPTY,
                                element);
                        break;
                    }
                }
            }

            //baseline-shift
            if (element.attributes.hasAttribute("baseline-shift")) {
                // Only the exact words "sub" and "super" count; a length or percentage leaves both
                // flags as they were.
                if (StringHelper.equalsOrdinal(element.attributes.getAttribute("baseline-shift").toString(),
                        "sub"))
                    subscript = true;
                if (StringHelper.equalsOrdinal(element.attributes.getAttribute("baseline-shift").toString(),
                        "super"))
                    superscript = true;
            }
            //text-decoration
            if (element.attributes.hasAttribute("text-decoration")) {
                this.element = element;
                // Each decoration needs the whole attribute to match exactly, so a combined value
                // like "underline overline" sets all three flags to false.
                underline = "underline".equals(element.attributes.getAttribute("text-decoration"));
                overline = "overline".equals(element.attributes.getAttribute("text-decoration"));
                lineThrough = "line-through".equals(element.attributes.getAttribute("text-decoration"));
            }
            //calculate length
            if (element.attributes.hasAttribute("textLength")) {
                textLength = sizeResolver.toPixels(element.attributes.getAttribute("textLength"),
                        "textLength", element);
            }

            //fill stroke mode
            boolean hasFill = false;
            boolean hasStroke = false;
            // A stroke of "none" counts as no stroke on the element and falls through to the class
            // rules instead.
            if (element.attributes.hasAttribute("stroke") &&
                    !"none".equals(element.attributes.getAttribute("stroke"))) {
                hasStroke = true;
                com.aspose.slides.internal.css4.Color2.parse(
                        element.attributes.getAttribute("stroke")).getColorValue().copyTo(strokePaint);
            } else {
                for (StyleRule rule : (Iterable<StyleRule>) acceptableRules) {
                    String rulePaint = rule.getStroke();
                    if (!StringHelper.isNullOrEmpty(rulePaint)) {
                        hasStroke = true;
                        // A rule paint that equals "url" still counts as a stroke, but no color is
                        // parsed, so strokePaint keeps its current color.
                        if (!StringHelper.equalsCurrent(rulePaint, "url"))
                            com.aspose.slides.internal.css4.Color2.parse(rulePaint).getColorValue()
                                    .copyTo(strokePaint);
                        break;
                    }
                }
            }

            if (element.attributes.hasAttribute("fill") &&
                    !"none".equals(element.attributes.getAttribute("fill"))) {
                hasFill = true;
                com.aspose.slides.internal.css4.Color2.parse(
                        element.attributes.getAttribute("fill")).getColorValue().copyTo(fillPaint);
            } else {
                for (StyleRule rule : (Iterable<StyleRule>) acceptableRules) {
                    String rulePaint = rule.getFill();
                    if (!StringHelper.isNullOrEmpty(rulePaint)) {
                        hasFill = true;
                        if (!StringHelper.equalsCurrent(rulePaint, "url"))
                            com.aspose.slides.internal.css4.Color2.parse(rulePaint).getColorValue()
                                    .copyTo(fillPaint);
                        break;
                    }
                }
            }
            // Example: a fill attribute of "red" with no stroke anywhere gives hasFill true and
            // hasStroke false, so the mode becomes 1 (fill only).
            if (hasFill && hasStroke)
                fillStrokeMode = 0;
            else if (hasFill && !hasStroke)
                fillStrokeMode = 1;
            else if (!hasFill && hasStroke)
                fillStrokeMode = 2;
        } catch (RuntimeException exRuntimeException) {
            if (!ErrorSettings.ignoreErrors)
                throw exRuntimeException;
        }
    }

    /**
     * Generic CSS family keywords; the position a name has in this table picks the switch case in
     * resolveFontFamily.
     */
    private static final AttributeNameTable genericFamilies =
            new AttributeNameTable("serif", "sans-serif", "monospace");

    public final String resolveFontFamily(String value) {
        try {
            String[] families = StringHelper.split(StringHelper.trim(value), new String[]{","}, 1);
            for (String item : families) {
                // Surrounding whitespace and single or double quotes are removed, so "'Open Sans'"
                // is looked up as Open Sans.
                String prepared = StringHelper.trimChars(StringHelper.trim(item), '"', '\'');
                switch (genericFamilies.indexOf(prepared)) {
                    case 0:
                        return FontFamily.getMonospaced().getName4();
                    case 1:
                        return FontFamily.getSansSerif().getName4();
                    case 2:
                        return FontFamily.getSerif().getName4();
                    default: {
                        // Comparison type 5 is passed for the name match; the first platform
                        // family that matches is returned with its own spelling.
                        for (FontFamily family : FontFamily.getFamilies())
                            if (StringHelper
                                    .equalsComparison(family.getName4(), prepared,
                                            (short) 5))
                                return family.getName4();
                        if (fontFamilies.getRules().containsKey(prepared)) {
                            // The registered faces for the family are narrowed by italic, then
                            // small caps, then weight; the first face left supplies the returned
                            // family name.
                            com.aspose.slides.Collections.Generic.List<FontFaceInfo> fontInfoList =
                                    FontFaceInfo.filterWeight(FontFaceInfo.filterSmallCaps(FontFaceInfo.filterItalic(
                                                    fontFamilies.getRules().get_Item(prepared), italic), smallCaps),
                                            fontWeight);
                            if (fontInfoList.size() > 0)
                                return fontInfoList.get_Item(0).getFontFace().getFontFamily();
                            // This break leaves the switch, not the loop, so when no face survives
                            // the filters the next listed family is tried.
                            break;
                        }
                        break;
                    }
                }
            }
            // From here on the whole original value is used, not a single list item, so a list
            // such as "A, B" is looked up as one string.
            FontFile loadedFont = FontManager.getInstance().loadFace(value, getStyleFlags());
            if (loadedFont != null)
                return loadedFont.getFamilyName();
            ManagedFont font = new ManagedFont(value, 10.0f);
            if (StringHelper.indexOf(font.getName(), value, (short) 1) > -1)
                return font.getName();
            if (fontDataCache.containsKey(value))
                return value;
            // Each @font-face rule whose name equals the value exactly has its sources tried in
            // order; a failing source is skipped when errors are ignored.
            if (fontSource.getStyleSheet() != null)

                // search the @font-face rules (type 5) of the style sheet for this family
                for (CssDeclaration element : (Iterable<CssDeclaration>) fontSource.getStyleSheet()
                        .getRules())
                    if (element.getRuleType() == 5) {
                        CssFontFace rule = GlyphRunInfo
                                .fromRecord(TypeCasts.cast(element, FontFileType.class));
                        if (StringHelper.equalsOrdinal(rule.getName(), value))
                            for (FontFaceSource source : (Iterable<FontFaceSource>) rule.getItems()) {
                                try {
                                    if (!source.isLocal()) {
                                        EncodedBytes encodedBytesResult =
                                                fontLoader.load(this, new ByteStreamWrapper(source.getUrl()));
                                        byte[] contents;
                                        // A source counts as WOFF when its format is "woff", its
                                        // URL ends in ".woff", or its URL contains "x-font-woff";
                                        // such data is converted through WoffWriter before it is
                                        // cached.
                                        if ((!StringHelper.isNullOrEmpty(source.getFormat()) && StringHelper
                                                .equalsComparison(source.getFormat(), "woff", (short) 5)) ||
                                                (!StringHelper.isNullOrEmpty(source.getUrl()) && StringHelper
                                                        .equalsComparison(Path.getExtension(source.getUrl()),
                                                                ".woff", (short) 5)) ||
                                                (!StringHelper.isNullOrEmpty(source.getUrl()) && StringHelper
                                                        .contains(source.getUrl(), "x-font-woff"))) {
                                            WoffWriter writer = new WoffWriter();
                                            MemoryStream output = new MemoryStream();
                                            writer.convert(new MemoryStream(encodedBytesResult.getBytes()),
                                                    output);
                                            contents = output.getBuffer();
                                        } else
                                            contents = encodedBytesResult.getBytes();
                                        // Storing under the requested value lets the containsKey
                                        // check above return this name without another download on
                                        // the next call.
                                        fontDataCache.addItem(value, contents);
                                        return value;
                                    }
                                    // A local source is opened by its URL as a font; its name is
                                    // returned only when it contains the requested value.
                                    ManagedFont fontFaceInfo = new ManagedFont(source.getUrl(), 10.0f);
                                    if (StringHelper.indexOf(fontFaceInfo.getName(), value, (short) 1) > -1)
                                        return fontFaceInfo.getName();
                                } catch (RuntimeException exRuntimeException) {
                                    if (!ErrorSettings.ignoreErrors)
                                        throw exRuntimeException;
                                }
                            }
                    }
            return "Times-Roman";
        } catch (RuntimeException exRuntimeException) {
            if (ErrorSettings.ignoreErrors) {
                return "Arial";
            }
            throw exRuntimeException;
        }
    }

    /**
     * Sizes and spacings are compared with exact float equality, and element by reference. Two
     * styles taken from different decorated elements therefore differ even when all their other
     * fields match.
     */
    public final boolean isSameAs(CssTextStyle style) {
        return StringHelper.equalsOrdinal(fontFamily, style.fontFamily) &&
                subscript == style.subscript &&
                superscript == style.superscript &&
                fontSize == style.fontSize &&
                italic == style.italic &&
                fontWeight == style.fontWeight &&
                isBold() == style.isBold() &&
                smallCaps == style.smallCaps &&
                letterSpacing == style.letterSpacing &&
                ArgbColor.isEqual(strokePaint, style.strokePaint) &&
                ArgbColor.isEqual(fillPaint, style.fillPaint) &&
                underline == style.underline &&
                overline == style.overline &&
                lineThrough == style.lineThrough &&
                element == style.element &&
                wordSpacing == style.wordSpacing;
    }
}
