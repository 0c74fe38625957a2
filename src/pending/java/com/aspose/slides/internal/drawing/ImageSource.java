package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.io2.MemoryStream;

public class ImageSource extends Brush {
    private byte[] data;
    private float opacity;
    private Color2[] frames;
    private FloatRectangle format;
    protected RasterImageSaver image;

    public ImageSource(byte[] data) {
        this(data, 0);
    }

    public ImageSource(byte[] data, int frameIndex) {
        super(2);
        // The opacity starts at the most negative finite float, -Float.MAX_VALUE.
        opacity = -3.4028235E+38f;
        format = FloatRectangle.EMPTY.copy();
        setData(data);
        setTransform(new com.aspose.slides.internal.drawing2d.Matrix());
        setFrameIndex(frameIndex);
    }

    public final byte[] getData() {
        return data;
    }

    public final void setData(byte[] value) {
        data = value;
    }

    public final float getOpacity() {
        return opacity;
    }

    public final void setOpacity(float value) {
        opacity = value;
    }

    public final Color2[] getFrames() {
        return frames;
    }

    public final FloatRectangle getFormat() {
        return format;
    }

    /**
     * The image is decoded from the current bytes on the first call and then cached. A later
     * setData does not clear the cache, so this keeps returning the image decoded from the earlier
     * bytes.
     */
    public RasterImageSaver getImage()
    {
         if (image == null)  {
             image = RasterImageSaver.fromBytes(new MemoryStream(getData()));
         }
        return image;
    }

    /**
     * The brush transform, as getBrushTransform gives it; null when there is none.
     */
    public final com.aspose.slides.internal.drawing2d.Matrix getTransform() {
        return getBrushTransform();
    }

    /** Sets the brush transform, as setBrushTransform does. */
    public final void setTransform(com.aspose.slides.internal.drawing2d.Matrix value) {
        setBrushTransform(value);
    }

    /**
     * The brush transform, which callers change in place; an identity transform is set first when
     * there is none.
     */
    public final com.aspose.slides.internal.drawing2d.Matrix getAffine() {
        if (getBrushTransform() == null) {
            setBrushTransform(new com.aspose.slides.internal.drawing2d.Matrix());
        }
        return getBrushTransform();
    }

    /** Sets the brush transform, as setBrushTransform does. */
    public final void setAffine(com.aspose.slides.internal.drawing2d.Matrix value) {
        setBrushTransform(value);
    }
}
