/*
 * Stores the character formatting of a text portion and keeps it in step with a version counter
 * and a cached summary. The small enumerated settings share one packed int. The four fonts are ids
 * into a font table that is resolved from the parent presentation component when the object is
 * built. Size, kerning, escapement and spacing are floats that use NaN for not defined, and the
 * line, fill, effect and highlight settings live in owned component objects. Most setters write,
 * and bump the local version, only when the value changes, and they clear cacheValid for the
 * values that hasNonDefaultProperties caches; getVersion adds the component versions to the local
 * counter. The copy, merge and fill methods move values between formats, or from effective data,
 * and each uses its own test for what counts as defined.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.values.ValueHelper;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;

/// <summary>
/// Represents a generic portion format. This class is abstract.
/// </summary>
abstract class BasePortionFormat implements IBasePortionFormat, IVersionedComponent
{
    /**
     * Packs the small enumerated properties: bits 0-1 bold, 2-3 italic, 4-5 kumimoji, 6-7
     * normalise height, 8-9 proof disabled, 10-14 underline, 15-16 text cap, 17-18 strikethrough,
     * bit 19 a single flag, 20-21 hard underline line and 22-23 hard underline fill. Each
     * multi-bit field stores its value plus one, so a zero field reads as -1. The start value 0x02
     * << 18 equals 1 << 19, so only bit 19 is set and every multi-bit field reads -1.
     */
    private int flags = (0x02 << 18);
    /**
     * Empty when no font is set; otherwise holds the id returned by the font table's getOrAddFont,
     * and the getters use only its low 16 bits as the entry index. All four id fields are replaced
     * with new Nullable objects and are never changed in place.
     */
    private com.aspose.slides.ms.System.Nullable<Integer> latinFontId = new com.aspose.slides.ms.System.Nullable<Integer>(); 
    private com.aspose.slides.ms.System.Nullable<Integer> eastAsianFontId = new com.aspose.slides.ms.System.Nullable<Integer>(); 
    private com.aspose.slides.ms.System.Nullable<Integer> complexScriptFontId = new com.aspose.slides.ms.System.Nullable<Integer>();
    private com.aspose.slides.ms.System.Nullable<Integer> symbolFontId = new com.aspose.slides.ms.System.Nullable<Integer>(); 
    /**
     * NaN means not defined for this field and the next three; the copy and fill methods test for
     * NaN to tell defined values from missing ones.
     */
    protected float fontHeight;
    protected float kerningMinimalSize;
    protected float escapement;
    protected float spacing;
    /**
     * null means not defined for both language fields; the setters store an empty string as null.
     */
    protected String languageId = null;
    protected String alternativeLanguageId = null;
    /**
     * Read and written only through isDirty and setDirty; no other method in this class touches
     * it.
     */
    private boolean dirty = false;

    /**
     * Holds the cached part of hasNonDefaultProperties: empty means not yet computed, otherwise it
     * holds the result of the scalar, packed-value, highlight and complex-script-font checks. The
     * setters in this class for the values that check reads reset it to empty. Changes made
     * through the highlight colour object do not pass through this class.
     */
    protected com.aspose.slides.ms.System.Nullable<Boolean> cacheValid 
        = new com.aspose.slides.ms.System.Nullable<Boolean>();

    /**
     * Owned component formats; the fields are final, so callers get and change the same objects
     * for the life of this format, and each object's version feeds getVersion.
     */
    private final LineFormatImpl lineFormat;
    private final FillFormat fillFormat ;
    private final EffectFormatImpl effectFormat;
    private final ColorFormatImpl highlightColor;
    private final LineFormatImpl underlineLineFormat;
    private final FillFormat underlineFillFormat;
    /**
     * Resolved once in each constructor from the parent component found at that moment; setParent
     * does not rebind it. The four font id fields index into this table.
     */
    private final FontCollection fontTable;
    /**
     * A second set of flag bits kept outside flags; the merge, copy and equality code handles it
     * as one 32-bit value.
     */
    private final PortionValueHolder extendedFlags;

    private PresentationParent parent;
    /**
     * Caches the nearest IPresentationComponent ancestor of parent, filled lazily by
     * getParent_IPresentationComponent; null means not yet found.
     */
    private IPresentationComponent parentComponent;

    /**
     * Gives a format made without an owner its owner; the cached component is looked up anew.
     */
    final void setParent(PresentationParent value)
    {
        parent = value;
        parentComponent = null;
    }

    private ParagraphFormatImpl paragraphFormat;

    /**
     * Local change counter, raised only by bumpVersion; getVersion adds it to the component
     * versions.
     */
    private long version;

    /**
     * Takes the component formats from the caller instead of creating them. The four float fields
     * are not assigned here, so they start at 0 rather than NaN, and copyDefinedTo and the fill
     * methods treat them as defined values.
     */
    BasePortionFormat(PresentationParent parent, LineFormatImpl lf, 
        FillFormat ff, LineFormatImpl underlineLF, 
        FillFormat underlineFF, EffectFormatImpl ef, 
        ColorFormatImpl hc, PortionValueHolder extendedFlags)
    {
        this.parent = parent;
        lineFormat = lf;
        fillFormat = ff;
        underlineLineFormat = underlineLF;
        underlineFillFormat = underlineFF;
        highlightColor = hc;
        effectFormat = ef;

        this.extendedFlags = extendedFlags;

        // parent is assigned first because this lookup walks up from it to find the component
        // whose font cache is used.
        fontTable = ComponentCaches.getFontCache(getParent_IPresentationComponent());
    }

    /**
     * Builds its own component formats with this format as their owner.
     */
    protected BasePortionFormat(PresentationParent parent)
    {
        this.parent = parent;
        // NaN marks the four float properties as not defined, which the copy and fill methods rely
        // on.
        fontHeight = Float.NaN;
        kerningMinimalSize = Float.NaN;
        escapement = Float.NaN;
        spacing = Float.NaN;
        lineFormat = new LineFormatImpl(this);
        fillFormat = new FillFormat(this);
        underlineLineFormat = new LineFormatImpl(this);
        underlineFillFormat = new FillFormat(this);
        highlightColor = new ColorFormatImpl(this);
        effectFormat = new EffectFormatImpl(this);
        fontTable = ComponentCaches.getFontCache(getParent_IPresentationComponent());
        extendedFlags = new PortionValueHolder(this);
    }

    /**
     * Builds a format with no parent, so parent is still null when the font cache lookup runs.
     * Each field gets the same value its initialiser already gives it.
     */
    protected BasePortionFormat()
    {
        flags = 0x02 << 18;
        fontHeight = Float.NaN;
        kerningMinimalSize = Float.NaN;
        escapement = Float.NaN;
        spacing = Float.NaN;
        languageId = null;
        alternativeLanguageId = null;
        dirty = false;
        // Empty, as with the field initialiser: hasNonDefaultProperties computes the cached part
        // on its first call.
        cacheValid = new com.aspose.slides.ms.System.Nullable<Boolean>();

        lineFormat = new LineFormatImpl(this);
        fillFormat = new FillFormat(this);

        underlineLineFormat = new LineFormatImpl(this);
        underlineFillFormat = new FillFormat(this);

        highlightColor = new ColorFormatImpl(this);

        effectFormat = new EffectFormatImpl(this);

        fontTable = ComponentCaches.getFontCache(getParent_IPresentationComponent());

        extendedFlags = new PortionValueHolder(this);
    }

    /// <summary>
    /// Gets the line formating of the portion.
    /// </summary>
    @Override
    public final ILineFormat getLineFormat()
    {
        return lineFormat;
    }

    /// <summary>
    /// Gets the fill formating of the portion.
    /// </summary>
    @Override
    public final IFillFormat getFillFormat()
    {
        return fillFormat;
    }

    /// <summary>
    /// Gets the effects used for the portion.
    /// </summary>
    @Override
    public final IEffectFormat getEffectFormat()
    {
        return effectFormat;
    }

    /// <summary>
    /// Gets the highlight color.
    /// </summary>
    @Override
    public final IColorFormat getHighlightColor()
    {
        return highlightColor;
    }

    /// <summary>
    /// Gets the line formating of the portion's underline.
    /// </summary>
    @Override
    public final ILineFormat getUnderlineLineFormat()
    {
        return underlineLineFormat;
    }

    /// <summary>
    /// Gets the fill formating of the portion's underline.
    /// </summary>
    @Override
    public final IFillFormat getUnderlineFillFormat()
    {
        return underlineFillFormat;
    }

    /// <summary>
    /// Gets if the portion is bold.
    /// </summary>
    @Override
    public final byte getFontBold()
    {
        // Reads bits 0-1 of flags and returns -1 when not defined. The italic, kumimoji,
        // normalise-height and proof getters below work the same way on bits 2, 4, 6 and 8.
        return getTriState(0);
    }

    /// <summary>
    /// Sets if the portion is bold.
    /// </summary>
    @Override
    public final void setFontBold(byte value)
    {
        // Compares first, so an unchanged value leaves the version alone. The value must fit the
        // two-bit field (-1 to 2), because setTriState does not mask what it writes. Bold is not
        // read by hasNonDefaultProperties, so the cache is kept.
        if (getTriState(0) != value)
        {
            setTriState(0, value);
            bumpVersion();
        }
    }

    /// <summary>
    /// Gets if the portion is italic.
    /// </summary>
    @Override
    public final byte getFontItalic()
    {
        return getTriState(2);
    }

    /// <summary>
    /// Sets if the portion is italic.
    /// </summary>
    @Override
    public final void setFontItalic(byte value)
    {
        // Bits 2-3; like bold, italic does not feed the cached check, so only the version changes.
        if (getTriState(2) != value)
        {
            setTriState(2, value);
            bumpVersion();
        }
    }

    /// <summary>
    /// Gets text vertical type.
    /// </summary>
    @Override
    public final byte getKumimoji()
    {
        return getTriState(4);
    }

    /// <summary>
    /// Sets text vertical type.
    /// </summary>
    @Override
    public final void setKumimoji(byte value)
    {
        // Bits 4-5; same pattern as bold, with no cache reset.
        if (getTriState(4) != value)
        {
            setTriState(4, value);
            bumpVersion();
        }
    }

    /***
     * Gets if use of portionHeight to set the default size of the text whould be normalized to difference 
     * between distance of top and baseline at default size and portionHeight.
     */
    @Override
    public final byte getNormaliseHeight()
    {
        return getTriState(6);
    }

    /***
     * Sets if use of portionHeight to set the default size of the text whould be normalized to difference 
     * between distance of top and baseline at default size and portionHeight.
     */
    @Override
    public final void setNormaliseHeight(byte value)
    {
        // The cache is reset because hasNonDefaultProperties treats a value of 1 as non-default.
        if (getTriState(6) != value)
        {
            setTriState(6, value);
            bumpVersion();
            cacheValid = new com.aspose.slides.ms.System.Nullable<Boolean>();
        }
    }

    /// <summary>
    /// If this attribute is true, the text displayed shall not be checked for any spelling or grammatical issues.
    /// </summary>
    @Override
    public final byte getProofDisabled()
    {
        return getTriState(8);
    }

    /// <summary>
    /// If this attribute is true, the text displayed shall not be checked for any spelling or grammatical issues.
    /// </summary>
    @Override
    public final void setProofDisabled(byte value)
    {
        // Bits 8-9; the version moves only on a real change.
        if (getTriState(8) != value)
        {
            setTriState(8, value);
            bumpVersion();
        }
        // The cache is reset on every call, including when the value is unchanged, although proof
        // disabled itself is not read by hasNonDefaultProperties.
        cacheValid = new com.aspose.slides.ms.System.Nullable<Boolean>();
    }

    /// <summary>
    /// Gets text Underline.
    /// </summary>
    @Override
    public final byte getFontUnderline()
    {
        // A five-bit field at bits 10-14, so values -1 to 30 fit; hasNonDefaultProperties counts
        // any value above 2 as non-default.
        return getFiveState(10);
    }

    /// <summary>
    /// Sets text Underline.
    /// </summary>
    @Override
    public final void setFontUnderline(byte value)
    {
        // Setting an underline of 3 or more makes the cached check true, hence the reset on
        // change.
        if (getFiveState(10) != value)
        {
            setFiveState(10, value);
            bumpVersion();
            cacheValid = new com.aspose.slides.ms.System.Nullable<Boolean>();
        }
    }

    /// <summary>
    /// Gets text capitalization type.
    /// </summary>
    @Override
    public final byte getTextCapType()
    {
        // Bits 15-16; getTriStateChecked decodes exactly as getTriState does. Any value above 0
        // counts as non-default in hasNonDefaultProperties.
        return getTriStateChecked(15);
    }

    /// <summary>
    /// Sets text capitalization type.
    /// </summary>
    @Override
    public final void setTextCapType(byte value)
    {
        if (getTriStateChecked(15) != value)
        {
            setTriStateChecked(15, value);
            bumpVersion();
            cacheValid = new com.aspose.slides.ms.System.Nullable<Boolean>();
        }
    }

    /// <summary>
    /// Gets text strikethrough type.
    /// </summary>
    @Override
    public final byte getStrikethroughType()
    {
        // Bits 17-18, just below the single flag at bit 19; any value above 0 counts as
        // non-default.
        return getTriStateChecked(17);
    }

    /// <summary>
    /// Sets text strikethrough type.
    /// </summary>
    @Override
    public final void setStrikethroughType(byte value)
    {
        if (getTriStateChecked(17) != value)
        {
            setTriStateChecked(17, value);
            bumpVersion();
            cacheValid = new com.aspose.slides.ms.System.Nullable<Boolean>();
        }
    }

    /**
     * Indicates whether the value of getUnderlineLineFormat() property was set explicitly; -1 when not defined.
     */
    @Override
    public final byte isHardUnderlineLine()
    {
        return getTriState(20);
    }

    /**
     * Sets whether the value of getUnderlineLineFormat() property was set explicitly. Setting it to 1 gives an
     * undefined underline fill the NoFill type.
     */
    @Override
    public final void setHardUnderlineLine(byte value)
    {
        // Bits 20-21. With value 1, the underline line's own fill format, not underlineFillFormat,
        // is given NoFill when its type is NotDefined, so that line ends up with a concrete fill.
        // Other values leave the fill as it is.
        if (getTriState(20) != value)
        {
            setTriState(20, value);
            if ((value == 1) && (underlineLineFormat.getFillFormat().getFillType() == FillType.NotDefined))
                underlineLineFormat.getFillFormat().setFillType(FillType.NoFill);

            bumpVersion();
        }
    }

    /**
     * Indicates whether the value of getUnderlineFillFormat() property was set explicitly; -1 when not defined.
     */
    @Override
    public final byte isHardUnderlineFill()
    {
        return getTriState(22);
    }

    /**
     * Sets whether the value of getUnderlineFillFormat() property was set explicitly. Setting it to 1 gives an
     * undefined underline fill the NoFill type.
     */
    @Override
    public final void setHardUnderlineFill(byte value)
    {
        // Bits 22-23. With value 1, underlineFillFormat itself is given NoFill when its type is
        // NotDefined.
        if (getTriState(22) != value)
        {
            setTriState(22, value);
            if ((value == 1) && (underlineFillFormat.getFillType() == FillType.NotDefined))
                underlineFillFormat.setFillType(FillType.NoFill);

            bumpVersion();
        }
    }

    /// <summary>
    /// Gets font size in points.
    /// </summary>
    @Override
    public final float getFontHeight()
    {
        // NaN when not defined; values stored through the setter are between 1 and 4000.
        return fontHeight;
    }

    /// <summary>
    /// Sets default font size in points.
    /// </summary>
    @Override
    public final void setFontHeight(float value)
    {
        // Clamps to 1..4000 before comparing, so 0.5 becomes 1 and 5000 becomes 4000, and setting
        // 5000 while 4000 is stored changes nothing. A stored NaN never equals the new value, so
        // the first set always counts as a change.
        float prevHeight = fontHeight;

        fontHeight = ValueHelper.clamp(value, 1.0F, 4000.0F);
        if (fontHeight != prevHeight)
        {
            // On a change, the version is bumped, the cache is reset, and the nearest TextFrame
            // ancestor, if there is one, has its TextFrameFormatImpl cache reset.
            bumpVersion();
            cacheValid = new com.aspose.slides.ms.System.Nullable<Boolean>();
            // A one-element array used as an out parameter; findAncestor's boolean result decides
            // whether slot 0 is used.
            TextFrame[] tf = { null };
            if (ParentLookup.findAncestor(TextFrame.class, parent, tf)) 
                    ((TextFrameFormatImpl)tf[0].getTextFrameFormat()).resetCache();
        }
    }

    /// <summary>
    /// Gets latin font used for the portion.
    /// </summary>
    @Override
    public final IFontData getLatinFont()
    {
        // An empty id means no font and gives null. Otherwise the low 16 bits select the table
        // entry, so an id of 0x00010003 reads entry 3.
        if (!latinFontId.hasValue())
            return null;

        return getFontTable().getFontEntry(latinFontId.getValue().intValue() & 0xffff).getFontData();
    }

    /// <summary>
    /// Sets latin font used for the portion.
    /// </summary>
    @Override
    public final void setLatinFont(IFontData value)
    {
        if (value != null)
        {
            // Font kind 0 is used for Latin and for the symbol font; East Asian uses 1, complex
            // script 2. The version is bumped on every call, even when the same font is set again.
            latinFontId = new com.aspose.slides.ms.System.Nullable<Integer>(getFontTable().getOrAddFont(0, 
                value));
        }
        else
            latinFontId = new com.aspose.slides.ms.System.Nullable<Integer>();

        bumpVersion();
    }

    /// <summary>
    /// Gets East Asian font used for the portion.
    /// </summary>
    @Override
    public final IFontData getEastAsianFont()
    {
        // Same lookup as the Latin getter, on the East Asian id.
        if (!eastAsianFontId.hasValue())
            return null;

        return getFontTable().getFontEntry(eastAsianFontId.getValue().intValue() & 0xffff).getFontData();
    }

    /// <summary>
    /// Sets East Asian font used for the portion.
    /// </summary>
    @Override
    public final void setEastAsianFont(IFontData value)
    {
        // Asks the font table for kind 1. A null value clears the id, and the version is bumped
        // even if the same font was already set. The cache is kept because the East Asian font is
        // not checked by hasNonDefaultProperties.
        if (value != null)
            eastAsianFontId = new com.aspose.slides.ms.System.Nullable<Integer>(getFontTable().getOrAddFont(1, 
                value));
        else
            eastAsianFontId = new com.aspose.slides.ms.System.Nullable<Integer>();

        bumpVersion();
    }

    /// <summary>
    /// Gets complex script font used for the portion.
    /// </summary>
    @Override
    public final IFontData getComplexScriptFont()
    {
        // Same lookup as the Latin getter, on the complex script id.
        if (!complexScriptFontId.hasValue())
            return null;

        return getFontTable().getFontEntry(complexScriptFontId.getValue().intValue() & 0xffff).getFontData();
    }

    /// <summary>
    /// Sets complex script font used for the portion.
    /// </summary>
    @Override
    public final void setComplexScriptFont(IFontData value)
    {
        // Uses font kind 2. The cache is reset because hasNonDefaultProperties checks whether the
        // complex script font id is set.
        if (value != null)
            complexScriptFontId = new com.aspose.slides.ms.System.Nullable<Integer>(getFontTable().getOrAddFont(2, 
                    value));
        else
            complexScriptFontId = new com.aspose.slides.ms.System.Nullable<Integer>();

        bumpVersion();
        cacheValid = new com.aspose.slides.ms.System.Nullable<Boolean>();
    }

    /// <summary>
    /// Gets symbol font used for the portion.
    /// </summary>
    @Override
    public final IFontData getSymbolFont()
    {
        // Same lookup as the Latin getter, on the symbol id.
        if (!symbolFontId.hasValue())
            return null;

        return getFontTable().getFontEntry(symbolFontId.getValue().intValue() & 0xffff).getFontData();
    }

    /// <summary>
    /// Sets symbol font used for the portion.
    /// </summary>
    @Override
    public final void setSymbolFont(IFontData value)
    {
        if (value != null) 
            symbolFontId = new com.aspose.slides.ms.System.Nullable<Integer>(getFontTable().getOrAddFont(
                    0, 
                    value));
        else
            symbolFontId = new com.aspose.slides.ms.System.Nullable<Integer>();

        bumpVersion();
    }

    /// <summary>
    /// Gets the escapement setting for the font.
    /// </summary>
    @Override
    public final float getEscapement()
    {
        return escapement;
    }

    /// <summary>
    /// Sets the escapement setting for the font.
    /// </summary>
    @Override
    public final void setEscapement(float value)
    {
        // Stored without clamping. NaN never compares equal, so setting NaN over NaN still bumps
        // the version. Escapement is not read by the cached check, so the cache is kept.
        if (escapement != value)
        {
            escapement = value;
            bumpVersion();
        }
    }

    /// <summary>
    /// Gets if and at what point a string of text shall be kerned (adjusting the spacing between specific pairs of characters to improve readability).
    /// </summary>
    @Override
    public final float getKerningMinimalSize()
    {
        return kerningMinimalSize;

    }

    /// <summary>
    /// Sets if and at what point a string of text shall be kerned (adjusting the spacing between specific pairs of characters to improve readability).
    /// The value is clamped to the range 0 to 4000.
    /// </summary>
    @Override
    public final void setKerningMinimalSize(float value)
    {
        // The comparison uses the raw value while the stored one is clamped, so with 4000 stored,
        // passing 5000 bumps the version again and stores 4000 once more. A negative value is
        // stored as 0.
        if (kerningMinimalSize != value)
        {
            kerningMinimalSize = ValueHelper.clamp(value, 0.0F, 4000.0F);
            bumpVersion();
            cacheValid = new com.aspose.slides.ms.System.Nullable<Boolean>();
        }
    }

    /// <summary>
    /// Gets the language identifier.
    /// </summary>
    @Override
    public final String getLanguageId()
    {
        return languageId;
    }

    /// <summary>
    /// Sets the language identifier.
    /// </summary>
    @Override
    public final void setLanguageId(String value)
    {
        // Empty input is stored as null, so both mean not defined and switching between them does
        // not bump the version.
        if ((value != null) && (value.length() == 0))
            value = null;

        // equalsOrdinal compares by character codes, so ids that differ only in letter case count
        // as a change.
        if (!StringHelper.equalsOrdinal(languageId, value))
        {
            languageId = value;
            bumpVersion();
        }
    }

    /// <summary>
    /// Gets the alternative language identifier.
    /// </summary>
    @Override
    public final String getAlternativeLanguageId()
    {
        return alternativeLanguageId;
    }

    /// <summary>
    /// Sets the alternative language identifier.
    /// </summary>
    @Override
    public final void setAlternativeLanguageId(String value)
    {
        // Applies the same empty-to-null rule and ordinal comparison as setLanguageId.
        if ((value != null) && (value.length() == 0))
            value = null;

        if (!StringHelper.equalsOrdinal(alternativeLanguageId, value))
        {
            alternativeLanguageId = value;
            bumpVersion();
        }
    }

    /// <summary>
    /// Gets the character spacing. 0 represents normal/default spacing.
    /// </summary>
    @Override
    public final float getSpacing()
    {
        return spacing;
    }

    /// <summary>
    /// Sets the character spacing. Values are clamped to the range -1000 to 1000.
    /// </summary>
    @Override
    public final void setSpacing(float value)
    {
        // Clamped to -1000..1000 after the raw comparison, so 1500 over a stored 1000 still bumps
        // the version. Any non-zero spacing makes the cached check true, hence the cache reset.
        if (spacing != value)
        {
            spacing = ValueHelper.clamp(value, -1000.0F, 1000.0F);
            bumpVersion();
            cacheValid = new com.aspose.slides.ms.System.Nullable<Boolean>();
        }
    }

    /// <summary>
    /// Gets the parent presentation component.
    /// </summary>
    @Override
    public final IPresentationComponent getParent_IPresentationComponent()
    {
        // Looks up the ancestor once and caches it. While no ancestor is found the field stays
        // null, so each call searches again. The array seeds the out parameter with the current
        // null value.
        if (parentComponent == null)
        {
            IPresentationComponent[] out = { parentComponent };
            ParentLookup.findAncestor(IPresentationComponent.class, parent, out);
            parentComponent = out[0];
        }

        return parentComponent;
    }


    /**
     * Returns the raw packed bits, including every two-bit field, the underline field and bit 19;
     * mergeFrom and equals compare and copy them as one int.
     */
    final int getFlags() 
    {
        return flags;
    }

    /**
     * Replaces all packed fields at once, without bumping the version or resetting the cache;
     * mergeFrom does both afterwards.
     */
    final void setFlags(int value)
    {
        flags = value;
    }

    final FontCollection getFontTable() { return fontTable; }

    final void setParagraphFormat(ParagraphFormatImpl value)
    {
        paragraphFormat = value;
    }

    final boolean isDirty()
    {
        return dirty;
    }

    final void setDirty(boolean value)
    {
        dirty = value;
    }


    /**
     * The fill, line and effect checks run on every call and are never cached; only the checks
     * that follow are stored in cacheValid. A true result from any component format returns early
     * and leaves the cache untouched.
     */
    boolean hasNonDefaultProperties()
    {
        if (fillFormat.hasNonDefaultProperties())
            return true;
        if (lineFormat.hasNonDefaultProperties())
            return true;
        if (!effectFormat.isNoEffects())
            return true;

        if (!cacheValid.hasValue())
        {
            // The cached part starts from false and ORs in each check. cacheValid holds a value
            // from here on, so every conditional below takes its first branch.
            cacheValid = new com.aspose.slides.ms.System.Nullable<Boolean>(false);

            // A fractional size counts as non-default: 18.5 % 1 is 0.5, giving true, while 18 % 1
            // is 0 and adds nothing. A NaN size is skipped.
            if (!FloatHelper.isNaN(getFontHeight()))
            {
                cacheValid = cacheValid.hasValue() ? 
                    new com.aspose.slides.ms.System.Nullable<Boolean>(
                    cacheValid.getValueOrNew(boolean.class) || ((getFontHeight() % 1) != 0))
                    : new com.aspose.slides.ms.System.Nullable<Boolean>();
            }

            // Any defined spacing other than 0 counts, such as 2 or -1; NaN is skipped.
            if (!FloatHelper.isNaN(getSpacing()))
            {
                cacheValid = cacheValid.hasValue() ? 
                    new com.aspose.slides.ms.System.Nullable<Boolean>(
                    cacheValid.getValueOrNew(boolean.class) || (getSpacing() != 0))
                    : new com.aspose.slides.ms.System.Nullable<Boolean>();
            }

            // Kerning counts as soon as it is defined, even at 0.
            cacheValid = cacheValid.hasValue() ? 
                    new com.aspose.slides.ms.System.Nullable<Boolean>(
                    cacheValid.getValueOrNew(boolean.class) || !FloatHelper.isNaN(getKerningMinimalSize())) 
                    : new com.aspose.slides.ms.System.Nullable<Boolean>();

            // Strikethrough and caps count for any value above 0; -1 and 0 do not.
            cacheValid = cacheValid.hasValue() ? 
                    new com.aspose.slides.ms.System.Nullable<Boolean>(
                    cacheValid.getValueOrNew(boolean.class) || getStrikethroughType() > 0) 
                    : new com.aspose.slides.ms.System.Nullable<Boolean>();

            cacheValid = cacheValid.hasValue() ? 
                    new com.aspose.slides.ms.System.Nullable<Boolean>(
                    cacheValid.getValueOrNew(boolean.class) || getTextCapType() > 0) 
                    : new com.aspose.slides.ms.System.Nullable<Boolean>();

            // Underline values -1 to 2 count as default; 3 or more counts as non-default.
            cacheValid = cacheValid.hasValue() ? 
                    new com.aspose.slides.ms.System.Nullable<Boolean>(
                    cacheValid.getValueOrNew(boolean.class) || getFontUnderline() > 2) 
                    : new com.aspose.slides.ms.System.Nullable<Boolean>();

            // Normalise height counts only when it equals 1.
            cacheValid = cacheValid.hasValue() ? 
                    new com.aspose.slides.ms.System.Nullable<Boolean>(
                    cacheValid.getValueOrNew(boolean.class) || getNormaliseHeight() == 1) 
                    : new com.aspose.slides.ms.System.Nullable<Boolean>();

            // Any defined highlight colour type counts.
            cacheValid = cacheValid.hasValue() ? 
                    new com.aspose.slides.ms.System.Nullable<Boolean>(
                    cacheValid.getValueOrNew(boolean.class) || getHighlightColor().getColorType() != ColorType.NotDefined) 
                    : new com.aspose.slides.ms.System.Nullable<Boolean>();

            // A complex script font counts when its id is set and its low 16 bits are not 0xffff,
            // so an id of 0x0005 counts and 0xffff does not.
            cacheValid = cacheValid.hasValue() ? 
                    new com.aspose.slides.ms.System.Nullable<Boolean>(
                    cacheValid.getValueOrNew(boolean.class) || (getComplexScriptFontId().hasValue() && ((getComplexScriptFontId().getValue().intValue() & 0xffff) != 0xffff)))
                    : new com.aspose.slides.ms.System.Nullable<Boolean>();
        }

        // cacheValid always holds a value here, either from this call or from an earlier one.
        return cacheValid.getValue().booleanValue();
    }


    /// <summary>
    /// Gets the holder of the extended flag bits.
    /// </summary>
    final PortionValueHolder getExtendedFlags()
    {
        return extendedFlags;
    }

    /**
     * Overwrites every value from the effective data; each Nullable read with getValue must hold a
     * value. Scalars are assigned directly, bypassing clamping. The font setters each bump the
     * version, and one more bump and a cache reset follow at the end.
     */
    void copyFrom(PortionFormatEffectiveData effectivePf)
    {
        // Component formats are overwritten first, from the matching sub-objects of the effective
        // data.
        lineFormat.applyLineData(effectivePf.lineFormat);
        fillFormat.copyFrom(effectivePf.fillFormat);
        effectFormat.copyFromEffective(effectivePf.effectFormat);
        highlightColor.setColorValue(effectivePf.getHighlightArgb());
        underlineLineFormat.applyLineData(effectivePf.underlineLineFormat);
        underlineFillFormat.copyFrom(effectivePf.underlineFillFormat);

        getExtendedFlags().setValue(effectivePf.getExtendedFlagsValue());

        // Bit offsets match the getters above. Each value must fit its field, because setTriState,
        // setTriStateChecked and setFiveState do not mask the input.
        setTriState(0, effectivePf.fontBold.getValue().byteValue());
        setTriState(2, effectivePf.fontItalic.getValue().byteValue());
        setTriState(4, effectivePf.kumimoji.getValue().byteValue());
        setTriState(6, effectivePf.normaliseHeight.getValue().byteValue());
        setTriState(8, effectivePf.proofDisabled.getValue().byteValue());
        setFiveState(10, effectivePf.fontUnderline.getValue().byteValue());
        setTriStateChecked(15, effectivePf.textCapType.getValue().byteValue());
        setTriStateChecked(17, effectivePf.strikethroughType.getValue().byteValue());
        // Bit 19 is a plain flag, set only when the effective value is exactly 1.
        setFlag(19, effectivePf.extraFlag.getValue().byteValue() == 1);
        setTriState(20, effectivePf.hardUnderlineLine.getValue().byteValue());
        setTriState(22, effectivePf.hardUnderlineFill.getValue().byteValue());

        // Assigned directly, so setFontHeight's clamp is skipped and no TextFrame cache is reset.
        fontHeight = effectivePf.fontHeight.getValue().floatValue();
        // The font setters register each font in this format's own font table, so the stored ids
        // are valid here even when the fonts came from elsewhere.
        setLatinFont(effectivePf.latinFont.getValue());
        setEastAsianFont(effectivePf.eastAsianFont.getValue());
        setComplexScriptFont(effectivePf.complexScriptFont.getValue());
        setSymbolFont(effectivePf.symbolFont.getValue());

        escapement = effectivePf.escapement.getValue().floatValue();
        kerningMinimalSize = effectivePf.kerningMinimalSize.getValue().floatValue();
        languageId = effectivePf.getLanguageId();
        alternativeLanguageId = effectivePf.alternativeLanguageId.getValue();
        spacing = effectivePf.spacing.getValue().floatValue();

        bumpVersion();
        cacheValid = new com.aspose.slides.ms.System.Nullable<Boolean>();
    }

    /**
     * Copies the flags and the scalar values, but not the line, fill, effect, highlight and font settings.
     */
    void copyFromLite(PortionFormatEffectiveData effectivePf)
    {
        // Component formats and font ids keep their current values; only the packed bits, the
        // extended flags, the floats and the strings are overwritten.
        getExtendedFlags().setValue(effectivePf.getExtendedFlagsValue());

        setTriState(0, effectivePf.fontBold.getValue().byteValue());
        setTriState(2, effectivePf.fontItalic.getValue().byteValue());
        setTriState(4, effectivePf.kumimoji.getValue().byteValue());
        setTriState(6, effectivePf.normaliseHeight.getValue().byteValue());
        setTriState(8, effectivePf.proofDisabled.getValue().byteValue());
        setFiveState(10, effectivePf.fontUnderline.getValue().byteValue());
        setTriStateChecked(15, effectivePf.textCapType.getValue().byteValue());
        setTriStateChecked(17, effectivePf.strikethroughType.getValue().byteValue());
        setFlag(19, effectivePf.extraFlag.getValue().byteValue() == 1);
        setTriState(20, effectivePf.hardUnderlineLine.getValue().byteValue());
        setTriState(22, effectivePf.hardUnderlineFill.getValue().byteValue());

        // As in copyFrom, the floats skip clamping and the TextFrame cache reset.
        fontHeight = effectivePf.fontHeight.getValue().floatValue();
        escapement = effectivePf.escapement.getValue().floatValue();
        kerningMinimalSize = effectivePf.kerningMinimalSize.getValue().floatValue();
        languageId = effectivePf.getLanguageId();
        alternativeLanguageId = effectivePf.alternativeLanguageId.getValue();
        spacing = effectivePf.spacing.getValue().floatValue();

        // This bump covers all the changes above, since none of them goes through a setter that
        // bumps the version.
        bumpVersion();
        cacheValid = new com.aspose.slides.ms.System.Nullable<Boolean>();
    }

    /**
     * Overwrites every property with other's value, whether that value is defined or not. The
     * packed flags and extended flags are taken over only when other is a BasePortionFormat or a
     * HyperlinkPortionFormat; for any other implementation they keep their current values. Scalars
     * are taken as they are, NaN and null included.
     */
    void mergeFrom(IBasePortionFormat other)
    {
        if (TypeCasts.isInstance2(other, BasePortionFormat.class))
        {
            setFlags(((BasePortionFormat)other).getFlags());
            getExtendedFlags().setValue(((BasePortionFormat)other).getExtendedFlags().getValue());
        }
        else if (TypeCasts.isInstance2(other, HyperlinkPortionFormat.class))
        {
            setFlags(((HyperlinkPortionFormat)other).getFlags());
            getExtendedFlags().setValue(((HyperlinkPortionFormat)other).getExtendedFlags().getValue());
            // Font data holders are copied only when both this and other are
            // HyperlinkPortionFormat.
            if (TypeCasts.isInstance2(this, HyperlinkPortionFormat.class)) {
                ((HyperlinkPortionFormat)this).getFontDataHolder().setFont(((HyperlinkPortionFormat)other).getFontDataHolder().getFont());
                ((HyperlinkPortionFormat)this).getFontDataHolder().setFontFlags(((HyperlinkPortionFormat)other).getFontDataHolder().getFontFlags());
            }
        }


        // Going through the setters registers each font in this format's font table. A null font
        // in other clears the matching id here, and each call bumps the version.
        setLatinFont(other.getLatinFont());
        setEastAsianFont(other.getEastAsianFont());
        setComplexScriptFont(other.getComplexScriptFont());
        setSymbolFont(other.getSymbolFont());

        // The line formats use setValue and the fills and effects use copyFrom, each taking over
        // other's full state.
        lineFormat.setValue(other.getLineFormat());
        underlineLineFormat.setValue(other.getUnderlineLineFormat());
        fillFormat.copyFrom(other.getFillFormat());
        effectFormat.copyFrom(other.getEffectFormat());
        underlineFillFormat.copyFrom(other.getUnderlineFillFormat());
        highlightColor.setValue(other.getHighlightColor());


        // Assigned directly, bypassing the setters' clamping; the cache is reset at the end.
        fontHeight = other.getFontHeight();
        kerningMinimalSize = other.getKerningMinimalSize();
        escapement = other.getEscapement();
        spacing = other.getSpacing();
        languageId = other.getLanguageId();
        alternativeLanguageId = other.getAlternativeLanguageId();
        bumpVersion();
        cacheValid = new com.aspose.slides.ms.System.Nullable<Boolean>();
    }

    /// <summary>
    /// Takes over the values of the given format that differ from the default hyperlink portion format.
    /// </summary>
    void copyNonDefaultTo(IBasePortionFormat target)
    {
        // Values flow from target into this format. Fonts are compared by reference with the
        // default instance's fonts, so an equal but distinct font object still counts as different
        // and is copied.
        if (target.getLatinFont() != HyperlinkPortionFormat.defaultInstance.getLatinFont())
            setLatinFont(target.getLatinFont());
        if (target.getEastAsianFont() != HyperlinkPortionFormat.defaultInstance.getEastAsianFont())
            setEastAsianFont(target.getEastAsianFont());
        if (target.getComplexScriptFont() != HyperlinkPortionFormat.defaultInstance.getComplexScriptFont())
            setComplexScriptFont(target.getComplexScriptFont());
        if (target.getSymbolFont() != HyperlinkPortionFormat.defaultInstance.getSymbolFont())
            setSymbolFont(target.getSymbolFont());
        // Component formats are compared with objectEquals and copied only when they differ from
        // the default instance's.
        if (!ValueHelper.objectEquals(target.getLineFormat(), HyperlinkPortionFormat.defaultInstance.getLineFormat()))
            lineFormat.setValue(target.getLineFormat());
        if (!ValueHelper.objectEquals(target.getUnderlineLineFormat(), HyperlinkPortionFormat.defaultInstance.getUnderlineLineFormat()))
            underlineLineFormat.setValue(target.getUnderlineLineFormat());
        if (!ValueHelper.objectEquals(target.getFillFormat(), HyperlinkPortionFormat.defaultInstance.getFillFormat()))
            fillFormat.copyFrom(target.getFillFormat());
        if (!ValueHelper.objectEquals(target.getUnderlineFillFormat(), HyperlinkPortionFormat.defaultInstance.getUnderlineFillFormat()))
            underlineFillFormat.copyFrom(target.getUnderlineFillFormat());
        if (!ValueHelper.objectEquals(target.getEffectFormat(), HyperlinkPortionFormat.defaultInstance.getEffectFormat()))
            effectFormat.copyFrom(target.getEffectFormat());
        if (!ValueHelper.objectEquals(target.getHighlightColor(), HyperlinkPortionFormat.defaultInstance.getHighlightColor()))
            highlightColor.setValue(target.getHighlightColor());
        // Floats and strings are assigned directly, without clamping, when valueEquals or
        // equalsOrdinal finds a difference.
        if (!ValueHelper.valueEquals(target.getFontHeight(), HyperlinkPortionFormat.defaultInstance.getFontHeight()))
            fontHeight = target.getFontHeight();
        if (!ValueHelper.valueEquals(target.getKerningMinimalSize(), HyperlinkPortionFormat.defaultInstance.getKerningMinimalSize()))
            kerningMinimalSize = target.getKerningMinimalSize();
        if (!ValueHelper.valueEquals(target.getEscapement(), HyperlinkPortionFormat.defaultInstance.getEscapement()))
            escapement = target.getEscapement();
        if (!ValueHelper.valueEquals(target.getSpacing(), HyperlinkPortionFormat.defaultInstance.getSpacing()))
            spacing = target.getSpacing();
        if (!StringHelper.equalsOrdinal(target.getLanguageId(), HyperlinkPortionFormat.defaultInstance.getLanguageId()))
            languageId = target.getLanguageId();
        if (!StringHelper.equalsOrdinal(target.getAlternativeLanguageId(), HyperlinkPortionFormat.defaultInstance.getAlternativeLanguageId()))
            alternativeLanguageId = target.getAlternativeLanguageId();

        // The packed values go through setters, each of which bumps the version only if this
        // format's value actually changes; setProofDisabled also resets the cache on every call.
        if (!ValueHelper.valueEquals(target.getFontBold(), HyperlinkPortionFormat.defaultInstance.getFontBold()))
            setFontBold(target.getFontBold());
        if (!ValueHelper.valueEquals(target.getFontItalic(), HyperlinkPortionFormat.defaultInstance.getFontItalic()))
            setFontItalic(target.getFontItalic());
        if (!ValueHelper.valueEquals(target.getKumimoji(), HyperlinkPortionFormat.defaultInstance.getKumimoji()))
            setKumimoji(target.getKumimoji());
        if (!ValueHelper.valueEquals(target.getNormaliseHeight(), HyperlinkPortionFormat.defaultInstance.getNormaliseHeight()))
            setNormaliseHeight(target.getNormaliseHeight());
        if (!ValueHelper.valueEquals(target.getProofDisabled(), HyperlinkPortionFormat.defaultInstance.getProofDisabled()))
            setProofDisabled(target.getProofDisabled());

        if (target.getFontUnderline() != HyperlinkPortionFormat.defaultInstance.getFontUnderline())
            setFontUnderline(target.getFontUnderline());

        if (target.getTextCapType() != HyperlinkPortionFormat.defaultInstance.getTextCapType())
            setTextCapType(target.getTextCapType());
        if (target.getStrikethroughType() != HyperlinkPortionFormat.defaultInstance.getStrikethroughType())
            setStrikethroughType(target.getStrikethroughType());

        // Taking over a hard underline flag of 1 through these setters can also set NoFill on the
        // underline line fill or the underline fill, as the setters do.
        if (target.isHardUnderlineLine() != HyperlinkPortionFormat.defaultInstance.isHardUnderlineLine())
            setHardUnderlineLine(target.isHardUnderlineLine());

        if (target.isHardUnderlineFill() != HyperlinkPortionFormat.defaultInstance.isHardUnderlineFill())
            setHardUnderlineFill(target.isHardUnderlineFill());

        // target is cast to HyperlinkPortionFormat here, so a target of any other type throws
        // ClassCastException at this point, after all the changes above have been applied. The
        // extended flags are compared as unsigned 32-bit values.
        if ((((HyperlinkPortionFormat)target).getExtendedFlags().getValue() & 0xFFFFFFFFL) != (HyperlinkPortionFormat.defaultInstance.getExtendedFlags().getValue() & 0xFFFFFFFFL))
            getExtendedFlags().setValue(((HyperlinkPortionFormat)target).getExtendedFlags().getValue());

        bumpVersion();
        cacheValid = new com.aspose.slides.ms.System.Nullable<Boolean>();
    }

    /// <summary>
    /// Copies the defined values of this format to the given format.
    /// </summary>
    void copyDefinedTo(IBasePortionFormat target)
    {
        // Pushes this format's defined values into target through target's own setters, so target
        // applies its clamping, version bumps and cache resets. A null font, a NotDefined fill or
        // colour, a line format reporting isFormatNotDefined, a NaN float, a null string or -1 for
        // a packed value counts as undefined and leaves target's value untouched. The packed bit
        // 19 and the extended flags are not copied.
        if(getLatinFont() != null) target.setLatinFont(getLatinFont());

        if (getEastAsianFont() != null) target.setEastAsianFont(getEastAsianFont());

        if(getComplexScriptFont() != null) target.setComplexScriptFont(getComplexScriptFont());

        if(getSymbolFont() != null) target.setSymbolFont(getSymbolFont());

        // target's line, fill, effect and highlight formats must be the concrete LineFormat,
        // FillFormat, EffectFormat and ColorFormatImpl types for these casts.
        if (!lineFormat.isFormatNotDefined()) ((LineFormatImpl)target.getLineFormat()).setValue(lineFormat);

        if (!underlineLineFormat.isFormatNotDefined()) ((LineFormatImpl)target.getUnderlineLineFormat()).setValue(underlineLineFormat);

        if (fillFormat.getFillType() != FillType.NotDefined) ((FillFormat)target.getFillFormat()).setValue(fillFormat);

        if (underlineFillFormat.getFillType() != FillType.NotDefined) ((FillFormat)target.getUnderlineFillFormat()).setValue(underlineFillFormat);

        if (effectFormat != null) ((EffectFormatImpl)target.getEffectFormat()).copyFrom(effectFormat);

        if (highlightColor.getColorType() != ColorType.NotDefined) ((ColorFormatImpl)target.getHighlightColor()).setValue(highlightColor);

        // target.setFontHeight clamps, so a height of 0.5 here arrives in target as 1.
        if(!FloatHelper.isNaN(fontHeight)) target.setFontHeight(fontHeight);

        if (!FloatHelper.isNaN(kerningMinimalSize)) target.setKerningMinimalSize(kerningMinimalSize);

        if (!FloatHelper.isNaN(escapement)) target.setEscapement(escapement);

        if (!FloatHelper.isNaN(spacing)) target.setSpacing(spacing);
        
        if (languageId != null) target.setLanguageId(languageId);

        if (alternativeLanguageId != null) target.setAlternativeLanguageId(alternativeLanguageId);

        // Only values other than -1 are pushed, and target's setter skips the write when it
        // already holds the same value.
        if (getFontBold() != -1) target.setFontBold(getFontBold());
        if (getFontItalic() != -1) target.setFontItalic(getFontItalic());
        if (getKumimoji() != -1) target.setKumimoji(getKumimoji());
        if (getNormaliseHeight() != -1) target.setNormaliseHeight(getNormaliseHeight());
        if (getProofDisabled() != -1) target.setProofDisabled(getProofDisabled());

        if (getFontUnderline() != -1) target.setFontUnderline(getFontUnderline());
        if (getTextCapType() != -1) target.setTextCapType(getTextCapType());
        if (getStrikethroughType() != -1) target.setStrikethroughType(getStrikethroughType());

        if (isHardUnderlineLine() != -1) target.setHardUnderlineLine(isHardUnderlineLine());
        if (isHardUnderlineFill() != -1) target.setHardUnderlineFill(isHardUnderlineFill());   
    }

    /// <summary>
    /// Fills the undefined values of this format from the given format.
    /// </summary>
    void fillMissingFrom(IBasePortionFormat target)
    {
        // Fonts are handled as one group: only when all four are unset are all four taken from
        // target, nulls included. If any one is set, none are taken.
        if (getLatinFont() == null && getEastAsianFont() ==  null &&getComplexScriptFont() == null &&getSymbolFont() == null)
        {
            setLatinFont(target.getLatinFont());
            setEastAsianFont(target.getEastAsianFont());
            setComplexScriptFont(target.getComplexScriptFont());
            setSymbolFont(target.getSymbolFont());
        }

        // Line formats count as missing when they report isFormatNotDefined, and fills when their
        // type is NotDefined.
        if (lineFormat.isFormatNotDefined()) lineFormat.setValue(target.getLineFormat());
        if (underlineLineFormat.isFormatNotDefined()) underlineLineFormat.setValue(target.getUnderlineLineFormat());
        if (fillFormat.getFillType() == FillType.NotDefined) fillFormat.copyFrom(target.getFillFormat());

        // The effect format has no undefined marker, so it counts as missing when it equals the
        // effect format of the default HyperlinkPortionFormat.
        if (ValueHelper.objectEquals(effectFormat, HyperlinkPortionFormat.defaultInstance.getEffectFormat()))
            effectFormat.copyFrom(target.getEffectFormat());

        if (underlineFillFormat.getFillType() == FillType.NotDefined) underlineFillFormat.copyFrom(target.getUnderlineFillFormat());
        if (highlightColor.getColorType() == ColorType.NotDefined) highlightColor.setValue(target.getHighlightColor());

        // Missing floats and strings are assigned directly, without clamping; a NaN or null in
        // target stays NaN or null here.
        if (FloatHelper.isNaN(fontHeight)) fontHeight = target.getFontHeight();
        if (FloatHelper.isNaN(kerningMinimalSize)) kerningMinimalSize = target.getKerningMinimalSize();
        if (FloatHelper.isNaN(escapement)) escapement = target.getEscapement();
        if (FloatHelper.isNaN(spacing)) spacing = target.getSpacing();
        if (languageId == null) languageId = target.getLanguageId();
        if (alternativeLanguageId == null) alternativeLanguageId = target.getAlternativeLanguageId();

        // -1 marks a missing packed value; target's value, -1 included, is written through the
        // matching setter.
        if (getFontBold() == -1) setFontBold(target.getFontBold());
        if (getFontItalic() == -1) setFontItalic(target.getFontItalic());
        if (getKumimoji() == -1) setKumimoji(target.getKumimoji());
        if (getNormaliseHeight() == -1) setNormaliseHeight(target.getNormaliseHeight());
        if (getProofDisabled() == -1) setProofDisabled(target.getProofDisabled());

        if (getFontUnderline() == -1) setFontUnderline(target.getFontUnderline());
        if (getTextCapType() == -1) setTextCapType(target.getTextCapType());
        if (getStrikethroughType() == -1) setStrikethroughType(target.getStrikethroughType());

        if (isHardUnderlineLine() == -1) setHardUnderlineLine(target.isHardUnderlineLine());
        if (isHardUnderlineFill() == -1) setHardUnderlineFill(target.isHardUnderlineFill());

    }

    /// <summary>
    /// Fills the undefined values of this format from the given effective data.
    /// </summary>
    void fillMissingFromEffective(IPortionFormatEffectiveData target)
    {
        // Uses the same all-or-nothing font rule as fillMissingFrom, reading the fonts from the
        // effective data.
        if (getLatinFont() == null && getEastAsianFont() == null && getComplexScriptFont() == null && getSymbolFont() == null)
        {
            setLatinFont(target.getLatinFont());
            setEastAsianFont(target.getEastAsianFont());
            setComplexScriptFont(target.getComplexScriptFont());
            setSymbolFont(target.getSymbolFont());
        }

        // Missing line formats take the effective line data through applyLineData.
        if (lineFormat.isFormatNotDefined()) 
            lineFormat.applyLineData(target.getLineFormat());
        if (underlineLineFormat.isFormatNotDefined()) 
            underlineLineFormat.applyLineData(target.getUnderlineLineFormat());
        // Unlike the line formats, a fill is taken over only when target's fill is defined, so
        // this fill stays NotDefined, without a copy, when target's is NotDefined too.
        if (fillFormat.getFillType() == FillType.NotDefined) 
            if (target.getFillFormat().getFillType() != FillType.NotDefined)
                fillFormat.copyFrom(target.getFillFormat());
        if (underlineFillFormat.getFillType() == FillType.NotDefined) 
            if (target.getUnderlineFillFormat().getFillType() != FillType.NotDefined)
                underlineFillFormat.copyFrom(target.getUnderlineFillFormat());
        // target must be a PortionFormatEffectiveData for these casts. The highlight is set from
        // its ARGB value and the height from its raw height value, with no clamping.
        if (highlightColor.getColorType() == ColorType.NotDefined) 
            highlightColor.setColorValue(((PortionFormatEffectiveData)target).getHighlightArgb());
        if (FloatHelper.isNaN(fontHeight)) 
            fontHeight = ((PortionFormatEffectiveData)target).getFontHeightValue();
        if (FloatHelper.isNaN(kerningMinimalSize)) 
            kerningMinimalSize = target.getKerningMinimalSize();
        if (FloatHelper.isNaN(escapement)) 
            escapement = target.getEscapement();
        if (FloatHelper.isNaN(spacing)) 
            spacing = target.getSpacing();
        if (languageId == null) 
            languageId = target.getLanguageId();
        if (alternativeLanguageId == null) 
            alternativeLanguageId = target.getAlternativeLanguageId();

        // The effective data reports booleans, mapped to 1 for true and 0 for false, so after this
        // step the value is never -1.
        if (getFontBold() == -1) 
            setFontBold(target.getFontBold() ? (byte)1 : (byte)0);
        if (getFontItalic() == -1) 
            setFontItalic(target.getFontItalic() ? (byte)1 : (byte)0);
        if (getKumimoji() == -1) 
            setKumimoji(target.getKumimoji() ? (byte)1 : (byte)0);
        if (getNormaliseHeight() == -1) 
            setNormaliseHeight(target.getNormaliseHeight() ? (byte)1 : (byte)0);
        if (getProofDisabled() == -1) 
            setProofDisabled(target.getProofDisabled() ? (byte)1 : (byte)0);

        // Underline, caps and strikethrough come over as bytes, without conversion.
        if (getFontUnderline() == -1) 
            setFontUnderline(target.getFontUnderline());
        if (getTextCapType() == -1) 
            setTextCapType(target.getTextCapType());
        if (getStrikethroughType() == -1) 
            setStrikethroughType(target.getStrikethroughType());

        // A hard underline flag filled as 1 also goes through the setter's NoFill rule for an
        // undefined underline fill.
        if (isHardUnderlineLine() == -1) 
            setHardUnderlineLine(target.isHardUnderlineLine() ? (byte)1 : (byte)0);
        if (isHardUnderlineFill() == -1) 
            setHardUnderlineFill(target.isHardUnderlineFill() ? (byte)1 : (byte)0);
    }

    /**
     * Adds this format's counter and six component counters as unsigned 32-bit values and keeps
     * the low 32 bits. For example, 3 here, 2 in the line format and 0 elsewhere give 5. A single
     * increment in any of them raises the result by one, modulo 2^32. The extended flag holder,
     * the font table and the dirty flag are not part of the sum.
     */
    @Override
    public final long getVersion()
    {
        return ((version & 0xFFFFFFFFL) 
            + (lineFormat.getVersion() & 0xFFFFFFFFL) 
            + (fillFormat.getVersion() & 0xFFFFFFFFL)
            + (effectFormat.getVersion() & 0xFFFFFFFFL)
            + (highlightColor.getVersion() & 0xFFFFFFFFL)
            + (underlineLineFormat.getVersion() & 0xFFFFFFFFL)
            + (underlineFillFormat.getVersion() & 0xFFFFFFFFL)
            ) & 0xFFFFFFFFL;
    }

    /**
     * The counter only ever grows; getVersion uses just its low 32 bits.
     */
    protected final void bumpVersion() { ++version; }

    /**
     * Whether the fonts of this format may be told apart by their font table ids (see
     * getBaseFonts) instead of by the fonts themselves; false unless set. Inferred: only formats
     * that share one font table can be compared this way.
     */
    private com.aspose.slides.ms.System.Nullable<Boolean> useBaseFonts = new com.aspose.slides.ms.System.Nullable<Boolean>(false);

    final com.aspose.slides.ms.System.Nullable<Boolean> getUseBaseFonts()
    {
        return useBaseFonts;
    }

    final void setUseBaseFonts(com.aspose.slides.ms.System.Nullable<Boolean> value)
    {
        useBaseFonts = value;
    }

    /**
     * The font table ids of the four fonts of this format.
     */
    final PortionFontIds getBaseFonts()
    {
        // Each call builds a new PortionFontIds from the current Nullable objects. This class only
        // replaces those objects and never changes them in place, so the result does not follow
        // later font changes.
        return new PortionFontIds(latinFontId, eastAsianFontId, complexScriptFontId, symbolFontId);
    }

    /**
     * Returns the raw id, including any bits above the low 16 that the font getters mask off.
     */
    final com.aspose.slides.ms.System.Nullable<Integer> getLatinFontId()
    {
        return latinFontId;
    }

    final com.aspose.slides.ms.System.Nullable<Integer> getEastAsianFontId()
    {
        return eastAsianFontId;
    }

    final com.aspose.slides.ms.System.Nullable<Integer> getComplexScriptFontId(){
        return complexScriptFontId;
    }

    final com.aspose.slides.ms.System.Nullable<Integer> getSymbolFontId()
    {
        return symbolFontId;
    }

    // Two-bit value stored with an offset of one, so that -1 means "not defined".
    protected final byte getTriState(int bitNum)
    {
        // If bold is stored as 1, bits 0-1 hold 2, and (2 & 3) - 1 gives 1. Widening to long and
        // masking with 0xFFFFFFFF keeps a set bit 31 from sign-extending before the shift.
        return (byte)((((long)flags & ((long)3 << bitNum) & 0xFFFFFFFFL) >> bitNum) - 1);
    }

    /**
     * Clears the two bits, then ORs in value + 1 without masking it. -1 writes 0 and 2 writes 3,
     * but 3 would write 4 and spill into the next field. For example, setTriState(2, 1) clears
     * bits 2-3 and ORs in 2 << 2 = 8.
     */
    protected final void setTriState(int bitNum, byte value)
    {
        flags &= ~(3 << bitNum);
        flags |= (value + 1) << bitNum;
    }

    /**
     * Tests a single bit; bit 19 is the only single-bit field this class writes.
     */
    protected final boolean isFlagSet(int bitNum)
    {
        return (flags & (1 << bitNum)) != 0;
    }

    /**
     * Used for bit 19 by the copy methods; no other bits change.
     */
    protected final void setFlag(int bitNum, boolean value)
    {
        if (value)
            flags |= (1 << bitNum);
        else
            flags &= ~(1 << bitNum);
    }


    /**
     * Same decoding as getTriState; used for text cap at bit 15 and strikethrough at bit 17.
     */
    protected final byte getTriStateChecked(int bitNum)
    {
        return (byte)((((long)flags & ((long)3 << bitNum) & 0xFFFFFFFFL) >> bitNum) - 1);
    }

    /**
     * Same write as setTriState, with the same rule that the value must be -1 to 2.
     */
    protected final void setTriStateChecked(int bitNum, byte value)
    {
        flags &= ~(3 << bitNum);
        flags |= (value + 1) << bitNum;
    }

    // Five-bit value stored with an offset of one, so that -1 means "not defined".
    protected final byte getFiveState(int bitNum)
    {
        // For example, an underline of 3 is stored as 4 in bits 10-14 (4 << 10 = 4096) and reads
        // back as 4 - 1 = 3.
        return (byte)((((long)flags & ((long)31 << bitNum) & 0xFFFFFFFFL) >> bitNum) - 1);
    }

    protected final void setFiveState(int bitNum, byte value)
    {
        // As with setTriState, the input is not masked, so the value must be -1 to 30 to stay
        // inside bits bitNum to bitNum + 4.
        flags &= ~(31 << bitNum);
        flags |= (value + 1) << bitNum;
    }

    @Override
    public final PresentationParent getParent_Immediate()
    {
        return parent;
    }

    /**
     * Two formats are equal when their packed and extended flags match and all sixteen listed
     * properties match; the flag check applies only if pf is one of the three concrete types
     * tested. Fonts are compared as font data objects rather than ids, so formats with different
     * font tables can still be equal. For any other IBasePortionFormat the flag check is skipped,
     * so bold, underline and the other packed values play no part. Version, dirty state and parent
     * are never compared.
     */
    @Override
    public boolean equals(Object obj)
    {
        IBasePortionFormat pf = TypeCasts.cast(obj, IBasePortionFormat.class);

        if (pf == null)
            return false;

        // Extended flags are compared as unsigned 32-bit values on both sides.
        if (TypeCasts.isInstance2(pf, BasePortionFormat.class))
        {
            if (getFlags() != ((BasePortionFormat)pf).getFlags()
                    || ((getExtendedFlags().getValue() & 0xFFFFFFFFL) 
                    != (((BasePortionFormat)pf).getExtendedFlags().getValue() & 0xFFFFFFFFL)))
                return false;
        }
        else if (TypeCasts.isInstance2(pf, HyperlinkPortionFormat.class))
        {
            if (getFlags() != ((HyperlinkPortionFormat)pf).getFlags()
                    || ((getExtendedFlags().getValue() & 0xFFFFFFFFL)
                    != (((HyperlinkPortionFormat)pf).getExtendedFlags().getValue() & 0xFFFFFFFFL)))
                return false;
        }
        else if (TypeCasts.isInstance2(pf, ChartPortionFormat.class))
        {
            if (getFlags() != ((ChartPortionFormat)pf).getFlags()
                    || ((getExtendedFlags().getValue() & 0xFFFFFFFFL)
                    != (((ChartPortionFormat)pf).getExtendedFlags().getValue() & 0xFFFFFFFFL)))
                return false;
        }

        //portion properties
        if (ValueHelper.objectEquals(getLineFormat(), pf.getLineFormat())
                && ValueHelper.objectEquals(getFillFormat(), pf.getFillFormat())
                && ValueHelper.objectEquals(getEffectFormat(), pf.getEffectFormat())
                && ValueHelper.objectEquals(getHighlightColor(), pf.getHighlightColor())
                && ValueHelper.objectEquals(getUnderlineLineFormat(), pf.getUnderlineLineFormat())
                && ValueHelper.objectEquals(getUnderlineFillFormat(), pf.getUnderlineFillFormat())
                && ValueHelper.valueEquals(getFontHeight(), pf.getFontHeight())
                && ValueHelper.objectEquals(getLatinFont(), pf.getLatinFont())
                && ValueHelper.objectEquals(getEastAsianFont(), pf.getEastAsianFont())
                && ValueHelper.objectEquals(getComplexScriptFont(), pf.getComplexScriptFont())
                && ValueHelper.objectEquals(getSymbolFont(), pf.getSymbolFont())
                && ValueHelper.valueEquals(getEscapement(), pf.getEscapement())
                && ValueHelper.valueEquals(getKerningMinimalSize(), pf.getKerningMinimalSize())
                && StringHelper.equalsOrdinal(getLanguageId(), pf.getLanguageId())
                && StringHelper.equalsOrdinal(getAlternativeLanguageId(), pf.getAlternativeLanguageId())
                && ValueHelper.valueEquals(getSpacing(), pf.getSpacing())
           )
            return true;
        else
            return false;

    }

    @Override
    public int hashCode()
    {
        // Uses only the two language ids, which equals also requires to match ordinally, so equal
        // formats always hash alike; formats that differ only in other properties share a hash.
        return java.util.Objects.hash(getLanguageId(), getAlternativeLanguageId());
    }
}
