package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;

import java.awt.Color;
import java.awt.image.BufferedImage;

class PatternFormatImpl implements IPatternFormat, IVersioned
{
    private final ColorFormatImpl foreColor;
    private final ColorFormatImpl backColor;
    private byte patternStyle;

    private PresentationParent parent;
    private IPresentationComponent presentationComponent;
    private ISlideComponent slideComponent;
    private long version;

    /**
     * Built by the private constructor with style -1 and no parent. Public instances copy its
     * style, so they start out unset.
     */
    static final PatternFormatImpl DEFAULT = new PatternFormatImpl();

    PatternFormatImpl(PresentationParent parent, ColorFormatImpl foreColor, ColorFormatImpl backColor)
    {
        this.parent = parent;
        this.foreColor = foreColor;
        this.backColor = backColor;

        patternStyle = DEFAULT.getPatternStyle ();
    }

    /**
     * A format that owns its two colours, starting with the DEFAULT style.
     */
    PatternFormatImpl(PresentationParent parent)
    {
        this.parent = parent;
        foreColor = new ColorFormatImpl(this);
        backColor = new ColorFormatImpl(this);

        patternStyle = DEFAULT.getPatternStyle();
    }

    private PatternFormatImpl()
    {
        patternStyle = -1;

        foreColor = new ColorFormatImpl(this, 7);
        backColor = new ColorFormatImpl(this, 7);
    }

    @Override public final byte getPatternStyle()
    {
        return patternStyle;
    }
    /**
     * No range check; any byte is stored and the version is bumped.
     */
    @Override public final void setPatternStyle(byte value)
    {
        patternStyle = value;

        incrementVersion();
    }

    @Override public final IColorFormat getForeColor()
    {
        return foreColor;
    }

    @Override public final IColorFormat getBackColor()
    {
        return backColor;
    }

    @Override
    public final BufferedImage getTileImage(Color bgColor, Color fgColor)
    {
        return com.aspose.slides.internal.drawing2.ArcPath.toBufferedImage(buildTile(
            com.aspose.slides.internal.drawing2.ArgbColor.fromAwtColor(bgColor), 
            com.aspose.slides.internal.drawing2.ArgbColor.fromAwtColor(fgColor)));
    }

    com.aspose.slides.internal.drawing2.ArcPath buildTile(com.aspose.slides.internal.drawing2.ArgbColor bgColor, com.aspose.slides.internal.drawing2.ArgbColor fgColor)
    {
        return PatternEffectiveData.buildTileImage(com.aspose.slides.internal.drawing2.ArcPath.FORMAT_32BPP_ARGB, patternStyle, bgColor.toColor(), fgColor.toColor());
    }

    @Override
    public final BufferedImage getTileImage(Color styleColor)
    {
        return com.aspose.slides.internal.drawing2.ArcPath.toBufferedImage(buildTileForStyleColor(
            com.aspose.slides.internal.drawing2.ArgbColor.fromAwtColor(styleColor)));
    }

    com.aspose.slides.internal.drawing2.ArcPath buildTileForStyleColor(com.aspose.slides.internal.drawing2.ArgbColor styleColor)
    {
        IBaseSlide slide = getSlide ();
        FloatColor hsl = new FloatColor(styleColor.toColor());
        return PatternEffectiveData.buildTileImage(com.aspose.slides.internal.drawing2.ArcPath.FORMAT_32BPP_ARGB, patternStyle,
            backColor.resolveColor(slide, hsl).toColor(), foreColor.resolveColor(slide, hsl).toColor());
    }

    /**
     * Leaves this object's own version counter unchanged; setFrom is the variant that increments
     * it.
     */
    final void copyFrom(IPatternFormat patternFormat)
    {
        patternStyle = patternFormat.getPatternStyle();

        foreColor.setFrom(patternFormat.getForeColor());
        backColor.setFrom(patternFormat.getBackColor());
    }

    final void setFrom(IPatternFormat patternFormat)
    {
        copyFrom(patternFormat);

        incrementVersion();
    }

    /**
     * Copies the resolved colours rather than their definitions. The argument must be a
     * PatternEffectiveData.
     */
    final void setFromEffective(IPatternFormatEffectiveData patternFormatEffective)
    {
        patternStyle = patternFormatEffective.getPatternStyle();

        foreColor.setFromColor(((PatternEffectiveData)patternFormatEffective).getForeColorValue().toColor());
        backColor.setFromColor(((PatternEffectiveData)patternFormatEffective).getBackColorValue().toColor());

        incrementVersion();
    }

    /**
     * Same as setFromEffective.
     */
    final void loadFrom(IPatternFormatEffectiveData patternFormatEffective)
    {
        setFromEffective(patternFormatEffective);
    }

    /**
     * The lookup result is cached, but a null result is not, so the search repeats while no slide
     * ancestor exists.
     */
    final ISlideComponent getSlideComponent()
    {
        if (slideComponent == null)
        {
            ISlideComponent[] tempISlideComponent = new ISlideComponent[] { slideComponent};
            ParentLookup.findAncestor(ISlideComponent.class, parent, tempISlideComponent);
            slideComponent = tempISlideComponent[0];
        }

        return slideComponent;
    }

    final IBaseSlide getSlide()
    {
        ISlideComponent component = getSlideComponent();

        // Null when the format is not under a slide; buildTileForStyleColor passes this null on to
        // resolveColor.
        return component != null ? component.getSlide() : null;
    }

    @Override
    public final long getVersion()
    {
        // Sums the low 32 bits of the two colour versions and the own counter, and the total wraps
        // at 32 bits. For example, 0xFFFFFFFF + 1 + 0 gives 0.
        return (backColor.getVersion() & 0xFFFFFFFFL) + ((foreColor.getVersion() & 0xFFFFFFFFL) + (version & 0xFFFFFFFFL) & 0xFFFFFFFFL) & 0xFFFFFFFFL;
    }

    private void incrementVersion()
    {
        ++version;
    }

    @Override
    public final PresentationParent getParent_Immediate()
    {
        return parent;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent()
    {
        if (presentationComponent == null)
        {
            IPresentationComponent[] tempIPresentationComponent = new IPresentationComponent[] { presentationComponent};
            ParentLookup.findAncestor(IPresentationComponent.class, parent, tempIPresentationComponent);
            presentationComponent = tempIPresentationComponent[0];
        }

        return presentationComponent;
    }

    /**
     * An object that is not an IPatternFormat falls back to Object identity. Otherwise both
     * colours and the style must match.
     */
    @Override
    public boolean equals(Object obj)
    {
        IPatternFormat that = (IPatternFormat) TypeCasts.cast(obj, IPatternFormat.class);

        if (that == null) return super.equals(obj);
        if (!this.foreColor.equals(that.getForeColor()))
            return false;        
        if (!this.backColor.equals(that.getBackColor()))
            return false;

        if (this.patternStyle != that.getPatternStyle())
            return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // Constant, so it stays consistent with equals while style and colours change. Every
        // instance hashes to the same bucket.
        return 23456;
    }
}
