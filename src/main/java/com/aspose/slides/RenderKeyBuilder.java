package com.aspose.slides;

import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2d.Matrix;

/**
 * Builds the text part of a render cache key: what besides the source bytes decides the pixels of
 * a rendered image (the style object, the output size, the output scale, the renderer's transform
 * and a flag), so images rendered for different outputs are not mixed up.
 */
final class RenderKeyBuilder
{
    private RenderKeyBuilder()
    {
    }

    static String buildStyleKey(Object style, SlideRenderState state, SizeF size, boolean flag, BaseRenderer renderer)
    {
        StringBuilder sb = new StringBuilder();
        if (style != null)
            sb.append(style.toString());
        sb.append('|').append(size.getWidth()).append('x').append(size.getHeight());
        if (state != null)
            sb.append('@').append(state.getOffsetY());
        if (renderer != null)
        {
            Matrix transform = renderer.getTransform();
            if (transform != null)
                for (float element : transform.getElements())
                    sb.append(',').append(element);
        }
        sb.append(flag ? "|1" : "|0");
        return sb.toString();
    }
}
