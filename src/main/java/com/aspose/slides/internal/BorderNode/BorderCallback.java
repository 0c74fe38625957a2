package com.aspose.slides.internal.BorderNode;

import com.aspose.slides.internal.css.BorderOptions;
import com.aspose.slides.internal.layout3.BorderToken;

/**
 * A pending border space queued on a frame: the border source of a layout together with the
 * context its percentages resolve against, kept until the space is resolved.
 */
public class BorderCallback
{
    private final BorderToken source;
    private final BorderOptions context;

    public BorderCallback(BorderToken source, BorderOptions context)
    {
        this.source = source;
        this.context = context;
    }

    public final BorderToken getSource()
    {
        return this.source;
    }

    public final BorderOptions getContext()
    {
        return this.context;
    }
}
