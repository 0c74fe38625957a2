/*
 * Adapts the inherited TIFF pixel-writer machinery so that converted pixel data goes to whichever
 * sink the current call supplies. Both load methods build the converter lazily on first use and
 * keep it for later calls. Each call wraps its own target in a fresh pass-through wrapper, so
 * output follows the newest target.
 */
package com.aspose.slides.internal.raw;

import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.io3.ProcessingOptions;
import com.aspose.slides.internal.pixelsink.PixelSink;
import com.aspose.slides.internal.pixelsink.Resettable;
import com.aspose.slides.internal.tiff3.TiffPixelWriterFactory;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;

public class CachedLoader extends TiffPixelWriterFactory
{
    private ForwardingTarget wrapper;
    private PixelWriter converter;

    public CachedLoader(TiffFrameOptions options, int width, int height) {
        super(options, width, height);
    }

    @Override
    public void loadIntPixels(int[] pixels, IntRectangle bounds, PixelSink target)
    {
        // A null int array is ignored before any state is touched, so the wrapper and converter
        // stay as they were.
        if (pixels == null) return;

        // This is rebuilt on every call, so the reused converter writes into this call's target
        // rather than an earlier one.
        wrapper = new ForwardingTarget(target);
        if (converter == null) {
            converter = createConverter(getFrameOptions(), getWidth(), getHeight(), getStripSize());
        }

        converter.writeInts(pixels, wrapper);
    }

    @Override
    public void loadBytePixels(byte[] pixels, IntRectangle bounds, PixelSink target, ProcessingOptions options)
    {
        wrapper = new ForwardingTarget(target);
        if (converter == null) {
            // The first load call decides the converter kind. If an int load came first, later
            // byte loads reuse that converter rather than building a LUT one.
            converter = createLutConverter(getFrameOptions(), getWidth(), getHeight(), getStripSize(), options);
        }

        converter.writeBytes(pixels, wrapper);
    }

    private static class ForwardingTarget implements PixelSink, Resettable
    {
        private final PixelSink target;

        public ForwardingTarget(PixelSink target) {
            this.target = target;
            reset();
        }

        @Override
        public final void finish() {
            target.finish();
        }

        @Override
        public final void advance(int value) {
            target.advance(value);
        }

        @Override
        public final void write(byte[] data, int length) {
            target.write(data, length);
        }

        // Nothing to reset; data is passed straight through.
        @Override
        public final void reset() {
        }
    }
}
