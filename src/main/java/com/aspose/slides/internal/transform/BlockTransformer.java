package com.aspose.slides.internal.transform;

import com.aspose.slides.internal.codec.FrameHeader;
import com.aspose.slides.internal.codec.JpegComponent;
import com.aspose.slides.internal.codec.QuantTable;
import com.aspose.slides.internal.codec.ScanHeader;
import com.aspose.slides.internal.codec.ScanState;
import com.aspose.slides.internal.dct.ForwardDct;

/**
 * Turns the sample blocks of one scan's MCU into quantized DCT coefficients: each 8x8 block is
 * level shifted, transformed and divided by the quantization table of its component. The block
 * order is that of the MCU: the scan's components in turn, each with its blocks row by row.
 */
public class BlockTransformer {
    private final ScanState scanState;
    private final ForwardDct dct = new ForwardDct();
    /**
     * The quantization values, in natural order, for each block of an MCU.
     */
    private int[][] blockTables;
    private int levelShift;

    public BlockTransformer(ScanState scanState) {
        this.scanState = scanState;
    }

    public boolean isInitialized() {
        return blockTables != null;
    }

    /**
     * Takes the layout of the current scan of the scan state: which component each MCU block
     * belongs to, and so which quantization table it uses.
     */
    public void initialize() {
        ScanHeader scan = scanState.getScans().get_Item(scanState.scanIndex);
        FrameHeader frame = scanState.getFrameHeader();
        boolean interleaved = scan.componentIds.length != 1;
        int[][] tables = new int[scanState.getBlocksInMcu()][];
        int index = 0;
        for (int k = 0; k < scan.componentIds.length; k++) {
            JpegComponent component = frame.getComponents()[scan.componentIds[k]];
            int hFactor = scan.getHorizontalFactor();
            int vFactor = scan.getVerticalFactor();
            if (!interleaved) {
                hFactor = scanState.getWidthInBlocks() / component.componentId;
                vFactor = scanState.getHeightInBlocks() / component.getVerticalOffset();
            }
            // Same block count per component as the MCU assembly: one block without subsampling,
            // otherwise the component's block rows times block columns.
            int blocks = (hFactor == 1 && vFactor == 1)
                    ? 1
                    : component.getBlockCountY() * component.getMcuOffset();
            QuantTable table = scanState.getQuantizationTables().get_Item(component.getTableIndex());
            for (int b = 0; b < blocks && index < tables.length; b++) {
                tables[index++] = table.quantValues;
            }
        }
        levelShift = 1 << ((frame.getPrecision() & 0xff) - 1);
        blockTables = tables;
    }

    /**
     * Returns new blocks of quantized coefficients in natural order; the input is unchanged. For
     * example, an 8-bit block of all 255 gives a DC of 127 * 8 = 1016 before division.
     */
    public short[][] transform(short[][] blocks) {
        short[][] result = new short[blocks.length][];
        short[] shifted = new short[64];
        for (int i = 0; i < blocks.length; i++) {
            short[] block = blocks[i];
            if (block == null) {
                continue;
            }
            for (int j = 0; j < 64; j++) {
                shifted[j] = (short) (block[j] - levelShift);
            }
            double[] coefficients = dct.forward(shifted);
            int[] table = blockTables[Math.min(i, blockTables.length - 1)];
            short[] out = new short[64];
            for (int j = 0; j < 64; j++) {
                out[j] = (short) Math.round(coefficients[j] / table[j]);
            }
            result[i] = out;
        }
        return result;
    }
}
