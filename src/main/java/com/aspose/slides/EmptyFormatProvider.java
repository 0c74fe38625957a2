package com.aspose.slides;

/**
 * The provider of components that belong to no presentation: each call gives a new empty cache,
 * so nothing is shared between such components.
 */
class EmptyFormatProvider implements FormatProvider
{
    @Override
    public final FormatCache<ILineFormat, LineFormatComparer, LineFormatImpl> getLineFormatCache()
    {
        return new FormatCache<ILineFormat, LineFormatComparer, LineFormatImpl>(LineFormatComparer.INSTANCE);
    }

    @Override
    public final FormatCache<IThreeDFormat, ThreeDFormatComparer, ThreeDFormatImpl> getThreeDFormatCache()
    {
        return new FormatCache<IThreeDFormat, ThreeDFormatComparer, ThreeDFormatImpl>(ThreeDFormatComparer.instance);
    }

    @Override
    public final FormatCache<IEffectFormat, EffectFormatComparer, EffectFormatImpl> getEffectFormatCache()
    {
        return new FormatCache<IEffectFormat, EffectFormatComparer, EffectFormatImpl>(EffectFormatComparer.INSTANCE);
    }

    @Override
    public final FormatCache<ShapeTransform, ShapeTransformComparer, ShapeTransform> getShapeTransformCache()
    {
        return new FormatCache<ShapeTransform, ShapeTransformComparer, ShapeTransform>(ShapeTransformComparer.INSTANCE);
    }
}
