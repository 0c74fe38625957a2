package com.aspose.slides.internal.bmp;

import com.aspose.slides.internal.rendering.RenderContext;
import com.aspose.slides.ms.System.DeepCloneable;

/**
 * A metafile brush: sets the paint of the context's graphics when applied.
 */
public abstract class Brush implements DeepCloneable
{
    public abstract void apply(RenderContext context);
}
