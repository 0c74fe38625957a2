/*
 * Holds the 'hmtx' horizontal metrics table, read in order: metricsCount full entries, then bare
 * bearings for the remaining glyphs. getHMetric hides that split by serving every glyph index from
 * one of the two arrays.
 */
package com.aspose.slides.internal.font3;

import com.aspose.slides.internal.binary.BinaryReader;
import com.aspose.slides.internal.xmlnames.InstanceFactory;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;

public class HmtxTable 
{

    public IndexedOffset[] hMetrics;
    public short[] leftSideBearings;

    // default-instance factory for IndexedOffset values
    static
    {
        TypeCasts.registerStructFactory(IndexedOffset.class, new InstanceFactory()
        {
            public IndexedOffset create()
            {
                return new IndexedOffset();
            }

            @Override
            public Object createObject()
            {
                return create();
            }
        });
    }

    public HmtxTable(BinaryReader reader, int metricsCount, int numGlyphs)
    {
        hMetrics = (IndexedOffset[]) SystemArray2.unboxing(SystemArray2.createInstance(TypeCasts.typeOf(IndexedOffset.class), metricsCount));
        for (int i = 0; i < hMetrics.length; i++)
        {
            hMetrics[i] = new IndexedOffset(reader);
        }
        // Clamped at zero, so a numGlyphs at or below metricsCount reads no bearings.
        leftSideBearings = new short[Math.max(0, numGlyphs - metricsCount)];
        for (int i = 0; i < leftSideBearings.length; i++)
        {
            leftSideBearings[i] = reader.readInt16();
        }
    }

    /**
     * Indexes past the full entries reuse the last entry's offset with their own bearing, or with
     * bearing 0 once past the bearings too. Example: with 3 entries and 2 bearings, index 4 gives
     * entry 2's offset with leftSideBearings[1]. There must be at least one full entry whenever
     * index reaches hMetrics.length.
     */
    public final IndexedOffset getHMetric(int index)
    {
        if (index < hMetrics.length)
        {
            return hMetrics[index];
        }
        IndexedOffset metric = hMetrics[hMetrics.length - 1].copy();
        short bearing = 0;
        if (index - hMetrics.length < leftSideBearings.length)
        {
            bearing = leftSideBearings[index - hMetrics.length];
        }
        return new IndexedOffset(metric.offset, bearing);
    }
}
