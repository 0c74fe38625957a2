package com.aspose.slides.internal.blending;

/**
 * The separable and non-separable blend modes of a PDF graphics state (/BM). NORMAL is the
 * initial value.
 */
public enum BlendMode
{
    NORMAL,
    MULTIPLY,
    SCREEN,
    OVERLAY,
    DARKEN,
    LIGHTEN,
    COLOR_DODGE,
    COLOR_BURN,
    HARD_LIGHT,
    SOFT_LIGHT,
    DIFFERENCE,
    EXCLUSION,
    HUE,
    SATURATION,
    COLOR,
    LUMINOSITY
}
