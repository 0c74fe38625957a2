/*
 * Works from the brush's blend, taking its factors as per-stop color weights and its positions as
 * offsets along the gradient. buildLookupTables mixes the base color and the brush's first color
 * by each factor and builds one table per offset interval, sized by the interval's width.
 * lookupTableColor finds the interval that holds a ratio and reads its table. interpolatePosition
 * and its scaling wrappers map an offset range linearly onto a factor range.
 */
package com.aspose.slides.internal.gradient;

import com.aspose.slides.internal.drawing2d.PathGradientBrush;
import com.aspose.slides.internal.colors.ColorMixer;
import com.aspose.slides.internal.colors.ColorTableBuilder;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.shading.Segment;

import java.util.ArrayList;
import java.util.List;

public abstract class StopTableGradientMapper<T extends Segment> extends GradientColorMapper<T> {

    protected float[] positions;
    protected float[] offsets;

    protected StopTableGradientMapper(PathGradientBrush source) {
        super(source);
        this.positions = source.getBlend().getFactors();
        this.offsets = source.getBlend().getPositions();
    }

    protected ArgbColor interpolateTable(double ratioPosition, ArgbColor color, double currentOffset, double startOffset,
                                         double startPosition, double endPosition) {
        return scaleColor(color, interpolatePosition(ratioPosition, currentOffset, startOffset, startPosition, endPosition));
    }

    protected ArgbColor blendTable(double ratioPosition, ArgbColor color, double currentOffset, double startOffset,
                                   double startPosition, double endPosition) {
        return scaleColor(color, 1 - interpolatePosition(ratioPosition, currentOffset, startOffset, startPosition, endPosition));
    }

    /**
     * Maps ratioPosition linearly from currentOffset..startOffset onto startPosition..endPosition:
     * a ratio of 0.25 over 0..0.5 with positions 0.2..0.6 gives 0.2 + 0.5 * 0.4 = 0.4. A
     * descending position range is measured from its low end with 1 minus the fraction, so the
     * reversed pair 0.6..0.2 also gives 0.4.
     */
    protected double interpolatePosition(double ratioPosition, double currentOffset, double startOffset,
                                         double startPosition, double endPosition) {
        double position;
        if (startPosition <= endPosition)
            position = startPosition
                + ((ratioPosition - currentOffset) / (startOffset - currentOffset)) * (endPosition - startPosition);
        else
            position = endPosition
                + (1 - ((ratioPosition - currentOffset) / (startOffset - currentOffset))) * (startPosition - endPosition);
        return position;
    }

    /**
     * Builds color look up tables. Each table
     * is linear (generated from 2 color stops).
     */
    protected List<ArgbColor[]> buildLookupTables() {
        int lookupTable = 256;

        ArgbColor colorA = source.getBaseColor(), colorB = source.getColors()[0], c1, c2;
        List<ArgbColor[]> tables = new ArrayList<ArgbColor[]>(offsets.length - 1);
        float start, end, colorPosA, colorPosB;

        // positions needs at least as many entries as offsets, because interval i uses the factors
        // at i and i + 1.
        for (int i = 0; i < offsets.length - 1; i++) {
            start = offsets[i];
            end = offsets[i + 1];

            colorPosA = positions[i];
            colorPosB = positions[i + 1];

            // Each stop color mixes the base color and the first color with the weights factor and
            // 1 - factor.
            c1 = ColorMixer.mix(colorA, colorB, colorPosA, 1 - colorPosA);
            c2 = ColorMixer.mix(colorA, colorB, colorPosB, 1 - colorPosB);

            // Table size follows the interval width: offsets 0 and 0.5 give ceil(128) = 128
            // entries. The starting value of 256 is never used.
            lookupTable = (int) Math.ceil(Math.abs(end - start) * 256);
            ColorTableBuilder src = new ColorTableBuilder(lookupTable);
            tables.add(src.build(c1, c2));
        }
        return tables;
    }

    protected ArgbColor lookupTableColor(List<ArgbColor[]> tables, double ratioPosition) {
        ratioPosition = Math.max(0, Math.min(1, ratioPosition));
        ArgbColor[] colors;
        float previousOffset;
        float currentOffset;
        double normalizedLookupPosition;
        for (int i = offsets.length - 1; i > 0; i--) {
            // offsets between tables
            previousOffset = offsets[i - 1];
            currentOffset = offsets[i];
            // Table i - 1 belongs to the interval between offsets i - 1 and i. The ascending
            // branch measures from the lower offset, so 0.6 between 0.5 and 1.0 reads the table at
            // 0.2.
            if (previousOffset <= ratioPosition && ratioPosition <= currentOffset) {
                colors = tables.get(i - 1);
                normalizedLookupPosition = (ratioPosition - previousOffset) / (currentOffset - previousOffset);
                return lookupColor(colors, normalizedLookupPosition);
            } else if (currentOffset <= ratioPosition && ratioPosition <= previousOffset) {
                // offsets in descending order
                colors = tables.get(i - 1);
                // For descending offsets, the fraction is measured from the larger, previous
                // offset, so both branches read a table from its start at offset i - 1.
                normalizedLookupPosition = (previousOffset - ratioPosition) / (previousOffset - currentOffset);
                return lookupColor(colors, normalizedLookupPosition);
            }
        }
        // A ratio that no interval holds yields packed 0.
        return ArgbColor.fromPacked(0);
    }

}
