package com.aspose.slides.internal.colorconvert;

/**
 * Converts grayscale to RGB 24bit. However, for a region of the image.
 */
public class GrayToRgbRegionConverter extends ColorConverterBase {
    @Override
    protected void convertRows(byte[] data, int index, int colorTableUnused, int pixelCount, int rowCount, 
            byte[] outputData, int outputIndex, int outputLineSize) {
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            int rowStartIndex = index + (rowIndex * lineSize);
            int outputRowStartIndex = (rowIndex * outputLineSize) + outputIndex;
            for (int pixelIndex = 0; pixelIndex < pixelCount; pixelIndex++) {
                // Unlike GrayToRgbConverter, source pixels here are one byte apart.
                byte gray = data[rowStartIndex + pixelIndex];
                outputData[outputRowStartIndex++] = gray;
                outputData[outputRowStartIndex++] = gray;
                outputData[outputRowStartIndex++] = gray;
            }
        }
    }

    /**
     * Copies the columns of 'regionRect' from the first plane and converts
     * them to the RGB byte array.
     *
     * @param regionRect
     *            The region rect.
     * @param planarData
     *            The planar data.
     * @param sourceIndex
     *            The source index.
     * @param stride
     *            Bit offset of the first pixel (unused).
     * @param rectWidth
     *            Width of the rect (unused).
     * @param rectHeight
     *            Height of the rect.
     * @param rgb24Buffer
     *            The RGB24 buffer.
     * @param rgb24Index
     *            Index of the RGB24.
     * @param rgb24Stride
     *            The RGB24 stride.
     * @param planeLineSize
     *            The line size of a plane.
     */
    @Override
    protected void interleavePlanes(com.aspose.slides.internal.drawing2.IntRectangle regionRect, byte[][] planarData, int sourceIndex
            , int stride, int rectWidth, int rectHeight, byte[] rgb24Buffer, int rgb24Index, int rgb24Stride, int 
            planeLineSize) {
        // Both offsets advance once per row: the source by planeLineSize and the output by
        // rgb24Stride. Only plane 0 is read, and this override writes directly without going
        // through convertRows.
        int sourceStride = sourceIndex;
        int rgb24Stride2 = rgb24Index;

        for (int rowIndex = 0; rowIndex < rectHeight; rowIndex++) {
            int p = rgb24Stride2;
            // Columns are addressed by their absolute position in regionRect, added to the row's
            // source offset.
            for (int columnIndex = regionRect.getLeft(); columnIndex < regionRect.getRight(); columnIndex++) {
                byte gray = planarData[0][sourceStride + columnIndex];
                rgb24Buffer[p++] = gray;
                rgb24Buffer[p++] = gray;
                rgb24Buffer[p++] = gray;
            }

            sourceStride += planeLineSize;
            rgb24Stride2 += rgb24Stride;
        }
    }
}
