/*
 * Holds the resolved character formatting of one text portion or chart text, and is built up in
 * steps. reset puts every value back to its unset marker. initDefaults writes the top-of-chain
 * values, copyFromBase takes over a parent's values, and fillFromBase lays a format's own set
 * values on top while updating the auto flags and the cell flag. applyStyleFonts and
 * applyFontDatas then replace theme font references with the slide theme's fonts, and
 * resolveStyledColors resolves the scheme colours of the nested fill, line, effect and highlight
 * data. The getters read the result, and isEqualData compares two results value by value.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.ms.System.ObjectUtil;

/**
 * Resolved character formatting shared by text portions and chart text. The effective data of a
 * format starts as a copy of the data it inherits from (paragraph, text style level, master,
 * chart part) and then takes each value its own format sets, so the effective value is the first
 * set value along that chain. Each value holds its unset marker as the initial value (-1 for the
 * tri-state bytes, NaN for sizes, null for fonts and names), which loading skips.
 */
abstract class BasePortionEffectiveData extends AccessibleEffectiveData
{
    /**
     * isOn counts only a stored 1 as true, so for the boolean getters both 0 and the unset -1 read
     * as false.
     */
    EquatableValue<Byte> fontBold = new EquatableValue<Byte>((byte)-1);
    EquatableValue<Byte> fontItalic = new EquatableValue<Byte>((byte)-1);
    EquatableValue<Byte> kumimoji = new EquatableValue<Byte>((byte)-1);
    EquatableValue<Byte> normaliseHeight = new EquatableValue<Byte>((byte)-1);
    EquatableValue<Byte> proofDisabled = new EquatableValue<Byte>((byte)-1);
    EquatableValue<Byte> fontUnderline = new EquatableValue<Byte>((byte)-1);
    EquatableValue<Byte> textCapType = new EquatableValue<Byte>((byte)-1);
    EquatableValue<Byte> strikethroughType = new EquatableValue<Byte>((byte)-1);
    EquatableValue<Byte> extraFlag = new EquatableValue<Byte>((byte)-1);
    EquatableValue<Byte> hardUnderlineLine = new EquatableValue<Byte>((byte)-1);
    EquatableValue<Byte> hardUnderlineFill = new EquatableValue<Byte>((byte)-1);

    /**
     * For the int getters, getEscapement and getSpacing cast the float to int, and Java casts NaN
     * to 0, so an unresolved escapement or spacing reads as 0; getFontHeight instead returns NaN.
     */
    EquatableValue<Float> fontHeight = new EquatableValue<Float>(Float.NaN);
    EquatableValue<Float> escapement = new EquatableValue<Float>(Float.NaN);
    EquatableValue<Float> kerningMinimalSize = new EquatableValue<Float>(Float.NaN);
    EquatableValue<Float> spacing = new EquatableValue<Float>(Float.NaN);

    /**
     * A null font is unset; applyFontDatas gives null Latin, East Asian and complex-script fonts a
     * minor theme font, but a null symbol font stays null.
     */
    EquatableValue<FontData> latinFont = new EquatableValue<FontData>(null);
    EquatableValue<FontData> eastAsianFont = new EquatableValue<FontData>(null);
    EquatableValue<FontData> complexScriptFont = new EquatableValue<FontData>(null);
    EquatableValue<FontData> symbolFont = new EquatableValue<FontData>(null);

    /**
     * The language tag; PortionFormatEffectiveData keeps the same language as a code besides.
     */
    EquatableValue<String> languageTag = new EquatableValue<String>(null);
    /**
     * fillFromBase takes a language only when it is non-null and non-empty, so an empty language
     * on a format never replaces an inherited one.
     */
    EquatableValue<String> alternativeLanguageId = new EquatableValue<String>(null);

    /**
     * Has no unset marker: fillFromBase overwrites it only with a non-null, non-zero value from a
     * format, so a zero on a format never clears an inherited value; reset and initDefaults set it
     * to 0.
     */
    private long extendedFlags;

    /**
     * These nested formats are mutable objects loaded and copied in place; reset replaces them
     * with fresh instances instead of clearing them.
     */
    FillFormatData fillFormat = FillFormatData.createEmpty();
    FillFormatData underlineFillFormat = FillFormatData.createEmpty();
    LineFormatEffective lineFormat = new LineFormatEffective((BaseEffectiveData)this);
    LineFormatEffective underlineLineFormat = new LineFormatEffective((BaseEffectiveData)this);
    EffectFormatEffectiveData effectFormat = new EffectFormatEffectiveData((EffectFormatImpl)null);
    /**
     * Uses this object as its colour context; it stays unresolved until resolveStyledColors runs,
     * and until then getHighlightArgb returns the empty colour.
     */
    private ColorResolution highlightColor = new ColorResolution((ColorContext)this);

    /**
     * True while no format of the chain sets the font height, the Latin font, or the fill and
     * bold style; chart text then takes the sizes, theme font and style of its chart part.
     */
    boolean autoFontSize = true;
    /**
     * fillFromBase only ever clears these flags and never sets them back to true; only reset and
     * initDefaults restore true, and copyFromBase copies them from the source.
     */
    boolean autoFont = true;
    boolean autoColor = true;

    /**
     * True when the text belongs to a table cell, whose theme fonts depend on the cell.
     */
    boolean isCellEnabled;

    BasePortionEffectiveData(Object format)
    {
        super(format);
    }

    /**
     * Puts the values of the top of the chain into data: no bold, italic, underline, caps or
     * strikethrough, no offset, kerning or spacing, 18 points high, no outline (the default line, as
     * a line format that nothing defines resolves); fonts stay unset and are taken from the theme
     * when resolved.
     */
    static void initDefaults(BasePortionEffectiveData data)
    {
        data.fontBold.setValueOnly((byte)0);
        data.fontItalic.setValueOnly((byte)0);
        data.kumimoji.setValueOnly((byte)0);
        data.normaliseHeight.setValueOnly((byte)0);
        data.proofDisabled.setValueOnly((byte)0);
        data.fontUnderline.setValueOnly((byte)0);
        data.textCapType.setValueOnly((byte)0);
        data.strikethroughType.setValueOnly((byte)0);
        data.extraFlag.setValueOnly((byte)0);
        data.hardUnderlineLine.setValueOnly((byte)0);
        data.hardUnderlineFill.setValueOnly((byte)0);
        data.fontHeight.setValueOnly(18f);
        data.escapement.setValueOnly(0f);
        data.kerningMinimalSize.setValueOnly(0f);
        data.spacing.setValueOnly(0f);
        // The default line comes from the line format's own getDefaultLine; the underline line,
        // both fills, the effects, the highlight and isCellEnabled are not touched here and keep
        // what they held.
        data.lineFormat.copyFrom(data.lineFormat.getDefaultLine());
        // Language ids get an empty string rather than null, so after the defaults getLanguageId
        // returns "" until a format sets a language.
        data.languageTag.setValueOnly("");
        data.alternativeLanguageId.setValueOnly("");
        data.extendedFlags = 0;
        data.autoFontSize = true;
        data.autoFont = true;
        data.autoColor = true;
    }

    /**
     * Only delegates to initDefaults.
     */
    static void initialize(BasePortionEffectiveData data)
    {
        initDefaults(data);
    }

    /**
     * Builds new value holders instead of setting values in the old ones, so a reference to an old
     * holder kept elsewhere keeps its old value. After reset every value is at its unset marker
     * and isCellEnabled is false; initDefaults is a separate step.
     */
    @Override
    void reset()
    {
        fontBold = new EquatableValue<Byte>((byte)-1);
        fontItalic = new EquatableValue<Byte>((byte)-1);
        kumimoji = new EquatableValue<Byte>((byte)-1);
        normaliseHeight = new EquatableValue<Byte>((byte)-1);
        proofDisabled = new EquatableValue<Byte>((byte)-1);
        fontUnderline = new EquatableValue<Byte>((byte)-1);
        textCapType = new EquatableValue<Byte>((byte)-1);
        strikethroughType = new EquatableValue<Byte>((byte)-1);
        extraFlag = new EquatableValue<Byte>((byte)-1);
        hardUnderlineLine = new EquatableValue<Byte>((byte)-1);
        hardUnderlineFill = new EquatableValue<Byte>((byte)-1);
        fontHeight = new EquatableValue<Float>(Float.NaN);
        escapement = new EquatableValue<Float>(Float.NaN);
        kerningMinimalSize = new EquatableValue<Float>(Float.NaN);
        spacing = new EquatableValue<Float>(Float.NaN);
        latinFont = new EquatableValue<FontData>(null);
        eastAsianFont = new EquatableValue<FontData>(null);
        complexScriptFont = new EquatableValue<FontData>(null);
        symbolFont = new EquatableValue<FontData>(null);
        languageTag = new EquatableValue<String>(null);
        alternativeLanguageId = new EquatableValue<String>(null);
        extendedFlags = 0;
        fillFormat = FillFormatData.createEmpty();
        underlineFillFormat = FillFormatData.createEmpty();
        lineFormat = new LineFormatEffective((BaseEffectiveData)this);
        underlineLineFormat = new LineFormatEffective((BaseEffectiveData)this);
        effectFormat = new EffectFormatEffectiveData((EffectFormatImpl)null);
        highlightColor = new ColorResolution((ColorContext)this);
        autoFontSize = true;
        autoFont = true;
        autoColor = true;
        isCellEnabled = false;
    }

    /**
     * Takes the values the given format sets over the inherited ones.
     */
    void fillFromBase(BasePortionFormat format)
    {
        // Records the format as the source first, then takes each value the format sets.
        load(format);

        fontBold.setValueIfChanged(format, format.getFontBold());
        fontItalic.setValueIfChanged(format, format.getFontItalic());
        kumimoji.setValueIfChanged(format, format.getKumimoji());
        normaliseHeight.setValueIfChanged(format, format.getNormaliseHeight());
        proofDisabled.setValueIfChanged(format, format.getProofDisabled());
        fontUnderline.setValueIfChanged(format, format.getFontUnderline());
        textCapType.setValueIfChanged(format, format.getTextCapType());
        strikethroughType.setValueIfChanged(format, format.getStrikethroughType());
        // Writes 1 only when the format has that flag set; a clear flag writes nothing, so an
        // inherited 1 survives.
        extraFlag.setValueIf(format.isFlagSet(19), format, (byte)1);
        hardUnderlineLine.setValueIfChanged(format, format.isHardUnderlineLine());
        hardUnderlineFill.setValueIfChanged(format, format.isHardUnderlineFill());

        fontHeight.setValueIfChanged(format, format.getFontHeight());
        escapement.setValueIfChanged(format, format.getEscapement());
        kerningMinimalSize.setValueIfChanged(format, format.getKerningMinimalSize());
        spacing.setValueIfChanged(format, format.getSpacing());

        // toFontData keeps null as null and wraps other font implementations, so an absent font on
        // the format goes to setValueIfChanged as null.
        latinFont.setValueIfChanged(format, toFontData(format.getLatinFont()));
        eastAsianFont.setValueIfChanged(format, toFontData(format.getEastAsianFont()));
        complexScriptFont.setValueIfChanged(format, toFontData(format.getComplexScriptFont()));
        symbolFont.setValueIfChanged(format, toFontData(format.getSymbolFont()));

        String language = format.getLanguageId();
        languageTag.setValueIf(language != null && language.length() > 0, format, language);
        String alternative = format.getAlternativeLanguageId();
        alternativeLanguageId.setValueIf(alternative != null && alternative.length() > 0, format, alternative);

        // getExtendedFlags is called again for the value, so it must return a non-null object both
        // times.
        if (format.getExtendedFlags() != null && format.getExtendedFlags().getValue() != 0)
        {
            extendedFlags = format.getExtendedFlags().getValue();
        }

        // The fill is kept in a local because the autoColor test below reads its fill type again.
        FillFormat fill = (FillFormat)format.getFillFormat();
        fillFormat.loadFromFormat(fill);
        underlineFillFormat.loadFromFormat((FillFormat)format.getUnderlineFillFormat());
        // A missing line or underline line format leaves the inherited line data as it was.
        if (format.getLineFormat() != null)
        {
            lineFormat.loadFrom((LineFormatImpl)format.getLineFormat());
        }
        if (format.getUnderlineLineFormat() != null)
        {
            underlineLineFormat.loadFrom((LineFormatImpl)format.getUnderlineLineFormat());
        }
        EffectFormatImpl effects = (EffectFormatImpl)format.getEffectFormat();
        if (effects != null && effects.isEnabled())
        {
            // An effect list of the format replaces the inherited one as a whole.
            effectFormat.loadFrom(effects);
        }
        // A format without a highlight colour leaves the inherited highlight in place.
        if (format.getHighlightColor() != null)
        {
            highlightColor.setColor((ColorFormatImpl)format.getHighlightColor());
        }

        // Tests the format's own height for NaN, separately from whether setValueIfChanged took
        // it; for example, a format height of 24 clears autoFontSize, while NaN leaves it as it
        // was.
        if (!Float.isNaN(format.getFontHeight()))
        {
            autoFontSize = false;
        }
        if (format.getLatinFont() != null)
        {
            autoFont = false;
        }
        // For example, fill type -1 with bold 1 clears autoColor, and so does a fill type of 0
        // with bold -1; a null fill with bold -1 leaves it unchanged.
        if ((fill != null && fill.getFillType() != -1) || format.getFontBold() != -1)
        {
            autoColor = false;
        }

        // findAncestor reports through its return value whether a Cell lies above the format and
        // puts the match into the array. isCellEnabled only turns true here and never back to
        // false, except through reset or copyFromBase.
        Cell[] cell = new Cell[1];
        if (ParentLookup.findAncestor(Cell.class, format, cell))
        {
            isCellEnabled = true;
        }
    }

    /**
     * Same step as fillFromBase; ChartPortionEffectiveData adds the title flag to it.
     */
    void applyFormatInternal(BasePortionFormat format)
    {
        fillFromBase(format);
    }

    /**
     * Keeps format as the source the values were taken from.
     */
    void attachFormat(BasePortionFormat format)
    {
        load(format);
    }

    /**
     * Takes over all values of source.
     */
    void copyFromBase(BasePortionEffectiveData source)
    {
        // Each plain value is copied into the existing holder; the nested fill, line and effect
        // data are copied in place, and the highlight inherits the source's colour.
        fontBold.copyValueFrom(source.fontBold);
        fontItalic.copyValueFrom(source.fontItalic);
        kumimoji.copyValueFrom(source.kumimoji);
        normaliseHeight.copyValueFrom(source.normaliseHeight);
        proofDisabled.copyValueFrom(source.proofDisabled);
        fontUnderline.copyValueFrom(source.fontUnderline);
        textCapType.copyValueFrom(source.textCapType);
        strikethroughType.copyValueFrom(source.strikethroughType);
        extraFlag.copyValueFrom(source.extraFlag);
        hardUnderlineLine.copyValueFrom(source.hardUnderlineLine);
        hardUnderlineFill.copyValueFrom(source.hardUnderlineFill);
        fontHeight.copyValueFrom(source.fontHeight);
        escapement.copyValueFrom(source.escapement);
        kerningMinimalSize.copyValueFrom(source.kerningMinimalSize);
        spacing.copyValueFrom(source.spacing);
        latinFont.copyValueFrom(source.latinFont);
        eastAsianFont.copyValueFrom(source.eastAsianFont);
        complexScriptFont.copyValueFrom(source.complexScriptFont);
        symbolFont.copyValueFrom(source.symbolFont);
        languageTag.copyValueFrom(source.languageTag);
        alternativeLanguageId.copyValueFrom(source.alternativeLanguageId);
        extendedFlags = source.extendedFlags;
        fillFormat.copyData(source.fillFormat);
        underlineFillFormat.copyData(source.underlineFillFormat);
        lineFormat.copyFrom(source.lineFormat);
        underlineLineFormat.copyFrom(source.underlineLineFormat);
        effectFormat.copyFrom(source.effectFormat);
        highlightColor.inheritFrom(source.highlightColor);
        autoFontSize = source.autoFontSize;
        autoFont = source.autoFont;
        autoColor = source.autoColor;
        // The cell flag is copied too, so a format outside any table still reports isCellEnabled
        // when the data it inherited from did.
        isCellEnabled = source.isCellEnabled;
    }

    /**
     * Whether other holds the same values.
     */
    boolean isEqualData(BasePortionEffectiveData other)
    {
        // A null other is never equal. The auto flags and isCellEnabled are not compared, so two
        // results differing only in those count as equal.
        if (other == null)
        {
            return false;
        }
        return same(fontBold, other.fontBold) && same(fontItalic, other.fontItalic)
            && same(kumimoji, other.kumimoji) && same(normaliseHeight, other.normaliseHeight)
            && same(proofDisabled, other.proofDisabled) && same(fontUnderline, other.fontUnderline)
            && same(textCapType, other.textCapType) && same(strikethroughType, other.strikethroughType)
            && same(extraFlag, other.extraFlag) && same(hardUnderlineLine, other.hardUnderlineLine)
            && same(hardUnderlineFill, other.hardUnderlineFill) && same(fontHeight, other.fontHeight)
            && same(escapement, other.escapement) && same(kerningMinimalSize, other.kerningMinimalSize)
            && same(spacing, other.spacing) && same(latinFont, other.latinFont)
            && same(eastAsianFont, other.eastAsianFont) && same(complexScriptFont, other.complexScriptFont)
            && same(symbolFont, other.symbolFont) && same(languageTag, other.languageTag)
            && same(alternativeLanguageId, other.alternativeLanguageId)
            && extendedFlags == other.extendedFlags
            && fillFormat.equalsFillFormat(other.fillFormat)
            && underlineFillFormat.equalsFillFormat(other.underlineFillFormat)
            && lineFormat.equalsEffective(other.lineFormat)
            && underlineLineFormat.equalsEffective(other.underlineLineFormat)
            && effectFormat.isEqualTo(other.effectFormat)
            && highlightColor.equals(other.highlightColor);
    }

    /**
     * Only delegates to isEqualData.
     */
    boolean isSameAs(BasePortionEffectiveData other)
    {
        return isEqualData(other);
    }

    /**
     * Compares only the held values through ObjectUtil.areEqual, not any other state of the
     * holders.
     */
    private static <T> boolean same(EquatableValue<T> a, EquatableValue<T> b)
    {
        return ObjectUtil.areEqual(a.getValue(), b.getValue());
    }

    /*
     * The comparing ring of BaseEffectiveData reaches the portion comparison through these names.
     */
    @Override
    boolean equalsData(BaseEffectiveData other)
    {
        // The chain runs equalsData, isEqualBase, isSameData, isSameAs, isEqualData; an other that
        // is not portion data gives false at the instanceof test in isSameData.
        return isEqualBase(other);
    }

    boolean isEqualBase(BaseEffectiveData other)
    {
        return isSameData(other);
    }

    boolean isSameData(BaseEffectiveData other)
    {
        return other instanceof BasePortionEffectiveData && isSameAs((BasePortionEffectiveData)other);
    }

    /*
     * The copying ring reaches copyFromBase.
     */
    @Override
    void copyFromData(BaseEffectiveData source)
    {
        // The cast requires portion data; any other BaseEffectiveData throws ClassCastException
        // here.
        copyFromBase((BasePortionEffectiveData)source);
    }

    /**
     * Applies the overrides that depend on the format's owner; the base has none, so only the
     * format is kept and true is returned as for a fresh load.
     */
    @Override
    boolean loadFlaggedObject(Object format, boolean withDefaults)
    {
        return applyTo(format, withDefaults);
    }

    /**
     * A portion format goes to the overload below, which attaches it; any other object is only
     * loaded. Both paths return true.
     */
    boolean applyTo(Object format, boolean withDefaults)
    {
        if (format instanceof BasePortionFormat)
        {
            return applyTo((BasePortionFormat)format, withDefaults);
        }
        load(format);
        return true;
    }

    boolean applyTo(BasePortionFormat format, boolean withDefaults)
    {
        attachFormat(format);
        return true;
    }

    /**
     * Last step of a resolve: the theme fonts of the slide the format is on are put in place.
     */
    @Override
    boolean applyStyleFonts(Object source)
    {
        // The base step runs before the fonts are resolved; the result reports only what the base
        // step changed.
        boolean changed = super.applyStyleFonts(source);
        resolveFontDatas(getPresentationComponent());
        return changed;
    }

    /**
     * Resolves the scheme colours of the fills, lines, effects and highlight.
     */
    @Override
    void resolveStyledColors(IBaseSlide slide, FormatColorPair styleColor)
    {
        // Every nested part is resolved against the same slide and style colour, in this order.
        fillFormat.resolveStyledColors(slide, styleColor);
        underlineFillFormat.resolveStyledColors(slide, styleColor);
        lineFormat.resolveStyledColors(slide, styleColor);
        underlineLineFormat.resolveStyledColors(slide, styleColor);
        effectFormat.resolveStyledColors(slide, styleColor);
        highlightColor.resolve(slide, styleColor);
    }

    /**
     * Puts the resolved Latin font (a theme font, or the one found by the subclass) in place and
     * replaces the theme font references ("+mn-lt", "+mj-ea", ...) of the other fonts by the
     * fonts of the slide's theme. Unset fonts take the theme's minor fonts.
     */
    void applyFontDatas(IBaseSlide slide, IFontData latin)
    {
        // Without a slide, the theme is null and is still passed on to resolveFromTheme.
        IThemeEffectiveData theme = slide != null ? slide.createThemeEffective() : null;
        if (latin != null)
        {
            // A Latin font given by the caller replaces whatever Latin font the chain produced,
            // before the theme references are resolved.
            latinFont.setValueOnly(toFontData(latin));
        }
        resolveThemeFont(latinFont, theme, "+mn-lt");
        resolveThemeFont(eastAsianFont, theme, "+mn-ea");
        resolveThemeFont(complexScriptFont, theme, "+mn-cs");
        if (symbolFont.getValue() != null)
        {
            // A null reference means no fallback, so only a set symbol font is resolved.
            resolveThemeFont(symbolFont, theme, null);
        }
        // The nested line, fill and effect data resolve their own font data against the same
        // slide.
        lineFormat.resolveFontDatas(slide);
        fillFormat.resolveFontDatas(slide);
        effectFormat.resolveFontDatas(slide);
    }

    /**
     * Only delegates to applyFontDatas.
     */
    void applyFontData(IBaseSlide slide, IFontData latin)
    {
        applyFontDatas(slide, latin);
    }

    /**
     * For example, an unset Latin font with "+mn-lt" becomes new FontData("+mn-lt") and is
     * resolved from the theme; when resolveFromTheme returns null, the unresolved FontData itself
     * is stored, so the holder never ends up null on this path.
     */
    private static void resolveThemeFont(EquatableValue<FontData> font, IThemeEffectiveData theme, String unsetReference)
    {
        FontData value = font.getValue();
        if (value == null)
        {
            if (unsetReference == null)
            {
                return;
            }
            value = new FontData(unsetReference);
        }
        FontData resolved = value.resolveFromTheme(theme);
        font.setValueOnly(resolved != null ? resolved : value);
    }

    /**
     * A FontData instance is stored as the same object; any other IFontData is wrapped in a new
     * FontData.
     */
    private static FontData toFontData(IFontData font)
    {
        if (font == null)
        {
            return null;
        }
        return font instanceof FontData ? (FontData)font : new FontData(font);
    }

    /*
     * The values, read as IPortionFormatEffectiveData gives them.
     */
    public final boolean getFontBold()
    {
        // Each boolean getter is true only for a stored 1.
        return isOn(fontBold);
    }

    public final boolean getFontItalic()
    {
        return isOn(fontItalic);
    }

    public final boolean getKumimoji()
    {
        return isOn(kumimoji);
    }

    public final boolean getNormaliseHeight()
    {
        return isOn(normaliseHeight);
    }

    public final boolean getProofDisabled()
    {
        return isOn(proofDisabled);
    }

    public final boolean isHardUnderlineLine()
    {
        return isOn(hardUnderlineLine);
    }

    public final boolean isHardUnderlineFill()
    {
        return isOn(hardUnderlineFill);
    }

    /**
     * Null, -1 (unset) and 0 all give false; only 1 gives true.
     */
    private static boolean isOn(EquatableValue<Byte> value)
    {
        return value.getValue() != null && value.getValue().byteValue() == 1;
    }

    /**
     * Returns the raw byte, so an unresolved value comes back as -1, the unset marker.
     */
    public final byte getFontUnderline()
    {
        return fontUnderline.getValue();
    }

    public final byte getTextCapType()
    {
        return textCapType.getValue();
    }

    public final byte getStrikethroughType()
    {
        return strikethroughType.getValue();
    }

    /**
     * NaN when no format and no defaults gave a height; initDefaults makes it 18.
     */
    public final float getFontHeight()
    {
        return fontHeight.getValue();
    }

    /**
     * This and the next two getters only delegate to getFontHeight.
     */
    final float getFontHeightValue()
    {
        return getFontHeight();
    }

    final float getFontHeightInternal()
    {
        return getFontHeight();
    }

    final float getEffectiveFontHeight()
    {
        return getFontHeight();
    }

    /**
     * The cast truncates toward zero: 33.7 gives 33, -33.7 gives -33, and NaN gives 0.
     */
    public final int getEscapement()
    {
        return (int)escapement.getValue().floatValue();
    }

    public final float getKerningMinimalSize()
    {
        return kerningMinimalSize.getValue();
    }

    /**
     * Truncated like the escapement, so a spacing of 1.9 reads as 1.
     */
    public final int getSpacing()
    {
        return (int)spacing.getValue().floatValue();
    }

    public final IFontData getLatinFont()
    {
        return latinFont.getValue();
    }

    public final IFontData getEastAsianFont()
    {
        return eastAsianFont.getValue();
    }

    public final IFontData getComplexScriptFont()
    {
        return complexScriptFont.getValue();
    }

    public final IFontData getSymbolFont()
    {
        return symbolFont.getValue();
    }

    /**
     * Returns the language tag held in languageTag, not a separate code.
     */
    public final String getLanguageId()
    {
        return languageTag.getValue();
    }

    public final String getAlternativeLanguageId()
    {
        return alternativeLanguageId.getValue();
    }

    /**
     * Returns the raw flags, 0 when no format set any.
     */
    final long getExtendedFlagsValue()
    {
        return extendedFlags;
    }

    public final IFillFormatEffectiveData getFillFormat()
    {
        return fillFormat;
    }

    public final IFillFormatEffectiveData getUnderlineFillFormat()
    {
        return underlineFillFormat;
    }

    public final ILineFormatEffectiveData getLineFormat()
    {
        return lineFormat;
    }

    public final ILineFormatEffectiveData getUnderlineLineFormat()
    {
        return underlineLineFormat;
    }

    public final IEffectFormatEffectiveData getEffectFormat()
    {
        return effectFormat;
    }

    /**
     * Returns the live resolution object, so changes made through it change this result.
     */
    final ColorResolution getHighlightColorData()
    {
        return highlightColor;
    }

    /**
     * The resolved highlight (back) colour, empty before the colours are resolved.
     */
    final ArgbColor getHighlightArgb()
    {
        // The resolved colour is read only after resolveStyledColors has run; before that this
        // returns ArgbColor.EMPTY.
        return highlightColor.isResolved() ? highlightColor.getResolvedValue() : ArgbColor.EMPTY;
    }

    /**
     * Only delegates to getHighlightArgb.
     */
    final ArgbColor getBackArgbColor()
    {
        return getHighlightArgb();
    }
}
