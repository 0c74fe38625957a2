/*
 * Abstract base for laid-out text items that answers ascent, descent, edge and spacing queries by
 * delegating to the shared TextLayout2 held in metrics. Subclasses supply getExtent, which the
 * leading and trailing space lookups pass to the layout.
 */
package com.aspose.slides.internal.textlayout;

import com.aspose.slides.internal.textlayoutbase.LayoutMetrics;
import com.aspose.slides.internal.textengine.TextLayout2;

public abstract class LayoutItem implements LayoutMetrics
{

    protected final TextLayout2 metrics;

    protected LayoutItem(TextLayout2 metrics)
    {
        this.metrics = metrics;
    }

    @Override
    public float getAscent()
    {
        return metrics.getAscent();
    }

    @Override
    public float getDescent()
    {
        return metrics.getDescent();
    }

    public float getLeftEdge()
    {
        return metrics.getSpacing();
    }

    public float getRightEdge()
    {
        return metrics.getLineGap();
    }

    protected float getLeadingSpace()
    {
        return metrics.getBaseOffset(getExtent());
    }

    protected float getTrailingSpace()
    {
        return metrics.getTopOffset(getExtent());
    }

    /**
     * Yields zero for generic-typographic paragraphs; otherwise it is how much the layout's
     * getPaddedHeight adds to the right edge, e.g. padded 14 for an edge of 10 gives 4.
     */
    protected float getJustifyExtra()
    {
        if (metrics.getParagraph().isGenericTypographic())
        {
            return 0f;
        }
        return metrics.getPaddedHeight(getRightEdge()) - getRightEdge();
    }

}
