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
