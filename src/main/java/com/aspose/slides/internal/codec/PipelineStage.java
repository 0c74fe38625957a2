/*
 * Exposes a decoder as a RasterTarget that fills rectangles of pixels on request. The constructors
 * accept one of three decoder types, and init records which one as mode. writeRect then picks the
 * matching block encoder and hands it the decoder, the output writer, the options, the pending
 * frame state and the decoder options. readRect is a thin layer over writeRect that asks for RGB
 * bytes and converts them to ARGB for a PixelConsumer.
 */
package com.aspose.slides.internal.codec;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.PixelConsumer;
import com.aspose.slides.internal.imaging.PackedWriter;
import com.aspose.slides.internal.imaging.RasterTarget;
import com.aspose.slides.internal.datasources.SeekableSource;
import com.aspose.slides.internal.io3.DecoderOptions;
import com.aspose.slides.internal.io3.FrameSource;
import com.aspose.slides.internal.io3.PixelFormat;
import com.aspose.slides.internal.io3.ProcessingOptions;
import com.aspose.slides.internal.io3.ProcessingState;
import com.aspose.slides.internal.io3.StripDispatcher;
import com.aspose.slides.internal.jpeg5.BitDepthScaler;
import com.aspose.slides.internal.jpeg5.DecoderState;
import com.aspose.slides.internal.jpeg5.JpegScanDecoder;
import com.aspose.slides.internal.jpeg5.JpegScanDecoder2;
import com.aspose.slides.internal.storage.DataSource;
import com.aspose.slides.internal.streams.StreamWrapper;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class PipelineStage implements RasterTarget
{
    /**
     * Stored by init and passed unchanged to each encoder that writeRect builds.
     */
    private DecoderOptions context;
    private DecoderState source;
    private int mode;
    private IntPoint2 state = new IntPoint2();
    private ProcessingState pending;

    public PipelineStage(JpegScanDecoder decoder, DecoderOptions context)
    {
        init(decoder, context);
    }
    public PipelineStage(JpegScanDecoder2 decoder, DecoderOptions context)
    {
        init(decoder, context);
    }
    public PipelineStage(BitDepthScaler scaler, DecoderOptions context)
    {
        init(scaler, context);
    }
    public final void setState(IntPoint2 value)
    {
        state = value.copy();
    }
    public final ProcessingState getPending()
    {
        return pending;
    }
    public final void setPending(ProcessingState value)
    {
        pending = value;
    }
    /**
     * Takes the frame being decoded as the pending state: its pixel stream as the primary data,
     * its alpha stream as the secondary data and its completion flag as isSwapped. A later frame
     * replaces an earlier one.
     */
    public final void addListener(final FrameSource frame)
    {
        // Each getter calls the frame at the moment it is asked, so an encoder sees the frame's
        // streams and completion as they are then, not as they were when the listener was added.
        setPending(new ProcessingState()
        {
            @Override
            public DataSource getPrimary()
            {
                return toSource(frame.getPixels());
            }

            @Override
            public DataSource getSecondary()
            {
                return toSource(frame.getAlphaPixels());
            }

            @Override
            public boolean isSwapped()
            {
                return frame.isComplete();
            }
        });
    }

    /**
     * A null stream yields a null source rather than an empty one.
     */
    private static DataSource toSource(StreamWrapper stream)
    {
        return stream == null ? null : new SeekableSource(stream);
    }
    /**
     * The decoder reads its whole stream again on every call, so each read gives the same pixels.
     */
    @Override
    public final boolean isStatic()
    {
        return true;
    }

    public final boolean isSupported()
    {
        return source.getComponentIndex() != 5;
    }
    public final int getMode()
    {
        return mode;
    }
    public final ProcessingOptions getOutput()
    {
        return source.getOptions();
    }

    @Override
    public void readRect(IntRectangle area, PixelConsumer output)
    {
        RgbToArgbWriter converter = new RgbToArgbWriter(output);
        ProcessingOptions options = new ProcessingOptions();
        options.setByteSource(PixelFormat.rgb());
        // The RGB request uses a row width of three bytes per pixel, so a 100-pixel-wide area gets
        // width 300.
        options.setWidth(area.getWidth() * 3);
        writeRect(area.copy(), options, converter);
    }

    @Override
    public void writeRect(IntRectangle area, ProcessingOptions options, PackedWriter output)
    {
        // pending is read once, so a setPending call made during encoding does not affect this
        // call.
        ProcessingState pending = getPending();
        // Modes 2 and 3 split the area through StripDispatcher, while mode 0 encodes the whole
        // area in one call.
        if (mode == 2)
        {
            BlockEncoder encoder = new BlockEncoder((JpegScanDecoder2) source, output, options, pending, context);
            StripDispatcher.dispatch(area.copy(), encoder);
        }
        else if (mode == 3)
        {
            ScaledBlockEncoder encoder = new ScaledBlockEncoder((BitDepthScaler) source, output, options, pending, context);
            StripDispatcher.dispatch(area.copy(), encoder);
        }
        else
        {
            SequentialBlockEncoder encoder = new SequentialBlockEncoder((JpegScanDecoder) source, output, options, pending, context);
            encoder.encode(area.copy());
        }
    }

    /**
     * mode follows the runtime type of source, so the casts in writeRect match the decoder that
     * was passed in; JpegScanDecoder2 is checked before BitDepthScaler.
     */
    private void init(DecoderState source, DecoderOptions context)
    {
        this.source = source;
        this.context = context;
        if (TypeCasts.isInstance2(source, JpegScanDecoder2.class))
            mode = 2;
        else if (TypeCasts.isInstance2(source, BitDepthScaler.class))
            mode = 3;
        else
            mode = 0;
    }
}
