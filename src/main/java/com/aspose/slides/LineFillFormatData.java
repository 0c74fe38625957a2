/*
 * Holds the editable line fill of a presentation element: a fill type and a rotate-with-shape flag
 * stored as bytes where -1 means not defined, plus solid, gradient and pattern sub-formats.
 * Setters and bulk loads bump a private counter, and getVersion adds that counter to the three
 * sub-format versions, so a change counted by any of them changes the result. A lazily computed
 * visibility answer is cached and dropped whenever the fill type is replaced. Values arrive either
 * by copying another ILineFillFormat through assign or from resolved effective data through
 * loadEffective.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringHelper;

class LineFillFormatData implements ILineFillFormat, IVersioned
{
    private byte fillType;
    private byte rotateWithShape;
    private Nullable<Boolean> visibleCache = new Nullable<Boolean>();
    private final ColorFormatImpl solidColor;
    private final MutableGradientFormat gradientFormat;
    private final PatternFormatImpl patternFormat;
    private PresentationParent parent;
    private IPresentationComponent cachedParentComponent;
    private long version;
    
	/**
	 * Shared undefined template: the other constructors read its fill type and rotate flag, so new
	 * instances start at -1. Its visibility cache is preset to false.
	 */
	static final LineFillFormatData DEFAULT = new LineFillFormatData();

    /**
     * Keeps the passed sub-format objects by reference instead of creating new ones bound to this
     * instance.
     */
    LineFillFormatData(PresentationParent parent, ColorFormatImpl solidColor, MutableGradientFormat gradientFormat, PatternFormatImpl patternFormat)
    {
        this.parent = parent;
        fillType = DEFAULT.getFillType();
        rotateWithShape = DEFAULT.getRotateWithShape();

        this.solidColor = solidColor;
        this.gradientFormat = gradientFormat;
        this.patternFormat = patternFormat;
    }

    /**
     * Writes -1 directly rather than reading DEFAULT, because this constructor creates DEFAULT and
     * that field is still null while it runs.
     */
    private LineFillFormatData()
    {
        fillType = (byte)-1;
        rotateWithShape = (byte)-1;
        visibleCache = new Nullable<Boolean>(false);

        solidColor = new ColorFormatImpl(this, 7);
        gradientFormat = new MutableGradientFormat(this);
        patternFormat = new PatternFormatImpl(this);
    }

    /**
     * An undefined line fill owned by parent, with its own solid, gradient and pattern formats.
     */
    LineFillFormatData(PresentationParent parent)
    {
        this.parent = parent;
        fillType = DEFAULT.getFillType();
        rotateWithShape = DEFAULT.getRotateWithShape();

        solidColor = new ColorFormatImpl(this, 7);
        gradientFormat = new MutableGradientFormat(this);
        patternFormat = new PatternFormatImpl(this);
    }

    /**
     * True while both the fill type and the rotate-with-shape flag are -1 (not defined).
     */
    final boolean isFormatNotDefined()
    {
        return fillType == -1 && rotateWithShape == -1;
    }

    /**
     * Returns or sets filling type of the specified object. 
     */
    @Override
    public final byte getFillType()
    {
        return this.fillType;
    }

    @Override
    public final void setFillType(byte value)
    {
        this.fillType = value;
        incrementVersion();
        // Clears the cached visibility so hasVisibleFill recomputes it for the new type;
        // setRotateWithShape leaves the cache alone because the flag plays no part in that
        // calculation.
        visibleCache = new Nullable<Boolean>();
    }

    /**
     * Gets object which allows specifying the solid fill parameters. Fill parameters are applied if <see cref="FillType" /> property is <see cref="FillType.Solid" />.
     * 
     */
    @Override
    public final IColorFormat getSolidFillColor()
    {
        return solidColor;
    }

    /**
     * Returns object which provides access to gradient fill parameters. Fill parameters are applied if <see cref="FillType"/> property is <see cref="FillType.Gradient"/>.
     * 
     */
    @Override
    public final IGradientFormat getGradientFormat()
    {
        return gradientFormat;
    }

    /**
     * Returns object which provides access to pattern fill parameters. Fill parameters are applied if <see cref="FillType"/> property is <see cref="FillType.Pattern"/>.
     * 
     */
    @Override
    public final IPatternFormat getPatternFormat()
    {
        return patternFormat;
    }

    /**
     *  Returns or sets a flag which defines whether fill rotates when the object is rotated.
     */
    @Override
    public final byte getRotateWithShape()
    {
        return this.rotateWithShape;
    }

    @Override
    public final void setRotateWithShape(byte value)
    {
        this.rotateWithShape = value;
        incrementVersion();
    }

    boolean hasVisibleFill()
    {
        // Computed once and cached until the fill type is set again, which clears it.
        if (!visibleCache.hasValue())
        {
            // The result is true for any fill type numbered above Solid, or for Solid whose color
            // alpha is not 255; NoFill, NotDefined and an opaque solid give false. For example, a
            // solid color with alpha 128 yields true. copyFields and loadEffective also clear the
            // cache, while edits made only through the solid color object do not.
            visibleCache = new Nullable<Boolean>(false);
            (visibleCache.hasValue() ? new Nullable<Boolean>(visibleCache.getValueOrNew(boolean.class) || this.getFillType() > FillType.Solid || this.getFillType() == FillType.Solid && (((ColorFormatImpl)this.getSolidFillColor()).getColorValue().getAlpha() & 0xff) != 255) : new Nullable<Boolean>()).copyTo(visibleCache);
        }

        return visibleCache.getValue();
    }

    final void assign(ILineFillFormat fillFormat)
    {
        // Unlike copyFields, this also bumps the object's own counter, so getVersion changes even
        // when the copied values equal the current ones.
        copyFields(fillFormat);
        incrementVersion();
    }

    final void copyFields(ILineFillFormat fillFormat)
    {
        // All three sub-formats are copied whatever the fill type, so inactive solid, gradient or
        // pattern settings carry over too.
        this.fillType = fillFormat.getFillType();
        visibleCache = new Nullable<Boolean>();
        solidColor.copyFrom(fillFormat.getSolidFillColor());
        gradientFormat.copyFrom(fillFormat.getGradientFormat());
        patternFormat.copyFrom(fillFormat.getPatternFormat());
        this.rotateWithShape = fillFormat.getRotateWithShape();
    }

    final void loadEffective(ILineFillFormatEffectiveData data)
    {
        // The fill type and cache are replaced before validation, so a rejected type stays stored
        // when the ArgumentException is thrown, and the version is not bumped. Only the sub-format
        // matching the type is loaded; the other two keep their previous contents.
        this.fillType = data.getFillType();
        visibleCache = new Nullable<Boolean>();
        switch (data.getFillType())
        {
            case -1:
            case 5:
            case 4:
                throw new ArgumentException();
            case 0:
                break;
            case 1:
                solidColor.setArgb(((LineFillFormatEffectiveData)data).resolveSolidColor().toArgb());
                break;
            case 2:
                gradientFormat.loadFrom(data.getGradientFormat());
                break;
            case 3:
                patternFormat.loadFrom(data.getPatternFormat());
                break;
            default:
                throw new ArgumentException();
        }

        // The boolean becomes 1 or 0, so after a load this flag is never -1.
        this.rotateWithShape = ((data.getRotateWithShape())) ? ((byte)1) : ((byte)0);
        incrementVersion();
    }

    /**
     *  Gets version of children data.
     */
    @Override
    public final long getVersion()
    {
        // Each term and each partial sum is masked to 32 bits, so the total wraps modulo 2^32. An
        // own version of 0xFFFFFFFF, a solid version of 1 and zeros elsewhere give 0.
        return ((((version & 0xFFFFFFFFL) + ((solidColor.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL) +
            (gradientFormat.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL) + (patternFormat.getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL;
    }

    private void incrementVersion()
    {
        version = version + 1;
    }

    /**
     * Equals between object
     */
    @Override
    public boolean equals(Object obj)
    {
        ILineFillFormat flp = TypeCasts.cast(obj, ILineFillFormat.class);

        if (flp == null)
        {
            return false;
        }

        if (this.fillType != flp.getFillType())
        {
            return false;
        }

        // Rotate-with-shape counts only for gradient and pattern. Solid compares the color alone,
        // and every other type, including not defined, is equal once the types match.
        switch (this.fillType)
        {
            case 2:
                return this.gradientFormat.equals(flp.getGradientFormat()) && this.rotateWithShape == flp.getRotateWithShape();

            case 3:
                return this.patternFormat.equals(flp.getPatternFormat()) && this.rotateWithShape == flp.getRotateWithShape();

            case 1:
                return this.solidColor.equals(flp.getSolidFillColor());

            default:
                return true;
        }
    }

    @Override
    public int hashCode()
    {
        return super.hashCode();
    }

    @Override
    public String toString()
    {
        // Codes outside -1 to 5 throw ArgumentOutOfRangeException.
        switch (fillType)
        {
            case -1:
                return "FillFormat: NotDefined";
            case 1:
                return StringHelper.concat("FillFormat: ", solidColor.toString());
            case 2:
                return "FillFormat: Gradient";
            case 3:
                return "FillFormat: Pattern";
            case 0:
                return "FillFormat: NoFill";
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
        // The ancestor lookup fills the one-element array. A null result is not cached, so the
        // search runs again on the next call.
        if (cachedParentComponent == null)
        {
            IPresentationComponent[] resoultValue = new IPresentationComponent[] { cachedParentComponent };
            ParentLookup.findAncestor(IPresentationComponent.class, parent, resoultValue);
            cachedParentComponent = resoultValue[0];
        }
        return cachedParentComponent;
    }
}
