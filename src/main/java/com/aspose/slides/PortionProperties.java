/*
 * Holds the resolved character formatting of one text run for rendering: font name and size, the
 * bold, italic and underline flags, capitalization, escapement, fill and line styling, and the
 * shadow, glow, reflection and inner-shadow effects. The run constructor copies these out of the
 * run's effective portion format, and the presentation constructor sets fixed defaults. Both
 * constructors start with initDefaults and end with adjustForFont. A font record is built on
 * demand through the presentation's fonts manager and cached until the font name or size changes.
 * Size helpers turn the point size into line heights and em sizes at a reference resolution.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringHelper;

final class PortionProperties implements IGenericCloneable, Cloneable
{
    private boolean dirty;
    /**
     * Set only when the effective format reports a reflection, and then shapeFrame holds the frame
     * of the enclosing geometry shape.
     */
    private boolean fromShape;

    private ShapeFrame shapeFrame;

    private IReflectionEffectiveData reflection;
    private IGlowEffectiveData glow;
    private IOuterShadowEffectiveData outerShadow;
    /**
     * Outer shadow read from the format's alternate effect format; hasOuterShadow and getMetrics
     * accept either this or the primary outer shadow.
     */
    private IOuterShadowEffectiveData altOuterShadow;
    private IGlowEffectiveData altGlow;
    private IInnerShadowEffectiveData innerShadow;
    private IBaseSlide slide;

    private boolean bold;
    private boolean italic;
    private boolean underline;
    private boolean strikethrough;
    private boolean allCaps;

    /**
     * Cap type copied from the effective format; createFont passes capType == 1 to the fonts
     * manager as its last argument.
     */
    private byte capType = 0;

    /**
     * Font record built by createFont. setFontName and both setFontSize overloads set this to null
     * when the value actually changes, so the next getFont rebuilds it.
     */
    private FontFaceCandidate cachedFont = null;

    /**
     * Any non-zero escapement makes toPixels scale the em size by 0.66.
     */
    private short escapement;

    private float fontSize;
    /**
     * NaN marks it as unset; this class only stores and returns it.
     */
    private float scaleFactor = Float.NaN;

    private float charSpacing = 0.0f;

    /**
     * Resolution used by getFont, getLineHeight and getEmSize. The presentation constructor
     * replaces the default 576 with the render resolution, and the run constructor replaces it
     * with 72.
     */
    private float referenceSize = 96f * 6f;
    private ArgbColor plainMetrics = new ArgbColor();
    /**
     * Fallback color returned by getMetrics when neither outer shadow is present.
     */
    private ArgbColor defaultMetrics = ArgbColor.getBlack().copy();

    private LineStyler lineData;
    private ShapeFillParams fillData;

    private byte strikethroughType = 0;

    private String fontName;
    private String defaultFontName;
    private byte fontFamilyCode;
    /**
     * Name that restoreName returns to; the run constructor starts with it as the current font
     * name.
     */
    private String originalName;

    private Nullable<Boolean> boldOverride;
    private Nullable<Boolean> italicOverride;

    private byte styleFlags;
    /**
     * Character set stored as an unsigned value from 0 to 255.
     */
    private int language;
    private byte[] fontData;

    private final FontsManager fontFactory;
    private TextRun sourceRun;
    private float[] glyphWidths;

    private ShapeFrame initialShapeFrame;

    /**
     * Builds properties from presentation-wide defaults: Arial at 18 points and the given render
     * resolution as reference size. There is no source run, slide, line styling or effect.
     */
    public PortionProperties(Presentation presentation, float renderResolution)
    {

        initDefaults();

        this.fontFactory = presentation.getFontsManager();

        this.fontName = "Arial";
        this.defaultFontName = presentation.getLoadOptions().getDefaultRegularFont();
        this.fontSize = 18;
        ArgbColor.getPlainColor().copyTo(this.plainMetrics);

        this.referenceSize = renderResolution;

        adjustForFont();
    }

    /**
     * Copies a run's effective format into these properties. When the run has no effective format,
     * only the font identity, size and slide are kept, and the fill stays the black default from
     * initDefaults.
     */
    public PortionProperties(
        TextRun sourceRun,
        String originalFontName,
        byte fontFamilyCode,
        byte charSet,
        byte[] fontData,
        String defaultFontName,
        float sourceRunFontSize,
        ShapeFrame initialShapeFrame,
        BaseSlide slide,
        SlideRenderState s,
        byte styleFlags)
    {


        this.initDefaults();

        this.sourceRun = sourceRun;

        PortionFormatEffectiveData efmt;

        this.fontFactory = slide.getParentPresentation().getFontsManager();

        // At 72 the size helpers give a line height of fontSize * 1.2 and an em size of fontSize *
        // 0.75 when escapement is 0; for example, 20 pt gives 24 and 15.
        this.referenceSize = 72f;

        this.originalName = originalFontName;
        this.setFontName(originalName);
        this.defaultFontName = defaultFontName;
        this.fontFamilyCode = fontFamilyCode;
        // Masking with 0xFF keeps bytes above 127 positive; for example, a charSet byte of -128
        // becomes 128.
        this.language = charSet & 0xFF;
        this.fontData = fontData;
        this.styleFlags = styleFlags;

        this.initialShapeFrame = initialShapeFrame;
        this.fontSize = sourceRunFontSize;
        efmt = sourceRun.getEffectiveFormat();
        if (efmt != null)
        {
            if (FloatHelper.isNaN(this.fontSize)) //pokud dedi velikost fontu
            {
                this.fontSize = efmt.getFontHeight();
            }
            setCharSpacing(efmt.getSpacing());
            setBold(efmt.getFontBold());
            setItalic(efmt.getFontItalic());
            this.capType = efmt.getTextCapType();
            // Moves the value 0.001 away from zero before rounding, so a value exactly halfway
            // between two integers rounds away from zero; for example, 2.5 becomes 2.501 and
            // rounds to 3.
            this.escapement = TypeCasts.toShort(SystemMath.round(efmt.getEscapement() + (efmt.getEscapement() >= 0 ? .001f : -.001f)), 14);

            // Fill and line styling are built against the initial shape frame, and the new fill
            // replaces the black fill set by initDefaults.
            fillData = new ShapeFillParams(new LineRenderContext(initialShapeFrame, null, null, slide, s), efmt.getFillFormat(), (byte) 1);
            lineData = new LineStyler(new LineRenderContext(initialShapeFrame, null, null, slide, s), efmt.getLineFormat());

            // Only a positive strikethrough type replaces the default 0.
            if (efmt.getStrikethroughType() > 0)
                strikethroughType = efmt.getStrikethroughType();

            setOuterShadow(efmt.getEffectFormat().getOuterShadowEffect());
            setAltOuterShadow(efmt.altEffectFormat.getOuterShadowEffect());
            setReflection(efmt.getEffectFormat().getReflectionEffect());
            setGlow(efmt.getEffectFormat().getGlowEffect());
            setAltGlow(efmt.altEffectFormat.getGlowEffect());
            setInnerShadow(efmt.getEffectFormat().getInnerShadowEffect());

            if (getOuterShadow() != null || getAltOuterShadow() != null)
            {
                this.strikethrough = (getOuterShadow() != null || getAltOuterShadow() != null) ? true : false;
                this.strikethrough = true;
            }

            // The reflection is replaced here by the one from the alternate effect format,
            // overriding the value set from the primary effect format above.
            if (efmt.hasReflection)
            {
                setReflection(efmt.altEffectFormat.getReflectionEffect());
                // The reflection is taken from the enclosing geometry shape's frame.
                GeometryShape[] tempVar = new GeometryShape[1];
                ParentLookup.findAncestor(GeometryShape.class, sourceRun.getSlideComponent(), tempVar);
                GeometryShape geoShape = tempVar[0];
                this.setShapeFrame(geoShape.getShapeFrame());
                this.setFromShape(true);
            }

        }

        // adjustForFont must run after the font name and bold flag are set, because it may clear
        // bold.
        setSlide(slide);
        adjustForFont();

    }

    /**
     * Clears the style flags and escapement and installs a solid black fill, so fillData is
     * non-null even when no effective format is found.
     */
    private void initDefaults()
    {
        this.bold = false;
        this.italic = false;
        this.underline = false;
        this.strikethrough = false;
        this.allCaps = false;

        this.escapement = 0;

        this.fillData = new ShapeFillParams(ArgbColor.getBlack().copy());
    }

    /**
     * Clears bold for Arial Black, with the name compared in lower case, but only when no default
     * font name is configured.
     */
    private void adjustForFont()
    {
        if (defaultFontName == null && "arial black".equals(StringHelper.toLower(fontName)))
            this.bold = false;
    }


    public final byte getStyleFlags()
    {
        return this.styleFlags;
    }

    public final short getEscapement()
    {
        return (this.escapement);
    }

    public final void setEscapement(short value)
    {
        this.escapement = value;
    }

    public final ShapeFillParams getFillData()
    {
        return this.fillData;
    }

    public final void setFillData(ShapeFillParams value)
    {
        this.fillData = value;
    }

    public final LineStyler getLineData()
    {
        return this.lineData;
    }

    /**
     * Reads through fillData, so it needs a non-null fill.
     */
    public final ArgbColor getFillMetrics()
    {
        return fillData.getForeColor();
    }


    /**
     * Replaces the whole fill with a new one built from value.copy(), and discards any fill read
     * from the run's format.
     */
    public final void setMetrics(ArgbColor value)
    {
        this.fillData = new ShapeFillParams(value.copy());
    }

    /**
     * Checks the primary outer shadow first, then the alternate one, then falls back to
     * defaultMetrics. Either shadow must be an OuterShadowEffectiveData, or the cast fails.
     */
    public final ArgbColor getMetrics()
    {
        return getOuterShadow() != null
                ? ((OuterShadowEffectiveData) getOuterShadow()).getMetrics()
                : getAltOuterShadow() != null
                ? ((OuterShadowEffectiveData) altOuterShadow).getMetrics()
                : this.defaultMetrics;
    }

    public final ArgbColor getPlainMetrics()
    {
        return this.plainMetrics;
    }

    /**
     * Uses plainMetrics when allCaps is set; otherwise it uses the fill's fore color.
     */
    public final ArgbColor getActiveMetrics()
    {
        return isAllCaps()
                ? getPlainMetrics()
                : getFillMetrics();
    }

    public final boolean isBold()
    {
        return this.bold;
    }

    public final void setBold(boolean value)
    {
        this.bold = value;
    }

    public final boolean isItalic()
    {
        return this.italic;
    }

    public final void setItalic(boolean value)
    {
        this.italic = value;
    }

    public final boolean isStrikethrough()
    {
        return this.strikethrough;
    }

    final boolean isDirty()
    {
        return dirty;
    }

    final void setDirty(boolean value)
    {
        this.dirty = value;
    }

    public final boolean isAllCaps()
    {
        return this.allCaps;
    }

    public final boolean isUnderline()
    {
        return this.underline;
    }

    public final void setUnderline(boolean value)
    {
        this.underline = value;
    }

    public final byte getCapType()
    {
        return this.capType;
    }

    public final void setCapType(byte value)
    {
        this.capType = value;
    }

    public final byte getStrikethroughTypeValue()
    {
        return this.strikethroughType;
    }

    public final void setStrikethroughType(byte value)
    {
        this.strikethroughType = value;
    }

    public final short getFontSizeInt()
    {
        return TypeCasts.toShort(this.fontSize, 13);
    }

    /**
     * The short is widened to float for the comparison, so setting 18 on a size of 18.0 keeps the
     * cached font.
     */
    public final void setFontSize(short value)
    {
        if (this.fontSize != value)
        {
            this.cachedFont = null;
        }
        this.fontSize = value;
    }

    public final float getFontSize()
    {
        return this.fontSize;
    }

    /**
     * Any change drops the cached font. Because NaN != NaN, setting NaN always drops it, even when
     * the size is already NaN.
     */
    public final void setFontSize(float value)
    {
        if (this.fontSize != value)
        {
            this.cachedFont = null;
        }
        this.fontSize = value;
    }

    public final float getCharSpacing()
    {
        return this.charSpacing;
    }

    public final void setCharSpacing(float value)
    {
        this.charSpacing = value;
    }

    public final String getFontName()
    {
        return this.fontName;
    }

    /**
     * The comparison is ordinal and case-sensitive, so changing "Arial" to "arial" also drops the
     * cached font.
     */
    public final void setFontName(String value)
    {
        if (!StringHelper.equalsOrdinal(this.fontName, value))
        {
            this.cachedFont = null;
        }
        this.fontName = value;
    }

    public final byte getFontFamilyCode()
    {
        return this.fontFamilyCode;
    }

    public final int getLanguage()
    {
        return this.language;
    }

    public final byte[] getFontData()
    {
        return this.fontData;
    }

    public final float[] getGlyphWidths()
    {
        return this.glyphWidths;
    }

    public final void setGlyphWidths(float[] value)
    {
        this.glyphWidths = value;
    }

    public final Nullable<Boolean> getBoldOverride()
    {
        return this.boldOverride;
    }

    public final void setBoldOverride(Nullable<Boolean> value)
    {
        this.boldOverride = value.copy();
    }

    public final Nullable<Boolean> getItalicOverride()
    {
        return this.italicOverride;
    }

    public final void setItalicOverride(Nullable<Boolean> value)
    {
        this.italicOverride = value.copy();
    }


    @Override
    public Object cloneT()
    {
        return this.copy();
    }

    /**
     * Shallow copy through Object.clone: the clone shares the fill, line styling, effects, glyph
     * widths, font data and cached font with this object.
     */
    public final PortionProperties copy()
    {
        return (PortionProperties) cloneObject();
    }

    final String getDefaultFontName()
    {
        return this.defaultFontName;
    }

    final float getScaleFactor()
    {
        return scaleFactor;
    }

    final void setScaleFactor(float value)
    {
        scaleFactor = value;
    }

    public final TextRun getSourceRun()
    {
        return sourceRun;
    }

    final String getOriginalName()
    {
        return this.originalName;
    }

    /**
     * True only when a name has been remembered and the current name differs from it by ordinal
     * comparison; a null originalName counts as no change.
     */
    final boolean hasNameChange()
    {
        return this.originalName != null && !StringHelper.equalsOrdinal(this.originalName, this.fontName);
    }

    /**
     * Writes fontName directly rather than through setFontName, so cachedFont is left as it is.
     */
    final void rememberName(String newValue)
    {
        this.originalName = this.fontName;
        this.fontName = newValue;
    }

    final void restoreName()
    {
        this.fontName = this.originalName;
    }

    /**
     * Returns the cached record, or builds one at referenceSize. createFont stores its result, so
     * later calls reuse it.
     */
    final FontFaceCandidate getFont()
    {
        return this.cachedFont != null ? this.cachedFont : createFont(this.referenceSize);
    }

    /**
     * Builds a font record at the given reference size and caches it even when that size differs
     * from referenceSize, so a later getFont returns this record. The first attempt adjusts the
     * style bits with FontStyleFlags.applyFontFlags for the font name. On a RuntimeException it
     * logs the error and retries with Arial and the raw style bits, and any failure in the retry
     * propagates.
     */
    final FontFaceCandidate createFont(float referenceSize)
    {

        try
        {
            this.cachedFont = fontFactory.createFontRecord(this.getFontName(), this.fontFamilyCode, this.getLanguage(),
                    this.toPixels(referenceSize), FontStyleFlags.applyFontFlags(this.getFontName(), this.getStyleBits()), capType == 1);
            return cachedFont;
        }
        catch (RuntimeException e)
        {
            ExceptionLogger.handleException(e);

            // Fall back to Arial when the requested font cannot be created.
            cachedFont = fontFactory.createFontRecord("Arial", this.fontFamilyCode, this.getLanguage(), this.toPixels(referenceSize), this.getStyleBits(), capType == 1);
            return cachedFont;
        }
    }

    final boolean hasFontFamily(String pFontName)
    {
        return fontFactory.findEmbeddedFont(pFontName) != null;
    }

    final float getLineHeight()
    {
        return toLineHeight(this.referenceSize);
    }

    /**
     * Point size times 1.2, scaled from 72 per inch; for example, 18 pt at reference 96 gives 18 *
     * 1.2 * 96 / 72 = 28.8.
     */
    final float toLineHeight(float referenceSize)
    {
        return this.getFontSize() * 1.2f * referenceSize / 72f;
    }

    final float getEmSize()
    {
        return toPixels(this.referenceSize);
    }

    /**
     * Point size converted at 96 per inch and multiplied by 0.66 when escapement is non-zero; for
     * example, 18 pt at 96 gives 18, or 11.88 with escapement.
     */
    final float toPixels(float referenceSize)
    {
        return (this.getEscapement() == 0 ? 1.0f : 0.66f) * this.getFontSize() * referenceSize / 96f;
    }

    /**
     * Returns half the line height scaled by the family's descent-to-em ratio for the current
     * style. It tries the current font name, then Arial. If both fail, it returns half the height
     * of the cached font's descriptor.
     */
    final float measureWidth()
    {
        com.aspose.slides.internal.drawing2.FontFamily family;

        try
        {
            family = new com.aspose.slides.internal.drawing2.FontFamily(this.getFontName());
        }
        catch (RuntimeException e)
        {
            ExceptionLogger.handleException(e);

            try
            {
                family = new com.aspose.slides.internal.drawing2.FontFamily("Arial");
            }
            catch (RuntimeException e1)
            {
                ExceptionLogger.handleException(e1);
                return this.getFont().getFontDescriptor().getHeight() / 2.0f;
            }
        }

        int style = this.getStyleBits();
        float width = (this.getLineHeight()
                * family.getDescent2(style)
                / family.getEmSize(style));
        // The family is reset once its metrics have been read.
        family.reset();
        return width / 2.0f;
    }

    /**
     * Bit 1 is bold, bit 2 italic and bit 4 underline; for example, bold italic gives 3 and bold
     * underline gives 5.
     */
    final int getStyleBits()
    {
        int style = 0x00;

        if (isBold())
        {
            style |= 1;
        }
        if (isItalic())
        {
            style |= 2;
        }
        if (isUnderline())
        {
            style |= 4;
        }

        return style;
    }

    final boolean hasReflectionEffect()
    {
        return getReflection() != null;
    }

    /**
     * Glow counts from either effect format, while hasReflectionEffect checks only the stored
     * reflection.
     */
    final boolean hasGlowEffect()
    {
        return getGlow() != null || getAltGlow() != null;
    }

    final boolean hasInnerShadow()
    {
        return this.getInnerShadow() != null;
    }

    final ShapeFrame getInitialShapeFrame()
    {
        return this.initialShapeFrame;
    }

    final boolean hasOuterShadow()
    {
        return getOuterShadow() != null || getAltOuterShadow() != null;
    }

    final boolean isFromShape()
    {
        return fromShape;
    }

    private void setFromShape(boolean value)
    {
        fromShape = value;
    }

    final ShapeFrame getShapeFrame()
    {
        return this.shapeFrame;
    }

    private void setShapeFrame(ShapeFrame value)
    {
        this.shapeFrame = value;
    }

    final IReflectionEffectiveData getReflection()
    {
        return this.reflection;
    }

    private void setReflection(IReflectionEffectiveData value)
    {
        this.reflection = value;
    }

    final IGlowEffectiveData getGlow()
    {
        return this.glow;
    }

    private void setGlow(IGlowEffectiveData value)
    {
        this.glow = value;
    }

    final IOuterShadowEffectiveData getOuterShadow()
    {
        return this.outerShadow;
    }

    private void setOuterShadow(IOuterShadowEffectiveData value)
    {
        this.outerShadow = value;
    }

    final IOuterShadowEffectiveData getAltOuterShadow()
    {
        return this.altOuterShadow;
    }

    private void setAltOuterShadow(IOuterShadowEffectiveData value)
    {
        this.altOuterShadow = value;
    }

    final IGlowEffectiveData getAltGlow()
    {
        return this.altGlow;
    }

    private void setAltGlow(IGlowEffectiveData value)
    {
        this.altGlow = value;
    }

    final IInnerShadowEffectiveData getInnerShadow()
    {
        return this.innerShadow;
    }

    private void setInnerShadow(IInnerShadowEffectiveData value)
    {
        this.innerShadow = value;
    }

    final IBaseSlide getSlide()
    {
        return this.slide;
    }

    private void setSlide(IBaseSlide value)
    {
        this.slide = value;
    }

    /**
     * The class implements Cloneable, so clone does not throw here; the checked exception is only
     * rewrapped to satisfy the compiler.
     */
    protected Object cloneObject()
    {
        try
        {
            return this.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }

}
