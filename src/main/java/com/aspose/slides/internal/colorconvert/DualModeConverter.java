package com.aspose.slides.internal.colorconvert;

/**
 * Base class for color converters that choose the conversion method by the source color model.
 */
public abstract class DualModeConverter extends ColorConverterBase {
    /**
     * Stays false until initialize calls initTables, so before that every call takes the direct
     * path.
     */
    private boolean useAlternate = false;

    @Override
    protected void convertRows(byte[] data, int index, int colorTableUnused, int pixelCount, int rowCount, byte[] 
            outputData, int outputIndex, int outputLineSize) {
        // The branch chosen at initialization is reused for every call, so the color model is not
        // compared again per row.
        if (!useAlternate) {
            convertDirect(data, index, colorTableUnused, pixelCount, rowCount, 
                    outputData, outputIndex, outputLineSize);
        } else {
            convertAlternate(data, index, colorTableUnused, pixelCount, rowCount, 
                    outputData, outputIndex, outputLineSize);
        }
    }

    /**
     * Converts rows when the source color model is not the alternate one.
     */
    protected abstract void convertDirect(
            byte[] data,
            int index,
            int colorTableUnused,
            int pixelCount,
            int rowCount, byte[] outputData, int outputIndex, int outputLineSize);

    /**
     * Converts rows when the source color model is the alternate one.
     */
    protected abstract void convertAlternate(
            byte[] data,
            int index, 
            int colorTableUnused, 
            int pixelCount,
            int rowCount, byte[] outputData, int outputIndex, int outputLineSize);

    /**
     * initialize calls this after colorModel is assigned. A subclass overriding initTables must
     * call super, or useAlternate stays false.
     */
    @Override
    protected void initTables() {
        this.useAlternate = com.aspose.slides.internal.io3.PixelFormat.areEqual(this.colorModel,
                com.aspose.slides.internal.io3.PixelFormat.getAlternate());
    }
}
