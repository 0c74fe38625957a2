package com.aspose.slides.internal.io3;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.PackedWriter;
import com.aspose.slides.internal.imaging.PixelConsumer;
import com.aspose.slides.internal.imaging.RasterTarget;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Reads an image's pixels through the raster target the image is bound to.
 */
public final class RasterRenderer {
    private final RasterTarget context;

    public RasterRenderer(RasterTarget context) {
        if (context == null) {
            throw new ArgumentNullException("context");
        }
        this.context = context;
    }

    /**
     * The target the pixels are read from.
     */
    public RasterTarget getContext() {
        return context;
    }

    /**
     * Whether the target's pixels are all at hand.
     */
    public boolean isStatic() {
        return context.isStatic();
    }

    /**
     * Hands the pixels of the rectangle to the consumer. As with {@link PixelReader}, the consumer
     * is disposed if it implements IDisposable, whether or not the read succeeds.
     */
    public void readPixels(IntRectangle rect, PixelConsumer consumer) {
        try {
            context.readRect(rect.copy(), consumer);
        } finally {
            if (TypeCasts.is(consumer, IDisposable.class)) {
                ((IDisposable) consumer).dispose();
            }
        }
    }

    /**
     * Hands the packed data of the rectangle to the writer; same disposal rule as
     * {@link #readPixels}.
     */
    public void readPixelsWith(IntRectangle rect, ProcessingOptions options, PackedWriter writer) {
        try {
            context.writeRect(rect.copy(), options, writer);
        } finally {
            if (TypeCasts.is(writer, IDisposable.class)) {
                ((IDisposable) writer).dispose();
            }
        }
    }
}
