/*
 * Maps a normalized gradient ratio to a color, for mappers that work from a list of stop
 * positions. interpolateStops clamps the ratio to [0, 1], scans the stop intervals from the last
 * down to the first, and reads the matching precomputed table through lookupColor.
 * interpolateColors instead blends the two stop colors on either side of the ratio, scaling each
 * with scaleColor and summing the channels. Both return packed 0 when no interval holds the ratio.
 */
package com.aspose.slides.internal.gradient;

import com.aspose.slides.internal.drawing2d.PathGradientBrush;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.shading.Segment;

import java.util.List;

public abstract class ColorStopGradientMapper<T extends Segment> extends GradientColorMapper<T> {

    protected ColorStopGradientMapper(PathGradientBrush source) {
        super(source);
    }

    /**
     * Expects colors.get(k) to hold the table between colorPositions[k] and colorPositions[k + 1],
     * as buildTables gives for n colors and n positions; i and j step down together, so interval j
     * - 1..j picks table i. A descending pair is swapped before the containment test.
     */
    protected ArgbColor interpolateStops(double ratioPosition, List<ArgbColor[]> colors, float[] colorPositions) {
        ArgbColor backColor = ArgbColor.fromPacked(0);
        ratioPosition = Math.max(0, Math.min(1, ratioPosition));
        ArgbColor[] colorSet;
        float start, end;

        for (int i = colors.size() - 1, j = colorPositions.length - 1; j > 0; i--, j--) {
            start = colorPositions[j - 1];
            end = colorPositions[j];
            if (start > end) {
                float value = start;
                start = end;
                end = value;
            }
            if (start <= ratioPosition && ratioPosition <= end) {
                // Equal start and end give 0 / 0 here, a NaN that lookupColor turns into index 0.
                double curentRaionPosition = normalizePosition(ratioPosition, start, end);
                colorSet = colors.get(i);
                return lookupColor(colorSet, curentRaionPosition);
            }
        }
        return backColor;
    }

    protected ArgbColor interpolateColors(double ratioPosition, ArgbColor[] colors, float[] colorPositions) {
        ratioPosition = Math.max(0, Math.min(1, ratioPosition));
        ArgbColor backColor = ArgbColor.fromPacked(0),
                colorA, colorB, c1, c2;
        float posA, posB, temp;

        for (int i = colorPositions.length - 1; i > 0; i--) {
            colorA = colors[i - 1];
            colorB = colors[i];
            posA = colorPositions[i - 1];
            posB = colorPositions[i];
            if (posA > posB) {
                c1 = colorA;
                colorA = colorB;
                colorB = c1;
                temp = posA;
                posA = posB;
                posB = temp;
            }

            if (posA <= ratioPosition && ratioPosition <= posB) {
                // c1 weighs the upper color by t = (ratio - posA) / (posB - posA) and c2 weighs
                // the lower color by 1 - t, so the channel sums below form a linear blend; with
                // posA 0, posB 0.5 and ratio 0.25, each color gives half of each channel.
                c1 = blendColor(ratioPosition, colorB, posA, posB);
                c2 = blendColorInverse(ratioPosition, colorA, posA, posB);

                int alpha = (c1.getAlpha() & 0xFF) + (c2.getAlpha() & 0xFF);

                int red = (c1.getRed() & 0xFF) + (c2.getRed() & 0xFF);
                int green = (c1.getGreen() & 0xFF) + (c2.getGreen() & 0xFF);
                int blue = (c1.getBlue() & 0xFF) + (c2.getBlue() & 0xFF);

                // The summed channels are clamped to 0..255 and the result is always opaque.
                return makeClampedColor(0xFF, red, green, blue);
            }
        }
        return backColor;
    }

    protected ArgbColor blendColor(double ratioPosition, ArgbColor startColor, double colorA, double colorB) {
        return scaleColor(startColor, normalizePosition(ratioPosition, colorA, colorB));
    }

    protected ArgbColor blendColorInverse(double ratioPosition, ArgbColor sideA, double colorA, double colorB) {
        return scaleColor(sideA, 1 - normalizePosition(ratioPosition, colorA, colorB));
    }

    /**
     * Gives where p lies between start and end as a fraction: 0.3 between 0.2 and 0.6 gives 0.1 /
     * 0.4 = 0.25.
     */
    protected double normalizePosition(double p, double start, double end) {
        return (p - start) / (end - start);
    }

}
