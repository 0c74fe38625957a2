package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing2.ArgbColor;

/**
 * Effective fill of a shape, background, table part or text portion. Fill types as in FillFormat:
 * -1 not defined, 0 no fill, 1 solid, 2 gradient, 3 pattern, 4 picture, 5 group. Only the
 * sub-data that matches the fill type is meaningful; the accessors of the others throw
 * InvalidOperationException.
 */
class FillFormatData extends BaseEffectiveData implements IFillFormatEffectiveData
{
    private int fillType;
    private boolean rotateWithShape;
    private ColorResolution solidColor;
    private GradientEffectiveData gradientData;
    private PatternEffectiveData patternData;
    private PictureFillEffectiveData pictureFillFormat;

    /**
     * Empty data for the given fill format; loadFrom fills it.
     */
    FillFormatData(FillFormat owner)
    {
        initDefaults();
    }

    /**
     * Empty data held by other effective data (a background or a table part).
     */
    FillFormatData(Object owner)
    {
        initDefaults();
    }

    /**
     * Data with an undefined fill type and no sub-data.
     */
    static FillFormatData createEmpty()
    {
        return new FillFormatData((FillFormat)null);
    }

    /**
     * A new data with no fill: the fill of a background that names no background fill style.
     */
    static FillFormatData createDefault()
    {
        return createEmpty().getDefaultFill();
    }

    /**
     * Same as createEmpty.
     */
    static FillFormatData createUnset()
    {
        return createEmpty();
    }

    /**
     * A new data with no fill (NoFill), the fill of a table part that nothing defines.
     */
    final FillFormatData getDefaultFill()
    {
        FillFormatData data = createEmpty();
        data.fillType = FillType.NoFill;
        return data;
    }

    private void initDefaults()
    {
        fillType = -1;
        rotateWithShape = false;
    }

    /**
     * Back to an undefined fill type. Sub-objects already created are reset in place.
     */
    @Override
    void reset()
    {
        initDefaults();
        solidColor = null;
        if (gradientData != null)
            gradientData.reset();
        if (patternData != null)
            patternData.reset();
        pictureFillFormat = null;
    }

    @Override
    public final int getFillType()
    {
        return fillType;
    }

    final void setFillType(int value)
    {
        fillType = value;
    }

    @Override
    public final boolean getRotateWithShape()
    {
        return rotateWithShape;
    }

    /**
     * The solid color chain; created on first use with no source color.
     */
    final ColorResolution getSolidFillColor()
    {
        if (solidColor == null)
            solidColor = new ColorResolution(ColorFormatImpl.defaultInstance);
        return solidColor;
    }

    /**
     * The solid fill color: the resolved value once styled colors are resolved, else the value of
     * the source color format, else the empty color (a color left unset paints nothing). Throws
     * when the fill type is not solid.
     */
    final ArgbColor getSolidColor()
    {
        if (fillType != 1)
            throw new InvalidOperationException("SolidFillColor is unavailable for FillType=" + fillType);
        ColorResolution color = getSolidFillColor();
        if (color.isResolved())
            return color.getResolvedValue();
        if (color.sourceColor == null)
            return new ArgbColor();
        return color.getEffectiveColor().getColorValue();
    }

    /**
     * Same as getSolidColor.
     */
    final ArgbColor getColor()
    {
        return getSolidColor();
    }

    /**
     * Same as getSolidColor.
     */
    final ArgbColor getArgbColor()
    {
        return getSolidColor();
    }

    @Override
    public final IGradientFormatEffectiveData getGradientFormat()
    {
        if (fillType != 2)
            throw new InvalidOperationException("GradientFormat is unavailable for FillType=" + fillType);
        return getGradientData();
    }

    @Override
    public final IPatternFormatEffectiveData getPatternFormat()
    {
        if (fillType != 3)
            throw new InvalidOperationException("PatternFormat is unavailable for FillType=" + fillType);
        return getPatternData();
    }

    /**
     * A copy of the picture fill settings taken when the data was loaded.
     */
    @Override
    public final IPictureFillFormatEffectiveData getPictureFillFormat()
    {
        if (fillType != 4 || pictureFillFormat == null)
            throw new InvalidOperationException("PictureFillFormat is unavailable for FillType=" + fillType);
        return pictureFillFormat;
    }

    final GradientEffectiveData getGradientData()
    {
        if (gradientData == null)
            gradientData = new GradientEffectiveData();
        return gradientData;
    }

    final PatternEffectiveData getPatternData()
    {
        if (patternData == null)
            patternData = new PatternEffectiveData();
        return patternData;
    }

    /**
     * Takes the fill type, the rotate flag and the sub-data of that type from a fill format. A
     * format with an undefined fill type changes nothing but the source; an undefined rotate flag
     * keeps the current one.
     */
    void loadFromFormat(FillFormat format)
    {
        super.loadFrom(format);
        if (format == null || format.getFillType() == -1)
            return;

        fillType = format.getFillType();
        switch (fillType)
        {
            case 1:
                getSolidFillColor().setColor((ColorFormatImpl)format.getSolidFillColor());
                break;
            case 2:
                getGradientData().loadFormat((MutableGradientFormat)format.getGradientFormat());
                break;
            case 3:
                getPatternData().loadFromPatternFormat((PatternFormatImpl)format.getPatternFormat());
                break;
            case 4:
                pictureFillFormat = new PictureFillEffectiveData(this);
                pictureFillFormat.loadFromFormat((PictureFillFormatImpl)format.getPictureFillFormat());
                break;
            default:
                break;
        }

        if (format.getRotateWithShape() != -1)
            rotateWithShape = format.getRotateWithShape() == 1;
    }

    /**
     * Loads the fill format of an owner (a background) only when the owner defines its fill;
     * otherwise the current data stay.
     */
    void loadIfDefined(boolean isDefined, Object owner, FillFormat format)
    {
        if (isDefined)
            loadFromFormat(format);
    }

    @Override
    void loadFrom(Object source)
    {
        loadFromFormat((FillFormat)source);
    }

    /**
     * Copies the fill type, the rotate flag and the sub-data of that type; the other sub-data keep
     * their contents.
     */
    void copyData(FillFormatData other)
    {
        fillType = other.fillType;
        rotateWithShape = other.rotateWithShape;
        switch (fillType)
        {
            case 1:
                getSolidFillColor().inheritFrom(other.getSolidFillColor());
                break;
            case 2:
                getGradientData().copyFrom(other.getGradientData());
                break;
            case 3:
                getPatternData().copyFrom(other.getPatternData());
                break;
            case 4:
                pictureFillFormat = other.pictureFillFormat;
                break;
            default:
                break;
        }
    }

    @Override
    void copyFrom(BaseEffectiveData other)
    {
        copyData((FillFormatData)other);
    }

    /**
     * New data with the fill type, the rotate flag and the sub-data of that type of a line's
     * effective fill, so that a line is painted as a shape fill is.
     */
    static FillFormatData fromLineFill(LineFillFormatEffectiveData line)
    {
        FillFormatData data = createEmpty();
        data.fillType = line.getFillType();
        data.rotateWithShape = line.getRotateWithShape();
        switch (data.fillType)
        {
            case 1:
                // The line's colour (resolved, else its source's value) becomes the source colour here.
                data.getSolidFillColor().setColor(new ColorFormatImpl(null, line.getSolidColor().toColorValue(), null));
                break;
            case 2:
                data.getGradientData().copyFrom(line.getGradientData());
                break;
            case 3:
                data.getPatternData().copyFrom(line.getPatternData());
                data.getPatternData().resolveStyledColors(null, FormatColorPair.EMPTY);
                break;
            default:
                break;
        }
        return data;
    }

    /**
     * Fill types must match; then only the data of that type is compared. The rotate flag counts
     * for gradient, pattern and picture fills.
     */
    boolean equalsFillFormat(FillFormatData other)
    {
        if (other == null)
            return false;
        if (fillType != other.fillType)
            return false;
        switch (fillType)
        {
            case 1:
                return getSolidFillColor().equals(other.getSolidFillColor());
            case 2:
                return getGradientData().equals(other.getGradientData()) && rotateWithShape == other.rotateWithShape;
            case 3:
                return getPatternData().equals(other.getPatternData()) && rotateWithShape == other.rotateWithShape;
            case 4:
                return pictureFillFormat != null && pictureFillFormat.equalsData(other.pictureFillFormat)
                    && rotateWithShape == other.rotateWithShape;
            default:
                return true;
        }
    }

    @Override
    boolean isEquivalentTo(BaseEffectiveData other)
    {
        return equalsFillFormat((FillFormatData)other);
    }

    /**
     * Only solid, gradient and pattern fills carry styled colors.
     */
    @Override
    void resolveStyledColors(IBaseSlide slide, FormatColorPair colorPair)
    {
        switch (fillType)
        {
            case 1:
                getSolidFillColor().resolve(slide, colorPair);
                break;
            case 2:
                getGradientData().resolveStyledColors(slide, colorPair);
                break;
            case 3:
                getPatternData().resolveStyledColors(slide, colorPair);
                break;
            default:
                break;
        }
    }

    /**
     * Only gradient and pattern data hold font references.
     */
    @Override
    void resolveFontDatas(IBaseSlide slide)
    {
        switch (fillType)
        {
            case 2:
                getGradientData().resolveFontDatas(slide);
                break;
            case 3:
                getPatternData().resolveFontDatas(slide);
                break;
            default:
                break;
        }
    }
}
