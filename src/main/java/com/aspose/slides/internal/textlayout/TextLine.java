/*
 * Groups the TextPortion objects of one line and positions them as a unit. addPortion grows the
 * line extent as portions arrive, and getMainOffset and getCrossOffset turn paragraph alignment,
 * direction and the layout's available size into a line origin. Drawing, text path and outline
 * then add each portion's indent along the main axis. In vertical paragraphs the axes swap: the
 * cross offset becomes x and the negated main offset becomes y. getWidth reads the first portion,
 * so at least one portion must be added before any positioning call.
 */
package com.aspose.slides.internal.textlayout;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.textengine.TextLayout2;
import com.aspose.slides.ms.System.FloatHelper;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;

public class TextLine extends LayoutItem
{

    /**
     * Kept in add order; measureSpan relies on this order matching character index order.
     */
    private List<TextPortion> portions = new ArrayList<>();
    /**
     * Farthest end reached by any added portion, measured from the line start.
     */
    private float extent = 0f;
    private final int startIndex;
    private final int endIndex;
    private String text;

    public TextLine(TextLayout2 metrics, int startIndex, int endIndex, String text)
    {
        super(metrics);
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.text = text;
    }

    /**
     * Extent becomes the larger of its current value and offset plus the portion's extent, so it
     * never shrinks; e.g. a portion at offset 0 with extent 30, then one at 30 with extent 20,
     * gives 50.
     */
    public void addPortion(TextPortion portion, float offset)
    {
        portions.add(portion);
        extent = Math.max(extent, offset + portion.getExtent());
    }

    @Override
    public int getStartIndex()
    {
        return startIndex;
    }

    @Override
    public int getEndIndex()
    {
        return endIndex;
    }

    /**
     * Each portion's overlap with [start, end) is measured by the layout, not by the portion's own
     * measurer. Portions wholly before the span are skipped and the loop stops at the first
     * portion starting at or after end. Only the indent of the last overlapping portion is added,
     * once. E.g. portions [0,5) and [5,10) with span [3,8) measure [3,5) and [5,8), plus the
     * second portion's indent.
     */
    @Override
    public float measureSpan(int start, int end)
    {
        float total = 0f;
        TextPortion last = null;
        for (TextPortion portion : portions)
        {
            if (end <= portion.getStartIndex())
            {
                break; // after the requested span
            }
            if (start >= portion.getEndIndex())
            {
                continue; // before the requested span
            }
            int b = Math.max(portion.getStartIndex(), start);
            int e = Math.min(portion.getEndIndex(), end);
            total += metrics.measureRange(b, e);
            last = portion;
        }

        if (last != null)
        {
            total += last.getIndent();
        }

        return total;
    }

    @Override
    public float getExtent()
    {
        return extent;
    }

    @Override
    public float getWidth()
    {
        // Taken from the first portion; with no portions, ArrayList.get throws
        // IndexOutOfBoundsException.
        return portions.get(0).getWidth();
    }

    @Override
    public float getMainOffset()
    {
        // An unbounded available width counts as zero, keeping the alignment arithmetic finite.
        float aw = metrics.getWidth();
        if (FloatHelper.isPositiveInfinity(aw))
        {
            aw = 0.0F;
        }
        // The vertical branch ignores alignment and uses the first portion's width plus descent,
        // with an edge or justification term depending on the typographic flag.
        if (this.metrics.getParagraph().isDirectionVertical())
        {
            if (this.metrics.getParagraph().isDirectionRightToLeft())
            {
                return aw - getWidth() - getAscent();
            }
            if (this.metrics.getParagraph().isGenericTypographic())
            {
                return getWidth() + getDescent() + getLeftEdge();
            }

            return getWidth() + getDescent() + getJustifyExtra();
        }
        float dx;
        // Alignment 1 splits the free space evenly, e.g. width 200 and extent 120 give 40.
        // Alignment 2 puts the line at the far end less the trailing space, or just the trailing
        // space for right-to-left. Any other value uses the leading space, mirrored to the far end
        // for right-to-left.
        switch (this.metrics.getParagraph().getAlignment())
        {
            case 1:
                dx = (aw - getExtentOffset()) / 2.0F;
                break;
            case 2:
                if (this.metrics.getParagraph().isDirectionRightToLeft())
                {
                    dx = getTrailingSpace();
                    break;
                }
                dx = aw - getExtentOffset() - getTrailingSpace();
                break;
            default:
                if (this.metrics.getParagraph().isDirectionRightToLeft())
                {
                    dx = aw - getExtentOffset() - getLeadingSpace();
                    break;
                }
                dx = getLeadingSpace();
        }
        return dx;
    }

    @Override
    public float getCrossOffset()
    {
        // Vertical paragraphs align against the available height; unlike the main offset,
        // alignment 2 here subtracts no trailing space.
        if (this.metrics.getParagraph().isDirectionVertical())
        {
            float ah = this.metrics.getHeight();
            if (FloatHelper.isPositiveInfinity(ah))
            {
                ah = 0.0F;
            }
            float dy;
            switch (this.metrics.getParagraph().getAlignment())
            {
                case 1:
                    dy = (ah - getExtentOffset()) / 2.0F;
                    break;
                case 2:
                    dy = ah - getExtentOffset();
                    break;
                default:
                    dy = getLeadingSpace();
            }
            return dy;
        }
        // Horizontal lines are offset by the first portion's width plus the ascent.
        return getWidth() + getAscent();
    }

    /**
     * In vertical paragraphs the cross offset drives x and the negated main offset drives y,
     * matching the swapped axes in renderAt.
     */
    @Override
    public void drawText(Canvas ctx, float ax, float ay)
    {
        if (metrics.getParagraph().isDirectionVertical())
        {
            renderAt(ctx, ay + getCrossOffset(), -(ax + getMainOffset()));
        }
        else
        {
            renderAt(ctx, ax + getMainOffset(), ay + getCrossOffset());
        }
    }

    @Override
    public Shape getTextPath(float ax, float ay, ManagedFont actualFont)
    {
        // Each portion starts from a fresh clone of the layout transform, because translate
        // mutates it and the offsets would otherwise accumulate across portions.
        java.awt.geom.GeneralPath path = new java.awt.geom.GeneralPath();

        for (TextPortion portion : portions)
        {
            AffineTransform af;
            af = (AffineTransform) metrics.getTransform().clone();
            if (metrics.getParagraph().isDirectionVertical())
            {
                af.translate(ay + getCrossOffset(), -(ax + getMainOffset()) + portion.getIndent());
            }
            else
            {
                af.translate(ax + getMainOffset() + portion.getIndent(), ay + getCrossOffset());

            }
            // A horizontal shear of -0.17 slants the glyph outlines; getOutline applies the same
            // placement without it.
            af.shear(-0.17, 0.0);
            path.append(portion.convertShape(Matrix.wrap(af)), false);
        }
        return path;
    }

    @Override
    public Shape getOutline(float ax, float ay)
    {
        java.awt.geom.GeneralPath path = new java.awt.geom.GeneralPath();

        for (TextPortion portion : portions)
        {
            AffineTransform af;
            af = (AffineTransform) metrics.getTransform().clone();
            if (metrics.getParagraph().isDirectionVertical())
            {
                af.translate(ay + getCrossOffset(), -(ax + getMainOffset()) + portion.getIndent());
            }
            else
            {
                af.translate(ax + getMainOffset() + portion.getIndent(), ay + getCrossOffset());
            }
            path.append(portion.convertShape(Matrix.wrap(af)), false);
        }
        return path;
    }

    private float getExtentOffset()
    {
        return getExtent();
    }

    /**
     * The indent moves each portion along the main axis, which is y for vertical paragraphs
     * because the caller already swapped x and y.
     */
    private void renderAt(Canvas ctx, float px, float py)
    {
        for (TextPortion portion : portions)
        {
            if (metrics.getParagraph().isDirectionVertical())
            {
                portion.renderAt(ctx, px, py + portion.getIndent());
            }
            else
            {
                portion.renderAt(ctx, px + portion.getIndent(), py);
            }
        }
    }

}
