package com.aspose.slides;

/**
 * Base of the effective data classes whose values can be inherited: a subclass can give the
 * effective data of the object its format inherits from (a placeholder, a master, a group) and
 * the empty data used when nothing is inherited. As in BaseEffectiveData, each step is one
 * operation that the subclasses override under different names; the base versions pass a call on
 * round a ring of the names until it reaches the overriding one. A subclass must override at
 * least one name of each ring it is asked for.
 */
abstract class AccessibleEffectiveData extends BaseEffectiveData
{
    /**
     * The data of the given format object, which is kept as the source.
     */
    AccessibleEffectiveData(Object source)
    {
        load(source);
    }

    /**
     * The cache of the data computed per format, when this instance serves as its owner.
     */
    private EffectiveDataCache cache;

    /**
     * The effective data of source, cached in this instance until source changes; a miss takes a
     * new instance from createEmpty and resolves it from source (see resolveFrom).
     */
    final AccessibleEffectiveData getOrCreate(Object source, EffectiveDataCache.CreateEmptyEffective createEmpty, int mode)
    {
        EffectiveDataCache c;
        synchronized (this)
        {
            if (cache == null)
            {
                cache = new EffectiveDataCache();
            }
            c = cache;
        }
        return c.getOrCreate(source, createEmpty, mode);
    }

    final AccessibleEffectiveData getCached(Object source, EffectiveDataCache.CreateEmptyEffective createEmpty, int mode)
    {
        return getOrCreate(source, createEmpty, mode);
    }

    final AccessibleEffectiveData getCachedEffective(Object source, EffectiveDataCache.CreateEmptyEffective createEmpty, int mode)
    {
        return getOrCreate(source, createEmpty, mode);
    }

    /**
     * Fills this (empty) instance as the effective data of source: the data inherited from (or,
     * when nothing is inherited, the empty data) is copied first, then the values set on source
     * itself are loaded over it through whichever load step the subclass overrides, and last the
     * overrides that depend on the source's owner are applied, as the initial load when mode is
     * not 0.
     */
    final void resolveFrom(Object source, int mode)
    {
        keepSource(source);
        AccessibleEffectiveData inherited = getInherited(source);
        if (inherited == null)
        {
            inherited = getEmptyData();
        }
        if (inherited != null && inherited != this)
        {
            copyFrom(inherited);
        }

        // The base versions of these only keep the source, so only the overridden step loads.
        load(source);
        loadFrom(source);
        loadFromObject(source);
        setFormat(source);
        loadSource(source);
        applyStyle(source);
        applyFormat(source);
        loadData(source);
        bindSource(source);
        fillFromObject(source);
        applyFormatData(source);

        loadFlaggedObject(source, mode != 0);
        applyStyleFonts(source);

        // Scheme colours and theme fonts resolve against the slide the source is on.
        IBaseSlide slide = getPresentationComponent();
        if (slide != null)
        {
            resolveStyledColors(slide, FormatColorPair.EMPTY);
            resolveFontDatas(slide);
        }
    }

    /*
     * The comparing, copying and resetting rings of BaseEffectiveData, taking in the further names
     * some subclasses override.
     */
    @Override
    boolean equalsEffectiveData(BaseEffectiveData other)
    {
        return equalsOther(other);
    }

    boolean equalsOther(BaseEffectiveData other)
    {
        return equalsStyle(other);
    }

    boolean equalsStyle(BaseEffectiveData other)
    {
        return isEqualTo(other);
    }

    @Override
    void copyFromEffective(BaseEffectiveData source)
    {
        copyFromOther(source);
    }

    void copyFromOther(BaseEffectiveData source)
    {
        inheritFrom2(source);
    }

    void inheritFrom2(BaseEffectiveData source)
    {
        copyFrom(source);
    }

    @Override
    void clear()
    {
        resetData();
    }

    void resetData()
    {
        resetLevels();
    }

    void resetLevels()
    {
        reset();
    }

    /**
     * Loads the source again; true, as the values are taken anew. Subclasses that can tell an
     * unchanged source report false.
     */
    boolean applyIfChanged(Object source, boolean withDefaults)
    {
        return loadFlaggedObject(source, withDefaults);
    }

    boolean loadFlaggedObject(Object source, boolean withDefaults)
    {
        load(source);
        return true;
    }

    /**
     * Loads the source so that its theme fonts are applied on the next resolve; true when the
     * source differs from the one kept.
     */
    boolean applyStyleFonts(Object source)
    {
        boolean changed = source != getParentObject();
        load(source);
        return changed;
    }

    /*
     * Keeping the source object the values are loaded from, under the names the subclasses use.
     */
    void loadSource(Object source)
    {
        load(source);
    }

    void applyStyle(Object source)
    {
        load(source);
    }

    void applyFormat(Object source)
    {
        load(source);
    }

    void loadData(Object source)
    {
        load(source);
    }

    void bindSource(Object source)
    {
        load(source);
    }

    void fillFromObject(Object source)
    {
        load(source);
    }

    void applyFormatData(Object source)
    {
        load(source);
    }

    /**
     * The effective data of the object the given format inherits from.
     */
    AccessibleEffectiveData getInherited(Object source)
    {
        return getInheritedData(source);
    }

    AccessibleEffectiveData getInheritedData(Object source)
    {
        return createFor(source);
    }

    AccessibleEffectiveData createFor(Object source)
    {
        return resolveEffective(source);
    }

    AccessibleEffectiveData resolveEffective(Object source)
    {
        return resolveParentData(source);
    }

    AccessibleEffectiveData resolveParentData(Object source)
    {
        return resolveFormatObject(source);
    }

    AccessibleEffectiveData resolveFormatObject(Object source)
    {
        return getEffective(source);
    }

    AccessibleEffectiveData getEffective(Object source)
    {
        return resolveData(source);
    }

    AccessibleEffectiveData resolveData(Object source)
    {
        return resolveEffectiveObject(source);
    }

    AccessibleEffectiveData resolveEffectiveObject(Object source)
    {
        return getInherited(source);
    }

    /**
     * The effective data of the group the given format's shape belongs to; none unless a
     * subclass gives it.
     */
    AccessibleEffectiveData getGroupData(Object source)
    {
        return null;
    }

    /**
     * The data used when nothing is inherited.
     */
    AccessibleEffectiveData getEmptyData()
    {
        return getEmptyInstance();
    }

    AccessibleEffectiveData getEmptyInstance()
    {
        return getDefaultStyle();
    }

    AccessibleEffectiveData getDefaultStyle()
    {
        return getDefaultEffective();
    }

    AccessibleEffectiveData getDefaultEffective()
    {
        return getDefaultData();
    }

    AccessibleEffectiveData getDefaultData()
    {
        return getDefault();
    }

    AccessibleEffectiveData getDefault()
    {
        return getAccessible();
    }

    AccessibleEffectiveData getAccessible()
    {
        return createEmptyData();
    }

    AccessibleEffectiveData createEmptyData()
    {
        return getEmptyData();
    }
}
