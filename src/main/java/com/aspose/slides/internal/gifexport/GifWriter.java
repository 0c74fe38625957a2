package com.aspose.slides.internal.gifexport;

import com.aspose.slides.internal.common.Dimensions;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.gif.GifFrameEncoder;
import com.aspose.slides.internal.gif.GifFrameWriter;
import com.aspose.slides.internal.gif.ImageFrame;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Writes an animated GIF: the header and screen descriptor when made, each added frame with its
 * own colour table and delay, and the trailer when disposed. The stream stays open.
 */
public class GifWriter implements IDisposable {
    private final ByteStream stream;
    private final GifFrameEncoder encoder;
    private boolean finished;

    public GifWriter(ByteStream stream, Size size) {
        this.stream = stream;
        this.encoder = GifFrameEncoder.begin(stream, new Dimensions(size.getWidth(), size.getHeight()), null, (byte) 0);
    }

    public void addFrame(ImageFrame frame) {
        GifFrameWriter writer = encoder.beginFrame(frame.delayMs);
        try {
            writer.writeImage(frame);
        } finally {
            writer.dispose();
        }
    }

    /**
     * Writes the trailer once.
     */
    @Override
    public void dispose() {
        if (finished) {
            return;
        }
        finished = true;
        stream.writeByte((byte) 0x3B);
        stream.flush();
        encoder.dispose();
    }
}
