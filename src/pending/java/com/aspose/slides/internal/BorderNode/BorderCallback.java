package com.aspose.slides.internal.BorderNode;

import com.aspose.slides.internal.css.BorderOptions;
import com.aspose.slides.internal.style.BorderSource;

/**
 * A pending border space queued on a frame: the border source of a layout together with the
 * context its percentages resolve against, kept until the space is resolved.
 */
public class BorderCallback
{
    private final BorderSource source;
    private final BorderOptions context;

    public BorderCallback(BorderSource source, BorderOptions context)
    {
        this.source = source;
        this.context = context;
    }

    public final BorderSource getSource()
    {
        return this.source;
    }

    public final BorderOptions getContext()
    {
        return this.context;
    }
}
