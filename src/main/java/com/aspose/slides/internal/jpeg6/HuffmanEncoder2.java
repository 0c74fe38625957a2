/*
 * Encodes one value per scan component as a size category plus extra bits, and can first gather
 * category statistics to build matching Huffman tables. The counting pass runs allocateCounts,
 * then countBlock or countDc for each value, then buildTables. The output pass runs fillTables,
 * then encodeBlock or encodeDc, then flush. Both passes pick a slot from 0 to 3 by the
 * frame-header component's vertical factor read as an unsigned byte. Encoded bits go to the
 * BitWriter given at construction.
 */
package com.aspose.slides.internal.jpeg6;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.codec.BitWriter;
import com.aspose.slides.internal.codec.HuffmanTable;
import com.aspose.slides.internal.codec.JpegComponent;
import com.aspose.slides.internal.codec.ScanState;
import com.aspose.slides.internal.codec.ScanHeader;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class HuffmanEncoder2 {
    /**
     * Per-slot frequency arrays of 257 entries indexed by size category, allocated lazily by
     * allocateCounts.
     */
    private final long[][] symbolCounts = new long[4][];

    /**
     * Tables used for output, filled by fillTables from the scan state's table set.
     */
    private final HuffmanTable[] codeTables = new HuffmanTable[4];

    private ScanState encoderState;

    private BitWriter rawDataWriter;

    public HuffmanEncoder2(ScanState encoderState, BitWriter rawDataWriter) {
        if (encoderState == null) {
            throw new ArgumentNullException("encoderState");
        }

        if (rawDataWriter == null) {
            throw new ArgumentNullException("rawDataWriter");
        }

        this.encoderState = encoderState;
        this.rawDataWriter = rawDataWriter;
    }

    public final void allocateCounts() {
        ScanHeader scan = encoderState.getScan();
        int i = 0;
        while (i < scan.componentIds.length) {
            // The slot is the vertical factor & 255, which must be below 4 to index the arrays
            // here.
            int color = encoderState.getFrameHeader().getComponents()[scan.componentIds[i]].getVerticalFactor() & 255;
            // Existing counts are kept, so components sharing a slot accumulate into one array.
            if (symbolCounts[color] == null) {
                this.symbolCounts[color] = new long[257];
            }
            i = i + 1;
        }
    }


    /**
     * Requires allocateCounts to have run for this scan, otherwise the slot's array is null.
     * data[i] belongs to the i-th scan component.
     */
    public final void countBlock(short[] data) {
        ScanHeader scan = encoderState.getScan();
        int i = 0;
        while (i < encoderState.getComponentCount()) {
            int color = scan.getComponentIndices()[i];
            JpegComponent component = encoderState.getFrameHeader().getComponents()[color];
            countMagnitude(data[i], symbolCounts[component.getVerticalFactor() & 255]);
            i = i + 1;
        }
    }

    public final void countDc(short data) {
        // Uses frame-header component 0, not the scan's first component, to pick the slot.
        JpegComponent component = encoderState.getFrameHeader().getComponents()[0];
        countMagnitude(data, symbolCounts[component.getVerticalFactor() & 255]);
    }

    /**
     * Counts the bit length of the magnitude. For example, -5 becomes 5, which is 3 bits, so
     * counts[3] grows. A 0 counts in entry 0, and -32768 counts in entry 16.
     */
    private static void countMagnitude(short data, long[] symbolCounts) {
        int mag = data;

        if (mag < 0) {
            mag = -mag;
        }

        int magBits = 0;
        while (mag != 0) {
            magBits++;
            mag >>= 1;
        }

        symbolCounts[magBits]++;
    }


    public final HuffmanTable[] buildTables() {
        final List<HuffmanTable> result = new List<HuffmanTable>();
        final boolean[] processed = new boolean[4];
        final ScanHeader scan = encoderState.getScan();
        int i = 0;
        while (i < scan.componentIds.length) {
            int color = scan.componentIds[i];
            int component = encoderState.getFrameHeader().getComponents()[color].getVerticalFactor();
            // The labeled block lets a slot that is already handled skip table creation while the
            // loop still advances.
            date: {
                if (processed[component & 255]) {
                    break date;
                }

                // Builds one table per distinct slot, in order of first appearance, with class 0
                // and the vertical factor byte as id.
                HuffmanTable table = HuffmanEncoder.createHuffmanTable(this.symbolCounts[component & 255]);
                table.setTableClass((byte) 0);
                table.setTableId((byte) component);
                result.addItem(table);
                processed[component & 255] = true;
            }
            i = i + 1;
        }

        return result.toArray(new HuffmanTable[0]);
    }


    public final void fillTables() {
        for (int componentIndex = 0; componentIndex < encoderState.getComponentCount(); componentIndex++) {
            int colorComponent = encoderState.getScan().getComponentIndices()[componentIndex];
            JpegComponent component = encoderState.getFrameHeader().getComponents()[colorComponent];
            Iterator iterator = encoderState.getHuffmanTables().getValues().iterator();
            try {
                while (iterator.hasNext()) {
                    HuffmanTable item = (HuffmanTable) iterator.next();
                    // Null entries are skipped; the first table whose id equals the vertical
                    // factor fills the slot, which must be below 4.
                    if (item != null && item.getTableId() == component.getVerticalFactor()) {
                        this.codeTables[component.getVerticalFactor() & 255] = item;
                        break;
                    }
                }
            } finally {
                if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
    }


    public final void flush() {
        // Called once after the last encode, so output is completed through the writer's finish.
        this.rawDataWriter.finish();
    }

    /**
     * Encodes data[i] with the table of the i-th scan component, so data must not be longer than
     * the scan's component index list.
     */
    public final void encodeBlock(short[] data) {
        ScanHeader scan = encoderState.getScan();
        int i = 0;
        while (i < data.length) {
            int color = scan.getComponentIndices()[i];
            JpegComponent component = encoderState.getFrameHeader().getComponents()[color];
            encodeValue(data[i], codeTables[component.getVerticalFactor() & 255]);
            i = i + 1;
        }
    }


    public final void encodeDc(short data) {
        JpegComponent component = encoderState.getFrameHeader().getComponents()[0];
        encodeValue(data, codeTables[component.getVerticalFactor() & 255]);
    }

    /**
     * Negative values write the low bits of value - 1. For example, -5 gives -6, whose low 3 bits
     * are 010 = 2. The decoder's extend(2, 3) turns that back into 2 - 7 = -5.
     */
    private void encodeValue(short value, HuffmanTable huffman) {
        int mag = value;
        int val = mag;

        if (mag < 0) {
            mag = -mag;
            val = val - 1;
        }

        int magBits = 0;
        while (mag != 0) {
            magBits++;
            mag >>= 1;
        }

        // Writes the category's code taken from getMinCodes with the width from getValPointers, in
        // the same (value, width) order as the extra bits below.
        this.rawDataWriter.writeBits(huffman.getMinCodes()[magBits], huffman.getValPointers()[magBits]);

        // Category 0, the value zero, has no extra bits.
        if (magBits != 0) {
            this.rawDataWriter.writeBits(val, magBits);
        }
    }
}
