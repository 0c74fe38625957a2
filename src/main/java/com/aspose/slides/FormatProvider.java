package com.aspose.slides;

/**
 * Gives the caches that share equal line, 3-D, effect and transform formats within a presentation.
 */
interface FormatProvider
{
    FormatCache<ILineFormat, LineFormatComparer, LineFormatImpl> getLineFormatCache();

    FormatCache<IThreeDFormat, ThreeDFormatComparer, ThreeDFormatImpl> getThreeDFormatCache();

    FormatCache<IEffectFormat, EffectFormatComparer, EffectFormatImpl> getEffectFormatCache();

    FormatCache<ShapeTransform, ShapeTransformComparer, ShapeTransform> getShapeTransformCache();
}
