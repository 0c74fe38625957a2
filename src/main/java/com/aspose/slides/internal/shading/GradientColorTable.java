package com.aspose.slides.internal.shading;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2d.PathData;

/**
 * A lookup table of the colors of a gradient along its parameter t in [0, 1]. The stops are the
 * weights (positions) and segments (colors) of the given PathData, positions in ascending order.
 * The table has one entry per device unit of the gradient length, at least 2 and at most 4096.
 * Before the first stop and after the last the end colors hold, unless the gradient is cyclic:
 * then that gap blends from the last color round to the first, so repeated runs join smoothly.
 */
public class GradientColorTable
{
    private static final int MAX_ENTRIES = 4096;

    private final int[] table;

    public GradientColorTable(double length, PathData stops, boolean cyclic)
    {
        float[] positions = stops.getWeights();
        ArgbColor[] colors = stops.getSegments();
        int size = (int) Math.min(MAX_ENTRIES, Math.max(2, Math.ceil(length) + 1));
        table = new int[size];
        for (int i = 0; i < size; i++)
        {
            table[i] = colorAtStops((double) i / (size - 1), positions, colors, cyclic);
        }
    }

    /**
     * The color at t; t is clamped to [0, 1].
     */
    public ArgbColor colorAt(double t)
    {
        if (Double.isNaN(t) || t < 0)
        {
            t = 0;
        }
        else if (t > 1)
        {
            t = 1;
        }
        return ArgbColor.fromArgb(table[(int) Math.round(t * (table.length - 1))]);
    }

    private static int colorAtStops(double t, float[] positions, ArgbColor[] colors, boolean cyclic)
    {
        int count = Math.min(positions.length, colors.length);
        if (count == 0)
        {
            return 0;
        }
        int first = colors[0].toArgb();
        int last = colors[count - 1].toArgb();
        if (count == 1)
        {
            return first;
        }
        double start = positions[0];
        double end = positions[count - 1];
        if (t <= start || t >= end)
        {
            if (!cyclic)
            {
                return t <= start ? first : last;
            }
            // The gap runs from the last stop over 1 (which is 0 again) to the first stop.
            double gap = (1 - end) + start;
            if (gap <= 0)
            {
                return t <= start ? first : last;
            }
            double along = t >= end ? t - end : (1 - end) + t;
            return blend(last, first, along / gap);
        }
        for (int i = 1; i < count; i++)
        {
            if (t <= positions[i])
            {
                double span = positions[i] - positions[i - 1];
                double ratio = span <= 0 ? 1 : (t - positions[i - 1]) / span;
                return blend(colors[i - 1].toArgb(), colors[i].toArgb(), ratio);
            }
        }
        return last;
    }

    private static int blend(int from, int to, double ratio)
    {
        int result = 0;
        for (int shift = 0; shift <= 24; shift += 8)
        {
            int a = (from >>> shift) & 0xFF;
            int b = (to >>> shift) & 0xFF;
            int c = (int) Math.round(a + (b - a) * ratio);
            result |= (Math.max(0, Math.min(255, c)) << shift);
        }
        return result;
    }
}
