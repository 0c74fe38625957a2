package com.aspose.slides.internal.extgstate;

/**
 * The extended graphics state in effect while a content stream is parsed: the stroke (/CA) and
 * non-stroke (/ca) constant alpha. Both start at 1, meaning opaque.
 */
public class ExtGState
{
    private float strokeAlpha = 1f;
    private float fillAlpha = 1f;

    public final float getStrokeAlpha()
    {
        return strokeAlpha;
    }

    public final void setStrokeAlpha(float value)
    {
        strokeAlpha = value;
    }

    public final float getFillAlpha()
    {
        return fillAlpha;
    }

    public final void setFillAlpha(float value)
    {
        fillAlpha = value;
    }
}
