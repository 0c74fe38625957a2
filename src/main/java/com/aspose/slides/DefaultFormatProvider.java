/*
 * Keeps one lazy cache for each format kind: line, 3-D, effect and shape transform. Each cache is
 * seeded with a comparer singleton and a static default instance. forComponent picks the provider
 * a component should use: the presentation's own provider when the component belongs to a
 * Presentation, otherwise one static EmptyFormatProvider shared by every caller. clearCaches
 * empties all four caches of one instance and relies on every cache field being built as a
 * LazyFormatCache.
 */
package com.aspose.slides;

class DefaultFormatProvider implements FormatProvider
{
    @Override
    public final FormatCache<ILineFormat, LineFormatComparer, LineFormatImpl> getLineFormatCache()
    {
        return lineFormatCache;
    }

    @Override
    public final FormatCache<IThreeDFormat, ThreeDFormatComparer, ThreeDFormatImpl> getThreeDFormatCache()
    {
        return threeDFormatCache;
    }

    @Override
    public final FormatCache<IEffectFormat, EffectFormatComparer, EffectFormatImpl> getEffectFormatCache()
    {
        return effectFormatCache;
    }

    @Override
    public final FormatCache<ShapeTransform, ShapeTransformComparer, ShapeTransform> getShapeTransformCache()
    {
        return shapeTransformCache;
    }

    /**
     * These defaults are static, so every DefaultFormatProvider seeds its caches with the same
     * four objects, and a change to one of them shows in all providers.
     */
    final static ThreeDFormatImpl defaultThreeDFormat =new ThreeDFormatImpl(null);
    final static LineFormatImpl defaultLineFormat =new LineFormatImpl(null);
    final static EffectFormatImpl defaultEffectFormat =new EffectFormatImpl(null);
    final static ShapeTransform defaultShapeTransform =new ShapeTransform();

    /**
     * The caches are instance fields, so each provider owns its own four caches while sharing the
     * static defaults above.
     */
    private final FormatCache<ILineFormat, LineFormatComparer, LineFormatImpl> lineFormatCache =
            new LazyFormatCache<ILineFormat, LineFormatComparer, LineFormatImpl>(LineFormatComparer.INSTANCE, defaultLineFormat);
    private final FormatCache<IThreeDFormat, ThreeDFormatComparer, ThreeDFormatImpl> threeDFormatCache =
            new LazyFormatCache<IThreeDFormat, ThreeDFormatComparer, ThreeDFormatImpl>(ThreeDFormatComparer.instance, defaultThreeDFormat);
    private final FormatCache<IEffectFormat, EffectFormatComparer, EffectFormatImpl> effectFormatCache =
            new LazyFormatCache<IEffectFormat, EffectFormatComparer, EffectFormatImpl>(EffectFormatComparer.INSTANCE, defaultEffectFormat);
    private final FormatCache<ShapeTransform, ShapeTransformComparer, ShapeTransform> shapeTransformCache =
            new LazyFormatCache<ShapeTransform, ShapeTransformComparer, ShapeTransform>(ShapeTransformComparer.INSTANCE, defaultShapeTransform);

    // Uses the provider of the component's presentation, or a shared fallback when there is none.
    public static FormatProvider forComponent(IPresentationComponent presentationComponent)
    {
        // Both checks are needed because a component may be null or not attached to a
        // presentation. The cast assumes the returned presentation is a Presentation.
        if (presentationComponent != null && presentationComponent.getPresentation() != null)
            return ((Presentation)presentationComponent.getPresentation()).getFormatProvider();

        return emptyProvider;
    }

    /**
     * The raw casts work only because every cache field is initialized with a LazyFormatCache. A
     * field built from another FormatCache type would make this method throw ClassCastException.
     */
    void clearCaches()
    {
        ((LazyFormatCache)this.lineFormatCache).clear();
        ((LazyFormatCache)this.threeDFormatCache).clear();
        ((LazyFormatCache)this.effectFormatCache).clear();
        ((LazyFormatCache)this.shapeTransformCache).clear();
    }

    /**
     * The fallback is created once and returned for every detached or null component.
     */
    private static final EmptyFormatProvider emptyProvider = new EmptyFormatProvider();
}
