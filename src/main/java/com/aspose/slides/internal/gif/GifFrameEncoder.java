/*
 * Starts a GIF89a stream and hands out one frame writer at a time. begin writes the header, the
 * logical screen descriptor and an optional global color table, then wraps the same stream in an
 * encoder. beginFrame writes a graphic control extension and returns a GifFrameWriter, which
 * writes its image to the public stream field and calls endFrame when disposed.
 */
package com.aspose.slides.internal.gif;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.common.Dimensions;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.gifblocks.ColorTableWriter;
import com.aspose.slides.internal.gifblocks.GraphicControlBlock;
import com.aspose.slides.internal.gifblocks.LogicalScreenDescriptor;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Methods for working with GIF frames.
 */
public class GifFrameEncoder implements IDisposable {
    public final ByteStream stream;
    private GifFrameWriter currentFrame = null;

    private GifFrameEncoder(ByteStream stream) {
        this.stream = stream;
    }

    public final void dispose() {
    }

    public static GifFrameEncoder begin(ByteStream stream, Dimensions canvasSize, IGenericList<PaletteEntry> palette, byte backgroundColorIndex) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }

        byte[] header = Encoding2.getAscii().getBytes(StringHelper.concat("GIF", "89a"));
        stream.write(header, 0, header.length);

        // Write a logical screen descriptor.
        LogicalScreenDescriptor descriptor = new LogicalScreenDescriptor();
        descriptor.width = canvasSize.width & 0xFFFF;
        descriptor.height = canvasSize.height & 0xFFFF;
        descriptor.backgroundColorIndex = backgroundColorIndex;

        // A null or empty palette leaves colorCount at 0, so no global color table is written and
        // the packed byte has no table flag.
        if (palette != null && palette.size() > 0) {
            descriptor.colorCount = palette.size();
            int colorCount = descriptor.colorCount;

            int[] tempColorCount = new int[]{colorCount};
            roundUpToPowerOfTwo(tempColorCount);
            descriptor.colorCount = tempColorCount[0];
        }

        descriptor.writeTo(stream);

        // Write a global color table.
        if (descriptor.colorCount > 0) {
            // Entries past the palette size, up to the rounded count, are padded with a default
            // PaletteEntry; a 5-color palette gets 3 pad entries to fill a table of 8.
            ColorTableWriter.writeColorTable(stream, descriptor.colorCount, palette, new PaletteEntry());
        }

        return new GifFrameEncoder(stream);
    }

    /**
     * Начать писать новый кадр.
     *
     * @param delayMs Задержка в миллисекундах между началом отображения текущего и следующего кадров.
     * @return Объект для записи кадра.
     */

    public final GifFrameWriter beginFrame(int delayMs) {
        if (currentFrame != null) {
            throw new InvalidOperationException("GifFrameEncoder begun already.");
        }

        // 0x21 and 0xF9 are the GIF extension introducer and graphic control label that precede
        // the block written by GraphicControlBlock.
        stream.writeByte((byte) 0x21);
        stream.writeByte((byte) 0xF9);

        GraphicControlBlock controlBlock = new GraphicControlBlock();
        controlBlock.delayMs = delayMs;
        // A negative index leaves the transparent color flag clear, so the frame has no
        // transparent color.
        controlBlock.transparentIndex = -1;
        controlBlock.writeTo(stream);

        currentFrame = new GifFrameWriter(this);
        return currentFrame;
    }

    public final void endFrame(GifFrameWriter writer) {
        // Ending a writer that is not the open one does nothing; only the current writer frees the
        // slot for the next beginFrame.
        if (currentFrame != writer) {
            return;
        }

        currentFrame = null;
    }

    /**
     * Rounds the value in place up to the next power of two, with a minimum of 2: 1 becomes 2, 5
     * becomes 8, and 256 stays 256.
     */
    public static void roundUpToPowerOfTwo(int[] valueRef) {
        if (valueRef[0] < 2) {
            valueRef[0] = 2;
        }

        // All GIF color table sizes must be powers of two.

        int a = 2;
        while (a < valueRef[0]) {
            a *= 2;
        }

        valueRef[0] = a;
    }
}
