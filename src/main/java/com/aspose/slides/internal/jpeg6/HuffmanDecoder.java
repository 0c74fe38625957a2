/*
 * Decodes one Huffman-coded value per scan component. Each value is a size category followed by
 * that many extra bits, sign-extended into a short. initTables must run first for each scan. It
 * maps every scan component to the frame's Huffman table whose id equals the component's vertical
 * factor, stores that table in a slot indexed by the same value, and resets the bit state.
 * decodeDc and decodeComponents then share that table array and one BitState, pulling bits from
 * the frame reader through the base class.
 */
package com.aspose.slides.internal.jpeg6;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.codec.HuffmanTable;
import com.aspose.slides.internal.codec.JpegComponent;
import com.aspose.slides.internal.codec.JpegFrame;
import com.aspose.slides.internal.codec.ScanHeader;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class HuffmanDecoder extends HuffmanDecoderBase {
    /**
     * Ten slots indexed by a component's vertical factor read as an unsigned byte. Values of 10 or
     * more get no table, so decoding for them fails in decodeSymbol.
     */
    private final HuffmanTable[] tables;

    /**
     * Bit buffer shared by all decode calls. initTables replaces it, so bits left over from an
     * earlier scan are dropped.
     */
    private BitState state = new BitState();

    public HuffmanDecoder(JpegFrame frame) {
        super(frame);
        this.tables = new HuffmanTable[10];
        this.state = new BitState();
    }

    @Override
    public int decodeBlock(short[][] jpegData) {
        // Block decoding is not offered here; callers use decodeDc or decodeComponents instead.
        throw new NotSupportedException();
    }

    @Override
    public void initTables() {
        for (int componentIndex = 0; componentIndex < getFrame().getScan().getComponentCount(); componentIndex++) {
            int colorComponent = getFrame().getScan().getComponentIndices()[componentIndex];
            JpegComponent component = frame.getFrameHeader().getComponents()[colorComponent];
            Iterator iterator = frame.getHuffmanTables().getValues().iterator();
            try {
                while (iterator.hasNext()) {
                    HuffmanTable huffmanTable = (HuffmanTable) iterator.next();
                    // The first table whose id matches wins; the break ignores any later table
                    // with the same id.
                    if (huffmanTable.getTableId() == component.getVerticalFactor()) {
                        if ((component.getVerticalFactor() & 255) < tables.length) {
                            tables[(component.getVerticalFactor() & 255)] = huffmanTable;
                        }
                        break;
                    }
                }
            } finally {
                if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        state = new BitState();
    }

    public final boolean decodeDc(short[] data) {
        // Only the first scan component is used to choose the table.
        JpegComponent component = frame.getFrameHeader().getComponents()[frame.getScan().getComponentIndices()[0]];
        return decodeCoefficient(data, tableFor(component));
    }

    private HuffmanTable tableFor(JpegComponent component) {
        int index = component.getVerticalFactor() & 255;
        // Slots out of range yield null, which decodeSymbol reports as a failure.
        return index < tables.length ? tables[index] : null;
    }

    public final boolean decodeComponents(short[] data) {
        final ScanHeader scan = frame.getScan();
        int i = 0;
        while (i < scan.getComponentCount()) {
            int color = scan.getComponentIndices()[i];
            JpegComponent component = frame.getFrameHeader().getComponents()[color];
            short out0 = 0;
            {
                short[] out0wrapper = new short[]{out0};
                boolean result = decodeCoefficient(out0wrapper, tableFor(component));
                out0 = out0wrapper[0];
                // On failure, values for earlier components are already in data and later entries
                // are left untouched.
                if (!result) {
                    return false;
                }
            }
            data[i] = out0;
            i = i + 1;
        }
        return true;
    }

    /**
     * Reads a size category s, then s extra bits, and sign-extends them. For example, s = 2 with
     * bits 01 gives extend(1, 2) = 1 - 3 = -2, while bits 11 give 3. A category of 0 stores 0
     * without reading further bits. Returns false, leaving data unchanged, when the table is null
     * or the symbol cannot be read.
     */
    private boolean decodeCoefficient(short[] data, HuffmanTable table) {
        boolean result;
        int s = 0;
        {
            int[] sWrapper = new int[]{s};
            // The helpers update the shared BitState through a one-element array; copying back
            // keeps state holding the updated buffer and count.
            BitState[] stateWrapper = new BitState[]{state};
            result = decodeSymbol(table, sWrapper, stateWrapper);
            s = sWrapper[0];
            stateWrapper[0].copyTo(state);
        }
        if (!result) {
            return false;
        }

        if (s != 0) {
            BitState[] stateWrapper = new BitState[]{state};
            result = ensureBits(s, stateWrapper);
            stateWrapper[0].copyTo(state);
            if (!result) {
                return false;
            }
            stateWrapper = new BitState[]{state};
            int coefficient = receiveBits(s, stateWrapper);
            stateWrapper[0].copyTo(state);
            s = extend(coefficient, s);
        }

        data[0] = (short) s;
        return true;
    }
}
