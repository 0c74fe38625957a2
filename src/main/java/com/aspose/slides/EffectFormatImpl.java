/*
 * Holds up to eight optional shape effects (blur, fill overlay, glow, inner, outer and preset
 * shadow, reflection, soft edge), each null when off, plus a flag that marks a deliberately empty
 * list. Setters, enable and disable pairs, copyFrom, copyFromEffective and the reset methods
 * change that state, and each of them moves a version number forward. getVersion() adds the
 * format's own counter to the versions of the effects present, so editing a child effect also
 * changes the total. Before an effect is dropped, its version is folded into the own counter so
 * the total does not slide back. getEffective() hands this object to EffectFormatEffectiveData for
 * resolved, cached data.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class EffectFormatImpl implements IEffectFormat, IVersioned
{
    /**
     * Marks an effect list that was emptied on purpose; with no effects set it still counts as
     * having effects, see hasEffects().
     */
    private boolean explicitEmpty;
    private PresentationParent parent;
    /**
     * Cache for the nearest IPresentationComponent ancestor, filled by
     * getParent_IPresentationComponent().
     */
    private IPresentationComponent presentationComponent;
    /**
     * Own change counter, read only through getVersion(), which adds the children's versions to
     * it; it also absorbs the versions of effects that are removed.
     */
    private long version;
    /**
     * Shared template built by the private constructor; new instances copy its explicitEmpty,
     * which is false.
     */
    static final EffectFormatImpl empty;

    EffectFormatImpl( PresentationParent parent )
    {
        this.parent = parent;

        // Copies false from the template while the effect fields stay null, so a new format starts
        // with no effects and nothing marked empty.
        this.explicitEmpty = empty.explicitEmpty;
    }

    private EffectFormatImpl()
    {
        this.blur = null;
        this.fillOverlay = null;
        this.glow = null;
        this.innerShadow = null;
        this.outerShadow = null;
        this.presetShadow = null;
        this.reflection = null;
        this.softEdge = null;

        this.explicitEmpty = false;
    }

    static
    {
        empty = new EffectFormatImpl();
    }

    public final boolean isNoEffects()
    {
        // Only the eight effect fields are checked and explicitEmpty is ignored, so an explicitly
        // emptied format also reports true here.
        if (this.blur == null && this.fillOverlay == null && this.glow == null && this.innerShadow == null && this.outerShadow == null && this.presetShadow == null &&
            this.reflection == null && this.softEdge == null)
            return true;
        return false;
    }

    private Blur blur;

    public final IBlur getBlurEffect()
    {
        return blur;
    }
    public final void setBlurEffect(IBlur value)
    {
        // Suppose the own counter is 5 and the blur version is 3, so getVersion() gives 8.
        // Removing the blur first makes the counter 8, then bumpVersion() makes it 9, so the total
        // rises to 9 instead of falling to 6, which could match an earlier total.
        if (value == null && this.blur != null)
            this.version = (this.version & 0xffffffffL) + (this.blur.getVersion() & 0xffffffffL) & 0xffffffffL;
        // The cast requires the concrete Blur class, and any other IBlur implementation throws
        // ClassCastException.
        blur = (Blur)value;
        bumpVersion();
    }

    private FillOverlay fillOverlay;

    public final IFillOverlay getFillOverlayEffect()
    {
        return fillOverlay;
    }
    public final void setFillOverlayEffect(IFillOverlay value)
    {
        // Same fold as for blur: the removed overlay's version moves into the own counter before
        // the field is cleared.
        if (value == null && this.fillOverlay != null)
            this.version = (this.version & 0xffffffffL) + (this.fillOverlay.getVersion() & 0xffffffffL) & 0xffffffffL;

        fillOverlay = (FillOverlay)value;
        bumpVersion();
    }

    private Glow glow;

    public final IGlow getGlowEffect()
    {
        return glow;
    }
    public final void setGlowEffect(IGlow value)
    {
        if (value == null && this.glow != null)
            this.version = (this.version & 0xffffffffL) + (this.glow.getVersion() & 0xffffffffL) & 0xffffffffL;

        glow = (Glow)value;
        bumpVersion();
    }

    private InnerShadow innerShadow;

    public final IInnerShadow getInnerShadowEffect()
    {
        return innerShadow;
    }
    public final void setInnerShadowEffect(IInnerShadow value)
    {
        // As with the other setters, clearing a present shadow folds its version in first, while
        // setting one when none was set only bumps the counter.
        if (value == null && this.innerShadow != null)
            this.version = (this.version & 0xffffffffL) + (this.innerShadow.getVersion() & 0xffffffffL) & 0xffffffffL;

        innerShadow = (InnerShadow)value;
        bumpVersion();
    }

    private OuterShadow outerShadow;

    public final IOuterShadow getOuterShadowEffect()
    {
        return outerShadow;
    }
    public final void setOuterShadowEffect(IOuterShadow value)
    {
        if (value == null && this.outerShadow != null)
            this.version = (this.version & 0xffffffffL) + (this.outerShadow.getVersion() & 0xffffffffL) & 0xffffffffL;

        outerShadow = (OuterShadow)value;
        bumpVersion();
    }

    private PresetShadow presetShadow;

    public final IPresetShadow getPresetShadowEffect()
    {
        return presetShadow;
    }
    public final void setPresetShadowEffect(IPresetShadow value)
    {
        if (value == null && this.presetShadow != null)
            this.version = (this.version & 0xffffffffL) + (this.presetShadow.getVersion() & 0xffffffffL) & 0xffffffffL;

        presetShadow = (PresetShadow)value;
        bumpVersion();
    }

    private Reflection reflection;

    public final IReflection getReflectionEffect()
    {
        return reflection;
    }
    public final void setReflectionEffect(IReflection value)
    {
        if (value == null && this.reflection != null)
            this.version = (this.version & 0xffffffffL) + (this.reflection.getVersion() & 0xffffffffL) & 0xffffffffL;

        reflection = (Reflection)value;
        bumpVersion();
    }

    private SoftEdge softEdge;

    public final ISoftEdge getSoftEdgeEffect()
    {
        return softEdge;
    }
    public final void setSoftEdgeEffect(ISoftEdge value)
    {
        if (value == null && this.softEdge != null)
            this.version = (this.version & 0xffffffffL) + (this.softEdge.getVersion() & 0xffffffffL) & 0xffffffffL;

        softEdge = (SoftEdge)value;
        bumpVersion();
    }

    /**
     * Sets the blur, adding one when none is set (as the PPTX reader adds a blur it reads).
     */
    public final void setBlurEffect(double radius, boolean grow)
    {
        // An existing blur is reused and only its radius and grow flag change; in that case no
        // bumpVersion() call happens here.
        if (blur == null)
            setBlurEffect(new Blur(this));
        blur.setRadius(radius);
        blur.setGrow(grow);
    }

    public final void enableFillOverlayEffect()
    {
        // Enabling leaves an effect that is already present untouched, so its settings survive. A
        // new one is made with this format as parent and goes through the setter, which bumps the
        // version.
        if (fillOverlay == null)
            setFillOverlayEffect(new FillOverlay(this));
    }

    public final void enableGlowEffect()
    {
        if (glow == null)
            setGlowEffect(new Glow(this));
    }

    public final void enableInnerShadowEffect()
    {
        if (innerShadow == null)
            setInnerShadowEffect(new InnerShadow(this));
    }

    public final void enableOuterShadowEffect()
    {
        if (outerShadow == null)
            setOuterShadowEffect(new OuterShadow(this));
    }

    public final void enablePresetShadowEffect()
    {
        if (presetShadow == null)
            setPresetShadowEffect(new PresetShadow(this));
    }

    public final void enableReflectionEffect()
    {
        if (reflection == null)
            setReflectionEffect(new Reflection(this));
    }

    public final void enableSoftEdgeEffect()
    {
        if (softEdge == null)
            setSoftEdgeEffect(new SoftEdge(this));
    }

    public final void disableBlurEffect()
    {
        // Goes through the setter with null, so the blur's version is folded in before it is
        // dropped; calling it when no blur is set still bumps the version.
        setBlurEffect(null);
    }

    public final void disableFillOverlayEffect()
    {
        setFillOverlayEffect(null);
    }

    public final void disableGlowEffect()
    {
        setGlowEffect(null);
    }

    public final void disableInnerShadowEffect()
    {
        setInnerShadowEffect(null);
    }

    public final void disableOuterShadowEffect()
    {
        setOuterShadowEffect(null);
    }

    public final void disablePresetShadowEffect()
    {
        setPresetShadowEffect(null);
    }

    public final void disableReflectionEffect()
    {
        setReflectionEffect(null);
    }

    public final void disableSoftEdgeEffect()
    {
        setSoftEdgeEffect(null);
    }

    /**
     * Removes the inner, outer and preset shadows; the other effects stay.
     */
    final void clearShadowEffects()
    {
        // Each call bumps the version once, so clearing shadows always raises the own counter by
        // three, whether or not any shadow was set.
        disableInnerShadowEffect();
        disableOuterShadowEffect();
        disablePresetShadowEffect();
    }

    /**
     * The effective data, resolved and cached by EffectFormatEffectiveData.
     */
    public final IEffectFormatEffectiveData getEffective()
    {
        return EffectFormatEffectiveData.getCached(this);
    }

    /**
     * True when the format was emptied on purpose (it then stands for "no effects" over inherited
     * ones).
     */
    final boolean isExplicitEmpty()
    {
        return explicitEmpty;
    }

    public final boolean hasEffects()
    {
        // With no effects and explicitEmpty false the result is false, with no effects but
        // explicitEmpty true it is true, and with any effect set it is true whatever the flag.
        return !isNoEffects() || explicitEmpty;
    }

    /**
     * Whether this format gives its own effect list, which then replaces the inherited one as a
     * whole (missing effects included): it has an effect or was emptied on purpose.
     */
    final boolean isEnabled()
    {
        return hasEffects();
    }

    final void copyFrom(IEffectFormat value)
    {
        // Folds every current child version into the own counter before the fields are reassigned
        // directly below rather than through the setters, so dropping or replacing a child cannot
        // lower getVersion(). The bump then marks the copy.
        this.version = this.getVersion();
        bumpVersion();

        if (value.getBlurEffect() != null)
        {
            // An existing child is reused and overwritten in place, and a new one is made with
            // this format as its parent, so no child object is shared with value.
            if (this.blur == null)
                this.blur = new Blur(this);

            this.blur.setRadius(value.getBlurEffect().getRadius());
            this.blur.setGrow(value.getBlurEffect().getGrow());
        }
        else
        {
            // A missing source effect clears ours, so after the copy both hold the same set of
            // effects.
            this.blur = null;
        }

        if (value.getFillOverlayEffect() != null)
        {
            if (this.fillOverlay == null)
                this.fillOverlay = new FillOverlay(this);

            this.fillOverlay.setBlend(value.getFillOverlayEffect().getBlend());
            ((FillFormat)this.fillOverlay.getFillFormat()).copyFrom(value.getFillOverlayEffect().getFillFormat());
        }
        else
        {
            this.fillOverlay = null;
        }

        if (value.getGlowEffect() != null)
        {
            if (this.glow == null)
                this.glow = new Glow(this);

            this.glow.setRadius(value.getGlowEffect().getRadius());
            ((ColorFormatImpl)this.glow.getColor()).copyFrom(value.getGlowEffect().getColor());
        }
        else
        {
            this.glow = null;
        }

        if (value.getInnerShadowEffect() != null)
        {
            if (this.innerShadow == null)
                this.innerShadow = new InnerShadow(this);

            this.innerShadow.setBlurRadius(value.getInnerShadowEffect().getBlurRadius());
            this.innerShadow.setDirection(value.getInnerShadowEffect().getDirection());
            this.innerShadow.setDistance(value.getInnerShadowEffect().getDistance());
            ((ColorFormatImpl)this.innerShadow.getShadowColor()).copyFrom(value.getInnerShadowEffect().getShadowColor());
        }
        else
        {
            this.innerShadow = null;
        }

        if (value.getOuterShadowEffect() != null)
        {
            // Besides distance and direction, the outer shadow copies alignment, rotation, scale
            // and skew. The color goes through ColorFormatImpl.copyFrom, so our shadow color has
            // to be a ColorFormatImpl.
            if (this.outerShadow == null)
                this.outerShadow = new OuterShadow(this);

            this.outerShadow.setBlurRadius(value.getOuterShadowEffect().getBlurRadius());
            this.outerShadow.setDirection(value.getOuterShadowEffect().getDirection());
            this.outerShadow.setDistance(value.getOuterShadowEffect().getDistance());
            this.outerShadow.setRectangleAlign(value.getOuterShadowEffect().getRectangleAlign());
            this.outerShadow.setRotateShadowWithShape(value.getOuterShadowEffect().getRotateShadowWithShape());
            this.outerShadow.setScaleHorizontal(value.getOuterShadowEffect().getScaleHorizontal());
            this.outerShadow.setScaleVertical(value.getOuterShadowEffect().getScaleVertical());
            ((ColorFormatImpl)this.outerShadow.getShadowColor()).copyFrom(value.getOuterShadowEffect().getShadowColor());
            this.outerShadow.setSkewHorizontal(value.getOuterShadowEffect().getSkewHorizontal());
            this.outerShadow.setSkewVertical(value.getOuterShadowEffect().getSkewVertical());
        }
        else
        {
            this.outerShadow = null;
        }

        if (value.getPresetShadowEffect() != null)
        {
            if (this.presetShadow == null)
                this.presetShadow = new PresetShadow(this);

            this.presetShadow.setDirection(value.getPresetShadowEffect().getDirection());
            this.presetShadow.setDistance(value.getPresetShadowEffect().getDistance());
            this.presetShadow.setPreset(value.getPresetShadowEffect().getPreset());
            ((ColorFormatImpl)this.presetShadow.getShadowColor()).copyFrom(value.getPresetShadowEffect().getShadowColor());
        }
        else
        {
            this.presetShadow = null;
        }

        if (value.getReflectionEffect() != null)
        {
            // All fourteen reflection properties are copied one by one, so a property added to
            // Reflection has to be copied here and in copyFromEffective as well.
            if (this.reflection == null)
                this.reflection = new Reflection(this);

            this.reflection.setBlurRadius(value.getReflectionEffect().getBlurRadius());
            this.reflection.setDirection(value.getReflectionEffect().getDirection());
            this.reflection.setDistance(value.getReflectionEffect().getDistance());
            this.reflection.setEndPosAlpha(value.getReflectionEffect().getEndPosAlpha());
            this.reflection.setEndReflectionOpacity(value.getReflectionEffect().getEndReflectionOpacity());
            this.reflection.setFadeDirection(value.getReflectionEffect().getFadeDirection());
            this.reflection.setRectangleAlign(value.getReflectionEffect().getRectangleAlign());
            this.reflection.setRotateShadowWithShape(value.getReflectionEffect().getRotateShadowWithShape());
            this.reflection.setScaleHorizontal(value.getReflectionEffect().getScaleHorizontal());
            this.reflection.setScaleVertical(value.getReflectionEffect().getScaleVertical());
            this.reflection.setSkewHorizontal(value.getReflectionEffect().getSkewHorizontal());
            this.reflection.setSkewVertical(value.getReflectionEffect().getSkewVertical());
            this.reflection.setStartPosAlpha(value.getReflectionEffect().getStartPosAlpha());
            this.reflection.setStartReflectionOpacity(value.getReflectionEffect().getStartReflectionOpacity());
        }
        else
        {
            this.reflection = null;
        }

        if (value.getSoftEdgeEffect() != null)
        {
            if (this.softEdge == null)
                this.softEdge = new SoftEdge(this);

            this.softEdge.setRadius(value.getSoftEdgeEffect().getRadius());
        }
        else
        {
            this.softEdge = null;
        }

        // The second test holds only when the first does, so a source EffectFormatImpl that is not
        // explicitly empty clears the flag. For an explicitly empty EffectFormatImpl or any other
        // IEffectFormat, the flag becomes true when the source has no effects and is left as it
        // was when it has some. Copying from a new EffectFormatImpl sets false, and copying from
        // one emptied by clearEffects() sets true.
        if ((TypeCasts.isInstance(value,EffectFormatImpl.class) && !((EffectFormatImpl)value).isExplicitEmpty()) ||
            (TypeCasts.isInstance(value,EffectFormatImpl.class) && !((EffectFormatImpl)value).hasEffects()))
        {
            this.explicitEmpty = false;
        }
        else
        {
            if (value.isNoEffects())
                this.explicitEmpty = true;
        }
    }

    final void copyFromEffective(IEffectFormatEffectiveData value)
    {
        // Same fold as in copyFrom, but the bump waits until the end and explicitEmpty is not
        // touched.
        this.version = this.getVersion();

        // As in copyFrom, a null source effect clears ours, and a present one is copied into a
        // reused or new child.
        if (value.getBlurEffect() != null)
        {
            if (this.blur == null)
                this.blur = new Blur(this);

            this.blur.setRadius(value.getBlurEffect().getRadius());
            this.blur.setGrow(value.getBlurEffect().getGrow());
        }
        else
        {
            this.blur = null;
        }

        if (value.getFillOverlayEffect() != null)
        {
            if (this.fillOverlay == null)
                this.fillOverlay = new FillOverlay(this);

            this.fillOverlay.setBlend(value.getFillOverlayEffect().getBlend());
            ((FillFormat)this.fillOverlay.getFillFormat()).copyFromEffective(value.getFillOverlayEffect().getFillFormat());
        }
        else
        {
            this.fillOverlay = null;
        }

        if (value.getGlowEffect() != null)
        {
            if (this.glow == null)
                this.glow = new Glow(this);

            // Colors come from the effective color data, reached by casting the glow data to
            // GlowEffectiveData, so value must supply that concrete class; the same holds for the
            // shadow colors below.
            this.glow.setRadius(value.getGlowEffect().getRadius());
            ((ColorFormatImpl)this.glow.getColor()).setFromEffective(((GlowEffectiveData)value.getGlowEffect()).getEffectiveData().getColor());
        }
        else
        {
            this.glow = null;
        }

        if (value.getInnerShadowEffect() != null)
        {
            if (this.innerShadow == null)
                this.innerShadow = new InnerShadow(this);

            this.innerShadow.setBlurRadius(value.getInnerShadowEffect().getBlurRadius());
            this.innerShadow.setDirection(value.getInnerShadowEffect().getDirection());
            this.innerShadow.setDistance(value.getInnerShadowEffect().getDistance());
            ((ColorFormatImpl)this.innerShadow.getShadowColor()).setFromEffective(((InnerShadowEffectiveData)value.getInnerShadowEffect()).getEffectiveData().getColor());
        }
        else
        {
            this.innerShadow = null;
        }

        if (value.getOuterShadowEffect() != null)
        {
            if (this.outerShadow == null)
                this.outerShadow = new OuterShadow(this);

            this.outerShadow.setBlurRadius(value.getOuterShadowEffect().getBlurRadius());
            this.outerShadow.setDirection(value.getOuterShadowEffect().getDirection());
            this.outerShadow.setDistance(value.getOuterShadowEffect().getDistance());
            this.outerShadow.setRectangleAlign(value.getOuterShadowEffect().getRectangleAlign());
            this.outerShadow.setRotateShadowWithShape(value.getOuterShadowEffect().getRotateShadowWithShape());
            this.outerShadow.setScaleHorizontal(value.getOuterShadowEffect().getScaleHorizontal());
            this.outerShadow.setScaleVertical(value.getOuterShadowEffect().getScaleVertical());
            ((ColorFormatImpl)this.outerShadow.getShadowColor()).setFromEffective(((OuterShadowEffectiveData)value.getOuterShadowEffect()).getEffectiveData().getColor());
            this.outerShadow.setSkewHorizontal(value.getOuterShadowEffect().getSkewHorizontal());
            this.outerShadow.setSkewVertical(value.getOuterShadowEffect().getSkewVertical());
        }
        else
        {
            this.outerShadow = null;
        }

        if (value.getPresetShadowEffect() != null)
        {
            if (this.presetShadow == null)
                this.presetShadow = new PresetShadow(this);

            this.presetShadow.setDirection(value.getPresetShadowEffect().getDirection());
            this.presetShadow.setDistance(value.getPresetShadowEffect().getDistance());
            this.presetShadow.setPreset(value.getPresetShadowEffect().getPreset());
            ((ColorFormatImpl)this.presetShadow.getShadowColor()).setFromEffective(((PresetShadowEffectiveData)value.getPresetShadowEffect()).getEffectiveData().getColor());
        }
        else
        {
            this.presetShadow = null;
        }

        if (value.getReflectionEffect() != null)
        {
            if (this.reflection == null)
                this.reflection = new Reflection(this);

            this.reflection.setBlurRadius(value.getReflectionEffect().getBlurRadius());
            this.reflection.setDirection(value.getReflectionEffect().getDirection());
            this.reflection.setDistance(value.getReflectionEffect().getDistance());
            this.reflection.setEndPosAlpha(value.getReflectionEffect().getEndPosAlpha());
            this.reflection.setEndReflectionOpacity(value.getReflectionEffect().getEndReflectionOpacity());
            this.reflection.setFadeDirection(value.getReflectionEffect().getFadeDirection());
            this.reflection.setRectangleAlign(value.getReflectionEffect().getRectangleAlign());
            this.reflection.setRotateShadowWithShape(value.getReflectionEffect().getRotateShadowWithShape());
            this.reflection.setScaleHorizontal(value.getReflectionEffect().getScaleHorizontal());
            this.reflection.setScaleVertical(value.getReflectionEffect().getScaleVertical());
            this.reflection.setSkewHorizontal(value.getReflectionEffect().getSkewHorizontal());
            this.reflection.setSkewVertical(value.getReflectionEffect().getSkewVertical());
            this.reflection.setStartPosAlpha(value.getReflectionEffect().getStartPosAlpha());
            this.reflection.setStartReflectionOpacity(value.getReflectionEffect().getStartReflectionOpacity());
        }
        else
        {
            this.reflection = null;
        }

        if (value.getSoftEdgeEffect() != null)
        {
            if (this.softEdge == null)
                this.softEdge = new SoftEdge(this);

            this.softEdge.setRadius(value.getSoftEdgeEffect().getRadius());
        }
        else
        {
            this.softEdge = null;
        }

        // The single bump after the fold at the start leaves the total above its value before the
        // call, unless the 32-bit sum wraps.
        bumpVersion();
    }

    final void clearEffects()
    {
        // Empties all effects and marks the list explicitly empty; reset() does the same with the
        // flag cleared.
        resetEffects(true);
    }

    public final long getVersion()
    {
        // versions are summed as unsigned 32-bit values
        long ver = this.version & 0xffffffffL;
        // Each step keeps the sum within 32 bits, so an own counter of 0xFFFFFFFF plus a blur
        // version of 2 gives 1. Absent effects add 0.
        ver = ver + ((this.blur != null ? this.blur.getVersion() : 0L) & 0xffffffffL) & 0xffffffffL;
        ver = ver + ((this.fillOverlay != null ? this.fillOverlay.getVersion() : 0L) & 0xffffffffL) & 0xffffffffL;
        ver = ver + ((this.glow != null ? this.glow.getVersion() : 0L) & 0xffffffffL) & 0xffffffffL;
        ver = ver + ((this.innerShadow != null ? this.innerShadow.getVersion() : 0L) & 0xffffffffL) & 0xffffffffL;
        ver = ver + ((this.outerShadow != null ? this.outerShadow.getVersion() : 0L) & 0xffffffffL) & 0xffffffffL;
        ver = ver + ((this.presetShadow != null ? this.presetShadow.getVersion() : 0L) & 0xffffffffL) & 0xffffffffL;
        ver = ver + ((this.reflection != null ? this.reflection.getVersion() : 0L) & 0xffffffffL) & 0xffffffffL;
        ver = ver + ((this.softEdge != null ? this.softEdge.getVersion() : 0L) & 0xffffffffL) & 0xffffffffL;
        return ver;
    }

    private void bumpVersion()
    {
        // Raises the raw counter without masking; getVersion() masks it to 32 bits when summing.
        this.version++;
    }

    public final PresentationParent getParent_Immediate()
    {
        return this.parent;
    }

    public final IPresentationComponent getParent_IPresentationComponent()
    {
        // Cached only once found, so while no ancestor exists the lookup repeats on every call.
        if (this.presentationComponent == null)
        {
            IPresentationComponent[] node = new IPresentationComponent[] { this.presentationComponent };
            ParentLookup.findAncestor(IPresentationComponent.class, this.parent, node);
            this.presentationComponent = node[0];
        }
        return this.presentationComponent;
    }

    @Override
	public boolean equals(Object obj)
    {
        // Anything that does not cast to IEffectFormat falls back to Object.equals.
        IEffectFormat effectFormat = TypeCasts.cast(obj, IEffectFormat.class);

        if (effectFormat == null)
            return super.equals(obj);

        // Compares the eight effects pairwise, and each pair matches when both are null or ours
        // equals theirs. Version, parent and explicitEmpty are not compared, so an explicitly
        // empty format equals a plain empty one.
        return (this.blur == null && effectFormat.getBlurEffect() == null || this.blur != null && this.blur.equals(effectFormat.getBlurEffect())) && 
               (this.fillOverlay == null && effectFormat.getFillOverlayEffect() == null || this.fillOverlay != null && this.fillOverlay.equals(effectFormat.getFillOverlayEffect())) && 
               (this.glow == null && effectFormat.getGlowEffect() == null || this.glow != null && this.glow.equals(effectFormat.getGlowEffect())) && 
               (this.innerShadow == null && effectFormat.getInnerShadowEffect() == null || this.innerShadow != null && this.innerShadow.equals(effectFormat.getInnerShadowEffect())) && 
               (this.outerShadow == null && effectFormat.getOuterShadowEffect() == null || this.outerShadow != null && this.outerShadow.equals(effectFormat.getOuterShadowEffect())) && 
               (this.presetShadow == null && effectFormat.getPresetShadowEffect() == null || this.presetShadow != null && this.presetShadow.equals(effectFormat.getPresetShadowEffect())) && 
               (this.reflection == null && effectFormat.getReflectionEffect() == null || this.reflection != null && this.reflection.equals(effectFormat.getReflectionEffect())) && 
               (this.softEdge == null && effectFormat.getSoftEdgeEffect() == null || this.softEdge != null && this.softEdge.equals(effectFormat.getSoftEdgeEffect()));
    }
    @Override
    public int hashCode()
    {
        return super.hashCode();
    }

    /**
     * Makes every effect undefined again: no effect is set and the emptiness is not explicit, so
     * the effects are inherited.
     */
    final void reset()
    {
        resetEffects(false);
    }

    private void resetEffects(boolean explicitEmpty)
    {
        // Folds the child versions in before the fields are cleared, as the setters do, so the
        // total keeps rising.
        this.version = this.getVersion();

        this.blur = null;
        this.fillOverlay = null;
        this.glow = null;
        this.innerShadow = null;
        this.outerShadow = null;
        this.presetShadow = null;
        this.reflection = null;
        this.softEdge = null;

        // Written after the fields are cleared; true comes from clearEffects() and false from
        // reset().
        this.explicitEmpty = explicitEmpty;
        bumpVersion();
    }

}
