/*
 * Describes how lines are stroked: a Stroke plus either a Paint or a Brush, decoded from pen style
 * flags and a width or supplied directly. The low nibble of flags picks the dash style. Bit
 * 0x10000 selects the geometric path, where the cap bits (0xf00) and join bits (0xf000) apply;
 * cosmetic pens narrower than 2 become thin butt/bevel lines. apply later installs the stroke and
 * paint on the context's Graphics2D and rescales strokes that are not fixed-width to the current
 * transforms. When a brush is set it takes precedence over the paint.
 */
package com.aspose.slides.internal.bmp;

import com.aspose.slides.internal.fonts2.BrushInfo;
import com.aspose.slides.internal.exceptions.WmfFormatException;
import com.aspose.slides.internal.rendering.RenderContext;
import com.aspose.slides.ms.System.DeepCloneable;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.security.InvalidParameterException;

public final class Pen implements DeepCloneable
{
    /**
     * Dash arrays for a line of width 1. Callers clone them before scaling, so these shared arrays
     * keep their values.
     */
    public static final float[] dashPattern = {18, 6};
    public static final float[] dashDotPattern = {9, 6, 3, 6};
    public static final float[] dashDotDotPattern = {9, 3, 3, 3, 3, 3};
    public static final float[] dotPattern = {3, 3};
    /**
     * A zero-width BasicStroke, which Java2D draws as the thinnest line the device can show.
     */
    static final Stroke defaultStroke = new BasicStroke(0);
    static final Color transparent = new Color(0, 0, 0, 0);
    Stroke stroke;
    Paint paint;
    Brush brush = null;
    /**
     * True when the width is in drawing units and apply must keep it. False marks cosmetic pens,
     * whose width and dashes apply works out again from the transforms.
     */
    boolean fixedWidth = false;

    /**
     * Builds a stroke from the same flag layout the constructor uses, but with no user styles or
     * brush; style 5 returns an EmptyStroke. Unlike the constructor, it does not multiply dash
     * arrays by the width. Example: flags 0x10000 | 0x200 | 0x2000 with width 3 give a solid
     * width-3 stroke with butt caps and miter joins.
     */
    public static Stroke createStroke(int flags, int width)
    {
        float[] pattern = null;
        int join;
        int cap;
        float miter = 10;
        switch (flags & 0xf)
        {
            case 1:
                pattern = dashPattern.clone();
                break;
            case 2:
                pattern = dotPattern.clone();
                break;
            case 3:
                pattern = dashDotPattern.clone();
                break;
            case 4:
                pattern = dashDotDotPattern.clone();
                break;
            case 5:
                return new EmptyStroke();
        }
        ;
        // Cosmetic pens narrower than 2 keep the width they were given, 0 included, and ignore the
        // cap and join bits.
        if (((flags & 0x10000) == 0) && (width < 2))
        {
            cap = BasicStroke.CAP_BUTT;
            join = BasicStroke.JOIN_BEVEL;
        }
        else
        {
            switch (flags & 0xf00)
            {
                case 512:
                    cap = BasicStroke.CAP_BUTT;
                    break;
                case 256:
                    cap = BasicStroke.CAP_SQUARE;
                    break;
                default:
                    cap = BasicStroke.CAP_ROUND;
            }
            switch (flags & 0xf000)
            {
                case 4096:
                    join = BasicStroke.JOIN_BEVEL;
                    break;
                case 8192:
                    join = BasicStroke.JOIN_MITER;
                    break;
                default:
                    join = java.awt.BasicStroke.JOIN_ROUND;
            }
            ;
            // A geometric pen of width 0 is widened to 1 so it stays visible.
            if (width == 0)
            {
                width = 1;
            }
        }
        // Dash phase is 0, and a null pattern means a solid line.
        return new BasicStroke((float)width, cap, join, miter, pattern, 0);
    }

    //System.Void Pen::.ctor(Stroke; Color)
    public Pen(Stroke stroke, Color paint)
    {
        // Strokes wider than 1 are marked fixed-width so apply keeps their width; thinner strokes
        // and non-basic strokes count as cosmetic.
        if (stroke instanceof EmptyStroke)
        {
            this.paint = transparent;
        }
        else
        {
            if ((stroke instanceof BasicStroke) && (((BasicStroke)stroke).getLineWidth() > 1.0f))
            {
                fixedWidth = true;
            }
        }
        this.stroke = stroke;
        this.paint = paint;
    }

    //System.Void Pen::.ctor(int; int; BrushInfo; int[]; BmpImage)
    public Pen(int flags, int width, BrushInfo brush, int[] styleEntries, BmpImage source) throws WmfFormatException
    {
        int join;
        int cap;
        float[] pattern;
        pattern = null;
        float miter = 10;

        // Style 5 gives an invisible pen, an EmptyStroke with a transparent paint, and skips all
        // width, brush, cap and join handling.
        if ((flags & 0xf) == 5) //Pen PS_NULL
        {
            this.stroke = new EmptyStroke();
            this.paint = transparent;
        }
        else
        {
            switch (flags & 0xf)
            {
                case 1: //PS_DASH
                    pattern = dashPattern.clone();
                    break;
                case 2: //PS_DOT
                    pattern = dotPattern.clone();
                    break;
                case 3: //PS_DASHDOT
                    pattern = dashDotPattern.clone();
                    break;
                case 4: //PS_DASHDOTDOT
                    pattern = dashDotDotPattern.clone();
                    break;
                case 7: //PS_USERSTYLE
                    if (styleEntries == null)
                    {
                        throw new InvalidParameterException("PS_USERSTYLE pen require not null styleEntries array.");
                    }
                    // User style entries are stored divided by the width so that the geometric
                    // branch's multiplication restores them. Example: entries 6 and 2 at width 2
                    // become 3 and 1, then 6 and 2 again.
                    pattern = new float[styleEntries.length];
                    float pw = (width > 0) ? (float)width : 1;

                    for (int i = 0; i < styleEntries.length; i++)
                    {
                        pattern[i] = styleEntries[i] / pw;
                    }
                    break;
            }
            // Cosmetic pens narrower than 2 always draw in the brush color at width 1, whatever
            // the brush type, and ignore the cap and join bits. fixedWidth stays false, so apply
            // rescales them.
            if (((flags & 0x10000) == 0) && (width < 2)) //NOT PS_GEOMETRIC
            {
                Color foregroundColor = brush.getColor();

                // Solid pen
                this.paint = foregroundColor;
                width = 1;
                cap = BasicStroke.CAP_BUTT;
                join = BasicStroke.JOIN_BEVEL;
            }
            else
            {
                // Geometric pens keep their width in drawing units, so apply does not rescale
                // them.
                this.fixedWidth = true;
                switch (brush.getType()) {
                    case 0: // solid
                    {
                        paint = brush.getColor();
                        break;
                    }
                    case 1: // hollow
                    {
                        this.stroke = defaultStroke;
                        this.paint = transparent;
                        break;
                    }
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    {
                        // Brush types 5 through 9 take their tiles from the source bitmap's image.
                        if (source == null)
                        {
                            throw new InvalidParameterException("Pattern == null on creating pattern based pen.");
                        }

                        this.brush = new TextureBrush(source.getImage());
                        break;
                    }
                    default:
                    {
                        // Any other brush type is converted by BrushInfo itself.
                        this.brush = brush.toBrush();
                        break;
                    }
                }

                // Predefined dash arrays are in units of the width, so {18, 6} at width 3 becomes
                // {54, 18}.
                if (pattern != null && width > 0)
                {
                    for (int j = 0; j < pattern.length; j++)
                    {
                        pattern[j] *= width;
                    }
                }

                switch (flags & 0xf00)
                {
                    case 0x000: //PS_ENDCAP_ROUND
                        cap = BasicStroke.CAP_ROUND;
                        break;
                    case 0x100: //PS_ENDCAP_SQUARE
                        cap = BasicStroke.CAP_SQUARE;
                        break;
                    case 0x200: //PS_ENDCAP_FLAT
                        cap = BasicStroke.CAP_BUTT;
                        break;
                    default:
                        cap = BasicStroke.CAP_ROUND;
                }

                switch (flags & 0xf000)
                {
                    case 0x0000: //PS_JOIN_ROUND
                        join = BasicStroke.JOIN_ROUND;
                        break;
                    case 0x1000: //PS_JOIN_BEVEL
                        // The cap is decided first because this join case depends on it.
                        if (cap == BasicStroke.CAP_BUTT) //PS_ENDCAP_FLAT
                        {
                            join = BasicStroke.JOIN_MITER;
                            miter = 1f; //REMARK: a miter limit of 1 keeps the join from going beyond the point.
                        }
                        else
                        {
                            join = BasicStroke.JOIN_BEVEL;
                        }
                        break;
                    case 0x2000: //PS_JOIN_MITER
                        join = BasicStroke.JOIN_MITER;
                        break;
                    default:
                        join = BasicStroke.JOIN_ROUND;
                }
            }

            // Cosmetic pens were already set to width 1, so this only changes geometric pens of
            // width 0.
            if (width == 0) width = 1;
            this.stroke = new BasicStroke(width, cap, join, miter, pattern, 0);
        }
    }

    //System.Void Pen::apply(RenderContext)
    public void apply(RenderContext context)
    {
        // Fixed-width strokes are installed as built, taking only the state's miter limit.
        // Cosmetic strokes get their width and dashes computed again.
        java.awt.Graphics2D g = context.getGraphics();

        if (this.stroke instanceof BasicStroke)
        {
            BasicStroke bstroke = (BasicStroke)this.stroke;
            float[] pattern = bstroke.getDashArray();
            float width = bstroke.getLineWidth();

            if (!fixedWidth)
            {
                if (pattern != null)
                {
                    // The square root of |det| is the average scale of the device transform, so
                    // 1/scx is about one device pixel. Example: a transform scaling by 4 on both
                    // axes gives det 16, scx 4 and width 0.25. The 0.0001 floor prevents division
                    // by zero for degenerate transforms. Only dashed cosmetic strokes get this
                    // width; solid ones keep their stored width.
                    float scx = (float) Math.sqrt(Math.abs(g.getTransform().getDeterminant()));
                    if (scx < 0.0001f)
                    {
                        scx = 0.0001f;
                    }

                    width = 1f / scx;

                    // Dash lengths are scaled by the same factor as the width.
                    for (int j = 0; j < pattern.length; j++)
                    {
                        pattern[j] *= width;
                    }
                }

                // Scale the width by the state transform
                if (context.getState().transform != null)
                {
                    // The width then follows the state's own transform by the same average-scale
                    // rule.
                    width *= (float)Math.sqrt(Math.abs(context.getState().transform.getDeterminant()));
                }
            }

            // The miter limit always comes from the render state rather than from the stored
            // stroke.
            g.setStroke(new BasicStroke(width,
                bstroke.getEndCap(),
                bstroke.getLineJoin(),
                context.getState().miterLimit,
                pattern,
                bstroke.getDashPhase()));
        }
        else
        {
            // EmptyStroke and other non-basic strokes are set as they are.
            g.setStroke(this.stroke);
        }

        if (brush != null)
        {
            brush.apply(context);
        }
        else if (paint != null)
        {
            // A Color goes through the context's toPaint conversion; any other Paint is set
            // directly.
            if (paint instanceof Color)
            {
                g.setPaint(context.toPaint((Color)paint));
            }
            else
            {
                g.setPaint(paint);
            }
        }
    }

    //System.Boolean Pen::isFixedWidth()
    public boolean isFixedWidth()
    {
        return fixedWidth;
    }

    //Java.Paint Pen::getPaint()
    public Paint getPaint()
    {
        return this.paint;
    }

    @Override
    public Object deepClone()
    {
        // The copy reuses the same stroke object. The constructor works out fixedWidth from that
        // stroke, and the original's flag then overrides it.
        Pen ret = new Pen(stroke, (Color)paint);
        if (paint instanceof Color)
        {
            ret.paint = new Color(
                ((Color)paint).getRed(),
                ((Color)paint).getGreen(),
                ((Color)paint).getBlue(),
                ((Color)paint).getAlpha());
        }
        ret.brush = (brush != null) ? (Brush)brush.deepClone() : null;
        ret.fixedWidth = fixedWidth;
        return ret;
    }
}
