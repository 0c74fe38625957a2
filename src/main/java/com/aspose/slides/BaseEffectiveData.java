package com.aspose.slides;

/**
 * Base of the effective (resolved) data classes. A subclass loads its values from a format object;
 * before reading them it passes that object up through one of the load methods, which keeps it as
 * the source, so that a later resolve step can walk up from it to the owning slide, chart or cell.
 * The load methods are the same step under the names the subclasses override.
 */
abstract class BaseEffectiveData implements ColorContext
{
    private Object source;

    /**
     * Keeps the object the effective values are being loaded from.
     */
    void load(Object source)
    {
        this.source = source;
    }

    void loadFrom(Object source)
    {
        this.source = source;
    }

    void loadFromObject(Object source)
    {
        this.source = source;
    }

    void setFormat(Object source)
    {
        this.source = source;
    }

    /**
     * The object the values were last loaded from, or null before the first load.
     */
    Object getParentObject()
    {
        return source;
    }

    Object getParent()
    {
        return source;
    }

    Object getFormat()
    {
        return source;
    }

    /**
     * Keeps source without loading anything from it, so that a resolve step can walk up from it
     * before the values are loaded.
     */
    final void keepSource(Object source)
    {
        this.source = source;
    }

    /**
     * The slide the source belongs to, whose theme the inherited styles come from; null when the
     * source is not (yet) on a slide.
     */
    IBaseSlide getPresentationComponent()
    {
        if (!(source instanceof PresentationParent))
        {
            return null;
        }
        IBaseSlide[] slide = new IBaseSlide[1];
        ParentLookup.findAncestor(IBaseSlide.class, (PresentationParent) source, slide);
        return slide[0];
    }

    IBaseSlide getParentSlide()
    {
        return getPresentationComponent();
    }

    /*
     * Comparing, copying and resetting are each one step that the subclasses implement under
     * different names. Each subclass overrides one name per step; the base versions pass the call
     * on round a ring of the names until it reaches the overriding one, so any name gives the
     * subclass's step. A subclass must override at least one name of each step it is asked for.
     */

    /**
     * Whether other holds the same effective values as this.
     */
    boolean isEqualTo(BaseEffectiveData other)
    {
        return isEqual(other);
    }

    boolean isEqual(BaseEffectiveData other)
    {
        return equalsEffect(other);
    }

    boolean equalsEffect(BaseEffectiveData other)
    {
        return equalsData(other);
    }

    boolean equalsData(BaseEffectiveData other)
    {
        return isEquivalentTo(other);
    }

    boolean isEquivalentTo(BaseEffectiveData other)
    {
        return isSameAs(other);
    }

    boolean isSameAs(BaseEffectiveData other)
    {
        return equalsEffectiveData(other);
    }

    boolean equalsEffectiveData(BaseEffectiveData other)
    {
        return isEqualTo(other);
    }

    /**
     * Takes over the effective values of source.
     */
    void copyFrom(BaseEffectiveData source)
    {
        copyFromData(source);
    }

    void copyFromData(BaseEffectiveData source)
    {
        copyFields(source);
    }

    void copyFields(BaseEffectiveData source)
    {
        copy(source);
    }

    void copy(BaseEffectiveData source)
    {
        copyData(source);
    }

    void copyData(BaseEffectiveData source)
    {
        copyFromEffective(source);
    }

    void copyFromEffective(BaseEffectiveData source)
    {
        copyFrom(source);
    }

    /**
     * Puts the effective values back to their unset defaults.
     */
    void reset()
    {
        resetState();
    }

    void resetState()
    {
        resetDefaults();
    }

    void resetDefaults()
    {
        resetStyles();
    }

    void resetStyles()
    {
        clear();
    }

    void clear()
    {
        reset();
    }

    /**
     * Resolves the values that depend on the theme fonts of the given slide.
     */
    abstract void resolveFontDatas(IBaseSlide slide);

    /**
     * Resolves the scheme colours against the given slide and the style colour.
     */
    abstract void resolveStyledColors(IBaseSlide slide, FormatColorPair styleColor);
}
