package com.aspose.slides.internal.gifimageio;

/**
 * The color table of one frame as an indexed color model takes it: red, green and blue of each
 * entry, padded with black to size = 1 &lt;&lt; bits (bits 1, 2, 4 or 8), and the transparent
 * index, or -1 for none.
 */
class FrameColorModel {
    final byte[] red;
    final byte[] green;
    final byte[] blue;
    final int bits;
    final int size;
    final int transparentIndex;

    FrameColorModel(int[] argbColors, int transparentIndex) {
        int bits = 1;
        while ((1 << bits) < argbColors.length) {
            bits <<= 1;
        }
        this.bits = bits;
        this.size = 1 << bits;
        this.red = new byte[this.size];
        this.green = new byte[this.size];
        this.blue = new byte[this.size];
        for (int i = 0; i < argbColors.length; i++) {
            this.red[i] = (byte) (argbColors[i] >> 16);
            this.green[i] = (byte) (argbColors[i] >> 8);
            this.blue[i] = (byte) argbColors[i];
        }
        this.transparentIndex = transparentIndex >= 0 && transparentIndex < this.size ? transparentIndex : -1;
    }
}
