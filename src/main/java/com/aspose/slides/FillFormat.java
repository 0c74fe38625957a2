package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Stored fill settings of a shape, background, table cell, text portion or chart element.
 * fillType and rotateWithShape use -1 for "not defined". Fill types: -1 not defined, 0 no fill,
 * 1 solid, 2 gradient, 3 pattern, 4 picture, 5 group. The version sum lets callers detect changes
 * here or in the four child formats.
 */
class FillFormat implements IFillFormat, IVersionedComponent
{
    private int fillType;
    private byte rotateWithShape;
    private final ColorFormatImpl solidFillColor;
    private final MutableGradientFormat gradientFormat;
    private final PatternFormatImpl patternFormat;
    private final PictureFillFormatImpl pictureFillFormat;
    private PresentationParent parent;
    private IPresentationComponent parentComponent;
    private long version;

    /**
     * Built by the private constructor before any other instance. New instances copy its -1
     * defaults, and reset copies all of its settings.
     */
    static final FillFormat DEFAULT = new FillFormat();

    FillFormat(PresentationParent parent)
    {
        this.parent = parent;
        fillType = DEFAULT.getFillType();
        rotateWithShape = DEFAULT.getRotateWithShape();

        solidFillColor = new ColorFormatImpl(this);
        gradientFormat = new MutableGradientFormat(this);
        patternFormat = new PatternFormatImpl(this);
        pictureFillFormat = new PictureFillFormatImpl(this);
    }

    private FillFormat()
    {
        fillType = -1;
        rotateWithShape = (byte)-1;

        solidFillColor = new ColorFormatImpl(this, 7);
        gradientFormat = new MutableGradientFormat(this);
        patternFormat = new PatternFormatImpl(this);
        pictureFillFormat = new PictureFillFormatImpl(this);
    }

    /**
     * The effective fill of this format, built from its own settings. A styled shape without its
     * own fill takes the theme fill style its fill reference names, in the reference colour.
     */
    @Override
    public final IFillFormatEffectiveData getEffective()
    {
        FillFormatData data = new FillFormatData(this);
        IPresentationComponent pc = getParent_IPresentationComponent();
        // A shape that uses the background fill is filled as its slide's background is.
        if (TypeCasts.is(pc, AutoShape.class) && ((AutoShape)pc).getUseBackgroundFill() && ((AutoShape)pc).getSlide() != null)
            return ((AutoShape)pc).getSlide().getBackground().getEffective().getFillFormat();
        if (fillType == -1 && TypeCasts.is(pc, GeometryShape.class) && ((GeometryShape)pc).getShapeStyle() != null)
        {
            ShapeStyle style = (ShapeStyle)((GeometryShape)pc).getShapeStyle();
            IBaseSlide slide = ((GeometryShape)pc).getSlide();
            ThemeEffectiveData themeData = slide != null ? (ThemeEffectiveData)slide.createThemeEffective() : null;
            FillFormatData themeFill = themeData != null ? themeData.getFillStyle(slide, style.getFillStyleIndex(), (ColorFormatImpl)style.getFillColor()) : null;
            if (themeFill != null)
            {
                FillFormat styled = new FillFormat(parent);
                styled.applyFillData(themeFill);
                data.loadFrom(styled);
            }
        }
        data.loadFrom(this);
        // The fill of a table cell that neither the cell nor a table style defines is no fill.
        if (data.getFillType() == -1 && TypeCasts.is(pc, Cell.class) && ((Cell) pc).getTable().getTableStyle() == null)
            data.setFillType(FillType.NoFill);
        // Effective data hold resolved colours: scheme colours resolve against the slide the fill
        // is on, as AccessibleEffectiveData resolves its data.
        IBaseSlide onSlide = data.getPresentationComponent();
        if (onSlide != null)
            data.resolveStyledColors(onSlide, FormatColorPair.EMPTY);
        return data;
    }

    @Override
    public final int getFillType()
    {
        return fillType;
    }

    @Override
    public final void setFillType(int value)
    {
        fillType = value;
        incrementVersion();
    }

    /**
     * Solid fill color; applied when the fill type is solid (1).
     */
    @Override
    public final IColorFormat getSolidFillColor()
    {
        return solidFillColor;
    }

    /**
     * The solid fill color, as its implementation.
     */
    final ColorFormatImpl getFillColor()
    {
        return solidFillColor;
    }

    /**
     * Gradient fill parameters; applied when the fill type is gradient (2).
     */
    @Override
    public final IGradientFormat getGradientFormat()
    {
        return gradientFormat;
    }

    /**
     * Pattern fill parameters; applied when the fill type is pattern (3).
     */
    @Override
    public final IPatternFormat getPatternFormat()
    {
        return patternFormat;
    }

    /**
     * Picture fill parameters; applied when the fill type is picture (4).
     */
    @Override
    public final IPictureFillFormat getPictureFillFormat()
    {
        return pictureFillFormat;
    }

    /**
     * Whether the fill rotates with the shape: -1 not defined, 0 no, 1 yes.
     */
    final byte getRotateWithShape()
    {
        return rotateWithShape;
    }

    final void setRotateWithShape(byte value)
    {
        rotateWithShape = value;
        incrementVersion();
    }

    /**
     * True when the fill type or the rotate flag is defined; the child formats only take effect
     * through the fill type.
     */
    final boolean hasNonDefaultProperties()
    {
        return fillType != DEFAULT.fillType || rotateWithShape != DEFAULT.rotateWithShape;
    }

    /**
     * Copies all settings of the source, including the inactive child formats, and counts as a
     * change. The rotate flag is copied only from another FillFormat.
     */
    final void copyFrom(IFillFormat source)
    {
        copyFields(source);
        incrementVersion();
    }

    /**
     * Same as copyFrom.
     */
    final void setValue(FillFormat source)
    {
        copyFrom(source);
    }

    /**
     * Back to the settings of DEFAULT: fill type and rotate flag -1.
     */
    final void reset()
    {
        copyFields(DEFAULT);
        incrementVersion();
    }

    private void copyFields(IFillFormat source)
    {
        fillType = source.getFillType();
        solidFillColor.copyFrom(source.getSolidFillColor());
        gradientFormat.copyFrom(source.getGradientFormat());
        patternFormat.copyFrom(source.getPatternFormat());
        pictureFillFormat.copyFrom(source.getPictureFillFormat());
        FillFormat other = TypeCasts.cast(source, FillFormat.class);
        if (other != null)
            rotateWithShape = other.rotateWithShape;
    }

    /**
     * Takes the fill type and the data of that type from effective data. Only the child format
     * the fill type selects is loaded; the solid color requires a FillFormatData.
     */
    final void setEffective(IFillFormatEffectiveData data)
    {
        fillType = data.getFillType();
        switch (fillType)
        {
            case 1:
                solidFillColor.setArgb(((FillFormatData)data).getSolidColor());
                break;
            case 2:
                gradientFormat.loadFrom(data.getGradientFormat());
                break;
            case 3:
                patternFormat.loadFrom(data.getPatternFormat());
                break;
            case 4:
                pictureFillFormat.setEffectiveData(data.getPictureFillFormat());
                break;
            default:
                break;
        }

        // The effective flag is a plain boolean, so the loaded value is always 0 or 1.
        rotateWithShape = data.getRotateWithShape() ? (byte)1 : (byte)0;
        incrementVersion();
    }

    /**
     * Same as setEffective.
     */
    final void copyFrom(IFillFormatEffectiveData data)
    {
        setEffective(data);
    }

    /**
     * Same as setEffective.
     */
    final void copyFromEffective(IFillFormatEffectiveData data)
    {
        setEffective(data);
    }

    /**
     * Applies a resolved theme fill style; same as setEffective.
     */
    final void applyFillData(FillFormatData data)
    {
        setEffective(data);
    }

    /**
     * Sum of the own and child versions, wrapped to 32 unsigned bits.
     */
    @Override
    public final long getVersion()
    {
        long sum = version & 0xFFFFFFFFL;
        sum = (sum + (solidFillColor.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        sum = (sum + (gradientFormat.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        sum = (sum + (patternFormat.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        sum = (sum + (pictureFillFormat.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        return sum;
    }

    private void incrementVersion()
    {
        version = version + 1;
    }

    /**
     * Fill types must match; then only the data of that type is compared. The rotate flag is
     * compared for gradient, pattern and picture fills when the other object is a FillFormat.
     */
    @Override
    public boolean equals(Object obj)
    {
        IFillFormat other = TypeCasts.cast(obj, IFillFormat.class);
        if (other == null)
            return false;
        if (fillType != other.getFillType())
            return false;

        FillFormat otherFill = TypeCasts.cast(obj, FillFormat.class);
        boolean sameRotation = otherFill == null || rotateWithShape == otherFill.rotateWithShape;
        switch (fillType)
        {
            case 1:
                return solidFillColor.equals(other.getSolidFillColor());
            case 2:
                return gradientFormat.equals(other.getGradientFormat()) && sameRotation;
            case 3:
                return patternFormat.equals(other.getPatternFormat()) && sameRotation;
            case 4:
                return pictureFillFormat.equals(other.getPictureFillFormat()) && sameRotation;
            default:
                return true;
        }
    }

    @Override
    public int hashCode()
    {
        return fillType;
    }

    @Override
    public String toString()
    {
        switch (fillType)
        {
            case -1:
                return "FillFormat: NotDefined";
            case 0:
                return "FillFormat: NoFill";
            case 1:
                return StringHelper.concat("FillFormat: ", solidFillColor.toString());
            case 2:
                return "FillFormat: Gradient";
            case 3:
                return "FillFormat: Pattern";
            case 4:
                return "FillFormat: Picture";
            case 5:
                return "FillFormat: Group";
            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    @Override
    public final PresentationParent getParent_Immediate()
    {
        return parent;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent()
    {
        // A null result is not remembered, so the lookup runs again on the next call.
        if (parentComponent == null)
        {
            IPresentationComponent[] arr = { parentComponent };
            ParentLookup.findAncestor(IPresentationComponent.class, parent, arr);
            parentComponent = arr[0];
        }
        return parentComponent;
    }
}
