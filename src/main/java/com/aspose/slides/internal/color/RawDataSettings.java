/*
 * A mutable holder for the parameters of a raw pixel read: color model, palette, bit offset,
 * copier, row action, count and row size. In ByteSlice, the source fills in the color model and
 * row size. ByteSlice.getRawDataSettings then adds the copier, the row action and its row stride
 * as count. createByteBuffer reads the row size and the model's bits per pixel.
 */
package com.aspose.slides.internal.color;

import com.aspose.slides.exceptions.ArgumentNullException;

public class RawDataSettings {
    private com.aspose.slides.internal.imagecore.ColorSource source;
    private int bitOffset;
    private com.aspose.slides.internal.color.PixelCopier pixelCopier;
    private com.aspose.slides.internal.imaging.ColorMap rowAction;
    private int count;
    private int rowSize;
    private ColorModel colorModel;

    public ColorModel getColorModel() {
        return colorModel;
    }

    /**
     * Null is rejected here, but the field starts null until a color model is set.
     */
    public void setColorModel(ColorModel value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        } else {
            colorModel = value;
        }
    }

    /**
     * The palette of indexed data.
     */
    public com.aspose.slides.internal.imagecore.ColorSource getSource() {
        return source;
    }

    public void setSource(com.aspose.slides.internal.imagecore.ColorSource value) {
        source = value;
    }

    public int getBitOffset() {
        return bitOffset;
    }

    public void setBitOffset(int value) {
        bitOffset = value;
    }

    /**
     * This value can be set but not read back through this class.
     */
    public void setPixelCopier(com.aspose.slides.internal.color.PixelCopier value) {
        pixelCopier = value;
    }

    public com.aspose.slides.internal.imaging.ColorMap getRowAction() {
        return rowAction;
    }

    public void setRowAction(com.aspose.slides.internal.imaging.ColorMap value) {
        rowAction = value;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int value) {
        count = value;
    }

    public int getRowSize() {
        return rowSize;
    }

    /**
     * This is the byte length of one full-width row; ByteSlice.createByteBuffer multiplies it by
     * the rectangle height.
     */
    public void setRowSize(int value) {
        rowSize = value;
    }
}
