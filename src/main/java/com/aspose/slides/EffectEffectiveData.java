package com.aspose.slides;

/**
 * Base of the effective data of image effects: the data of one effect operation, rebuilt when
 * the operation changes.
 */
abstract class EffectEffectiveData extends AccessibleEffectiveData implements IEffectEffectiveData
{
    /**
     * The version of the operation the data was last built from; -1 before the first build.
     */
    private long builtVersion = -1;

    EffectEffectiveData(Object operation)
    {
        super(operation);
    }

    /**
     * Rebuilds the resolved values from the operation.
     */
    abstract void reinitialize();

    /**
     * Rebuilds the data when the operation changed since the last build.
     */
    final void ensureUpToDate()
    {
        Object source = getParentObject();
        long version = source instanceof IVersioned ? ((IVersioned) source).getVersion() : builtVersion;
        if (version != builtVersion || builtVersion == -1)
        {
            reinitialize();
            builtVersion = version;
        }
    }

    /**
     * Keeps the operation the values are loaded from.
     */
    void initFrom(Object operation)
    {
        load(operation);
    }

    /**
     * Data for an operation whose values need no resolving (no colours, no fonts): applying it
     * runs the operation itself.
     */
    static EffectEffectiveData forOperation(ImageTransformOperation operation)
    {
        return new EffectEffectiveData(operation)
        {
            @Override
            void reinitialize()
            {
                // the operation is read when applied
            }

            @Override
            void resolveStyledColors(IBaseSlide slide, FormatColorPair styleColor)
            {
                // no colours to resolve
            }

            @Override
            void resolveFontDatas(IBaseSlide slide)
            {
                // no fonts to resolve
            }

            @Override
            public String getStringData()
            {
                return ((ImageTransformOperation) getParentObject()).describe(null, null);
            }
        };
    }

    /**
     * Applies the effect to the image (pixels B, G, R, A) and returns the result. The base runs
     * the operation itself with no slide to resolve colours against; effects with colours
     * override this with their resolved ones.
     */
    RasterImage apply(RasterImage image)
    {
        Object source = getParentObject();
        return source instanceof ImageTransformOperation ? ((ImageTransformOperation) source).apply(image, null, null) : image;
    }

    /**
     * A text naming the effect; subclasses append their values.
     */
    public String getStringData()
    {
        return getClass().getName();
    }

    /*
     * Further names of the inheriting, comparing and copying steps (see AccessibleEffectiveData).
     */
    @Override
    AccessibleEffectiveData resolveFormatObject(Object source)
    {
        return createFrom(source);
    }

    AccessibleEffectiveData createFrom(Object source)
    {
        return getInherited(source);
    }

    @Override
    boolean equalsStyle(BaseEffectiveData other)
    {
        return dataEquals(other);
    }

    boolean dataEquals(BaseEffectiveData other)
    {
        return isEqualTo(other);
    }

    @Override
    void inheritFrom2(BaseEffectiveData source)
    {
        inheritFrom(source);
    }

    void inheritFrom(BaseEffectiveData source)
    {
        copyFrom(source);
    }
}
